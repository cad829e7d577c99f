/*
 * Wraps function 28763 as a TradePacket whose request carries four string fields (entrust_price,
 * exchange_type, stock_account and stock_code) and whose reply is read through getters for fields
 * such as enable_balance, ipo_balance, up_price, down_price and stock_name. A request is built
 * with the no-argument constructor and setters, and a reply is wrapped from bytes and read through
 * getters. Each accessor works on the inherited dataset and is a no-op or returns an empty string
 * when that dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.rzdx;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class RzdxNewStockCodeConfirmPacket extends TradePacket{
	
	/**
	 * 功能号：28763
	 */
	public static final int FUNCTION_ID = 28763;

	/**
	 * 28763功能的构造函数
	 * @param sourcePacket 包数据
	 */
	public RzdxNewStockCodeConfirmPacket(byte[] sourcePacket) {
		// The parent processes the bytes before anything else runs, as Java requires.
		super(sourcePacket);
		// Stamps 28763 onto the packet wrapped from received bytes.
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 28763功能的构造函数
	 *
	 */
	public RzdxNewStockCodeConfirmPacket() {
		// Request constructor: the parent gets 28763 and owns the dataset that the four setters
		// fill.
		super(FUNCTION_ID);
	}
	
	/**
	 * <设置:entrust_price>
	 */
	public void setEntrustPrice(String value){
		// With a null dataset the price is dropped; otherwise the column is added, a row is
		// appended only if the dataset is empty, and the value is written into it.
		if(dataset != null){
			dataset.addColumn("entrust_price");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_price",value);
		}
	}
	/**
	 * <设置:exchange_type>
	 */
	@Override
	public void setExchangeType(String value){
		// Overrides the parent setter so exchange_type is written through this packet's dataset
		// like the other request fields.
		if(dataset != null){
			dataset.addColumn("exchange_type");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("exchange_type",value);
		}
	}
	/**
	 * <设置:stock_account>
	 */
	public void setStockAccount(String value){
		if(dataset != null){
			dataset.addColumn("stock_account");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_account",value);
		}
	}
	/**
	 * <设置:stock_code>
	 */
	public void setStockCode(String value){
		if(dataset != null){
			dataset.addColumn("stock_code");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_code",value);
		}
	}
	/**
	 * <获取:branch_no>
	 */
	public String getBranchNo(){
		// Getters return an empty string when the dataset is null and otherwise the string
		// getString gives for the exact column name.
		if(dataset != null)
			return dataset.getString("branch_no");
		else
			return "";
	}
	/**
	 * <获取:business_frozen_balance>
	 */
	public String getBusinessFrozenBalance(){
		if(dataset != null)
			return dataset.getString("business_frozen_balance");
		else
			return "";
	}
	/**
	 * <获取:cost_price>
	 */
	public String getCostPrice(){
		if(dataset != null)
			return dataset.getString("cost_price");
		else
			return "";
	}
	/**
	 * <获取:down_price>
	 */
	public String getDownPrice(){
		if(dataset != null)
			return dataset.getString("down_price");
		else
			return "";
	}
	/**
	 * <获取:enable_amount>
	 */
	public String getEnableAmount(){
		if(dataset != null)
			return dataset.getString("enable_amount");
		else
			return "";
	}
	/**
	 * <获取:enable_balance>
	 */
	public String getEnableBalance(){
		if(dataset != null)
			return dataset.getString("enable_balance");
		else
			return "";
	}
	/**
	 * <获取:exchange_type>
	 */
	public String getExchangeType(){
		if(dataset != null)
			return dataset.getString("exchange_type");
		else
			return "";
	}
	/**
	 * <获取:fund_account>
	 */
	@Override
	public String getFundAccount(){
		// Overrides the inherited getFundAccount so the value comes from this packet's
		// fund_account column, or is an empty string without a dataset.
		if(dataset != null)
			return dataset.getString("fund_account");
		else
			return "";
	}
	/**
	 * <获取:hand_flag>
	 */
	public String getHandFlag(){
		if(dataset != null)
			return dataset.getString("hand_flag");
		else
			return "";
	}
	/**
	 * <获取:high_amount>
	 */
	public String getHighAmount(){
		if(dataset != null)
			return dataset.getString("high_amount");
		else
			return "";
	}
	/**
	 * <获取:ipo_balance>
	 */
	public String getIpoBalance(){
		if(dataset != null)
			return dataset.getString("ipo_balance");
		else
			return "";
	}
	/**
	 * <获取:last_price>
	 */
	public String getLastPrice(){
		if(dataset != null)
			return dataset.getString("last_price");
		else
			return "";
	}
	/**
	 * <获取:low_amount>
	 */
	public String getLowAmount(){
		if(dataset != null)
			return dataset.getString("low_amount");
		else
			return "";
	}
	/**
	 * <获取:money_type>
	 */
	public String getMoneyType(){
		if(dataset != null)
			return dataset.getString("money_type");
		else
			return "";
	}
	/**
	 * <获取:par_value>
	 */
	public String getParValue(){
		if(dataset != null)
			return dataset.getString("par_value");
		else
			return "";
	}
	/**
	 * <获取:self_balance>
	 */
	public String getSelfBalance(){
		if(dataset != null)
			return dataset.getString("self_balance");
		else
			return "";
	}
	/**
	 * <获取:stock_account>
	 */
	public String getStockAccount(){
		// Reads back stock_account, the column setStockAccount writes.
		if(dataset != null)
			return dataset.getString("stock_account");
		else
			return "";
	}
	/**
	 * <获取:stock_code>
	 */
	public String getStockCode(){
		if(dataset != null)
			return dataset.getString("stock_code");
		else
			return "";
	}
	/**
	 * <获取:stock_name>
	 */
	public String getStockName(){
		if(dataset != null)
			return dataset.getString("stock_name");
		else
			return "";
	}
	/**
	 * <获取:stock_type>
	 */
	public String getStockType(){
		if(dataset != null)
			return dataset.getString("stock_type");
		else
			return "";
	}
	/**
	 * <获取:up_price>
	 */
	public String getUpPrice(){
		// Last getter; up_price is read as a string with no numeric conversion.
		if(dataset != null)
			return dataset.getString("up_price");
		else
			return "";
	}
}
