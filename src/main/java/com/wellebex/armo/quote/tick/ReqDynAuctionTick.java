/*
 * Builds a dynamic auction request from code info plus start and end indexes, writing them into
 * one little-endian buffer in that order.
 */
package com.wellebex.armo.quote.tick;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.IQuoteRequest;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 动态集合竞价明细请求（小端）：代码信息 | short 起始序号 | short 结束序号。
 */
public class ReqDynAuctionTick implements IQuoteRequest {

	private CodeInfo codeInfo = new CodeInfo();
	private short startIndex;
	private short endIndex;

	public void setCodeInfo(CodeInfo codeInfo) {
		// Null is ignored and the previous code info is kept, which is initially a default
		// CodeInfo.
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

	@Override
	public int getLength() {
		// The extra 4 bytes hold the two index shorts.
		return CodeInfo.LENGTH + 4;
	}

	@Override
	public byte[] toBytes() {
		ByteBuffer buf = ByteBuffer.allocate(getLength()).order(ByteOrder.LITTLE_ENDIAN);
		// CodeInfo writes itself at the buffer's current position; the shorts then follow wherever
		// it left off.
		codeInfo.write(buf);
		buf.putShort(startIndex).putShort(endIndex);
		return buf.array();
	}
}
