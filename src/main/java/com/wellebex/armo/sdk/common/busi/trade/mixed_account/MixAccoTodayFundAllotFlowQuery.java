/*
 * Builds the mixed-account same-day fund transfer flow query, function 9604, and reads its reply.
 * Besides currency and fund account, the request takes a record count and a position string, both
 * as text. The getters then read each flow record's bank, account, operator, amount and status
 * fields from the inherited dataset by key. The position_str key is both written by setPositionStr
 * and read by getPositionStr.
 */
package com.wellebex.armo.sdk.common.busi.trade.mixed_account;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 查询混合帐户当天资金调拨流水，函数号：9604
 */
@Deprecated
public class MixAccoTodayFundAllotFlowQuery extends TradePacket {
	
	public static final int FUNCTION_ID = 9604;
	
	/**
	 * 根据字节构造对象
	 * @param buffer
	 */
	public MixAccoTodayFundAllotFlowQuery(byte[] buffer){
		super(buffer);
		// Applied after super(buffer), so a packet rebuilt from received bytes still identifies as
		// 9604.
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 构造对象
	 */
	public MixAccoTodayFundAllotFlowQuery(){
		super(103, FUNCTION_ID);
	}
	
	/**
	 * 设置币种
	 * @param moneyType 币种
	 */
	public void setMoneyType(String moneyType){
		dataset.insertString("money_type", moneyType);
	}
	
	/**
	 * 资金帐户
	 * @param fundAccount 资金帐户
	 */
	@Override
	public void setFundAccount(String fundAccount){
		dataset.insertString("fund_account", fundAccount);
	}
	
	/**
	 * 请求记录数
	 * @param requestNum 请求记录数
	 */
	public void setRequestNum(String requestNum){
		// The count is passed as a string and stored as-is, with no parsing or range check here,
		// so a non-numeric value is left for the receiver to accept or reject.
		dataset.insertString("request_num", requestNum);
	}
	
	/**
	 * 定位串
	 * @param positionStr 定位串
	 */
	public void setPositionStr(String positionStr){
		dataset.insertString("position_str", positionStr);
	}
	
	public String getBankNo(){
		return dataset.getString("bank_no");
	}	
	public String getBankName(){
		return dataset.getString("bank_name");
	}	
	public String getBankAccount(){
		return dataset.getString("bank_account");
	}	
	@Override
	public String getFundAccount(){
		return dataset.getString("fund_account");
	}	
	public String getMainFlag(){
		return dataset.getString("main_flag");
	}	
	public String getMainFlagName(){
		return dataset.getString("main_flag_name");
	}	
	public String getInitDate(){
		return dataset.getString("init_date");
	}	
	public String getCurrTime(){
		return dataset.getString("curr_time");
	}	
	public String getSerialNo(){
		return dataset.getString("serial_no");
	}	
	public String getBusinessFlag(){
		return dataset.getString("business_flag");
	}	
	public String getBusinessName(){
		return dataset.getString("business_name");
	}	
	public String getOpBranchNo(){
		return dataset.getString("op_branch_no");
	}	
	public String getOperatorNo(){
		return dataset.getString("operator_no");
	}	
	public String getOpStation(){
		return dataset.getString("op_station");
	}	
	public String getOpEntrustWay(){
		return dataset.getString("op_entrust_way");
	}	
	/**
	 * Branch, fund account, bank number and bank name each appear twice, with _s and _d suffixes,
	 * and every getter reads exactly one suffixed key.
	 */
	public String getBranchNoS(){
		return dataset.getString("branch_no_s");
	}	
	public String getFundAccountS(){
		return dataset.getString("fund_account_s");
	}	
	public String getBranchNoD(){
		return dataset.getString("branch_no_d");
	}	
	public String getFundAccountD(){
		return dataset.getString("fund_account_d");
	}	
	public String getMoneyType(){
		return dataset.getString("money_type");
	}	
	/**
	 * Returned as the stored string; any numeric conversion is up to the caller.
	 */
	public String getOccurBalance(){
		return dataset.getString("occur_balance");
	}	
	public String getDealStatus(){
		return dataset.getString("deal_status");
	}	
	public String getBankNoS(){
		return dataset.getString("bank_no_s");
	}	
	public String getBankNameS(){
		return dataset.getString("bank_name_s");
	}	
	public String getBankNoD(){
		return dataset.getString("bank_no_d");
	}	
	public String getBankNameD(){
		return dataset.getString("bank_name_d");
	}
	public String getPositionStr(){
		return dataset.getString("position_str");
	}
}
