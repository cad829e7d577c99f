/*
 * Holds one process-wide Application: init keeps only the first one passed, and getApplication
 * throws IllegalStateException until init has run.
 */
package com.wellebex.privateplacement.app;

import android.app.Application;

public class PrivateApplication extends Application {

    private static Application app;
    private static boolean hasInit;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public static void init(Application app) {
        if (!hasInit) {
            hasInit = true;
            PrivateApplication.app = app;
        }
    }

    public static Application getApplication() {
        if (!hasInit)
            throw new IllegalStateException("CommonApplication 尚未初始化");
        return app;
    }
}
