/*
 * Builds the request for function 300 and reads its result through the dataset inherited from
 * OtherTradeMarketPacket. Four setters put the entrust property, account, code and kind into the
 * dataset; each adds its column, appends a first row only when the dataset has none, and stores
 * the string. The getters read holding, balance and price columns such as enable_amount,
 * cost_price and up_price, and turn a missing dataset or a null or empty value into an empty
 * string. setStockCode and getStockCode share the column stock_code, as setStockAccount and
 * getStockAccount share stock_account.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

public class CarbonYJQuerySellPacket  extends OtherTradeMarketPacket{

	/**
	 * Passed to the superclass by the no-argument constructor and set after super(buffer) by the
	 * buffer constructor.
	 */
	public static final int functionId = 300;
	
	/**
	 * 构造一个<code>DefaultHSPacket</code>指定数据的内容
	 * 
	 * @param buffer
	 *            数据
	 */
	public CarbonYJQuerySellPacket(byte[] buffer) {
		super(buffer);
		// Must follow super(buffer), which Java requires first; the packet built from the buffer
		// is then tagged with 300.
		this.setFunctionId(functionId);
	}

	/**
	 * 构造一个<code>DefaultHSPacket</code>
	 */
	public CarbonYJQuerySellPacket() {
		// No setFunctionId call is needed here because the id goes in through super.
		super(functionId);

	}
	
	/**

	 * 设置对应字段的值
	
	 * @param entrustProp:委托属性
	
	 */
	public void setEntrustProp(String entrustProp) {
		// A null dataset makes this setter a silent no-op.
		if (this.dataset != null) {
			this.dataset.addColumn("entrust_prop");
			// A row is created only for an empty dataset, so whichever setter runs first creates
			// it and the others write without appending.
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			// The value is stored as given; nothing here checks it against allowed entrust
			// properties.
			this.dataset.updateString("entrust_prop", entrustProp);
		}
	}
	
	/**

	 * 设置对应字段的值
	
	 * @param stockAccount:股东帐号
	
	 */
	public void setStockAccount(String stockAccount) {
		if (this.dataset != null) {
			this.dataset.addColumn("stock_account");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("stock_account", stockAccount);
		}
	}
	
	/**

	 * 设置对应字段的值
	
	 * @param stockCode:证券代码
	
	 */
	public void setStockCode(String stockCode) {
		if (this.dataset != null) {
			this.dataset.addColumn("stock_code");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			// Writes stock_code, the same column getStockCode reads.
			this.dataset.updateString("stock_code", stockCode);
		}
	}
	
	/**

	 * 设置对应字段的值
	
	 * @param stockKind:证券类别
	
	 */
	public void setStockKind(String stockKind) {
		if (this.dataset != null) {
			// Writes stock_kind; getStockType reads a different column, stock_type.
			this.dataset.addColumn("stock_kind");
			if (this.dataset.getRowCount() == 0) {
				this.dataset.appendRow();
			}
			this.dataset.updateString("stock_kind", stockKind);
		}
	}
	
	/**

	 * 获取对应字段的值
	
	   * @return 营业部代码:营业部代码
	
	 */
	public String getBranchNo() {
		// A packet with no dataset answers every field with an empty string.
		if (this.dataset == null) {
			return "";
		}
		// The cast assumes getString returns a String; this read only decides whether a value is
		// present.
		String value = (String) this.dataset.getString("branch_no");
		// Null and "" both give "", so a caller cannot tell an absent column from an empty one; a
		// stored "100" passes and is returned.
		if (value != null && value.length() > 0) {
			// The result is read again with a second getString call.
			return this.dataset.getString("branch_no");
		}
		return "";
	}
	
	/**

	 * 获取对应字段的值
	
	   * @return 成本价:成本价
	
	 */
	public String getCostPrice() {
		if (this.dataset == null) {
			return "";
		}
		String value = (String) this.dataset.getString("cost_price");
		if (value != null && value.length() > 0) {
			return this.dataset.getString("cost_price");
		}
		return "";
	}
	
	/**

	 * 获取对应字段的值
	
	   * @return 跌停价格:跌停价格
	
	 */
	public String getDownPrice() {
		if (this.dataset == null) {
			return "";
		}
		String value = (String) this.dataset.getString("down_price");
		if (value != null && value.length() > 0) {
			return this.dataset.getString("down_price");
		}
		return "";
	}
	
	/**

	 * 获取对应字段的值
	
	   * @return 可用数量:可用数量
	
	 */
	public String getEnableAmount() {
		if (this.dataset == null) {
			return "";
		}
		// Amounts and prices stay strings; parsing and rounding are left to the caller.
		String value = (String) this.dataset.getString("enable_amount");
		if (value != null && value.length() > 0) {
			return this.dataset.getString("enable_amount");
		}
		return "";
	}
	
	/**

	 * 获取对应字段的值
	
	   * @return 今日可用余额:今日可用余额
	
	 */
	public String getEnableBalance() {
		if (this.dataset == null) {
			return "";
		}
		// enable_balance is read the same way; a blank value comes back as "" rather than zero.
		String value = (String) this.dataset.getString("enable_balance");
		if (value != null && value.length() > 0) {
			return this.dataset.getString("enable_balance");
		}
		return "";
	}

	/**

	 * 获取对应字段的值
	
	   * @return 可取金额:可取金额
	
	 */
	public String getFetchBalance() {
		if (this.dataset == null) {
			return "";
		}
		String value = (String) this.dataset.getString("fetch_balance");
		if (value != null && value.length() > 0) {
			return this.dataset.getString("fetch_balance");
		}
		return "";
	}
	
	/**

	 * 获取对应字段的值
	
	   * @return 资金帐号:资金帐号
	
	 */
	public String getFundAccount() {
		if (this.dataset == null) {
			return "";
		}
		String value = (String) this.dataset.getString("fund_account");
		if (value != null && value.length() > 0) {
			return this.dataset.getString("fund_account");
		}
		return "";
	}
	
	/**

	 * 获取对应字段的值
	
	   * @return 持仓注记:持仓注记
	
	 */
	public String getHandFlag() {
		if (this.dataset == null) {
			return "";
		}
		String value = (String) this.dataset.getString("hand_flag");
		if (value != null && value.length() > 0) {
			return this.dataset.getString("hand_flag");
		}
		return "";
	}
	
	/**

	 * 获取对应字段的值
	
	   * @return 实际可卖:实际可卖
	
	 */
	public String getHighAmount() {
		if (this.dataset == null) {
			return "";
		}
		// Reads high_amount; getLowAmount reads low_amount with the same guard.
		String value = (String) this.dataset.getString("high_amount");
		if (value != null && value.length() > 0) {
			return this.dataset.getString("high_amount");
		}
		return "";
	}
	
	/**

	 * 获取对应字段的值
	
	   * @return 参考盈亏:参考盈亏
	
	 */
	public String getIncomeBalance() {
		if (this.dataset == null) {
			return "";
		}
		String value = (String) this.dataset.getString("income_balance");
		if (value != null && value.length() > 0) {
			return this.dataset.getString("income_balance");
		}
		return "";
	}
	
	/**

	 * 获取对应字段的值
	
	   * @return 市价:市价
	
	 */
	public String getLastPrice() {
		if (this.dataset == null) {
			return "";
		}
		String value = (String) this.dataset.getString("last_price");
		if (value != null && value.length() > 0) {
			return this.dataset.getString("last_price");
		}
		return "";
	}
	
	/**

	 * 获取对应字段的值
	
	   * @return 实际可卖:实际可卖
	
	 */
	public String getLowAmount() {
		if (this.dataset == null) {
			return "";
		}
		String value = (String) this.dataset.getString("low_amount");
		if (value != null && value.length() > 0) {
			return this.dataset.getString("low_amount");
		}
		return "";
	}
	
	/**

	 * 获取对应字段的值
	
	   * @return 币种:币种
	
	 */
	public String getMoneyType() {
		if (this.dataset == null) {
			return "";
		}
		String value = (String) this.dataset.getString("money_type");
		if (value != null && value.length() > 0) {
			return this.dataset.getString("money_type");
		}
		return "";
	}
	
	/**

	 * 获取对应字段的值
	
	   * @return 股东帐号:股东帐号
	
	 */
	public String getStockAccount() {
		if (this.dataset == null) {
			return "";
		}
		// Reads the column setStockAccount writes.
		String value = (String) this.dataset.getString("stock_account");
		if (value != null && value.length() > 0) {
			return this.dataset.getString("stock_account");
		}
		return "";
	}
	
	/**

	 * 获取对应字段的值
	
	   * @return 证券代码:证券代码
	
	 */
	public String getStockCode() {
		if (this.dataset == null) {
			return "";
		}
		String value = (String) this.dataset.getString("stock_code");
		if (value != null && value.length() > 0) {
			return this.dataset.getString("stock_code");
		}
		return "";
	}
	
	/**

	 * 获取对应字段的值
	
	   * @return 质押入库数量:质押入库数量
	
	 */
	public String getStockInterest() {
		if (this.dataset == null) {
			return "";
		}
		// Reads stock_interest under the same null and empty rules.
		String value = (String) this.dataset.getString("stock_interest");
		if (value != null && value.length() > 0) {
			return this.dataset.getString("stock_interest");
		}
		return "";
	}
	
	/**

	 * 获取对应字段的值
	
	   * @return 证券名称:证券名称
	
	 */
	public String getStockName() {
		if (this.dataset == null) {
			return "";
		}
		String value = (String) this.dataset.getString("stock_name");
		if (value != null && value.length() > 0) {
			return this.dataset.getString("stock_name");
		}
		return "";
	}

	/**

	 * 获取对应字段的值
	
	   * @return 证券类别:证券类别
	
	 */
	public String getStockType() {
		if (this.dataset == null) {
			return "";
		}
		// Reads stock_type, not the stock_kind column that setStockKind fills.
		String value = (String) this.dataset.getString("stock_type");
		if (value != null && value.length() > 0) {
			return this.dataset.getString("stock_type");
		}
		return "";
	}

	/**

	 * 获取对应字段的值
	
	   * @return 转托管数量:转托管数量
	
	 */
	public String getTransmitAmount() {
		if (this.dataset == null) {
			return "";
		}
		String value = (String) this.dataset.getString("transmit_amount");
		if (value != null && value.length() > 0) {
			return this.dataset.getString("transmit_amount");
		}
		return "";
	}
	
	/**

	 * 获取对应字段的值
	
	   * @return 涨停价格:涨停价格
	
	 */
	public String getUpPrice() {
		if (this.dataset == null) {
			return "";
		}
		// Same pattern as the other getters: null dataset, null value and empty value all yield
		// "".
		String value = (String) this.dataset.getString("up_price");
		if (value != null && value.length() > 0) {
			return this.dataset.getString("up_price");
		}
		return "";
	}

	
}
