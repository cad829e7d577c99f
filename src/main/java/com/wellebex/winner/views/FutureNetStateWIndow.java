package com.wellebex.winner.views;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.winner.tools.Tool;

/** A strip at the top of the screen telling the state of the futures trade connection. */
public class FutureNetStateWIndow extends PopupWindow {

    private final Activity activity;
    private final TextView textView;

    public FutureNetStateWIndow(Activity activity) {
        super(new TextView(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        this.activity = activity;
        this.textView = (TextView) getContentView();
        textView.setBackgroundColor(0xFFFFF3CD);
        textView.setTextColor(0xFF8A6D3B);
        textView.setGravity(Gravity.CENTER);
        int pad = Tool.dpToPx(8);
        textView.setPadding(pad, pad, pad, pad);
    }

    /** Shows message (e.g. "交易连接已断开，正在重连") below the status bar. */
    public void show(String message) {
        textView.setText(message);
        if (activity.isFinishing() || isShowing()) {
            return;
        }
        try {
            showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, Tool.getStatusBarHeight());
        } catch (RuntimeException e) {
            // no window yet
        }
    }
}
