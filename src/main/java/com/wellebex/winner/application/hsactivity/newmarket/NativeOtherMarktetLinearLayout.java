package com.wellebex.winner.application.hsactivity.newmarket;

import android.content.Context;

/**
 * Market list page of the other (non-futures) markets, over the codes of the market.
 */
public class NativeOtherMarktetLinearLayout extends NativeHuShenMarktetLinearLayout {

	public NativeOtherMarktetLinearLayout(Context context, String codes, String id) {
		super(context, null, codes, id);
	}

	public NativeOtherMarktetLinearLayout(Context context, String codes) {
		this(context, codes, null);
	}
}
