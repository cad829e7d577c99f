package com.wellebex.armo.sdk.common.busi.trade.mixed_account;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 混合开户  客户转账设置
 * 
 * 
 */
@Deprecated
public class MixAccoClietTransSetPacket extends TradePacket {

	/**
	 * Function 9606. This class defines setters only, with no getters.
	 */
	public final static int FUNCTION_ID = 9606;

	public MixAccoClietTransSetPacket() {
		super(103, FUNCTION_ID);
	}

	/**
	 * The id is set after super(buffer) so it ends up as 9606.
	 */
	public MixAccoClietTransSetPacket(byte[] buffer) {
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
		// insertString is called directly, so the dataset must already exist.
		dataset.insertString("fund_account", fundAccount);
	}

	/**
	 * Set the fund_account_s
	 * 
	 * @param fundAccountS
	 *            the fund_account_s
	 */
	public void setFundAccountS(String fundAccountS) {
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
	 * Set the trans type
	 * 
	 * @param transType
	 *            the trans type
	 */
	public void setTransType(String transType) {
		dataset.insertString("trans_type", transType);
	}

	/**
	 * Set the period type
	 * 
	 * @param periodType
	 *            the period type
	 */
	public void setPeriodType(String periodType) {
		// period_type, plan_date and exec_type are passed through as given, with no validation.
		dataset.insertString("period_type", periodType);
	}

	/**
	 * Set the plan date
	 * 
	 * @param planDate
	 *            the plan date
	 */
	public void setPlanDate(String planDate) {
		dataset.insertString("plan_date", planDate);
	}

	/**
	 * Set the bank no
	 * 
	 * @param bankNo
	 *            the bank no
	 */
	public void setBankNo(String bankNo) {
		dataset.insertString("bank_no", bankNo);
	}

	/**
	 * Set the bank password
	 * 
	 * @param bankPassword
	 *            the bank password
	 */
	public void setBankPassword(String bankPassword) {
		dataset.insertString("bank_password", bankPassword);
	}

	/**
	 * Set the money type
	 * 
	 * @param moneyType
	 *            the money type
	 */
	public void setMoneyType(String moneyType) {
		dataset.insertString("money_type", moneyType);
	}

	/**
	 * Set the occur balance
	 * 
	 * @param occurBalance
	 *            the occur balance
	 */
	public void setOccurBalance(String occurBalance) {
		dataset.insertString("occur_balance", occurBalance);
	}

	/**
	 * Set the trans status
	 * 
	 * @param transStatus
	 *            the trans status
	 */
	public void setTransStatus(String transStatus) {
		dataset.insertString("trans_status", transStatus);
	}

	/**
	 * Set the last date
	 * 
	 * @param lastDate
	 *            the last date
	 */
	public void setLastDate(String lastDate) {
		// All date fields are passed as Strings, with no format check.
		dataset.insertString("last_date", lastDate);
	}

	/**
	 * Set the next date
	 * 
	 * @param nextDate
	 *            the next date
	 */
	public void setNextDate(String nextDate) {
		dataset.insertString("next_date", nextDate);
	}

	/**
	 * Set the begin date
	 * 
	 * @param beginDate
	 *            the begin date
	 */
	public void setBeginDate(String beginDate) {
		dataset.insertString("begin_date", beginDate);
	}

	/**
	 * Set the end date
	 * 
	 * @param endDate
	 *            the end date
	 */
	public void setEndDate(String endDate) {
		dataset.insertString("end_date", endDate);
	}

	/**
	 * Set the exec type
	 * 
	 * @param execType
	 *            the exec type
	 */
	public void setExecType(String execType) {
		dataset.insertString("exec_type", execType);
	}

}
