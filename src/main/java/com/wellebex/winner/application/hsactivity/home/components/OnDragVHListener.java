/*
 * Callbacks fired when a dragged item is selected and when dragging ends.
 */
package com.wellebex.winner.application.hsactivity.home.components;

public interface OnDragVHListener {
	/**
	 * Item被选中时候回调
	 */
	void onItemSelected();

	/**
	 * 拖拽结束后回调
	 */
	void onItemFinish();
}
