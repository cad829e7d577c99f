/*
 * Rebuilds a row of TextView tabs from a title array inside a horizontal scroll view; a tap moves
 * the selection unless the tab's index is excluded, then hands the tapped view to the listener,
 * and refresh recolours every tab from the selected index and style.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.base.hsinterface.FunctionbarListener;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling row of text tabs above a list (markets, sub-markets): a tap selects the tab and
 * tells the listener; tabs in the exclude list only tell the listener and keep the selection.
 * Style 0 underlines the selected tab, other styles fill it.
 */
public class FunctionBar extends HorizontalScrollView {

    private static final int SELECTED = 0xFF1E6FD9;
    private static final int NORMAL = 0xFF333333;

    private final LinearLayout row;
    private final List<TextView> tabs = new ArrayList<TextView>();
    private String[] titles = new String[0];
    private FunctionbarListener listener;
    private List<Integer> excludes = new ArrayList<Integer>();
    private int selected;
    private int style;

    public FunctionBar(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // The one LinearLayout is the scroll view's only direct child, as HorizontalScrollView
        // requires.
        addView(row);
    }

    public void setStyle(int style) {
        this.style = style;
        refresh();
    }

    public void setTextTabs(String[] titles, FunctionbarListener listener) {
        setTextTabsWithClicks(titles, listener, null);
    }

    public void setTextTabsWithClicks(String[] titles, FunctionbarListener listener, ArrayList<Integer> excludeList) {
        this.titles = titles == null ? new String[0] : titles;
        this.listener = listener;
        this.excludes = excludeList == null ? new ArrayList<Integer>() : excludeList;
        // Old tabs are dropped but selected keeps its value, so after a shorter title array it may
        // point past the end and no tab shows selected.
        row.removeAllViews();
        tabs.clear();
        for (int i = 0; i < this.titles.length; i++) {
            final int index = i;
            TextView t = new TextView(getContext());
            t.setText(this.titles[i]);
            t.setGravity(Gravity.CENTER);
            int pad = Tool.dpToPx(12);
            t.setPadding(pad, Tool.dpToPx(8), pad, Tool.dpToPx(8));
            t.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // contains gets the boxed index, so the list is matched by value; an excluded
                    // tab still reaches the listener but leaves the highlight where it was.
                    if (!excludes.contains(index)) {
                        setSelectedIndex(index);
                    }
                    if (FunctionBar.this.listener != null) {
                        FunctionBar.this.listener.onClick(v);
                    }
                }
            });
            // The listener receives only the view, so the tag is where it can read which tab was
            // tapped.
            t.setTag(index);
            tabs.add(t);
            row.addView(t);
        }
        refresh();
    }

    /**
     * Moves the highlight without calling the listener.
     */
    public void setSelectedIndex(int index) {
        selected = index;
        refresh();
    }

    public int getSelectedIndex() {
        return selected;
    }

    /** Shows the selection again (after the tabs' data changed). */
    public void refresh() {
        for (int i = 0; i < tabs.size(); i++) {
            TextView t = tabs.get(i);
            boolean on = i == selected;
            // Style 0 gives selected text the selected colour, no fill and an underline; other
            // styles give white text on a selected-colour fill; unselected tabs keep the normal
            // colour and a transparent background.
            t.setTextColor(on ? (style == 0 ? SELECTED : 0xFFFFFFFF) : NORMAL);
            t.setBackgroundColor(on && style != 0 ? SELECTED : 0x00000000);
            t.getPaint().setUnderlineText(on && style == 0);
            t.invalidate();
        }
    }
}
