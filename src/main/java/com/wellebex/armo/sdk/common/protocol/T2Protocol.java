package com.wellebex.armo.sdk.common.protocol;

/**
 * 报文帧头：4 字节，前 3 字节为报文体长度（小端序），第 4 字节为前 3 字节的异或校验。
 * 例如长度 9 的帧头为 09 00 00 09（即心跳包的帧头）。
 */
public class T2Protocol {

	public static final int HEADER_LENGTH = 4;

	/** 报文体的最大长度（3 字节能表示的最大值） */
	public static final int MAX_BODY_LENGTH = 0xFFFFFF;

	public static byte[] intToBytes(int length) {
		byte[] header = new byte[HEADER_LENGTH];
		header[0] = (byte) length;
		header[1] = (byte) (length >> 8);
		header[2] = (byte) (length >> 16);
		header[3] = (byte) (header[0] ^ header[1] ^ header[2]);
		return header;
	}

	/**
	 * 帧头中的报文体长度；校验字节不符时返回 -1。
	 */
	public static int bytesToInt(byte[] bytes, int offset) {
		if (bytes == null || bytes.length < offset + HEADER_LENGTH
				|| (byte) (bytes[offset] ^ bytes[offset + 1] ^ bytes[offset + 2]) != bytes[offset + 3]) {
			return -1;
		}
		return (bytes[offset] & 0xFF) | ((bytes[offset + 1] & 0xFF) << 8) | ((bytes[offset + 2] & 0xFF) << 16);
	}
}
