/*
 * Handler that receives replies to the fund-in-company query sent by
 * FundCompanyDetailActivity.loadData. Any reply with a nonzero return code closes the progress
 * dialog and toasts its error text. A reply for function 651 is decoded into a
 * MacsFundInCompanyQuery and passed to fillView, which updates the list on the UI thread.
 */
package com.wellebex.winner.application.hsactivity.quote.fund;

import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.sdk.common.busi.macs.MacsFundInCompanyQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.tools.Tool;

class FundCompanyDetailActivity$1 extends Handler
{

	final FundCompanyDetailActivity activity;

	FundCompanyDetailActivity$1(FundCompanyDetailActivity activity)
	{
		super();
		this.activity = activity;
	}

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
			if (functionId == 651)
			{
				// Drops replies to superseded requests: only the id returned by the latest
				// sendPacket, or an event id of 0, gets through.
				if (activity.mLastSenderId != event.getEventId() && event.getEventId() != 0)
					return;
				activity.dismissProgressDialog();
				MacsFundInCompanyQuery query = new MacsFundInCompanyQuery(event.getMessageBody());
				activity.fillView(query);
			}
		}
	}
}
