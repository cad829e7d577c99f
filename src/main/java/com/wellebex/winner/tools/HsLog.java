/*
 * Thin static wrappers over android.util.Log, where most names are aliases that forward to debug,
 * so every debug-level call ends in Log.d. A null tag falls back to TAG, and String.valueOf turns
 * a null message into the text "null", so tags and messages reach Log non-null.
 */
package com.wellebex.winner.tools;

import android.util.Log;

/**
 * The app's log front: every message goes to android.util.Log under the tag "HsLog" (or the tag
 * given). d and e are the same calls under android.util.Log's names.
 */
public final class HsLog {

    /**
     * The tag used by every call without one and in place of any null tag.
     */
    public static final String TAG = "HsLog";

    private HsLog() {
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    /**
     * debugWithTag, d, log and print with a tag all end here.
     */
    public static void debug(String tag, String msg) {
        Log.d(tag == null ? TAG : tag, String.valueOf(msg));
    }

    public static void debugWithTag(String tag, String msg) {
        debug(tag, msg);
    }

    public static void d(String msg) {
        debug(msg);
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void log(String msg) {
        debug(msg);
    }

    public static void log(String tag, String msg) {
        debug(tag, msg);
    }

    public static void logText(String msg) {
        debug(msg);
    }

    public static void print(String msg) {
        debug(msg);
    }

    public static void print(String tag, String msg) {
        debug(tag, msg);
    }

    public static void printWithTag(String tag, String msg) {
        debug(tag, msg);
    }

    /**
     * Verbose level, unlike the debug-level aliases around it.
     */
    public static void trace(String tag, String msg) {
        Log.v(tag == null ? TAG : tag, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag == null ? TAG : tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag == null ? TAG : tag, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag == null ? TAG : tag, String.valueOf(msg));
    }

    /**
     * The message is the throwable's toString, and the throwable is passed on so Log appends its
     * stack trace.
     */
    public static void error(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }

    public static void printError(String msg) {
        error(msg);
    }

    public static void e(String tag, String msg) {
        error(tag, msg);
    }

    /**
     * Same as error(String), but hands e to Log for its stack trace.
     */
    public static void error(String msg, Exception e) {
        Log.e(TAG, String.valueOf(msg), e);
    }
}
