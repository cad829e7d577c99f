/*
 * Pager adapter that builds each page ahead of display through cacheItem and, on instantiateItem,
 * moves it from cachedViews into the pager container. The view is tagged by position, so a later
 * call finds the attached view instead of adding it twice. destroyItem does nothing, so attached
 * views stay in the container.
 */
package com.wellebex.winner.application.hsactivity.newmarket;

import android.view.View;
import android.view.ViewGroup;

public abstract class LazyViewPagerAdapter extends com.wellebex.winner.application.hsactivity.newmarket.LazyPagerAdapter {

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		
		return attachView(container, position);
	}
	
	@Override
	public Object cacheItem(ViewGroup container, int position) {
		View view = (View) createItem(container, position);
		cachedViews.put(position, view);
		return view;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	
	private String makeTag(int position) {
		return String.format("Attach #%d to ViewPager", position);
	}
	
	/** Attaches the cached view for the position to the container unless it is already there. */
	public View attachView(ViewGroup container, int position) {
		View view = container.findViewWithTag(makeTag(position));
		if (view == null) {
			view = cachedViews.get(position);
			// The tag lets the findViewWithTag lookup above succeed next time, and removing the
			// entry afterwards means the container, not the cache, now holds the view.
			view.setTag(makeTag(position));
			container.addView(view);
			cachedViews.remove(position);
		}

		return view;
	}

}
