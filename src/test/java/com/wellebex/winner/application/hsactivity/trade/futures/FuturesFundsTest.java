/*
 * Exercises the account's money pages: the fund strip and detail, wealth holdings reached by a
 * swipe, bank-futures transfers and balance, moves to and from the option account, and the
 * multi-bank fast-transfer list. Most tests log in 10001 through the StubApp rule, open a menu row
 * and drive the views the activity exposes as fields, then poll with waitFor for dialog, toast or
 * view text. The figures tie together: a fresh account's bank holds 200000.00, so 1000 moved from
 * it leaves 199000.00, and 1000 of 1000000.00 moved to options leaves 999000.00. The fast-transfer
 * test builds its answer by hand and feeds it to the activity's private handler, reached by
 * reflection.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import static com.wellebex.winner.StubTestSupport.waitFor;
import static com.wellebex.winner.application.hsactivity.trade.TradeTestSupport.draw;
import static com.wellebex.winner.application.hsactivity.trade.TradeTestSupport.loggedIn;
import static com.wellebex.winner.application.hsactivity.trade.TradeTestSupport.tradeDialog;
import static com.wellebex.winner.application.hsactivity.trade.TradeTestSupport.openRow;
import static com.wellebex.winner.application.hsactivity.trade.TradeTestSupport.openTradeMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.common.event.EventFactory;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.t2sdk.common.share.dataset.CommonDataset;
import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.FundDetailActivity;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.FutureTradeView;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.trade.TradeTestSupport;
import com.wellebex.winner.application.hsactivity.trade.base.activity.FutureTradeQuery;
import com.wellebex.winner.application.hsactivity.base.adapter.DataSetTableAdapter;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.application.hsactivity.trade.multibank.MultiBankFastTransferActivity;
import com.wellebex.winner.model.BankBody;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** The account's money (fund detail and wealth products held, bank-futures transfers, option-account transfers), from the trade tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class, qualifiers = TradeTestSupport.SCREEN)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FuturesFundsTest {

    @Rule
    public StubApp stubs = new StubApp();

    /**
     * Collects the texts of the whole window, so the helper sees everything the page shows, not
     * only its list.
     */
    private static List<String> texts(Activity page) {
        return StubApp.texts(page.getWindow().getDecorView());
    }

    @Test
    public void fundStripOpensTheFundDetail() throws Exception {
        HsMainActivity main = loggedIn(stubs, "10001");
        // The futures page is the current view straight after login; its strip is found inside
        // that view by R.id.title_view.
        FutureTradeView page = (FutureTradeView) UiManager.getInstance().getCurrentView();
        // the strip over the order form: 可用, 权益, 使用率, figures of the plain answer (1508)
        ViewGroup strip = (ViewGroup) page.getView().findViewById(R.id.title_view);
        assertTrue(waitFor(() -> StubApp.texts(strip).contains("1000000")));
        strip.performClick();
        // StubApp.next returns the activity the strip click started from main, typed by the
        // assignment as FutureTradeQuery.
        FutureTradeQuery detail = StubApp.next(main);
        // the detail asks for the answer's display form: its grid's titles are the counter's (a leading row)
        TextView first = (TextView) detail.findViewById(R.id.sudoku_1_text);
        // The field's current text is the failure message, so a wrong title shows what the grid
        // held.
        assertTrue(String.valueOf(first.getText()), waitFor(() -> "期初权益".equals(String.valueOf(first.getText()))));
        assertEquals("平仓盈亏", String.valueOf(((TextView) detail.findViewById(R.id.sudoku_3_text)).getText()));
        draw(detail, "fund-detail");
        List<String> shown = texts(detail);
        // In the page's texts a value follows its label, so the label's index plus one reads the
        // figure; lastIndexOf takes the last 可用资金 label on the page.
        assertEquals("1,000,000.00", shown.get(shown.indexOf("期初权益") + 1));
        // the account's funds (accounts.csv): 当前权益, 可用资金 and 可取资金 of 1,000,000
        assertEquals("1,000,000.00", shown.get(shown.indexOf("当前权益") + 1));
        assertEquals("1,000,000.00", shown.get(shown.lastIndexOf("可用资金") + 1));
        // Nothing is held, so the usage rate reads 0.00%.
        assertEquals("0.00%", shown.get(shown.indexOf("资金使用率") + 1));
    }

    @Test
    public void swipeOnTheFuturesMenuShowsTheWealthProductsHeld() throws Exception {
        Activity menu = openTradeMenu(loggedIn(stubs, "10001"));
        // a swipe to the left past the menu's last page (TradeMainActivity's gesture) opens 1-21-32
        long t = SystemClock.uptimeMillis();
        // A down at x 300, a move to x 100 and an up there, at the same y within 100 ms, make a
        // 200-pixel leftward swipe for the menu's gesture handling.
        menu.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 400, 0));
        menu.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
        menu.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 400, 0));
        FundDetailActivity funds = StubApp.next(menu);
        // accounts.csv: 100000 shares of 稳盈理财一号 at 1.0820, 50000 of 星河资管一号 at 1.1530 (wealth_counter.json)
        List<String> held = Arrays.asList("稳盈理财一号", "远帆资产管理有限公司", "100000", "1.0820", "108200", "星河资管一号",
                "星河资本管理有限公司", "57650", "165850");
        assertTrue(texts(funds).toString(), waitFor(() -> texts(funds).containsAll(held)));
        draw(funds, "wealth-holdings");
        List<String> shown = texts(funds);
        assertEquals("165850", shown.get(shown.indexOf("理财总市值") + 1));
    }

    @Test
    public void bankToFuturesTransferAndBankBalance() throws Exception {
        // openRow's result is typed by the assignment as FuturesBankActivity, so its tab views
        // bankToStock and balanceView can be read as fields.
        FuturesBankActivity bank = openRow(openTradeMenu(loggedIn(stubs, "10001")), "银期转账");
        assertTrue(waitFor(() -> texts(bank).contains("工商银行")));
        draw(bank, "bank-futures");
        // 银行转期货, the first tab: the bank (banks.csv) asks for its password and the fund password
        ((TextView) bank.bankToStock.findViewById(R.id.amount)).setText("1000");
        ((TextView) bank.bankToStock.findViewById(R.id.bank_password)).setText("123456");
        ((TextView) bank.bankToStock.findViewById(R.id.fund_password)).setText("111111");
        bank.bankToStock.findViewById(R.id.confirm).performClick();
        // Passing tradeDialog() as the message shows the dialog's actual text if the expected one
        // never appears.
        assertTrue(tradeDialog(), waitFor(() -> tradeDialog().equals("转账委托成功，请查询流水！")));
        FutureTradeDialog.getInstance().getConfirmButton().performClick();
        // 银行查余额, the third tab
        TradeTestSupport.click(bank.findViewById(R.id.future_bank_tab), "银行查余额");
        // Switching tabs is settled before balanceView is read, so the form is in place when its
        // fields are filled.
        StubApp.settle();
        View balance = bank.balanceView;
        TextView bankPassword = (TextView) balance.findViewById(R.id.bank_password);
        bankPassword.setText("123456");
        ((TextView) balance.findViewById(R.id.fund_password)).setText("111111");
        balance.findViewById(R.id.confirm).performClick();
        // The bank started at 200000.00 and 1000 left it above, hence 199000.00.
        assertTrue(tradeDialog(), waitFor(() -> tradeDialog().equals("银行余额为：199000.00")));
    }

    @Test
    public void theBankBalanceOnASecondVisit() throws Exception {
        Activity menu = openTradeMenu(loggedIn(stubs, "10001"));
        FuturesBankActivity first = openRow(menu, "银期转账");
        assertTrue(waitFor(() -> texts(first).contains("工商银行")));
        // The first visit is closed and the menu is back in front before the row is opened again,
        // so the second page starts from what the first left in the session. No money is moved, so
        // the balance is the untouched 200000.00.
        first.finish();
        TradeTestSupport.backTo(menu);
        // the second time the session has the banks already: 银行查余额 asks the bank of banks.csv
        FuturesBankActivity bank = openRow(menu, "银期转账");
        TradeTestSupport.click(bank.findViewById(R.id.future_bank_tab), "银行查余额");
        StubApp.settle();
        View balance = bank.balanceView;
        ((TextView) balance.findViewById(R.id.bank_password)).setText("123456");
        ((TextView) balance.findViewById(R.id.fund_password)).setText("111111");
        balance.findViewById(R.id.confirm).performClick();
        assertTrue(tradeDialog(), waitFor(() -> tradeDialog().equals("银行余额为：200000.00")));
    }

    /** An account with no linked banks gets an empty balance form. */
    @Test
    public void balanceFormTakesAnAccountWithoutBanks() throws Exception {
        // The form is built directly rather than opened from the menu and is given an empty
        // BankBody array; pressing confirm must not throw, and the bank row stays VISIBLE.
        BankBalanceView form = new BankBalanceView(loggedIn(stubs, "10001"), 2, null, null);
        form.setBankInfo(new BankBody[0]);
        form.findViewById(R.id.confirm).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.bank_linearlayout).getVisibility());
    }

    @Test
    public void noAmountForTheOptionAccountSaysWhy() throws Exception {
        FuturesOptionActivity transfer = openRow(openTradeMenu(loggedIn(stubs, "10001")), "期权资金划转");
        // 确定 with no amount typed: the dialog stays until its 确定
        transfer.futureToOptionView.findViewById(R.id.confirm).performClick();
        // Settling runs pending work so the dialog's text can be read without polling.
        StubApp.settle();
        assertEquals("转账金额不正确", tradeDialog());
    }

    @Test
    public void futuresMoneyGoesToTheOptionAccount() throws Exception {
        FuturesOptionActivity transfer = openRow(openTradeMenu(loggedIn(stubs, "10001")), "期权资金划转");
        final TextView futures = (TextView) transfer.futureToOptionView.findViewById(R.id.trans_money);
        // The test waits for the futures balance to load before typing, so the 1000 is taken from
        // 1000000.00.
        assertTrue(waitFor(() -> "1000000.00".equals(String.valueOf(futures.getText()))));
        draw(transfer, "option-transfer");
        ((TextView) transfer.futureToOptionView.findViewById(R.id.amount)).setText("1000");
        transfer.futureToOptionView.findViewById(R.id.confirm).performClick();
        assertTrue(waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("转账成功,流水号:")));
        // The balance reloads after the success toast: 1000000.00 − 1000 = 999000.00.
        assertTrue(waitFor(() -> "999000.00".equals(String.valueOf(futures.getText()))));
        // 期权转期货: the option account's cash is the 1000 moved
        TradeTestSupport.click(transfer.getWindow().getDecorView(), "期权转期货");
        // The option tab's view is read only after the tab switch has settled.
        StubApp.settle();
        final TextView options = (TextView) transfer.optionToFutureView.findViewById(R.id.trans_money);
        assertTrue(String.valueOf(options.getText()), waitFor(() -> "1000.00".equals(String.valueOf(options.getText()))));
    }

    /** 一键汇集 with more accounts than the screen shows: select-all, checked at the first load, takes all but the main one. */
    @Test
    public void fastTransferSelectsTheAccountsBelowTheScreenToo() throws Exception {
        // No login is needed, so the rule is started directly before the activity is built with
        // its activity_id extra.
        stubs.start();
        MultiBankFastTransferActivity page = Robolectric.buildActivity(MultiBankFastTransferActivity.class,
                new Intent().putExtra("activity_id", "1-21-7")).setup().get();
        // Thirty rows are appended; main_flag is "1" only at i = 2, the first row after the two
        // leading ones.
        TradeQuery reply = new TradeQuery(103, 9602);
        CommonDataset rows = reply.getDataset();
        rows.addColumn("fund_account");
        rows.addColumn("main_flag");
        for (int i = 0; i < 30; i++) {
            rows.appendRow();
            rows.updateString("fund_account", "200" + i);
            rows.updateString("main_flag", i == 2 ? "1" : "0");
        }
        INetworkEvent event = EventFactory.createNetworkEvent();
        event.setFunctionId(9602);
        event.setMsgBody(reply.pack());
        // handler is private, so reflection reads it; calling handleMessage directly processes the
        // reply at once instead of posting it.
        Field field = MultiBankFastTransferActivity.class.getDeclaredField("handler");
        field.setAccessible(true);
        Handler handler = (Handler) field.get(page);
        handler.handleMessage(Message.obtain(handler, 0, event));
        // Measuring and laying the list out at exactly 360 × 535 fixes how many rows are visible,
        // which the assertion relies on.
        page.mList.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(535, View.MeasureSpec.EXACTLY));
        page.mList.layout(0, 0, 360, 535);
        // Looper time passes so the select-all set at the first load can take effect.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        DataSetTableAdapter<?> list = (DataSetTableAdapter<?>) page.mList.getAdapter();
        // the answer's first two rows are its headings: 28 accounts, the first the main one, 7 on the screen
        assertTrue(page.mList.getLastVisiblePosition() < 27 && list.isChecked(27) && !list.isChecked(0));
    }
}
