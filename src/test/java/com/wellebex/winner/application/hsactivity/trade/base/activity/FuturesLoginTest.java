/*
 * Drives the trade tab's login page against futures accounts that the StubApp rule serves. Every
 * test that logs in starts the app, opens the login from the bottom bar's 交易, fills it through
 * logIn, and then waits, because the counter's answers come after the tap returns. Most checks
 * read the session kept in the trade info config, or what the page shows in a dialog or toast. The
 * HTML login page is covered too, through its WebView client and its script bridge.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import static com.wellebex.winner.application.hsactivity.trade.TradeTestSupport.clickDialog;
import static com.wellebex.winner.application.hsactivity.trade.TradeTestSupport.dialogTexts;
import static com.wellebex.winner.application.hsactivity.trade.TradeTestSupport.draw;
import static com.wellebex.winner.application.hsactivity.trade.TradeTestSupport.logIn;
import static com.wellebex.winner.application.hsactivity.trade.TradeTestSupport.openLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.webkit.WebView;

import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.StubTestSupport;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.FutureTradeView;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.trade.TradeTestSupport;
import com.wellebex.winner.model.Session;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The trade tab's login: futures accounts of the broker stand-in, its refusals, the CTP counter, the statement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class, qualifiers = TradeTestSupport.SCREEN)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FuturesLoginTest {

    /**
     * A new StubApp for each test, so every test starts with no trade session.
     */
    @Rule
    public StubApp stubs = new StubApp();

    @Test
    public void futuresAccountLogsInToTheFuturesPage() throws Exception {
        // The start gives the main screen with no trade session, so 交易 opens the login page.
        HsMainActivity main = stubs.start();
        LoginActivity login = openLogin(main);
        // the page offers the futures type, its account type and the served counters
        assertEquals("期货", ((android.widget.TextView) login.findViewById(R.id.tradetypetext1)).getText().toString());
        assertEquals("期货交易", ((android.widget.TextView) login.findViewById(R.id.countertypetext1)).getText().toString());
        // logIn also types the picture code read off the captcha view, and asserts the trade
        // channel is up before it taps 登录.
        logIn(login, "10001", "111111");
        // The login page finishing is the sign of success; the settle lets the main screen handle
        // what the login left for it.
        assertTrue(StubTestSupport.waitFor(login::isFinishing));
        StubApp.settle();
        Session session = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession();
        assertEquals("测试客户一", session.getUserName());
        // the UFX counter's desk type is the account type the deal notices are matched with
        assertEquals("2", session.getAccountType());
        // The login switched the main screen's current view to the futures trade view.
        assertTrue(UiManager.getInstance().getCurrentView() instanceof FutureTradeView);
        // Waits until some view in the main window shows 1000000 from the account's answer.
        assertTrue(StubTestSupport.waitFor(() -> StubApp.texts(main.getWindow().getDecorView()).contains("1000000")));
        // Written to target/trade/futures-page.png.
        draw(main, "futures-page");
    }

    @Test
    public void emptyAccountAndWrongPasswordAreRefused() throws Exception {
        LoginActivity login = openLogin(stubs.start());
        // The empty account is refused on the page with a dialog; dialogTexts is the assertion
        // message, so a failure shows what the dialog said.
        logIn(login, "", "111111");
        assertTrue(dialogTexts(), dialogTexts().contains("账号或密码不能为空"));
        // The same page is reused, and the wrong password is answered by a toast, not a dialog.
        logIn(login, "10001", "222222");
        assertTrue(StubTestSupport.waitFor(() -> "客户号或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(login.isFinishing());
        // A refused login leaves no session behind.
        assertNull(WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession());
    }

    @Test
    public void ctpCounterTakesTheLoginWithTheTerminalInformation() throws Exception {
        LoginActivity login = openLogin(stubs.start());
        // asked once: the location the terminal information records
        assertTrue(dialogTexts(), dialogTexts().contains("位置"));
        // Allowing stores login_location_is_requested in the default shared preferences, which the
        // last assert reads.
        clickDialog("允许");
        StubApp.settle();
        // The counter selector opens a list dialog, and the second counter is picked from it by
        // its text.
        login.findViewById(R.id.countertypetext1).performClick();
        clickDialog("CTP期货");
        logIn(login, "10001", "111111");
        assertTrue(StubTestSupport.waitFor(login::isFinishing));
        // the stand-in's CTP counter refuses a login without the app's id, code and terminal information
        assertEquals("3", WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getAccountType());
        // Some terminal information was recorded in the runtime config before the login went out.
        assertTrue(WinnerApplication.getInstance().getRuntimeConfig().getValue("ctp_app_sys_info").length() > 0);
        assertTrue(android.preference.PreferenceManager.getDefaultSharedPreferences(login)
                .getBoolean("login_location_is_requested", false));
    }

    /** The H5 login page's links: 注册 and 重置密码 show their own pages, which stay. */
    @Test
    public void h5LoginLinksShowTheRegisterAndResetPages() throws Exception {
        // The start is needed for the app's settings; the HTML page is then built on its own, with
        // no intent.
        stubs.start();
        HtmlLoginActivity page = Robolectric.buildActivity(HtmlLoginActivity.class).setup().get();
        String folder = "file:///android_asset/www/hyqh/login/";
        // The client is called as if the page navigated; the last loaded URL equal to the link
        // shows the client loaded the page itself.
        shadowOf(page.mwebview).getWebViewClient().shouldOverrideUrlLoading(page.mwebview, folder + "register.html");
        assertEquals(folder + "register.html", shadowOf(page.mwebview).getLastLoadedUrl());
        shadowOf(page.mwebview).getWebViewClient().shouldOverrideUrlLoading(page.mwebview, folder + "resetPassword.html");
        assertEquals(folder + "resetPassword.html", shadowOf(page.mwebview).getLastLoadedUrl());
    }

    /** The page's script calls jumpLogin on the bridge thread: the page's WebView is driven on the main thread. */
    @Test
    public void h5JumpLoginLoadsTheLoginPageOnTheMainThread() throws Exception {
        stubs.start();
        HtmlLoginActivity page = Robolectric.buildActivity(HtmlLoginActivity.class).setup().get();
        // A thread-safe list, since loadUrl may run on either thread.
        List<Boolean> onMain = new CopyOnWriteArrayList<Boolean>();
        page.mwebview = new WebView(page) {
            @Override
            public void loadUrl(String url) {
                onMain.add(Looper.myLooper() == Looper.getMainLooper());
            }
        };
        // jumpLogin runs on a new thread, as a script call through the bridge would.
        new Thread(page.new MyWebChromeClient()::jumpLogin).start();
        // The settle runs whatever jumpLogin posted to the main looper.
        StubApp.settle();
        // Two loads, both on the main thread; a load made on the bridge thread would record false.
        assertEquals("[true, true]", onMain.toString());
    }

    @Test
    public void statementWaitingForConfirmationIsConfirmedAtLogin() throws Exception {
        LoginActivity login = openLogin(stubs.start());
        // Account 10002 has a statement waiting for confirmation.
        logIn(login, "10002", "111111");
        assertTrue(StubTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && dialogTexts().contains("确认账单")));
        AlertDialog bill = (AlertDialog) ShadowDialog.getLatestDialog();
        // The statement is a WebView inside the dialog, filled by loadDataWithBaseURL with the
        // account number and name.
        WebView statement = StubApp.find(bill.getWindow().getDecorView(), WebView.class);
        assertTrue(shadowOf(statement).getLastLoadDataWithBaseURL().data.contains("客户号 10002 测试客户二"));
        // Only after the positive button does the login go on and the page finish.
        bill.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(StubTestSupport.waitFor(login::isFinishing));
        assertEquals("10002", WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getFundAccount());
    }
}
