/*
 * Builds the paged request for function 404 and reads each funds-flow record from the reply. The
 * four setters share one row, created by whichever runs first, and each setter does nothing while
 * dataset is null. The header asks that position_str be left out on the first call. getPositionStr
 * reads the position_str column of the reply. Getters return "" for a null dataset or a null or
 * empty value, and the stored text otherwise.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * 功能描述：carbon查询资金流水
 * 交易功能ID：404
 */
public class CarbonQueryFundsFlowPacket extends OtherTradeMarketPacket{

	/**
	 *功能号
	 */
	public static final int FUNCTION_ID = 404;
	/**
	 *构造函数，不要修改
	 */
	public CarbonQueryFundsFlowPacket(byte[] b) {
		super(b);
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 *构造函数，不要修改
	 */
    public CarbonQueryFundsFlowPacket() { 
		super(FUNCTION_ID);
	}
	/**
	 *币种
	 */	
	public void setMoneyType(String p_money_type) {
		// A null dataset drops the currency silently, like every setter here.
		if (dataset != null)
		{
			dataset.addColumn("money_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("money_type", p_money_type);
		}
	}
	/**
	 *第一次不传
	输入返回的起始位置
	 */	
	public void setPositionStr(String p_position_str) {
		// Not calling this setter leaves the column out of the request entirely. Calling it with
		// "" still adds the column, holding an empty value.
		if (dataset != null)
		{
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("position_str", p_position_str);
		}
	}
	/**
	 *查询方向
	 */	
	public void setQueryDirection(String p_query_direction) {
		if (dataset != null)
		{
			// The direction is stored as given; no allowed values are checked here.
			dataset.addColumn("query_direction");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("query_direction", p_query_direction);
		}
	}
	/**
	 *预期返回的记录数
	 */	
	public void setRequestNum(String p_request_num) {
		if (dataset != null)
		{
			// The count is stored as text, with no range or number check. For example, "20" and
			// "0" are both accepted as given.
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("request_num", p_request_num);
		}
	}
	
	/**
	 *返回 成交数量
	 */
	public String getBusinessAmount(){
		// Quantities such as this one are returned as text and as "" when absent; no getter
		// converts them to numbers.
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("business_amount");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("business_amount");	
		return temp;
	}
	/**
	 *返回 成交日期
	 */
	public String getBusinessDate(){
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("business_date");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("business_date");	
		return temp;
	}
	/**
	 *返回 成交标志
	 */
	public String getBusinessFlag(){
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("business_flag");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("business_flag");	
		return temp;
	}
	/**
	 *返回 成交名称
	 */
	public String getBusinessName(){
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("business_name");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("business_name");	
		return temp;
	}
	/**
	 *返回 成交价格
	 */
	public String getBusinessPrice(){
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("business_price");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("business_price");	
		return temp;
	}
	/**
	 *返回 委托方向
	 */
	public String getEntrustBs(){
		// The direction code comes back raw, with no mapping to a name.
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("entrust_bs");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("entrust_bs");	
		return temp;
	}
	/**
	 *返回 币种
	 */
	public String getMoneyType(){
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("money_type");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("money_type");	
		return temp;
	}
	/**
	 *返回 发生金额
	 */
	public String getOccurBalance(){
		// The amount that occurred and the balance from getPostBalance are separate columns.
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("occur_balance");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("occur_balance");	
		return temp;
	}
	/**
	 *返回 定位串
	 */
	public String getPositionStr(){
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("position_str");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("position_str");	
		return temp;
	}
	/**
	 *返回 发生后余额
	 */
	public String getPostBalance(){
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("post_balance");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("post_balance");	
		return temp;
	}
	/**
	 *返回 备注
	 */
	public String getRemark(){
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("remark");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("remark");	
		return temp;
	}
	/**
	 *返回 流水号
	 */
	public String getSerialNo(){
		// The serial number is returned as a string, so any leading zeros survive.
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("serial_no");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("serial_no");	
		return temp;
	}
	/**
	 *返回 股东帐号
	 */
	public String getStockAccount(){
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("stock_account");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("stock_account");	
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
		// This is the last field of a record; like the others, it is "" when the column is empty
		// or null.
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("stock_name");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("stock_name");	
		return temp;
	}
}
