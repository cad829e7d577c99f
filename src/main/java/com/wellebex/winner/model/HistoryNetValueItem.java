/*
 * Immutable record of one day's values, all strings set by the constructor in the order date, unit
 * value, sum value, fourth value.
 */
package com.wellebex.winner.model;

/**
 * 产品的一日净值：日期、单位净值、累计净值和涨幅；产品页的走势图在第四项放指数收盘价（getClosingPrice）。
 */
public class HistoryNetValueItem {
	private String date;
	private String unitValue;
	private String sumValue;
	private String upDown;

	public HistoryNetValueItem(String date, String unitValue, String sumValue, String upDown) {
		this.date = date;
		this.unitValue = unitValue;
		this.sumValue = sumValue;
		this.upDown = upDown;
	}

	public String getDate() {
		return date;
	}

	public String getUnitValue() {
		return unitValue;
	}

	/**
	 * getUnitValue and getNetValue are aliases, as are getSumValue and getTotalNetValue.
	 */
	public String getNetValue() {
		return unitValue;
	}

	public String getClosingPrice() {
		return upDown;
	}

	public String getSumValue() {
		return sumValue;
	}

	public String getTotalNetValue() {
		return sumValue;
	}

	public String getUpDown() {
		return upDown;
	}
}
