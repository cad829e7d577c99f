/*
 * Formats a numeric string with exactly three fraction digits, scaling values above ten million
 * down to units of 亿, which is 10^8. The result is a FormatedNumber that holds the value and unit
 * separately, and its display text joins the two.
 */
package com.wellebex.winner.tools;

import java.math.BigDecimal;
import java.text.NumberFormat;

public class CurrencyFormat {

	public static String formatAmount(String amountstr) {
		FormatedNumber number = formatNumber(amountstr);
		return number.getDisplayText();
	}

	public static FormatedNumber formatNumber(String amountstr) {
		FormatedNumber number = new FormatedNumber();
		try {
			// Uses the default locale's number format, so grouping and decimal separators follow
			// the device's locale.
			NumberFormat nf = NumberFormat.getNumberInstance();
			nf.setMinimumFractionDigits(3);
			nf.setMaximumFractionDigits(3);
			BigDecimal amount = new BigDecimal(amountstr);
			BigDecimal million = new BigDecimal(10000000);
			BigDecimal hundred_million = new BigDecimal(100000000);
			String value;
			// compareTo returning 1 means strictly greater. For example, "123456789" becomes
			// 1.23456789, formatted as "1.235" with unit 亿. "10000000" is not greater and stays
			// unscaled as "10,000,000.000" in comma-grouping locales.
			if (amount.compareTo(million) == 1) {
				// Dividing by 10^8 always gives a terminating decimal, so divide without a
				// rounding mode cannot throw here.
				value = nf.format(amount.divide(hundred_million));
				number.setUnit(FormatedNumber.YI_UNIT);
			} else {
				value = nf.format(amount);
			}
			number.setValue(value);
			return number;
		} catch (Exception e) {
			// Non-numeric input comes back unchanged with an empty unit. Null input throws inside
			// the try, leaving the value null and the display text "null".
			number.setValue(amountstr);
			return number;
		}
	}

	public static class FormatedNumber{
		
		/**
		 * 亿的单位
		 */
		public final static String YI_UNIT = "亿";
		
		/**
		 * 万的单位
		 */
		public final static String WAN_UNIT= "万";
		
		
		/**
		 * 单位
		 */
		private String unit = "";
		
		/**
		 * 数量
		 */
		private String value;
		
		public String getUnit() {
			return unit;
		}
		
		public void setUnit(String unit) {
			this.unit = unit;
		}
		
		public String getValue() {
			return value;
		}
		
		public void setValue(String value) {
			this.value = value;
		}
		
		/**
		 * The unit defaults to "", so without scaling the display text is just the formatted
		 * value.
		 */
		public String getDisplayText() {
			return value + unit;
		}
	}
}
