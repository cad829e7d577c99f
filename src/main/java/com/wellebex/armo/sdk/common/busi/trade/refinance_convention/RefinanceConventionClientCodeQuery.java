/*
 * Sends a function 9002 request and reads five reply columns through the dataset inherited from
 * MarginTradePacket. Three of those columns (exchange_type, position_str, stock_code) share names
 * with setters, and request_num can only be written. Setters do nothing on a null dataset;
 * otherwise they add their column, append a row if none exists, and write the value. Getters fall
 * back to an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

/**
 * 客户代码查询
 * @see FUNCTION_ID = 9002
 * 
 */
public class RefinanceConventionClientCodeQuery extends MarginTradePacket{
	public static final int FUNCTION_ID = 9002;
	/**
	 * 交易接口
 	 */
	public RefinanceConventionClientCodeQuery(byte[] buffer){
		super(buffer);
		// Applied after super(buffer), so this packet is given 9002 even when built from bytes.
		this.setFunctionId(FUNCTION_ID); 		
	}

	/**
	 * 交易请求
	 */
	public RefinanceConventionClientCodeQuery(){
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
	 * position_str
	 * <br>position_str:定位串
	 */
	public void setPositionStr(String positionStr){
		// Because getPositionStr reads the same column, a position_str taken from one packet can
		// be fed back here on another.
		if (dataset != null)
		{
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("position_str", positionStr);
		}
	}
	/**
	 * request_num
	 * <br>request_num:请求记录数
	 */
	public void setRequestNum(String requestNum){
		// The count is passed as a string, so a request for 50 records is written as "50".
		if (dataset != null)
		{
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("request_num", requestNum);
		}
	}
	/**
	 * stock_code
	 * <br>stock_code:证劵代码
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
	 * 获取交易结果
	 * @return exchange_type 市场代码
	 */
	public String getExchangeType(){
		if (dataset != null)
			return dataset.getString("exchange_type");
		return "";
	}
	/**
	 * 获取交易结果
	 * @return position_str 定位串
	 */
	public String getPositionStr(){
		if (dataset != null)
			return dataset.getString("position_str");
		return "";
	}
	/**
	 * 获取交易结果
	 * @return stock_code 证劵代码
	 */
	public String getStockCode(){
		if (dataset != null)
			return dataset.getString("stock_code");
		return "";
	}
	/**
	 * 获取交易结果
	 * @return stock_name 证劵名称
	 */
	public String getStockName(){
		if (dataset != null)
			return dataset.getString("stock_name");
		return "";
	}
	/**
	 * 获取交易结果
	 * @return underly_type 分级类型
	 */
	public String getUnderlyType(){
		// underly_type is only read; no setter in this class writes it.
		if (dataset != null)
			return dataset.getString("underly_type");
		return "";
	}


}
