/*
 * Click listener on each row's order button. It moves the shared packet to the row stored in the
 * button's tag, then branches: a row with an empty fund code opens a fixed function chosen by fund
 * name, while any other row pops up a three-entry menu handled by FundCompanyDetailView$2$1.
 */
package com.wellebex.winner.application.hsactivity.quote.fund;

import android.content.Intent;
import android.view.View;

import com.wellebex.armo.sdk.common.busi.macs.MacsFundInCompanyQuery;
import com.wellebex.winner.application.hsactivity.base.items.MyMenu;
import com.wellebex.winner.tools.ForwardUtils;

class FundCompanyDetailView$2
	implements android.view.View.OnClickListener
{

	final FundCompanyDetailView detailView;

	@Override
	public void onClick(View view)
	{
		MacsFundInCompanyQuery macsfundincompanyquery = (MacsFundInCompanyQuery) detailView.getDataSet();
		// The tag is the row index set in bindData, so the fund code and name read below come from
		// the clicked row.
		macsfundincompanyquery.setRowIndex(((Integer)view.getTag()).intValue());
		if ("".equals(macsfundincompanyquery.getFundCode()))
		{
			String FundName = macsfundincompanyquery.getFundName();
			Intent intent = new Intent();
			// Only two specific fund names lead to a function here; other names with an empty code
			// open nothing.
			if ("泉友利".equals(FundName))
			{
				 ForwardUtils.forwardWithSession(detailView.getContext(),
						 "1-21-11", intent);
			}
			if ("金添利".equals(FundName))
			{
				 ForwardUtils.forwardWithSession(detailView.getContext(),
						 "1-21-5",intent);

			}
			if (!"慧财宝".equals(FundName) && !"惠存宝".equals(FundName))
			{
				"易精灵".equals(FundName);
			}
		} else
		{
			MyMenu mymenu = new MyMenu(detailView.getContext());
			mymenu.setItems(new String[] {
				"申购", "认购", "赎回"
			}, new FundCompanyDetailView$2$1(this, macsfundincompanyquery));
			mymenu.show(view);
		}
	}

	FundCompanyDetailView$2(FundCompanyDetailView detailView)
	{
		this.detailView = detailView;
	}
}
