package com.wellebex.winner.application.hsactivity.quote;

import com.wellebex.winner.StubApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.wellebex.winner.StubTestSupport.waitFor;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.winner.R;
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

import java.io.File;
import java.util.List;

import stubs.broker.quote.QuoteServer;

/**
 * A market's futures list (page 1-13) shows the stub's contracts sorted by change, a click on the
 * sorted header flips the order and another header sorts by its column; a row opens the detail with
 * the contract's real-time price.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class)
public class QuoteMarketTest {

    @Rule
    public final StubApp app = new StubApp();

    @Test
    public void marketListSortsAndOpensTheDetail() throws Exception {
        HsMainActivity main = app.start();
        BaseView list = StubApp.openMarket(0x4201, "上期所");
        assertTrue(list instanceof QihuoListview);
        QuoteServer quotes = new QuoteServer(new File("stubs/server/data"));

        // the market's two contracts by change; the sorted header flips the order
        String byChange = rows(list);
        assertTrue(byChange, byChange.equals("沪铜2602,沪金2602") || byChange.equals("沪金2602,沪铜2602"));
        StubApp.text(list.getView(), "涨幅").performClick();
        StubApp.settle();
        String[] two = byChange.split(",");
        assertEquals(two[1] + "," + two[0], rows(list));
        // by the new price, largest first: copper's price is far above gold's
        StubApp.text(list.getView(), "最新").performClick();
        StubApp.settle();
        assertEquals("沪铜2602,沪金2602", rows(list));
        // the cells: the code under the name, the new price in money with the decimals of its type (上期所 futures:
        // none), change %
        List<String> cells = StubApp.texts(list.getView());
        int row = cells.indexOf("沪铜2602") + 1;
        assertEquals("cu2602", cells.get(row));
        double now = quotes.getData().currentPrice(new CodeInfo("cu2602", 0x4201));
        assertTrue(cells.toString(), cells.get(row + 1).matches("\\d+") && Math.abs(Double.parseDouble(cells.get(row + 1)) - now) < 100);
        assertTrue(cells.toString(), cells.get(row + 3).matches("-?\\d+\\.\\d\\d%"));

        double before = quotes.getData().currentPrice(new CodeInfo("cu2602", 0x4201));
        Activity detail = StubApp.openFirstRow(main, list);
        double after = quotes.getData().currentPrice(new CodeInfo("cu2602", 0x4201));
        assertTrue(detail instanceof StockDetailActivity);
        List<String> texts = StubApp.texts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("沪铜2602(cu2602)"));
        double price = Double.parseDouble(((TextView) detail.findViewById(R.id.TV_price_current)).getText().toString());
        assertTrue(price + " is not the stub's " + before, Math.abs(price - before) < 0.005 || Math.abs(price - after) < 0.005);
    }

    /** The 行情 tab opens on the exchange pages, whose rows come over the H5 quote session. */
    @Test
    public void quoteTabShowsTheExchangeRows() throws Exception {
        HsMainActivity main = app.start();
        ViewGroup bar = (ViewGroup) main.findViewById(R.id.main_down_layout);
        StubApp.text(bar, "行情").performClick();
        // the session connects, logs in and asks the 上期所 page's rows
        assertTrue(StubApp.texts(main.getWindow().getDecorView()).toString(),
                waitFor(() -> StubApp.texts(main.getWindow().getDecorView()).contains("沪铜2602")));
    }

    /** The contract names of the list's rows, in order. */
    private static String rows(BaseView list) {
        StringBuilder names = new StringBuilder();
        for (String text : StubApp.texts(list.getView())) {
            if (text.startsWith("沪")) {
                names.append(names.length() > 0 ? "," : "").append(text);
            }
        }
        return names.toString();
    }
}
