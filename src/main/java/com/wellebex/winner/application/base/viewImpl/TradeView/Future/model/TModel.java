/*
 * Stores the five fields common to entrust and deal rows as plain strings, and EntrustModel
 * extends it with its own fields. Setters keep whatever they get, null included, and getters
 * return it unchanged. Any parsing of amounts or times, and any display formatting, is left to the
 * code that fills or shows a row.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Future.model;

/**
 * A row of a futures query list (entrusts or deals): the fields both show.
 */
public class TModel {
	private String contractName;
	private String futuresDirection;
	private String dealAmount;
	private String entrustTime;
	private String entrustBs;

	public String getContractName() {
		return contractName;
	}

	public void setContractName(String contractName) {
		this.contractName = contractName;
	}

	public String getFuturesDirection() {
		return futuresDirection;
	}

	public void setFuturesDirection(String futuresDirection) {
		this.futuresDirection = futuresDirection;
	}

	public String getDealAmount() {
		return dealAmount;
	}

	public void setDealAmount(String dealAmount) {
		this.dealAmount = dealAmount;
	}

	public String getEntrustTime() {
		return entrustTime;
	}

	public void setEntrustTime(String entrustTime) {
		this.entrustTime = entrustTime;
	}

	public String getEntrustBs() {
		return entrustBs;
	}

	public void setEntrustBs(String entrustBs) {
		this.entrustBs = entrustBs;
	}
}
