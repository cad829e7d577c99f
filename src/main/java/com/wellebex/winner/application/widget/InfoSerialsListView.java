/*
 * Shows one page of serial-numbered info rows fetched over the network, and pages forward and back
 * when the base list reports a swipe or fling past either end. `reload` stores the info code,
 * clears the saved page keys and asks for the first page. `moveNext` and `movePrevious` call
 * `requestPage` with a saved key. Each reply reaches `handler`, which trims the extra look-ahead
 * row, fills the three text arrays, swaps in a new adapter and moves `pageIndex`. In forward mode
 * it also saves the last row's position string as the key for the next page. Tapping a row opens
 * `InfoContentPopup` over those arrays.
 */
package com.wellebex.winner.application.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.armo.sdk.common.busi.info.InfoGetSerialNoPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.application.hsactivity.base.items.ColligateInfoTitleView;
import com.wellebex.winner.application.hsactivity.info.activity.AssistPagePosition;
import com.wellebex.winner.application.hsactivity.info.activity.InfoContentPopup;
import com.wellebex.winner.application.hsactivity.info.model.InfoTitleListAdapter;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.Tool;

public class InfoSerialsListView extends MovePageListView implements
		MovePageListView.OnPageMovedListener {

	/**
	 * Created on the first tap and reused for every later one.
	 */
	private InfoContentPopup contentPopup;

	/** 打开serial的code */
	private String infoCode = "";

	/**
	 * Count of pages moved forward minus pages moved back; used both as the key index in
	 * `pagePosition` and for the first-page check in `movePrevious`.
	 */
	int pageIndex;
	int pageCount;

	/**
	 * Parallel arrays indexed by row on the current page, rebuilt by each reply and handed to the
	 * popup on a tap.
	 */
	String[] titles;
	String[] contents;
	String[] summaries;

	int selectedIndex;

	ProgressDialog progressDialog;
	AssistPagePosition pagePosition = new AssistPagePosition();

	InfoTitleListAdapter adapter;

	private Context context;

	/**
	 * Each constructor registers this view as its own page listener, so end-of-list gestures in
	 * `MovePageListView` land in `moveNext`/`movePrevious` below.
	 */
	public InfoSerialsListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.setOnPageMovedListener(this);
	}

	public InfoSerialsListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		this.setOnPageMovedListener(this);
	}

	public InfoSerialsListView(Context context) {
		super(context);
		this.context = context;
		this.setOnPageMovedListener(this);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The click listener is attached only once inflation finishes.
		this.setOnItemClickListener(this.itemClickListener);
	}

	public void requestPage(String code) {
		// Requests one row more than the page size; if that extra row comes back, the handler
		// knows another page exists.
		this.showProgress();
		/** 多加一条为了标识是否还有更多 **/
		RequestAPI.requestInfoSerialNo(this.infoCode, code,
				pagePosition.getPageSize() + 1, handler);
	}

	private void showProgress() {
		// The dialog is built once and reused; its button just cancels it.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this.getContext());
			progressDialog.setMessage("加载数据,请稍候……");
			progressDialog.setIndeterminate(true);
			progressDialog.setCancelable(true);
			progressDialog.setButton("关闭",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							progressDialog.cancel();
						}

					});
		}
		progressDialog.show();
	}

	private Handler handler = new HsHandler() {

		@Override
		public void hsHandleMessage(Message msg) {
			// The dialog is hidden before the reply is inspected, so it closes even for ignored
			// function ids or empty pages.
			hideProgress();

			INetworkEvent event = (INetworkEvent) msg.obj;

			switch (event.getFunctionId()) {
			case 20526:
				InfoGetSerialNoPacket packet = new InfoGetSerialNoPacket(event.getMessageBody());
                int pageSize = pagePosition.getPageSize();
                boolean isForward = isForwardMode();

				int rows = packet.getRowCount();
				// On an empty reply the old adapter and `pageIndex` stay as they were, so the
				// previous page remains on screen.
				if (rows == 0) {
					showToast("无资讯内容！");
					if (isForward)
						pagePosition.setHasMore(false);
					return;
				}
				//数据行多于页行，有更多行
				if(packet.getRowCount() > pageSize)
				{
					pagePosition.setHasMore(true);
				}
				else 
				{
					pagePosition.setHasMore(false);
				}
				//删除多加的那一行
				if(packet.getRowCount() > pageSize)
				{
					// With a page size of 10 and 11 rows returned, `hasMore` is true and one row
					// is removed at index 10; each `deleteRow(pageSize)` removes whatever has
					// shifted into that slot.
					int delNum = packet.getRowCount() - pageSize;
					for(int i = 0; i < delNum; i++)
					packet.deleteRow(pageSize);
				}
				// Rewinds the cursor after the deletes; `moveNext` then confirms at least one row
				// before the arrays are replaced.
				packet.rewind();

				pageCount = packet.getRowCount();
				selectedIndex = 0;
				if (packet.moveNext()) {
					titles = new String[pageCount];
					contents = new String[pageCount];
					summaries = new String[pageCount];
					for (int i = 0; i < pageCount; i++) {
						packet.setRowIndex(i);
						titles[i] = packet.getSerialNo();
						contents[i] = packet.getTitle();
						summaries[i] = packet.getSendDate();
					}
				}

				// The new adapter is installed through `post`, so `setAdapter` runs from this
				// view's message queue.
				adapter = new InfoTitleListAdapter(getContext(), ColligateInfoTitleView.class);
				adapter.setData(packet);
               
				post(new Runnable() {
					public void run() {
						refreshAdapter();
					}
				});

				// After a forward load, the last row's position string is stored under the new
				// `pageIndex`, and `moveNext` reads that key next.
				if (isForward) {
					pageIndex++;
					packet.setRowIndex(packet.getRowCount() - 1);
					String fieldName = packet.getPositionStr();
					pagePosition.setPage(pageIndex, fieldName);
				} else {
					pageIndex--;
				}
				break;
			default:
				break;
			}
		}

		@Override
		public void errorResult() {
			hideProgress();
		}
		
	};

	final void showPopup(String[] titles, String[] summaries,
			String[] contents, int size, int index) {
		if (this.contentPopup == null) {
			contentPopup = new InfoContentPopup(this.context);
		}
		this.contentPopup.setContents(contents);
		this.contentPopup.setTitles(titles);
		this.contentPopup.setSummaries(summaries);

		this.contentPopup.setSelectedIndex(index);
		this.contentPopup.setCount(size);
		this.contentPopup.show();
	}

	private OnItemClickListener itemClickListener = new OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Taps on views that are neither null nor `ColligateInfoTitleView` are ignored.
			if (!(view == null || view instanceof ColligateInfoTitleView))
				return;
			adapter.notifyDataSetChanged();
			selectedIndex = position;
			showPopup(titles, summaries, contents, pageCount, selectedIndex);
		}
	};

	@Override
	public void moveNext() {
		if (pagePosition.getHasMore())
		{
			requestPage(pagePosition.getPage(pageIndex));
		}
		else 
		{
			this.notifyBoundary(true);
		}
	}

	@Override
	public void movePrevious() {
		// Two steps back, because `pageIndex` already points past the current page. For example,
		// with `pageIndex` 2, key 0 reloads the first page. With `pageIndex` 1, the index is -1
		// and only the boundary toast appears.
		int index = pageIndex - 2;
		if (index < 0) {
			this.notifyBoundary(false);
			return;
		}
		requestPage(pagePosition.getPage(index));
	}

	@Override
	public void moveStop(int topItem, int bottomItem) {

	}

	protected void hideProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.cancel();
		}
	}

	protected void notifyBoundary(boolean isLast) {
		if (isLast) {
			this.showToast("已经是最后一页了");
		} else {
			this.showToast("已经是第一页了");
		}
	}

	final void showToast(String msg) {
		Tool.showToast(msg);
	}

	public void reload(String infoCode) {
		this.infoCode = infoCode;
		showProgress();
		pagePosition.resetPages();
		// Resetting the keys and index and turning on forward mode makes the first reply save key
		// 1. This first request always asks for 6 rows, not page size + 1.
		pageIndex = 0;
		enableForwardMode();
		RequestAPI.requestInfoSerialNo(this.infoCode, pagePosition.getPage(0), 6, handler);
	}

	public void refreshAdapter() {
		// Does nothing until the first successful reply has built an adapter.
		if (adapter != null)
			setAdapter(adapter);
	}
}
