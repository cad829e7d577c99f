/*
 * Collects request byte arrays in order, skipping nulls, and toBytes packs them into one
 * little-endian message of the same layout that CompAnsData reads.
 */
package com.wellebex.armo.quote;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * 组合请求（功能号 36862）：int 36862 | short 个数 | 各子请求（int 长度 + 请求报文）。
 */
public class CompAskData {

	public static final int FUNCTION_ID = 36862;

	private final List<byte[]> requests = new ArrayList<byte[]>();

	public void addRequest(byte[] request) {
		if (request != null) {
			requests.add(request);
		}
	}

	public byte[] toBytes() {
		// 6 bytes for the id and count, plus 4 length bytes per request; for example, requests of
		// 10 and 20 bytes give 6 + 14 + 24 = 44.
		int len = 6;
		for (byte[] r : requests) {
			len += 4 + r.length;
		}
		ByteBuffer buf = ByteBuffer.allocate(len).order(ByteOrder.LITTLE_ENDIAN);
		buf.putInt(FUNCTION_ID);
		buf.putShort((short) requests.size());
		for (byte[] r : requests) {
			buf.putInt(r.length);
			buf.put(r);
		}
		return buf.array();
	}
}
