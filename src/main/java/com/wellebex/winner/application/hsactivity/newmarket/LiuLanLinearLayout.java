package com.wellebex.winner.application.hsactivity.newmarket;

import android.app.Activity;
import android.text.TextUtils;

import com.wellebex.winner.application.base.WinnerApplication;

/**
 * Recently viewed (最近浏览) page of the market pager: the market list over the codes of the
 * browse history, read again each time the page is shown.
 */
public class LiuLanLinearLayout extends NativeHuShenMarktetLinearLayout {

	public LiuLanLinearLayout(Activity activity) {
		super(activity, null, historyCodes(), "1-12");
	}

	private static String historyCodes() {
		return TextUtils.join(",", WinnerApplication.getInstance().getBrowseHistory().getCodes());
	}

	@Override
	public void onMyResume() {
		stockCodes = historyCodes();
		super.onMyResume();
	}
}
