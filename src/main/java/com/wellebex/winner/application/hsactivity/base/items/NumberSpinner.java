package com.wellebex.winner.application.hsactivity.base.items;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A number field with minus and plus; NumberSpinnerValueChangeListener is told its changes. */
public class NumberSpinner extends LinearLayout {

    public NumberSpinner(Context context) {
        super(context);
    }

    public NumberSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
