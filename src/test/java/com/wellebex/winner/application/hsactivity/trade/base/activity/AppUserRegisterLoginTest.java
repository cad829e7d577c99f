/*
 * Drives the account pages end to end against the user centre that the StubApp rule serves over
 * HTTP. A launcher start with no user leaves the app on the light login page, and new numbers are
 * registered on the wealth login page that its 注册 opens. SMS codes are read back from the user
 * centre's record rather than guessed. Each test registers its own number, then logs out and in
 * again by code or password, checking the runtime config's login flag after each step. Network
 * answers come after the tap returns, so steps end with settle loops or waitFor.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import static com.wellebex.winner.StubTestSupport.waitFor;
import static com.wellebex.winner.application.hsactivity.trade.base.activity.AppUserSteps.draw;
import static com.wellebex.winner.application.hsactivity.trade.base.activity.AppUserSteps.logOut;
import static com.wellebex.winner.application.hsactivity.trade.base.activity.AppUserSteps.mine;
import static com.wellebex.winner.application.hsactivity.trade.base.activity.AppUserSteps.newUser;
import static com.wellebex.winner.application.hsactivity.trade.base.activity.AppUserSteps.open;
import static com.wellebex.winner.application.hsactivity.trade.base.activity.AppUserSteps.register;
import static com.wellebex.winner.application.hsactivity.trade.base.activity.AppUserSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.productstore.LicaiMyOrderActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubs.http.UserCentre;

/** A new user registers on the login page the start opens and is logged in; later he logs in by an SMS code, and a password reset lets him in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class, qualifiers = AppUserSteps.SCREEN)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppUserRegisterLoginTest {

    /**
     * JUnit builds a new instance of the class for each test, so every test gets its own StubApp;
     * its http field is where sent codes are read.
     */
    @Rule
    public StubApp stubs = new StubApp();

    @Test
    public void registersLogsInAndLogsInByCode() throws Exception {
        // The start leaves the user on the light login page rather than the main screen, because
        // no user is logged in yet.
        LightUserLoginActivity login = newUser(stubs);
        draw(login, "accounts-login");
        // register fills the wealth page's register form with the sent code, then hands that
        // page's result code back to this login page, which is what logs the user in.
        register(stubs, login, "13900000011", "pass123");
        assertTrue(WinnerApplication.getInstance().getRuntimeConfig().isLogin());
        // the login is over and it asked for no page: the main screen
        assertTrue(login.isFinishing());
        // The login asked for no particular page, so the page it started on finishing is the main
        // screen.
        HsMainActivity main = StubApp.next(login);
        View mine = mine(main);
        // Of 13900000011 the first three and last four digits stay and the middle four show as
        // asterisks.
        assertEquals("139****0011", ((TextView) mine.findViewById(R.id.myinfo_phone)).getText().toString());
        draw(main, "accounts-mine-logged-in");

        // out again, and in from Mine's 登录 with the code the user centre sends
        logOut(mine);
        assertFalse(WinnerApplication.getInstance().getRuntimeConfig().isLogin());
        // open sleeps 600 ms before the tap: the login page class was already started in this
        // test, and a second start of one class within 500 ms is dropped.
        LightUserLoginActivity byCode = open(main, mine, R.id.login_btn);
        type(byCode, R.id.light_login_phone, "13900000011");
        byCode.findViewById(R.id.light_login_send_code).performClick();
        StubApp.settle();
        // The send must settle first; until then the user centre has no code recorded for this
        // number.
        type(byCode, R.id.light_login_code, stubs.http.service(UserCentre.class).lastCode("13900000011"));
        byCode.findViewById(R.id.light_login_code_button).performClick();
        // At most 20 settles for the code login's reply; the loop stops once the page finishes,
        // and the asserts below fail if it never does.
        for (int i = 0; i < 20 && !byCode.isFinishing(); i++) {
            StubApp.settle();
        }
        assertTrue(WinnerApplication.getInstance().getRuntimeConfig().isLogin());
        // The runtime config keeps the full number, unlike the masked text on Mine.
        assertEquals("13900000011", WinnerApplication.getInstance().getRuntimeConfig().getValue("user_telephone"));
    }

    @Test
    public void aWrongPasswordIsRefusedAndAResetOneLetsHimIn() throws Exception {
        LightUserLoginActivity first = newUser(stubs);
        register(stubs, first, "13900000012", "pass123");
        HsMainActivity main = StubApp.next(first);
        View mine = mine(main);
        logOut(mine);

        LightUserLoginActivity login = open(main, mine, R.id.login_btn);
        type(login, R.id.light_login_phone, "13900000012");
        // pass999 differs from the registered pass123, so the user centre must refuse it.
        type(login, R.id.light_login_password, "pass999");
        login.findViewById(R.id.light_login_button).performClick();
        StubApp.settle();
        // The refusal shows only as a toast and leaves the page open, with pass999 still typed in
        // for the retry after the reset.
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        // 忘记密码 on the wealth login page: a new password with the SMS code, tried by a login, then the login form
        NewYALoginActivity reset = Robolectric.buildActivity(NewYALoginActivity.class, AppUserSteps.wealthLoginPage(login)).setup().get();
        // The reset form sets pass999 as the new password for this number, using the code the user
        // centre sends.
        reset.findViewById(R.id.ya_reset_button).performClick();
        type(reset, R.id.ya_register_phone, "13900000012");
        type(reset, R.id.ya_register_password, "pass999");
        reset.findViewById(R.id.ya_send_code).performClick();
        StubApp.settle();
        type(reset, R.id.ya_register_code, stubs.http.service(UserCentre.class).lastCode("13900000012"));
        reset.findViewById(R.id.ya_login_button).performClick();
        // After the reset the page tries a login and then shows its login form again; up to 20
        // settles wait for that form.
        for (int i = 0; i < 20 && reset.findViewById(R.id.ya_login_form).getVisibility() != View.VISIBLE; i++) {
            StubApp.settle();
        }
        assertEquals("登录", reset.titleTv.getText().toString());

        // The same page and the same typed pass999 that were refused before now get in.
        login.findViewById(R.id.light_login_button).performClick();
        for (int i = 0; i < 20 && !login.isFinishing(); i++) {
            StubApp.settle();
        }
        assertTrue(WinnerApplication.getInstance().getRuntimeConfig().isLogin());
    }

    /** 注册 without the code sent to the number is refused; with it the new user is in, and 我的预约 holds no order of another. */
    @Test
    public void aNumberRegistersOnlyWithTheCodeSentToItAndHoldsNoOrderOfAnother() throws Exception {
        LightUserLoginActivity login = newUser(stubs);
        NewYALoginActivity page = Robolectric.buildActivity(NewYALoginActivity.class, AppUserSteps.wealthLoginPage(login)).setup().get();
        // The switch button shows the register form, as register does.
        page.findViewById(R.id.ya_switch_button).performClick();
        type(page, R.id.ya_register_phone, "13900000013");
        type(page, R.id.ya_register_password, "pass123");
        // No code was typed, so the user centre refuses the registration.
        page.findViewById(R.id.ya_login_button).performClick();
        assertTrue(waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(WinnerApplication.getInstance().getRuntimeConfig().isLogin());

        // The number can still register after the refused try.
        register(stubs, login, "13900000013", "pass123");
        HsMainActivity main = StubApp.next(login);
        LicaiMyOrderActivity orders = open(main, mine(main), R.id.my_interal);
        // A new user's list has no rows and its empty view shows; any row would be another user's
        // order.
        assertEquals(0, ((ListView) orders.findViewById(R.id.lv_my_order)).getAdapter().getCount());
        assertEquals(View.VISIBLE, orders.findViewById(R.id.ll_no_search_data).getVisibility());
    }
}
