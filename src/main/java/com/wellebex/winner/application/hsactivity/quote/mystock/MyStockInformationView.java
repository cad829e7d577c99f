/*
 * Shows a stock's news items in pages and opens a tapped item in a popup. loadPage shows a
 * progress dialog and requests one row more than the page size at the current offset.
 * requestHandler dismisses the dialog, uses the extra row to decide whether a next page exists,
 * copies each row into parallel arrays and passes the packet to a date-grouped adapter on the main
 * thread. Page moves shift pageOffset by pageSize and call loadPage again.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.info.StocksInfoPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.base.adapter.GroupedAdapter;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.info.activity.InfoContentPopup;
import com.wellebex.winner.application.widget.MovePageListView;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.Tool;

/**
 * 自选股资讯列表View.
 *
 */
public class MyStockInformationView extends MovePageListView implements MovePageListView.OnPageMovedListener{
	
	private InfoContentPopup popup;
	private boolean canMovePage;
	/**
	 * Only movePrevious and moveNext change it, in steps of pageSize.
	 */
	private short pageOffset; // 当前页的起始位置
	private String stockCode;
	/**
	 * Parallel arrays filled per reply: index i in each array describes the same row of the
	 * current page.
	 */
	String[] ids;
	String[] titles;
	String[] times;
	String[] sources;
	String[] summaries;

	short pageSize = 20;// 每页显示的个数
	boolean hasNextPage;// 是否有下页的表示

	int count;
	int currentIndex;
	GroupedAdapter<MyStockInfoItemView> adapter;
	
	private HsHandler requestHandler = new HsHandler() {

		@Override
		public void errorResult() {
			// The context must be an HsMainActivity or an AbstractActivity; any other context
			// fails the cast.
			if(getContext() instanceof HsMainActivity){
				((HsMainActivity)getContext()).dismissProgressDialog();
			}else{
				((AbstractActivity)getContext()).dismissProgressDialog();
			}
		}

		@Override
		public void hsHandleMessage(Message msg) {
			if(getContext() instanceof HsMainActivity){
				((HsMainActivity)getContext()).dismissProgressDialog();
			}else{
				((AbstractActivity)getContext()).dismissProgressDialog();
			}
			INetworkEvent ev = (INetworkEvent)msg.obj;
			switch (ev.getFunctionId()) {
			case 50891:
				StocksInfoPacket packet = new StocksInfoPacket(ev.getMessageBody());
				packet.rewind();
				count = packet.getRowCount();
				// 多取一条数据用来判断是否还有下一页
				if (count >= pageSize + 1) {
					// With pageSize 20 the request asks for 21 rows; a 21st row means another page
					// exists. That row is dropped, so 20 are shown.
					hasNextPage = true;
					packet.deleteRow(pageSize);
					count = pageSize;
				} else
					hasNextPage = false;
				currentIndex = 0;
				// When the reply has no rows the arrays are left as they were.
				if (packet.getRowCount() > 0) {
					// Arrays are sized from the row count left after the probe row is dropped.
					ids = new String[count];
					titles = new String[count];
					times = new String[count];
					sources = new String[count];
					summaries = new String[count];
					for(int i=0; i < count; i++) {
						packet.setRowIndex(i);
						ids[i] = packet.getIndexNo();
						titles[i] = packet.getTitle();
						times[i] = packet.getSendDate();
						sources[i] = packet.getStringValue("vc_source");
						summaries[i] = packet.getStringValue("vc_summary");
					}
				}
				// An empty reply shows a toast and keeps the empty adapter set by loadPage.
				if (packet.getRowCount() > 0)
					showInfoPacket(packet);
				else 
					showMessage("\u65e0\u6570\u636e");
			}
		}
	};

	public MyStockInformationView(Context context) {
		super(context);
		setOnItemClickListener(itemClickListener);
		this.setSelector(R.drawable.list_selector_background);
	}
	
