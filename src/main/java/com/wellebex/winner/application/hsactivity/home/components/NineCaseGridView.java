/*
 * Measures at the full height of its rows, so that no inner scrolling is needed when the grid sits
 * in a scrolling page.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** A grid of shortcut buttons that shows all its rows (it sits inside scrolling pages). */
public class NineCaseGridView extends GridView {

    public NineCaseGridView(Context context) {
        super(context);
    }

    public NineCaseGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NineCaseGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Replaces the parent's height limit with AT_MOST of Integer.MAX_VALUE >> 2, the largest
        // size a MeasureSpec holds beside its mode bits, so the grid grows to all its rows.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
