/*
 * Builds and reads a packet for function 609 on top of OtherTradeMarketPacket, working entirely
 * through the inherited dataset field. Each setter writes one named string column into a single
 * request row, creating that row on first use, and each getter reads one named column back as a
 * string. Setters can be called in any order because only the first call that finds zero rows
 * appends a row. When dataset is null, setters do nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * Column names are literal strings repeated in each setter and getter. Names such as entrust_no
 * and is_modify appear in both a setter and a getter, so renaming one side alone makes the two
 * address different columns.
 */
public class CarbonDJQuerySellerEntrustHisPacket extends OtherTradeMarketPacket
{
	/** 
	 * 委托查询历史,HS_FUNCTION 609
	 */
	
	public static final int FUNCTION_ID = 609;

	/**
	 * 构造函数
	 * @param buffer 待解析的数据的字节流
	 */
	public CarbonDJQuerySellerEntrustHisPacket(byte[] buffer)
	{
		// The bytes go to the parent constructor first, and the function id is stamped afterwards,
		// so the packet carries 609 once construction finishes.
		super(buffer);
		setFunctionId(FUNCTION_ID);
	}

	public CarbonDJQuerySellerEntrustHisPacket()
	{
		// Here the id reaches the packet only through the parent constructor; unlike the
		// byte-array constructor, no setFunctionId call follows.
		super(FUNCTION_ID);
	}

	/*
	 * 开始日期
	 */
	public void setBeginDate(final String value)
	{
		// Without a dataset the call returns quietly, so the begin date is dropped with no
		// exception and nothing tells the caller.
		if (null == dataset)
		{
			return;
		}
		// The column is added on every call, before the row check, so updateString below always
		// names a column that has just been registered.
		dataset.addColumn("begin_date");		
		// Only an empty dataset gets a new row. Calling setBeginDate and then setEndDate appends a
		// row on the first call (0 rows) and writes into that same row on the second call (1 row),
		// rather than adding a second row.
		if (0 == dataset.getRowCount())
		{
			dataset.appendRow();
		}
		// The date text is stored as given; no format check or trimming happens here.
		dataset.updateString("begin_date", value);
	}

	/*
	 * 结束日期
	 */
	public void setEndDate(final String value)
	{
		if (null == dataset)
		{
			return;
		}
		// This follows the same pattern as begin_date. Setting end_date before begin_date works
		// equally well, since whichever setter runs first creates the row.
		dataset.addColumn("end_date");		
		if (0 == dataset.getRowCount())
		{
			dataset.appendRow();
		}
		dataset.updateString("end_date", value);
	}

	/*
	 * 委托编号
	 */
	public void setEntrustNo(final String value)
	{
		if (null == dataset)
		{
			return;
		}
		dataset.addColumn("entrust_no");		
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
		// The row count for the request is passed as a string and is not parsed to a number, so a
		// non-numeric value is not rejected here.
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
		// withdraw_flag is written as text, and any value the caller passes is stored without
		// being checked against a set of allowed flags.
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
		// Getters mirror the setters' null guard but return an empty string, so callers do not
		// have to check for null from this method.
		if (null == dataset)
		{
			return "";
		}
		// A missing value and an empty one are treated alike. If getString yields null or "", both
		// lead to the "" return below; only text of length one or more is returned.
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
		// entrust_end_date can only be read in this class; no setter writes it.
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
	 * 股东持仓量
	 */
	public String getStockHoldAmount()
	{
		if (null == dataset)
		{
			return "";
		}
		// stock_hold_amount has no matching setter in this class, so it is only read.
		String value = dataset.getString("stock_hold_amount");
		if (null != value && value.length() > 0)
		{
			return dataset.getString("stock_hold_amount");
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
		// withdraw_flag is both settable and readable here under the same column name; a null or
		// empty value reads back as "".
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
