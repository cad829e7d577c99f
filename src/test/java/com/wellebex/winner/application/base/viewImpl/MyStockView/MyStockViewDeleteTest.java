/*
 * A single Robolectric test of row deletion in my stocks. A plain activity hosts a MyStockView,
 * and MyStockTool stores a stock that is then made the view's only row. The view's swipe-menu
 * listener (the inner class MyStockView$5) is then called directly with item 0. Idling the main
 * looper runs what the click posted, and the test checks both the view's list and the store.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.items.StockInfoNew;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.tools.MyStockTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** My stocks: a stock added to the list is removed by the swipe menu's delete item (index 0). */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class)
public class MyStockViewDeleteTest {

    @Test
    public void swipeDeleteRemovesTheStockFromListAndStore() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyStockView view = new MyStockView(activity, "1-7", null);

        StockInfoNew info = new StockInfoNew("600000", (short) 0x1101);
        info.setStockName("浦发银行");
        // The stock must be new to the store, or addMyStock returns false and the test stops here.
        assertTrue(MyStockTool.addMyStock(info));
        assertTrue(MyStockTool.isMyStock(info));
        // Clearing first makes the stored stock the only row, so row 0 is the one deleted.
        view.stocks.clear();
        view.stocks.add(new Stock(info));

        new MyStockView$5(view).onMenuItemClick(0, null, 0);
        // Work the delete posted to the main thread runs only when the looper idles.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, view.stocks.size());
        assertFalse(MyStockTool.isMyStock(info));
    }
}
