package com.wellebex.winner.application.hsactivity.quote.fund;

import android.view.View;

/**
 * The back button closes the fund company page.
 */
class FundCompanyDetailActivity$4 implements View.OnClickListener {
	final FundCompanyDetailActivity activity;

	FundCompanyDetailActivity$4(FundCompanyDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
