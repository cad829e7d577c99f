/*
 * Builds a horizontal, centred bar of two buttons and adds no click handling of its own, so the
 * owner wires paging through getPreButton and getNextButton.
 */
package com.wellebex.winner.application.hsactivity.base.items;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

/** The footer of a paged list: previous and next page buttons. */
public class NavigationView extends LinearLayout {

    private final Button preButton;
    private final Button nextButton;

    public NavigationView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        preButton = new Button(context);
        preButton.setText("上一页");
        nextButton = new Button(context);
        nextButton.setText("下一页");
        // Width 0 with weight 1 on both buttons splits the bar's width in half, whatever the label
        // lengths.
        addView(preButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(nextButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public Button getPreButton() {
        return preButton;
    }

    public Button getNextButton() {
        return nextButton;
    }
}
