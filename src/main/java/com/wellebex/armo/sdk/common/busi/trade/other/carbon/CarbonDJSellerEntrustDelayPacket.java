/*
 * Fills a function 605 request by writing entrust_end_date, entrust_no and stock_account as
 * strings into one dataset row, appended by whichever setter finds no rows. It reads entrust_no
 * back as a string, returning "" for a null or empty value or a null dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

public class CarbonDJSellerEntrustDelayPacket extends OtherTradeMarketPacket
{
	/** 
	 * 转让委托延续,HS_FUNCTION 605
	 */
	
	public static final int FUNCTION_ID = 605;

	/**
	 * 构造函数
	 * @param buffer 待解析的数据的字节流
	 */
	public CarbonDJSellerEntrustDelayPacket(byte[] buffer)
	{
		super(buffer);
		// The function id 605 is set after the parent constructor handles the bytes.
		setFunctionId(FUNCTION_ID);
	}

	public CarbonDJSellerEntrustDelayPacket()
	{
		super(FUNCTION_ID);
	}

	/*
	 * 委托结束日期
	 */
	public void setEntrustEndDate(final String value)
	{
		if (null == dataset)
		{
			return;
		}
		dataset.addColumn("entrust_end_date");		
		if (0 == dataset.getRowCount())
		{
			dataset.appendRow();
		}
		dataset.updateString("entrust_end_date", value);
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
		// entrust_no is both written here and read by getEntrustNo under the same column name.
		dataset.addColumn("entrust_no");		
		if (0 == dataset.getRowCount())
		{
			dataset.appendRow();
		}
		dataset.updateString("entrust_no", value);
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

}
