package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The menu items shown beside a swiped row of a SwipeMenuListView, in the order they were added.
 */
public class SwipeMenu {
	private final Context context;
	private final List<SwipeMenuItem> items = new ArrayList<SwipeMenuItem>();

	public SwipeMenu(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public void addMenuItem(SwipeMenuItem item) {
		items.add(item);
	}

	public List<SwipeMenuItem> getMenuItems() {
		return items;
	}
}
