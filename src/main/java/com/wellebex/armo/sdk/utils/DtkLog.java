package com.wellebex.armo.sdk.utils;

/**
 * 调试日志的输出。日志行直接写到 android.util.Log，没有缓冲，flush 无需再写出什么。
 */
public class DtkLog {

	public static void flush() {
	}
}
