/*
 * Builds and reads a margin trade packet with function id 9011. The caller sets the buyback mode
 * as the one request field. The reply is read back from the shared dataset as high balance, low
 * balance and report unit strings, and each getter yields an empty string when no dataset exists.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

/**
 * 注释：融资约定申报初始查询
 */

public class RefinanceConventionMoneyQuery extends MarginTradePacket {

	/**
	 * 融资约定申报初始查询
	 */
	public static final int functionId = 9011;

	/**
	 * Keeps the literal 9011 equal to functionId, so a packet parsed from bytes carries this
	 * type's id.
	 */
	public RefinanceConventionMoneyQuery(byte[] srcBuffer) {
		super(srcBuffer);
		this.setFunctionId(9011);
	}

	public RefinanceConventionMoneyQuery() {
		super(functionId);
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
	 * 返回 最高金额
	 * @return 最高金额
	 */
	public String getHighBalance() {
		if (dataset != null)
			return dataset.getString("high_balance");
		return "";
	}

	/**
	 * 返回 最低金额
	 * @return 最低金额
	 */
	public String getLowBalance() {
		if (dataset != null)
			return dataset.getString("low_balance");
		return "";
	}

	/**
	 * 返回 申报单位
	 * @return 申报单位
	 */
	public String getReportUnit() {
		if (dataset != null)
			return dataset.getString("report_unit");
		return "";
	}

}
