/*
 * Handler for replies to the fund company query sent by FundMarketActivity.loadData. Errors close
 * the progress dialog and toast the message. A reply for function 650 from the latest request is
 * decoded, gets the bank company row inserted on the first load, sets hasNextPage and goes to
 * fillView for display on the UI thread.
 */
package com.wellebex.winner.application.hsactivity.quote.fund;

import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.sdk.common.busi.macs.MacsFundCompnayQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.tools.Tool;

class FundMarketActivity$1 extends Handler
{

	final FundMarketActivity activity;

	@Override
	public void handleMessage(Message message)
	{
		Object obj = message.obj;
		if (obj == null)
			return;
		if (obj instanceof INetworkEvent)
		{
			INetworkEvent event = (INetworkEvent)obj;
			if (event.getReturnCode() != 0)
			{
				activity.dismissProgressDialog();
				Tool.showToast(event.getErrorInfo());
				return;
			}
			int functionId = event.getFunctionId();
			if (functionId == 650)
			{
				if (activity.mLastSenderId != event.getEventId() && event.getEventId() != 0)
					return;
				activity.dismissProgressDialog();
				MacsFundCompnayQuery companyQuery = new MacsFundCompnayQuery(event.getMessageBody());
				if (activity.isFirstLoad)
					activity.prepareFundCompany(companyQuery);
				// loadData asks for 21 rows, one more than SHOWCOUNT, so receiving more than 20
				// means another page exists.
				if (companyQuery.getRowCount() > FundMarketActivity.SHOWCOUNT)
				{
					activity.hasNextPage = true;
				} else
				{
					activity.hasNextPage = false;
				}
				activity.fillView(companyQuery);
			}
		}
	}

	FundMarketActivity$1(FundMarketActivity activity)
	{
		super();
		this.activity = activity;
	}
}
