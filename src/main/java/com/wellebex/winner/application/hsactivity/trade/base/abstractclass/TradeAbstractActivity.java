package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.os.Bundle;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.tools.ForwardUtils;

/**
 * Base of the trade pages that are not generic table pages (bank transfer, password, bills,
 * questionnaire, the stock trade home): the app's page behaviour with nothing added.
 */
public abstract class TradeAbstractActivity extends AbstractActivity {

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
	}

	/** Ends the trade session (after a password change) and returns to the trade login. */
	protected void logoutTrade() {
		WinnerApplication.getInstance().getTradeInfoConfig().logout();
		ForwardUtils.forwardTo(this, "1-21-1");
		finish();
	}
}
