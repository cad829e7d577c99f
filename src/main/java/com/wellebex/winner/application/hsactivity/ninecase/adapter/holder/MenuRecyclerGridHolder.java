/*
 * Base grid cell holder that finds the picture, the description and the enclosing grid layout
 * once, so subclasses and adapters can bind without searching again.
 */
package com.wellebex.winner.application.hsactivity.ninecase.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.R;

public class MenuRecyclerGridHolder extends RecyclerView.ViewHolder {
    public ImageView picView;

    public TextView descView;

    public LinearLayout itemGridLayout;

    public MenuRecyclerGridHolder( View itemView) {
        super(itemView);
        descView = (TextView) itemView.findViewById( R.id.desc);
        picView = (ImageView) itemView.findViewById( R.id.pic);
        // The view with this id must be a LinearLayout, or the cast throws a ClassCastException.
        itemGridLayout = (LinearLayout)itemView.findViewById( R.id.item_grid);
    }
}
