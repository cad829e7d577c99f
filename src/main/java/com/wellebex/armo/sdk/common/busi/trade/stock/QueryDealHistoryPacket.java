/*
 * Wraps a trade packet for a historical deal query and gives named access to fields of the
 * inherited dataset. Getters read response fields such as prices, amounts, dates and entrust
 * numbers by fixed key. Setters write request filters, such as the date range, stock code and
 * exchange type, under their own keys. Every accessor checks dataset for null first: a getter then
 * returns null and a setter does nothing, so a missing dataset never raises an error here. All
 * values are Strings, prices and amounts included, so callers parse numbers themselves.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 历史成交查询包。
 */
@Deprecated
public class QueryDealHistoryPacket extends TradePacket {

	/**
	 * Function id applied by the byte-array constructor. The no-argument constructor repeats 411
	 * as a literal, so changing this constant does not change what that constructor sends.
	 */
	public final static int FUNCTION_ID = 411;

	/**
	 * Builds an outgoing request with subsystem 103 and function 411, both passed unchanged to
	 * TradePacket.
	 */
	public QueryDealHistoryPacket() {
		super(103, 411);
	}

	/**
	 * Keeps this class's field accessors while letting the caller choose a different subsystem and
	 * function id.
	 */
	public QueryDealHistoryPacket(int subSystem, int functionID) {
		super(subSystem, functionID);
	}

	/**
	 * Java runs super(data) first, so setFunctionId(FUNCTION_ID) only applies after the superclass
	 * has taken the bytes.
	 */
	public QueryDealHistoryPacket(byte[] data) {
		super(data);
		setFunctionId(FUNCTION_ID);
	}

	public String getBusinessTypeName() {
		return dataset != null ? dataset.getString("business_type_name") : null;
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

	public String getStatusName() {
		return dataset != null ? dataset.getString("status_name") : null;
	}

	public String getSerialNo() {
		return dataset != null ? dataset.getString("serial_no") : null;
	}

	public String getReportNo() {
		return dataset != null ? dataset.getString("report_no") : null;
	}

	public String getRemark() {
		return dataset != null ? dataset.getString("remark") : null;
	}

	/**
	 * Reads position_str, the same key that setPositionStr writes, so a value taken from one
	 * response can go into the next request unchanged.
	 */
	public String getPositionStr() {
		return dataset != null ? dataset.getString("position_str") : null;
	}

	public String getExchangeTypeName() {
		return dataset != null ? dataset.getString("exchange_type_name") : null;
	}

	public String getExchangeType() {
		return dataset != null ? dataset.getString("exchange_type") : null;
	}

	public String getEntrustPropName() {
		return dataset != null ? dataset.getString("entrust_prop_name") : null;
	}

	public String getEntrustProp() {
		return dataset != null ? dataset.getString("entrust_prop") : null;
	}

	/**
	 * Returns the price exactly as the dataset's String holds it, with no parsing, scaling or
	 * rounding here.
	 */
	public String getEntrustPrice() {
		return dataset != null ? dataset.getString("entrust_price") : null;
	}

	public String getEntrustNo() {
		return dataset != null ? dataset.getString("entrust_no") : null;
	}

	public String getEntrustBs() {
		return dataset != null ? dataset.getString("entrust_bs") : null;
	}

	public String getEntrustAmount() {
		return dataset != null ? dataset.getString("entrust_amount") : null;
	}

	public String getBusinessTime() {
		return dataset != null ? dataset.getString("business_time") : null;
	}

	public String getBusinessPrice() {
		return dataset != null ? dataset.getString("business_price") : null;
	}

	public String getBusinessNo() {
		return dataset != null ? dataset.getString("business_no") : null;
	}

	public String getBusinessDate() {
		return dataset != null ? dataset.getString("business_date") : null;
	}

	/**
	 * Like the other amount getters, this returns null both when there is no dataset and when
	 * getString itself yields null, so a null result does not tell the caller which case occurred.
	 */
	public String getBusinessBalance() {
		return dataset != null ? dataset.getString("business_balance") : null;
	}

	public String getBusinessAmount() {
		return dataset != null ? dataset.getString("business_amount") : null;
	}

	/**
	 * begin_date and end_date are written as given. Nothing here checks their format or whether
	 * begin comes before end, so an empty or reversed range reaches the dataset as it is.
	 */
	public void setBeginDate(String value) {
		if (dataset != null) {
			dataset.insertString("begin_date", value);
		}
	}

	public void setEndDate(String value) {
		if (dataset != null) {
			dataset.insertString("end_date", value);
		}
	}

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

	public void setExchangeType(String value) {
		if (dataset != null) {
			dataset.insertString("exchange_type", value);
		}
	}

}
