package com.wellebex.winner.application.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

public class MovePageListView extends ListView {

	public interface OnPageMovedListener {
		public void moveNext();

		public void movePrevious();

		/**
		 * Notify pageMoverListener to process something if necessary
		 * 
		 * @param topItem
		 * @param bottomItem
		 */
		public void moveStop(int topItem, int bottomItem);
	}

	boolean forwardMode;

	public boolean isForwardMode() {
		return forwardMode;
	}

	protected void enableForwardMode() {
		this.forwardMode = true;
	}

	int scrollOffset = 0;
	int topItemY, bottomItemY;
	boolean pageMoving = false;

	protected OnPageMovedListener pageMovedListener;

	private OnTouchListener touchListener = new OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// The rest of the gesture that started a page move is consumed; a new touch ends it.
			if (pageMoving) {
				if (event.getAction() != MotionEvent.ACTION_DOWN) {
					return true;
				}
				pageMoving = false;
			}

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				scrollOffset = (int) event.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				// scrollOffset holds the down y and moveOffset the difference from it. A
				// negative value means the finger moved up: a down at 400 and a move to 380 give
				// -20.
				int moveOffset = (int) event.getY() - scrollOffset;
				if (pageMovedListener != null) {
					// Asks for the next page only when the last item is showing and the finger
					// moves up. Asks for the previous page only at the first item with the finger
					// moving down.
					if (/* select next page */
					moveOffset < 0 && getLastVisiblePosition() + 1 >= getCount()) {
						pageMoving = true;
						pageMovedListener.moveNext();
					} else if (/* select the previous page */
					moveOffset > 0 && getFirstVisiblePosition() <= 0) {
						pageMoving = true;
						pageMovedListener.movePrevious();
					}
				}
				break;
			case MotionEvent.ACTION_UP:
				scrollOffset = 0;
				break;
			}
			// Returns false so that the list still scrolls normally.
			return false;
		}
	};
	private OnKeyListener keyListener = new OnKeyListener() {
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {

			if (event.getRepeatCount() != 0)
				return false;
			if (event.getAction() == KeyEvent.ACTION_UP) {
				return false;
			}
			return false;
		}
	};

	protected AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
		@Override
		public void onScroll(AbsListView lv, int firstVisibleItem, int itemCount, int totalItem) {

		}

		@Override
		public void onScrollStateChanged(AbsListView ls, int scrollState) {
			if (ls == null)
				return;
			int[] position = new int[] { Integer.MAX_VALUE, Integer.MAX_VALUE };
			switch (scrollState) {
			case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
				int[] flingLocation = new int[] { 0, 0 };

				if (forwardMode) { /* reach bottom ? */
					int bottom = ls.getChildCount() - 1;
					if (ls.getChildAt(bottom) != null) {
						ls.getChildAt(bottom).getLocationOnScreen(flingLocation);
					}
					if (ls.getCount() - 1 != ls.getLastVisiblePosition()) {
						/* this list HAVEN'T scroll to bottom, just abort */
						return;
					}
					// An unchanged y means the list could not scroll any further, so the gesture
					// was an attempt to go past the end.
					if (flingLocation[1] == bottomItemY && !pageMoving) {
						pageMoving = true;
						if (pageMovedListener != null)
							pageMovedListener.moveNext();
					}
				} else { /* reach top ? */
					if (ls.getChildAt(0) != null) {
						ls.getChildAt(0).getLocationOnScreen(flingLocation);
					}
					if (ls.getFirstVisiblePosition() != 0) {
						/* this list HAVEN'T scroll to first item, just abort */
						return;
					}
					if (flingLocation[1] == topItemY && !pageMoving) {
						pageMoving = true;
						if (pageMovedListener != null)
							pageMovedListener.movePrevious();
					}
				}
				break;
			case AbsListView.OnScrollListener.SCROLL_STATE_IDLE: /* State 0 */
				// moveStop is reported on every idle, before the boundary checks.
				if (pageMovedListener != null) {
					pageMovedListener.moveStop(getFirstVisiblePosition(), getLastVisiblePosition());
				}
				int[] location = new int[] { 0, 0 };

				if (forwardMode) { /* reach bottom ? */
					int bottom = ls.getChildCount() - 1;
					if (ls.getChildAt(bottom) != null) {
						ls.getChildAt(bottom).getLocationOnScreen(location);
					}
					if (ls.getCount() - 1 != ls.getLastVisiblePosition()) {
						/* this list HAVEN'T scroll to bottom, just abort */
						return;
					}
					/*
					 * notify onPageMovedListener next page when the bottom item
					 * stays where the scroll started
					 */
					if (location[1] == bottomItemY && !pageMoving) {
						pageMoving = true;
						if (pageMovedListener != null)
							pageMovedListener.moveNext();
					}
				} else { /* reach top ? */
					if (ls.getChildAt(0) != null) {
						ls.getChildAt(0).getLocationOnScreen(location);
					}
					if (ls.getFirstVisiblePosition() != 0) {
						/*
						 * this list HAVEN'T scroll to first item, just abort
						 */
						return;
					}
					/*
					 * notify onPageMovedListener previous page when the top item
					 * stays where the scroll started
					 */
					if (location[1] == topItemY && !pageMoving) {
						pageMoving = true;
						if (pageMovedListener != null)
							pageMovedListener.movePrevious();
					}
				}
				break;
			case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
				/* start locating */
				if (forwardMode) {
					int bottom = ls.getChildCount() - 1;
					if (ls.getChildAt(bottom) != null) {
						ls.getChildAt(bottom).getLocationOnScreen(position);
						bottomItemY = position[1];
					}
				} else {
					if (ls.getChildAt(0) != null) {
						ls.getChildAt(0).getLocationOnScreen(position);
						topItemY = position[1];
					}
				}
				break;
			}
		}
	};

	public MovePageListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setOnTouchListener(this.touchListener);
		setOnKeyListener(this.keyListener);
		setOnScrollListener(this.scrollListener);
		// Lists start in forward mode, so the scroll checks watch the bottom item.
		enableForwardMode();
	}

	public MovePageListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnTouchListener(this.touchListener);
		setOnKeyListener(this.keyListener);
		setOnScrollListener(this.scrollListener);
		enableForwardMode();
	}

	public MovePageListView(Context context) {
		super(context);
		setOnTouchListener(this.touchListener);
		setOnKeyListener(this.keyListener);
		setOnScrollListener(this.scrollListener);
		enableForwardMode();
	}

	public void setOnPageMovedListener(OnPageMovedListener onPageMovedListener) {
		this.pageMovedListener = onPageMovedListener;
	}

}
