/*
 * Builds a historical trend request from code info and a date, serializing them into one
 * little-endian buffer.
 */
package com.wellebex.armo.quote.trend;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.IQuoteRequest;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 历史分时请求（小端）：代码信息 | int 日期（yyyyMMdd）。
 */
public class ReqHisTrend implements IQuoteRequest {

	private CodeInfo codeInfo = new CodeInfo();
	private long date;

	public void setCodeInfo(CodeInfo codeInfo) {
		// Null is ignored and the previous code info is kept, which is initially a default
		// CodeInfo.
		if (codeInfo != null) {
			this.codeInfo = codeInfo;
		}
	}

	public void setDate(long date) {
		this.date = date;
	}

	@Override
	public int getLength() {
		// The extra 4 bytes hold the date, written as an int.
		return CodeInfo.LENGTH + 4;
	}

	@Override
	public byte[] toBytes() {
		ByteBuffer buf = ByteBuffer.allocate(getLength()).order(ByteOrder.LITTLE_ENDIAN);
		codeInfo.write(buf);
		// The long is narrowed to int, so only its low 32 bits are sent; a yyyyMMdd value fits
		// comfortably.
		buf.putInt((int) date);
		return buf.array();
	}
}
