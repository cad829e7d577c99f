package com.wellebex.armo.sdk.common.busi.trade.mixed_account;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 混合开户  转账
 * 
 *
 */
@Deprecated
public class MixAccoFundAllotPacket extends TradePacket {

	/**
	 * Function 9603, the same as BankMultiAccountTransferPacket. This class adds a remark column
	 * and has no null checks.
	 */
	public final static int FUNCTION_ID = 9603;

	public MixAccoFundAllotPacket() {
		super(103, FUNCTION_ID);
	}

	/**
	 * The id is set after super(buffer) so it ends up as 9603.
	 */
	public MixAccoFundAllotPacket(byte[] buffer) {
		super(buffer);
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * Set the money type
	 * 
	 * @param moneyType  the money type
	 */
	public void setMoneyType(String moneyType) {
		dataset.insertString("money_type", moneyType);
	}

	/**
	 * Set the fund account
	 * 
	 * @param fundAccount the fund account
	 */
	@Override
	public void setFundAccount(String fundAccount) {
		dataset.insertString("fund_account", fundAccount);
	}

	/**
	 * Set the bank no
	 * 
	 * @param bankNo  the bank no
	 */
	public void setBankNo(String bankNo) {
		dataset.insertString("bank_no", bankNo);
	}

	/**
	 * Set the fund_account_s
	 * 
	 * @param fundAccountS the fund_account_s
	 */
	public void setFundAccountS(String fundAccountS) {
		dataset.insertString("fund_account_s", fundAccountS);
	}

	/**
	 * Set the fund_account_d
	 * 
	 * @param fundAccountD  the fund_account_d
	 */
	public void setFundAccountD(String fundAccountD) {
		dataset.insertString("fund_account_d", fundAccountD);
	}

	/**
	 * Set the occur balance
	 * 
	 * @param occurBalance  the occur balance
	 */
	public void setOccurBalance(String occurBalance) {
		dataset.insertString("occur_balance", occurBalance);
	}

	/**
	 * Set the remark
	 * 
	 * @param remark  the remark
	 */
	public void setRemark(String remark) {
		// BankMultiAccountTransferPacket has no remark setter.
		dataset.insertString("remark", remark);
	}

	/**
	 * Get the serial_no
	 * 
	 * @return serial_no
	 */
	public String getSerialNo() {
		// Reads serial_no, as BankMultiAccountTransferPacket does, but returns getString's result
		// directly.
		return dataset.getString("serial_no");
	}

}
