package com.wellebex.winner.application.hsactivity.newmarket;

import android.app.Activity;
import android.view.ViewGroup;

import com.wellebex.winner.application.base.viewImpl.MyStockView.MyStockView;

/**
 * The my-stocks page of the market pager: it shows the my-stocks view (page "1-7").
 */
public class NewMyStockLinearLayout extends ZhuLiInterface {

	/** Name of the my-stock group shown; the group editor sets it. */
	public static String currentMarket = "国内期货";

	private MyStockView myStockView;

	public NewMyStockLinearLayout(Activity activity) {
		super(activity);
		myStockView = new MyStockView(activity, "1-7", null);
		addView(myStockView.getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	public String getPageId() {
		return "2-4-1";
	}

	@Override
	public void onMyResume() {
		myStockView.onResume();
	}

	@Override
	public void onMyPause() {
		myStockView.onPause();
	}
}
