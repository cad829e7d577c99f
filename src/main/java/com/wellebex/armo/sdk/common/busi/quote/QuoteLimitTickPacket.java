/*
 * Reuses the deal-detail parsing under function 1539 and limits index selection to the parsed
 * ticks.
 */
package com.wellebex.armo.sdk.common.busi.quote;

/**
 * 最近若干笔成交明细（功能号 1539），格式同成交明细（1555）：数据头 | short 笔数 | 各笔成交。
 * 可用 setPreviousIndex / hasNext / next 逐笔遍历。
 */
public class QuoteLimitTickPacket extends QuoteDealDetailPacket {

	public static final int FUNCTION_ID = 1539;

	public QuoteLimitTickPacket() {
		super();
		setFunctionId(FUNCTION_ID);
		setSubFunctionId(FUNCTION_ID);
	}

	public QuoteLimitTickPacket(byte[] data) {
		super(data);
		setFunctionId(FUNCTION_ID);
	}

	@Override
	public void setIndex(int index) {
		// Indexes outside 0 to getDataSize() - 1 are ignored, and the current tick stays as it
		// was.
		if (index >= 0 && index < getDataSize()) {
			selectData(index);
			currentIndex = index;
		}
	}
}
