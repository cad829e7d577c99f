/*
 * Handles the reply to the view's quote-fields request. For the matching code it reads the price
 * unit, scales the raw price and previous close by it, and marks the view as quoted. It then hands
 * the name, price and previous close to updatePriceView.
 */
package com.wellebex.winner.application.hsactivity.quote.option.view;

import android.os.Message;

import com.wellebex.armo.quote.OptionInfo;
import com.wellebex.armo.sdk.common.busi.quote.QuoteHsFieldsPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.tools.HsHandler;

class QuoteOptionObjectView$2 extends HsHandler {
	final QuoteOptionObjectView view;

	QuoteOptionObjectView$2(QuoteOptionObjectView objectView) {
		super();
		view = objectView;
	}

	@Override
	public void errorResult() {

	}

	@Override
	public void hsHandleMessage(Message message) {
		INetworkEvent event = (INetworkEvent) message.obj;
		if (1039 == event.getFunctionId()) {
			QuoteHsFieldsPacket packet = new QuoteHsFieldsPacket(
					event.getMessageBody());
			if (packet.getAnswerData() == null) {
				return;
			}
			if (packet.selectCode(view.stock.getCodeInfo())) {
				OptionInfo optionInfo = (OptionInfo) packet
						.getFieldValue((byte) 117);
				// raw prices are integers scaled by the option's unit
				if (optionInfo.getPriceUnit() != 0) {
					view.priceUnit = optionInfo.getPriceUnit();
				}
				// With unit 1000, a raw value of 12345 becomes 12.345. A zero unit is never
				// stored, so the divisor stays non-zero.
				float price = (float) Float.parseFloat(packet
						.getFieldValue((byte) 49).toString()) / (float) view.priceUnit;

				view.preClose = Float.parseFloat(packet.getFieldValue(
						(byte) 2).toString())
						/ (float) view.priceUnit;
				// Set before the update so that later pushes handled by QuoteOptionObjectView$1
				// are accepted.
				view.hasQuote = true;
				view.updatePriceView(packet.getFieldValue((byte) 1)
						.toString(), price, view.preClose);
			}
		}
	}
}
