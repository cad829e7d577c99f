/*
 * Checks, under Robolectric with the real application class, that a quote pushed by the stub
 * server travels through the static auto-push registry to the listener whose code matches, and to
 * no other. One listener is registered with registerAutoPush and the other with addListener. The
 * test then keeps pushing until the first listener hears something, draining the main looper each
 * round so that anything posted there runs. Because the registry is static, tearDown resets it so
 * that one test's listeners are not called in the next.
 */
package com.wellebex.winner.autopush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.items.StockInfoNew;
import com.wellebex.winner.search.Realtime;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A quote that the H5 stand-in pushes reaches, through the app's quote session, the listeners that show its code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class)
public class AutoPushUtilTest {
    /**
     * Records what the registry hands over; both lists are copy-on-write, so the test thread can
     * read them while deliveries are appended.
     */
    static class Listener implements AutoPushListener {
        final CopyOnWriteArrayList<StockInfoNew> codes = new CopyOnWriteArrayList<StockInfoNew>();
        final List<Realtime> received = new CopyOnWriteArrayList<Realtime>();

        Listener(String code) {
            codes.add(new StockInfoNew(code, (short) 0x1101));
        }

        @Override
        public CopyOnWriteArrayList<StockInfoNew> getCodeInfos() {
            return codes;
        }

        @Override
        public void receiveAuto(Realtime realtime) {
            received.add(realtime);
        }
    }

    @Rule
    public StubApp stubs = new StubApp();

    @After
    public void tearDown() throws Exception {
        AutoPushUtil.reset();
    }

    @Test
    public void pushedQuoteReachesTheListenersOfItsCode() throws Exception {
        stubs.start();

        Listener pf = new Listener("600000");
        Listener pa = new Listener("000001");
        AutoPushUtil.registerAutoPush(pf);
        AutoPushUtil.addListener(pa);

        // The session connects, logs in and subscribes both codes; then the server pushes one of them.
        for (int i = 0; i < 300 && pf.received.isEmpty(); i++) {
            // The push is repeated because early pushes may come before the session has
            // subscribed; 300 rounds of 100 ms cap the wait at about 30 seconds.
            stubs.h5.push("600000", 1052);
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(pf.received.size() > 0);
        assertEquals("600000", pf.received.get(0).getCode());
        // The pushed integer 1052 reads back as 10.52.
        assertEquals(10.52, pf.received.get(0).getNewPrice(), 1e-9);
        // The listener of 000001 got nothing, so delivery is filtered by code.
        assertEquals(0, pa.received.size());
    }
}
