/*
 * Wraps a TradePacket with function id 10391: five setters put bankm_account, entrust_price,
 * prod_code, prod_prop and prodta_no into the dataset, and four getters read amount and store_unit
 * columns. All values pass as strings, including price and amounts, so any numeric parsing is left
 * to the caller.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceBankBuyable extends TradePacket{
	public static final int FUNCTION_ID = 10391;

	public FinanceBankBuyable(byte[] bytes){
		super(bytes);
		// Because this follows super(bytes), 10391 overrides whatever id the superclass
		// constructor left.
		setFunctionId(10391);
	}

	public FinanceBankBuyable(){
		super(10391);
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
	 * Takes the price as a String and stores it unchanged, so its format is whatever the caller
	 * passes.
	 */
	public void setEntrustPrice(String s){
		if (dataset != null){
			dataset.addColumn("entrust_price");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_price", s);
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

	public void setProdProp(String s){
		if (dataset != null){
			dataset.addColumn("prod_prop");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prod_prop", s);
		}
	}

	/**
	 * Only the first setter to run on an empty dataset appends a row: calling setProdCode and then
	 * setProdtaNo leaves the row count at 1.
	 */
	public void setProdtaNo(String s){
		if (dataset != null){
			dataset.addColumn("prodta_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prodta_no", s);
		}
	}

	public String getEnableAmount(){
		if (dataset != null)
			return dataset.getString("enable_amount");
		else
			return "";
	}

	public String getEnableBuyAmount(){
		if (dataset != null)
			return dataset.getString("enable_buy_amount");
		else
			return "";
	}

	public String getHighAmount(){
		if (dataset != null)
			return dataset.getString("high_amount");
		else
			return "";
	}

	public String getStoreUnit(){
		if (dataset != null)
			return dataset.getString("store_unit");
		else
			return "";
	}
}
