/*
 * Wraps a trade packet tagged with function number 28364. Five setters write filter fields such as
 * entrust_status, stock_code and request_num into the inherited dataset, and the getters read deal
 * fields such as business_no, business_amount and business_time back by column name. A null
 * dataset turns every setter into a no-op and makes every getter return an empty string. A first
 * row is appended only when the dataset is empty.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 融资融券当日成交查询(28364)
 */
public class RefinanceLoanTodayDealQuery extends TradePacket {
	/** 融资融券当日成交查询 */
	public final static int functionId119 = 28364;


	/**
	 * Java forces the parent to receive the buffer before anything else. The function number is
	 * applied right after.
	 */
	public RefinanceLoanTodayDealQuery( byte[] buff) {
		super(buff);
		// Sets 28364 after the parent has run, so this number wins over any the parent assigned.
		setFunctionId(functionId119);
	}


	/**
	 * The empty form hands 28364 to the parent constructor directly.
	 */
	public RefinanceLoanTodayDealQuery() {
		super(functionId119);
	}


	/**
	 * 设置 申报状态
	 */
	public void setEntrustStatus(String entrust_status) {
		// Does nothing on a null dataset. Otherwise it registers entrust_status, appends a row
		// only if there are none, and writes the value.
		if (dataset != null) {
			dataset.addColumn("entrust_status");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_status", entrust_status);
		}
	}


	/**
	 * 设置 交易类别
	 */
	@Override
	public void setExchangeType(String exchange_type) {
		// Overrides the parent's setExchangeType so the exchange type is written into this dataset
		// under exchange_type.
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
	 * 设置 请求记录数
	 */
	public void setRequestNum(String request_num) {
		// The record count is a string field like the rest. Nothing here checks that it is
		// numeric.
		if (dataset != null) {
			dataset.addColumn("request_num");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("request_num", request_num);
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
	 * 获取  成交数量
	 */
	public String getBusinessAmount() {
		// Getters read columns by exact name. Only exchange_type, position_str and stock_code have
		// matching setters here; the others are filled elsewhere.
		if (dataset != null)
			return dataset.getString("business_amount");
		return "";
	}


	/**
	 * 获取  成交日期
	 */
	public String getBusinessDate() {
		if (dataset != null)
			return dataset.getString("business_date");
		return "";
	}


	/**
	 * 获取 成交编号 
	 */
	public String getBusinessNo() {
		if (dataset != null)
			return dataset.getString("business_no");
		return "";
	}


	/**
	 * 获取  成交利率
	 */
	public String getBusinessRefRate() {
		if (dataset != null)
			return dataset.getString("business_ref_rate");
		return "";
	}


	/**
	 * 获取  成交时间
	 */
	public String getBusinessTime() {
		if (dataset != null)
			return dataset.getString("business_time");
		return "";
	}


	/**
	 * 获取 客户号 
	 */
	@Override
	public String getClientId() {
		// Overrides the parent's getClientId to read client_id from this packet's dataset.
		if (dataset != null)
			return dataset.getString("client_id");
		return "";
	}


	/**
	 * 获取  已了结待融资/待融券数量
	 */
	public String getCompactBalance() {
		// Reads compact_balance as raw text, or an empty string when dataset is null.
		if (dataset != null)
			return dataset.getString("compact_balance");
		return "";
	}


	/**
	 * 获取 委托号 
	 */
	public String getEntrustNo() {
		// No setter in this class writes entrust_no, so this only returns data placed in the
		// dataset by other means.
		if (dataset != null)
			return dataset.getString("entrust_no");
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
	 * 获取 定位串 
	 */
	public String getPositionStr() {
		if (dataset != null)
			return dataset.getString("position_str");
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
	 * 获取 融资期限 
	 */
	public String getRefTerm() {
		if (dataset != null)
			return dataset.getString("ref_term");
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
	 * 获取 证券账号 
	 */
	public String getStockAccount() {
		if (dataset != null)
			return dataset.getString("stock_account");
		return "";
	}


	/**
	 * 获取 证券代码 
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
		// Like every getter here, it returns the stored string unchanged. An empty result may mean
		// either a null dataset or an empty stored value.
		if (dataset != null)
			return dataset.getString("stock_name");
		return "";
	}



}
