/*
 * Reacts to code field edits by starting stock searches and telling the status listener that the
 * code changed. A complete code of codeLength characters hides the drop-down, clears the old stock
 * and sets codeSearchPending, so handleStockQuery resolves the reply directly. Shorter input keeps
 * the drop-down for suggestions.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.application.hsactivity.base.hsinterface.TextSizeListener;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;

class TradeNormalEntrustView$6 implements TextSizeListener {
	
	final TradeNormalEntrustView outer;
	
	TradeNormalEntrustView$6( final TradeNormalEntrustView entrustView ){
		this.outer=entrustView;
	}	

	public void handler( final CharSequence text)
    {
        // TradeNormalEntrustView$7 sets this flag for the text "-". The flag swallows exactly one
        // change and is then reset.
        if(outer.skipCodeChange)
        {
            outer.skipCodeChange = false;
            return;
        }
        // Set while clearData or doClearData rewrite the fields, so clearing the code starts no
        // search.
        if(outer.suppressNotify)
            return;
        // Text equal to the resolved stock's code, for example after setCode, starts no new
        // search.
        if(outer.stock != null && outer.stock.getCode().equals(text.toString()))
            return;
        if(text.toString().trim().length() > outer.codeLength)
            return;
        if(text.length() == outer.codeLength)
        {
            // A full code, for example 6 digits, is searched as an exact lookup. The null adapter
            // and zero height keep stale suggestions from showing while the reply is pending.
            outer.codeSearchPending = true;
            outer.codeEdit.setAdapter(null);
            outer.codeEdit.setDropDownHeight(0);
            outer.doClearData(false);
            // Cleared after doClearData so getExchangeType returns "" until the reply sets a new
            // value.
            outer.exchangeType = "";
        } else
        {
            outer.codeEdit.setDropDownHeight(SplashActivity.getScreenHeight() / 4);
        }
        if(text.length() > 0)
            outer.queryStockInfo(text);
        if(outer.statusListener != null)
            outer.statusListener.OnCodeChanged();
    }
}
