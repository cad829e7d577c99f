/*
 * Lists today's fund details for the mixed account through the list-activity base. The base is
 * given function id 9604, a layout, a title key and a no-data message.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.os.Bundle;

import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.network.RequestAPI;

/**
 * 当日资金明细
 */

public class MultiBankTodayMoneyDetailActivity extends TradeAbstractListActivity {

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // These fields are set before super.onWellebexCreate so they are in place when the base
        // setup runs.
        funcId = 9604;
        mTosatMessage = "无账户数据！";
        setContentView(R.layout.trade_stocklist_activity);
        mTitleResId = "1-21-7-6";
        super.onWellebexCreate(savedInstanceState);

    }

    /**
     * Shows the progress dialog before sending the request. The reply goes to the base class's
     * mHandler, and this method always returns true.
     */
    @Override
    protected boolean loadData() {
        showProgressDialog();
        MixAccoRequests.queryMixAccoTodayFundDetail(mHandler);
        return true;
    }

}
