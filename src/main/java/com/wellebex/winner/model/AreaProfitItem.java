/*
 * Holds a product's name, total profit and yearly yield rate, kept as the strings passed to the
 * constructor; the fund code, finish flag, manager code and net-value flag start null or false and
 * are filled through setters.
 */
package com.wellebex.winner.model;

/**
 * 理财产品的累计收益和年化收益率。
 */
public class AreaProfitItem {
	private String fundName;
	private String totalProfit;
	private String yearYieldRate;
	private String fundCode;
	private String isFinish;
	private String managerCode;
	/**
	 * Primitive, so it reads false until setShowNetValue is called.
	 */
	private boolean showNetValue;

	/**
	 * Profit and rate have no setters, so they stay as constructed; only the name can be changed
	 * later.
	 */
	public AreaProfitItem(String fundName, String totalProfit, String yearYieldRate) {
		this.fundName = fundName;
		this.totalProfit = totalProfit;
		this.yearYieldRate = yearYieldRate;
	}

	public String getFundName() {
		return fundName;
	}

	public String getTotalProfit() {
		return totalProfit;
	}

	public String getYearYieldRate() {
		return yearYieldRate;
	}

	public String getFundCode() {
		return fundCode;
	}

	public String getIsFinish() {
		return isFinish;
	}

	public String getManagerCode() {
		return managerCode;
	}

	public boolean isShowNetValue() {
		return showNetValue;
	}

	public void setFundName(String fundName) {
		this.fundName = fundName;
	}

	public void setFundCode(String fundCode) {
		this.fundCode = fundCode;
	}

	public void setIsFinish(String isFinish) {
		this.isFinish = isFinish;
	}

	public void setManagerCode(String managerCode) {
		this.managerCode = managerCode;
	}

	public void setShowNetValue(boolean showNetValue) {
		this.showNetValue = showNetValue;
	}
}
