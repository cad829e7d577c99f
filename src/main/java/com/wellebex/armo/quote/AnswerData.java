/*
 * Parses the common head of a quote answer and offers little-endian readers for what follows.
 * Subclasses call the byte constructor, then body, to read their own fields. The head is read at
 * absolute positions from offset 0, while body starts a new buffer at HEAD_LENGTH. The static
 * helpers read from a buffer's current position and move it past what they read.
 */
package com.wellebex.armo.quote;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 行情应答数据。应答报文（小端）以数据头开头：
 * int 功能号 | short 序号 | 代码信息（10 字节），共 {@link #HEAD_LENGTH} 字节；其后为各应答自己的数据。
 */
public class AnswerData {

	/**
	 * 4 bytes of type and 2 of index before the 10 bytes of code info: 16 bytes in all.
	 */
	public static final int HEAD_LENGTH = 6 + CodeInfo.LENGTH;

	/** 应答数据头 */
	public static class DataHead {
		protected int type;
		protected short index;
		protected CodeInfo codeInfo;

		public DataHead(int type) {
			this.type = type;
		}

		public DataHead(byte[] data, int offset) {
			ByteBuffer buf = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
			type = buf.getInt(offset);
			index = buf.getShort(offset + 4);
			codeInfo = new CodeInfo(data, offset + 6);
		}

		public int getType() {
			return type;
		}

		public short getIndex() {
			return index;
		}

		public CodeInfo getCodeInfo() {
			return codeInfo;
		}

		public void setCodeInfo(CodeInfo codeInfo) {
			this.codeInfo = codeInfo;
		}
	}

	protected DataHead dataHead;

	public AnswerData(int type) {
		dataHead = new DataHead(type);
	}

	/** 解析数据头 */
	public AnswerData(byte[] data) {
		dataHead = new DataHead(data, 0);
	}

	public DataHead getDataHead() {
		return dataHead;
	}

	public CodeInfo getCodeInfo() {
		return dataHead.getCodeInfo();
	}

	/** 小端读取器，位置在数据头之后 */
	protected static ByteBuffer body(byte[] data) {
		ByteBuffer buf = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
		buf.position(HEAD_LENGTH);
		return buf;
	}

	/** 读取定长字符串（UTF-8，以 0 结尾），读后前进 size 字节 */
	public static String getString(ByteBuffer buf, int size) {
		byte[] b = new byte[size];
		buf.get(b);
		int n = 0;
		// Stops at the first zero byte, but get has already consumed all size bytes; for example,
		// a 16-byte field holding "ABC" and zeros gives "ABC" and moves the buffer 16 bytes.
		while (n < size && b[n] != 0) {
			n++;
		}
		return new String(b, 0, n, java.nio.charset.Charset.forName("UTF-8")).trim();
	}

	/** 读取代码信息，读后前进 {@link CodeInfo#LENGTH} 字节 */
	public static CodeInfo getCodeInfo(ByteBuffer buf) {
		// Reads from the backing array at the buffer's position, so the buffer must wrap its array
		// from index 0, as body's does.
		CodeInfo info = new CodeInfo(buf.array(), buf.position());
		buf.position(buf.position() + CodeInfo.LENGTH);
		return info;
	}
}
