/*
 * Writes messages to the Android log at debug, info or error level with the caller's tag, or at
 * debug with the fixed tag AnyChat; String.valueOf logs a null message as the text "null".
 */
package com.wellebex.anychat.utils;

import android.util.Log;

/**
 * 录制模块日志工具
 */
public class LogUtils {
    private static final String TAG = "AnyChat";

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
