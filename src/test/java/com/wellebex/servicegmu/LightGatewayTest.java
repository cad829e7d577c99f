package com.wellebex.servicegmu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.network.LightRequestHelper;
import com.wellebex.gmubase.utils.SharedPreferencesManager;
import com.wellebex.jsnative.extend.module.LightJSBridge;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubs.http.HttpStubServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The light gateway jobs against HTTP servers on this machine: a page's RPC call through the JS bridge
 * (answered by the page's service, here in the test), and an offline pack that the deploy gateway (the
 * HTTP stub server) names being downloaded, checked and unzipped.
 */
@RunWith(RobolectricTestRunner.class)
public class LightGatewayTest {
    HttpServer server;
    String base;
    final AtomicReference<String> lastQuery = new AtomicReference<>();
    final AtomicReference<String> lastBody = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HybridCore.getInstance().init(app);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        SharedPreferencesManager.setPreferenceValue("light_mgw_server", base);
        SharedPreferencesManager.setPreferenceValue("light_mgw_appsecret", "secret");
        LightRequestHelper.gwBeanMap.clear();
        RpcManager.init(app);
        RpcManager.refreshConfig(app);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] answer;
        lastQuery.set(exchange.getRequestURI().getRawQuery());
        lastBody.set(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
        try {
            if (path.endsWith("/quote/v/price")) {
                JSONObject request = new JSONObject(lastBody.get());
                answer = new JSONObject().put("code", request.getString("code")).put("price", "10.5").toString().getBytes(StandardCharsets.UTF_8);
            } else {
                answer = new byte[0];
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
        exchange.sendResponseHeaders(answer.length == 0 ? 404 : 200, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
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
        com.alibaba.fastjson.JSONObject answer = callBridge("rpc.handleRequest",
                "{\"path\":\"quote/price\",\"method\":\"post\",\"data\":{\"code\":\"600000\"}}");

        assertEquals("0", answer.getJSONObject("info").getString("error_code"));
        assertEquals("10.5", answer.getJSONObject("data").getString("price"));
        assertTrue(lastQuery.get().contains("SignatureVersion=1.1"));
        assertTrue(lastQuery.get().contains("&Signature="));

        // A path that is not "service/operation" fails before anything is sent.
        answer = callBridge("rpc.handleRequest", "{\"path\":\"a/b/c\",\"method\":\"post\"}");
        assertEquals("10002", answer.getJSONObject("info").getString("error_code"));
    }

    @Test
    public void offlinePackIsDownloadedCheckedAndUnzipped() throws Exception {
        // The deploy gateway here is the HTTP stub server, serving stubs/server/data/packs/winner/1.0.0.
        HttpStubServer stub = new HttpStubServer("127.0.0.1", 0, new File("stubs/server/data"));
        stub.start();
        try {
            String stubBase = "http://127.0.0.1:" + stub.getPort();
            SharedPreferencesManager.setPreferenceValue("light_gwserver_map",
                    "{\"deploygw\":{\"server\":\"" + stubBase + "\",\"appsecret\":\"stub-gateway-secret\"}}");
            LightRequestHelper.gwBeanMap.clear();
            OfflineUpdateManager.getInstance().fullPackUpdate(RuntimeEnvironment.getApplication());
            File page = new File(OfflineUpdateManager.streamDirPath, "fullpack/1.0.0/index.html");
            waitFor(page::exists);

            assertTrue(page.exists());
            assertArrayEquals(Files.readAllBytes(new File("stubs/server/data/packs/winner/1.0.0/index.html").toPath()),
                    Files.readAllBytes(page.toPath()));
        } finally {
            stub.stop();
        }
    }
}
