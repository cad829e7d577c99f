/*
 * Wraps the margin trade-history query (function number 402) as a packet over the dataSet
 * inherited from MarginTradePacket. It follows the same pattern as the holdings query. Setters put
 * the date range, paging and filter values into one request row. Getters read the trade columns of
 * a reply by name. A missing dataSet makes setters do nothing and getters return "", except
 * getEntrustTime, which returns 0.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * 历史成交信息 <br>基本功能号 402
 */
public class MarginTransactionQuery extends MarginTradePacket {
	/**
	 * Function number for this packet; it is set through the parent constructor or through
	 * setFunctionId.
	 */
	public static final int FUNCTION_ID = 402;

	public MarginTransactionQuery(byte[] srcBuffer) {
		// The parent receives the bytes first, and the id is set to 402 afterwards.
		super(srcBuffer);
		setFunctionId(FUNCTION_ID);
	}

	public MarginTransactionQuery() {
		super(FUNCTION_ID);
	}

	/** 结束日期 */
	public void setEndDate(String endDate) {
		// end_date and start_date are plain strings. No date format or order check happens here,
		// so an end before a start is passed through as given.
		if (dataSet == null)
			return;
		dataSet.addColumn("end_date");
		// Only an empty data set gets a new row, so all request setters share one row whichever is
		// called first.
		if (dataSet.getRowCount() == 0)
			dataSet.appendRow();
		dataSet.updateString("end_date", endDate);
	}

	/** 定位委托编号 */
	public void setLocateEntrustNo(String locateEntrustNo) {
		// locate_entrust_no has no getter in this class. It is write-only from here, like the
		// other query settings above getExchangeType.
		if (dataSet == null)
			return;
		dataSet.addColumn("locate_entrust_no");
		if (dataSet.getRowCount() == 0)
			dataSet.appendRow();
		dataSet.updateString("locate_entrust_no", locateEntrustNo);
	}

	/** 请求查询方向 */
	public void setQueryDirection(String queryDirection) {
		if (dataSet == null)
			return;
		dataSet.addColumn("query_direction");
		if (dataSet.getRowCount() == 0)
			dataSet.appendRow();
		dataSet.updateString("query_direction", queryDirection);
	}

	/** 请求查询方式 */
	public void setQueryMode(String queryMode) {
		if (dataSet == null)
			return;
		dataSet.addColumn("query_mode");
		if (dataSet.getRowCount() == 0)
			dataSet.appendRow();
		dataSet.updateString("query_mode", queryMode);
	}

	/** 请求查询类型 */
	public void setQueryType(String queryType) {
		if (dataSet == null)
			return;
		dataSet.addColumn("query_type");
		if (dataSet.getRowCount() == 0)
			dataSet.appendRow();
		dataSet.updateString("query_type", queryType);
	}

	/** 请求行数 */
	public void setRequestNum(String requestNum) {
		if (dataSet == null)
			return;
		dataSet.addColumn("request_num");
		if (dataSet.getRowCount() == 0)
			dataSet.appendRow();
		dataSet.updateString("request_num", requestNum);
	}

	/** 开始日期 */
	public void setStartDate(String startDate) {
		if (dataSet == null)
			return;
		dataSet.addColumn("start_date");
		if (dataSet.getRowCount() == 0)
			dataSet.appendRow();
		dataSet.updateString("start_date", startDate);
	}

	/** 交易类别 */
	public String getExchangeType() {
		if (dataSet != null) {
			return dataSet.getString("exchange_type");
		}
		return "";
	}

	/**
	 * 交易类别 请求发送Key: exchange_type
	 */
	@Override
	public void setExchangeType(String exchange_type) {
		// Overrides the parent setter so exchange_type is written into the shared request row with
		// the same null check and add-column step.
		if (dataSet == null)
			return;
		dataSet.addColumn("exchange_type");
		if (dataSet.getRowCount() == 0)
			dataSet.appendRow();
		dataSet.updateString("exchange_type", exchange_type);
	}

	/** 定位串 */
	public String getPositionStr() {
		if (dataSet != null) {
			return dataSet.getString("position_str");
		}
		return "";
	}

	/**
	 * 定位串 请求发送Key: position_str
	 */
	public void setPositionStr(String position_str) {
		if (dataSet == null)
			return;
		dataSet.addColumn("position_str");
		if (dataSet.getRowCount() == 0)
			dataSet.appendRow();
		dataSet.updateString("position_str", position_str);
	}

	/** 股东帐号 */
	public String getStockAccount() {
		if (dataSet != null) {
			return dataSet.getString("stock_account");
		}
		return "";
	}

	/**
	 * 股东帐号 请求发送Key: stock_account
	 */
	public void setStockAccount(String stock_account) {
		if (dataSet == null)
			return;
		dataSet.addColumn("stock_account");
		if (dataSet.getRowCount() == 0)
			dataSet.appendRow();
		dataSet.updateString("stock_account", stock_account);
	}

	/** 股票代码 */
	public String getStockCode() {
		if (dataSet != null) {
			return dataSet.getString("stock_code");
		}
		return "";
	}

