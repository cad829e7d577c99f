/*
 * Builds a request packet for function 750 and reads result fields from it, keeping every value as
 * a named String column in the dataset inherited from MarginTradePacket. A caller creates the
 * packet with the no-argument constructor and fills filters through the setters, such as the date
 * range, stock code, position string and row count. The debit, interest, price and status columns
 * are then read through the getters. A packet can also be built from a byte buffer, which the base
 * class handles. Setters share a single row, because each one appends a row only while the dataset
 * is empty. When dataset is null, every setter does nothing and every getter returns an empty
 * string.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * 融资负债详情 查询
 * 
 * 
 */
public class MarginFinHisDebitDetailsQuery extends MarginTradePacket {
	/**
	 * 功能号默认值
	 */
	public final static int FUNCTION_ID = 750;

	/**
	 * 构造函数
	 * @param buff : 字节数组
	 */
	public MarginFinHisDebitDetailsQuery(byte[] buff) {
		// The buffer goes to the base class first, and the function id is set after it, so
		// FUNCTION_ID is the last value applied whatever the base constructor set.
		super(buff);
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * 构造函数
	 */
	public MarginFinHisDebitDetailsQuery() {
		// The no-argument form passes FUNCTION_ID to the base constructor instead of setting it
		// afterwards.
		super(FUNCTION_ID);
	}
	/**
	 * 设置结束日期
	 * @param sValue String
	 */
	public void setEndDate(String sValue) {
		// Every setter here starts with this guard, so with no dataset the value is silently
		// dropped and no exception is raised.
		if (dataset != null) {
			// The column is registered before the row is touched, so updateString has a named
			// column to write to even on a fresh packet.
			dataset.addColumn("end_date");
			// A row is appended only when none exists. Calling setStartDate and then setEndDate on
			// an empty dataset takes the count from 0 to 1 on the first call, and the second call
			// skips appendRow, so these setters never grow the request past one row.
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("end_date", sValue);
		}
	}

	/**
	 * 设置交易所
	 * @param sValue String
	 */
	@Override
	public void setExchangeType(String sValue) {
		// Overrides the base-class setter so the exchange type is written into this packet's
		// dataset, using the same add-column, ensure-a-row, update sequence as the other setters.
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("exchange_type", sValue);
		}
	}

	/**
	 * 设置定位串
	 * @param sValue String
	 */
	public void setPositionStr(String sValue) {
		// getPositionStr reads the same position_str column name, so a value read from one packet
		// can be passed unchanged to this setter on another.
		if (dataset != null) {
			dataset.addColumn("position_str");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("position_str", sValue);
		}
	}

	/**
	 * 设置查询方式
	 * @param sValue String
	 */
	public void setQueryMode(String sValue) {
		if (dataset != null) {
			dataset.addColumn("query_mode");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("query_mode", sValue);
		}
	}

	/**
	 * 设置请求行数
	 * @param sValue String
	 */
	public void setRequestNum(String sValue) {
		// The row count is taken as a String and stored as given, with no parsing or range check
		// here.
		if (dataset != null) {
			dataset.addColumn("request_num");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("request_num", sValue);
		}
	}

	/**
	 * 设置流水号
	 * @param sValue String
	 */
	public void setSerialNo(String sValue) {
		// Writes serial_no, the same column getSerialNo reads, so a value read from a result can
		// be set back unchanged on a new request.
		if (dataset != null) {
			dataset.addColumn("serial_no");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("serial_no", sValue);
		}
	}

	/**
	 * 设置排序
	 * @param sValue String
	 */
	public void setSortDirection(String sValue) {
		if (dataset != null) {
			dataset.addColumn("sort_direction");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("sort_direction", sValue);
		}
	}

	/**
	 * 设置开始日期
	 * @param sValue String
	 */
	public void setStartDate(String sValue) {
		// Start and end dates are separate columns, and nothing here checks their order, so a
		// start later than the end is passed on as given.
		if (dataset != null) {
			dataset.addColumn("start_date");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("start_date", sValue);
		}
	}

