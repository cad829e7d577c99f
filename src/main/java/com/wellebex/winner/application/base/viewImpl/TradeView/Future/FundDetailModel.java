/*
 * Holds one fund's details as plain strings, written and read through bean accessors; nothing is
 * parsed, checked or defaulted, so a field never set reads as null.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Future;

/**
 * A fund held in the unified account: name, manager, shares, net value, assets and remark.
 */
public class FundDetailModel {
	private String fundName;
	private String managerName;
	/**
	 * Shares, net value and total assets are kept as the text given; a caller that needs numbers
	 * parses them itself.
	 */
	private String realShares;
	private String netValue;
	private String totalAsset;
	private String remark;

	public String getFundName() {
		return fundName;
	}

	public void setFundName(String fundName) {
		this.fundName = fundName;
	}

	public String getManagerName() {
		return managerName;
	}

	public void setManagerName(String managerName) {
		this.managerName = managerName;
	}

	public String getRealShares() {
		return realShares;
	}

	public void setRealShares(String realShares) {
		this.realShares = realShares;
	}

	public String getNetValue() {
		return netValue;
	}

	public void setNetValue(String netValue) {
		this.netValue = netValue;
	}

	public String getTotalAsset() {
		return totalAsset;
	}

	public void setTotalAsset(String totalAsset) {
		this.totalAsset = totalAsset;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
