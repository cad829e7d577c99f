/*
 * Tells the outer view's status listener, if one is set, that the stock account changed whenever
 * the account spinner's selection changes. It always passes an empty string rather than the chosen
 * account, and a cleared selection does nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;

class TradeNormalEntrustView$1 implements android.widget.AdapterView.OnItemSelectedListener {
	
	final TradeNormalEntrustView outer;
	
	TradeNormalEntrustView$1( final TradeNormalEntrustView entrustView ){
		this.outer=entrustView;
	}
	
	public void onItemSelected(final android.widget.AdapterView<?> parent, final View view, final int position, final long id)
    {
        if(this.outer.statusListener != null)
            this.outer.statusListener.OnStockAccountChanged("");
    }

    public void onNothingSelected(final android.widget.AdapterView<?> parent)
    {
    }
}
