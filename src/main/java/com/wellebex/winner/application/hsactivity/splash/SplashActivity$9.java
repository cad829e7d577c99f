/*
 * Button handler for the connection-failure dialog. The negative button finishes the activity and
 * exits the application, and the positive button calls startConnection.
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.content.DialogInterface;

/**
 * 连接失败提示的按钮处理：取消则退出，确定则重新连接。
 */
class SplashActivity$9 implements DialogInterface.OnClickListener {
	final SplashActivity activity;

	SplashActivity$9(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (which == DialogInterface.BUTTON_NEGATIVE) {
			activity.finish();
			activity.wApplication.exitApplication();
		} else if (which == DialogInterface.BUTTON_POSITIVE) {
			activity.startConnection();
		}
		// Cleared for every button, including any other than the two checked above.
		activity.isShowing = false;
	}
}
