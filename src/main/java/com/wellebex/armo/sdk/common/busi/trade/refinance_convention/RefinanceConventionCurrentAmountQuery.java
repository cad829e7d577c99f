/*
 * Packet for function id 9012 with one setter, for stock_code, and five string getters.
 * setStockCode adds its column, plus a first row when h has none. Every member does nothing, or
 * returns an empty string, when h is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

public class RefinanceConventionCurrentAmountQuery extends MarginTradePacket {

	public static final int FUNCTION_ID = 9012;

	public RefinanceConventionCurrentAmountQuery(byte[] buff) {
		super(buff);
		setFunctionId(FUNCTION_ID);
	}

	public RefinanceConventionCurrentAmountQuery() {
		super(FUNCTION_ID);
	}

	public void setStockCode(String stockCode) {
		if (h != null) {
			h.addColumn("stock_code");
			if (h.getRowCount() == 0)
				h.appendRow();

			h.updateString("stock_code", stockCode);
		}
	}

	/**
	 * enable_amount has no setter in this class and is only read.
	 */
	public String getEnableAmount() {
		if (h != null)
			return h.getString("enable_amount");

		return "";
	}

	public String getExchangeType() {
		if (h != null)
			return h.getString("exchange_type");

		return "";
	}

	public String getRefTerm() {
		if (h != null)
			return h.getString("ref_term");

		return "";
	}

	public String getStockCode() {
		if (h != null)
			return h.getString("stock_code");

		return "";
	}

	public String getStockName() {
		if (h != null)
			return h.getString("stock_name");

		return "";
	}
}
