package com.wellebex.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.ActivityMapping;
import com.wellebex.winner.application.hsactivity.hybird.HybridBrowserActivity;
import com.wellebex.winner.network.MacsNetManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import stubs.broker.BrokerServer;

/** A hybrid page (page 1-26) calls the app's WinnerFrame plugin through the Hybrid bridge and gets its answer. */
@RunWith(RobolectricTestRunner.class)
public class HybridViewTest {
    static JSONObject exec(HybridView view, String service, String action, String args) throws Exception {
        Object bridge = shadowOf(view.getWebView()).getJavascriptInterface(HybridView.BRIDGE_NAME);
        String answer = (String) bridge.getClass().getMethod("exec", String.class, String.class, String.class, String.class)
                .invoke(bridge, service, action, "cb1", args);
        return new JSONObject(answer);
    }

    @Test
    public void pluginActionReachesWinnerFramePlugin() throws Exception {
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
        BrokerServer broker = BrokerServer.create(new File("stubs/server/data"));
        broker.start(0, -1);
        try {
            MacsNetManager.disconnectPlain();
            DtkConfig.getInstance().getNetworkAddrList().clear();
            assertTrue(MacsNetManager.connectPlain("127.0.0.1:" + broker.getPlainPort(), 1));
            String next = "http://127.0.0.1/news.html";
            assertTrue(shadowOf(view.getWebView()).getWebViewClient().shouldOverrideUrlLoading(view.getWebView(),
                    "hspage://ref?url=" + next));
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(HybridBrowserActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(next, opened.getStringExtra("web_url"));
        } finally {
            MacsNetManager.disconnectPlain();
            DtkConfig.getInstance().getNetworkAddrList().clear(); // for the next test's own link
            broker.stop();
        }
    }
}
