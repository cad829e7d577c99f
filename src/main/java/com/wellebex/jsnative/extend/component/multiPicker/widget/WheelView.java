/*
 * Lays out a column of equal-height rows, one per adapter position from currentItem-half to
 * currentItem+half. It rebuilds them from scratch whenever the adapter, the visible count or the
 * current item changes. Drags become whole-row steps passed to setCurrentItem, which clamps the
 * index, rebuilds the rows and notifies the changing listeners.
 */
package com.wellebex.jsnative.extend.component.multiPicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.jsnative.extend.component.multiPicker.widget.adapters.AbstractWheelTextAdapter;
import com.wellebex.jsnative.extend.component.multiPicker.widget.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of choices: shows the visible items around the current one, which sits in the
 * middle; dragging up or down moves the current item by whole rows.
 */
public class WheelView extends LinearLayout {
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private WheelViewAdapter viewAdapter;
    private int visibleItems = 5;
    private int currentItem;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuild();
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        viewAdapter = adapter;
        rebuild();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        // With no adapter or no items the index is taken as given; otherwise it is clamped, so 12
        // with 10 items becomes 9.
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        if (count > 0) {
            index = Math.max(0, Math.min(index, count - 1));
        }
        // An unchanged index, such as dragging past the last item, neither rebuilds the rows nor
        // notifies listeners.
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        rebuild();
        for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
            listener.onChanged(this, old, index);
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    private void rebuild() {
        removeAllViews();
        if (viewAdapter == null) {
            return;
        }
        // Text adapters are told the current index before the rows are built.
        if (viewAdapter instanceof AbstractWheelTextAdapter) {
            ((AbstractWheelTextAdapter) viewAdapter).setCurrentValue(currentItem);
        }
        // The wheel builds 2*half+1 rows, so an even count shows one more: 4 visible gives 5 rows.
        int half = visibleItems / 2;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            View item = viewAdapter.getItem(i, null, this);
            // A null item gets a blank placeholder, so the other rows keep their positions.
            if (item == null) {
                item = new View(getContext());
                item.setMinimumHeight(1);
            }
            // Zero height with weight 1 splits the wheel's height evenly over the rows.
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // At least 1 px, so the division below is never by zero.
        int rowHeight = visibleItems > 0 ? Math.max(1, getHeight() / visibleItems) : Math.max(1, getHeight());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Counts whole rows dragged; dragging up gives a positive count and a later item.
                // With 100 px rows, a drag from 300 to 130 gives 1 row, and lastY moves to 130, so
                // the other 70 px are dropped.
                int rows = (int) ((lastY - event.getY()) / rowHeight);
                if (rows != 0) {
                    lastY = event.getY();
                    setCurrentItem(currentItem + rows);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
