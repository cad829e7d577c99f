/*
 * Plain holder of one bound account's fields, all strings and all null until set; with only the
 * default constructor, callers fill it through setters.
 */
package com.wellebex.winner.model;

/**
 * 用户中心中绑定到App用户的一个资金账户。tradingDesk "1" is the futures counter, "7" the asset
 * (wealth) account.
 */
public class BindAccountModel {
	private String appClientId;
	private String clientName;
	private String idNo;
	private String idKind;
	private String fundAccount;
	private String countType;
	private String appType;
	private String tradingDesk;
	private String accountType;

	public String getAppClientId() {
		return appClientId;
	}

	public void setAppClientId(String appClientId) {
		this.appClientId = appClientId;
	}

	/**
	 * Alias of getAppClientId; both read the same field.
	 */
	public String getClientId() {
		return appClientId;
	}

	public String getClientName() {
		return clientName;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public String getIdNo() {
		return idNo;
	}

	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}

	public String getIdKind() {
		return idKind;
	}

	public void setIdKind(String idKind) {
		this.idKind = idKind;
	}

	public String getFundAccount() {
		return fundAccount;
	}

	/**
	 * Alias of getFundAccount; both read the same field.
	 */
	public String getAccountNo() {
		return fundAccount;
	}

	public void setFundAccount(String fundAccount) {
		this.fundAccount = fundAccount;
	}

	public String getCountType() {
		return countType;
	}

	public void setCountType(String countType) {
		this.countType = countType;
	}

	public String getAppType() {
		return appType;
	}

	public void setAppType(String appType) {
		this.appType = appType;
	}

	/**
	 * getTradingDesk and getTradingDesks read the one field that setTradingDesks writes, and there
	 * is no setTradingDesk, so callers must use the plural setter name.
	 */
	public String getTradingDesk() {
		return tradingDesk;
	}

	public String getTradingDesks() {
		return tradingDesk;
	}

	public void setTradingDesks(String tradingDesk) {
		this.tradingDesk = tradingDesk;
	}

	/**
	 * accountType and countType are separate fields, each with its own getter and setter.
	 */
	public String getAccountType() {
		return accountType;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}
}
