/*
 * Handler for a trade page's network replies. Every message and error first dismisses the progress
 * dialog, so the page's context must be an HsMainActivity. Then any INetworkEvent payload goes to
 * the page's onNetworkResult. Errors are offered to the page's handleNetworkEvent first; the base
 * HsHandler display runs only when that returns false.
 */
package com.wellebex.winner.application.base.viewImpl;

import android.os.Message;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.tools.HsHandler;

class AbstractTradePageView$1 extends HsHandler
{
	final AbstractTradePageView page;

	AbstractTradePageView$1(AbstractTradePageView page)
	{
		super();
		this.page = page;
	}

	@Override
	public void hsHandleMessage(Message msg)
	{
		((HsMainActivity)page.context).dismissProgressDialog();
		// Null messages and non-event payloads are dropped after the dialog is dismissed.
		if ((msg != null) && (msg.obj != null) && ((msg.obj instanceof INetworkEvent)))
		{
			INetworkEvent event = (INetworkEvent)INetworkEvent.class.cast(msg.obj);
			page.onNetworkResult(event);
		}
	}

	@Override
	public void errorResult()
	{
		((HsMainActivity)page.context).dismissProgressDialog();
	}

	@Override
	protected void showError(INetworkEvent event)
	{
		if (!page.handleNetworkEvent(event))
			super.showError(event);
	}
}
