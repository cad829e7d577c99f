package com.wellebex.winner.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Records uncaught crashes so that the next start can tell: the main screen checks for a crash
 * before it restores its state, and base activities check for a crash repeated within a minute.
 */
public class MyUnCatchExceptionHandler implements Thread.UncaughtExceptionHandler {

    private static final String PREFS = "crash_flags";
    private static final String KEY_CRASHED = "crashed";
    private static final String KEY_LAST = "last_crash";
    private static final String KEY_PREVIOUS = "previous_crash";
    private static final long REPEAT_WINDOW = 60 * 1000L;

    private final Context context;
    private final Thread.UncaughtExceptionHandler next;

    public MyUnCatchExceptionHandler(Context context) {
        this.context = context.getApplicationContext();
        this.next = Thread.getDefaultUncaughtExceptionHandler();
    }

    /** Installs the handler in front of the default one. */
    public static void install(Context context) {
        Thread.setDefaultUncaughtExceptionHandler(new MyUnCatchExceptionHandler(context));
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        HsLog.error(e);
        SharedPreferences p = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        p.edit().putBoolean(KEY_CRASHED, true).putLong(KEY_PREVIOUS, p.getLong(KEY_LAST, 0))
                .putLong(KEY_LAST, System.currentTimeMillis()).commit();
        if (next != null) {
            next.uncaughtException(t, e);
        }
    }

    /** A crash was recorded since the last check; the flag is cleared. */
    public static boolean hasUncaughtCrash(Context context) {
        SharedPreferences p = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        boolean crashed = p.getBoolean(KEY_CRASHED, false);
        if (crashed) {
            p.edit().putBoolean(KEY_CRASHED, false).apply();
        }
        return crashed;
    }

    /** The last two crashes came within a minute of each other. */
    public static boolean hasRepeatedCrash(Context context) {
        SharedPreferences p = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        long last = p.getLong(KEY_LAST, 0), previous = p.getLong(KEY_PREVIOUS, 0);
        return previous > 0 && last - previous < REPEAT_WINDOW;
    }
}
