/*
 * Builds a current-day trade-detail request as a fixed-size little-endian record: the code
 * followed by start index, end index and page size, each a short.
 */
package com.wellebex.armo.sdk.common.busi.quote.fields;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.IQuoteRequest;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 当日成交明细请求（小端）：代码信息 | short 起始序号 | short 结束序号 | short 每页条数。
 */
public class ReqCurrDayTick implements IQuoteRequest {

	private CodeInfo codeInfo = new CodeInfo();
	private short startIndex;
	private short endIndex;
	private short pageSize;

	public void setCodeInfo(CodeInfo codeInfo) {
		// A null argument is ignored, so a request whose code was never set still writes the
		// default empty CodeInfo.
		if (codeInfo != null) {
			this.codeInfo = codeInfo;
		}
	}

	public void setStartIndex(short startIndex) {
		this.startIndex = startIndex;
	}

	public void setEndIndex(short endIndex) {
		this.endIndex = endIndex;
	}

	public void setPageSize(short pageSize) {
		this.pageSize = pageSize;
	}

	@Override
	public int getLength() {
		// Three shorts follow the code: 3 × 2 = 6 bytes.
		return CodeInfo.LENGTH + 6;
	}

	@Override
	public byte[] toBytes() {
		ByteBuffer buf = ByteBuffer.allocate(getLength()).order(ByteOrder.LITTLE_ENDIAN);
		codeInfo.write(buf);
		buf.putShort(startIndex).putShort(endIndex).putShort(pageSize);
		return buf.array();
	}
}
