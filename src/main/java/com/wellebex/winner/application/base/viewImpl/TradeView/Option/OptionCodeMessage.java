/*
 * Holds one option holding as nine string fields with plain getters and setters. Nothing is
 * converted or checked, so amounts and the last price stay text, possibly null, until a caller
 * parses them.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Option;

/**
 * An option holding that can be exercised: contract, side, amounts, exchange and account.
 */
public class OptionCodeMessage {
	private String contract_code;
	private String contract_name;
	private String entrust_bs;
	private String enable_amount;
	private String real_amount;
	private String futu_last_price;
	private String futu_exch_type;
	private String futures_account;
	private String today_open_amount;

	public String getContract_code() {
		return contract_code;
	}

	public void setContract_code(String contract_code) {
		this.contract_code = contract_code;
	}

	public String getContract_name() {
		return contract_name;
	}

	public void setContract_name(String contract_name) {
		this.contract_name = contract_name;
	}

	public String getEntrust_bs() {
		return entrust_bs;
	}

	public void setEntrust_bs(String entrust_bs) {
		this.entrust_bs = entrust_bs;
	}

	public String getEnable_amount() {
		return enable_amount;
	}

	public void setEnable_amount(String enable_amount) {
		this.enable_amount = enable_amount;
	}

	public String getReal_amount() {
		return real_amount;
	}

	public void setReal_amount(String real_amount) {
		this.real_amount = real_amount;
	}

	public String getFutu_last_price() {
		return futu_last_price;
	}

	public void setFutu_last_price(String futu_last_price) {
		this.futu_last_price = futu_last_price;
	}

	public String getFutu_exch_type() {
		return futu_exch_type;
	}

	public void setFutu_exch_type(String futu_exch_type) {
		this.futu_exch_type = futu_exch_type;
	}

	public String getFutures_account() {
		return futures_account;
	}

	public void setFutures_account(String futures_account) {
		this.futures_account = futures_account;
	}

	public String getToday_open_amount() {
		return today_open_amount;
	}

	/**
	 * This setter is named setTodayOpenAmount, while its getter is getToday_open_amount and every
	 * other accessor keeps the underscore form. Code that sets or reads this field must use these
	 * exact names.
	 */
	public void setTodayOpenAmount(String todayOpenAmount) {
		this.today_open_amount = todayOpenAmount;
	}
}
