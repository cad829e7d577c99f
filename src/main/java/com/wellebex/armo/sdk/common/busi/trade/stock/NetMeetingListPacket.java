/*
 * Builds the request and reads the reply for function 7804, which lists meetings. Setters write
 * filter columns into the inherited dataset: dates, company code, exchange type, meeting number,
 * position string, request count and stock code. Getters read the meeting columns back, such as
 * company name, meeting type, register date and stock type. Each setter adds its column and
 * appends a row only when the dataset is empty, so every value lands in one row and order doesn't
 * matter. A null dataset makes setters do nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class NetMeetingListPacket extends TradePacket {
	/**
	 * Stamped on the packet by both constructors. It sits next to 7805 and 7806, which the related
	 * meeting packets use.
	 */
	public static final int FUNCTION_ID = 7804;
	public NetMeetingListPacket(byte[] buffer) {
		super(buffer);
		// Runs after the parent has handled the buffer, so the id ends up as 7804 whatever the
		// parent set.
		setFunctionId(FUNCTION_ID);
	}
	public NetMeetingListPacket() {
		super(FUNCTION_ID);
	}
	/**
	 * @param value 设置：开始日期
	 */
	public void setBeginDate(String value) {
		// A null dataset makes the call a silent no-op.
		if(dataset != null) {
			dataset.addColumn("begin_date");
			// With zero rows a row is appended first, so updateString has a row to write into.
			// With one or more rows no new row is appended; setBeginDate followed by
			// setCompanyCode appends only once.
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("begin_date", value);
		}
	}
	/**
	 * @param value 设置：上市公司代码
	 */
	public void setCompanyCode(String value) {
		if(dataset != null) {
			dataset.addColumn("company_code");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("company_code", value);
		}
	}
	/**
	 * @param value 设置：截止日期
	 */
	public void setEndDate(String value) {
		if(dataset != null) {
			dataset.addColumn("end_date");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("end_date", value);
		}
	}
	/**
	 * @param value 设置：交易市场
	 */
	@Override
	public void setExchangeType(String value) {
		// Marked as an override, so a caller using a TradePacket reference reaches this
		// exchange_type write.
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
	 * @param value 设置：定位串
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
	 * @param value 设置：请求数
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
		// Reads begin_date, the same column name setBeginDate writes. With no dataset the result
		// is an empty string rather than null.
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
	public String getRegisterDateT() {
		// Reads the column register_date_t. The stock-account meeting list reads register_date
		// instead, so the two getters do not read the same column.
		if(dataset != null)
			return dataset.getString("register_date_t");
		return "";
	}
	/**
	 * @return 股票代码
	 */
	public String getStockCode() {
		if(dataset != null)
			return dataset.getString("stock_code");
		return "";
	}
	/**
	 * @return 股票类型
	 */
	public String getStockType() {
		if(dataset != null)
			return dataset.getString("stock_type");
		return "";
	}
}
