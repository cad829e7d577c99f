/*
 * Holds one quote, a colour and a reference price, and run() copies them into the order book
 * view's fields. It reads those fields and view.precision when it runs, not when it is built.
 * Every target view may be null: setPrice and setText skip a null one, so a layout without some
 * field simply shows less.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.widget.TextView;

import com.wellebex.winner.search.Realtime;
import com.wellebex.winner.tools.Tool;

/**
 * Writes one pushed quote into the order book view, on the UI thread: prices at the type's
 * precision, the new price and its change in the colour of the change against the reference
 * price.
 */
class ColligatePankouRealtimeTask implements Runnable {
	private final ColligatePankouView view;
	private final Realtime realtime;
	private final int color;
	private final double price;

	ColligatePankouRealtimeTask(ColligatePankouView view, Realtime realtime, int color, double price) {
		this.view = view;
		this.realtime = realtime;
		this.color = color;
		this.price = price;
	}

	/**
	 * value + "" gives the double's Java string (12.5 becomes "12.5"), which Tool.formatDecimal
	 * then cuts to the view's precision.
	 */
	private void setPrice(TextView textView, double value) {
		if (textView != null) {
			textView.setText(Tool.formatDecimal(value + "", view.precision));
		}
	}

	private void setText(TextView textView, Object value) {
		if (textView != null) {
			textView.setText(String.valueOf(value));
		}
	}

	@Override
	public void run() {
		setPrice(view.newPriceView, realtime.getNewPrice());
		// The change is the new price minus the reference price given at construction; for
		// example, 10.5 against 10.0 gives 0.5, formatted like the other prices.
		setPrice(view.upDownPriceView, realtime.getNewPrice() - price);
		// The price and the change both take the one colour the caller chose; this task does not
		// compare the prices itself.
		if (view.newPriceView != null) {
			view.newPriceView.setTextColor(color);
		}
		if (view.upDownPriceView != null) {
			view.upDownPriceView.setTextColor(color);
		}
		setPrice(view.openPriceView, realtime.getOpenPrice());
		setPrice(view.highestPriceView, realtime.getHighPrice());
		setPrice(view.lowestPriceView, realtime.getLowPrice());
		setPrice(view.precloseView, realtime.getPrevClosePrice());
		setPrice(view.settlementPriceView, realtime.getSettlementPrice());
		setPrice(view.presettlementPriceView, realtime.getPrevSettlementPrice());
		setPrice(view.averagePriceView, realtime.getAveragePrice());
		setPrice(view.limitUpPriceView, realtime.getUpLimitPrice());
		setPrice(view.limitDownPriceView, realtime.getDownLimitPrice());
		// Interest, daily increase and volumes go through String.valueOf, with no precision
		// applied.
		setText(view.holdAmountView, realtime.getOpenInterest());
		setText(view.riseAmountView, realtime.getRiZeng());
		setText(view.dealAmountView, realtime.getTotalVolume());
		setText(view.innerPlatePriceView, realtime.getInnerVolume());
		setText(view.outerPlatePriceView, realtime.getOuterVolume());
		// Each side's five levels are put in arrays so that one loop fills them; index 0 is level
		// 1.
		TextView[] buyPrices = { view.buy1PriceView, view.buy2PriceView, view.buy3PriceView, view.buy4PriceView, view.buy5PriceView };
		TextView[] buyAmounts = { view.buy1AmountView, view.buy2AmountView, view.buy3AmountView, view.buy4AmountView, view.buy5AmountView };
		TextView[] sellPrices = { view.sell1PriceView, view.sell2PriceView, view.sell3PriceView, view.sell4PriceView, view.sell5PriceView };
		TextView[] sellAmounts = { view.sell1AmountView, view.sell2AmountView, view.sell3AmountView, view.sell4AmountView, view.sell5AmountView };
		for (int i = 0; i < 5; i++) {
			// When a side has fewer than five levels, the remaining views keep whatever text they
			// had before.
			if (i < realtime.getBuyItems().size()) {
				setPrice(buyPrices[i], realtime.getBuyItems().get(i).price);
				setText(buyAmounts[i], realtime.getBuyItems().get(i).volume);
			}
			if (i < realtime.getSellItems().size()) {
				setPrice(sellPrices[i], realtime.getSellItems().get(i).price);
				setText(sellAmounts[i], realtime.getSellItems().get(i).volume);
			}
		}
	}
}
