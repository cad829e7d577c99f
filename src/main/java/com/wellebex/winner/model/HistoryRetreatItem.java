/*
 * Immutable pair of a date and a drawdown value, both kept as the strings passed to the
 * constructor.
 */
package com.wellebex.winner.model;

/**
 * 产品某日的回撤。
 */
public class HistoryRetreatItem {
	private String date;
	private String retreacement;

	public HistoryRetreatItem(String date, String retreacement) {
		this.date = date;
		this.retreacement = retreacement;
	}

	public String getDate() {
		return date;
	}

	public String getRetreacement() {
		return retreacement;
	}
}
