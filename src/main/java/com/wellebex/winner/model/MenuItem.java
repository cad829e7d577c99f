/*
 * Describes one menu entry built by either of two constructors, and resolves its display text from
 * a configured title or else a string resource.
 */
package com.wellebex.winner.model;

import android.content.Context;

/**
 * 菜单项：底部菜单按钮（menuId 为页面id）或更多菜单中的一项（data 为附加数据）。
 */
public class MenuItem {
	/** Configured title; when empty the string resource titleResId is shown. */
	public String title;
	public int titleResId;
	public int iconResId;
	public int icon;
	private String menuId;
	private Object data;
	private boolean newFlag;

	/**
	 * Copies the icon into both icon and iconResId, so either field can be read.
	 */
	public MenuItem(String menuId, int titleResId, int iconResId) {
		this.menuId = menuId;
		this.titleResId = titleResId;
		this.iconResId = iconResId;
		this.icon = iconResId;
	}

	/**
	 * Also mirrors icon into iconResId; menuId stays null here, so getActivityId returns null for
	 * items built this way.
	 */
	public MenuItem(int titleResId, String title, int icon, Object data) {
		this.titleResId = titleResId;
		this.title = title;
		this.icon = icon;
		this.iconResId = icon;
		this.data = data;
	}

	public String getMenuId() {
		return menuId;
	}

	/** The page a menu item opens. */
	public String getActivityId() {
		return menuId;
	}

	public int getTitleId() {
		return titleResId;
	}

	/**
	 * Returns the title resource id, the same value as getTitleId.
	 */
	public int getItemId() {
		return titleResId;
	}

	public Object getData() {
		return data;
	}

	public CharSequence getTitle(Context context) {
		// A title of only spaces counts as empty, so "  " falls back to the resource text.
		if (title != null && title.trim().length() > 0) {
			return title;
		}
		return context.getText(titleResId);
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public boolean isNewFlag() {
		return newFlag;
	}

	public void setNewFlag(boolean newFlag) {
		this.newFlag = newFlag;
	}
}
