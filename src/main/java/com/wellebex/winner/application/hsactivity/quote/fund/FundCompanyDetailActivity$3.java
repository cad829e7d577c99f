/*
 * Click listener for the paging buttons: next loads mCurPage + 1 and previous loads mCurPage - 1
 * through loadData; clicks on other views are ignored.
 */
package com.wellebex.winner.application.hsactivity.quote.fund;

import android.view.View;

import com.wellebex.winner.R;

class FundCompanyDetailActivity$3
	implements android.view.View.OnClickListener
{

	final FundCompanyDetailActivity activity;

	@Override
	public void onClick(View view)
	{
		if (view.getId() == R.id.nav_next_btn)
			activity.loadData(activity.mCurPage + 1);
		else
		if (view.getId() == R.id.nav_pre_btn)
			activity.loadData(activity.mCurPage - 1);
	}

	FundCompanyDetailActivity$3(FundCompanyDetailActivity activity)
	{
		this.activity = activity;
	}
}
