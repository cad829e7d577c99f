package com.wellebex.armo.sdk.common.busi.trade.mixed_account;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 混合开户  客户转账计划
 * 
 */
@Deprecated
public class MixAccoClientTransPlanQuery extends TradePacket {

	/**
	 * Function 9607. MixAccoClientHisTransPlanQuery extends this class with 9608 and inherits
	 * every setter and getter.
	 */
	public final static int FUNCTION_ID = 9607;

	public MixAccoClientTransPlanQuery() {
		super(103, FUNCTION_ID);
	}

	/**
	 * The id is set after super(buffer). A subclass that needs another id must set it again after
	 * this constructor runs.
	 */
	public MixAccoClientTransPlanQuery(byte[] buffer) {
		super(buffer);
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * Protected so the history subclass can pass its own function id together with the same 103.
	 */
	protected MixAccoClientTransPlanQuery(int functionId) {
		super(103, functionId);
	}

	/**
	 * Set the fund account
	 * 
	 * @param fundAccount
	 *            the fund account
	 */
	@Override
	public void setFundAccount(String fundAccount) {
		// insertString is called without a null check, so the dataset must already exist.
		dataset.insertString("fund_account", fundAccount);
	}

	/**
	 * Set the request_num
	 * 
	 * @param requestNum
	 *            the request_num
	 */
	public void setRequestNum(String requestNum) {
		dataset.insertString("request_num", requestNum);
	}

	/**
	 * Set the position_str
	 * 
	 * @param positionStr
	 *            the position_str
	 */
	public void setPositionStr(String positionStr) {
		dataset.insertString("position_str", positionStr);
	}

	/**
	 * Set the en_branch_no
	 * 
	 * @param branchNo
	 *            the en_branch_no
	 */
	@Override
	public void setBranchNo(String branchNo) {
		// Writes en_branch_no, not branch_no. getBranchNo reads branch_no, so a value set here is
		// not what getBranchNo returns.
		dataset.insertString("en_branch_no", branchNo);
	}

	/**
	 * Set the serial_no
	 * 
	 * @param serialNo
	 *            the serial_no
	 */
	public void setSerialNo(String serialNo) {
		dataset.insertString("serial_no", serialNo);
	}

	/**
	 * Set the start_date
	 * 
	 * @param startDate
	 *            the start_date
	 */
	public void setStartDate(String startDate) {
		// start_date is sent, but the getters read begin_date. Only end_date is both set and read.
		dataset.insertString("start_date", startDate);
	}

	/**
	 * Set the end_date
	 * 
	 * @param endDate
	 *            the end_date
	 */
	public void setEndDate(String endDate) {
		dataset.insertString("end_date", endDate);
	}

	/**
	 * Set the fund_account_s
	 * 
	 * @param fundAccountS
	 *            the fund_account_s
	 */
	public void setFundAccountS(String fundAccountS) {
		// fund_account_s and fund_account_d are also read back by getFundAccountS and
		// getFundAccountD.
		dataset.insertString("fund_account_s", fundAccountS);
	}

	/**
	 * Set the fund_account_d
	 * 
	 * @param fundAccountD
	 *            the fund_account_d
	 */
	public void setFundAccountD(String fundAccountD) {
		dataset.insertString("fund_account_d", fundAccountD);
	}

	/**
	 * Set the occur_balance
	 * 
	 * @param occurBalance
	 *            the occur_balance
	 */
	public void setOccurBalance(String occurBalance) {
		dataset.insertString("occur_balance", occurBalance);
	}

	/**
	 * Set the en_bank_no
	 * 
	 * @param enBankNo
	 *            the en_bank_no
	 */
	public void setEnBankNo(String enBankNo) {
		// The en_ columns are separate from bank_no, money_type and trans_status, which the
		// getters read.
		dataset.insertString("en_bank_no", enBankNo);
	}

	/**
	 * Set the en_money_type
	 * 
	 * @param enMoneyType
	 *            the en_money_type
	 */
	public void setEnMoneyType(String enMoneyType) {
		dataset.insertString("en_money_type", enMoneyType);
	}

	/**
	 * Set the en_trans_type
	 * 
	 * @param enTransType
	 *            the en_trans_type
	 */
	public void setEnTransType(String enTransType) {
		dataset.insertString("en_trans_type", enTransType);
	}

	/**
	 * Set the en_trans_status
	 * 
	 * @param enTransStatus
	 *            the en_trans_status
	 */
	public void setEnTransStatus(String enTransStatus) {
		dataset.insertString("en_trans_status", enTransStatus);
	}

	/**
	 * Get the init_date
	 * 
	 * @return init_date
	 */
	public String getInitDate() {
		// The getters from here on read response columns and have no "" fallback.
		return dataset.getString("init_date");
	}

	/**
	 * Get the plan_no
	 * 
	 * @return plan_no
	 */
	public String getPlanNo() {
		return dataset.getString("plan_no");
	}

	/**
	 * Get the curr_date
	 * 
	 * @return curr_date
	 */
	public String getCurrDate() {
		return dataset.getString("curr_date");
	}

	/**
	 * Get the curr_time
	 * 
	 * @return curr_time
	 */
	public String getCurrTime() {
		return dataset.getString("curr_time");
	}

	/**
	 * Get the op_branch_no
	 * 
	 * @return op_branch_no
	 */
	public String getOpBranchNo() {
		return dataset.getString("op_branch_no");
	}

	/**
	 * Get the operator_no
	 * 
	 * @return operator_no
	 */
	public String getOperatorNo() {
		return dataset.getString("operator_no");
	}

	/**
	 * Get the op_station
	 * 
	 * @return op_station
	 */
	public String getOpStation() {
		return dataset.getString("op_station");
	}

	/**
	 * Get the op_entrust_way
	 * 
	 * @return op_entrust_way
	 */
	public String getOpEntrustWay() {
		return dataset.getString("op_entrust_way");
	}

	/**
	 * Get the branch_no
	 * 
	 * @return branch_no
	 */
	public String getBranchNo() {
		// Reads branch_no, not the en_branch_no that setBranchNo writes.
		return dataset.getString("branch_no");
	}

	/**
	 * Get the client_id
	 * 
	 * @return client_id
	 */
	@Override
	public String getClientId() {
		return dataset.getString("client_id");
	}

	/**
	 * Get the fund_account_s
	 * 
	 * @return fund_account_s
	 */
	public String getFundAccountS() {
		return dataset.getString("fund_account_s");
	}

	/**
	 * Get the fund_account_d
	 * 
	 * @return fund_account_d
	 */
	public String getFundAccountD() {
		return dataset.getString("fund_account_d");
	}

	/**
	 * Get the plan_type
	 * 
	 * @return plan_type
	 */
	public String getPlanType() {
		return dataset.getString("plan_type");
	}

	/**
	 * Get the period_type
	 * 
	 * @return period_type
	 */
	public String getPeriodType() {
		return dataset.getString("period_type");
	}

	/**
	 * Get the empty column
	 * 
	 * @return empty
	 */
	public String getEmptyColumn() {
		return dataset.getString("");
	}

	/**
	 * Get the exec_type
	 * 
	 * @return exec_type
	 */
	public String getExecType() {
		return dataset.getString("exec_type");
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
	 * Get the bank_password
	 * 
	 * @return bank_password
	 */
	public String getBankPassword() {
		return dataset.getString("bank_password");
	}

	/**
	 * Get the money_type
	 * 
	 * @return money_type
	 */
	public String getMoneyType() {
		return dataset.getString("money_type");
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
	 * Get the trans_status
	 * 
	 * @return trans_status
	 */
	public String getTransStatus() {
		return dataset.getString("trans_status");
	}

	/**
	 * Get the last_date
	 * 
	 * @return last_date
	 */
	public String getLastDate() {
		return dataset.getString("last_date");
	}

	/**
	 * Get the next_date
	 * 
	 * @return next_date
	 */
	public String getNextDate() {
		return dataset.getString("next_date");
	}

	/**
	 * Get the begin_date
	 * 
	 * @return begin_date
	 */
	public String getBeginDate() {
		return dataset.getString("begin_date");
	}

	/**
	 * Get the end_date
	 * 
	 * @return end_date
	 */
	public String getEndDate() {
		return dataset.getString("end_date");
	}

	/**
	 * Get the remark
	 * 
	 * @return remark
	 */
	public String getRemark() {
		return dataset.getString("remark");
	}

	/**
	 * Get the position_str
	 * 
	 * @return position_str
	 */
	public String getPositionStr() {
		return dataset.getString("position_str");
	}

	/**
	 * Get the client_name
	 * 
	 * @return client_name
	 */
	public String getClientName() {
		return dataset.getString("client_name");
	}

}
