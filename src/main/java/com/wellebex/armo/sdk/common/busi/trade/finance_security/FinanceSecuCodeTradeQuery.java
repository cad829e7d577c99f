package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 独立理财产品代码交易信息查询
 */
public class FinanceSecuCodeTradeQuery extends TradePacket
{


	/**
	 * @param packetContext
	 *            用于接包的数据包上下文
	 * 独立理财产品代码交易信息查询
	 */
	public FinanceSecuCodeTradeQuery(byte[] packetContext)
	{
		super(packetContext);
		// Gives a parsed packet the id used by the no-argument constructor; keep it equal to
		// FUNCTION_ID.
		this.setFunctionId(10401);
	}

	/**
	 * 独立理财产品代码交易信息查询
	 */
	public FinanceSecuCodeTradeQuery()
	{
		super(10401);
	}

	public static final int FUNCTION_ID = 10401;

	/**
	 * 设置 定位串
	 */
	public void setPositionStr(final String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// Writes the column that getPositionStr reads, so a returned value can be sent again.
			dataset.updateString("position_str", value);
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
	 * 设置 请求行数
	 */
	public void setRequestNum(final String value)
	{
		if (dataset != null)
		{
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// The row count is sent as text, and all setters share one row.
			dataset.updateString("request_num", value);
		}
	}

	/**
	 * 获取 买入单位
	 * 
	 * @return String double
	 */
	public String getBuyUnit()
	{
		if (dataset != null)
			return this.dataset.getString("buy_unit");
		else
			return "";
	}

	/**
	 * 获取 跌停价
	 * 
	 * @return String
	 */
	public String getDownPrice()
	{
		// down_price and up_price are typed only as String; check for "" before parsing.
		if (dataset != null)
			return this.dataset.getString("down_price");
		else
			return "";
	}

	/**
	 * 获取 买入上限
	 * 
	 * @return String double
	 */
	public String getHighAmount()
	{
		// high_amount is marked double while low_amount is marked int, so parse each by its own
		// type.
		if (dataset != null)
			return this.dataset.getString("high_amount");
		else
			return "";
	}

	/**
	 * 获取 买入下限
	 * 
	 * @return String int
	 */
	public String getLowAmount()
	{
		if (dataset != null)
			return this.dataset.getString("low_amount");
		else
			return "";
	}

	/**
	 * 获取 定位串
	 * 
	 * @return String
	 */
	public String getPositionStr()
	{
		if (dataset != null)
			return this.dataset.getString("position_str");
		else
			return "";
	}

	/**
	 * 获取 递增单位
	 * 
	 * @return String int
	 */
	public String getPriceStep()
	{
		// Marked int although it is a step size; returned as text.
		if (dataset != null)
			return this.dataset.getString("price_step");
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

	/**
	 * 获取 市值单位 市值/份额
	 * 
	 * @return String double
	 */
	public String getStoreUnit()
	{
		// A double carried as text; it is "" when there is no dataset.
		if (dataset != null)
			return this.dataset.getString("store_unit");
		else
			return "";
	}

	/**
	 * 获取 涨停价
	 * 
	 * @return String
	 */
	public String getUpPrice()
	{
		if (dataset != null)
			return this.dataset.getString("up_price");
		else
			return "";
	}

}
