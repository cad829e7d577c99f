/*
 * Builds a request packet for function 28324 and reads credit-fund result columns from it, using
 * the dataset inherited from MarginTradePacket. The only input is the currency, set through
 * setMoneyType, which also has a matching getter. The remaining getters each read one named column
 * of balances, debits, quotas, rates or profits and return it as text. Values such as the totals
 * are read as delivered, never computed from one another in this code. The client id and fund
 * account getters override their base-class versions to read from this dataset. With a null
 * dataset the setter does nothing, and every getter returns an empty string.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * 信用资金查询
 * 
 * 
 */
public class MarginFundQuery extends MarginTradePacket {

	/**
	 * 功能号默认值
	 */
	public final static int FUNCTION_ID = 28324;

	/**
	 * 构造函数
	 * 
	 * @param buff
	 *            : 字节数组
	 */
	public MarginFundQuery(byte[] buff) {
		// The base constructor handles the buffer before FUNCTION_ID is applied, so the function
		// id ends up as this class's value.
		super(buff);
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * 构造函数
	 */
	public MarginFundQuery() {
		// Passes FUNCTION_ID into the base constructor instead of setting it after construction.
		super(FUNCTION_ID);
	}

	/**
	 * 获取币种
	 * 
	 * @return String
	 */
	public String getMoneyType() {
		// Reads the same money_type column that setMoneyType writes, so the currency that was set
		// can be read back on the same packet.
		if (dataset != null) {
			return dataset.getString("money_type");
		} else {
			return "";
		}
    }

	/**
	 * 设置币种
	 * 
	 * @param sValue
	 *            String
	 */
	public void setMoneyType(String sValue) {
		// With no dataset the currency is dropped without any error.
		if (dataset != null) {
			// Adds the column before any row work so the update below has a named column to
			// target.
			dataset.addColumn("money_type");
			// Appends a row only when the count is 0, so calling setMoneyType twice leaves one
			// row. The second call skips the append and just updates the column.
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("money_type", sValue);
		}
	}

	/**
	 * 获取总资产
	 * 
	 * @return String
	 */
	public String getAssetBalance() {
		// Balances come back as text. Parsing is left to the caller, and the empty string from the
		// null-dataset branch will not parse as a number.
		if (dataset != null) {
			return dataset.getString("asset_balance");
		} else {
			return "";
		}
    }

	/**
	 * 获取担保比例
	 * 
	 * @return String
	 */
	public String getAssureRate() {
		if (dataset != null) {
			return dataset.getString("assure_rate");
		} else {
			return "";
		}
    }

	/**
	 * 获取客户代码
	 * 
	 * @return String
	 */
	@Override
	public String getClientId() {
		// Overrides the inherited getter so client_id is read from this dataset rather than
		// through the base-class version.
		if (dataset != null) {
			return dataset.getString("client_id");
		} else {
			return "";
		}
    }

	/**
	 * 获取信用头寸
	 * 
	 * @return String
	 */
	public String getCreditBalance() {
		if (dataset != null) {
			return dataset.getString("credit_balance");
		} else {
			return "";
		}
    }

	/**
	 * 获取当前余额
	 * 
	 * @return String
	 */
	public String getCurrentBalance() {
		if (dataset != null) {
			return dataset.getString("current_balance");
		} else {
			return "";
		}
    }

	/**
	 * 获取可用金额
	 * 
	 * @return String
	 */
	public String getEnableBalance() {
		if (dataset != null) {
			return dataset.getString("enable_balance");
		} else {
			return "";
		}
    }

	/**
	 * 获取可用融资额度
	 * 
	 * @return String
	 */
	public String getEnableFinanceQuota() {
		if (dataset != null) {
			return dataset.getString("enable_finance_quota");
		} else {
			return "";
		}
    }

	/**
	 * 获取可用额度
	 * 
	 * @return String
	 */
	public String getEnableQuota() {
		// Read from enable_quota on its own, not derived here from the finance or short-sell quota
		// columns.
		if (dataset != null) {
			return dataset.getString("enable_quota");
		} else {
			return "";
		}
    }

	/**
	 * 获取可融券额度
	 * 
	 * @return String
	 */
	public String getEnableShortsellQuota() {
		if (dataset != null) {
			return dataset.getString("enable_shortsell_quota");
		} else {
			return "";
		}
    }

	/**
	 * 获取费用负债
	 * 
	 * @return String
	 */
	public String getFareDebit() {
		if (dataset != null) {
			return dataset.getString("fare_debit");
		} else {
			return "";
		}
    }

	/**
	 * 获取可取资金
	 * 
	 * @return String
	 */
	public String getFetchBalance() {
		if (dataset != null) {
			return dataset.getString("fetch_balance");
		} else {
			return "";
		}
    }

	/**
	 * 获取融资担保物金额
	 * 
	 * @return String
	 */
	public String getFinanceBailBalance() {
		if (dataset != null) {
			return dataset.getString("finance_bail_balance");
		} else {
			return "";
		}
    }

	/**
	 * 获取融资负债
	 * 
	 * @return String
	 */
	public String getFinanceDebit() {
		// The finance debit is read directly, not summed here from the fare and interest debit
		// columns below.
		if (dataset != null) {
			return dataset.getString("finance_debit");
		} else {
			return "";
		}
    }

	/**
	 * 获取融资费用负债
	 * 
	 * @return String
	 */
	public String getFinanceDebitFare() {
		if (dataset != null) {
			return dataset.getString("finance_debit_fare");
		} else {
			return "";
		}
    }

	/**
	 * 获取融资利息负债
	 * 
	 * @return String
	 */
	public String getFinanceDebitInterest() {
		if (dataset != null) {
			return dataset.getString("finance_debit_interest");
		} else {
			return "";
		}
    }

	/**
	 * 获取未结融资盈亏
	 * 
	 * @return String
	 */
	public String getFinanceProfit() {
		if (dataset != null) {
			return dataset.getString("finance_profit");
		} else {
			return "";
		}
    }

	/**
	 * 获取冻结金额
	 * 
	 * @return String
	 */
	public String getFrozenBalance() {
		if (dataset != null) {
			return dataset.getString("frozen_balance");
		} else {
			return "";
		}
    }

	/**
	 * 获取资金帐号
	 * 
	 * @return String
	 */
	@Override
	public String getFundAccount() {
		// Overrides the inherited getter to read fund_account from this dataset, returning an
		// empty string when there is none.
		if (dataset != null) {
			return dataset.getString("fund_account");
		} else {
			return "";
		}
    }

	/**
	 * 获取净资产
	 * 
	 * @return String
	 */
	public String getFundAsset() {
		if (dataset != null) {
			return dataset.getString("fund_asset");
		} else {
			return "";
		}
    }

	/**
	 * 获取资金余额
	 * 
	 * @return String
	 */
	public String getFundBalance() {
		if (dataset != null) {
			return dataset.getString("fund_balance");
		} else {
			return "";
		}
    }

	/**
	 * 获取保证金比例
	 * 
	 * @return String
	 */
	public String getHoldRate() {
		// Rates are returned unscaled as text.
		if (dataset != null) {
			return dataset.getString("hold_rate");
		} else {
			return "";
		}
    }

	/**
	 * 获取利息负债
	 * 
	 * @return String
	 */
	public String getInterestDebit() {
		if (dataset != null) {
			return dataset.getString("interest_debit");
		} else {
			return "";
		}
    }

	/**
	 * 获取证券市值
	 * 
	 * @return String
	 */
	public String getMarketValue() {
		if (dataset != null) {
			return dataset.getString("market_value");
		} else {
			return "";
		}
    }

	/**
	 * 获取最大额度
	 * 
	 * @return String
	 */
	public String getMaxQuota() {
		if (dataset != null) {
			return dataset.getString("max_quota");
		} else {
			return "";
		}
    }

	/**
	 * 获取币种名称
	 * 
	 * @return String
	 */
	public String getMoneyName() {
		if (dataset != null) {
			return dataset.getString("money_name");
		} else {
			return "";
		}
    }

	/**
	 * 获取信用净资产
	 * 
	 * @return String
	 */
	public String getNavBalance() {
		if (dataset != null) {
			return dataset.getString("nav_balance");
		} else {
			return "";
		}
    }

	/**
	 * 获取待返还资金
	 * 
	 * @return String
	 */
	public String getNeedReturnBalance() {
		if (dataset != null) {
			return dataset.getString("need_return_balance");
		} else {
			return "";
		}
    }

	/**
	 * 获取浮动盈亏
	 * 
	 * @return String
	 */
	public String getProfitFloat() {
		if (dataset != null) {
			return dataset.getString("profit_float");
		} else {
			return "";
		}
    }

	/**
	 * 获取融券担保物金额
	 * 
	 * @return String
	 */
	public String getShortsellBailBalance() {
		if (dataset != null) {
			return dataset.getString("shortsell_bail_balance");
		} else {
			return "";
		}
    }

	/**
	 * 获取融券负债
	 * 
	 * @return String
	 */
	public String getShortsellDebit() {
		if (dataset != null) {
			return dataset.getString("shortsell_debit");
		} else {
			return "";
		}
    }

	/**
	 * 获取融券费用负债
	 * 
	 * @return String
	 */
	public String getShortsellDebitFare() {
		if (dataset != null) {
			return dataset.getString("shortsell_debit_fare");
		} else {
			return "";
		}
    }

	/**
	 * 获取融券利息负债
	 * 
	 * @return String
	 */
	public String getShortsellDebitInterest() {
		if (dataset != null) {
			return dataset.getString("shortsell_debit_interest");
		} else {
			return "";
		}
    }

	/**
	 * 获取未结融券盈亏
	 * 
	 * @return String
	 */
	public String getShortsellProfit() {
		if (dataset != null) {
			return dataset.getString("shortsell_profit");
		} else {
			return "";
		}
    }

	/**
	 * 获取负债总额
	 * 
	 * @return String
	 */
	public String getTotalDebit() {
		// The total is read as delivered, not summed from finance_debit, shortsell_debit or the
		// other debit getters, so any agreement between them rests with the data source.
		if (dataset != null) {
			return dataset.getString("total_debit");
		} else {
			return "";
		}
    }

	/**
	 * 获取解冻金额
	 * 
	 * @return String
	 */
	public String getUnfrozenBalance() {
		if (dataset != null) {
			return dataset.getString("unfrozen_balance");
		} else {
			return "";
		}
    }

	/**
	 * 获取已用保证金余值
	 * 
	 * @return String
	 */
	public String getUsedBailBalance() {
		if (dataset != null) {
			return dataset.getString("used_bail_balance");
		} else {
			return "";
		}
    }

	/**
	 * 获取已用融资额度
	 * 
	 * @return String
	 */
	public String getUsedFinanceQuota() {
		if (dataset != null) {
			return dataset.getString("used_finance_quota");
		} else {
			return "";
		}
    }

	/**
	 * 获取已用额度
	 * 
	 * @return String
	 */
	public String getUsedQuota() {
		// Read from used_quota directly, not derived from used_finance_quota and
		// used_shortsell_quota.
		if (dataset != null) {
			return dataset.getString("used_quota");
		} else {
			return "";
		}
    }

	/**
	 * 获取已用融券额度
	 * 
	 * @return String
	 */
	public String getUsedShortsellQuota() {
		// Like every getter in this class, this returns an empty string when dataset is null and
		// otherwise passes through whatever getString yields for the column.
		if (dataset != null) {
			return dataset.getString("used_shortsell_quota");
		} else {
			return "";
		}
	}
}
