/*
 * Wraps a trade packet for function 28903: three setters fill the request fields action_in,
 * query_mode and query_type, and string getters read the reply's columns. All of them work on the
 * dataset inherited from TradePacket. A setter adds its column and, while the dataset is still
 * empty, first creates the row the field is written into. Each setter handles the empty case on
 * its own, so they can be called in any order. Getters return "" when the dataset is null, and
 * setters then do nothing.
 */
package com.wellebex.armo.sdk.common.busi.trade.lof;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class SZLOFTodayEntrustQueryPacket extends TradePacket 
{
	/**
	 * Same value as the literal in both constructors, which don't reference this field, so all
	 * three must be kept equal.
	 */
	public static final int FUNCTION_ID = 28903;
	
	/**
	 * Wraps received bytes; the function number is set after super(buf) returns, so it ends up as
	 * 28903.
	 */
	public SZLOFTodayEntrustQueryPacket(byte[] buf){
		super(buf);
		setFunctionId(28903);
	}
	/**
	 * Starts an outgoing request with function 28903; fields are added afterwards through the
	 * setters, which only take effect while the inherited dataset is non-null.
	 */
	public SZLOFTodayEntrustQueryPacket(){
		super(28903);
	}
	/**
	 * Checks for a null dataset first, then adds its column. appendRow runs only when
	 * getRowCount() is 0, so the first setter called creates the row, and later ones see a count
	 * of 1 and don't append another.
	 */
	public void setActionIn( String action_in )
	{
		if (dataset != null)
        {
        	dataset.addColumn("action_in");
        	if(dataset.getRowCount() == 0)
        		dataset.appendRow();
        	dataset.updateString("action_in",action_in);			
        }
	}
	/**
	 * Writes query_mode the same way. Calling it a second time appends no extra row, because the
	 * row count is no longer zero.
	 */
	public void setQueryMode( String query_mode )
	{
		if (dataset != null)
        {
        	dataset.addColumn("query_mode");
        	if(dataset.getRowCount() == 0)
        		dataset.appendRow();
        	dataset.updateString("query_mode",query_mode);			
        }
	}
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
	 * Each reply getter reads one column by name. With a null dataset they return "" instead of
	 * throwing, and otherwise they pass on whatever getString yields.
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
	public  String getBusinessPrice()
	{
		if(dataset != null)
			return this.dataset.getString("business_price");
		return "";
	}
	public  String getCancelAmount()
	{
		if(dataset != null)
			return this.dataset.getString("cancel_amount");
		return "";
	}
	public  String getCancelInfo()
	{
		if(dataset != null)
			return this.dataset.getString("cancel_info");
		return "";
	}
	public  String getCbpconferId()
	{
		if(dataset != null)
			return this.dataset.getString("cbpconfer_id");
		return "";
	}
	public  String getConferNo()
	{
		if(dataset != null)
			return this.dataset.getString("confer_no");
		return "";
	}
	public  String getEntrustAmount()
	{
		if(dataset != null)
			return this.dataset.getString("entrust_amount");
		return "";
	}
	public  String getEntrustBalance()
	{
		if(dataset != null)
			return this.dataset.getString("entrust_balance");
		return "";
	}
	public  String getEntrustBs()
	{
		if(dataset != null)
			return this.dataset.getString("entrust_bs");
		return "";
	}
	public  String getEntrustDate()
	{
		if(dataset != null)
			return this.dataset.getString("entrust_date");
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
	public  String getEntrustStatus()
	{
		if(dataset != null)
			return this.dataset.getString("entrust_status");
		return "";
	}
	public  String getEntrustTime()
	{
		if(dataset != null)
			return this.dataset.getString("entrust_time");
		return "";
	}
	public  String getEntrustType()
	{
		if(dataset != null)
			return this.dataset.getString("entrust_type");
		return "";
	}
	public  String getEntrustWay()
	{
		if(dataset != null)
			return this.dataset.getString("entrust_way");
		return "";
	}
	public  String getEntrustWayName()
	{
		if(dataset != null)
			return this.dataset.getString("entrust_way_name");
		return "";
	}
	public  String getExchangeType()
	{
		if(dataset != null)
			return this.dataset.getString("exchange_type");
		return "";
	}
	/**
	 * Overrides the parent so fund_account is read from this packet's dataset rather than through
	 * the inherited lookup.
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
	public  String getRelationName()
	{
		if(dataset != null)
			return this.dataset.getString("relation_name");
		return "";
	}
	public  String getRelationTel()
	{
		if(dataset != null)
			return this.dataset.getString("relation_tel");
		return "";
	}
	public  String getReportNo()
	{
		if(dataset != null)
			return this.dataset.getString("report_no");
		return "";
	}
	public  String getReportTime()
	{
		if(dataset != null)
			return this.dataset.getString("report_time");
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
	public  String getTypeName()
	{
		if(dataset != null)
			return this.dataset.getString("type_name");
		return "";
	}
}
