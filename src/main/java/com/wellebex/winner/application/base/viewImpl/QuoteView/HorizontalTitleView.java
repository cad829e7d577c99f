/*
 * Builds a sideways-scrolling strip: the LinearLayout holds one HorizontalScrollView, and that
 * scroll view wraps a horizontal RadioGroup, so the group's buttons can run wider than the screen.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.wellebex.winner.R;

/** A title bar of market tabs that scrolls sideways (its scroll view is R.id.hslayout, holding a RadioGroup). */
public class HorizontalTitleView extends LinearLayout {

    public HorizontalTitleView(Context context) {
        // Passes null attrs so that code-built and inflated views get the same children.
        this(context, null);
    }

    public HorizontalTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        // The id lets callers find the scroll view, and the group inside it, with findViewById.
        scroll.setId(R.id.hslayout);
        scroll.setHorizontalScrollBarEnabled(false);
        RadioGroup group = new RadioGroup(context);
        group.setOrientation(RadioGroup.HORIZONTAL);
        // A HorizontalScrollView takes a single direct child, so tab buttons go into the
        // RadioGroup.
        scroll.addView(group);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
