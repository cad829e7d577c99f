package com.wellebex.winner.application.base.viewImpl.TradeView.Stock;

import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.trade.newstock.StockOtherFunctionActivity;

/**
 * The "more" trade functions page; the open instance is kept so that logging out from the trade
 * lock can close it.
 */
public class TradeMoreActivity extends StockOtherFunctionActivity {
	public static TradeMoreActivity mTradeMoreActivity;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		mTradeMoreActivity = this;
		super.onWellebexCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		if (mTradeMoreActivity == this) {
			mTradeMoreActivity = null;
		}
		super.onDestroy();
	}
}
