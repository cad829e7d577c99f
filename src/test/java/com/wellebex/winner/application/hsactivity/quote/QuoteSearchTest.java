package com.wellebex.winner.application.hsactivity.quote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.StubTestSupport;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.quote.hisstock.HistoryActivity;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.StockDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;

/**
 * The search keyboard (from the my-stocks editor's title) finds a code by its letters in the broker stand-in's code
 * table (function 200) and opens its detail; the detail's 最近 lists the stocks seen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuoteSearchTest {

    @Rule
    public final StubApp app = new StubApp();

    @Test
    public void searchKeyboardFindsACodeAndRecentListsIt() throws Exception {
        HsMainActivity main = app.start();
        StockDetailActivity detail = QuoteSteps.search(main, "ZS");
        assertTrue(StubApp.texts(detail.getWindow().getDecorView()).contains("招商银行(600036)"));

        Activity recent = QuoteSteps.menu(detail, "最近");
        assertTrue(recent instanceof HistoryActivity);
        List<String> rows = StubApp.texts(recent.getWindow().getDecorView());
        assertTrue(rows.toString(), rows.contains("招商银行"));
        QuoteSteps.draw(recent, "recent");
    }

    /** A future's letters (ABC shows the letter keys, 123 the digits again) list the contract; its row opens its detail. */
    @Test
    public void searchKeyboardFindsAFutureByItsLetters() throws Exception {
        StockDetailActivity detail = QuoteSteps.search(app.start(), "CF6");
        List<String> head = StubApp.texts(detail.getWindow().getDecorView());
        assertTrue(head.toString(), head.contains("棉花605(CF605)"));
        double now = app.h5.getData().currentPrice(new CodeInfo("CF605", 0x4301));
        String price = ((TextView) detail.findViewById(R.id.TV_price_current)).getText().toString();
        assertEquals(price, now, Double.parseDouble(price), now * 0.002);
        QuoteSteps.draw(detail, "future-found");
    }

    /**
     * 行情's and 自选's titles have the search key; a finger types 6 1 删除 0: the code prefix 600 comes first, a stock's
     * row reads its code and name, 确定 opens the first stock; the prefix's row puts 600 in the field; back closes it.
     */
    @Test
    public void mainTitleSearchKeyFindsByFingerAndOpensTheFirstStock() throws Exception {
        HsMainActivity main = app.start();
        QuoteSteps.tab(main, "行情");
        View key = main.findViewById(R.id.top_search_button);
        StubApp.press(key);
        View keyboard = QuoteSteps.type("61<0");
        ListView rows = StubApp.find(keyboard, ListView.class);
        assertTrue(StubTestSupport.waitFor(() -> rows.getCount() == 4));
        assertEquals(Arrays.asList("600", "600000  浦发银行", "600036  招商银行", "601318  中国平安"), StubApp.texts(rows));
        QuoteSteps.draw(keyboard, "search-keyboard");
        StubApp.press(QuoteSteps.shownKey(keyboard, "确定"));
        StubApp.settle();
        StockDetailActivity first = StubApp.next(main);
        assertTrue(StubApp.texts(first.getWindow().getDecorView()).contains("浦发银行(600000)"));

        QuoteSteps.tab(main, "自选");
        StubApp.press(key);
        keyboard = QuoteSteps.type("6");
        ListView prefixes = StubApp.find(keyboard, ListView.class);
        assertTrue(StubTestSupport.waitFor(() -> prefixes.getCount() == 4));
        prefixes.performItemClick(prefixes.getChildAt(0), 0, 0);
        assertEquals("600", StubApp.find(keyboard, EditText.class).getText().toString());
        assertTrue(StubTestSupport.waitFor(() -> prefixes.getCount() == 2));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(QuoteSteps.latestPopup().isShowing());
    }
}
