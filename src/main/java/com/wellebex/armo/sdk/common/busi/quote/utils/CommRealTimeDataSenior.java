/*
 * Parses one pushed record from a byte array at an offset. A single little-endian buffer first
 * yields the code info, and then the same buffer, now positioned just past it, is read into a
 * SeniorQuoteData.
 */
package com.wellebex.armo.sdk.common.busi.quote.utils;

import com.wellebex.armo.quote.AnswerData;
import com.wellebex.armo.quote.CodeInfo;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 港股多档行情主推的一条记录（小端）：代码信息 | {@link SeniorQuoteData}。
 */
public class CommRealTimeDataSenior {

	private final CodeInfo codeInfo;
	private final SeniorQuoteData quoteData;

	public CommRealTimeDataSenior(byte[] data, int offset) {
		ByteBuffer buf = (ByteBuffer) ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).position(offset);
		codeInfo = AnswerData.getCodeInfo(buf);
		quoteData = new SeniorQuoteData(buf);
	}

	public CodeInfo getCodeInfo() {
		return codeInfo;
	}

	public SeniorQuoteData getQuoteData() {
		return quoteData;
	}
}
