/*
 * Scroll listener that detects when a drag or fling has come to rest against the first or last
 * item, then asks the owning AbstractListView to load the neighbouring page. When touch scrolling
 * begins, it records the on-screen Y of the edge child for the current direction. When scrolling
 * goes idle or a fling starts, it measures that child again; an unchanged Y means the list could
 * not move further. A request is made only while the owner's loadingFlag is clear. Setting that
 * flag blocks repeats until the touch listener clears it on release.
 */
package com.wellebex.winner.application.base.viewImpl;

import android.view.View;
import android.widget.AbsListView;

class AbstractListView$5 implements AbsListView.OnScrollListener
{
	final AbstractListView owner;
	private int firstVisible = 0;
	private int childCount = 0;
	private int lastVisible = 0;
	/**
	 * Screen Y of the watched edge child, taken when touch scrolling began; read by the idle and
	 * fling checks.
	 */
	private int lastScreenY;
	private int totalCount = 0;

	AbstractListView$5(AbstractListView owner)
	{
		this.owner = owner;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		if (null == view)
			return;
		switch (scrollState)
		{
		// SCROLL_STATE_IDLE; the child watched is the last one when scrollingDown is set,
		// otherwise the first, matching the side being paged.
		case 0:
			this.firstVisible = view.getFirstVisiblePosition();
			this.lastVisible = view.getLastVisiblePosition();
			this.childCount = view.getChildCount();
			this.totalCount = view.getCount();
			int[] idleLocation = new int[2];
			if (owner.scrollingDown){
				if(view.getChildAt(this.childCount - 1)!=null)
					view.getChildAt(this.childCount - 1).getLocationOnScreen(idleLocation);
			}else{
				if(view.getChildAt(0)!=null)
					view.getChildAt(0).getLocationOnScreen(idleLocation);
			}
			// A missing child leaves 0 here, which can match only if 0 was recorded at drag start.
			if (idleLocation[1] == this.lastScreenY)//子view停止
			{
				// Top edge: first item visible, moving toward the start, and no request already
				// pending.
				if ((this.firstVisible == 0) && (!owner.scrollingDown) && (!owner.loadingFlag))//向上
				{
					owner.loadingFlag = true;
					AbstractListView.dispatchScrollEdge(owner, this.firstVisible, this.lastVisible, this.childCount, this.totalCount);
				}
				else if ((this.lastVisible == this.totalCount - 1) && (owner.scrollingDown) && (!owner.loadingFlag))//向下
				{
					owner.loadingFlag = true;
					AbstractListView.dispatchScrollEdge(owner, this.firstVisible, this.lastVisible, this.childCount, this.totalCount);
				}
			}
			break;
		// SCROLL_STATE_TOUCH_SCROLL; the Integer.MAX_VALUE fallback keeps a drag with no
		// measurable child from matching a later real position.
		case 1:
			this.firstVisible = view.getFirstVisiblePosition();
			this.lastVisible = view.getLastVisiblePosition();
			this.childCount = view.getChildCount();
			this.totalCount = view.getCount();
			int[] dragLocation = { 2147483647, 2147483647 };
			try
			{
				if ((owner.scrollingDown) && (this.childCount >= 1)){
					if(view.getChildAt(this.childCount - 1)!=null)
						view.getChildAt(this.childCount - 1).getLocationOnScreen(dragLocation);
				}else{
					if(view.getChildAt(0)!=null)
						view.getChildAt(0).getLocationOnScreen(dragLocation);
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			this.lastScreenY = dragLocation[1];
			break;
		// SCROLL_STATE_FLING runs the same edge test as idle, at the moment the fling starts.
		case 2:
			this.firstVisible = view.getFirstVisiblePosition();
			this.lastVisible = view.getLastVisiblePosition();
			this.childCount = view.getChildCount();
			this.totalCount = view.getCount();
			int[] flingLocation = new int[2];
			if (owner.scrollingDown){
				if(view.getChildAt(this.childCount - 1)!=null)
					view.getChildAt(this.childCount - 1).getLocationOnScreen(flingLocation);
			}else{
				if(view.getChildAt(0)!=null)
					view.getChildAt(0).getLocationOnScreen(flingLocation);
			}
			if (flingLocation[1] == this.lastScreenY)
			{
				if ((this.firstVisible == 0) && (!owner.scrollingDown) && (!owner.loadingFlag))
				{
					owner.loadingFlag = true;
					AbstractListView.dispatchScrollEdge(owner, this.firstVisible, this.lastVisible, this.childCount, this.totalCount);
				}
				else if ((this.lastVisible == this.totalCount - 1) && (owner.scrollingDown) && (!owner.loadingFlag))
				{
					owner.loadingFlag = true;
					AbstractListView.dispatchScrollEdge(owner, this.firstVisible, this.lastVisible, this.childCount, this.totalCount);
				}
			}
			break;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		int[] location = new int[2];
		View child = view.getChildAt(firstVisibleItem + visibleItemCount - 1);
		if (child != null)
			child.getLocationInWindow(location);
	}
}
