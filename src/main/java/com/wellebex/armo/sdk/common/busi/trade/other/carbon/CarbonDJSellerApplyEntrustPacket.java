/*
 * Fills a function 600 request through the inherited dataset. Seven setters write the deal type,
 * amount, end date, price, rate, account and variety code as strings into one row, which is
 * created by the first setter that finds the dataset empty. A single getter reads entrust_no back,
 * returning "" when the value or the dataset is missing.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

public class CarbonDJSellerApplyEntrustPacket extends OtherTradeMarketPacket
{
	/** 
	 * 委托申报,HS_FUNCTION 600
	 */
	
	public static final int FUNCTION_ID = 600;

	/**
	 * 构造函数
	 * @param buffer 待解析的数据的字节流
	 */
	public CarbonDJSellerApplyEntrustPacket(byte[] buffer)
	{
		super(buffer);
		// The id 600 is stamped after the parent has taken the bytes.
		setFunctionId(FUNCTION_ID);
	}

	public CarbonDJSellerApplyEntrustPacket()
	{
		super(FUNCTION_ID);
	}

	/*
	 * 委托方向
	 */
	public void setDealType(final String value)
	{
		if (null == dataset)
		{
			return;
		}
		// The column is registered before the row check so that updateString can name it; a null
		// dataset above makes the whole call a no-op.
		dataset.addColumn("deal_type");		
		if (0 == dataset.getRowCount())
		{
			dataset.appendRow();
		}
		dataset.updateString("deal_type", value);
	}

	/*
	 * 委托数量
	 */
	public void setEntrustAmount(final String value)
	{
		if (null == dataset)
		{
			return;
		}
		dataset.addColumn("entrust_amount");		
		if (0 == dataset.getRowCount())
		{
			dataset.appendRow();
		}
		dataset.updateString("entrust_amount", value);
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
	 * 委托价格
	 */
	public void setEntrustPrice(final String value)
	{
		if (null == dataset)
		{
			return;
		}
		dataset.addColumn("entrust_price");		
		if (0 == dataset.getRowCount())
		{
			dataset.appendRow();
		}
		// Price, like amount and rate, is stored as the given text; nothing here parses or
		// range-checks it.
		dataset.updateString("entrust_price", value);
	}

	/*
	 * 委托比例
	 */
	public void setEntrustRate(final String value)
	{
		if (null == dataset)
		{
			return;
		}
		dataset.addColumn("entrust_rate");		
		if (0 == dataset.getRowCount())
		{
			dataset.appendRow();
		}
		dataset.updateString("entrust_rate", value);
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
	 * 委托编号
	 */
	public String getEntrustNo()
	{
		if (null == dataset)
		{
			return "";
		}
		// entrust_no is the only column this class reads, and no setter writes it.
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
