package com.mitator.signstandardsdk.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager of zoomable pages: a pinch ending in a swipe can hand it a pointer it no longer
 * knows, which it then ignores instead of crashing.
 */
public class HackViewPaper extends ViewPager {
    public HackViewPaper(Context context) {
        super(context);
    }

    public HackViewPaper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
