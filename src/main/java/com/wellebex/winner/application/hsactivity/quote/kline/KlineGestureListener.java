package com.wellebex.winner.application.hsactivity.quote.kline;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewParent;

/**
 * Gestures of a KlineView: a long press on the price or volume chart puts the cursor on the bar
 * under the finger and tells the cursor listener, and the finger then moves it (onTouchEvent). A
 * single tap (no move, no long press) is a click on the KlineViewMain around the chart.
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
        if (view.isInMainChart(e.getX(), e.getY()) || view.isInVolumeChart(e.getX(), e.getY())) {
            // only on a bar that shows: a press left of the first one (the price labels) gives no bar
            int index = view.computeTouchIndex(e.getX());
            if (index > 0) {
                view.selectedIndex = index;
                if (view.cursorShowListener != null) {
                    view.cursorShowListener.onCusorShow(view.hasCursor());
                }
            }
        }
        view.refresh();
    }
}
