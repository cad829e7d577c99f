/*
 * Lets callers fix the entrust property of the normal entrust form. Once set to a non-null value,
 * it overrides the parent's value, and setting null falls back to the parent again.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 特殊委托属性的委托界面
 * 
 */
public class TradeSpecialPropEntrustView extends TradeNormalEntrustView {

	private String entrustProp;

	public TradeSpecialPropEntrustView(Context context) {
		super(context);
	}

	public TradeSpecialPropEntrustView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public TradeSpecialPropEntrustView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setEntrustProp(String prop) {
		entrustProp = prop;
	}

	@Override
	public String getEntrustProp() {
		if (entrustProp != null) {
			return entrustProp;
		}
		return super.getEntrustProp();
	}

}
