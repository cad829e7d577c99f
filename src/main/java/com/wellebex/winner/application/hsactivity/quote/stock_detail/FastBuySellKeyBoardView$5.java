package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.view.View;

/**
 * A tap on the amount field opens the soft keyboard for it.
 */
class FastBuySellKeyBoardView$5 implements View.OnClickListener {
    final FastBuySellKeyBoardView owner;

    FastBuySellKeyBoardView$5(FastBuySellKeyBoardView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (!owner.softKeyBoard.isKeyBoardShowing()) {
            owner.softKeyBoard.show();
        }
    }
}
