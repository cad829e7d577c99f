/*
 * Robolectric tests that drive the app from its home screen, through the 应用 tab's grid and its
 * function editor, into the product store, the fund lists and details, the announcements, 我的产品 and
 * the product search, all fed by a stub HTTP product servlet. The StubApp rule starts the app and
 * its stubs for each test. openFromGrid is the shared path: it puts the named function into 我的应用,
 * taps it, and returns the activity that opens. Slow replies are staged by holding the servlet
 * object's monitor while the page opens. Tests that set MyProductActivity's static login fields
 * reset them in finally.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import static com.wellebex.winner.StubTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ListView;

import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.hsmain.Screens;
import com.wellebex.winner.application.hsactivity.ninelattice.MyProductActivity;
import com.wellebex.winner.application.hsactivity.ninelattice.ProductAnnouncementActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import stubs.http.ProductServlet;

/**
 * The older product store from the home grid, its data from the broker stand-in's product service and the
 * product servlet: the store's recommended products, the fund list by category, a fund's detail (page 2-48); the
 * product announcements.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductStoreJobsTest {

    /**
     * The JUnit rule that sets up the stub services around each test. Tests reach its HTTP
     * services through stubs.http.
     */
    @Rule
    public StubApp stubs = new StubApp();

    /** The editor's item (a RecyclerView's child) that shows the text. */
    private static View item(Activity page, String text) {
        // Starts at the view that shows the text and climbs through its parents until it reaches a
        // direct child of a RecyclerView. If the text has no RecyclerView ancestor, the climb ends
        // in an exception instead of returning.
        View view = StubApp.text(page.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** 应用 → the grid's second page → 编辑应用 → 编辑, the function added to 我的应用, 完成, and tapped. */
    private static Activity openFromGrid(HsMainActivity main, String function) throws Exception {
        // Taps the bottom bar's 应用 tab, then scrolls the current view's RecyclerView right by one
        // width to reach the grid's second page, where 编辑应用 is. The click goes to the text's
        // parent because that is the clickable view.
        StubApp.text(main.findViewById(R.id.main_down_layout), "应用").performClick();
        StubApp.settle();
        RecyclerView grid = StubApp.find(UiManager.getInstance().getCurrentView().getView(), RecyclerView.class);
        grid.scrollBy(grid.getWidth(), 0);
        StubApp.settle();
        ((View) StubApp.text(main.getWindow().getDecorView(), "编辑应用").getParent()).performClick();
        Activity editor = StubApp.next(main);
        // The first finish click enters edit mode. In edit mode, the item's R.id.delete control
        // moves the function into 我的应用. The second finish click leaves edit mode, so the tap that
        // follows opens the function instead of editing it.
        editor.findViewById(R.id.home_edit_finish).performClick();
        StubApp.settle();
        item(editor, function).findViewById(R.id.delete).performClick();
        editor.findViewById(R.id.home_edit_finish).performClick();
        StubApp.settle();
        item(editor, function).performClick();
        // Returns the activity started from the editor by that tap.
        return StubApp.next(editor);
    }

    /** The page of the grid's function, while the product servlet answers only after the page's 700 ms wait. */
    private Activity openWithASlowReply(String function) throws Exception {
        HsMainActivity main = stubs.start();
        // The page is opened while this thread holds the servlet object's monitor. Any reply that
        // needs that monitor can only go out after openFromGrid returns and the lock is released.
        synchronized (stubs.http.service(ProductServlet.class)) {
            return openFromGrid(main, function);
        }
    }

    /** The texts a list's rows show. */
    private static List<String> rows(ListView list) throws InterruptedException {
        // Rows arrive asynchronously, so this waits until the list has laid out at least one row
        // before reading the rows' texts.
        waitFor(() -> list.getChildCount() > 0);
        return StubApp.texts(list);
    }

    @Test
    public void storeListsFundsByCategoryAndOpensADetail() throws Exception {
        HsMainActivity main = stubs.start();
        Activity store = openFromGrid(main, "理财产品");
        // 理财产品 opens the store activity. Its first list holds the recommended products, including
        // 股票质押融资.
        assertEquals(HTProductStoreActivity.class, store.getClass());
        // 投资: the recommended products of every kind
        assertTrue(rows(StubApp.find(store.getWindow().getDecorView(), ListView.class)).contains("股票质押融资\nRZ0001"));

        // The 基金 tab starts a separate activity, whose ListView shows the chosen category's funds.
        StubApp.text(store.getWindow().getDecorView(), "基金").performClick();
        Activity funds = StubApp.next(store);
        ListView list = StubApp.find(funds.getWindow().getDecorView(), ListView.class);
        // the first category (股票型) of the served product_fund_type, by net value
        assertEquals("[成长精选\n000001, 1.8421, 2.3120, 4]", rows(list).toString());
        // Switching to 货币型 changes the sort header to 七日年化 and reloads the rows, which are
        // expected in ascending order.
        StubApp.text(funds.getWindow().getDecorView(), "货币型").performClick();
        StubApp.settle();
        // money funds show the seven-day yield and the gain per ten thousand shares, ascending
        assertEquals("七日年化", ((android.widget.TextView) funds.findViewById(R.id.sort_tv1)).getText().toString());
        List<String> money = rows(list);
        assertEquals("[现金添利\n000005, 2.051, 0.5604, 1, 天天盈\n000004, 2.384, 0.6512, 1]", money.toString());

        // Row 1 of the money list is 天天盈 (see the assertion above). The detail has finished
        // loading once 净值日期 shows, and it must not show 产品不存在.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Activity detail = StubApp.next(funds);
        assertEquals(DetailActivity.class, detail.getClass());
        waitFor(() -> StubApp.texts(detail.getWindow().getDecorView()).contains("净值日期"));
        List<String> texts = StubApp.texts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("天天盈货币市场基金"));
        assertTrue(texts.toString(), texts.contains("货币型"));
        assertFalse(texts.toString(), texts.contains("产品不存在"));
    }

    @Test
    public void announcementsAreListedAndOpenTheirProduct() throws Exception {
        Activity page = openFromGrid(stubs.start(), "产品公告");
        assertEquals(ProductAnnouncementActivity.class, page.getClass());
        ListView list = (ListView) page.findViewById(R.id.canpin_gonggao_listView);
        // Waits for more than two adapter entries. The list's header takes row 0, so a count above
        // two means at least two announcements have arrived.
        waitFor(() -> list.getAdapter().getCount() > 2);
        List<String> texts = rows(list);
        assertTrue(texts.toString(), texts.contains("稳健增利1号第二期开放申购公告"));
        assertTrue(texts.toString(), texts.contains("2026-12-15"));
        Screens.draw(page, "products-announcements");

        // the second announcement (the list's header is row 0) is about the fund 成长精选: its detail, by the product's id
        list.performItemClick(list.getChildAt(2), 2, 2);
        Activity detail = StubApp.next(page);
        assertEquals(DetailActivity.class, detail.getClass());
        waitFor(() -> StubApp.texts(detail.getWindow().getDecorView()).contains("净值日期"));
        List<String> shown = StubApp.texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("成长精选股票型证券投资基金"));
        assertTrue(shown.toString(), shown.contains("000001"));
        Screens.draw(detail, "products-announcement-detail");
    }

    @Test
    public void announcementsWaitForASlowReply() throws Exception {
        ListView list = (ListView) openWithASlowReply("产品公告").findViewById(R.id.canpin_gonggao_listView);
        // waitFor's result is asserted here, so a reply that never arrives fails the test.
        assertTrue(waitFor(() -> list.getAdapter().getCount() > 2));
    }

    @Test
    public void myProductsWaitForASlowReply() throws Exception {
        // a holder who logged in earlier while the app ran
        MyProductActivity.isLoginMyProduct = true;
        MyProductActivity.userMyProductName = "zhangsan";
        // The finally block resets both statics, so later tests start logged out.
        try {
            ListView list = (ListView) openWithASlowReply("我的产品").findViewById(R.id.zichan_listView);
            assertTrue(waitFor(() -> list.getAdapter().getCount() > 2));
            assertTrue(StubApp.texts(list).toString(), StubApp.texts(list).contains("稳健增利1号 (SX2001)"));
        } finally {
            MyProductActivity.isLoginMyProduct = false;
            MyProductActivity.userMyProductName = null;
        }
    }

    @Test
    public void aHolderLogsInWithTheFirstPictureCode() throws Exception {
        Activity page = openFromGrid(stubs.start(), "我的产品");
        try {
            // the picture's page loads as a WebView loads it: the session's cookie kept, then its client told
            WebView picture = (WebView) page.findViewById(R.id.random);
            String url = shadowOf(picture).getLastLoadedUrl();
            HttpURLConnection load = (HttpURLConnection) new URL(url).openConnection();
            // The picture URL is fetched directly to get the session's cookie, expected in the
            // form "JSESSIONID=<id>; …". The substring between "JSESSIONID=" and the first ';' is
            // the session id; for example, "JSESSIONID=abc; Path=/" gives "abc".
            String cookie = load.getHeaderField("Set-Cookie");
            load.disconnect();
            CookieManager.getInstance().setCookie(url, cookie);
            WebViewClient client = shadowOf(picture).getWebViewClient();
            // The WebViewClient is told only if the page set one.
            if (client != null) {
                client.onPageFinished(picture, url);
            }
            ((EditText) page.findViewById(R.id.accoun_name)).setText("zhangsan");
            ((EditText) page.findViewById(R.id.random_date)).setText(stubs.http.service(ProductServlet.class)
                    .code(cookie.substring("JSESSIONID=".length(), cookie.indexOf(';'))));
            // The servlet's code(...) gives the picture code for that session. Submitting it with
            // the name must bring up the holder's assets, 稳健增利1号 among them.
            page.findViewById(R.id.renzheng_btn).performClick();
            ListView list = (ListView) page.findViewById(R.id.zichan_listView);
            assertTrue(waitFor(() -> list.getAdapter().getCount() > 2));
            assertTrue(StubApp.texts(list).toString(), StubApp.texts(list).contains("稳健增利1号 (SX2001)"));
        } finally {
            MyProductActivity.isLoginMyProduct = false;
            MyProductActivity.userMyProductName = null;
        }
    }

    @Test
    public void aSearchAnsweredAfterTheFieldIsClearedShowsNothing() throws Exception {
        stubs.start();
        // Builds the search activity directly through Robolectric's lifecycle. stubs.start() comes
        // first so the stub services are running.
        LicaiProductSearchActivity search = Robolectric.buildActivity(LicaiProductSearchActivity.class).setup().get();
        EditText field = (EditText) search.findViewById(R.id.et_product_search);
        field.setText("成长");
        // Polls for up to 400 × 50 ms = 20 s until the search reply is queued as message 1 on the
        // activity's handler, not yet handled.
        for (int i = 0; i < 400 && !search.handler.hasMessages(1); i++) {
            Thread.sleep(50);
        }
        assertTrue(search.handler.hasMessages(1));
        // the reply is in, not yet handled, when the user clears the field
        field.setText("");
        // Runs the queued reply after the field has been cleared. The list's adapter stays null,
        // so the late reply shows nothing.
        StubApp.idle();
        assertNull(search.lv_product_search.getAdapter());
    }
}
