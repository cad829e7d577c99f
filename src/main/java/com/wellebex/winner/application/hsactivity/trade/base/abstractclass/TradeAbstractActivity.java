package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

/**
 * Base of the trade pages that are not generic table pages (bank transfer, password, bills,
 * questionnaire, the stock trade home): the app's page behaviour with nothing added.
 */
public abstract class TradeAbstractActivity extends AbstractActivity {

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
	}
}
