package com.wellebex.winner.application.hsactivity.setting;

import static com.wellebex.winner.StubTestSupport.post;
import static com.wellebex.winner.StubTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.base.WinnerApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.http.UserCentre;

/** Personal information loads from the user centre and a changed nickname is saved there. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class)
public class PersonalInformationJobsTest {

    @Rule
    public StubApp stubs = new StubApp();

    @Test
    public void personalInformationLoadsAndSaves() throws Exception {
        stubs.start();
        String base = "http://127.0.0.1:" + stubs.http.getPort();
        post(base + "/client/sms/auth_code/send", "mobile_tel=13800000001", null);
        String code = stubs.http.service(UserCentre.class).lastCode("13800000001");
        JSONObject login = JSON.parseObject(post(base + "/client/loginbycode", "mobile_tel=13800000001&auth_check_code=" + code, null));
        String token = login.getString("access_token");
        post(base + "/client/base/set", "address=%E6%9D%AD%E5%B7%9E", token);

        WinnerApplication.getInstance().getRuntimeConfig().setConfig("access_tokrn", token);
        WinnerApplication.getInstance().getRuntimeConfig().setConfig("client_id2", login.getString("client_id"));

        final NewPersonalInformationActivity page = Robolectric.setupActivity(NewPersonalInformationActivity.class);
        final TextView address = (TextView) page.findViewById(R.id.userin);
        waitFor(() -> "杭州".equals(address.getText().toString()));
        assertEquals("杭州", address.getText().toString());

        page.setData("修改昵称", "小明");
        waitFor(() -> {
            try {
                return post(base + "/client/base/get", "", token).contains("小明");
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals("小明", JSON.parseObject(post(base + "/client/base/get", "", token)).getJSONObject("data").getString("nick_name"));
    }
}
