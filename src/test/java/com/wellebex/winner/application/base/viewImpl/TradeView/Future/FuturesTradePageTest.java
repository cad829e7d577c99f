package com.wellebex.winner.application.base.viewImpl.TradeView.Future;

import static com.wellebex.winner.StubTestSupport.waitFor;
import static com.wellebex.winner.application.hsactivity.trade.TradeTestSupport.draw;
import static com.wellebex.winner.application.hsactivity.trade.TradeTestSupport.loggedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.trade.TradeTestSupport;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The futures trade page (D4, D7): orders on its form, the counter's deal notice, its holdings and pending-order lists. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class, qualifiers = TradeTestSupport.SCREEN)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FuturesTradePageTest {

    @Rule
    public StubApp stubs = new StubApp();

    private FutureTradeView page;
    private FutureTradeMiddleView form;

    private HsMainActivity openPage() throws Exception {
        HsMainActivity main = loggedIn(stubs, "10001");
        page = (FutureTradeView) UiManager.getInstance().getCurrentView();
        form = page.getMiddleView();
        return main;
    }

    /** Types an order as a user does: the contract (its name and the lots it can open come back), price and lots. */
    private void typeOrder(String code, String price, String lots) throws Exception {
        form.codeEdit.setText(code);
        form.codeEdit.requestFocus();
        form.priceEdit.requestFocus();
        assertTrue(waitFor(() -> String.valueOf(form.infoView.getText()).startsWith("可开:")));
        form.priceEdit.setText(price);
        form.amountEdit.setText(lots);
    }

    private String dialog() {
        return String.valueOf(FutureTradeDialog.getInstance().getMessageView().getText());
    }

    @Test
    public void confirmedOrderFillsIntoTheHoldingsAndItsDealIsNoticed() throws Exception {
        HsMainActivity main = openPage();
        // the user's settings: 下单确认 and 成交提醒
        WinnerApplication.getInstance().getRuntimeConfig().setValue("trade_confirm", "true");
        WinnerApplication.getInstance().getRuntimeConfig().setValue("trade_success_popupwindow", "true");
        typeOrder("au2602", "9999", "1");
        assertEquals("沪金2602", String.valueOf(form.nameView.getText()));
        TradeTestSupport.click(form, "买入开仓");
        assertTrue(dialog(), dialog().startsWith("确认下单？\n合约：au2602\n方向：买入开仓"));
        FutureTradeDialog.getInstance().getConfirmButton().performClick();
        assertTrue(waitFor(() -> dialog().startsWith("委托已提交")));
        // the order fills at the market; the counter pushes the deal, the page shows it and lists the holding
        final PopupWindow notice = main.getFutureTradeBackPopupWIndow();
        assertTrue(waitFor(() -> notice.isShowing() && String.valueOf(((TextView) notice.getContentView()
                .findViewById(R.id.cjhb_text)).getText()).startsWith("成交(")));
        final ListView holdings = StubApp.find(page.getView().findViewById(R.id.bottom_view), ListView.class);
        assertTrue(waitFor(() -> holdings.getAdapter() != null && holdings.getAdapter().getCount() == 1));
        StubApp.settle();
        assertTrue(StubApp.texts(holdings).toString(), StubApp.texts(holdings).contains("沪金2602"));
        draw(main, "futures-holdings");
    }
}
