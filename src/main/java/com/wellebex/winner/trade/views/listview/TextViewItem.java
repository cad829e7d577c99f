package com.wellebex.winner.trade.views.listview;

/**
 * One cell of a TitleListViewItem: its text, and a colour and size where they are set (-1 when not).
 */
public class TextViewItem {
	private String text;
	private int textColor = -1;
	private float textSize = -1;

	public TextViewItem(String text) {
		this.text = text;
	}

	public TextViewItem(String text, int textColor) {
		this.text = text;
		this.textColor = textColor;
	}

	public String getText() {
		return text;
	}

	public int getTextColor() {
		return textColor;
	}

	public float getTextSize() {
		return textSize;
	}
}
