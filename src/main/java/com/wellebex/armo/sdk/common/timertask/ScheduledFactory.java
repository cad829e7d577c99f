/*
 * Runs TimerTasks on one background HandlerThread that is started lazily and shared by all tasks.
 * A task's handler field marks it as scheduled, so scheduling it twice is ignored. cancel removes
 * its pending runnable and clears the field, which lets the task be scheduled again.
 */
package com.wellebex.armo.sdk.common.timertask;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * 在一个后台线程上执行周期任务：安排后立即执行一次，之后每隔 period 毫秒执行一次。
 */
public class ScheduledFactory {

	private static HandlerThread thread;

	private static synchronized Handler newHandler() {
		if (thread == null) {
			thread = new HandlerThread("armo-timer");
			thread.start();
		}
		return new Handler(thread.getLooper());
	}

	public static synchronized void schedule(TimerTask task) {
		if (task == null || task.handler != null) {
			return;
		}
		task.handler = newHandler();
		task.runnable = new DelayedTaskRunner(task);
		task.handler.post(task.runnable);
	}

	public static synchronized void cancel(TimerTask task) {
		if (task == null || task.handler == null) {
			return;
		}
		task.handler.removeCallbacks(task.runnable);
		task.handler = null;
	}
}
