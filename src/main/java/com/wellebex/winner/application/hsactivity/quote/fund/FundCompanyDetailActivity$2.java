/*
 * Runnable posted by fillView that applies a fund-in-company result to the list on the UI thread.
 * It commits the requested page, builds the table adapter on the first result only, loads the
 * packet into it and attaches it, then sets hasNext from whether the page came back full.
 */
package com.wellebex.winner.application.hsactivity.quote.fund;

import com.wellebex.armo.sdk.common.busi.macs.MacsFundInCompanyQuery;
import com.wellebex.winner.application.hsactivity.base.adapter.DataSetTableAdapter;
import com.wellebex.winner.tools.HsLog;

class FundCompanyDetailActivity$2
	implements Runnable
{

	final FundCompanyDetailActivity activity;
	final MacsFundInCompanyQuery packet;

	@Override
	public void run()
	{
		// Commits the page that loadData stored in mTempPage, so mCurPage only changes once data
		// is shown.
		activity.mCurPage = activity.mTempPage;
		activity.dismissProgressDialog();
		if (activity.isfirstShow)
		{
			activity.adapter = new DataSetTableAdapter<FundCompanyDetailView>(activity, FundCompanyDetailView.class);
			activity.adapter.ensureNavigation(false);
			activity.adapter.onPositionChanged(activity.DEFAULTCOUNT);
			activity.isfirstShow = false;
		} else
		{
			activity.adapter.ensureNavigation(false);
			// On later results firstIndex moves by one page size, forward or back depending on
			// addNextPage.
			if (activity.addNextPage)
				activity.firstIndex += activity.DEFAULTCOUNT;
			else
				activity.firstIndex -= activity.DEFAULTCOUNT;
		}
		activity.adapter.setData(packet);
		activity.getListView().setSelection(activity.selectionPosition);
		activity.setListAdapter(activity.adapter);
		// A full page, 20 rows with DEFAULTCOUNT at 20, means more may follow; 19 rows marks the
		// end, and onLastListItemDisplayed then toasts instead of loading.
		if (packet.getRowCount() == activity.DEFAULTCOUNT)
			activity.hasNext = true;
		else
			activity.hasNext = false;
		if (activity.isSupportAutogrow())
		{
			activity.getListView().setSelection(activity.selectionPosition);
			if (activity.isFirstLoad)
			{
				activity.setButtonsNoFocus();
				activity.isFirstLoad = false;
			}
		}
		HsLog.log("outerexchange", (new StringBuilder()).append("").append(packet.getRowCount()).toString());
	}

	FundCompanyDetailActivity$2(FundCompanyDetailActivity activity, MacsFundInCompanyQuery packet)
	{
		this.activity = activity;
		this.packet = packet;
	}
}
