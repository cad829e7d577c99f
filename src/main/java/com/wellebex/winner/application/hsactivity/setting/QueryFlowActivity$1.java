/*
 * Click handler that sets up the shared FutureTradeDialog with a reset prompt, wires its confirm
 * button, then shows it.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;

/**
 * The reset button: asks for confirmation; the confirm button runs ResetFlowClickListener.
 */
class QueryFlowActivity$1 implements View.OnClickListener {
	final QueryFlowActivity activity;

	QueryFlowActivity$1(QueryFlowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		FutureTradeDialog.getInstance().setup(activity, 18, "确定重置流量统计？");
		// Wired between setup and show; the listener gets this handler, through which the activity
		// is reachable.
		FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new ResetFlowClickListener(this));
		FutureTradeDialog.getInstance().show();
	}
}
