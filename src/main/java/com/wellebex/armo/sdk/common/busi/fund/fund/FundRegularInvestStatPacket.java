package com.wellebex.armo.sdk.common.busi.fund.fund;

import com.wellebex.armo.sdk.common.busi.fund.base.FundDataPacket;

/**
 * 定投统计
 */
public class FundRegularInvestStatPacket extends FundDataPacket {

	/**
	 * Both constructors must set the same client id, "getregularinveststat", whether or not server
	 * info is passed.
	 */
	public FundRegularInvestStatPacket(byte[] serverInfo) {
		super(serverInfo);
		setClientId("getregularinveststat");
	}

	public FundRegularInvestStatPacket() {
		setClientId("getregularinveststat");
	}

	/**
	 * 投资类型
	 * @param investStyle 投资类型，小于等于0时取1
	 */
	public void setInvestStyle(int investStyle) {
		// With no dataset the value is dropped silently and no error is raised.
		if (dataset != null) {
			// Zero or negative values are sent as 1, so both -3 and 0 become 1.
			if (investStyle <= 0) {
				investStyle = 1;
			}
			dataset.insertInteger("investstyle", investStyle);
		}
	}

	/**
	 * 选择条件
	 * @param year 选择条件，小于等于0时取1
	 */
	public void setYear(int year) {
		if (dataset != null) {
			// Same clamp as the invest style: a year of 0 or less goes out as 1.
			if (year <= 0) {
				year = 1;
			}
			dataset.insertInteger("year", year);
		}
	}

	/**
	 * 页码
	 */
	public void setPage(int page) {
		if (dataset != null) {
			// Page numbers start at 1, so page 0 or -2 requests page 1.
			if (page <= 0) {
				page = 1;
			}
			dataset.insertInteger("page", page);
		}
	}

	/**
	 * 获取：分页总页数
	 *
	 * @return the Pages
	 */
	public int getPages() {
		// Returns 0 when there is no dataset, which looks the same as a result of zero pages.
		if (dataset != null) {
			return dataset.getInt("pages");
		}
		return 0;
	}

	/**
	 * 获取：基金编号
	 * 
	 * @return the FundCode
	 */
	public String getFundCode() {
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
	 * 获取：净值收益率
	 * 
	 * @return the NetValueYield
	 */
	public double getNetValueYield() {
		// Numeric getters return 0 without a dataset, so a missing yield reads like a real 0
		// yield.
		if (dataset != null) {
			return dataset.getDouble("netvalueyield");
		}
		return 0;
	}

	/**
	 * 获取：定投收益率
	 * 
	 * @return the RegularInvestYield
	 */
	public double getRegularInvestYield() {
		if (dataset != null) {
			return dataset.getDouble("regularinvestyield");
		}
		return 0;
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
	 * 获取：单位净值
	 * 
	 * @return the NetValue
	 */
	public double getNetValue() {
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
