/*
 * Builds a margin request tagged with function number 722 and reads the many fields of its reply,
 * keeping every value in the dataset inherited from MarginTradePacket. The constructors fix the
 * function number, either through the superclass constructor or by setting it after the superclass
 * has taken the byte array. Setters add their column, append a row only when the dataset is empty,
 * and write the string; getters read a column by name. exchange_type, position_str, stock_account
 * and stock_code each have a setter and a getter on the same column. With a null dataset, setters
 * drop their value and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * 融券负债查询
 */
public class MarginSloDebitQuery extends MarginTradePacket {
	/**
	 * Function number that both constructors apply; it is the one value this class sets outside
	 * the dataset.
	 */
	public static final int FUNCTION_ID =			722;  

	/**
	 * 构造函数
	 * 
	 * @param bytes
	 */

	public MarginSloDebitQuery(byte[] bytes) {
		// The id is set to 722 after the superclass has handled the bytes, so the last id applied
		// is this class's constant.
		super(bytes);
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * 构造函数
	 */

	public MarginSloDebitQuery() {
		// The no-argument path gives 722 to the superclass constructor instead of setting it
		// afterwards.
		super(FUNCTION_ID);
	}

	/**
	 * 设置 结束日
	 * @param pValue
	 */
	public void setEndDate(String pValue) {
		// With a null dataset, the value is dropped without an error. Otherwise the end_date
		// column is added, one row is created if the dataset has none, and the string is written.
		if (dataset != null) {
			dataset.addColumn("end_date");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("end_date", pValue);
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
	 * 设置 请求个数
	 * @param pValue
	 */
	public void setRequestNum(String pValue) {
		// The count is stored as given, so "50" and "-1" are treated alike; nothing here parses or
		// bounds it.
		if (dataset != null) {
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("request_num", pValue);
		}
	}

	/**
	 * 设置 排序方向
	 * @param pValue
	 */
	public void setSortDirection(String pValue) {
		// The direction string is stored unchecked, like every other request value in this class.
		if (dataset != null) {
			dataset.addColumn("sort_direction");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("sort_direction", pValue);
		}
	}

	/**
	 * 设置 起始日
	 * @param pValue
	 */
	public void setStartDate(String pValue) {
		// Linked to setEndDate only by the caller: the two dates go into separate columns and are
		// never compared here.
		if (dataset != null) {
			dataset.addColumn("start_date");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("start_date", pValue);
		}
	}

	/**
	 * 返回 市场代码
	 * @return
	 */
	public String getExchangeType() {
		// Placed beside its setter because both use exchange_type. With a dataset present, it
		// returns whatever that column holds.
		if (dataset != null)
			return dataset.getString("exchange_type");
		return "";
	}

	/**
	 * 设置 市场代码
	 * @param pValue
	 */
	@Override
	public void setExchangeType(String pValue) {
		// Overrides the inherited setter, so a call through a MarginTradePacket reference still
		// adds and writes exchange_type in this dataset. The row rule is the same: a row is
		// appended only when getRowCount is 0.
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("exchange_type", pValue);
		}
	}

	/**
	 * 返回 定位串
	 * @return
	 */
	public String getPositionStr() {
		// Reads position_str, the column setPositionStr writes, so a value taken from a reply can
		// be handed back through setPositionStr without conversion.
		if (dataset != null)
			return dataset.getString("position_str");
		return "";
	}

	/**
	 * 设置 定位串
	 * @param pValue
	 */
	public void setPositionStr(String pValue) {
		// Called after other setters, this reuses the existing row: with one row present,
		// getRowCount is 1 and appendRow is skipped.
		if (dataset != null) {
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("position_str", pValue);
		}
	}

	/**
	 * 返回 股东代码
	 * @return
	 */
	public String getStockAccount() {
		// Reads stock_account, which setStockAccount below also writes.
		if (dataset != null)
			return dataset.getString("stock_account");
		return "";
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
	 * 返回 证券代码
	 * @return
	 */
	public String getStockCode() {
		// Reads stock_code, the column setStockCode writes.
		if (dataset != null)
			return dataset.getString("stock_code");
		return "";
	}

	/**
	 * 设置 证券代码
	 * @param pValue
	 */
	public void setStockCode(String pValue) {
		if (dataset != null) {
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_code", pValue);
		}
	}

	/**
	 * 返回 业务回转日期
	 * @return
	 */
	public String getBackDate() {
		// From here on the getters only read. Each returns a string, so numeric fields must be
		// parsed by the caller, and the empty string a null dataset gives makes Integer.parseInt
		// or Double.parseDouble throw NumberFormatException.
		if (dataset != null)
			return dataset.getString("back_date");
		return "";
	}

	/**
	 * 返回 成交数量
	 * @return
	 */
	public String getBusinessAmount() {
		if (dataset != null)
			return dataset.getString("business_amount");
		return "";
	}

	/**
	 * 返回 成交金额
	 * @return
	 */
	public String getBusinessBalance() {
		if (dataset != null)
			return dataset.getString("business_balance");
		return "";
	}

	/**
	 * 返回 成交费用
	 * @return
	 */
	public String getBusinessFare() {
		if (dataset != null)
			return dataset.getString("business_fare");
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
	 * 返回 客户代码
	 * @return
	 */
	@Override
	public String getClientId() {
		// Overrides the inherited getter, so the client id is read from this packet's client_id
		// column.
		if (dataset != null)
			return dataset.getString("client_id");
		return "";
	}

	/**
	 * 返回 合同状态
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
	 * 返回 成本价
	 * @return
	 */
	public String getCostPrice() {
		if (dataset != null)
			return dataset.getString("cost_price");
		return "";
	}

	/**
	 * 返回 折合率
	 * @return
	 */
	public String getCrdtRatio() {
		if (dataset != null)
			return dataset.getString("crdt_ratio");
		return "";
	}

	/**
	 * 返回 当前数量
	 * @return
	 */
	public String getCurrentAmount() {
		if (dataset != null)
			return dataset.getString("current_amount");
		return "";
	}

	/**
	 * 返回 清理日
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
		// Amounts and balances are separate columns, such as debit_amount and debit_balance; this
		// class derives neither from the other.
		if (dataset != null)
			return dataset.getString("debit_balance");
		return "";
	}

	/**
	 * 返回 期初负债数量
	 * @return
	 */
	public String getDebitBeginAmount() {
		if (dataset != null)
			return dataset.getString("debit_begin_amount");
		return "";
	}

	/**
	 * 返回 期初负债金额
	 * @return
	 */
	public String getDebitBeginBalance() {
		if (dataset != null)
			return dataset.getString("debit_begin_balance");
		return "";
	}

	/**
	 * 返回 买入归还数量
	 * @return
	 */
	public String getDebitBuyAmountReturn() {
		if (dataset != null)
			return dataset.getString("debit_buy_amount_return");
		return "";
	}

	/**
	 * 返回 买入负债金额
	 * @return
	 */
	public String getDebitBuyBalance() {
		if (dataset != null)
			return dataset.getString("debit_buy_balance");
		return "";
	}

	/**
	 * 返回 当前负债数量
	 * @return
	 */
	public String getDebitCurrentAmount() {
		if (dataset != null)
			return dataset.getString("debit_current_amount");
		return "";
	}

	/**
	 * 返回 当前负债金额
	 * @return
	 */
	public String getDebitCurrentBalance() {
		if (dataset != null)
			return dataset.getString("debit_current_balance");
		return "";
	}

	/**
	 * 返回 单位负债买入数量
	 * @return
	 */
	public String getDebitEntBuyAmount() {
		if (dataset != null)
			return dataset.getString("debit_ent_buy_amount");
		return "";
	}

	/**
	 * 返回 单位负债买入金额
	 * @return
	 */
	public String getDebitEntBuyBalance() {
		if (dataset != null)
			return dataset.getString("debit_ent_buy_balance");
		return "";
	}

	/**
	 * 返回 单位负债当前数量
	 * @return
	 */
	public String getDebitEntCurrentAmount() {
		if (dataset != null)
			return dataset.getString("debit_ent_current_amount");
		return "";
	}

	/**
	 * 返回 单位负债当前金额
	 * @return
	 */
	public String getDebitEntCurrentBalance() {
		if (dataset != null)
			return dataset.getString("debit_ent_current_balance");
		return "";
	}

	/**
	 * 返回 单位负债卖出数量
	 * @return
	 */
	public String getDebitEntSellAmount() {
		if (dataset != null)
			return dataset.getString("debit_ent_sell_amount");
		return "";
	}

	/**
	 * 返回 单位负债卖出金额
	 * @return
	 */
	public String getDebitEntSellBalance() {
		if (dataset != null)
			return dataset.getString("debit_ent_sell_balance");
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
	 * 返回 后续负债数量
	 * @return
	 */
	public String getDebitPostAmount() {
		if (dataset != null)
			return dataset.getString("debit_post_amount");
		return "";
	}

	/**
	 * 返回 后续负债金额
	 * @return
	 */
	public String getDebitPostBalance() {
		if (dataset != null)
			return dataset.getString("debit_post_balance");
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
	 * 返回 卖出负债数量
	 * @return
	 */
	public String getDebitSellAmount() {
		if (dataset != null)
			return dataset.getString("debit_sell_amount");
		return "";
	}

	/**
	 * 返回 卖出负债金额
	 * @return
	 */
	public String getDebitSellBalance() {
		if (dataset != null)
			return dataset.getString("debit_sell_balance");
		return "";
	}

	/**
	 * 返回 可用数量
	 * @return
	 */
	public String getEnableAmount() {
		if (dataset != null)
			return dataset.getString("enable_amount");
		return "";
	}

	/**
	 * 返回 可还数量
	 * @return
	 */
	public String getEnableReturnAmount() {
		if (dataset != null)
			return dataset.getString("enable_return_amount");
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
		// Also an override. error_info is read like any data column, and nothing here checks
		// error_no first.
		if (dataset != null)
			return dataset.getString("error_info");
		return "";
	}

	/**
	 * 返回 错误代码
	 * @return
	 */
	public String getErrorNo() {
		// Not an override. The code arrives as text, and this class neither parses it nor throws
		// on it.
		if (dataset != null)
			return dataset.getString("error_no");
		return "";
	}

	/**
	 * 返回 交易市场名称
	 * @return
	 */
	public String getExchangeName() {
		if (dataset != null)
			return dataset.getString("exchange_name");
		return "";
	}

	/**
	 * 返回 资金账号
	 * @return
	 */
	@Override
	public String getFundAccount() {
		// Override; fund_account is read from this dataset.
		if (dataset != null)
			return dataset.getString("fund_account");
		return "";
	}

	/**
	 * 返回 收益金额
	 * @return
	 */
	public String getIncomeBalance() {
		if (dataset != null)
			return dataset.getString("income_balance");
		return "";
	}

	/**
	 * 返回 收益率
	 * @return
	 */
	public String getIncomeRate() {
		// The rate is returned as the raw column string; no scaling or rounding happens here.
		if (dataset != null)
			return dataset.getString("income_rate");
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
	 * 返回 最新价
	 * @return
	 */
	public String getLastPrice() {
		if (dataset != null)
			return dataset.getString("last_price");
		return "";
	}

	/**
	 * 返回 市值
	 * @return
	 */
	public String getMarketValue() {
		if (dataset != null)
			return dataset.getString("market_value");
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
	 * 返回 开仓日期
	 * @return
	 */
	public String getOpenDate() {
		if (dataset != null)
			return dataset.getString("open_date");
		return "";
	}

	/**
	 * 返回 已归还数量
	 * @return
	 */
	public String getPaybackReturnAmount() {
		// Reads payback_return_amount, a different column from the debit_return_amount read by
		// getDebitReturnAmount, even though both getters carry the same label. Swapping them
		// changes which reply field a caller sees.
		if (dataset != null)
			return dataset.getString("payback_return_amount");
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
	 * 返回 流水号
	 * @return
	 */
	public String getSerialNo() {
		if (dataset != null)
			return dataset.getString("serial_no");
		return "";
	}

	/**
	 * 返回 融券盈亏
	 * @return
	 */
	public String getShortsellProfit() {
		// Returned as text exactly as the column holds it; any sign or formatting is left to the
		// caller.
		if (dataset != null)
			return dataset.getString("shortsell_profit");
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
	 * 返回 当日买成交数量
	 * @return
	 */
	public String getTodayBuyAmount() {
		if (dataset != null)
			return dataset.getString("today_buy_amount");
		return "";
	}

	/**
	 * 返回 当日买成交金额
	 * @return
	 */
	public String getTodayBuyBalance() {
		if (dataset != null)
			return dataset.getString("today_buy_balance");
		return "";
	}

	/**
	 * 返回 当日卖成交数量
	 * @return
	 */
	public String getTodaySellAmount() {
		if (dataset != null)
			return dataset.getString("today_sell_amount");
		return "";
	}

	/**
	 * 返回 当日卖成交金额
	 * @return
	 */
	public String getTodaySellBalance() {
		if (dataset != null)
			return dataset.getString("today_sell_balance");
		return "";
	}

	/**
	 * 返回 划转归还数量
	 * @return
	 */
	public String getTransferReturnAmount() {
		// transfer_return_amount is a further return-quantity column, separate from both
		// payback_return_amount and debit_return_amount.
		if (dataset != null)
			return dataset.getString("transfer_return_amount");
		return "";
	}

	/**
	 * 返回 已用保证金余额
	 * @return
	 */
	public String getUsedBailBalance() {
		// Last getter. Like the rest, it yields "" rather than null when dataset is null, so that
		// path needs no null check.
		if (dataset != null)
			return dataset.getString("used_bail_balance");
		return "";
	}
}
