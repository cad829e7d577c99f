/*
 * Runs one tick of a repeating TimerTask: reposts its runnable on the task's handler after one
 * period, then performs the work.
 */
package com.wellebex.armo.sdk.common.timertask;

final class DelayedTaskRunner implements Runnable {
    final TimerTask task;

    DelayedTaskRunner(TimerTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        // 先重新排下一次执行，再执行本次任务
        if (task.handler != null) {
            task.handler.postDelayed(task.runnable, task.period);
        }
        task.doTask();
    }
}
