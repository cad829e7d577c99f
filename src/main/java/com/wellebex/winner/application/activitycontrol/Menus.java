/*
 * Declares the bottom bar's buttons as shared constants, each pairing a page id with a title
 * string and an icon; the id is what TopManager matches to find a page's button, and every id here
 * except 1-38 has an embedded view in ViewMapping. As the fields stand, each SPECIAL and THEME
 * item carries the same id, string and icon as its plain one.
 */
package com.wellebex.winner.application.activitycontrol;

import com.wellebex.winner.R;
import com.wellebex.winner.model.MenuItem;

/**
 * 底部菜单项。SPECIAL items are for one broker's build, THEME items for theme style "1".
 */
public class Menus {
	public static final MenuItem MENU_1_4 = new MenuItem("1-4", R.string.mt_ShouYe, R.drawable.menu_home);
	public static final MenuItem MENU_1_4_SPECIAL = new MenuItem("1-4", R.string.mt_ShouYe, R.drawable.menu_home);
	public static final MenuItem MENU_1_4_THEME = new MenuItem("1-4", R.string.mt_ShouYe, R.drawable.menu_home);
	public static final MenuItem MENU_1_7 = new MenuItem("1-7", R.string.mt_ZiXuan, R.drawable.menu_mystock);
	public static final MenuItem MENU_1_21_31 = new MenuItem("1-21-31", R.string.mt_HangQing, R.drawable.menu_quote);
	public static final MenuItem MENU_1_21_31_SPECIAL = new MenuItem("1-21-31", R.string.mt_HangQing, R.drawable.menu_quote);
	public static final MenuItem MENU_1_21_31_THEME = new MenuItem("1-21-31", R.string.mt_HangQing, R.drawable.menu_quote);
	/**
	 * Its id is "trade", not "1-21": TopManager counts "trade" as a top-level page, and
	 * ViewMapping maps both ids to the same futures trade view.
	 */
	public static final MenuItem MENU_1_21 = new MenuItem("trade", R.string.mt_JiaoYi, R.drawable.menu_trade);
	public static final MenuItem MENU_1_21_SPECIAL = new MenuItem("trade", R.string.mt_JiaoYi, R.drawable.menu_trade);
	public static final MenuItem MENU_1_21_THEME = new MenuItem("trade", R.string.mt_JiaoYi, R.drawable.menu_trade);
	public static final MenuItem MENU_1_18 = new MenuItem("1-18", R.string.mt_ZiXun, R.drawable.menu_info);
	public static final MenuItem MENU_1_18_SPECIAL = new MenuItem("1-18", R.string.mt_ZiXun, R.drawable.menu_info);
	public static final MenuItem MENU_1_18_THEME = new MenuItem("1-18", R.string.mt_ZiXun, R.drawable.menu_info);
	/**
	 * The same object as MENU_1_18, so a comparison by identity matches either name.
	 */
	public static final MenuItem INFORMATION = MENU_1_18;
	public static final MenuItem MENU_2_50 = new MenuItem("2-50", R.string.mt_WoDe, R.drawable.menu_mine);
	public static final MenuItem MENU_1_52 = new MenuItem("1-52", R.string.mt_ChanPin, R.drawable.menu_info);
	/**
	 * Shares the 资讯 title but opens its own page: ViewMapping gives 2-20 the same info view as
	 * 1-18, and TopManager.marketType 2 means the news tab of this page.
	 */
	public static final MenuItem MENU_2_20 = new MenuItem("2-20", R.string.mt_ZiXun, R.drawable.menu_info);
	/**
	 * ViewMapping maps 2-22 to a hybrid browser view.
	 */
	public static final MenuItem MENU_2_22 = new MenuItem("2-22", R.string.mt_ZiXun, R.drawable.menu_info);
	public static final MenuItem MENU_1_22 = new MenuItem("1-22", R.string.mt_XiaoXi, R.drawable.menu_info);
	/**
	 * The id is 2-30-1, for which TopManager shows the home title bar as it does for 1-4.
	 */
	public static final MenuItem MENU_2_30 = new MenuItem("2-30-1", R.string.mt_YingYong, R.drawable.menu_home);
	public static final MenuItem MENU_2_30_SPECIAL = new MenuItem("2-30-1", R.string.mt_YingYong, R.drawable.menu_home);
	public static final MenuItem MENU_2_30_THEME = new MenuItem("2-30-1", R.string.mt_YingYong, R.drawable.menu_home);
	/**
	 * 1-38 is HsActivityId.ONLINE_CUSTOMER_SERVICE; it has no embedded view, and ActivityMapping
	 * opens it as an Activity of its own.
	 */
	public static final MenuItem MENU_1_38 = new MenuItem("1-38", R.string.mt_KeFu, R.drawable.menu_mine);
}
