/*
 * Builds the holdings query for function id 834018 and reads its result columns. Request fields
 * are written by setters into the first row of the inherited dataset, and whichever setter runs
 * first appends that row. These fields are the accounts, product code and TA number, batch number,
 * query mode, position string and requested row count. Many getters then read reply columns by
 * name as strings: quantities, prices, net value, market values, income and cumulative buy and
 * sell totals. A null dataset turns setters into no-ops and makes every getter return "".
 */
package com.wellebex.armo.sdk.common.busi.ifs.otc;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

/**
 * 份额查询
 */
public class IFSOtcSecuFeneQuery extends IFSTradePacket {

	/**
	 * Both constructors apply this id: the empty constructor through the superclass, and the byte
	 * constructor through setFunctionId.
	 */
	public static final int functionId = 834018;

	public IFSOtcSecuFeneQuery(byte[] data) {
		super(data);
		// This call comes after super(data), so this class's id is the last one set on a packet
		// parsed from bytes.
		this.setFunctionId(functionId);
	}

	public IFSOtcSecuFeneQuery() {
		super(functionId);
	}

	/**
	 * 设置：产品批号
	 * @param allotNo 要设置的产品批号
	 */
	public void setAllotNo(String allotNo) {
		if (dataset != null) {
			dataset.addColumn("allot_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("allot_no", allotNo);
		}
	}

	/**
	 * 设置：客户代码
	 * @param clientId 要设置的客户代码
	 */
	@Override
	public void setClientId(String clientId) {
		if (dataset != null) {
			dataset.addColumn("client_id");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("client_id", clientId);
		}
	}

	/**
	 * 设置：资金账号
	 * @param fundAccount 要设置的资金账号
	 */
	@Override
	public void setFundAccount(String fundAccount) {
		if (dataset != null) {
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("fund_account", fundAccount);
		}
	}

	/**
	 * 设置：委托方式
	 * @param opEntrustWay 要设置的委托方式
	 */
	@Override
	public void setOpEntrustWay(String opEntrustWay) {
		if (dataset != null) {
			dataset.addColumn("op_entrust_way");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("op_entrust_way", opEntrustWay);
		}
	}

	/**
	 * 设置：定位串
	 * @param positionStr 要设置的定位串
	 */
	public void setPositionStr(String positionStr) {
		if (dataset != null) {
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// The position string is stored as given; this class does not interpret it.
			dataset.updateString("position_str", positionStr);
		}
	}

	/**
	 * 设置：产品代码
	 * @param prodCode 要设置的产品代码
	 */
	public void setProdCode(String prodCode) {
		if (dataset != null) {
			dataset.addColumn("prod_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("prod_code", prodCode);
		}
	}

	/**
	 * 设置：产品TA编号
	 * @param prodtaNo 要设置的产品TA编号
	 */
	public void setProdtaNo(String prodtaNo) {
		if (dataset != null) {
			dataset.addColumn("prodta_no");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("prodta_no", prodtaNo);
		}
	}

	/**
	 * 设置：查询模式
	 * @param queryMode 要设置的查询模式
	 */
	public void setQueryMode(String queryMode) {
		if (dataset != null) {
			dataset.addColumn("query_mode");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// The query-mode code is passed through unchecked, so an unexpected value reaches the
			// column as is.
			dataset.updateString("query_mode", queryMode);
		}
	}

	/**
	 * 设置：请求行数
	 * @param requestNum 要设置的请求行数
	 */
	public void setRequestNum(String requestNum) {
		if (dataset != null) {
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			// The row count is a string, for example "50". It is neither parsed nor range-checked,
			// so values like "0" or "-1" pass through unchanged.
			dataset.updateString("request_num", requestNum);
		}
	}

	/**
	 * 设置：股东代码
	 * @param secumAccount 要设置的股东代码
	 */
	public void setSecumAccount(String secumAccount) {
		if (dataset != null) {
			dataset.addColumn("secum_account");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("secum_account", secumAccount);
		}
	}

	/**
	 * 获取：产品批号
	 * @return 产品批号
	 */
	public String getAllotNo() {
		if (dataset != null) {
			// This reads the same allot_no column that setAllotNo writes, so a packet filled only
			// locally returns the value passed to that setter rather than a reply value.
			return dataset.getString("allot_no");
		}
		return "";
	}

	/**
	 * 获取：资产价格
	 * @return 资产价格
	 */
	public String getAssetPrice() {
		if (dataset != null) {
			return dataset.getString("asset_price");
		}
		return "";
	}

	/**
	 * 获取：营业部代码
	 * @return 营业部代码
	 */
	public String getBranchNo() {
		if (dataset != null) {
			return dataset.getString("branch_no");
		}
		return "";
	}

	/**
	 * 获取：买入日期
	 * @return 买入日期
	 */
	public String getBuyDate() {
		if (dataset != null) {
			return dataset.getString("buy_date");
		}
		return "";
	}

	/**
	 * 获取：客户代码
	 * @return 客户代码
	 */
	@Override
	public String getClientId() {
		// This reads client_id, the column setClientId writes, so before a reply replaces the data
		// it returns the request's own client id.
		if (dataset != null) {
			return dataset.getString("client_id");
		}
		return "";
	}

	/**
	 * 获取：收盘价
	 * @return 收盘价
	 */
	public String getClosePrice() {
		if (dataset != null) {
			return dataset.getString("close_price");
		}
		return "";
	}

	/**
	 * 获取：确认数量
	 * @return 确认数量
	 */
	public String getConfirmAmount() {
		if (dataset != null) {
			return dataset.getString("confirm_amount");
		}
		return "";
	}

	/**
	 * 获取：成本价
	 * @return 成本价
	 */
	public String getCostPrice() {
		if (dataset != null) {
			return dataset.getString("cost_price");
		}
		return "";
	}

	/**
	 * 获取：当前数量
	 * @return 当前数量
	 */
	public String getCurrentAmount() {
		// getString takes only a column name, so when the dataset holds several rows, the row read
		// depends on the dataset's current position, which no getter here changes.
		if (dataset != null) {
			return dataset.getString("current_amount");
		}
		return "";
	}

	/**
	 * 获取：分红方式
	 * @return 分红方式
	 */
	public String getDividendWay() {
		if (dataset != null) {
			return dataset.getString("dividend_way");
		}
		return "";
	}

	/**
	 * 获取：可用数量
	 * @return 可用数量
	 */
	public String getEnableAmount() {
		// Current, enable and frozen quantities come from three separate columns; nothing here
		// checks or computes any relation between them.
		if (dataset != null) {
			return dataset.getString("enable_amount");
		}
		return "";
	}

	/**
	 * 获取：冻结数量
	 * @return 冻结数量
	 */
	public String getFrozenAmount() {
		if (dataset != null) {
			return dataset.getString("frozen_amount");
		}
		return "";
	}

	/**
	 * 获取：资金账号
	 * @return 资金账号
	 */
	@Override
	public String getFundAccount() {
		// Like getClientId, this reads back the column its matching setter writes, so on a request
		// not yet answered it returns the value set locally.
		if (dataset != null) {
			return dataset.getString("fund_account");
		}
		return "";
	}

	/**
	 * 获取：收益金额
	 * @return 收益金额
	 */
	public String getIncomeBalance() {
		if (dataset != null) {
			return dataset.getString("income_balance");
		}
		return "";
	}

	/**
	 * 获取：投资数量
	 * @return 投资数量
	 */
	public String getInvestAmount() {
		if (dataset != null) {
			return dataset.getString("invest_amount");
		}
		return "";
	}

	/**
	 * 获取：最新价
	 * @return 最新价
	 */
	public String getLastPrice() {
		if (dataset != null) {
			return dataset.getString("last_price");
		}
		return "";
	}

	/**
	 * 获取：市值
	 * @return 市值
	 */
	public String getMarketValue() {
		if (dataset != null) {
			// The market value is read as the reply gives it; it is not computed here from a price
			// and a quantity.
			return dataset.getString("market_value");
		}
		return "";
	}

	/**
	 * 获取：配对代码
	 * @return 配对代码
	 */
	public String getMatchCode() {
		if (dataset != null) {
			return dataset.getString("match_code");
		}
		return "";
	}

	/**
	 * 获取：币种
	 * @return 币种
	 */
	public String getMoneyType() {
		if (dataset != null) {
			return dataset.getString("money_type");
		}
		return "";
	}

	/**
	 * 获取：净值
	 * @return 净值
	 */
	public String getNav() {
		if (dataset != null) {
			return dataset.getString("nav");
		}
		return "";
	}

	/**
	 * 获取：定位串
	 * @return 定位串
	 */
	public String getPositionStr() {
		if (dataset != null) {
			// setPositionStr writes this same column name, so the string read here can be passed
			// to setPositionStr on another query packet without conversion.
			return dataset.getString("position_str");
		}
		return "";
	}

	/**
	 * 获取：产品代码
	 * @return 产品代码
	 */
	public String getProdCode() {
		if (dataset != null) {
			return dataset.getString("prod_code");
		}
		return "";
	}

	/**
	 * 获取：产品成本价
	 * @return 产品成本价
	 */
	public String getProdCostPrice() {
		if (dataset != null) {
			return dataset.getString("prod_cost_price");
		}
		return "";
	}

	/**
	 * 获取：产品名称
	 * @return 产品名称
	 */
	public String getProdName() {
		if (dataset != null) {
			return dataset.getString("prod_name");
		}
		return "";
	}

	/**
	 * 获取：产品TA编号
	 * @return 产品TA编号
	 */
	public String getProdtaNo() {
		if (dataset != null) {
			return dataset.getString("prodta_no");
		}
		return "";
	}

	/**
	 * 获取：prod_type_ass
	 * @return prod_type_ass 的值
	 */
	public String getProdTypeAss() {
		// Columns with no descriptive label are read the same way, by one getString call on the
		// exact column name.
		if (dataset != null) {
			return dataset.getString("prod_type_ass");
		}
		return "";
	}

	/**
	 * 获取：股东代码
	 * @return 股东代码
	 */
	public String getSecumAccount() {
		if (dataset != null) {
			return dataset.getString("secum_account");
		}
		return "";
	}

	/**
	 * 获取：secum_market_value
	 * @return secum_market_value 的值
	 */
	public String getSecumMarketValue() {
		if (dataset != null) {
			return dataset.getString("secum_market_value");
		}
		return "";
	}

	/**
	 * 获取：straddle_type
	 * @return straddle_type 的值
	 */
	public String getStraddleType() {
		if (dataset != null) {
			return dataset.getString("straddle_type");
		}
		return "";
	}

	/**
	 * 获取：累计买入数量
	 * @return 累计买入数量
	 */
	public String getSumBuyAmount() {
		if (dataset != null) {
			// The cumulative buy and sell amounts and balances are four independent columns; none
			// is derived from another in this class.
			return dataset.getString("sum_buy_amount");
		}
		return "";
	}

	/**
	 * 获取：累计买入金额
	 * @return 累计买入金额
	 */
	public String getSumBuyBalance() {
		if (dataset != null) {
			return dataset.getString("sum_buy_balance");
		}
		return "";
	}

	/**
	 * 获取：累计卖出数量
	 * @return 累计卖出数量
	 */
	public String getSumSellAmount() {
		if (dataset != null) {
			return dataset.getString("sum_sell_amount");
		}
		return "";
	}

	/**
	 * 获取：累计卖出金额
	 * @return 累计卖出金额
	 */
	public String getSumSellBalance() {
		if (dataset != null) {
			return dataset.getString("sum_sell_balance");
		}
		return "";
	}

	/**
	 * 获取：svs_last_price
	 * @return svs_last_price 的值
	 */
	public String getSvsLastPrice() {
		if (dataset != null) {
			return dataset.getString("svs_last_price");
		}
		return "";
	}

	/**
	 * 获取：交易账号
	 * @return 交易账号
	 */
	public String getTransAccount() {
		if (dataset != null) {
			return dataset.getString("trans_account");
		}
		return "";
	}

	/**
	 * 获取：未付收益
	 * @return 未付收益
	 */
	public String getUnpaidIncome() {
		if (dataset != null) {
			// Returns "" only when the dataset is null; otherwise it returns whatever getString
			// yields for unpaid_income.
			return dataset.getString("unpaid_income");
		}
		return "";
	}
}
