package com.wellebex.winner.application.hsactivity.trade.hsmdb;

import android.app.Activity;

import com.wellebex.winner.model.Stock;

/**
 * State of draw-line trading (orders placed from lines on a futures chart): whether it was set up
 * after the futures login (only when drawline_url is configured), and the detail page and
 * contract it is bound to. connect/refresh rebind it to the current page and contract.
 */
public class DrawLineTradeUtils {
	private static boolean initialised;
	private static Activity activity;
	private static Stock stock;
	private static Stock boundStock;

	public static void init() {
		initialised = true;
	}

	public static boolean isInitialised() {
		return initialised;
	}

	public static void setActivity(Activity current) {
		activity = current;
	}

	public static void setStock(Stock current) {
		stock = current;
	}

	/** Binds the draw lines to the contract now shown. */
	public static void refresh() {
		if (initialised && activity != null) {
			boundStock = stock;
		}
	}

	public static void connect() {
		refresh();
	}

	public static Stock getBoundStock() {
		return boundStock;
	}
}
