/*
 * Builds an event query from a date range, a serial number and a list of market codes, serializing
 * a fixed 14-byte block followed by two bytes per market code.
 */
package com.wellebex.armo.quote.marketmonitor;

import com.wellebex.armo.quote.IQuoteRequest;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * 按日期查询短线精灵事件的请求（小端）：int 起始日期 | int 结束日期 | int 序号 |
 * short 市场数 | 各 short 市场代码。
 */
public class ReqDateMarketEvent implements IQuoteRequest {

	private int beginDate;
	private int endDate;
	private int serialNo;
	private List<Short> marketCodes = new ArrayList<Short>();

	public void setBeginDate(int beginDate) {
		this.beginDate = beginDate;
	}

	public void setEndDate(int endDate) {
		this.endDate = endDate;
	}

	public void setSerialNo(int serialNo) {
		this.serialNo = serialNo;
	}

	public void setMarketCode(short marketCode) {
		// Replaces any earlier list with a new list holding only this code.
		marketCodes = new ArrayList<Short>();
		marketCodes.add(marketCode);
	}

	public void setMarketCodes(List<Short> codes) {
		// Copies the given list, so later changes by the caller have no effect; null gives an
		// empty list.
		marketCodes = codes == null ? new ArrayList<Short>() : new ArrayList<Short>(codes);
	}

	@Override
	public int getLength() {
		// Three ints and the count short make 14. With two markets the total is 14 + 2×2 = 18
		// bytes.
		return 14 + 2 * marketCodes.size();
	}

	@Override
	public byte[] toBytes() {
		ByteBuffer buf = ByteBuffer.allocate(getLength()).order(ByteOrder.LITTLE_ENDIAN);
		// The count is cast to short, so the list should stay under 32768 entries to match what is
		// written after it.
		buf.putInt(beginDate).putInt(endDate).putInt(serialNo).putShort((short) marketCodes.size());
		for (Short code : marketCodes) {
			// Each element is unboxed here, so every element in the list must be non-null.
			buf.putShort(code);
		}
		return buf.array();
	}
}
