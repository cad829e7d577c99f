/*
 * Turns raw numbers and digit strings into display text for quote screens. Large values are scaled
 * to the first unit whose quotient is greater than 1 in magnitude, checking 千亿 (1e11), then 亿
 * (1e8), then 万 (1e4). Several methods show zero as "--". The fixed-pattern DecimalFormat
 * instances are static and shared across calls.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.text.TextUtils;

import com.wellebex.winner.tools.StringUtils;

import java.text.DecimalFormat;

public class FormatUtils {
	private static DecimalFormat format3 = new DecimalFormat("###,##0.000");
	private static DecimalFormat format2 = new DecimalFormat("###,##0.00");
	private static DecimalFormat formatInt = new DecimalFormat("###,##0");
	private static DecimalFormat format1 = new DecimalFormat("#.##");

	public static String formatLargeNumber(double value) {
		if (value == 0) {
			return "--";
		}

		// The check is strictly greater than 1, so exactly 1e8 falls through: 100000000 gives
		// "10,000.00万", while 250000000 gives "2.50亿".
		double trillion = value / 100000000000d;
		if (Math.abs(trillion) > 1) {
			return format2.format(trillion) + "千亿";
		}

		double billion = value / 100000000;
		if (Math.abs(billion) > 1) {
			return format2.format(billion) + "亿";
		}

		double tenthousand = value / 10000;
		if (Math.abs(tenthousand) > 1) {
			return format2.format(tenthousand) + "万";
		}
		
		// Magnitudes up to 1e4 keep three decimals, for example 1234.5 becomes "1,234.500".
		return format3.format(value);
	}

	public static String formatPercent(double value) {
		if (value == 0) {
			return "--";
		}

		return format2.format(value) + "%";
	}

	public static String formatWithDigits(double value, int digit) {
		if (value == 0) {
			return "--";
		}

		if (digit == 2) {
			return format2.format(value);
		}

		if (digit == 0) {
			return formatInt.format(value);
		}
		// For other digit counts the fraction pattern is that many zeros: digit 3 builds
		// "###,##0.000", so 1.5 becomes "1.500".
		String formatStr = "###,##0." + String.format("%0" + digit + "d", 0);
		DecimalFormat format = new DecimalFormat(formatStr);
		return format.format(value);
	}

	public static String formatInteger(double value) {
		return formatInt.format(value);
	}

	/**
	 * Same grouping as formatInteger, but a zero value returns the caller's default text.
	 */
	public static String formatOrDefault(double value, String def) {
		if (value == 0) {
			return def;
		}
		return formatInt.format(value);
	}

	/**
	 * 只精确到整数
	 * 
	 * @param value
	 * @return
	 */
	public static String formatLargeInteger(double value) {
		if (value == 0) {
			return "--";
		}

		double trillion = value / 100000000000d;
		if (Math.abs(trillion) > 1) {
			// Scaled values are rounded to whole units with DecimalFormat's default half-even
			// rounding, so 250000000 shows as "2亿".
			return formatInt.format(trillion) + "千亿";
		}

		double billion = value / 100000000;
		if (Math.abs(billion) > 1) {
			return formatInt.format(billion) + "亿";
		}

		double tenthousand = value / 10000;
		if (Math.abs(tenthousand) > 1) {
			return formatInt.format(tenthousand) + "万";
		}

		return formatInt.format(value);
	}

	public static String formatDate(String str) {
		// Expects a compact year-month-day digit string; "12345678" becomes "1234-56-78", while
		// strings already holding a dash are returned unchanged.
		if (str == null || str.length() < 4 || str.contains("-")) {
			return str;
		}

		StringBuffer sbf = new StringBuffer(str);
		sbf.insert(4, "-");
		if (sbf.length() >= 7) {
			sbf.insert(7, "-");
		}

		return sbf.toString();
	}
	
	public static String formatTime(String str) {
		if (str == null || str.length() < 5 || str.contains(":")) {
			return str;
		}

		StringBuffer sbf = new StringBuffer(str);
		// Colons go before the last four and last two digits: "93000" becomes "9:30:00" and is
		// padded to "09:30:00", while "143000" becomes "14:30:00".
		sbf.insert(str.length() - 4, ":");
		sbf.insert(str.length() - 1, ":");
		if(sbf.length()<8){
			sbf.insert(0, "0");
		}
		return sbf.toString();
	}
	
	
	public static String formatVolume(long volume) {
		// With no zero check, values up to 1e4 in magnitude come back as plain digits; "#.##"
		// drops trailing zeros, so 123456 gives "12.35万" and 150000 gives "15万".
		float value = volume;
		if (Math.abs(value/100000000000f) > 1) {
			return format1.format(value / 100000000000f) + "千亿";
		}
		if (Math.abs(value/100000000f) > 1) {
			return format1.format(value / 100000000f) + "亿";
		}
		if (Math.abs(value/10000f) > 1) {
			return format1.format(value / 10000f) + "万";
		}
		return volume + "";
	}
	
	public static String formatPrice(String price){
		if(TextUtils.isEmpty(price)){
			return "--";
		}
		int pointindex = price.indexOf(".");
		// Strings with no point or at most three decimals are returned unchanged; "12.3456" has
		// four, so it is parsed and shown as "12.346".
		if(pointindex==-1 || (price.length()-pointindex)<=4){
			return price;
		}else{
			double value = StringUtils.toDouble(price, 0d);
			double trillion = value / 100000000000d;
			if (Math.abs(trillion) > 1) {
				return format3.format(trillion) + "千亿";
			}

			double billion = value / 100000000;
			if (Math.abs(billion) > 1) {
				return format3.format(billion) + "亿";
			}

			double tenthousand = value / 10000;
			if (Math.abs(tenthousand) > 1) {
				return format3.format(tenthousand) + "万";
			}
			return format3.format(value);
		}
	}
}
