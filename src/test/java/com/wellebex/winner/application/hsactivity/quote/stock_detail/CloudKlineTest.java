/*
 * Asks a StockKlineView for a futures contract's cloud K-line and polls the main looper until the
 * reply lands. The first test reads the bars from the KlineView's klineItems field and bounds the
 * last one against 72000. The second swaps in a KlineView that records the thread of each
 * set53UpdateData call.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.hsactivity.quote.kline.KlineView;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.search.StockKline;
import com.wellebex.winner.model.Stock;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A futures contract's daily K-line comes from the cloud quote service into the K-line view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class)
public class CloudKlineTest {

    @Rule
    public StubApp stubs = new StubApp();

    @Test
    public void cloudKlineIsDrawn() throws Exception {
        // The rule's stubs are started before the view is built and the K-line is requested.
        stubs.start();
        Stock stock = new Stock();
        stock.setCodeAndType("cu2602", "XSGE");
        StockKlineView view = new StockKlineView(Robolectric.setupActivity(Activity.class), stock);
        // the detail screens bind the stock before the K-line is asked for
        view.updateStock(stock, false);
        view.requestCloudKline("cu2602", 6);
        List<StockKline.Item> items = null;
        // This polls up to 100 times at 50 ms, about 5 seconds, idling the main looper each round
        // so that posted work runs. It stops at the first non-empty list.
        for (int i = 0; i < 100 && (items == null || items.isEmpty()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            // A null or empty klineItems means the reply has not been applied yet.
            items = ReflectionHelpers.getField(view.getKlineView(), "klineItems");
        }
        assertTrue(items != null && items.size() > 1);
        // the last bar is today's: within the day's limits of the contract's previous close (72000)
        double close = items.get(items.size() - 1).getClosePrice();
        // With the previous close at 72000, the close must lie strictly between 64800 and 79200.
        assertTrue(close > 72000 * 0.9 && close < 72000 * 1.1);
        // Today's bar opens exactly at 72000, within 1e-9.
        assertEquals(72000, items.get(items.size() - 1).getOpenPrice(), 1e-9);
    }

    /** The cloud reply's bars reach the K-line view on the main thread, not on OkHttp's worker. */
    @Test
    public void cloudKlineIsSetOnTheMainThread() throws Exception {
        stubs.start();
        Stock stock = new Stock();
        stock.setCodeAndType("cu2602", "XSGE");
        Activity activity = Robolectric.setupActivity(Activity.class);
        StockKlineView view = new StockKlineView(activity, stock);
        // The list is written from whatever thread runs set53UpdateData and read by the polling
        // loop.
        List<Boolean> onMain = new CopyOnWriteArrayList<Boolean>();
        // This anonymous view replaces the field, so set53UpdateData only records whether it runs
        // on the main looper.
        view.klineView = new KlineView(activity) {
            @Override
            public void set53UpdateData(ArrayList<StockKline.Item> klineItems) {
                onMain.add(Looper.myLooper() == Looper.getMainLooper());
            }
        };
        view.requestCloudKline("cu2602", 6);
        for (int i = 0; i < 100 && onMain.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // "[true]" requires exactly one call, made on the main thread. A second call or a
        // worker-thread call fails.
        assertEquals("[true]", onMain.toString());
    }
}
