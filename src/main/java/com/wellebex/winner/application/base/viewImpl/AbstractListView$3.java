/*
 * Touch listener that watches a list drag and asks its owning AbstractListView to load the
 * neighbouring page when the drag passes either end. A press stores the start Y in the owner. Each
 * move compares against that Y to set the owner's scrollingDown flag, then tests the edges. A
 * release clears the owner's loadingFlag so a later edge can fire again. If the host is an
 * AbstractStockActivity, moves turn its touch interception on and release turns it off; every path
 * returns false, so the list still scrolls normally.
 */
package com.wellebex.winner.application.base.viewImpl;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;

class AbstractListView$3 implements View.OnTouchListener
{
	final AbstractListView owner;
	/**
	 * Top of the second-to-last visible child, captured on the first edge-checking move and then
	 * kept; -1 means not yet captured.
	 */
	int lastChildTop=-1;

	AbstractListView$3(AbstractListView owner)
	{
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		int i = event.getAction();
		AbstractStockActivity ac;
		if ((v.getContext() instanceof AbstractStockActivity))
			ac = (AbstractStockActivity)v.getContext();
		else
			ac =null;
		switch (i)
		{
		default:
			return false;
		// ACTION_DOWN only records where the press started.
		case 0:
			owner.downY = ((int)event.getY());
			return false;
		// ACTION_UP decides direction from the whole gesture, and clearing loadingFlag re-arms
		// edge requests.
		case 1:
			if(ac!=null)
				ac.setInterceptTouch(false);
			owner.loadingFlag = false;
			if (event.getY() < owner.downY)
			{
				owner.scrollingDown = true;
				return false;
			}
			owner.scrollingDown = false;
			return false;
		// ACTION_MOVE.
		case 2:
			if (ac != null)
				ac.setInterceptTouch(true);
			ListView listTmp = owner.getListView();
			int tnum = listTmp.getCount();
			int last = listTmp.getLastVisiblePosition();
			int first = listTmp.getFirstVisiblePosition();
			int child = listTmp.getChildCount();
			if (event.getY() < owner.downY)
				owner.scrollingDown = true;
			else
				owner.scrollingDown = false;
			// When the list has as many children as items, every item is already on screen, so no
			// paging check is made.
			if(child!=tnum){
				if(lastChildTop==-1){
					if(listTmp.getChildAt(last-first-1)!=null)
						lastChildTop=listTmp.getChildAt(last-first-1).getTop();
				}
				if (!owner.scrollingDown)
				{
					// Dragging toward the start fires once the first child has been pulled more
					// than 50 pixels below the list's top.
					if ((listTmp.getChildAt(0) != null) && (listTmp.getChildAt(0).getTop() > 50) && (!owner.loadingFlag))
					{
						owner.loadingFlag = true;
						AbstractListView.dispatchScrollEdge(owner, first, last, child, tnum);
						return false;
					}
				}
				else if (tnum - 1 == last)
				{
					// Dragging toward the end with the last item showing fires once that item's
					// top rises above the stored lastChildTop.
					if ((listTmp.getChildAt(last - first) != null) && (listTmp.getChildAt(last - first).getTop() < lastChildTop) && (!owner.loadingFlag))
					{
						owner.loadingFlag = true;
						AbstractListView.dispatchScrollEdge(owner, first, last, child, tnum);
					}
				}
			}
		}
		return false;
	}
}
