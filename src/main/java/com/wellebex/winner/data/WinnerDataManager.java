/*
 * Gives screens three stores: persistent strings in the SharedPreferences file pref_winner_data,
 * an in-memory map held by this instance, and a WinnerDataCache. init must run before requestInit
 * or getCache, since the cache is only created there.
 */
package com.wellebex.winner.data;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * 数据管理
 */
public class WinnerDataManager {

	public static final String CURRENT_USER = "current_user";
	public static final String UUID = "uuid";
	public static final String APP_ICON = "app_icon";
	public static final String DOMAIN_LOGIN = "domain_login";
	public static final String DOMAIN_ACCOUNT = "domain_account";
	public static final String GUIDE_VERSION = "guide_version";
	public static final String QUIET_REG_USER_ID = "quiet_reg_user_id";
	public static final String HISTORY_USERS = "histroy_users";

	private static final String PREF_NAME = "pref_winner_data";

	private WinnerDataCache cache;
	/**
	 * Final, so every caller of getShareData works on the same map.
	 */
	private final HashMap<String, Object> shareData = new HashMap<String, Object>();

	private Context context;
	private SharedPreferences preferences;

	public WinnerDataManager(Context ctx) {
		context = ctx;
		preferences = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}

	public void init() {
		cache = new WinnerDataCache(context);
		cache.release();
	}

	public void requestInit() {
		cache.request();
	}

	/**
	 * 登录信息等储存，最好不要存空
	 */
	public String getString(String key) {
		// Returns null both for a missing key and when no preferences object exists, so callers
		// cannot tell the two apart.
		if (preferences != null) {
			return preferences.getString(key, null);
		}
		return null;
	}

	public void putString(String key, String val) {
		if (preferences != null) {
			SharedPreferences.Editor edit = preferences.edit();
			edit.putString(key, val);
			// commit writes synchronously, so the value is on disk before putString returns.
			edit.commit();
		}
	}

	/** Data pages share for this run only (kept in memory). */
	public HashMap<String, Object> getShareData() {
		return shareData;
	}

	public WinnerDataCache getCache() {
		return cache;
	}

	public void release() {

	}

}
