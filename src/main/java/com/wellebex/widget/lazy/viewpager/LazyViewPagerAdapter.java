/*
 * Pages are built in two steps. instantiateItem calls createItem and parks the page in lazyItems
 * without adding it to the container. getItemView then goes through attachView, which adds the
 * parked page to the container once and tags it so later calls find it there. destroyItem leaves
 * pages in place, so an attached page stays in the container.
 */
package com.wellebex.widget.lazy.viewpager;

import android.view.View;
import android.view.ViewGroup;

/**
 * Title:LazyViewPagerAdapter
 * Description:适用于由Adapter创建的懒加载View
 */

public abstract class LazyViewPagerAdapter extends com.wellebex.winner.application.hsactivity.newmarket.LazyPagerAdapter {

    @Override
    public Object getItemView(ViewGroup container, int position) {
        return attachView(container, position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View currentPage = (View) createItem(container, position);
        lazyItems.put(position, currentPage);
        return currentPage;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //不进行销毁
    }


    private String attachTag(int pos) {
        // Position 3 gives "Attach #3 to ViewPager"; the tag is unique per position.
        return String.format("Attach #%d to ViewPager", pos);
    }

    public View attachView(ViewGroup container, int position) {
        View attachedView = container.findViewWithTag(attachTag(position));
        if (attachedView == null) {
            // instantiateItem must already have run for this position, because the view comes only
            // from lazyItems.
            attachedView = lazyItems.get(position);
            attachedView.setTag(attachTag(position));
            container.addView(attachedView);
            // Once attached, the page is found by its tag, so the parked entry is dropped.
            lazyItems.remove(position);
        }
        return attachedView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
