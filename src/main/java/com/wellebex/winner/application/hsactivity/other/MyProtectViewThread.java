/*
 * Runs a countdown on a background thread and reports each stage to a Handler supplied by the
 * caller. It sends MSG_START at once. When showCountdown is set for a TextView, it also sends one
 * MSG_COUNTDOWN per second carrying the label with the seconds left. MSG_END follows about one
 * second after the count reaches zero. The thread never touches the view; the handler decides what
 * each message does.
 */
package com.wellebex.winner.application.hsactivity.other;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

public class MyProtectViewThread extends Thread {
    final static int MSG_START = 1;
    final static int MSG_END = 2;
    final static int MSG_COUNTDOWN = 3;

    private View view;
    private boolean showCountdown = false;

    private Handler handler;
    /**
     * Static, so all instances share it: constructing another thread resets the count of one
     * already running.
     */
    public static int countdown; // 多少秒后可点击

    public MyProtectViewThread(View view, int countdown, boolean showCountdown, Handler handler) {
        this.view = view;
        MyProtectViewThread.countdown = countdown;
        this.handler = handler;
        if (view == null || !(view instanceof TextView)) {
            return;
        }
        if (showCountdown) {
            this.showCountdown = true;
            text = ((TextView) view).getText().toString();
        }
    }

    private String text;

    @Override
    public void run() {
        // With no view nothing is sent, not even MSG_START.
        if (view == null) {
            return;
        }
        handler.sendEmptyMessage(MSG_START);
        while (countdown > 0) {
            if (showCountdown) {
                Message message = new Message();
                message.what = MSG_COUNTDOWN;
                // For text "OK" and countdown 3, this posts the label with 3s, then 2s, then 1s,
                // each delivered one second after it is posted.
                message.obj = text + "(" + countdown + "s后可以点击)";
                handler.sendMessageDelayed(message, 1000);
            }
            countdown--;
            try {
                Thread.sleep(1 * 1000);
            } catch (Exception e) {
            }
        }
        // The extra second lets MSG_END arrive after the last countdown message, which was posted
        // with a one-second delay.
        try {
            Thread.sleep(1 * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        handler.sendEmptyMessage(MSG_END);
    }
}
