/*
 * Builds a horizontal row of equally weighted TextView titles, one per name, and marks the chosen
 * one by colour and underline. A tap on a title first updates the marking through setSelectIndex
 * and then tells the listener, so the listener sees the new state. setTabItems rebuilds the whole
 * row each time and keeps the earlier choice, clamped to the new number of titles.
 */
package com.wellebex.winner.views.tab;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.List;

/** The row of tab titles above a TabViewPager; the chosen title is blue and underlined. */
public class TabView extends LinearLayout {

    /** Told when the user taps a title. */
    public interface OnTabSelectedListener {
        void onTabSelected(int index);
    }

    private static final int SELECTED = 0xFF1E6FD9;
    private static final int NORMAL = 0xFF333333;

    private final List<TextView> tabs = new ArrayList<TextView>();
    private OnTabSelectedListener listener;
    /**
     * -1 means nothing is chosen yet; setTabItems then picks the first title.
     */
    private int selected = -1;

    public TabView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void setTabItems(List<String> names) {
        removeAllViews();
        tabs.clear();
        if (names == null) {
            return;
        }
        for (int i = 0; i < names.size(); i++) {
            // Copied to a final local so that each click listener keeps its own position.
            final int index = i;
            TextView t = new TextView(getContext());
            t.setText(names.get(i));
            t.setGravity(Gravity.CENTER);
            t.setTextColor(NORMAL);
            t.setPadding(0, Tool.dpToPx(10), 0, Tool.dpToPx(10));
            t.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectIndex(index);
                    if (listener != null) {
                        listener.onTabSelected(index);
                    }
                }
            });
            tabs.add(t);
            // Width 0 with weight 1 shares the row equally among the titles.
            addView(t, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        // Keeps the earlier choice when it still fits and otherwise takes the last title. For
        // example, selected 4 with 3 names gives min(4, 2) = 2. An empty list after an earlier
        // choice gives -1.
        setSelectIndex(selected < 0 ? 0 : Math.min(selected, tabs.size() - 1));
    }

    public void setSelectIndex(int index) {
        // Any index is stored as given; an index outside the range leaves every title unmarked.
        selected = index;
        for (int i = 0; i < tabs.size(); i++) {
            TextView t = tabs.get(i);
            boolean on = i == index;
            t.setTextColor(on ? SELECTED : NORMAL);
            // The underline is set on the paint, so invalidate is needed to redraw the title with
            // it.
            t.getPaint().setUnderlineText(on);
            t.invalidate();
        }
    }

    public int getSelectIndex() {
        return selected;
    }
}
