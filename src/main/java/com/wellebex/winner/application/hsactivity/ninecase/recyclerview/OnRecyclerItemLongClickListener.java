/*
 * Callback for a long press on a list item; kind uses the same 0, 1 and 2 values as the click
 * listener.
 */
package com.wellebex.winner.application.hsactivity.ninecase.recyclerview;

import android.view.View;

import com.wellebex.winner.application.hsactivity.ninecase.BaseRecyclerItem;

/**
 * 长按
 *
 * @param <RI>
 */
public interface OnRecyclerItemLongClickListener<RI extends BaseRecyclerItem> {
    void onItemLongClick(View v, RI item, int position, int kind);
}
