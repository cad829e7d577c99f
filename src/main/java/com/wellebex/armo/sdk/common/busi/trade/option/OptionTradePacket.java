package com.wellebex.armo.sdk.common.busi.trade.option;

import com.wellebex.armo.sdk.common.busi.TablePacket;

/**
 * 个股期权交易的业务包基类，子系统号 103。
 */
public class OptionTradePacket extends TablePacket {

	public static final int SUBSYSTEM_NO = 103;

	public OptionTradePacket(int functionId) {
		super(SUBSYSTEM_NO, functionId);
	}

	/**
	 * 从应答数据构建，子系统号同请求包。
	 */
	public OptionTradePacket(byte[] data) {
		super(data);
		setSubSystemNo(SUBSYSTEM_NO);
	}
}
