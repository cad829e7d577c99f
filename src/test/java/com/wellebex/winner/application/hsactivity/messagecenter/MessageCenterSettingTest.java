package com.wellebex.winner.application.hsactivity.messagecenter;

import static com.wellebex.winner.StubTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.userinfo.ServerAddr;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** The subscription settings against the HTTP stub: the page shows the message types, and a switch change is stored. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class, shadows = MessageCenterTest.ShadowMobclickAgent.class)
public class MessageCenterSettingTest {
    @Rule
    public StubApp stubs = new StubApp();

    @Before
    public void startApp() throws Exception {
        stubs.start();
        WinnerApplication.getInstance().getRuntimeConfig().setConfig("client_id2", "u2");
    }

    /** The stored subscription {is_order, is_push} of type 1, sub type 1. */
    String[] stored() throws Exception {
        try (InputStream in = new URL(ServerAddr.server + "/msg/type/client/query?push_user_id=u2").openStream()) {
            JSONArray rows = JSON.parseObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next())
                    .getJSONObject("results").getJSONArray("data");
            for (int i = 0; i < rows.size(); i++) {
                JSONObject row = rows.getJSONObject(i);
                if ("1".equals(row.getString("msg_type")) && "1".equals(row.getString("msg_sub_type"))) {
                    return new String[]{row.getString("is_order"), row.getString("is_push")};
                }
            }
        }
        return null;
    }

    @Test
    public void showsTheTypesAndStoresASwitchChange() throws Exception {
        MessageCenterSettingActivity page = Robolectric.buildActivity(MessageCenterSettingActivity.class).setup().get();
        for (int i = 0; i < 200 && (page.oneDate.size() < 6 || !page.SwitchView_1_1_1.isOpened()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, page.oneDate.size());
        assertEquals("系统公告1", page.oneDate.get(1).getMsg_type_name());
        assertTrue(page.SwitchView_1_1_1.isOpened());

        page.SwitchView_1_1_1.performClick();
        String[] before = {"1", "1"};
        String[] now = stored();
        for (int i = 0; i < 200 && java.util.Arrays.equals(before, now); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
            now = stored();
        }
        // Closing a left (subscription) switch unsubscribes and keeps the push.
        assertEquals("0", now[0]);
        assertEquals("1", now[1]);

        // Opened again, the page shows the stored state: subscription off, push on.
        MessageCenterSettingActivity again = Robolectric.buildActivity(MessageCenterSettingActivity.class).setup().get();
        assertTrue(waitFor(() -> again.SwitchView_1_2_1.isOpened() && !again.SwitchView_1_1_1.isOpened()));
    }
}
