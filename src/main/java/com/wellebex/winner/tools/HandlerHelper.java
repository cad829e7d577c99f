package com.wellebex.winner.tools;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread. */
public final class HandlerHelper {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private HandlerHelper() {
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    /** At once when called on the main thread, else posted to it. */
    public static void runOnUIThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }
}
