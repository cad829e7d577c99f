package com.dorvalia.countly;

import static com.wellebex.winner.StubTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.alibaba.fastjson.JSON;
import com.wellebex.winner.StubApp;
import com.wellebex.winner.application.base.WinnerApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stubs.http.AnalyticsCollector;

/**
 * The analytics uploader the app starts with: once the device is online it posts the stored events to the
 * analytics server (the HTTP stand-in, at the served countly_server_url) and drops them from its store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WinnerApplication.class)
public class AnalyticsUploadTest {

    @Rule
    public StubApp stubs = new StubApp();

    @Test
    public void storedEventsReachTheServerOnceOnline() throws Exception {
        stubs.start();
        WinnerApplication app = WinnerApplication.getInstance();
        Intent started;
        do {
            started = shadowOf(app).getNextStartedService();
        } while (started != null && !NetworksCountlyService.class.getName().equals(started.getComponent().getClassName()));
        assertNotNull("the start began no analytics service", started);
        Robolectric.buildService(NetworksCountlyService.class, started).create().startCommand(0, 1);

        // nothing in the app records an event yet: one stored as a recorder would store it
        NetworksCountlyStore store = new NetworksCountlyStore(app, "");
        StoreEntity event = new StoreEntity();
        event.setEvent("{\"key\":\"home_bottom_information\",\"count\":1}");
        event.setCount(1);
        event.setTime(System.currentTimeMillis());
        store.insert(event);
        // a session's events: its type-1 row that the next row of its session completes is not sent; its last one is
        store.insert(event("session_start", 1, "s1"));
        store.insert(event("quote_view", 0, "s1"));
        store.insert(event("session_end", 1, "s1"));
        // the system tells the service the network is up
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

        AnalyticsCollector server = stubs.http.service(AnalyticsCollector.class);
        assertTrue(waitFor(() -> !server.received().isEmpty()));
        List<AnalyticsCollector.Event> received = server.received();
        assertEquals("android", received.get(0).platform);
        assertEquals("home_bottom_information", JSON.parseObject(received.get(0).json).getString("key"));
        List<String> keys = new ArrayList<>();
        for (AnalyticsCollector.Event e : received) {
            keys.add(JSON.parseObject(e.json).getString("key"));
        }
        assertEquals("[home_bottom_information, quote_view, session_end]", keys.toString());
        assertTrue(waitFor(() -> store.select(20).isEmpty()));
    }

    @Test
    public void aDestroyedServiceStopsItsTimer() throws Exception {
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ServiceController<NetworksCountlyService> service = Robolectric.buildService(NetworksCountlyService.class).create();
        Set<Thread> started = new HashSet<>(Thread.getAllStackTraces().keySet());
        started.removeAll(before);
        assertTrue(started.stream().anyMatch(t -> t.getName().startsWith("Timer-")));
        service.destroy();
        assertTrue(waitFor(() -> started.stream().noneMatch(t -> t.isAlive() && t.getName().startsWith("Timer-"))));
    }

    /** An event of a session, stored as a recorder would store it. */
    private static StoreEntity event(String key, int type, String session) {
        StoreEntity event = new StoreEntity();
        event.setEvent("{\"key\":\"" + key + "\",\"count\":1}");
        event.setCount(1);
        event.setTime(System.currentTimeMillis());
        event.setType(type);
        event.setSession(session);
        return event;
    }
}
