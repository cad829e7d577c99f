/*
 * Wraps function 9016 as a margin trade packet. The request sets a contract internal number and an
 * entrust amount into one dataset row, and the reply's apply serial number is read back, or ""
 * when no dataset exists.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

/**
 * 注释：融资约定申报提前购回
 */

public class RefinanceConventionReturn extends MarginTradePacket {

	/**
	 * 融资约定申报提前购回
	 */
	public static final int functionId = 9016;

	public RefinanceConventionReturn(byte[] srcBuffer) {
		super(srcBuffer);
		this.setFunctionId(9016);
	}

	public RefinanceConventionReturn() {
		super(functionId);
	}

	/**
	 * 设置 对应融资合约内部编号
	 * @param cashcompactId 对应融资合约内部编号
	 */
	public void setCashcompactId(String cashcompactId) {
		if (dataset != null) {
			dataset.addColumn("cashcompact_id");
			// Appending only when the dataset has zero rows keeps both fields in the same single
			// request row.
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
	 * 返回 申报流水号
	 * @return 申报流水号
	 */
	public String getRefpreapplyId() {
		if (dataset != null)
			return dataset.getString("refpreapply_id");
		return "";
	}

}
