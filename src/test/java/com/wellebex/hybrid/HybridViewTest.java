package com.wellebex.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.wellebex.winner.R;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.activitycontrol.ActivityMapping;
import com.wellebex.winner.application.hsactivity.hybird.HybridBrowserActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A hybrid page (page 1-26) calls the app's WinnerFrame plugin through the Hybrid bridge and gets its answer. */
@RunWith(RobolectricTestRunner.class)
public class HybridViewTest {
    @Rule
    public StubApp stubs = new StubApp();

    static JSONObject exec(HybridView view, String service, String action, String args) throws Exception {
        Object bridge = shadowOf(view.getWebView()).getJavascriptInterface(HybridView.BRIDGE_NAME);
        String answer = (String) bridge.getClass().getMethod("exec", String.class, String.class, String.class, String.class)
                .invoke(bridge, service, action, "cb1", args);
        return new JSONObject(answer);
    }

    @Test
    public void pluginActionReachesWinnerFramePlugin() throws Exception {
        stubs.start();
        Intent intent = new Intent().setClass(RuntimeEnvironment.getApplication(),
                ActivityMapping.getInstance().getItem("1-26").getActivityClass())
                .putExtra("activity_id", "1-26").putExtra("web_url", "file:///android_asset/www/index.html");
        HybridBrowserActivity activity = Robolectric.buildActivity(HybridBrowserActivity.class, intent).setup().get();
        HybridView view = (HybridView) activity.findViewById(R.id.gapview);
        assertEquals("file:///android_asset/www/index.html", shadowOf(view.getWebView()).getLastLoadedUrl());

        JSONObject answer = exec(view, "WinnerFrame", "getClientInfo", "[\"apptype\"]");
        assertEquals(1, answer.getInt("status"));
        assertEquals("Aph", answer.getString("message"));

        JSONObject unknown = exec(view, "NoSuchService", "x", "[]");
        assertEquals(2, unknown.getInt("status"));

        // the page's hspage://ref link is the plugin's too: it opens the address in a new hybrid page,
        // routed like every page once the app is linked to its server (the broker stub)
        String next = "http://127.0.0.1/news.html";
        assertTrue(shadowOf(view.getWebView()).getWebViewClient().shouldOverrideUrlLoading(view.getWebView(),
                "hspage://ref?url=" + next));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(HybridBrowserActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(next, opened.getStringExtra("web_url"));
    }
}
