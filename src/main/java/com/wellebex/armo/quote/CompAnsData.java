/*
 * Splits a combined answer into sub-answers: it skips the 4-byte function id, reads a short count,
 * then reads each sub-answer's int length and bytes, which are kept in order for getData.
 */
package com.wellebex.armo.quote;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * 组合应答（功能号 36862）：int 36862 | short 个数 | 各子应答（int 长度 + 应答报文）。
 */
public class CompAnsData {

	private final List<byte[]> answers = new ArrayList<byte[]>();

	public CompAnsData(byte[] data) {
		ByteBuffer buf = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
		buf.position(4);
		int count = buf.getShort();
		for (int i = 0; i < count; i++) {
			// A length past the remaining bytes throws BufferUnderflowException.
			byte[] b = new byte[buf.getInt()];
			buf.get(b);
			answers.add(b);
		}
	}

	public int getCount() {
		return answers.size();
	}

	public byte[] getData(int index) {
		return answers.get(index);
	}
}
