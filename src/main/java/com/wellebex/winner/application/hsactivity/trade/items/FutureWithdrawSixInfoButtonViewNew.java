package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;

/**
 * A row of the futures cancellable orders, coloured by direction and highlighted when selected;
 * its cancel button shows while the order is still open.
 */
public class FutureWithdrawSixInfoButtonViewNew extends SixTradeButtonView {
	private boolean highlight;
	private int selectedPosition = -1;

	public FutureWithdrawSixInfoButtonViewNew(Context context) {
		super(context);
	}

	public void setSelection(boolean highlight, int selectedPosition) {
		this.highlight = highlight;
		this.selectedPosition = selectedPosition;
	}

	@Override
	protected void setColor(TradeQuery query) {
		super.setColor(query);
		valueViews[0].setTextColor(getColorOf(query, ENTRUST_BS_TYPE));
		setBackgroundColor(highlight && selectedPosition == position ? Color.rgb(0xe8, 0xf0, 0xfc) : Color.TRANSPARENT);
	}

	/** The pending-orders page's listener finds the row from its button's tag: the row itself. */
	@Override
	public void bindButton(TablePacket packet, int position, String text, View.OnClickListener listener) {
		super.bindButton(packet, position, text, listener);
		cancelButton.setTag(this);
		((View) cancelButton.getParent()).setTag(this);
	}

	@Override
	protected boolean shouldShowButton(TablePacket packet) {
		return !"0".equals(packet.getStringValue("cancel_flag"));
	}
}
