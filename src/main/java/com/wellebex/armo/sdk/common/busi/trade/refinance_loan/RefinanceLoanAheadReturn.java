/*
 * Defines a TradePacket subclass fixed to function id 9053. Setters write compact_id, amounts,
 * dates, the preend reason and stock_account as string columns into the inherited dataset, and one
 * getter reads entrust_no back. Every setter and the getter go through the dataset field: while it
 * is null, setters do nothing and the getter returns an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 转融通-提前归还
 */
public class RefinanceLoanAheadReturn extends TradePacket
{
	public static final int FUNCTION_ID = 9053;

	public RefinanceLoanAheadReturn(byte[] packet)
	{
		super(packet);
		// This call comes after super(packet), so any function id the parent took from the bytes
		// is replaced by FUNCTION_ID.
		setFunctionId(FUNCTION_ID);
	}

	public RefinanceLoanAheadReturn()
	{
		super(FUNCTION_ID);
	}
	
	/**
	* 设置 合同编号
	*/
	public void setCompactId(String compact_id)
	{
		if( dataset != null )
		{
			dataset.addColumn("compact_id");
			// The column is added first and a row is created only if none exists, so the
			// updateString call that follows has a row to write into.
			if( dataset.getRowCount() == 0 ) 
			{
				dataset.appendRow();
			}
			dataset.updateString("compact_id", compact_id);
		}
	}

	/**
	* 设置 委托数量
	*/
	public void setEntrustAmount(String entrust_amount)
	{
		if( dataset != null )
		{
			dataset.addColumn("entrust_amount");
			if( dataset.getRowCount() == 0 ) 
			{
				dataset.appendRow();
			}
			dataset.updateString("entrust_amount", entrust_amount);
		}
	}

	/**
	* 设置 交易市场
	*/
	@Override
	public void setExchangeType(String exchange_type)
	{
		// This overrides the TradePacket setter, so a call made through a TradePacket reference
		// also writes the exchange_type column here.
		if( dataset != null )
		{
			dataset.addColumn("exchange_type");
			if( dataset.getRowCount() == 0 ) 
			{
				dataset.appendRow();
			}
			dataset.updateString("exchange_type", exchange_type);
		}
	}

	/**
	* 设置 初始日期
	*/
	public void setInitDate(String init_date)
	{
		if( dataset != null )
		{
			dataset.addColumn("init_date");
			if( dataset.getRowCount() == 0 ) 
			{
				dataset.appendRow();
			}
			dataset.updateString("init_date", init_date);
		}
	}

	/**
	* 设置 预约到期日期
	*/
	public void setPreendDate(String preend_date)
	{
		if( dataset != null )
		{
			dataset.addColumn("preend_date");
			// The date is stored as the caller's string, unchanged; nothing here checks its
			// format.
			if( dataset.getRowCount() == 0 ) 
			{
				dataset.appendRow();
			}
			dataset.updateString("preend_date", preend_date);
		}
	}

	/**
	* 设置 预约到期原因
	*/
	public void setPreendReason(String preend_reason)
	{
		if( dataset != null )
		{
			dataset.addColumn("preend_reason");
			if( dataset.getRowCount() == 0 ) 
			{
				dataset.appendRow();
			}
			dataset.updateString("preend_reason", preend_reason);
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
	* 获取 委托编号
	*/
	public String getEntrustNo()
	{
		if( dataset != null )
		{
			return dataset.getString("entrust_no");
		}
		// An empty string stands for "no dataset", not for a value read from the reply.
		return "";
	}



}
