package com.wellebex.armo.sdk.common.busi.trade.fund;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 基金限额查询
 */
public class FundLimitQuery extends TradePacket {

	/**
	 * Function number 28497 for the fund limit query.
	 */
	public static final int FUNCTION_ID = 28497;

	/**
	 * 用于从字节流初始化
	 *
	 * @param packetBuffer the buffer to be parsed
	 */
	public FundLimitQuery(byte[] packetBuffer) {
		super(packetBuffer);
		// Set after super so a packet parsed from a buffer still ends up with 28497.
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * 初始化成员变量
	 */
	public FundLimitQuery() {
		super(FUNCTION_ID);
	}


		/**
	 * 设置 business_flag
	 * @param business_flag
	 */
	public void setBusinessFlag(String business_flag) {
		// Input setters share one pattern: no-op on a null dataset, column added on each call, and
		// a row appended only when the dataset is empty.
		if (dataset != null) {
			dataset.addColumn("business_flag");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("business_flag", business_flag);
		}
	}

		/**
	 * 设置 client_type
	 * @param client_type
	 */
	public void setClientType(String client_type) {
		if (dataset != null) {
			dataset.addColumn("client_type");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("client_type", client_type);
		}
	}

		/**
	 * 设置 fund_code
	 * @param fund_code
	 */
	public void setFundCode(String fund_code) {
		if (dataset != null) {
			dataset.addColumn("fund_code");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("fund_code", fund_code);
		}
	}

		/**
	 * 设置 fund_company
	 * @param fund_company
	 */
	public void setFundCompany(String fund_company) {
		if (dataset != null) {
			dataset.addColumn("fund_company");
			if (dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("fund_company", fund_company);
		}
	}

		/**
	 * 获得 curr_limited
	 * @return String
	 */
	public String getCurrLimited() {
		// Limit values are returned as raw strings and are not parsed here. "" means there is no
		// dataset.
		if (dataset != null) {
			return dataset.getString("curr_limited");
		}
		return "";
	}

		/**
	 * 获得 date_up_limited
	 * @return String
	 */
	public String getDateUpLimited() {
		if (dataset != null) {
			return dataset.getString("date_up_limited");
		}
		return "";
	}

		/**
	 * 获得 down_limited
	 * @return String
	 */
	public String getDownLimited() {
		if (dataset != null) {
			return dataset.getString("down_limited");
		}
		return "";
	}

		/**
	 * 获得 one_up_limited
	 * @return String
	 */
	public String getOneUpLimited() {
		if (dataset != null) {
			return dataset.getString("one_up_limited");
		}
		return "";
	}

		/**
	 * 获得 person_up_limited
	 * @return String
	 */
	public String getPersonUpLimited() {
		if (dataset != null) {
			return dataset.getString("person_up_limited");
		}
		return "";
	}

		/**
	 * 获得 up_limited
	 * @return String
	 */
	public String getUpLimited() {
		if (dataset != null) {
			return dataset.getString("up_limited");
		}
		return "";
	}

}
