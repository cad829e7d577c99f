package com.wellebex.winner.model;

import java.io.Serializable;

/**
 * 外盘合约的涨跌与涨跌幅：由行情应答直接给出，不由价格算出。
 */
public class OtherForienStock implements Serializable {
	private float px_change;
	private float px_change_rate;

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
