package com.wellebex.armo.sdk.common.busi.quote.protocol.simpleinit;

/**
 * 市场的校验信息：a 为市场类型，b 为初始化日期（yyyyMMdd）。
 */
public class SecuCRC {

	public short a;
	public int b;

	public SecuCRC(short market, int date) {
		this.a = market;
		this.b = date;
	}
}
