/*
 * Collects sort and paging parameters through setters and serializes them into a fixed
 * little-endian block; a field that is never set goes out as zero.
 */
package com.wellebex.armo.quote.generalsort;

import com.wellebex.armo.quote.IQuoteRequest;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 综合排名请求（小端）：int 排序方式 | short 起始序号 | short 结束序号 | short 每页条数。
 */
public class ReqGeneralSort implements IQuoteRequest {

	private int sortOrder;
	private short startIndex;
	private short endIndex;
	private short pageSize;

	public void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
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
		// Four bytes for the int plus two bytes for each of the three shorts.
		return 10;
	}

	@Override
	public byte[] toBytes() {
		// Example: sortOrder 1, start 0, end 19 and page size 20 give the bytes 01 00 00 00, 00
		// 00, 13 00, 14 00.
		return ByteBuffer.allocate(getLength()).order(ByteOrder.LITTLE_ENDIAN)
				.putInt(sortOrder).putShort(startIndex).putShort(endIndex).putShort(pageSize).array();
	}
}
