/*
 * Runs a single daemon consumer over a FIFO queue: post enqueues, the thread takes each message
 * and calls the callback, and quit enqueues a sentinel so that everything posted before it is
 * handled first.
 */
package com.wellebex.message.net;

import com.wellebex.message.HsSdkMessage;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * A named thread that hands the messages posted to it, in order, to its callback.
 */
public class HsMessageThread {
    public interface Callback {
        boolean handle(HsSdkMessage obj);
    }

    /**
     * Sentinel matched by identity; messages posted after it are never handled.
     */
    private static final HsSdkMessage QUIT = new HsSdkMessage(null);
    private final LinkedBlockingQueue<HsSdkMessage> queue = new LinkedBlockingQueue<HsSdkMessage>();
    private final Thread thread;

    public HsMessageThread(String name, final Callback callback) {
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (true) {
                        HsSdkMessage msg = queue.take();
                        if (msg == QUIT) {
                            return;
                        }
                        try {
                            // The callback's result is ignored, and a runtime exception is printed
                            // so the loop keeps going.
                            callback.handle(msg);
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (InterruptedException ignored) {
                }
            }
        }, name);
        thread.setDaemon(true);
    }

    /**
     * Call once; starting a thread twice throws.
     */
    public void startLoop() {
        thread.start();
    }

    public void post(HsSdkMessage msg) {
        if (msg != null) {
            queue.offer(msg);
        }
    }

    public void quit() {
        queue.offer(QUIT);
    }
}
