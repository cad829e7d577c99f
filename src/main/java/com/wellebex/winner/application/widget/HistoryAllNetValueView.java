package com.wellebex.winner.application.widget;

import android.content.Context;

/** The full list of a product's historical net values, on its own page. */
public class HistoryAllNetValueView extends HistoryNetValueView {

    public HistoryAllNetValueView(Context context) {
        super(context);
    }
}
