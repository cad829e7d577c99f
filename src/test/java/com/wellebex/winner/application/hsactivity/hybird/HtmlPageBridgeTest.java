package com.wellebex.winner.application.hsactivity.hybird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.wellebex.winner.application.activitycontrol.ActivityMapping;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.browser.HtmlActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Method;

/** A web link (page 1-90) opens in the app's web page, and the page's calls reach the bridges it installs. */
@RunWith(RobolectricTestRunner.class)
public class HtmlPageBridgeTest {

    @Test
    public void webPageOpensAndItsBridgeAnswers() throws Exception {
        WinnerApplication app = WinnerApplication.getInstance();
        app.getRuntimeConfig().setConfig("user_telephone", "13800000000");
        File page = new File(app.getFilesDir(), "notice.html");
        try (FileWriter w = new FileWriter(page)) {
            w.write("<html><body><script>PhoneNum.getPhone()</script></body></html>");
        }
        String url = "file://" + page.getAbsolutePath();

        // a home-page link to a web page goes to page 1-90 with its address in key_url (CenterControlUtils)
        Intent intent = new Intent(app, ActivityMapping.getInstance().getItem("1-90").getActivityClass())
                .putExtra("key_url", url).putExtra("activity_title_key", "公告").putExtra("activity_id", "1-90");
        HtmlActivity activity = Robolectric.buildActivity(HtmlActivity.class, intent).setup().get();
        ShadowWebView web = shadowOf(activity.webView);
        assertEquals(url, web.getLastLoadedUrl());

        // the page asks for the user's phone number and gets it back
        assertEquals("13800000000", call(web, "PhoneNum", "getPhone"));
        // its "back" action closes the page
        call(web, "external", "jstonative", "{\"action\":\"back\"}");
        assertTrue(activity.isFinishing());
    }

    /** Calls a method of the object the page reaches under name, as the page's script would. */
    static Object call(ShadowWebView web, String name, String method, String... args) throws Exception {
        Object bridge = web.getJavascriptInterface(name);
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Method m = bridge.getClass().getMethod(method, types);
        m.setAccessible(true);
        return m.invoke(bridge, (Object[]) args);
    }
}
