/*
 * Reaches the home tab "2-30-1" through openHome, then checks the home texts. It opens the
 * crude-oil area, the grid's editor on the grid's second page, the icon settings page and the
 * futures school web page. Each opened screen is checked by texts found in its decor view, then
 * drawn under its own name.
 */
package com.wellebex.winner.application.hsactivity.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.HomeView.HomeConfigView;
import com.wellebex.winner.application.hsactivity.browser.HtmlActivity;
import com.wellebex.winner.application.hsactivity.home.components.ControlHomeIconMoreSettingActivity;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.hsmain.Screens;
import com.wellebex.winner.application.hsactivity.ninecase.EditNineCaseActivity;
import com.wellebex.winner.application.hsactivity.ninecase.PageRecyclerView;
import com.wellebex.winner.application.hsactivity.quote.QuoteSteps;
import com.wellebex.winner.application.hsqh.YuanYouActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** The home of blocks: its grid, the grid's editor and crude-oil area, the operation centre's icons and their settings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeBlocksTest {

    @Rule
    public final StubApp app = new StubApp();

    /**
     * Starts the app and switches tabs. The instanceof check fails fast if the tab holds another
     * kind of view, before any text is compared.
     */
    private HsMainActivity openHome() throws Exception {
        HsMainActivity main = app.start();
        Screens.tab(main, "2-30-1");
        assertTrue(UiManager.getInstance().getCurrentView() instanceof HomeConfigView);
        return main;
    }

    @Test
    public void homeShowsTheGridTheIconsAndTheIndexes() throws Exception {
        HsMainActivity main = openHome();
        // Texts are read from UiManager's current view, which is the home page itself.
        List<String> texts = StubApp.texts(UiManager.getInstance().getCurrentView().getView());
        // the served functions, the operation centre's icons (with 定制应用 last) and the index names
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("自选", "原油专区", "营业部", "在线客服", "基金交易", "开户", "定制应用", "上证指数")));
        Screens.draw(main, "home-blocks");
    }

    @Test
    public void gridOpensTheCrudeOilAreaAndItsEditorAndTheIconsTheirSettings() throws Exception {
        HsMainActivity main = openHome();
        // The value returned by Screens.tap is used as the opened YuanYouActivity, whose window
        // texts are checked next.
        YuanYouActivity oil = Screens.tap(main, "原油专区");
        assertTrue(StubApp.texts(oil.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("原油行情", "原油交易", "原油价格")));
        Screens.draw(oil, "home-crude-oil");

        // the grid's second page holds its editor, which lists the functions the grid does not show
        PageRecyclerView grid = StubApp.find(UiManager.getInstance().getCurrentView().getView(), PageRecyclerView.class);
        // Scrolling by one grid width moves to the second page. layout is then called again so
        // that page's children are placed and 编辑应用 can be found and tapped.
        grid.scrollBy(grid.getWidth(), 0);
        grid.layout(grid.getLeft(), grid.getTop(), grid.getRight(), grid.getBottom());
        EditNineCaseActivity edit = Screens.tap(main, "编辑应用");
        assertTrue(StubApp.texts(edit.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("营业部", "主力合约", "涨幅榜")));
        Screens.draw(edit, "home-grid-editor");

        // 定制应用 (page 1-4-1) groups the operation centre's icons
        ControlHomeIconMoreSettingActivity icons = Screens.tap(main, "定制应用");
        assertTrue(StubApp.texts(icons.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("常用", "服务", "帮助")));
        Screens.draw(icons, "home-icon-settings");
    }

    @Test
    public void futuresSchoolOpensItsServedPage() throws Exception {
        // 期货学苑 (2-34) from the grid's editor: the web page at the served option_school_url, under its title
        QuoteSteps.homeFunction(app.start(), "期货学苑");
        // After homeFunction, the school page is read as the application's current activity and
        // cast to HtmlActivity.
        HtmlActivity school = (HtmlActivity) WinnerApplication.getCurrentActivity();
        assertTrue(StubApp.texts(school.getWindow().getDecorView()).contains("期货学苑"));
        // Only the prefix is checked, the local server at the rule's port; the rest of the URL
        // comes from the served option_school_url.
        assertTrue(shadowOf(school.webView).getLastLoadedUrl().startsWith("http://127.0.0.1:" + app.http.getPort() + "/"));
        Screens.draw(school, "home-futures-school");
    }
}
