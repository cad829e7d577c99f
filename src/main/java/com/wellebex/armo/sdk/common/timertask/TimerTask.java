package com.wellebex.armo.sdk.common.timertask;

import android.os.Handler;

/**
 * 周期任务：由 ScheduledFactory 安排，每隔 period 毫秒执行一次 execute，直到被取消。
 */
public abstract class TimerTask {

	/** 安排后为执行线程的 Handler，取消后为 null */
	volatile Handler handler;
	Runnable runnable;
	long period = 5000;

	public void setPeriod(int period) {
		this.period = period;
	}

	void doTask() {
		execute();
	}

	public abstract void execute();
}
