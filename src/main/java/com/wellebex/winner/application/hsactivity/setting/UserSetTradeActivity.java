/*
 * Cuts the inherited settings screen down to the trade group alone. It removes the baojia, quote
 * and other groups, then removes the "trade" entry inside the trade group.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.os.Bundle;
import android.preference.PreferenceGroup;
import android.preference.PreferenceScreen;

/**
 * 系统设置-交易设置
 */
public class UserSetTradeActivity extends UserSetActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The preference tree must be built by the parent before anything can be removed.
		super.onCreate(savedInstanceState);
		PreferenceScreen pScreen = (PreferenceScreen) findPreference("preferenceScreen");
		pScreen.removePreference(findPreference("pref_baojia_key"));
		pScreen.removePreference(findPreference("pref_quote_key"));
		pScreen.removePreference(findPreference("pref_other_key"));
		PreferenceGroup pGroup2 = (PreferenceGroup) findPreference("pref_trade_key");
		// Only the "trade" item goes; the rest of the trade group stays.
		pGroup2.removePreference(findPreference("trade"));
	}
	
	public CharSequence getCustomeTitle() {
		return "交易设置";
	}
	

}
