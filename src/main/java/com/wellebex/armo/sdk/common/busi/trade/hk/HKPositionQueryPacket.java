/*
 * Builds a query for function id functionId69 and reads holding columns back out of the same
 * inherited dataset as strings. Setters cover exchange type, position string, query mode, request
 * number, stock account and stock code. Each adds its column, appends a row if the dataset has
 * none, then writes the value, so together they fill one request row in any order. Getters each
 * read a single column and return an empty string when dataset is null. Two members override
 * TradePacket, setExchangeType and getFundAccount, and both go straight to dataset columns.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class HKPositionQueryPacket extends TradePacket {
	/**
	 * Used by both constructors, so a packet made either way carries this id.
	 */
	public final static int functionId69 = 7766;
	public HKPositionQueryPacket(byte[] data) {
		super(data);
		// Called after super(data), so the bytes are handed to the parent first and the id is
		// applied last.
		setFunctionId(functionId69);
	}

	public HKPositionQueryPacket() {
		super(functionId69);
	}

	/**
	 * The override writes exchange_type with the shared add-column, ensure-row, update steps.
	 */
	@Override
	public void setExchangeType(String s) {
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			// Appends only when the count is 0. For example, calling setExchangeType then
			// setStockCode on a new packet: the first call appends the row, and the second finds 1
			// row and writes stock_code into it.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("exchange_type", s);
		}
	}

	public void setPositionStr(String s) {
		if (dataset != null) {
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("position_str", s);
		}
	}

	public void setQueryMode(String s) {
		if (dataset != null) {
			dataset.addColumn("query_mode");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("query_mode", s);
		}
	}

	/**
	 * request_num is passed through as text; no numeric parsing or bounds check happens here.
	 */
	public void setRequestNum(String s) {
		if (dataset != null) {
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("request_num", s);
		}
	}

	public void setStockAccount(String s) {
		if (dataset != null) {
			dataset.addColumn("stock_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_account", s);
		}
	}

	public void setStockCode(String s) {
		if (dataset != null) {
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_code", s);
		}
	}

	/**
	 * Getters return column text unparsed, so the caller must convert prices and amounts; an empty
	 * string also comes back when dataset is null.
	 */
	public String getAvBuyPrice() {
		if (dataset != null)
			return dataset.getString("av_buy_price");
		return "";
	}

	public String getAvIncomeBalance() {
		if (dataset != null)
			return dataset.getString("av_income_balance");
		return "";
	}

	public String getCostBalance() {
		if (dataset != null)
			return dataset.getString("cost_balance");
		return "";
	}

	public String getCostPrice() {
		if (dataset != null)
			return dataset.getString("cost_price");
		return "";
	}

	public String getCurrentAmount() {
		if (dataset != null)
			return dataset.getString("current_amount");
		return "";
	}

	public String getDelistDate() {
		if (dataset != null)
			return dataset.getString("delist_date");
		return "";
	}

	public String getDelistFlag() {
		if (dataset != null)
			return dataset.getString("delist_flag");
		return "";
	}

	public String getEnableAmount() {
		if (dataset != null)
			return dataset.getString("enable_amount");
		return "";
	}

	public String getEntrustSellAmount() {
		if (dataset != null)
			return dataset.getString("entrust_sell_amount");
		return "";
	}

	public String getExchangeType() {
		if (dataset != null)
			return dataset.getString("exchange_type");
		return "";
	}

	/**
	 * Overrides the inherited getFundAccount to read fund_account from this packet's dataset,
	 * returning an empty string when dataset is null.
	 */
	@Override
	public String getFundAccount() {
		if (dataset != null)
			return dataset.getString("fund_account");
		return "";
	}

	public String getHoldAmount() {
		if (dataset != null)
			return dataset.getString("hold_amount");
		return "";
	}

	public String getIncomeBalance() {
		if (dataset != null)
			return dataset.getString("income_balance");
		return "";
	}

	public String getKeepCostPrice() {
		if (dataset != null)
			return dataset.getString("keep_cost_price");
		return "";
	}

	public String getLastPrice() {
		if (dataset != null)
			return dataset.getString("last_price");
		return "";
	}

	public String getMarketValue() {
		if (dataset != null)
			return dataset.getString("market_value");
		return "";
	}

	public String getParValue() {
		if (dataset != null)
			return dataset.getString("par_value");
		return "";
	}

	/**
	 * Reads the position_str column that setPositionStr writes into the same dataset.
	 */
	public String getPositionStr() {
		if (dataset != null)
			return dataset.getString("position_str");
		return "";
	}

	public String getRealBuyAmount() {
		if (dataset != null)
			return dataset.getString("real_buy_amount");
		return "";
	}

	public String getRealSellAmount() {
		if (dataset != null)
			return dataset.getString("real_sell_amount");
		return "";
	}

	public String getStockAccount() {
		if (dataset != null)
			return dataset.getString("stock_account");
		return "";
	}

	public String getStockCode() {
		if (dataset != null)
			return dataset.getString("stock_code");
		return "";
	}

	public String getStockName() {
		if (dataset != null)
			return dataset.getString("stock_name");
		return "";
	}

	public String getStockType() {
		if (dataset != null)
			return dataset.getString("stock_type");
		return "";
	}

	/**
	 * uncome_buy_amount and uncome_sell_amount are read by the names as given, each from its own
	 * column.
	 */
	public String getUncomeBuyAmount() {
		if (dataset != null)
			return dataset.getString("uncome_buy_amount");
		return "";
	}

	public String getUncomeSellAmount() {
		if (dataset != null)
			return dataset.getString("uncome_sell_amount");
		return "";
	}

}
