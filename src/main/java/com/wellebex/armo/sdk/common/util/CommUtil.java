package com.wellebex.armo.sdk.common.util;

/**
 * 行情显示的公共判断和格式化。
 */
public class CommUtil {

	/**
	 * 价格不可显示：停牌（suspendStatus 非 0），或价格不是正数。
	 */
	public static boolean isInvalidPrice(float preClosePrice, float price, int tradeStatus, int suspendStatus) {
		// NaN and infinities also count as invalid, and positive values up to 0.0000001 are
		// treated as zero.
		return suspendStatus != 0 || Float.isNaN(price) || Float.isInfinite(price) || price <= 0.0000001f;
	}

	/**
	 * 一天中的分钟数格式化为 "HH:mm"，例如 570 为 "09:30"；超过 24 小时的部分折回。
	 */
	public static String formatTime(int minutes) {
		// Double modulo also folds negatives: -30 gives 1410, which is "23:30", and 1500 gives 60,
		// which is "01:00".
		int m = ((minutes % 1440) + 1440) % 1440;
		return String.format(java.util.Locale.US, "%02d:%02d", m / 60, m % 60);
	}
}
