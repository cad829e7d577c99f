/*
 * Carries an entrust number and exchange type under function number 7765. setEntrustNo and
 * setExchangeType write their columns into the inherited dataset, appending a first row if none
 * exists. getEntrustNo reads entrust_no back, or returns an empty string when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class HKEntrustWithdrawalsPacket extends TradePacket {
	/**
	 * 功能编号
	 */
	public final static int FUNCTION_ID = 7765;

	/**
	 * 设置委托原始编号
	 */	
	public void setEntrustNo(String entrustNo) {
		if(dataset != null) {
			dataset.addColumn("entrust_no");
			if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("entrust_no", entrustNo);
		}
	}

	/**
	 * 设置交易市场
	 */	
	@Override
	public void setExchangeType(String exchangeType) {
		if(dataset != null) {
			dataset.addColumn("exchange_type");
			if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("exchange_type", exchangeType);
		}
	}

	/**
	 * Reads the same entrust_no column that setEntrustNo writes.
	 */
	public String getEntrustNo() {
		if(dataset != null) {
			return dataset.getString("entrust_no");
		}
		return "";
	}

	public HKEntrustWithdrawalsPacket(byte[] src) {
		super(src);
		setFunctionId(FUNCTION_ID);
	}
	
	public HKEntrustWithdrawalsPacket() {
		super(FUNCTION_ID);
	}
}
