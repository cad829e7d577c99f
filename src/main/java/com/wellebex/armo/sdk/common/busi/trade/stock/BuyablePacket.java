/*
 * Older request for the buyable quantity that writes fields with insertString instead of the
 * add-column, append-row, update pattern used elsewhere. Its single reader returns null, not an
 * empty string, when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 可买数量查询
 */

@Deprecated
public class BuyablePacket extends TradePacket
{ 
	public final static int  FUNCTION_ID = 301;

	public BuyablePacket()
	{
		// Calls the same two-int superclass constructor as the overload below, with the values 103
		// and 301.
		super(103, 301);		
	}

	public BuyablePacket(int sendLen, int recvLen)
	{
		super(sendLen, recvLen);	
	}
	
	public BuyablePacket(byte[] buffer)
	{
		super(buffer);
		// The function id is set after the superclass consumes the buffer.
		setFunctionId(301);
	}
	

	/**
	 * 获取 可买数量 ．
	 */
	public String getEnableAmount()
	{
		if(dataset != null){
			return dataset.getString("enable_amount");
		}else{
			// Unlike the other packets, a missing dataset gives null here, so callers must
			// null-check.
			return null;
		}
	}
		


	/**
	 * 设置　股票代码  ．	 
	 */
	public void setStockCode(String stock_code)
	{		
		if(dataset != null){
			 // Each setter stores its value through insertString on the column named by its key.
			 dataset.insertString("stock_code", stock_code);
		} 
	}

	/**
	 * 设置 股票帐号
	 */
	public void setStockAccount(String stock_account)
	{		
		if(dataset != null){
			 dataset.insertString("stock_account", stock_account);
		} 
	}
	
	/**
	 * 设置 资金帐号
	 */
	@Override
	public void setFundAccount(String fund_account)
	{		
		if(dataset != null){
			dataset.insertString("fund_account", fund_account);
		} 
	}

	
	/**
	 * 设置 交易市场
	 */
	public void setExchangeMarket(String exchange_type)
	{		
		if(dataset != null){
			// This setter writes to the exchange_type column, not one named after the method.
			dataset.insertString("exchange_type", exchange_type);
		} 
	}
	

	/**
	 * 设置 委托属性		
	 */
	public void setEntrustProp(String entrust_prop){
		if(dataset != null){
			dataset.insertString("entrust_prop", entrust_prop);
		} 
	}
	
	
	/**
	 * 设置 委托价格
	 */
	public void setEntrustPrice(String entrust_price)
	{		
		if(dataset != null){
			dataset.insertString("entrust_price", entrust_price);
		} 
	}

	/**
	 * 设置 委托方向
	 */
	public void setEntrustBs(String entrust_bs)
	{		
		if(dataset != null){
			dataset.insertString("entrust_bs", entrust_bs);
		} 
	}

}
