/*
 * Sets skipCodeChange when the code watcher reports the other text "-". The size handler in
 * TradeNormalEntrustView$6 then ignores the next code change.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.application.hsactivity.base.hsinterface.TextCodeListener;

class TradeNormalEntrustView$7 implements TextCodeListener
{
    TradeNormalEntrustView$7( final TradeNormalEntrustView entrustView ){
		outer=entrustView;
	}

	public void onTextOther( final CharSequence text )
    {
        if("-".equals(text.toString()))
            outer.skipCodeChange = true;
    }

    final TradeNormalEntrustView outer;
}
