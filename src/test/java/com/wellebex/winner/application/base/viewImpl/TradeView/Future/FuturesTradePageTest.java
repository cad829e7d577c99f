package com.wellebex.winner.application.base.viewImpl.TradeView.Future;

import static com.wellebex.winner.StubTestSupport.waitFor;
import static com.wellebex.winner.application.hsactivity.trade.TradeTestSupport.draw;
import static com.wellebex.winner.application.hsactivity.trade.TradeTestSupport.loggedIn;
import static com.wellebex.winner.application.hsactivity.trade.TradeTestSupport.tradeDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.model.DealModel;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.model.TModel;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.view.DealQueryViewHolder;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.view.TAdapter;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.quote.QuoteSteps;
import com.wellebex.winner.application.hsactivity.trade.TradeTestSupport;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** The futures trade page: orders on its form, the counter's deal notice, its holdings and pending-order lists. */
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

    /**
     * Types an order as a user does: the contract on its field's keyboard with a finger (ABC, the exchange with the
     * variety, the variety, 123, the month, 确定), its name and the lots it can open come back; price and lots.
     */
    private void typeOrder(String code, String price, String lots) throws Exception {
        if (code.contains("-")) {
            form.codeEdit.setText(code); // an option's code: the keyboard has no "-"
            form.codeEdit.requestFocus();
        } else {
            StubApp.press(form.codeEdit);
            View board = QuoteSteps.latestPopup().getContentView();
            QuoteSteps.typeContract(board, code);
            assertEquals(code, String.valueOf(form.codeEdit.getText()));
            StubApp.press(QuoteSteps.shownKey(board, "确定"));
        }
        StubApp.press(form.priceEdit);
        assertTrue(waitFor(() -> String.valueOf(form.infoView.getText()).startsWith("可开:")));
        form.priceEdit.setText(price);
        form.amountEdit.setText(lots);
    }

    @Test
    public void confirmedOrderFillsIntoTheHoldingsAndTheRowClosesLongAndShort() throws Exception {
        HsMainActivity main = openPage();
        // the user's settings: 下单确认 and 成交提醒
        WinnerApplication.getInstance().getRuntimeConfig().setValue("trade_confirm", "true");
        WinnerApplication.getInstance().getRuntimeConfig().setValue("trade_success_popupwindow", "true");
        typeOrder("au2602", "9999", "1");
        assertEquals("沪金2602", String.valueOf(form.nameView.getText()));
        TradeTestSupport.click(form, "买入开仓");
        assertTrue(tradeDialog(), tradeDialog().startsWith("确认下单？\n合约：au2602\n方向：买入开仓"));
        FutureTradeDialog.getInstance().getConfirmButton().performClick();
        assertTrue(waitFor(() -> tradeDialog().startsWith("委托已提交")));
        // the order fills at the market; the counter pushes the deal, the page shows it and lists the holding
        final PopupWindow notice = main.getFutureTradeBackPopupWIndow();
        assertTrue(waitFor(() -> notice.isShowing() && String.valueOf(((TextView) notice.getContentView()
                .findViewById(R.id.cjhb_text)).getText()).startsWith("成交(")));
        final ListView holdings = StubApp.find(page.getView().findViewById(R.id.bottom_view), ListView.class);
        assertTrue(waitFor(() -> holdings.getAdapter() != null && holdings.getAdapter().getCount() == 1));
        assertTrue(StubApp.texts(holdings).toString(), waitFor(() -> StubApp.texts(holdings).contains("沪金2602")));
        draw(main, "futures-holdings");
        // with a buy of the contract pending, the held row's 平仓 sells the long; a short that fills after it is bought back
        typeOrder("au2602", "1", "1");
        TradeTestSupport.click(form, "买入开仓");
        FutureTradeDialog.getInstance().getConfirmButton().performClick();
        assertTrue(waitFor(() -> tradeDialog().startsWith("委托已提交")));
        closeFromRow(main, holdings, "卖出平仓", "1");
        typeOrder("au2602", "1", "1");
        TradeTestSupport.click(form, "卖出开仓");
        FutureTradeDialog.getInstance().getConfirmButton().performClick();
        assertTrue(waitFor(() -> holdings.getAdapter().getCount() == 1));
        closeFromRow(main, holdings, "买入平仓", "9999");
    }

    /** Taps the held contract's row (the form shows its side and lots), then 平仓 with price and lots: the counter takes the side shown and the holding goes. */
    private void closeFromRow(HsMainActivity main, ListView holdings, String side, String price) throws Exception {
        StubApp.settle();
        holdings.performItemClick(holdings.getChildAt(0), 0, 0);
        StubApp.settle();
        assertEquals("持仓:" + (side.startsWith("卖") ? "买入" : "卖出") + "  可用:1", String.valueOf(form.infoView.getText()));
        form.priceEdit.setText(price);
        form.amountEdit.setText("1");
        TradeTestSupport.click(form, "平仓");
        assertTrue(tradeDialog(), tradeDialog().contains("方向：" + side));
        draw(main, "futures-close");
        FutureTradeDialog.getInstance().getConfirmButton().performClick();
        assertTrue(tradeDialog(), waitFor(() -> tradeDialog().startsWith("委托已提交")));
        assertTrue(waitFor(() -> holdings.getAdapter().getCount() == 0));
    }

    @Test
    public void chosenHoldingsRowGoesInTheFormAndATypedContractKeepsItsOwnSide() throws Exception {
        HsMainActivity main = openPage();
        WinnerApplication.getInstance().getRuntimeConfig().setValue("trade_confirm", "true");
        // two held contracts, a long and a short; the form is left on the short
        order("cu2602", "沪铜2602", "99999", "买入开仓");
        order("IF2601", "沪深300指数2601", "1", "卖出开仓");
        final ListView holdings = StubApp.find(page.getView().findViewById(R.id.bottom_view), ListView.class);
        assertTrue(waitFor(() -> holdings.getAdapter() != null && holdings.getAdapter().getCount() == 2));
        closeChosenRow(main, holdings, "沪铜2602", "合约：cu2602\n方向：卖出平仓", "1");
        closeChosenRow(main, holdings, "沪深300指数2601", "合约：IF2601\n方向：买入平仓", "99999");
        // typed after the short's row: the long's own side, and the holdings' refresh leaves the typed contract
        order("cu2602", "沪铜2602", "1", "卖出平仓");
        assertTrue(waitFor(() -> holdings.getAdapter().getCount() == 1));
        assertEquals("cu2602", String.valueOf(form.codeEdit.getText()));
    }

    /** Types the contract and sends price and lots (2 to open, 1 to close) as side. */
    private void order(String code, String name, String price, String side) throws Exception {
        boolean close = side.endsWith("平仓");
        typeOrder(code, price, close ? "1" : "2");
        assertTrue(waitFor(() -> name.equals(String.valueOf(form.nameView.getText()))));
        send(close ? "平仓" : side, "合约：" + code + "\n方向：" + side);
    }

    /** Taps the row of the held contract (with another in the form), then 平仓 1 at the price: the row's contract on its held side. */
    private void closeChosenRow(HsMainActivity main, ListView holdings, String name, String order, String price) throws Exception {
        StubApp.settle();
        int row = 0;
        while (!StubApp.texts(holdings.getChildAt(row)).contains(name)) {
            assertTrue(name + " isn't held", ++row < holdings.getChildCount());
        }
        holdings.performItemClick(holdings.getChildAt(row), row, row);
        assertTrue(waitFor(() -> name.equals(String.valueOf(form.nameView.getText()))));
        draw(main, "futures-row-chosen");
        form.priceEdit.setText(price);
        form.amountEdit.setText("1");
        send("平仓", order);
    }

    /** Taps the button and confirms the order shown: the counter takes it. */
    private void send(String button, String order) throws Exception {
        TradeTestSupport.click(form, button);
        assertTrue(tradeDialog(), tradeDialog().startsWith("确认下单？\n" + order));
        FutureTradeDialog.getInstance().getConfirmButton().performClick();
        assertTrue(tradeDialog(), waitFor(() -> tradeDialog().startsWith("委托已提交")));
    }

    @Test
    public void openingTheFundsCannotCarryAtItsFillIsRefused() throws Exception {
        openPage();
        // a short far under the market fills at the market, where ten lots' margin is over the funds
        typeOrder("IF2601", "1000", "10");
        TradeTestSupport.click(form, "卖出开仓");
        assertTrue(tradeDialog(), waitFor(() -> tradeDialog().startsWith("可用资金不足")));
        // answered at once, the refusal's closing 2 s on leaves the next order's confirmation up
        FutureTradeDialog.getInstance().getConfirmButton().performClick();
        WinnerApplication.getInstance().getRuntimeConfig().setValue("trade_confirm", "true");
        form.amountEdit.setText("1");
        TradeTestSupport.click(form, "卖出开仓");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(tradeDialog(), tradeDialog().startsWith("确认下单？\n合约：IF2601\n方向：卖出开仓"));
    }

    @Test
    public void contractTheCounterDoesNotKnowIsRefusedBeforeItsOrderGoesOut() throws Exception {
        openPage();
        // a known contract, then a month the counter does not list: the form keeps no exchange account for it
        typeOrder("au2602", "500", "1");
        StubApp.press(form.codeEdit);
        View board = QuoteSteps.latestPopup().getContentView();
        QuoteSteps.typeContract(board, "au2612");
        StubApp.press(QuoteSteps.shownKey(board, "确定"));
        StubApp.press(form.priceEdit);
        assertTrue(waitFor(() -> "合约不存在".equals(String.valueOf(form.nameView.getText()))));
        TradeTestSupport.click(form, "买入开仓");
        assertTrue(waitFor(() -> tradeDialog().length() > 0));
        StubApp.settle();
        // the app's own refusal, not the counter's answer to an order sent on au2602's account
        assertEquals("获取账户信息失败!", tradeDialog());
    }

    /** The page's list under the tab title, once it holds rows. */
    private ListView tab(String title, int rows) throws Exception {
        TradeTestSupport.click(page.getView().findViewById(R.id.future_trade_bottom_tab), title);
        StubApp.settle();
        final ListView list = StubApp.find(page.getView().findViewById(R.id.bottom_container), ListView.class);
        assertTrue(title, waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows));
        return list;
    }

    /** Taps the list's first row, then the button that shows under it. */
    private void rowButton(ListView list, String button) throws Exception {
        StubApp.settle();
        list.performItemClick(list.getChildAt(0), 0, 0);
        StubApp.settle();
        TradeTestSupport.click(((android.view.ViewGroup) list.getChildAt(0)).getChildAt(1), button);
        StubApp.settle();
    }

    @Test
    public void pendingOrderIsCancelledFromThePendingTab() throws Exception {
        HsMainActivity main = openPage();
        // below the market: it waits
        typeOrder("au2602", "500", "1");
        TradeTestSupport.click(form, "买入开仓");
        assertTrue(waitFor(() -> tradeDialog().startsWith("委托已提交")));
        ListView pending = tab("挂单", 1);
        draw(main, "futures-pending");
        rowButton(pending, "撤单");
        assertTrue(tradeDialog(), waitFor(() -> tradeDialog().startsWith("撤单成功")));
        assertTrue(waitFor(() -> pending.getAdapter().getCount() == 0));
    }

    @Test
    public void ordersTabListsTheFilledOrderBesideThePendingOne() throws Exception {
        HsMainActivity main = openPage();
        WinnerApplication.getInstance().getRuntimeConfig().setValue("trade_confirm", "true");
        // two lots at 9999 fill at the market, two at 500 wait below it
        for (String price : new String[] {"9999", "500"}) {
            order("au2602", "沪金2602", price, "买入开仓");
        }
        // the page's refresh has brought the pending order; 委托 shows what that refresh left it
        tab("挂单", 1);
        TradeTestSupport.click(page.getView().findViewById(R.id.future_trade_bottom_tab), "委托");
        StubApp.settle();
        ListView orders = StubApp.find(page.getView().findViewById(R.id.bottom_container), ListView.class);
        draw(main, "futures-orders");
        String rows = StubApp.texts(orders).toString();
        assertTrue(rows, rows.contains("已成") && rows.contains("已报"));
    }

    @Test
    public void contractAndHeldContractOpenTheirConditionalOrderPages() throws Exception {
        HsMainActivity main = openPage();
        // a contract's page: 下单, 条件单
        android.app.Activity detail = StubApp.openFirstRow(main, StubApp.openMarket(0x4201, "上期所"));
        detail.findViewById(R.id.order_layout).performClick();
        TradeTestSupport.clickDialog("条件单");
        ConditionOrderQueryActivity condition = StubApp.next(detail);
        String page = org.robolectric.Shadows.shadowOf((android.webkit.WebView) condition.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(page, page.startsWith("http://127.0.0.1:" + stubs.http.getPort() + "/condition/order?fund_account=10001&contract_code="));
        // back on the trade tab, a held contract's row: 止盈止损
        TradeTestSupport.backTo(main);
        TradeTestSupport.click(main.findViewById(R.id.main_down_layout), "交易");
        typeOrder("au2602", "9999", "1");
        TradeTestSupport.click(form, "买入开仓");
        assertTrue(waitFor(() -> tradeDialog().startsWith("委托已提交")));
        rowButton(tab("持仓", 1), "止盈止损");
        ConditionOrderQueryActivity stop = StubApp.next(main);
        String url = org.robolectric.Shadows.shadowOf((android.webkit.WebView) stop.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://127.0.0.1:" + stubs.http.getPort() + "/condition/stop?fund_account=10001&contract_code=au2602&entrust_bs=1"));
    }

    @Test
    public void heldOptionIsExercisedFromItsRow() throws Exception {
        HsMainActivity main = openPage();
        typeOrder("IO2601-C-3900", "999", "2");
        TradeTestSupport.click(form, "买入开仓");
        assertTrue(waitFor(() -> tradeDialog().startsWith("委托已提交")));
        FutureTradeDialog.getInstance().getConfirmButton().performClick();
        rowButton(tab("持仓", 1), "行权");
        com.wellebex.winner.application.base.viewImpl.TradeView.Option.OptionExerciseActivity exercise = StubApp.next(main);
        // the held option it was opened for, with the lots it may apply for
        final TextView enable = (TextView) exercise.findViewById(R.id.option_trade_enable_num);
        assertTrue(waitFor(() -> String.valueOf(enable.getText()).length() > 0));
        assertEquals("IO2601-C-3900", String.valueOf(((TextView) exercise.findViewById(R.id.option_codes)).getText()));
        draw(exercise, "option-exercise");
        TextView lots = (TextView) exercise.findViewById(R.id.option_exercise_num);
        lots.setText("1");
        exercise.findViewById(R.id.option_exercise_btn).performClick();
        assertTrue(tradeDialog(), waitFor(() -> tradeDialog().equals("行权成功，行权编号为1")));
        // one of the two lots is applied for: the counter refuses two more
        lots.setText("2");
        exercise.findViewById(R.id.option_exercise_btn).performClick();
        assertTrue(waitFor(() -> String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).startsWith("可行权数量不足，可申请 1 手")));
    }

    @Test
    public void aDealWithoutItsTimeIsListedWithAnEmptyTime() throws Exception {
        HsMainActivity main = openPage();
        // a deal row of the counter's answer that carries no business_time
        DealModel deal = new DealModel();
        deal.setContractName("au2602");
        deal.setFuturesDirection("开仓");
        deal.setEntrustBs("买入");
        deal.setDealPrice("9999");
        deal.setDealAmount("1");
        View row = new TAdapter(main, new ArrayList<TModel>(Arrays.asList(deal)), new DealQueryViewHolder()).getView(0, null, null);
        assertEquals("", String.valueOf(((TextView) row.findViewById(R.id.tv5)).getText()));
    }

    @Test
    public void quotedDalianContractIsOrderedAndHeld() throws Exception {
        HsMainActivity main = openPage();
        // 豆粕2605 of the quote list's 大商所: the counter knows it, takes the order and fills it at the market
        typeOrder("m2605", "3000", "2");
        assertEquals("豆粕2605", String.valueOf(form.nameView.getText()));
        TradeTestSupport.click(form, "买入开仓");
        assertTrue(tradeDialog(), waitFor(() -> tradeDialog().startsWith("委托已提交")));
        ListView holdings = tab("持仓", 1);
        assertTrue(StubApp.texts(holdings).toString(), StubApp.texts(holdings).contains("豆粕2605"));
        draw(main, "futures-dalian");
    }

    /** The assets chart of the unified account fills the area under its line with its blue. */
    @Test
    public void assetsChartFillsUnderItsLine() {
        ZheXianView chart = new ZheXianView(RuntimeEnvironment.getApplication());
        chart.setData(new ArrayList<Float>(Arrays.asList(100f, 200f, 300f)), new ArrayList<String>(Arrays.asList("0101", "0102", "0103")));
        chart.layout(0, 0, 400, 500);
        Bitmap bitmap = Bitmap.createBitmap(400, 500, Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(bitmap));
        assertEquals(0xFF7A9ADC, bitmap.getPixel(200, 420));
    }
}
