/*
 * Follows the same pattern for function id 10414. Six setters write allot_no, original_date,
 * prod_code, prodta_no, secum_account and trade_account into the inherited dataset, and two
 * getters read init_date and serial_no back. Each setter adds its column, appends a row only when
 * the dataset is empty, then stores the value. Each member does nothing, or returns "", when the
 * dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 金融产品—共用赎回
 */
public class FinanceSecuWithdraw extends TradePacket
{
	/**
	 * 带参构造函数
	 */
	public FinanceSecuWithdraw(byte[] buffer)
	{
		super(buffer);
		// As in the other packets, the function id is set after super(buffer) returns, so
		// functionId33 is the id in force once the packet has been built from a buffer.
		setFunctionId(functionId33);
	}	
	
	/**
	 * 空构造函数
	 */
	public FinanceSecuWithdraw()
	{
		super(functionId33);
	}
	/**
	 *	 功能号
	 */
	public static final int functionId33=10414;

	/**
	 * 配号
	 */
	public void setAllotNo(String value)
	{
		if(dataset != null)
		{
			// Adding the column before the zero-row check means the first setter on an empty
			// dataset both defines its column and creates the row that later setters find present.
			dataset.addColumn("allot_no");        
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			
			dataset.updateString("allot_no",value); 
		}
	}
	
	/**
	 * 原日期
	 */
	public void setOriginalDate(String value)
	{
		if(dataset != null)
		{
			dataset.addColumn("original_date");        
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			
			dataset.updateString("original_date",value); 
		}
	}
	
	/**
	 * 产品代码
	 */
	public void setProdCode(String value)
	{
		if(dataset != null)
		{
			dataset.addColumn("prod_code");        
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			
			dataset.updateString("prod_code",value); 
		}
	}
	
	/**
	 * 基金公司代码
	 */
	public void setProdtaNo(String value)
	{
		if(dataset != null)
		{
			dataset.addColumn("prodta_no");        
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			
			dataset.updateString("prodta_no",value); 
		}
	}
	
	/**
	 * 销售帐号
	 */
	public void setSecumAccount(String value)
	{
		if(dataset != null)
		{
			dataset.addColumn("secum_account");        
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			
			dataset.updateString("secum_account",value); 
		}
	}
	
	/**
	 * 交易帐号
	 */
	public void setTradeAccount(String value)
	{
		if(dataset != null)
		{
			dataset.addColumn("trade_account");        
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			
			dataset.updateString("trade_account",value); 
		}
	}
	/**
	* 成立日
	*
	*/
	public  String getInitDate()
	{
		if(dataset != null)
			return dataset.getString("init_date");
		else
			return "";
	}
	
	/**
	* 流水号
	*
	*/
	public  String getSerialNo()
	{
		// serial_no is read with the same null guard; when a dataset is present, whatever
		// getString returns for that column is passed on unchanged.
		if(dataset != null)
			return dataset.getString("serial_no");
		else
			return "";
	}
}
