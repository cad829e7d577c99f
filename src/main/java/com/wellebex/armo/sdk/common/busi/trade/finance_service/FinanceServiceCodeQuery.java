/*
 * Packet for function id 10000 that queries product information. The setters write position_str,
 * prod_code, prod_internal_code, prodta_no and request_num into the inherited dataset. The getters
 * read product details such as names, status, price, currency and e-contract fields. Setters add
 * their column and append a first row only when none exists; getters return getString for a
 * column, or "" when the dataset is null. Four columns, position_str, prod_code,
 * prod_internal_code and prodta_no, are both set and read under the same name.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_service;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 金融产品服务型产品信息查询
 */
public class FinanceServiceCodeQuery extends TradePacket
{
	/**
	 * 带参构造函数
	 */
	public FinanceServiceCodeQuery(byte[] buffer)
	{
		super(buffer);
		// The id is set only after super(buffer) completes, so functionId35 takes effect after
		// anything the parent constructor did with the buffer.
		setFunctionId(functionId35);
	}	
	
	/**
	 * 空构造函数
	 */
	public FinanceServiceCodeQuery()
	{
		super(functionId35);
	}
	/**
	 *	 功能号
	 */
	public static final int functionId35=10000;

	/**
	 * 定位串
	 */
	public void setPositionStr(String value)
	{
		// Writing position_str uses the same sequence as every setter here: add the column, ensure
		// one row, then update. A value read by getPositionStr can be handed back through this
		// method.
		if(dataset != null)
		{
			dataset.addColumn("position_str");        
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			
			dataset.updateString("position_str",value); 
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
	 * 服务型产品内码
	 */
	public void setProdInternalCode(String value)
	{
		if(dataset != null)
		{
			dataset.addColumn("prod_internal_code");        
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			
			dataset.updateString("prod_internal_code",value); 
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
	 * 请求记录数
	 */
	public void setRequestNum(String value)
	{
		if(dataset != null)
		{
			// request_num travels as a String; nothing here checks that it is numeric or positive.
			dataset.addColumn("request_num");        
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			
			dataset.updateString("request_num",value); 
		}
	}
	
	/**
	* 电子合同内容
	*
	*/
	public  String getEcontractContent()
	{
		// Getters add no columns or rows; they only read, and they return "" when no dataset is
		// attached.
		if(dataset != null)
			return dataset.getString("econtract_content");
		else
			return "";
	}
	
	/**
	* 是否支持电子协议认购
	*
	*/
	public  String getEcontractFlag()
	{
		if(dataset != null)
			return dataset.getString("econtract_flag");
		else
			return "";
	}
	
	/**
	* 认购价格
	*
	*/
	public  String getIssuePrice()
	{
		if(dataset != null)
			return dataset.getString("issue_price");
		else
			return "";
	}
	
	/**
	* 币种
	*
	*/
	public  String getMoneyType()
	{
		if(dataset != null)
			return dataset.getString("money_type");
		else
			return "";
	}
	
	/**
	* 定位串
	*
	*/
	public  String getPositionStr()
	{
		if(dataset != null)
			return dataset.getString("position_str");
		else
			return "";
	}
	
	/**
	* 产品别称
	*
	*/
	public  String getProdaliasName()
	{
		if(dataset != null)
			return dataset.getString("prodalias_name");
		else
			return "";
	}
	
	/**
	* 产品代码
	*
	*/
	public  String getProdCode()
	{
		if(dataset != null)
			return dataset.getString("prod_code");
		else
			return "";
	}
	
	/**
	* 产品公司名称
	*
	*/
	public  String getProdcompanyName()
	{
		if(dataset != null)
			return dataset.getString("prodcompany_name");
		else
			return "";
	}
	
	/**
	* 服务型产品内码
	*
	*/
	public  String getProdInternalCode()
	{
		if(dataset != null)
			return dataset.getString("prod_internal_code");
		else
			return "";
	}
	
	/**
	* 产品名称
	*
	*/
	public  String getProdName()
	{
		if(dataset != null)
			return dataset.getString("prod_name");
		else
			return "";
	}
	
	/**
	* 产品拼音代码
	*
	*/
	public  String getProdspellCode()
	{
		if(dataset != null)
			return dataset.getString("prodspell_code");
		else
			return "";
	}
	
	/**
	* 产品状态
	*
	*/
	public  String getProdStatus()
	{
		if(dataset != null)
			return dataset.getString("prod_status");
		else
			return "";
	}
	
	/**
	* 基金公司代码
	*
	*/
	public  String getProdtaNo()
	{
		if(dataset != null)
			return dataset.getString("prodta_no");
		else
			return "";
	}
	
	/**
	* 期限类型
	*
	*/
	public  String getProdTerm()
	{
		// prod_term is read like the other columns, with no check of its content; an absent
		// dataset gives "".
		if(dataset != null)
			return dataset.getString("prod_term");
		else
			return "";
	}
	
	
}
