package com.wellebex.winner.trade.bus.stock;

import android.content.Context;

import com.wellebex.winner.views.tab.TabViewPagerController;

/**
 * The sell page for orders that the seat handler splits over seats: once all are sent, the
 * stock is cleared and the chosen account kept.
 */
public class TradeStockMarketSellPage extends TradeStockEntrustSellPage {

	public TradeStockMarketSellPage(Context context, TabViewPagerController controller) {
		super(context, controller);
		seatHandler.setSuccessListener(new TradeStockMarketSellPage$1(this));
	}
}
