/*
 * Both constructors pass 527 to the real-time quote superclass in place of its own function
 * number.
 */
package com.wellebex.armo.sdk.common.busi.quote;

/**
 * 扩展实时行情（功能号 527），格式与实时行情（513）相同。
 */
public class QuoteRealTimeExtPacket extends QuoteRealTimePacket {

	public static final int FUNCTION_ID = 527;

	public QuoteRealTimeExtPacket() {
		super(FUNCTION_ID);
	}

	/**
	 * Wraps received answer bytes under function 527.
	 */
	public QuoteRealTimeExtPacket(byte[] data) {
		super(data, FUNCTION_ID);
	}
}
