/*
 * For a double-title view, showing the first title embeds InfoServiceMainActivity as a view in the
 * main layout, launched with the extra isview set to true. Showing the second title just empties
 * that layout.
 */
package com.wellebex.winner.application.base.viewImpl.ProductStoreView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wellebex.winner.application.base.viewImpl.AbstractDoubleTitleView;
import com.wellebex.winner.application.hsactivity.info.activity.InfoServiceMainActivity;

public class HTProductStoreView extends AbstractDoubleTitleView {
	private View productView;

	public HTProductStoreView(Context context, String title, Bundle bundle) {
		super(context, title, bundle);
		init();
	}
	
	@Override
	public void init() {
		super.init();
	}

	@Override
	public void showSecondTitleView() {
		mainLayout.removeAllViews();
	}

	@Override
	public void showFirstTitleView() {
		Intent intent = new Intent(context, InfoServiceMainActivity.class);
		intent.putExtra("isview", "true");
		productView = startActivityView("A", intent);
		mainLayout.removeAllViews();
		mainLayout.addView(productView);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Passes the resume on to the activity manager so the embedded activity resumes together
		// with this view.
		activityManager.dispatchResume();
	}

	@Override
	protected void initViews() {
		
	}

}
