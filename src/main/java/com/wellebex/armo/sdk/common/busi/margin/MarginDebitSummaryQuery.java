/*
 * Builds the request for function 705 and reads its reply. Only two request fields can be set,
 * stock_code and money_type, while a long list of account and debt figures is read back as
 * strings. Every accessor works on the inherited dataset field, so all packet state lives in that
 * one table and not in fields of this class. Setters write into a dataset row, appending one when
 * the table is empty, and getters read one named column each. When dataset is null, setters do
 * nothing and getters return an empty string, so a missing table never throws here but is also
 * never reported.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
*
* 融资融券负债汇总信息查询-705
**/
public class MarginDebitSummaryQuery extends MarginTradePacket {

	/**
	 * 功能号：705
	 */
	public static final int FUNCTION_ID = 705;

	/**
	 * 通过包体构造发送对象
	 * 
	 * @param buffer 包体数据
	 */
	public MarginDebitSummaryQuery(byte[] buffer) {
		super(buffer);
		// This runs after super(buffer) has handled the body, so the function id is set to 705
		// once the superclass is done with the buffer.
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * 新建默认请求对象
	 */
	public MarginDebitSummaryQuery() {
		// Unlike the buffer constructor, the id goes straight to the superclass and no separate
		// setFunctionId call follows.
		super(FUNCTION_ID);
	}

	/**
	 * 设置 stock_code 证券代码
	 */
	public void setStockCode(String value) {
		// With a null dataset this setter does nothing, and the value is dropped without any error
		// or return flag.
		if (dataset != null) {
			// The column is declared before the write below so that updateString names a column
			// added to this dataset; it is called on every set, including repeated calls with the
			// same field.
			dataset.addColumn("stock_code");
			// A row is appended only when the table is empty. Starting from an empty dataset,
			// calling setStockCode and setMoneyType in either order still leaves a single row,
			// because the second call finds a row already present.
			if(dataset.getRowCount()==0)dataset.appendRow();
			// The value is stored as the given string with no trimming or validation, so an empty
			// or malformed code is sent as is.
			dataset.updateString("stock_code", value);
		}
	}

	/**
	 * 获取 money_type 货币代码
	 */
	public String getMoneyType() {
		// This reads the same money_type column that setMoneyType writes. Without a dataset the
		// result is an empty string, not null.
		if (dataset != null) {
			return dataset.getString("money_type");
		}
		return "";
	}

	/**
	 * 设置 money_type 货币代码
	 */
	public void setMoneyType(String value) {
		if (dataset != null) {
			dataset.addColumn("money_type");
			if(dataset.getRowCount()==0)dataset.appendRow();
			dataset.updateString("money_type", value);
		}
	}

	/**
	 * 获取 acc_assure_ratio 账户当前担保比例
	 */
	public String getAccAssureRatio() {
		// Like every getter here, the ratio comes back as raw text from the dataset. Any numeric
		// parsing, scaling or formatting is left to the caller.
		if (dataset != null) {
			return dataset.getString("acc_assure_ratio");
		}
		return "";
	}

	/**
	 * 获取 asset_balance 账户资产余额
	 */
	public String getAssetBalance() {
		if (dataset != null) {
			return dataset.getString("asset_balance");
		}
		return "";
	}

	/**
	 * 获取 assure_asset 担保资产
	 */
	public String getAssureAsset() {
		if (dataset != null) {
			return dataset.getString("assure_asset");
		}
		return "";
	}

	/**
	 * 获取 assure_enbuy_balance 担保可买金额
	 */
	public String getAssureEnbuyBalance() {
		if (dataset != null) {
			return dataset.getString("assure_enbuy_balance");
		}
		return "";
	}

	/**
	 * 获取 bail_ratio_fin 融资保证金比例
	 */
	public String getBailRatioFin() {
		if (dataset != null) {
			return dataset.getString("bail_ratio_fin");
		}
		return "";
	}

	/**
	 * 获取 bail_ratio_sht 融券保证金比例
	 */
	public String getBailRatioSht() {
		if (dataset != null) {
			return dataset.getString("bail_ratio_sht");
		}
		return "";
	}

	/**
	 * 获取 client_id 客户号
	 */
	@Override
	public String getClientId() {
		// This overrides the superclass accessor so that the client id is read from this packet's
		// client_id column, with an empty string when there is no dataset.
		if (dataset != null) {
			return dataset.getString("client_id");
		}
		return "";
	}

	/**
	 * 获取 credit_balance 信用资产
	 */
	public String getCreditBalance() {
		if (dataset != null) {
			return dataset.getString("credit_balance");
		}
		return "";
	}

	/**
	 * 获取 credit_level 信用等级
	 */
	public String getCreditLevel() {
		if (dataset != null) {
			return dataset.getString("credit_level");
		}
		return "";
	}

	/**
	 * 获取 current_balance 现金余额
	 */
	public String getCurrentBalance() {
		if (dataset != null) {
			return dataset.getString("current_balance");
		}
		return "";
	}

	/**
	 * 获取 enable_balance 可用资金
	 */
	public String getEnableBalance() {
		if (dataset != null) {
			return dataset.getString("enable_balance");
		}
		return "";
	}

	/**
	 * 获取 enable_quota 可用信用额度
	 */
	public String getEnableQuota() {
		if (dataset != null) {
			return dataset.getString("enable_quota");
		}
		return "";
	}

	/**
	 * 获取 enable_return_balance 可还金额
	 */
	public String getEnableReturnBalance() {
		if (dataset != null) {
			return dataset.getString("enable_return_balance");
		}
		return "";
	}

	/**
	 * 获取 enable_turnout_amount 可转出数量
	 */
	public String getEnableTurnoutAmount() {
		if (dataset != null) {
			return dataset.getString("enable_turnout_amount");
		}
		return "";
	}

	/**
	 * 获取 error_info 错误信息
	 */
	@Override
	public String getErrorInfo() {
		// This override reads error text from error_info. The numeric code sits in a separate
		// error_no column, so a caller checking for failure reads the two through their own
		// getters.
		if (dataset != null) {
			return dataset.getString("error_info");
		}
		return "";
	}

	/**
	 * 获取 error_no 错误号
	 */
	public String getErrorNo() {
		// The error number is returned as a string. A caller comparing it with a numeric code must
		// convert it first.
		if (dataset != null) {
			return dataset.getString("error_no");
		}
		return "";
	}

	/**
	 * 获取 fare_debit 费用负债
	 */
	public String getFareDebit() {
		if (dataset != null) {
			return dataset.getString("fare_debit");
		}
		return "";
	}

	/**
	 * 获取 fetch_balance 可取金额
	 */
	public String getFetchBalance() {
		if (dataset != null) {
			return dataset.getString("fetch_balance");
		}
		return "";
	}

	/**
	 * 获取 fin_compact_fare 融资合约费用
	 */
	public String getFinCompactFare() {
		if (dataset != null) {
			return dataset.getString("fin_compact_fare");
		}
		return "";
	}

	/**
	 * 获取 fin_compact_interest 融资合约利息
	 */
	public String getFinCompactInterest() {
		if (dataset != null) {
			return dataset.getString("fin_compact_interest");
		}
		return "";
	}

	/**
	 * 获取 fin_enbuy_balance 融资可买金额
	 */
	public String getFinEnbuyBalance() {
		if (dataset != null) {
			return dataset.getString("fin_enbuy_balance");
		}
		return "";
	}

	/**
	 * 获取 fin_used_quota 已用融资额度
	 */
	public String getFinUsedQuota() {
		if (dataset != null) {
			return dataset.getString("fin_used_quota");
		}
		return "";
	}

	/**
	 * 获取 finance_bail_balance 融资保证金可用余额
	 */
	public String getFinanceBailBalance() {
		if (dataset != null) {
			return dataset.getString("finance_bail_balance");
		}
		return "";
	}

	/**
	 * 获取 finance_debit 当前融资负债
	 */
	public String getFinanceDebit() {
		// The debt figure is passed through unchanged from the dataset column, and this class
		// performs no arithmetic on any value it returns.
		if (dataset != null) {
			return dataset.getString("finance_debit");
		}
		return "";
	}

	/**
	 * 获取 finance_enable_balance 融资可用金额
	 */
	public String getFinanceEnableBalance() {
		if (dataset != null) {
			return dataset.getString("finance_enable_balance");
		}
		return "";
	}

	/**
	 * 获取 finance_ent_market_value 融资总市场价值
	 */
	public String getFinanceEntMarketValue() {
		if (dataset != null) {
			return dataset.getString("finance_ent_market_value");
		}
		return "";
	}

	/**
	 * 获取 finance_market_value_assure 融资担保市值
	 */
	public String getFinanceMarketValueAssure() {
		if (dataset != null) {
			return dataset.getString("finance_market_value_assure");
		}
		return "";
	}

	/**
	 * 获取 finance_max_quota 最大融资额度
	 */
	public String getFinanceMaxQuota() {
		if (dataset != null) {
			return dataset.getString("finance_max_quota");
		}
		return "";
	}

	/**
	 * 获取 finance_profit 融资盈亏
	 */
	public String getFinanceProfit() {
		if (dataset != null) {
			return dataset.getString("finance_profit");
		}
		return "";
	}

	/**
	 * 获取 frozen_balance 冻结资金
	 */
	public String getFrozenBalance() {
		if (dataset != null) {
			return dataset.getString("frozen_balance");
		}
		return "";
	}

	/**
	 * 获取 fund_account 资金账号
	 */
	@Override
	public String getFundAccount() {
		// This overrides the inherited fund account accessor so that it reads the fund_account
		// column of this packet's dataset.
		if (dataset != null) {
			return dataset.getString("fund_account");
		}
		return "";
	}

	/**
	 * 获取 fund_asset 资金资产
	 */
	public String getFundAsset() {
		if (dataset != null) {
			return dataset.getString("fund_asset");
		}
		return "";
	}

	/**
	 * 获取 hold_rate 持仓比例
	 */
	public String getHoldRate() {
		if (dataset != null) {
			return dataset.getString("hold_rate");
		}
		return "";
	}

	/**
	 * 获取 income_balance 投资收益
	 */
	public String getIncomeBalance() {
		if (dataset != null) {
			return dataset.getString("income_balance");
		}
		return "";
	}

	/**
	 * 获取 interest_debit 当前利息负债
	 */
	public String getInterestDebit() {
		if (dataset != null) {
			return dataset.getString("interest_debit");
		}
		return "";
	}

	/**
	 * 获取 market_value 证券市值
	 */
	public String getMarketValue() {
		if (dataset != null) {
			return dataset.getString("market_value");
		}
		return "";
	}

	/**
	 * 获取 market_value_all 总市值
	 */
	public String getMarketValueAll() {
		if (dataset != null) {
			return dataset.getString("market_value_all");
		}
		return "";
	}

	/**
	 * 获取 money_name 货币名称
	 */
	public String getMoneyName() {
		if (dataset != null) {
			return dataset.getString("money_name");
		}
		return "";
	}

	/**
	 * 获取 nav_balance 净资产
	 */
	public String getNavBalance() {
		if (dataset != null) {
			return dataset.getString("nav_balance");
		}
		return "";
	}

	/**
	 * 获取 need_return_balance 需还款金额
	 */
	public String getNeedReturnBalance() {
		if (dataset != null) {
			return dataset.getString("need_return_balance");
		}
		return "";
	}

	/**
	 * 获取 need_tagassure
	 */
	public String getNeedTagassure() {
		// need_tagassure is read like every other column, returned as text with an empty-string
		// fallback.
		if (dataset != null) {
			return dataset.getString("need_tagassure");
		}
		return "";
	}

	/**
	 * 获取 other_debit 其他负债
	 */
	public String getOtherDebit() {
		if (dataset != null) {
			return dataset.getString("other_debit");
		}
		return "";
	}

	/**
	 * 获取 self_market_value_assure 自有证券担保市值
	 */
	public String getSelfMarketValueAssure() {
		if (dataset != null) {
			return dataset.getString("self_market_value_assure");
		}
		return "";
	}

	/**
	 * 获取 shortsell_bail_balance 融券保证金可用余额
	 */
	public String getShortsellBailBalance() {
		if (dataset != null) {
			return dataset.getString("shortsell_bail_balance");
		}
		return "";
	}

	/**
	 * 获取 shortsell_debit 融券负债
	 */
	public String getShortsellDebit() {
		// shortsell_debit and finance_debit are separate columns and are not combined here. Any
		// total comes only from the dataset itself.
		if (dataset != null) {
			return dataset.getString("shortsell_debit");
		}
		return "";
	}

	/**
	 * 获取 shortsell_enable_balance 融券可卖额度
	 */
	public String getShortsellEnableBalance() {
		if (dataset != null) {
			return dataset.getString("shortsell_enable_balance");
		}
		return "";
	}

	/**
	 * 获取 shortsell_ent_debit_balance 融券负债金额
	 */
	public String getShortsellEntDebitBalance() {
		if (dataset != null) {
			return dataset.getString("shortsell_ent_debit_balance");
		}
		return "";
	}

	/**
	 * 获取 shortsell_max_quota 最大融券额度
	 */
	public String getShortsellMaxQuota() {
		if (dataset != null) {
			return dataset.getString("shortsell_max_quota");
		}
		return "";
	}

	/**
	 * 获取 shortsell_profit 融券盈亏
	 */
	public String getShortsellProfit() {
		if (dataset != null) {
			return dataset.getString("shortsell_profit");
		}
		return "";
	}

	/**
	 * 获取 slo_compact_fare 融券合约费用
	 */
	public String getSloCompactFare() {
		if (dataset != null) {
			return dataset.getString("slo_compact_fare");
		}
		return "";
	}

	/**
	 * 获取 slo_compact_interest 融券合约利息
	 */
	public String getSloCompactInterest() {
		if (dataset != null) {
			return dataset.getString("slo_compact_interest");
		}
		return "";
	}

	/**
	 * 获取 slo_enrepaid_balance 融券可还金额
	 */
	public String getSloEnrepaidBalance() {
		if (dataset != null) {
			return dataset.getString("slo_enrepaid_balance");
		}
		return "";
	}

	/**
	 * 获取 slo_market_value 融券市值
	 */
	public String getSloMarketValue() {
		if (dataset != null) {
			return dataset.getString("slo_market_value");
		}
		return "";
	}

	/**
	 * 获取 slo_used_quota 已用融券额度
	 */
	public String getSloUsedQuota() {
		if (dataset != null) {
			return dataset.getString("slo_used_quota");
		}
		return "";
	}

	/**
	 * 获取 total_debit 总负债
	 */
	public String getTotalDebit() {
		// total_debit is returned exactly as the dataset holds it. This class does not sum
		// finance_debit, shortsell_debit, interest_debit or the other debt columns to derive it.
		if (dataset != null) {
			return dataset.getString("total_debit");
		}
		return "";
	}

	/**
	 * 获取 total_max_quota 总额度
	 */
	public String getTotalMaxQuota() {
		if (dataset != null) {
			return dataset.getString("total_max_quota");
		}
		return "";
	}

	/**
	 * 获取 underly_market_value 标的市值
	 */
	public String getUnderlyMarketValue() {
		if (dataset != null) {
			return dataset.getString("underly_market_value");
		}
		return "";
	}

	/**
	 * 获取 used_bail_balance 占用保证金余额
	 */
	public String getUsedBailBalance() {
		if (dataset != null) {
			return dataset.getString("used_bail_balance");
		}
		return "";
	}

	/**
	 * 获取 used_quota 已使用额度
	 */
	public String getUsedQuota() {
		if (dataset != null) {
			return dataset.getString("used_quota");
		}
		return "";
	}

	/**
	 * 获取 vaild_balance 有效金额
	 */
	public String getVaildBalance() {
		// The column key vaild_balance must match the dataset's name exactly. Changing the
		// spelling here would make this getter read a different column.
		if (dataset != null) {
			return dataset.getString("vaild_balance");
		}
		return "";
	}

}
