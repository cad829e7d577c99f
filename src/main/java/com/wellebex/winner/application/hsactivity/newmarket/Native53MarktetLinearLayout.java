package com.wellebex.winner.application.hsactivity.newmarket;

import android.content.Context;
import android.os.Bundle;

/**
 * Market list page of the futures ("53") markets: the same list as NativeHuShenMarktetLinearLayout
 * over the codes of the market.
 */
public class Native53MarktetLinearLayout extends NativeHuShenMarktetLinearLayout {

	public Native53MarktetLinearLayout(Context context, Bundle data, String codes, String id) {
		super(context, data, codes, id);
	}
}
