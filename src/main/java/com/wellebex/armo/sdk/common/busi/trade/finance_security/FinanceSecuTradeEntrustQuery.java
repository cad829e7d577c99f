/*
 * Builds the request for, and reads the reply of, the packet with function id 10453, which queries
 * entrust records. The setters put query inputs such as entrust_no, position_str, prod_code,
 * prodta_no, query_mode, query_type, request_num and secum_account into the dataset inherited from
 * TradePacket. The getters read reply columns such as entrust status, prices, amounts and withdraw
 * details from that same dataset. Every member works only through that shared dataset: a setter
 * does nothing and a getter returns "" when it is null. The setters need no set order, because
 * each one creates its column, and the first row if there is none, before writing.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 金融共用委托查询
 */
public class FinanceSecuTradeEntrustQuery extends TradePacket
{
	/**
	 * 带参构造函数
	 */
	public FinanceSecuTradeEntrustQuery(byte[] buffer)
	{
		super(buffer);
		// setFunctionId runs after super(buffer) has finished, so this class's function id is
		// applied last. functionId32 is a static final compile-time constant, which is why both
		// constructors can use it although it is declared below them.
		setFunctionId(functionId32);
	}	
	
	/**
	 * 空构造函数
	 */
	public FinanceSecuTradeEntrustQuery()
	{
		// The no-argument form passes functionId32 to the parent constructor instead of calling
		// setFunctionId afterwards; use it when there is no buffer to build from.
		super(functionId32);
	}
	/**
	 *	 功能号
	 */
	public static final int functionId32=10453;

	/**
	 * 委托合同号
	 */
	public void setEntrustNo(String value)
	{
		// With no dataset the call returns without storing anything and without any error, so a
		// value set on such a packet is not kept anywhere.
		if(dataset != null)
		{
			dataset.addColumn("entrust_no");        
			// addColumn comes before the row check so the column exists when the value is written.
			// When the dataset has zero rows one row is appended, so the first setter called
			// creates the row; later setters find a row count of 1 and append nothing more.
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			
			// The value is stored as a String under entrust_no, and getEntrustNo reads the same
			// column name.
			dataset.updateString("entrust_no",value); 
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
			
			// position_str is written here and also read by getPositionStr, so a value read from
			// one dataset can be passed back in through this setter.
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
	 * 产品基金公司代码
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
	 * 查询方式
	 */
	public void setQueryMode(String value)
	{
		if(dataset != null)
		{
			dataset.addColumn("query_mode");        
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			
			dataset.updateString("query_mode",value); 
		}
	}
	
	/**
	 * 查询类型
	 */
	public void setQueryType(String value)
	{
		if(dataset != null)
		{
			dataset.addColumn("query_type");        
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			
			dataset.updateString("query_type",value); 
		}
	}
	
	/**
	 * 请求记录数
	 */
	public void setRequestNum(String value)
	{
		if(dataset != null)
		{
			dataset.addColumn("request_num");        
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			
			// request_num is passed as a String like every other field, for example "50" rather
			// than an int; no numeric check is made here.
			dataset.updateString("request_num",value); 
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
	* 批次号
	*
	*/
	public  String getBatchNo()
	{
		// Like every getter in this class, this returns the column value from dataset.getString
		// when a dataset exists and "" when it does not. A read adds no column and appends no row.
		if(dataset != null)
			return dataset.getString("batch_no");
		else
			return "";
	}
	
	/**
	* 成交数量
	*
	*/
	public  String getBusinessAmount()
	{
		if(dataset != null)
			return dataset.getString("business_amount");
		else
			return "";
	}
	
	/**
	* 成交价
	*
	*/
	public  String getBusinessPrice()
	{
		if(dataset != null)
			return dataset.getString("business_price");
		else
			return "";
	}
	
	/**
	* 撤单标志
	*
	*/
	public  String getCancelFlag()
	{
		if(dataset != null)
			return dataset.getString("cancel_flag");
		else
			return "";
	}
	
	/**
	* 撤单信息
	*
	*/
	public  String getCancelInfo()
	{
		if(dataset != null)
			return dataset.getString("cancel_info");
		else
			return "";
	}
	
	/**
	* 委托合同号
	*
	*/
	public  String getCompactId()
	{
		if(dataset != null)
			return dataset.getString("compact_id");
		else
			return "";
	}
	
	/**
	* 委托数量
	*
	*/
	public  String getEntrustAmount()
	{
		if(dataset != null)
			return dataset.getString("entrust_amount");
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
	* 委托价格
	*
	*/
	public  String getEntrustPrice()
	{
		if(dataset != null)
			return dataset.getString("entrust_price");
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
		// @Override replaces the inherited getFundAccount, so the value comes from this packet's
		// fund_account column and falls back to "" when there is no dataset.
		if(dataset != null)
			return dataset.getString("fund_account");
		else
			return "";
	}
	
	/**
	* 成立日期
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
	* 操作方式
	*
	*/
	public  String getOpEntrustWay()
	{
		if(dataset != null)
			return dataset.getString("op_entrust_way");
		else
			return "";
	}
	
	/**
	* 业务代码
	*
	*/
	public  String getOpFlag()
	{
		if(dataset != null)
			return dataset.getString("op_flag");
		else
			return "";
	}
	
	/**
	* 原申赎单合同号
	*
	*/
	public  String getOriginalReportNo()
	{
		if(dataset != null)
			return dataset.getString("original_report_no");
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
		if(dataset != null)
			return dataset.getString("prod_name");
		else
			return "";
	}
	
	/**
	* 产品性质
	*
	*/
	public  String getProdProp()
	{
		if(dataset != null)
			return dataset.getString("prod_prop");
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
	* 申报编号
	*
	*/
	public  String getReportNo()
	{
		if(dataset != null)
			return dataset.getString("report_no");
		else
			return "";
	}
	
	/**
	* 申报时间
	*
	*/
	public  String getReportTime()
	{
		if(dataset != null)
			return dataset.getString("report_time");
		else
			return "";
	}
	
	/**
	* 席位号
	*
	*/
	public  String getSeatNo()
	{
		if(dataset != null)
			return dataset.getString("seat_no");
		else
			return "";
	}
	
	/**
	* 销售帐号
	*
	*/
	public  String getSecumAccount()
	{
		if(dataset != null)
			return dataset.getString("secum_account");
		else
			return "";
	}
	
	/**
	* 股东代码
	*
	*/
	public  String getStockAccount()
	{
		if(dataset != null)
			return dataset.getString("stock_account");
		else
			return "";
	}
	
	/**
	* TA代码
	*
	*/
	public  String getTaCode()
	{
		if(dataset != null)
			return dataset.getString("ta_code");
		else
			return "";
	}
	
	/**
	* 交易账号
	*
	*/
	public  String getTradeAccount()
	{
		if(dataset != null)
			return dataset.getString("trade_account");
		else
			return "";
	}
	
	/**
	* 撤单数量
	*
	*/
	public  String getWithdrawAmount()
	{
		if(dataset != null)
			return dataset.getString("withdraw_amount");
		else
			return "";
	}
	
	/**
	* 撤单标志
	*
	*/
	public  String getWithdrawFlag()
	{
		if(dataset != null)
			return dataset.getString("withdraw_flag");
		else
			return "";
	}
	
	/**
	* 撤单状态
	*
	*/
	public  String getWithdrawStatus()
	{
		// withdraw_status, withdraw_flag and withdraw_amount are separate columns, and each is
		// read on its own.
		if(dataset != null)
			return dataset.getString("withdraw_status");
		else
			return "";
	}
	
	
}
