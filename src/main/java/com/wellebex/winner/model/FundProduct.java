/*
 * Holds a held fund's fields as strings, filled one by one through setters after the no-argument
 * constructor and read back through getters.
 */
package com.wellebex.winner.model;

/**
 * 持有的基金产品。
 */
public class FundProduct {
	private String fundCode;
	private String fundName;
	/**
	 * Profit, value and share figures are strings, so callers must parse them and handle null or
	 * non-numeric text.
	 */
	private String fundProfit;
	private String fundValue;
	private String isFinish;
	private String managerCode;
	private String netValue;
	private String realShares;
	private String lastShares;
	/**
	 * Dates are kept as text in whatever format the setter is given.
	 */
	private String shareDate;
	private String lastShareDate;
	private String dDate;
	/**
	 * A boxed Boolean, so it stays null until setShowNetValue is called and can be told apart from
	 * an explicit false.
	 */
	private Boolean showNetValue;

	public FundProduct() {
	}

	public String getFundCode() {
		return fundCode;
	}

	public String getFundName() {
		return fundName;
	}

	public String getFundProfit() {
		return fundProfit;
	}

	public String getIsFinish() {
		return isFinish;
	}

	public String getManagerCode() {
		return managerCode;
	}

	public String getNetValue() {
		return netValue;
	}

	/**
	 * realShares and lastShares are separate values, each returned exactly as set.
	 */
	public String getRealShares() {
		return realShares;
	}

	public String getLastShares() {
		return lastShares;
	}

	public String getShareDate() {
		return shareDate;
	}

	public String getLastShareDate() {
		return lastShareDate;
	}

	public void setFundCode(String fundCode) {
		this.fundCode = fundCode;
	}

	public void setFundName(String fundName) {
		this.fundName = fundName;
	}

	public void setFundProfit(String fundProfit) {
		this.fundProfit = fundProfit;
	}

	public void setFundValue(String fundValue) {
		this.fundValue = fundValue;
	}

	public void setIsFinish(String isFinish) {
		this.isFinish = isFinish;
	}

	public void setManagerCode(String managerCode) {
		this.managerCode = managerCode;
	}

	public void setNetValue(String netValue) {
		this.netValue = netValue;
	}

	public void setRealShares(String realShares) {
		this.realShares = realShares;
	}

	public void setLastShares(String lastShares) {
		this.lastShares = lastShares;
	}

	public void setShareDate(String shareDate) {
		this.shareDate = shareDate;
	}

	public void setDDate(String dDate) {
		this.dDate = dDate;
	}

	public void setShowNetValue(Boolean showNetValue) {
		this.showNetValue = showNetValue;
	}
}
