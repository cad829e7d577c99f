package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.Context;

/**
 * The five best asks and bids shown beside the landscape chart: the entrust page's five-price
 * view, without price selection.
 */
public class LandscapeStockDetailView extends FivePriceInfoView {

	public LandscapeStockDetailView(Context context) {
		super(context);
	}
}
