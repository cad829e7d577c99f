/*
 * Historical order query screen built on TradeWithDateActivity's date-range form, with title key
 * "2-8-9" and function 1505.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.os.Bundle;
import android.os.Handler;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.network.RequestAPI;

public class FuturesLiShiWeiTuoActivity extends TradeWithDateActivity {

	@Override
	public void onWellebexCreate(Bundle bundle) {
		mTitleResId = "2-8-9";
		super.onWellebexCreate(bundle);
		funcId = 1505;
	}

	@Override
	protected boolean loadSearchData() {
		// The dates typed in the two fields go unchanged as begin_date and end_date, and
		// RequestAPI.queryHistoryEntrust delivers the reply to mHandler.
		showProgressDialog();
		String begin_date = startdateET.getText().toString();
		String end_date = enddateET.getText().toString();
		
		TradeQuery tradeQuery = new TradeQuery(111, 1505);
		tradeQuery.putString("begin_date", begin_date);
		tradeQuery.putString("end_date", end_date);
		RequestAPI.queryHistoryEntrust((Handler) mHandler, tradeQuery);
		return true;
	}
}
