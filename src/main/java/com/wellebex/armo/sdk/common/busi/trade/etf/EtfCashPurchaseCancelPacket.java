/*
 * Builds a cancel request for an earlier order, carrying amount, date, ETF code type, exchange,
 * account, stock code and the order's entrust_no. It also reads entrust_no, error_info and
 * error_no back from the same dataset. Setters share one pattern: add the column, append a row if
 * the dataset is empty, then write. With a null dataset, writes are dropped and reads give an
 * empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.etf;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * ETF现金认购撤单请求<br>
 */
public class EtfCashPurchaseCancelPacket extends TradePacket {

	public static final int FUNCTION_ID = 28430;

	/**
	 * The id is set after super(reqByte), so it wins over any id the parent took from the bytes.
	 */
	public EtfCashPurchaseCancelPacket(byte[] reqByte) {
		super(reqByte);
		setFunctionId(FUNCTION_ID);
	}
	
	public EtfCashPurchaseCancelPacket() {
		super(FUNCTION_ID);
	}
	
	/**
	 * The first setter called creates the row. Any later setter finds a row already present and
	 * only updates its column, so setters can be called in any order.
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
	 * Writes the same entrust_no column that getEntrustNo reads, so a value set here reads back
	 * unchanged until something replaces the dataset contents.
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
	 * Overrides the parent to read error_info straight from this packet's dataset, giving an empty
	 * string when there is none.
	 */
	@Override
	public String getErrorInfo() {
		if (dataset != null) {
			return dataset.getString("error_info");
		}
		return "";
	}
	/**
	 * Returns error_no as the stored text, with no conversion to a number.
	 */
	public String getErrorNoString() {
		if (dataset != null) {
			return dataset.getString("error_no");
		}
		return "";
	}
}
