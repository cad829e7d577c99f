package com.wellebex.winner.application.hsactivity.quote.stock_detail;

/**
 * Applies the position flags on the UI thread: with neither a long nor a short position the
 * position row is hidden.
 */
class FastBuySellKeyBoardView$1 implements Runnable {
    final FastBuySellKeyBoardView owner;
    final boolean hasSell;
    final boolean hasBuy;

    FastBuySellKeyBoardView$1(FastBuySellKeyBoardView owner, boolean hasSell, boolean hasBuy) {
        this.owner = owner;
        this.hasSell = hasSell;
        this.hasBuy = hasBuy;
    }

    @Override
    public void run() {
        if (!hasSell && !hasBuy) {
            owner.hideCangLayout();
        }
    }
}
