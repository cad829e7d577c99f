/*
 * Wraps function 9017 as a margin trade packet that sends an apply serial number and reads it back
 * from the reply, both through the refpreapply_id column of the inherited dataset.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

/**
 * 注释：融资约定申报放弃申报
 */

public class RefinanceConventionWithdraw extends MarginTradePacket {

	/**
	 * 融资约定申报放弃申报
	 */
	public static final int functionId = 9017;

	public RefinanceConventionWithdraw(byte[] srcBuffer) {
		super(srcBuffer);
		this.setFunctionId(9017);
	}

	public RefinanceConventionWithdraw() {
		super(functionId);
	}

	/**
	 * 设置 申报流水号
	 * @param refpreapplyId 申报流水号
	 */
	public void setRefpreapplyId(String refpreapplyId) {
		if (dataset != null) {
			dataset.addColumn("refpreapply_id");
			// The first set on an empty dataset appends the single row that holds the id.
			if (0 == dataset.getRowCount())
				dataset.appendRow();
			dataset.updateString("refpreapply_id", refpreapplyId);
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
