/*
 * Pairs a display string with a color int for one cell of quote data.
 */
package com.wellebex.winner.model;

/**
 * 行情数据的一项：文字及其颜色。
 */
public class StockDataModel {
	public String text;
	public int color;
}
