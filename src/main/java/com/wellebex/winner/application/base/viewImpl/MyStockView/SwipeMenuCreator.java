package com.wellebex.winner.application.base.viewImpl.MyStockView;

/**
 * Fills the menu of a SwipeMenuListView row.
 */
public interface SwipeMenuCreator {
	void create(SwipeMenu menu);
}
