package com.wellebex.winner.application.hsactivity.quote.stock_detail;

/**
 * Shows the buy, sell and close prices worked out from a quote packet, on the UI thread.
 */
class FastBuySellKeyBoardView$13 implements Runnable {
    final FastBuySellKeyBoardView owner;

    FastBuySellKeyBoardView$13(FastBuySellKeyBoardView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.fastBuyPriceView.setText(owner.buyPriceText);
        owner.fastSellPriceView.setText(owner.sellPriceText);
        owner.pingCangPriceTip.setText(owner.currentPriceText);
    }
}
