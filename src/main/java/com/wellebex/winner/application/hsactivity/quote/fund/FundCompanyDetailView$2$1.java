/*
 * Menu callback for a fund row: entries 0, 1 and 2 map to the three function codes labelled beside
 * them, and the chosen function is opened with the fund code in the intent extra fund_code. Any
 * other index does nothing.
 */
package com.wellebex.winner.application.hsactivity.quote.fund;

import android.content.Intent;

import com.wellebex.armo.sdk.common.busi.macs.MacsFundInCompanyQuery;
import com.wellebex.winner.tools.ForwardUtils;

class FundCompanyDetailView$2$1
	implements com.wellebex.winner.application.hsactivity.base.items.MyMenu.OnMyMenuClickListener
{

	final FundCompanyDetailView$2 clickListener;
	final MacsFundInCompanyQuery macsfundincompanyquery;

	@Override
	public void onItemClick(int i)
	{
		String code = null;
		switch (i)
		{
		case 0:
			code = "1-21-5-2"; // 申购
			break;

		case 1:
			code = "1-21-5-1"; // 认购
			break;

		case 2:
			code = "1-21-5-3"; // 赎回
			break;
		}
		if (code == null)
			return;
		Intent intent = new Intent();
        // The fund code comes from the packet's current row, which the click listener set just
        // before showing the menu.
        intent.putExtra("fund_code", macsfundincompanyquery.getFundCode());
        ForwardUtils.forwardWithSession(clickListener.detailView.getContext(), code, intent);	
	}

	FundCompanyDetailView$2$1(FundCompanyDetailView$2 clickListener, MacsFundInCompanyQuery macsfundincompanyquery)
	{
		this.clickListener = clickListener;
		this.macsfundincompanyquery = macsfundincompanyquery;
	}
}
