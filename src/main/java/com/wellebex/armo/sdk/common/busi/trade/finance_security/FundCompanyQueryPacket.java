/*
 * Request and reply packet for function id 10601. setProdtaNo and setProdType write the query
 * inputs into the inherited dataset, and the getters read fund company fields such as agency_no,
 * ta_name, ta_status and risk_note back. Unlike the plain getters in the other packets, each
 * getter here turns a null dataset, and also a null or zero-length column value, into "". Null
 * therefore never reaches the caller from those two cases.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 金融产品基金公司查询
 */
public class FundCompanyQueryPacket extends TradePacket
{
	/**
	 * 带参构造函数
	 */
	public FundCompanyQueryPacket(byte[] buffer)
	{
		super(buffer);
		// functionId34 is applied after the parent has processed the buffer, matching the buffer
		// constructor of the other packet classes here.
		setFunctionId(functionId34);
	}	
	
	/**
	 * 空构造函数
	 */
	public FundCompanyQueryPacket()
	{
		super(functionId34);
	}
	/**
	 *	 功能号
	 */
	public static final int functionId34=10601;

	/**
	 * 产品基金公司代码
	 */
	public void setProdtaNo(String value)
	{
		if(dataset != null)
		{
			// The column is created first and, if the dataset has no rows, the first row too,
			// before the value is written; getProdtaNo later reads the same prodta_no column.
			dataset.addColumn("prodta_no");        
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			
			dataset.updateString("prodta_no",value); 
		}
	}
	
	/**
	 * 产品基金公司类型
	 */
	public void setProdType(String value)
	{
		if(dataset != null)
		{
			dataset.addColumn("prod_type");        
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			
			dataset.updateString("prod_type",value); 
		}
	}
	/**
	* 代销机构编号
	*
	*/
	public  String getAgencyNo()
	{
		// A packet without a dataset yields "" here instead of reaching the dataset access below.
		if(dataset == null)	
		   return "";
		// The value is fetched once just to test it: null or length 0 both map to "", so a missing
		// agency_no gives "" rather than null. Only a non-empty value leads to the second
		// getString call, and that call's result is what is returned.
		String tmp = (String) dataset.getString("agency_no");
        if(tmp == null || tmp.length()<=0 ) 
		  return  "";
		return dataset.getString("agency_no");
	}
	
	/**
	* 电子合同内容
	*
	*/
	public  String getEcontractContent()
	{
		if(dataset == null)	
		   return "";
		String tmp = (String) dataset.getString("econtract_content");
        if(tmp == null || tmp.length()<=0 ) 
		  return  "";
		return dataset.getString("econtract_content");
	}
	
	/**
	* 成立日
	*
	*/
	public  String getInitDate()
	{
		if(dataset == null)	
		   return "";
		String tmp = (String) dataset.getString("init_date");
        if(tmp == null || tmp.length()<=0 ) 
		  return  "";
		return dataset.getString("init_date");
	}
	
	/**
	* 产品基金公司代码
	*
	*/
	public  String getProdtaNo()
	{
		if(dataset == null)	
		   return "";
		String tmp = (String) dataset.getString("prodta_no");
        if(tmp == null || tmp.length()<=0 ) 
		  return  "";
		return dataset.getString("prodta_no");
	}
	
	/**
	* 产品基金公司类型
	*
	*/
	public  String getProdType()
	{
		if(dataset == null)	
		   return "";
		String tmp = (String) dataset.getString("prod_type");
        if(tmp == null || tmp.length()<=0 ) 
		  return  "";
		return dataset.getString("prod_type");
	}
	
	/**
	* 风险揭示
	*
	*/
	public  String getRiskNote()
	{
		if(dataset == null)	
		   return "";
		String tmp = (String) dataset.getString("risk_note");
        if(tmp == null || tmp.length()<=0 ) 
		  return  "";
		return dataset.getString("risk_note");
	}
	
	/**
	* 基金公司对客户的控制标记位
	*
	*/
	public  String getTaCtrlstr()
	{
		if(dataset == null)	
		   return "";
		String tmp = (String) dataset.getString("ta_ctrlstr");
        if(tmp == null || tmp.length()<=0 ) 
		  return  "";
		return dataset.getString("ta_ctrlstr");
	}
	
	/**
	* 基金公司名称
	*
	*/
	public  String getTaName()
	{
		if(dataset == null)	
		   return "";
		String tmp = (String) dataset.getString("ta_name");
        if(tmp == null || tmp.length()<=0 ) 
		  return  "";
		return dataset.getString("ta_name");
	}
	
	/**
	* 基金公司简称
	*
	*/
	public  String getTaShortname()
	{
		if(dataset == null)	
		   return "";
		String tmp = (String) dataset.getString("ta_shortname");
        if(tmp == null || tmp.length()<=0 ) 
		  return  "";
		return dataset.getString("ta_shortname");
	}
	
	/**
	* 基金公司业务状态
	*
	*/
	public  String getTaStatus()
	{
		if(dataset == null)	
		   return "";
		String tmp = (String) dataset.getString("ta_status");
        if(tmp == null || tmp.length()<=0 ) 
		  return  "";
		// ta_status follows the same two-step read, so an empty status reads back as "" just like
		// an absent one.
		return dataset.getString("ta_status");
	}
	
	
}