	public MyStockInformationView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void attachViewToParent(View child, int index,
			ViewGroup.LayoutParams params) {
		super.attachViewToParent(child, index, params);
		// The two-argument constructor sets no listener, so the click and page-move listeners are
		// attached here whenever a child view is attached.
		setOnItemClickListener(itemClickListener);
		setOnPageMovedListener(this);
	}

	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The selection is a 1-based index across pages: offset 20 and position 3 give 24.
			showPopup(ids, sources, summaries, pageOffset + position + 1,
					position, times, titles);
		}
	};

	private void showInfoPacket(final StocksInfoPacket packet) {
		// The adapter must be set on the main thread; from another thread the runnable is posted
		// to this view, otherwise it runs at once.
		Runnable runnable = new Runnable() {

			@Override
			public void run() {
				adapter = new GroupedAdapter<MyStockInfoItemView>(getContext(),
						MyStockInfoItemView.class);
				setAdapter(adapter);
				// Rows are grouped by the same send-date column that each item view reads.
				adapter.setPacket(packet, new GroupedAdapter.OnGroup() {

					@Override
					public String getGroupField(TablePacket dataSet) {
						return dataSet.getStringValue("l_send_date");
					}

				});
			}
		};
		//UI线程
		if(Thread.currentThread().getId() !=
			Looper.getMainLooper().getThread().getId()) {
			post(runnable);
		} else  {
			runnable.run();
		}
	}

	/**
	 * 显示 咨询信息。
	 */
	final void showPopup(String[] IDS, String[] source, String[] ids,
			int selection, int position, String[] titles, String[] contents) {
		// One popup is created lazily and reused for later clicks.
		if (popup == null)
			popup = new InfoContentPopup(getContext());
		// With the call from itemClickListener, contents receive the summaries, times the send
		// times and titles the titles.
		popup.setContents(ids);
		popup.setIds(IDS);
		popup.setSources(source);
		popup.setPosition(position);
		popup.setSelection(selection);
		popup.setPageable(true);
		popup.setTimes(titles);
		popup.setTitles(contents);
		popup.show();
	}

	public void loadPage(String stockCode, short pageSize) {
		// A zero page size or an empty stock code clears the list and sends no request.
		if (pageSize == 0 || stockCode == null || stockCode.length() == 0) {
			setAdapter(null);
			return;
		}
		this.pageSize = pageSize;
		this.stockCode = stockCode;
		// An empty adapter replaces the old page while the request is pending.
		setAdapter(new GroupedAdapter<MyStockInfoItemView>(getContext(), MyStockInfoItemView.class));
		
		if(getContext() instanceof HsMainActivity){
			((HsMainActivity)getContext()).showProgressDialog();
		}else{
			((AbstractActivity)getContext()).showProgressDialog();
		}
		// The extra row requested here is what the handler's hasNextPage check looks for.
		RequestAPI.requestStockInfo(this.stockCode, pageOffset, (short) (pageSize + 1), requestHandler);
	}
	
	public void setCanMovePage(boolean canMovePage) {
		this.canMovePage = canMovePage;
	}

	@Override
	public void moveStop(int velocity, int itemCount) {}

	@Override
	public void movePrevious() {
		if(!canMovePage) return;
		if(pageOffset == 0) {
			showMessage("\u5df2\u7ecf\u662f\u7b2c\u4e00\u9875\u4e86");
		} else {
			// For example, offset 40 with page size 20 becomes 20, and the same stock is reloaded.
			pageOffset -= pageSize;
			loadPage(stockCode, pageSize);
		}
	}

	@Override
	public void moveNext() {
		if(!canMovePage) return;
		// hasNextPage comes from the last reply, so before any reply it is false and only the
		// toast is shown.
		if(!hasNextPage) {
			showMessage("\u5df2\u7ecf\u662f\u6700\u540e\u4e00\u9875\u4e86");
		} else {
			pageOffset += pageSize;
			loadPage(stockCode, pageSize);
		}
	}

	private void showMessage(String str) {
		if(getContext() instanceof HsMainActivity){
			((HsMainActivity)getContext()).showToast(str);
		} else {
			Tool.showToast(str);
		}
	}
}
