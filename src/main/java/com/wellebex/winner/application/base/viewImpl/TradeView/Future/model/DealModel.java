package com.wellebex.winner.application.base.viewImpl.TradeView.Future.model;

/**
 * A deal of the futures deal query.
 */
public class DealModel extends TModel {
	private String dealPrice;

	public String getDealPrice() {
		return dealPrice;
	}

	public void setDealPrice(String dealPrice) {
		this.dealPrice = dealPrice;
	}
}
