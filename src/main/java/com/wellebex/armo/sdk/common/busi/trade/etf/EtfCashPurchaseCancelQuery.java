/*
 * Builds a query request with component, amount, date, ETF code type, exchange, account, stock
 * code and entrust_no filters. It reads entrust_no, error_info and error_no from the same dataset.
 * Every setter adds its column, makes sure at least one row exists, then updates the value. Every
 * getter returns an empty string when dataset is null, so callers cannot tell a missing dataset
 * from a blank field.
 */
package com.wellebex.armo.sdk.common.busi.trade.etf;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * ETF现金认购可撤委托查询<br>
 */
public class EtfCashPurchaseCancelQuery extends TradePacket {

	public static final int FUNCTION_ID = 28431;

	/**
	 * Setting the id after the parent constructor makes FUNCTION_ID the packet's id even when the
	 * bytes carried another.
	 */
	public EtfCashPurchaseCancelQuery(byte[] reqByte) {
		super(reqByte);
		setFunctionId(FUNCTION_ID);
	}
	
	public EtfCashPurchaseCancelQuery() {
		super(FUNCTION_ID);
	}
	
	/**
	 * Without the appendRow step on an empty dataset, updateString would have no row to hold the
	 * value.
	 */
	public void setComponentCode(String value) {
		if (dataset != null) {
			 dataset.addColumn("component_code");
			if (dataset.getRowCount() == 0) {
			 dataset.appendRow();
		}
		 dataset.updateString("component_code", value);
		}
	}
	public void setEntrustAmount(String value) {
		if (dataset != null) {
			 dataset.addColumn("entrust_amount");
			if (dataset.getRowCount() == 0) {
			 dataset.appendRow();
		}
		 dataset.updateString("entrust_amount", value);
		}
	}
	public void setEntrustDate(String value) {
		if (dataset != null) {
			 dataset.addColumn("entrust_date");
			if (dataset.getRowCount() == 0) {
			 dataset.appendRow();
		}
		 dataset.updateString("entrust_date", value);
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
	public String getEntrustNo() {
		if (dataset != null) {
			return dataset.getString("entrust_no");
		}
		return "";
	}
	/**
	 * Shares the entrust_no column with getEntrustNo, so one packet can both send and receive that
	 * field.
	 */
	public void setEntrustNo(String value) {
		if (dataset != null) {
			 dataset.addColumn("entrust_no");
			if (dataset.getRowCount() == 0) {
			 dataset.appendRow();
		}
		 dataset.updateString("entrust_no", value);
		}
	}
	/**
	 * Reads error_info from this packet's dataset rather than through the parent's version.
	 */
	@Override
	public String getErrorInfo() {
		if (dataset != null) {
			return dataset.getString("error_info");
		}
		return "";
	}
	/**
	 * Gives error_no as raw text; callers needing a number must parse it and handle the
	 * empty-string case.
	 */
	public String getErrorNoString() {
		if (dataset != null) {
			return dataset.getString("error_no");
		}
		return "";
	}
}
