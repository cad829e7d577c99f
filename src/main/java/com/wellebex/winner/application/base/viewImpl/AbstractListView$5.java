package com.wellebex.winner.application.base.viewImpl;

import android.view.View;
import android.widget.AbsListView;

/**
 * Detects edges by checking whether the edge child's screen y stays unchanged between the start of
 * a drag and idle or fling.
 */
class AbstractListView$5 implements AbsListView.OnScrollListener
{
	final AbstractListView owner;
	private int firstVisible = 0;
	private int childCount = 0;
	private int lastVisible = 0;
	private int lastScreenY;
	private int totalCount = 0;

	AbstractListView$5(AbstractListView owner)
	{
		this.owner = owner;
	}

	@Override
	public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
	{
		if (null == paramAbsListView)
			return;
		// States 0, 1 and 2 are SCROLL_STATE_IDLE, SCROLL_STATE_TOUCH_SCROLL and
		// SCROLL_STATE_FLING.
		switch (paramInt)
		{
		case 0:
			this.firstVisible = paramAbsListView.getFirstVisiblePosition();
			this.lastVisible = paramAbsListView.getLastVisiblePosition();
			this.childCount = paramAbsListView.getChildCount();
			this.totalCount = paramAbsListView.getCount();
			int[] arrayOfInt2 = new int[2];
			if (owner.scrollingDown){
				// The last child is used when scrolling down, the first otherwise. getChildAt
				// returns null for an out-of-range index, so with no children y stays 0.
				if(paramAbsListView.getChildAt(this.childCount - 1)!=null)
					paramAbsListView.getChildAt(this.childCount - 1).getLocationOnScreen(arrayOfInt2);
			}else{
				if(paramAbsListView.getChildAt(0)!=null)
					paramAbsListView.getChildAt(0).getLocationOnScreen(arrayOfInt2);
			}
			// An unchanged y means the list could not move, so it is at its edge.
			if (arrayOfInt2[1] == this.lastScreenY)//子view停止
			{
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
		case 1:
			this.firstVisible = paramAbsListView.getFirstVisiblePosition();
			this.lastVisible = paramAbsListView.getLastVisiblePosition();
			this.childCount = paramAbsListView.getChildCount();
			this.totalCount = paramAbsListView.getCount();
			// Defaults to Integer.MAX_VALUE so that, if no child is located, a later y of 0 never
			// matches.
			int[] arrayOfInt1 = { 2147483647, 2147483647 };
			try
			{
				if ((owner.scrollingDown) && (this.childCount >= 1)){
					if(paramAbsListView.getChildAt(this.childCount - 1)!=null)
						paramAbsListView.getChildAt(this.childCount - 1).getLocationOnScreen(arrayOfInt1);
				}else{
					if(paramAbsListView.getChildAt(0)!=null)
						paramAbsListView.getChildAt(0).getLocationOnScreen(arrayOfInt1);
				}
			}
			catch (Exception localException)
			{
				localException.printStackTrace();
			}
			// Baseline recorded when the drag starts, compared later in the idle and fling states.
			this.lastScreenY = arrayOfInt1[1];
			break;
		case 2:
			this.firstVisible = paramAbsListView.getFirstVisiblePosition();
			this.lastVisible = paramAbsListView.getLastVisiblePosition();
			this.childCount = paramAbsListView.getChildCount();
			this.totalCount = paramAbsListView.getCount();
			int[] arrayOfInt3 = new int[2];
			if (owner.scrollingDown){
				if(paramAbsListView.getChildAt(this.childCount - 1)!=null)
					paramAbsListView.getChildAt(this.childCount - 1).getLocationOnScreen(arrayOfInt3);
			}else{
				if(paramAbsListView.getChildAt(0)!=null)
					paramAbsListView.getChildAt(0).getLocationOnScreen(arrayOfInt3);
			}
			if (arrayOfInt3[1] == this.lastScreenY)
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
	public void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
	{
		int[] arrayOfInt = new int[2];
		View localView = paramAbsListView.getChildAt(paramInt1 + paramInt2 - 1);
		if (localView != null)
			localView.getLocationInWindow(arrayOfInt);
	}
}
