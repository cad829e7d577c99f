/*
 * Builds and reads a packet for function 611 through the inherited dataset field of
 * OtherTradeMarketPacket. Six setters fill the request fields (entrust number, position string,
 * row count, account, project code and variety code) into one shared row, created by whichever
 * setter runs first. Getters expose each column as a string, substituting "" for null or empty
 * values. They include deal_percent and entrust_end_time, which the other query packets in this
 * package do not read.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * Unlike the other query packets here, this class has no setters for is_modify,
 * pricing_entrust_status or withdraw_flag, so it never writes those columns.
 */
public class CarbonDJQueryTodayGoodEntrustPacket extends OtherTradeMarketPacket
{
	/** 
	 * 当日委托查询,HS_FUNCTION 611
	 */
	
	public static final int FUNCTION_ID = 611;

	/**
	 * 构造函数
	 * @param buffer 待解析的数据的字节流
	 */
	public CarbonDJQueryTodayGoodEntrustPacket(byte[] buffer)
	{
		// The parent constructor receives the raw bytes, and the id is fixed at 611 after it
		// returns.
		super(buffer);
		setFunctionId(FUNCTION_ID);
	}

	public CarbonDJQueryTodayGoodEntrustPacket()
	{
		// Only the parent constructor sees the id here. A packet built this way starts with
		// whatever dataset the parent provides, and setters return early if that is null.
		super(FUNCTION_ID);
	}

	/*
	 * 委托编号
	 */
	public void setEntrustNo(final String value)
	{
		// A null dataset turns this into a no-op, so setting the entrust number has no effect and
		// raises nothing.
		if (null == dataset)
		{
			return;
		}
		dataset.addColumn("entrust_no");		
		// For example, calling setStockAccount and then setEntrustNo appends a row only during
		// setStockAccount, because by the time this check runs the row count is already 1.
		if (0 == dataset.getRowCount())
		{
			dataset.appendRow();
		}
		dataset.updateString("entrust_no", value);
	}

	/*
	 * 定位串
	 */
	public void setPositionStr(final String value)
	{
		if (null == dataset)
		{
			return;
		}
		dataset.addColumn("position_str");		
		if (0 == dataset.getRowCount())
		{
			dataset.appendRow();
		}
		dataset.updateString("position_str", value);
	}

	/*
	 * 请求行数
	 */
	public void setRequestNum(final String value)
	{
		if (null == dataset)
		{
			return;
		}
		// The requested row count is kept as a string; no range or numeric check is made before it
		// is stored.
		dataset.addColumn("request_num");		
		if (0 == dataset.getRowCount())
		{
			dataset.appendRow();
		}
		dataset.updateString("request_num", value);
	}

	/*
	 * 股东账号
	 */
	public void setStockAccount(final String value)
	{
		if (null == dataset)
		{
			return;
		}
		dataset.addColumn("stock_account");		
		if (0 == dataset.getRowCount())
		{
			dataset.appendRow();
		}
		dataset.updateString("stock_account", value);
	}

	/*
	 * 项目代码
	 */
	public void setStockCode(final String value)
	{
		if (null == dataset)
		{
			return;
		}
		dataset.addColumn("stock_code");		
		if (0 == dataset.getRowCount())
		{
			dataset.appendRow();
		}
		dataset.updateString("stock_code", value);
	}

	/*
	 * 品种代码
	 */
	public void setVarietyCode(final String value)
	{
		if (null == dataset)
		{
			return;
		}
		// Adding the column on each call is what lets setters run in any order, since none depends
		// on a column registered by another.
		dataset.addColumn("variety_code");		
		if (0 == dataset.getRowCount())
		{
			dataset.appendRow();
		}
		dataset.updateString("variety_code", value);
	}

	/*
	 * 成交数量
	 */
	public String getBusinessAmount()
	{
		if (null == dataset)
		{
			return "";
		}
		// A null or zero-length value falls through to the "" branch, while any non-empty text,
		// even "0", is returned as stored.
		String value = dataset.getString("business_amount");
		if (null != value && value.length() > 0)
		{
			return dataset.getString("business_amount");
		}
		else
		{
			return "";
		}
	}

	/*
	 * 成交金额
	 */
	public String getBusinessBalance()
	{
		if (null == dataset)
		{
			return "";
		}
		String value = dataset.getString("business_balance");
		if (null != value && value.length() > 0)
		{
			return dataset.getString("business_balance");
		}
		else
		{
			return "";
		}
	}

	/*
	 * 成交价格
	 */
	public String getBusinessPrice()
	{
		if (null == dataset)
		{
			return "";
		}
		String value = dataset.getString("business_price");
		if (null != value && value.length() > 0)
		{
			return dataset.getString("business_price");
		}
		else
		{
			return "";
		}
	}

	/*
	 * 成交时间
	 */
	public String getBusinessTime()
	{
		if (null == dataset)
		{
			return "";
		}
		String value = dataset.getString("business_time");
		if (null != value && value.length() > 0)
		{
			return dataset.getString("business_time");
		}
		else
		{
			return "";
		}
	}

