/*
 * Runs a once-per-second countdown on a background thread and posts each value to a Handler, which
 * writes the remaining seconds in front of the TextView's original text. When the count ends, the
 * original text is restored and the callback's finish runs. Calling cancel suppresses both the
 * pending updates and the finish.
 */
package com.wellebex.winner.application.hsactivity.home.components.dialog.utils;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

public class SplashCountDown extends Thread {

    private int remainingSeconds;
    boolean cancelled;
    TextView textView;
    String originalText;
    Callback callback;

    final int finishMessage = 2;
    final int updateMessage = 3;

    public SplashCountDown(TextView textView, int remainingSeconds, Callback callback) {
        this.textView = textView;
        this.remainingSeconds = remainingSeconds;
        // The text is captured once so each tick can show the count plus that text; for example, 3
        // and "s skip" show "3s skip", then "2s skip", then "1s skip".
        this.originalText = textView.getText().toString();
        this.callback = callback;
    }

    @Override
    public void run() {
        if (textView == null) {
            return;
        }
        // The value is sent before it is decremented, so a start of 3 shows 3, 2 and 1 over about
        // three seconds and never shows 0.
        while (remainingSeconds > 0 && !cancelled) {
            Message msg = new Message();
            msg.what = updateMessage;
            msg.obj = remainingSeconds + originalText;
            handler.sendMessage(msg);
            remainingSeconds--;
            try {
                // An interrupted sleep is ignored, so that tick ends early and the loop goes on.
                Thread.sleep(1000L);
            } catch (Exception e) {
            }
        }
        // This message is still sent after cancel, but handleMessage drops it because cancelled is
        // set.
        handler.sendEmptyMessage(finishMessage);
    }

    public void cancel() {
        cancelled = true;
        // Removing queued messages stops ticks that were posted but not yet handled from touching
        // the view.
        handler.removeMessages(updateMessage);
        handler.removeMessages(finishMessage);
    }

    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (cancelled) {
                return;
            }
            switch (msg.what) {
                case updateMessage:
                    String cd = msg.obj.toString();
                    textView.setText(cd);
                    break;
                case finishMessage:
                    textView.setText(originalText);
                    if (callback != null) {
                        callback.finish();
                    }
                    break;
            }
        }

    };

    public interface Callback {
        void finish();
    }
}
