/*
 * Static factory for an untitled dialog with a progress spinner and an optional message below it.
 * createProgressDialog, createDialog and create are aliases that return the same unshown dialog.
 * Every call builds a new dialog, so the caller must keep the one returned in order to dismiss it.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The busy indicator shown while a request is out: a spinner with an optional message. The
 * factories only create it; callers show and dismiss it, except show(), which also shows it.
 */
public class CustomDialog {

	public static Dialog createLoadingDialog(Context context, String message) {
		Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		layout.setPadding(40, 40, 40, 40);
		layout.addView(new ProgressBar(context));
		// TextUtils.isEmpty treats null and "" the same, so in both cases the dialog shows only
		// the spinner.
		if (!TextUtils.isEmpty(message)) {
			TextView text = new TextView(context);
			text.setText(message);
			// The message text is white, so it relies on a dark background behind it to be
			// readable.
			text.setTextColor(Color.WHITE);
			layout.addView(text);
		}
		dialog.setContentView(layout);
		// The back key can cancel the dialog, but a touch outside cannot, so the spinner stays
		// until it is dismissed or the user presses back.
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}

	public static Dialog createProgressDialog(Context context, String message) {
		return createLoadingDialog(context, message);
	}

	public static Dialog createDialog(Context context, String message) {
		return createLoadingDialog(context, message);
	}

	public static Dialog create(Context context, String message) {
		return createLoadingDialog(context, message);
	}

	public static Dialog show(Context context, String message) {
		Dialog dialog = createLoadingDialog(context, message);
		dialog.show();
		return dialog;
	}
}
