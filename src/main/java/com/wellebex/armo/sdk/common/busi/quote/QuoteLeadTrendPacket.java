/*
 * Extends the minute trend packet with one int lead value per trend point, stored in point order
 * so the current trend index also picks the matching lead; the high and low values scan the whole
 * list.
 */
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * 指数领先分时（功能号 1794）：当日分时的格式，每点后附加 int 领先指标
 * （相对昨收的万分比偏移，价格 = (10000 + 值) × 昨收 / 10000）。
 */
public class QuoteLeadTrendPacket extends QuoteTrendPacket {

	public static final int FUNCTION_ID = 1794;

	protected List<Integer> leads = new ArrayList<Integer>();

	public QuoteLeadTrendPacket() {
		super(FUNCTION_ID);
	}

	public QuoteLeadTrendPacket(byte[] data) {
		super(data, FUNCTION_ID);
	}

	@Override
	protected void readPointExtra(ByteBuffer buf, int index) {
		// Index 0 starts a new list, so parsing the packet again replaces the old values instead
		// of appending to them.
		if (index == 0) {
			leads = new ArrayList<Integer>();
		}
		leads.add(buf.getInt());
	}

	public CodeInfo getLeadCodeInfo() {
		return getCodeInfo();
	}

	public float getLeadPrice() {
		return getTrendPrice();
	}

	/** 当前分钟的领先指标 */
	public int getLeadValue() {
		// An unset or out-of-range index gives 0 rather than an exception.
		return currentIndex >= 0 && currentIndex < leads.size() ? leads.get(currentIndex) : 0;
	}

	public int getLeadHigh() {
		int max = 0;
		for (int i = 0; i < leads.size(); i++) {
			// The first element seeds the running result, so an all-negative list still gives its
			// real maximum; an empty list gives 0, and getLeadLow works the same way.
			max = i == 0 ? leads.get(i) : Math.max(max, leads.get(i));
		}
		return max;
	}

	public int getLeadLow() {
		int min = 0;
		for (int i = 0; i < leads.size(); i++) {
			min = i == 0 ? leads.get(i) : Math.min(min, leads.get(i));
		}
		return min;
	}
}
