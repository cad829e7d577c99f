/*
 * Hides the floating controls once downward scrolling passes 20 pixels and shows them once upward
 * scrolling passes 20 pixels. mDistance adds up only the movement that would change the state, and
 * it resets on each switch. setShow also lets callers force the controls back.
 */
package com.mitator.signstandardsdk.ui.listener;

import android.support.v7.widget.RecyclerView;

/**
 * Hides the floating controls while scrolling down by more than a few pixels and shows them on
 * scrolling up.
 */
public class FabScrollListener extends RecyclerView.OnScrollListener {
    private static final int THRESHOLD = 20;
    private final HideScrollListener mListener;
    private int mDistance;
    private boolean mVisible = true;

    public FabScrollListener(HideScrollListener listener) {
        mListener = listener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The test uses the distance from earlier calls, so the switch happens one call late. For
        // example, while visible, dy 15 then 10 gives 25, and the third call hides.
        if (mDistance > THRESHOLD && mVisible) {
            mListener.onHide();
            mVisible = false;
            mDistance = 0;
        } else if (mDistance < -THRESHOLD && !mVisible) {
            setShow();
        }
        // Only scrolling toward a switch counts: down while visible, up while hidden.
        if ((mVisible && dy > 0) || (!mVisible && dy < 0)) {
            mDistance += dy;
        }
    }

    /**
     * onShow fires only when the controls were hidden, but the distance is always reset.
     */
    public void setShow() {
        if (!mVisible) {
            mListener.onShow();
        }
        mVisible = true;
        mDistance = 0;
    }
}
