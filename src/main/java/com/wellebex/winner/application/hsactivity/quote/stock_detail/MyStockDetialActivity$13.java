/*
 * On a message whose what is 333, passes the activity's current stock to futureTradeView, if that
 * view exists; any other message is ignored.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.os.Handler;
import android.os.Message;

class MyStockDetialActivity$13 extends Handler {
	final MyStockDetialActivity activity;

	MyStockDetialActivity$13(MyStockDetialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		if ((message.what == 333)
				&& (this.activity.futureTradeView != null)) {
			this.activity.futureTradeView.onStockSelected(((MyStockDetialActivity) this.activity).mStock);
			return;
		}
	}
}
