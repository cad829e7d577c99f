/*
 * Listens for pushed network events and passes the new price of this view's instrument to its
 * price display, but only after the initial quote has arrived.
 */
package com.wellebex.winner.application.hsactivity.quote.option.view;

import com.wellebex.armo.sdk.common.busi.quote.QuoteRtdAutoPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.sdk.interfaces.net.NetworkListener;

class QuoteOptionObjectView$1 extends NetworkListener {
	final QuoteOptionObjectView view;

	QuoteOptionObjectView$1(QuoteOptionObjectView objectView) {
		super();
		view = objectView;
	}

	@Override
	public void onNetworkEvent(INetworkEvent event) {
		if (event.getFunctionId() != 101) {
			return;
		}
		// Until the fields reply sets hasQuote, no previous close is known, so these pushes are
		// dropped.
		if (!view.hasQuote) {
			return;
		} else {
			QuoteRtdAutoPacket packet = new QuoteRtdAutoPacket(
					event.getMessageBody());
			if (packet.locateCode(view.stock.getCodeInfo())) {
				view.updatePriceView(null, packet.getNewPrice(),
						view.preClose);
			}
		}
	}
}
