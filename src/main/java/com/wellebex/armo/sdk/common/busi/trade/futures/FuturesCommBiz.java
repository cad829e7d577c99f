/*
 * Base packet for futures messages, fixing subsystem number 111 whether the packet is parsed from
 * a received buffer or built for a request with a function id. Its getters read error and session
 * columns and return null when there is no dataset, so callers must check for null. The deprecated
 * setters write through insertString.
 */
package com.wellebex.armo.sdk.common.busi.trade.futures;

import com.wellebex.armo.sdk.common.busi.TablePacket;

/**
 * 期货系统打包类。<br>
 * <p>
 * 该类中主要是包括了一些通用的输入参数和返回参数的方法. <br>
 * </p>
 *
 */
public class FuturesCommBiz extends TablePacket {

	/**
	 * 从接收缓存区来构建
	 */
	public FuturesCommBiz(byte[] data) {
		// The buffer constructor sets subsystem 111 after the parent is built, while the request
		// constructor passes 111 straight to the parent.
		super(data);
		// 在构造的时候设定子系统号
		setSubSystemNo(111);
	}

	/**
	 * 构造请求打包数据对象
	 */
	public FuturesCommBiz(int functionId) {
		super(111, functionId);
	}

	/**
	 * 错误码 - error_no[int]
	 */
	public String getErrorNo() {
		if (dataset != null) {
			return dataset.getString("error_no");
		}
		return null;
	}

	/**
	 * 错误信息 - error_info[String]
	 */
	@Override
	public String getErrorInfo() {
		if (dataset != null) {
			return dataset.getString("error_info");
		}
		return null;
	}

	/**
	 * 会话号 - session_no[int]
	 */
	@Deprecated
	public String getSessionNo() {
		if (dataset != null) {
			return dataset.getString("session_no");
		}
		return null;
	}

	/**
	 * 安全信息 - entrust_safety[String]
	 */
	@Deprecated
	public void setEntrustSafety(String entrustSafety) {
		if (dataset != null) {
			// This uses insertString, unlike the addColumn, appendRow and updateString sequence
			// the subclass setters use.
			dataset.insertString("entrust_safety", entrustSafety);
		}
	}

	/**
	 * 营业部 - branch_no[String]
	 */
	@Deprecated
	public void setBranchNo(String branchNo) {
		if (dataset != null) {
			dataset.insertString("branch_no", branchNo);
		}
	}

	/**
	 * 站点地址 - op_station[String]
	 */
	@Deprecated
	public void setOpStation(String opStation) {
		if (dataset != null) {
			dataset.insertString("op_station", opStation);
		}
	}
}
