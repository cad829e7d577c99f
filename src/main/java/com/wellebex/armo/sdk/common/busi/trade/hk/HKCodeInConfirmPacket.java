/*
 * Builds and reads the trade packet with function number 7762. It writes four request fields
 * (entrust_prop, exchange_type, stock_account, stock_code) into the inherited dataset and exposes
 * the result columns through string getters. Setters add their column, append a first row if none
 * exists and write the value. Getters return the column's string, or an empty string when dataset
 * is null. Result columns include error_no and error_info, which are read from the dataset like
 * any other column.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class HKCodeInConfirmPacket extends TradePacket {
	/**
	 * 功能编号
	 */
	public final static int FUNCTION_ID = 7762;

	/**
	 * 设置交易类型
	 */	
	public void setEntrustProp(String entrustProp) {
		// A null dataset makes the setter a no-op, so the value is lost without an error.
		if(dataset != null) {
			dataset.addColumn("entrust_prop");
			// The row is appended only when the dataset is empty. On an empty dataset the four
			// setters in any order leave one row: the first call takes the count from 0 to 1 and
			// the rest keep it at 1.
			if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("entrust_prop", entrustProp);
		}
	}

	/**
	 * 设置交易市场
	 */	
	@Override
	public void setExchangeType(String exchangeType) {
		if(dataset != null) {
			dataset.addColumn("exchange_type");
			if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("exchange_type", exchangeType);
		}
	}

	/**
	 * 设置客户股东代码
	 */	
	public void setStockAccount(String stockAccount) {
		if(dataset != null) {
			dataset.addColumn("stock_account");
			if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("stock_account", stockAccount);
		}
	}

	/**
	 * 设置证券代码
	 */	
	public void setStockCode(String stockCode) {
		if(dataset != null) {
			dataset.addColumn("stock_code");
			if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("stock_code", stockCode);
		}
	}

	/**
	 * Like every getter here, this returns the column string, or an empty string when dataset is
	 * null, so an empty result may also mean there was no dataset.
	 */
	public String getAmountPerHand() {
		if(dataset != null) {
			return dataset.getString("amount_per_hand");
		}
		return "";
	}

	public String getBranchNo() {
		if(dataset != null) {
			return dataset.getString("branch_no");
		}
		return "";
	}

	public String getCostPrice() {
		if(dataset != null) {
			return dataset.getString("cost_price");
		}
		return "";
	}

	public String getDelistDate() {
		if(dataset != null) {
			return dataset.getString("delist_date");
		}
		return "";
	}

	public String getDelistFlag() {
		if(dataset != null) {
			return dataset.getString("delist_flag");
		}
		return "";
	}

	public String getDownPrice() {
		if(dataset != null) {
			return dataset.getString("down_price");
		}
		return "";
	}

	public String getEnableAmount() {
		if(dataset != null) {
			return dataset.getString("enable_amount");
		}
		return "";
	}

	public String getEnableBalance() {
		if(dataset != null) {
			return dataset.getString("enable_balance");
		}
		return "";
	}

	/**
	 * Overrides TradePacket's getErrorInfo so it reads the error_info column from this dataset.
	 */
	@Override
	public String getErrorInfo() {
		if(dataset != null) {
			return dataset.getString("error_info");
		}
		return "";
	}

	/**
	 * Returns the raw string held in error_no, or an empty string when dataset is null.
	 */
	public String getErrorNoString() {
		if(dataset != null) {
			return dataset.getString("error_no");
		}
		return "";
	}

	public String getExchangeType() {
		if(dataset != null) {
			return dataset.getString("exchange_type");
		}
		return "";
	}

	/**
	 * Overrides getFundAccount to read the fund_account column, giving an empty string when
	 * dataset is null.
	 */
	@Override
	public String getFundAccount() {
		if(dataset != null) {
			return dataset.getString("fund_account");
		}
		return "";
	}

	public String getHighAmount() {
		if(dataset != null) {
			return dataset.getString("high_amount");
		}
		return "";
	}

	public String getLastPrice() {
		if(dataset != null) {
			return dataset.getString("last_price");
		}
		return "";
	}

	public String getLowAmount() {
		if(dataset != null) {
			return dataset.getString("low_amount");
		}
		return "";
	}

	public String getMoneyType() {
		if(dataset != null) {
			return dataset.getString("money_type");
		}
		return "";
	}

	public String getNoticeInfo() {
		if(dataset != null) {
			return dataset.getString("notice_info");
		}
		return "";
	}

	public String getNoticeNo() {
		if(dataset != null) {
			return dataset.getString("notice_no");
		}
		return "";
	}

	public String getParValue() {
		if(dataset != null) {
			return dataset.getString("par_value");
		}
		return "";
	}

	public String getStockAccount() {
		if(dataset != null) {
			return dataset.getString("stock_account");
		}
		return "";
	}

	public String getStockCode() {
		if(dataset != null) {
			return dataset.getString("stock_code");
		}
		return "";
	}

	public String getStockInterest() {
		if(dataset != null) {
			return dataset.getString("stock_interest");
		}
		return "";
	}

	public String getStockName() {
		if(dataset != null) {
			return dataset.getString("stock_name");
		}
		return "";
	}

	public String getStockType() {
		if(dataset != null) {
			return dataset.getString("stock_type");
		}
		return "";
	}

	public String getTransmitAmount() {
		if(dataset != null) {
			return dataset.getString("transmit_amount");
		}
		return "";
	}

	public String getUpPrice() {
		if(dataset != null) {
			return dataset.getString("up_price");
		}
		return "";
	}

	/**
	 * super(src) must run first; the function number 7762 is set afterwards so the packet built
	 * from bytes carries this class's number.
	 */
	public HKCodeInConfirmPacket(byte[] src) {
		super(src);
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * Hands 7762 to the superclass to start a packet for this function; request fields are then
	 * added through the setters.
	 */
	public HKCodeInConfirmPacket() {
		super(FUNCTION_ID);
	}
}
