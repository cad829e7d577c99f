package com.wellebex.winner.application.hsactivity.info.activity;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.wellebex.winner.application.hsactivity.info.model.InfoServiceData;

import java.util.ArrayList;

/**
 * A horizontal row of toggle buttons, one per F10 service column. A click on another column's
 * button posts what 99999 with the column as obj and its index as arg1 to the handler.
 */
public class F10ServiceHorizontalScrollView extends HorizontalScrollView {

	ArrayList<InfoServiceData> items;
	Handler handler;
	ToggleButton selectedButton;
	private final LinearLayout row;

	public F10ServiceHorizontalScrollView(Context context) {
		this(context, null);
	}

	public F10ServiceHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		row = new LinearLayout(context);
		addView(row);
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public void setItems(ArrayList<InfoServiceData> items) {
		this.items = items;
		row.removeAllViews();
		for (int i = 0; i < items.size(); i++) {
			ToggleButton button = new ToggleButton(getContext());
			String name = items.get(i).getName();
			button.setText(name);
			button.setTextOn(name);
			button.setTextOff(name);
			// the button's id is its index, which the click listener reads
			button.setId(i);
			button.setOnClickListener(new F10ServiceHorizontalScrollView$1(this));
			row.addView(button);
		}
		if (items.size() > 0) {
			setCurrentServiceButton((Button) row.getChildAt(0));
		}
	}

	/** Checks the given button and unchecks the one selected before. */
	public void setCurrentServiceButton(Button button) {
		if (selectedButton != null) {
			selectedButton.setChecked(false);
		}
		selectedButton = (ToggleButton) button;
		selectedButton.setChecked(true);
	}
}
