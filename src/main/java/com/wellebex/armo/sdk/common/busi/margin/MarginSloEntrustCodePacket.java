/*
 * Builds a request tagged with function number 701 and reads the fields of its reply, all held in
 * the dataset inherited from MarginTradePacket. The constructors fix the function number. The
 * setters write five request columns, each adding its column and appending a row only when the
 * dataset is empty. The getters read reply columns by name, and stock_account, stock_code and
 * exchange_type are read back from the same columns the setters write. A null dataset makes every
 * setter a no-op and every getter return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.margin;

/**
 * 融券委托代码查询
 */
public class MarginSloEntrustCodePacket extends MarginTradePacket {
	/**
	 * Function number given to the superclass or set after it; changing it changes the id of each
	 * packet either constructor builds.
	 */
	public static final int FUNCTION_ID = 				701;  

	/**
	 * 构造函数
	 * 
	 * @param bytes
	 */

	public MarginSloEntrustCodePacket(byte[] bytes) {
		// The id is set once the superclass has handled the bytes, so the value applied last is
		// 701.
		super(bytes);
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * 构造函数
	 */

	public MarginSloEntrustCodePacket() {
		super(FUNCTION_ID);
	}

	/**
	 * 设置 负债来源
	 * @param pValue
	 */
	public void setDebitSource(String pValue) {
		// Like every setter here, this drops the value when dataset is null. Otherwise it writes
		// the value after appending a row, but only if the dataset has none.
		if (dataset != null) {
			dataset.addColumn("debit_source");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("debit_source", pValue);
		}
	}

	/**
	 * 设置 委托属性
	 * @param pValue
	 */
	public void setEntrustProp(String pValue) {
		if (dataset != null) {
			dataset.addColumn("entrust_prop");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_prop", pValue);
		}
	}

	/**
	 * 设置 市场代码
	 * @param pValue
	 */
	@Override
	public void setExchangeType(String pValue) {
		// Overrides the inherited setter, so calls through a MarginTradePacket reference also land
		// in this dataset's exchange_type column.
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("exchange_type", pValue);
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
		if (dataset != null) {
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_code", pValue);
		}
	}

	/**
	 * 返回 营业部代码
	 * @return
	 */
	public String getBranchNo() {
		if (dataset != null)
			return dataset.getString("branch_no");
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
	 * 返回 委托下限价
	 * @return
	 */
	public String getDownPrice() {
		// down_price and up_price, the latter read by getUpPrice, are separate columns; nothing
		// here checks that one is below the other.
		if (dataset != null)
			return dataset.getString("down_price");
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
	 * 返回 可用金额
	 * @return
	 */
	public String getEnableBalance() {
		if (dataset != null)
			return dataset.getString("enable_balance");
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
	 * 返回 错误信息
	 * @return
	 */
	@Override
	public String getErrorInfo() {
		// Override that reads error_info from the dataset. error_no is read separately, and
		// neither is checked here.
		if (dataset != null)
			return dataset.getString("error_info");
		return "";
	}

	/**
	 * 返回 错误代码
	 * @return
	 */
	public String getErrorNo() {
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
	 * 返回 交易市场
	 * @return
	 */
	public String getExchangeType() {
		// Reads the exchange_type column that setExchangeType writes.
		if (dataset != null)
			return dataset.getString("exchange_type");
		return "";
	}

	/**
	 * 返回 可取金额
	 * @return
	 */
	public String getFetchBalance() {
		if (dataset != null)
			return dataset.getString("fetch_balance");
		return "";
	}

	/**
	 * 返回 资金帐号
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
	 * 返回 手数标志
	 * @return
	 */
	public String getHandFlag() {
		if (dataset != null)
			return dataset.getString("hand_flag");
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
	 * 返回 最新价
	 * @return
	 */
	public String getLastPrice() {
		if (dataset != null)
			return dataset.getString("last_price");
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
	 * 返回 提示信息
	 * @return
	 */
	public String getNoticeInfo() {
		if (dataset != null)
			return dataset.getString("notice_info");
		return "";
	}

	/**
	 * 返回 提示代码
	 * @return
	 */
	public String getNoticeNo() {
		if (dataset != null)
			return dataset.getString("notice_no");
		return "";
	}

	/**
	 * 返回 融券负债
	 * @return
	 */
	public String getShortsellDebit() {
		// shortsell_debit and shortsell_debit_amount are different columns; the second has its own
		// getter below.
		if (dataset != null)
			return dataset.getString("shortsell_debit");
		return "";
	}

	/**
	 * 返回 融券负债数量
	 * @return
	 */
	public String getShortsellDebitAmount() {
		if (dataset != null)
			return dataset.getString("shortsell_debit_amount");
		return "";
	}

	/**
	 * 返回 融券可买回金额
	 * @return
	 */
	public String getShortsellEnbuybackBalance() {
		if (dataset != null)
			return dataset.getString("shortsell_enbuyback_balance");
		return "";
	}

	/**
	 * 返回 融券最大额度
	 * @return
	 */
	public String getShortsellMaxQuota() {
		if (dataset != null)
			return dataset.getString("shortsell_max_quota");
		return "";
	}

	/**
	 * 返回 股东帐号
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
	 * 返回 证券利息
	 * @return
	 */
	public String getStockInterest() {
		if (dataset != null)
			return dataset.getString("stock_interest");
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
	 * 返回 证券类别
	 * @return
	 */
	public String getStockType() {
		if (dataset != null)
			return dataset.getString("stock_type");
		return "";
	}

	/**
	 * 返回 划转数量
	 * @return
	 */
	public String getTransmitAmount() {
		if (dataset != null)
			return dataset.getString("transmit_amount");
		return "";
	}

	/**
	 * 返回 委托上限价
	 * @return
	 */
	public String getUpPrice() {
		// Last getter. A null dataset gives "", which does not parse as a number, so check for it
		// before converting the limit price.
		if (dataset != null)
			return dataset.getString("up_price");
		return "";
	}
}
