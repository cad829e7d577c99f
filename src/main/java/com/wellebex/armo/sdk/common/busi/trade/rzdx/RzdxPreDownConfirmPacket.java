/*
 * Wraps function 7798 as a TradePacket: four setters write date_back, exchange_type,
 * join_contract_id and stock_account into one request row, and the getters read reply fields
 * including back_balance, deal_num, entrust_no, error_info and error_no. Every accessor checks the
 * inherited dataset for null, skipping the write or returning an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.rzdx;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class RzdxPreDownConfirmPacket extends TradePacket{
	
	/**
	 * 功能号：7798
	 */
	public static final int FUNCTION_ID = 7798;

	/**
	 * 7798功能的构造函数
	 * @param sourcePacket 包数据
	 */
	public RzdxPreDownConfirmPacket(byte[] sourcePacket) {
		// The bytes reach the parent first, as the super call must lead.
		super(sourcePacket);
		// Stamps 7798 after the parent has handled the bytes.
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 7798功能的构造函数
	 *
	 */
	public RzdxPreDownConfirmPacket() {
		// Request constructor: the parent gets 7798 and the setters then write into its dataset.
		super(FUNCTION_ID);
	}
	
	/**
	 * <设置:date_back>
	 */
	public void setDateBack(String value){
		// Adds the column, appends a row only if the dataset is empty, and writes the value, so
		// several setters share one row.
		if(dataset != null){
			dataset.addColumn("date_back");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("date_back",value);
		}
	}
	/**
	 * <设置:exchange_type>
	 */
	@Override
	public void setExchangeType(String value){
		// Overrides the parent setter so exchange_type follows this class's column-and-row path.
		if(dataset != null){
			dataset.addColumn("exchange_type");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("exchange_type",value);
		}
	}
	/**
	 * <设置:join_contract_id>
	 */
	public void setJoinContractId(String value){
		if(dataset != null){
			dataset.addColumn("join_contract_id");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("join_contract_id",value);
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
	 * <获取:back_balance>
	 */
	public String getBackBalance(){
		// Returns an empty string without a dataset, otherwise the back_balance column as text.
		if(dataset != null)
			return dataset.getString("back_balance");
		else
			return "";
	}
	/**
	 * <获取:deal_num>
	 */
	public String getDealNum(){
		if(dataset != null)
			return dataset.getString("deal_num");
		else
			return "";
	}
	/**
	 * <获取:entrust_no>
	 */
	public String getEntrustNo(){
		if(dataset != null)
			return dataset.getString("entrust_no");
		else
			return "";
	}
	/**
	 * <获取:error_info>
	 */
	@Override
	public String getErrorInfo(){
		// Overrides getErrorInfo to read error_info from this packet's dataset.
		if(dataset != null)
			return dataset.getString("error_info");
		else
			return "";
	}
	/**
	 * <获取:error_no>
	 */
	public String getErrorNoString(){
		// Gives error_no as the raw string from the dataset, unparsed.
		if(dataset != null)
			return dataset.getString("error_no");
		else
			return "";
	}
	/**
	 * <获取:expire_year_rate>
	 */
	public String getExpireYearRate(){
		if(dataset != null)
			return dataset.getString("expire_year_rate");
		else
			return "";
	}
}
