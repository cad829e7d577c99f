package com.wellebex.winner.application.base;

/**
 * 注册/开户相关的页面标识。
 */
public interface I_REG_PAGE {
	interface INTENT_ID {
		/** Link in the option pages that asks for the customer's KYC. */
		String YA_KYC = "yaqh://kyc";
		/** Page opened for it once a trade session exists. */
		String YA_CUSTOM = "1-49";
	}
}
