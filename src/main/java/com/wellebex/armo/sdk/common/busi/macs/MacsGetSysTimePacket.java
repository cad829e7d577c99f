/*
 * Packet for function 203 (server time): the no-argument constructor builds an empty request, and
 * getTimeStamp reads a reply's time_stamp column.
 */
package com.wellebex.armo.sdk.common.busi.macs;

/**
 *
 * 获取服务器时间
 */
public class MacsGetSysTimePacket extends MacsCommBiz {
	public static final int FUNCTION_ID = 203;

	public MacsGetSysTimePacket(byte[] data) {
		super(data);
		this.setFunctionId(203);
	}

	/**
	 * 获取服务器时间
	 */
	public MacsGetSysTimePacket() {
		super(203);
	}

	/**
	 * * 返回：时间戳
	 * @return String - 时间戳
	 */
	public String getTimeStamp() {

		if (dataset != null) {
			return dataset.getString("time_stamp");
		} else {
			return "";
		}
	}

}
