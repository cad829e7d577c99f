/*
 * Wraps a trade packet for function 28904 that sends one request field, query_type, and exposes
 * the reply's columns as string getters. Both constructors fix the function number: one starts an
 * empty request, and the other wraps received bytes and assigns the number after super(buf) has
 * run. The one setter and every getter go through the dataset inherited from TradePacket. When
 * that dataset is null, each getter returns an empty string instead of throwing, and the setter
 * stores nothing.
 */
package com.wellebex.armo.sdk.common.busi.trade.lof;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class SZLOFTodayDealQueryPacket extends TradePacket 
{
	/**
	 * Holds the same value as the literal in both constructors below. Those constructors don't
	 * refer to this constant, so a change has to be made in all three places.
	 */
	public static final int FUNCTION_ID = 28904;
	
	/**
	 * setFunctionId runs only after super(buf) has finished with buf, so 28904 is the number
	 * assigned last.
	 */
	public SZLOFTodayDealQueryPacket(byte[] buf){
		super(buf);
		setFunctionId(28904);
	}
	public SZLOFTodayDealQueryPacket(){
		super(28904);
	}
	/**
	 * Adds the query_type column, then appends a row first if the dataset holds none, so
	 * updateString has a row to write into. With a null dataset the value is dropped without any
	 * error.
	 */
	public void setQueryType( String query_type )
	{
		if (dataset != null)
        {
        	dataset.addColumn("query_type");
        	if(dataset.getRowCount() == 0)
        		dataset.appendRow();
        	dataset.updateString("query_type",query_type);			
        }
	}
	/**
	 * Like every getter below, returns the named column's string from the dataset, or "" when no
	 * dataset exists, so a missing dataset never causes an exception here.
	 */
	public  String getBranchNo()
	{
		if(dataset != null)
			return this.dataset.getString("branch_no");
		return "";
	}
	public  String getBsName()
	{
		if(dataset != null)
			return this.dataset.getString("bs_name");
		return "";
	}
	public  String getBusinessAmount()
	{
		if(dataset != null)
			return this.dataset.getString("business_amount");
		return "";
	}
	public  String getBusinessBalance()
	{
		if(dataset != null)
			return this.dataset.getString("business_balance");
		return "";
	}
	public  String getBusinessNo()
	{
		if(dataset != null)
			return this.dataset.getString("business_no");
		return "";
	}
	public  String getBusinessPrice()
	{
		if(dataset != null)
			return this.dataset.getString("business_price");
		return "";
	}
	public  String getBusinessStatus()
	{
		if(dataset != null)
			return this.dataset.getString("business_status");
		return "";
	}
	public  String getBusinessTime()
	{
		if(dataset != null)
			return this.dataset.getString("business_time");
		return "";
	}
	public  String getBusinessType()
	{
		if(dataset != null)
			return this.dataset.getString("business_type");
		return "";
	}
	/**
	 * Overrides the parent's version so the value comes from this packet's client_id reply column.
	 */
	@Override
	public  String getClientId()
	{
		if(dataset != null)
			return this.dataset.getString("client_id");
		return "";
	}
	public  String getCurrDate()
	{
		if(dataset != null)
			return this.dataset.getString("curr_date");
		return "";
	}
	public  String getCurrTime()
	{
		if(dataset != null)
			return this.dataset.getString("curr_time");
		return "";
	}
	public  String getEntrustAmount()
	{
		if(dataset != null)
			return this.dataset.getString("entrust_amount");
		return "";
	}
	public  String getEntrustBs()
	{
		if(dataset != null)
			return this.dataset.getString("entrust_bs");
		return "";
	}
	public  String getEntrustNo()
	{
		if(dataset != null)
			return this.dataset.getString("entrust_no");
		return "";
	}
	public  String getEntrustPrice()
	{
		if(dataset != null)
			return this.dataset.getString("entrust_price");
		return "";
	}
	public  String getEntrustProp()
	{
		if(dataset != null)
			return this.dataset.getString("entrust_prop");
		return "";
	}
	public  String getEntrustPropName()
	{
		if(dataset != null)
			return this.dataset.getString("entrust_prop_name");
		return "";
	}
	public  String getEntrustTime()
	{
		if(dataset != null)
			return this.dataset.getString("entrust_time");
		return "";
	}
	public  String getExchangeType()
	{
		if(dataset != null)
			return this.dataset.getString("exchange_type");
		return "";
	}
	/**
	 * Overrides the parent's version so fund_account is read from this packet's dataset, with the
	 * same "" fallback.
	 */
	@Override
	public  String getFundAccount()
	{
		if(dataset != null)
			return this.dataset.getString("fund_account");
		return "";
	}
	public  String getInitDate()
	{
		if(dataset != null)
			return this.dataset.getString("init_date");
		return "";
	}
	public  String getPositionStr()
	{
		if(dataset != null)
			return this.dataset.getString("position_str");
		return "";
	}
	public  String getPropSeatNo()
	{
		if(dataset != null)
			return this.dataset.getString("prop_seat_no");
		return "";
	}
	public  String getRealStatus()
	{
		if(dataset != null)
			return this.dataset.getString("real_status");
		return "";
	}
	public  String getRealType()
	{
		if(dataset != null)
			return this.dataset.getString("real_type");
		return "";
	}
	public  String getRealtypeName()
	{
		if(dataset != null)
			return this.dataset.getString("realtype_name");
		return "";
	}
	public  String getReportNo()
	{
		if(dataset != null)
			return this.dataset.getString("report_no");
		return "";
	}
	public  String getStatusName()
	{
		if(dataset != null)
			return this.dataset.getString("status_name");
		return "";
	}
	public  String getStockAccount()
	{
		if(dataset != null)
			return this.dataset.getString("stock_account");
		return "";
	}
	public  String getStockCode()
	{
		if(dataset != null)
			return this.dataset.getString("stock_code");
		return "";
	}
	public  String getStockName()
	{
		if(dataset != null)
			return this.dataset.getString("stock_name");
		return "";
	}
}
