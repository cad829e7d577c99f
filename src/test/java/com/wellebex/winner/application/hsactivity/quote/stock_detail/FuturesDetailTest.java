package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import static com.wellebex.winner.StubTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.FutureTradeMiddleView;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.FutureTradeView;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.viewImpl.TradeView.Stock.AddMyStockYuJinActivity;
import com.wellebex.winner.application.base.viewImpl.TradeView.Stock.TriggeredWarningActivity;
import com.wellebex.winner.application.base.viewImpl.TradeView.Stock.YuJingManagerActivity;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.quote.QuoteSteps;
import com.wellebex.winner.application.hsactivity.quote.kline.KlineView;
import com.wellebex.winner.application.hsactivity.quote.trend.FenshiView;
import com.wellebex.winner.application.hsactivity.trade.TradeTestSupport;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LightUserLoginActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.search.StockKline;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * The futures detail (MyStockDetail53Activity), from a fired price alert's notification (预警, 2-8-18) and its row's
 * 分时: the contract's quote, time-sharing trend and K-lines from the H5 stand-in (its data-center answers,
 * MyStockDetail53Activity$16); its 资讯 page
 * asks a user who is not logged in to log in (MyStockDetail53Activity$2). A contract's detail from 自选's search
 * (StockDetailActivity): its bottom bar's 快速下单.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class, qualifiers = "w360dp-h720dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FuturesDetailTest {

    @Rule
    public final StubApp stubs = new StubApp();

    /**
     * From the launch of a fired alert's notification (预警, 2-8-18): an alert on the contract (沪铜2602 unless given)
     * that fires at once is set, 触发时间 asks the list again, the row's 分时 opens the contract.
     */
    private MyStockDetail53Activity openFromFiredAlert(boolean loggedIn) throws Exception {
        return openFromFiredAlert(loggedIn, "cu2602");
    }

    private MyStockDetail53Activity openFromFiredAlert(boolean loggedIn, String code) throws Exception {
        Bundle notification = new Bundle();
        notification.putString("type", "3");
        TriggeredWarningActivity fired = stubs.start(loggedIn, notification);
        return openFiredAlert(fired, Robolectric.setupActivity(AddMyStockYuJinActivity.class), code);
    }

    /** The alert form (add) sets an alert on the code that fires at once; the fired alerts' row opens its 分时. */
    private MyStockDetail53Activity openFiredAlert(TriggeredWarningActivity fired, AddMyStockYuJinActivity add, String code) throws Exception {
        ((EditText) add.findViewById(R.id.yujing_code)).setText(code);
        add.findViewById(R.id.yujing_add).performClick();
        assertTrue(waitFor(() -> shadowOf(WinnerApplication.getInstance()).getLatestPopupWindow() != null));
        View window = shadowOf(WinnerApplication.getInstance()).getLatestPopupWindow().getContentView();
        ((EditText) window.findViewById(R.id.warning_up_price)).setText("1");
        window.findViewById(R.id.warning_confirm).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast(), waitFor(() -> ShadowToast.showedToast("预警设置成功")));

        fired.findViewById(R.id.trig_time).performClick();
        ListView rows = (ListView) fired.findViewById(R.id.triggered_list);
        assertTrue(waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0));
        StubApp.settle();
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        StubApp.settle();
        QuoteSteps.draw(fired, "fired-alerts");
        StubApp.text(rows.getChildAt(0), "分时").performClick();
        return StubApp.next(fired);
    }

    /** 首页's market menu (after 行情), 预警, 预警管理: + and 已触发 open the alert form and the fired alerts. */
    private MyStockDetail53Activity openFromAlertManager(HsMainActivity main, String code) throws Exception {
        QuoteSteps.marketMenu(main, "预警");
        StubApp.text(UiManager.getInstance().getCurrentView().getView(), "预警管理").performClick();
        YuJingManagerActivity manager = StubApp.next(main);
        manager.findViewById(R.id.addwarning_button).performClick();
        AddMyStockYuJinActivity add = StubApp.next(manager);
        manager.findViewById(R.id.prewarning_button).performClick();
        return openFiredAlert(StubApp.next(manager), add, code);
    }

    /** The stand-ins' clock at an afternoon in Shanghai, so that the day's trend has its morning and the book its levels. */
    private void atAfternoon() {
        Calendar afternoon = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
        afternoon.set(Calendar.HOUR_OF_DAY, 14);
        afternoon.set(Calendar.MINUTE, 0);
        afternoon.set(2026, Calendar.DECEMBER, 17); // a day when the contract is down at 14:00
        stubs.h5.getData().setClock(afternoon);
    }

    @Test
    public void firedAlertOpensTheContractWithItsQuote() throws Exception {
        atAfternoon();
        // a contract of 郑商所 (the alert service names its exchange, XZCE)
        MyStockDetail53Activity detail = openFromFiredAlert(true, "SR605");
        assertTrue(waitFor(() -> detail.realtime != null));
        List<String> shown = StubApp.texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("白糖605(SR605)"));
        FenshiView trend = (FenshiView) detail.stockFenshiView.findViewById(R.id.fenshi_view);
        // 9:00-10:15, 10:30-11:30 and 13:30-14:00 of a future's sessions
        waitFor(() -> trend.trendData != null && trend.trendData.getItems().size() == 165);
        assertEquals(165, trend.trendData == null ? 0 : trend.trendData.getItems().size());
        assertTrue(waitFor(() -> detail.stockKlineView.klineItems != null && detail.stockKlineView.klineItems.size() > 30));
        StubApp.settle();
        double now = stubs.h5.getData().currentPrice(detail.mStock.getCodeInfo());
        assertEquals(now, detail.realtime.getNewPrice(), Math.max(now * 0.002, 0.01));
        TextView price = (TextView) detail.stockFenshiView.findViewById(R.id.TV_price_current);
        assertEquals(now, Double.parseDouble(price.getText().toString()), Math.max(now * 0.002, 0.01));
        assertTrue(price.isShown() && price.getHeight() > 0);
        // the price block: the percentage carries the sign of the change, 今开 the open, 昨结 the previous settlement,
        // 总持 the open interest
        View head = detail.stockFenshiView.headView;
        assertEquals(now < detail.realtime.getPrevSettlementPrice(),
                ((TextView) head.findViewById(R.id.TV_up_down_persent)).getText().toString().startsWith("-"));
        assertEquals(String.format("%.2f", detail.realtime.getOpenPrice()), ((TextView) head.findViewById(R.id.TV_open_price_value)).getText().toString());
        assertEquals(String.format("%.2f", detail.realtime.getPrevSettlementPrice()), ((TextView) head.findViewById(R.id.TV_last_close_value)).getText().toString());
        assertEquals(String.valueOf(detail.realtime.getChiCang()), ((TextView) head.findViewById(R.id.TV_huanshou_value)).getText().toString());
        QuoteSteps.draw(detail, "futures-detail");
        detail.bottom_Kline.performClick();
        StubApp.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        QuoteSteps.draw(detail, "futures-detail-kline");
        // the volume panel (CJL) under the candles: a bar a candle, as many rectangles again as the candles
        KlineView chart = detail.stockKlineView.getKlineView();
        int bars = Math.min(ReflectionHelpers.<Integer>getField(chart, "visibleCount"), detail.stockKlineView.klineItems.size());
        QuoteSteps.Drawing drawn = QuoteSteps.drawing(chart);
        assertTrue(drawn.rects + " rectangles for " + bars + " bars", drawn.rects > bars * 3 / 2);
        // the price axis spans the bars, not 0 (the bars before an average's first value have none)
        float axisLow = ReflectionHelpers.getField(detail.stockKlineView.getKlineView(), "minPrice");
        assertTrue(axisLow > 0);
    }

    @Test
    public void newsPageAsksForTheLogin() throws Exception {
        MyStockDetail53Activity detail = openFromFiredAlert(false);
        detail.bottom_news.performClick();
        StubApp.settle();
        assertEquals(detail.f10view, detail.viewlist.get(detail.customViewpager.getCurrentItem()));
        View login = detail.f10view.findViewById(R.id.login);
        assertTrue(login.isShown());
        // the pager's scroll to the page ends in a later frame
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        QuoteSteps.drawing(detail.getWindow().getDecorView());
        QuoteSteps.draw(detail, "futures-detail-news");
        login.performClick();
        StubApp.settle();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(LightUserLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The K-line's days (周期 1日), dragged to the right past the oldest bar, ask for the days before it, which go in front. */
    @Test
    public void klineDraggedBackLoadsOlderBars() throws Exception {
        MyStockDetail53Activity detail = openFromFiredAlert(true);
        detail.bottom_Kline.performClick();
        StubApp.settle();
        detail.findViewById(R.id.Ktime_button).performClick();
        StubApp.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "1日").performClick();
        KlineView chart = detail.stockKlineView.getKlineView();
        assertTrue(waitFor(() -> ReflectionHelpers.<List<StockKline.Item>>getField(chart, "klineItems").size() > 300));
        List<StockKline.Item> held = new ArrayList<StockKline.Item>(ReflectionHelpers.<List<StockKline.Item>>getField(chart, "klineItems"));
        float y = chart.getHeight() / 3f;
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, y, 0));
        for (int x = 40; x < 4000; x += 2) {
            chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 4000, y, 0));
        assertTrue(waitFor(() -> ReflectionHelpers.<List<StockKline.Item>>getField(chart, "klineItems").size() > held.size()));
        List<StockKline.Item> items = ReflectionHelpers.getField(chart, "klineItems");
        assertTrue(items.get(0).getDate() < held.get(0).getDate());
        assertEquals(held.get(0).getDate(), items.get(items.size() - held.size()).getDate());
    }

    /**
     * With a trade login, the bottom bar's 加自选 of a 上期所 contract's detail asks the positions (期货可开手数, 1503)
     * that the bar's handler reads: no error (不支持的功能号) shows.
     */
    @Test
    public void addToMyStocksWithATradeLoginShowsNoError() throws Exception {
        HsMainActivity main = TradeTestSupport.loggedIn(stubs, "10001");
        StockDetailActivity detail = StubApp.openFirstRow(main, StubApp.openMarket(0x4201, "上期所"));
        int toasts = ShadowToast.shownToastCount();
        detail.findViewById(R.id.add_my_stock_text).performClick();
        StubApp.settle();
        QuoteSteps.draw(detail, "futures-detail-add");
        assertEquals(ShadowToast.getTextOfLatestToast(), toasts, ShadowToast.shownToastCount());
    }

    /**
     * With a trade login, 自选 → + → 沪铜2602's detail → 快速下单: the pop-up shows its 对手价; 买入 of 3 lots, then
     * (back, 快速下单 again) 平多 beside the same prices, and 平仓 of 1 lot: 持仓 lists the 2 lots left.
     */
    @Test
    public void fastOrderBuysTheContractAtItsOppositePrice() throws Exception {
        HsMainActivity main = TradeTestSupport.loggedIn(stubs, "10001");
        StockDetailActivity detail = QuoteSteps.search(main, "HT");
        assertTrue(waitFor(() -> detail.realTimepacket != null));
        assertTrue(StubApp.texts(detail.getWindow().getDecorView()).contains("沪铜2602(cu2602)"));
        ((View) StubApp.text(detail.findViewById(R.id.bottomMenuView), "快速下单").getParent()).performClick();
        StubApp.settle();
        FastBuySellKeyBoardView order = detail.bottomMenuView.fastBuySellKeyBoardView;
        assertTrue(order.isShowing());
        View pop = order.getContentView();
        // 对手价: 买入 at the ask, 卖出 at the bid
        String ask = String.valueOf(Math.round(detail.realTimepacket.getSellPrice()));
        String bid = String.valueOf(Math.round(detail.realTimepacket.getBuyPrice()));
        assertEquals(ask, String.valueOf(((TextView) pop.findViewById(R.id.tv_fast_buy_price)).getText()));
        assertEquals(bid, String.valueOf(((TextView) pop.findViewById(R.id.tv_fast_sell_price)).getText()));
        ((EditText) pop.findViewById(R.id.et_input_amount)).setText("3");
        QuoteSteps.draw(pop, "futures-fast-order");
        pop.findViewById(R.id.ll_fast_buy).performClick();
        assertTrue(TradeTestSupport.tradeDialog(), waitFor(() -> TradeTestSupport.tradeDialog().startsWith("委托成功")));
        assertFalse(TradeTestSupport.dialogTexts(), TradeTestSupport.dialogTexts().contains("错误"));
        TradeTestSupport.clickDialog("确定");
        detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(order.isShowing());
        // 快速下单 again: the lots held make 平仓 a 平多 (sell to close), and the prices stay
        ((View) StubApp.text(detail.findViewById(R.id.bottomMenuView), "快速下单").getParent()).performClick();
        View close = detail.bottomMenuView.fastBuySellKeyBoardView.getContentView();
        TextView label = (TextView) close.findViewById(R.id.tv_ping_cang_price);
        assertTrue(String.valueOf(label.getText()), waitFor(() -> "平多".equals(String.valueOf(label.getText()))));
        StubApp.settle();
        assertEquals(ask + " / " + bid, ((TextView) close.findViewById(R.id.tv_fast_buy_price)).getText() + " / "
                + ((TextView) close.findViewById(R.id.tv_fast_sell_price)).getText());
        ((EditText) close.findViewById(R.id.et_input_amount)).setText("1");
        QuoteSteps.draw(close, "futures-fast-close");
        close.findViewById(R.id.ll_ping_cang).performClick();
        assertTrue(TradeTestSupport.tradeDialog(), waitFor(() -> TradeTestSupport.tradeDialog().startsWith("委托成功")));
        // the trade page's 持仓 lists the 2 lots left
        QuoteSteps.backTo(main);
        View page = QuoteSteps.tab(main, "交易").getView();
        ListView holdings = StubApp.find(page.findViewById(R.id.bottom_view), ListView.class);
        assertTrue(waitFor(() -> holdings.getAdapter() != null && StubApp.texts(holdings).toString().contains("沪铜2602, 买入, 2")));
    }

    /**
     * 快速下单's price keys, pressed by finger, choose the price type (FastBuySellKeyBoardView.updatePriceDisplay prices
     * 买入 and 卖出 from the quote by it), 超价 one step of 铁矿石2605 beyond 对手价; 超价 and 买入 of 2 lots send the order at
     * that price (委托 lists it).
     * The quick order's board leaves the 交易 page's own: 合约代码 shows the digits with ABC and 确定, a variety and its
     * month are taken (可开), a month the counter doesn't know shows 合约不存在 with no 可开.
     */
    @Test
    public void fastOrderPriceKeysChooseThePriceType() throws Exception {
        HsMainActivity main = TradeTestSupport.loggedIn(stubs, "10001");
        StockDetailActivity detail = QuoteSteps.search(main, "TKS");
        assertTrue(waitFor(() -> detail.realTimepacket != null));
        ((View) StubApp.text(detail.findViewById(R.id.bottomMenuView), "快速下单").getParent()).performClick();
        StubApp.settle();
        FastBuySellKeyBoardView order = detail.bottomMenuView.fastBuySellKeyBoardView;
        View pop = order.getContentView();
        TextView buy = pop.findViewById(R.id.tv_fast_buy_price);
        TextView sell = pop.findViewById(R.id.tv_fast_sell_price);
        StubApp.press(pop.findViewById(R.id.et_input_price_data));
        View board = QuoteSteps.latestPopup().getContentView();
        for (String type : new String[] {"排队价", "市价", "对手价", "最新价", "超价"}) {
            StubApp.press(QuoteSteps.shownKey(board, type));
            assertEquals(type, String.valueOf(((TextView) pop.findViewById(R.id.et_input_price_data)).getText()));
            assertTrue(type + ": " + buy.getText() + " / " + sell.getText(), waitFor(() -> {
                QuoteRealTimePacket quote = order.quotePacket;
                double bid = quote.getBuyPrice(), ask = quote.getSellPrice(), last = quote.getNewPrice();
                double[] prices = type.equals("排队价") ? new double[] {bid, ask} : type.equals("对手价") ? new double[] {ask, bid}
                        : type.equals("市价") ? new double[] {quote.getUpLimitPrice(), quote.getDownLimitPrice()}
                        : type.equals("超价") ? new double[] {ask + order.priceOffset, bid - order.priceOffset} : new double[] {last, last};
                return (Math.round(prices[0]) + " / " + Math.round(prices[1])).equals(buy.getText() + " / " + sell.getText());
            }));
        }
        QuoteSteps.draw(pop, "futures-fast-over");
        QuoteSteps.draw(board, "futures-fast-keys");
        String price = String.valueOf(buy.getText());
        ((EditText) pop.findViewById(R.id.et_input_amount)).setText("2");
        pop.findViewById(R.id.ll_fast_buy).performClick();
        assertTrue(TradeTestSupport.tradeDialog(), waitFor(() -> TradeTestSupport.tradeDialog().startsWith("委托成功")));
        TradeTestSupport.clickDialog("确定");
        detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(order.isShowing());
        QuoteSteps.backTo(main);
        View page = QuoteSteps.tab(main, "交易").getView();
        TradeTestSupport.click(page.findViewById(R.id.future_trade_bottom_tab), "委托");
        ListView orders = StubApp.find(page.findViewById(R.id.bottom_container), ListView.class);
        assertTrue(waitFor(() -> orders.getAdapter() != null && orders.getAdapter().getCount() > 0));
        StubApp.settle();
        assertTrue(StubApp.texts(orders).toString(), StubApp.texts(orders).toString().contains("i2605, 已成, 买开, " + price + ", 2"));
        // the 交易 page's contract field: its own board
        FutureTradeMiddleView form = ((FutureTradeView) UiManager.getInstance().getCurrentView()).getMiddleView();
        EditText code = ReflectionHelpers.getField(form, "codeEdit");
        TextView open = ReflectionHelpers.getField(form, "infoView");
        StubApp.press(code);
        View digits = QuoteSteps.latestPopup().getContentView();
        assertTrue(QuoteSteps.shownKey(digits, "确定") != null && QuoteSteps.shownKey(digits, "对手价") == null);
        for (String month : new String[] {"2606", "9999"}) {
            QuoteSteps.typeContract(digits, "ag" + month);
            assertEquals("ag" + month, String.valueOf(code.getText()));
            StubApp.press(QuoteSteps.shownKey(digits, "确定"));
            // the contract's name, then the lots it opens (可开 showed 沪铜2602's before)
            assertTrue(month, waitFor(() -> month.equals("2606")
                    ? StubApp.texts(form).contains("沪银2606") && String.valueOf(open.getText()).startsWith("可开:")
                    : StubApp.texts(form).contains("合约不存在") && open.getText().length() == 0));
            StubApp.settle();
            StubApp.press(code);
        }
    }

    /**
     * With a trade login, a fired alert's contract, its 下单 by finger: the page shows one order form (by
     * trade_style), 可用 / 权益 / 使用率 and the account's 委托 (FutureTradeView.onResume); an order sent there is listed
     * in the page's own 委托; another tab takes the form's keyboard away and the title line and 刷新 back to
     * before 下单, and 下单 shows the page again.
     */
    @Test
    public void orderPageShowsOneFormTheFundsAndTheOrders() throws Exception {
        MyStockDetail53Activity detail = openFromAlertManager(TradeTestSupport.loggedIn(stubs, "10001"), "SR605");
        StubApp.press(detail.bottom_trade);
        View page = detail.futureTradeView.getView();
        for (int visit = 0; visit < 2; visit++) {
            StubApp.settle();
            assertEquals(page, detail.viewlist.get(detail.customViewpager.getCurrentItem()));
            assertEquals("下单", String.valueOf(detail.titleChild.getText()));
            assertTrue(detail.refreshBtn.isShown());
            FutureTradeMiddleView form = detail.futureTradeView.getMiddleView();
            assertTrue(form.isShown() && !detail.futureTradeView.getTraditionMiddleView().isShown());
            assertTrue(waitFor(() -> ((TextView) page.findViewById(R.id.tv_keyong)).getText().length() > 0
                    && ((TextView) page.findViewById(R.id.tv_quanyi)).getText().length() > 0
                    && ((TextView) page.findViewById(R.id.tv_shiyonglv)).getText().length() > 0));
            TradeTestSupport.click(page.findViewById(R.id.future_trade_bottom_tab), "委托");
            ListView orders = StubApp.find(page.findViewById(R.id.bottom_container), ListView.class);
            if (visit == 0) {
                ((EditText) ReflectionHelpers.getField(form, "priceEdit")).setText("5478");
                ((EditText) ReflectionHelpers.getField(form, "amountEdit")).setText("1");
                TradeTestSupport.click(form, "买入开仓");
                assertTrue(TradeTestSupport.tradeDialog(), waitFor(() -> TradeTestSupport.tradeDialog().startsWith("委托已提交")));
                TradeTestSupport.clickDialog("确定");
            }
            assertTrue(waitFor(() -> orders.getAdapter() != null && StubApp.texts(orders).toString().contains("SR605")));
            QuoteSteps.draw(detail, "futures-detail-order-" + visit);
            StubApp.settle();
            // the form's keyboard goes with the page
            StubApp.press(ReflectionHelpers.getField(form, "codeEdit"));
            assertTrue(form.getMySoftKeyBoard().isShowing());
            StubApp.press(detail.bottom_Kline);
            StubApp.settle();
            assertEquals(detail.stockKlineView, detail.viewlist.get(detail.customViewpager.getCurrentItem()));
            assertFalse(form.getMySoftKeyBoard().isShowing());
            // the title line and 刷新 as before 下单
            assertEquals("", String.valueOf(detail.titleChild.getText()));
            assertFalse(detail.refreshBtn.isShown());
            StubApp.press(detail.bottom_trade);
        }
    }

    /**
     * Without a trade login, a fired alert's contract: on 分时, K线 and 盘口 the user leaves the app and comes back, the
     * page and the quote show; 盘口 shows the contract's latest price and 买一 from the stand-in; 盘口's 下单 asks for
     * the trade login, and back from the detail that the login opens, the contract's detail shows again on 盘口, the page it was left on.
     */
    @Test
    public void detailComesBackOnItsChartPages() throws Exception {
        atAfternoon();
        HsMainActivity main = stubs.start();
        MyStockDetail53Activity detail = openFromAlertManager(main, "cu2602");
        assertTrue(waitFor(() -> detail.realtime != null));
        for (View tab : new View[] {detail.bottom_fenshi, detail.bottom_Kline, detail.bottom_pankou}) {
            StubApp.press(tab);
            StubApp.settle();
            View page = detail.viewlist.get(detail.customViewpager.getCurrentItem());
            // the user leaves the app and comes back: paused and resumed
            TradeTestSupport.backTo(detail);
            assertEquals(page, detail.viewlist.get(detail.customViewpager.getCurrentItem()));
            assertTrue(page.isShown() && tab.isSelected());
            assertTrue(StubApp.texts(detail.getWindow().getDecorView()).contains("沪铜2602(cu2602)"));
        }
        // 盘口 (the page shown last): a future's one-level book with the latest price and 买一 that the stand-in serves
        View book = detail.panKouMingxi.findViewById(R.id.quote_pankou_view_no_fifth_gear);
        assertTrue(book.isShown());
        double now = stubs.h5.getData().currentPrice(detail.mStock.getCodeInfo());
        double latest = number(book, R.id.new_price);
        double bid = number(book, R.id.buy_price);
        assertEquals(now, latest, Math.max(now * 0.002, 0.01));
        assertTrue(bid + " under " + latest, bid < latest && bid > latest * 0.999);
        // the skin's page colour under the title bar and the page
        assertEquals(0xFFEEEEEE, ((ColorDrawable) detail.titleWidget.getBackground()).getColor());
        assertEquals(0xFFEEEEEE, ((ColorDrawable) detail.findViewById(R.id.activity_layout).getBackground()).getColor());
        QuoteSteps.draw(detail, "futures-detail-pankou");
        // the stand-in pushes a higher price: the latest price follows, the book and the day keep their values
        double pushed = latest + 10;
        stubs.h5.push("cu2602", Math.round(pushed * 100));
        assertTrue(waitFor(() -> number(book, R.id.new_price) == pushed));
        double pushedBid = number(book, R.id.buy_price);
        assertTrue(pushedBid + " under " + pushed, pushedBid < pushed && pushedBid > pushed * 0.999);
        assertTrue(number(book, R.id.open_price) > 0 && number(book, R.id.limitup_price) > pushed);
        // 内盘 and 外盘 split the day's volume
        long volume = (long) number(book, R.id.deal_amount);
        long inner = (long) number(book, R.id.innerplate_price);
        assertTrue(inner + " of " + volume, inner > 0 && inner + (long) number(book, R.id.outerplate_price) == volume);
        QuoteSteps.draw(detail, "futures-detail-pankou-pushed");
        StubApp.press(detail.bottom_trade);
        StubApp.settle();
        LoginActivity login = StubApp.next(detail);
        TradeTestSupport.logIn(login, "10001", "111111");
        assertTrue(waitFor(login::isFinishing));
        Activity opened = StubApp.next(login);
        opened.finish();
        TradeTestSupport.backTo(detail);
        assertEquals(detail.panKouMingxi, detail.viewlist.get(detail.customViewpager.getCurrentItem()));
        assertTrue(detail.panKouMingxi.isShown());
        QuoteSteps.draw(detail, "futures-detail-back");
    }

    private static double number(View section, int id) {
        return Double.parseDouble(((TextView) section.findViewById(id)).getText().toString());
    }
}
