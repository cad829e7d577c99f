/*
 * Holds the fund figures of one money type. The type is fixed at construction, and each figure is
 * a float that reads 0 until its setter is called.
 */
package com.wellebex.winner.trade.model;

/**
 * Fund figures of one money type, as shown on the holdings page.
 */
public class TradeMoney {
	/**
	 * Has no setter, so a different money type needs a new TradeMoney.
	 */
	private String moneyType;
	/**
	 * A float holds about seven significant digits, so 12345678.91 is stored as 12345679.
	 */
	private float profitLoss;
	private float assetBalance;
	private float currentBalance;
	private float marketValue;
	private float totalMarketValue;

	public TradeMoney(String moneyType) {
		this.moneyType = moneyType;
	}

	public String getMoneyType() {
		return moneyType;
	}

	public float getProfitLoss() {
		return profitLoss;
	}

	public void setProfitLoss(float profitLoss) {
		this.profitLoss = profitLoss;
	}

	public float getAssetBalance() {
		return assetBalance;
	}

	public void setAssetBalance(float assetBalance) {
		this.assetBalance = assetBalance;
	}

	public float getCurrentBalance() {
		return currentBalance;
	}

	public void setCurrentBalance(float currentBalance) {
		this.currentBalance = currentBalance;
	}

	public float getMarketValue() {
		return marketValue;
	}

	public void setMarketValue(float marketValue) {
		this.marketValue = marketValue;
	}

	public float getTotalMarketValue() {
		return totalMarketValue;
	}

	public void setTotalMarketValue(float totalMarketValue) {
		this.totalMarketValue = totalMarketValue;
	}
}
