/*
 * Stand-in for the SenseID ID-card OCR quality SDK (a native card recogniser over the camera, not served
 * anywhere we can reach): runs typed tasks one after another on one thread.
 */
package com.sensetime.senseid.sdk.ocr.quality.common.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicIntegerArray;

public abstract class SyncTaskService {

    private final AtomicIntegerArray queued = new AtomicIntegerArray(16);
    private ExecutorService executor;

    public void start() {
        executor = Executors.newSingleThreadExecutor();
    }

    protected final void execute(final int type, final Runnable task) {
        if (executor == null || executor.isShutdown()) {
            return;
        }
        queued.incrementAndGet(type);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } finally {
                    queued.decrementAndGet(type);
                    onPostExecute(type);
                }
            }
        });
    }

    protected final boolean hasTasks(int type) {
        return queued.get(type) > 0;
    }

    public void onPostExecute(int type) {
    }

    protected final void shutdown() {
        if (executor != null) {
            executor.shutdown();
        }
    }
}
