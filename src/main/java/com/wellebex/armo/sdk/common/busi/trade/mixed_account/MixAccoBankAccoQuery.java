package com.wellebex.armo.sdk.common.busi.trade.mixed_account;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 混合开户  银行账号查询
 * 
 * 
 */

@Deprecated
public class MixAccoBankAccoQuery extends TradePacket {

	/**
	 * Both constructors leave the function id at 9601.
	 */
	public final static int FUNCTION_ID = 9601;

	public MixAccoBankAccoQuery() {
		super(103, FUNCTION_ID);
	}

	public MixAccoBankAccoQuery(byte[] buffer) {
		super(buffer);
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * Set the money type
	 * 
	 * @param fundAccount
	 *            the money type
	 */
	public void setMoneyType(String fundAccount) {
		// The value is stored as money_type whatever the parameter is called. There is no null
		// check, so a dataset must already exist.
		dataset.insertString("money_type", fundAccount);
	}

	/**
	 * Set the fund account
	 * 
	 * @param fundAccount
	 *            the fund account
	 */
	@Override
	public void setFundAccount(String fundAccount) {
		dataset.insertString("fund_account", fundAccount);
	}

	/**
	 * Set the bank no
	 * 
	 * @param clientName
	 *            the bank no
	 */
	public void setBankNo(String clientName) {
		// The value is stored as bank_no, not under a client name.
		dataset.insertString("bank_no", clientName);
	}

	/**
	 * Get the money type
	 * 
	 * @return money type
	 */
	public String getMoneyType() {
		// Getters here return whatever getString gives, with no "" fallback for a missing dataset.
		return dataset.getString("money_type");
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
	 * Get the bank_account
	 * 
	 * @return bank_account
	 */
	public String getBankAccount() {
		return dataset.getString("bank_account");
	}

	/**
	 * Get the fund account
	 * 
	 * @return the fund account
	 */
	@Override
	public String getFundAccount() {
		return dataset.getString("fund_account");
	}

	/**
	 * Get the main flag
	 * 
	 * @return the main flag
	 */
	public String getMainFlag() {
		return dataset.getString("main_flag");
	}

	/**
	 * Get the main flag name
	 * 
	 * @return main flag name
	 */
	public String getMainFlagName() {
		return dataset.getString("main_flag_name");
	}

	/**
	 * Get the bkaccount status
	 * 
	 * @return bkaccount status
	 */
	public String getBkaccountStatus() {
		return dataset.getString("bkaccount_status");
	}

	/**
	 * Get the bkaccount rights
	 * 
	 * @return bkaccount rights
	 */
	public String getBkaccountRights() {
		return dataset.getString("bkaccount_rights");
	}

	/**
	 * Get the bkaccount regflag
	 * 
	 * @return bkaccount regflag
	 */
	public String getBkaccountRegflag() {
		return dataset.getString("bkaccount_regflag");
	}

}
