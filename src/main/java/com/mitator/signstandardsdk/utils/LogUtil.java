/*
 * Logs at error level, and String.valueOf turns a null message into the text "null".
 */
package com.mitator.signstandardsdk.utils;

import android.util.Log;

public class LogUtil {
    public static void loge(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
