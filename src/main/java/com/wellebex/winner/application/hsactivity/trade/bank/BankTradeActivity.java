/*
 * Opens the trade page picked from the bank menu and supplies the menu's title. onItemClicked
 * copies the clicked title into an Intent, adds flags for three known ids and hands the id and
 * Intent to ForwardUtils. getCustomeTitle first reads the current session's trade type, then takes
 * a title from the trade system config.
 */
package com.wellebex.winner.application.hsactivity.trade.bank;

import android.content.Intent;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;
import com.wellebex.winner.tools.ForwardUtils;

public class BankTradeActivity extends TradeMainActivity {

	private int mTradeType = 1;

	@Override
	protected void onItemClicked(String id, String title) {
		Intent intent = new Intent();
		intent.putExtra("title", title);
		// A null id forwards nothing. For 1-21-6-1 and 1-21-6-2, key_bank is true and false;
		// 1-21-6-4 only gets fromActivity; any other id is forwarded with just the title.
		if (id != null) {
			if (id.equals("1-21-6-1")) {
				intent.putExtra("key_bank", true);
				intent.putExtra("fromActivity", "1-21-6-1");
			} else if (id.equals("1-21-6-2")) {
				intent.putExtra("key_bank", false);
				intent.putExtra("fromActivity", "1-21-6-2");
			} else if (id.equals("1-21-6-4")) {
				intent.putExtra("fromActivity", "1-21-6-4");
			}
			ForwardUtils.forward(this, id, intent);
		}
	}

	@Override
	public CharSequence getCustomeTitle() {
		// Reset to 1 on every call, so that without a current session the default branch is taken
		// instead of an earlier session's type.
		mTradeType = 1;
		if (WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession() != null) {
			mTradeType = WinnerApplication.getInstance().getTradeInfoConfig()
					.getCurrentSession().getTradeType().getTypeId();
		}
		// 3: margin trading, 4: option trading (the config keeps one title per page id, so all
		// three read the title of 1-21-6)
		if (mTradeType == 3) {
			return WinnerApplication.getInstance().getTradeSysConfig()
					.getTitle("1-21-6");
		} else if (mTradeType == 4) {
			return WinnerApplication.getInstance().getTradeSysConfig()
					.getTitle("1-21-6");
		} else {
			return WinnerApplication.getInstance().getTradeSysConfig()
					.getTitle("1-21-6");
		}
	}
}
