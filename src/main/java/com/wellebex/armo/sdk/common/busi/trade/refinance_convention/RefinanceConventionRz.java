/*
 * Wraps function 9013 as a margin trade packet. Nine setters write buyback date, entrust balance,
 * currency, accrued rate, buyback mode, early-termination rate, term, financing rate and trade
 * date into one row of the inherited dataset. The reply gives the apply serial number. Unlike the
 * 9014 packet, it sends entrust_balance and money_type rather than entrust_amount and stock_code.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

/**
 * 注释：融资约定申报融资转融资申报
 */

public class RefinanceConventionRz extends MarginTradePacket {

	/**
	 * 融资约定申报融资转融资申报
	 */
	public static final int functionId = 9013;

	/**
	 * Parsed-packet constructor: the literal 9013 must stay equal to functionId.
	 */
	public RefinanceConventionRz(byte[] srcBuffer) {
		super(srcBuffer);
		this.setFunctionId(9013);
	}

	/**
	 * New-request constructor; the setters then fill the request.
	 */
	public RefinanceConventionRz() {
		super(functionId);
	}

	/**
	 * 设置 购回日期
	 * @param endDate 购回日期
	 */
	public void setEndDate(String endDate) {
		if (dataset != null) {
			dataset.addColumn("end_date");
			// Each setter checks the row count before writing, so whichever field is set first
			// creates the one request row; once the row count is 1, no further row is added.
			if (0 == dataset.getRowCount())
				dataset.appendRow();
			dataset.updateString("end_date", endDate);
		}
	}

	/**
	 * 设置 委托金额
	 * @param entrustBalance 委托金额
	 */
	public void setEntrustBalance(String entrustBalance) {
		if (dataset != null) {
			dataset.addColumn("entrust_balance");
			if (0 == dataset.getRowCount())
				dataset.appendRow();
			// All values, amounts and rates included, are stored as strings; no parsing or range
			// check happens here.
			dataset.updateString("entrust_balance", entrustBalance);
		}
	}

	/**
	 * 设置 币种
	 * @param moneyType 币种
	 */
	public void setMoneyType(String moneyType) {
		if (dataset != null) {
			dataset.addColumn("money_type");
			if (0 == dataset.getRowCount())
				dataset.appendRow();
			dataset.updateString("money_type", moneyType);
		}
	}

	/**
	 * 设置 应计费率
	 * @param refoccupedRate 应计费率
	 */
	public void setRefoccupedRate(String refoccupedRate) {
		if (dataset != null) {
			dataset.addColumn("refoccuped_rate");
			if (0 == dataset.getRowCount())
				dataset.appendRow();
			dataset.updateString("refoccuped_rate", refoccupedRate);
		}
	}

	/**
	 * 设置 约定购回模式
	 * @param refpreapplyMode 约定购回模式
	 */
	public void setRefpreapplyMode(String refpreapplyMode) {
		if (dataset != null) {
			dataset.addColumn("refpreapply_mode");
			if (0 == dataset.getRowCount())
				dataset.appendRow();
			dataset.updateString("refpreapply_mode", refpreapplyMode);
		}
	}

	/**
	 * 设置 融约提前终止费率
	 * @param refpreendRate 融约提前终止费率
	 */
	public void setRefpreendRate(String refpreendRate) {
		if (dataset != null) {
			dataset.addColumn("refpreend_rate");
			if (0 == dataset.getRowCount())
				dataset.appendRow();
			dataset.updateString("refpreend_rate", refpreendRate);
		}
	}

	/**
	 * 设置 融资期限
	 * @param refTerm 融资期限
	 */
	public void setRefTerm(String refTerm) {
		if (dataset != null) {
			dataset.addColumn("ref_term");
			if (0 == dataset.getRowCount())
				dataset.appendRow();
			dataset.updateString("ref_term", refTerm);
		}
	}

	/**
	 * 设置 融资费率
	 * @param refusedRate 融资费率
	 */
	public void setRefusedRate(String refusedRate) {
		if (dataset != null) {
			dataset.addColumn("refused_rate");
			if (0 == dataset.getRowCount())
				dataset.appendRow();
			dataset.updateString("refused_rate", refusedRate);
		}
	}

	/**
	 * 设置 成交日期
	 * @param startDate 成交日期
	 */
	public void setStartDate(String startDate) {
		if (dataset != null) {
			dataset.addColumn("start_date");
			if (0 == dataset.getRowCount())
				dataset.appendRow();
			dataset.updateString("start_date", startDate);
		}
	}

	/**
	 * 返回 申报流水号
	 * @return 申报流水号
	 */
	public String getRefpreapplyId() {
		// "" stands for no dataset, not for an absent serial number.
		if (dataset != null)
			return dataset.getString("refpreapply_id");
		return "";
	}

}
