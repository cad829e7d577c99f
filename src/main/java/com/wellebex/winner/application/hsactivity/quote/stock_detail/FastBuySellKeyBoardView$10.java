package com.wellebex.winner.application.hsactivity.quote.stock_detail;

/**
 * An empty price field takes the price type last used.
 */
class FastBuySellKeyBoardView$10 implements Runnable {
    final FastBuySellKeyBoardView owner;

    FastBuySellKeyBoardView$10(FastBuySellKeyBoardView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.priceInput.setText(FastBuySellKeyBoardView.lastPriceType);
    }
}
