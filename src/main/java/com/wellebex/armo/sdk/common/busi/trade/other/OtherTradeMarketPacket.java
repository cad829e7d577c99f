/*
 * Adds no fields or behaviour: both constructors, by function id or from received bytes, pass
 * straight to TradePacket unchanged.
 */
package com.wellebex.armo.sdk.common.busi.trade.other;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 其他市场交易的业务包基类：沿用 TradePacket 的公共字段和子系统号。
 */
public class OtherTradeMarketPacket extends TradePacket {

	public OtherTradeMarketPacket(int functionId) {
		super(functionId);
	}

	public OtherTradeMarketPacket(byte[] data) {
		super(data);
	}
}
