package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.DialogInterface;

/**
 * The stock-account list: the account picked becomes the form's account.
 */
class TradeNormalEntrustView$11 implements DialogInterface.OnClickListener {
	final TradeNormalEntrustView outer;

	TradeNormalEntrustView$11(final TradeNormalEntrustView entrustView) {
		outer = entrustView;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		outer.selectAccount(outer.accountNames[which]);
		dialog.dismiss();
	}
}
