/*
 * Uses the inherited sort request and reply handling unchanged, sent and parsed under function
 * 5015.
 */
package com.wellebex.armo.sdk.common.busi.quote;

/**
 * 期权标的列表（功能号 5015），请求与应答格式同排行（5009）。
 */
public class QuoteMacsOptionObjectPacket extends QuoteMacsSortPacket {

	public static final int FUNCTION_ID = 5015;

	public QuoteMacsOptionObjectPacket() {
		super(FUNCTION_ID);
	}

	public QuoteMacsOptionObjectPacket(byte[] data) {
		super(data, FUNCTION_ID);
	}
}
