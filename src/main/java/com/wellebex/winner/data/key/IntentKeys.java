/*
 * Declares the string keys that modules use for Intent extras and bundles; a sender and a receiver
 * agree on an extra only when both use the same constant from here. Several values differ in
 * spelling or case from their constant names, so code should reference the constant rather than
 * retype the literal.
 */
package com.wellebex.winner.data.key;

/**
 * 开放给各个模块的key 定义
 * 
 */
public class IntentKeys {

	/**
	 * Two separate keys, so both market type lists can be carried in one Intent without
	 * overwriting each other.
	 */
	public static final String MARKET_TYPE_LIST = "market_typelist";
	public static final String MARKET_WP_TYPE_LIST = "market_wptypelist";

	public static final String URL = "url";
	public static final String NO_TITLE = "no_title";

	public static final String TITLE_NAME = "title_name";

	/**
	 * The value is camelCase, unlike most keys here, so it cannot be rebuilt from the constant
	 * name.
	 */
	public static final String CUR_POSITION = "curPosition";

	public static final String ICON_HOME_DATA = "icon_home_data";
	public static final String RICHTEXT_TITLE = "richtext_title";

	public static final String ICON_HOME_ID = "icon_home_id";

	/**
	 * Also camelCase, like curPosition.
	 */
	public static final String DIRECT_JUMP = "directJump";
	public static final String INDEX = "index";

	public static final String NEED_CLOSE_LOGIN_ACTIVITY = "need_close_login_activity";

	/**
	 * The stored string does not match the constant name letter for letter; only the constant
	 * keeps writers and readers in agreement.
	 */
	public static final String NEED_SHOW_GUIDE = "need_show_guile";

	public static final String CONTROL_WEB_TITLE = "control_web_title";
	public static final String IS_GONE_SHARE = "is_gone_share";
	public static final String ACTIVITY_ID = "activity_id";

	public static final String MARKET_ID = "market_id";

	public static final String MARKET_TYPE = "market_type";

	public static final String MARKET_NAME = "market_name";
	public static final String MARKET_PAGE_FLAG = "market_pageflag";

	public static final String PAGE_TITLE = "page_title";

	public static final String TRADE_TYPE = "trade_type";

	public static final String STOCK_LIST = "stock_list";

	/**
	 * The short values lat and lon are the actual extra keys for the coordinate pair.
	 */
	public static final String LATITUDE = "lat";
	public static final String LONGITUDE = "lon";
	public static final String NEXT_ACTIVITY_ID = "next_activity_id";
	public static final String FROM_ACTIVITY_ID = "from_activity_id";
	public static final String NEXT_NEXT_ACTIVITY_ID = "next_next_activity_id";
	/**
	 * The value is upper case, unlike the lower-case keys around it.
	 */
	public static final String SHOW_TOKEN_ERROR_FLAG = "SHOW_TOKEN_ERROR";

	public static final String COORDINATE_NAME = "coordinate_name";

	public static final String ONLY_TRADE_LOGIN = "only_trade_login";//只是登录交易

	public static final String TRADE_LOGIN_CARD = "trade_login_card";

	public static final String GOLDEN_IDEA_SIGN_TYPE = "golden_idea_sign_type";

	public static final String PRODUCT_DETAIL_TYPE = "product_detail_type";
	public static final String PRODUCT_MORE_LIST_TYPE = "product_more_list_type";
	public static final String PRODUCT_CODE = "product_code";//产品代码
	public static final String PRODUCT_NAME = "product_name";//产品名称
	public static final String PRODUCT_COMPANY = "product_company";
	public static final String PRODUCT_ID = "product_id";//产品
	public static final String ETC_CONTRACT ="etc_contract";

	public static final String MARKET_NAME_LIST = "market_namelist";
}
