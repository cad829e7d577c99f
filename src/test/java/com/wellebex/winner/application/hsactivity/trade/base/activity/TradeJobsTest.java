package com.wellebex.winner.application.hsactivity.trade.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.wellebex.winner.StubTestSupport.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.account.AccountBindActivity;
import com.wellebex.winner.application.hsactivity.base.function.MyCount;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.trade.newstock.StockTabActivity;
import com.wellebex.winner.application.hsactivity.trade.base.items.ImageAffix;
import com.wellebex.winner.application.hsactivity.trade.stock.BankPostBalanceActivity;
import com.wellebex.winner.application.hsactivity.trade.stock.BankSecuritiesActivity;
import com.wellebex.winner.model.Session;
import com.wellebex.winner.model.TradeType;
import com.wellebex.winner.trade.HsTradeMainActivity;
import com.wellebex.winner.trade.views.listview.TextViewItem;
import com.wellebex.winner.trade.views.listview.TitleListViewItem;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Trading from the app's own screens against the broker stand-in (stubs.broker.BrokerServer, accounts
 * of accounts.csv): the trade login (1-21-1), stock orders, cancels, holdings and funds on the stock
 * trade page's tabs, the bank transfer, binding a fund account (with the HTTP stand-in's user centre)
 * and the trade lock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class)
public class TradeJobsTest {

    @Rule
    public StubApp stubs = new StubApp();

    @Before
    public void start() throws Exception {
        stubs.start();
    }

