/*
 * Builds the request and reads the reply for function 7805, which covers the motions of a meeting.
 * Setters put filters into one shared dataset row: dates, meeting number, position string, request
 * count, stock code and motion. Getters read each motion's columns, including reference code, vote
 * info, vote type, vote relation and the vote upper limit. Setters need no order, because each
 * adds its column and appends a row only while the dataset is empty. A null dataset makes setters
 * do nothing and getters return an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class NetMeetingMotionPacket extends TradePacket {
	/**
	 * Function number stamped on the packet by both constructors.
	 */
	public static final int FUNCTION_ID = 7805;
	public NetMeetingMotionPacket(byte[] buffer) {
		super(buffer);
		// Set after the parent has processed the buffer, so 7805 replaces any id the parent left.
		setFunctionId(FUNCTION_ID);
	}
	public NetMeetingMotionPacket() {
		super(FUNCTION_ID);
	}
	/**
	 * @param value 设置：开始日期
	 */
	public void setBeginDate(String value) {
		// With no dataset nothing is stored and nothing is thrown.
		if(dataset != null) {
			dataset.addColumn("begin_date");
			// A row is appended only for an empty dataset, so setMeetingSeq followed by
			// setVoteMotion appends just once.
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("begin_date", value);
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
	 * @param value 设置：议案
	 */
	public void setVoteMotion(String value) {
		// vote_motion is a filter written here and also the column getVoteMotion reads, under the
		// same name.
		if(dataset != null) {
			dataset.addColumn("vote_motion");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("vote_motion", value);
		}
	}
	/**
	 * @return 参考代码
	 */
	public String getEnRefcode() {
		if(dataset != null)
			return dataset.getString("en_refcode");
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
	 * @return 位置定位串
	 */
	public String getPositionStr() {
		if(dataset != null)
			return dataset.getString("position_str");
		return "";
	}
	/**
	 * @return 表决内容
	 */
	public String getVoteInfo() {
		if(dataset != null)
			return dataset.getString("vote_info");
		return "";
	}
	/**
	 * @return 议案
	 */
	public String getVoteMotion() {
		if(dataset != null)
			return dataset.getString("vote_motion");
		return "";
	}
	/**
	 * @return 可表决上限
	 */
	public String getVoteNumcontrol() {
		// The limit comes back as a string with no parsing. Callers must convert it and cope with
		// the empty string returned when the dataset is null.
		if(dataset != null)
			return dataset.getString("vote_numcontrol");
		return "";
	}
	/**
	 * @return 表决关系
	 */
	public String getVoteRelation() {
		if(dataset != null)
			return dataset.getString("vote_relation");
		return "";
	}
	/**
	 * @return 表决类型
	 */
	public String getVoteType() {
		if(dataset != null)
			return dataset.getString("vote_type");
		return "";
	}
}
