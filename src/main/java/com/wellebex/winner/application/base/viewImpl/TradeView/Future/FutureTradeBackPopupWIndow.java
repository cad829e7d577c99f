/*
 * Top-of-screen popup that shows a short message and hides itself after three seconds. showMessage
 * sets the text, shows the popup 65 dp below the top and calls scheduleDismiss. scheduleDismiss
 * posts a delayed message, which dismissHandler turns into dismiss. Tapping layout2 also dismisses
 * it.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Future;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.tools.Tool;

public class FutureTradeBackPopupWIndow extends PopupWindow {
	private static FutureTradeBackPopupWIndow instance;
	private View contentView = null;
	private WindowManager windowManager = null;
	private Context context = null;
	public Boolean enabled = false;
	private TextView textView;
	private static final int ANIM_INPUT_METHOD = android.R.style.Animation_InputMethod;
	public static final int ANIM_DIALOG = android.R.style.Animation_Dialog;
    /**
     * Uses the dialog animation for release strings starting with "1." and the input-method
     * animation otherwise.
     */
    private int animationStyle = Build.VERSION.RELEASE.startsWith("1.")?ANIM_DIALOG:ANIM_INPUT_METHOD;


	/**
	 * Created without a Looper argument, so it binds to the thread that builds the popup, and that
	 * thread needs a Looper.
	 */
	Handler dismissHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				dismiss();
			}
		}
	};

	public FutureTradeBackPopupWIndow() {

		contentView = LayoutInflater.from(WinnerApplication.getAppContext()).inflate(
				R.layout.cjhb_popupwindow, null);
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height fitting the
		// content.
		setWindowLayoutMode(-1, -2);//设置弹窗的宽和高
		setAnimationStyle(animationStyle);
		setContentView(contentView);
		setFocusable(false);
		setTouchable(true);
		setOutsideTouchable(false);
		LinearLayout linearLayout = (LinearLayout) contentView.findViewById(R.id.layout2);

		linearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		textView = (TextView) contentView
				.findViewById(R.id.cjhb_text);
	}

	private void scheduleDismiss() {
		// Clearing any pending message first restarts the 3000 ms countdown when a new message
		// arrives during display.
		dismissHandler.removeMessages(1);
		dismissHandler.sendEmptyMessageDelayed(1, 3000L);
	}

	public void showMessage(String message) {
		// Nothing is shown while the app is in the background.
		if(!Tool.isAppOnForeground(contentView.getContext())){
			return;
		}
		if (!isShowing()) {

			textView.setText(message);
			showAtLocation(contentView, Gravity.TOP, 0, Tool.dipToPx(65.0F));
		} else {
			dismiss();
			textView.setText(message);
			showAtLocation(contentView, Gravity.TOP, 0, Tool.dipToPx(65.0F));
		}
		scheduleDismiss();
	}

	@Override
	public void dismiss() {
			FutureTradeBackPopupWIndow.super.dismiss();
	}

}
