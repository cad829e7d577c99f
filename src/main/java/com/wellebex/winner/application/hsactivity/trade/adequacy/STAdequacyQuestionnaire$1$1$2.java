/*
 * Handles the Yes button of the test result dialog. Accepting the result sends the valid date
 * query, and the activity's mHandler routes its reply to the 7424 branch of $1$1.
 */
package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.content.DialogInterface;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.winner.network.RequestAPI;

class STAdequacyQuestionnaire$1$1$2 implements DialogInterface.OnClickListener {

	final STAdequacyQuestionnaire$1$1 parent;
	
	STAdequacyQuestionnaire$1$1$2(STAdequacyQuestionnaire$1$1 parent) {
		this.parent=parent;;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		/**
		 * 查询有效日期
		 */
		RequestAPI.sendRequest(
				new TablePacket(103, 7424), parent.handler.activity.mHandler);
	}
}
