package com.wellebex.armo.sdk.common.protocol;

/**
 * 报文帧头：4 字节，前 3 字节为报文体长度（小端序），第 4 字节为标志字节，普通报文写 0，读长度时不计
 * （心跳包的帧头 09 00 00 09 即长度 9、标志 09）。标志字节为 0，使从帧头后解包时首个字段名以 0 为界。
 */
public class T2Protocol {

	public static final int HEADER_LENGTH = 4;

	public static byte[] intToBytes(int length) {
		return new byte[] { (byte) length, (byte) (length >> 8), (byte) (length >> 16), 0 };
	}

	/**
	 * 帧头中的报文体长度；不足 4 字节时返回 -1。
	 */
	public static int bytesToInt(byte[] bytes, int offset) {
		if (bytes == null || bytes.length < offset + HEADER_LENGTH) {
			return -1;
		}
		return (bytes[offset] & 0xFF) | ((bytes[offset + 1] & 0xFF) << 8) | ((bytes[offset + 2] & 0xFF) << 16);
	}
}
