/*
 * Builds a query packet with function id 7412 and reads the fields of its result. Each setter runs
 * one routine for its key: do nothing when dataset is null, add the column, append a row only if
 * the dataset is empty, then write the value, so every request field lands in one shared row. Most
 * setters override TradePacket ones, including session and user fields stored under camel-case
 * keys such as SessionNo and UserParam1, while the rest use lower-case keys with underscores.
 * Getters return getString for their key, or an empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.fund;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 基金当日确认流水
 *
 */
public class FundIntradayConfirmQuery extends TradePacket
{
	/**
	 * The constructors pass the literal 7412 instead of reading this field, so the field and the
	 * literals must be kept equal by hand.
	 */
	static public final int functionId45 = 7412;
	
	public FundIntradayConfirmQuery(byte[] data)
	{
		super(data);
		// Set after super(data), so a packet built from bytes carries 7412 even if the base
		// constructor assigned another id.
		setFunctionId(7412);
	}
	
	public FundIntradayConfirmQuery()
	{
		super(7412);
	}
	
	/**
	 * 会话号
	 * @param str
	 */
	@Override
	public void setSessionNo(String str)
	{ 
		// A null dataset makes this setter a no-op, so a session number given before a dataset
		// exists is lost without an error.
		if( dataset !=null )
		{
			// The key SessionNo is spelled in camel case, unlike the underscore keys used by most
			// setters here, and is written exactly as given.
			dataset.addColumn("SessionNo");	
			// Only an empty dataset gets a row appended; whichever setter runs first creates the
			// row and the rest update it, so setters can be called in any order.
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("SessionNo",str);
		}   
       
	}
	
	/**
	 * 
	 * 用户代码
	 * @param str
	 */
	@Override
	public void setUserCode(String str)
	{ 
		if( dataset !=null )
		{
			// UserCode uses the same camel-case key style as SessionNo and the UserParam keys.
			dataset.addColumn("UserCode");	
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("UserCode",str);
		}   
	      
	}
	
	/**
	 * 
	 * 用户自定义数据1
	 * @param str
	 */
	@Override
	public void setUserParam1(String str)
	{ 
		if( dataset !=null )
		{
			// The three UserParam setters differ only in the digit in the column name; each stores
			// a free string with no check.
			dataset.addColumn("UserParam1");	
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("UserParam1",str);
		}
	     
	}
	
	/**
	 * 
	 * 用户自定义数据2
	 * @param str
	 */
	@Override
	public void setUserParam2(String str)
	{ 
		if( dataset !=null )
		{
			dataset.addColumn("UserParam2");	
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("UserParam2",str);
		}
	     
	}
	
	/**
	 * 
	 * 用户自定义数据3
	 * @param str
	 */
	@Override
	public void setUserParam3(String str)
	{ 
		if( dataset !=null )
		{
			dataset.addColumn("UserParam3");	
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("UserParam3",str);
		}
	     
	}

	/**
	 * 用户ID(会员ID)
	 * @param str
	 */
	@Override
	public void setClientId(String str)
	{		
		if(dataset != null)
		{
			// client_id goes into the same shared row as the session fields above, whatever order
			// the setters were called in.
			dataset.addColumn("client_id");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("client_id",str);
		}

	}

	
	/**
	 * 客户端版本
	 * @param str
	 */
	@Override
	public void setClientVer(String str)
	{		
		if(dataset != null)
		{
			dataset.addColumn("client_ver");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("client_ver",str);
		}

	}

	
	/**
	 * 委托安全信息
	 * @param str
	 */
	@Override
	public void setEntrustSafety(String str)
	{ 
		if( dataset !=null )
		{
			dataset.addColumn("entrust_safety");	
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("entrust_safety",str);
		}   
        
	}
	
	/**
	 * 
	 * 设备号
	 * @param str
	 */
	public void setImeiCode17(String str)
	{ 
		if( dataset !=null )
		{
			// Writes imei_code with the same row handling; unlike the neighbouring device setters,
			// it does not override a base method.
			dataset.addColumn("imei_code");	
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("imei_code",str);
		}
	      
	}
	
	/**
	 * 
	 * 内部ip
	 * @param str
	 */
	@Override
	public void setInternalIp(String str)
	{ 
		if( dataset !=null )
		{
			dataset.addColumn("internal_ip");	
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("internal_ip",str);
		}     
       
	}
	
	/**
	 * 
	 * mac地址
	 * @param str
	 */
	@Override
	public void setMacAddr(String str)
	{ 
		if( dataset !=null )
		{
			dataset.addColumn("mac_addr");	
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("mac_addr",str);
		}
	     
	}
	
