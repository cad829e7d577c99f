package com.wellebex.winner.application.base.viewImpl.TradeView.Future;

import com.wellebex.winner.tools.Tool;

/**
 * A short notice on the trade lists ("无记录").
 */
public class CustomToast {

	public static void show(String text) {
		Tool.showToast(text);
	}
}
