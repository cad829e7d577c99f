package com.wellebex.privateplacement.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down by seconds on a get-code button: disabled with the seconds left while running,
 * enabled again with "重新获取" when done. With start true it starts at once.
 */
public class CountDownTimerUtils extends CountDownTimer {
    private final TextView mTextView;

    public CountDownTimerUtils(long millisInFuture, TextView textView, boolean start) {
        super(millisInFuture, 1000);
        mTextView = textView;
        if (start) {
            start();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (mTextView != null) {
            mTextView.setEnabled(false);
            mTextView.setText(String.format("重新获取（%s）S", millisUntilFinished / 1000));
        }
    }

    @Override
    public void onFinish() {
        if (mTextView != null) {
            mTextView.setEnabled(true);
            mTextView.setText("重新获取");
        }
    }
}
