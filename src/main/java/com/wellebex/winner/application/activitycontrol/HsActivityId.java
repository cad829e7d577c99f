package com.wellebex.winner.application.activitycontrol;

/**
 * 有特殊处理的页面id。
 */
public class HsActivityId {
	/** 在线客服 */
	public static final String ONLINE_CUSTOMER_SERVICE = "1-38";
}
