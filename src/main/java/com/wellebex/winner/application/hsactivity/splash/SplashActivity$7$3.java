/*
 * Posted onto the SplashActivity$7 handler, it cancels the pending timeout on the activity's
 * mHandler and then shows the optional upgrade dialog that the caller built.
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.app.AlertDialog;

/**
 * 取消超时检测并显示版本升级提示。
 */
class SplashActivity$7$3 implements Runnable {
	final SplashActivity$7 outer;
	final AlertDialog.Builder builder;

	@Override
	public void run() {
		// The timeout is removed first, so it cannot run while the user reads the dialog.
		this.outer.activity.mHandler.removeCallbacks(this.outer.activity.outTimeRunnable);
		builder.show();
	}
	SplashActivity$7$3(final SplashActivity$7 outer, final AlertDialog.Builder builder) {
		this.outer = outer;
		this.builder = builder;
	}
}