	/*
	 * 成交百分比
	 */
	public String getDealPercent()
	{
		if (null == dataset)
		{
			return "";
		}
		// deal_percent comes back as text, and no conversion to a number or percentage happens
		// here, so an absent value yields "".
		String value = dataset.getString("deal_percent");
		if (null != value && value.length() > 0)
		{
			return dataset.getString("deal_percent");
		}
		else
		{
			return "";
		}
	}

	/*
	 * 委托方向
	 */
	public String getDealType()
	{
		if (null == dataset)
		{
			return "";
		}
		String value = dataset.getString("deal_type");
		if (null != value && value.length() > 0)
		{
			return dataset.getString("deal_type");
		}
		else
		{
			return "";
		}
	}

	/*
	 * 委托数量
	 */
	public String getEntrustAmount()
	{
		if (null == dataset)
		{
			return "";
		}
		String value = dataset.getString("entrust_amount");
		if (null != value && value.length() > 0)
		{
			return dataset.getString("entrust_amount");
		}
		else
		{
			return "";
		}
	}

	/*
	 * 委托日期
	 */
	public String getEntrustDate()
	{
		if (null == dataset)
		{
			return "";
		}
		String value = dataset.getString("entrust_date");
		if (null != value && value.length() > 0)
		{
			return dataset.getString("entrust_date");
		}
		else
		{
			return "";
		}
	}

	/*
	 * 委托结束日期
	 */
	public String getEntrustEndDate()
	{
		if (null == dataset)
		{
			return "";
		}
		String value = dataset.getString("entrust_end_date");
		if (null != value && value.length() > 0)
		{
			return dataset.getString("entrust_end_date");
		}
		else
		{
			return "";
		}
	}

	/*
	 * 委托结束时间
	 */
	public String getEntrustEndTime()
	{
		if (null == dataset)
		{
			return "";
		}
		// entrust_end_time is only read here; this class has no setter for it.
		String value = dataset.getString("entrust_end_time");
		if (null != value && value.length() > 0)
		{
			return dataset.getString("entrust_end_time");
		}
		else
		{
			return "";
		}
	}

	/*
	 * 委托编号
	 */
	public String getEntrustNo()
	{
		if (null == dataset)
		{
			return "";
		}
		String value = dataset.getString("entrust_no");
		if (null != value && value.length() > 0)
		{
			return dataset.getString("entrust_no");
		}
		else
		{
			return "";
		}
	}

	/*
	 * 委托价格
	 */
	public String getEntrustPrice()
	{
		if (null == dataset)
		{
			return "";
		}
		String value = dataset.getString("entrust_price");
		if (null != value && value.length() > 0)
		{
			return dataset.getString("entrust_price");
		}
		else
		{
			return "";
		}
	}

	/*
	 * 委托时间
	 */
	public String getEntrustTime()
	{
		if (null == dataset)
		{
			return "";
		}
		String value = dataset.getString("entrust_time");
		if (null != value && value.length() > 0)
		{
			return dataset.getString("entrust_time");
		}
		else
		{
			return "";
		}
	}

	/*
	 * 定位串
	 */
	public String getPositionStr()
	{
		if (null == dataset)
		{
			return "";
		}
		// position_str is both written by setPositionStr and read here under the same column name.
		String value = dataset.getString("position_str");
		if (null != value && value.length() > 0)
		{
			return dataset.getString("position_str");
		}
		else
		{
			return "";
		}
	}

	/*
	 * 转让状态
	 */
	public String getPricingEntrustStatus()
	{
		if (null == dataset)
		{
			return "";
		}
		String value = dataset.getString("pricing_entrust_status");
		if (null != value && value.length() > 0)
		{
			return dataset.getString("pricing_entrust_status");
		}
		else
		{
			return "";
		}
	}

	/*
	 * 股东账号
	 */
	public String getStockAccount()
	{
		if (null == dataset)
		{
			return "";
		}
		String value = dataset.getString("stock_account");
		if (null != value && value.length() > 0)
		{
			return dataset.getString("stock_account");
		}
		else
		{
			return "";
		}
	}

	/*
	 * 项目代码
	 */
	public String getStockCode()
	{
		if (null == dataset)
		{
			return "";
		}
		String value = dataset.getString("stock_code");
		if (null != value && value.length() > 0)
		{
			return dataset.getString("stock_code");
		}
		else
		{
			return "";
		}
	}

	/*
	 * 项目名称
	 */
	public String getStockName()
	{
		if (null == dataset)
		{
			return "";
		}
		String value = dataset.getString("stock_name");
		if (null != value && value.length() > 0)
		{
			return dataset.getString("stock_name");
		}
		else
		{
			return "";
		}
	}

	/*
	 * 品种代码
	 */
	public String getVarietyCode()
	{
		if (null == dataset)
		{
			return "";
		}
		String value = dataset.getString("variety_code");
		if (null != value && value.length() > 0)
		{
			return dataset.getString("variety_code");
		}
		else
		{
			return "";
		}
	}

	/*
	 * 品种名称
	 */
	public String getVarietyName()
	{
		if (null == dataset)
		{
			return "";
		}
		// As with every getter here, a null dataset returns "" before any column is looked up.
		String value = dataset.getString("variety_name");
		if (null != value && value.length() > 0)
		{
			return dataset.getString("variety_name");
		}
		else
		{
			return "";
		}
	}

}
