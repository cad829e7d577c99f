/*
 * Wraps a query that sets request_num, etfcode_type, exchange_type, position_str, stock_code,
 * stock_code_0 and stock_code_3, and exposes many result columns. Those columns cover limits,
 * cash, net values, trading days, units and status. All values are read and written as strings in
 * the inherited dataset. Nothing is parsed or validated. Each setter adds its column, ensures one
 * row exists, then writes, and each getter yields an empty string when dataset is null. The
 * no-argument constructor suits building a request, while the byte constructor fills the dataset
 * from existing data under the same id.
 */
package com.wellebex.armo.sdk.common.busi.trade.etf;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * ETF基本信息查询<br>
 */
public class EtfCodeInfoQuery extends TradePacket {

	public static final int FUNCTION_ID = 6304;

	/**
	 * Setting FUNCTION_ID after super(reqByte) keeps the id fixed even when the bytes held a
	 * different one.
	 */
	public EtfCodeInfoQuery(byte[] reqByte) {
		super(reqByte);
		setFunctionId(FUNCTION_ID);
	}
	
	public EtfCodeInfoQuery() {
		super(FUNCTION_ID);
	}
	
	/**
	 * The row appended here when the dataset is empty is the one every later setter updates,
	 * because they see a non-zero row count and append nothing.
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
	public String getEtfcodeType() {
		if (dataset != null) {
			return dataset.getString("etfcode_type");
		}
		return "";
	}
	/**
	 * Pairs with getEtfcodeType above on the same etfcode_type column.
	 */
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
	public String getPositionStr() {
		if (dataset != null) {
			return dataset.getString("position_str");
		}
		return "";
	}
	/**
	 * The position_str written here is the same column getPositionStr reads, so a returned value
	 * can be passed back unchanged.
	 */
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
	 * stock_code_0 and stock_code_3 are separate columns from stock_code. Setting one does not
	 * change the others.
	 */
	public String getStockCode0() {
		if (dataset != null) {
			return dataset.getString("stock_code_0");
		}
		return "";
	}
	public void setStockCode0(String value) {
		if (dataset != null) {
			 dataset.addColumn("stock_code_0");
			if (dataset.getRowCount() == 0) {
			 dataset.appendRow();
		}
		 dataset.updateString("stock_code_0", value);
		}
	}
	public String getStockCode3() {
		if (dataset != null) {
			return dataset.getString("stock_code_3");
		}
		return "";
	}
	public void setStockCode3(String value) {
		if (dataset != null) {
			 dataset.addColumn("stock_code_3");
			if (dataset.getRowCount() == 0) {
			 dataset.appendRow();
		}
		 dataset.updateString("stock_code_3", value);
		}
	}
	/**
	 * allot_max and the limit, cash and unit getters that follow return text. A numeric check,
	 * such as comparing an amount against redeem_max, needs parsing first, with the empty-string
	 * case handled.
	 */
	public String getAllotMax() {
		if (dataset != null) {
			return dataset.getString("allot_max");
		}
		return "";
	}
	public String getCashBalance() {
		if (dataset != null) {
			return dataset.getString("cash_balance");
		}
		return "";
	}
	public String getCashMax() {
		if (dataset != null) {
			return dataset.getString("cash_max");
		}
		return "";
	}
	public String getCashMin() {
		if (dataset != null) {
			return dataset.getString("cash_min");
		}
		return "";
	}
	public String getCashUnit() {
		if (dataset != null) {
			return dataset.getString("cash_unit");
		}
		return "";
	}
	public String getCashcomponent() {
		if (dataset != null) {
			return dataset.getString("cashcomponent");
		}
		return "";
	}
	public String getMaxCashRatio() {
		if (dataset != null) {
			return dataset.getString("max_cash_ratio");
		}
		return "";
	}
	/**
	 * nav and navpercu come back unparsed. An empty string means no dataset or no value, not zero.
	 */
	public String getNav() {
		if (dataset != null) {
			return dataset.getString("nav");
		}
		return "";
	}
	public String getNavpercu() {
		if (dataset != null) {
			return dataset.getString("navpercu");
		}
		return "";
	}
	/**
	 * pretradingday and tradingday are returned as stored, with no date parsing.
	 */
	public String getPretradingday() {
		if (dataset != null) {
			return dataset.getString("pretradingday");
		}
		return "";
	}
	public String getPrivComponentNum() {
		if (dataset != null) {
			return dataset.getString("priv_component_num");
		}
		return "";
	}
	public String getPublish() {
		if (dataset != null) {
			return dataset.getString("publish");
		}
		return "";
	}
	/**
	 * record_num is a plain string column; nothing here ties it to the dataset's row count.
	 */
	public String getRecordNum() {
		if (dataset != null) {
			return dataset.getString("record_num");
		}
		return "";
	}
	public String getRedeemMax() {
		if (dataset != null) {
			return dataset.getString("redeem_max");
		}
		return "";
	}
	public String getReportUnit() {
		if (dataset != null) {
			return dataset.getString("report_unit");
		}
		return "";
	}
	public String getReptCashPer() {
		if (dataset != null) {
			return dataset.getString("rept_cash_per");
		}
		return "";
	}
	/**
	 * status is returned as raw text, and no codes are interpreted here.
	 */
	public String getStatus() {
		if (dataset != null) {
			return dataset.getString("status");
		}
		return "";
	}
	public String getStockMax() {
		if (dataset != null) {
			return dataset.getString("stock_max");
		}
		return "";
	}
	public String getStockMin() {
		if (dataset != null) {
			return dataset.getString("stock_min");
		}
		return "";
	}
	public String getStockName() {
		if (dataset != null) {
			return dataset.getString("stock_name");
		}
		return "";
	}
	public String getStockUnit() {
		if (dataset != null) {
			return dataset.getString("stock_unit");
		}
		return "";
	}
	/**
	 * The last getter follows the same rule: an empty string when dataset is null, otherwise
	 * whatever the tradingday column holds.
	 */
	public String getTradingday() {
		if (dataset != null) {
			return dataset.getString("tradingday");
		}
		return "";
	}
}
