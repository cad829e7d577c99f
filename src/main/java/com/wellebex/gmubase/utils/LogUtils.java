package com.wellebex.gmubase.utils;

import android.util.Log;

/**
 * The light framework's log lines (android.util.Log; a null message logs as "null").
 */
public class LogUtils {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg, String detail) {
        Log.i(tag, msg + " " + detail);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable cause) {
        Log.e(tag, String.valueOf(msg), cause);
    }
}
