/*
 * Decodes one volatility control cooling-off record from a shared buffer: code info followed by
 * five ints, read in layout order.
 */
package com.wellebex.armo.quote.hk;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.CodeInfo;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 港股市调机制（VCM）冷静期（小端，共 30 字节）：CodeInfo codeInfo | int referencePrice | int lowerPrice | int upperPrice | int startTime | int endTime。
 */
public class HkBreadkerVcm {

	public static final int LENGTH = 30;

	private CodeInfo codeInfo;
	private int referencePrice;
	private int lowerPrice;
	private int upperPrice;
	private int startTime;
	private int endTime;

	/** 从 buf 的当前位置读取，读后前进 {@link #LENGTH} 字节 */
	public HkBreadkerVcm(ByteBuffer buf) {
		// With the 10-byte code info this comes to 10 + 5×4 = 30 bytes, matching LENGTH. The start
		// and end times are kept as the raw ints received.
		codeInfo = AnswerData.getCodeInfo(buf);
		referencePrice = buf.getInt();
		lowerPrice = buf.getInt();
		upperPrice = buf.getInt();
		startTime = buf.getInt();
		endTime = buf.getInt();
	}

	public HkBreadkerVcm(byte[] data, int offset) {
		// Wraps the whole array, sets little-endian order and starts at offset; the cast is needed
		// because position returns Buffer.
		this((ByteBuffer) ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).position(offset));
	}

	public int getLength() {
		return LENGTH;
	}

	public CodeInfo getCodeInfo() {
		return codeInfo;
	}

	public int getReferencePrice() {
		return referencePrice;
	}

	public int getLowerPrice() {
		return lowerPrice;
	}

	public int getUpperPrice() {
		return upperPrice;
	}

	public int getStartTime() {
		return startTime;
	}

	public int getEndTime() {
		return endTime;
	}
}
