/*
 * Holds the entry form it was made for and passes each message to the form's onNetworkEvent,
 * casting msg.obj to INetworkEvent; errorResult has an empty body.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.os.Message;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.tools.HsHandler;

/**
 * The form's replies (code look-ups and the rest) go to onNetworkEvent.
 */
class TradeNormalEntrustView$12 extends HsHandler {
	final TradeNormalEntrustView outer;

	TradeNormalEntrustView$12(final TradeNormalEntrustView entrustView) {
		outer = entrustView;
	}

	@Override
	public void hsHandleMessage(Message msg) {
		outer.onNetworkEvent((INetworkEvent) msg.obj);
	}

	@Override
	public void errorResult() {
	}
}
