/*
 * Wraps a trade packet for an entrust query. Named getters read entrust orders from the inherited
 * dataset: order, report and business prices and amounts, status codes and names, dates and times,
 * batch numbers and withdrawn amounts. Setters write request filters, including a locate entrust
 * number and an action flag that the other query packets here lack. Every accessor checks dataset
 * for null, returning null or doing nothing in that case. All values are Strings taken directly
 * from the dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 委托查询的响应包。
 */
@Deprecated
public class QueryTDEntrustPacket extends TradePacket {

	/**
	 * Function id set by the byte-array constructor. It equals the literal 401 in the no-argument
	 * constructor without being tied to it.
	 */
	public final static int FUNCTION_ID = 401;

	public QueryTDEntrustPacket() {
		super(103, 401);
	}

	public QueryTDEntrustPacket(int subSystem, int functionID) {
		super(subSystem, functionID);
	}

	/**
	 * The superclass handles the bytes first, and setFunctionId(FUNCTION_ID) comes afterwards.
	 */
	public QueryTDEntrustPacket(byte[] data) {
		super(data);
		setFunctionId(FUNCTION_ID);
	}

	public String getTypeName() {
		return dataset != null ? dataset.getString("type_name") : null;
	}

	public String getEntrustType() {
		return dataset != null ? dataset.getString("entrust_type") : null;
	}

	public String getStockName() {
		return dataset != null ? dataset.getString("stock_name") : null;
	}

	public String getStockCode() {
		return dataset != null ? dataset.getString("stock_code") : null;
	}

	public String getStockAccount() {
		return dataset != null ? dataset.getString("stock_account") : null;
	}

	/**
	 * status_name and entrust_status are two separate keys. No mapping between code and name
	 * happens here.
	 */
	public String getStatusName() {
		return dataset != null ? dataset.getString("status_name") : null;
	}

	public String getEntrustStatus() {
		return dataset != null ? dataset.getString("entrust_status") : null;
	}

	public String getReportDate() {
		return dataset != null ? dataset.getString("report_date") : null;
	}

	public String getReportTime() {
		return dataset != null ? dataset.getString("report_time") : null;
	}

	public String getReportNo() {
		return dataset != null ? dataset.getString("report_no") : null;
	}

	public String getRemark() {
		return dataset != null ? dataset.getString("remark") : null;
	}

	public String getPositionStr() {
		return dataset != null ? dataset.getString("position_str") : null;
	}

	/**
	 * Overrides the inherited getter so fund_account is read from this packet's dataset, or is
	 * null without one.
	 */
	@Override
	public String getFundAccount() {
		return dataset != null ? dataset.getString("fund_account") : null;
	}

	public String getExchangeType() {
		return dataset != null ? dataset.getString("exchange_type") : null;
	}

	public String getEntrustDate() {
		return dataset != null ? dataset.getString("entrust_date") : null;
	}

	public String getEntrustTime() {
		return dataset != null ? dataset.getString("entrust_time") : null;
	}

	public String getEntrustProp() {
		return dataset != null ? dataset.getString("entrust_prop") : null;
	}

	public String getEntrustPropName() {
		return dataset != null ? dataset.getString("entrust_prop_name") : null;
	}

	public String getEntrustPrice() {
		return dataset != null ? dataset.getString("entrust_price") : null;
	}

	public String getEntrustNo() {
		return dataset != null ? dataset.getString("entrust_no") : null;
	}

	public String getEntrustBs() {
		return dataset != null ? dataset.getString("entrust_bs") : null;
	}

	public String getBsName() {
		return dataset != null ? dataset.getString("bs_name") : null;
	}

	/**
	 * entrust_amount, business_amount and withdrawals_amount are read independently. This class
	 * does no arithmetic relating them.
	 */
	public String getEntrustAmount() {
		return dataset != null ? dataset.getString("entrust_amount") : null;
	}

	public String getCancelInfo() {
		return dataset != null ? dataset.getString("cancel_info") : null;
	}

	public String getBusinessStatus() {
		return dataset != null ? dataset.getString("business_status") : null;
	}

	public String getBusinessPrice() {
		return dataset != null ? dataset.getString("business_price") : null;
	}

	public String getBusinessBalance() {
		return dataset != null ? dataset.getString("business_balance") : null;
	}

	public String getBusinessAmount() {
		return dataset != null ? dataset.getString("business_amount") : null;
	}

	/**
	 * Like the other getters, this returns null when dataset is null and otherwise returns the
	 * batch_no value.
	 */
	public String  getBatchNo() { return dataset != null ? dataset.getString("batch_no") : null;}

	/**
	 * Reads withdrawals_amount as a raw String and does not parse it.
	 */
	public String  getWithdrawalsAmount() { return dataset != null ? dataset.getString("withdrawals_amount") : null;}

	public void setStockCode(String value) {
		if (dataset != null) {
			dataset.insertString("stock_code", value);
		}
	}

	public void setStockAccount(String value) {
		if (dataset != null) {
			dataset.insertString("stock_account", value);
		}
	}

	public void setRequestNum(String value) {
		if (dataset != null) {
			dataset.insertString("request_num", value);
		}
	}

	public void setPositionStr(String value) {
		if (dataset != null) {
			dataset.insertString("position_str", value);
		}
	}

	/**
	 * Writes locate_entrust_no as a separate key from position_str. Setting one does not set the
	 * other.
	 */
	public void setLocateEntrustNo(String value) {
		if (dataset != null) {
			dataset.insertString("locate_entrust_no", value);
		}
	}

	public void setExchangeType(String value) {
		if (dataset != null) {
			dataset.insertString("exchange_type", value);
		}
	}

	/**
	 * Writes action_in exactly as given, with no check of its allowed values here.
	 */
	public void setActionIn(String value) {
		if (dataset != null) {
			dataset.insertString("action_in", value);
		}
	}
}
