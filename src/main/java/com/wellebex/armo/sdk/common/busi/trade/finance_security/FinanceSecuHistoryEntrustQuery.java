/*
 * Builds the request for a financial-account historical entrust query (function 10940) and reads
 * fields from its result, all through the dataset inherited from TradePacket. Each setter makes
 * sure its column exists, appends a row only when the dataset has none, and then writes the string
 * value. Calling several setters therefore never adds more than that first row. Each getter reads
 * one named column and returns an empty string when the packet has no dataset. Every value travels
 * as a String, including counts, dates and amounts.
 */
package com.wellebex.armo.sdk.common.busi.trade.finance_security;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 理财账户历史委托查询<br>
 * 业务功能号：10940
 */
public class FinanceSecuHistoryEntrustQuery extends TradePacket {

	/**
	 * Both constructors use the literal 10940 instead of reading this constant, so changing the id
	 * means editing all three places.
	 */
	public static final int FUNCTION_ID = 10940;

	/**
	 * Wraps received bytes. setFunctionId runs after super(buff) returns, so the id is applied
	 * last, after the base constructor has handled buff.
	 */
	public FinanceSecuHistoryEntrustQuery(byte[] buff) {
		super(buff);
		setFunctionId(10940);
	}

	/**
	 * Creates an empty request tagged 10940 for the caller to fill through the setters.
	 */
	public FinanceSecuHistoryEntrustQuery(){
		super(10940);
	}

	/**
	 * Each setter does nothing when dataset is null, so a value set on such a packet is dropped
	 * without raising an error.
	 */
	public void setAllotNo(String allot_no) {
		if(dataset != null){
			dataset.addColumn("allot_no");
			// A row is appended only when the dataset reports zero rows, so only the first setter
			// to run on an empty dataset adds one; later setters write into the dataset without
			// adding another.
			if(dataset.getRowCount() == 0)
				dataset.appendRow();
			// The argument goes straight to updateString, and no null check or conversion happens
			// here.
			dataset.updateString("allot_no", allot_no);
		}
	}

