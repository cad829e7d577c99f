package com.wellebex.armo.sdk.common.busi.ifs;

import com.wellebex.armo.sdk.common.busi.TablePacket;

/**
 * 综合理财（场外）的业务包基类，子系统号 5003。
 */
public class IFSTradePacket extends TablePacket {

	public static final int SUBSYSTEM_NO = 5003;

	public IFSTradePacket(int functionId) {
		super(SUBSYSTEM_NO, functionId);
	}

	/**
	 * 从应答数据构建，子系统号同请求包。
	 */
	public IFSTradePacket(byte[] data) {
		super(data);
		setSubSystemNo(SUBSYSTEM_NO);
	}
}
