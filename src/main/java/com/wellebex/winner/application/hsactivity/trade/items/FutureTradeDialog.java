package com.wellebex.winner.application.hsactivity.trade.items;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's one message dialog: a message, an optional input line, a confirm button and, for the
 * question types, a cancel button. Callers set it up with a context, a type and a message, then
 * attach their own listeners to the buttons and dismiss it themselves.
 * Types: 1, 11, 18 and 28 ask a question (confirm and cancel); 5 and 9 take an input line; the
 * others only inform (0 a plain message, 7 invalid input, 8 result); only 7 is titled 错误.
 */
public class FutureTradeDialog {

	/** A confirm action handed to Tool.showDialog. */
	public interface DialogCallBack {
		void makeTrueRun();
	}

	private static FutureTradeDialog instance;

	private Dialog dialog;
	private TextView titleView;
	private TextView messageView;
	private EditText editText;
	private Button confirmButton;
	private Button cancelButton;
	private int type;
	private String message;
	private boolean html;

	public static synchronized FutureTradeDialog getInstance() {
		if (instance == null) {
			instance = new FutureTradeDialog();
		}
		return instance;
	}

	/** Builds the dialog for the given context, type and message, without showing it. */
	public void setup(Context context, int type, String message) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		this.type = type;
		this.message = message;
		this.html = false;
		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);
		root.setPadding(30, 30, 30, 30);
		titleView = new TextView(context);
		titleView.setText(type == 7 ? "错误" : "提示");
		titleView.setTextColor(Color.BLACK);
		titleView.setTextSize(18);
		titleView.setGravity(Gravity.CENTER);
		root.addView(titleView);
		messageView = new TextView(context);
		messageView.setTextColor(Color.DKGRAY);
		messageView.setTextSize(15);
		messageView.setPadding(0, 20, 0, 20);
		root.addView(messageView);
		editText = new EditText(context);
		editText.setVisibility(type == 5 || type == 9 ? View.VISIBLE : View.GONE);
		root.addView(editText);
		LinearLayout buttons = new LinearLayout(context);
		buttons.setOrientation(LinearLayout.HORIZONTAL);
		cancelButton = new Button(context);
		cancelButton.setText("取消");
		confirmButton = new Button(context);
		confirmButton.setText("确定");
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
		buttons.addView(cancelButton, lp);
		buttons.addView(confirmButton, new LinearLayout.LayoutParams(lp));
		root.addView(buttons);
		View.OnClickListener dismissListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		};
		confirmButton.setOnClickListener(dismissListener);
		cancelButton.setOnClickListener(dismissListener);
		cancelButton.setVisibility(type == 1 || type == 11 || type == 18 || type == 28 ? View.VISIBLE : View.GONE);
		dialog.setContentView(root);
		dialog.setCancelable(false);
		refresh();
	}

	public void init(Context context, int type, String message) {
		setup(context, type, message);
	}

	public void initDialog(Context context, int type, String message) {
		setup(context, type, message);
	}

	public void create(Context context, int type, String message) {
		setup(context, type, message);
	}

	public void createDialog(Context context, int type, String message) {
		setup(context, type, message);
	}

	public void setContent(Context context, int type, String message) {
		setup(context, type, message);
	}

	public void setMessage(Context context, int type, String message) {
		setup(context, type, message);
	}

	/** Builds the dialog and shows it. */
	public void show(Context context, int type, String message) {
		setup(context, type, message);
		show();
	}

	public void showDialog(Context context, int type, String message) {
		show(context, type, message);
	}

	public void showMessage(Context context, int type, String message) {
		show(context, type, message);
	}

	public void show() {
		if (dialog != null && !dialog.isShowing()) {
			dialog.show();
		}
	}

	public void showDialog() {
		show();
	}

	public void showResult() {
		show();
	}

	public boolean isShowing() {
		return dialog != null && dialog.isShowing();
	}

	public void dismiss() {
		dismiss(dialog);
	}

	private static void dismiss(Dialog shown) {
		if (shown != null && shown.isShowing()) {
			shown.dismiss();
		}
	}

	public void dismissDialog() {
		dismiss();
	}

	/** Dismisses the dialog shown now two seconds from now, not one built since. */
	public void autoDismiss() {
		final Dialog shown = dialog;
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				dismiss(shown);
			}
		}, 2000);
	}

	/** Drops the dialog, e.g. on logout, so that the next one is built afresh. */
	public void reset() {
		dismiss();
		dialog = null;
	}

	/** Shows the message again (as HTML when setHtml(true) was called). */
	public void refresh() {
		if (messageView != null) {
			messageView.setText(message == null ? "" : (html ? Html.fromHtml(message) : message));
		}
	}

	public void setHtml(Boolean html) {
		this.html = html != null && html;
		refresh();
	}

	/** Shows both the confirm and the cancel button. */
	public void showButtons() {
		if (cancelButton != null) {
			cancelButton.setVisibility(View.VISIBLE);
		}
	}

	public void setupButtons() {
		showButtons();
	}

	public void updateButtons() {
		showButtons();
	}

	public void hideCancelButton() {
		if (cancelButton != null) {
			cancelButton.setVisibility(View.GONE);
		}
	}

	public Button getConfirmButton() {
		return confirmButton;
	}

	public Button getOkButton() {
		return confirmButton;
	}

	public View getConfirmView() {
		return confirmButton;
	}

	public Button getCancelButton() {
		return cancelButton;
	}

	public EditText getEditText() {
		return editText;
	}

	public TextView getMessageView() {
		return messageView;
	}
}
