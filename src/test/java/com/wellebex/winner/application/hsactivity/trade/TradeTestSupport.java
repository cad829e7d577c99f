package com.wellebex.winner.application.hsactivity.trade;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.hsactivity.hsmain.Screens;
import com.wellebex.winner.StubTestSupport;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;

import org.robolectric.Robolectric;
import androidx.test.platform.app.InstrumentationRegistry;
import org.robolectric.shadows.ShadowDialog;

/** The trade tests' way through the app: the trade tab's login, the futures menu, its rows; pages drawn to target/trade. */
public final class TradeTestSupport {

    /** A phone-sized screen, so that a page's content has room to show. */
    public static final String SCREEN = "w360dp-h720dp-mdpi";

    private TradeTestSupport() {
    }

    /** 交易 in the bottom bar: without a trade session it opens the trade login. */
    public static LoginActivity openLogin(HsMainActivity main) throws Exception {
        ViewGroup bar = (ViewGroup) main.findViewById(R.id.main_down_layout);
        click(bar, "交易");
        Intent login = shadowOf(main).getNextStartedActivity();
        assertNotNull("交易 opened no login", login);
        return Robolectric.buildActivity(LoginActivity.class, login).setup().get();
    }

    /** Types the account, its password and the picture code drawn on the page, and taps 登录. */
    public static void logIn(LoginActivity login, String account, String password) throws Exception {
        draw(login, "login");
        ((TextView) login.findViewById(R.id.account_edit)).setText(account);
        ((TextView) login.findViewById(R.id.password_edit)).setText(password);
        com.wellebex.winner.application.hsactivity.trade.base.items.ImageAffix code =
                (com.wellebex.winner.application.hsactivity.trade.base.items.ImageAffix) login.findViewById(R.id.captcha_view);
        ((TextView) login.findViewById(R.id.verify_edit)).setText(code.getVertyStr());
        assertTrue("no trade channel", StubTestSupport.tradeChannelUp());
        login.findViewById(R.id.login_btn).performClick();
    }

    /** The start, then the trade tab's login with a futures account of the stand-in, to the futures page. */
    public static HsMainActivity loggedIn(StubApp stubs, String account) throws Exception {
        HsMainActivity main = stubs.start();
        final LoginActivity login = openLogin(main);
        logIn(login, account, "111111");
        assertTrue("the login did not finish", StubTestSupport.waitFor(login::isFinishing));
        backTo(main);
        return main;
    }

    /** The screen shows again when the page over it closes. */
    public static void backTo(Activity activity) throws Exception {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        StubApp.settle();
    }

    /** The futures menu (2-6): a 上期所 contract's page, 下单, 交易. */
    public static Activity openTradeMenu(Activity main) throws Exception {
        Activity detail = StubApp.openFirstRow(main, StubApp.openMarket(0x4201, "上期所"));
        detail.findViewById(R.id.order_layout).performClick();
        clickDialog("交易");
        return StubApp.next(detail);
    }

    /** The page a row of a trade menu opens. */
    public static <T extends Activity> T openRow(Activity menu, String caption) throws Exception {
        ListView rows = (ListView) menu.findViewById(R.id.trade_list);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            if (caption.equals(String.valueOf(((TextView) row).getText()))) {
                rows.performItemClick(row, i, i);
                return StubApp.next(menu);
            }
        }
        throw new AssertionError("no row " + caption + " in " + StubApp.texts(rows));
    }

    /** Taps the item of the dialog on top. */
    public static void clickDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        click(dialog.getWindow().getDecorView(), text);
        StubApp.idle();
    }

    /** The message of the trade dialog (FutureTradeDialog) while it shows. */
    public static String tradeDialog() {
        com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog dialog =
                com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog.getInstance();
        return dialog.isShowing() ? String.valueOf(dialog.getMessageView().getText()) : "";
    }

    /** The texts of the dialog on top while it shows. */
    public static String dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : StubApp.texts(dialog.getWindow().getDecorView()).toString();
    }

    /** Taps the views showing text. */
    public static void click(View view, String text) {
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            click(((ViewGroup) view).getChildAt(i), text);
        }
    }

    /** Draws the page to target/trade/name.png. */
    public static void draw(Activity activity, String name) throws Exception {
        Screens.draw(activity, "trade/" + name);
    }

    public static void draw(View view, String name) throws Exception {
        Screens.draw(view, "trade/" + name);
    }
}
