/*
 * A two-tab view whose first tab embeds InfoServiceMainActivity, started with the extra "isview"
 * set to "true", as the content of mainLayout, while the second tab only empties mainLayout.
 * onResume passes the resume on to activityManager so the embedded activity resumes along with
 * this view.
 */
package com.wellebex.winner.application.base.viewImpl.ProductStoreView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wellebex.winner.application.base.viewImpl.AbstractDoubleTitleView;
import com.wellebex.winner.application.hsactivity.info.activity.InfoServiceMainActivity;

/**
 * ProductStoreView
 */
public class ProductStoreView extends AbstractDoubleTitleView {

	private View contentView;

	public ProductStoreView(Context context, String name, Bundle bundle) {
		super(context, name, bundle);
		init();
	}

	@Override
	public void init() {
		super.init();
	}

	@Override
	protected void initViews() {
	}

	@Override
	public void showSecondTitleView() {
		mainLayout.removeAllViews();

	}

	/**
	 * 产品仓库
	 */
	@Override
	public void showFirstTitleView() {

		Intent intent = new Intent(context, InfoServiceMainActivity.class);
		intent.putExtra("isview", "true");
		contentView = startActivityView("A", intent);

		// Clearing first leaves the embedded view as the only child, whichever tab was shown
		// before.
		mainLayout.removeAllViews();
		mainLayout.addView(contentView);

	}

	@Override
	public void onResume() {
		super.onResume();
		activityManager.dispatchResume();
	}

}
