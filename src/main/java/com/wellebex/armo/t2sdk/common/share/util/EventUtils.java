/*
 * Process-wide counter handing out event ids; synchronized so concurrent callers get distinct ids
 * within one cycle.
 */
package com.wellebex.armo.t2sdk.common.share.util;

/**
 * 事件号分配。事件号从 1 起递增，不取 0（0 表示服务器推送）。
 */
public class EventUtils {

	private static final EventUtils INSTANCE = new EventUtils();

	private int lastEventId = 0;

	public static EventUtils getInstance() {
		return INSTANCE;
	}

	public synchronized int nextEventId() {
		// At Integer.MAX_VALUE the counter restarts, so the next id is 1 again, never 0 or
		// negative.
		if (lastEventId == Integer.MAX_VALUE) {
			lastEventId = 0;
		}
		return ++lastEventId;
	}
}
