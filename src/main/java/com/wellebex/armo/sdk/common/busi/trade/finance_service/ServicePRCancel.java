/*
 * Packet for function id 10012. Two setters write allot_no and prod_code into the inherited
 * dataset, and two getters read init_date and serial_no. Each is guarded against a null dataset: a
 * setter writes nothing and a getter returns "".
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_service;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 金融产品—信托服务产品产品撤销
 */
public class ServicePRCancel extends TradePacket
{
	/**
	 * 带参构造函数
	 */
	public ServicePRCancel(byte[] buffer)
	{
		super(buffer);
		setFunctionId(functionId37);
	}	
	
	/**
	 * 空构造函数
	 */
	public ServicePRCancel()
	{
		super(functionId37);
	}
	/**
	 *	 功能号
	 */
	public static final int functionId37=10012;

	/**
	 * 配号
	 */
	public void setAllotNo(String value)
	{
		if(dataset != null)
		{
			// As elsewhere, the column is added first and one row is appended only if none exists,
			// so setAllotNo and setProdCode may be called in either order.
			dataset.addColumn("allot_no");        
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			
			dataset.updateString("allot_no",value); 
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
		if(dataset != null)
			return dataset.getString("serial_no");
		else
			return "";
	}
	
	
}
