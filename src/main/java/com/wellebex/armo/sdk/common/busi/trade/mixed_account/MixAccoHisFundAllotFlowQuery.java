/*
 * Builds the mixed-account historical fund transfer flow query, function 9610. It reuses
 * MixAccoClientTransPlanQuery, overrides its request setters to write this function's keys, and
 * adds two branch-number getters for the reply.
 */
package com.wellebex.armo.sdk.common.busi.trade.mixed_account;

/**
 * 查询混合帐户历史资金调拨流水，函数号：9610
 */
@Deprecated
public class MixAccoHisFundAllotFlowQuery extends MixAccoClientTransPlanQuery {
	
	public static final int FUNCTION_ID = 9610;
	
	/**
	 * 根据字节构造对象
	 * @param buffer
	 */
	public MixAccoHisFundAllotFlowQuery(byte[] buffer){
		super(buffer);
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 构造对象
	 */
	public MixAccoHisFundAllotFlowQuery(){
		super(FUNCTION_ID);
	}
	/**
	 * 设置币种
	 * @param moneyType 币种
	 */
	@Override
	public void setEnMoneyType(String moneyType){
		// Writes money_type, not a key named after the method.
		dataset.insertString("money_type", moneyType);
	}
	/**
	 * 设置资金帐户
	 * @param fundAccount 资金帐户
	 */
	@Override
	public void setFundAccount(String fundAccount){
		dataset.insertString("fund_account", fundAccount);
	}
	/**
	 * 设置起始日期
	 * @param beginDate 起始日期
	 */
	@Override
	public void setStartDate(String beginDate){
		// The start date is stored under begin_date, so code reading the request back must use
		// that key.
		dataset.insertString("begin_date", beginDate);
	}
	/**
	 * 设置结束日期
	 * @param endDate 结束日期
	 */
	@Override
	public void setEndDate(String endDate){
		dataset.insertString("end_date", endDate);
	}
	
	public String getBranchNoS(){
		return dataset.getString("branch_no_s");
	}	
	public String getBranchNoD(){
		return dataset.getString("branch_no_d");
	}
}
