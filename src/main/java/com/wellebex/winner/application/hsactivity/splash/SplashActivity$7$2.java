/*
 * Handles the keep-using button of the optional upgrade dialog by closing it, marking home ready
 * and letting the activity redirect.
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.content.DialogInterface;

/**
 * 版本升级提示中"继续使用"按钮的处理。
 */
class SplashActivity$7$2 implements DialogInterface.OnClickListener {
	final SplashActivity$7 outer;

	SplashActivity$7$2(SplashActivity$7 outer) {
		this.outer = outer;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		outer.activity.wApplication.markHomeReady();
		outer.activity.redirect();
	}
}
