/*
 * Builds a query packet for function id functionId67 by filling named request columns, then reads
 * trade-record columns back out as strings. Each setter follows the same three steps on the
 * inherited dataset: add the column, append a row if there is none yet, and write the value. So
 * the first setter called creates the single request row, and the rest fill it in any order.
 * Setters and getters share the one dataset field, and getters return an empty string when it is
 * null. With dataset null, every setter silently does nothing.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class HKHisTurnOverQueryPacket extends TradePacket {
	/**
	 * Both constructors give the packet this value as its function id.
	 */
	public final static int functionId67 = 28597;
	public HKHisTurnOverQueryPacket(byte[] data) {
		super(data);
		// Placed after super(data) so a packet built from bytes still ends up carrying
		// functionId67.
		setFunctionId(functionId67);
	}

	public HKHisTurnOverQueryPacket() {
		super(functionId67);
	}

	public void setEndDate(String s) {
		// With no dataset the value is dropped without error, so the caller cannot tell that
		// nothing was set.
		if (dataset != null) {
			// Adds the column first so that updateString has an end_date column to write into.
			dataset.addColumn("end_date");
			// A row is appended only when the dataset is empty. For example, calling setStartDate
			// and then setEndDate on a fresh packet: the first call finds 0 rows and appends one,
			// the second finds 1 and reuses it, so both values land in the same request row.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("end_date", s);
		}
	}

	/**
	 * Overrides the inherited setter so exchange_type is written with the same add-column,
	 * ensure-row, update sequence as this class's other setters.
	 */
	@Override
	public void setExchangeType(String s) {
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("exchange_type", s);
		}
	}

	public void setMoneyType(String s) {
		if (dataset != null) {
			dataset.addColumn("money_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("money_type", s);
		}
	}

	/**
	 * Writes position_str, the same column name that getPositionStr reads back from the dataset.
	 */
	public void setPositionStr(String s) {
		if (dataset != null) {
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("position_str", s);
		}
	}

	public void setQueryDirection(String s) {
		if (dataset != null) {
			dataset.addColumn("query_direction");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("query_direction", s);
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
	 * Takes the count as a String and writes it unchanged; no numeric check or range limit is
	 * applied here.
	 */
	public void setRequestNum(String s) {
		if (dataset != null) {
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("request_num", s);
		}
	}

	/**
	 * Same steps as setEndDate; the order of the two calls does not matter because whichever runs
	 * first creates the row.
	 */
	public void setStartDate(String s) {
		if (dataset != null) {
			dataset.addColumn("start_date");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("start_date", s);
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
		if (dataset != null){
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_code", s);
		}
	}

	/**
	 * Each getter below reads exactly one column and returns an empty string when dataset is null;
	 * values come back as stored text, unparsed.
	 */
	public String getBsName() {
		if (dataset != null)
			return dataset.getString("bs_name");
		return "";
	}

	public String getBusinessAmount() {
		if (dataset != null)
			return dataset.getString("business_amount");
		return "";
	}

	public String getBusinessBalance() {
		if (dataset != null)
			return dataset.getString("business_balance");
		return "";
	}

	public String getBusinessNo() {
		if (dataset != null)
			return dataset.getString("business_no");
		return "";
	}

	public String getBusinessPrice() {
		if (dataset != null)
			return dataset.getString("business_price");
		return "";
	}

	public String getBusinessStatus() {
		if (dataset != null)
			return dataset.getString("business_status");
		return "";
	}

	public String getBusinessTime() {
		if (dataset != null)
			return dataset.getString("business_time");
		return "";
	}

	public String getBusinessTimes() {
		if (dataset != null)
			return dataset.getString("business_times");
		return "";
	}

	public String getEntrustAmount() {
		if (dataset != null)
			return dataset.getString("entrust_amount");
		return "";
	}

	public String getEntrustBalance() {
		if (dataset != null)
			return dataset.getString("entrust_balance");
		return "";
	}

	public String getEntrustBs() {
		if (dataset != null)
			return dataset.getString("entrust_bs");
		return "";
	}

	public String getEntrustDate() {
		if (dataset != null)
			return dataset.getString("entrust_date");
		return "";
	}

	public String getEntrustNo() {
		if (dataset != null)
			return dataset.getString("entrust_no");
		return "";
	}

	public String getEntrustPrice() {
		if (dataset != null)
			return dataset.getString("entrust_price");
		return "";
	}

	public String getEntrustProp() {
		if (dataset != null)
			return dataset.getString("entrust_prop");
		return "";
	}

	public String getExchangeName() {
		if (dataset != null)
			return dataset.getString("exchange_name");
		return "";
	}

	public String getExchangeRate() {
		if (dataset != null)
			return dataset.getString("exchange_rate");
		return "";
	}

	public String getExchangeType() {
		if (dataset != null)
			return dataset.getString("exchange_type");
		return "";
	}

	/**
	 * fare0 through fare5 and farex are read by seven separate getters with the same null
	 * fallback; getFareX maps to the lowercase column farex.
	 */
	public String getFare0() {
		if (dataset != null)
			return dataset.getString("fare0");
		return "";
	}

	public String getFare1() {
		if (dataset != null)
			return dataset.getString("fare1");
		return "";
	}

	public String getFare2() {
		if (dataset != null)
			return dataset.getString("fare2");
		return "";
	}

	public String getFare3() {
		if (dataset != null)
			return dataset.getString("fare3");
		return "";
	}

	public String getFare4() {
		if (dataset != null)
			return dataset.getString("fare4");
		return "";
	}

	public String getFare5() {
		if (dataset != null)
			return dataset.getString("fare5");
		return "";
	}

	public String getFareX() {
		if (dataset != null)
			return dataset.getString("farex");
		return "";
	}

	public String getInitDate() {
		if (dataset != null)
			return dataset.getString("init_date");
		return "";
	}

	public String getOccurBalance() {
		if (dataset != null)
			return dataset.getString("occur_balance");
		return "";
	}

	/**
	 * Reads the column that setPositionStr writes, so a value read here can be passed to
	 * setPositionStr on another packet.
	 */
	public String getPositionStr() {
		if (dataset != null)
			return dataset.getString("position_str");
		return "";
	}

	public String getPostAmount() {
		if (dataset != null)
			return dataset.getString("post_amount");
		return "";
	}

	public String getPostBalance() {
		if (dataset != null)
			return dataset.getString("post_balance");
		return "";
	}

	public String getReportNo() {
		if (dataset != null)
			return dataset.getString("report_no");
		return "";
	}

	public String getSerialNo() {
		if (dataset != null)
			return dataset.getString("serial_no");
		return "";
	}

	/**
	 * settle_money_type and trade_money_type are separate columns; each getter returns its own
	 * column as-is, with no conversion between them.
	 */
	public String getSettleMoneyType() {
		if (dataset != null)
			return dataset.getString("settle_money_type");
		return "";
	}

	public String getStatusName() {
		if (dataset != null)
			return dataset.getString("status_name");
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

	public String getTradeMoneyType() {
		if (dataset != null)
			return dataset.getString("trade_money_type");
		return "";
	}

}
