/*
 * Builds the request for a financial-account product holdings query (function 10451) and reads
 * holding fields from its result through the dataset inherited from TradePacket. The setters cover
 * query mode, position string, product code, prodta_no, request count and account. Each adds a
 * column, appends a row only if none exists, and writes the string. Getters read one column each,
 * or return an empty string without a dataset. Share quantities such as current, enable and frozen
 * amounts arrive as text, and no getter computes one from another.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 理财账户查询理财产品资产<br>
 * 业务功能号：10451
 */
public class FinanceSecuLotQuery extends TradePacket {

	/**
	 * Both constructors repeat the literal 10451 instead of using this constant, so all three must
	 * change together.
	 */
	public static final int FUNCTION_ID = 10451;

	/**
	 * The id is set after super(buff) returns, so it is applied last.
	 */
	public FinanceSecuLotQuery(byte[] buff) {
		super(buff);
		setFunctionId(10451);
	}

	/**
	 * Creates an empty request tagged 10451 to be filled through the setters.
	 */
	public FinanceSecuLotQuery(){
		super(10451);
	}

	/**
	 * 定位串
	 */
	public void setPositionStr(String position_str) {
		if(dataset != null){
			dataset.addColumn("position_str");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("position_str", position_str);
		}
	}

	/**
	 * 产品代码
	 */
	public void setProdCode(String prod_code) {
		if(dataset != null){
			dataset.addColumn("prod_code");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prod_code", prod_code);
		}
	}

	public void setProdtaNo(String prodta_no) {
		if(dataset != null){
			dataset.addColumn("prodta_no");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prodta_no", prodta_no);
		}
	}

	/**
	 * 查询方式
	 */
	public void setQueryMode(String query_mode) {
		// query_mode is passed through untouched, and the values it may take are not checked here.
		if(dataset != null){
			dataset.addColumn("query_mode");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("query_mode", query_mode);
		}
	}

	/**
	 * 请求数量
	 */
	public void setRequestNum(String request_num) {
		// The count is a String such as "50", with no range check.
		if(dataset != null){
			dataset.addColumn("request_num");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("request_num", request_num);
		}
	}

	/**
	 * 理财账户
	 */
	public void setSecumAccount(String secum_account) {
		if(dataset != null){
			dataset.addColumn("secum_account");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("secum_account", secum_account);
		}
	}

	/**
	 * 累计收益
	 */
	public String getAccumIncome() {
		// accum_income is returned as text; parse it before summing across holdings.
		if(dataset != null){
			return dataset.getString("accum_income");
		}
		return "";
	}

	/**
	 * 配号
	 */
	public String getAllotNo() {
		if(dataset != null){
			return dataset.getString("allot_no");
		}
		return "";
	}

	/**
	 * 营业部
	 */
	public String getBranchNo() {
		if(dataset != null){
			return dataset.getString("branch_no");
		}
		return "";
	}

	/**
	 * 购买日期
	 */
	public String getBuyDate() {
		if(dataset != null){
			return dataset.getString("buy_date");
		}
		return "";
	}

	/**
	 * 客户编号
	 */
	@Override
	public String getClientId() {
		if(dataset != null){
			return dataset.getString("client_id");
		}
		return "";
	}

	/**
	 * 成本价
	 */
	public String getCostPrice() {
		// cost_price is raw text; this class does not derive it from market value or shares.
		if(dataset != null){
			return dataset.getString("cost_price");
		}
		return "";
	}

	/**
	 * 当前份额
	 */
	public String getCurrentAmount() {
		if(dataset != null){
			return dataset.getString("current_amount");
		}
		return "";
	}

	public String getDividendFlag() {
		if(dataset != null){
			return dataset.getString("dividend_flag");
		}
		return "";
	}

	/**
	 * 可用份额
	 */
	public String getEnableAmount() {
		// enable_amount, frozen_amount and long_frozen_amount are read separately. For example,
		// current 1000 with 200 frozen is not turned into 800 available by this class.
		if(dataset != null){
			return dataset.getString("enable_amount");
		}
		return "";
	}

	/**
	 * 冻结份额
	 */
	public String getFrozenAmount() {
		if(dataset != null){
			return dataset.getString("frozen_amount");
		}
		return "";
	}

	/**
	 * 资金账号
	 */
	@Override
	public String getFundAccount() {
		// Overrides the TradePacket lookup so the fund account comes from the fund_account column,
		// or is empty without a dataset.
		if(dataset != null){
			return dataset.getString("fund_account");
		}
		return "";
	}

	/**
	 * 长期冻结份额
	 */
	public String getLongFrozenAmount() {
		if(dataset != null){
			return dataset.getString("long_frozen_amount");
		}
		return "";
	}

	/**
	 * 资产市值
	 */
	public String getMarketValue() {
		if(dataset != null){
			return dataset.getString("market_value");
		}
		return "";
	}

	/**
	 * 货币代码
	 */
	public String getMoneyType() {
		if(dataset != null){
			return dataset.getString("money_type");
		}
		return "";
	}

	/**
	 * 产品单位净值
	 */
	public String getNetValue() {
		if(dataset != null){
			return dataset.getString("net_value");
		}
		return "";
	}

	/**
	 * 定位串
	 */
	public String getPositionStr() {
		if(dataset != null){
			return dataset.getString("position_str");
		}
		return "";
	}

	/**
	 * 产品代码
	 */
	public String getProdCode() {
		if(dataset != null){
			return dataset.getString("prod_code");
		}
		return "";
	}

	/**
	 * 产品名称
	 */
	public String getProdName() {
		if(dataset != null){
			return dataset.getString("prod_name");
		}
		return "";
	}

	public String getProdtaNo() {
		if(dataset != null){
			return dataset.getString("prodta_no");
		}
		return "";
	}

	/**
	 * 理财账户
	 */
	public String getSecumAccount() {
		if(dataset != null){
			return dataset.getString("secum_account");
		}
		return "";
	}

	/**
	 * 理财账户资产市值
	 */
	public String getSecumMarketValue() {
		// secum_market_value is a column separate from market_value, and neither getter derives it
		// from the other.
		if(dataset != null){
			return dataset.getString("secum_market_value");
		}
		return "";
	}

	/**
	 * 股东代码
	 */
	public String getStockAccount() {
		if(dataset != null){
			return dataset.getString("stock_account");
		}
		return "";
	}

	public String getTaCode() {
		if(dataset != null){
			return dataset.getString("ta_code");
		}
		return "";
	}

	/**
	 * 交易账号
	 */
	public String getTradeAccount() {
		if(dataset != null){
			return dataset.getString("trade_account");
		}
		return "";
	}

	/**
	 * uncome_amount and uncome_enable_share are separate columns, both read as raw text.
	 */
	public String getUncomeAmount() {
		if(dataset != null){
			return dataset.getString("uncome_amount");
		}
		return "";
	}

	/**
	 * 未收益可用份额
	 */
	public String getUncomeEnableShare() {
		// As in every getter of this class, a missing dataset yields an empty string rather than
		// null.
		if(dataset != null){
			return dataset.getString("uncome_enable_share");
		}
		return "";
	}

}
