package com.wellebex.winner.application.hsactivity.hsmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.StubTestSupport;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.TradeTestSupport;
import com.wellebex.winner.application.hsactivity.newmarket.MainMarketView;
import com.wellebex.winner.application.hsactivity.quote.QuoteChartsTest;
import com.wellebex.winner.tools.Tool;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The main shell: the side market menu over the home page, the market's first-use guide, the bottom bar after the trade page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainShellTest {

    @Rule
    public final StubApp app = new StubApp();

    @Test
    public void sideMenuMarketOpensTheMarketPageWithItsGuideOnce() throws Exception {
        HsMainActivity main = app.start();
        // coming back to the home tab slides the market menu out over the home page; a market's cell opens the market
        // page there
        Screens.tab(main, "2-30-1");
        Screens.tab(main, "1-4");
        final View menu = main.findViewById(R.id.sidecolumnmenu);
        assertTrue(StubTestSupport.waitFor(() -> ((ViewGroup.MarginLayoutParams) menu.getLayoutParams()).leftMargin == 0));
        ((View) StubApp.text(menu, "大商所").getParent()).performClick();
        // the menu slides back in
        assertTrue(StubTestSupport.waitFor(() -> ((ViewGroup.MarginLayoutParams) menu.getLayoutParams()).leftMargin < 0));
        assertTrue(UiManager.getInstance().getCurrentView() instanceof MainMarketView);
        assertEquals(Tool.getMarketType("大商所"), MainMarketView.selectedIndex);
        // a first use shows the market guide over it, a tap takes it away, and it is not shown again
        View guide = main.findViewById(R.id.main_contract_ly);
        assertEquals(View.VISIBLE, guide.getVisibility());
        Screens.draw(main, "main-shell-market-guide");
        main.findViewById(R.id.main_content_click).performClick();
        assertEquals(View.GONE, guide.getVisibility());
        assertEquals("false", PreferenceManager.getDefaultSharedPreferences(main).getString("GUIDE_MARKEY", null));
        Screens.draw(main, "main-shell-market");
    }

    /** The title's back on a page opened over another such page (主力合约 over 行情) shows the page under it. */
    @Test
    public void backFromAStackedPageShowsTheStackedPageUnderIt() throws Exception {
        HsMainActivity main = app.start();
        UiManager.getInstance().openPage("1-21-31", null);
        UiManager.getInstance().openPage("1-13-1", null);
        StubApp.settle();
        main.findViewById(R.id.top_left_button).performClick();
        StubApp.settle();
        assertEquals("MainMarketView", UiManager.getInstance().getCurrentView().getClass().getSimpleName());
    }

    @Test
    public void backFromTheTradePageShowsHomeWithItsBottomBarAndEachTabOpensItsPage() throws Exception {
        HsMainActivity main = TradeTestSupport.loggedIn(app, "10001");
        View bar = main.findViewById(R.id.main_down_layout);
        // the trade page has no bottom bar under it
        assertEquals("FutureTradeView", UiManager.getInstance().getCurrentView().getClass().getSimpleName());
        assertEquals(View.GONE, bar.getVisibility());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        StubApp.settle();
        assertEquals("HybridHomeView", UiManager.getInstance().getCurrentView().getClass().getSimpleName());
        assertTrue(bar.isShown());
        Screens.draw(main, "main-shell-home-after-trade");
        String[][] tabs = {{"行情", "MainMarketView"}, {"自选", "MainMarketView"}, {"我的", "MyUserInfoYA"}, {"首页", "HybridHomeView"}};
        for (String[] tab : tabs) {
            TradeTestSupport.click(bar, tab[0]);
            StubApp.settle();
            assertEquals(tab[0], tab[1], UiManager.getInstance().getCurrentView().getClass().getSimpleName());
            assertTrue(tab[0], bar.isShown());
            // the other tabs' words read on the ground the bar's buttons now have
            for (String[] other : tabs) {
                TextView word = StubApp.text(bar, other[0]);
                int ground = ((ColorDrawable) word.getBackground()).getColor();
                assertTrue(tab[0] + ": " + other[0], word.isSelected() || QuoteChartsTest.contrast(word.getCurrentTextColor(), ground) >= 3);
            }
        }
    }
}
