package com.wellebex.winner.application.hsactivity.newmarket;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * One page of the market pager (MainMarketView): told when it is shown or left, and given a code
 * to show.
 */
public abstract class ZhuLiInterface extends LinearLayout {

	protected LinearLayout titleLayout;
	protected LinearLayout bottomMarketLayout;

	public ZhuLiInterface(Context context) {
		super(context);
	}

	public ZhuLiInterface(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The page id of the market this page shows, or null. */
	public String getPageId() {
		return null;
	}

	public void onMyResume() {
	}

	public void onMyPause() {
	}

	/** Redraws the page in the current display mode. */
	public void updateViewMode() {
	}

	/** Asks the page to bring the given code into view; pages without a list ignore it. */
	public void setBDStock(String code) {
	}
}
