package com.wellebex.winner.application.hsactivity.quote;

import com.wellebex.winner.StubApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.StockDetailActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * The main screen's search key opens the search keyboard; the typed letters find the code in
 * the stub's code table (function 200) and the found row opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class)
public class QuoteSearchTest {

    @Rule
    public final StubApp app = new StubApp();

    @Test
    public void searchKeyboardFindsACodeAndOpensIt() throws Exception {
        HsMainActivity main = app.start();
        // the main screen's search key
        main.handleRightHomeButton();
        MySoftKeyBoard board = ReflectionHelpers.getField(main, "mSoftKeyBoard");
        View keys = ((PopupWindow) ReflectionHelpers.getField(board, "popup")).getContentView();
        StubApp.text(keys, "Z").performClick();
        StubApp.text(keys, "S").performClick();
        StubApp.settle();
        ListView results = StubApp.find(keys, ListView.class);
        assertEquals(1, results.getCount());
        assertTrue(StubApp.texts(results).toString(), StubApp.texts(results).get(0).contains("600036"));
        results.performItemClick(results.getChildAt(0), 0, 0);
        StubApp.settle();
        Activity found = StubApp.next(main);
        assertTrue(found instanceof StockDetailActivity);
        assertTrue(StubApp.texts(found.getWindow().getDecorView()).contains("招商银行(600036)"));
    }
}
