/*
 * Process-wide session timer, built lazily by getInstance, whose finish locks the trade session.
 * On finish it marks itself locked and reports a trade timeout, then starts LockActivity when
 * currentActivity is in the trade package or is the stock detail or main screen, is neither a
 * login nor a lock screen, and the app is in the foreground. currentActivity must be set before
 * the timer finishes, as onFinish reads it. reset cancels the timer and drops the singleton, so
 * the next getInstance builds a new one and reads the interval again.
 */
package com.wellebex.winner.application.hsactivity.base.function;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.MyStockDetail53Activity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LockActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.tools.Tool;

public class MyCount extends CountDownTimer {

	public boolean locked = false;
	private static boolean lockVisible = false;
	public Activity currentActivity;
	public boolean lockAllowed = true;
	public Context context;

	private static MyCount instance;

	private MyCount(long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
	}

	public static MyCount getInstance() {
		if (instance == null) {
			synchronized (MyCount.class) {
				if (instance == null) {
					// Total time comes from the runtime config key trade_timeinterval (seconds). The tick
					// interval is 1800 ms, but onTick is empty, so ticks have no effect.
					instance = new MyCount(WinnerApplication.getInstance()
							.getRuntimeConfig().getLong("trade_timeinterval") * 1000,
							30 * 60L);
				}
			}
		}
		return instance;
	}

	@Override
	public void onFinish() {
		// With is_forbidden_trade_lock on, locked is set first, so neither the timeout report nor
		// the lock screen happens.
		if (WinnerApplication.getInstance().getParamConfig()
				.getBoolean("is_forbidden_trade_lock")) {
			locked = true;
		}

		// locked stays true even when no lock screen is shown, so later finishes do nothing until
		// reset.
		if (!locked) {
			locked = true;
			WinnerApplication.getInstance().getTradeInfoConfig().onTradeTimeout();
			if ((this.currentActivity.getClass().getPackage().getName()
					.contains("com.wellebex.winner.application.hsactivity.trade"))
					|| this.currentActivity instanceof MyStockDetail53Activity
					|| this.currentActivity instanceof HsMainActivity) {
				if (!LoginActivity.class.isAssignableFrom(this.currentActivity
						.getClass())
						&& !LockActivity.class
								.isAssignableFrom(this.currentActivity
										.getClass())) {
					// When the app is in the background or the top activity matches the compared
					// name, nothing is launched and lockAllowed records false.
					if (Tool.isAppOnForeground(this.currentActivity)
							&& Tool.getTopActivityName(this.currentActivity) != null
							&& !"com.wellebex.winner.application.hsactivity.base.function.LockActivity"
									.equals(Tool.getTopActivityName(this.currentActivity))) {
						Intent intent = new Intent(this.currentActivity,
								LockActivity.class);
						intent.putExtra("activity_id", "5-1");
						this.currentActivity.startActivity(intent);
						// 进入股票详情需要finish
						if (this.currentActivity instanceof MyStockDetail53Activity) {
							this.currentActivity.finish();
						}
						setLockVisible(true);
						lockAllowed = true;
					} else {
						lockAllowed = false;
					}
				}
			}
		}
	}

	@Override
	public void onTick(long millisUntilFinished) {

	}

	public void setLocked() {
		locked = true;
	}

	/**
	 * Nulls the shared instance, so a caller still holding this object keeps a canceled timer.
	 */
	public void reset() {
		setLockVisible(false);
		locked = false;
		lockAllowed = true;
		this.currentActivity = null;
		this.cancel();
		setInstance(null);
	}

	public static void setInstance(MyCount instance) {
		MyCount.instance = instance;
	}

	private void setLockVisible(boolean lockVisible) {
		MyCount.lockVisible = lockVisible;
	}

	public static boolean isLockVisible() {
		return MyCount.lockVisible;
	}

}
