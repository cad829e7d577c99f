/*
 * Builds a subscription request (function 28526) and reads the entrust number from the reply. The
 * request holds an entrust amount of money, the market, the shareholder account and the product
 * code. Each is stored as a string column in one dataset row. With a null dataset, setters are
 * ignored and the getter returns an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.etf;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

// 认购申报

public class FundMonetarySubPacket extends TradePacket {

	public static final int FUNCTION_ID = 28526;
	
	/**
	 * 认购申报
	 * @param buffer 初始化接收数据
	 */
	public FundMonetarySubPacket(byte[] buffer) {
		super(buffer);
		// Overrides any function number taken from the parsed buffer with 28526.
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 认购申报
	 */
	public FundMonetarySubPacket() {
		super(FUNCTION_ID);
	}
	
	/**
	 * 设置 [委托金额]
	 * @param entrust_balance
	 */
	public void setEntrustBalance(String entrust_balance){
		if(dataset != null){
			dataset.addColumn("entrust_balance");
			// The row is created only when the dataset is empty, so later setters update the same
			// row rather than adding more.
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_balance", entrust_balance);
		}
	}
	
	/**
	 * 设置 [交易市场]
	 * @param exchange_type
	 */
	@Override
	public void setExchangeType(String exchange_type){
		// Overrides the parent's version so the market goes into the same dataset row as the other
		// fields.
		if(dataset != null){
			dataset.addColumn("exchange_type");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("exchange_type", exchange_type);
		}
	}
	
	/**
	 * 设置 [股东代码]
	 * @param stock_account
	 */
	public void setStockAccount(String stock_account){
		if(dataset != null){
			dataset.addColumn("stock_account");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("stock_account", stock_account);
		}
	}
	
	/**
	 * 设置 [产品代码]
	 * @param stock_code
	 */
	public void setStockCode(String stock_code){
		if(dataset != null){
			dataset.addColumn("stock_code");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("stock_code", stock_code);
		}
	}
	
	/**
	 * 返回 [委托编号]
	 * @return entrust_no
	 */
	public String getEntrustNo(){
		if(dataset != null){
			// Returns the reply field, or an empty string rather than null when there is no
			// dataset.
			return dataset.getString("entrust_no");
		}
		return "";
	}
	

}
