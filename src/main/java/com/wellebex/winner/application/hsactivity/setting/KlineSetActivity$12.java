/*
 * Handles a click on a warning-dialog button: it dismisses the FutureTradeDialog singleton, then
 * sets the activity's isWarnShow back to false.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;

//警告框按钮监听
class KlineSetActivity$12 implements View.OnClickListener {
	final KlineSetActivity activity;

	KlineSetActivity$12(KlineSetActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(View view) {
		FutureTradeDialog.getInstance().dismiss();
		activity.isWarnShow = false;
	}
}
