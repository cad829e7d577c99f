/*
 * Wraps a TradePacket with function id 10310: setProdCode and setProdtaNo fill the dataset, and
 * getters read client, fund account, enable amount and balance, money type and product columns
 * back. Each accessor tests dataset for null, setters then skipping the write and getters
 * returning "".
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceBankEnableAmount extends TradePacket{
	public static final int FUNCTION_ID = 10310;

	public FinanceBankEnableAmount(byte[] bytes){
		super(bytes);
		// Coming after super(bytes), this leaves 10310 as the packet's function id.
		setFunctionId(10310);
	}

	public FinanceBankEnableAmount(){
		super(10310);
	}

	/**
	 * If both setters run on an empty dataset, only the first appends a row, leaving one row.
	 */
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

	/**
	 * Overrides TradePacket's getClientId to take client_id from dataset; getFundAccount below
	 * does the same for fund_account.
	 */
	@Override
	public String getClientId(){
		if (dataset != null)
			return dataset.getString("client_id");
		else
			return "";
	}

	public String getEnableAmount(){
		if (dataset != null)
			return dataset.getString("enable_amount");
		else
			return "";
	}

	public String getEnableBalance(){
		if (dataset != null)
			return dataset.getString("enable_balance");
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

	public String getMoneyType(){
		if (dataset != null)
			return dataset.getString("money_type");
		else
			return "";
	}

	/**
	 * prod_code and prodta_no each have a setter and a getter that share the column name.
	 */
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

	public String getProdtaNo(){
		if (dataset != null)
			return dataset.getString("prodta_no");
		else
			return "";
	}
}
