/*
 * Builds the same-day deal query under function id 402 and reads the deal fields of its reply. The
 * setters carry position_str, query_direction, query_mode, request_num, account and code into the
 * inherited dataset as string columns, creating the first row on demand. The getters read deal
 * columns such as amounts, prices, times, numbers, statuses and names. Each getter maps a null
 * dataset, a null value or an empty value to "". The position_str column name is shared by
 * setPositionStr and getPositionStr.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * 	当日成交查询
 */
public class CarbonYJQueryDealPacket extends OtherTradeMarketPacket {

	/**
	 * Id given to the parent: passed to super by the no-argument constructor and applied through
	 * setFunctionId by the byte-array one.
	 */
	public final static int FUNCTION_ID = 402;

	/**
	 * super(b) runs first, then setFunctionId, so the id ends as FUNCTION_ID whatever the bytes
	 * carried.
	 */
	public CarbonYJQueryDealPacket(byte[] b) {
		super(b);
		setFunctionId(FUNCTION_ID);
	}

	public CarbonYJQueryDealPacket() {
		super(FUNCTION_ID);
	}

	/**
	 * Each setter adds its column, appends a row only when the row count is zero, then writes the
	 * value. Among these setters only the first call on an empty dataset appends, whatever order
	 * they are called in.
	 */
	public void setPositionStr(String position_str) {
		if (dataset != null) {
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("position_str", position_str);
		}
	}

	/**
	 * The value passes through unchecked; any string, null included, goes straight to
	 * updateString.
	 */
	public void setQueryDirection(String query_direction) {
		if (dataset != null) {
			dataset.addColumn("query_direction");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("query_direction", query_direction);
		}
	}

	public void setQueryMode(String query_mode) {
		if (dataset != null) {
			dataset.addColumn("query_mode");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("query_mode", query_mode);
		}
	}

	/**
	 * Kept as a string like every other field, so a count such as "20" is neither parsed nor
	 * range-checked here.
	 */
	public void setRequestNum(String request_num) {
		if (dataset != null) {
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("request_num", request_num);
		}
	}

	public void setStockAccount(String stock_account) {
		if (dataset != null) {
			dataset.addColumn("stock_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_account", stock_account);
		}
	}

	/**
	 * Writes under stock_code, the same column name getStockCode reads.
	 */
	public void setStockCode(String stock_code) {
		if (dataset != null) {
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_code", stock_code);
		}
	}

	/**
	 * The getters share one pattern. They return "" when dataset is null, then read the column
	 * once; a null or zero-length read yields "", and any other read returns the column read
	 * again.
	 */
	public String getBsName() {
		String str = "";
		if (dataset == null) {
			return str;
		}
		str = (String) dataset.getString("bs_name");
		if (str != null && str.length() > 0) {
			return dataset.getString("bs_name");
		} else {
			return "";
		}
	}

	/**
	 * For example, a business_amount of "100" returns "100", while a null or empty value returns
	 * "".
	 */
	public String getBusinessAmount() {
		String str = "";
		if (dataset == null) {
			return str;
		}
		str = (String) dataset.getString("business_amount");
		if (str != null && str.length() > 0) {
			return dataset.getString("business_amount");
		} else {
			return "";
		}
	}

	/**
	 * The balance comes back as the raw string, with no numeric conversion or rounding.
	 */
	public String getBusinessBalance() {
		String str = "";
		if (dataset == null) {
			return str;
		}
		str = (String) dataset.getString("business_balance");
		if (str != null && str.length() > 0) {
			return dataset.getString("business_balance");
		} else {
			return "";
		}
	}

	public String getBusinessNo() {
		String str = "";
		if (dataset == null) {
			return str;
		}
		str = (String) dataset.getString("business_no");
		if (str != null && str.length() > 0) {
			return dataset.getString("business_no");
		} else {
			return "";
		}
	}

	/**
	 * The price is returned as stored, so callers must parse it themselves.
	 */
	public String getBusinessPrice() {
		String str = "";
		if (dataset == null) {
			return str;
		}
		str = (String) dataset.getString("business_price");
		if (str != null && str.length() > 0) {
			return dataset.getString("business_price");
		} else {
			return "";
		}
	}

	public String getBusinessStatus() {
		String str = "";
		if (dataset == null) {
			return str;
		}
		str = (String) dataset.getString("business_status");
		if (str != null && str.length() > 0) {
			return dataset.getString("business_status");
		} else {
			return "";
		}
	}

