/*
 * Posted onto the SplashActivity$7 handler, it cancels the pending timeout and then shows the
 * forced upgrade dialog, which has only a confirm button and cannot be cancelled.
 */
package com.wellebex.winner.application.hsactivity.splash;

import android.app.AlertDialog;

/**
 * 取消超时检测并显示强制升级提示。
 */
class SplashActivity$7$5 implements Runnable {
	final SplashActivity$7 outer;
	final AlertDialog.Builder builder;

	@Override
	public void run() {
		this.outer.activity.mHandler.removeCallbacks(this.outer.activity.outTimeRunnable);
		builder.show();
	}
	SplashActivity$7$5(final SplashActivity$7 outer, final AlertDialog.Builder builder) {
		this.outer = outer;
		this.builder = builder;
	}
}
