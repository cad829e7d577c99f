package com.wellebex.jsnative;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.bridge.JSCallback;
import com.wellebex.frameworkgmu.GMUActivity;
import com.wellebex.gmubase.R;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.hybrid.HybridView;
import com.wellebex.hybrid.HybridViewTest;
import com.wellebex.jsnative.extend.module.HeadModule;
import com.wellebex.jsnative.extend.module.LightJSBridge;
import com.wellebex.servicegmu.ConfigPackBean;
import com.wellebex.servicegmu.LightProcess;
import com.wellebex.servicegmu.OfflinePackBean;
import com.wellebex.servicegmu.OfflineUpdateManager;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.StubTestSupport;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import stubs.http.LightGateway;

/**
 * The home page's 轻应用 link opens a JS-native page on an offline pack's virtual host: the pack is
 * fetched through the deploy gateway of the served parameters, and the page's JS API answers it, its RPC calls
 * through the signed gateway included.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JsNativePageTest {
    @Rule
    public StubApp stubs = new StubApp();

    @Before
    public void newLightProcess() throws Exception {
        LightProcess.reset();
    }

    /** A call of the page's script LightJSBridge.call(action, args, callback): what its callback gets. */
    static JSONObject call(CommonJsNativeFragment page, String action, String args) throws Exception {
        final AtomicReference<Object> result = new AtomicReference<>();
        LightJSBridge bridge = new LightJSBridge();
        bridge.mWXSDKInstance = page.mInstance;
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
        StubTestSupport.waitFor(() -> result.get() != null);
        assertNotNull(action, result.get());
        return (JSONObject) result.get();
    }

    @Test
    public void homeLinkOpensAJsNativePageOnItsOfflinePackAndItsApiAnswers() throws Exception {
        // the device is on Wi-Fi: a pack downloads only there (OfflineUpdateManager)
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        HsMainActivity main = stubs.start();
        HybridView home = HybridViewTest.homePage(main);
        // the home page's 轻应用 link (its openLight()): openHtmlPage of the page's gmu:// address
        HybridViewTest.exec(home, "WinnerFrame", "openHtmlPage", "[{\"url\":\"gmu://jsnative?startPage="
                + "file%3A%2F%2Fwinner.vhost.light.com%2Findex.html\",\"type\":\"1\"}]");
        StubApp.idle();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(GMUActivity.class.getName(), open.resolveActivity(main.getPackageManager()).getClassName());

        GMUActivity host = Robolectric.buildActivity(GMUActivity.class, open).setup().get();
        CommonJsNativeFragment page = (CommonJsNativeFragment) host.getFragmentManager().findFragmentById(R.id.bodyLayout);
        assertSame(page, HybridCore.getInstance().getPageManager().getCurrentPage());
        // the page waits for its pack: the deploy gateway names it, it is downloaded, checked and unzipped, then shown
        StubTestSupport.waitFor(() -> page.mUri.toString().endsWith("/stream/winner/1.0.0/index.html"));
        assertTrue(page.mUri.toString(), page.mUri.toString().endsWith("/stream/winner/1.0.0/index.html"));
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/data/packs/winner/1.0.0/index.html").toPath()),
                Files.readAllBytes(new File(page.mUri.getPath()).toPath()));

        // the page's script sets its title in the host's bar
        HeadModule head = new HeadModule();
        head.mWXSDKInstance = page.mInstance;
        head.setTitle("{\"title\":\"轻应用\"}", null);
        assertEquals("轻应用", host.getHeader().getTitleView().getTitle().getText().toString());
        HybridViewTest.draw(host.getWindow().getDecorView(), "jsnative-page");

        // an RPC call of the page: signed, checked by the gateway and answered by its backend (the cloud quotes)
        JSONObject answer = call(page, "rpc.handleRequest", "{\"path\":\"v1/real\",\"method\":\"post\",\"data\":{\"prod_code\":\"600000.XSHG\"}}");
        assertEquals(answer.toString(), "0", answer.getJSONObject("info").getString("error_code"));
        assertEquals("浦发银行", answer.getJSONObject("data").getJSONObject("data").getJSONObject("snapshot")
                .getJSONArray("600000.XSHG").getString(0));
        // a path that is not "service/operation" fails before anything is sent; an unknown action is answered too
        assertEquals("10002", call(page, "rpc.handleRequest", "{\"path\":\"a/b/c\",\"method\":\"post\"}").getJSONObject("info").getString("error_code"));
        assertEquals("10002", call(page, "noSuchAction", "{}").getJSONObject("info").getString("error_code"));
        // args cut short (not JSON) are answered with a failure too
        assertEquals("10002", call(page, "rpc.handleRequest", "{\"path\":\"v1/real\",").getJSONObject("info").getString("error_code"));

        // a download that fails (no such version at the gateway) leaves the pack free for its next sync
        OfflineUpdateManager updates = OfflineUpdateManager.getInstance();
        updates.downloadOfflinePack(new OfflinePackBean("http://127.0.0.1:" + stubs.http.getPort() + "/packs/winner/9.9.9.zip",
                "0", "9.9.9", "winner.vhost.light.com"));
        assertTrue(updates.isUpdating("winner.vhost.light.com"));
        assertTrue(StubTestSupport.waitFor(() -> !updates.isUpdating("winner.vhost.light.com")));
    }

    /** The home page's 轻应用 link, as its openLight() follows it: the JS-native page's host, which syncs its pack. */
    static GMUActivity openLightPage(HsMainActivity main) throws Exception {
        HybridView home = HybridViewTest.homePage(main);
        HybridViewTest.exec(home, "WinnerFrame", "openHtmlPage", "[{\"url\":\"gmu://jsnative?startPage="
                + "file%3A%2F%2Fwinner.vhost.light.com%2Findex.html\",\"type\":\"1\"}]");
        StubApp.idle();
        return Robolectric.buildActivity(GMUActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /**
     * The pack sync's progress dialog is put on the page's own window (a device refuses a dialog on the
     * application context, which has none) and taken down once the page has its pack.
     */
    @Test
    public void packSyncShowsItsProgressOnThePageUntilThePackIsIn() throws Exception {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        GMUActivity host = openLightPage(stubs.start());
        CommonJsNativeFragment page = (CommonJsNativeFragment) host.getFragmentManager().findFragmentById(R.id.bodyLayout);
        assertTrue(StubTestSupport.waitFor(() -> page.mUri.toString().endsWith("/stream/winner/1.0.0/index.html")));

        Dialog progress = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            progress = shown instanceof ProgressDialog ? shown : progress;
        }
        assertNotNull("the sync showed its progress", progress);
        Context built = progress.getContext();
        while (built instanceof ContextWrapper && !(built instanceof Activity)) {
            built = ((ContextWrapper) built).getBaseContext();
        }
        assertSame("the progress dialog is on the page's window", host, built);
        final Dialog shownProgress = progress;
        assertTrue("the progress dialog is taken down once the pack is in", StubTestSupport.waitFor(() -> !shownProgress.isShowing()));
    }

    /** A pack sync whose answer lists an aging and a nonAging config pack downloads each into its own cache. */
    @Test
    public void packSyncDownloadsEachConfigPackItsAnswerLists() throws Exception {
        String url = "http://127.0.0.1:" + stubs.http.getPort() + "/packs/winner/1.0.0.zip";
        JSONObject aging = new JSONObject();
        aging.put("gmuConfVersion", "1.1.0");
        aging.put("url", url);
        JSONObject nonAging = new JSONObject();
        nonAging.put("gmuConfVersion", "1.2.0");
        nonAging.put("url", url);
        stubs.http.service(LightGateway.class).setConfigPacks(java.util.Arrays.<Object>asList(aging, nonAging));
        openLightPage(stubs.start());

        File cache = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gmucache");
        assertTrue("the nonAging pack", StubTestSupport.waitFor(() -> new File(cache, "nonAging/1.2.0/index.html").exists()));
        assertTrue("the aging pack", StubTestSupport.waitFor(() -> new File(cache, "aging/1.1.0/index.html").exists()));
    }

    /** A stream pack applied for an app is reported, once unzipped, under that app's virtual host. */
    @Test
    public void appliedStreamPackIsReportedUnderItsApp() throws Exception {
        List<Intent> reports = new CopyOnWriteArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                reports.add(intent);
            }
        }, new IntentFilter("OFFLINE_PACK_UPDATE"));
        File zip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "demo-1.0.0.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("index.html"));
            out.write("<html></html>".getBytes("UTF-8"));
        }
        OfflineUpdateManager.getInstance().applyStreamPack(zip.getPath(), "demo", "1.0.0");
        assertTrue(StubTestSupport.waitFor(() -> !reports.isEmpty()));
        assertTrue(reports.get(0).hasExtra("demo.vhost.light.com"));
    }

    /** A page-config pack downloads on a fresh install, before its download folder exists, and is unpacked into its cache. */
    @Test
    public void configPackDownloadsIntoItsCacheOnAFreshInstall() throws Exception {
        ConfigPackBean pack = new ConfigPackBean();
        pack.setUrl("http://127.0.0.1:" + stubs.http.getPort() + "/packs/winner/1.0.0.zip");
        pack.setGmuConfVersion("1.0.0");
        OfflineUpdateManager.getInstance().downloadConfigPack(pack, "aging", OfflineUpdateManager.RESULT_SUCCESS);
        File page = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gmucache/aging/1.0.0/index.html");
        assertTrue(StubTestSupport.waitFor(page::exists));
    }

    /** A cached full pack is applied from the versioned file it is given: its www/ goes to the app's data folder. */
    @Test
    public void cachedFullPackIsAppliedFromItsVersionedFile() throws Exception {
        File files = RuntimeEnvironment.getApplication().getFilesDir();
        File zip = new File(files, "fullpack_2.1.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("www/"));
            out.putNextEntry(new ZipEntry("www/index.html"));
            out.write("<html></html>".getBytes("UTF-8"));
        }
        OfflineUpdateManager.getInstance().applyFullPack(zip.getPath());
        assertTrue(StubTestSupport.waitFor(() -> new File(files, "data/index.html").exists()));
    }
}
