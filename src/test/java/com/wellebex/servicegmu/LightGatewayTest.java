package com.wellebex.servicegmu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;
import com.wellebex.frameworkgmu.GMUActivity;
import com.wellebex.gmubase.R;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.network.LightRequestHelper;
import com.wellebex.gmubase.utils.SharedPreferencesManager;
import com.wellebex.jsnative.CommonJsNativeFragment;
import com.wellebex.jsnative.extend.module.LightJSBridge;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubs.http.HttpStubServer;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The light gateway jobs against the HTTP stub server: a page's RPC call through the JS bridge, and a
 * JS-native page on an offline pack's virtual host waiting for the pack that the deploy gateway names
 * to be downloaded, checked and unzipped, then loading its page from there.
 */
@RunWith(RobolectricTestRunner.class)
public class LightGatewayTest {
    HttpStubServer stub;
    String stubBase;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HybridCore.getInstance().init(app);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        // TODO(hybrid): set by hand; nothing in the app writes light_mgw_server/light_mgw_appsecret from the served parameters
        // The gateways are settings: point them at the stub on this machine, with its secret.
        stub = new HttpStubServer("127.0.0.1", 0, new File("stubs/server/data"));
        stub.start();
        stubBase = "http://127.0.0.1:" + stub.getPort();
        SharedPreferencesManager.setPreferenceValue("light_mgw_server", stubBase);
        SharedPreferencesManager.setPreferenceValue("light_mgw_appsecret", "stub-gateway-secret");
        LightRequestHelper.gwBeanMap.clear();
        RpcManager.init(app);
        RpcManager.refreshConfig(app);
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static com.alibaba.fastjson.JSONObject callBridge(String action, String args) throws InterruptedException {
        final AtomicReference<Object> result = new AtomicReference<>();
        LightJSBridge bridge = new LightJSBridge();
        bridge.mWXSDKInstance = new WXSDKInstance(RuntimeEnvironment.getApplication());
        bridge.call(action, args, new JSCallback() {
            @Override
            public void invoke(Object data) {
                result.set(data);
            }

            @Override
            public void invokeAndKeepAlive(Object data) {
                result.set(data);
            }
        });
        waitFor(() -> result.get() != null);
        assertNotNull(result.get());
        return (com.alibaba.fastjson.JSONObject) result.get();
    }

    @Test
    public void rpcCallFromPageIsSignedAndAnswered() throws Exception {
        // The stub checks the signature (a wrong one is refused) and hands the call to its backend
        // (here the cloud quotes): the page gets the backend's answer.
        com.alibaba.fastjson.JSONObject answer = callBridge("rpc.handleRequest",
                "{\"path\":\"v1/real\",\"method\":\"post\",\"data\":{\"prod_code\":\"600000.XSHG\"}}");
        assertEquals(answer.toString(), "0", answer.getJSONObject("info").getString("error_code"));
        assertEquals("浦发银行", answer.getJSONObject("data").getJSONObject("data").getJSONObject("snapshot")
                .getJSONArray("600000.XSHG").getString(0));

        // A path that is not "service/operation" fails before anything is sent.
        answer = callBridge("rpc.handleRequest", "{\"path\":\"a/b/c\",\"method\":\"post\"}");
        assertEquals("10002", answer.getJSONObject("info").getString("error_code"));
    }

    @Test
    public void jsNativePageOnAnOfflinePackWaitsForItsDownloadThenLoadsIt() throws Exception {
        // The deploy gateway serves stubs/server/data/packs/winner/1.0.0; the page's start page is on
        // that pack's virtual host, which it has no copy of yet (not http(s): such a page waits for the pack).
        SharedPreferencesManager.setPreferenceValue("light_gwserver_map",
                "{\"deploygw\":{\"server\":\"" + stubBase + "\",\"appsecret\":\"stub-gateway-secret\"}}");
        LightRequestHelper.gwBeanMap.clear();
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        GmuManager.getInstance().openGmu(opener, "gmu://jsnative?startPage=" + Uri.encode("file://winner.vhost.light.com/index.html"), null, null);
        GMUActivity host = Robolectric.buildActivity(GMUActivity.class, shadowOf(opener).getNextStartedActivity()).setup().get();
        CommonJsNativeFragment page = (CommonJsNativeFragment) host.getFragmentManager().findFragmentById(R.id.bodyLayout);

        File local = new File(OfflineUpdateManager.streamDirPath, "winner/1.0.0/index.html");
        waitFor(() -> page.mUri.toString().equals("file://" + local.getAbsolutePath()));
        assertEquals("file://" + local.getAbsolutePath(), page.mUri.toString());
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/data/packs/winner/1.0.0/index.html").toPath()),
                Files.readAllBytes(local.toPath()));
    }
}
