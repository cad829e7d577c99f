package com.wellebex.winner.application.hsactivity.trade.items;

/**
 * Puts a price into the form and moves the focus to the amount.
 */
class TradeNormalEntrustView$9 implements Runnable {
	final TradeNormalEntrustView outer;
	final String price;

	TradeNormalEntrustView$9(final TradeNormalEntrustView entrustView, String price) {
		outer = entrustView;
		this.price = price;
	}

	@Override
	public void run() {
		outer.setPrice(price);
		outer.amountEdit.requestFocus();
	}
}