	/**
	 * 开始日期
	 */
	public void setBeginDate(String begin_date) {
		// begin_date and end_date are plain strings with no format or ordering check, so a begin
		// date after the end date reaches the dataset unchanged.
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
	 * 定位串
	 */
	public void setPositionStr(String position_str) {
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

	/**
	 * prodta_no is written under the same column name that getProdtaNo later reads.
	 */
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
		// The count is passed as a String, not an int, so the caller formats it, for example "50";
		// no range check is made here.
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
	 * 申请编号
	 */
	public String getAcceptNo() {
		// Returns whatever getString yields for accept_no when a dataset exists. Only the
		// no-dataset case is mapped to an empty string, so an empty result alone does not show
		// whether the dataset was missing.
		if(dataset != null){
			return dataset.getString("accept_no");
		}
		return "";
	}

	/**
	 * 配号
	 */
	public String getAllotNo() {
		if(dataset != null){
			return dataset.getString("allot_no");
		}
		return "";
	}

	/**
	 * 分红方式
	 */
	public String getBonusType() {
		if(dataset != null){
			return dataset.getString("bonus_type");
		}
		return "";
	}

	/**
	 * 营业部
	 */
	public String getBranchNo() {
		if(dataset != null){
			return dataset.getString("branch_no");
		}
		return "";
	}

	/**
	 * 业务标志
	 */
	public String getBusinessFlag() {
		if(dataset != null){
			return dataset.getString("business_flag");
		}
		return "";
	}

	/**
	 * Frozen amount and balance come back as text; the caller must parse a value such as "1000.00"
	 * into a number before doing any arithmetic.
	 */
	public String getBusinessFrozenAmount() {
		if(dataset != null){
			return dataset.getString("business_frozen_amount");
		}
		return "";
	}

	public String getBusinessFrozenBalance() {
		if(dataset != null){
			return dataset.getString("business_frozen_balance");
		}
		return "";
	}

	public String getBusinessUnfrozenBalance() {
		if(dataset != null){
			return dataset.getString("business_unfrozen_balance");
		}
		return "";
	}

	/**
	 * 客户编号
	 */
	@Override
	public String getClientId() {
		// Overrides the TradePacket version, so on this packet the client id is read from the
		// client_id column, or is an empty string when there is no dataset.
		if(dataset != null){
			return dataset.getString("client_id");
		}
		return "";
	}

	/**
	 * 客户风险级别
	 */
	public String getClientRisklevel() {
		if(dataset != null){
			return dataset.getString("client_risklevel");
		}
		return "";
	}

	public String getCollectDate() {
		if(dataset != null){
			return dataset.getString("collect_date");
		}
		return "";
	}

	public String getConfirmBalance() {
		if(dataset != null){
			return dataset.getString("confirm_balance");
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
	 * The entrust balance is returned as raw text; this class does not compute it from the entrust
	 * amount and price.
	 */
	public String getEntrustBalance() {
		if(dataset != null){
			return dataset.getString("entrust_balance");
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

	public String getEntrustType() {
		if(dataset != null){
			return dataset.getString("entrust_type");
		}
		return "";
	}

	/**
	 * 资金账号
	 */
	@Override
	public String getFundAccount() {
		// Like getClientId, this override replaces the inherited lookup with a read of the
		// fund_account column.
		if(dataset != null){
			return dataset.getString("fund_account");
		}
		return "";
	}

	/**
	 * 资金超限标志
	 */
	public String getFundExceedFlag() {
		if(dataset != null){
			return dataset.getString("fund_exceed_flag");
		}
		return "";
	}

	/**
	 * 货币代码
	 */
	public String getMoneyType() {
		if(dataset != null){
			return dataset.getString("money_type");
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
	 * 原申报编号
	 */
	public String getOriginalReportNo() {
		if(dataset != null){
			return dataset.getString("original_report_no");
		}
		return "";
	}

	/**
	 * 公司代码
	 */
	public String getOtcfirmId() {
		if(dataset != null){
			return dataset.getString("otcfirm_id");
		}
		return "";
	}

	/**
	 * 定位串
	 */
	public String getPositionStr() {
		// Reads the same position_str column that setPositionStr writes, so the result depends on
		// what the dataset holds at the moment of the call.
		if(dataset != null){
			return dataset.getString("position_str");
		}
		return "";
	}

	/**
	 * 预约日期
	 */
	public String getPrecontDate() {
		if(dataset != null){
			return dataset.getString("precont_date");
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
	 * 产品风险级别标志
	 */
	public String getProdriskFlag() {
		if(dataset != null){
			return dataset.getString("prodrisk_flag");
		}
		return "";
	}

	/**
	 * 产品风险级别
	 */
	public String getProdriskLevel() {
		if(dataset != null){
			return dataset.getString("prodrisk_level");
		}
		return "";
	}

	public String getProdtaNo() {
		if(dataset != null){
			return dataset.getString("prodta_no");
		}
		return "";
	}

	/**
	 * 产品类别
	 */
	public String getProdType() {
		if(dataset != null){
			return dataset.getString("prod_type");
		}
		return "";
	}

	/**
	 * prod_type_ass and prod_type are separate columns, and neither getter derives one from the
	 * other.
	 */
	public String getProdTypeAss() {
		if(dataset != null){
			return dataset.getString("prod_type_ass");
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

	/**
	 * ta_code is only read here; this query has no setter for it.
	 */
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

	public String getUnfrozenAmount() {
		if(dataset != null){
			return dataset.getString("unfrozen_amount");
		}
		return "";
	}

	/**
	 * withdraw_amount and unfrozen_amount are read separately, and no arithmetic links them in
	 * this class.
	 */
	public String getWithdrawAmount() {
		if(dataset != null){
			return dataset.getString("withdraw_amount");
		}
		return "";
	}

	/**
	 * 撤销状态
	 */
	public String getWithdrawStatus() {
		// Like every getter in this class, this returns an empty string, not null, when the
		// dataset is missing.
		if(dataset != null){
			return dataset.getString("withdraw_status");
		}
		return "";
	}

}
