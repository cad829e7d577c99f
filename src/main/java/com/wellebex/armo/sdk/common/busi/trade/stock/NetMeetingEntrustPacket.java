/*
 * Builds the request and reads the reply for function 28559. The setters put filter values into
 * the first row of the shared inherited dataset: a date range, entrust number, exchange type,
 * position string, request count, stock account and stock code. The getters read per-entrust
 * columns back out of that dataset, such as meeting, motion, vote type and vote note, report
 * number and report time. Setters can be called in any order, because each one adds its own column
 * and appends a row only while the dataset is empty.
 */
package com.wellebex.armo.sdk.common.busi.trade.stock;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class NetMeetingEntrustPacket extends TradePacket {
	/**
	 * Function number used by both constructors. The no-argument path hands it to the parent
	 * constructor, and the buffer path sets it after the parent has run.
	 */
	public static final int FUNCTION_ID = 28559;
	public NetMeetingEntrustPacket(byte[] buffer) {
		// The parent handles the buffer first. setFunctionId runs after it, so the packet carries
		// 28559 whatever id the parent constructor left in place.
		super(buffer);
		setFunctionId(FUNCTION_ID);
	}
	public NetMeetingEntrustPacket() {
		super(FUNCTION_ID);
	}
	/**
	 * @param value 设置：开始日期
	 */
	public void setBeginDate(String value) {
		// When the dataset is null the value is dropped silently, with no exception and no trace
		// of the call.
		if(dataset != null) {
			// The column is added on every call, before the row check, so it exists before
			// updateString names it.
			dataset.addColumn("begin_date");
			// A row is appended only while the dataset reports zero rows. Calling setBeginDate and
			// then setEndDate therefore appends once and writes both values without adding a
			// second row.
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
	 * @param value 设置：委托编号
	 */
	public void setEntrustNo(String value) {
		if(dataset != null) {
			dataset.addColumn("entrust_no");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_no", value);
		}
	}
	/**
	 * @param value 设置：交易市场
	 */
	@Override
	public void setExchangeType(String value) {
		if(dataset != null) {
			dataset.addColumn("exchange_type");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("exchange_type", value);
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
	 * @param value 设置：股东代码
	 */
	public void setStockAccount(String value) {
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
	 * @return 分支机构
	 */
	public String getBranchNo() {
		// All getters share this pattern. With a dataset they return whatever getString yields for
		// the named column; without one they return an empty string rather than null.
		if(dataset != null)
			return dataset.getString("branch_no");
		return "";
	}
	/**
	 * @return 委托数量
	 */
	public String getEntrustAmount() {
		if(dataset != null)
			return dataset.getString("entrust_amount");
		return "";
	}
	/**
	 * @return 委托日期
	 */
	public String getEntrustDate() {
		if(dataset != null)
			return dataset.getString("entrust_date");
		return "";
	}
	/**
	 * @return 委托编号
	 */
	public String getEntrustNo() {
		if(dataset != null)
			return dataset.getString("entrust_no");
		return "";
	}
	/**
	 * @return 委托状态
	 */
	public String getEntrustStatus() {
		if(dataset != null)
			return dataset.getString("entrust_status");
		return "";
	}
	/**
	 * @return 委托时间
	 */
	public String getEntrustTime() {
		if(dataset != null)
			return dataset.getString("entrust_time");
		return "";
	}
	/**
	 * @return 委托方式
	 */
	public String getEntrustWay() {
		if(dataset != null)
			return dataset.getString("entrust_way");
		return "";
	}
	/**
	 * @return 市场代码
	 */
	public String getExchangeType() {
		// Reads the same exchange_type column that setExchangeType writes.
		if(dataset != null)
			return dataset.getString("exchange_type");
		return "";
	}
	/**
	 * @return 资金帐号
	 */
	@Override
	public String getFundAccount() {
		// Overrides the parent's fund account getter, so a caller holding this packet as a
		// TradePacket reads fund_account here, or gets an empty string when there is no dataset.
		if(dataset != null)
			return dataset.getString("fund_account");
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
	 * @return 定位串
	 */
	public String getPositionStr() {
		// position_str is both written by setPositionStr and read here under the same column name,
		// so request and reply share it.
		if(dataset != null)
			return dataset.getString("position_str");
		return "";
	}
	/**
	 * @return 申报编号
	 */
	public String getReportNo() {
		if(dataset != null)
			return dataset.getString("report_no");
		return "";
	}
	/**
	 * @return 申报时间
	 */
	public String getReportTime() {
		if(dataset != null)
			return dataset.getString("report_time");
		return "";
	}
	/**
	 * @return 股东代码
	 */
	public String getStockAccount() {
		if(dataset != null)
			return dataset.getString("stock_account");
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
	 * @return 备注
	 */
	public String getVoteNote() {
		if(dataset != null)
			return dataset.getString("vote_note");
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
