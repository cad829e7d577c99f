/*
 * Reads and writes one string, the skin name, in a private SharedPreferences file. getSkinName
 * returns "day" until a name is stored, and putSkinName saves it in the background with apply.
 */
package com.wellebex.winner.skin_module.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存当前皮肤名（"day" 或 "night"）。
 */
public class PrefUtils {
	private static final String PREF_NAME = "skin_plugin_pref";
	private static final String KEY_SKIN_NAME = "skin_name";
	private final SharedPreferences prefs;

	public PrefUtils(Context context) {
		prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}

	public String getSkinName() {
		return prefs.getString(KEY_SKIN_NAME, "day");
	}

	public void putSkinName(String skinName) {
		prefs.edit().putString(KEY_SKIN_NAME, skinName).apply();
	}
}
