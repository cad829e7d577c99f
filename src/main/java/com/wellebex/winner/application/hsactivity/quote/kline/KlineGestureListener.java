package com.wellebex.winner.application.hsactivity.quote.kline;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewParent;

/**
 * Gestures of a KlineView: a long press redraws the chart, which then shows the cursor that the
 * touch handling has placed. A single tap (no move, no long press) is a click on the KlineViewMain
 * around the chart.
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
    public boolean onSingleTapUp(MotionEvent e) {
        ViewParent p = view.getParent();
        while (p != null && !(p instanceof KlineViewMain)) {
            p = p.getParent();
        }
        return p != null && ((KlineViewMain) p).performClick();
    }

    @Override
    public void onLongPress(MotionEvent e) {
        view.refresh();
    }
}
