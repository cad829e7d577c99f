/*
 * Business packet contract: routing numbers (system, subsystem, function), packing to and from raw
 * bytes, a name-value view and an error text slot.
 */
package com.wellebex.armo.sdk.interfaces.business;

import java.util.Map;

/**
 * 业务包：系统号、子系统号、功能号和打包后的业务数据。
 */
public interface IBizPacket {

	void setFunctionId(int functionId);

	void setSubSystemNo(int subSystemNo);

	int getFunctionId();

	int getSubSystemNo();

	int getSystemNo();

	byte[] getRawContent();

	Map<String, String> getNVMap();

	byte[] pack();

	boolean unpack(byte[] rawContent);

	String getErrorInfo();

	void setErrorInfo(String errorInfo);
}
