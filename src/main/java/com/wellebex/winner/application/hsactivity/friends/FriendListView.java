/*
 * Installs its own scroll listener at construction and turns each onScroll call into the first and
 * last visible positions plus the total count, passed to one optional listener.
 */
package com.wellebex.winner.application.hsactivity.friends;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A list that reports which rows are visible whenever it scrolls.
 */
public class FriendListView extends ListView {

    public interface OnScrollChangeListener {
        void onScrollChanged(int firstVisiblePos, int lastVisiblePos, int count);
    }

    private OnScrollChangeListener mOnScrollChangeListener;

    public FriendListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This takes the list's single scroll-listener slot; a later setOnScrollListener call
        // would replace it and stop these reports.
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (mOnScrollChangeListener != null) {
                    // The last position is the first plus the visible count minus one: first 10
                    // with 5 visible gives 14.
                    mOnScrollChangeListener.onScrollChanged(firstVisibleItem, firstVisibleItem + visibleItemCount - 1, totalItemCount);
                }
            }
        });
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        mOnScrollChangeListener = listener;
    }

}
