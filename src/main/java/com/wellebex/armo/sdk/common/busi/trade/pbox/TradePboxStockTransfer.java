/*
 * Builds a function 9412 request and reads its serial_no reply through the inherited dataset. Each
 * setter does nothing on a null dataset; otherwise it adds its column, appends a row when there
 * are none, and writes its value into it. getSerialNo returns an empty string when the dataset is
 * null.
 */
package com.wellebex.armo.sdk.common.busi.trade.pbox;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 股份转托
 * @see FUNCTION_ID = 9412
 * 
 */
public class TradePboxStockTransfer extends TradePacket{
	public static final int FUNCTION_ID = 9412;
	/**
	 * 交易接口
 	 */
	public TradePboxStockTransfer(byte[] buffer){
		super(buffer);
		// setFunctionId runs after super(buffer), so a packet built from bytes is also given 9412.
		this.setFunctionId(FUNCTION_ID); 		
	}

	/**
	 * 交易请求
	 */
	public TradePboxStockTransfer(){
		super(FUNCTION_ID);
	}

	/**
	 * exchange_type
	 * <br>exchange_type:市场代码
	 */
	@Override
	public void setExchangeType(String exchangeType){
		if (dataset != null)
		{
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("exchange_type", exchangeType);
		}
	}
	/**
	 * occur_amount
	 * <br>occur_amount:实际转托数量
	 */
	public void setOccurAmount(String occurAmount){
		// The amount arrives as a string with no check here, so an empty or non-numeric value is
		// written unchanged.
		if (dataset != null)
		{
			dataset.addColumn("occur_amount");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("occur_amount", occurAmount);
		}
	}
	/**
	 * trans_direction
	 * <br>trans_direction:转托方向
	 */
	public void setTransDirection(String transDirection){
		if (dataset != null)
		{
			dataset.addColumn("trans_direction");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("trans_direction", transDirection);
		}
	}
	/**
	 * stock_account
	 * <br>stock_account:证券账号
	 */
	public void setStockAccount(String stockAccount){
		if (dataset != null)
		{
			dataset.addColumn("stock_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_account", stockAccount);
		}
	}
	/**
	 * stock_code
	 * <br>stock_code:证券代码
	 */
	public void setStockCode(String stockCode){
		if (dataset != null)
		{
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_code", stockCode);
		}
	}
	/**
	 * crdttrans_type
	 * <br>crdttrans_type:转托类型
	 */
	public void setCrdttransType(String crdttransType){
		if (dataset != null)
		{
			dataset.addColumn("crdttrans_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("crdttrans_type", crdttransType);
		}
	}



	/**
	 * 获取交易结果
	 * @return serial_no 流水号
	 */
	public String getSerialNo(){
		// serial_no has no setter in this class, so this returns only what the dataset already
		// holds.
		if (dataset != null)
			return dataset.getString("serial_no");
		return "";
	}


}
