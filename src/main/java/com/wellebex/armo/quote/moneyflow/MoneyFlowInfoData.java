/*
 * Decodes one money flow detail block from a shared buffer: eight longs followed by eight floats,
 * with no code info of its own.
 */
package com.wellebex.armo.quote.moneyflow;

import com.wellebex.armo.quote.AnswerData;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 一类资金流向明细（小端，共 96 字节）：long value1 | long value2 | long value3 | long value4 | long value5 | long value6 | long value7 | long value8 | float ratio1 | float ratio2 | float ratio3 | float ratio4 | float ratio5 | float ratio6 | float ratio7 | float ratio8。
 */
public class MoneyFlowInfoData {

	public static final int LENGTH = 96;

	private long value1;
	private long value2;
	private long value3;
	private long value4;
	private long value5;
	private long value6;
	private long value7;
	private long value8;
	private float ratio1;
	private float ratio2;
	private float ratio3;
	private float ratio4;
	private float ratio5;
	private float ratio6;
	private float ratio7;
	private float ratio8;

	/** 从 buf 的当前位置读取，读后前进 {@link #LENGTH} 字节 */
	public MoneyFlowInfoData(ByteBuffer buf) {
		// Eight longs and eight floats make 8×8 + 8×4 = 96 bytes, matching LENGTH.
		value1 = buf.getLong();
		value2 = buf.getLong();
		value3 = buf.getLong();
		value4 = buf.getLong();
		value5 = buf.getLong();
		value6 = buf.getLong();
		value7 = buf.getLong();
		value8 = buf.getLong();
		// The ratios are IEEE 754 single-precision floats, read in the buffer's byte order.
		ratio1 = buf.getFloat();
		ratio2 = buf.getFloat();
		ratio3 = buf.getFloat();
		ratio4 = buf.getFloat();
		ratio5 = buf.getFloat();
		ratio6 = buf.getFloat();
		ratio7 = buf.getFloat();
		ratio8 = buf.getFloat();
	}

	public MoneyFlowInfoData(byte[] data, int offset) {
		// Wraps the whole array, sets little-endian order and starts at offset; the cast is needed
		// because position returns Buffer.
		this((ByteBuffer) ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).position(offset));
	}

	public int getLength() {
		return LENGTH;
	}

	public long getValue1() {
		return value1;
	}

	public long getValue2() {
		return value2;
	}

	public long getValue3() {
		return value3;
	}

	public long getValue4() {
		return value4;
	}

	public long getValue5() {
		return value5;
	}

	public long getValue6() {
		return value6;
	}

	public long getValue7() {
		return value7;
	}

	public long getValue8() {
		return value8;
	}

	public float getRatio1() {
		return ratio1;
	}

	public float getRatio2() {
		return ratio2;
	}

	public float getRatio3() {
		return ratio3;
	}

	public float getRatio4() {
		return ratio4;
	}

	public float getRatio5() {
		return ratio5;
	}

	public float getRatio6() {
		return ratio6;
	}

	public float getRatio7() {
		return ratio7;
	}

	public float getRatio8() {
		return ratio8;
	}
}
