/*
 * Serves a list of ready-made views as ViewPager pages; each page's key object is the view itself,
 * so isViewFromObject compares by identity.
 */
package com.wellebex.winner.application.items;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/** Pages of a ViewPager given as views. */
public class HsViewPagerAdapter extends PagerAdapter {

    private List<View> views = new ArrayList<View>();

    public void setViews(ArrayList<View> views) {
        // The given list is kept, not copied, and null becomes an empty list; notifyDataSetChanged
        // makes the pager ask getItemPosition again for each page.
        this.views = views == null ? new ArrayList<View>() : views;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        int index = views.indexOf(object);
        return index < 0 ? POSITION_NONE : index;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = views.get(position);
        // A view that still has a parent is not added again, since adding a view that has a parent
        // throws.
        if (v.getParent() == null) {
            container.addView(v);
        }
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
