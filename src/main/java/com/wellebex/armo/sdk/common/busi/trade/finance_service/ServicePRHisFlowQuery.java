/*
 * Packet for function id 10910, a history entrust flow query. Setters write begin_date, end_date,
 * position_str, prod_code and request_num into the inherited dataset. Getters read flow records
 * such as branch, business flag, client and fund accounts, entrust fields, currency and product
 * name. Setters add their column, append a row only when the dataset has none, and write the
 * value; every getter returns getString for its column, or "" when the dataset is null.
 * position_str and prod_code are both written and read under the same names.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_service;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 历史委托流水查询
 */
public class ServicePRHisFlowQuery extends TradePacket
{
	/**
	 * 带参构造函数
	 */
	public ServicePRHisFlowQuery(byte[] buffer)
	{
		super(buffer);
		// functionId39 is set after super(buffer) finishes, which fixes this class's id on packets
		// built from a buffer.
		setFunctionId(functionId39);
	}	
	
	/**
	 * 空构造函数
	 */
	public ServicePRHisFlowQuery()
	{
		super(functionId39);
	}
	/**
	 *	 功能号
	 */
	public static final int functionId39=10910;

	/**
	 * 开始日期
	 */
	public void setBeginDate(String value)
	{
		if(dataset != null)
		{
			// begin_date and end_date are passed as free-form Strings; nothing here checks their
			// format or that the begin date comes before the end date.
			dataset.addColumn("begin_date");        
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			
			dataset.updateString("begin_date",value); 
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
	 * 定位串
	 */
	public void setPositionStr(String value)
	{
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
	 * 请求记录数
	 */
	public void setRequestNum(String value)
	{
		if(dataset != null)
		{
			// request_num is another String field; whichever setter runs first creates the single
			// row that later setters find present.
			dataset.addColumn("request_num");        
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			
			dataset.updateString("request_num",value); 
		}
	}
	
	/**
	* 分支机构
	*
	*/
	public  String getBranchNo()
	{
		if(dataset != null)
			return dataset.getString("branch_no");
		else
			return "";
	}
	
	/**
	* 业务代码
	*
	*/
	public  String getBusinessFlag()
	{
		if(dataset != null)
			return dataset.getString("business_flag");
		else
			return "";
	}
	
	/**
	* 客户代码
	*
	*/
	@Override
	public  String getClientId()
	{
		// Replaces the inherited getClientId with a read of this dataset's client_id column,
		// returning "" when there is no dataset.
		if(dataset != null)
			return dataset.getString("client_id");
		else
			return "";
	}
	
	/**
	* 委托金额
	*
	*/
	public  String getEntrustBalance()
	{
		if(dataset != null)
			return dataset.getString("entrust_balance");
		else
			return "";
	}
	
	/**
	* 委托日期
	*
	*/
	public  String getEntrustDate()
	{
		if(dataset != null)
			return dataset.getString("entrust_date");
		else
			return "";
	}
	
	/**
	* 委托合同号
	*
	*/
	public  String getEntrustNo()
	{
		if(dataset != null)
			return dataset.getString("entrust_no");
		else
			return "";
	}
	
	/**
	* 委托状态
	*
	*/
	public  String getEntrustStatus()
	{
		if(dataset != null)
			return dataset.getString("entrust_status");
		else
			return "";
	}
	
	/**
	* 委托时间
	*
	*/
	public  String getEntrustTime()
	{
		if(dataset != null)
			return dataset.getString("entrust_time");
		else
			return "";
	}
	
	/**
	* 基金账号
	*
	*/
	@Override
	public  String getFundAccount()
	{
		if(dataset != null)
			return dataset.getString("fund_account");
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
		// A position_str written through setPositionStr is read back from the same column here.
		if(dataset != null)
			return dataset.getString("position_str");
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
	* 产品名称
	*
	*/
	public  String getProdName()
	{
		// The last getter follows the same guard, returning "" for a null dataset and the raw
		// getString result otherwise.
		if(dataset != null)
			return dataset.getString("prod_name");
		else
			return "";
	}
	
	
}
