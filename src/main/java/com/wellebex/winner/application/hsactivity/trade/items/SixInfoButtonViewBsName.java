package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;

/**
 * Six-field row of a cancellable order with its cancel button; the first cell is coloured by
 * direction. The button shows while the order can still be cancelled (cancel_flag not "0").
 */
public class SixInfoButtonViewBsName extends SixTradeButtonView {

	public SixInfoButtonViewBsName(Context context) {
		super(context);
	}

	@Override
	protected void setColor(TradeQuery query) {
		super.setColor(query);
		valueViews[0].setTextColor(getColorOf(query, ENTRUST_BS_TYPE));
	}

	@Override
	protected boolean shouldShowButton(TablePacket packet) {
		return !"0".equals(packet.getStringValue("cancel_flag"));
	}
}
