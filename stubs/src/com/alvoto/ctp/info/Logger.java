/*
 * Stand-in for the CTP terminal-information SDK's logger (vendor code that isn't served): writes to the
 * Android log.
 */
package com.alvoto.ctp.info;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
