/*
 * Queries how much of an independent wealth product can be bought, under function id 10491.
 * Callers fill price, product code, product property, TA code and account through setters that
 * share one dataset row. The getters read available amount, buyable amount, upper limit and store
 * unit columns, none of which any setter here writes. All values travel as strings, including the
 * price and the amounts.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 独立理财可买数量查询
 */
public class FinanceSecuBuyable extends TradePacket
{

	/**
	 * 独立理财可买数量查询
	 * 
	 * @param packetContext
	 *            用于接包的数据包上下文
	 */
	public FinanceSecuBuyable(byte[] packetContext)
	{
		super(packetContext);
		this.setFunctionId(10491);
	}

	/**
	 * 独立理财可买数量查询
	 */
	public FinanceSecuBuyable()
	{
		// The no-argument form passes the id straight to the superclass, while the byte form sets
		// it afterwards; both end at 10491.
		super(10491);
	}

	public static final int FUNCTION_ID = 10491;

	/**
	 * 设置 委托价格
	 */
	public void setEntrustPrice(final String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("entrust_price");
			// A row is added only when none exists, which keeps every setter writing into the
			// first row whichever setter is called first.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_price", value);
		}
	}

	/**
	 * 设置 产品代码
	 */
	public void setProdCode(final String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("prod_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prod_code", value);
		}
	}

	/**
	 * 设置 产品属性
	 */
	public void setProdProp(final String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("prod_prop");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prod_prop", value);
		}
	}

	/**
	 * 设置 产品TA代码
	 */
	public void setProdtaNo(final String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("prodta_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prodta_no", value);
		}
	}

	/**
	 * 设置 证券账户
	 */
	public void setSecumAccount(final String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("secum_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("secum_account", value);
		}
	}

	/**
	 * 获取 可用数量
	 * 
	 * @return String
	 */
	public String getEnableAmount()
	{
		// With no dataset each getter returns an empty string, so callers parsing amounts must
		// handle that case.
		if (dataset != null)
			return this.dataset.getString("enable_amount");
		else
			return "";
	}

	/**
	 * 获取 可买数量
	 * 
	 * @return String int
	 */
	public String getEnableBuyAmount()
	{
		if (dataset != null)
			return this.dataset.getString("enable_buy_amount");
		else
			return "";
	}

	/**
	 * 获取 最大可买
	 * 
	 * @return String
	 */
	public String getHighAmount()
	{
		if (dataset != null)
			return this.dataset.getString("high_amount");
		else
			return "";
	}

	/**
	 * 获取 市值单位 市值/份额
	 * 
	 * @return String double
	 */
	public String getStoreUnit()
	{
		if (dataset != null)
			return this.dataset.getString("store_unit");
		else
			return "";
	}

}
