package com.wellebex.message.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellebex.message.HsCommMessage;
import com.wellebex.message.fields.HsCommSequenceItem;
import com.wellebex.message.interfaces.IH5Session;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubs.h5.H5QuoteServer;

/** The H5 quote session against the stand-in server of stubs/: template sync, login and a pushed quote. */
@RunWith(RobolectricTestRunner.class)
public class HsH5SessionTest {
    IH5Session session;
    H5QuoteServer server;

    @After
    public void tearDown() throws Exception {
        if (session != null) {
            session.destroy();
        }
        server.stop();
    }

    @Test
    public void logsInAndReceivesPushedQuote() throws Exception {
        server = new H5QuoteServer(new File("stubs/server/data"), "secret");
        server.start(0);
        File dir = Files.createTempDirectory("h5").toFile();

        H5Application.getInstance().init(RuntimeEnvironment.getApplication());
        // A session of its own: sessions of other tests may still be alive in this JVM.
        session = HsSessionManager.createSession("quote-test-" + System.nanoTime());
        // TODO(messages-productstore): the address set by hand; AutoPushUtilTest takes the app's own session from the start
        session.getSessionSettings().addNetworkAddr("127.0.0.1", server.getPort());
        session.getSessionSettings().setTemplatePath(dir.getPath() + "/");
        session.getSessionSettings().setAppSecret("secret");
        session.getSessionSettings().setAppKey("key");

        final CountDownLatch loggedIn = new CountDownLatch(1);
        final CountDownLatch pushed = new CountDownLatch(1);
        final String[] authId = new String[1];
        final long[] price = new long[1];
        session.setPushCallback((errors, msg, s) -> {
            HsCommSequenceItem rows = (HsCommSequenceItem) msg.getRecord().getItem(20030);
            price[0] = rows.getRecord(0).getLong(44);
            pushed.countDown();
        });
        session.initiate((event, message, s) -> {
            if (event == SessionEvents.TEMPLATE_SYNC_SUCCESS) {
                // The callback runs after LOGIN_SUCCESS, with the user information.
                s.loginByUser("user", "pwd", (result, s2) -> {
                    authId[0] = result.get("auth_id");
                    loggedIn.countDown();
                });
            }
        });

        assertTrue(loggedIn.await(30, TimeUnit.SECONDS));
        assertEquals(IH5Session.SessionStatus.INITIATED, session.getStatus());
        assertEquals("user", authId[0]);
        // Subscribe to the code, as the watchlist does, then the server pushes its quote.
        final CountDownLatch subscribed = new CountDownLatch(1);
        HsCommMessage subscribe = session.createMessage(3, 4001, 0);
        subscribe.getRecord().putString(48, "600000.XSHG");
        subscribe.getRecord().putInt(20057, 1);
        session.sendMessage(subscribe, (errors, msg) -> subscribed.countDown());
        assertTrue(subscribed.await(30, TimeUnit.SECONDS));
        assertEquals(1, server.push("600000", 1234));
        assertTrue(pushed.await(30, TimeUnit.SECONDS));
        assertEquals(1234, price[0]);
    }
}
