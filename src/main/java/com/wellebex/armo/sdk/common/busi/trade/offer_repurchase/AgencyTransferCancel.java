/*
 * Builds the transfer-custody cancel request, function 9875, and reads error details from the
 * reply. Setters store branch, client, target function id, fund account, hs_license, identity,
 * currency, operator and password fields as columns on one dataset row. Each appends that row only
 * when the dataset is empty and skips everything when it is null. The two getters read error_info
 * and error_no back as strings, returning an empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.offer_repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 转托管撤销请求
 */
public class AgencyTransferCancel extends TradePacket {

	/**
	 * 协议号：9875 转托管撤销请求
	 */
	public static final int FUNCTION_ID = 9875;
	
	public AgencyTransferCancel(byte[] input){
		super(input);
		// Runs after super(input), so the packet's own id is set to 9875 once the superclass has
		// taken the bytes.
		setFunctionId(FUNCTION_ID);
	}
	
	public AgencyTransferCancel(){
		super(FUNCTION_ID);
	}
	
	@Override
	public void setBranchNo(String branchNo){
		if (dataset != null) {
			dataset.addColumn("branch_no");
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
	
	/**
	 * 设置目标功能号
	 * @param targetFunctionId 目标功能号
	 */
	public void setTargetFunctionId(String targetFunctionId){
		// Writes a dataset column named function_id, which is request data separate from the
		// packet's own id set through setFunctionId. For example, passing "100" stores that text
		// while the packet still reports 9875.
		if (dataset != null) {
			dataset.addColumn("function_id");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("function_id", targetFunctionId);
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
	
	public void setHsLicense(String hsLicense){
		if (dataset != null) {
			dataset.addColumn("hs_license");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("hs_license", hsLicense);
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
	
	/**
	 * 设置币种
	 * @param moneyType 币种
	 */
	public void setMoneyType(String moneyType){
		if (dataset != null) {
			dataset.addColumn("money_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("money_type", moneyType);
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
		if (dataset != null) {
			dataset.addColumn("password");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("password", password);
		}
	}
	
	@Override
	public String getErrorInfo(){
		if(dataset != null){
			return dataset.getString("error_info");
		}else{
			return "";
		}
	}
	
	/**
	 * Returns the raw error_no string without converting it to a number, and returns an empty
	 * string when the dataset is null.
	 */
	public String getErrorNoValue(){
		if(dataset != null){
			return dataset.getString("error_no");
		}else{
			return "";
		}
	}
}
