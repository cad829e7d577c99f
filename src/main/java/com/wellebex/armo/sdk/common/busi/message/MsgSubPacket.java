/*
 * Table packet for subsystem 27. The response constructor sets the subsystem number again after
 * parsing, so responses carry 27 like requests do.
 */
package com.wellebex.armo.sdk.common.busi.message;

import com.wellebex.armo.sdk.common.busi.TablePacket;

/**
 * 消息订阅的业务包基类，子系统号 27。
 */
public class MsgSubPacket extends TablePacket {

	public static final int SUBSYSTEM_NO = 27;

	public MsgSubPacket(int functionId) {
		super(SUBSYSTEM_NO, functionId);
	}

	/**
	 * 从应答数据构建，子系统号同请求包。
	 */
	public MsgSubPacket(byte[] data) {
		super(data);
		setSubSystemNo(SUBSYSTEM_NO);
	}
}
