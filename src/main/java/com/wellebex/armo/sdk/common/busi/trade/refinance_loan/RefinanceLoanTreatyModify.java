/*
 * Wraps a trade packet tagged with function number 9060. Its eleven setters write agreement fields
 * such as begin_date, end_date, min_ratio and upper_lend_amount into the inherited dataset, and
 * one getter reads op_remark back. Each setter does nothing on a null dataset, registers its
 * column, appends a row only when none exist, and then writes the value.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_loan;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 融资融券协议修改(9060)
 */
public class RefinanceLoanTreatyModify extends TradePacket {
	/** 融资融券协议修改 */
	public final static int functionId122 = 9060;


	/**
	 * The buffer reaches the parent first. The function number 9060 is set on the following line
	 * so it replaces the parent's choice.
	 */
	public RefinanceLoanTreatyModify( byte[] buff) {
		super(buff);
		setFunctionId(functionId122);
	}


	public RefinanceLoanTreatyModify() {
		super(functionId122);
	}


	/**
	 * 设置 起始日期
	 */
	public void setBeginDate(String begin_date) {
		// On a null dataset nothing is recorded and no error is raised.
		if (dataset != null) {
			dataset.addColumn("begin_date");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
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
	 * 设置 交易类别
	 */
	@Override
	public void setExchangeType(String exchange_type) {
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("exchange_type", exchange_type);
		}
	}


	/**
	 * 设置 最低维保比例
	 */
	public void setMinRatio(String min_ratio) {
		// The ratio is stored as text with no bounds check, so the caller decides the number
		// format.
		if (dataset != null) {
			dataset.addColumn("min_ratio");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("min_ratio", min_ratio);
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
	 * 设置 备注
	 */
	public void setRemark(String remark) {
		// Free-text remark, written as given into the remark column.
		if (dataset != null) {
			dataset.addColumn("remark");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("remark", remark);
		}
	}


	/**
	 * 设置 备用字段
	 */
	public void setReserveFlag(String reserve_flag) {
		if (dataset != null) {
			dataset.addColumn("reserve_flag");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("reserve_flag", reserve_flag);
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
	 * 设置 最长融资金额上限
	 */
	public void setUpperLendAmount(String upper_lend_amount) {
		// The amount limit is stored as text. No check relates it to any other field.
		if (dataset != null) {
			dataset.addColumn("upper_lend_amount");
			if (dataset.getRowCount() == 0)
				dataset.appendRow();
			dataset.updateString("upper_lend_amount", upper_lend_amount);
		}
	}






	/**
	 * 获取  操作原因备注
	 */
	public String getOpRemark() {
		// No setter writes op_remark. This returns an empty string when dataset is null.
		if (dataset != null)
			return dataset.getString("op_remark");
		return "";
	}



}
