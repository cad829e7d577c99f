/*
 * Builds the function 1508 request and exposes the balance, profit and risk fields of its reply.
 * The only input set in this class is the futures account. It is written by adding a column,
 * creating the first row if none exists, and storing the value. Outputs are read back by column
 * name as unparsed strings, and every getter returns an empty string when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.other;

/**
 * 其他银行资金查询。
 */
public class OtherBankCapitalQuery extends OtherTradeMarketPacket {
	/**
	 * 接口功能号
	 */
	public static final int functionId = 1508;

	/**
	 * 用于解析服务器返回的业务包
	 * @param b 业务包buf
	 */
	public OtherBankCapitalQuery(byte[] b) {
		// After the parent has taken the received buffer, the function number is set to 1508 on
		// the resulting packet.
		super(b);
		setFunctionId(functionId);

	}

	/**
	 * 其他银行资金查询请求
	 */
	public OtherBankCapitalQuery() {
		// The parent receives 1508 up front, so a request built this way needs only
		// setFuturesAccount before it is sent.
		super(functionId);
	}

	/**
	 * 设置期货账户。
	 * @param futuresAccount
	 */
	public void setFuturesAccount(String futuresAccount) {
		// With a null dataset the account is silently dropped. Otherwise the row is created on
		// first use and the account is written into it.
		if(dataset != null){
			dataset.addColumn("futures_account");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("futures_account", futuresAccount);
		}
	}

	/**
	 * @return 保证金余额。
	 */
	public String getBailBalance() {
		// Amounts come back exactly as the dataset holds them, so callers must parse them, for
		// example with new BigDecimal(s). The "" returned for a null dataset makes that
		// constructor throw NumberFormatException.
		if(dataset != null){
			return dataset.getString("bail_balance");
		}
		return "";
	}

	/**
	 * @return 当前资金余额。
	 */
	public String getCurrentBalance() {
		if(dataset != null){
			return dataset.getString("current_balance");
		}
		return "";
	}

	/**
	 * @return 可用资金余额。
	 */
	public String getEnableBalance() {
		if(dataset != null){
			return dataset.getString("enable_balance");
		}
		return "";
	}

	/**
	 * @return 可取资金余额。
	 */
	public String getFetchBalance() {
		if(dataset != null){
			return dataset.getString("fetch_balance");
		}
		return "";
	}

	/**
	 * @return 冻结费用。
	 */
	public String getFrozenFare() {
		if(dataset != null){
			return dataset.getString("frozen_fare");
		}
		return "";
	}

	/**
	 * @return 持仓风险率。
	 */
	public String getHoldingRiskRate() {
		if(dataset != null){
			return dataset.getString("holding_risk_rate");
		}
		return "";
	}

	/**
	 * @return 持仓盈亏。
	 */
	public String getHoldProfit() {
		if(dataset != null){
			return dataset.getString("hold_profit");
		}
		return "";
	}

	/**
	 * @return 浮动盈亏。
	 */
	public String getHoldProfitFloat() {
		if(dataset != null){
			return dataset.getString("hold_profit_float");
		}
		return "";
	}

	/**
	 * @return 浮动盈亏率。
	 */
	public String getHoldProfitFloatRate() {
		// Rates are plain strings too; no scaling or percent conversion happens here.
		if(dataset != null){
			return dataset.getString("hold_profit_float_rate");
		}
		return "";
	}

	/**
	 * @return 盈亏比例。
	 */
	public String getHoldProfitRate() {
		if(dataset != null){
			return dataset.getString("hold_profit_rate");
		}
		return "";
	}

	/**
	 * @return 币种类别。
	 */
	public String getMoneyType() {
		if(dataset != null){
			return dataset.getString("money_type");
		}
		return "";
	}

	/**
	 * @return 上日权益。
	 */
	public String getPreRightsBalance() {
		if(dataset != null){
			return dataset.getString("pre_rights_balance");
		}
		return "";
	}

	/**
	 * @return real_drop 字段值。
	 */
	public String getRealDrop() {
		if(dataset != null){
			return dataset.getString("real_drop");
		}
		return "";
	}

	/**
	 * @return 当日权益。
	 */
	public String getRightsBalance() {
		if(dataset != null){
			return dataset.getString("rights_balance");
		}
		return "";
	}

}
