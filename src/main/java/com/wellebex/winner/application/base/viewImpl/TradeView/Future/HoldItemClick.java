/*
 * Callback for an item click, given the clicked view and its index.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Future;

import android.view.View;

public abstract interface HoldItemClick {
    public abstract void onItemClick(View view, int index);
}
