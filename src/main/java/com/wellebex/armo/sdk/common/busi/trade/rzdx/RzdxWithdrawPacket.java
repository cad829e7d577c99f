/*
 * Wraps function 28760 as a TradePacket whose request carries entrust_no, exchange_type and
 * stock_account and whose reply is read back through getEntrustNo. Setters are no-ops and the
 * getter returns an empty string when the inherited dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.rzdx;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class RzdxWithdrawPacket extends TradePacket{
	
	/**
	 * 功能号：28760
	 */
	public static final int FUNCTION_ID = 28760;

	/**
	 * 28760功能的构造函数
	 * @param sourcePacket 包数据
	 */
	public RzdxWithdrawPacket(byte[] sourcePacket) {
		// The parent processes the bytes first, as the Java super call must lead.
		super(sourcePacket);
		// Tags the wrapped reply with 28760.
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 28760功能的构造函数
	 *
	 */
	public RzdxWithdrawPacket() {
		super(FUNCTION_ID);
	}
	
	/**
	 * <设置:entrust_no>
	 */
	public void setEntrustNo(String value){
		// Adds entrust_no, appends the request row if none exists, and writes the number;
		// getEntrustNo below reads the same column.
		if(dataset != null){
			dataset.addColumn("entrust_no");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_no",value);
		}
	}
	/**
	 * <设置:exchange_type>
	 */
	@Override
	public void setExchangeType(String value){
		// Overrides the parent setter so exchange_type uses this packet's dataset path.
		if(dataset != null){
			dataset.addColumn("exchange_type");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("exchange_type",value);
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
	 * <获取:entrust_no>
	 */
	public String getEntrustNo(){
		// Returns an empty string when there is no dataset, otherwise entrust_no as stored.
		if(dataset != null)
			return dataset.getString("entrust_no");
		else
			return "";
	}
}
