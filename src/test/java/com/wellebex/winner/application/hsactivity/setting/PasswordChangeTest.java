package com.wellebex.winner.application.hsactivity.setting;

import static com.wellebex.winner.StubTestSupport.post;
import static com.wellebex.winner.StubTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LightUserLoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The app password is changed at the user centre: a wrong old one is refused, then the login page takes only the new one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class)
public class PasswordChangeTest {

    @Rule
    public StubApp stubs = new StubApp();

    private static void change(NewPersonReviseActivity page, String old, String fresh) throws InterruptedException {
        ((EditText) page.findViewById(R.id.edit_password)).setText(old);
        ((EditText) page.findViewById(R.id.edit_passwordn)).setText(fresh);
        ((EditText) page.findViewById(R.id.edit_toopasswordn)).setText(fresh);
        ShadowToast.reset();
        page.findViewById(R.id.button_loginn).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    private static void login(String phone, String password) throws InterruptedException {
        LightUserLoginActivity page = Robolectric.setupActivity(LightUserLoginActivity.class);
        ((EditText) page.findViewById(R.id.light_login_phone)).setText(phone);
        ((EditText) page.findViewById(R.id.light_login_password)).setText(password);
        ShadowToast.reset();
        page.findViewById(R.id.light_login_button).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null
                || !WinnerApplication.getInstance().getRuntimeConfig().getValue("access_tokrn").isEmpty());
    }

    @Test
    public void newPasswordReplacesTheOldOne() throws Exception {
        stubs.start();
        String base = "http://127.0.0.1:" + stubs.http.getPort();
        post(base + "/client/regist", "mobile_tel=13900000031&password=old11111");
        JSONObject user = JSON.parseObject(post(base + "/client/login", "mobile_tel=13900000031&password=old11111"));
        WinnerApplication.getInstance().getRuntimeConfig().setValue("client_id2", user.getString("client_id"));
        WinnerApplication.getInstance().getRuntimeConfig().setValue("access_tokrn", user.getString("access_token"));
        Robolectric.setupActivity(NewPersonalInformationActivity.class);
        NewPersonReviseActivity page = Robolectric.setupActivity(NewPersonReviseActivity.class);

        change(page, "bad11111", "new22222");
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        change(page, "old11111", "new22222");
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        WinnerApplication.getInstance().getRuntimeConfig().setValue("access_tokrn", "");
        login("13900000031", "old11111");
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        login("13900000031", "new22222");
        waitFor(() -> !WinnerApplication.getInstance().getRuntimeConfig().getValue("access_tokrn").isEmpty());
        assertEquals(user.getString("client_id"), WinnerApplication.getInstance().getRuntimeConfig().getValue("client_id2"));
    }
}
