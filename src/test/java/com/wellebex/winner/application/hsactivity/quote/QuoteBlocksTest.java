package com.wellebex.winner.application.hsactivity.quote;

import static com.wellebex.winner.StubTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.QuoteView.QihuoListview;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;
import java.util.List;

/**
 * C7: 行业板块 from 应用's functions lists the broker stand-in's industry blocks (the grid hands the list its market).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class, qualifiers = "w360dp-h720dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuoteBlocksTest {

    @Rule
    public final StubApp app = new StubApp();

    @Test
    public void industryBlocksListTheBlocks() throws Exception {
        HsMainActivity main = app.start();
        BaseView blocks = QuoteSteps.homeFunction(main, "行业板块");
        assertTrue(blocks instanceof QihuoListview);
        waitFor(() -> StubApp.texts(blocks.getView()).contains("酿酒行业"));
        List<String> rows = StubApp.texts(blocks.getView());
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("银行", "保险", "酿酒行业")));
        QuoteSteps.draw(main, "industry-blocks");
    }
}
