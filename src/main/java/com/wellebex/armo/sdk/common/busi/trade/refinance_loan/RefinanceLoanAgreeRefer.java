/*
 * Defines a TradePacket subclass fixed to function id 9054. Its setters write string fields such
 * as compact_id, entrust_amount and stock_account into the inherited dataset, and its single
 * getter reads entrust_no from it. Each setter does nothing while dataset is null, and the getter
 * then returns an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 转融通-客户回复选择合同
 */
public class RefinanceLoanAgreeRefer extends TradePacket
{
	/**
	 * Both constructors apply this value, one through the parent constructor and one through
	 * setFunctionId, so the packet always ends up with this function id.
	 */
	public static final int FUNCTION_ID = 9054;

	public RefinanceLoanAgreeRefer(byte[] packet)
	{
		super(packet);
		// This runs after super(packet), so the id ends as FUNCTION_ID whatever the parent set
		// while taking in the bytes.
		setFunctionId(FUNCTION_ID);
	}

	public RefinanceLoanAgreeRefer()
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
			// A row is appended only while the dataset is empty, so several setters called in any
			// order fill one row instead of adding a row each.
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
	* 设置 对手方合同合约号
	*/
	public void setOppcsfcCompactId(String oppcsfc_compact_id)
	{
		if( dataset != null )
		{
			dataset.addColumn("oppcsfc_compact_id");
			if( dataset.getRowCount() == 0 ) 
			{
				dataset.appendRow();
			}
			dataset.updateString("oppcsfc_compact_id", oppcsfc_compact_id);
		}
	}

	/**
	* 设置 预约到期标志
	*/
	public void setPreendFlag(String preend_flag)
	{
		if( dataset != null )
		{
			dataset.addColumn("preend_flag");
			if( dataset.getRowCount() == 0 ) 
			{
				dataset.appendRow();
			}
			dataset.updateString("preend_flag", preend_flag);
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
		// With no dataset there is nothing to read, so an empty string is returned rather than
		// null.
		return "";
	}



}
