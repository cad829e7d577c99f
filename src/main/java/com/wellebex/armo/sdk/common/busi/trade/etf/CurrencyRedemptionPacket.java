/*
 * Builds a trade request that carries entrust_amount, exchange_type, stock_account and stock_code,
 * and reads entrust_no back from the same dataset field that TradePacket provides. Each setter
 * adds its column, appends a row only if the dataset has none, then writes the value. When dataset
 * is null, every setter does nothing and the getter returns an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.etf;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 货币基金赎回功能号<br>
 */
public class CurrencyRedemptionPacket extends TradePacket {

	public static final int FUNCTION_ID = 28527;

	/**
	 * The parent is built from the raw bytes first and the id is set afterwards, so the packet
	 * carries FUNCTION_ID whatever id the parent took from the bytes.
	 */
	public CurrencyRedemptionPacket(byte[] reqByte) {
		super(reqByte);
		setFunctionId(FUNCTION_ID);
	}
	
	public CurrencyRedemptionPacket() {
		super(FUNCTION_ID);
	}
	
	/**
	 * A row is appended only when the count is zero, so updateString has a row to write into.
	 * Later setters see a count above zero and append nothing.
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
	/**
	 * Returns an empty string, not null, when there is no dataset, so that case looks the same as
	 * an empty entrust_no.
	 */
	public String getEntrustNo() {
		if (dataset != null) {
			return dataset.getString("entrust_no");
		}
		return "";
	}
}
