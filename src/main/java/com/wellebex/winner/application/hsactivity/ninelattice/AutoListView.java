package com.wellebex.winner.application.hsactivity.ninelattice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A ListView that asks for a refresh when pulled down at its top and for the next page when
 * scrolled to its end. A page shorter than PAGE_SIZE marks the end of the data, and no further
 * page is asked for until the next refresh.
 */
public class AutoListView extends ListView implements AbsListView.OnScrollListener {

	public interface OnRefreshListener {
		void onRefresh();
	}

	public interface OnLoadListener {
		void onLoad();
	}

	public static final int PAGE_SIZE = 10;
	private static final int PULL_DISTANCE = 120;

	private OnRefreshListener onRefreshListener;
	private OnLoadListener onLoadListener;
	private boolean loading;
	private boolean refreshing;
	private boolean loadFull;
	private float downY = -1;

	public AutoListView(Context context) {
		this(context, null);
	}

	public AutoListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(this);
	}

	public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
		this.onRefreshListener = onRefreshListener;
	}

	public void setOnLoadListener(OnLoadListener onLoadListener) {
		this.onLoadListener = onLoadListener;
	}

	public void finishRefreshNow() {
		refreshing = false;
	}

	public void finishLoad() {
		loading = false;
	}

	/** The size of the page just received; a short page ends the loading of more pages. */
	public void setResultSize(int size) {
		loadFull = size < PAGE_SIZE;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
			break;
		case MotionEvent.ACTION_UP:
			if (downY >= 0 && ev.getY() - downY > PULL_DISTANCE && !refreshing && onRefreshListener != null) {
				refreshing = true;
				loadFull = false;
				onRefreshListener.onRefresh();
			}
			downY = -1;
			break;
		default:
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE && !loading && !loadFull && onLoadListener != null
				&& getLastVisiblePosition() == getCount() - 1 && getCount() > 0) {
			loading = true;
			onLoadListener.onLoad();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
