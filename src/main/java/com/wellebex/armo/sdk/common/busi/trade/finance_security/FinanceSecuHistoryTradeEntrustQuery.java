/*
 * Builds the request for a financial-account historical trade query (function 10942) and reads
 * trade fields from its result through the dataset inherited from TradePacket. Setters add their
 * column, append a row only if the dataset is empty, and then write the value. Getters read one
 * column each and fall back to an empty string when there is no dataset. Unlike the entrust query,
 * this class accepts an entrust_no filter and declares no getClientId or getFundAccount, so those
 * calls reach TradePacket's own versions.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 理财账户历史成交查询<br>
 * 业务功能号：10942
 */
public class FinanceSecuHistoryTradeEntrustQuery extends TradePacket {

	/**
	 * The constructors use the literal 10942, not this constant, so the literal and the constant
	 * must be kept equal by hand.
	 */
	public static final int FUNCTION_ID = 10942;

	/**
	 * The function id is set only after super(buff) has run, so it is applied after anything the
	 * base constructor does.
	 */
	public FinanceSecuHistoryTradeEntrustQuery(byte[] buff) {
		super(buff);
		setFunctionId(10942);
	}

	/**
	 * Starts an empty request for 10942; the first setter called then creates its only row.
	 */
	public FinanceSecuHistoryTradeEntrustQuery(){
		super(10942);
	}

	/**
	 * 开始日期
	 */
	public void setBeginDate(String begin_date) {
		if(dataset != null){
			dataset.addColumn("begin_date");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("begin_date", begin_date);
		}
	}

	/**
	 * 截止日期
	 */
	public void setEndDate(String end_date) {
		if(dataset != null){
			dataset.addColumn("end_date");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("end_date", end_date);
		}
	}

	/**
	 * 委托序号
	 */
	public void setEntrustNo(String entrust_no) {
		// setEntrustNo and getEntrustNo share the entrust_no column.
		if(dataset != null){
			dataset.addColumn("entrust_no");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_no", entrust_no);
		}
	}

	/**
	 * 定位串
	 */
	public void setPositionStr(String position_str) {
		// When dataset is null the value is dropped without error, as in every setter here.
		if(dataset != null){
			dataset.addColumn("position_str");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("position_str", position_str);
		}
	}

	/**
	 * 产品代码
	 */
	public void setProdCode(String prod_code) {
		if(dataset != null){
			dataset.addColumn("prod_code");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prod_code", prod_code);
		}
	}

	public void setProdtaNo(String prodta_no) {
		if(dataset != null){
			dataset.addColumn("prodta_no");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("prodta_no", prodta_no);
		}
	}

	/**
	 * 请求数量
	 */
	public void setRequestNum(String request_num) {
		// request_num is passed as text, for example "20", and this class neither parses nor
		// checks it.
		if(dataset != null){
			dataset.addColumn("request_num");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("request_num", request_num);
		}
	}

	/**
	 * 理财账户
	 */
	public void setSecumAccount(String secum_account) {
		if(dataset != null){
			dataset.addColumn("secum_account");
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("secum_account", secum_account);
		}
	}

	/**
	 * 成交数量
	 */
	public String getBusinessAmount() {
		// Amount and price arrive as strings, so parse them before multiplying; for example, "100"
		// and "1.05" give 105.00.
		if(dataset != null){
			return dataset.getString("business_amount");
		}
		return "";
	}

	/**
	 * 成交价格
	 */
	public String getBusinessPrice() {
		if(dataset != null){
			return dataset.getString("business_price");
		}
		return "";
	}

	/**
	 * 撤单标志
	 */
	public String getCancelFlag() {
		// Returns the raw cancel_flag text, which this class does not interpret, or an empty
		// string when there is no dataset.
		if(dataset != null){
			return dataset.getString("cancel_flag");
		}
		return "";
	}

	/**
	 * 合同编号
	 */
	public String getCompactId() {
		if(dataset != null){
			return dataset.getString("compact_id");
		}
		return "";
	}

	/**
	 * 委托数量
	 */
	public String getEntrustAmount() {
		if(dataset != null){
			return dataset.getString("entrust_amount");
		}
		return "";
	}

	/**
	 * 委托日期
	 */
	public String getEntrustDate() {
		if(dataset != null){
			return dataset.getString("entrust_date");
		}
		return "";
	}

	/**
	 * 委托序号
	 */
	public String getEntrustNo() {
		if(dataset != null){
			return dataset.getString("entrust_no");
		}
		return "";
	}

	/**
	 * 委托价格
	 */
	public String getEntrustPrice() {
		if(dataset != null){
			return dataset.getString("entrust_price");
		}
		return "";
	}

	/**
	 * 委托状态
	 */
	public String getEntrustStatus() {
		if(dataset != null){
			return dataset.getString("entrust_status");
		}
		return "";
	}

	/**
	 * 委托时间
	 */
	public String getEntrustTime() {
		if(dataset != null){
			return dataset.getString("entrust_time");
		}
		return "";
	}

	/**
	 * 委托方式
	 */
	public String getOpEntrustWay() {
		if(dataset != null){
			return dataset.getString("op_entrust_way");
		}
		return "";
	}

	/**
	 * 操作标志
	 */
	public String getOpFlag() {
		if(dataset != null){
			return dataset.getString("op_flag");
		}
		return "";
	}

	/**
	 * 原申报编号
	 */
	public String getOriginalReportNo() {
		if(dataset != null){
			return dataset.getString("original_report_no");
		}
		return "";
	}

	/**
	 * 定位串
	 */
	public String getPositionStr() {
		// Reads the column that setPositionStr writes, so its value depends on the dataset's
		// contents when called.
		if(dataset != null){
			return dataset.getString("position_str");
		}
		return "";
	}

	/**
	 * 产品代码
	 */
	public String getProdCode() {
		if(dataset != null){
			return dataset.getString("prod_code");
		}
		return "";
	}

	/**
	 * 产品名称
	 */
	public String getProdName() {
		if(dataset != null){
			return dataset.getString("prod_name");
		}
		return "";
	}

	/**
	 * 产品属性
	 */
	public String getProdProp() {
		if(dataset != null){
			return dataset.getString("prod_prop");
		}
		return "";
	}

	/**
	 * prodta_no is shared by setProdtaNo and this getter.
	 */
	public String getProdtaNo() {
		if(dataset != null){
			return dataset.getString("prodta_no");
		}
		return "";
	}

	/**
	 * 申报编号
	 */
	public String getReportNo() {
		// report_no and original_report_no come from different columns, and nothing here links
		// them.
		if(dataset != null){
			return dataset.getString("report_no");
		}
		return "";
	}

	/**
	 * 申报时间
	 */
	public String getReportTime() {
		if(dataset != null){
			return dataset.getString("report_time");
		}
		return "";
	}

	/**
	 * 理财账户
	 */
	public String getSecumAccount() {
		if(dataset != null){
			return dataset.getString("secum_account");
		}
		return "";
	}

	/**
	 * 股东代码
	 */
	public String getStockAccount() {
		if(dataset != null){
			return dataset.getString("stock_account");
		}
		return "";
	}

	public String getTaCode() {
		if(dataset != null){
			return dataset.getString("ta_code");
		}
		return "";
	}

	/**
	 * 交易账号
	 */
	public String getTradeAccount() {
		if(dataset != null){
			return dataset.getString("trade_account");
		}
		return "";
	}

	/**
	 * A missing dataset yields an empty string, not null.
	 */
	public String getWithdrawStatus() {
		if(dataset != null){
			return dataset.getString("withdraw_status");
		}
		return "";
	}

}
