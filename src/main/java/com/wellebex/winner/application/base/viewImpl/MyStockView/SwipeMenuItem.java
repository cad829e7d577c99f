/*
 * One button of a swipe menu, holding what SwipeMenuListView needs to draw it.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One button of a SwipeMenu: its background, icon and width in pixels.
 */
public class SwipeMenuItem {
	private final Context context;
	private Drawable background;
	/**
	 * A drawable resource id; 0 means no icon, and openMenu then skips setting an image.
	 */
	private int icon;
	/**
	 * In pixels; used as the button's width and added into the popup's total width.
	 */
	private int width;

	public SwipeMenuItem(Context context) {
		this.context = context;
	}

	public Drawable getBackground() {
		return background;
	}

	public void setBackground(Drawable background) {
		this.background = background;
	}

	public int getIcon() {
		return icon;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}
}
