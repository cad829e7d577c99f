/*
 * Scroll view that records whether a touch gesture is in progress, so other code can ask through
 * getisACTION_DOWN. After release it still reports true for up to 200 ms, measured from the last
 * query made while the flag was set.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
    private Boolean actionDown = false;
    /**
     * Refreshed on each getter call while the flag is set, so the 200 ms window counts from the
     * last query during the touch, not from the release.
     */
    Long lastDownTime;
    public Boolean getisACTION_DOWN() {
        if (this.actionDown) {
             lastDownTime = System.currentTimeMillis();
            return this.actionDown;
        } else {
            if (lastDownTime != null) {
                    // E.g. a query 150 ms after the last refresh still returns true; one at 250 ms
                    // returns false.
                    if (System.currentTimeMillis() - lastDownTime > 200) {
                        return this.actionDown;
                    }
                    return true;
                }
            return this.actionDown;
        }

    }

    public void setisACTION_DOWN(Boolean actionDown) {
        this.actionDown = actionDown;
    }

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Down and move set the flag and up or cancel clears it. Other actions leave it
        // unchanged.
        if (ev.getAction()==MotionEvent.ACTION_DOWN||ev.getAction()==MotionEvent.ACTION_MOVE) {
            setisACTION_DOWN(true);
        } else if (ev.getAction()==MotionEvent.ACTION_UP||ev.getAction()==MotionEvent.ACTION_CANCEL) {
            setisACTION_DOWN(false);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }
}
