/*
 * Wraps a TradePacket with function id 10350: one setter fills prodta_no, and the getters read
 * account, branch, client, identity, open-date and status columns from dataset. Every accessor
 * checks dataset for null first; setters then do nothing and getters return "".
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceBankAccountQuery extends TradePacket{
	public static final int FUNCTION_ID = 10350;

	public FinanceBankAccountQuery(byte[] bytes){
		super(bytes);
		// Runs after super(bytes), so 10350 is the function id even when the parsed bytes carried
		// another.
		setFunctionId(10350);
	}

	public FinanceBankAccountQuery(){
		super(10350);
	}

	public void setProdtaNo(String s){
		if (dataset != null){
			dataset.addColumn("prodta_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prodta_no", s);
		}

	}

	public String getBankmAccount(){
		if (dataset != null)
			return dataset.getString("bankm_account");
		else
			return "";
	}

	public String getBranchNo(){
		if (dataset != null)
			return dataset.getString("branch_no");
		else
			return "";
	}

	/**
	 * Overrides the TradePacket version so the value comes from the client_id column of dataset,
	 * or "" if there is none.
	 */
	@Override
	public String getClientId(){
		if (dataset != null)
			return dataset.getString("client_id");
		else
			return "";
	}

	@Override
	public String getFundAccount(){
		if (dataset != null)
			return dataset.getString("fund_account");
		else
			return "";
	}

	public String getIdKind(){
		if (dataset != null)
			return dataset.getString("id_kind");
		else
			return "";
	}

	public String getIdNo(){
		if (dataset != null)
			return dataset.getString("id_no");
		else
			return "";
	}

	public String getOpenDate(){
		if (dataset != null)
			return dataset.getString("open_date");
		else
			return "";
	}

	public String getProdholderStatus(){
		if (dataset != null)
			return dataset.getString("prodholder_status");
		else
			return "";
	}

	public String getProdtaNo(){
		if (dataset != null)
			return dataset.getString("prodta_no");
		else
			return "";
	}
}
