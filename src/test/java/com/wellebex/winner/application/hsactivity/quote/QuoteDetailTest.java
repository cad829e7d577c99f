package com.wellebex.winner.application.hsactivity.quote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligatePankouView;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.StockDetailActivity;
import com.wellebex.winner.application.hsactivity.quote.tick.ChengjiaomingxiActivity;
import com.wellebex.winner.application.hsactivity.trade.TradeTestSupport;
import com.wellebex.winner.model.Stock;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubs.broker.quote.QuoteServer;

/** A stock's detail shows the broker stand-in's price and its deals; 明细 lists the day's ticks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class, qualifiers = "w360dp-h720dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuoteDetailTest {

    @Rule
    public final StubApp app = new StubApp();

    @Test
    public void detailShowsThePriceAndTheDeals() throws Exception {
        StockDetailActivity detail = QuoteSteps.search(app.start(), "ZS");
        double now = new QuoteServer(new File("stubs/server/data")).getData().currentPrice(detail.mStock.getCodeInfo());
        String price = ((TextView) detail.findViewById(R.id.TV_price_current)).getText().toString();
        assertEquals(now, Double.parseDouble(price), 0.015);
        QuoteSteps.draw(detail, "detail");

        ChengjiaomingxiActivity deals = QuoteSteps.menu(detail, "明细");
        // a tick a row: its time hh:mm:ss
        int ticks = 0;
        for (String text : QuoteSteps.drawing(deals.findViewById(R.id.chengjiaogmingxi_view)).texts) {
            ticks += text.matches("\\d\\d:\\d\\d:\\d\\d") ? 1 : 0;
        }
        assertTrue(ticks + " ticks", ticks > 10);
        QuoteSteps.draw(deals, "deals");
    }

    /**
     * A tap on the head's price asks for the buy page at that price; the stand-in's trade login is a futures account,
     * which the app turns away for 招商银行.
     */
    @Test
    public void aTapOnThePriceAsksForTheTrade() throws Exception {
        StockDetailActivity detail = QuoteSteps.search(TradeTestSupport.loggedIn(app, "10001"), "ZS");
        detail.findViewById(R.id.TV_price_current).performClick();
        StubApp.settle();
        assertEquals("当前账号无权限，请进行账号切换或者重新登陆。", ShadowToast.getTextOfLatestToast());
    }

    /** A stock known by its quote code alone, as a list's row gives it, has its change from the previous close. */
    @Test
    public void aStockOfAQuoteCodeHasItsChange() {
        Stock stock = new Stock(new CodeInfo("600036", 0x1101));
        stock.setPrevClosePrice(10.00);
        stock.setNewPrice(10.25);
        assertEquals("0.25", stock.getUpDownNum());
    }

    /** Two order-book panels at once, as on adjacent pages: one switched to its ticks leaves the other's book shown. */
    @Test
    public void twoPankouPanelsKeepTheirOwnViews() throws Exception {
        HsMainActivity main = app.start();
        ColligatePankouView first = new ColligatePankouView(main), second = new ColligatePankouView(main);
        first.set(0);
        assertEquals(View.GONE, first.findViewById(R.id.pankou_layout).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.pankou_layout).getVisibility());
    }
}
