/*
 * Requests the opening of an account for an independent wealth product, sent as a plain trade
 * packet with function id 10420. Three setters add holder kind, product TA code and account
 * columns to one shared dataset row. The getters read init date and serial number columns, which
 * no setter here writes.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 独立理财产品账户开立
 */
public class FinanceSecuAccountOpen extends TradePacket
{


	/**
	 * 独立理财产品账户开立
	 * 
	 * @param packetContext
	 *            用于接包的数据包上下文
	 */
	public FinanceSecuAccountOpen(byte[] packetContext)
	{
		super(packetContext);
		// Set after the superclass call so that a packet built from bytes still reports 10420,
		// matching FUNCTION_ID.
		this.setFunctionId(10420);
	}

	/**
	 * 独立理财产品账户开立
	 */
	public FinanceSecuAccountOpen()
	{
		super(10420);
	}

	public static final int FUNCTION_ID = 10420;

	/**
	 * 设置 委托人类别
	 */
	public void setProdholderKind(final String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("prodholder_kind");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prodholder_kind", value);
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
	 * 设置 独立理财产品证券账号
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
	 * 获取 初始默认日期
	 * 
	 * @return String int
	 */
	public String getInitDate()
	{
		// A null dataset yields an empty string, never null.
		if (dataset != null)
			return this.dataset.getString("init_date");
		else
			return "";
	}
	
	/**
	 * 获取 流水号
	 */
	public String getSerialNo()
	{
		if (dataset != null)
			return this.dataset.getString("serial_no");
		else
			return "";
	}

}
