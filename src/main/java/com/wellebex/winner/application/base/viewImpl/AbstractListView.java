/*
 * Base screen for list pages that fetch data in windows. It binds the layout's android.R.id.list
 * ListView to a click forwarder, the edge-detecting touch and scroll listeners, and an adapter.
 * Edge hits become onScrollTo or onScrollBack calls carrying a new offset. The listener classes in
 * this package share its fields downY, scrollingDown, loadingFlag, offset and targetPosition, and
 * reach the private handleScrollEdge through dispatchScrollEdge. Subclasses supply getTotalCount,
 * the scroll callbacks and onItemClick2.
 */
package com.wellebex.winner.application.base.viewImpl;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.wellebex.winner.application.base.BaseView;

public abstract class AbstractListView extends BaseView {

    /** No views of its own to create up front: subclasses set rootView in init() or override this. */
    @Override
    protected void initViews() {
    }


    /**
     * Items stepped back on each backward page; forward paging uses the loaded item count instead.
     */
    protected short pageSize = 20;
    /**
     * Data index of the first loaded item; handleScrollEdge overwrites it after each edge hit.
     */
    protected int offset = 0;
    protected boolean scrollingDown = true;
    protected ListAdapter adapter;
    /**
     * When false, reaching the bottom starts the reset timer instead of requesting more data.
     */
    protected boolean loadMore = true;

    protected AbsListView.OnScrollListener scrollListener;
    protected View.OnKeyListener keyListener;
    public ListView listView;

    /**
     * Handler bound to the looper of the thread that constructs this view; it runs the deferred
     * adapter binding and the reset timer.
     */
    private Handler handler3 = new Handler();

    private boolean initialized = false;

    /**
     * Posted from init so binding happens after the current message finishes; does nothing while
     * adapter is null.
     */
    private Runnable pendingRunnable = new Runnable() {
        @Override
        public void run() {
            if (adapter != null) {
                setListAdapter(adapter);
            }
        }

    };

    /**
     * Forwards clicks to onItemClick2, casting the parent to ListView.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                int position, long id) {
            onItemClick2((ListView) parent, view, position, id);
        }
    };

    /* 供同包的监听器类调用私有的 handleScrollEdge */
    static void dispatchScrollEdge(AbstractListView view, int first, int last,
            int child, int total) {
        view.handleScrollEdge(first, last, child, total);
    }

    public AbstractListView(Context context, String activityGroupId,
            Bundle data) {
        super(context, activityGroupId, data);
    }

    @Override
    public void init() {
        // The empty view is optional; the list is required, and a layout without it makes init
        // throw.
        View emptyView = findView(android.R.id.empty);
        listView = (ListView) findView(android.R.id.list);
        if (listView != null) {
            if (emptyView != null) {
                listView.setEmptyView(emptyView);
            }
            listView.setOnItemClickListener(itemClickListener);
        } else {
            throw new RuntimeException(
                    "Your content must have a ListView or a HListView whose id attribute is 'android.R.id.list' or 'R.id.HList'");
        }
        if (isScrollListenable() && listView != null) {
            listView.setOnScrollListener(getScrollListener());
        }
        if (listView != null) {
            listView.setOnTouchListener(getTouchListener());
        }
        // On a repeated init, an existing adapter is bound at once; the first init relies on
        // pendingRunnable.
        if (initialized && listView != null) {
            setListAdapter(adapter);
        }
        handler3.post(pendingRunnable);
        initialized = true;
    }

    public void setListAdapter(ListAdapter adapter) {
        // Locks on this view, so concurrent callers set the field and the ListView's adapter one
        // at a time.
        synchronized (this) {
            ensureListView();
            this.adapter = adapter;
            listView.setAdapter(adapter);
        }
    }

    private void ensureListView() {
        if (listView != null) {
            return;
        }
    }

    public void selectPosition(int i) {
        if (listView != null) {
            listView.setSelection(i);
        }
    }

    public ListView getListView() {
        ensureListView();
        return listView;
    }

    private View.OnTouchListener touchListener;

    /**
     * Created once and reused, so the listener's lastChildTop persists across gestures.
     */
    protected View.OnTouchListener getTouchListener() {
        if (touchListener == null) {
            touchListener = new AbstractListView$3(this);
        }
        return touchListener;
    }

    protected View.OnKeyListener getKeyListener() {
        if (keyListener == null) {
            keyListener = new AbstractListView$4(this);
        }

        return keyListener;
    }

    // app页面移动时，往前台代码传递的参数， 参数不是绝对值，而是当前页的offset变为多少后的参数值
    short targetPosition = 0;
    /**
     * Returns 0 by default, which subclasses override; key paging compares offset plus loaded
     * items against it to detect the end.
     */
    protected int getTotalCount() {
        return 0;
    };

    protected boolean isScrollListenable() {
        return true;
    };

    protected AbsListView.OnScrollListener getScrollListener() {
        if (scrollListener == null) {
            scrollListener = new AbstractListView$5(this);
        }
        return scrollListener;

    }



    /* 滚动到最后的页面 */
    protected void onScrollTo(short nextOffset, int childCount) {
    };

    /* 回滚到上一页 */
    protected void onScrollBack(short lastOffset, int childCount) {
    };

    /* 往前翻页; 往后翻页 */
    private void handleScrollEdge(int first, int last, int child, int total) {
        // Forward with more allowed: offset 40 and 20 loaded items give targetPosition 40 + 20 - 1
        // = 59.
        if (scrollingDown) {
            if (loadMore) {
                if (last == total - 1){
                    targetPosition = (short) (offset + total - 1);
                    onScrollTo(targetPosition, child);
                }
            } else {
                if (last == total - 1) {
                    startResetTimer(!loadMore);
                }
            }

        } else {
            if (first == 0) {
                // Backward: offset 10 with pageSize 20 gives -10, which is clamped to 0, and only
                // the reset timer starts.
                targetPosition = (short) (offset - pageSize);
                if (targetPosition < 0) {
                    targetPosition = 0;
                    startResetTimer(scrollingDown);
                }else{
                    onScrollBack(targetPosition, child);
                }
            }
        }
        // Applied on every call, so if no branch set targetPosition, offset takes the value left
        // by the previous edge hit or key press.
        offset = targetPosition;
    }

    /**
     * 开始计时
     */
    boolean canSchedule = true;
    /**
     * A call while canSchedule is false returns at once; otherwise the flag stays false for 3000
     * ms until endPageRunnable restores it.
     */
    protected void startResetTimer(final boolean scrollingDown) {
        if (!canSchedule){
            return;
        }
        canSchedule = false;

        handler3.postDelayed(endPageRunnable, 3000);
    }


    private Runnable endPageRunnable = new Runnable() {

        @Override
        public void run() {
            canSchedule = true;
        }
    };

    /*
     * 按键控制变量
     */
    int downY = 0;
    /**
     * Set whenever an edge request is dispatched and cleared by the touch listener on release, so
     * repeated edge detections within one gesture are ignored.
     */
    boolean loadingFlag = false;

    protected void onItemSelected(final ListView list, final View view,
            final int position, final long id) {
    };

    protected void onItemClick2(final ListView list, final View view,
            final int position, final long id) {
    };

    public static boolean sAutoLoadEnabled = false;

}
