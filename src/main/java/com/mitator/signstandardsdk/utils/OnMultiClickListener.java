package com.mitator.signstandardsdk.utils;

import android.view.View;

/**
 * A click listener that ignores clicks within a second of the last one.
 */
public abstract class OnMultiClickListener implements View.OnClickListener {
    private static final long MIN_INTERVAL = 1000;
    private long mLastClickTime;

    public abstract void onMultiClick(View v);

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - mLastClickTime >= MIN_INTERVAL) {
            mLastClickTime = now;
            onMultiClick(v);
        }
    }
}
