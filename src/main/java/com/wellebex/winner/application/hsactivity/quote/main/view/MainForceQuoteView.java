package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.wellebex.winner.application.activitycontrol.manage.TopManager;
import com.wellebex.winner.application.base.BaseView;

/**
 * The 主力合约 page of the main screen (page 1-21-31-2, and 1-13-1): the futures home QHMianView (the
 * main contracts, then the markets of the quote config's 期货 tab), shown as a page.
 */
public class MainForceQuoteView extends BaseView {

	private QHMianView qhMianView;

	public MainForceQuoteView(Context context, String viewId, Bundle bundle) {
		super(context, viewId, bundle);
		init();
	}

	@Override
	protected void initViews() {
	}

	@Override
	protected void init() {
		rootView = new LinearLayout(context);
		qhMianView = new QHMianView(context);
		rootView.addView(qhMianView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	public void onResume() {
		TopManager.getInstance().setTitle("主力合约");
		qhMianView.onResumeRefresh();
	}

	@Override
	public void onPause() {
		qhMianView.release();
	}
}
