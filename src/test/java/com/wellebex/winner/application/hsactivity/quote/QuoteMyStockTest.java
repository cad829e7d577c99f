/*
 * Drives the app through QuoteSteps and StubApp helpers to check the my-stocks feature from end to
 * end: stocks are added from detail pages, a futures page or a market row's long press, then read
 * back from the 自选 list, sorted, swiped away or deleted in the editor. Each test starts a fresh
 * app through the StubApp rule and reaches pages in a fixed order: open the editor, search and add
 * from each detail, then step back to the editor and to the main activity before a tab is read.
 * StubApp.settle follows each click so queued work, such as sorting or quote replies, runs before
 * the screen is checked. The names and luminance helpers turn screen text and colours into simple
 * values to assert on, and the last test feeds a built news reply straight to a view's handler.
 */
package com.wellebex.winner.application.hsactivity.quote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.info.StocksInfoPacket;
import com.wellebex.armo.sdk.common.event.EventFactory;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.t2sdk.common.share.dataset.CommonDataset;
import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.StubTestSupport;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.ProductStoreView.QHzhengquandetil;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.newmarket.MainMarketView;
import com.wellebex.winner.application.hsactivity.quote.mystock.EditMyStockActivity;
import com.wellebex.winner.application.hsactivity.quote.mystock.MyStockInformationView;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.StockDetailActivity;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.tools.MyStockTool;
import com.wellebex.winner.tools.Tool;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/**
 * My stocks: the detail's 添加自选 keeps the stock; the 自选 tab lists the stocks kept with their prices from the
 * broker stand-in, and its 最新价 header orders them by price; the editor's 全选 and 删除 take them out of 自选 (swipe removal:
 * MyStockViewDeleteTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuoteMyStockTest {

    /**
     * The rule provides the app that app.start() launches, and app.h5 is where expected prices are
     * read.
     */
    @Rule
    public final StubApp app = new StubApp();

    @Test
    public void addedFromTheDetailIsListedAndSortedInMyStocks() throws Exception {
        HsMainActivity main = app.start();
        // Searches begin from the editor, so backTo(editor) can unwind both detail pages at once.
        EditMyStockActivity editor = QuoteSteps.editor(main);
        assertEquals("全选", ((android.widget.CheckBox) editor.findViewById(R.id.all_stock_check_box)).getText().toString());
        QuoteSteps.more(QuoteSteps.search(editor, "ZS"), "添加自选");
        QuoteSteps.more(QuoteSteps.search(editor, "WLY"), "添加自选");
        QuoteSteps.backTo(editor);
        QuoteSteps.draw(editor, "my-stocks-editor");

        QuoteSteps.backTo(main);
        BaseView mine = QuoteSteps.tab(main, "自选");
        // The names helper only keeps the two known names, so a count of two means each stock
        // appears exactly once.
        assertEquals(2, names(mine.getView()).split(",").length);
        List<String> cells = StubApp.texts(mine.getView());
        // A row's cells run name, code, price, so the cell two places after the name is the price,
        // shown with two decimals.
        assertTrue(cells.toString(), cells.get(cells.indexOf("招商银行") + 2).matches("\\d+\\.\\d\\d"));
        // 最新价 puts the dearer first, again the cheaper
        mine.getView().findViewById(R.id.title_newPrice).performClick();
        StubApp.settle();
        // The first click puts 五粮液 first, which holds only while its price is above 招商银行's.
        assertEquals("五粮液,招商银行", names(mine.getView()));
        mine.getView().findViewById(R.id.title_newPrice).performClick();
        StubApp.settle();
        assertEquals("招商银行,五粮液", names(mine.getView()));
        QuoteSteps.draw(main, "my-stocks");
    }

    /** 自选 shows again and asks its two stocks' quotes; the user swipes both away (删除) before the answer is read. */
    @Test
    public void swipedAwayWhileTheirQuotesAreOnTheWayLeavesMyStocksEmpty() throws Exception {
        HsMainActivity main = app.start();
        EditMyStockActivity editor = QuoteSteps.editor(main);
        QuoteSteps.more(QuoteSteps.search(editor, "ZS"), "添加自选");
        QuoteSteps.more(QuoteSteps.search(editor, "WLY"), "添加自选");
        QuoteSteps.backTo(editor);
        QuoteSteps.backTo(main);
        ListView list = QuoteSteps.tab(main, "自选").getView().findViewById(R.id.mystock_listView);
        assertEquals(2, list.getChildCount());
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main); // its 5009 goes out
        for (int i = 0; i < 2; i++) {
            // The press lands halfway down the first row and 10 px in from the right edge, and the
            // move 200 px to the left is the swipe that opens the row's popup.
            float y = list.getChildAt(0).getTop() + list.getChildAt(0).getHeight() / 2f, x = list.getWidth() - 10f;
            long t = SystemClock.uptimeMillis();
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x - 200, y, 0));
            ((ViewGroup) QuoteSteps.latestPopup().getContentView()).getChildAt(0).performClick(); // 删除
        }
        StubApp.settle(); // the answer for both is read now
        // A count of zero shows that the quote reply, read after both removals, does not bring the
        // rows back.
        assertEquals(0, list.getCount());
    }

    @Test
    public void deletedInTheEditorLeavesMyStocks() throws Exception {
        HsMainActivity main = app.start();
        EditMyStockActivity editor = QuoteSteps.editor(main);
        // Three searches add three contracts, which the editor's delete count shows as "(3)" after
        // 全选.
        for (String keys : new String[]{"HJ", "DP", "DY"}) {
            QuoteSteps.more(QuoteSteps.search(editor, keys), "添加自选");
        }
        QuoteSteps.backTo(editor);
        View tabs = editor.findViewById(R.id.new_mystock_layout);
        // the chosen tab no lighter than mid grey on the white bar
        assertTrue(luminance(StubApp.text(tabs, "国内期货").getCurrentTextColor()) <= 0.5);
        // and so is the back arrow
        Bitmap back = ((BitmapDrawable) ((ImageButton) editor.findViewById(R.id.left_back_button)).getDrawable()).getBitmap();
        // The centre pixel is sampled because the arrow is drawn there, while the bitmap's corners
        // may be transparent.
        assertTrue(luminance(back.getPixel(back.getWidth() / 2, back.getHeight() / 2)) <= 0.5);
        QuoteSteps.draw(editor, "my-stocks-editor-futures");
        editor.findViewById(R.id.all_stock_check_box).performClick(); // 全选
        assertEquals("(3)", ((TextView) editor.findViewById(R.id.quote_mystock_delete_num)).getText().toString());
        editor.findViewById(R.id.delete_btn_layout).performClick();
        // Deleting asks for confirmation, and the OK button is taken from the shared dialog
        // instance.
        FutureTradeDialog.getInstance().getOkButton().performClick();
        StubApp.settle();
        ((View) StubApp.text(tabs, MyStockTool.myStockGroup).getParent()).performClick();
        StubApp.settle();
        assertEquals(0, ((ListView) editor.findViewById(R.id.edit_mystock_list)).getCount());

        QuoteSteps.backTo(main);
        ListView mine = QuoteSteps.tab(main, "自选").getView().findViewById(R.id.mystock_listView);
        // If the assert fails, its message lists whatever text is still on the page.
        assertEquals(StubApp.texts(mine).toString(), 0, mine.getCount());
    }

    /** 加自选 on a futures row's detail (行情 → 大商所) keeps the contract as the code table types it: 自选 shows its price, its detail its head. */
    @Test
    public void contractAddedFromAFuturesPageShowsItsPrice() throws Exception {
        HsMainActivity main = app.start();
        QHzhengquandetil page = QuoteSteps.futuresRow(main, "大商所", "豆油2605");
        // The add button on the futures page stores the contract with the code type the page
        // carries.
        page.addStockBtn.performClick();
        QuoteSteps.backTo(main);

        // back on 行情 the user swipes to its 自选 page (the 自选 tab there stays on the page shown)
        MainMarketView.viewPager.setCurrentItem(Tool.getMarketType("自选"), false);
        StubApp.settle();
        // The pager moves without a tab click, so the list is found in whichever view UiManager
        // holds as current.
        ListView list = UiManager.getInstance().getCurrentView().getView().findViewById(R.id.mystock_listView);
        double now = app.h5.getData().currentPrice(new CodeInfo("y2605", 0x4101));
        List<String> cells = StubApp.texts(list);
        assertEquals(cells.toString(), Arrays.asList("豆油2605", "y2605"), cells.subList(0, 2));
        // The allowed gap is 0.2% of the price, so a price of 8000 may be off by 16 and still
        // pass.
        assertEquals(cells.toString(), now, Double.parseDouble(cells.get(2)), now * 0.002);
        QuoteSteps.draw(main, "my-stocks-future");
        list.performItemClick(list.getChildAt(0), 0, 0);
        StubApp.settle();
        // StubApp.next returns the activity that the row click started from main.
        StockDetailActivity detail = StubApp.next(main);
        String price = ((TextView) detail.findViewById(R.id.TV_price_current)).getText().toString();
        assertEquals(price, now, Double.parseDouble(price), now * 0.002);
        QuoteSteps.draw(detail, "my-stocks-future-detail");
    }

    /** A long press on a 大商所 row offers 添加自选 until the contract is kept, then 删除自选. */
    @Test
    public void aMarketRowsLongPressOffersToAddItUntilItIsKept() throws Exception {
        HsMainActivity main = app.start();
        BaseView market = QuoteSteps.tab(main, "行情");
        MainMarketView.viewPager.setCurrentItem(Tool.getMarketType("大商所"), false);
        StubApp.settle();
        // Market rows arrive asynchronously, so the test waits until the contract's name is drawn.
        assertTrue(StubTestSupport.waitFor(() -> StubApp.text(market.getView(), "豆油2605") != null));
        View row = StubApp.text(market.getView(), "豆油2605");
        // The climb stops at the row that is a direct child of the ListView, the only view
        // getPositionForView can place.
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        ListView list = (ListView) row.getParent();
        for (String offered : new String[]{"添加自选", "删除自选"}) {
            // The listener is called directly. On the first pass the popup offers 添加自选, and
            // tapping it keeps the contract, so the second pass must offer 删除自选.
            list.getOnItemLongClickListener().onItemLongClick(list, row, list.getPositionForView(row), 0);
            TextView watch = QuoteSteps.latestPopup().getContentView().findViewById(R.id.zhuli_zixuan);
            assertEquals(offered, watch.getText().toString());
            watch.performClick();
            StubApp.settle();
        }
    }

    /**
     * The weights add up to 1, so the result runs from 0 for black to 1 for white. Grey 128 gives
     * about 0.502, so a limit of 0.5 asks for grey 127 or darker.
     */
    private static double luminance(int color) {
        return (0.2126 * Color.red(color) + 0.7152 * Color.green(color) + 0.0722 * Color.blue(color)) / 255;
    }

    private static String names(View page) {
        StringBuilder names = new StringBuilder();
        for (String text : StubApp.texts(page)) {
            // Only the two stock names are collected, in screen order and joined by commas; if
            // neither is shown the result is an empty string.
            if (text.equals("招商银行") || text.equals("五粮液")) {
                names.append(names.length() > 0 ? "," : "").append(text);
            }
        }
        return names.toString();
    }

    /** A stock's news in 自选 show a page of 20: the 21st row of a reply only tells that a next page is there. */
    @Test
    public void newsShowOnePageWhenTheReplyHasMore() throws Exception {
        MyStockInformationView news = new MyStockInformationView(app.start());
        StocksInfoPacket reply = new StocksInfoPacket();
        CommonDataset rows = reply.getDataset();
        rows.addColumn("vc_title");
        // The reply has 21 rows so that one row more than a page is present.
        for (int i = 1; i <= 21; i++) {
            rows.appendRow();
            rows.updateString("vc_title", "资讯" + i);
        }
        INetworkEvent event = EventFactory.createNetworkEvent();
        event.setFunctionId(StocksInfoPacket.FUNCTION_ID);
        event.setMsgBody(reply.pack());
        // The handler is a private field, so reflection reaches it and the test can deliver the
        // reply without any network.
        Field field = MyStockInformationView.class.getDeclaredField("requestHandler");
        field.setAccessible(true);
        Handler handler = (Handler) field.get(news);
        // The message carries what 0 and the event as obj, and handleMessage runs it at once,
        // bypassing the looper.
        handler.handleMessage(Message.obtain(handler, 0, event));
        assertEquals(20, news.getAdapter().getCount());
    }
}