	/**
	 * Time strings pass through unformatted.
	 */
	public String getBusinessTime() {
		String str = "";
		if (dataset == null) {
			return str;
		}
		str = (String) dataset.getString("business_time");
		if (str != null && str.length() > 0) {
			return dataset.getString("business_time");
		} else {
			return "";
		}
	}

	public String getBusinessTimes() {
		String str = "";
		if (dataset == null) {
			return str;
		}
		str = (String) dataset.getString("business_times");
		if (str != null && str.length() > 0) {
			return dataset.getString("business_times");
		} else {
			return "";
		}
	}

	public String getBusinessType() {
		String str = "";
		if (dataset == null) {
			return str;
		}
		str = (String) dataset.getString("business_type");
		if (str != null && str.length() > 0) {
			return dataset.getString("business_type");
		} else {
			return "";
		}
	}

	/**
	 * Reads the column literally named date; "" when the dataset is null or the value is null or
	 * empty.
	 */
	public String getDate() {
		String str = "";
		if (dataset == null) {
			return str;
		}
		str = (String) dataset.getString("date");
		if (str != null && str.length() > 0) {
			return dataset.getString("date");
		} else {
			return "";
		}
	}

	public String getEntrustBs() {
		String str = "";
		if (dataset == null) {
			return str;
		}
		str = (String) dataset.getString("entrust_bs");
		if (str != null && str.length() > 0) {
			return dataset.getString("entrust_bs");
		} else {
			return "";
		}
	}

	/**
	 * With the shared fallback, callers can test isEmpty() instead of checking for null.
	 */
	public String getEntrustNo() {
		String str = "";
		if (dataset == null) {
			return str;
		}
		str = (String) dataset.getString("entrust_no");
		if (str != null && str.length() > 0) {
			return dataset.getString("entrust_no");
		} else {
			return "";
		}
	}

	/**
	 * Reads the same position_str column that setPositionStr writes.
	 */
	public String getPositionStr() {
		String str = "";
		if (dataset == null) {
			return str;
		}
		str = (String) dataset.getString("position_str");
		if (str != null && str.length() > 0) {
			return dataset.getString("position_str");
		} else {
			return "";
		}
	}

	public String getReportNo() {
		String str = "";
		if (dataset == null) {
			return str;
		}
		str = (String) dataset.getString("report_no");
		if (str != null && str.length() > 0) {
			return dataset.getString("report_no");
		} else {
			return "";
		}
	}

	/**
	 * An empty serial_no and an absent one both give "", so callers cannot tell them apart.
	 */
	public String getSerialNo() {
		String str = "";
		if (dataset == null) {
			return str;
		}
		str = (String) dataset.getString("serial_no");
		if (str != null && str.length() > 0) {
			return dataset.getString("serial_no");
		} else {
			return "";
		}
	}

	public String getStatusName() {
		String str = "";
		if (dataset == null) {
			return str;
		}
		str = (String) dataset.getString("status_name");
		if (str != null && str.length() > 0) {
			return dataset.getString("status_name");
		} else {
			return "";
		}
	}

	public String getStockAccount() {
		String str = "";
		if (dataset == null) {
			return str;
		}
		str = (String) dataset.getString("stock_account");
		if (str != null && str.length() > 0) {
			return dataset.getString("stock_account");
		} else {
			return "";
		}
	}

	/**
	 * Same column name as setStockCode uses.
	 */
	public String getStockCode() {
		String str = "";
		if (dataset == null) {
			return str;
		}
		str = (String) dataset.getString("stock_code");
		if (str != null && str.length() > 0) {
			return dataset.getString("stock_code");
		} else {
			return "";
		}
	}

	public String getStockName() {
		String str = "";
		if (dataset == null) {
			return str;
		}
		str = (String) dataset.getString("stock_name");
		if (str != null && str.length() > 0) {
			return dataset.getString("stock_name");
		} else {
			return "";
		}
	}

	/**
	 * Like every getter here, never returns null; a null dataset short-circuits before any read.
	 */
	public String getTypeName() {
		String str = "";
		if (dataset == null) {
			return str;
		}
		str = (String) dataset.getString("type_name");
		if (str != null && str.length() > 0) {
			return dataset.getString("type_name");
		} else {
			return "";
		}
	}

}
