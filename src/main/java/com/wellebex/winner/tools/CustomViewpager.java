/*
 * A ViewPager that ignores swipe paging while the application reports the network as busy. It also
 * treats an IllegalArgumentException from its touch handling as an unhandled event instead of
 * letting it propagate. The scrollTo and setCurrentItem overrides only delegate to the superclass.
 */
package com.wellebex.winner.tools;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.wellebex.winner.application.base.WinnerApplication;

public class CustomViewpager extends ViewPager {

	public CustomViewpager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomViewpager(Context context) {
		super(context);
	}

	@Override
	public void scrollTo(int x, int y) {
		super.scrollTo(x, y);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		try {
			if (WinnerApplication.getInstance().isNetworkBusy()) {
				// Returning false leaves the event unconsumed, so no page drag starts while the
				// network is busy.
				return false;
			}
			return super.onTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			return false;
		}
	}
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try {
			if (WinnerApplication.getInstance().isNetworkBusy()) {
				// Not intercepting passes events on to the child views, so page content stays
				// touchable while paging is blocked.
				return false;
			}
			return super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			return false;
		}

	}

	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		super.setCurrentItem(item, smoothScroll);
	}

	@Override
	public void setCurrentItem(int item) {
		super.setCurrentItem(item);
	}
}
