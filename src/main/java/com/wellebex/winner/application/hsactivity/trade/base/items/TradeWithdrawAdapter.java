package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;

/**
 * The rows of the cancellable orders, each with a "撤单" button.
 */
public class TradeWithdrawAdapter extends TradeOptionAdapter {

	public TradeWithdrawAdapter(Context context) {
		super(context);
	}

	@Override
	protected String getOptionText(int position) {
		return "撤单";
	}
}
