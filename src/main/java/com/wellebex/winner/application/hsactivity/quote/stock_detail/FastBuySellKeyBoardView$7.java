/*
 * Holds the side, open/close flag and code fixed when the listener is built, and on confirm closes
 * the shared trade dialog and passes them on to the owner's sendEntrust.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;

/**
 * Confirm button of the "close more than held" question: the order goes out as asked.
 */
class FastBuySellKeyBoardView$7 implements View.OnClickListener {
    final FastBuySellKeyBoardView owner;
    final String entrustBs;
    final String openCloseFlag;
    final String stockCode;

    FastBuySellKeyBoardView$7(FastBuySellKeyBoardView owner, String entrustBs, String openCloseFlag, String stockCode) {
        this.owner = owner;
        this.entrustBs = entrustBs;
        this.openCloseFlag = openCloseFlag;
        this.stockCode = stockCode;
    }

    @Override
    public void onClick(View v) {
        FutureTradeDialog.getInstance().dismiss();
        // The amount is read from the owner at the tap, not captured with the other values, so its
        // value at that moment is what gets sent.
        owner.sendEntrust(entrustBs, openCloseFlag, stockCode, owner.entrustAmount);
    }
}
