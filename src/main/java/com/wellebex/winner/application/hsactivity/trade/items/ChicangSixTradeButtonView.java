package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;

/**
 * Six-field row of a futures holding with its operation button; the button shows when there is
 * an amount that can be closed.
 */
public class ChicangSixTradeButtonView extends SixTradeButtonView {
	protected boolean hasAmount;
	protected double holdAmount;

	public ChicangSixTradeButtonView(Context context) {
		super(context);
	}

	/** Whether an amount of this holding is free to close, and how much. */
	public void setHoldAmount(boolean hasAmount, double holdAmount) {
		this.hasAmount = hasAmount;
		this.holdAmount = holdAmount;
	}

	public double getHoldAmount() {
		return holdAmount;
	}

	@Override
	protected boolean shouldShowButton(com.wellebex.armo.sdk.common.busi.TablePacket packet) {
		return hasAmount;
	}
}
