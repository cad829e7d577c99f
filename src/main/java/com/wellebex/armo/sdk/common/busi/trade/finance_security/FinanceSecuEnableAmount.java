package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 独立理财可用数量查询
 */
public class FinanceSecuEnableAmount extends TradePacket
{

	/**
	 * 独立理财可用数量查询
	 * 
	 * @param packetContext
	 *            用于接包的数据包上下文
	 */
	public FinanceSecuEnableAmount(byte[] packetContext)
	{
		super(packetContext);
		// Keeps a parsed packet's function id equal to FUNCTION_ID.
		this.setFunctionId(10410);
	}

	/**
	 * 独立理财可用数量查询
	 */
	public FinanceSecuEnableAmount()
	{
		super(10410);
	}

	public static final int FUNCTION_ID = 10410;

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
			// Both setters fill one shared row, and a null dataset makes them no-ops.
			dataset.updateString("prod_code", value);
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
	 * 获取 客户号
	 * 
	 * @return String int
	 */
	@Override
	public String getClientId()
	{
		// Overrides the parent and reads only this dataset. It is marked int here but returned as
		// text.
		if (dataset != null)
			return this.dataset.getString("client_id");
		else
			return "";
	}

	/**
	 * 获取 可用数量
	 * 
	 * @return String
	 */
	public String getEnableAmount()
	{
		if (dataset != null)
			return this.dataset.getString("enable_amount");
		else
			return "";
	}

	/**
	 * 获取 可用余额
	 * 
	 * @return String
	 */
	public String getEnableBalance()
	{
		if (dataset != null)
			return this.dataset.getString("enable_balance");
		else
			return "";
	}

	/**
	 * 获取 可买额度
	 * 
	 * @return String int
	 */
	public String getEnableQuota()
	{
		// Marked int but returned as text; parsing "" throws NumberFormatException.
		if (dataset != null)
			return this.dataset.getString("enable_quota");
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
		// Reads this packet's own fund_account column and never calls the parent.
		if (dataset != null)
			return this.dataset.getString("fund_account");
		else
			return "";
	}

	/**
	 * 获取 币种
	 * 
	 * @return String int
	 */
	public String getMoneyType()
	{
		// Marked int here, though FinanceSecuCodeQuery types the same column as plain String;
		// either way it returns text.
		if (dataset != null)
			return this.dataset.getString("money_type");
		else
			return "";
	}

	/**
	 * 获取 产品代码
	 * 
	 * @return String
	 */
	public String getProdCode()
	{
		if (dataset != null)
			return this.dataset.getString("prod_code");
		else
			return "";
	}

	/**
	 * 获取 产品名称
	 * 
	 * @return String
	 */
	public String getProdName()
	{
		if (dataset != null)
			return this.dataset.getString("prod_name");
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
		if (dataset != null)
			return this.dataset.getString("prodta_no");
		else
			return "";
	}

}
