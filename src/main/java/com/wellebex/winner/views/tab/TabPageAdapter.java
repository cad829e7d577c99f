/*
 * Supplies a ViewPager with a fixed list of TabPage views, each page serving as its own key
 * object. instantiateItem attaches and returns the page, isViewFromObject compares by identity,
 * and destroyItem detaches the page again.
 */
package com.wellebex.winner.views.tab;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/** The pages of a TabViewPager. */
public class TabPageAdapter extends PagerAdapter {

    private final List<TabPage> pages;

    public TabPageAdapter(List<TabPage> pages) {
        this.pages = pages;
    }

    public List<TabPage> getPages() {
        return pages;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, but instantiateItem still needs a list.
        return pages == null ? 0 : pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TabPage page = pages.get(position);
        // A page that still has a parent is not added again, since adding a view that already has
        // a parent throws.
        if (page.getParent() == null) {
            container.addView(page);
        }
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
