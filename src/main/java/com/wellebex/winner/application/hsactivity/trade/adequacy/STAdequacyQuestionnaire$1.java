/*
 * Network handler of the activity. Every reply or error first hides the progress dialog, and a
 * reply's function id and body are then handed to $1$1 to run on the UI thread.
 */
package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.os.Message;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.tools.HsHandler;

class STAdequacyQuestionnaire$1 extends HsHandler {

	final STAdequacyQuestionnaire activity;
	
	
	STAdequacyQuestionnaire$1(STAdequacyQuestionnaire activity) {
		
		this.activity  =activity;;
	}

	
	
	@Override
	public void hsHandleMessage(Message msg) {
		activity.dismissProgressDialog();
		INetworkEvent response = (INetworkEvent) msg.obj;
		// 取包体内容
		final byte[] messageBody = response.getMessageBody();
		// 取返回的功能号id
		final int functionId = response.getFunctionId();
		// runOnUiThread runs the work at once if already on the UI thread; otherwise it posts it
		// there.
		activity.runOnUiThread(new STAdequacyQuestionnaire$1$1(this, functionId, messageBody));
	}

	@Override
	public void errorResult() {
		activity.dismissProgressDialog();
	}
}
