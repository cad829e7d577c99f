/*
 * Wraps function 7797 as a TradePacket whose inherited dataset carries named string columns in
 * both directions. The set methods write request fields such as date_back, entrust_amount,
 * funder_no and stock_code, and the get methods read reply fields such as entrust_no, contract_id
 * and back_balance. A request is built with the no-argument constructor followed by setters.
 * Received bytes are wrapped with the byte-array constructor and then read through getters. Each
 * accessor checks the dataset for null first, so with no dataset a setter does nothing and a
 * getter returns an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.rzdx;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class InitialEntrustPacket extends TradePacket{
	
	/**
	 * 功能号：7797
	 */
	public static final int FUNCTION_ID = 7797;

	/**
	 * 7797功能的构造函数
	 * @param sourcePacket 包数据
	 */
	public InitialEntrustPacket(byte[] sourcePacket) {
		// The raw bytes go to TradePacket first, as Java requires of a super call, and only
		// afterwards is the function number applied.
		super(sourcePacket);
		// Tags the parsed packet with 7797, so a reply wrapped from bytes reports the same
		// function number as a request built with the other constructor.
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 7797功能的构造函数
	 *
	 */
	public InitialEntrustPacket() {
		// The parent receives 7797 directly; the setters below write into whatever dataset it
		// provides, and they do nothing if that dataset is null.
		super(FUNCTION_ID);
	}
	
	/**
	 * <设置:date_back>
	 */
	public void setDateBack(String value){
		// Null guard: with no dataset the value is dropped silently instead of throwing.
		if(dataset != null){
			// The column is declared before any value is written, so updateString has a named
			// column to target.
			dataset.addColumn("date_back");
			// Only a setter called on an empty dataset appends a row. For example, setStockCode
			// followed by setExchangeType appends on the first call only, and the second call
			// finds a row already present, so both values go into one request row.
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
		// Overrides the TradePacket version so exchange_type follows the same add-column,
		// ensure-row, update path as this class's other setters.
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
	 * <设置:fund_usage>
	 */
	public void setFundUsage(String value){
		if(dataset != null){
			dataset.addColumn("fund_usage");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_usage",value);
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
	 * <设置:srp_agent_flag>
	 */
	public void setSrpAgentFlag(String value){
		if(dataset != null){
			dataset.addColumn("srp_agent_flag");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("srp_agent_flag",value);
		}
	}
	/**
	 * <设置:srp_kind>
	 */
	public void setSrpKind(String value){
		if(dataset != null){
			dataset.addColumn("srp_kind");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("srp_kind",value);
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
	 * <获取:back_balance>
	 */
	public String getBackBalance(){
		// Getters read by column name, so each string must match the reply field exactly; a null
		// dataset yields an empty string, never null from this method.
		if(dataset != null)
			return dataset.getString("back_balance");
		else
			return "";
	}
	/**
	 * <获取:contract_id>
	 */
	public String getContractId(){
		if(dataset != null)
			return dataset.getString("contract_id");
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
		// Overrides the inherited getErrorInfo to read error_info straight from this packet's
		// dataset, returning an empty string when there is none.
		if(dataset != null)
			return dataset.getString("error_info");
		else
			return "";
	}
	/**
	 * <获取:error_no>
	 */
	public String getErrorNoString(){
		// Returns error_no as the raw text held in the dataset, with no numeric parsing.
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
	/**
	 * <获取:ipo_pre_fare>
	 */
	public String getIpoPreFare(){
		if(dataset != null)
			return dataset.getString("ipo_pre_fare");
		else
			return "";
	}
	/**
	 * <获取:ipo_pre_interest>
	 */
	public String getIpoPreInterest(){
		if(dataset != null)
			return dataset.getString("ipo_pre_interest");
		else
			return "";
	}
	/**
	 * <获取:sell_farex>
	 */
	public String getSellFarex(){
		// Like the other getters, this returns an empty string only when the dataset itself is
		// null; what an absent column yields is decided by getString.
		if(dataset != null)
			return dataset.getString("sell_farex");
		else
			return "";
	}
}
