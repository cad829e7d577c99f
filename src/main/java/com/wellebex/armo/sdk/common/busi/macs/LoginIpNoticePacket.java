/*
 * Wraps a table-shaped notice with function number 65002, unpacked in the constructor. It exposes
 * account, session, login type, content and trade server as strings read from dataset columns,
 * each null when no dataset exists.
 */
package com.wellebex.armo.sdk.common.busi.macs;

import com.wellebex.armo.sdk.common.busi.TablePacket;

public class LoginIpNoticePacket extends TablePacket{

	/** 功能号：登录IP通知 */
	public static final int FUNCTION_ID = 65002;
	
	public LoginIpNoticePacket(byte[] byteMessage){
		super(byteMessage);
		this.setFunctionId(FUNCTION_ID);
		unpack(byteMessage);
	}

	public String getFundAccount() {
		if(this.dataset!=null) {
			return this.dataset.getString("fund_account");
		} else {
			return null;
		}
	}
	
	public String getSessionNo() {
		if(this.dataset!=null) {
			return this.dataset.getString("session_no");
		} else {
			return null;
		}
	}
	
	public String getLoginType() {
		if(this.dataset!=null) {
			return this.dataset.getString("login_type");
		} else {
			return null;
		}
	}
	
	public String getContent() {
		if(this.dataset!=null) {
			return this.dataset.getString("content");
		} else {
			return null;
		}
	}
	
	/**
	 * Returns the function_id column rather than the 65002 set in the constructor, or 0 without a
	 * dataset, so it can differ from FUNCTION_ID.
	 */
	@Override
	public int getFunctionId() {
		if(this.dataset!=null) {
			return this.dataset.getInt("function_id");
		} else {
			return 0;
		}
	}
	
	public String getTradeServer() {
		if(this.dataset!=null) {
			return this.dataset.getString("trade_server");
		} else {
			return null;
		}
	}
}
