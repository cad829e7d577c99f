/*
 * Reads the four result fields of function 7424 from the inherited dataset as strings; it declares
 * no setters, and each getter returns an empty string when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.trade.fund;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 业务功能：基金客户风险等级查询 调用方法：数据包方式 返回参数：risk_level-风险等级 risk_level_name-风险等级描述
 * valid_date-有效期 valid_flag-有效标识
 */
public class FundCustomerRiskLevelQuery extends TradePacket {
	static public final int FUNCTION_ID = 7424;

	/**
	 * Sets the function id to 7424 after the superclass has taken the buffer.
	 */
	public FundCustomerRiskLevelQuery(byte[] buffer) {
		super(buffer);
		setFunctionId(FUNCTION_ID);
	}

	public FundCustomerRiskLevelQuery() {
		super(FUNCTION_ID);
	}

	public String getRiskLevel() {
		if (dataset != null) {
			return dataset.getString("risk_level");
		}

		return "";
	}

	public String getRiskLevelName() {
		if (dataset != null) {
			return dataset.getString("risk_level_name");
		}

		return "";
	}

	public String getValidDate() {
		if (dataset != null) {
			return dataset.getString("valid_date");
		}

		return "";
	}

	public String getValidFlag() {
		if (dataset != null) {
			return dataset.getString("valid_flag");
		}

		return "";
	}

}
