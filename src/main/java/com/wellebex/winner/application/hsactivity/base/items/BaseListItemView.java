package com.wellebex.winner.application.hsactivity.base.items;

import android.content.Context;
import android.widget.LinearLayout;

/** A row of a BaseListAdapter list; the adapter fills it from a reply row. */
public class BaseListItemView extends LinearLayout {

    public BaseListItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }
}
