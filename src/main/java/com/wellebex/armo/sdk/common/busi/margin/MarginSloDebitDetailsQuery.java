/*
 * Builds a margin request tagged with function number 706 and reads the fields of its reply,
 * keeping every value in the dataset inherited from MarginTradePacket. Both constructors fix the
 * function number: one hands it to the superclass, the other sets it after the superclass has
 * taken the byte array. Each setter makes sure its column exists and that the dataset has a row,
 * then writes the string; each getter reads one column by name. While dataset is null, every
 * setter does nothing and every getter returns an empty string, so values set before a dataset
 * exists are lost.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * 融券负债明细查询
 */
public class MarginSloDebitDetailsQuery extends MarginTradePacket {
	/**
	 * Function number that both constructors apply, one through the superclass constructor and one
	 * through setFunctionId; changing it changes the id of each packet either constructor builds.
	 */
	public static final int FUNCTION_ID = 			706;  

	/**
	 * 构造函数
	 * 
	 * @param bytes
	 */

	public MarginSloDebitDetailsQuery(byte[] bytes) {
		// The superclass must run first, as Java requires. setFunctionId runs only after the
		// superclass has handled the bytes, so the last id applied is 706 whatever the superclass
		// did with them.
		super(bytes);
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * 构造函数
	 */

	public MarginSloDebitDetailsQuery() {
		// Here the number goes straight to the superclass constructor instead of being set
		// afterwards.
		super(FUNCTION_ID);
	}

	/**
	 * 设置 合约来源
	 * @param pValue
	 */
	public void setCompactSource(String pValue) {
		// When dataset is null, nothing is recorded and no error is raised, so a caller cannot
		// tell a dropped value from a stored one.
		if (dataset != null) {
			// The column is added first so that it is present when updateString names it.
			dataset.addColumn("compact_source");
			// A row is appended only when there is none. For example, calling setCompactSource and
			// then setEndDate on an empty dataset sees 0 rows and appends one, then sees 1 row and
			// skips the append, so these setters never add a second row themselves.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// pValue is written as given; this class does no trimming, null check or format check
			// on it.
			dataset.updateString("compact_source", pValue);
		}
	}

	/**
	 * 设置 结束日期
	 * @param pValue
	 */
	public void setEndDate(String pValue) {
		// Same order as setCompactSource. Nothing here compares this bound with the one from
		// setStartDate, so a reversed range is passed on unchanged.
		if (dataset != null) {
			dataset.addColumn("end_date");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("end_date", pValue);
		}
	}

	/**
	 * 设置 市场代码
	 * @param pValue
	 */
	@Override
	public void setExchangeType(String pValue) {
		// Overrides the inherited setter, so a call made through a MarginTradePacket reference
		// also writes the exchange_type column of this dataset.
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("exchange_type", pValue);
		}
	}

	/**
	 * 设置 定位串
	 * @param pValue
	 */
	public void setPositionStr(String pValue) {
		// Writes position_str, the same column getPositionStr reads, so a string read back from
		// the dataset can be passed in here without conversion.
		if (dataset != null) {
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("position_str", pValue);
		}
	}

	/**
	 * 设置 查询模式
	 * @param pValue
	 */
	public void setQueryMode(String pValue) {
		if (dataset != null) {
			dataset.addColumn("query_mode");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("query_mode", pValue);
		}
	}

