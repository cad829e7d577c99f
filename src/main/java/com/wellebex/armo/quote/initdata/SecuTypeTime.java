/*
 * Immutable open and close times for one session. For example, 9:30 is 570 and 15:00 is 900, well
 * within short range.
 */
package com.wellebex.armo.quote.initdata;

/**
 * 一段交易时间：开市、收市时刻（自零点起的分钟数）。
 */
public class SecuTypeTime {

	private short openTime;
	private short closeTime;

	public SecuTypeTime(short openTime, short closeTime) {
		this.openTime = openTime;
		this.closeTime = closeTime;
	}

	public short getOpenTime() {
		return openTime;
	}

	public short getCloseTime() {
		return closeTime;
	}
}
