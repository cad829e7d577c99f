/*
 * Builds the request for function 405 with a single money_type input, then reads balances and
 * related amounts from the reply. The setter writes into one row, creating it if needed, and does
 * nothing while dataset is null. Each getter reads one column and returns "" for a null dataset or
 * an empty or null value, otherwise the string as stored. Amounts stay text, so a caller must
 * parse them and treat "" as absent.
 */
package com.wellebex.armo.sdk.common.busi.trade.other.carbon;

import com.wellebex.armo.sdk.common.busi.trade.other.OtherTradeMarketPacket;

/**
 * 功能描述：carbon查询资金
 * 交易功能ID：405
 */
public class CarbonQueryFundPacket extends OtherTradeMarketPacket{

	/**
	 *功能号
	 */
	public static final int FUNCTION_ID = 405;
	/**
	 *构造函数，不要修改
	 */
	public CarbonQueryFundPacket(byte[] b) {
		super(b);
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 *构造函数，不要修改
	 */
    public CarbonQueryFundPacket() { 
		super(FUNCTION_ID);
	}
	/**
	 *币种
	 */	
	public void setMoneyType(String p_money_type) {
		// With a null dataset the currency is dropped and the request goes out without it.
		if (dataset != null)
		{
			dataset.addColumn("money_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("money_type", p_money_type);
		}
	}
	
	/**
	 *返回 资产总值
	 */
	public String getAssetBalance(){
		// For example, "10000.50" comes back as that string, while a missing asset_balance gives
		// "".
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("asset_balance");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("asset_balance");	
		return temp;
	}
	/**
	 *返回 当前余额
	 */
	public String getCurrentBalance(){
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("current_balance");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("current_balance");	
		return temp;
	}
	/**
	 *返回 可用金额
	 */
	public String getEnableBalance(){
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("enable_balance");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("enable_balance");	
		return temp;
	}
	/**
	 *返回 可取金额
	 */
	public String getFetchBalance(){
		// fetch_balance and the fetch_cash column read next are different columns, and each getter
		// reads only its own.
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("fetch_balance");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("fetch_balance");	
		return temp;
	}
	/**
	 *返回 可取余额
	 */
	public String getFetchCash(){
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("fetch_cash");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("fetch_cash");	
		return temp;
	}
	/**
	 *返回 资金余额
	 */
	public String getFundBalance(){
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("fund_balance");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("fund_balance");	
		return temp;
	}
	/**
	 *返回 利息
	 */
	public String getInterest(){
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("interest");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("interest");	
		return temp;
	}
	/**
	 *返回 市值
	 */
	public String getMarketValue(){
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("market_value");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("market_value");	
		return temp;
	}
	/**
	 *返回 币种
	 */
	public String getMoneyType(){
		// The column name is the same one setMoneyType writes, and both go through the same
		// dataset field.
		if (dataset == null)
			return "";
        String temp = (String) dataset.getString("money_type");
        if (temp == null || temp.length() <= 0)
            temp = "";
		else
			temp = dataset.getString("money_type");	
		return temp;
	}
}
