/*
 * Wraps function 9015 as a margin trade packet. Its request carries a contract internal number, an
 * entrust amount and three rates (accrued, early-termination and financing), all written as
 * strings into one row of the inherited dataset. Its reply yields only the apply serial number.
 * Every setter follows the same add-column, ensure-row, update sequence; with a null dataset the
 * setters are no-ops and the getter returns "".
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

/**
 * 注释：融资约定申报信息指引
 */

public class RefinanceConventionRefer extends MarginTradePacket {

	/**
	 * 融资约定申报信息指引
	 */
	public static final int functionId = 9015;

	/**
	 * The literal 9015 repeats functionId; change both together, or parsed packets report a
	 * different function.
	 */
	public RefinanceConventionRefer(byte[] srcBuffer) {
		super(srcBuffer);
		this.setFunctionId(9015);
	}

	public RefinanceConventionRefer() {
		super(functionId);
	}

	/**
	 * 设置 对应融资合约内部编号
	 * @param cashcompactId 对应融资合约内部编号
	 */
	public void setCashcompactId(String cashcompactId) {
		if (dataset != null) {
			dataset.addColumn("cashcompact_id");
			// The row-count check means the first field set creates the single request row, and no
			// later setter adds another.
			if (0 == dataset.getRowCount())
				dataset.appendRow();
			dataset.updateString("cashcompact_id", cashcompactId);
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
	 * 设置 提前终约年化费率
	 * @param refpreendRate 提前终约年化费率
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
	 * 返回 申报流水号
	 * @return 申报流水号
	 */
	public String getRefpreapplyId() {
		if (dataset != null)
			return dataset.getString("refpreapply_id");
		return "";
	}

}
