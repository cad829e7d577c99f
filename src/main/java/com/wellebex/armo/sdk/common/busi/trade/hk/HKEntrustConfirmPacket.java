/*
 * Sends an entrust under function number 7764 and reads back entrust_no and init_date. Seven
 * setters write entrust_amount, entrust_bs, entrust_price, entrust_prop, exchange_type,
 * stock_account and stock_code into the inherited dataset. Each setter adds its column and appends
 * a first row if none exists. The two getters return their column, or an empty string when dataset
 * is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class HKEntrustConfirmPacket extends TradePacket {
	/**
	 * 功能编号
	 */
	public final static int FUNCTION_ID = 7764;

	/**
	 * 设置委托数量
	 */	
	public void setEntrustAmount(String entrustAmount) {
		// A null dataset turns this setter into a no-op that drops the value without an error.
		if(dataset != null) {
			dataset.addColumn("entrust_amount");
			// A row is appended only when the count is 0, so on an empty dataset the first of the
			// seven setters creates the row and the rest write without adding rows.
			if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("entrust_amount", entrustAmount);
		}
	}

	/**
	 * 设置买卖标志
	 */	
	public void setEntrustBs(String entrustBs) {
		if(dataset != null) {
			dataset.addColumn("entrust_bs");
			if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("entrust_bs", entrustBs);
		}
	}

	/**
	 * 设置委托价格
	 */	
	public void setEntrustPrice(String entrustPrice) {
		if(dataset != null) {
			dataset.addColumn("entrust_price");
			if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("entrust_price", entrustPrice);
		}
	}

	/**
	 * 设置交易类型
	 */	
	public void setEntrustProp(String entrustProp) {
		if(dataset != null) {
			dataset.addColumn("entrust_prop");
			if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("entrust_prop", entrustProp);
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
	 * 设置客户股东代码
	 */	
	public void setStockAccount(String stockAccount) {
		if(dataset != null) {
			dataset.addColumn("stock_account");
			if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("stock_account", stockAccount);
		}
	}

	/**
	 * 设置证券代码
	 */	
	public void setStockCode(String stockCode) {
		if(dataset != null) {
			dataset.addColumn("stock_code");
			if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("stock_code", stockCode);
		}
	}

	/**
	 * entrust_no is the same column name that HKEntrustWithdrawalsPacket.setEntrustNo writes.
	 */
	public String getEntrustNo() {
		if(dataset != null) {
			return dataset.getString("entrust_no");
		}
		return "";
	}

	public String getInitDate() {
		if(dataset != null) {
			return dataset.getString("init_date");
		}
		return "";
	}

	/**
	 * super(src) runs first, and then the function number is set to 7764.
	 */
	public HKEntrustConfirmPacket(byte[] src) {
		super(src);
		setFunctionId(FUNCTION_ID);
	}
	
	public HKEntrustConfirmPacket() {
		super(FUNCTION_ID);
	}
}
