package com.wellebex.message.net;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The thread that sends a session's requests, one after the other in the order they were made (a
 * stop of a quote push followed by a new subscription must reach the server in that order).
 */
public class HsThreadPool {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public ExecutorService getExecutor() {
        return executor;
    }

    public void shutdown() {
        executor.shutdown();
    }
}
