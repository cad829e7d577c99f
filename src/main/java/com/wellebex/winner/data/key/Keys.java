/*
 * Shared constants for entrust property codes and names, plus a runtime switch for trade-page
 * gestures.
 */
package com.wellebex.winner.data.key;

/**
 * 委托属性代码与名称，以及交易页面的手势开关。
 */
public class Keys {
	/** 委托属性：限价 */
	public static final String DEFAULT_ENTRUST_PROP = "0";
	public static final String DEFAULT_ENTRUST_PROP_NAME = "限价委托";
	/**
	 * The limit and normal constants share code "0" but carry different names.
	 */
	public static final String LIMIT_ENTRUST_PROP = "0";
	public static final String LIMIT_ENTRUST_PROP_NAME = "限价委托";
	public static final String ENTRUST_PROP_LIMIT = "0";
	public static final String ENTRUST_PROP_LIMIT_NAME = "限价委托";
	public static final String NORMAL_ENTRUST_PROP = "0";
	public static final String NORMAL_ENTRUST_PROP_NAME = "买卖";
	/** 委托属性：市价 */
	public static final String PRICE_ENTRUST_PROP_NAME = "市价委托";

	/** A sideways swipe closes trade pages. */
	public static final boolean SWIPE_BACK_ENABLED = true;
	/**
	 * Unlike SWIPE_BACK_ENABLED, this field can change while the app runs, and the value is not
	 * stored.
	 */
	public static boolean tradeGestureEnabled = true;
}
