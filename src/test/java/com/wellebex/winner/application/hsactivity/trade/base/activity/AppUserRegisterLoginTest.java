package com.wellebex.winner.application.hsactivity.trade.base.activity;

import static com.wellebex.winner.StubTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.base.WinnerApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The wealth user registers on the login page, can't register the number twice, and logs in only with his password. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class)
public class AppUserRegisterLoginTest {

    private static NewYALoginActivity submit(boolean register, String phone, String password) throws InterruptedException {
        NewYALoginActivity page = Robolectric.setupActivity(NewYALoginActivity.class);
        if (register) {
            page.findViewById(R.id.ya_switch_button).performClick();
        }
        ((EditText) page.findViewById(register ? R.id.ya_register_phone : R.id.ya_login_phone)).setText(phone);
        ((EditText) page.findViewById(register ? R.id.ya_register_password : R.id.ya_login_password)).setText(password);
        ShadowToast.reset();
        page.findViewById(R.id.ya_login_button).performClick();
        waitFor(() -> page.isFinishing() || ShadowToast.getTextOfLatestToast() != null && !"注册成功".equals(ShadowToast.getTextOfLatestToast()));
        return page;
    }

    @Rule
    public StubApp stubs = new StubApp();

    @Test
    public void registersOnceAndLogsInWithHisPassword() throws Exception {
        stubs.start();
        assertTrue(submit(true, "13900000011", "pass123").isFinishing());
        assertEquals("13900000011", WinnerApplication.getInstance().getRuntimeConfig().getValue("user_telephone"));
        String registered = WinnerApplication.getInstance().getRuntimeConfig().getValue("client_id2");
        assertNotNull(registered);

        submit(true, "13900000011", "pass456");
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());

        NewYALoginActivity wrong = submit(false, "13900000011", "pass456");
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(!wrong.isFinishing());

        WinnerApplication.getInstance().getRuntimeConfig().setValue("access_tokrn", "");
        NewYALoginActivity right = submit(false, "13900000011", "pass123");
        waitFor(right::isFinishing);
        assertTrue(right.isFinishing());
        assertTrue(WinnerApplication.getInstance().getRuntimeConfig().getValue("access_tokrn").length() > 0);
        assertEquals(registered, WinnerApplication.getInstance().getRuntimeConfig().getValue("client_id2"));
    }
}
