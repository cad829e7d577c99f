/*
 * Wraps a query whose request side sets action_in, request_num, etfcode_type, exchange_type,
 * position_str and stock_code. Its reply side reads order details such as branch, amounts, dates,
 * status, fees, balances and account. Input and output columns live in the one inherited dataset,
 * so several getters read the very column their matching setter writes. Setters add the column,
 * append a row when the dataset is empty, then update. Getters return an empty string when dataset
 * is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.etf;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * ETF现金认购申购可撤委托查询<br>
 */
public class EtfCashPurchaseQuery extends TradePacket {

	public static final int FUNCTION_ID = 9836;

	/**
	 * The id is assigned after the parent consumes the bytes, so it is always FUNCTION_ID
	 * afterwards.
	 */
	public EtfCashPurchaseQuery(byte[] reqByte) {
		super(reqByte);
		setFunctionId(FUNCTION_ID);
	}
	
	public EtfCashPurchaseQuery() {
		super(FUNCTION_ID);
	}
	
	/**
	 * Adds action_in and, if the dataset has no rows yet, appends one so the update has a target.
	 */
	public void setActionIn(String value) {
		if (dataset != null) {
			 dataset.addColumn("action_in");
			if (dataset.getRowCount() == 0) {
			 dataset.appendRow();
		}
		 dataset.updateString("action_in", value);
		}
	}
	/**
	 * request_num is kept as a string; nothing here converts or bounds it.
	 */
	public void setRequestNum(String value) {
		if (dataset != null) {
			 dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0) {
			 dataset.appendRow();
		}
		 dataset.updateString("request_num", value);
		}
	}
	/**
	 * Reads the same etfcode_type column that setEtfcodeType writes.
	 */
	public String getEtfcodeType() {
		if (dataset != null) {
			return dataset.getString("etfcode_type");
		}
		return "";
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
	public String getExchangeType() {
		if (dataset != null) {
			return dataset.getString("exchange_type");
		}
		return "";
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
	 * getPositionStr and setPositionStr use the same position_str column, so a value read from one
	 * result can be set on the next request without conversion.
	 */
	public String getPositionStr() {
		if (dataset != null) {
			return dataset.getString("position_str");
		}
		return "";
	}
	public void setPositionStr(String value) {
		if (dataset != null) {
			 dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0) {
			 dataset.appendRow();
		}
		 dataset.updateString("position_str", value);
		}
	}
	public String getStockCode() {
		if (dataset != null) {
			return dataset.getString("stock_code");
		}
		return "";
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
	public String getBranchNo() {
		if (dataset != null) {
			return dataset.getString("branch_no");
		}
		return "";
	}
	/**
	 * From here on, getters read columns that no setter in this class writes; they hold values
	 * only if the dataset was filled from elsewhere, such as the byte constructor.
	 */
	public String getCancelFlag() {
		if (dataset != null) {
			return dataset.getString("cancel_flag");
		}
		return "";
	}
	public String getEntrustAmount() {
		if (dataset != null) {
			return dataset.getString("entrust_amount");
		}
		return "";
	}
	public String getEntrustDate() {
		if (dataset != null) {
			return dataset.getString("entrust_date");
		}
		return "";
	}
	public String getEntrustNo() {
		if (dataset != null) {
			return dataset.getString("entrust_no");
		}
		return "";
	}
	public String getEntrustStatus() {
		if (dataset != null) {
			return dataset.getString("entrust_status");
		}
		return "";
	}
	/**
	 * Fee and balance fields come back as text, so callers parse them and must treat an empty
	 * string as absent.
	 */
	public String getFareRatio() {
		if (dataset != null) {
			return dataset.getString("fare_ratio");
		}
		return "";
	}
	public String getFrozenBalance() {
		if (dataset != null) {
			return dataset.getString("frozen_balance");
		}
		return "";
	}
	public String getFrozenFare() {
		if (dataset != null) {
			return dataset.getString("frozen_fare");
		}
		return "";
	}
	/**
	 * Overrides the parent to read fund_account from this packet's dataset.
	 */
	@Override
	public String getFundAccount() {
		if (dataset != null) {
			return dataset.getString("fund_account");
		}
		return "";
	}
	public String getStatusName() {
		if (dataset != null) {
			return dataset.getString("status_name");
		}
		return "";
	}
	public String getStockAccount() {
		if (dataset != null) {
			return dataset.getString("stock_account");
		}
		return "";
	}
	public String getStockName() {
		if (dataset != null) {
			return dataset.getString("stock_name");
		}
		return "";
	}
}
