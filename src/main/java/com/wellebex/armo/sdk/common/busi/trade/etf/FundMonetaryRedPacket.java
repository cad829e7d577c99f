/*
 * Builds a redemption request (function 28528) and reads the entrust number back from the reply.
 * The entrust number, market and product code are each written as a string column into one dataset
 * row. Setters do nothing, and the getter returns an empty string, when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.etf;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

// 赎回申报

public class FundMonetaryRedPacket extends TradePacket {

	public static final int FUNCTION_ID = 28528;
	
	/**
	 * 赎回申报
	 * @param buffer 初始化接收数据
	 */
	public FundMonetaryRedPacket(byte[] buffer) {
		super(buffer);
		// Applied after parsing, so a buffer-built packet still carries 28528.
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * 赎回申报
	 */
	public FundMonetaryRedPacket() {
		super(FUNCTION_ID);
	}
	
	/**
	 * 设置 [委托编号]
	 * @param entrust_no
	 */
	public void setEntrustNo(String entrust_no){
		if(dataset != null){
			dataset.addColumn("entrust_no");
			// Appends the row only on the first write, so all three setters share one row.
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("entrust_no", entrust_no);
		}
	}
	
	/**
	 * 设置 [交易市场]
	 * @param exchange_type
	 */
	@Override
	public void setExchangeType(String exchange_type){
		if(dataset != null){
			dataset.addColumn("exchange_type");
			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("exchange_type", exchange_type);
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
			// Returns the reply's entrust number, or an empty string when there is no dataset.
			return dataset.getString("entrust_no");
		}
		return "";
	}
	

}
