/*
 * Base list screen that binds a ListView with id android.R.id.list and turns edge gestures into
 * page requests. onContentChanged finds the list, attaches the item-click listener and, when
 * isSupportAutogrow allows, the scroll listener. The touch, key and scroll listeners share
 * addNextPage for direction, hasPaged for one request per gesture, and firstIndex/begin for the
 * start of the loaded window. When a listener sees the list reach its top or bottom, it calls
 * requestNewPageIfNecessary or the page hooks directly. showChangePageToast throttles the edge
 * messages.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.wellebex.winner.tools.Tool;

public abstract class AbstractListActivity extends AbstractActivity {


	/**
	 * Rows per page, used as the step when paging backward; for example, firstIndex 40 gives begin
	 * 20.
	 */
	public short PAGE_SIZE = 20;

	/** 最顶端的行号 */
	public int firstIndex = 0;

	/** 是否需要显示下一页,true 是顶部推未来的;false是底部滑过去曾经的 */
	public boolean addNextPage = true;
	/**
	 * Reset to 0 on ACTION_UP after a gesture that triggered a page request.
	 */
	public int selectionPosition  = 0; //翻页后选中的位置
	/**
	 * When false, reaching the bottom shows the last-page toast instead of calling
	 * onLastListItemDisplayed.
	 */
	public boolean hasNextPage = true;

	// the list of rows
	public ListView mList;

	// the list adapter
	protected ListAdapter mAdapter;
	// the touch listener
	private View.OnTouchListener mTouchListener;

	// the key listener
	protected View.OnKeyListener mKeyListener;

	// the scroll listener
	protected AbsListView.OnScrollListener mScrollListener;

	// the handler
	private Handler mHandler = new Handler();

	// finished init
	private boolean mFinishedStart = false;

	// request focus runnable
	private Runnable mRequestFocus = new Runnable() {
		@Override
        public void run() {
			if(mList != null) {
				mList.focusableViewAvailable(mList);
			}
		}
	};

	// on click listener
	private AdapterView.OnItemClickListener mOnClickListener = new AdapterView.OnItemClickListener() {
		@Override
        public void onItemClick(AdapterView<?> parent, View v, int position,
				long id) {
			onListItemClick((ListView) parent, v, position, id);
		}

	};

	/**
	 * restore instance state
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		ensureList();
		super.onRestoreInstanceState(savedInstanceState);
	}

	/**
	 * on content changed
	 */
	@Override
	public void onContentChanged() {
		super.onContentChanged();
		View emptyView = findViewById(android.R.id.empty);

		// find the list view
		mList = (ListView) findViewById(android.R.id.list);

		// Subclass layouts must contain a ListView with id android.R.id.list; otherwise the screen
		// fails here with a RuntimeException.
		if (mList == null) {
			throw new RuntimeException("Your content must have a ListView or a HListView whose id attribute is 'android.R.id.list' or 'R.id.HList'");
		}

		// register on click listener
		mList.setEmptyView(emptyView);
		mList.setOnItemClickListener(mOnClickListener);
		// The scroll listener is attached only when the subclass allows autogrow; the default is
		// true.
		if(isSupportAutogrow()){
		    if(mList != null){
		         mList.setOnScrollListener(getOnScrollListener());
		    }
		}
		// On the first content change no adapter exists yet, so nothing is pushed. On later
		// setContentView calls the stored adapter is reattached to the newly found ListView.
		if (mFinishedStart) {
			setListAdapter(mAdapter);
		}
		// The focus request is posted, so it runs on a later message-loop turn after the content
		// has been set up.
		mHandler.post(mRequestFocus);
		mFinishedStart = true;
	}

	/**
	 * set list adapter
	 *
	 * @param adapter
	 *            the list adapter
	 */
	public void setListAdapter(ListAdapter adapter) {
		// Keeps the stored adapter and the list's adapter changing together for callers that
		// synchronize on this activity.
		synchronized (this) {
			ensureList();
			mAdapter = adapter;
			mList.setAdapter(adapter);
		}
	}

	/**
	 * set selection
	 *
	 * @param position
	 *            the position of list view
	 */
	public void setSelection(int position) {
		if (mList != null) {
			mList.setSelection(position);
		}
	}

	/**
	 * get list view
	 *
	 * @return the list view
	 */
	public ListView getListView() {
		ensureList();
		return mList;
	}

	/**
	 * get list adapter
	 *
	 * @return the list adapter
	 */
	public Adapter getListAdapter() {
		// Returns null while no ListView has been found, even if an adapter was stored.
		if (mList != null) {
			return mAdapter;
		}
		return null;
	}

	private void ensureList() {
		if (mList != null) {
			return;
		}
	}

	/**
	 * on list item click
	 *
	 * @param l
	 *            the list view
	 * @param v
	 *            the click item
	 * @param position
	 *            the position of item
	 * @param id
	 *            the id of item
	 */
	protected void onListItemClick(ListView l, View v, int position, long id) {
	}

	/**
	 * Lazily built and cached. It records the Y of the press, sets addNextPage while dragging
	 * (finger moving up means next page), and returns false so the list still handles the touch.
	 */
	protected View.OnTouchListener getOnTouchListener() {
		if (mTouchListener == null) {
			mTouchListener = new View.OnTouchListener() {
				// Top of the second-to-last visible child, captured once (-1 means not yet). Later
				// moves compare the last child's top against it to detect a pull past the bottom.
				int savedTop;
				{
					savedTop = -1;
				}

				@Override
                public boolean onTouch(View v, MotionEvent event) {

					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						touchY = (int) event.getY();
						break;

					case MotionEvent.ACTION_MOVE:

						ListView lst = getListView();

						int cnt = lst.getCount();
						int last = lst.getLastVisiblePosition();
						int first = lst.getFirstVisiblePosition();
						int vcnt = lst.getChildCount();

						if (event.getY() < touchY) {
							addNextPage = true;
						} else {
							addNextPage = false;
						}

						// Paging only applies when not every item fits on screen, that is, when
						// the child count differs from the item count.
						if (vcnt != cnt) {
							if (savedTop == -1) {
								if (lst.getChildAt(last - first - 1) != null) {
									savedTop = lst.getChildAt(last - first - 1).getTop();
								}
							}

							// Dragging down with the first child's top more than 50 pixels below
							// the list's top counts as an overscroll at the start. hasPaged limits
							// this to one request per gesture.
							if (addNextPage == false && lst.getChildAt(0) != null && lst.getChildAt(0).getTop() > 50 && hasPaged == false) {
								hasPaged = true;
								requestNewPageIfNecessary(first, last, vcnt, cnt);
							} else if (addNextPage && cnt - 1 == last) {
								if (lst.getChildAt(last - first) != null && lst.getChildAt(last - first).getTop() < savedTop && hasPaged == false) {
									hasPaged = true;
									requestNewPageIfNecessary(first, last, vcnt, cnt);
								}
							}
						}

						break;
					case MotionEvent.ACTION_UP:

						// Lifting the finger clears hasPaged, so the next gesture may page again.
						if(hasPaged){
							selectionPosition = 0;
						}

						hasPaged = false;
						if (event.getY() < touchY) {
							addNextPage = true;
						} else {
							addNextPage = false;
						}
						break;

					default:
						break;
					}
					return false;
				}
			};
		}
		return mTouchListener;
	}

	protected int getScNumber() {
		return 0;
	}

	/**
	 * Cached D-pad handler that ignores repeats and key-up events. It pages back when UP is
	 * pressed on row 0 and forward when DOWN is pressed on the last row.
	 */
	protected View.OnKeyListener getOnKeyListener() {
		if (mKeyListener == null) {
			mKeyListener = new View.OnKeyListener() {

				private int childCount = 0;
				private int itemCount = 0;;
				private int selectedPosition = 0;

				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					if (event.getRepeatCount() != 0) {
						return false;
					}

					if (event.getAction() == KeyEvent.ACTION_UP) {
						return false;
					}

					switch (keyCode) {
					case KeyEvent.KEYCODE_DPAD_UP:
						childCount = getListView().getChildCount();
						selectedPosition = getListView().getSelectedItemPosition();
						addNextPage = false;
						if (selectedPosition == 0) {
							if (firstIndex == 0) {
								showChangePageToast(addNextPage);
								return false;
							} else {
								// For example, firstIndex 20 and PAGE_SIZE 20 give begin 0. A
								// negative result returns without paging.
								begin = (short) (firstIndex - PAGE_SIZE);
								if (begin < 0) {
									begin = 0;
									return false;
								}
								onFirstListItemDisplayed(begin, childCount);
							}
						}
						break;
					case KeyEvent.KEYCODE_DPAD_DOWN:
						childCount = getListView().getChildCount();
						itemCount = getListView().getCount();
						addNextPage = true;
						selectedPosition = getListView().getSelectedItemPosition();
						if (selectedPosition == itemCount - 1) {
							// getScNumber supplies the total row count. For example, firstIndex 0
							// with 20 items and a total of 20 shows the last-page toast instead of
							// requesting more.
							if ((firstIndex + itemCount) == getScNumber()) {
								showChangePageToast(addNextPage);
								return true;
							} else {
								// The new window starts at the last loaded row; for example,
								// firstIndex 0 with 20 items gives begin 19.
								begin = (short) (firstIndex + itemCount - 1);
								onLastListItemDisplayed(begin, childCount);
							}
						}
						break;
					case KeyEvent.KEYCODE_DPAD_RIGHT:

						break;
					case KeyEvent.KEYCODE_DPAD_LEFT:

						break;
					default:
						break;
					}
					return false;
				}
			};
		}

		return mKeyListener;
	}

	/**
	 * Y of the latest ACTION_DOWN, read by the touch listener to tell drag direction.
	 */
	int touchY = 0;
	/**
	 * Cached listener that records where the edge row sits on screen when a touch scroll starts.
	 * If an idle or fling state finds that row at the same Y, the list could not move, and one
	 * page request is made.
	 */
	protected AbsListView.OnScrollListener getOnScrollListener() {
		if (mScrollListener == null) {
			mScrollListener = new AbsListView.OnScrollListener() {
				private int scrollAnchorY;
				private int firstVisible = 0;
				private int childCount = 0;
				private int lastVisible = 0;
				private int itemCount = 0;;

				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) {
				    if(view == null){
				        return;
				    }

					//用来判断单击滑动和down事件的分界点
					switch (scrollState) {
					case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
					    //滑动停止
						firstVisible = view.getFirstVisiblePosition();
						lastVisible = view.getLastVisiblePosition();
						childCount = view.getChildCount();
						itemCount = view.getCount();
						int childAtPosition[] = { 0, 0 };

						if(addNextPage){
							if(view.getChildAt(childCount - 1) != null){
								view.getChildAt(childCount - 1).getLocationOnScreen(childAtPosition);
							}
						}else{
							if(view.getChildAt(0) != null){
								view.getChildAt(0).getLocationOnScreen(childAtPosition);
							}
						}
						// Equal Y means the edge row did not move. Row 0 while dragging down, or
						// the last row while dragging up, triggers the request.
						if (childAtPosition[1] == scrollAnchorY) {

							if (firstVisible == 0 && addNextPage == false && hasPaged == false) {
								hasPaged = true;
								requestNewPageIfNecessary(firstVisible, lastVisible, childCount, itemCount);
							} else if (lastVisible == itemCount -1 && addNextPage == true && hasPaged == false){
								hasPaged = true;
								requestNewPageIfNecessary(firstVisible, lastVisible, childCount, itemCount);
							}
						}

						break;

					case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
					    firstVisible = view.getFirstVisiblePosition();
						lastVisible = view.getLastVisiblePosition();
						childCount = view.getChildCount();
						itemCount = view.getCount();
						// Max values keep the anchor from matching a measured position when no
						// child could be located.
						int childAtPosition1[] = { Integer.MAX_VALUE, Integer.MAX_VALUE };

						try {
							if (addNextPage && childCount >= 1) {
								if(view.getChildAt(childCount - 1) != null){
									view.getChildAt(childCount - 1).getLocationOnScreen(childAtPosition1);
								}
							} else {
								if (view.getChildAt(0) != null) {
									view.getChildAt(0).getLocationOnScreen(childAtPosition1);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

						// remember where the edge item was when the touch scroll started
						scrollAnchorY = childAtPosition1[1];
						break;
					case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
						firstVisible = view.getFirstVisiblePosition();
						lastVisible = view.getLastVisiblePosition();
						childCount = view.getChildCount();
						itemCount = view.getCount();
						int childAtPosition2[] = { 0, 0 };

						if(addNextPage){
							if(view.getChildAt(childCount - 1) != null){
								view.getChildAt(childCount - 1).getLocationOnScreen(childAtPosition2);
							}
						}else{
							if(view.getChildAt(0) != null){
								view.getChildAt(0).getLocationOnScreen(childAtPosition2);
							}
						}
						// The fling check uses the same rule as idle, so a fling that starts
						// against an edge also pages.
						if (childAtPosition2[1] == scrollAnchorY) {

							if (firstVisible == 0 && addNextPage == false && hasPaged == false) {
								hasPaged = true;
								requestNewPageIfNecessary(firstVisible, lastVisible, childCount, itemCount);
							} else if (lastVisible == itemCount -1 && addNextPage == true && hasPaged == false){
								hasPaged = true;
								requestNewPageIfNecessary(firstVisible, lastVisible, childCount, itemCount);
							}
						}

						break;
					default:
						break;
					}
				}

				@Override
				public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
					int childAtPosition[] = { 0, 0 };
					View child = view.getChildAt(firstVisibleItem + visibleItemCount - 1);
					if (child != null) {
						child.getLocationInWindow(childAtPosition);
					}
				}
			};
		}

		return mScrollListener;
	}

	/**
	 * Set when a page request fires and cleared on ACTION_UP; it blocks repeat requests within one
	 * gesture.
	 */
	boolean hasPaged = false;

	/**
	 * Computes the new window start in begin, passes it to a subclass hook, then stores it in
	 * firstIndex. Forward: begin = firstIndex + totalItemCount - 1, so 0 + 20 - 1 = 19. Backward:
	 * begin = firstIndex - PAGE_SIZE, clamped to 0. With firstIndex 10, begin becomes 0 and the
	 * hook gets PAGE_SIZE - 1 as its second argument.
	 */
	final void requestNewPageIfNecessary(int firstVisibleItem, int lastVisibleItem, int visibleItemCount, int totalItemCount) {
		if (addNextPage) {
			if (hasNextPage) {
				if (lastVisibleItem == totalItemCount - 1) {
					begin = (short) (firstIndex + totalItemCount - 1);
					onLastListItemDisplayed(begin, visibleItemCount);
				}
			} else {
				if (lastVisibleItem == totalItemCount - 1) {
					// This local is false, so the toast receives true and shows the last-page
					// message.
					boolean hasNextPage = false;
					showChangePageToast(!hasNextPage);
				}
			}
		} else {
			if (firstVisibleItem == 0) {
				begin = (short) (firstIndex - PAGE_SIZE);
				if (begin < 0) {
					begin = 0;
					if (firstIndex != 0) {
						onFirstListItemDisplayed(begin, PAGE_SIZE - 1);
					} else {
						showChangePageToast(addNextPage);
					}
				} else {
					onFirstListItemDisplayed(begin, visibleItemCount);
				}

			}
		}
		// firstIndex takes begin even when no hook ran, so it always equals the last computed
		// begin.
		firstIndex = begin;
	}

		/**
		 * Cleared when a toast shows and set back by a delayed runnable three seconds later.
		 */
		boolean canShowToast = true;
	/**
	 * Subclass hooks that load data. count is the new window start (begin). The second value is
	 * usually the visible child count, or PAGE_SIZE - 1 in the clamped backward case.
	 */
	protected void onLastListItemDisplayed(short count, int ckgds) {
	}

	protected void onFirstListItemDisplayed(short count, int ckgds) {
	}

	/**
	 * Both edge messages share one throttle. A true argument picks the last-page text and false
	 * picks the first-page text.
	 */
	protected void showChangePageToast(boolean addNextPage) {
		if (canShowToast == false)
			return;
		canShowToast = false;
		Runnable runnable = new Runnable() {

			@Override
			public void run() {
				canShowToast = true;
			}
		};
		mHandler.postDelayed(runnable, 3 * 1000);
		if (addNextPage) {
			Tool.showToast("已经是最后一页了");
		} else {
			Tool.showToast("已经是第一页了");
		}
	}

	/**
	 * Window start computed by the paging code before it is copied into firstIndex; results are
	 * cast to short.
	 */
	short begin = 0;

	/**
	 * Subclasses return false to keep the scroll listener off. The touch and key listeners do not
	 * read this flag.
	 */
	public boolean isSupportAutogrow() {
		return true;
	}

	protected void hideUpdateView(){

	}

	/**
	 * Same font-scale pinning as the double-title base: on API 17 and later a fresh configuration
	 * context supplies resources, and earlier versions update the existing Resources object.
	 */
	@Override
	public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        DisplayMetrics metrics = res.getDisplayMetrics();
        if (res != null && config.fontScale != 1) {
            config.fontScale = 1;
            if (android.os.Build.VERSION.SDK_INT >= 17 ) {
                res = createConfigurationContext(config).getResources();
                metrics.scaledDensity = metrics.density * config.fontScale;
            } else {
                res.updateConfiguration(config, metrics);
            }
        }
        return res;
    }
}
