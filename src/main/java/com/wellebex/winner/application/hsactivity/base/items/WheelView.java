package com.wellebex.winner.application.hsactivity.base.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A wheel of choices; OnWheelChangedListener and OnWheelScrollListener follow it. */
public class WheelView extends LinearLayout {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
