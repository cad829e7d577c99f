/*
 * Carries one menu cell of a grid for a recycler list. It is built empty and filled through its
 * setters; group and index have getters here but no setters.
 */
package com.wellebex.winner.model;

import com.wellebex.winner.application.hsactivity.ninecase.BaseRecyclerItem;

/**
 * 九宫格的一项：名称、打开的页面、图标和所在组。
 */
public class NineCaseModel extends BaseRecyclerItem {
	private String menuName;
	private String forwardPage;
	private String icon;
	private String group;
	private int index;
	/**
	 * An int icon kept beside the string icon, set separately from it.
	 */
	private int localIcon;

	public NineCaseModel() {
	}

	public String getMenuName() {
		return menuName;
	}

	public String getForwardPage() {
		return forwardPage;
	}

	public String getIcon() {
		return icon;
	}

	public String getGroup() {
		return group;
	}

	public int getIndex() {
		return index;
	}

	public int getLocalIcon() {
		return localIcon;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}

	public void setForwardPage(String forwardPage) {
		this.forwardPage = forwardPage;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setLocalIcon(int localIcon) {
		this.localIcon = localIcon;
	}
}
