/*
 * Wraps a TradePacket with function id 10352. Nine setters write filters such as allot_no,
 * en_entrust_status, query_mode, query_type and request_num into dataset, creating its single row
 * on the first write. Getters read entrust columns such as entrust_amount, entrust_price,
 * entrust_date and withdraw_flag, and two of them override TradePacket to take client_id and
 * fund_account from dataset. Every accessor checks dataset for null before touching it.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceBankEntrustQuery extends TradePacket{
	/**
	 * The constructors spell out 10352 themselves, so keep this constant equal to it.
	 */
	public static final int FUNCTION_ID = 10352;

	public FinanceBankEntrustQuery(byte[] body){
		super(body);
		// Runs after super(body), so 10352 overrides any function id the superclass constructor
		// set.
		setFunctionId(10352);
	}

	/**
	 * Passes 10352 to TradePacket's int constructor; nothing is written until dataset is non-null.
	 */
	public FinanceBankEntrustQuery(){
		super(10352);
	}

	/**
	 * Adds allot_no and appends a row only on an empty dataset; a first call therefore makes one
	 * row, and later setters see getRowCount() of 1 and append none.
	 */
	public void setAllotNo(String s){
		if (dataset != null){
			dataset.addColumn("allot_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("allot_no", s);
		}
	}

	public void setBankmAccount(String s){
		if (dataset != null){
			dataset.addColumn("bankm_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("bankm_account", s);
		}
	}

	/**
	 * The status is stored as one string; this setter neither splits nor checks it.
	 */
	public void setEnEntrustStatus(String s){
		if (dataset != null){
			dataset.addColumn("en_entrust_status");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("en_entrust_status", s);
		}
	}

	public void setPositionStr(String s){
		if (dataset != null){
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("position_str", s);
		}
	}

	public void setProdCode(String s){
		if (dataset != null){
			dataset.addColumn("prod_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prod_code", s);
		}
	}

	public void setProdtaNo(String s){
		if (dataset != null){
			dataset.addColumn("prodta_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prodta_no", s);
		}

	}

	public void setQueryMode(String s){
		if (dataset != null){
			dataset.addColumn("query_mode");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("query_mode", s);
		}
	}

	public void setQueryType(String s){
		if (dataset != null){
			dataset.addColumn("query_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("query_type", s);
		}
	}

	public void setRequestNum(String s){
		if (dataset != null){
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("request_num", s);
		}
	}

	/**
	 * allot_no is both written by setAllotNo and read here under the same name.
	 */
	public String getAllotNo(){
		if (dataset != null)
			return dataset.getString("allot_no");
		else
			return "";
	}

	public String getBankmAccount(){
		if (dataset != null)
			return dataset.getString("bankm_account");
		else
			return "";
	}

	public String getBktransStatus(){
		if (dataset != null)
			return dataset.getString("bktrans_status");
		else
			return "";
	}

	public String getBranchNo(){
		if (dataset != null)
			return dataset.getString("branch_no");
		else
			return "";
	}

	public String getBusinessFlag(){
		if (dataset != null)
			return dataset.getString("business_flag");
		else
			return "";
	}

	/**
	 * Overrides getClientId to read client_id from dataset, returning "" when dataset is null.
	 */
	@Override
	public String getClientId(){
		if (dataset != null)
			return dataset.getString("client_id");
		else
			return "";
	}

	/**
	 * Amount, balance and price getters return strings, leaving parsing to callers.
	 */
	public String getEntrustAmount(){
		if (dataset != null)
			return dataset.getString("entrust_amount");
		else
			return "";
	}

	public String getEntrustBalance(){
		if (dataset != null)
			return dataset.getString("entrust_balance");
		else
			return "";
	}

	/**
	 * Date and time come from separate columns, entrust_date and entrust_time, and are not
	 * combined here.
	 */
	public String getEntrustDate(){
		if (dataset != null)
			return dataset.getString("entrust_date");
		else
			return "";
	}

	public String getEntrustPrice(){
		if (dataset != null)
			return dataset.getString("entrust_price");
		else
			return "";
	}

	public String getEntrustTime(){
		if (dataset != null)
			return dataset.getString("entrust_time");
		else
			return "";
	}

	/**
	 * Same override pattern as getClientId, for fund_account.
	 */
	@Override
	public String getFundAccount(){
		if (dataset != null)
			return dataset.getString("fund_account");
		else
			return "";
	}

	public String getMoneyType(){
		if (dataset != null)
			return dataset.getString("money_type");
		else
			return "";
	}

	public String getPositionStr(){
		if (dataset != null)
			return dataset.getString("position_str");
		else
			return "";
	}

	public String getProdCode(){
		if (dataset != null)
			return dataset.getString("prod_code");
		else
			return "";
	}

	public String getProdName(){
		if (dataset != null)
			return dataset.getString("prod_name");
		else
			return "";
	}

	public String getProdriskLevel(){
		if (dataset != null)
			return dataset.getString("prodrisk_level");
		else
			return "";
	}

	public String getProdtaNo(){
		if (dataset != null)
			return dataset.getString("prodta_no");
		else
			return "";
	}

	/**
	 * Like the other getters, gives "" only for a null dataset; otherwise the result is
	 * getString's for withdraw_flag.
	 */
	public String getWithdrawFlag(){
		if (dataset != null)
			return dataset.getString("withdraw_flag");
		else
			return "";
	}
}
