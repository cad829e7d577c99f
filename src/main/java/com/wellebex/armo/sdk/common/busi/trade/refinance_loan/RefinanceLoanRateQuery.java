/*
 * Wraps a trade packet tagged with function number 9003. Its setters place rate query conditions
 * such as ref_bs, ref_type and ref_term into the inherited dataset, and its getters read rate
 * fields such as year_rate and refbase_rate back out by column name. Setters do nothing on a null
 * dataset and append a first row only when the dataset has none. Getters return an empty string on
 * a null dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 融资融券利率查询(9003)
 */
public class RefinanceLoanRateQuery extends TradePacket {
	/** 融资融券利率查询 */
	public final static int functionId118 = 9003;


	/**
	 * The buffer goes to the parent first, as Java requires. The function number 9003 is set
	 * afterwards so it replaces whatever the parent left.
	 */
	public RefinanceLoanRateQuery( byte[] buff) {
		super(buff);
		setFunctionId(functionId118);
	}


	/**
	 * With no buffer, the parent is given 9003 directly.
	 */
	public RefinanceLoanRateQuery() {
		super(functionId118);
	}


	/**
	 * 设置 交易类别
	 */
	@Override
	public void setExchangeType(String exchange_type) {
		// Overrides the parent's setExchangeType so the value lands in this packet's dataset under
		// exchange_type.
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
	 * 设置 融资融券方向
	 */
	public void setRefBs(String ref_bs) {
		// The direction is stored exactly as given; nothing here limits it to particular codes.
		if (dataset != null) {
			dataset.addColumn("ref_bs");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("ref_bs", ref_bs);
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
	 * 设置 融资融券类型
	 */
	public void setRefType(String ref_type) {
		if (dataset != null) {
			dataset.addColumn("ref_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("ref_type", ref_type);
		}
	}


	/**
	 * 设置 请求记录数
	 */
	public void setRequestNum(String request_num) {
		// The record count goes in as a string and is not checked for being numeric or positive.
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
	 * 获取 交易类别 
	 */
	public String getExchangeType() {
		// The getters for exchange_type, position_str, ref_bs, ref_term, ref_type and stock_code
		// read the same column names their setters write.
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
	 * 获取  延期允许标志
	 */
	public String getPostponeFlag() {
		// postpone_flag, like preend_flag and underly_flag, has no setter in this class. It is
		// returned as raw text, or as an empty string when dataset is null.
		if (dataset != null)
			return dataset.getString("postpone_flag");
		return "";
	}


	/**
	 * 获取  提前还款允许标志
	 */
	public String getPreendFlag() {
		if (dataset != null)
			return dataset.getString("preend_flag");
		return "";
	}


	/**
	 * 获取  提前还款年化利率(不含税)
	 */
	public String getPretermYearRate() {
		if (dataset != null)
			return dataset.getString("preterm_year_rate");
		return "";
	}


	/**
	 * 获取  初始基准利率(年化)
	 */
	public String getRefbaseRate() {
		if (dataset != null)
			return dataset.getString("refbase_rate");
		return "";
	}


	/**
	 * 获取 融资融券方向 
	 */
	public String getRefBs() {
		if (dataset != null)
			return dataset.getString("ref_bs");
		return "";
	}


	/**
	 * 获取 委托日融资利率（不含税） 
	 */
	public String getRefRate() {
		if (dataset != null)
			return dataset.getString("ref_rate");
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
	 * 获取 融资融券类型 
	 */
	public String getRefType() {
		if (dataset != null)
			return dataset.getString("ref_type");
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
	 * 获取  可质押标志
	 */
	public String getUnderlyFlag() {
		if (dataset != null)
			return dataset.getString("underly_flag");
		return "";
	}


	/**
	 * 获取  委托日融资利率（年化）
	 */
	public String getYearRate() {
		// The year rate comes back as text. Parse it before doing arithmetic, and handle the
		// empty-string fallback separately because it will not parse.
		if (dataset != null)
			return dataset.getString("year_rate");
		return "";
	}



}
