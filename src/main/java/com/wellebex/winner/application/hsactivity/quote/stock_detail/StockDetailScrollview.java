/*
 * A ScrollView subclass with no behaviour of its own; its constructors only pass through, the
 * AttributeSet one being what XML layout inflation calls.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The vertical scroller of the stock detail page.
 */
public class StockDetailScrollview extends ScrollView {

	public StockDetailScrollview(Context context) {
		super(context);
	}

	public StockDetailScrollview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