	/**
	 * 设置 查询类型
	 * @param pValue
	 */
	public void setQueryType(String pValue) {
		if (dataset != null) {
			dataset.addColumn("query_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("query_type", pValue);
		}
	}

	/**
	 * 设置 请求数量
	 * @param pValue
	 */
	public void setRequestNum(String pValue) {
		// The count travels as a string and is neither parsed nor range-checked here, so a value
		// such as "abc" or "-1" is stored as given.
		if (dataset != null) {
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("request_num", pValue);
		}
	}

	/**
	 * 设置 流水号
	 * @param pValue
	 */
	public void setSerialNo(String pValue) {
		// getSerialNo reads the same serial_no column that this method writes.
		if (dataset != null) {
			dataset.addColumn("serial_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("serial_no", pValue);
		}
	}

	/**
	 * 设置 排序方式
	 * @param pValue
	 */
	public void setSortDirection(String pValue) {
		if (dataset != null) {
			dataset.addColumn("sort_direction");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("sort_direction", pValue);
		}
	}

	/**
	 * 设置 起始日期
	 * @param pValue
	 */
	public void setStartDate(String pValue) {
		if (dataset != null) {
			dataset.addColumn("start_date");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("start_date", pValue);
		}
	}

	/**
	 * 设置 股东代码
	 * @param pValue
	 */
	public void setStockAccount(String pValue) {
		if (dataset != null) {
			dataset.addColumn("stock_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_account", pValue);
		}
	}

	/**
	 * 设置 证券代码
	 * @param pValue
	 */
	public void setStockCode(String pValue) {
		// Last of the request setters. stock_code and stock_account are also read back by
		// getStockCode and getStockAccount.
		if (dataset != null) {
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_code", pValue);
		}
	}

	/**
	 * 返回 回转日期
	 * @return
	 */
	public String getBackDate() {
		// Getters return an empty string while dataset is null, and otherwise whatever getString
		// yields for the column. Amounts, prices and dates all come back as strings, so
		// Double.parseDouble on the empty-string case throws NumberFormatException unless the
		// caller checks first.
		if (dataset != null)
			return dataset.getString("back_date");
		return "";
	}

	/**
	 * 返回 发生数量
	 * @return
	 */
	public String getBusinessAmount() {
		if (dataset != null)
			return dataset.getString("business_amount");
		return "";
	}

	/**
	 * 返回 发生金额
	 * @return
	 */
	public String getBusinessBalance() {
		if (dataset != null)
			return dataset.getString("business_balance");
		return "";
	}

	/**
	 * 返回 成交价格
	 * @return
	 */
	public String getBusinessPrice() {
		if (dataset != null)
			return dataset.getString("business_price");
		return "";
	}

	/**
	 * 返回 清算余额
	 * @return
	 */
	public String getClearBalance() {
		if (dataset != null)
			return dataset.getString("clear_balance");
		return "";
	}

	/**
	 * 返回 客户代码
	 * @return
	 */
	@Override
	public String getClientId() {
		// Overrides the inherited getter, so the client id comes from this packet's client_id
		// column, or "" when there is no dataset.
		if (dataset != null)
			return dataset.getString("client_id");
		return "";
	}

	/**
	 * 返回 合约来源
	 * @return
	 */
	public String getCompactSource() {
		if (dataset != null)
			return dataset.getString("compact_source");
		return "";
	}

	/**
	 * 返回 合约状态
	 * @return
	 */
	public String getCompactStatus() {
		if (dataset != null)
			return dataset.getString("compact_status");
		return "";
	}

	/**
	 * 返回 合约类型
	 * @return
	 */
	public String getCompactType() {
		if (dataset != null)
			return dataset.getString("compact_type");
		return "";
	}

	/**
	 * 返回 保证金比例
	 * @return
	 */
	public String getCrdtRatio() {
		if (dataset != null)
			return dataset.getString("crdt_ratio");
		return "";
	}

	/**
	 * 返回 清理日期
	 * @return
	 */
	public String getDateClear() {
		if (dataset != null)
			return dataset.getString("date_clear");
		return "";
	}

	/**
	 * 返回 负债数量
	 * @return
	 */
	public String getDebitAmount() {
		if (dataset != null)
			return dataset.getString("debit_amount");
		return "";
	}

	/**
	 * 返回 负债金额
	 * @return
	 */
	public String getDebitBalance() {
		if (dataset != null)
			return dataset.getString("debit_balance");
		return "";
	}

	/**
	 * 返回 负债利息
	 * @return
	 */
	public String getDebitInterest() {
		if (dataset != null)
			return dataset.getString("debit_interest");
		return "";
	}

	/**
	 * 返回 负债利率
	 * @return
	 */
	public String getDebitRate() {
		if (dataset != null)
			return dataset.getString("debit_rate");
		return "";
	}

	/**
	 * 返回 已归还数量
	 * @return
	 */
	public String getDebitReturnAmount() {
		if (dataset != null)
			return dataset.getString("debit_return_amount");
		return "";
	}

	/**
	 * 返回 已归还金额
	 * @return
	 */
	public String getDebitReturnBalance() {
		if (dataset != null)
			return dataset.getString("debit_return_balance");
		return "";
	}

	/**
	 * 返回 已归还利息
	 * @return
	 */
	public String getDebitReturnInterest() {
		if (dataset != null)
			return dataset.getString("debit_return_interest");
		return "";
	}

	/**
	 * 返回 单位负债数量
	 * @return
	 */
	public String getEntDebitAmount() {
		if (dataset != null)
			return dataset.getString("ent_debit_amount");
		return "";
	}

	/**
	 * 返回 委托数量
	 * @return
	 */
	public String getEntrustAmount() {
		if (dataset != null)
			return dataset.getString("entrust_amount");
		return "";
	}

	/**
	 * 返回 委托编号
	 * @return
	 */
	public String getEntrustNo() {
		if (dataset != null)
			return dataset.getString("entrust_no");
		return "";
	}

	/**
	 * 返回 委托价格
	 * @return
	 */
	public String getEntrustPrice() {
		if (dataset != null)
			return dataset.getString("entrust_price");
		return "";
	}

	/**
	 * 返回 错误信息
	 * @return
	 */
	@Override
	public String getErrorInfo() {
		// Also an override. error_info is read like any other reply column, and this class does
		// not check error_no first.
		if (dataset != null)
			return dataset.getString("error_info");
		return "";
	}

	/**
	 * 返回 错误代码
	 * @return
	 */
	public String getErrorNo() {
		// Not marked as an override. The code comes back as text; nothing in this class parses it
		// or throws on it, so deciding what counts as an error is left to the caller.
		if (dataset != null)
			return dataset.getString("error_no");
		return "";
	}

	/**
	 * 返回 市场名称
	 * @return
	 */
	public String getExchangeName() {
		if (dataset != null)
			return dataset.getString("exchange_name");
		return "";
	}

	/**
	 * 返回 市场代码
	 * @return
	 */
	public String getExchangeType() {
		// Reads exchange_type, the column that setExchangeType writes.
		if (dataset != null)
			return dataset.getString("exchange_type");
		return "";
	}

	/**
	 * 返回 资金帐号
	 * @return
	 */
	@Override
	public String getFundAccount() {
		// Override of the inherited getter that reads fund_account from this dataset.
		if (dataset != null)
			return dataset.getString("fund_account");
		return "";
	}

	/**
	 * 返回 初始日期
	 * @return
	 */
	public String getInitDate() {
		if (dataset != null)
			return dataset.getString("init_date");
		return "";
	}

	/**
	 * 返回 最后变动日期
	 * @return
	 */
	public String getLastDate() {
		if (dataset != null)
			return dataset.getString("last_date");
		return "";
	}

	/**
	 * 返回 币种
	 * @return
	 */
	public String getMoneyType() {
		if (dataset != null)
			return dataset.getString("money_type");
		return "";
	}

	/**
	 * 返回 定位串
	 * @return
	 */
	public String getPositionStr() {
		// Reads the column that setPositionStr writes.
		if (dataset != null)
			return dataset.getString("position_str");
		return "";
	}

	/**
	 * 返回 实际合约数量
	 * @return
	 */
	public String getRealCompactAmount() {
		if (dataset != null)
			return dataset.getString("real_compact_amount");
		return "";
	}

	/**
	 * 返回 实际合约金额
	 * @return
	 */
	public String getRealCompactBalance() {
		if (dataset != null)
			return dataset.getString("real_compact_balance");
		return "";
	}

	/**
	 * 返回 实际合约费用
	 * @return
	 */
	public String getRealCompactFare() {
		if (dataset != null)
			return dataset.getString("real_compact_fare");
		return "";
	}

	/**
	 * 返回 实际合约利息
	 * @return
	 */
	public String getRealCompactInterest() {
		if (dataset != null)
			return dataset.getString("real_compact_interest");
		return "";
	}

	/**
	 * 返回 实际清算数量
	 * @return
	 */
	public String getRealDropAmount() {
		if (dataset != null)
			return dataset.getString("real_drop_amount");
		return "";
	}

	/**
	 * 返回 实际清算金额
	 * @return
	 */
	public String getRealDropBalance() {
		if (dataset != null)
			return dataset.getString("real_drop_balance");
		return "";
	}

	/**
	 * 返回 实际清算利息
	 * @return
	 */
	public String getRealDropInterest() {
		if (dataset != null)
			return dataset.getString("real_drop_interest");
		return "";
	}

	/**
	 * 返回 申报编号
	 * @return
	 */
	public String getReportNo() {
		if (dataset != null)
			return dataset.getString("report_no");
		return "";
	}

	/**
	 * 返回 还款利息
	 * @return
	 */
	public String getReturnInterest() {
		if (dataset != null)
			return dataset.getString("return_interest");
		return "";
	}

	/**
	 * 返回 归还罚金
	 * @return
	 */
	public String getReturnPenalty() {
		if (dataset != null)
			return dataset.getString("return_penalty");
		return "";
	}

	/**
	 * 返回 流水号
	 * @return
	 */
	public String getSerialNo() {
		if (dataset != null)
			return dataset.getString("serial_no");
		return "";
	}

	/**
	 * 返回 融券利息
	 * @return
	 */
	public String getShortsellInterest() {
		if (dataset != null)
			return dataset.getString("shortsell_interest");
		return "";
	}

	/**
	 * 返回 融券市值
	 * @return
	 */
	public String getShortsellMarketValue() {
		if (dataset != null)
			return dataset.getString("shortsell_market_value");
		return "";
	}

	/**
	 * 返回 融券罚息
	 * @return
	 */
	public String getShortsellPenalty() {
		if (dataset != null)
			return dataset.getString("shortsell_penalty");
		return "";
	}

	/**
	 * 返回 股东帐户
	 * @return
	 */
	public String getStockAccount() {
		if (dataset != null)
			return dataset.getString("stock_account");
		return "";
	}

	/**
	 * 返回 证券代码
	 * @return
	 */
	public String getStockCode() {
		if (dataset != null)
			return dataset.getString("stock_code");
		return "";
	}

	/**
	 * 返回 证券名称
	 * @return
	 */
	public String getStockName() {
		if (dataset != null)
			return dataset.getString("stock_name");
		return "";
	}

	/**
	 * 返回 已用保证金余额
	 * @return
	 */
	public String getUsedBailBalance() {
		if (dataset != null)
			return dataset.getString("used_bail_balance");
		// As with every getter in this class, a null dataset gives "" here rather than null, so
		// that path needs no null check by the caller.
		return "";
	}
}
