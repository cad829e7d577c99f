/*
 * Forwards each price change reported by the watcher to onPriceChanged. setupPriceWatcher and
 * switchPriceWatcher each attach a new instance to whichever watcher they use.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.application.hsactivity.base.hsinterface.TextSizeListener;

class TradeNormalEntrustView$8 implements TextSizeListener
{

    TradeNormalEntrustView$8( final TradeNormalEntrustView entrustView ){
		outer=entrustView;
	}

	public void handler( final CharSequence text )
    {
        outer.onPriceChanged(text);
    }

    final TradeNormalEntrustView outer;
}
