/*
 * Writes transfer request fields into the inherited dataset: direction, amount, money type, fund
 * account, fund password and the bank number, account and password. It reads serial_no back from
 * the same dataset. Unlike the other packets here, each setter calls only insertString, with no
 * separate addColumn or appendRow step. Every method skips its work when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

@Deprecated
public class TransferPacket extends TradePacket {

	public static final int FUNCTION_ID = 500;

	/**
	 * 生成空的交易包
	 */
	public TransferPacket() {
		// Calls the same two-int parent constructor that the (headLength, mainVersion) constructor
		// below uses.
		super(103, FUNCTION_ID);
	}

	public TransferPacket(int headLength, int mainVersion) {
		super(headLength, mainVersion);
	}
		
	public TransferPacket(byte[] sourcePacket) {
		super(sourcePacket);

		// Runs after the parent has built from the bytes, so this class's FUNCTION_ID is the last
		// one set.
		this.setFunctionId(FUNCTION_ID);
	}

	public String getSerialNo() {
		if (dataset != null) {
			return dataset.getString("serial_no");
		}
		// Returns null here, not the empty string the other packets return, so callers must check
		// for null.
		return null;

	}

	public void setTransferDirection(String transferDirection) {
		if (dataset != null) {
			// insertString is the only write; whether the column or a row must already exist is
			// left to the dataset.
			dataset.insertString("transfer_direction", transferDirection);
		}
	}

	public void setOccurBalance(String occurBalance) {
		if (dataset != null) {
			dataset.insertString("occur_balance", occurBalance);
		}
	}

	public void setMoneyType(String moneyType) {
		if (dataset != null) {
			dataset.insertString("money_type", moneyType);
		}
	}

	

	public void setFundPassword(String fundPassword) {
		if (dataset != null) {
			dataset.insertString("fund_password", fundPassword);
		}
	}

	@Override
	public void setFundAccount(String fundAccount) {
		if (dataset != null) {
			dataset.insertString("fund_account", fundAccount);
		}
	}

	public void setBankPassword(String bankPassword) {
		if (dataset != null) {
			dataset.insertString("bank_password", bankPassword);
		}
	}

	public void setBankNo(String bankNo) {
		if (dataset != null) {
			dataset.insertString("bank_no", bankNo);
		}
	}

	public void setBankAccount(String bankAccount) {
		if (dataset != null) {
			dataset.insertString("bank_account", bankAccount);
		}
	}

}
