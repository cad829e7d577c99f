/*
 * Wraps function 107 as a TradePacket with a single request field, stock_code, and many reply
 * fields read as strings, such as buy_unit, down_price, up_price, high_amount and low_amount. A
 * query is built with the no-argument constructor and setStockCode, and a reply is wrapped from
 * bytes and read through the getters. Every accessor goes through the inherited dataset and is a
 * no-op or returns an empty string when that dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.rzdx;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class NewStockEntrustQueryPacket extends TradePacket{
	
	/**
	 * 功能号：107
	 */
	public static final int FUNCTION_ID = 107;

	/**
	 * 107功能的构造函数
	 * @param sourcePacket 包数据
	 */
	public NewStockEntrustQueryPacket(byte[] sourcePacket) {
		// The bytes are handed to the parent before anything else, since Java requires the super
		// call first.
		super(sourcePacket);
		// Marks the wrapped reply with 107 after the parent has processed the bytes.
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 107功能的构造函数
	 *
	 */
	public NewStockEntrustQueryPacket() {
		// Request path: the parent is given 107, and setStockCode later writes into the dataset it
		// sets up.
		super(FUNCTION_ID);
	}
	
	/**
	 * <设置:stock_code>
	 */
	public void setStockCode(String value){
		// Without a dataset the stock code is discarded silently.
		if(dataset != null){
			dataset.addColumn("stock_code");
			// Appends the single request row only if none exists yet, so calling setStockCode
			// twice overwrites the value instead of adding a second row.
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_code",value);
		}
	}
	/**
	 * <获取:buy_unit>
	 */
	public String getBuyUnit(){
		// Each getter returns an empty string when the dataset is null and otherwise passes the
		// column name to getString unchanged.
		if(dataset != null)
			return dataset.getString("buy_unit");
		else
			return "";
	}
	/**
	 * <获取:collect_date>
	 */
	public String getCollectDate(){
		if(dataset != null)
			return dataset.getString("collect_date");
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
	 * <获取:exchange_type>
	 */
	public String getExchangeType(){
		// Declared without @Override, unlike the exchange_type setters in sibling packets, and it
		// simply reads the exchange_type column.
		if(dataset != null)
			return dataset.getString("exchange_type");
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
	 * <获取:price_step>
	 */
	public String getPriceStep(){
		if(dataset != null)
			return dataset.getString("price_step");
		else
			return "";
	}
	/**
	 * <获取:stkcode_status>
	 */
	public String getStkcodeStatus(){
		if(dataset != null)
			return dataset.getString("stkcode_status");
		else
			return "";
	}
	/**
	 * <获取:stock_code>
	 */
	public String getStockCode(){
		// Reads the same stock_code column that setStockCode writes, so one column name serves
		// both request and reply.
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
	 * <获取:store_unit>
	 */
	public String getStoreUnit(){
		if(dataset != null)
			return dataset.getString("store_unit");
		else
			return "";
	}
	/**
	 * <获取:up_price>
	 */
	public String getUpPrice(){
		// Last reply field; the column string must match the reply exactly for the value to be
		// found.
		if(dataset != null)
			return dataset.getString("up_price");
		else
			return "";
	}
}
