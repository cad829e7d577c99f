package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.graphics.Color;

/**
 * A row of the futures holdings list: the holding's fields, coloured by direction, highlighted
 * when it is the selected row.
 */
public class ChicangItemView extends ChicangSixTradeButtonView {
	private boolean highlight;
	private int selectedPosition = -1;

	public ChicangItemView(Context context) {
		super(context);
	}

	public void setHoldAmount(boolean hasAmount, double holdAmount, boolean highlight, int selectedPosition) {
		setHoldAmount(hasAmount, holdAmount);
		this.highlight = highlight;
		this.selectedPosition = selectedPosition;
	}

	@Override
	protected void setColor(com.wellebex.armo.sdk.common.busi.trade.TradeQuery query) {
		super.setColor(query);
		valueViews[0].setTextColor(getColorOf(query, ENTRUST_BS_TYPE));
		setBackgroundColor(highlight && selectedPosition == position ? Color.rgb(0xe8, 0xf0, 0xfc) : Color.TRANSPARENT);
	}
}
