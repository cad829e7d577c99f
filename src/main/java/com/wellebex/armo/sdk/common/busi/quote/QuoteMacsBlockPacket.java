/*
 * Sort-packet subclass that only changes the function id to 5012; all request and reply handling
 * is inherited.
 */
package com.wellebex.armo.sdk.common.busi.quote;

/**
 * 板块排行（功能号 5012），请求与应答格式同排行（5009）。
 */
public class QuoteMacsBlockPacket extends QuoteMacsSortPacket {

	public static final int FUNCTION_ID = 5012;

	public QuoteMacsBlockPacket() {
		super(FUNCTION_ID);
	}

	public QuoteMacsBlockPacket(byte[] data) {
		super(data, FUNCTION_ID);
	}
}
