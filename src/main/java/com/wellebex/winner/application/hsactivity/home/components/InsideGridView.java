/*
 * Measures itself at full content height so that every row shows inside a scrolling parent.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** A grid inside a scrolling page: as tall as all its rows. */
public class InsideGridView extends GridView {

    public InsideGridView(Context context) {
        super(context);
    }

    public InsideGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 fits the size bits beside the mode in a MeasureSpec, so AT_MOST
        // gives the grid the height of all its rows.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
