/*
 * Callback reporting an item's move from one position to another.
 */
package com.wellebex.winner.application.hsactivity.home.components;

public interface OnItemMoveListener {
	/**
	 * 移动结束后回调
	 */
	void onItemMove(int fromPosition, int toPosition);
}
