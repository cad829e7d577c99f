/*
 * Wraps a TradePacket with function id 10320; setters write bankm_account and prodta_no and
 * getters read init_date and serial_no, all skipping dataset when it is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_bank;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class FinanceBankAccountOpen extends TradePacket{
	public static final int FUNCTION_ID = 10320;

	public FinanceBankAccountOpen(byte[] bytes){
		super(bytes);
		// This runs after super(bytes), so 10320 replaces any function id set while the bytes
		// were read.
		setFunctionId(10320);
	}

	public FinanceBankAccountOpen(){
		super(10320);
	}

	/**
	 * Appends a row only if the dataset has none, so the first setter on an empty dataset creates
	 * it and setProdtaNo then adds no second one; with no dataset nothing is written.
	 */
	public void setBankmAccount(String s){
		if (dataset != null){
			dataset.addColumn("bankm_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("bankm_account", s);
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

	public String getInitDate(){
		if (dataset != null)
			return dataset.getString("init_date");
		else
			return "";
	}

	public String getSerialNo(){
		if (dataset != null)
			return dataset.getString("serial_no");
		else
			return "";
	}
}
