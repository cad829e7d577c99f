package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;

/**
 * The clear button of the code field: empties the form, code included.
 */
class TradeNormalEntrustView$4 implements View.OnClickListener {
	final TradeNormalEntrustView outer;

	TradeNormalEntrustView$4(final TradeNormalEntrustView entrustView) {
		outer = entrustView;
	}

	@Override
	public void onClick(View view) {
		outer.doClearData(true);
	}
}
