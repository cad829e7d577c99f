/*
 * Wraps function 9023 as a margin trade packet that sends a remark field and returns the signed
 * contract internal number, using the inherited dataset in both directions.
 */
package com.wellebex.armo.sdk.common.busi.trade.refinance_convention;

import com.wellebex.armo.sdk.common.busi.margin.MarginTradePacket;

/**
 * 注释：融资约定申报维护约定权限账号
 */

public class RefinanceConventionRightSign extends MarginTradePacket {

	/**
	 * 融资约定申报维护约定权限账号
	 */
	public static final int functionId = 9023;

	public RefinanceConventionRightSign(byte[] srcBuffer) {
		super(srcBuffer);
		this.setFunctionId(9023);
	}

	public RefinanceConventionRightSign() {
		super(functionId);
	}

	/**
	 * 设置  备注字段
	 * @param remark 备注字段
	 */
	public void setRemark(String remark) {
		// With a null dataset the remark is dropped silently, and getContractId returns "".
		if (dataset != null) {
			dataset.addColumn("remark");
			if (0 == dataset.getRowCount())
				dataset.appendRow();
			dataset.updateString("remark", remark);
		}
	}

	/**
	 * 返回 签约内部合同号
	 * @return 签约内部合同号
	 */
	public String getContractId() {
		if (dataset != null)
			return dataset.getString("contract_id");
		return "";
	}

}
