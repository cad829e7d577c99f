/*
 * Writes to Log.e under tag RpcSDK only while enabled, which starts false.
 */
package com.wellebex.servicegmu.rpc.utils;

import android.util.Log;

public class L {

    private static boolean enabled = false;

    public static void log(String log) {
        if (enabled) {
            Log.e("RpcSDK", log);
        }
    }
}
