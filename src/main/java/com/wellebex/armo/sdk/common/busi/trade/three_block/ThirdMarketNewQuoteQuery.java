/*
 * Builds the request for function number 393 from an exchange type, stock code and transaction
 * type. It then reads the quote reply columns, such as price, quantity, seat number, report time
 * and record status. Values go through the dataset inherited from TradePacket. The setters create
 * the one request row on first use, and with a null dataset they do nothing while the getters
 * return "".
 */
package com.wellebex.armo.sdk.common.busi.trade.three_block;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 三板最新报价查询, 功能号：393
 */
public class ThirdMarketNewQuoteQuery extends TradePacket {
	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 393;

	/**
	 * Wraps a received buffer and sets function number 393 after the parent constructor has run.
	 */
	public ThirdMarketNewQuoteQuery(byte[] buffer) {
		super(buffer);
		this.setFunctionId(FUNCTION_ID);
    }

	/**
	 * Creates an empty outgoing packet with the function number passed to the parent constructor.
	 */
	public ThirdMarketNewQuoteQuery() {
		super(FUNCTION_ID);
	}

	/**
	 * 交易类别
	 * @param value 字段值
	 */
	@Override
	public void setExchangeType(String value) {
		// Overrides the parent's exchange-type setter to write exchange_type into this dataset. A
		// row is appended only if none exists, so it shares the one request row with the other
		// setters.
		if(dataset != null){
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0) {	
				dataset.appendRow();
			}	
			dataset.updateString("exchange_type", value);
		}
	}
	
	/**
	 * 证券代码
	 * @param value 字段值
	 */
	public void setStockCode(String value) {
		if(dataset != null){
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0) {	
				dataset.appendRow();
			}	
			dataset.updateString("stock_code", value);
		}
	}
	
	/**
	 * 交易类型
	 * @param value 字段值
	 */
	public void setTransType(String value) {
		// trans_type is both written here on the request and read back by getTransType from the
		// reply under the same column name.
		if(dataset != null){
			dataset.addColumn("trans_type");
			if (dataset.getRowCount() == 0) {	
				dataset.appendRow();
			}	
			dataset.updateString("trans_type", value);
		}
	}
	
	/**
	 * 约定号
	 * @return 字段值
	 */
	public String getConferNo() {
		if(dataset != null){
			return dataset.getString("confer_no");
		}
		return "";
	}
	
	/**
	 * 委托数量
	 * @return 字段值
	 */
	public String getEntrustAmount() {
		// Quantity and price are returned as strings, so callers convert them when they need
		// numbers.
		if(dataset != null){
			return dataset.getString("entrust_amount");
		}
		return "";
	}
	
	/**
	 * 委托价格
	 * @return 字段值
	 */
	public String getEntrustPrice() {
		if(dataset != null){
			return dataset.getString("entrust_price");
		}
		return "";
	}
	
	/**
	 * 记录状态
	 * @return 字段值
	 */
	public String getRecordStatus() {
		if(dataset != null){
			return dataset.getString("record_status");
		}
		return "";
	}
	
	/**
	 * 申报时间
	 * @return 字段值
	 */
	public String getReportTime() {
		if(dataset != null){
			return dataset.getString("report_time");
		}
		return "";
	}
	
	/**
	 * 席位号
	 * @return 字段值
	 */
	public String getSeatNo() {
		// Reads the seat_no column, returning "" when no dataset is attached.
		if(dataset != null){
			return dataset.getString("seat_no");
		}
		return "";
	}
	
	/**
	 * 备用标志
	 * @return 字段值
	 */
	public String getSpareFlag() {
		if(dataset != null){
			return dataset.getString("spare_flag");
		}
		return "";
	}
	
	/**
	 * 证券代码
	 * @return 字段值
	 */
	public String getStockCode() {
		if(dataset != null){
			return dataset.getString("stock_code");
		}
		return "";
	}
	
	/**
	 * 证券名称
	 * @return 字段值
	 */
	public String getStockName() {
		if(dataset != null){
			return dataset.getString("stock_name");
		}
		return "";
	}
	
	/**
	 * 交易类型
	 * @return 字段值
	 */
	public String getTransType() {
		// Returns trans_type from the reply, or "" when no dataset is attached.
		if(dataset != null){
			return dataset.getString("trans_type");
		}
		return "";
	}

}
