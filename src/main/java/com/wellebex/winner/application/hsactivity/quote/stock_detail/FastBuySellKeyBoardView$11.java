package com.wellebex.winner.application.hsactivity.quote.stock_detail;

/**
 * Shows the buy and sell prices worked out from a quote, and the close price, on the UI thread.
 */
class FastBuySellKeyBoardView$11 implements Runnable {
    final FastBuySellKeyBoardView owner;
    final String buyPrice;
    final String sellPrice;

    FastBuySellKeyBoardView$11(FastBuySellKeyBoardView owner, String buyPrice, String sellPrice) {
        this.owner = owner;
        this.buyPrice = buyPrice;
        this.sellPrice = sellPrice;
    }

    @Override
    public void run() {
        owner.fastBuyPriceView.setText(buyPrice);
        owner.fastSellPriceView.setText(sellPrice);
        owner.pingCangPriceTip.setText(owner.currentPriceText);
    }
}
