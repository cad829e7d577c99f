/*
 * Holds one minute-trend answer as a Data: a trading date plus ordered Items. Each Item carries
 * one minute's price, average price, volume, amount and open interest, filled by plain setters.
 * The only extra logic is aliasing: two setter/getter pairs share averagePrice, and getExtraValue
 * and getPosition both read extraValue.
 */
package com.wellebex.winner.model;

import java.util.ArrayList;

/**
 * 分时走势（H5行情 6001 应答）：交易日与各分钟的价格、均价、成交量、成交额和持仓。
 */
public class StockTrend53 {

	public static class Data {
		private int date;
		/**
		 * Starts as an empty list, so a Data that is never set iterates zero items; setItems
		 * replaces the list by reference.
		 */
		private ArrayList<Item> items = new ArrayList<Item>();

		public int getDate() {
			return date;
		}

		public void setDate(int date) {
			this.date = date;
		}

		public ArrayList<Item> getItems() {
			return items;
		}

		public void setItems(ArrayList<Item> items) {
			this.items = items;
		}
	}

	public static class Item {
		private double price;
		private double secondaryPrice;
		private double averagePrice;
		/**
		 * Volume and open interest are longs, while prices and amount are doubles.
		 */
		private long volume;
		private double amount;
		/** Open interest (field 10014). */
		private long extraValue;
		private double secondaryValue;
		/** Minute of the point as hhmm. */
		private long minTime;

		/**
		 * Returns minTime unchanged; callers must split the hhmm form themselves.
		 */
		public long getTime() {
			return minTime;
		}

		public void setMinTime(long minTime) {
			this.minTime = minTime;
		}

		/**
		 * setAverageLine and setAveragePrice write the same field, so whichever runs last wins.
		 */
		public void setAverageLine(double averageLine) {
			this.averagePrice = averageLine;
		}

		public double getPrice() {
			return price;
		}

		public void setPrice(double price) {
			this.price = price;
		}

		public double getSecondaryPrice() {
			return secondaryPrice;
		}

		public void setSecondaryPrice(double secondaryPrice) {
			this.secondaryPrice = secondaryPrice;
		}

		public double getAveragePrice() {
			return averagePrice;
		}

		/**
		 * Reads the same averagePrice as getAveragePrice.
		 */
		public double getAverageLinePrice() {
			return averagePrice;
		}

		public void setAveragePrice(double averagePrice) {
			this.averagePrice = averagePrice;
		}

		public long getVolume() {
			return volume;
		}

		public void setVolume(long volume) {
			this.volume = volume;
		}

		public double getAmount() {
			return amount;
		}

		public void setAmount(double amount) {
			this.amount = amount;
		}

		public long getExtraValue() {
			return extraValue;
		}

		/** Open interest, as the position line shows it. */
		public long getPosition() {
			return extraValue;
		}

		public void setExtraValue(long extraValue) {
			this.extraValue = extraValue;
		}

		public double getSecondaryValue() {
			return secondaryValue;
		}

		public void setSecondaryValue(double secondaryValue) {
			this.secondaryValue = secondaryValue;
		}
	}
}
