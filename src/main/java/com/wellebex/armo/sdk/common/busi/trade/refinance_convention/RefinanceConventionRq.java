/*
 * Wraps function 9014 as a margin trade packet for a declaration request. Eleven setters each
 * write a string column into one shared dataset row: batch number, buyback date, entrust amount,
 * exchange type, accrued rate, buyback mode, early-termination rate, term, financing rate, trade
 * date and stock code. The reply is read as batch number and apply serial number. The dataset is
 * inherited state; nothing is written or read when it is null, and in that case the getters return
 * "".
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

/**
 * 注释：融资约定申报融券转融资申报
 */

public class RefinanceConventionRq extends MarginTradePacket {

	/**
	 * 融资约定申报融券转融资申报
	 */
	public static final int functionId = 9014;

	/**
	 * Constructor from received bytes: the superclass takes the buffer, then the id is set to
	 * 9014, the same value as functionId.
	 */
	public RefinanceConventionRq(byte[] srcBuffer) {
		super(srcBuffer);
		this.setFunctionId(9014);
	}

	/**
	 * Constructor for an outgoing request, tagged with functionId.
	 */
	public RefinanceConventionRq() {
		super(functionId);
	}

	/**
	 * 设置 批次号
	 * @param batchNo 批次号
	 */
	public void setBatchNo(String batchNo) {
		if (dataset != null) {
			dataset.addColumn("batch_no");
			// The first setter on an empty dataset appends the row. For example, setBatchNo
			// followed by setStockCode leaves a row count of 1 with both columns written.
			if (0 == dataset.getRowCount())
				dataset.appendRow();
			dataset.updateString("batch_no", batchNo);
		}
	}

	/**
	 * 设置 购回日期
	 * @param endDate 购回日期
	 */
	public void setEndDate(String endDate) {
		if (dataset != null) {
			dataset.addColumn("end_date");
			if (0 == dataset.getRowCount())
				dataset.appendRow();
			dataset.updateString("end_date", endDate);
		}
	}

	/**
	 * 设置 委托数量
	 * @param entrustAmount 委托数量
	 */
	public void setEntrustAmount(String entrustAmount) {
		if (dataset != null) {
			dataset.addColumn("entrust_amount");
			if (0 == dataset.getRowCount())
				dataset.appendRow();
			dataset.updateString("entrust_amount", entrustAmount);
		}
	}

	/**
	 * 设置 交易市场
	 * @param exchangeType 交易市场
	 */
	@Override
	public void setExchangeType(String exchangeType) {
		// The override sends the value into this packet's dataset row under exchange_type, through
		// the same add-column and ensure-row steps as the other setters.
		if (dataset != null) {
			dataset.addColumn("exchange_type");
			if (0 == dataset.getRowCount())
				dataset.appendRow();
			dataset.updateString("exchange_type", exchangeType);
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
	 * 设置 证券代码
	 * @param stockCode 证券代码
	 */
	public void setStockCode(String stockCode) {
		if (dataset != null) {
			dataset.addColumn("stock_code");
			if (0 == dataset.getRowCount())
				dataset.appendRow();
			dataset.updateString("stock_code", stockCode);
		}
	}

	/**
	 * 返回 批次号
	 * @return 批次号
	 */
	public String getBatchNo() {
		// batch_no is both a request and a reply column, read through the same dataset that the
		// setters fill.
		if (dataset != null)
			return dataset.getString("batch_no");
		return "";
	}

	/**
	 * 返回 申报流水号
	 * @return 申报流水号
	 */
	public String getRefpreapplyId() {
		// Returns "" rather than null when there is no dataset, so callers need no null check on
		// that path.
		if (dataset != null)
			return dataset.getString("refpreapply_id");
		return "";
	}

}
