/*
 * Decodes one ranking record from a buffer positioned at its start. The reads follow the layout
 * order, so reordering them would put the wrong bytes in each field.
 */
package com.wellebex.armo.quote.generalsort;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.CodeInfo;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 一条综合排名（价格放大）（小端，共 58 字节）：CodeInfo codeInfo | char[32] name | int latestPrice | int risePrice | long turnover。
 */
public class GeneralSortData {

	public static final int LENGTH = 58;

	private CodeInfo codeInfo;
	private String name;
	private int latestPrice;
	private int risePrice;
	private long turnover;

	/** 从 buf 的当前位置读取，读后前进 {@link #LENGTH} 字节 */
	public GeneralSortData(ByteBuffer buf) {
		// The reads use the buffer's own byte order, so the caller must already have set it to
		// little-endian; the byte-array constructor does this itself.
		codeInfo = AnswerData.getCodeInfo(buf);
		// The name is taken through AnswerData.getString with a fixed width of 32, and the three
		// numeric reads start from wherever that call leaves the buffer.
		name = AnswerData.getString(buf, 32);
		latestPrice = buf.getInt();
		risePrice = buf.getInt();
		turnover = buf.getLong();
	}

	public GeneralSortData(byte[] data, int offset) {
		// Wraps the whole array, sets little-endian order and jumps to offset. position is
		// declared on Buffer and returns Buffer, hence the cast back to ByteBuffer.
		this((ByteBuffer) ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).position(offset));
	}

	public int getLength() {
		return LENGTH;
	}

	public CodeInfo getCodeInfo() {
		return codeInfo;
	}

	public String getName() {
		return name;
	}

	public int getLatestPrice() {
		return latestPrice;
	}

	public int getRisePrice() {
		return risePrice;
	}

	public long getTurnover() {
		return turnover;
	}
}
