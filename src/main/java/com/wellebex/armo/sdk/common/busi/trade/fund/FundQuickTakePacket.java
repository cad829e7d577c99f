/*
 * Builds the packet for function 7488. Charge type, entrust amount, fund code, fund company and
 * stock account are each written as strings into the one dataset row, which is created on the
 * first setter call. getEntrustNo reads the entrust number back from the reply, or returns an
 * empty string when there is no dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.fund;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 交易委托包--基金快速取现委托(7488)
 */
public class FundQuickTakePacket extends TradePacket {

	public static final int FUNCTION_ID = 7488;

	/**
	 * 构造包--接收
	 * 
	 * @param buffer
	 *            接受到的字节缓冲区
	 */
	public FundQuickTakePacket(byte[] buffer) {
		super(buffer);
		// Runs after super(buffer), so a received packet ends construction carrying 7488 as its
		// function id.
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * 构造包--发送
	 */
	public FundQuickTakePacket() {
		super(FUNCTION_ID);
	}

	public void setChargeType(String value) { 
		if(dataset != null){
			dataset.addColumn("charge_type");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("charge_type", value);
		}
	}

	/**
	 * The amount is stored as text, so number formatting is left to the caller.
	 */
	public void setEntrustAmount(String value) { 
		if(dataset != null){
			dataset.addColumn("entrust_amount");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_amount", value);
		}
	}

	public void setFundCode(String value) { 
		if(dataset != null){
			dataset.addColumn("fund_code");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_code", value);
		}
	}

	public void setFundCompany(String value) { 
		if(dataset != null){
			dataset.addColumn("fund_company");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("fund_company", value);
		}
	}

	public void setStockAccount(String value) { 
		if(dataset != null){
			dataset.addColumn("stock_account");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_account", value);
		}
	}

	/**
	 * Returns entrust_no as a string; with a null dataset the result is an empty string.
	 */
	public String getEntrustNo()
	{
		if(dataset != null)
		{
			return dataset.getString("entrust_no");
		}
		return "";
	}

}
