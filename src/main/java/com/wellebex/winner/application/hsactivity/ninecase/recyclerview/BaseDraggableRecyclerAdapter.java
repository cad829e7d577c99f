/*
 * Adds drag-and-drop for the draggable RecyclerView library to the clickable base adapter. The
 * library asks onCheckCanStartDrag and onCheckCanDrop, which both follow the static edit flag in
 * EditNineCaseActivity. As an item passes others, the library calls onMoveItem, which changes the
 * shared items list in one of two ways. If dragMode is 0, the item is removed and reinserted. Any
 * other value swaps two entries. Each path then tells the RecyclerView what changed.
 */
package com.wellebex.winner.application.hsactivity.ninecase.recyclerview;

import android.support.v7.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.wellebex.winner.application.hsactivity.ninecase.BaseRecyclerItem;
import com.wellebex.winner.application.hsactivity.ninecase.EditNineCaseActivity;

import java.util.Collections;
import java.util.List;

/**
 * 可拖动列表
 *
 * @param <VH>
 * @param <RI>
 */
public abstract class BaseDraggableRecyclerAdapter<VH extends RecyclerView.ViewHolder, RI extends BaseRecyclerItem> extends BaseSimpleRecyclerAdapter<VH, RI>
        implements DraggableItemAdapter<VH> {

    static final int NO_POSITION = -1;
    /**
     * 拖动样式，0：列表，移动位置；其他：宫格，交换位置
     */
    private int dragMode = 0;
    private RI dragItem; // 拖动的item数据
    private int lastDragPosition = NO_POSITION; // 上次拖动的position
    private RecyclerView recyclerView; // 列表视图

    /**
     * The RecyclerView is kept only so that refreshes in swap mode can be posted to its message
     * queue.
     */
    public BaseDraggableRecyclerAdapter(List<RI> data, RecyclerView recyclerView) {
        super(data);
        this.recyclerView = recyclerView;

    }

    public int getDragMode() {
        return dragMode;
    }

    public void setDragMode(int dragMode) {
        this.dragMode = dragMode;
    }

    @Override
    public boolean onCheckCanStartDrag(VH viewHolder, int position, int i, int i1) {
        // Dragging can start only while the shared edit flag is set; the touch coordinates are
        // ignored.
        return EditNineCaseActivity.isEditState;
    }

    @Override
    public ItemDraggableRange onGetItemDraggableRange(VH viewHolder, int i) {
        // Null sets no range limit, so any item may be dragged.
        return null;
    }

    @Override
    public void onMoveItem(int fromPosition, int toPosition) {
        // 如果不是编辑状态, 则不允许拖动
        if (!EditNineCaseActivity.isEditState) {
            // The flag is checked again on every move, so clearing it in the middle of a drag
            // stops further changes to the list.
            return;
        }

        if (fromPosition == toPosition) {
            return;
        }

        if (dragMode == 0) {
            // Example: A,B,C,D moved from 0 to 2 becomes B,C,A,D, which matches notifyItemMoved,
            // so only the moved item animates.
            moveListItem(fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);

        } else {
            // Example: A,B,C,D with 0 and 2 swapped becomes C,B,A,D; two items changed place, so
            // the whole set is refreshed.
            swapItems(fromPosition, toPosition);
            // Posting makes the refresh run later on the view's message queue instead of inside
            // the library's move callback.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            });
        }

    }

    @Override
    public boolean onCheckCanDrop(int draggingPosition, int dropPosition) {
        return EditNineCaseActivity.isEditState;
    }

    /**
     * 移动可拖动
     *
     * @param fromPosition
     * @param toPosition
     */
    private void moveListItem(int fromPosition, int toPosition) {
        if (fromPosition == toPosition) {
            return;
        }
        // Remove shifts the later items left before add runs, so toPosition becomes the final
        // index of the moved item.
        final RI item = items.remove(fromPosition);
        items.add(toPosition, item);

        lastDragPosition = NO_POSITION;
    }

    /**
     * 交换可拖动
     *
     * @param fromPosition
     * @param toPosition
     */
    private void swapItems(int fromPosition, int toPosition) {
        if (fromPosition == toPosition) {
            return;
        }
        Collections.swap(items, toPosition, fromPosition);

        lastDragPosition = NO_POSITION;

    }


    /**
     * Nothing is done when a drag starts or ends, because onMoveItem has already updated the list.
     */
    @Override
    public void onItemDragStarted(int position) {
    }

    @Override
    public void onItemDragFinished(int fromPosition, int toPosition, boolean result) {
    }
}
