/*
 * Two shorthand entry points that forward to HsLog's debug-level calls.
 */
package com.wellebex.winner.tools;

/** Short log calls, through HsLog. */
public final class LogUtils {

    private LogUtils() {
    }

    public static void d(String msg) {
        HsLog.debug(msg);
    }

    public static void logMessage(String tag, String msg) {
        HsLog.debug(tag, msg);
    }
}
