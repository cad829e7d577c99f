/*
 * A ListView that watches raw touches: it notes the row under the finger on ACTION_DOWN, and on a
 * move that is leftward beyond the touch slop and more horizontal than vertical it opens that
 * row's menu in a PopupWindow and cancels the list's own gesture. openMenu asks the
 * SwipeMenuCreator for a fresh SwipeMenu, turns each item into an ImageView button and places the
 * popup over the row's right end. closeMenu dismisses it, which triggers onSwipeClose through the
 * dismiss listener.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * A ListView whose rows open a menu when swiped to the left: the menu's buttons (made by the
 * SwipeMenuCreator) appear over the right end of the row, and a click on one is passed to the
 * OnMenuItemClickListener with the row's position and the button's index.
 */
public class SwipeMenuListView extends ListView {

	public interface OnSwipeListener {
		void onSwipeStart(int position);

		void onSwipeEnd(int position);

		void onSwipeClose();
	}

	public interface OnMenuItemClickListener {
		boolean onMenuItemClick(int position, SwipeMenu menu, int index);
	}

	private SwipeMenuCreator menuCreator;
	private OnSwipeListener swipeListener;
	private OnMenuItemClickListener menuItemClickListener;
	private PopupWindow menuWindow;
	private float downX;
	private float downY;
	/**
	 * INVALID_POSITION means no swipe is pending; it is reset once a menu opens, so one gesture
	 * opens at most one menu.
	 */
	private int downPosition = INVALID_POSITION;
	private final int touchSlop;

	public SwipeMenuListView(Context context) {
		this(context, null);
	}

	public SwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The system's scaled distance a finger must travel before a touch counts as a move.
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setMenuCreator(SwipeMenuCreator menuCreator) {
		this.menuCreator = menuCreator;
	}

	public void setOnSwipeListener(OnSwipeListener swipeListener) {
		this.swipeListener = swipeListener;
	}

	public void setOnMenuItemClickListener(OnMenuItemClickListener menuItemClickListener) {
		this.menuItemClickListener = menuItemClickListener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			// INVALID_POSITION when the touch lands outside any row, which disables swiping for
			// this gesture.
			downPosition = pointToPosition((int) downX, (int) downY);
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = ev.getX() - downX;
			// With a slop of 16, a touch going down at x=300 and moving to x=280 gives dx=-20 and
			// -dx=20>16; if the vertical drift is under 20, the menu opens.
			if (downPosition != INVALID_POSITION && -dx > touchSlop
					&& Math.abs(dx) > Math.abs(ev.getY() - downY)) {
				openMenu(downPosition);
				downPosition = INVALID_POSITION;
				// A cancel copy is sent to the ListView so its pressed state and scrolling end
				// instead of turning into a click or fling.
				MotionEvent cancel = MotionEvent.obtain(ev);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				super.onTouchEvent(cancel);
				cancel.recycle();
				// Consumes the move so the ListView does not also handle it.
				return true;
			}
			break;
		default:
			break;
		}
		return super.onTouchEvent(ev);
	}

	/** Shows the menu of the row at position over the row's right end. */
	public void openMenu(final int position) {
		// Maps the adapter position to a child index; null when the row is not on screen.
		View row = getChildAt(position - getFirstVisiblePosition());
		if (row == null || menuCreator == null) {
			return;
		}
		// Dismisses any open menu first, so only one is shown at a time.
		closeMenu();
		final SwipeMenu menu = new SwipeMenu(getContext());
		menuCreator.create(menu);
		LinearLayout layout = new LinearLayout(getContext());
		int width = 0;
		for (int i = 0; i < menu.getMenuItems().size(); i++) {
			SwipeMenuItem item = menu.getMenuItems().get(i);
			ImageView button = new ImageView(getContext());
			button.setBackgroundDrawable(item.getBackground());
			if (item.getIcon() != 0) {
				button.setImageResource(item.getIcon());
			}
			button.setScaleType(ImageView.ScaleType.CENTER);
			final int index = i;
			button.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					closeMenu();
					if (menuItemClickListener != null) {
						menuItemClickListener.onMenuItemClick(position, menu, index);
					}
				}
			});
			layout.addView(button, new LinearLayout.LayoutParams(item.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
			// Buttons 90 and 120 pixels wide give a popup 210 pixels wide.
			width += item.getWidth();
		}
		if (swipeListener != null) {
			swipeListener.onSwipeStart(position);
		}
		// Focusable, so it takes touches and dismisses on an outside touch.
		menuWindow = new PopupWindow(layout, width, row.getHeight(), true);
		menuWindow.setOutsideTouchable(true);
		menuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				if (swipeListener != null) {
					swipeListener.onSwipeClose();
				}
			}
		});
		// The x offset lines the popup's right edge up with the row's, and the y offset of minus
		// the row height lifts it from below the row to over it.
		menuWindow.showAsDropDown(row, row.getWidth() - width, -row.getHeight());
		// Called right after the popup is shown, so start and end fire together.
		if (swipeListener != null) {
			swipeListener.onSwipeEnd(position);
		}
	}

	public void closeMenu() {
		if (menuWindow != null && menuWindow.isShowing()) {
			menuWindow.dismiss();
		}
		// Cleared even when nothing was showing, so the next openMenu starts fresh.
		menuWindow = null;
	}
}
