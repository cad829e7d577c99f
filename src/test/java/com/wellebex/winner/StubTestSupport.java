package com.wellebex.winner;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mitator.signstandardsdk.http.service.client.RetrofitComClient;
import com.mitator.signstandardsdk.http.service.client.TokenRetrofitClient;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.message.net.HsSessionManager;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.servicegmu.LightProcess;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.appropriateness.RiskRequset;
import com.wellebex.winner.application.hsactivity.ninecase.NinecaseWidget;
import com.wellebex.winner.application.hsactivity.quote.mystock.EditMyStockActivity;
import com.wellebex.winner.application.hsactivity.sites.ServiceConnectionHelper;
import com.wellebex.winner.data.paramconfig.ParamConfig;
import com.wellebex.winner.network.MacsNetManager;
import com.wellebex.winner.tools.BalanceAddrUtil;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.MyUnCatchExceptionHandler;
import com.wellebex.winner.tools.NineCaseHelper;
import com.wellebex.winner.userinfo.ServerAddr;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.BooleanSupplier;

/** Test helper: waits while the stub servers answer and the main thread handles it; posts a form to a stub. */
public final class StubTestSupport {

    private StubTestSupport() {
    }

    /**
     * What the app keeps in static fields, as a new process has it: no links, server addresses or balance addresses
     * (1008) left by an earlier test of the JVM (static lists that only grow; the trade channel takes the first), and
     * no page opened or made yet (ForwardUtils drops a page opened again within 500 ms, and the test clock starts anew
     * in each test; UiManager keeps each page it made), no e-sign client or light framework state (LightProcess),
     * and only this application's crash handler.
     */
    public static void newProcess() {
        releaseWaitingConnection();
        MacsNetManager.disconnectPlain();
        DtkConfig.getInstance().getNetworkAddrList().clear();
        BalanceAddrUtil.getInstance().getSslAddresses().clear();
        BalanceAddrUtil.getInstance().getTcpAddresses().clear();
        try {
            Field last = ForwardUtils.class.getDeclaredField("lastActivityClass");
            last.setAccessible(true);
            last.set(null, null);
            Field built = BalanceAddrUtil.class.getDeclaredField("networkAddrs");
            built.setAccessible(true);
            ((List<?>) built.get(null)).clear();
            // no page made yet: an earlier test's pages (the home page loads the new app's trade types) are dropped
            Field pages = UiManager.class.getDeclaredField("viewCache");
            pages.setAccessible(true);
            ((Map<?, ?>) pages.get(null)).clear();
            Constructor<UiManager> fresh = UiManager.class.getDeclaredConstructor();
            fresh.setAccessible(true);
            Field ui = UiManager.class.getDeclaredField("instance");
            ui.setAccessible(true);
            ui.set(null, fresh.newInstance());
            // the e-sign SDK's clients keep the first base address they are given
            for (Class<?> client : new Class<?>[] {RetrofitComClient.class, TokenRetrofitClient.class}) {
                Field instance = client.getDeclaredField("mInstance");
                instance.setAccessible(true);
                instance.set(null, null);
            }
            LightProcess.reset();
            // the home grid's helper holds the first application it was given, and with it that one's settings
            Field grid = NineCaseHelper.class.getDeclaredField("instance");
            grid.setAccessible(true);
            grid.set(null, null);
            // the home grid's update receiver, registered with an earlier test's application
            Field receiver = NinecaseWidget.class.getDeclaredField("updateReceiver");
            receiver.setAccessible(true);
            receiver.set(null, null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // the crash handler the app's start installs, in front of none: not behind the handlers of earlier tests'
        // applications, which the record page's handler (one for the JVM) had joined into a loop
        Thread.setDefaultUncaughtExceptionHandler(null);
        MyUnCatchExceptionHandler.install(WinnerApplication.getInstance());
        // no group an earlier test chose in the my-stocks editor (its static)
        EditMyStockActivity.currentMarket = "国内期货";
        IH5Session quoteSession = HsSessionManager.get("quote");
        if (quoteSession != null) {
            quoteSession.destroy();
        }
    }

    /**
     * No connection of an earlier test still waited for: the start connects on one thread for the JVM
     * (ServiceConnectionHelper), which a connection that never answered would hold, and every later start behind it.
     * It ends as failed, before the links are dropped.
     */
    private static void releaseWaitingConnection() {
        try {
            Field lock = MacsNetManager.class.getDeclaredField("lock");
            Field connected = MacsNetManager.class.getDeclaredField("connected");
            lock.setAccessible(true);
            connected.setAccessible(true);
            Object monitor = lock.get(null);
            synchronized (monitor) {
                connected.setBoolean(null, false);
                monitor.notifyAll();
            }
            connectionsDone(5);
        } catch (TimeoutException e) {
            // a task of the test still at work (a site's speed measured): it ends on its own
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The connections the app makes on its one worker thread (ServiceConnectionHelper: the start's, a site switch's)
     * are done, within the seconds given: on a loaded machine a handshake that times out is tried again.
     */
    public static void connectionsDone(long seconds) throws Exception {
        Field executor = ServiceConnectionHelper.class.getDeclaredField("executor");
        executor.setAccessible(true);
        ((ExecutorService) executor.get(null)).submit(() -> { }).get(seconds, TimeUnit.SECONDS);
    }

    /**
     * ServerAddr and RiskRequset as a new process has them after the start: they read their addresses from the
     * parameters once, as they load, and their users are pages that the start opens. Where an earlier test of the JVM
     * loaded one, its fields are read again by a fresh load of the class, from the parameters the app holds now.
     */
    public static void loadServerAddr() throws Exception {
        ParamConfig params = WinnerApplication.getInstance().getParamConfig();
        if (!params.getConfig("personcenter_server_addr").equals(ServerAddr.server)) {
            reload(ServerAddr.class);
        }
        if (!params.getString2("fund_on_line_base_url").equals(RiskRequset.base_server)) {
            reload(RiskRequset.class);
        }
    }

    private static void reload(Class<?> loaded) throws Exception {
        ClassLoader app = loaded.getClassLoader();
        byte[] code;
        try (InputStream in = app.getResourceAsStream(loaded.getName().replace('.', '/') + ".class")) {
            code = in.readAllBytes();
        }
        Class<?> fresh = new ClassLoader(app) {
            Class<?> load() {
                return defineClass(loaded.getName(), code, 0, code.length);
            }
        }.load();
        Field theUnsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        sun.misc.Unsafe unsafe = (sun.misc.Unsafe) theUnsafe.get(null);
        for (Field f : fresh.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers())) {
                Field field = loaded.getDeclaredField(f.getName());
                // some are final: written as the class's initializer writes them
                unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), f.get(null));
            }
        }
    }

    /** Idles the main looper until done holds, for 20 s at the most (a loaded machine); gives done's last value. */
    public static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.getAsBoolean();
    }

    /**
     * The trade channel that the login page opens is up, as it is by the time a user has typed an account: a login
     * tapped before it parks, goes out when it connects, and the page (which then holds no request id) drops its answer.
     */
    public static boolean tradeChannelUp() throws InterruptedException {
        return waitFor(() -> {
            try {
                Field up = MacsNetManager.class.getDeclaredField("sslConnected");
                up.setAccessible(true);
                return up.getBoolean(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    public static String post(String url, String form) throws Exception {
        return post(url, form, null);
    }

    /** A form POST, the token (if any) in the access_token header, as the app's user-centre calls send it. */
    public static String post(String url, String form, String token) throws Exception {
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
}
