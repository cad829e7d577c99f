/*
 * Represents the option assets query: a request carrying only the currency type and a reply
 * exposing balance, margin, premium and risk-degree values. All values sit in the inherited
 * dataset keyed by column name, written by setMoneyType and read by the getters as strings. Each
 * method checks that dataset is non-null; without one the setter does nothing and every getter
 * returns an empty string. The byte-array constructor wraps received data, and the no-argument one
 * starts a new request.
 */
package com.wellebex.armo.sdk.common.busi.trade.option;

/**
* 资产查询
*/
public class OptionAssetsQuery extends OptionTradePacket {

	/** 资产查询功能号 */
	public static final int OPTION_ASSETS_QUERY_FUNCTION_ID = 9122;

	/**
	* 资产查询
	*/
	public OptionAssetsQuery(byte[] src) {
		super(src);
		// Set after super(src), so the packet ends construction with this query's function id.
		setFunctionId(OPTION_ASSETS_QUERY_FUNCTION_ID);
	}
	
	/**
	* 资产查询
	*/
	public OptionAssetsQuery() {
		super(OPTION_ASSETS_QUERY_FUNCTION_ID);
	}

	/**
	* 设置：币种
	* @param money_type 币种
	 */
	public void setMoneyType(String money_type) {
		
		if (dataset != null) {
			dataset.addColumn("money_type");
			// Appends a row only when the dataset is empty, so the money_type value goes into the
			// existing row when one is already there.
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}	
			dataset.updateString("money_type", money_type);
		}
	}

	/**
	* 取得：资产总值
	* @return 资产总值
	 */
	public String getAssetBalance() {
		if (dataset != null) {
			// Amounts come back as strings with no parsing here, so callers convert them to
			// numbers themselves and must handle an empty string when dataset is null.
			return dataset.getString("asset_balance");
		}
		else
			return "";
	}
	/**
	* 取得：当前余额
	* @return 当前余额
	 */
	public String getCurrentBalance() {
		if (dataset != null) {
			return dataset.getString("current_balance");
		}
		else
			return "";
	}
	/**
	* 取得：动态市值
	* @return 动态市值
	 */
	public String getDynaMarketValue() {
		if (dataset != null) {
			return dataset.getString("dyna_market_value");
		}
		else
			return "";
	}
	/**
	* 取得：可用保证金
	* @return 可用保证金
	 */
	public String getEnableBailBalance() {
		if (dataset != null) {
			return dataset.getString("enable_bail_balance");
		}
		else
			return "";
	}
	/**
	* 取得：可用金额
	* @return 可用金额
	 */
	public String getEnableBalance() {
		if (dataset != null) {
			return dataset.getString("enable_balance");
		}
		else
			return "";
	}
	/**
	* 取得：可购买权利金
	* @return 可购买权利金
	 */
	public String getEnablePurBalance() {
		if (dataset != null) {
			return dataset.getString("enable_pur_balance");
		}
		else
			return "";
	}
	/**
	* 取得：资金资产
	* @return 资金资产
	 */
	public String getFundAsset() {
		if (dataset != null) {
			return dataset.getString("fund_asset");
		}
		else
			return "";
	}
	/**
	* 取得：浮动盈亏
	* @return 浮动盈亏
	 */
	public String getIncomeBalance() {
		if (dataset != null) {
			return dataset.getString("income_balance");
		}
		else
			return "";
	}
	/**
	* 取得：权利金购买限额
	* @return 权利金购买限额
	 */
	public String getPurQuota() {
		if (dataset != null) {
			return dataset.getString("pur_quota");
		}
		else
			return "";
	}
	/**
	* 取得：实时风险度
	* @return 实时风险度
	 */
	public String getRealRiskDegree() {
		if (dataset != null) {
			return dataset.getString("real_risk_degree");
		}
		else
			return "";
	}
	/**
	* 取得：实时保证金
	* @return 实时保证金
	 */
	public String getRealUsedBail() {
		if (dataset != null) {
			return dataset.getString("real_used_bail");
		}
		else
			return "";
	}
	/**
	* 取得：风险度
	* @return 风险度
	 */
	public String getRiskDegree() {
		if (dataset != null) {
			return dataset.getString("risk_degree");
		}
		else
			return "";
	}
	/**
	* 取得：已用保证金
	* @return 已用保证金
	 */
	public String getUsedBailBalance() {
		if (dataset != null) {
			return dataset.getString("used_bail_balance");
		}
		else
			return "";
	}
	/**
	* 取得：已用于购买权利金
	* @return 已用于购买权利金
	 */
	public String getUsedPurBalance() {
		if (dataset != null) {
			return dataset.getString("used_pur_balance");
		}
		else
			return "";
	}

}
