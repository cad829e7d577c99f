/*
 * Builds the agency entrustment modify request, function 257, and reads the serial number from the
 * reply. The setters write branch, client, account, exchange type, stock, reserve amount, status
 * and operator fields into the inherited dataset using one pattern: do nothing on a null dataset,
 * add the named column, append a row only when the dataset has none, then store the string. The
 * single getter mirrors that null check and returns an empty string instead of touching a missing
 * dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.offer_repurchase;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 代理委托修改
 */
public class AgencyEntrustModify extends TradePacket {

	/**
	 * 协议号：257 代理委托修改
	 */
	public static final int FUNCTION_ID = 257;
	
	public AgencyEntrustModify(byte[] input){
		super(input);
		// Runs after super(input), so a packet built from reply bytes reports 257.
		setFunctionId(FUNCTION_ID);
	}
	
	public AgencyEntrustModify(){
		super(FUNCTION_ID);
	}
	
	@Override
	public void setBranchNo(String branchNo){
		if (dataset != null) {
			dataset.addColumn("branch_no");
			// The row-count check keeps repeated setter calls from adding rows. The first call on
			// an empty dataset appends row one, and every later call finds at least one row and
			// appends nothing.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("branch_no", branchNo);
		}
	}
	
	/**
	 * The column name is written exactly as cbpagentacct_status, the key
	 * AgencyEntrustQuery.getCbpagentacctStatus reads.
	 */
	public void setCbpagentacctStatus(String cbpagentacctStatus){
		if (dataset != null) {
			dataset.addColumn("cbpagentacct_status");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("cbpagentacct_status", cbpagentacctStatus);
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
	 * 设置交易类型
	 * @param exchangeType 交易类型
	 */
	@Override
	public void setExchangeType(String exchangeType){
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("exchange_type", exchangeType);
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
			// Stored as a plain column beside the other request fields, with no transformation in
			// this class.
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
	 * 设置预留金额
	 * @param reserveBalance 预留金额
	 */
	public void setReserveBalance(String reserveBalance){
		// The amount travels as text, and no numeric format or range is checked before it is
		// stored.
		if (dataset != null) {
			dataset.addColumn("reserve_balance");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("reserve_balance", reserveBalance);
		}
	}
	
	public void setStockAccount(String stockAccount){
		if (dataset != null) {
			dataset.addColumn("stock_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("stock_account", stockAccount);
		}
	}
	
	/**
	 * 设置证券代码
	 * @param stockCode 证券代码
	 */
	public void setStockCode(String stockCode){
		// Stock code and stock account are separate columns; setting one leaves the other
		// unwritten.
		if (dataset != null) {
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("stock_code", stockCode);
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
	
	public String getSerialNo(){
		// When the dataset is null this returns an empty string rather than null, so an absent
		// dataset reads the same as an empty serial_no value.
		if(dataset != null){
			return dataset.getString("serial_no");
		}else{
			return "";
		}
	}
}
