/*
 * Builds the change-password request: branch, fund account, station details, the current password,
 * old and new passwords with a confirmation copy, and the password type are each written into a
 * named column of the inherited dataset. Reply status is read back through getErrorInfo and
 * getErrorNo. Every setter does nothing and every getter returns an empty string when dataset is
 * null. Several setters override inherited ones but follow the same add-column, ensure-row, update
 * steps.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

/**
* 修改密码
*/
public class OptionChangeUserPwdPacket extends OptionTradePacket {
	
	/** 修改密码功能号 */
	public static final int OPTION_CHANGE_USER_PWD_PACKET_FUNCTION_ID = 201;

	/**
	* 修改密码
	*/
	public OptionChangeUserPwdPacket(byte[] src) {
		super(src);
		// Runs after super(src), so this class's function id is the last one set during
		// construction.
		setFunctionId(OPTION_CHANGE_USER_PWD_PACKET_FUNCTION_ID);
	}
	
	/**
	* 修改密码
	*/
	public OptionChangeUserPwdPacket() {
		super(OPTION_CHANGE_USER_PWD_PACKET_FUNCTION_ID);
	}

	/**
	* 设置：营业部代码
	* @param branch_no 营业部代码
	 */
	@Override
	public void setBranchNo(String branch_no) {
		
		// Overrides the inherited setter to write branch_no into this packet's dataset; a row is
		// appended first only if the dataset is empty.
		if (dataset != null) {
			dataset.addColumn("branch_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}	
			dataset.updateString("branch_no", branch_no);
		}
	}
	/**
	* 设置：资金帐号
	* @param fund_account 资金帐号
	 */
	@Override
	public void setFundAccount(String fund_account) {
		
		if (dataset != null) {
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}	
			dataset.updateString("fund_account", fund_account);
		}
	}
	/**
	* 设置：MAC地址
	* @param mac_addr MAC地址
	 */
	@Override
	public void setMacAddr(String mac_addr) {
		
		if (dataset != null) {
			dataset.addColumn("mac_addr");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}	
			dataset.updateString("mac_addr", mac_addr);
		}
	}
	/**
	* 设置：新密码
	* @param new_password 新密码
	 */
	public void setNewPassword(String new_password) {
		
		// The new password is stored as given; no comparison with new_password_check or
		// old_password happens in this class.
		if (dataset != null) {
			dataset.addColumn("new_password");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}	
			dataset.updateString("new_password", new_password);
		}
	}
	/**
	* 设置：再次输入新密码
	* @param new_password_check 再次输入新密码
	 */
	public void setNewPasswordCheck(String new_password_check) {
		
		if (dataset != null) {
			dataset.addColumn("new_password_check");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}	
			dataset.updateString("new_password_check", new_password_check);
		}
	}
	/**
	* 设置：原密码
	* @param old_password 原密码
	 */
	public void setOldPassword(String old_password) {
		
		if (dataset != null) {
			dataset.addColumn("old_password");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}	
			dataset.updateString("old_password", old_password);
		}
	}
	/**
	* 设置：操作方式
	* @param op_entrust_way 操作方式
	 */
	@Override
	public void setOpEntrustWay(String op_entrust_way) {
		
		if (dataset != null) {
			dataset.addColumn("op_entrust_way");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}	
			dataset.updateString("op_entrust_way", op_entrust_way);
		}
	}
	/**
	* 设置：操作站点
	* @param op_station 操作站点
	 */
	@Override
	public void setOpStation(String op_station) {
		
		if (dataset != null) {
			dataset.addColumn("op_station");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}	
			dataset.updateString("op_station", op_station);
		}
	}
	/**
	* 设置：密码
	* @param password 密码
	 */
	@Override
	public void setPassword(String password) {
		
		// password is a column separate from old_password; the two are written by different
		// setters and this class does not relate them.
		if (dataset != null) {
			dataset.addColumn("password");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}	
			dataset.updateString("password", password);
		}
	}
	/**
	* 设置：密码类别
	* @param password_type 密码类别
	 */
	public void setPasswordType(String password_type) {
		
		if (dataset != null) {
			dataset.addColumn("password_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}	
			dataset.updateString("password_type", password_type);
		}
	}
	/**
	* 取得：错误信息
	* @return 错误信息
	 */
	@Override
	public String getErrorInfo() {
		// Overrides the inherited getter so error_info is read from this packet's dataset.
		if (dataset != null) {
			return dataset.getString("error_info");
		}
		else
			return "";
	}
	/**
	* 取得：错误码
	* @return 错误码
	 */
	public String getErrorNo() {
		// error_no comes back as a string; with a null dataset it is an empty string rather than a
		// numeric zero, so callers must handle that before parsing.
		if (dataset != null) {
			return dataset.getString("error_no");
		}
		else
			return "";
	}

}
