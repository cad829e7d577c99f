/*
 * Disables a view for a number of seconds and then re-enables it, optionally showing the seconds
 * left in a TextView's label. run only posts messages, and the handler field applies them to the
 * view. All view changes therefore happen on the thread whose looper the handler was created on.
 * When MSG_END is handled, the view is re-enabled, its original label is restored if it was saved,
 * and both references are dropped.
 */
package com.wellebex.winner.application.hsactivity.other;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

public class ProtectViewThread extends Thread {
    final static int MSG_START = 1;
    final static int MSG_END = 2;
    final static int MSG_COUNTDOWN = 3;
    View view;
    boolean showCountdown = false;
    private int countdown; // 多少秒后可点击
    String text;
    /**
     * Created during construction with the no-argument constructor, so it runs on the constructing
     * thread's looper. The constructor must be called on a thread that has one, normally the main
     * thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_START:
                    if (view != null) {
                        view.setEnabled(false);
                    }
                    break;
                case MSG_END:
                    if (view != null) {
                        view.setEnabled(true);
                        // showCountdown is only true for a TextView, so the label saved by the
                        // constructor can be restored here.
                        if (showCountdown) {
                            ((TextView) view).setText(text);
                        }
                    }
                    // Cleared even when view was already null, which releases the view and its
                    // saved label once the cycle ends.
                    view = null;
                    text = null;
                    break;
                case MSG_COUNTDOWN:
                    // MSG_COUNTDOWN is only posted when showCountdown is true, which the
                    // constructor sets only for a TextView, so the cast below holds.
                    if (view != null) {
                        ((TextView) view).setText((String) msg.obj);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public ProtectViewThread(View view, int countdown, boolean showCountdown) {
        this.view = view;
        this.countdown = countdown;
        // A null or non-TextView view leaves showCountdown false and text null, so the view is
        // only disabled and re-enabled.
        if (view == null || !(view instanceof TextView)) {
            return;
        }
        if (showCountdown) {
            this.showCountdown = true;
            text = ((TextView) view).getText().toString();
        }
    }

    @Override
    public void run() {
        // With no view, run returns without sending any message, so nothing is disabled.
        if (view == null) {
            return;
        }
        handler.sendEmptyMessage(MSG_START);
        while (countdown > 0) {
            if (showCountdown) {
                Message message = new Message();
                message.what = MSG_COUNTDOWN;
                message.obj = text + "(" + countdown + "s后可以点击)";
                // Each label is delivered one second after it is posted. For countdown 2, the 2s
                // label shows at about 1s and the 1s label at about 2s.
                handler.sendMessageDelayed(message, 1000);
            }
            countdown--;
            try {
                Thread.sleep(1 * 1000);
            } catch (Exception e) {
            }
        }
        try {
            // The extra second puts MSG_END after the last delayed countdown message, so the
            // restored label is not overwritten. For countdown 2, MSG_END arrives at about 3s.
            Thread.sleep(1 * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        handler.sendEmptyMessage(MSG_END);
    }
}
