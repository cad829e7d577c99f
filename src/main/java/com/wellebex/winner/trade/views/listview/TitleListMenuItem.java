package com.wellebex.winner.trade.views.listview;

import android.graphics.drawable.Drawable;

/**
 * One action button under an expanded row of a TitleListViewAdapter.
 */
public class TitleListMenuItem {
	private String text;
	private Drawable icon;

	public TitleListMenuItem(String text, Drawable icon) {
		this.text = text;
		this.icon = icon;
	}

	public String getText() {
		return text;
	}

	public Drawable getIcon() {
		return icon;
	}
}
