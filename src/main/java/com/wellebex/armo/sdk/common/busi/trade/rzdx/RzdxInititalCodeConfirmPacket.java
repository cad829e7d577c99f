/*
 * Wraps function 28762 as a TradePacket with ten request setters and a long list of reply getters,
 * all exchanging string values through the inherited dataset by column name. Setters declare their
 * column, append a single row if the dataset has none, and write the value, so every field set on
 * one request shares that row. The getters cover reply fields such as assure_price, margin_ratio,
 * in_balance, out_balance, profit and stock_name. Several columns, including date_back,
 * exchange_type, stock_code and position_str, are both written by a setter and read by a getter. A
 * null dataset makes setters do nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.rzdx;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class RzdxInititalCodeConfirmPacket extends TradePacket{
	
	/**
	 * 功能号：28762
	 */
	public static final int FUNCTION_ID = 28762;

	/**
	 * 28762功能的构造函数
	 * @param sourcePacket 包数据
	 */
	public RzdxInititalCodeConfirmPacket(byte[] sourcePacket) {
		// The parent handles the incoming bytes first, as the Java super-call rule requires.
		super(sourcePacket);
		// Tags the parsed reply with 28762.
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 28762功能的构造函数
	 *
	 */
	public RzdxInititalCodeConfirmPacket() {
		// Request constructor: the parent receives 28762 and provides the dataset the setters
		// write into.
		super(FUNCTION_ID);
	}
	
	/**
	 * <设置:date_back>
	 */
	public void setDateBack(String value){
		// Guard against a missing dataset; the value is dropped rather than raising an error.
		if(dataset != null){
			dataset.addColumn("date_back");
			// Appends a row only when the dataset is empty. After, for example, setDateBack then
			// setEntrustAmount, both values sit in the one row the first call created.
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("date_back",value);
		}
	}
	/**
	 * <设置:entrust_amount>
	 */
	public void setEntrustAmount(String value){
		if(dataset != null){
			dataset.addColumn("entrust_amount");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_amount",value);
		}
	}
	/**
	 * <设置:entrust_balance>
	 */
	public void setEntrustBalance(String value){
		if(dataset != null){
			dataset.addColumn("entrust_balance");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_balance",value);
		}
	}
	/**
	 * <设置:entrust_date>
	 */
	public void setEntrustDate(String value){
		if(dataset != null){
			dataset.addColumn("entrust_date");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_date",value);
		}
	}
	/**
	 * <设置:exchange_type>
	 */
	@Override
	public void setExchangeType(String value){
		// Overrides the TradePacket setter so exchange_type is added as a column, given a row if
		// needed, and updated like the other fields.
		if(dataset != null){
			dataset.addColumn("exchange_type");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("exchange_type",value);
		}
	}
	/**
	 * <设置:funder_no>
	 */
	public void setFunderNo(String value){
		if(dataset != null){
			dataset.addColumn("funder_no");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("funder_no",value);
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
	 * <设置:position_str>
	 */
	public void setPositionStr(String value){
		if(dataset != null){
			dataset.addColumn("position_str");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("position_str",value);
		}
	}
	/**
	 * <设置:request_num>
	 */
	public void setRequestNum(String value){
		if(dataset != null){
			dataset.addColumn("request_num");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("request_num",value);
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
	 * <获取:assure_price>
	 */
	public String getAssurePrice(){
		// Each getter returns an empty string when the dataset is null and otherwise returns
		// getString for the exact column name, so a misspelt name will not match the reply field.
		if(dataset != null)
			return dataset.getString("assure_price");
		else
			return "";
	}
	/**
	 * <获取:assure_ratio>
	 */
	public String getAssureRatio(){
		if(dataset != null)
			return dataset.getString("assure_ratio");
		else
			return "";
	}
	/**
	 * <获取:av_margin_ratio>
	 */
	public String getAvMarginRatio(){
		if(dataset != null)
			return dataset.getString("av_margin_ratio");
		else
			return "";
	}
	/**
	 * <获取:back_balance>
	 */
	public String getBackBalance(){
		if(dataset != null)
			return dataset.getString("back_balance");
		else
			return "";
	}
	/**
	 * <获取:bond_term>
	 */
	public String getBondTerm(){
		if(dataset != null)
			return dataset.getString("bond_term");
		else
			return "";
	}
	/**
	 * <获取:buy_farex>
	 */
	public String getBuyFarex(){
		if(dataset != null)
			return dataset.getString("buy_farex");
		else
			return "";
	}
	/**
	 * <获取:current_amount>
	 */
	public String getCurrentAmount(){
		if(dataset != null)
			return dataset.getString("current_amount");
		else
			return "";
	}
	/**
	 * <获取:date_back>
	 */
	public String getDateBack(){
		// Reads date_back, the same column setDateBack writes on the request side.
		if(dataset != null)
			return dataset.getString("date_back");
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
	 * <获取:entrust_balance>
	 */
	public String getEntrustBalance(){
		// entrust_balance is also written by setEntrustBalance; both use this exact column string.
		if(dataset != null)
			return dataset.getString("entrust_balance");
		else
			return "";
	}
	/**
	 * <获取:exchange_type>
	 */
	public String getExchangeType(){
		// Reads exchange_type without @Override, while the matching setter above does override the
		// parent.
		if(dataset != null)
			return dataset.getString("exchange_type");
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
	/**
	 * <获取:fair_price>
	 */
	public String getFairPrice(){
		if(dataset != null)
			return dataset.getString("fair_price");
		else
			return "";
	}
	/**
	 * <获取:fair_price_flag>
	 */
	public String getFairPriceFlag(){
		if(dataset != null)
			return dataset.getString("fair_price_flag");
		else
			return "";
	}
	/**
	 * <获取:in_balance>
	 */
	public String getInBalance(){
		if(dataset != null)
			return dataset.getString("in_balance");
		else
			return "";
	}
	/**
	 * <获取:margin_ratio>
	 */
	public String getMarginRatio(){
		if(dataset != null)
			return dataset.getString("margin_ratio");
		else
			return "";
	}
	/**
	 * <获取:out_balance>
	 */
	public String getOutBalance(){
		if(dataset != null)
			return dataset.getString("out_balance");
		else
			return "";
	}
	/**
	 * <获取:position_str>
	 */
	public String getPositionStr(){
		// Reads position_str, the column setPositionStr writes.
		if(dataset != null)
			return dataset.getString("position_str");
		else
			return "";
	}
	/**
	 * <获取:profit>
	 */
	public String getProfit(){
		if(dataset != null)
			return dataset.getString("profit");
		else
			return "";
	}
	/**
	 * <获取:sell_farex>
	 */
	public String getSellFarex(){
		if(dataset != null)
			return dataset.getString("sell_farex");
		else
			return "";
	}
	/**
	 * <获取:srp_kind_days>
	 */
	public String getSrpKindDays(){
		if(dataset != null)
			return dataset.getString("srp_kind_days");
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
		// Last reply field, guarded and looked up like the rest.
		if(dataset != null)
			return dataset.getString("stock_name");
		else
			return "";
	}
}
