/*
 * Holds one product row as text fields, filled by parseEntity and read by the detail popups. Most
 * setters store the value as given; setLastFdDate and setIssueEndDate replace empty input with --,
 * and setLastNetValue stores the result of Tool.formatNumber.
 */
package com.wellebex.winner.application.base.viewImpl.ProductStoreView;

import com.wellebex.winner.tools.Tool;

public class YACaiFuQuanEntity {

	/**
	 * Fields are public as well as reachable through the getters, so writes that skip the setters
	 * also skip their substitutions.
	 */
	public String fundName;
	public String fundCode;
	public String fundStatusName; //募集状态
	public String riskLevel; // 产品风险等级
    public String investorName; // 投资经理

	public String fundStatus; // 基金状态
	public String issueEndDate; // 产品结束募集(成立)日期
    public String timeLimit; // 投资期限(天/月)
    public String timeLimitUnit; // 投资期限单位

    public String lastNetValue; // 最新净值
	public String lastFdDate; // 最新净值日期
	public String minSubBalance; //最低投资金额

	public String getFundName() {
		return fundName;
	}
	public void setFundName(String fundName) {
		this.fundName = fundName;
	}

	public String getFundStatusName() {
		return fundStatusName;
	}
	public void setFundStatusName(String fundStatusName) {this.fundStatusName = fundStatusName; }
    
    public String getFundStatus() {
        return fundStatus;
    }
    public void setFundStatus(String fundStatus) {this.fundStatus = fundStatus;}

	public String getMinSubBalance() {
		return minSubBalance;
	}
	public void setMinSubBalance(String minSubBalance) {
		this.minSubBalance = minSubBalance;
	}	

	public String getLastFdDate() {
		return lastFdDate;
	}
	public void setLastFdDate(String lastFdDate) {
		// The argument must not be null, since equals is called on it; an empty date is stored as
		// --, anything else as given.
		if(lastFdDate.equals("")){
			this.lastFdDate = "--";
		}else{
			this.lastFdDate = lastFdDate;
		}
		
	}	

	public String getLastNetValue() {
		return lastNetValue;
	}
	public void setLastNetValue(String lastNetValue) {
		// getLastNetValue returns whatever Tool.formatNumber made of the raw text, not the raw
		// text itself.
		this.lastNetValue = Tool.formatNumber(lastNetValue);
	}	

	public String getTimeLimit() {
		return timeLimit;
	}
	public void setTimeLimit(String timeLimit) {
		this.timeLimit = timeLimit;
	}	

	public String getInvestorName() {
		return investorName;
	}
	public void setInvestorName(String investorName) {
		this.investorName = investorName;
	}	

	public String getRiskLevel() {
		return riskLevel;
	}
	public void setRiskLevel(String riskLevel) {
		this.riskLevel = riskLevel;
	}	

	public String getTimeLimitUnit() {
		return timeLimitUnit;
	}
	public void setTimeLimitUnit(String timeLimitUnit) {
		this.timeLimitUnit = timeLimitUnit;
	}	

	public String getIssueEndDate() {
		return issueEndDate;
	}
	public void setIssueEndDate(String issueEndDate) {
		 // Null, empty and the literal text null are all stored as --.
		 if(issueEndDate != null && !issueEndDate.equals("") && !issueEndDate.equals("null")){
			 this.issueEndDate = issueEndDate;
		 }else{
			 this.issueEndDate = "--"; 
		 }
	}	

	public String getFundCode() {
		return fundCode;
	}
	public void setFundCode(String fundCode) {
		this.fundCode = fundCode;
	}	

	 
}
