package com.dorvalia.countly;

import android.util.Log;

/**
 * The analytics service's settings: when events may be sent, and where (CountlyServiceInfo, a
 * server on this machine unless set).
 */
public class NetworksCountly {
    public enum SendingStrategyEnum {
        WHOLE_NETWORK,
        WIFE_ONLY
    }

    public static class CountlyServiceInfo {
        public static String URL = "http://localhost";
        public static String API = "/i";
    }

    static boolean isDebug;

    public static void DebugLog(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
