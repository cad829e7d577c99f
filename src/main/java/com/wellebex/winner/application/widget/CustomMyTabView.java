package com.wellebex.winner.application.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The chart tabs of a quote page: the content of the chosen tab replaces the loading view. */
public class CustomMyTabView extends MyTabView {

    public CustomMyTabView(Context context) {
        super(context);
    }

    public CustomMyTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the chart of the chosen tab. */
    public void setContent(View content) {
        setContentView(content);
    }

    /** Back to the first tab. */
    public void resetTabs() {
        selectTab(0);
    }
}
