/*
 * Uses the same parsing and accessors as the day trend packet, only under function 779.
 */
package com.wellebex.armo.sdk.common.busi.quote;

/**
 * 扩展分时（功能号 779），格式与当日分时（769）相同。
 */
public class QuoteTrendExtPacket extends QuoteTrendPacket {

	public static final int FUNCTION_ID = 779;

	public QuoteTrendExtPacket() {
		super(FUNCTION_ID);
	}

	public QuoteTrendExtPacket(byte[] data) {
		super(data, FUNCTION_ID);
	}
}
