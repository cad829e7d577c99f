/*
 * Wraps a query whose request sets entrust property, exchange, a long position string, query type,
 * request count, serial number, account and stock code. Its reply getters cover branch, buy or
 * sell fields, business amount and balance, client, dates and times, status and stock name.
 * Everything sits as strings in the one inherited dataset. Setters add their column, append a row
 * only when the dataset is empty, then update. Every getter returns an empty string when dataset
 * is null. Some columns are both set and read, so the same packet serves as request and reply
 * holder.
 */
package com.wellebex.armo.sdk.common.busi.trade.etf;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * ETF成交确认查询<br>
 */
public class EtfDealQuery extends TradePacket {

	public static final int FUNCTION_ID = 7726;

	/**
	 * FUNCTION_ID is set after super(reqByte), replacing any id the parent derived from the bytes.
	 */
	public EtfDealQuery(byte[] reqByte) {
		super(reqByte);
		setFunctionId(FUNCTION_ID);
	}
	
	public EtfDealQuery() {
		super(FUNCTION_ID);
	}
	
	/**
	 * Whichever setter runs first appends the single row that the others then update; the order of
	 * setter calls does not matter.
	 */
	public void setEnEntrustProp(String value) {
		if (dataset != null) {
			 dataset.addColumn("en_entrust_prop");
			if (dataset.getRowCount() == 0) {
			 dataset.appendRow();
		}
		 dataset.updateString("en_entrust_prop", value);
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
	 * position_str_long is the column getPositionStrLong reads, so a value taken from a reply can
	 * be set on a follow-up request unchanged.
	 */
	public void setPositionStrLong(String value) {
		if (dataset != null) {
			 dataset.addColumn("position_str_long");
			if (dataset.getRowCount() == 0) {
			 dataset.appendRow();
		}
		 dataset.updateString("position_str_long", value);
		}
	}
	/**
	 * query_type is passed through as text; this class checks none of its values.
	 */
	public void setQueryType(String value) {
		if (dataset != null) {
			 dataset.addColumn("query_type");
			if (dataset.getRowCount() == 0) {
			 dataset.appendRow();
		}
		 dataset.updateString("query_type", value);
		}
	}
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
	 * serial_no is only written here; no getter reads it back.
	 */
	public void setSerialNo(String value) {
		if (dataset != null) {
			 dataset.addColumn("serial_no");
			if (dataset.getRowCount() == 0) {
			 dataset.appendRow();
		}
		 dataset.updateString("serial_no", value);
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
	 * The getters below read reply columns and give an empty string, never null, when there is no
	 * dataset.
	 */
	public String getBranchNo() {
		if (dataset != null) {
			return dataset.getString("branch_no");
		}
		return "";
	}
	public String getBsName() {
		if (dataset != null) {
			return dataset.getString("bs_name");
		}
		return "";
	}
	public String getBusinessAmount() {
		if (dataset != null) {
			return dataset.getString("business_amount");
		}
		return "";
	}
	public String getBusinessBalance() {
		if (dataset != null) {
			return dataset.getString("business_balance");
		}
		return "";
	}
	/**
	 * Overrides the parent so client_id comes from this packet's dataset.
	 */
	@Override
	public String getClientId() {
		if (dataset != null) {
			return dataset.getString("client_id");
		}
		return "";
	}
	public String getCurrDate() {
		if (dataset != null) {
			return dataset.getString("curr_date");
		}
		return "";
	}
	public String getCurrTime() {
		if (dataset != null) {
			return dataset.getString("curr_time");
		}
		return "";
	}
	public String getEntrustBs() {
		if (dataset != null) {
			return dataset.getString("entrust_bs");
		}
		return "";
	}
	public String getEntrustNo() {
		if (dataset != null) {
			return dataset.getString("entrust_no");
		}
		return "";
	}
	/**
	 * Reads the exchange_type column that the overridden setExchangeType writes.
	 */
	public String getExchangeType() {
		if (dataset != null) {
			return dataset.getString("exchange_type");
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
	public String getInitDate() {
		if (dataset != null) {
			return dataset.getString("init_date");
		}
		return "";
	}
	/**
	 * Pairs with setPositionStrLong on the same column.
	 */
	public String getPositionStrLong() {
		if (dataset != null) {
			return dataset.getString("position_str_long");
		}
		return "";
	}
	public String getRealStatus() {
		if (dataset != null) {
			return dataset.getString("real_status");
		}
		return "";
	}
	public String getRealType() {
		if (dataset != null) {
			return dataset.getString("real_type");
		}
		return "";
	}
	public String getRealtypeName() {
		if (dataset != null) {
			return dataset.getString("realtype_name");
		}
		return "";
	}
	public String getReportNo() {
		if (dataset != null) {
			return dataset.getString("report_no");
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
	/**
	 * Reads the stock_code column that setStockCode writes, so before any reply data is loaded it
	 * returns the request's own value.
	 */
	public String getStockCode() {
		if (dataset != null) {
			return dataset.getString("stock_code");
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
