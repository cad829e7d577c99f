package com.wellebex.winner.application.hsactivity.ninecase;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.winner.R;

/**
 * Holder of one column of the shortcut grid (layout ninecase_item): the top cell (item_grid1) and
 * the bottom cell (item_grid2), each with an icon and a name. Clicks are listened for on the two
 * cells, so a click tells which cell was hit by its id.
 */
public class NineCaseHolder extends RecyclerView.ViewHolder {
    public View iconView;
    public View labelView;
    public ImageView firstIcon;
    public TextView firstName;
    public ImageView secondIcon;
    public TextView secondName;

    public NineCaseHolder(View itemView) {
        super(itemView);
        iconView = itemView.findViewById(R.id.item_grid1);
        labelView = itemView.findViewById(R.id.item_grid2);
        firstIcon = (ImageView) itemView.findViewById(R.id.ninecase_first_icon);
        firstName = (TextView) itemView.findViewById(R.id.ninecase_first_name);
        secondIcon = (ImageView) itemView.findViewById(R.id.ninecase_second_icon);
        secondName = (TextView) itemView.findViewById(R.id.ninecase_second_name);
    }
}
