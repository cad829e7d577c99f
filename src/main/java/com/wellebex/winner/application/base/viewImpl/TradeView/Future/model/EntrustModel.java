/*
 * Holds one entrust row as strings, adding the order's status, entrusted price and amount, and
 * withdrawn amount to the shared TModel fields. Every value is stored and returned as given, null
 * included, with no parsing or checks.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Future.model;

/**
 * An order of the futures entrust query.
 */
public class EntrustModel extends TModel {
	private String status;
	private String entrustPrice;
	private String entrustAmount;
	private String withdrawAmount;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getEntrustPrice() {
		return entrustPrice;
	}

	public void setEntrustPrice(String entrustPrice) {
		this.entrustPrice = entrustPrice;
	}

	public String getEntrustAmount() {
		return entrustAmount;
	}

	public void setEntrustAmount(String entrustAmount) {
		this.entrustAmount = entrustAmount;
	}

	public String getWithdrawAmount() {
		return withdrawAmount;
	}

	public void setWithdrawAmount(String withdrawAmount) {
		this.withdrawAmount = withdrawAmount;
	}
}