	/**
	 * 股票代码 请求发送Key: stock_code
	 */
	public void setStockCode(String stock_code) {
		if (dataSet == null)
			return;
		dataSet.addColumn("stock_code");
		if (dataSet.getRowCount() == 0)
			dataSet.appendRow();
		dataSet.updateString("stock_code", stock_code);
	}

	/** 买卖方向名称 */
	public String getBsName() {
		// From here the getters read reply columns only and return them as raw strings. Callers
		// parse amounts, prices and times themselves.
		if (dataSet != null) {
			return dataSet.getString("bs_name");
		}
		return "";
	}

	/** 成交数量 */
	public String getBusinessAmount() {
		if (dataSet != null) {
			return dataSet.getString("business_amount");
		}
		return "";
	}

	/** 成交数量1 */
	public String getBusinessAmount1() {
		if (dataSet != null) {
			// business_amount1 is a column separate from business_amount, and neither is derived
			// from the other here.
			return dataSet.getString("business_amount1");
		}
		return "";
	}

	/** 成交金额 */
	public String getBusinessBalance() {
		if (dataSet != null) {
			return dataSet.getString("business_balance");
		}
		return "";
	}

	/** 成交编号 */
	public String getBusinessNo() {
		if (dataSet != null) {
			return dataSet.getString("business_no");
		}
		return "";
	}

	/** 成交价格 */
	public String getBusinessPrice() {
		if (dataSet != null) {
			return dataSet.getString("business_price");
		}
		return "";
	}

	/** 成交状态 */
	public String getBusinessStatus() {
		if (dataSet != null) {
			return dataSet.getString("business_status");
		}
		return "";
	}

	/** 成交时间 */
	public String getBusinessTime() {
		if (dataSet != null) {
			return dataSet.getString("business_time");
		}
		return "";
	}

	/** 成交笔数 */
	public String getBusinessTimes() {
		if (dataSet != null) {
			return dataSet.getString("business_times");
		}
		return "";
	}

	/** 成交类别 */
	public String getBusinessType() {
		if (dataSet != null) {
			return dataSet.getString("business_type");
		}
		return "";
	}

	/** 日期 */
	public String getDate() {
		// Reads a column named date. It is independent of the start_date and end_date request
		// keys.
		if (dataSet != null) {
			return dataSet.getString("date");
		}
		return "";
	}

	/** 委托数量 */
	public String getEntrustAmount() {
		if (dataSet != null) {
			return dataSet.getString("entrust_amount");
		}
		return "";
	}

	/** 委托方向 */
	public String getEntrustBs() {
		if (dataSet != null) {
			return dataSet.getString("entrust_bs");
		}
		return "";
	}

	/** 委托编号 */
	public String getEntrustNo() {
		if (dataSet != null) {
			return dataSet.getString("entrust_no");
		}
		return "";
	}

	/** 委托价格 */
	public String getEntrustPrice() {
		if (dataSet != null) {
			return dataSet.getString("entrust_price");
		}
		return "";
	}

	/** 委托属性 */
	public String getEntrustProp() {
		if (dataSet != null) {
			return dataSet.getString("entrust_prop");
		}
		return "";
	}

	/** 委托属性名称 */
	public String getEntrustPropName() {
		if (dataSet != null) {
			return dataSet.getString("entrust_prop_name");
		}
		return "";
	}

	/** 委托时间 */
	public long getEntrustTime() {
		if (dataSet != null) {
			// The only getter here that reads through getLong. With no data set it returns 0,
			// which a caller cannot tell apart from a stored time of 0.
			return dataSet.getLong("entrust_time");
		}
		return 0;
	}

	/** 交易类别名称 */
	public String getExchangeTypeName() {
		if (dataSet != null) {
			return dataSet.getString("exchange_type_name");
		}
		return "";
	}

	/** 外部帐号 */
	public String getExteriorAcctId() {
		if (dataSet != null) {
			// The column key is exteriorAcctId in camel case, not the snake_case used by every
			// other key in this class. The key must match the reply exactly.
			return dataSet.getString("exteriorAcctId");
		}
		return "";
	}

	/** 资金帐号 */
	@Override
	public String getFundAccount() {
		// Overrides the parent getter so fund_account comes from dataSet, with "" when dataSet is
		// null.
		if (dataSet != null) {
			return dataSet.getString("fund_account");
		}
		return "";
	}

	public String getMcyk() {
		// Returns the mcyk column as stored, or "" with no data set.
		if (dataSet != null) {
			return dataSet.getString("mcyk");
		}
		return "";
	}

	/** 申报编号 */
	public String getReportNo() {
		if (dataSet != null) {
			return dataSet.getString("report_no");
		}
		return "";
	}

	/** 序号 */
	public String getSerialNo() {
		if (dataSet != null) {
			return dataSet.getString("serial_no");
		}
		return "";
	}

	/** 状态名称 */
	public String getStatusName() {
		if (dataSet != null) {
			return dataSet.getString("status_name");
		}
		return "";
	}

	/** 证券名称 */
	public String getStockName() {
		if (dataSet != null) {
			return dataSet.getString("stock_name");
		}
		return "";
	}

	/** 类型名称 */
	public String getTypeName() {
		// Last reply column. New fields follow the same null-check-then-getString shape.
		if (dataSet != null) {
			return dataSet.getString("type_name");
		}
		return "";
	}
}
