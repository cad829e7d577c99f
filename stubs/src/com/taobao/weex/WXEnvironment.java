/* Stand-in for the Weex SDK (not served): plain classes with the members the project calls, under the names it calls them, so that its modules, components and pages can be created, registered and called. */
package com.taobao.weex;

import android.app.Application;

/** The engine's application and debug switches: i() is the application, g() the debug flag, t the devtool address, r whether remote debugging is on. */
public class WXEnvironment {
    public static String t;
    public static boolean r;
    static Application application;

    public static Application getApplication() {
        return application;
    }

    public static Application i() {
        return application;
    }

    public static boolean g() {
        return r;
    }
}
