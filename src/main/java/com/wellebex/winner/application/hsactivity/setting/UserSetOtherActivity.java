/*
 * Cuts the inherited settings screen down to its "other" group. It always removes the feedback
 * entry, and removes "about" when the "isshow_about" parameter is "false".
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.os.Bundle;
import android.preference.PreferenceGroup;
import android.preference.PreferenceScreen;

import com.wellebex.winner.application.base.WinnerApplication;

/**
 * 系统设置-其它
 */
public class UserSetOtherActivity extends UserSetActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The parent builds the preference tree, so the lookups below must come after this call.
		super.onCreate(savedInstanceState);
		PreferenceScreen pScreen = (PreferenceScreen) findPreference("preferenceScreen");
		PreferenceGroup pGroup2 = (PreferenceGroup) findPreference("pref_other_key");
		// Any other value, including none, keeps the about entry.
		if("false".equals(WinnerApplication.getInstance().getParamConfig().getString("isshow_about"))){
		  pGroup2.removePreference(findPreference("about"));
		}
		pGroup2.removePreference(findPreference("feedback"));
	}
	public CharSequence getCustomeTitle() {
		return "系统设置";
	}
	

}
