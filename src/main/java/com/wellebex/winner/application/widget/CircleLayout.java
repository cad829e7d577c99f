/*
 * Measures each child at its natural size, takes the full width and a height no larger than it
 * (the width itself when height is unspecified), then lays the children out at equal angles on one
 * circle.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/** Places its children evenly on a circle around its centre. */
public class CircleLayout extends ViewGroup {

    public CircleLayout(Context context) {
        super(context);
    }

    public CircleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? w : MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(w, Math.min(w, h));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int n = getChildCount();
        int cx = (r - l) / 2, cy = (b - t) / 2;
        int maxChild = 0;
        for (int i = 0; i < n; i++) {
            View c = getChildAt(i);
            maxChild = Math.max(maxChild, Math.max(c.getMeasuredWidth(), c.getMeasuredHeight()));
        }
        // Leaves room for half of the largest child so it stays inside the smaller half-dimension;
        // a child too big for that gives radius 0 and stacks every child at the centre.
        int radius = Math.max(0, Math.min(cx, cy) - maxChild / 2);
        for (int i = 0; i < n; i++) {
            View c = getChildAt(i);
            // Starts a quarter turn back, so child 0 sits at the top and the rest follow
            // clockwise: in a 200×200 layout with 40 px children the radius is 80, so with four
            // children child 0 centres at (100, 20) and child 1 at (180, 100).
            double angle = 2 * Math.PI * i / Math.max(1, n) - Math.PI / 2;
            int x = cx + (int) (radius * Math.cos(angle)) - c.getMeasuredWidth() / 2;
            int y = cy + (int) (radius * Math.sin(angle)) - c.getMeasuredHeight() / 2;
            c.layout(x, y, x + c.getMeasuredWidth(), y + c.getMeasuredHeight());
        }
    }
}
