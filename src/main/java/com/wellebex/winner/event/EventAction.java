/*
 * Carries one action string, fixed at construction and read back through getAction.
 */
package com.wellebex.winner.event;

/**
 * 经 EventBus 发出的用户事件，如 "login_success"、"user_register"。
 */
public class EventAction {
	private final String action;

	public EventAction(String action) {
		this.action = action;
	}

	public String getAction() {
		return action;
	}
}
