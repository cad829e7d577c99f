/*
 * Holds one dated row of risk ratios and return for a product, fixed at construction with no
 * setters.
 */
package com.wellebex.winner.model;

/**
 * 产品某日的夏普比率、卡玛比率和月收益。
 */
public class RiskDynamicRetreatItem {
	/**
	 * All four values stay strings, so parsing and formatting are left to the caller.
	 */
	private String time;
	private String xiapuRate;
	private String calmarRate;
	private String yieldRate;

	public RiskDynamicRetreatItem(String time, String xiapuRate, String calmarRate, String yieldRate) {
		this.time = time;
		this.xiapuRate = xiapuRate;
		this.calmarRate = calmarRate;
		this.yieldRate = yieldRate;
	}

	public String getTime() {
		return time;
	}

	public String getXiapuRate() {
		return xiapuRate;
	}

	public String getCalmarRate() {
		return calmarRate;
	}

	public String getYieldRate() {
		return yieldRate;
	}
}