	/**
	 * 手机唯一标识
	 * @param str
	 */
	@Override
	public void setMobileUuid(String str)
	{
		if( dataset !=null )
		{
			dataset.addColumn("mobile_uuid"); 
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("mobile_uuid",str);
		}
	}
	
	/**
	 * 
	 * 委托方式
	 * @param str
	 */
	@Override
	public void setOpEntrustWay(String str)
	{ 
		if( dataset !=null )
		{
			dataset.addColumn("op_entrust_way");	
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("op_entrust_way",str);
		}
		 
	}
	
	/**
	 * 
	 * 站点地址
	 * @param str
	 */
	@Override
	public void setOpStation(String str)
	{ 
		if( dataset !=null )
		{
			dataset.addColumn("op_station");	
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("op_station",str);
		}
		    
	}
	
	/**
	 * 
	 * 密码
	 * @param str
	 */
	@Override
	public void setPassword(String str)
	{ 
		if( dataset !=null )
		{
			dataset.addColumn("password");	
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("password",str);
		}
		   
	}
	
	/**
	 * 
	 * 查询请求序列号
	 * @param str
	 */
	public void setRequestNum(String str)
	{ 
		// Not an override; like setFundCode and the other query-field setters below, it adds
		// request_num through the same row routine.
		if( dataset !=null )
		{
			dataset.addColumn("request_num");	
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			dataset.updateString("request_num",str);
		}
		  
	}
	
	/**
	 * 
	 * 版本号
	 * @param str
	 */
	@Override
	public void setVersion(String str)
	{ 
		if( dataset !=null )
		{
			dataset.addColumn("version");	
			if(dataset.getRowCount() == 0)
			{
				dataset.appendRow();
			}
			// version is written like any other column; the value is not checked against anything.
			dataset.updateString("version",str);
		}   
        
	}
	
	/**
	 * 网点
	 * @return
	 */
	public String getBranchNo()
	{
		// Returns an empty string rather than null when dataset is null; otherwise the result is
		// getString for branch_no.
		if(dataset != null)
			return dataset.getString("branch_no");
		return "";
	}
	
	/**
	 * 网点
	 * @param str
	 */
	@Override
	public void setBranchNo(String str)
	{
		if(dataset != null)
		{
			dataset.addColumn("branch_no");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("branch_no",str);
		}
	}
	
	/**
	 * 基金账号
	 * @return
	 */
	@Override
	public String getFundAccount()
	{
		if(dataset != null)
			return dataset.getString("fund_account");
		return "";
	}
	
	/**
	 * 基金账号
	 * @param str
	 */
	@Override
	public void setFundAccount(String str)
	{
		if(dataset != null)
		{
			dataset.addColumn("fund_account");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("fund_account",str);
		}
	}
	
	/**
	 * 基金代码
	 * @return
	 */
	public String getFundCode()
	{
		if(dataset != null)
			return dataset.getString("fund_code");
		return "";
	}
	
	/**
	 * 基金代码
	 * @param str
	 */
	public void setFundCode(String str)
	{
		if(dataset != null)
		{
			dataset.addColumn("fund_code");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("fund_code",str);
		}
	}
	
	/**
	 * 基金公司代码
	 * @return
	 */
	public String getFundCompany()
	{
		if(dataset != null)
			return dataset.getString("fund_company");
		return "";
	}
	
	/**
	 * 基金公司代码
	 * @param str
	 */
	public void setFundCompany(String str)
	{
		if(dataset != null)
		{
			dataset.addColumn("fund_company");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("fund_company",str);
		}
	}
	
	/**
	 * 定位串
	 * @return
	 */
	public String getPositionStr()
	{
		if(dataset != null)
			return dataset.getString("position_str");
		return "";
	}
	
