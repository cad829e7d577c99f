/*
 * Holds three shared static string parameters behind static getters, so no instance is needed to
 * read them.
 */
package com.wellebex.armo.sdk.common.busi.trade;

/**
 * 交易请求的固定输入参数：营业部、委托安全信息和系统号。未配置时为 null。
 */
public class TradeFixedInputParam {

	private static String branchNo;
	private static String entrustSafety;
	private static String systemNo;

	public static String getBranchNo() {
		return branchNo;
	}

	public static String getEntrustSafety() {
		return entrustSafety;
	}

	public static String getSystemNo() {
		return systemNo;
	}
}
