/*
 * Wraps one trade packet tagged with function number 9092. The set methods put query conditions
 * into the inherited dataset, and the get methods read record fields back out of that same dataset
 * by column name. Every setter follows one order: it does nothing when dataset is null, then
 * registers the column, makes sure a row exists, and writes the value. Every getter returns an
 * empty string when dataset is null. Values are neither checked nor converted here, so everything
 * travels as a string exactly as the caller gave it.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 融资融券历史合约查询(9092)
 */
public class RefinanceLoanHisEntrustQuery extends TradePacket {
	/** 融资融券历史合约查询 */
	public final static int functionId117 = 9092;


	/**
	 * The buffer goes straight to the parent constructor. Java requires super(...) to run first,
	 * so the function number can only be stamped afterwards.
	 */
	public RefinanceLoanHisEntrustQuery( byte[] buff) {
		super(buff);
		// Replaces whatever function number the parent left in place, so a packet built from bytes
		// still reports 9092.
		setFunctionId(functionId117);
	}


	/**
	 * With no buffer, the parent receives 9092 directly and no separate setFunctionId call is
	 * made.
	 */
	public RefinanceLoanHisEntrustQuery() {
		super(functionId117);
	}


	/**
	 * 设置 起始日期
	 */
	public void setBeginDate(String begin_date) {
		// A null dataset makes this setter a silent no-op. There is no exception, and the begin
		// date is simply not recorded.
		if (dataset != null) {
			// The column is registered before any row is touched, so updateString below has a
			// begin_date column to write into.
			dataset.addColumn("begin_date");
			// A fresh dataset with zero rows gets one row appended here. For example, after
			// setBeginDate then setEndDate, the second call sees a row count of 1 and appends
			// nothing, so repeated setters do not keep adding rows.
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			// The value is stored as given, with no format check on the date text.
			dataset.updateString("begin_date", begin_date);
		}
	}


	/**
	 * 设置 终止日期
	 */
	public void setEndDate(String end_date) {
		if (dataset != null) {
			dataset.addColumn("end_date");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("end_date", end_date);
		}
	}


	/**
	 * 设置 委托号
	 */
	public void setEntrustNo(String entrust_no) {
		if (dataset != null) {
			// Follows the same column, row, value order as setBeginDate. entrust_no is also the
			// column getEntrustNo reads, so one column name serves both directions.
			dataset.addColumn("entrust_no");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_no", entrust_no);
		}
	}


