package com.wellebex.winner.application.hsactivity.quote.kline;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Gestures of a KlineView: a long press redraws the chart, which then shows the cursor that the
 * touch handling has placed.
 */
class KlineGestureListener extends GestureDetector.SimpleOnGestureListener {
    private final KlineView view;

    KlineGestureListener(KlineView view) {
        this.view = view;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        view.refresh();
    }
}
