/*
 * Shows and dismisses the activity's loading dialog on the handler's thread. Message 0 creates the
 * dialog and stores it in activity.dialog, and message 1 dismisses it, so message 1 relies on an
 * earlier message 0.
 */
package com.wellebex.winner.application.base.viewImpl.ProductStoreView;

import android.os.Handler;
import android.os.Message;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.items.CustomDialog;

class DialogHandler extends Handler{

	final YAZhonghzx activity;
	DialogHandler(YAZhonghzx activity) {
		this.activity = activity;
	}


	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0 :
			activity.dialog = CustomDialog.show(WinnerApplication.getAppContext(), "");
			break;
		case 1 :
			activity.dialog.dismiss();
		default:
			break;
		}
		super.handleMessage(msg);
	}
};
