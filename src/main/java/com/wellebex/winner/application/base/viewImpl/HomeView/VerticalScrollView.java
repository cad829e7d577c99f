/*
 * A ScrollView that reports each scroll position change to one optional listener, set through
 * setOnScrollChanged, after the base class has handled the change. Touch interception is left to
 * the base class.
 */
package com.wellebex.winner.application.base.viewImpl.HomeView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class VerticalScrollView extends ScrollView {
	
	
	public VerticalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent arg0) {
		return super.onInterceptTouchEvent(arg0);
	}
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// With no listener set, scrolling works as normal; setting a new listener replaces the old
		// one, and passing null turns the reports off.
		if(scrollListener != null){
			scrollListener.onScroll(l, t, oldl, oldt);
		}
	}
	
	private OnScrollChanged scrollListener;
	
	public void setOnScrollChanged(OnScrollChanged scrollListener) {
		this.scrollListener = scrollListener;
	}
	
	public interface OnScrollChanged{
		/**
		 * l and t are the new horizontal and vertical scroll offsets in pixels; oldl and oldt are
		 * the previous ones.
		 */
		public void onScroll(int l, int t, int oldl, int oldt);
	}
	
}
