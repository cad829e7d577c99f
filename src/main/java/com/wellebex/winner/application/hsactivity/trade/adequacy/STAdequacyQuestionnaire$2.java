/*
 * Positive button of the risk level picker: sends the code for the picked item to the server, or
 * shows a toast when nothing was picked.
 */
package com.wellebex.winner.application.hsactivity.trade.adequacy;

import android.content.DialogInterface;
import android.widget.Toast;

import com.wellebex.armo.sdk.common.busi.trade.stock.TradeSuitableLevelSetPacket;
import com.wellebex.winner.network.RequestAPI;

class STAdequacyQuestionnaire$2 implements DialogInterface.OnClickListener {

	final STAdequacyQuestionnaire activity;
	
	STAdequacyQuestionnaire$2(STAdequacyQuestionnaire activity) {
        this.activity=activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {

		if (activity.selectIndex >= 0) {
			activity.showProgressDialog();
			/**
			 * 风险等级设置
			 */
			TradeSuitableLevelSetPacket packet = new TradeSuitableLevelSetPacket();
			// The item position maps to a code through corpLevel, e.g. the fourth item (index 3)
			// sends "5". The reply is handled in $1$1 under functionId 240.
			packet.setCorpRiskLevel(STAdequacyQuestionnaire.corpLevel[activity.selectIndex]);
			RequestAPI.sendRequest(packet, activity.mHandler);
		} else {
			Toast.makeText(activity, "未选择等级",
					Toast.LENGTH_SHORT).show();
		}
	}
}
