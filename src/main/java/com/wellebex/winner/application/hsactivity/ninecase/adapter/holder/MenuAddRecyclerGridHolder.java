/*
 * Grid cell holder that adds a delete label, drawn on a blue oval, to the base picture and
 * description views. It also keeps the drag-state flags that the draggable RecyclerView library
 * writes and reads back.
 */
package com.wellebex.winner.application.hsactivity.ninecase.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemViewHolder;
import com.wellebex.winner.R;

public class MenuAddRecyclerGridHolder extends MenuRecyclerGridHolder implements DraggableItemViewHolder {
    private int dragStateFlags;

    public TextView deleteView;

    public MenuAddRecyclerGridHolder(View itemView) {
        super(itemView);
        // The layout must contain a TextView with this id, or the next line throws a
        // NullPointerException.
        deleteView = (TextView) itemView.findViewById( R.id.delete);
        deleteView.setBackgroundResource(R.drawable.shape_oval_blue );
    }

    @Override
    public void setDragStateFlags(int flags) {
        dragStateFlags = flags;
    }

    @Override
    public int getDragStateFlags() {
        return dragStateFlags;
    }
}
