/*
 * Packet for function id 10051 that filters a purchase flow query by action_in, batch_no,
 * en_entrust_status, entrust_date, prod_code and prodta_no. It reads back flow records such as
 * entrust number, balance, status, dates, pay kind, and client and fund accounts. All members go
 * through the inherited dataset. Setters add their column, append a row only when the dataset is
 * empty and write the value, while getters return getString for the column, or "" without a
 * dataset. batch_no, entrust_date and prod_code are written and read under the same column names.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_service;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 服务型产品申购流水查询
 */
public class ServicePRBuyFlowQuery extends TradePacket
{
	/**
	 * 带参构造函数
	 */
	public ServicePRBuyFlowQuery(byte[] buffer)
	{
		super(buffer);
		// functionId36 is set after super(buffer) returns, so it is the id in force once
		// construction ends.
		setFunctionId(functionId36);
	}	
	
	/**
	 * 空构造函数
	 */
	public ServicePRBuyFlowQuery()
	{
		super(functionId36);
	}
	/**
	 *	 功能号
	 */
	public static final int functionId36=10051;

	/**
	 * 查询方向
	 */
	public void setActionIn(String value)
	{
		if(dataset != null)
		{
			// The first setter called on an empty dataset appends the row; the zero-row check
			// keeps later setters from appending another.
			dataset.addColumn("action_in");        
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			
			dataset.updateString("action_in",value); 
		}
	}
	
	/**
	 * 批次号
	 */
	public void setBatchNo(String value)
	{
		if(dataset != null)
		{
			dataset.addColumn("batch_no");        
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			
			dataset.updateString("batch_no",value); 
		}
	}
	
	/**
	 * en_entrust_status
	 */
	public void setEnEntrustStatus(String value)
	{
		if(dataset != null)
		{
			// The filter input en_entrust_status is its own column. getEntrustStatus reads
			// entrust_status, so the value written here is not what that getter returns.
			dataset.addColumn("en_entrust_status");        
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			
			dataset.updateString("en_entrust_status",value); 
		}
	}
	
	/**
	 * 委托日期
	 */
	public void setEntrustDate(String value)
	{
		if(dataset != null)
		{
			// entrust_date is written here and read by getEntrustDate under the same column name.
			dataset.addColumn("entrust_date");        
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			
			dataset.updateString("entrust_date",value); 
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
	* 配号
	*
	*/
	public  String getAllotNo()
	{
		// Reads use the shared guard: getString on the column when a dataset exists, otherwise "".
		if(dataset != null)
			return dataset.getString("allot_no");
		else
			return "";
	}
	
	/**
	* 批次号
	*
	*/
	public  String getBatchNo()
	{
		if(dataset != null)
			return dataset.getString("batch_no");
		else
			return "";
	}
	
	/**
	* 开始日期
	*
	*/
	public  String getBeginDate()
	{
		if(dataset != null)
			return dataset.getString("begin_date");
		else
			return "";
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
		// Overrides the inherited getClientId so that client_id comes from this packet's dataset
		// column, with "" when the dataset is null.
		if(dataset != null)
			return dataset.getString("client_id");
		else
			return "";
	}
	
	/**
	* 结束日期
	*
	*/
	public  String getEndDate()
	{
		if(dataset != null)
			return dataset.getString("end_date");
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
		// Same override pattern for fund_account: the inherited accessor is replaced by a plain
		// read of this dataset.
		if(dataset != null)
			return dataset.getString("fund_account");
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
	* 原申赎单合同号
	*
	*/
	public  String getOriginalAppno()
	{
		if(dataset != null)
			return dataset.getString("original_appno");
		else
			return "";
	}
	
	/**
	* 支付类型
	*
	*/
	public  String getPayKind()
	{
		if(dataset != null)
			return dataset.getString("pay_kind");
		else
			return "";
	}
	
	/**
	* 定位串
	*
	*/
	public  String getPositionStr()
	{
		// This class has a getter for position_str but no setter, so the column can be read but
		// not written through this packet.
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
		// prod_name, like every reply column here, comes back as the raw String from getString.
		if(dataset != null)
			return dataset.getString("prod_name");
		else
			return "";
	}
	
	
}
