/*
 * Runs DownloadUtils.download against a local JDK HTTP server and checks the bytes on disk, the
 * progress callbacks and the failure path. The server binds port 0 so that the system picks a free
 * port, which url reads back. It is started before each test and stopped after it, and it serves
 * the 100,000-byte array at /app.apk. Any other path falls to the server's default 404 answer.
 */
package com.wellebex.winner.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

/** The upgrade download (AppUpgradeService): the file arrives whole with its progress; a failed one leaves nothing. */
public class DownloadUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private HttpServer server;
    private final byte[] apk = new byte[100000];

    @Before
    public void start() throws IOException {
        // Each byte is its index modulo 256, so a dropped or shifted chunk changes the content and
        // fails the array comparison.
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) i;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                ex.sendResponseHeaders(200, apk.length);
                OutputStream out = ex.getResponseBody();
                out.write(apk);
                out.close();
            }
        });
        server.start();
    }

    @After
    public void stop() {
        // stop(0) closes the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Test
    public void downloadsTheWholeFileWithProgress() throws IOException {
        // The upgrade directory does not exist yet, so download has to create the parent
        // directories for this to pass.
        File target = new File(tmp.getRoot(), "upgrade/app.apk");
        final AtomicInteger last = new AtomicInteger(-1);
        final AtomicInteger done = new AtomicInteger();
        DownloadUtils.download(url("/app.apk"), target, new DownloadUtils.DownloadListener() {
            @Override
            public void downloading(int progress) {
                last.set(progress);
            }

            @Override
            public void downloaded() {
                done.incrementAndGet();
            }
        });
        assertArrayEquals(apk, Files.readAllBytes(target.toPath()));
        // The last progress reported is 100, so progress ends at the full percentage.
        assertEquals(100, last.get());
        assertEquals(1, done.get());
    }

    @Test
    public void aMissingFileThrowsAndLeavesNothing() {
        File target = new File(tmp.getRoot(), "missing.apk");
        try {
            // A null listener is accepted here; the failure comes as a thrown IOException, not as
            // a callback.
            DownloadUtils.download(url("/missing.apk"), target, null);
            fail("404 must fail");
        } catch (IOException expected) {
            // No partial or empty file is left behind after the failure.
            assertFalse(target.exists());
        }
    }
}
