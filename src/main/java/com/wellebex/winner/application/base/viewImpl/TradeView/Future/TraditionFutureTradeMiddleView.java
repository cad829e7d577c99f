package com.wellebex.winner.application.base.viewImpl.TradeView.Future;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The futures order form in the traditional trade style (shown instead of FutureTradeMiddleView
 * when that style is chosen); it places orders the same way.
 */
public class TraditionFutureTradeMiddleView extends FutureTradeMiddleView {

	public TraditionFutureTradeMiddleView(Context context) {
		super(context);
	}

	public TraditionFutureTradeMiddleView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
