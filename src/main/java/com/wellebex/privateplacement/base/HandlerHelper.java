package com.wellebex.privateplacement.base;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main (UI) thread; the network callbacks of this module arrive on OkHttp's threads.
 */
public class HandlerHelper {
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void runOnUIThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            sHandler.post(runnable);
        }
    }
}
