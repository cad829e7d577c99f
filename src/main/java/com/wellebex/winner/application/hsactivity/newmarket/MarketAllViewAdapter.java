/*
 * Serves the market ViewPager its pages straight from a list of ZhuLiInterface views; each page
 * key is the view itself and the count follows the list.
 */
package com.wellebex.winner.application.hsactivity.newmarket;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 全部行情的数据源
 * 
 */
public class MarketAllViewAdapter extends PagerAdapter {

	List<ZhuLiInterface> layouts;

	public MarketAllViewAdapter(List<ZhuLiInterface> layouts) {
		this.layouts = layouts;
	}

	@Override
	public int getCount() {
		return layouts.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(layouts.get(position));
	}

	@Override
	public Object instantiateItem(View container, int position) {
		try {
			// A view can have only one parent, so one still attached elsewhere is detached first;
			// either way it is added at child index 0. An exception is printed and the view is
			// still returned.
			if (layouts.get(position).getParent() == null) {
				((ViewPager) container).addView(layouts.get(position), 0);
			} else {
				((ViewGroup) layouts.get(position).getParent())
						.removeView(layouts.get(position));
				((ViewPager) container).addView(layouts.get(position), 0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return layouts.get(position);
	}

}
