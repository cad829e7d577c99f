/*
 * Queries the bank account list through RequestAPI and shows it in the shared trade list layout,
 * with a fixed function id, empty-data message and title code set before the base create runs.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.os.Bundle;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.RequestAPI;

public class MultiBankAccountActivity extends TradeAbstractListActivity {
	@Override
	public void onWellebexCreate(Bundle bundle) {
		funcId = 9602;
		mTosatMessage = "无账户数据！";
		setContentView(R.layout.trade_stocklist_activity);
		mTitleResId = "1-21-7-1";
		super.onWellebexCreate(bundle);
	}
	
	@Override
	protected boolean loadData() {
		// The reply goes to the base class's mHandler; returning true reports that a request was
		// sent.
		RequestAPI.queryBankAccounts(mHandler);
		return true;
	}

}
