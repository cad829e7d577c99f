package com.wellebex.armo.sdk.common.busi.margin;

import com.wellebex.armo.sdk.common.busi.TablePacket;

/**
 * 融资融券交易的业务包基类，子系统号 103。
 */
public class MarginTradePacket extends TablePacket {

	public static final int SUBSYSTEM_NO = 103;

	public MarginTradePacket(int functionId) {
		super(SUBSYSTEM_NO, functionId);
	}

	/**
	 * 从应答数据构建，子系统号同请求包。
	 */
	public MarginTradePacket(byte[] data) {
		super(data);
		setSubSystemNo(SUBSYSTEM_NO);
	}
}
