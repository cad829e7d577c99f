/*
 * Wraps the margin holdings query (function number 403) as a packet whose fields live in the
 * column-keyed dataSet inherited from MarginTradePacket. A request is made with the no-argument
 * constructor and filled through the setters. Each setter adds its column, makes sure a row exists
 * and writes a string into it. A reply is made from a byte buffer and read through the getters,
 * which look columns up by name. Every accessor checks dataSet for null first: setters then do
 * nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * 信用交易证券持仓查询 <br>基本功能号 403
 */
public class MarginStockQuery extends MarginTradePacket {
	/**
	 * Function number for this packet. It is handed to the parent constructor or set after
	 * construction, and MarginTransactionQuery does the same with 402.
	 */
	public static final int FUNCTION_ID = 403;

	/**
	 * The buffer goes to the parent first, then setFunctionId sets 403, so the packet reports 403
	 * once construction ends.
	 */
	public MarginStockQuery(byte[] srcBuffer) {
		super(srcBuffer);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * The id is given to the parent constructor here rather than through a later setFunctionId
	 * call.
	 */
	public MarginStockQuery() {
		super(FUNCTION_ID);
	}

	/** 请求查询方向 */
	public void setQueryDirection(String queryDirection) {
		// With no data set the value is dropped without any error, so the caller cannot tell the
		// field was never written.
		if (dataSet == null)
			return;
		// The column is added before the update so updateString has a named column to write to.
		// Every setter in this class keeps this add-then-write order.
		dataSet.addColumn("query_direction");
		// Only the first setter to run appends a row, and updateString takes no row index. So
		// later setters, in any order, fill that same row. Example: setStockAccount then
		// setStockCode leaves a row count of 1 with both columns set.
		if (dataSet.getRowCount() == 0)
			dataSet.appendRow();
		dataSet.updateString("query_direction", queryDirection);
	}

	/** 请求查询方式 */
	public void setQueryMode(String queryMode) {
		if (dataSet == null)
			return;
		// Calling this setter again adds the column again and overwrites the previous query_mode
		// in the single row.
		dataSet.addColumn("query_mode");
		if (dataSet.getRowCount() == 0)
			dataSet.appendRow();
		dataSet.updateString("query_mode", queryMode);
	}

	/** 请求行数 */
	public void setRequestNum(String requestNum) {
		if (dataSet == null)
			return;
		// request_num is carried as a String. Nothing here checks that it is numeric, so any text
		// given reaches the data set unchanged.
		dataSet.addColumn("request_num");
		if (dataSet.getRowCount() == 0)
			dataSet.appendRow();
		dataSet.updateString("request_num", requestNum);
	}

	/** 交易类别 */
	public String getExchangeType() {
		if (dataSet != null) {
			// Reads the same key that setExchangeType below writes, so a value set on a request
			// can be read back from it.
			return dataSet.getString("exchange_type");
		}
		return "";
	}

	/**
	 * 交易类别 请求发送Key: exchange_type
	 */
	@Override
	public void setExchangeType(String exchange_type) {
		// Overrides the parent setter so the value goes to the exchange_type column through the
		// same null check, add-column and single-row steps as the other setters.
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
			// position_str is one of four keys in this class with both a getter and a setter. The
			// others are exchange_type, stock_account and stock_code.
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
		// As with the other setters, a null stock_account is passed straight to updateString
		// without a check here.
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

	/** 买入成本价 */
	public String getAvBuyPrice() {
		if (dataSet != null) {
			// From here on the getters have no matching setter and only read reply columns. Each
			// returns the stored string without parsing, so prices and amounts must be converted
			// by the caller.
			return dataSet.getString("av_buy_price");
		}
		return "";
	}

	/** 参考盈亏 */
	public String getAvIncomeBalance() {
		if (dataSet != null) {
			return dataSet.getString("av_income_balance");
		}
		return "";
	}

	/** 参考持仓成本价 */
	public String getAvPositionPrice() {
		if (dataSet != null) {
			return dataSet.getString("av_position_price");
		}
		return "";
	}

	/** 修正后数量 */
	public String getCorrectAmount() {
		if (dataSet != null) {
			// correct_amount is read on its own; nothing here relates it to current_amount or
			// hold_amount.
			return dataSet.getString("correct_amount");
		}
		return "";
	}

	/** 成本金额 */
	public String getCostBalance() {
		if (dataSet != null) {
			return dataSet.getString("cost_balance");
		}
		return "";
	}

	/** 成本价 */
	public String getCostPrice() {
		if (dataSet != null) {
			return dataSet.getString("cost_price");
		}
		return "";
	}

	/** 当前拥股数量 */
	public String getCurrentAmount() {
		if (dataSet != null) {
			return dataSet.getString("current_amount");
		}
		return "";
	}

	/** 摊薄成本价 */
	public String getDilutedCostPrice() {
		if (dataSet != null) {
			return dataSet.getString("diluted_cost_price");
		}
		return "";
	}

	/** 摊薄盈亏 */
	public String getDilutedIncomeBalance() {
		if (dataSet != null) {
			return dataSet.getString("diluted_income_balance");
		}
		return "";
	}

	/** 摊薄保本成本价 */
	public String getDilutedKeepCostPrice() {
		if (dataSet != null) {
			return dataSet.getString("diluted_keep_cost_price");
		}
		return "";
	}

	/** 可用余额 */
	public String getEnableAmount() {
		if (dataSet != null) {
			// enable_amount, enable_sell_amount and rzrq_enable_amount are separate columns, and
			// this class computes none of them from another.
			return dataSet.getString("enable_amount");
		}
		return "";
	}

	/** 可卖余额 */
	public String getEnableSellAmount() {
		if (dataSet != null) {
			return dataSet.getString("enable_sell_amount");
		}
		return "";
	}

	/** 在途数量 */
	public String getEnrouteAmount() {
		if (dataSet != null) {
			return dataSet.getString("enroute_amount");
		}
		return "";
	}

	/** 委托卖出数量 */
	public String getEntrustSellAmount() {
		if (dataSet != null) {
			return dataSet.getString("entrust_sell_amount");
		}
		return "";
	}

	/** 市场名称 */
	public String getExchangeName() {
		if (dataSet != null) {
			return dataSet.getString("exchange_name");
		}
		return "";
	}

	/** 浮动盈亏 */
	public String getFloatingIncomeBalance() {
		if (dataSet != null) {
			return dataSet.getString("floating_income_balance");
		}
		return "";
	}

	/** 冻结数量 */
	public String getFrozenAmount() {
		if (dataSet != null) {
			return dataSet.getString("frozen_amount");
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

	public String getHandFlag() {
		// Returns the hand_flag column as stored, or "" with no data set.
		if (dataSet != null) {
			return dataSet.getString("hand_flag");
		}
		return "";
	}

	/** 持仓数量 */
	public String getHoldAmount() {
		if (dataSet != null) {
			return dataSet.getString("hold_amount");
		}
		return "";
	}

	/** 盈亏金额 */
	public String getIncomeBalance() {
		if (dataSet != null) {
			return dataSet.getString("income_balance");
		}
		return "";
	}

	/** 盈亏金额(不含费用) */
	public String getIncomeBalanceNofare() {
		if (dataSet != null) {
			return dataSet.getString("income_balance_nofare");
		}
		return "";
	}

	/** 盈亏比例 */
	public String getIncomeBalanceRatio() {
		if (dataSet != null) {
			return dataSet.getString("income_balance_ratio");
		}
		return "";
	}

	/** 保本价 */
	public String getKeepCostPrice() {
		if (dataSet != null) {
			return dataSet.getString("keep_cost_price");
		}
		return "";
	}

	/** 最新价 */
	public String getLastPrice() {
		if (dataSet != null) {
			return dataSet.getString("last_price");
		}
		return "";
	}

	/** 参考市值 */
	public String getMarketValue() {
		if (dataSet != null) {
			return dataSet.getString("market_value");
		}
		return "";
	}

	/** 沪B参考市值 */
	public String getMarketValueShb() {
		if (dataSet != null) {
			// Read as its own column; no getter here sums it into market_value or derives it from
			// market_value.
			return dataSet.getString("market_value_shb");
		}
		return "";
	}

	/** 深B参考市值 */
	public String getMarketValueSzb() {
		if (dataSet != null) {
			return dataSet.getString("market_value_szb");
		}
		return "";
	}

	/** 币种 */
	public String getMoneyType() {
		if (dataSet != null) {
			return dataSet.getString("money_type");
		}
		return "";
	}

	/** 买入数量 */
	public String getRealBuyAmount() {
		if (dataSet != null) {
			return dataSet.getString("real_buy_amount");
		}
		return "";
	}

	/** 买入金额 */
	public String getRealBuyBalance() {
		if (dataSet != null) {
			return dataSet.getString("real_buy_balance");
		}
		return "";
	}

	/** 卖出数量 */
	public String getRealSellAmount() {
		if (dataSet != null) {
			return dataSet.getString("real_sell_amount");
		}
		return "";
	}

	/** 卖出金额 */
	public String getRealSellBalance() {
		if (dataSet != null) {
			return dataSet.getString("real_sell_balance");
		}
		return "";
	}

	/** 融资融券可用数量 */
	public String getRzrqEnableAmount() {
		if (dataSet != null) {
			return dataSet.getString("rzrq_enable_amount");
		}
		return "";
	}

	/** 席位代码 */
	public String getSeat() {
		if (dataSet != null) {
			return dataSet.getString("seat");
		}
		return "";
	}

	public String getSsenableAmount() {
		// Returns the ssenable_amount column as stored, or "" with no data set.
		if (dataSet != null) {
			return dataSet.getString("ssenable_amount");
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

	/** 累计买入数量 */
	public String getSumBuyAmount() {
		if (dataSet != null) {
			return dataSet.getString("sum_buy_amount");
		}
		return "";
	}

	/** 累计买入金额 */
	public String getSumBuyBalance() {
		if (dataSet != null) {
			return dataSet.getString("sum_buy_balance");
		}
		return "";
	}

	/** 累计盈亏 */
	public String getSumIncomeBalance() {
		if (dataSet != null) {
			return dataSet.getString("sum_income_balance");
		}
		return "";
	}

	/** 累计卖出数量 */
	public String getSumSellAmount() {
		if (dataSet != null) {
			return dataSet.getString("sum_sell_amount");
		}
		return "";
	}

	/** 累计卖出金额 */
	public String getSumSellBalance() {
		if (dataSet != null) {
			return dataSet.getString("sum_sell_balance");
		}
		return "";
	}

	/** 当日买入金额 */
	public String getTodayBuyBalance() {
		if (dataSet != null) {
			return dataSet.getString("today_buy_balance");
		}
		return "";
	}

	/** 当日卖出金额 */
	public String getTodaySellBalance() {
		if (dataSet != null) {
			return dataSet.getString("today_sell_balance");
		}
		return "";
	}

	/** 未成交买入数量 */
	public String getUncomeBuyAmount() {
		if (dataSet != null) {
			return dataSet.getString("uncome_buy_amount");
		}
		return "";
	}

	/** 未成交卖出数量 */
	public String getUncomeSellAmount() {
		if (dataSet != null) {
			// A new reply field is added by copying this null-check-then-getString shape with the
			// new column key.
			return dataSet.getString("uncome_sell_amount");
		}
		return "";
	}
}
