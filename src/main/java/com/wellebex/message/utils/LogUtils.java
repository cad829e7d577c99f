/*
 * Builds the text put before a log line: month/day and time to the millisecond, then the calling
 * thread's name in brackets.
 */
package com.wellebex.message.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The time-and-thread prefix of the session's log lines.
 */
public class LogUtils {
    private static final LogUtils INSTANCE = new LogUtils();

    public static LogUtils getInstance() {
        return INSTANCE;
    }

    public String getLogPrefix() {
        // A new formatter is made on each call, so threads never share one.
        return new SimpleDateFormat("MM/dd HH:mm:ss.SSS", Locale.US).format(new Date())
                + " [" + Thread.currentThread().getName() + "]";
    }

    public String getPrefix() {
        return getLogPrefix();
    }
}
