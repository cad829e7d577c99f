/*
 * Turns an adapter's items into the flipper's child pages and rebuilds them all whenever the
 * adapter reports a change. A horizontal swipe longer than Tool.dpToPx(30) shows the next or
 * previous page. dispatchDraw paints one point per page along the bottom, with the shown page's
 * point fully opaque. With fewer than two pages no points are drawn and swipes are left to the
 * flipper itself.
 */
package com.wellebex.winner.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ViewFlipper;

import com.wellebex.winner.tools.Tool;

/** Pages of an adapter flipped by a swipe, with a row of points marking the page shown. */
public class PointFlipper extends ViewFlipper {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pointColor = 0xFF999999;
    private float downX;

    public PointFlipper(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public PointFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setPointBackgroundColor(int color) {
        pointColor = color;
        invalidate();
    }

    /** One page per item; the pages are built again whenever the adapter's data changes. */
    public void setAdapter(final BaseAdapter adapter) {
        addPages(adapter);
        // Each call registers another observer on the adapter, and none is unregistered here.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                addPages(adapter);
            }
        });
    }

    private void addPages(BaseAdapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // No view is passed for reuse, so every rebuild asks the adapter for each page view
            // anew.
            addView(adapter.getView(i, null, this));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            // Consuming the down event is what makes the matching up event arrive here.
            return true;
        }
        if (e.getAction() == MotionEvent.ACTION_UP && getChildCount() > 1) {
            float dx = e.getX() - downX;
            // dx is the up position minus the down position, so a leftward swipe is negative and
            // shows the next page. For example, down at 300 and up at 150 give dx -150, which
            // shows the next page if that passes the threshold.
            if (dx < -Tool.dpToPx(30)) {
                showNext();
            } else if (dx > Tool.dpToPx(30)) {
                showPrevious();
            }
            invalidate();
            return true;
        }
        return super.onTouchEvent(e);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int n = getChildCount();
        if (n < 2) {
            return;
        }
        float r = Tool.dpToPx(3), gap = Tool.dpToPx(10);
        // The points are centred. With n of 3 and gap g, the first sits at width/2 - g, the second
        // at the centre and the third at width/2 + g.
        float x = getWidth() / 2f - (n - 1) * gap / 2, y = getHeight() - Tool.dpToPx(6);
        for (int i = 0; i < n; i++) {
            paint.setColor(pointColor);
            paint.setAlpha(i == getDisplayedChild() ? 255 : 90);
            canvas.drawCircle(x + i * gap, y, r, paint);
        }
    }
}
