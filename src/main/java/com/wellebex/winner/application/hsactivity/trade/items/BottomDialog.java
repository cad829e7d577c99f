/*
 * Gathers row labels through chainable setters, and show builds a new untitled Dialog each time it
 * is called. The dialog holds a scrolling column of centred rows, sits at the bottom of the window
 * and spans its full width. Tapping a row dismisses the dialog first, then passes the callback
 * that row's index in the labels as they were when show ran. isShowing and dismiss act only on the
 * dialog built most recently.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.account.AccountBindActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of choices that slides up from the bottom; a tap hands the chosen position to the
 * callback and closes the list.
 */
public class BottomDialog {

	public interface Dialogcallback {
		void dialogdo(int position);
	}

	private final Context context;
	private final boolean canceledOnTouchOutside;
	/**
	 * This list belongs to the dialog. Setters copy labels into it, so later changes to the
	 * caller's list do not show.
	 */
	private final List<String> items = new ArrayList<String>();
	private Dialogcallback callback;
	private Dialog dialog;

	public BottomDialog(Context context, boolean canceledOnTouchOutside) {
		this.context = context;
		this.canceledOnTouchOutside = canceledOnTouchOutside;
	}

	public BottomDialog setItems(List<String> list) {
		// Each setter replaces the labels instead of adding to them.
		items.clear();
		if (list != null) {
			items.addAll(list);
		}
		return this;
	}

	public BottomDialog setItems(String[] list) {
		// Unlike the List form, a null array is not guarded here, and Arrays.asList throws
		// NullPointerException for it.
		return setItems(java.util.Arrays.asList(list));
	}

	public BottomDialog setMenuItems(List<String> list) {
		return setItems(list);
	}

	/** The trade counters of the account binding page, shown by name. */
	public BottomDialog setData(List<AccountBindActivity.CounterModel> counters) {
		// The counters list must not be null, because the loop reads it directly. Only each
		// counter's name is kept, and a row's index matches the counter's index in the list.
		items.clear();
		for (AccountBindActivity.CounterModel counter : counters) {
			items.add(counter.getName());
		}
		return this;
	}

	public BottomDialog setCallback(Dialogcallback callback) {
		this.callback = callback;
		return this;
	}

	public BottomDialog setDialogCallback(Dialogcallback callback) {
		return setCallback(callback);
	}

	public void show() {
		// Each call replaces the stored dialog. A dialog from an earlier call that is still open
		// can no longer be reached through dismiss or isShowing.
		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout list = new LinearLayout(context);
		list.setOrientation(LinearLayout.VERTICAL);
		list.setBackgroundColor(Color.WHITE);
		for (int i = 0; i < items.size(); i++) {
			// Each row's listener keeps its own copy of the index, so the third row reports 2.
			final int position = i;
			TextView item = new TextView(context);
			item.setText(items.get(i));
			item.setTextColor(Color.BLACK);
			item.setTextSize(16);
			item.setGravity(Gravity.CENTER);
			item.setPadding(0, 24, 0, 24);
			item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The dialog is dismissed before the callback runs, so the callback can open
					// another dialog, or call show again, without the old one staying on screen.
					dismiss();
					if (callback != null) {
						callback.dialogdo(position);
					}
				}
			});
			list.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		ScrollView scroll = new ScrollView(context);
		scroll.addView(list);
		dialog.setContentView(scroll);
		// Whether a touch outside closes the list comes from the constructor argument.
		dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
		Window window = dialog.getWindow();
		// getWindow may return null, and bottom placement and full width are applied only when a
		// window exists.
		if (window != null) {
			window.setGravity(Gravity.BOTTOM);
			window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		dialog.show();
	}

	public void showDialog() {
		show();
	}

	public boolean isShowing() {
		return dialog != null && dialog.isShowing();
	}

	public void dismiss() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
