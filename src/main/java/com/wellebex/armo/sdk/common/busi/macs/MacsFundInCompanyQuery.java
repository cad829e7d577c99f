package com.wellebex.armo.sdk.common.busi.macs;

/**
 *
 * 基金公司概述
 *
 * 返回结果集
 */
public class MacsFundInCompanyQuery extends MacsCommBiz {
	public static final int FUNCTION_ID = 651;

	/**
	 * Builds the packet from a received byte buffer and sets the function id again after
	 * super(data). The literal 651 must stay equal to FUNCTION_ID, so change both together.
	 */
	public MacsFundInCompanyQuery(byte[] data) {
		super(data);
		this.setFunctionId(651);
	}

	/**
	 * 基金公司概述
	 */
	public MacsFundInCompanyQuery() {
		super(651);
	}

	/**
	 *  设置：基金公司账号
	 * @param fundCompany 基金公司账号
	 * @return void
	 */
	public void setFundCompany(String fundCompany) {
		// With no dataset the value is dropped silently. Only the first setter appends a row, so
		// every request field lands in that single row.
		if (dataset != null) {
			dataset.addColumn("fund_company");

			if(dataset.getRowCount() == 0) {
				dataset.appendRow();
			}
			dataset.updateString("fund_company", fundCompany);
		}
	}

	/**
	 * * 返回：基金编号
	 * @return String - 基金编号
	 */
	public String getFundCode() {

		if (dataset != null) {
			return dataset.getString("fund_code");
		} else {
			return "";
		}
	}


	/**
	 * * 返回：基金名称
	 * @return String - 基金名称
	 */
	public String getFundName() {

		if (dataset != null) {
			return dataset.getString("fund_name");
		} else {
			return "";
		}
	}


	/**
	 * * 返回：基金风险级别
	 * @return String - 基金风险级别
	 */
	public String getFundRisklevel() {

		if (dataset != null) {
			return dataset.getString("fund_risklevel");
		} else {
			return "";
		}
	}


	/**
	 * * 返回：基金风险级别中文名
	 * @return String - 基金风险级别中文名
	 */
	public String getFundRisklevelName() {

		if (dataset != null) {
			return dataset.getString("fund_risklevel_name");
		} else {
			return "";
		}
	}


	/**
	 * * 返回：单位净值
	 * @return String - 单位净值
	 */
	public String getNav() {

		if (dataset != null) {
			return dataset.getString("nav");
		} else {
			return "";
		}
	}


	/**
	 * * 返回：状态名称
	 * @return String - 状态名称
	 */
	public String getStatusName() {

		if (dataset != null) {
			return dataset.getString("status_name");
		} else {
			return "";
		}
	}


	/**
	 * * 返回：最新总资产
	 * @return String - 最新总资产
	 */
	public String getTotalNav() {

		if (dataset != null) {
			return dataset.getString("total_nav");
		} else {
			return "";
		}
	}

}
