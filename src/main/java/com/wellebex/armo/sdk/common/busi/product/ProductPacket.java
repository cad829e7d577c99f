/*
 * Table packet for subsystem 27, the same number the message subscription packets use. The
 * response constructor sets that number again after parsing the bytes.
 */
package com.wellebex.armo.sdk.common.busi.product;

import com.wellebex.armo.sdk.common.busi.TablePacket;

/**
 * 产品资讯的业务包基类，子系统号 27。
 */
public class ProductPacket extends TablePacket {

	public static final int SUBSYSTEM_NO = 27;

	public ProductPacket(int functionId) {
		super(SUBSYSTEM_NO, functionId);
	}

	/**
	 * 从应答数据构建，子系统号同请求包。
	 */
	public ProductPacket(byte[] data) {
		super(data);
		setSubSystemNo(SUBSYSTEM_NO);
	}
}
