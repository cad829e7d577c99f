/*
 * Builds and reads a packet for function 601 using the dataset field inherited from
 * OtherTradeMarketPacket. Nine setters put string values into named columns of one request row,
 * which the first setter creates. Getters return named columns as strings, with "" standing in for
 * null or empty values. Compared with the function 609 class in this package, the setters here
 * lack the begin and end dates, and the getters lack entrust_time and stock_hold_amount.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * Every setter follows the same four steps: a null guard, addColumn, appending a row only when
 * none exist, and updateString. A new setter should keep that order, because moving updateString
 * ahead of the row check would write while the dataset may still have zero rows.
 */
public class CarbonDJQuerySellerEntrustPacket extends OtherTradeMarketPacket
{
	/** 
	 * 委托查询,HS_FUNCTION 601
	 */
	
	public static final int FUNCTION_ID = 601;

	/**
	 * 构造函数
	 * @param buffer 待解析的数据的字节流
	 */
	public CarbonDJQuerySellerEntrustPacket(byte[] buffer)
	{
		// Parsing is left to the parent constructor; setFunctionId then fixes the id at 601 for
		// this packet.
		super(buffer);
		setFunctionId(FUNCTION_ID);
	}

	public CarbonDJQuerySellerEntrustPacket()
	{
		// The no-argument form hands 601 to the parent. This constructor itself adds no columns or
		// rows; those appear only once a setter runs.
		super(FUNCTION_ID);
	}

	/*
	 * 委托编号
	 */
	public void setEntrustNo(final String value)
	{
		// With a null dataset the entrust number is discarded and the method returns normally.
		if (null == dataset)
		{
			return;
		}
		// Registering the column first means the following updateString can address entrust_no
		// even on a freshly built packet.
		dataset.addColumn("entrust_no");		
		// The row check keeps a single request row: the first setter finds 0 rows and appends one,
		// while later setters find 1 and reuse it.
		if (0 == dataset.getRowCount())
		{
			dataset.appendRow();
		}
		dataset.updateString("entrust_no", value);
	}

	/*
	 * 可修改标志
	 */
	public void setIsModify(final String value)
	{
		if (null == dataset)
		{
			return;
		}
		dataset.addColumn("is_modify");		
		if (0 == dataset.getRowCount())
		{
			dataset.appendRow();
		}
		dataset.updateString("is_modify", value);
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
	 * 转让状态
	 */
	public void setPricingEntrustStatus(final String value)
	{
		if (null == dataset)
		{
			return;
		}
		dataset.addColumn("pricing_entrust_status");		
		if (0 == dataset.getRowCount())
		{
			dataset.appendRow();
		}
		dataset.updateString("pricing_entrust_status", value);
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
		// request_num travels as a string, so a value like "50" is stored as text and is not
		// converted to a number here.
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
		dataset.addColumn("variety_code");		
		if (0 == dataset.getRowCount())
		{
			dataset.appendRow();
		}
		dataset.updateString("variety_code", value);
	}

	/*
	 * 是否已撤单
	 */
	public void setWithdrawFlag(final String value)
	{
		if (null == dataset)
		{
			return;
		}
		// No validation of the flag text takes place; whatever string is passed is stored.
		dataset.addColumn("withdraw_flag");		
		if (0 == dataset.getRowCount())
		{
			dataset.appendRow();
		}
		dataset.updateString("withdraw_flag", value);
	}

	/*
	 * 成交数量
	 */
	public String getBusinessAmount()
	{
		// A null dataset yields "" rather than null, matching the empty-value case below.
		if (null == dataset)
		{
			return "";
		}
		// For example, a column holding "100" returns "100", while a null or zero-length value
		// returns "".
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
		// entrust_end_date is readable but has no setter in this class.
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
	 * 可修改标志
	 */
	public String getIsModify()
	{
		if (null == dataset)
		{
			return "";
		}
		String value = dataset.getString("is_modify");
		if (null != value && value.length() > 0)
		{
			return dataset.getString("is_modify");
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
		// stock_name and variety_name are read-only columns in this class; they are read but never
		// written here.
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

	/*
	 * 是否已撤单
	 */
	public String getWithdrawFlag()
	{
		if (null == dataset)
		{
			return "";
		}
		// withdraw_flag is the last column that this class both writes and reads; a null or empty
		// flag comes back as "".
		String value = dataset.getString("withdraw_flag");
		if (null != value && value.length() > 0)
		{
			return dataset.getString("withdraw_flag");
		}
		else
		{
			return "";
		}
	}

}
