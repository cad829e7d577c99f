/*
 * Builds the request and reads the reply for function 7806, a meeting list filtered by stock
 * account. Compared with the plain meeting list, the setters add a stock account filter and have
 * no date range. The getters read each meeting's columns plus holding and processing fields such
 * as current amount, deal status, status name and last trade date. All accessors go through the
 * inherited dataset: setters do nothing and getters return an empty string when it is null. Each
 * setter adds its column and appends a row only for an empty dataset, so filters share one row and
 * can be set in any order.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class NetMeetingListWithStockAccountPacket extends TradePacket {
	/**
	 * Used by both constructors to stamp the packet's function id.
	 */
	public static final int FUNCTION_ID = 7806;
	public NetMeetingListWithStockAccountPacket(byte[] buffer) {
		super(buffer);
		// Replaces any function id left by the parent constructor, so a packet rebuilt from bytes
		// still reports 7806.
		setFunctionId(FUNCTION_ID);
	}
	public NetMeetingListWithStockAccountPacket() {
		super(FUNCTION_ID);
	}
	/**
	 * @param value 设置：上市公司代码
	 */
	public void setCompanyCode(String value) {
		// Ignores the value silently when there is no dataset.
		if(dataset != null) {
			dataset.addColumn("company_code");
			// A row is appended only when none exist. Calling setStockAccount after setCompanyCode
			// appends nothing more and writes into the dataset as it stands.
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("company_code", value);
		}
	}
	/**
	 * @param value 设置：交易市场
	 */
	@Override
	public void setExchangeType(String value) {
		// Marked as an override, so a TradePacket reference calling setExchangeType writes
		// exchange_type through this method.
		if(dataset != null) {
			dataset.addColumn("exchange_type");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("exchange_type", value);
		}
	}
	/**
	 * @param value 设置：会议编号
	 */
	public void setMeetingSeq(String value) {
		if(dataset != null) {
			dataset.addColumn("meeting_seq");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("meeting_seq", value);
		}
	}
	/**
	 * @param value 设置：位置定位串
	 */
	public void setPositionStr(String value) {
		if(dataset != null) {
			dataset.addColumn("position_str");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("position_str", value);
		}
	}
	/**
	 * @param value 设置：请求记录数
	 */
	public void setRequestNum(String value) {
		if(dataset != null) {
			dataset.addColumn("request_num");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("request_num", value);
		}
	}
	/**
	 * @param value 设置：股东代码
	 */
	public void setStockAccount(String value) {
		// The stock account filter has no counterpart in the plain meeting list packet, which has
		// no setter for it.
		if(dataset != null) {
			dataset.addColumn("stock_account");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_account", value);
		}
	}
	/**
	 * @param value 设置：股票代码
	 */
	public void setStockCode(String value) {
		if(dataset != null) {
			dataset.addColumn("stock_code");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_code", value);
		}
	}
	/**
	 * @return 开始日期
	 */
	public String getBeginDate() {
		// This packet has no setter for begin_date, so the value only comes from data already in
		// the dataset. The same holds for getEndDate.
		if(dataset != null)
			return dataset.getString("begin_date");
		return "";
	}
	/**
	 * @return 上市公司代码
	 */
	public String getCompanyCode() {
		if(dataset != null)
			return dataset.getString("company_code");
		return "";
	}
	/**
	 * @return 上市公司名称
	 */
	public String getCompanyName() {
		if(dataset != null)
			return dataset.getString("company_name");
		return "";
	}
	/**
	 * @return 当前数量
	 */
	public String getCurrentAmount() {
		// Returns the raw string from the dataset with no number parsing. A caller that needs a
		// quantity must convert it and handle the empty string returned for a null dataset.
		if(dataset != null)
			return dataset.getString("current_amount");
		return "";
	}
	/**
	 * @return 处理状态
	 */
	public String getDealStatus() {
		if(dataset != null)
			return dataset.getString("deal_status");
		return "";
	}
	/**
	 * @return 截止日期
	 */
	public String getEndDate() {
		if(dataset != null)
			return dataset.getString("end_date");
		return "";
	}
	/**
	 * @return 市场代码
	 */
	public String getExchangeType() {
		if(dataset != null)
			return dataset.getString("exchange_type");
		return "";
	}
	/**
	 * @return 发布日期
	 */
	public String getInitDate() {
		if(dataset != null)
			return dataset.getString("init_date");
		return "";
	}
	/**
	 * @return 截止交易日
	 */
	public String getLastTradeDate() {
		if(dataset != null)
			return dataset.getString("last_trade_date");
		return "";
	}
	/**
	 * @return 会议名称
	 */
	public String getMeetingName() {
		if(dataset != null)
			return dataset.getString("meeting_name");
		return "";
	}
	/**
	 * @return 会议编号
	 */
	public String getMeetingSeq() {
		if(dataset != null)
			return dataset.getString("meeting_seq");
		return "";
	}
	/**
	 * @return 会议类型
	 */
	public String getMeetingType() {
		if(dataset != null)
			return dataset.getString("meeting_type");
		return "";
	}
	/**
	 * @return 定位串
	 */
	public String getPositionStr() {
		if(dataset != null)
			return dataset.getString("position_str");
		return "";
	}
	/**
	 * @return 登记日
	 */
	public String getRegisterDate() {
		// Reads register_date, whereas the plain meeting list reads register_date_t.
		if(dataset != null)
			return dataset.getString("register_date");
		return "";
	}
	/**
	 * @return 状态名称
	 */
	public String getStatusName() {
		if(dataset != null)
			return dataset.getString("status_name");
		return "";
	}
	/**
	 * @return 证券代码
	 */
	public String getStockCode() {
		if(dataset != null)
			return dataset.getString("stock_code");
		return "";
	}
	/**
	 * @return 证券名称
	 */
	public String getStockName() {
		if(dataset != null)
			return dataset.getString("stock_name");
		return "";
	}
	/**
	 * @return 证券类型
	 */
	public String getStockType() {
		if(dataset != null)
			return dataset.getString("stock_type");
		return "";
	}
}
