package com.dorvalia.countly;

import android.util.Log;

import com.wellebex.winner.application.base.WinnerApplication;

/**
 * The analytics service's settings: when events may be sent, and where (CountlyServiceInfo: the
 * served parameter countly_server_url, read when the first upload is made).
 */
public class NetworksCountly {
    public enum SendingStrategyEnum {
        WHOLE_NETWORK,
        WIFE_ONLY
    }

    public static class CountlyServiceInfo {
        public static String URL = WinnerApplication.getInstance().getParamConfig().getConfig("countly_server_url");
        public static String API = "/i";
    }

    static boolean isDebug;

    public static void DebugLog(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
