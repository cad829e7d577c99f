/*
 * A Runnable that keeps a keyboard view and a set of LinearLayout params, and on run installs
 * those params on the view's popLayout.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.widget.LinearLayout;

/**
 * Applies the popup's new margins on the UI thread.
 */
class FastBuySellKeyBoardView$8 implements Runnable {
    final FastBuySellKeyBoardView owner;
    final LinearLayout.LayoutParams params;

    FastBuySellKeyBoardView$8(FastBuySellKeyBoardView owner, LinearLayout.LayoutParams params) {
        this.owner = owner;
        this.params = params;
    }

    @Override
    public void run() {
        // The params object is the one given to the constructor, so any change made to it before
        // run is applied too.
        owner.popLayout.setLayoutParams(params);
    }
}
