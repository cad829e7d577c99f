/*
 * Reads a little-endian 16-bit value at an offset, e.g. bytes 0x34, 0x12 give 0x1234.
 */
package com.wellebex.armo.t2sdk.common.share.util;

/**
 * 从字节数组按小端序读数值。
 */
public class ByteArrayTool {

	public static short bytesToShort(byte[] bytes, int offset) {
		return (short) ((bytes[offset] & 0xFF) | ((bytes[offset + 1] & 0xFF) << 8));
	}
}
