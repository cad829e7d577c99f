package com.wellebex.winner.application.hsactivity.quote.base.items;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of dots telling which of several pages (ads, notices) is shown: one dot per page, the
 * current one in the selected colour.
 */
public class NoticeNum extends LinearLayout {

	private static final int DOT_SIZE = 12;
	private int selectedColor = 0xFFFFFFFF;
	private int normalColor = 0x66FFFFFF;
	private int current;

	public NoticeNum(Context context) {
		this(context, null);
	}

	public NoticeNum(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
	}

	public void setNum(int num) {
		removeAllViews();
		for (int i = 0; i < num; i++) {
			LayoutParams params = new LayoutParams(DOT_SIZE, DOT_SIZE);
			params.setMargins(DOT_SIZE / 2, 0, DOT_SIZE / 2, 0);
			addView(new View(getContext()), params);
		}
		setCurrentIndex(current);
	}

	/** The colours of the selected dot and of the others, as colour resource ids. */
	public void setColors(int selectedColorRes, int normalColorRes) {
		selectedColor = getResources().getColor(selectedColorRes);
		normalColor = getResources().getColor(normalColorRes);
		setCurrentIndex(current);
	}

	public void setCurrentIndex(int index) {
		current = index;
		for (int i = 0; i < getChildCount(); i++) {
			GradientDrawable dot = new GradientDrawable();
			dot.setShape(GradientDrawable.OVAL);
			dot.setColor(i == index ? selectedColor : normalColor);
			getChildAt(i).setBackgroundDrawable(dot);
		}
	}
}
