/*
 * Wheel adapter for string rows that shows the row matching the selected index at full size and
 * opacity, and dims and shrinks every other row. getItem records the index being built before
 * delegating, so configureTextView can compare it with currentValue during that call; the
 * constructor seeds currentValue and setCurrentValue replaces it.
 */
package com.wellebex.jsnative.extend.component.multiPicker.widget.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.animation.AnimatorProxy;

public class ArrayAdapter extends ArrayWheelAdapter<String> {

	int currentItem, currentValue;

	public ArrayAdapter(Context context, String[] items, int current) {
		super(context, items);
		this.currentValue = current;
	}

	@Override
	protected void configureTextView(TextView view) {
		super.configureTextView(view);
		view.setTextColor(Color.parseColor("#030000"));

		// Alpha and scale change only when no animator proxy is needed; otherwise every row keeps
		// the same look.
		if (!AnimatorProxy.NEEDS_PROXY) {
			if (currentItem == currentValue) {
				ViewHelper.setAlpha(view,1.0f);
				ViewHelper.setScaleY(view,1.0f);
			} else {
				ViewHelper.setAlpha(view,0.2f);
				ViewHelper.setScaleY(view,0.8f);
			}
		}
		view.setPadding(0, 15, 0, 15);
		view.setTypeface(Typeface.DEFAULT);
	}

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		currentItem = index;
		return super.getItem(index, convertView, parent);
	}

	@Override
	public void setCurrentValue(int value) {
		currentValue = value;
	}
}
