/*
 * Ends the activity on a left-to-right fling that travels over 100 px horizontally, has horizontal
 * speed over 100 and drifts under 40 px vertically; a fling from x 50 to 200 with 10 px drift
 * closes it.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;

class InfoSerialsGestureListener extends GestureDetector.SimpleOnGestureListener {
    final InfoSerialsActivity activity;

    InfoSerialsGestureListener(InfoSerialsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e2.getX() - e1.getX() > 100 && velocityX > 100
                && Math.abs(e2.getY() - e1.getY()) < 40) {
            activity.finish();
            return true;
        }
        return false;
    }
}
