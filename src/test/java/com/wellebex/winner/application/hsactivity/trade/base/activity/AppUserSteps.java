package com.wellebex.winner.application.hsactivity.trade.base.activity;

import static com.wellebex.winner.StubTestSupport.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.hsactivity.hsmain.Screens;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;

import org.robolectric.Robolectric;

import stubs.http.UserCentre;

/** Test steps of the account jobs: the Mine tab, its rows, the login page's forms, a page drawn to a PNG. */
public final class AppUserSteps {

    /** The screen the drawn pages are laid out for (a phone's, in dp). */
    public static final String SCREEN = "w360dp-h720dp-mdpi";

    private AppUserSteps() {
    }

    /** A new user starts the app from the launcher: the splash screen opens the login page (1-50-4), which this gives. */
    public static LightUserLoginActivity newUser(StubApp stubs) throws Exception {
        return stubs.start(false, null);
    }

    /** Taps the bottom bar's 我的 and gives the Mine page's view. */
    public static View mine(Activity main) throws Exception {
        return tab(main, "我的");
    }

    /** Taps the bottom bar's tab of that name and gives its page's view. */
    public static View tab(Activity main, String name) throws Exception {
        ViewGroup bar = (ViewGroup) main.findViewById(R.id.main_down_layout);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (name.equals(String.valueOf(((TextView) bar.getChildAt(i)).getText()))) {
                bar.getChildAt(i).performClick();
            }
        }
        StubApp.settle();
        return UiManager.getInstance().getCurrentView().getView();
    }

    /** Taps the view of that id inside from's page and gives the page the tap started. */
    public static <T extends Activity> T open(Activity host, View page, int id) throws Exception {
        Thread.sleep(600); // ForwardUtils drops a second start of one class within 500 ms
        page.findViewById(id).performClick();
        return StubApp.next(host);
    }

    /** Logs the user out on the Mine page (退出登录, confirmed). */
    public static void logOut(View mine) throws Exception {
        mine.findViewById(R.id.myinfo_exit).performClick();
        FutureTradeDialog.getInstance().getConfirmView().performClick();
        StubApp.settle();
    }

    public static void type(Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /**
     * Registers the number on the wealth login page that the login page's 注册 opens, with the code that its
     * 获取验证码 has the user centre send, and hands its result back to the login page as Android does.
     */
    public static NewYALoginActivity register(StubApp stubs, LightUserLoginActivity login, String phone, String password) throws Exception {
        Intent started = wealthLoginPage(login);
        NewYALoginActivity page = Robolectric.buildActivity(NewYALoginActivity.class, started).setup().get();
        page.findViewById(R.id.ya_switch_button).performClick();
        type(page, R.id.ya_register_phone, phone);
        type(page, R.id.ya_register_password, password);
        page.findViewById(R.id.ya_send_code).performClick();
        UserCentre users = stubs.http.service(UserCentre.class);
        assertTrue(waitFor(() -> users.lastCode(phone) != null));
        type(page, R.id.ya_register_code, users.lastCode(phone));
        page.findViewById(R.id.ya_login_button).performClick();
        for (int i = 0; i < 20 && !page.isFinishing(); i++) {
            StubApp.settle();
        }
        shadowOf(login).receiveResult(started, shadowOf(page).getResultCode(), null);
        StubApp.settle();
        return page;
    }

    /** The wealth login page that the login page's 注册 opens for a result (its start, taken from both of the started lists). */
    public static Intent wealthLoginPage(LightUserLoginActivity login) {
        login.findViewById(R.id.light_login_register).performClick();
        shadowOf(login).getNextStartedActivity();
        return shadowOf(login).getNextStartedActivityForResult().intent;
    }

    /** The page as the screen shows it, in target/<name>.png. */
    public static void draw(Activity page, String name) throws Exception {
        Screens.draw(page, name);
    }
}
