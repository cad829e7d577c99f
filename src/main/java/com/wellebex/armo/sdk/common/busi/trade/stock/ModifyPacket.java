/*
 * Packet for password change, function 201: four setters write the password type and the old, new
 * and confirmation values into the inherited dataset through insertString, and each does nothing
 * when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 修改密码
 * <功能号:201>
 */
@Deprecated
public class ModifyPacket extends TradePacket {

	public static final int FUNCTION_ID = 201;

	public ModifyPacket() {
		// Uses type 103 with function 201, as LoginPacket does with 200.
		super(103, FUNCTION_ID);
	}

	public ModifyPacket(int type, int funid) {
		super(type, funid);
	}

	public ModifyPacket(byte[] pack) {
		super(pack);
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * 设置密码类型
	 */
	public void setPasswordType(String value) {
		if(null != dataset) {
			dataset.insertString("password_type",value);
		}
	}
	
	/**
	 * 设置原密码
	 */
	public void setOldPassword(String value) {
		if(null != dataset) {
			dataset.insertString("old_password",value);
		}
	}
	
	/**
	 * 设置新密码
	 */
	public void setNewPassword(String value) {
		if(null != dataset) {
			dataset.insertString("new_password",value);
		}
	}
	
	/**
	 * 设置确认新密码
	 */
	public void setNewPasswordCheck(String value) {
		if(null != dataset) {
			dataset.insertString("new_password_check",value);
		}
	}
	 
	
	
}
