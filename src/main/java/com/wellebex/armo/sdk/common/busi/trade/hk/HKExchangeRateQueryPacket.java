/*
 * Queries exchange rates under function number 7760, with a date range, exchange type, position
 * string and row count as request fields. Each setter adds its column to the inherited dataset,
 * appends a first row if none exists and writes the string. Each getter returns one result column,
 * or an empty string when dataset is null. position_str and exchange_type are both written and
 * read, and each such setter and getter pair uses one column name.
 */
package com.wellebex.armo.sdk.common.busi.trade.hk;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class HKExchangeRateQueryPacket extends TradePacket {
	/**
	 * 功能编号
	 */
	public final static int FUNCTION_ID = 7760;

	/**
	 * 设置结束日期
	 */	
	public void setEndDate(String endDate) {
		// With a null dataset this and the other setters do nothing and raise no error.
		if(dataset != null) {
			dataset.addColumn("end_date");
			// Appending only on a count of 0 keeps every request field on one row: five setters
			// called on an empty dataset leave the count at 1 after each call.
			if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("end_date", endDate);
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
	 * 设置定位串
	 */	
	public void setPositionStr(String positionStr) {
		if(dataset != null) {
			dataset.addColumn("position_str");
			if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("position_str", positionStr);
		}
	}

	/**
	 * 设置请求行数
	 */	
	public void setRequestNum(String requestNum) {
		if(dataset != null) {
			dataset.addColumn("request_num");
			if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("request_num", requestNum);
		}
	}

	/**
	 * 设置开始日期
	 */	
	public void setStartDate(String startDate) {
		if(dataset != null) {
			dataset.addColumn("start_date");
			if(dataset.getRowCount() == 0) dataset.appendRow();
			dataset.updateString("start_date", startDate);
		}
	}

	/**
	 * Like every getter here, this returns an empty string when dataset is null, so an empty rate
	 * may also mean there was no dataset.
	 */
	public String getAdjustRate() {
		if(dataset != null) {
			return dataset.getString("adjust_rate");
		}
		return "";
	}

	public String getBuyExchangeRate() {
		if(dataset != null) {
			return dataset.getString("buy_exchange_rate");
		}
		return "";
	}

	public String getDeliveryMoneyType() {
		if(dataset != null) {
			return dataset.getString("delivery_money_type");
		}
		return "";
	}

	public String getExchangeType() {
		if(dataset != null) {
			return dataset.getString("exchange_type");
		}
		return "";
	}

	public String getMiddleExchangeRate() {
		if(dataset != null) {
			return dataset.getString("middle_exchange_rate");
		}
		return "";
	}

	public String getPositionStr() {
		if(dataset != null) {
			return dataset.getString("position_str");
		}
		return "";
	}

	public String getSellExchangeRate() {
		if(dataset != null) {
			return dataset.getString("sell_exchange_rate");
		}
		return "";
	}

	public String getTradeMoneyType() {
		if(dataset != null) {
			return dataset.getString("trade_money_type");
		}
		return "";
	}

	public String getValidDate() {
		if(dataset != null) {
			return dataset.getString("valid_date");
		}
		return "";
	}

	/**
	 * super(src) runs first, and then the function number is set to 7760.
	 */
	public HKExchangeRateQueryPacket(byte[] src) {
		super(src);
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * Starts a packet for function 7760; the setters then fill the request row.
	 */
	public HKExchangeRateQueryPacket() {
		super(FUNCTION_ID);
	}
}
