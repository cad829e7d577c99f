package com.wellebex.armo.sdk.common.busi.trade.mixed_account;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 混合开户 银行转帐流水查询 功能号  9605
 * 
 * 
 */
@Deprecated
public class MixAccoBankTransFlowQuery extends TradePacket {

	/**
	 * Shares 9605 with BankMultiAccountTransferFlowQuery, which wraps most of these columns with
	 * null-checked setters.
	 */
	public final static int FUNCTION_ID = 9605;

	public MixAccoBankTransFlowQuery() {
		super(103, FUNCTION_ID);
	}

	/**
	 * The id is set after super(buffer) so it ends up as 9605.
	 */
	public MixAccoBankTransFlowQuery(byte[] buffer) {
		super(buffer);
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * Set the fund account
	 * 
	 * @param fundAccount
	 *            the fund account
	 */
	@Override
	public void setFundAccount(String fundAccount) {
		// insertString is called directly, with no addColumn or appendRow step first. The dataset
		// must exist.
		dataset.insertString("fund_account", fundAccount);
	}

	/**
	 * Set the request_num
	 * 
	 * @param fundAccount
	 *            the request_num
	 */
	public void setRequestNum(String fundAccount) {
		// Stored as request_num despite the parameter name.
		dataset.insertString("request_num", fundAccount);
	}

	/**
	 * Set the position_str
	 * 
	 * @param fundAccount
	 *            the position_str
	 */
	public void setPositionStr(String fundAccount) {
		// Stored as position_str despite the parameter name. The same column is read back by
		// getPositionStr.
		dataset.insertString("position_str", fundAccount);
	}

	/**
	 * Set the source_flag
	 * 
	 * @param sourceFlag
	 *            the source_flag
	 */
	public void setSourceFlag(String sourceFlag) {
		dataset.insertString("source_flag", sourceFlag);
	}

	/**
	 * Set the bank_account
	 * 
	 * @param sourceFlag
	 *            the bank_account
	 */
	public void setBankAccount(String sourceFlag) {
		// Stored as bank_account despite the parameter name.
		dataset.insertString("bank_account", sourceFlag);
	}

	/**
	 * Set the entrust_no
	 * 
	 * @param entrustNo
	 *            the entrust_no
	 */
	public void setEntrustNo(String entrustNo) {
		dataset.insertString("entrust_no", entrustNo);
	}

	/**
	 * Get the branch_no
	 * 
	 * @return branch_no
	 */
	public String getBranchNo() {
		return dataset.getString("branch_no");
	}

	/**
	 * Get the fund_account
	 * 
	 * @return fund_account
	 */
	@Override
	public String getFundAccount() {
		return dataset.getString("fund_account");
	}

	/**
	 * Get the bank_no
	 * 
	 * @return bank_no
	 */
	public String getBankNo() {
		return dataset.getString("bank_no");
	}

	/**
	 * Get the bank_name
	 * 
	 * @return bank_name
	 */
	public String getBankName() {
		return dataset.getString("bank_name");
	}

	/**
	 * Get the entrust_no
	 * 
	 * @return entrust_no
	 */
	public String getEntrustNo() {
		return dataset.getString("entrust_no");
	}

	/**
	 * Get the business_type
	 * 
	 * @return business_type
	 */
	public String getBusinessType() {
		return dataset.getString("business_type");
	}

	/**
	 * Get the trans_name
	 * 
	 * @return trans_name
	 */
	public String getTransName() {
		return dataset.getString("trans_name");
	}

	/**
	 * Get the source_flag
	 * 
	 * @return source_flag
	 */
	public String getSourceFlag() {
		return dataset.getString("source_flag");
	}

	/**
	 * Set the money_type
	 * 
	 * @param moneyType
	 *            the money_type
	 */
	public void setMoneyType(String moneyType) {
		dataset.insertString("money_type", moneyType);
	}

	/**
	 * Get the money_name
	 * 
	 * @return money_name
	 */
	public String getMoneyName() {
		return dataset.getString("money_name");
	}

	/**
	 * Get the occur_balance
	 * 
	 * @return occur_balance
	 */
	public String getOccurBalance() {
		return dataset.getString("occur_balance");
	}

	/**
	 * Get the entrust_time
	 * 
	 * @return entrust_time
	 */
	public String getEntrustTime() {
		return dataset.getString("entrust_time");
	}

	/**
	 * Get the entrust_status
	 * 
	 * @return entrust_status
	 */
	public String getEntrustStatus() {
		return dataset.getString("entrust_status");
	}

	/**
	 * Get the entrust_name
	 * 
	 * @return entrust_name
	 */
	public String getEntrustName() {
		return dataset.getString("entrust_name");
	}

	/**
	 * Get the cancel_info
	 * 
	 * @return cancel_info
	 */
	public String getCancelInfo() {
		return dataset.getString("cancel_info");
	}

	/**
	 * Get the bank_error_info
	 * 
	 * @return bank_error_info
	 */
	public String getBankErrorInfo() {
		return dataset.getString("bank_error_info");
	}

	/**
	 * Get the position_str
	 * 
	 * @return position_str
	 */
	public String getPositionStr() {
		return dataset.getString("position_str");
	}

}
