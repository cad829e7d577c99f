/*
 * Completion callback for the account request that loadAccounts makes when no adapter exists yet.
 * The accountLoaded flag lets only the first completion reload the accounts.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

class TradeNormalEntrustView$5 implements com.wellebex.winner.tools.TradeAccountUtils.ICompletedNotification
{

    TradeNormalEntrustView$5( final TradeNormalEntrustView entrustView ){
		outer=entrustView;
	}

	public void onCompleted()
    {
        if(!outer.accountLoaded)
        {
            outer.accountLoaded = true;
            outer.loadAccounts();
        }
    }

    final TradeNormalEntrustView outer;
}
