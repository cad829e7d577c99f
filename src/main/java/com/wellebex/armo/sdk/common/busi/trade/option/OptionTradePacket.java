/*
 * Adds no fields or behaviour: both constructors, by function id or from received bytes, pass
 * straight to TradePacket.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 个股期权交易的业务包基类：沿用 TradePacket 的公共字段和子系统号。
 */
public class OptionTradePacket extends TradePacket {

	public OptionTradePacket(int functionId) {
		super(functionId);
	}

	public OptionTradePacket(byte[] data) {
		super(data);
	}
}
