/*
 * Drives the password change page opened from a newly registered user's profile, filling its three
 * fields through change and reading each outcome from the latest toast. One test tries a wrong old
 * password and then the right one, checks that success logs the user out, and then logs in on the
 * page that follows to show that only the new password works. The other test checks that a new
 * password trimmed below eight characters is refused and the session kept. Each test registers its
 * own user through PersonalInformationJobsTest.profile before opening the page.
 */
package com.wellebex.winner.application.hsactivity.setting;

import static com.wellebex.winner.StubTestSupport.waitFor;
import static com.wellebex.winner.application.hsactivity.trade.base.activity.AppUserSteps.open;
import static com.wellebex.winner.application.hsactivity.trade.base.activity.AppUserSteps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LightUserLoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** 修改密码 from the profile: a wrong old password is refused, the new one replaces it and the user logs in again with it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class)
public class PasswordChangeTest {

    @Rule
    public StubApp stubs = new StubApp();

    /**
     * Types the same new value into both new-password fields so that the repeat check passes. The
     * toast reset comes before the click, so the wait sees only the toast this click produces.
     * waitFor's result is not checked here, so if no toast comes, the caller's assertion reads
     * null.
     */
    private static void change(NewPersonReviseActivity page, String old, String fresh) throws InterruptedException {
        type(page, R.id.edit_password, old);
        type(page, R.id.edit_passwordn, fresh);
        type(page, R.id.edit_toopasswordn, fresh);
        ShadowToast.reset();
        page.findViewById(R.id.button_loginn).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void newPasswordReplacesTheOldOne() throws Exception {
        NewPersonalInformationActivity profile = PersonalInformationJobsTest.profile(stubs, "13900000042", "old11111");
        NewPersonReviseActivity page = open(profile, profile.getWindow().getDecorView(), R.id.password_modify);

        // A refused old password leaves the page usable, because the same page is filled again on
        // the next line.
        change(page, "bad11111", "new22222");
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        // Only the old password differs from the refused try: it is now the one the user
        // registered with in profile.
        change(page, "old11111", "new22222");
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertFalse(WinnerApplication.getInstance().getRuntimeConfig().isLogin());

        // the change ends the session and opens the login page, where only the new password lets him in
        LightUserLoginActivity login = StubApp.next(page);
        type(login, R.id.light_login_phone, "13900000042");
        type(login, R.id.light_login_password, "old11111");
        login.findViewById(R.id.light_login_button).performClick();
        // settle lets the failed login's answer arrive before its toast is read. The toast is not
        // reset here, so the assertion relies on this being the newest one.
        StubApp.settle();
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        type(login, R.id.light_login_password, "new22222");
        login.findViewById(R.id.light_login_button).performClick();
        // A successful login finishes the login page, so waitFor polls for that.
        assertTrue(waitFor(login::isFinishing));
        assertTrue(WinnerApplication.getInstance().getRuntimeConfig().isLogin());
    }

    @Test
    public void sevenCharactersAndASpaceAreTooShort() throws Exception {
        NewPersonalInformationActivity profile = PersonalInformationJobsTest.profile(stubs, "13900000042", "old11111");
        NewPersonReviseActivity page = open(profile, profile.getWindow().getDecorView(), R.id.password_modify);

        // the trimmed "1234567" is what would be sent, so the 8-character rule counts it
        change(page, "old11111", "1234567 ");
        assertEquals("请输入至少8位的密码!", ShadowToast.getTextOfLatestToast());
        assertTrue(WinnerApplication.getInstance().getRuntimeConfig().isLogin()); // no change: a change ends the session
        // A refused entry keeps the revise page open, whereas a successful change moves on to the
        // login page.
        assertFalse(page.isFinishing());
    }
}