    /** The message of a dialog shown with the text, once one shows. */
    static String dialogWith(final String text) throws Exception {
        final String[] message = new String[1];
        boolean shown = waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                message[0] = dialog instanceof AlertDialog ? String.valueOf(shadowOf((AlertDialog) dialog).getMessage()) : null;
                if (message[0] != null && message[0].contains(text)) {
                    return true;
                }
            }
            return false;
        });
        assertTrue(text + ", toast " + ShadowToast.getTextOfLatestToast(), shown);
        return message[0];
    }

    static LoginActivity login(Intent intent, String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        login.accountET.setText(account);
        login.passwordET.setText(password);
        login.findViewById(R.id.login_btn).performClick();
        return login;
    }

    /** The trade tab of the main screen opens the trade login (1-21-1). */
    static LoginActivity loginFromTradeTab(String password) {
        HsMainActivity main = Robolectric.buildActivity(HsMainActivity.class).setup().get();
        ViewGroup bar = (ViewGroup) main.findViewById(R.id.main_down_layout);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if ("交易".equals(String.valueOf(((TextView) bar.getChildAt(i)).getText()))) {
                bar.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return login(shadowOf(main).getNextStartedActivity(), "10001", password);
    }

    /** The login opened for a page (next_activity_id), as forwardWithSession opens it: the page's intent. */
    static Intent loginFor(String nextPage) throws Exception {
        final LoginActivity login = login(new Intent().putExtra("next_activity_id", nextPage), "10001", "111111");
        assertTrue(waitFor(() -> shadowOf(login).peekNextStartedActivity() != null));
        return shadowOf(login).getNextStartedActivity();
    }

    /**
     * A stock (type 1) session: the login page with the stock trade type chosen. The app's trade
     * types (TradeInfoConfig) offer futures only, so the stock type is added as a configuration would.
     */
    static void stockLogin(String account) throws Exception {
        // TODO(trade): a session type set by hand; the served trade counters (trade_servers_list) offer futures only
        TradeType stock = new TradeType();
        stock.setTypeId(TradeType.TYPE_NORMAL);
        stock.setName("证券");
        WinnerApplication.getInstance().getTradeInfoConfig().getTradeTypes().add(stock);
        LoginActivity page = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((Spinner) page.findViewById(R.id.trade_type_spinner)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        page.verifyET.setText(page.affix.getVertyStr());
        page.accountET.setText(account);
        page.passwordET.setText("111111");
        page.findViewById(R.id.login_btn).performClick();
        assertTrue(waitFor(() -> {
            Session session = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession();
            return session != null && session.getTradeType().getTypeId() == TradeType.TYPE_NORMAL;
        }));
    }

    /** The stock trade page (HsTradeMainActivity) on one tab: 0 buy, 1 sell, 2 cancel, 3 holdings. */
    static View stockTab(int index) {
        HsTradeMainActivity page = Robolectric.buildActivity(HsTradeMainActivity.class,
                new Intent().putExtra("index", index)).setup().get();
        return (View) page.getCurrentTabPage();
    }

    /** Enters an order on the buy (0) or sell (1) tab and confirms it. */
    static void entrust(int tab, String code, String price, String amount) throws Exception {
        View page = stockTab(tab);
        final TextView priceField = (TextView) page.findViewById(R.id.price_et);
        ((TextView) page.findViewById(R.id.code_et)).setText(code);
        // the code's quote fills in the price
        assertTrue(waitFor(() -> priceField.getText().length() > 0));
        priceField.setText(price);
        ((TextView) page.findViewById(R.id.amount_et)).setText(amount);
        page.findViewById(R.id.trade_ok_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The latest toast, once one shows the text. */
    static String toastWith(final String text) throws Exception {
        assertTrue(text + ", toast " + ShadowToast.getTextOfLatestToast(), waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains(text)));
        return ShadowToast.getTextOfLatestToast();
    }

    /** The rows a title list (orders, holdings) shows, once it shows one with the text. */
    static String rows(final View page, final String text) throws Exception {
        final StringBuilder sb = new StringBuilder();
        waitFor(() -> {
            sb.setLength(0);
            ListAdapter adapter = ((ListView) page.findViewById(R.id.trade_list)).getAdapter();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                TitleListViewItem row = (TitleListViewItem) adapter.getItem(i);
                for (TextViewItem cell : new TextViewItem[] { row.getColumn1(), row.getColumn2(), row.getColumn3(), row.getColumn4() }) {
                    sb.append(cell == null ? "" : cell.getText()).append(' ');
                }
                sb.append('\n');
            }
            return sb.indexOf(text) >= 0;
        });
        return sb.toString();
    }

    @Test
    public void loginReachesTradeHome() throws Exception {
        final LoginActivity login = loginFromTradeTab("111111");
        assertTrue(waitFor(() -> login.isFinishing()));
        Session session = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession();
        assertEquals("10001", session.getFundAccount());
        assertEquals("测试客户一", session.getUserName());
        // the futures trading accounts (1500) that the futures pages read
        assertFalse(session.getFuturesAccounts().isEmpty());
        assertEquals("FutureTradeView", UiManager.getInstance().getCurrentView().getClass().getSimpleName());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersText() throws Exception {
        loginFromTradeTab("222222");
        assertEquals("客户号或密码错误", toastWith("客户号或密码错误"));
        assertNull(WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession());
    }

    @Test
    public void stockBuyAndSellShowInOrdersAndHoldings() throws Exception {
        stockLogin("10001");
        // bought above the price: filled at once
        entrust(0, "600000", "11.00", "100");
        assertEquals("委托提交成功！ 委托号：1", dialogWith("委托提交成功"));
        // offered far above the price: stays open (a sell goes out by seat, its result is a toast)
        entrust(1, "600000", "99.00", "100");
        toastWith("委托成功");
        String holdings = rows(stockTab(3), "浦发银行");
        assertTrue(holdings, holdings.startsWith("浦发银行 100 "));
        String orders = rows(stockTab(2), "卖出");
        assertTrue(orders, orders.contains("浦发银行 买入 11.00 100"));
        assertTrue(orders, orders.contains("浦发银行 卖出 99.00 100"));
    }

    @Test
    public void openOrderIsCancelledFromTheCancelPage() throws Exception {
        stockLogin("10001");
        // bid below the price: stays open
        entrust(0, "600036", "30.00", "100");
        dialogWith("委托提交成功");
        View cancel = stockTab(2);
        String orders = rows(cancel, "30.00");
        int row = orders.substring(0, orders.indexOf("30.00")).split("\n").length - 1;
        ListView list = (ListView) cancel.findViewById(R.id.trade_list);
        list.getAdapter().getView(row, null, list).findViewById(R.id.title_list_items).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("撤单成功", dialogWith("撤单"));
    }

    @Test
    public void ordersBeyondTheAccountAreRefusedWithTheServersText() throws Exception {
        stockLogin("10002");
        // 50000.00 in cash does not buy 10000 shares at 10.50
        entrust(0, "600000", "10.50", "10000");
        toastWith("可用资金不足");
        // no shares to sell
        entrust(1, "600000", "10.50", "100");
        assertEquals(" 委托失败,可卖数量不足\n", toastWith("委托失败"));
    }

    @Test
    public void fundsAndHoldingsListWhatTheServerHolds() throws Exception {
        stockLogin("10002");
        // the holdings tab shows the funds (405) once the account's banks are known: the bank-transfer screen asks them
        final Spinner banks = (Spinner) Robolectric.buildActivity(BankSecuritiesActivity.class).setup().get().findViewById(R.id.bankTypeSpinner);
        assertTrue(waitFor(() -> banks.getAdapter() != null && banks.getAdapter().getCount() > 0));
        final View holdings = stockTab(3);
        assertTrue(waitFor(() -> holdings.findViewById(R.id.hold_value_4) != null));
        // account 10002 of accounts.csv: 50000.00 in cash, no shares (the holdings below it: see the buy and sell test)
        assertEquals("5.00万", ((TextView) holdings.findViewById(R.id.hold_value_3)).getText().toString());
        assertEquals("5.00万", ((TextView) holdings.findViewById(R.id.hold_value_4)).getText().toString());
    }

    /** The texts a dialog shows. */
    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    /** The bind (or unbind) page of the fund account 10001 on the futures counter, until it shows the result. */
    static void bindAccount(boolean bind, final String result) throws Exception {
        AccountBindActivity page = Robolectric.buildActivity(AccountBindActivity.class, new Intent().putExtra("isBind", bind)).setup().get();
        if (bind) {
            page.findViewById(R.id.bindaccount_count_text).performClick();
            ViewGroup counters = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
            ((ViewGroup) ((ViewGroup) counters).getChildAt(0)).getChildAt(0).performClick();
        }
        ((TextView) page.findViewById(R.id.bindaccount_account)).setText("10001");
        ((TextView) page.findViewById(R.id.bindaccount_password)).setText("111111");
        // the picture code, as the user reads it once it is drawn
        ImageAffix picture = (ImageAffix) page.findViewById(R.id.bindaccount_affix);
        picture.draw(new Canvas(Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888)));
        ((TextView) page.findViewById(R.id.bindaccount_image)).setText(picture.getVertyStr());
        page.findViewById(R.id.bindaccount_bind).performClick();
        final String[] shown = new String[1];
        boolean done = waitFor(() -> {
            shown[0] = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
            return shown[0].contains(result);
        });
        assertTrue(shown[0] + ", toast " + ShadowToast.getTextOfLatestToast(), done);
    }

    @Test
    public void fundAccountIsBoundAndUnbound() throws Exception {
        // the app user registers on the login page's register form
        NewYALoginActivity register = Robolectric.setupActivity(NewYALoginActivity.class);
        register.findViewById(R.id.ya_switch_button).performClick();
        ((TextView) register.findViewById(R.id.ya_register_phone)).setText("13900000021");
        ((TextView) register.findViewById(R.id.ya_register_password)).setText("pass123");
        register.findViewById(R.id.ya_login_button).performClick();
        assertTrue(waitFor(() -> WinnerApplication.getInstance().getRuntimeConfig().getValue("client_id2") != null));
        bindAccount(true, "绑定账户成功");
        bindAccount(false, "解绑账户成功");
    }

    /** Waits for the bank list, then fills the passwords (and amount) and sends the form. */
    static void submitBankForm(Activity page, String amount) throws Exception {
        final Spinner banks = (Spinner) page.findViewById(R.id.bankTypeSpinner);
        assertTrue(waitFor(() -> banks.getAdapter() != null && banks.getAdapter().getCount() > 0));
        assertEquals("工商银行", banks.getSelectedItem());
        ((TextView) page.findViewById(R.id.bankpwd)).setText("123456");
        ((TextView) page.findViewById(R.id.securitiespwd)).setText("111111");
        if (amount != null) {
            ((TextView) page.findViewById(R.id.balance)).setText(amount);
        }
        page.findViewById(R.id.submit_ok_button).performClick();
    }

    @Test
    public void bankToAccountTransferLowersTheBankBalance() throws Exception {
        loginFor("1-21-6-1");
        // the funds page's bank-transfer button opens it so: bank to account
        BankSecuritiesActivity transfer = Robolectric.buildActivity(BankSecuritiesActivity.class,
                new Intent().putExtra("next_activity_id", "1-21-6-1")).setup().get();
        assertEquals("银行转证券", transfer.getCustomeTitle());
        submitBankForm(transfer, "10000");
        dialogWith("转账委托成功");

        submitBankForm(Robolectric.buildActivity(BankPostBalanceActivity.class).setup().get(), null);
        assertEquals("银行余额为：190000.00", dialogWith("银行余额为"));
    }

    @Test
    public void tradeLockLocksAfterTheIdleTime() throws Exception {
        // the trade lock setting (TradingLockActivity) keeps the idle time in seconds: one minute
        WinnerApplication.getInstance().getRuntimeConfig().setConfig("trade_timeinterval", "60");
        MyCount.getInstance().reset();
        // a trade page, reached through the login: the page's id tells it the direction
        Intent intent = loginFor("1-21-6-1");
        Activity page = Robolectric.buildActivity(BankSecuritiesActivity.class, intent).setup().get();
        assertEquals("银行转证券", ((BankSecuritiesActivity) page).getCustomeTitle());

        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
            assertNull(shadowOf(page).peekNextStartedActivity());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(LockActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        } finally {
            MyCount.getInstance().reset(); // the countdown is static: later tests start their own
        }
    }
}
