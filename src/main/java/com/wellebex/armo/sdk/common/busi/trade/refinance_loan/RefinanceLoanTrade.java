/*
 * Wraps a trade packet tagged with function number 9051. Eight setters write order fields such as
 * stock_code, entrust_amount, ref_rate and ref_term into the inherited dataset. Two getters read
 * allot_no and entrust_no, which no setter here writes. Setters do nothing on a null dataset and
 * append a first row only when none exists.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 融资融券交易(9051)
 */
public class RefinanceLoanTrade extends TradePacket {
	/** 融资融券交易 */
	public final static int functionId120 = 9051;


	/**
	 * The parent must take the buffer first, as Java requires. The function number is stamped on
	 * the next line.
	 */
	public RefinanceLoanTrade( byte[] buff) {
		super(buff);
		// Replaces whatever function number the parent left with 9051.
		setFunctionId(functionId120);
	}


	public RefinanceLoanTrade() {
		super(functionId120);
	}


	/**
	 * 设置 成交确认编号
	 */
	public void setCbpconferId(String cbpconfer_id) {
		// With a non-null dataset this registers cbpconfer_id, ensures one row exists, and writes
		// the value; with a null dataset it does nothing.
		if (dataset != null) {
			dataset.addColumn("cbpconfer_id");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("cbpconfer_id", cbpconfer_id);
		}
	}


	/**
	 * 设置 最长融资期限
	 */
	public void setEnRefTerm(String en_ref_term) {
		if (dataset != null) {
			dataset.addColumn("en_ref_term");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("en_ref_term", en_ref_term);
		}
	}


	/**
	 * 设置 申报数量
	 */
	public void setEntrustAmount(String entrust_amount) {
		// The amount is passed as text, so the caller formats the number. Nothing checks that it
		// is positive or numeric.
		if (dataset != null) {
			dataset.addColumn("entrust_amount");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("entrust_amount", entrust_amount);
		}
	}


	/**
	 * 设置 交易类别
	 */
	@Override
	public void setExchangeType(String exchange_type) {
		// Overrides the parent's setExchangeType so the value goes into this dataset's
		// exchange_type column.
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("exchange_type", exchange_type);
		}
	}


	/**
	 * 设置 委托日融资利率
	 */
	public void setRefRate(String ref_rate) {
		// The rate is stored exactly as given; no range or format check is applied.
		if (dataset != null) {
			dataset.addColumn("ref_rate");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("ref_rate", ref_rate);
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
	 * 获取 申报批号 
	 */
	public String getAllotNo() {
		// Neither allot_no nor entrust_no is written by this class. Both return an empty string
		// while dataset is null.
		if (dataset != null)
			return dataset.getString("allot_no");
		return "";
	}


	/**
	 * 获取 委托号 
	 */
	public String getEntrustNo() {
		if (dataset != null)
			return dataset.getString("entrust_no");
		return "";
	}



}
