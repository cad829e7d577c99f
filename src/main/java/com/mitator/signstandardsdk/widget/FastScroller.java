/*
 * Shows, in a text bar beside a list, the section title of the first visible item, and scrolls the
 * list to the item matching where the bar is touched. setRecyclerView must be called first: it
 * keeps the list and adds the scroll listener that updates the text, and until then touches go to
 * TextView. A press also calls the hide-scroll listener's onShow.
 */
package com.mitator.signstandardsdk.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.mitator.signstandardsdk.ui.listener.HideScrollListener;
import com.mitator.signstandardsdk.ui.listener.SectionTitleProvider;

/**
 * A bar beside a list showing the section (page) in view; dragging along it scrolls the list.
 * Touching it shows the floating controls again.
 */
public class FastScroller extends TextView {
    private RecyclerView mRecyclerView;
    private HideScrollListener mHideScrollListener;

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                RecyclerView.LayoutManager lm = rv.getLayoutManager();
                // A title is shown only with a LinearLayoutManager and an adapter that implements
                // SectionTitleProvider; otherwise the text is left as it is.
                if (lm instanceof LinearLayoutManager && rv.getAdapter() instanceof SectionTitleProvider) {
                    int position = ((LinearLayoutManager) lm).findFirstVisibleItemPosition();
                    // findFirstVisibleItemPosition gives -1 when no item is visible, and that case
                    // is skipped.
                    if (position >= 0) {
                        setText(((SectionTitleProvider) rv.getAdapter()).getSectionTitle(position));
                    }
                }
            }
        });
    }

    public void setHideScrollListener(HideScrollListener listener) {
        mHideScrollListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mRecyclerView == null || mRecyclerView.getAdapter() == null) {
            return super.onTouchEvent(event);
        }
        // Only the press calls onShow; moves and the release only scroll.
        if (event.getAction() == MotionEvent.ACTION_DOWN && mHideScrollListener != null) {
            mHideScrollListener.onShow();
        }
        int count = mRecyclerView.getAdapter().getItemCount();
        // The touch's y becomes a fraction of the bar's height clamped to 0..1; the Math.max(1, …)
        // keeps a bar with no height yet from dividing by zero.
        float proportion = Math.max(0, Math.min(1, event.getY() / Math.max(1, getHeight())));
        // Example: with 50 items, a touch at 300 on a 600-pixel bar gives 0.5 and position 25; a
        // touch at the very bottom gives 50, which count - 1 caps to 49.
        mRecyclerView.scrollToPosition(Math.min(count - 1, (int) (proportion * count)));
        // Returning true keeps the moves of the same gesture coming to the bar.
        return true;
    }
}
