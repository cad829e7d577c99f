/*
 * Wraps a query with request_num, component_code, etfcode_type, exchange_type, position_str and
 * stock_code inputs. Its outputs are component amount, name and replacement fields. Inputs and
 * outputs share one inherited dataset, so the getters for the input columns read back what was
 * set. Setters add a column, append a row if there are none, then update it. Getters return an
 * empty string when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.etf;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * ETF成份股信息查询<br>
 */
public class EtfComponentInfoQuery extends TradePacket {

	public static final int FUNCTION_ID = 6306;

	/**
	 * The parent is built from the bytes before the id is set, so FUNCTION_ID always ends up as
	 * the id.
	 */
	public EtfComponentInfoQuery(byte[] reqByte) {
		super(reqByte);
		setFunctionId(FUNCTION_ID);
	}
	
	public EtfComponentInfoQuery() {
		super(FUNCTION_ID);
	}
	
	/**
	 * The row appended on an empty dataset gives updateString somewhere to write; any setter
	 * called first creates it.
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
	 * Reads the same component_code column setComponentCode writes.
	 */
	public String getComponentCode() {
		if (dataset != null) {
			return dataset.getString("component_code");
		}
		return "";
	}
	public void setComponentCode(String value) {
		if (dataset != null) {
			 dataset.addColumn("component_code");
			if (dataset.getRowCount() == 0) {
			 dataset.appendRow();
		}
		 dataset.updateString("component_code", value);
		}
	}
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
	 * The position_str read here is the column the setter below writes, so a value from one reply
	 * can be reused on the next request as is.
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
	/**
	 * No setter writes component_amount, component_name or the replace fields. They hold data only
	 * when the dataset was filled some other way.
	 */
	public String getComponentAmount() {
		if (dataset != null) {
			return dataset.getString("component_amount");
		}
		return "";
	}
	public String getComponentName() {
		if (dataset != null) {
			return dataset.getString("component_name");
		}
		return "";
	}
	public String getReplaceBalance() {
		if (dataset != null) {
			return dataset.getString("replace_balance");
		}
		return "";
	}
	public String getReplaceFlag() {
		if (dataset != null) {
			return dataset.getString("replace_flag");
		}
		return "";
	}
	/**
	 * replace_ratio and replace_balance are returned as text. Callers parse them and treat an
	 * empty string as absent.
	 */
	public String getReplaceRatio() {
		if (dataset != null) {
			return dataset.getString("replace_ratio");
		}
		return "";
	}
}
