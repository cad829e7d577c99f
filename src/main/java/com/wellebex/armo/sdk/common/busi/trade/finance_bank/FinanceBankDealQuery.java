/*
 * Wraps a TradePacket with function id 10354. Eight setters write selector columns including
 * query_mode, query_type, request_num, position_str and serial_no; the getters read deal columns
 * such as business_amount, business_price and business_time, plus identifiers like entrust_no and
 * report_no. Each accessor guards on dataset being null, and setters share one row that the first
 * of them appends.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceBankDealQuery extends TradePacket{
	/**
	 * Constructors use 10354 as a literal, so this constant and those calls have to agree.
	 */
	public static final int FUNCTION_ID = 10354;

	public FinanceBankDealQuery(byte[] bytes){
		super(bytes);
		// Set after super(bytes), so 10354 is the id that remains on packets parsed from bytes.
		setFunctionId(10354);
	}

	/**
	 * Hands 10354 to TradePacket's int constructor; setters have an effect only once dataset is
	 * non-null.
	 */
	public FinanceBankDealQuery(){
		super(10354);
	}

	/**
	 * After adding bankm_account, a row is appended only if the dataset is empty, so with an empty
	 * dataset this call creates the single row later setters reuse.
	 */
	public void setBankmAccount(String s){
		if (dataset != null){
			dataset.addColumn("bankm_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("bankm_account", s);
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
	 * serial_no is written here and read by getSerialNo under the same column name.
	 */
	public void setSerialNo(String s){
		if (dataset != null){
			dataset.addColumn("serial_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("serial_no", s);
		}
	}

	public String getBankmAccount(){
		if (dataset != null)
			return dataset.getString("bankm_account");
		else
			return "";
	}

	/**
	 * Amounts, balances and prices are returned as strings; callers parse them.
	 */
	public String getBusinessAmount(){
		if (dataset != null)
			return dataset.getString("business_amount");
		else
			return "";
	}

	public String getBusinessBalance(){
		if (dataset != null)
			return dataset.getString("business_balance");
		else
			return "";
	}

	public String getBusinessId(){
		if (dataset != null)
			return dataset.getString("business_id");
		else
			return "";
	}

	public String getBusinessPrice(){
		if (dataset != null)
			return dataset.getString("business_price");
		else
			return "";
	}

	public String getBusinessStatus(){
		if (dataset != null)
			return dataset.getString("business_status");
		else
			return "";
	}

	public String getBusinessTime(){
		if (dataset != null)
			return dataset.getString("business_time");
		else
			return "";
	}

	/**
	 * business_times is a separate column from business_time; the two getters read different
	 * values.
	 */
	public String getBusinessTimes(){
		if (dataset != null)
			return dataset.getString("business_times");
		else
			return "";
	}

	public String getEntrustNo(){
		if (dataset != null)
			return dataset.getString("entrust_no");
		else
			return "";
	}

	/**
	 * Overrides TradePacket's getFundAccount to read the fund_account column of dataset, giving ""
	 * when it is null.
	 */
	@Override
	public String getFundAccount(){
		if (dataset != null)
			return dataset.getString("fund_account");
		else
			return "";
	}

	public String getInitDate(){
		if (dataset != null)
			return dataset.getString("init_date");
		else
			return "";
	}

	/**
	 * Reads the column setPositionStr writes.
	 */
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

	public String getProdProp(){
		if (dataset != null)
			return dataset.getString("prod_prop");
		else
			return "";
	}

	public String getProdtaNo(){
		if (dataset != null)
			return dataset.getString("prodta_no");
		else
			return "";
	}

	public String getReportNo(){
		if (dataset != null)
			return dataset.getString("report_no");
		else
			return "";
	}

	/**
	 * Like every getter here, returns "" only for a null dataset and otherwise whatever getString
	 * returns for serial_no.
	 */
	public String getSerialNo(){
		if (dataset != null)
			return dataset.getString("serial_no");
		else
			return "";
	}
}
