/*
 * Subclass of TradePacket that only forwards both constructors, so margin packets build and parse
 * exactly like trade packets.
 */
package com.wellebex.armo.sdk.common.busi.margin;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 融资融券交易的业务包基类：沿用 TradePacket 的公共字段和子系统号。
 */
public class MarginTradePacket extends TradePacket {

	public MarginTradePacket(int functionId) {
		super(functionId);
	}

	public MarginTradePacket(byte[] data) {
		super(data);
	}
}
