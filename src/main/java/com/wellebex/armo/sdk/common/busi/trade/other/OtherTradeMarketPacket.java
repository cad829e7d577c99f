package com.wellebex.armo.sdk.common.busi.trade.other;

import com.wellebex.armo.sdk.common.busi.TablePacket;

/**
 * 其他市场交易的业务包基类，子系统号 103。
 */
public class OtherTradeMarketPacket extends TablePacket {

	public static final int SUBSYSTEM_NO = 103;

	public OtherTradeMarketPacket(int functionId) {
		super(SUBSYSTEM_NO, functionId);
	}

	/**
	 * 从应答数据构建，子系统号同请求包。
	 */
	public OtherTradeMarketPacket(byte[] data) {
		super(data);
		setSubSystemNo(SUBSYSTEM_NO);
	}
}
