/*
 * Builds the entrustment cancel request, function 256, by writing each field into the inherited
 * dataset as a named column. Every setter follows the same steps: skip everything when the dataset
 * is null, add the column, append a row only if none exists, then update the value. On an empty
 * dataset, the first setter called creates the one row and later setters add their columns without
 * appending more rows. The class defines no getters of its own.
 */
package com.wellebex.armo.sdk.common.busi.trade.offer_repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 委托撤销请求
 */
public class AgencyEntrustCancel extends TradePacket {

	/**
	 * 协议号：256 委托撤销请求
	 */
	public static final int FUNCTION_ID = 256;
	
	public AgencyEntrustCancel(byte[] input){
		super(input);
		// Forces the function id to 256 after the superclass has taken the bytes.
		setFunctionId(FUNCTION_ID);
	}
	
	public AgencyEntrustCancel(){
		super(FUNCTION_ID);
	}
	
	@Override
	public void setBranchNo(String branchNo){
		// With a null dataset the call returns without storing anything and without raising an
		// error, so a missing value is not reported here.
		if (dataset != null) {
			dataset.addColumn("branch_no");
			// Example: on an empty dataset this call sees 0 rows and appends one; a following
			// setClientId sees 1 row and writes without appending.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("branch_no", branchNo);
		}
	}
	
	@Override
	public void setClientId(String clientId){
		if (dataset != null) {
			dataset.addColumn("client_id");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("client_id", clientId);
		}
	}
	
	@Override
	public void setFundAccount(String fundAccount){
		if (dataset != null) {
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("fund_account", fundAccount);
		}
	}
	
	/**
	 * @param identityType 证件类型
	 */
	public void setIdentityType(String identityType){
		if (dataset != null) {
			dataset.addColumn("identity_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("identity_type", identityType);
		}
	}
	
	public void setOpBranchNo(String opBranchNo){
		if (dataset != null) {
			dataset.addColumn("op_branch_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("op_branch_no", opBranchNo);
		}
	}
	
	/**
	 * 设置操作方式
	 * @param opEntrustWay 操作方式
	 */
	@Override
	public void setOpEntrustWay(String opEntrustWay){
		if (dataset != null) {
			dataset.addColumn("op_entrust_way");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("op_entrust_way", opEntrustWay);
		}
	}
	
	/**
	 * 设置站点
	 * @param opStation 站点
	 */
	@Override
	public void setOpStation(String opStation){
		if (dataset != null) {
			dataset.addColumn("op_station");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("op_station", opStation);
		}
	}
	
	@Override
	public void setPassword(String password){
		// Goes into the dataset as an ordinary string column alongside the other fields.
		if (dataset != null) {
			dataset.addColumn("password");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("password", password);
		}
	}
	
	/**
	 * @param passwordType 密码类型
	 */
	public void setPasswordType(String passwordType){
		if (dataset != null) {
			dataset.addColumn("password_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("password_type", passwordType);
		}
	}
	
	/**
	 * 设置委托流水号
	 * @param serialNo 委托流水号
	 */
	public void setSerialNo(String serialNo){
		if (dataset != null) {
			dataset.addColumn("serial_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("serial_no", serialNo);
		}
	}
	
	public void setUserToken(String userToken){
		if (dataset != null) {
			dataset.addColumn("user_token");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("user_token", userToken);
		}
	}
}
