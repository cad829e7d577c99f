/*
 * A message with both a target and a Runnable goes only to the target, because the looper checks
 * the target first.
 */
package com.wellebex.armo.compatible;

/**
 * 放进共用队列的消息：要运行的 Runnable，或交给目标 Handler 处理。
 */
public class Message {

	Runnable callback;
	private Handler target;

	public Handler getTarget() {
		return target;
	}

	public void setTarget(Handler target) {
		this.target = target;
	}
}
