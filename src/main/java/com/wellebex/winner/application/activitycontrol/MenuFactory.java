package com.wellebex.winner.application.activitycontrol;

import com.wellebex.winner.model.MenuItem;
import com.wellebex.winner.tools.BottomMenuUtils;

import java.util.ArrayList;

/**
 * 菜单组。Group 2 is the bottom bar, built from the parameter "bottom_menu_function".
 */
public class MenuFactory {

	public static final int GROUP_BOTTOM = 2;

	private static MenuFactory instance;

	public static synchronized MenuFactory getInstance() {
		if (instance == null) {
			instance = new MenuFactory();
		}
		return instance;
	}

	public static class MenuGroup {
		private final MenuItem[] items;

		public MenuGroup(MenuItem[] items) {
			this.items = items;
		}

		/** The items, or null when the group has none configured. */
		public MenuItem[] getMenuItems() {
			return items;
		}
	}

	public MenuGroup getMenuGroup(int groupId) {
		if (groupId == GROUP_BOTTOM) {
			ArrayList<MenuItem> list = BottomMenuUtils.getInstance().getMenuItems();
			return new MenuGroup(list == null ? null : list.toArray(new MenuItem[list.size()]));
		}
		return new MenuGroup(null);
	}
}
