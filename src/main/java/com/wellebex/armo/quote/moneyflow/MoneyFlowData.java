/*
 * Decodes one code's money flow: the constructor reads the fixed 64-byte part, and a separate
 * readInfos call reads the five detail blocks that follow it.
 */
package com.wellebex.armo.quote.moneyflow;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.CodeInfo;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 一只代码的资金流向（小端，共 64 字节）：CodeInfo codeInfo | long value1 | long value2 | long value3 | long value4 | long value5 | long value6 | char mark | float ratio1。
 */
public class MoneyFlowData {

	public static final int LENGTH = 64;

	private CodeInfo codeInfo;
	private long value1;
	private long value2;
	private long value3;
	private long value4;
	private long value5;
	private long value6;
	private char mark;
	private float ratio1;

	/** 从 buf 的当前位置读取，读后前进 {@link #LENGTH} 字节 */
	public MoneyFlowData(ByteBuffer buf) {
		// With the 10-byte code info this comes to 10 + 6×8 + 2 + 4 = 64 bytes, matching LENGTH.
		codeInfo = AnswerData.getCodeInfo(buf);
		value1 = buf.getLong();
		value2 = buf.getLong();
		value3 = buf.getLong();
		value4 = buf.getLong();
		value5 = buf.getLong();
		value6 = buf.getLong();
		// getChar reads two bytes in the buffer's order as a single UTF-16 code unit.
		mark = buf.getChar();
		// A four-byte IEEE 754 float, read in the buffer's order.
		ratio1 = buf.getFloat();
	}

	public MoneyFlowData(byte[] data, int offset) {
		// Wraps the whole array, sets little-endian order and starts at offset. This path reads
		// only the 64-byte part, so readInfos must still be called on a buffer positioned after
		// it.
		this((ByteBuffer) ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).position(offset));
	}

	public int getLength() {
		return LENGTH;
	}

	public CodeInfo getCodeInfo() {
		return codeInfo;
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

	public char getMark() {
		return mark;
	}

	public float getRatio1() {
		return ratio1;
	}
	/**
	 * Filled only by readInfos, so every getInfoN returns null until that call. Although it is
	 * declared after the getters, the array is allocated before the constructor body runs.
	 */
	private final MoneyFlowInfoData[] infos = new MoneyFlowInfoData[5];

	/** 之后紧接 5 类明细 {@link MoneyFlowInfoData} */
	public MoneyFlowData readInfos(ByteBuffer buf) {
		// Reads five consecutive 96-byte blocks, advancing the buffer by 480 bytes in total.
		for (int i = 0; i < infos.length; i++) {
			infos[i] = new MoneyFlowInfoData(buf);
		}
		// Returns this, so the call can be chained onto the constructor as the answer parser does.
		return this;
	}

	/**
	 * Slots 0 to 4 correspond to getInfo1 through getInfo5, in the order the blocks were read.
	 */
	public MoneyFlowInfoData getInfo1() {
		return infos[0];
	}

	public MoneyFlowInfoData getInfo2() {
		return infos[1];
	}

	public MoneyFlowInfoData getInfo3() {
		return infos[2];
	}

	public MoneyFlowInfoData getInfo4() {
		return infos[3];
	}

	public MoneyFlowInfoData getInfo5() {
		return infos[4];
	}
}
