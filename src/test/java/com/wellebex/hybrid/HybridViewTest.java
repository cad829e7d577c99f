package com.wellebex.hybrid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A page's call through the Hybrid bridge reaches the app's WinnerFrame plugin and answers. */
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
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HybridView view = new HybridView(activity);

        JSONObject answer = exec(view, "WinnerFrame", "getClientInfo", "[\"apptype\"]");
        assertEquals(1, answer.getInt("status"));
        assertEquals("Aph", answer.getString("message"));

        JSONObject unknown = exec(view, "NoSuchService", "x", "[]");
        assertEquals(2, unknown.getInt("status"));
    }
}
