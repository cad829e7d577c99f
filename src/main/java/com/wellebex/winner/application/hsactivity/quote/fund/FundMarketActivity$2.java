/*
 * Runnable posted by FundMarketActivity.fillView that shows a fund company page on the UI thread.
 * The FundSituationView adapter is built on the first result and reused afterwards; each result
 * replaces its data, restores the saved selection and reattaches the adapter.
 */
package com.wellebex.winner.application.hsactivity.quote.fund;

import com.wellebex.armo.sdk.common.busi.macs.MacsFundCompnayQuery;
import com.wellebex.winner.application.hsactivity.base.adapter.DataSetTableAdapter;

class FundMarketActivity$2 implements Runnable {

	final FundMarketActivity activity;
	final MacsFundCompnayQuery packet;

	@Override
	public void run() {
		if (activity.isfirstShow) {
			activity.adapter = new DataSetTableAdapter<FundSituationView>(activity,
					FundSituationView.class);
			activity.adapter.ensureNavigation(false);
			activity.adapter.onPositionChanged(activity.PAGE_SIZE);
			activity.isfirstShow = false;
		} else {
			activity.adapter.ensureNavigation(false);
		}
		activity.adapter.setData(packet);
		activity.getListView().setSelection(activity.selectionPosition);
		activity.setListAdapter(activity.adapter);
		// This can only clear hasNextPage, which the handler already set from the 21-row request;
		// PAGE_SIZE is inherited from the base activity.
		if (packet.getRowCount() < activity.PAGE_SIZE)// 如果不够分页数则不要下一页
			activity.hasNextPage = false;
		if (activity.isSupportAutogrow()) {
			activity.getListView().setSelection(activity.selectionPosition);
			if (activity.isFirstLoad) {
				activity.setButtonsNoFocus();
				activity.isFirstLoad = false;
			}
		}
	}

	FundMarketActivity$2(FundMarketActivity activity, MacsFundCompnayQuery packet) {
		this.activity = activity;
		this.packet = packet;
	}
}