	/**
	 * 设置股东帐号
	 * @param sValue String
	 */
	public void setStockAccount(String sValue) {
		if (dataset != null) {
			dataset.addColumn("stock_account");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_account", sValue);
		}
	}

	/**
	 * 设置证券代码
	 * @param sValue String
	 */
	public void setStockCode(String sValue) {
		// Writes stock_code, the same column getStockCode reads back.
		if (dataset != null) {
			dataset.addColumn("stock_code");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_code", sValue);
		}
	}

	/**
	 * 获取归还日期
	 * @return String
	 */
	public String getBackDate() {
		if (dataset != null) {
			// Getters read the dataset by column name and fall back to an empty string only when
			// dataset is null. What a column that was never filled yields is up to the dataset.
			return dataset.getString("back_date");
		} else {
			// An empty string rather than null, so callers comparing the result need no null check
			// in the no-dataset case.
			return "";
		}
	}

	/**
	 * 获取成交数量
	 * @return String
	 */
	public String getBusinessAmount() {
		if (dataset != null) {
			// Amounts and prices come back as text. Callers must parse them, and the empty string
			// from the null-dataset branch will not parse as a number.
			return dataset.getString("business_amount");
		} else {
			return "";
		}
	}

	/**
	 * 获取成交金额
	 * @return String
	 */
	public String getBusinessBalance() {
		if (dataset != null) {
			return dataset.getString("business_balance");
		} else {
			return "";
		}
	}

	/**
	 * 获取成交费用
	 * @return String
	 */
	public String getBusinessFare() {
		if (dataset != null) {
			return dataset.getString("business_fare");
		} else {
			return "";
		}
	}

	/**
	 * 获取成交价格
	 * @return String
	 */
	public String getBusinessPrice() {
		if (dataset != null) {
			return dataset.getString("business_price");
		} else {
			return "";
		}
	}

	/**
	 * 获取清算金额
	 * @return String
	 */
	public String getClearBalance() {
		if (dataset != null) {
			return dataset.getString("clear_balance");
		} else {
			return "";
		}
	}

	/**
	 * 获取合约来源
	 * @return String
	 */
	public String getCompactSource() {
		if (dataset != null) {
			return dataset.getString("compact_source");
		} else {
			return "";
		}
	}

	/**
	 * 获取合约状态
	 * @return String
	 */
	public String getCompactStatus() {
		if (dataset != null) {
			return dataset.getString("compact_status");
		} else {
			return "";
		}
	}

	/**
	 * 获取合约类别
	 * @return String
	 */
	public String getCompactType() {
		if (dataset != null) {
			return dataset.getString("compact_type");
		} else {
			return "";
		}
	}

	/**
	 * 获取担保折算率
	 * @return String
	 */
	public String getCrdtRatio() {
		if (dataset != null) {
			return dataset.getString("crdt_ratio");
		} else {
			return "";
		}
	}

	/**
	 * 获取实际清算日期
	 * @return String
	 */
	public String getDateClear() {
		if (dataset != null) {
			return dataset.getString("date_clear");
		} else {
			return "";
		}
	}

	/**
	 * 获取未还融资数量
	 * @return String
	 */
	public String getDebitAmount() {
		// Outstanding amount and balance are read as delivered, not computed here from
		// business_amount or debit_return_amount.
		if (dataset != null) {
			return dataset.getString("debit_amount");
		} else {
			return "";
		}
	}

	/**
	 * 获取未还融资金额
	 * @return String
	 */
	public String getDebitBalance() {
		if (dataset != null) {
			return dataset.getString("debit_balance");
		} else {
			return "";
		}
	}

	/**
	 * 获取当前利息
	 * @return String
	 */
	public String getDebitInterest() {
		if (dataset != null) {
			return dataset.getString("debit_interest");
		} else {
			return "";
		}
	}

	/**
	 * 获取融资利率
	 * @return String
	 */
	public String getDebitRate() {
		if (dataset != null) {
			return dataset.getString("debit_rate");
		} else {
			return "";
		}
	}

	/**
	 * 获取实际还款数量
	 * @return String
	 */
	public String getDebitReturnAmount() {
		if (dataset != null) {
			return dataset.getString("debit_return_amount");
		} else {
			return "";
		}
	}