	/**
	 * 定位串
	 * @param str
	 */
	public void setPositionStr(String str)
	{
		if(dataset != null)
		{
			// position_str is written and read under the same key, so a value taken from one
			// result can be set on the next request unchanged.
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0){
				dataset.appendRow();
			}
			dataset.updateString("position_str",str);
		}
	}
	
	/**
	 * 确认日期
	 * @return
	 */
	public String getAllotDate()
	{
		if(dataset != null)
			return dataset.getString("allot_date");
		return "";
	}
	
	/**
	 * 确认日期
	 * @return
	 */
	public String getAllotdate()
	{
		// allotdate without the underscore is a different key from the allot_date read by
		// getAllotDate; each is read independently.
		if(dataset != null)
			return dataset.getString("allotdate");
		return "";
	}
	
	/**
	 * 基金申请流水号
	 * @return
	 */
	public String getAllotno()
	{
		if(dataset != null)
			return dataset.getString("allotno");
		return "";
	}
	
	/**
	 * 确认金额
	 * @return
	 */
	public String getBalance()
	{
		if(dataset != null)
			return dataset.getString("balance");
		return "";
	}
	
	/**
	 * 操作标志
	 * @return
	 */
	public String getBflagName()
	{
		if(dataset != null)
			return dataset.getString("bflag_name");
		return "";
	}
	
	/**
	 * 业务标志
	 * @return
	 */
	public String getBusinessFlag()
	{
		if(dataset != null)
			return dataset.getString("business_flag");
		return "";
	}
	
	/**
	 * 业务分类
	 * @return
	 */
	public String getBusinessName()
	{
		if(dataset != null)
			return dataset.getString("business_name");
		return "";
	}
	
	/**
	 * 委托日期
	 * @return
	 */
	public String getDate()
	{
		if(dataset != null)
			return dataset.getString("date");
		return "";
	}
	
	/**
	 * 交割序号
	 * @return
	 */
	public String getDeliverNo()
	{
		if(dataset != null)
			return dataset.getString("deliver_no");
		return "";
	}
	
	/**
	 * 基金状态
	 * @return
	 */
	public String getExchangeName()
	{
		if(dataset != null)
			return dataset.getString("exchange_name");
		return "";
	}
	
	/**
	 * 划款手续费
	 * @return
	 */
	public String getFareSx()
	{
		if(dataset != null)
			return dataset.getString("fare_sx");
		return "";
	}
	
	/**
	 * 基金名称
	 * @return
	 */
	public String getFundName()
	{
		if(dataset != null)
			return dataset.getString("fund_name");
		return "";
	}
	
	/**
	 * 预约日期
	 * @return
	 */
	public String getHopeDate()
	{
		if(dataset != null)
			return dataset.getString("hope_date");
		return "";
	}
	
	/**
	 * 预约日期
	 * @return
	 */
	public String getHopedate()
	{
		if(dataset != null)
			return dataset.getString("hopedate");
		return "";
	}
	
	/**
	 * 基金净值
	 * @return
	 */
	public String getNav()
	{
		// nav is returned as text, so a numeric comparison needs parsing by the caller.
		if(dataset != null)
			return dataset.getString("nav");
		return "";
	}
	
	/**
	 * 其他费用
	 * @return
	 */
	public String getOtherFare()
	{
		if(dataset != null)
			return dataset.getString("other_fare");
		return "";
	}
	
	/**
	 * 其他费用
	 * @return
	 */
	public String getOtherfare()
	{
		// otherfare and other_fare are distinct keys, as are stamptax and stamp_tax and tafare and
		// ta_fare below; each getter reads only its own spelling.
		if(dataset != null)
			return dataset.getString("otherfare");
		return "";
	}
	
	/**
	 * 基金份额
	 * @return
	 */
	public String getShares()
	{
		if(dataset != null)
			return dataset.getString("shares");
		return "";
	}
	
	/**
	 * 印花税
	 * @return
	 */
	public String getStampTax()
	{
		// Tax and fee values come back as strings; no numeric conversion or summing happens here.
		if(dataset != null)
			return dataset.getString("stamp_tax");
		return "";
	}
	
	/**
	 * 印花税
	 * @return
	 */
	public String getStamptax()
	{
		if(dataset != null)
			return dataset.getString("stamptax");
		return "";
	}
	
	/**
	 * 过户费
	 * @return
	 */
	public String getTaFare()
	{
		if(dataset != null)
			return dataset.getString("ta_fare");
		return "";
	}
	
	/**
	 * 过户费
	 * @return
	 */
	public String getTafare()
	{
		if(dataset != null)
			return dataset.getString("tafare");
		return "";
	}
	
	/**
	 * 委托时间
	 * @return
	 */
	public String getTime()
	{
		// date and time come from separate keys and are not combined here.
		if(dataset != null)
			return dataset.getString("time");
		return "";
	}
	
	/**
	 * 交易代码
	 * @return
	 */
	public String getTransCode()
	{
		if(dataset != null)
			return dataset.getString("trans_code");
		// The fallback is an empty string, not null, so callers can use the result without a null
		// check when dataset is missing.
		return "";
	}
	
}
