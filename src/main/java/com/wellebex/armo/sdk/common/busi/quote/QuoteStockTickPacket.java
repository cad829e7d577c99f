/*
 * Reuses QuoteLimitTickPacket's parsing and accessors under function 1540, changing only the
 * function ids that each constructor sets.
 */
package com.wellebex.armo.sdk.common.busi.quote;

/**
 * 分笔成交（功能号 1540），格式同成交明细（1555）。可用 setPreviousIndex / hasNext / next 逐笔遍历。
 */
public class QuoteStockTickPacket extends QuoteLimitTickPacket {

	public static final int FUNCTION_ID = 1540;

	public QuoteStockTickPacket() {
		super();
		setFunctionId(FUNCTION_ID);
		setSubFunctionId(FUNCTION_ID);
	}

	public QuoteStockTickPacket(byte[] data) {
		super(data);
		setFunctionId(FUNCTION_ID);
	}
}
