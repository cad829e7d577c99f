/*
 * Holds one code's DDX values, read in a fixed order from a little-endian buffer, either at the
 * buffer's current position or at a given offset in a byte array.
 */
package com.wellebex.armo.sdk.common.busi.quote.fields;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.CodeInfo;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 一只代码的 DDX 数据（小端，共 22 字节）：CodeInfo codeInfo | float bigOrderNet | float largeBuyRatio | float largeSellRatio。
 */
public class DDXData {

	public static final int LENGTH = 22;

	private CodeInfo codeInfo;
	private float bigOrderNet;
	private float largeBuyRatio;
	private float largeSellRatio;

	/** 从 buf 的当前位置读取，读后前进 {@link #LENGTH} 字节 */
	public DDXData(ByteBuffer buf) {
		codeInfo = AnswerData.getCodeInfo(buf);
		bigOrderNet = buf.getFloat();
		largeBuyRatio = buf.getFloat();
		largeSellRatio = buf.getFloat();
	}

	public DDXData(byte[] data, int offset) {
		// Buffer.position can be declared to return Buffer rather than ByteBuffer, hence the cast;
		// little-endian order matches the layout in the class comment.
		this((ByteBuffer) ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).position(offset));
	}

	/**
	 * Always the constant LENGTH, whatever was read.
	 */
	public int getLength() {
		return LENGTH;
	}

	public CodeInfo getCodeInfo() {
		return codeInfo;
	}

	public float getBigOrderNet() {
		return bigOrderNet;
	}

	public float getLargeBuyRatio() {
		return largeBuyRatio;
	}

	public float getLargeSellRatio() {
		return largeSellRatio;
	}
}
