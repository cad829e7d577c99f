/*
 * Table packet for subsystem 104. The response constructor sets the subsystem number again after
 * parsing, so a parsed response carries 104 whatever super(data) set.
 */
package com.wellebex.armo.sdk.common.busi.macs;

import com.wellebex.armo.sdk.common.busi.TablePacket;

/**
 * MACS 服务的业务包基类，子系统号 104。
 */
public class MacsCommBiz extends TablePacket {

	public static final int SUBSYSTEM_NO = 104;

	public MacsCommBiz(int functionId) {
		super(SUBSYSTEM_NO, functionId);
	}

	/**
	 * 从应答数据构建，子系统号同请求包。
	 */
	public MacsCommBiz(byte[] data) {
		super(data);
		setSubSystemNo(SUBSYSTEM_NO);
	}
}
