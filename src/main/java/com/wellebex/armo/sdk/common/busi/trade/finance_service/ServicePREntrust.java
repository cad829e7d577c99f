/*
 * Packet for function id 10010. Seven setters write begin_date, consume_balance, developer,
 * end_date, pay_kind, prod_code and prodta_no into the inherited dataset, and two getters read
 * batch_no and init_date back. Setters share one pattern: add the column, append a row only when
 * there are none, then update. Getters return the column value, or "" when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_service;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 服务型产品通知认购
 */
public class ServicePREntrust extends TradePacket
{
	/**
	 * 带参构造函数
	 */
	public ServicePREntrust(byte[] buffer)
	{
		super(buffer);
		// Setting functionId38 after super(buffer) means the constant is applied after the parent
		// has dealt with the buffer.
		setFunctionId(functionId38);
	}	
	
	/**
	 * 空构造函数
	 */
	public ServicePREntrust()
	{
		super(functionId38);
	}
	/**
	 *	 功能号
	 */
	public static final int functionId38=10010;

	/**
	 * 开始日期
	 */
	public void setBeginDate(String value)
	{
		if(dataset != null)
		{
			// On an empty dataset this appends the first row; a later setter sees a row count of 1
			// and appends nothing.
			dataset.addColumn("begin_date");        
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			
			dataset.updateString("begin_date",value); 
		}
	}
	
	/**
	 * 可用认购金额
	 */
	public void setConsumeBalance(String value)
	{
		if(dataset != null)
		{
			dataset.addColumn("consume_balance");        
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			
			// consume_balance is stored as the String given; no numeric parsing or range check
			// happens here.
			dataset.updateString("consume_balance",value); 
		}
	}
	
	/**
	 * 推荐人
	 */
	public void setDeveloper(String value)
	{
		if(dataset != null)
		{
			dataset.addColumn("developer");        
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			
			dataset.updateString("developer",value); 
		}
	}
	
	/**
	 * 结束日期
	 */
	public void setEndDate(String value)
	{
		if(dataset != null)
		{
			dataset.addColumn("end_date");        
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			
			dataset.updateString("end_date",value); 
		}
	}
	
	/**
	 * 支付类型
	 */
	public void setPayKind(String value)
	{
		if(dataset != null)
		{
			dataset.addColumn("pay_kind");        
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			
			dataset.updateString("pay_kind",value); 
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
	* 批次号
	*
	*/
	public  String getBatchNo()
	{
		// batch_no is read here, but this class has no setter for it.
		if(dataset != null)
			return dataset.getString("batch_no");
		else
			return "";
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
	
	
}
