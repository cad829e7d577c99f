/*
 * Writes debug messages to the Android log at debug level.
 */
package com.wellebex.armo.sdk.utils;

import android.util.Log;

/**
 * 调试日志。
 */
public class HSLog {

	public static void log(String tag, String msg) {
		Log.d(tag, msg);
	}
}
