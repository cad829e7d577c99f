package com.wellebex.message.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.wellebex.message.interfaces.IH5Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubs.h5.H5QuoteServer;

/**
 * A quote session that is destroyed while its login answer waits to be handled stays destroyed, so that its owner
 * (H5DataCenter, which makes a new session only in place of a destroyed one) does not keep a session without threads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HsH5SessionTest {

    @Test
    public void loginAnsweredAfterDestroyLeavesTheSessionDestroyed() throws Exception {
        H5Application.getInstance().init(RuntimeEnvironment.getApplication());
        H5QuoteServer server = new H5QuoteServer(new File("stubs/server/data"), "h5-secret");
        server.start(0);
        IH5Session session = HsSessionManager.createSession("destroyed");
        session.getSessionSettings().addNetworkAddr("127.0.0.1", server.getPort());
        session.getSessionSettings().setAppKey("winner");
        session.getSessionSettings().setAppSecret("h5-secret");
        List<SessionEvents> events = new CopyOnWriteArrayList<SessionEvents>();
        CountDownLatch synced = new CountDownLatch(1);
        CountDownLatch destroyed = new CountDownLatch(1);
        // the session's events come on its dispatcher thread: the login answer is handled after this one returns
        session.initiate((event, message, s) -> {
            events.add(event);
            if (event == SessionEvents.TEMPLATE_SYNC_SUCCESS) {
                s.loginByUser("", "", null);
                synced.countDown();
                try {
                    destroyed.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        });
        synced.await(10, TimeUnit.SECONDS);
        // the answer arrives while the dispatcher waits
        Thread.sleep(1000);
        session.destroy();
        destroyed.countDown();
        Thread.sleep(1000);
        server.stop();
        assertEquals(IH5Session.SessionStatus.DESTROY, session.getStatus());
        assertFalse(events.toString(), events.contains(SessionEvents.LOGIN_SUCCESS));
    }

    /** A destroyed session no longer hears of network changes: it tells its owner of no reconnect. */
    @Test
    public void destroyedSessionIgnoresNetworkChanges() {
        H5Application.getInstance().init(RuntimeEnvironment.getApplication());
        IH5Session session = HsSessionManager.createSession("network");
        List<SessionEvents> events = new CopyOnWriteArrayList<SessionEvents>();
        session.initiate((event, message, s) -> events.add(event));
        session.destroy();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(events.toString(), events.contains(SessionEvents.RE_CONNECETED)
                || events.contains(SessionEvents.NETWORK_UNAVAILABLE));
    }
}
