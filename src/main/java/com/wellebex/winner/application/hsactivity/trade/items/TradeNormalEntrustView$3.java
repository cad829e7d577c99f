/*
 * Listener given to the amount field's watcher in findViews. Its handler ignores every change, so
 * amount edits reach the outer view through no callback here.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.application.hsactivity.base.hsinterface.TextSizeListener;

class TradeNormalEntrustView$3 implements TextSizeListener {

	TradeNormalEntrustView$3( final TradeNormalEntrustView entrustView ){
		outer=entrustView;
	}
	
	public void handler(final CharSequence text)
    {
    }
    
    final TradeNormalEntrustView outer;
}
