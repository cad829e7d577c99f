/*
 * Sizes and gates a horizontal paged grid for PageRecyclerView. Once bind has supplied the view
 * and its PageAdapter, and the adapter reports a positive item height, onMeasure computes a fixed
 * height from the item count. setPageCount receives the page count that PageRecyclerView works
 * out, and that count decides whether horizontal scrolling is allowed at all.
 */
package com.wellebex.winner.application.hsactivity.ninecase;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class AutoGridLayoutManager extends GridLayoutManager {

    PageRecyclerView.PageAdapter adapter;
    PageRecyclerView recyclerView;

    private int cachedSpanCount = 0;
    private int cachedPageSize = 0;
    private int pageCount;

    public AutoGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public AutoGridLayoutManager(Context context, int spanCount, int orientation, boolean
            reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public AutoGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr,
                                 int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void bind(PageRecyclerView view, PageRecyclerView.PageAdapter adapter) {
        recyclerView = view;
        this.adapter = adapter;
    }

    public void setPageCount(int count) {
        this.pageCount = count;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // Until the adapter has created a holder, its item height is 0, so measuring falls back to
        // GridLayoutManager.
        if (adapter != null && adapter.getItemHeight() > 0) {
            int width = View.MeasureSpec.getSize(widthSpec);
            // Rows round up: 10 items over 4 spans give 2 full rows plus a remainder of 2, so 3
            // rows, and the height is 3 item heights plus top and bottom padding.
            int rows = adapter.getItemCount() / getSpanCount();
            if (adapter.getItemCount() % getSpanCount() > 0) {
                rows = rows + 1;
            }

            setMeasuredDimension(width, adapter.getItemHeight() * rows + recyclerView
                    .getPaddingBottom() + recyclerView.getPaddingTop());
        } else {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With one page or none, 0 pixels are reported as consumed, so the grid cannot be dragged
        // sideways.
        if (pageCount > 1) {
            return super.scrollHorizontallyBy(dx, recycler, state);
        }
        return 0;
    }
}
