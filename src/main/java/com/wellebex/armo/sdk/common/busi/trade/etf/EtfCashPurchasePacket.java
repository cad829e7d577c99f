/*
 * Builds an order request with amount, ETF code type, exchange, risk flag, account and stock code
 * columns, then reads entrust_no, error_info and error_no from the reply data in the same dataset.
 * Setters add the column, create a row if none exists, then write. Each accessor is skipped, or
 * returns an empty string, when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.etf;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * ETF现金认购申购下单<br>
 */
public class EtfCashPurchasePacket extends TradePacket {

	public static final int FUNCTION_ID = 9835;

	/**
	 * super(reqByte) runs first, and only then is the id forced to FUNCTION_ID, overriding
	 * whatever the parent set from the bytes.
	 */
	public EtfCashPurchasePacket(byte[] reqByte) {
		super(reqByte);
		setFunctionId(FUNCTION_ID);
	}
	
	public EtfCashPurchasePacket() {
		super(FUNCTION_ID);
	}
	
	/**
	 * Creating the row only when the count is zero means several setters fill one row together
	 * instead of each adding its own.
	 */
	public void setEntrustAmount(String value) {
		if (dataset != null) {
			 dataset.addColumn("entrust_amount");
			if (dataset.getRowCount() == 0) {
			 dataset.appendRow();
		}
		 dataset.updateString("entrust_amount", value);
		}
	}
	public void setEtfcodeType(String value) {
		if (dataset != null) {
			 dataset.addColumn("etfcode_type");
			if (dataset.getRowCount() == 0) {
			 dataset.appendRow();
		}
		 dataset.updateString("etfcode_type", value);
		}
	}
	@Override
	public void setExchangeType(String value) {
		if (dataset != null) {
			 dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0) {
			 dataset.appendRow();
		}
		 dataset.updateString("exchange_type", value);
		}
	}
	/**
	 * Stored as text like every other field; this class applies no check on the value.
	 */
	public void setRiskFlag(String value) {
		if (dataset != null) {
			 dataset.addColumn("risk_flag");
			if (dataset.getRowCount() == 0) {
			 dataset.appendRow();
		}
		 dataset.updateString("risk_flag", value);
		}
	}
	public void setStockAccount(String value) {
		if (dataset != null) {
			 dataset.addColumn("stock_account");
			if (dataset.getRowCount() == 0) {
			 dataset.appendRow();
		}
		 dataset.updateString("stock_account", value);
		}
	}
	public void setStockCode(String value) {
		if (dataset != null) {
			 dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0) {
			 dataset.appendRow();
		}
		 dataset.updateString("stock_code", value);
		}
	}
	/**
	 * An empty result means either no dataset or an empty entrust_no column.
	 */
	public String getEntrustNo() {
		if (dataset != null) {
			return dataset.getString("entrust_no");
		}
		return "";
	}
	/**
	 * Overrides the parent so error_info comes from this packet's dataset.
	 */
	@Override
	public String getErrorInfo() {
		if (dataset != null) {
			return dataset.getString("error_info");
		}
		return "";
	}
	/**
	 * Returns error_no unparsed as a string.
	 */
	public String getErrorNoString() {
		if (dataset != null) {
			return dataset.getString("error_no");
		}
		return "";
	}
}
