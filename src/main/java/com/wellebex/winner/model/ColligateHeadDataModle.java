/*
 * Bundles what a quote header needs to draw the open, high and low prices: the stock, a
 * DecimalFormat for the numbers and a colour int for each price, all filled through setters after
 * the no-argument constructor.
 */
package com.wellebex.winner.model;

import java.text.DecimalFormat;

/**
 * 综合行情头部：今开、最高、最低价及其颜色。
 */
public class ColligateHeadDataModle {
	private Stock stock;
	/**
	 * Stored and returned as the same reference, so a caller that changes the format changes it
	 * for every reader of this object.
	 */
	private DecimalFormat format;
	/**
	 * Prices default to 0 and colours to 0 until their setters run.
	 */
	private float openPrice;
	private float highPrice;
	private float lowPrice;
	private int openColor;
	private int highColor;
	private int lowColor;

	public ColligateHeadDataModle() {
	}

	public Stock getStock() {
		return stock;
	}

	public DecimalFormat getFormat() {
		return format;
	}

	public float getOpenPrice() {
		return openPrice;
	}

	public float getHighPrice() {
		return highPrice;
	}

	public float getLowPrice() {
		return lowPrice;
	}

	public int getOpenColor() {
		return openColor;
	}

	public int getHighColor() {
		return highColor;
	}

	public int getLowColor() {
		return lowColor;
	}

	public void setStock(Stock stock) {
		this.stock = stock;
	}

	public void setFormat(DecimalFormat format) {
		this.format = format;
	}

	public void setOpenPrice(float openPrice) {
		this.openPrice = openPrice;
	}

	public void setHighPrice(float highPrice) {
		this.highPrice = highPrice;
	}

	public void setLowPrice(float lowPrice) {
		this.lowPrice = lowPrice;
	}

	public void setOpenColor(int openColor) {
		this.openColor = openColor;
	}

	public void setHighColor(int highColor) {
		this.highColor = highColor;
	}

	public void setLowColor(int lowColor) {
		this.lowColor = lowColor;
	}
}
