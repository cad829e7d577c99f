package com.wellebex.winner.application.hsactivity.newmarket;

import android.app.Activity;
import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.quote.main.view.HVScrollView;

import java.util.ArrayList;

/**
 * Option market page of the market pager: the market list of the option market in the bundle
 * ("market_type"). Its horizontally scrolling rows (HVScrollView) are kept in two groups, and a
 * scroll of the touched row moves every row of its group with it.
 */
public class OptionMarketLinearLayout extends NativeHuShenMarktetLinearLayout {

	/** The row being touched; only it forwards its scrolls. */
	public static HVScrollView touchedView;
	/** True when the touched row is in leftViews, false when in rightViews. */
	public static boolean leftTouched;
	public static ArrayList<HVScrollView> leftViews = new ArrayList<HVScrollView>();
	public static ArrayList<HVScrollView> rightViews = new ArrayList<HVScrollView>();

	public OptionMarketLinearLayout(Activity activity, String id, Bundle bundle) {
		super(activity, bundle, bundle == null ? null : bundle.getString("market_type"), id);
	}

	/** Moves the other rows of the touched row's group to the same scroll position. */
	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		for (HVScrollView view : leftTouched ? leftViews : rightViews) {
			if (view != touchedView) {
				view.scrollTo(l, 0);
			}
		}
	}
}
