package com.wellebex.winner.views.tab;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * Pager of TabPages tied to a TabView: a tap on a title shows its page, a swipe selects its
 * title, and the page shown is told (onPageShow) while the one left is told it hides.
 */
public class TabViewPager extends ViewPager {

    private TabView tabView;
    private int shown = -1;

    public TabViewPager(Context context) {
        super(context);
        init();
    }

    public TabViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (tabView != null) {
                    tabView.setSelectIndex(position);
                }
                pageShown(position);
            }
        });
    }

    public void setTabView(TabView tabView) {
        this.tabView = tabView;
        tabView.setOnTabSelectedListener(new TabView.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                setCurrentItem(index);
            }
        });
    }

    private TabPage page(int index) {
        PagerAdapter a = getAdapter();
        if (a instanceof TabPageAdapter && index >= 0 && index < a.getCount()) {
            return ((TabPageAdapter) a).getPages().get(index);
        }
        return null;
    }

    private void pageShown(int index) {
        if (index == shown) {
            return;
        }
        TabPage old = page(shown);
        if (old != null) {
            old.hide();
        }
        shown = index;
        TabPage p = page(index);
        if (p != null) {
            p.show();
        }
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
        pageShown(item);
    }

    /** Shows page index with the given bundle (it is shown again when it is the current one). */
    public void showPage(int index, Bundle bundle) {
        TabPage p = page(index);
        if (p == null) {
            return;
        }
        p.setBundle(bundle);
        if (index == shown) {
            p.show();
        } else {
            setCurrentItem(index);
        }
    }
}
