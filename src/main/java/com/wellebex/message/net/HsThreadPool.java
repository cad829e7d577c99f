package com.wellebex.message.net;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The threads that send a session's requests.
 */
public class HsThreadPool {
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public ExecutorService getExecutor() {
        return executor;
    }

    public void shutdown() {
        executor.shutdown();
    }
}
