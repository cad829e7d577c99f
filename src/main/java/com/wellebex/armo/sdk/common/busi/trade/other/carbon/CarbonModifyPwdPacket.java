/*
 * Builds the request for function 201, carrying only new_password in a single-row dataset. The
 * byte-array constructor lets the parent read the bytes and then sets 201.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * 功能描述：carbon修改密码
 * 交易功能ID：201
 */
public class CarbonModifyPwdPacket extends OtherTradeMarketPacket{

	/**
	 *功能号
	 */
	public static final int FUNCTION_ID = 201;
	/**
	 *构造函数，不要修改
	 */
	public CarbonModifyPwdPacket(byte[] b) {
		super(b);
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 *构造函数，不要修改
	 */
    public CarbonModifyPwdPacket() { 
		super(FUNCTION_ID);
	}
	/**
	 *新密码
	 */	
	public void setNewPassword(String p_new_password) {
		if (dataset != null)
		{
			// Adds the column, and a row if the dataset is empty. When dataset is null the
			// password is dropped without notice.
			dataset.addColumn("new_password");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("new_password", p_new_password);
		}
	}	
}
