package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pages are the View objects in activity.viewlist themselves, so isViewFromObject is an identity
 * check.
 */
class MyStockDetail53Activity$17 extends PagerAdapter {
    final MyStockDetail53Activity activity;

    MyStockDetail53Activity$17(MyStockDetail53Activity activity) { this.activity = activity;}

    @Override
    public int getCount() {
        return activity.viewlist.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Removes the page at the given position; does nothing while the page list is empty.
     *
     * @param container The containing View from which the page will be removed.
     * @param position  The page position to be removed.
     * @param object    The same object that was returned by
     *                  {@link #instantiateItem(ViewGroup, int)}.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        int size = activity.viewlist.size();
        if (size == 0) {
            return;
        }
        container.removeView(activity.viewlist.get(position));
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is removed first, so a page still attached to the container is not added twice.
        // ViewGroup.addView throws for a child that already has a parent.
        container.removeView(activity.viewlist.get(position));
        container.addView(activity.viewlist.get(position));

        return activity.viewlist.get(position);
    }
}