	/**
	 * 设置 交易类别
	 */
	@Override
	public void setExchangeType(String exchange_type) {
		// Overrides the parent's setExchangeType so the exchange type goes into this packet's
		// dataset under exchange_type, with the same null guard and first-row creation as the
		// other setters.
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("exchange_type", exchange_type);
		}
	}


	/**
	 * 设置 定位串
	 */
	public void setPositionStr(String position_str) {
		if (dataset != null) {
			dataset.addColumn("position_str");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("position_str", position_str);
		}
	}


	/**
	 * 设置 融资融券业务代码
	 */
	public void setRefbusiCode(String refbusi_code) {
		if (dataset != null) {
			dataset.addColumn("refbusi_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("refbusi_code", refbusi_code);
		}
	}


	/**
	 * 设置 融资期限
	 */
	public void setRefTerm(String ref_term) {
		if (dataset != null) {
			dataset.addColumn("ref_term");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("ref_term", ref_term);
		}
	}


	/**
	 * 设置 请求记录数
	 */
	public void setRequestNum(String request_num) {
		// The record count is passed as a string like every other field, so a caller holding an
		// int must convert it first.
		if (dataset != null) {
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("request_num", request_num);
		}
	}


	/**
	 * 设置 证券账号
	 */
	public void setStockAccount(String stock_account) {
		if (dataset != null) {
			dataset.addColumn("stock_account");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_account", stock_account);
		}
	}


	/**
	 * 设置 证券代码
	 */
	public void setStockCode(String stock_code) {
		if (dataset != null) {
			dataset.addColumn("stock_code");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("stock_code", stock_code);
		}
	}






	/**
	 * 获取  协议号
	 */
	public String getAgreementId() {
		// Getters mirror the setter guard and return an empty string on a null dataset instead of
		// failing. agreement_id is never written by any setter in this class, so it only holds a
		// value once the dataset has been filled some other way.
		if (dataset != null)
			return dataset.getString("agreement_id");
		return "";
	}


	/**
	 * 获取  分支机构
	 */
	public String getBranchNo() {
		if (dataset != null)
			return dataset.getString("branch_no");
		return "";
	}


	/**
	 * 获取  成交数量
	 */
	public String getBusinessAmount() {
		if (dataset != null)
			return dataset.getString("business_amount");
		return "";
	}


	/**
	 * 获取  合约待融资/待融券数量
	 */
	public String getBusinessBalance() {
		if (dataset != null)
			return dataset.getString("business_balance");
		return "";
	}


	/**
	 * 获取  约定利率
	 */
	public String getBusinessRefRate() {
		if (dataset != null)
			return dataset.getString("business_ref_rate");
		return "";
	}


	/**
	 * 获取  成交确认编号
	 */
	public String getCbpconferId() {
		if (dataset != null)
			return dataset.getString("cbpconfer_id");
		return "";
	}


	/**
	 * 获取  客户编号
	 */
	@Override
	public String getClientId() {
		// Overrides the parent's getClientId so the client id comes from the client_id column of
		// this packet's dataset.
		if (dataset != null)
			return dataset.getString("client_id");
		return "";
	}


	/**
	 * 获取  当前日期
	 */
	public String getCurrDate() {
		if (dataset != null)
			return dataset.getString("curr_date");
		return "";
	}


	/**
	 * 获取  当前时间
	 */
	public String getCurrTime() {
		if (dataset != null)
			return dataset.getString("curr_time");
		return "";
	}


	/**
	 * 获取  最大允许融资期限
	 */
	public String getEnRefTerm() {
		if (dataset != null)
			return dataset.getString("en_ref_term");
		return "";
	}


	/**
	 * 获取  申报（现量配对）数量 
	 */
	public String getEntrustAmount() {
		if (dataset != null)
			return dataset.getString("entrust_amount");
		return "";
	}


	/**
	 * 获取  申报数量（待融资/待融券数量）
	 */
	public String getEntrustBalance() {
		if (dataset != null)
			return dataset.getString("entrust_balance");
		return "";
	}


	/**
	 * 获取 申报号 
	 */
	public String getEntrustNo() {
		// Reads the same entrust_no column that setEntrustNo writes.
		if (dataset != null)
			return dataset.getString("entrust_no");
		return "";
	}


	/**
	 * 获取 约定利率(申报确认利率) 
	 */
	public String getEntrustRefRate() {
		if (dataset != null)
			return dataset.getString("entrust_ref_rate");
		return "";
	}


	/**
	 * 获取 交易类别 
	 */
	public String getExchangeType() {
		if (dataset != null)
			return dataset.getString("exchange_type");
		return "";
	}


	/**
	 * 获取 交易资金帐号 
	 */
	@Override
	public String getFundAccount() {
		// Overrides the parent's getFundAccount so the value is read from the fund_account column
		// of this dataset.
		if (dataset != null)
			return dataset.getString("fund_account");
		return "";
	}


	/**
	 * 获取  初始交易日期
	 */
	public String getInitDate() {
		if (dataset != null)
			return dataset.getString("init_date");
		return "";
	}


	/**
	 * 获取  币种
	 */
	public String getMoneyType() {
		if (dataset != null)
			return dataset.getString("money_type");
		return "";
	}


	/**
	 * 获取  操作分支机构
	 */
	public String getOpBranchNo() {
		if (dataset != null)
			return dataset.getString("op_branch_no");
		return "";
	}


	/**
	 * 获取 委托方式 
	 */
	public String getOpEntrustWay() {
		if (dataset != null)
			return dataset.getString("op_entrust_way");
		return "";
	}


	/**
	 * 获取  对手证券公司席位号
	 */
	public String getOppoSeatNo() {
		// The column name is oppo_seatno, which has no underscore between the last two words even
		// though the method name suggests one. A rename on either side must keep this string
		// exact.
		if (dataset != null)
			return dataset.getString("oppo_seatno");
		return "";
	}


	/**
	 * 获取  交易对手证券账户
	 */
	public String getOppoStkAccount() {
		// Reads oppo_stkaccount, a column name that differs from the spelling the method name
		// suggests, so keep the string as it is.
		if (dataset != null)
			return dataset.getString("oppo_stkaccount");
		return "";
	}


	/**
	 * 获取  委托终端标识
	 */
	public String getOpStation() {
		if (dataset != null)
			return dataset.getString("op_station");
		return "";
	}


	/**
	 * 获取  原申报号（申报日为初始交易日期时）
	 */
	public String getOrigEntrustNo() {
		// Reads the orig_entrust_no column, which is separate from entrust_no; the two getters
		// never fall back on each other.
		if (dataset != null)
			return dataset.getString("orig_entrust_no");
		return "";
	}


	/**
	 * 获取  原融资融券业务代码（申报日为初始交易日期时）
	 */
	public String getOrigRefbusiCode() {
		if (dataset != null)
			return dataset.getString("orig_refbusi_code");
		return "";
	}


	/**
	 * 获取 定位串 
	 */
	public String getPositionStr() {
		if (dataset != null)
			return dataset.getString("position_str");
		return "";
	}


	/**
	 * 获取  提前解约日期
	 */
	public String getPreendDate() {
		if (dataset != null)
			return dataset.getString("preend_date");
		return "";
	}


	/**
	 * 获取 提前解约原因 
	 */
	public String getPreendReason() {
		if (dataset != null)
			return dataset.getString("preend_reason");
		return "";
	}


	/**
	 * 获取 融资融券业务代码 
	 */
	public String getRefbusiCode() {
		if (dataset != null)
			return dataset.getString("refbusi_code");
		return "";
	}


	/**
	 * 获取  融资融券业务名称
	 */
	public String getRefbusiName() {
		if (dataset != null)
			return dataset.getString("refbusi_name");
		return "";
	}


	/**
	 * 获取 申报状态
	 */
	public String getRefentrustStatus() {
		if (dataset != null)
			return dataset.getString("refentrust_status");
		return "";
	}


	/**
	 * 获取  申报状态名称
	 */
	public String getRefentrustStatusName() {
		if (dataset != null)
			return dataset.getString("refentrust_status_name");
		return "";
	}


	/**
	 * 获取 融资期限 
	 */
	public String getRefTerm() {
		if (dataset != null)
			return dataset.getString("ref_term");
		return "";
	}


	/**
	 * 获取  备注
	 */
	public String getRemark() {
		if (dataset != null)
			return dataset.getString("remark");
		return "";
	}


	/**
	 * 获取 申报序号
	 */
	public String getReportNo() {
		if (dataset != null)
			return dataset.getString("report_no");
		return "";
	}


	/**
	 * 获取  备用字段
	 */
	public String getReserveFlag() {
		if (dataset != null)
			return dataset.getString("reserve_flag");
		return "";
	}


	/**
	 * 获取 交易单元代码
	 */
	public String getSeatNo() {
		if (dataset != null)
			return dataset.getString("seat_no");
		return "";
	}


	/**
	 * 获取  证券帐号
	 */
	public String getStockAccount() {
		if (dataset != null)
			return dataset.getString("stock_account");
		return "";
	}


	/**
	 * 获取  证券代码
	 */
	public String getStockCode() {
		if (dataset != null)
			return dataset.getString("stock_code");
		return "";
	}


	/**
	 * 获取  证券名称
	 */
	public String getStockName() {
		if (dataset != null)
			return dataset.getString("stock_name");
		return "";
	}


	/**
	 * 获取 证券类别 
	 */
	public String getStockType() {
		if (dataset != null)
			return dataset.getString("stock_type");
		return "";
	}


	/**
	 * 获取  剩余数量（撤单后剩余数量）
	 */
	public String getWithdrawAmount() {
		// The value comes back as raw text. Numeric use needs parsing by the caller, and the
		// empty-string fallback will not parse as a number.
		if (dataset != null)
			return dataset.getString("withdraw_amount");
		return "";
	}



}
