package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 独立理财产品账户查询
 */
public class FinanceSecuAccountQuery extends TradePacket
{


	/**
	 * 独立理财产品账户查询
	 * 
	 * @param packetContext
	 *            用于接包的数据包上下文
	 */
	public FinanceSecuAccountQuery(byte[] packetContext)
	{
		super(packetContext);
		// Gives a received packet the same function id as a built one.
		this.setFunctionId(10450);
	}

	/**
	 * 独立理财产品账户查询
	 */
	public FinanceSecuAccountQuery()
	{
		super(10450);
	}

	public static final int FUNCTION_ID = 10450;

	/**
	 * 设置 产品TA代码
	 */
	public void setProdtaNo(final String value)
	{
		if (dataset != null)
		{
			// prodta_no and ta_code are written into the same single row; either may be left
			// unset.
			dataset.addColumn("prodta_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prodta_no", value);
		}
	}

	/**
	 * 设置 销售商TA代码
	 */
	public void setTaCode(final String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("ta_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("ta_code", value);
		}
	}

	/**
	 * 获取 机构号
	 * 
	 * @return String
	 */
	public String getBranchNo()
	{
		if (dataset != null)
			return this.dataset.getString("branch_no");
		else
			return "";
	}

	/**
	 * 获取 客户号
	 * 
	 * @return String
	 */
	@Override
	public String getClientId()
	{
		// Overrides the parent getter and never calls it; without a dataset it returns "".
		if (dataset != null)
			return this.dataset.getString("client_id");
		else
			return "";
	}

	/**
	 * 获取 资金账户
	 * 
	 * @return String
	 */
	@Override
	public String getFundAccount()
	{
		// Like getClientId, reads this packet's own fund_account column and never the parent's
		// value.
		if (dataset != null)
			return this.dataset.getString("fund_account");
		else
			return "";
	}

	/**
	 * 获取 客户状态
	 * 
	 * @return String
	 */
	public String getHolderStatus()
	{
		if (dataset != null)
			return this.dataset.getString("holder_status");
		else
			return "";
	}

	/**
	 * 获取 证件类别
	 * 
	 * @return String char(1)
	 */
	public String getIdKind()
	{
		// id_kind is marked char(1), so expect one character of text.
		if (dataset != null)
			return this.dataset.getString("id_kind");
		else
			return "";
	}

	/**
	 * 获取 证件号码
	 * 
	 * @return String str50
	 */
	public String getIdNo()
	{
		if (dataset != null)
			return this.dataset.getString("id_no");
		else
			return "";
	}

	/**
	 * 获取 开户日期
	 * 
	 * @return String int
	 */
	public String getOpenDate()
	{
		// Declared an int but returned as text; check for "" before parsing.
		if (dataset != null)
			return this.dataset.getString("open_date");
		else
			return "";
	}

	/**
	 * 获取 发行机构号
	 * 
	 * @return String
	 */
	public String getPayorganId()
	{
		if (dataset != null)
			return this.dataset.getString("payorgan_id");
		else
			return "";
	}

	/**
	 * 获取 产品TA代码
	 * 
	 * @return String
	 */
	public String getProdtaNo()
	{
		// Reads the same column that setProdtaNo writes.
		if (dataset != null)
			return this.dataset.getString("prodta_no");
		else
			return "";
	}

	/**
	 * 获取 独立理财产品证券账号
	 * 
	 * @return String
	 */
	public String getSecumAccount()
	{
		if (dataset != null)
			return this.dataset.getString("secum_account");
		else
			return "";
	}

	/**
	 * 获取 股东账号
	 * 
	 * @return String
	 */
	public String getStockAccount()
	{
		if (dataset != null)
			return this.dataset.getString("stock_account");
		else
			return "";
	}

	/**
	 * 获取 TA代码
	 * 
	 * @return String
	 */
	public String getTaCode()
	{
		if (dataset != null)
			return this.dataset.getString("ta_code");
		else
			return "";
	}

	/**
	 * 获取 交易账户
	 * 
	 * @return String
	 */
	public String getTradeAccount()
	{
		if (dataset != null)
			return this.dataset.getString("trade_account");
		else
			return "";
	}

}
