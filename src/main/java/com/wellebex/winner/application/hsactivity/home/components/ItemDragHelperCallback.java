/*
 * An ItemTouchHelper callback for drag-to-reorder in a RecyclerView. Swiping and long-press
 * dragging are off, so a drag starts only when other code starts one on the helper. Grid layouts
 * allow drags in four directions, and other layouts allow only up and down. Moves are limited to
 * items of the same view type and passed to an adapter that implements OnItemMoveListener. View
 * holders that implement OnDragVHListener are told when a drag begins and ends.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;

public class ItemDragHelperCallback extends ItemTouchHelper.Callback {

    @Override
    public boolean isItemViewSwipeEnabled() {

        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // With this false, ItemTouchHelper does not start a drag on long press.
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // 网格布局可上下左右拖动，其他布局只能上下拖动；不支持滑动
        int dragFlags = 0;
        if (layoutManager instanceof GridLayoutManager || layoutManager instanceof
                StaggeredGridLayoutManager) {
            int swipeFlags = 0;
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT |
                    ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlags, swipeFlags);
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView
            .ViewHolder target) {
        // Dropping onto an item of another view type, for example a header, is refused, and the
        // positions stay as they are.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        if(recyclerView.getAdapter()instanceof OnItemMoveListener){
            OnItemMoveListener moveListener = (OnItemMoveListener)recyclerView.getAdapter();
            // Passes both adapter positions so the adapter can reorder its data.
            moveListener.onItemMove(source.getAdapterPosition(),target.getAdapterPosition());
        }
        // Returns true even when the adapter is not an OnItemMoveListener, so ItemTouchHelper
        // treats the move as done.
        return true;
    }


    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Any non-idle state calls onItemSelected; since swiping is off, that means a drag.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if(viewHolder instanceof OnDragVHListener){
                OnDragVHListener listener = (OnDragVHListener)viewHolder;
                listener.onItemSelected();
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if(viewHolder instanceof OnDragVHListener){
            OnDragVHListener listener = (OnDragVHListener)viewHolder;
            // clearView runs when the interaction ends, so onItemFinish follows each
            // onItemSelected.
            listener.onItemFinish();
        }
        super.clearView(recyclerView, viewHolder);

    }

}
