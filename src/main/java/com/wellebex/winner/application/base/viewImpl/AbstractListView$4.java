/*
 * Key listener that pages the owning AbstractListView with the directional pad. Up on the first
 * row asks for the previous page, and down on the last row asks for the next. Each branch also
 * sets the owner's scrollingDown flag. At either end of the data it starts the owner's reset timer
 * instead. Repeats and key-up events are ignored, so one press makes at most one request.
 */
package com.wellebex.winner.application.base.viewImpl;

import android.view.KeyEvent;
import android.view.View;

class AbstractListView$4 implements View.OnKeyListener
{
	final AbstractListView owner;
	private int childCountCache = 0;
	private int itemCountCache = 0;
	private int selectedPosition =  0;

	AbstractListView$4(AbstractListView owner)
	{
		this.owner = owner;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event)
	{
		if (event.getRepeatCount() != 0)
			return false;
		if (event.getAction() == 1)
			return false;
		switch (keyCode)
		{
		// KEYCODE_DPAD_UP; an offset of 0 means no earlier page exists.
		case 19:
			this.childCountCache = owner.getListView().getChildCount();
			this.selectedPosition = owner.getListView().getSelectedItemPosition();

			owner.scrollingDown = false;

			if (this.selectedPosition == 0)
			{
				if (owner.offset == 0)
				{
					owner.startResetTimer(owner.scrollingDown);
					return false;
				}
				// Steps back one pageSize, clamped at 0: offset 15 with pageSize 20 gives -5,
				// which becomes 0.
				owner.targetPosition = (short)(owner.offset - owner.pageSize);
				if (owner.targetPosition < 0)
				{
					owner.targetPosition = 0;
					owner.onScrollBack(owner.targetPosition, this.childCountCache);
					return false;
				}
				else{
					owner.onScrollBack(owner.targetPosition, this.childCountCache);
				}

			}
			break;
		// KEYCODE_DPAD_DOWN.
		case 20:
			this.childCountCache = owner.getListView().getChildCount();
			this.itemCountCache = owner.getListView().getCount();
			owner.scrollingDown = true;
			this.selectedPosition = owner.getListView().getSelectedItemPosition();
			if (this.selectedPosition == this.itemCountCache - 1)
			{
				// Reaching getTotalCount() means nothing follows, so the key is consumed and only
				// the timer starts.
				if (owner.offset + this.itemCountCache == owner.getTotalCount())
				{
					owner.startResetTimer(owner.scrollingDown);
					return true;
				}
				// The next page starts right after the loaded items: offset 40 with 20 items gives
				// 60.
				owner.targetPosition = (short)(owner.offset + this.itemCountCache);
				owner.onScrollTo(owner.targetPosition, this.childCountCache);
			}
			break;
		}
		return false;
	}
}
