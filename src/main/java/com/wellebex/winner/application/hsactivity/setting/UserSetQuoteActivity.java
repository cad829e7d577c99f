/*
 * Cuts the inherited settings screen down to the quote and baojia groups. It removes the trade and
 * other groups, then removes a "market" entry once through each remaining group.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.os.Bundle;
import android.preference.PreferenceGroup;
import android.preference.PreferenceScreen;

/**
 * 系统设置-报价设置,行情设置
 */
public class UserSetQuoteActivity extends UserSetActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The preferences must exist before the removals below can find them.
		super.onCreate(savedInstanceState);
		PreferenceScreen pScreen = (PreferenceScreen) findPreference("preferenceScreen");
		pScreen.removePreference(findPreference("pref_trade_key"));
		pScreen.removePreference(findPreference("pref_other_key"));
		PreferenceGroup pGroup1 = (PreferenceGroup) findPreference("pref_baojia_key");
		// findPreference searches the whole screen again on each call, so the two removals look up
		// "market" separately.
		pGroup1.removePreference(findPreference("market"));
		PreferenceGroup pGroup3 = (PreferenceGroup) findPreference("pref_quote_key");
		pGroup3.removePreference(findPreference("market"));
	}
	
	public CharSequence getCustomeTitle() {
		return "行情设置";
	}

}
