/*
 * Shows a message in a popup pinned to the top of a parent view. The constructor builds a dark,
 * padded layout holding one white TextView. show() sets the text, displays the popup and queues a
 * delayed message on the handler.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Future;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.winner.R;

/**
 * A short trade notice over the futures page (e.g. a deal report): it closes when tapped, or by
 * itself after three seconds.
 */
public class FutureTradePopupWindow extends PopupWindow {
	private final Handler handler = new FutureTradePopupWindow$1(this);
	private final TextView messageView;

	public FutureTradePopupWindow(Context context) {
		super(context);
		LinearLayout layout = new LinearLayout(context);
		layout.setId(R.id.layout2);
		layout.setBackgroundColor(Color.argb(0xdd, 0x33, 0x33, 0x33));
		layout.setPadding(30, 20, 30, 20);
		messageView = new TextView(context);
		messageView.setTextColor(Color.WHITE);
		layout.addView(messageView);
		layout.setOnClickListener(new FutureTradePopupWindow$2(this));
		setContentView(layout);
		// Full width with content height, so the notice spans the top edge.
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	public void show(View parent, String message) {
		messageView.setText(message);
		showAtLocation(parent, Gravity.TOP, 0, 0);
		// Any pending message 1 is dropped first, so showing again within three seconds restarts
		// the 3000 ms delay instead of leaving an earlier one queued.
		handler.removeMessages(1);
		handler.sendEmptyMessageDelayed(1, 3000);
	}
}
