/*
 * Row holder for the edit list that looks up a title, a child title, a description and a nested
 * RecyclerView once, so binding code can fill them without searching the view again.
 */
package com.wellebex.winner.application.hsactivity.ninecase.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.R;

public class MenuEditRecyclerListHolder extends RecyclerView.ViewHolder {

    public TextView titleView, descView;
    public RecyclerView recyclerView;
    public TextView childTitleView;

    public MenuEditRecyclerListHolder(View itemView) {
        super(itemView);
        // Each field is null if the inflated layout lacks the matching id, so callers must use
        // layouts that include all four.
        titleView = (TextView) itemView.findViewById( R.id.title);
        childTitleView = (TextView) itemView.findViewById( R.id.title_chlid);

        descView = (TextView) itemView.findViewById( R.id.desc);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.recycler);
    }
}
