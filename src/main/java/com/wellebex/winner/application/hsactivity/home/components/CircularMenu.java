package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

/** The pop-up menu of the home page's round button: its items open and close with a scale animation. */
public class CircularMenu extends LinearLayout {

    public CircularMenu(Context context) {
        super(context);
    }

    public CircularMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Opens the items, as wide as width. */
    public void openSubMenu(int width) {
        if (width > 0) {
            getLayoutParams().width = width;
            requestLayout();
        }
        animateItems(0f, 1f);
    }

    public void closeSubMenu() {
        animateItems(1f, 0f);
    }

    private void animateItems(float from, float to) {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            ScaleAnimation a = new ScaleAnimation(from, to, from, to, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            a.setDuration(200);
            a.setFillAfter(true);
            c.startAnimation(a);
        }
    }
}
