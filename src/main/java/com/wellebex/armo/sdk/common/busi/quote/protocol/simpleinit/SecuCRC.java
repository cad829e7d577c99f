/*
 * Pairs a market type with its initialization date as two public fields set once by the
 * constructor.
 */
package com.wellebex.armo.sdk.common.busi.quote.protocol.simpleinit;

/**
 * 市场的校验信息：market 为市场类型，date 为初始化日期（yyyyMMdd）。
 */
public class SecuCRC {

	public short market;
	public int date;

	public SecuCRC(short market, int date) {
		this.market = market;
		this.date = date;
	}
}
