/*
 * Robolectric tests of the info page driven through the stub servers. The StubApp rule starts the
 * app, a home grid label opens the page, and after each tap StubApp.settle lets the stub's answer
 * reach the main thread before the view's texts are read. StubApp.next follows each page to the
 * activity it started. The second test builds the grouped column page straight from an Intent and
 * waits, with StubTestSupport.waitFor, for its groups to arrive before it expands them.
 */
package com.wellebex.winner.application.base.viewImpl.InfoMainView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.info.activity.DisplayContent;
import com.wellebex.winner.application.hsactivity.info.activity.InfoExpandMainActivity;
import com.wellebex.winner.application.hsactivity.info.activity.InfoSerialsActivity;
import com.wellebex.winner.application.hsactivity.quote.QuoteSteps;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.StubTestSupport;
import com.wellebex.winner.application.hsactivity.info.item.InfoMainExpandView;
import com.wellebex.winner.application.items.StockInfoNew;
import com.wellebex.winner.model.Stock;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The info page (1-18, 应用's 资讯): its column tabs (20018) come from the broker stub; a column lists its articles
 * (20526) and an article opens with its text (20524).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class, qualifiers = "w360dp-h720dp-mdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class InfoServiceMainViewTest {

    /**
     * Each test first calls start() on this rule, which gives the home activity the test works
     * from.
     */
    @Rule
    public final StubApp app = new StubApp();

    @Test
    public void infoListOpensAnArticle() throws Exception {
        HsMainActivity main = app.start();
        // Opens the home grid function labelled 资讯; the returned page must be the info view for
        // the later lookups by id to work.
        BaseView page = QuoteSteps.homeFunction(main, "资讯");
        assertTrue(page instanceof InfoServiceMainView);
        List<String> texts = StubApp.texts(page.getView());
        // The texts list is the failure message, so a wrong tab set shows what was drawn.
        assertTrue(texts.toString(), texts.contains("市场资讯"));
        // the 期货研究 column's tab lists its own articles
        StubApp.text(page.getView(), "期货研究").performClick();
        StubApp.settle();
        texts = StubApp.texts(page.getView());
        // The research article must be present and the market column's 早间要闻 absent: this proves
        // the tab replaced the list rather than appending to it.
        assertTrue(texts.toString(), texts.contains("铜期货周报：库存回落支撑价格") && !texts.contains("早间要闻"));
        QuoteSteps.draw((Activity) page.context, "info-research");
        // Back on the first tab, so the list with id list holds that column's child columns and
        // not the research articles.
        StubApp.text(page.getView(), "市场资讯").performClick();
        StubApp.settle();
        // the first column's child column, then its first article
        ListView columns = (ListView) page.getView().findViewById(R.id.list);
        // Position 0 with id 0 taps the first row, whose child view must already be laid out.
        columns.performItemClick(columns.getChildAt(0), 0, 0);
        Activity column = StubApp.next((Activity) page.context);
        assertTrue(column instanceof InfoSerialsActivity);
        // The first ListView under the column page's window is its article list.
        ListView articles = StubApp.find(column.getWindow().getDecorView(), ListView.class);
        articles.performItemClick(articles.getChildAt(0), 0, 0);
        Activity article = StubApp.next(column);
        assertTrue(article instanceof DisplayContent);
        List<String> shown = StubApp.texts(article.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("早盘提示：A股三大指数预计平开"));
        // and its text
        assertTrue(shown.toString(), shown.contains("沪深两市成交额较前一交易日持平，关注银行板块。"));
    }

    /** The column page with groups (资讯产品): two groups opened before the first one's articles come each list their own. */
    @Test
    public void groupsOpenedOneAfterTheOtherListTheirOwnArticles() throws Exception {
        app.start();
        // opened, as the stock pages' info is, for a stock
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InfoExpandMainActivity.class).putExtra("titles", "市场资讯-1-false,期货研究-2-false")
                .putExtra("stock_key", new Stock(new StockInfoNew("600000", (short) 0x1101)));
        // setup() creates, starts and resumes the page with the two titles and the stock key that
        // the stock pages pass.
        InfoExpandMainActivity page = Robolectric.buildActivity(InfoExpandMainActivity.class, intent).setup().get();
        ExpandableListView groups = ((InfoMainExpandView) page.findViewById(R.id.info_main_view)).getExpandList();
        // waitFor idles the main looper until the adapter exists with three groups, for 20 s at
        // most; false fails the test.
        assertTrue(StubTestSupport.waitFor(() -> groups.getExpandableListAdapter() != null && groups.getExpandableListAdapter().getGroupCount() == 3));
        // 早间要闻, then 期货研究
        groups.expandGroup(1);
        // Both groups expand before any settle, so the second request goes out while the first is
        // still unanswered.
        groups.expandGroup(2);
        StubApp.settle();
        // Two articles in group 1 and one in group 2 show that each answer reached its own group
        // and was not mixed up.
        assertEquals(2, groups.getExpandableListAdapter().getChildrenCount(1));
        assertEquals(1, groups.getExpandableListAdapter().getChildrenCount(2));
    }
}
