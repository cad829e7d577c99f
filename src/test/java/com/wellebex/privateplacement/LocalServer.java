package com.wellebex.privateplacement;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubs.http.HttpStubServer;
import stubs.http.PrivateFundCentre;

/**
 * The HTTP stub server on a free port, with PrivatePlacement's settings (client C1) pointing at it.
 */
final class LocalServer {
    final HttpStubServer server;
    final PrivateFundCentre centre;

    LocalServer() throws IOException {
        server = new HttpStubServer("127.0.0.1", 0, new File("stubs/server/data"));
        server.start();
        centre = server.service(PrivateFundCentre.class);
        String base = "http://127.0.0.1:" + server.getPort();
        // TODO(privatefund): addresses set by hand; the app sets them from the served parameters (PrivatePlacementForward)
        PrivatePlacement.Params params = new PrivatePlacement.Params();
        params.uicBaseUrl = base;
        params.fundOnLineBaseUrl = base;
        params.crmBaseUrl = base;
        params.fundBaseUrl = base;
        params.accountRequestEncrypt = "0";
        params.phoneNumber = "13800000000";
        params.clientId = "C1";
        params.channel = "yaqh";
        PrivatePlacement.init(params);
    }

    void stop() {
        server.stop();
    }

    /** Runs the main looper until condition holds (or 5 s pass). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
