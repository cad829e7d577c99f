/*
 * Holds a quote code and its type, and reads or writes them as 10 little-endian bytes: a short
 * type, then 8 code bytes padded with zeros. Reading cuts the code at the first zero byte and
 * trims it. Writing truncates a longer code to 8 bytes and pads a shorter one. So a code survives
 * a round trip only if it has at most 8 ASCII characters and no spaces at its ends. Equality and
 * hashing use both code and type.
 */
package com.wellebex.armo.quote;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

/**
 * 代码信息：代码类型（short）+ 代码（8 字节 ASCII，不足补 0），共 10 字节，小端。
 * 代码类型的高 4 位为市场（0x1000 股票、0x4000 期货…），次 4 位为交易所，低 4 位为品种。
 */
public class CodeInfo implements IQuoteRequest, Serializable {

	private static final long serialVersionUID = 1L;

	public static final int CODE_SIZE = 8;
	public static final int LENGTH = 2 + CODE_SIZE;
	static final Charset ASCII = Charset.forName("US-ASCII");

	protected short codeType;
	protected String code = "";

	public CodeInfo() {
	}

	public CodeInfo(String code) {
		this(code, 0);
	}

	public CodeInfo(String code, int codeType) {
		setCode(code);
		this.codeType = (short) codeType;
	}

	public CodeInfo(byte[] data, int offset) {
		// The wrap sets the position to offset, so getShort reads this record's first two bytes;
		// data needs at least offset + 10 bytes.
		ByteBuffer buf = ByteBuffer.wrap(data, offset, LENGTH).order(ByteOrder.LITTLE_ENDIAN);
		codeType = buf.getShort();
		code = readString(data, offset + 2, CODE_SIZE);
	}

	/** 读取定长、以 0 结尾的 ASCII 字符串 */
	static String readString(byte[] data, int offset, int size) {
		int n = 0;
		while (n < size && data[offset + n] != 0) {
			n++;
		}
		return new String(data, offset, n, ASCII).trim();
	}

	/** 把 code 按定长写入 buf（不足补 0） */
	static void putString(ByteBuffer buf, String s, int size) {
		byte[] b = (s == null ? "" : s).getBytes(ASCII);
		for (int i = 0; i < size; i++) {
			// Example: "600000" writes its 6 bytes and then 2 zeros; a 10-character code keeps
			// only its first 8.
			buf.put(i < b.length ? b[i] : 0);
		}
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		// Null becomes the empty string, so code is never null and equals and hashCode can use it
		// directly.
		this.code = code == null ? "" : code.trim();
	}

	public short getCodeType() {
		return codeType;
	}

	public void setCodeType(short codeType) {
		this.codeType = codeType;
	}

	/** 市场（代码类型高 4 位） */
	public short getMarket() {
		// Example: type 0x1101 gives market 0x1000; the result is cast to short, so a top nibble
		// of 8 or more gives a negative value.
		return (short) (codeType & 0xF000);
	}

	/** 品种（代码类型低 4 位） */
	public int getKind() {
		// Example: type 0x1101 gives kind 1.
		return codeType & 0x000F;
	}

	@Override
	public int getLength() {
		return LENGTH;
	}

	@Override
	public byte[] toBytes() {
		ByteBuffer buf = ByteBuffer.allocate(LENGTH).order(ByteOrder.LITTLE_ENDIAN);
		write(buf);
		return buf.array();
	}

	public void write(ByteBuffer buf) {
		buf.putShort(codeType);
		putString(buf, code, CODE_SIZE);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof CodeInfo)) {
			return false;
		}
		CodeInfo other = (CodeInfo) o;
		return codeType == other.codeType && code.equals(other.code);
	}

	@Override
	public int hashCode() {
		// Matches equals: both use only code and codeType.
		return code.hashCode() * 31 + codeType;
	}

	@Override
	public String toString() {
		// Only the code, so two infos with different types print the same.
		return code;
	}
}
