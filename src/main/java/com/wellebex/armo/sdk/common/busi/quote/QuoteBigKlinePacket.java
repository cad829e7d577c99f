package com.wellebex.armo.sdk.common.busi.quote;

/**
 * 长周期 K 线（功能号 1029），请求与应答格式同 K 线（1026）。
 */
public class QuoteBigKlinePacket extends QuoteKlinePacket {

	public static final int FUNCTION_ID = 1029;

	public QuoteBigKlinePacket() {
		super(FUNCTION_ID);
	}
}
