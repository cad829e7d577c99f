package com.wellebex.winner.application.hsactivity.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.userinfo.ServerAddr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import stubs.http.HttpStubServer;
import stubs.http.UserCentre;

/** Personal information loads from the user centre and a changed nickname is saved there. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class)
public class PersonalInformationJobsTest {

    private static String post(String url, String form, String token) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (token != null) {
            connection.setRequestProperty("access_token", token);
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void personalInformationLoadsAndSaves() throws Exception {
        HttpStubServer server = new HttpStubServer("127.0.0.1", 0, new File("stubs/server/data"));
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getPort();
            post(base + "/client/sms/auth_code/send", "mobile_tel=13800000001", null);
            String code = server.service(UserCentre.class).lastCode("13800000001");
            JSONObject login = JSON.parseObject(post(base + "/client/loginbycode", "mobile_tel=13800000001&auth_check_code=" + code, null));
            String token = login.getString("access_token");
            post(base + "/client/base/set", "address=%E6%9D%AD%E5%B7%9E", token);

            WinnerApplication.getInstance().getRuntimeConfig().setConfig("access_tokrn", token);
            WinnerApplication.getInstance().getRuntimeConfig().setConfig("client_id2", login.getString("client_id"));
            ServerAddr.getDataServer = base + "/client/base/get";
            ServerAddr.setDataServier = base + "/client/base/set";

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
        } finally {
            server.stop();
        }
    }
}
