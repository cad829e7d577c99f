package com.wellebex.winner.application.hsactivity.ninelattice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView that asks for a refresh when pulled down at its top and for the next page when
 * scrolled to its end. A page shorter than PAGE_SIZE marks the end of the data, and no further
 * page is asked for until the next refresh. Its first row is the pull hint and its last the
 * loading state, so the data's rows stand at positions 1 to n.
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
	private final TextView header;
	private final TextView footer;

	public AutoListView(Context context) {
		this(context, null);
	}

	public AutoListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(this);
		header = hint("下拉刷新");
		footer = hint("加载更多");
		addHeaderView(header, null, false);
		addFooterView(footer);
	}

	private TextView hint(String text) {
		TextView hint = new TextView(getContext());
		hint.setText(text);
		hint.setGravity(Gravity.CENTER);
		hint.setPadding(0, 16, 0, 16);
		hint.setTextColor(0xFF898989);
		return hint;
	}

	public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
		this.onRefreshListener = onRefreshListener;
	}

	public void setOnLoadListener(OnLoadListener onLoadListener) {
		this.onLoadListener = onLoadListener;
	}

	public void finishRefreshNow() {
		refreshing = false;
		header.setText("下拉刷新");
	}

	public void finishLoad() {
		loading = false;
	}

	/** The size of the page just received; a short page ends the loading of more pages. */
	public void setResultSize(int size) {
		loadFull = size < PAGE_SIZE;
		footer.setText(loadFull ? "已加载全部" : "加载更多");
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
				header.setText("正在刷新");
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
