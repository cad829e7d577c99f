/*
 * Mutable holder of a counter's id, file CRC and event id, all filled through setters; the CRC is
 * kept as text, and the event id is an int that defaults to 0.
 */
package com.wellebex.winner.model;

/**
 * 一个柜台的码表更新状态：柜台号、已有码表文件的CRC和更新请求的事件号。
 */
public class CounterMessage {
	private String counterId;
	private String fileCrc;
	private int eventId;

	public String getCounterId() {
		return counterId;
	}

	public void setCounterId(String counterId) {
		this.counterId = counterId;
	}

	public String getFileCrc() {
		return fileCrc;
	}

	public void setFileCrc(String fileCrc) {
		this.fileCrc = fileCrc;
	}

	public int getEventId() {
		return eventId;
	}

	public void setEventId(int eventId) {
		this.eventId = eventId;
	}
}
