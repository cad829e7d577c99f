package com.wellebex.winner.application.hsactivity.quote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.wellebex.winner.StubTestSupport.waitFor;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.QuoteView.QihuoListview;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.StockDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

import stubs.broker.quote.QuoteServer;

/**
 * A market's list (主力合约's 上期所 更多) shows the broker stand-in's contracts sorted by change; the sorted header
 * flips the order and another header sorts by its column; a row opens the detail with the contract's price.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class, qualifiers = "w360dp-h720dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuoteMarketTest {

    @Rule
    public final StubApp app = new StubApp();

    @Test
    public void marketListSortsAndOpensTheDetail() throws Exception {
        HsMainActivity main = app.start();
        BaseView futures = QuoteSteps.homeFunction(main, "主力合约");
        // the page asks its groups one after another (5009, then 5022 a market): a loaded machine takes a while
        for (int i = 0; i < 3 && !waitFor(() -> StubApp.text(futures.getView(), "上期所") != null); i++) {
        }
        assertTrue(StubApp.texts(futures.getView()).toString(), StubApp.text(futures.getView(), "上期所") != null);
        ((View) StubApp.text(futures.getView(), "上期所").getParent()).findViewById(R.id.ll_load_more).performClick();
        StubApp.settle();
        BaseView list = UiManager.getInstance().getCurrentView();
        assertTrue(list instanceof QihuoListview);
        QuoteServer quotes = new QuoteServer(new File("stubs/server/data"));

        // the market's three contracts by change, largest first; the sorted header flips the order
        assertEquals(3, column(list, 4).length);
        assertSorted(column(list, 4), -1);
        StubApp.text(list.getView(), "涨幅").performClick();
        StubApp.settle();
        assertSorted(column(list, 4), 1);
        // by the new price, largest first: copper's first
        StubApp.text(list.getView(), "最新").performClick();
        StubApp.settle();
        assertSorted(column(list, 2), -1);
        // the cells: the code under the name, the new price with the decimals of its type (none), change %
        List<String> cells = StubApp.texts(list.getView());
        int row = cells.indexOf("沪铜2602") + 1;
        assertEquals("cu2602", cells.get(row));
        double now = quotes.getData().currentPrice(new CodeInfo("cu2602", 0x4201));
        assertTrue(cells.toString(), cells.get(row + 1).matches("\\d+") && Math.abs(Double.parseDouble(cells.get(row + 1)) - now) < 100);
        assertTrue(cells.toString(), cells.get(row + 3).matches("-?\\d+\\.\\d\\d%"));
        QuoteSteps.draw(main, "market-list");

        Activity detail = StubApp.openFirstRow(main, list);
        assertTrue(detail instanceof StockDetailActivity);
        assertTrue(StubApp.texts(detail.getWindow().getDecorView()).contains("沪铜2602(cu2602)"));
        double price = Double.parseDouble(((TextView) detail.findViewById(R.id.TV_price_current)).getText().toString());
        assertEquals(quotes.getData().currentPrice(new CodeInfo("cu2602", 0x4201)), price, 1);
    }

    /** 涨幅榜 from 应用's functions lists the A shares by change, largest first. */
    @Test
    public void rankingListsTheRisersFirst() throws Exception {
        HsMainActivity main = app.start();
        BaseView list = QuoteSteps.homeFunction(main, "涨幅榜");
        assertTrue(list instanceof QihuoListview);
        waitFor(() -> column(list, 4).length > 2);
        assertSorted(column(list, 4), -1);
        QuoteSteps.draw((Activity) list.context, "ranking");
    }

    /** The numbers of a column of the list's rows (0 the name, 1 the code, 2 最新, 3 涨跌, 4 涨幅), in order. */
    private static double[] column(BaseView list, int column) {
        List<String> texts = StubApp.texts(list.getView());
        java.util.ArrayList<Double> values = new java.util.ArrayList<Double>();
        for (int i = 1; i < texts.size(); i++) {
            // a row: its name, then its code
            if (texts.get(i).matches("[a-z]+\\d{4}|\\d{6}") && !texts.get(i - 1).matches("[-\\d.%]+")) {
                values.add(Double.parseDouble(texts.get(i + column - 1).replace("%", "")));
            }
        }
        double[] numbers = new double[values.size()];
        for (int i = 0; i < numbers.length; i++) {
            numbers[i] = values.get(i);
        }
        return numbers;
    }

    private static void assertSorted(double[] values, int direction) {
        for (int i = 1; i < values.length; i++) {
            assertTrue(java.util.Arrays.toString(values), Double.compare(values[i], values[i - 1]) * direction >= 0);
        }
    }
}
