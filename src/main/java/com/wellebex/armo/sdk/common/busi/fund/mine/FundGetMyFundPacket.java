package com.wellebex.armo.sdk.common.busi.fund.mine;

import com.wellebex.armo.sdk.common.busi.fund.base.FundMinePacket;

/**
 * 获取我的基金
 */
public class FundGetMyFundPacket extends FundMinePacket {

	/**
	 * This packet takes no request parameters of its own; only the client id "getmyfund" is set
	 * here.
	 */
	public FundGetMyFundPacket(byte[] serverInfo) {
		super(serverInfo);
		setClientId("getmyfund");
	}

	public FundGetMyFundPacket() {
		setClientId("getmyfund");
	}

	/**
	 * 获取：基金代码
	 * 
	 * @return the FundCode
	 */
	public String getFundCode() {
		// With no dataset, the string getters fall back to "" and the numeric getters fall back to
		// 0.
		if (dataset != null) {
			return dataset.getString("fundcode");
		}
		return "";
	}

	/**
	 * 获取：基金简称
	 * 
	 * @return the FundNameAbbr
	 */
	public String getFundNameAbbr() {
		if (dataset != null) {
			return dataset.getString("fundnameabbr");
		}
		return "";
	}

	/**
	 * 获取：投资类型
	 * 
	 * @return the InvestmentStyleName
	 */
	public String getInvestmentStyleName() {
		if (dataset != null) {
			return dataset.getString("investmentstylename");
		}
		return "";
	}

	/**
	 * 获取：投资顾问名称
	 * 
	 * @return the InvestAdvisorName
	 */
	public String getInvestAdvisorName() {
		if (dataset != null) {
			return dataset.getString("investadvisorname");
		}
		return "";
	}

	/**
	 * 获取：净值日期
	 * 
	 * @return the ReportDate
	 */
	public String getReportDate() {
		if (dataset != null) {
			return dataset.getString("reportdate");
		}
		return "";
	}

	/**
	 * 获取：单位净值
	 * 
	 * @return the NetValue
	 */
	public double getNetValue() {
		// A 0 here can mean either no dataset or a real zero net value.
		if (dataset != null) {
			return dataset.getDouble("netvalue");
		}
		return 0;
	}

	/**
	 * 获取：累计净值
	 * 
	 * @return the TotalNetValue
	 */
	public double getTotalNetValue() {
		if (dataset != null) {
			return dataset.getDouble("totalnetvalue");
		}
		return 0;
	}

	/**
	 * 获取：日增长百分比
	 * 
	 * @return the DailyPercent
	 */
	public double getDailyPercent() {
		if (dataset != null) {
			return dataset.getDouble("dailypercent");
		}
		return 0;
	}

	/**
	 * 获取：日增长值
	 * 
	 * @return the DailyValue
	 */
	public double getDailyValue() {
		if (dataset != null) {
			return dataset.getDouble("dailyvalue");
		}
		return 0;
	}

}
