/*
 * Encodes bytes with Android's Base64 without line breaks and passes null through as null.
 */
package com.wellebex.armo.sdk.common.util;

/**
 * Base64 编码（不换行）。
 */
public class Base64 {

	public static String encode(byte[] data) {
		if (data == null) {
			return null;
		}
		return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
	}
}
