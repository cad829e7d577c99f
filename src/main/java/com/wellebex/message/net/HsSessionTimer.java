/*
 * Shares one daemon Timer among all callbacks: the first register starts it, the last unregister
 * cancels it, and a later register makes a new one, since a cancelled Timer cannot be reused.
 */
package com.wellebex.message.net;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Ticks every registered session once a second (request timeouts, heartbeats).
 */
public class HsSessionTimer {
    public interface ITimerCallback {
        void onTimer();
    }

    static final long PERIOD = 1000;
    /**
     * Copy-on-write so the timer thread can iterate while callbacks are added or removed.
     */
    private static final CopyOnWriteArrayList<ITimerCallback> callbacks = new CopyOnWriteArrayList<ITimerCallback>();
    private static Timer timer;

    public static synchronized void register(ITimerCallback callback) {
        // addIfAbsent makes registering twice still give one tick per period.
        callbacks.addIfAbsent(callback);
        if (timer == null) {
            timer = new Timer("HsSessionTimer", true);
            // The first tick comes one period after start.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    for (ITimerCallback c : callbacks) {
                        try {
                            c.onTimer();
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }, PERIOD, PERIOD);
        }
    }

    public static synchronized void unregister(ITimerCallback callback) {
        callbacks.remove(callback);
        if (callbacks.isEmpty() && timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
