/*
 * Maps network-layer error numbers to user-facing texts; an unknown number falls back to a generic
 * text with the number, e.g. -5 gives 网络错误(-5).
 */
package com.wellebex.armo.sdk.interfaces.error;

/**
 * 网络层错误号的说明文字。
 */
public class ErrorUtils {

	public static String getErrorInfo(int errorNo) {
		switch (errorNo) {
		case 0:
			return "连接已重建，请重新发送请求";
		case -101:
			return "连接已终止";
		case -106:
			return "服务器认证失败";
		case -10200:
			return "请求超时";
		case -10300:
			return "连接服务器失败";
		case -10400:
			return "网络不可用，请检查网络设置";
		case -10500:
			return "与服务器的连接已断开";
		default:
			return "网络错误(" + errorNo + ")";
		}
	}

	/**
	 * Same result as getErrorInfo for every number.
	 */
	public static String getErrorMessage(int errorNo) {
		return getErrorInfo(errorNo);
	}
}
