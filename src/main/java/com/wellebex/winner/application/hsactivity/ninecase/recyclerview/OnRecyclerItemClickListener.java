/*
 * Callback for a tap on a list item; these adapters pass kind 0 for headers, 1 for main items and
 * 2 for footers.
 */
package com.wellebex.winner.application.hsactivity.ninecase.recyclerview;

import android.view.View;

import com.wellebex.winner.application.hsactivity.ninecase.BaseRecyclerItem;

/**
 * 单点击
 *
 * @param <RI>
 */
public interface OnRecyclerItemClickListener<RI extends BaseRecyclerItem> {
    void onItemClick(View v, RI item, int position, int kind);

}
