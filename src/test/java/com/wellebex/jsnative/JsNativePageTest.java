package com.wellebex.jsnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;

import com.wellebex.frameworkgmu.GMUActivity;
import com.wellebex.gmubase.R;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.bridge.JSCallback;
import com.wellebex.jsnative.extend.module.HeadModule;
import com.wellebex.jsnative.extend.module.LightJSBridge;
import com.wellebex.winner.application.base.WinnerApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileWriter;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JsNativePageTest {

    @Test
    public void jsNativePageOpensInItsHostAndItsModulesAnswerIt() throws Exception {
        HybridCore.getInstance().init(RuntimeEnvironment.getApplication());
        File bundle = new File(RuntimeEnvironment.getApplication().getFilesDir(), "page.js");
        FileWriter writer = new FileWriter(bundle);
        writer.write("// page");
        writer.close();

        // a page module asks for a new JS-native page; GmuManager routes it to the gmu:// host
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        GmuManager.getInstance().openGmu(opener, "gmu://jsnative?startPage=" + Uri.encode("file://" + bundle.getAbsolutePath()), null, null);
        Intent intent = shadowOf(opener).getNextStartedActivity();
        assertEquals(GMUActivity.class.getName(), intent.resolveActivity(opener.getPackageManager()).getClassName());

        ActivityController<GMUActivity> controller = Robolectric.buildActivity(GMUActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        GMUActivity host = controller.get();
        Fragment page = host.getFragmentManager().findFragmentById(R.id.bodyLayout);
        assertTrue(page instanceof CommonJsNativeFragment);
        CommonJsNativeFragment jsPage = (CommonJsNativeFragment) page;
        assertEquals("file://" + bundle.getAbsolutePath(), jsPage.mUri.toString());
        assertSame(jsPage, HybridCore.getInstance().getPageManager().getCurrentPage());

        // the page's script calls head.setTitle: the title reaches the host's navigation bar
        HeadModule head = new HeadModule();
        head.mWXSDKInstance = jsPage.mInstance;
        head.setTitle("{\"title\":\"Quotes\"}", null);
        assertEquals("Quotes", host.getHeader().getTitleView().getTitle().getText().toString());

        // the page asks the light JS API for the logged-in user: the answer comes back to its callback
        WinnerApplication.getInstance().getRuntimeConfig().setConfig("user_telephone", "13800000000");
        WinnerApplication.getInstance().getRuntimeConfig().setConfig("client_id2", "7");
        final Object[] answer = new Object[1];
        LightJSBridge bridge = new LightJSBridge();
        bridge.mWXSDKInstance = jsPage.mInstance;
        bridge.call("getUserInfo", "{}", new JSCallback() {
            @Override
            public void invoke(Object data) {
                answer[0] = data;
            }

            @Override
            public void invokeAndKeepAlive(Object data) {
                answer[0] = data;
            }
        });
        JSONObject user = ((JSONObject) answer[0]).getJSONObject("data");
        assertEquals("13800000000", user.getString("mobile"));
        assertEquals("7", user.getString("uid"));
    }
}
