package com.wellebex.winner.application.hsactivity.newmarket;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pager adapter whose page views are built lazily: before each update of the pager, the pages of
 * the current item and its off-screen neighbours that were never built are built by cacheItem and
 * held in cachedViews until instantiateItem attaches them.
 */
public abstract class LazyPagerAdapter extends PagerAdapter {

    protected SparseArray<View> cachedViews = new SparseArray<View>();
    /** The same views under the name some subclasses use. */
    protected SparseArray<View> lazyItems = cachedViews;
    private final SparseBooleanArray built = new SparseBooleanArray();

    protected abstract Object createItem(ViewGroup container, int position);

    /** Builds the page of a position and keeps it until it is attached. */
    public Object cacheItem(ViewGroup container, int position) {
        View view = (View) createItem(container, position);
        cachedViews.put(position, view);
        return view;
    }

    public Object getItemView(ViewGroup container, int position) {
        return cachedViews.get(position);
    }

    public View getCachedView(int position) {
        return cachedViews.get(position);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        super.startUpdate(container);
        if (!(container instanceof ViewPager)) {
            return;
        }
        ViewPager pager = (ViewPager) container;
        int current = pager.getCurrentItem();
        int limit = pager.getOffscreenPageLimit();
        for (int i = Math.max(0, current - limit); i <= Math.min(getCount() - 1, current + limit); i++) {
            if (!built.get(i)) {
                built.put(i, true);
                cacheItem(container, i);
            }
        }
    }
}
