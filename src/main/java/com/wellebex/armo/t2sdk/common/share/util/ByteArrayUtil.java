/*
 * Little-endian reads of signed 16- and 32-bit values from a byte array at a given offset.
 */
package com.wellebex.armo.t2sdk.common.share.util;

/**
 * 行情结构的字节读写，小端序。
 */
public class ByteArrayUtil {

	public static short byteArrayToShort(byte[] bytes, int offset) {
		return (short) ((bytes[offset] & 0xFF) | ((bytes[offset + 1] & 0xFF) << 8));
	}

	/**
	 * The byte at offset is lowest: {0x78,0x56,0x34,0x12} gives 0x12345678, and a top byte of 0x80
	 * or more gives a negative int.
	 */
	public static int byteArrayToInt(byte[] bytes, int offset) {
		return (bytes[offset] & 0xFF) | ((bytes[offset + 1] & 0xFF) << 8)
				| ((bytes[offset + 2] & 0xFF) << 16) | ((bytes[offset + 3] & 0xFF) << 24);
	}
}
