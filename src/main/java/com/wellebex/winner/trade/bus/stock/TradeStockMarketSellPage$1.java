/*
 * Success callback for a sell page: when SellSeatHandler reports success, it clears the page's
 * stock but keeps the stock account.
 */
package com.wellebex.winner.trade.bus.stock;

import com.wellebex.winner.application.hsactivity.trade.base.model.SellSeatHandler;

class TradeStockMarketSellPage$1 implements SellSeatHandler.SuccessListener {
	final TradeStockMarketSellPage page;

	TradeStockMarketSellPage$1(TradeStockMarketSellPage sellPage) {
		page = sellPage;
	}

	@Override
	public void success() {
		page.clearStock(true);
	}
}
