/*
 * Holds a business packet's system, subsystem and function numbers along with a name-value map,
 * raw bytes and an error text. No encoding happens here: pack returns the stored bytes and unpack
 * only stores them, so subclasses override both to give the bytes a format.
 */
package com.wellebex.armo.sdk.common.busi;

import com.wellebex.armo.sdk.interfaces.business.IBizPacket;

import java.util.Map;

/**
 * 业务请求 。 包含的字段标识系统号（systemNo）、子系统号（subSystemNo）和功能号（functionId），以及附加的一些属性信息（nvMap）。
 */
public class CommonBizPacket implements IBizPacket {

	private int systemNo;
	private int subSystemNo;
	private int functionId;
	private Map<String, String> nvMap;
	private byte[] rawContent;
	private String errorInfo;
		
	public CommonBizPacket(){
		this.systemNo = 0;
		this.subSystemNo = 0;
		this.functionId = 0;
		this.nvMap = null;
	}
	
	/**
	 * Leaves systemNo at 0 and nvMap null; subclasses use this form to fix their subsystem and
	 * function.
	 */
	protected CommonBizPacket(int subSystemNo, int functionId) {
		this.subSystemNo = subSystemNo;
		this.functionId = functionId;
	}
	
	public CommonBizPacket(byte[] rawContent){
		this.rawContent = rawContent;
	}
	
	public void setSystemNo(int systemNo) {
		this.systemNo = systemNo;
	}

	@Override
	public void setFunctionId(int functionId) {
		this.functionId = functionId;
	}
	
	@Override
	public void setSubSystemNo(int subSystemNo) {
		this.subSystemNo = subSystemNo;
	}

	@Override
	public int getFunctionId() {
		return functionId;
	}

	@Override
	public int getSubSystemNo() {
		return subSystemNo;
	}

	@Override
	public int getSystemNo() {
		return systemNo;
	}

	@Override
	public byte[] getRawContent() {
		return rawContent;
	}

	@Override
	public Map<String, String> getNVMap() {
		// nvMap is private and only ever set to null in this class, so this returns null.
		return nvMap;
	}

	@Override
	public byte[] pack() {
		return rawContent;
	}

	@Override
	public boolean unpack(byte[] rawContent) {
		this.rawContent = rawContent;
		return true;
	}

	@Override
	public String getErrorInfo() {
		return errorInfo;
	}

	@Override
	public void setErrorInfo(String errorInfo) {
		this.errorInfo = errorInfo;
	}

}
