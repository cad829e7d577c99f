package com.wellebex.winner;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.message.net.HsSessionManager;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.winner.network.MacsNetManager;
import com.wellebex.winner.tools.BalanceAddrUtil;
import com.wellebex.winner.tools.ForwardUtils;


import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

/** Test helper: waits while the stub servers answer and the main thread handles it; posts a form to a stub. */
public final class StubTestSupport {

    private StubTestSupport() {
    }

    /**
     * What the app keeps in static fields, as a new process has it: no links, server addresses or balance addresses
     * (1008) left by an earlier test of the JVM (static lists that only grow; the trade channel takes the first), and
     * no page opened yet (ForwardUtils drops a page opened again within 500 ms, and the test clock starts anew in each
     * test).
     */
    public static void newProcess() {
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
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        IH5Session quoteSession = HsSessionManager.get("quote");
        if (quoteSession != null) {
            quoteSession.destroy();
        }
    }

    /** Idles the main looper until done holds, for 10 s at the most; gives done's last value. */
    public static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.getAsBoolean();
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
