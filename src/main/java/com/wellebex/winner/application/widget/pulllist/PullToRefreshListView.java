/*
 * A vertical layout that puts a loading hint above a list and turns vertical drags on that list
 * into page requests to a PagerListener. The constructor builds the hint, asks
 * createRefreshableView (by default createListView) for the list and adds it under the hint. It
 * then hooks a touch listener that compares the finger's start and end heights. When a drag passes
 * the threshold at the matching edge, the hint shows and up() or down() is called. The hint stays
 * until refresh or onRefreshComplete hides it.
 */
package com.wellebex.winner.application.widget.pulllist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.winner.application.widget.PagerListener;
import com.wellebex.winner.tools.Tool;

/**
 * A list that turns pages by pulling: pulled down at its top it asks for the previous page
 * (PagerListener.up), pulled up at its end for the next one (down). A hint shows while a page
 * loads, until onRefreshComplete.
 */
public class PullToRefreshListView extends LinearLayout {

    public static final int MODE_NONE = 0;
    public static final int MODE_BOTH = 1;

    private final TextView hint;
    private ListView listView;
    private PagerListener pagerListener;
    private boolean pullDownEnabled = true;
    private boolean pullUpEnabled = true;
    private float downY;

    public PullToRefreshListView(Context context) {
        this(context, (AttributeSet) null);
    }

    public PullToRefreshListView(Context context, int refreshMode) {
        this(context, (AttributeSet) null);
        // MODE_NONE turns off both pulls; any other mode allows both, because both flags are
        // passed as true.
        setLoadMode(refreshMode, true, true);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        hint = new TextView(context);
        hint.setGravity(Gravity.CENTER);
        hint.setText("加载中...");
        int pad = Tool.dpToPx(8);
        hint.setPadding(pad, pad, pad, pad);
        hint.setVisibility(GONE);
        addView(hint, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // This runs inside the base constructor, so an override runs before the subclass's own
        // fields are set.
        View refreshable = createRefreshableView(context, attrs);
        // If the view is not a ListView, listView stays null: no touch listener is hooked,
        // getRefreshableView returns null and the list setters do nothing.
        if (refreshable instanceof ListView) {
            listView = (ListView) refreshable;
        }
        // A view that already has a parent is not added again, since adding it would fail. Height
        // 0 with weight 1 gives the list all the space below the hint.
        if (refreshable.getParent() == null) {
            addView(refreshable, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        if (listView != null) {
            listView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent e) {
                    // The listener always returns false, so the list still scrolls and takes item
                    // clicks while the drag is measured.
                    return onListTouch(e);
                }
            });
        }
    }

    protected ListView createListView(Context context, AttributeSet attrs) {
        return new ListView(context);
    }

    protected View createRefreshableView(Context context, AttributeSet attrs) {
        return createListView(context, attrs);
    }

    public ListView getRefreshableView() {
        return listView;
    }

    private boolean atTop() {
        // An empty list counts as being at the top. Otherwise the first row must be adapter
        // position 0 with its top edge not above the list's top.
        return listView.getChildCount() == 0 || (listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() >= 0);
    }

    private boolean atBottom() {
        int last = listView.getLastVisiblePosition();
        // An empty list counts as being at the bottom. Otherwise the last adapter row must be on
        // screen with its bottom inside the list's height.
        return listView.getCount() == 0 || (last == listView.getCount() - 1
                && listView.getChildAt(listView.getChildCount() - 1).getBottom() <= listView.getHeight());
    }

    private boolean onListTouch(MotionEvent e) {
        // With no listener set, even the start of a drag is not recorded.
        if (pagerListener == null) {
            return false;
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                break;
            case MotionEvent.ACTION_UP:
                // A positive dy means the finger moved down, which is a pull at the top. With a
                // 120-pixel threshold, a drag from y=300 to y=450 gives dy=150, so up() is called
                // if the list is at its top.
                float dy = e.getY() - downY;
                int threshold = Tool.dpToPx(60);
                // The two branches exclude each other: dy cannot be above the threshold and below
                // its negative at once.
                if (dy > threshold && pullDownEnabled && atTop()) {
                    hint.setVisibility(VISIBLE);
                    pagerListener.up();
                } else if (-dy > threshold && pullUpEnabled && atBottom()) {
                    hint.setVisibility(VISIBLE);
                    pagerListener.down();
                }
                break;
            default:
                break;
        }
        return false;
    }

    /** mode 0 turns pulling off; pullDown/pullUp allow the previous/next page. */
    public void setLoadMode(int mode, boolean pullDown, boolean pullUp) {
        // Only MODE_NONE is tested; any other value keeps the pullDown and pullUp arguments as
        // given.
        pullDownEnabled = mode != MODE_NONE && pullDown;
        pullUpEnabled = mode != MODE_NONE && pullUp;
    }

    public void setPageChangListener(PagerListener listener) {
        this.pagerListener = listener;
    }

    /**
     * The pull is over (PullHListView.refreshList, which the lists call when a page came or none will): the hint goes.
     * The listener's up() calls it too, so it must not page again.
     */
    public void refresh() {
        onRefreshComplete();
    }

    /** Same as setLoadMode. */
    public void setPullState(int mode, boolean pullDown, boolean pullUp) {
        setLoadMode(mode, pullDown, pullUp);
    }

    public void onRefreshComplete() {
        hint.setVisibility(GONE);
    }

    public void setAdapter(ListAdapter adapter) {
        if (listView != null) {
            listView.setAdapter(adapter);
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        if (listView != null) {
            listView.setOnItemClickListener(listener);
        }
    }

    public void setselection(int position) {
        if (listView != null) {
            listView.setSelection(position);
        }
    }
}
