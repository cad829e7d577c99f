/*
 * Draws a page indicator as a horizontal row of small circles: setPageCount rebuilds one plain
 * child view per page, and setSelectedPage repaints every child with a fresh oval drawable, dark
 * gray for the chosen index and light gray for the rest.
 */
package com.wellebex.winner.application.hsactivity.ninecase;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of dots, one per page; the dot of the selected page is darker.
 */
public class PageIndicatorView extends LinearLayout {

    /**
     * Size in raw pixels, as LayoutParams takes them, not dp.
     */
    private static final int DOT_SIZE = 12;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
    }

    public void setPageCount(int pages) {
        removeAllViews();
        for (int i = 0; i < pages; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(DOT_SIZE, DOT_SIZE);
            // Half a dot on each side: 6 px left and right, so neighbouring dots sit 12 px apart
            // and their centres 24 px apart.
            params.setMargins(DOT_SIZE / 2, 0, DOT_SIZE / 2, 0);
            addView(dot, params);
        }
        // Rebuilding always resets the highlight to the first page; zero pages leaves an empty
        // row.
        setSelectedPage(0);
    }

    /**
     * An index outside 0 to count-1 paints every dot light gray.
     */
    public void setSelectedPage(int page) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == page ? Color.DKGRAY : Color.LTGRAY);
            getChildAt(i).setBackgroundDrawable(dot);
        }
    }
}
