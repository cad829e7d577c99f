/* Stand-in for the Weex SDK (not served): plain classes with the members the project calls, under the SDK's public names, so that its modules, components and pages can be created, registered and called. */
package com.taobao.weex;

import android.app.Application;

/**
 * The engine's application and debug switches: getApplication() is the application, sRemoteDebugProxyUrl the
 * devtool address, sDebugServerConnectable whether remote debugging is on; isApkDebugable() answers that flag here.
 */
public class WXEnvironment {
    public static String sRemoteDebugProxyUrl;
    public static boolean sDebugServerConnectable;
    static Application application;

    public static Application getApplication() {
        return application;
    }

    public static boolean isApkDebugable() {
        return sDebugServerConnectable;
    }
}
