/*
 * Parses decimal integer text, returning the caller's default instead of throwing; surrounding
 * whitespace is ignored, e.g. " 42 " gives 42.
 */
package com.wellebex.armo.t2sdk.common.share.util;

/**
 * 文本到数值的转换。
 */
public class DataGetter {

	/**
	 * 十进制整数文本的值；null 或不是整数时返回 defValue。
	 */
	public static int toInt(String text, int defValue) {
		if (text == null) {
			return defValue;
		}
		try {
			return Integer.parseInt(text.trim());
		} catch (NumberFormatException e) {
			return defValue;
		}
	}
}
