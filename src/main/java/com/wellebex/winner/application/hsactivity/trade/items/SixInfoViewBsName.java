package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;

/**
 * Six-field row of orders or flows, its first cell coloured by direction (buy red, sell green).
 */
public class SixInfoViewBsName extends SixTradeView {

	public SixInfoViewBsName(Context context) {
		super(context);
	}

	@Override
	protected void setColor(TradeQuery query) {
		super.setColor(query);
		valueViews[0].setTextColor(getColorOf(query, ENTRUST_BS_TYPE));
	}
}
