/*
 * Builds the request for function 308 and reads each result's code, name, amounts and position
 * string. The four setters fill one shared row, all as strings, and that row is created by
 * whichever setter runs first. By its header comment, position_str is sent empty on the first
 * call, and getPositionStr reads the value the reply carries in that column. Every getter gives ""
 * in place of a null or empty value.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * 功能描述：carbon查询可取（转出）
 * 交易功能ID：308
 */
public class CarbonQueryCanOutPacket extends OtherTradeMarketPacket{

	/**
	 *功能号
	 */
	public static final int FUNCTION_ID = 308;
	/**
	 *构造函数，不要修改
	 */
	public CarbonQueryCanOutPacket(byte[] b) {
		super(b);
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 *构造函数，不要修改
	 */
    public CarbonQueryCanOutPacket() { 
		super(FUNCTION_ID);
	}
	/**
	 *定位串，
	第一次输入为空
	 */	
	public void setPositionStr(String p_position_str) {
		// Null or "" is stored as given. Nothing here tells a first call from a later one.
		if (dataset != null)
		{
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("position_str", p_position_str);
		}
	}
	/**
	 *请求记录数
	 */	
	public void setRequestNum(String p_request_num) {
		if (dataset != null)
		{
			// No number check is made here, so "abc" is stored as readily as "50".
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("request_num", p_request_num);
		}
	}
	/**
	 *股东帐号
	 */	
	public void setStockAccount(String p_stock_account) {
		if (dataset != null)
		{
			dataset.addColumn("stock_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_account", p_stock_account);
		}
	}
	/**
	 *证券代码
	 */	
	public void setStockCode(String p_stock_code) {
		if (dataset != null)
		{
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_code", p_stock_code);
		}
	}
	
	/**
	 *返回 原币种可取数量
	 */
	public String getOrigAmountOut(){
		// The original-currency quantity and the plain quantity from getTradeAmountOut are
		// separate columns, read independently.
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("orig_amount_out");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("orig_amount_out");	
		return temp;
	}
	/**
	 *返回 定位串
	 */
	public String getPositionStr(){
		if (dataset == null)
			return "";
        // A reply without position_str gives "" here, the same as an empty one.
        String temp = (String) dataset.getString("position_str");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("position_str");	
		return temp;
	}
	/**
	 *返回 证券代码
	 */
	public String getStockCode(){
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("stock_code");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("stock_code");	
		return temp;
	}
	/**
	 *返回 证券名称
	 */
	public String getStockName(){
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("stock_name");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("stock_name");	
		return temp;
	}
	/**
	 *返回 可取数量
	 */
	public String getTradeAmountOut(){
		// The quantity is returned as text and is "" when absent, so a caller must check for ""
		// before parsing.
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("trade_amount_out");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("trade_amount_out");	
		return temp;
	}
}
