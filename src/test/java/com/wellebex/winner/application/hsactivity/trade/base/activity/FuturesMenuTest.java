/*
 * Drives the futures trade menu and the pages its rows open, under Robolectric. Each test logs in
 * through the StubApp rule with loggedIn, opens the menu with openTradeMenu, then opens a row by
 * its label with openRow and works that page's views directly. Answers can arrive after a click
 * returns, so results in texts, dialogs, toasts or the current Session are polled with waitFor,
 * whose boolean is asserted. buyGold places an order on the current FutureTradeView so the history
 * pages have a record to list, and list waits for a ListView to reach an exact row count. The lock
 * test resets the static MyCount countdown in a finally block so that later tests start clean.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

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
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.FutureTradeView;
import com.wellebex.winner.application.hsactivity.base.function.MyCount;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.trade.TradeTestSupport;
import com.wellebex.winner.application.hsactivity.trade.adequacy.STAdequacyQuestionnaire;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.model.Session;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The futures menu (page 2-6) and the pages its rows open, from a contract's 下单 → 交易. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class, qualifiers = TradeTestSupport.SCREEN)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FuturesMenuTest {

    /**
     * One rule instance per test method, since JUnit builds a new test object for each; every test
     * hands it to loggedIn.
     */
    @Rule
    public StubApp stubs = new StubApp();

    /** A gold lot bought above the market on the futures page: it fills. */
    private static void buyGold() throws Exception {
        // Takes whatever view UiManager reports as current, so buyGold must run while the futures
        // trade page is showing, as it is straight after loggedIn in
        // historyListsTheDaysOrdersAndDeals.
        FutureTradeView page = (FutureTradeView) UiManager.getInstance().getCurrentView();
        // Fields are reached by child position: index 0 gets the contract code, 3 the price and 4
        // the lot count. A change to the order form's layout shifts these indices and breaks this
        // helper.
        ViewGroup form = page.getMiddleView();
        ((TextView) form.getChildAt(0)).setText("au2602");
        ((TextView) form.getChildAt(3)).setText("9999");
        ((TextView) form.getChildAt(4)).setText("1");
        // Focus moves from the code field to the price field; after that the form is expected to
        // show the contract's name, which the wait below checks before the order is sent.
        form.getChildAt(0).requestFocus();
        form.getChildAt(3).requestFocus();
        assertTrue(waitFor(() -> StubApp.texts(form).contains("沪金2602")));
        // TradeSupport.click finds the button by its label inside the form rather than by id.
        TradeTestSupport.click(form, "买入开仓");
        assertTrue(waitFor(() -> tradeDialog().startsWith("委托已提交")));
        // The shared FutureTradeDialog's confirm button dismisses the submission notice so the
        // next step starts with no dialog open.
        FutureTradeDialog.getInstance().getConfirmButton().performClick();
    }

    /**
     * Waits until the activity's android.R.id.list has an adapter holding exactly rows items; one
     * row more or fewer fails the assertion instead of returning. StubApp.settle then runs pending
     * work before the list is read.
     */
    private static ListView list(Activity page, int rows) throws Exception {
        final ListView list = (ListView) page.findViewById(android.R.id.list);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows));
        StubApp.settle();
        return list;
    }

    @Test
    public void menuListsTheFuturesPages() throws Exception {
        // The menu is expected to be a TradeMainActivity; the rows come from R.id.trade_list, not
        // android.R.id.list.
        Activity menu = openTradeMenu(loggedIn(stubs, "10001"));
        assertTrue(menu instanceof TradeMainActivity);
        draw(menu, "futures-menu");
        ListView rows = (ListView) menu.findViewById(R.id.trade_list);
        StringBuilder names = new StringBuilder();
        // Each adapter item is cast to TradeSysConfigItem and its name is appended with a space,
        // so the expected string lists the eleven rows in order and ends with a trailing space.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            names.append(((com.wellebex.winner.data.tradeconfig.TradeSysConfig.TradeSysConfigItem) rows.getAdapter().getItem(i)).getName()).append(' ');
        }
        assertEquals("资金详情 历史委托 历史成交 银期转账 银行转账 结算单查询 保证金监控中心 期权资金划转 风险测评 修改密码 切换账户 ",
                names.toString());
    }

    @Test
    public void historyListsTheDaysOrdersAndDeals() throws Exception {
        HsMainActivity main = loggedIn(stubs, "10001");
        // The order is placed before the menu opens so both history pages have it to find; each
        // page lists nothing until its search button is pressed, and list then expects exactly one
        // row.
        buyGold();
        Activity menu = openTradeMenu(main);
        Activity orders = openRow(menu, "历史委托");
        orders.findViewById(R.id.search_btn).performClick();
        assertTrue(StubApp.texts(list(orders, 1)).contains("沪金2602"));
        draw(orders, "history-orders");
        Activity deals = openRow(menu, "历史成交");
        deals.findViewById(R.id.search_btn).performClick();
        assertTrue(StubApp.texts(list(deals, 1)).contains("沪金2602"));
    }

    @Test
    public void tradePasswordIsChanged() throws Exception {
        Activity page = openRow(openTradeMenu(loggedIn(stubs, "10001")), "修改密码");
        draw(page, "password");
        ((TextView) page.findViewById(R.id.oldpwd)).setText("111111");
        ((TextView) page.findViewById(R.id.newpwd)).setText("222222");
        ((TextView) page.findViewById(R.id.checkpwd)).setText("222222");
        // Submitting only opens a confirmation in FutureTradeDialog; the change is sent when its
        // confirm button is pressed, and success is reported by toast.
        page.findViewById(R.id.submit_ok_button).performClick();
        assertTrue(tradeDialog().startsWith("确认修改密码"));
        FutureTradeDialog.getInstance().getConfirmButton().performClick();
        assertTrue(waitFor(() -> "交易密码修改成功".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void switchPageAddsAnAccountAndSwitchesBackToTheFirst() throws Exception {
        HsMainActivity main = loggedIn(stubs, "10001");
        Activity page = openRow(openTradeMenu(main), "切换账户");
        // Adding an account goes through LoginActivity and then the bill confirmation AlertDialog;
        // the login screen finishing marks the end of that flow.
        page.findViewById(R.id.add_account_btn).performClick();
        LoginActivity login = StubApp.next(page);
        TradeTestSupport.logIn(login, "10002", "111111");
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && TradeTestSupport.dialogTexts().contains("确认账单")));
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(login::isFinishing));
        // the account logged in last is the current one: the futures page shows its funds
        TradeTestSupport.backTo(main);
        // 50000 is the funds shown for 10002, the account logged in last; after switching back,
        // 1000000 for 10001 is expected instead.
        assertTrue(waitFor(() -> StubApp.texts(main.getWindow().getDecorView()).contains("50000")));
        TradeTestSupport.backTo(page);
        // each logged-in account under its counter's name (trade_servers_list), as 是否切换至 names it
        ListView accounts = list(page, 2);
        draw(page, "switch-accounts");
        // The index of a row's text in the list's texts is reused as the adapter position below,
        // which relies on each row giving exactly one text.
        int first = StubApp.texts(accounts).indexOf("期货交易:期货交易-10001 ( 已登录  )");
        assertTrue(StubApp.texts(accounts).toString(), first >= 0 && StubApp.texts(accounts).contains("期货交易:期货交易-10002 ( 已登录  )"));
        // performItemClick needs a row view, so the adapter builds one for that position.
        accounts.performItemClick(accounts.getAdapter().getView(first, null, accounts), first, first);
        // The switch is not made until the dialog's confirm button is pressed; the session check
        // after it reads the fund account of the now current session.
        assertEquals("是否切换至\n期货交易:期货交易-10001 ( 已登录  )", tradeDialog());
        FutureTradeDialog.getInstance().getConfirmButton().performClick();
        assertEquals("10001", WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getFundAccount());
        // the futures page queries as the account switched to: its funds
        TradeTestSupport.backTo(main);
        assertTrue(waitFor(() -> StubApp.texts(main.getWindow().getDecorView()).contains("1000000")));
    }

    @Test
    public void bankTransferBalanceAndTheDaysFlows() throws Exception {
        // Money moves from the bank in three steps: a 1000 transfer, the day's flows showing one
        // 工商银行 row, and a balance query. The expected 199000.00 is the 200000.00 that
        // theBankBalanceOnASecondVisit in FuturesFundsTest sees untouched, less the 1000 moved.
        Activity banks = openRow(openTradeMenu(loggedIn(stubs, "10001")), "银行转账");
        Activity in = openRow(banks, "银行转期货");
        assertTrue(waitFor(() -> StubApp.texts(in.getWindow().getDecorView()).contains("工商银行")));
        draw(in, "bank-to-futures");
        ((TextView) in.findViewById(R.id.bankpwd)).setText("123456");
        ((TextView) in.findViewById(R.id.securitiespwd)).setText("111111");
        ((TextView) in.findViewById(R.id.balance)).setText("1000");
        in.findViewById(R.id.submit_ok_button).performClick();
        assertTrue(waitFor(() -> TradeTestSupport.dialogTexts().contains("转账委托成功")));
        Activity flows = openRow(banks, "当日转账流水");
        assertTrue(StubApp.texts(list(flows, 1)).toString(), StubApp.texts(list(flows, 1)).contains("工商银行"));
        Activity balance = openRow(banks, "查询银行余额");
        assertTrue(waitFor(() -> StubApp.texts(balance.getWindow().getDecorView()).contains("工商银行")));
        ((TextView) balance.findViewById(R.id.bankpwd)).setText("123456");
        ((TextView) balance.findViewById(R.id.securitiespwd)).setText("111111");
        balance.findViewById(R.id.submit_ok_button).performClick();
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && TradeTestSupport.dialogTexts().contains("199000.00")));
    }

    @Test
    public void statementAndMonitoringCentrePages() throws Exception {
        Activity menu = openTradeMenu(loggedIn(stubs, "10001"));
        Activity bill = openRow(menu, "结算单查询");
        TradeTestSupport.click(bill.getWindow().getDecorView(), "查询");
        // The statement arrives as HTML loaded into a WebView, so the test reads it from the
        // shadow's last loadDataWithBaseURL call, first waiting for that call to happen.
        WebView statement = (WebView) bill.findViewById(R.id.contents);
        assertTrue(waitFor(() -> shadowOf(statement).getLastLoadDataWithBaseURL() != null));
        assertTrue(shadowOf(statement).getLastLoadDataWithBaseURL().data.contains("客户号 10001 测试客户一"));
        // the margin monitoring centre's site (outside), which the page logs in to with the keys of the login (1532)
        Activity centre = openRow(menu, "保证金监控中心");
        assertTrue(StubApp.texts(centre.getWindow().getDecorView()).contains("保证金监控中心"));
        // Opening the centre page is checked by its title text, and the login is checked to have
        // left a non-empty cfmmc_key in the session's info map.
        assertTrue(WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getInfoMap().get("cfmmc_key").length() > 0);
    }

    @Test
    public void questionnaireSetsTheRiskLevel() throws Exception {
        loggedIn(stubs, "10001");
        Session session = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession();
        // The menu is opened from the Activity hosting the current view, found through that view's
        // context; a context that is not an Activity passes null.
        STAdequacyQuestionnaire page = openRow(openTradeMenu(UiManager.getInstance().getCurrentView().getView().getContext() instanceof Activity
                ? (Activity) UiManager.getInstance().getCurrentView().getView().getContext() : null), "风险测评");
        ViewGroup questions = (ViewGroup) page.findViewById(R.id.ade_question_lin);
        // The questions are built after the page opens, so the test waits until the container
        // holds more than one child.
        assertTrue(waitFor(() -> questions.getChildCount() > 1));
        draw(page, "questionnaire");
        // the boldest answer of each question: 20 + 25 + 40 points
        for (int i = 0; i < questions.getChildCount(); i++) {
            // Only RadioGroup children are questions; in each, the last option is checked by its
            // view id.
            if (questions.getChildAt(i) instanceof RadioGroup) {
                RadioGroup question = (RadioGroup) questions.getChildAt(i);
                question.check(question.getChildAt(question.getChildCount() - 1).getId());
            }
        }
        questions.getChildAt(questions.getChildCount() - 1).performClick(); // 确定, under the questions
        assertTrue(waitFor(() -> TradeTestSupport.dialogTexts().contains("您的得分为85分，风险等级为激进型")));
        // The risk level is set on the session before the result dialog is confirmed; pressing its
        // positive button then leads to a valid_date entry in the user info, which is polled for.
        assertEquals("5", session.getRiskLevel());
        AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
        result.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> session.getUserInfo().get("valid_date") != null));
    }

    @Test
    public void idleTradeLocksAndTheTradePasswordUnlocks() throws Exception {
        Activity menu = openTradeMenu(loggedIn(stubs, "10001"));
        // the trade lock time (交易锁定时间 in the settings): 15 minutes unless changed
        try {
            // Advancing the main looper by 901 seconds, one past the 900 of 15 minutes, lets the
            // idle countdown run out and start LockActivity from the menu.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(901));
            LockActivity lock = StubApp.next(menu);
            draw(lock, "trade-lock");
            ((TextView) lock.findViewById(R.id.pwdEt)).setText("111111");
            lock.findViewById(R.id.unlock_btn).performClick();
            // Entering the trade password and pressing unlock finishes the lock screen at once and
            // clears the session's locked flag.
            assertTrue(lock.isFinishing());
            assertTrue(!WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().isLocked());
        } finally {
            MyCount.getInstance().reset(); // the countdown is static: later tests start their own
        }
    }
}
