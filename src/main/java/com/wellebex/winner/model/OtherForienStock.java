/*
 * Holds a foreign contract's quote figures as set from a quote answer, and is serializable so it
 * can travel between screens.
 */
package com.wellebex.winner.model;

import java.io.Serializable;

/**
 * 外盘合约的涨跌、涨跌幅、开盘价和成交额：由行情应答直接给出，不由价格算出。
 */
public class OtherForienStock implements Serializable {
	/**
	 * Each float stays 0 until its setter runs.
	 */
	private float px_change;
	private float px_change_rate;
	private float open_price;
	/**
	 * A string rather than a number, so the placeholder "--" can stand in it.
	 */
	private String business_amount = "--";

	public float getOpen_price() {
		return open_price;
	}

	public void setOpen_price(float open_price) {
		this.open_price = open_price;
	}

	/** 成交额, "--" until a quote gives it. */
	public String getBusiness_amount() {
		return business_amount;
	}

	public void setBusiness_amount(String business_amount) {
		this.business_amount = business_amount;
	}

	public float getPx_change() {
		return px_change;
	}

	public void setPx_change(float px_change) {
		this.px_change = px_change;
	}

	public float getPx_change_rate() {
		return px_change_rate;
	}

	public void setPx_change_rate(float px_change_rate) {
		this.px_change_rate = px_change_rate;
	}
}
