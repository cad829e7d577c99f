/*
 * Defines a TradePacket subclass fixed to function id 9050. It sends exchange_type, stock_account
 * and stock_code as string columns and reads back five reply columns: enable, maximum and minimum
 * amounts, a balance, and unit_name. While dataset is null, the setters do nothing and every
 * getter returns an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 转融通-验证借入数量
 */
public class RefinanceLoanAmountQuery extends TradePacket
{
	public static final int FUNCTION_ID = 9050;

	public RefinanceLoanAmountQuery(byte[] packet)
	{
		super(packet);
		// Setting the id after super(packet) means the parsed bytes cannot leave a different
		// function id in place.
		setFunctionId(FUNCTION_ID);
	}

	public RefinanceLoanAmountQuery()
	{
		super(FUNCTION_ID);
	}
	
	/**
	* 设置 交易市场
	*/
	@Override
	public void setExchangeType(String exchange_type)
	{
		if( dataset != null )
		{
			dataset.addColumn("exchange_type");
			// Only an empty dataset gets a new row, so the three setters share one row.
			if( dataset.getRowCount() == 0 ) 
			{
				dataset.appendRow();
			}
			dataset.updateString("exchange_type", exchange_type);
		}
	}

	/**
	* 设置 股东代码
	*/
	public void setStockAccount(String stock_account)
	{
		if( dataset != null )
		{
			dataset.addColumn("stock_account");
			if( dataset.getRowCount() == 0 ) 
			{
				dataset.appendRow();
			}
			dataset.updateString("stock_account", stock_account);
		}
	}

	/**
	* 设置 证券代码
	*/
	public void setStockCode(String stock_code)
	{
		if( dataset != null )
		{
			dataset.addColumn("stock_code");
			if( dataset.getRowCount() == 0 ) 
			{
				dataset.appendRow();
			}
			dataset.updateString("stock_code", stock_code);
		}
	}


	/**
	* 获取 可借入数量
	*/
	public String getEnableAmount()
	{
		if( dataset != null )
		{
			return dataset.getString("enable_amount");
		}
		// Amounts come back as strings, so a caller comparing them with the minimum or maximum
		// must parse them first.
		return "";
	}

	/**
	* 获取 可借入余额
	*/
	public String getEnableBalance()
	{
		if( dataset != null )
		{
			return dataset.getString("enable_balance");
		}
		return "";
	}

	/**
	* 获取 最大可允许借入数量
	*/
	public String getMaxEnableAmount()
	{
		if( dataset != null )
		{
			return dataset.getString("max_enable_amount");
		}
		return "";
	}

	/**
	* 获取 最小可允许借入数量
	*/
	public String getMinEnableAmount()
	{
		if( dataset != null )
		{
			return dataset.getString("min_enable_amount");
		}
		return "";
	}

	/**
	* 获取 计量单位
	*/
	public String getUnitName()
	{
		if( dataset != null )
		{
			return dataset.getString("unit_name");
		}
		return "";
	}



}
