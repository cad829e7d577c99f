package com.wellebex.winner.application.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** "加载中" with a spinner, shown in place of content that is loading. */
public class LoadingView extends LinearLayout {

    private int height;

    public LoadingView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        addView(new ProgressBar(context));
        TextView t = new TextView(context);
        t.setText("加载中...");
        addView(t);
    }

    /** Takes the height of the content it stands for. */
    public void adjustHeight(int height) {
        this.height = height;
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height));
    }
}