	/**
	 * 获取已还融资金额
	 * @return String
	 */
	public String getDebitReturnBalance() {
		if (dataset != null) {
			return dataset.getString("debit_return_balance");
		} else {
			return "";
		}
	}

	/**
	 * 获取已还利息
	 * @return String
	 */
	public String getDebitReturnInterest() {
		if (dataset != null) {
			return dataset.getString("debit_return_interest");
		} else {
			return "";
		}
	}

	/**
	 * 获取委托数量
	 * @return String
	 */
	public String getEntrustAmount() {
		if (dataset != null) {
			return dataset.getString("entrust_amount");
		} else {
			return "";
		}
	}

	/**
	 * 获取委托编号
	 * @return String
	 */
	public String getEntrustNo() {
		if (dataset != null) {
			return dataset.getString("entrust_no");
		} else {
			return "";
		}
	}

	/**
	 * 获取委托价格
	 * @return String
	 */
	public String getEntrustPrice() {
		if (dataset != null) {
			return dataset.getString("entrust_price");
		} else {
			return "";
		}
	}

	/**
	 * 获取错误信息
	 * @return String
	 */
	@Override
	public String getErrorInfo() {
		if (dataset != null) {
			// Overrides the inherited getter so the error text comes from this packet's error_info
			// column.
			return dataset.getString("error_info");
		} else {
			return "";
		}
	}

	/**
	 * 获取错误号
	 * @return String
	 */
	public String getErrorNo() {
		// The error number is returned as text, not parsed, so checking it against a code needs
		// string equality or a caller-side parse.
		if (dataset != null) {
			return dataset.getString("error_no");
		} else {
			return "";
		}
	}

	/**
	 * 获取交易所
	 * @return String
	 */
	public String getExchangeType() {
		if (dataset != null) {
			return dataset.getString("exchange_type");
		} else {
			return "";
		}
	}

	/**
	 * 获取资金帐号
	 * @return String
	 */
	@Override
	public String getFundAccount() {
		if (dataset != null) {
			// Overrides the inherited getter to read fund_account from this dataset, returning an
			// empty string when there is none.
			return dataset.getString("fund_account");
		} else {
			return "";
		}
	}

	/**
	 * 获取初始交易日期
	 * @return String
	 */
	public String getInitDate() {
		if (dataset != null) {
			return dataset.getString("init_date");
		} else {
			return "";
		}
	}

	/**
	 * 获取上次计息日期
	 * @return String
	 */
	public String getLastDate() {
		if (dataset != null) {
			return dataset.getString("last_date");
		} else {
			return "";
		}
	}

	/**
	 * 获取币种
	 * @return String
	 */
	public String getMoneyType() {
		if (dataset != null) {
			return dataset.getString("money_type");
		} else {
			return "";
		}
	}

	/**
	 * 获取定位串
	 * @return String
	 */
	public String getPositionStr() {
		// Pairs with setPositionStr on the same column name.
		if (dataset != null) {
			return dataset.getString("position_str");
		} else {
			return "";
		}
	}

	/**
	 * 获取流水号
	 * @return String
	 */
	public String getSerialNo() {
		if (dataset != null) {
			return dataset.getString("serial_no");
		} else {
			return "";
		}
	}

	/**
	 * 获取股东帐号
	 * @return String
	 */
	public String getStockAccount() {
		if (dataset != null) {
			return dataset.getString("stock_account");
		} else {
			return "";
		}
	}

	/**
	 * 获取证券代码
	 * @return String
	 */
	public String getStockCode() {
		if (dataset != null) {
			return dataset.getString("stock_code");
		} else {
			return "";
		}
	}

	/**
	 * 获取证券名称
	 * @return String
	 */
	public String getStockName() {
		if (dataset != null) {
			return dataset.getString("stock_name");
		} else {
			return "";
		}
	}

	/**
	 * 获取已用担保物余值
	 * @return String
	 */
	public String getUsedBailBalance() {
		if (dataset != null) {
			return dataset.getString("used_bail_balance");
		} else {
			return "";
		}
	}

}
