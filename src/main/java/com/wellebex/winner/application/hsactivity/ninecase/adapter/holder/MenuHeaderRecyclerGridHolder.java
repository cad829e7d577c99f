/*
 * Grid cell holder that adds a delete image to the base picture and description views, and stores
 * the drag-state flags that the draggable library sets and reads.
 */
package com.wellebex.winner.application.hsactivity.ninecase.adapter.holder;

import android.view.View;
import android.widget.ImageView;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemViewHolder;
import com.wellebex.winner.R;

public class MenuHeaderRecyclerGridHolder extends MenuRecyclerGridHolder implements DraggableItemViewHolder {
    /**
     * Starts at 0; it is only written by setDragStateFlags and is returned unchanged by
     * getDragStateFlags.
     */
    private int dragStateFlags;

    public ImageView deleteImage;

    public MenuHeaderRecyclerGridHolder( View itemView) {
        super(itemView);
        deleteImage = (ImageView) itemView.findViewById( R.id.delete );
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
