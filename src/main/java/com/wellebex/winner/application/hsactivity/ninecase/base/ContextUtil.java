package com.wellebex.winner.application.hsactivity.ninecase.base;

import android.content.Context;

public class ContextUtil {

    private static Context appContext;

    /**
     * u can't instantiate me...
     */
    private ContextUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Initialize utils
     * <p>Do init work with {@link android.app.Application}</p>
     *
     * @param context context
     */
    public static void init(final Context context) {
        // Keeps the application context, not the caller's, so holding it statically does not
        // retain an Activity.
        appContext = context.getApplicationContext();
    }

    /**
     * Return the context of Application object
     *
     * @return the context of Application object
     */
    public static Context getAppContext() {
        // Throws until init has run, so init must be called before any use.
        if (appContext != null) return appContext;
        throw new NullPointerException("u should init ContextUtil int your application class firstly");
    }
}
