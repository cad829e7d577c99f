/*
 * Robolectric tests for the quote block lists. 行业板块, opened from the home grid's functions, must
 * list named industry blocks. On the stock found by "ZS", the detail's 板块 menu lists the blocks
 * that hold it. Tapping the first row then lists that block's stocks and sets the page title to
 * the block's name. Quote data arrives asynchronously, so every check waits for texts to appear
 * before asserting.
 */
package com.wellebex.winner.application.hsactivity.quote;

import static com.wellebex.winner.StubTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.QuoteView.QihuoListview;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.StockDetailActivity;
import com.wellebex.winner.application.hsactivity.quote.stockblock.StockBlockActivity;
import com.wellebex.winner.application.widget.HListView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;

/**
 * 行业板块 from 应用's functions lists the broker stand-in's industry blocks (the grid hands the list its market);
 * a stock's 板块 lists the blocks that hold it, and a block its stocks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class, qualifiers = "w360dp-h720dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuoteBlocksTest {

    /**
     * The rule that starts the app and its stubs for each test. start() gives the main activity.
     */
    @Rule
    public final StubApp app = new StubApp();

    @Test
    public void industryBlocksListTheBlocks() throws Exception {
        HsMainActivity main = app.start();
        // QuoteSteps.homeFunction opens the named function and returns the BaseView it shows. For
        // 行业板块 that view must be a QihuoListview.
        BaseView blocks = QuoteSteps.homeFunction(main, "行业板块");
        assertTrue(blocks instanceof QihuoListview);
        // Waits for the last block to appear, then checks all three blocks are present.
        waitFor(() -> StubApp.texts(blocks.getView()).contains("酿酒行业"));
        List<String> rows = StubApp.texts(blocks.getView());
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("银行", "保险", "酿酒行业")));
        QuoteSteps.draw(main, "industry-blocks");
    }

    @Test
    public void stockBlocksListTheBlockAndItsStocks() throws Exception {
        StockDetailActivity detail = QuoteSteps.search(app.start(), "ZS");
        StockBlockActivity blocks = QuoteSteps.menu(detail, "板块");
        // The blocks page draws its rows in an HListView. The ListView inside it carries the
        // clickable rows.
        HListView list = blocks.findViewById(R.id.base_h_list);
        // 招商银行 is one of 银行's stocks: the block's row, its leader and laggard among them
        assertTrue(waitFor(() -> StubApp.texts(list).contains("银行")));
        QuoteSteps.draw(blocks, "stock-blocks");

        ListView rows = StubApp.find(list, ListView.class);
        // Row 0 is the 银行 block. Clicking it swaps the list to that block's stocks and retitles
        // the page 银行.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        assertTrue(waitFor(() -> StubApp.texts(list).containsAll(Arrays.asList("浦发银行", "招商银行", "平安银行"))));
        assertEquals("银行", blocks.titleTv.getText().toString());
        QuoteSteps.draw(blocks, "block-stocks");
        // the user leaves the page: its refresh stops
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(blocks);
    }
}
