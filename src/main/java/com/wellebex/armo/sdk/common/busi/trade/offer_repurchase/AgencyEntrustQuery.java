/*
 * Builds the agency entrustment query, function 258, and reads the registered entrustment back.
 * The request side carries only identity and operator fields (branch, client, fund account,
 * identity and password types, operator and token), each added as a dataset column on a single
 * row. The reply side reads status, open date, reserve amount, stock account, code and name. Every
 * method checks the dataset for null first: setters then do nothing, and getters return an empty
 * string.
 */
package com.wellebex.armo.sdk.common.busi.trade.offer_repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 代理委托查询
 */
public class AgencyEntrustQuery extends TradePacket {

	/**
	 * 协议号：258 代理委托查询
	 */
	public static final int FUNCTION_ID = 258;
	
	public AgencyEntrustQuery(byte[] input){
		super(input);
		// Forces 258 after the superclass takes the bytes, so a parsed reply keeps this query's
		// id.
		setFunctionId(FUNCTION_ID);
	}
	
	public AgencyEntrustQuery(){
		super(FUNCTION_ID);
	}
	
	@Override
	public void setBranchNo(String branchNo){
		if (dataset != null) {
			dataset.addColumn("branch_no");
			// Appending only on zero rows means the first setter creates the row and the rest
			// reuse it. For example, setBranchNo followed by setClientId on an empty dataset
			// leaves one row holding branch_no and client_id.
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
	 * The token is stored like any other field, through the same add-column, ensure-row and update
	 * steps.
	 */
	public void setUserToken(String userToken){
		if (dataset != null) {
			dataset.addColumn("user_token");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("user_token", userToken);
		}
	}
	
	/**
	 * Reads the key under the same name that AgencyEntrustModify.setCbpagentacctStatus writes.
	 */
	public String getCbpagentacctStatus(){
		if(dataset != null){
			return dataset.getString("cbpagentacct_status");
		}else{
			return "";
		}
	}
	
	public String getOpenDate(){
		if(dataset != null){
			return dataset.getString("open_date");
		}else{
			return "";
		}
	}
	
	/**
	 * The reserve amount comes back as text, and parsing it to a number is left to the caller.
	 */
	public String getReserveBalance(){
		if(dataset != null){
			return dataset.getString("reserve_balance");
		}else{
			return "";
		}
	}
	
	public String getStockAccount(){
		if(dataset != null){
			return dataset.getString("stock_account");
		}else{
			return "";
		}
	}
	
	public String getStockCode(){
		if(dataset != null){
			return dataset.getString("stock_code");
		}else{
			return "";
		}
	}
	
	/**
	 * Stock name is reply-only: no setter in this class writes stock_name.
	 */
	public String getStockName(){
		if(dataset != null){
			return dataset.getString("stock_name");
		}else{
			return "";
		}
	}
}
