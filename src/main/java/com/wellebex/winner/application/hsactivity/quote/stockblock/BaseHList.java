/*
 * A horizontally scrolling quote list that pages through sorted rows returned for a market or
 * code. setColumns stores the column layout and rebuilds the header. A header click changes
 * sortColumn, sortFieldId and sortOrder and reports through onTitleClick, while pager gestures
 * move requestPos by pageSize and ask the OnPageChangeReuqestListener to fetch. Each fetch goes
 * through a request hook, which replaces any scheduled SortTimerTask. The handler accepts replies
 * with function id 5009 or 5012, commits requestPos to currentPos, drops the extra row that
 * signals a next page, and refreshes the adapter; push listening follows window visibility.
 */
package com.wellebex.winner.application.hsactivity.quote.stockblock;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.QuoteMacsSortPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteMacsStockBlockPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.quote.protocol.simpleinit.SimpleSecuType;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.adapter.DataAdapter;
import com.wellebex.winner.application.hsactivity.quote.sort.SortTimerTask;
import com.wellebex.winner.application.items.StockInfoNew;
import com.wellebex.winner.application.widget.HListView;
import com.wellebex.winner.application.widget.PagerListener;
import com.wellebex.winner.autopush.AutoPushListener;
import com.wellebex.winner.autopush.AutoPushUtil;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.network.MacsNetManager;
import com.wellebex.winner.search.Realtime;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A horizontally scrolling quote list that pages through sorted rows pageSize at a time and shows
 * the sort column's title with an arrow. The request hooks ask through a SortTimerTask, and replies
 * arrive through handler.
 */
public class BaseHList extends HListView implements AutoPushListener {
	/**
	 * Sort field id per column, parallel to titles; NO_VALUE marks a column that header clicks
	 * ignore and titleMap leaves out.
	 */
	protected int[] sortFieldIds;
	protected String[] titles;
	short totalPages;
	protected byte[] fieldIds;
	protected byte[] showFields;
	/**
	 * Start row of the page on screen; only the handler sets it, from requestPos, once a reply
	 * arrives.
	 */
	protected short currentPos = 0;
	protected DataAdapter adapter;
	/**
	 * Rows per page; a reply with pageSize + 1 rows means another page exists, so with 20 a 21-row
	 * reply shows 20 and sets hasNextPage.
	 */
	protected short pageSize = 20;

	protected String sortText;

	protected int sortColumn = 3;
	protected int sortFieldId = 10057;
	/**
	 * Plain title per sort field id, used to strip the arrow from the old sort column and to build
	 * the new arrow text.
	 */
	protected SparseArray<String> titleMap = new SparseArray<String>();
	/**
	 * 1 draws a down arrow and 0 an up arrow; a repeated click on the same column flips it by 1 -
	 * sortOrder.
	 */
	protected byte sortOrder = 1;
	protected int marketType = -1;
	protected ArrayList<CodeInfo> codeInfoList;
	private List<Stock> stocks;
	protected boolean hasNextPage = false;
	protected boolean pagerEnabled = true;
	public static final short NO_VALUE = -1;
	protected SortTimerTask sortTimerTask = null;
	private PagerListener pageListener;
	/**
	 * Id of the latest request, cycled by nextRequestId and compared by the handler with each
	 * reply's sender id.
	 */
	short senderId;
	protected int eventId = 0;

	/*
	 * 
	 * 用于表示当前页的起始位置
	 */
	protected short requestPos;

	public BaseHList(Context context) {
		super(context);
		initView();
	}

	public BaseHList(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public interface OnTitleClickedListener {
		public void onTitleClicked(int col, String sortStr);
	}

	protected OnTitleClickedListener titleClickListener;

	public void setOnTitleClickedListener(OnTitleClickedListener titleClickListener) {
		this.titleClickListener = titleClickListener;
	}

	/**
	 * Requests rows for the code with the stock block function id, the same request
	 * onBlockClassRequest makes.
	 */
	protected void onStockBlockRequest(CodeInfo codes) {
		requestSort(codes, QuoteMacsStockBlockPacket.STOCK_BLOCK_FUNCTION_ID);
	}

	public void onBlockClassRequest(CodeInfo blockClassCode) {
		requestSort(blockClassCode, QuoteMacsStockBlockPacket.STOCK_BLOCK_FUNCTION_ID);
	}

	/**
	 * Uses the default sort function id instead of the stock block one.
	 */
	public void onBlockDetailRequest(CodeInfo blockClassCode) {
		requestSort(blockClassCode, QuoteMacsSortPacket.DEFAULT_FUNCTION_ID);
	}

	/** The rows of the code (its blocks by 5012, a block's stocks by 5009) from requestPos, refreshed until cancelSort. */
	private void requestSort(CodeInfo code, int functionId) {
		// Cancels the earlier task first, so a change of code, page or sort replaces the periodic
		// request instead of adding a second one.
		cancelSort();
		// The sort field id goes in twice, once as int and once cut to short, and marketType is
		// cut to short; the fresh request id lets the handler match the reply.
		sortTimerTask = new SortTimerTask(sortFieldId, (short) marketType, (short) sortFieldId, requestPos, sortOrder, fieldIds, code, handler, nextRequestId(), functionId);
		MacsNetManager.scheduleTask(sortTimerTask);
	}

	public DataAdapter getAdapter() {
		return adapter;
	}

	public interface OnPageChangeReuqestListener {
		public void requestData();
	}

	OnPageChangeReuqestListener pageChangeListener;

	public void setOnPageChangeReuqestListener(OnPageChangeReuqestListener listener) {
		this.pageChangeListener = listener;
	}

	private CopyOnWriteArrayList<StockInfoNew> stockInfos;

	private void initView() {
		stocks = new ArrayList<Stock>();
		setTitleBackgroud(R.color.quote_title_bg_color);
		setTitleTextColor(ColorUtils.getColorById(R.color.quote_title_text_color));
		if (pagerEnabled) {
			if (pageListener == null) {
				setPageChangListener(new PagerListener() {

					@Override
					public void up() {
						// On the first page an up gesture clicks the current sort header again,
						// which flips sortOrder and notifies the title listener; with no sort
						// field or a column of 0 it only shows a toast.
						if (currentPos == 0) {
							if (sortFieldId != 0 && sortColumn != 0) {
								getTitleView(sortColumn).performClick();
								Tool.showToast("切换排序");
							} else {
								Tool.showToast("已经是第一页");
							}
						} else {
							// Steps back one page from what is shown, e.g. currentPos 40 with
							// pageSize 20 gives requestPos 20; the listener's owner then issues
							// the request that carries it.
							requestPos = (short) (currentPos - pageSize);
							if (pageChangeListener != null)
								pageChangeListener.requestData();
						}
					}

					@Override
					public void down() {
						// hasNextPage reflects whether the last reply held pageSize + 1 rows.
						if (!hasNextPage) {
							Tool.showToast("已经是最后一页了");
						} else {
							requestPos = (short) (currentPos + pageSize);
							if (pageChangeListener != null)
								pageChangeListener.requestData();
						}
					}

				});
			} else {
				setPageChangListener(pageListener);
			}
		}
	}

	/**
	 * Fills titleMap, rebuilds the header and installs a fresh adapter; the click listener only
	 * changes sort state and leaves fetching to the listener reached through onTitleClick.
	 */
	protected void refreshHeader() {
		if (sortFieldIds != null) {
			for (int i = 0; i < sortFieldIds.length; i++) {
				if (sortFieldIds[i] != NO_VALUE) {
					titleMap.put(sortFieldIds[i], titles[i]);
				}
			}
		}

		buildTitle(titles, sortFieldIds, new View.OnClickListener() {
			String selectText = null;

			@Override
			public void onClick(View v) {
				int oldSF = sortFieldId;
				if ((v instanceof TextView)) {
					// 单击某列头
					if (null != v.getTag()) {
						int selectCol = (Integer) v.getTag();
						// The old sort column gets its plain title back before sortColumn moves to
						// the clicked one.
						if (sortFieldIds[selectCol] != NO_VALUE) {
							if (titleMap.get(sortFieldId) != null) {
								setColumnText(sortColumn, titleMap.get(sortFieldId));
							}
							sortColumn = selectCol;
							sortFieldId = sortFieldIds[sortColumn];
							// Clicking the field already sorted flips the order; a different field
							// restarts at row 0 with order 1.
							if (oldSF == sortFieldId) {
								sortOrder = (byte) (1 - sortOrder);
							} else {
								currentPos = 0;
								requestPos = 0;
								sortOrder = 1;
							}
							if (sortOrder == 0) {
								selectText = titleMap.get(sortFieldId) + "↑";
							} else {
								selectText = titleMap.get(sortFieldId) + "↓";
							}
							sortText = selectText;
							onTitleClick(sortColumn, sortText);
						}
					}
				}
			}
		});
		// Draws the arrow on the initial sort column; this also calls titleClickListener, so a
		// listener set beforehand gets a request here, while a sortFieldId absent from titleMap
		// (such as -1) skips both.
		String title = titleMap.get(sortFieldId);
		if (title != null) {
			String text;
			if (sortOrder == 0) {
				text = title + "↑";
			} else {
				text = title + "↓";
			}
			if (text != null && text.length() > 0) {
				onTitleClick(sortColumn, text);
			}
		}
		// A new adapter per rebuild drops rows shown under the previous layout.
		adapter = new DataAdapter(getContext(), showFields, 0);
		setAdapter(adapter);
		setItemPadding(0, 0, 0, 0);
	}

	/**
	 * The header text changes only for a non-empty text, but the listener is called either way.
	 */
	final void onTitleClick(int column, String text) {
		if (text != null && text.length() != 0) {
			setColumnText(column, text);
		}
		if (titleClickListener != null) {
			titleClickListener.onTitleClicked(column, text);
		}
	}

	/**
	 * Clears the rows without fetching; returns early while marketType is -1 and codeInfoList is
	 * null or empty.
	 */
	public void refreshData() {

		if (marketType == -1 && (codeInfoList == null || codeInfoList.size() == 0)) {
			return;
		}
		adapter.setCount(0);
		adapter.notifyDataSetChanged();
	}

	public PagerListener getPageListener() {
		return pageListener;
	}

	public void setPageListener(PagerListener pageListener) {
		this.pageListener = pageListener;
	}

	/**
	 * Cycles 1 to 498 and then 0, e.g. 498 becomes 499 % 499 = 0, so it stays well inside short
	 * range.
	 */
	protected short nextRequestId() {
		senderId++;
		senderId = (short) (senderId % 499);
		return senderId;
	}

	/**
	 * Copies the arrays, which must be non-null, with titles and sortFieldIds of equal length
	 * since refreshHeader indexes them together; both positions reset to row 0.
	 */
	public void setColumns(String[] titles, int[] sortFieldIds, byte[] showFields, byte[] fieldIds, int sortFieldId, int sortColumn, short marketType) {
		this.titles = titles.clone();
		this.sortFieldIds = sortFieldIds.clone();
		this.showFields = showFields.clone();
		this.fieldIds = fieldIds.clone();
		this.sortFieldId = sortFieldId;
		this.sortColumn = sortColumn;
		this.marketType = marketType;
		this.currentPos = 0;
		this.requestPos = 0;
		refreshHeader();
	}

	/**
	 * Replaces the sort field ids without refreshing titleMap or the header.
	 */
	public void setSequenceIds(int sequenceIds[]) {
		this.sortFieldIds = sequenceIds.clone();
	}

	/**
	 * Resets paging to row 0; totalPages stays -1, which leaves the total out of the page toast,
	 * when the init packet has no entry for this market.
	 */
	public void setMarketType(int marketType) {
		this.marketType = marketType;
		this.requestPos = 0;
		this.currentPos = 0;
		this.totalPages = -1;
		SimpleSecuType simpleSecuType = QuoteSimpleInitPacket.getInstance().getSecuType(this.marketType);
		if (simpleSecuType != null) {
			this.totalPages = simpleSecuType.pageCount;
		}
	}

	/**
	 * Builds the Stock list handed on when a row opens stock detail; prices are field values
	 * divided by 1000, and a parse failure leaves the rest of that row's prices unset but still
	 * adds the row.
	 */
	protected void loadStocks(QuoteMacsSortPacket quoteMacsSortPacket, int size) {
		stocks.clear();
		for (int i = 0; i < size; i++) {
			quoteMacsSortPacket.setIndex(i);
			Stock stock = new Stock();
			stock.setStockName(quoteMacsSortPacket.getFieldString((byte) 1));
			stock.setCodeInfo(quoteMacsSortPacket.getCodeInfo());
			try {
				stock.setPrevClosePrice(Float.parseFloat(quoteMacsSortPacket.getFieldString((byte) 2)) / 1000);
				stock.setNewPrice(Float.parseFloat(quoteMacsSortPacket.getFieldString((byte) 49)) / 1000);
			} catch (Exception e) {
				e.printStackTrace();
			}
			stocks.add(stock);
		}
	}

	/**
	 * rowID is used as the adapter index; only sort-packet rows open detail, along with the whole
	 * page list.
	 */
	protected void onStockItemClick(View v, int row, long rowID) {
		Stock stock = new Stock();
		if (adapter.getItem((int) rowID) instanceof QuoteMacsSortPacket) {
			QuoteMacsSortPacket quoteMacsZdtjPacket = (QuoteMacsSortPacket) adapter.getItem((int) rowID);
			stock.setCodeInfo(quoteMacsZdtjPacket.getCodeInfo());
			stock.setStockName(quoteMacsZdtjPacket.getFieldString((byte) 1));
			WinnerApplication.getInstance().setStockList(stocks);
			ForwardUtils.openStockDetail(getContext(), stock);
		}
	}

	public void cancelSort() {
		MacsNetManager.cancelTask(sortTimerTask);
	}

	boolean autoPush = true;

	public void setAutoPush(boolean autoPush) {
		this.autoPush = autoPush;
	}

	@Override
	public void receiveAuto(final Realtime reatime) {
		HsLog.log("主推", "--BaseHList----");
	}

	@Override
	public CopyOnWriteArrayList<StockInfoNew> getCodeInfos() {
		return stockInfos;
	}

	/**
	 * Listens for pushes only while the window is visible and unregisters otherwise.
	 */
	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		if (visibility == VISIBLE) {
			AutoPushUtil.registerListener(this);
		} else {
			AutoPushUtil.unregisterListener(this);
		}
	}

	public Handler handler = new HsHandler() {

		@Override
		public void hsHandleMessage(Message msg) {
			if (msg.obj == null)
				return;
			if (msg.obj instanceof INetworkEvent) {
				INetworkEvent networkEvent = (INetworkEvent) msg.obj;
				if ((networkEvent.getEventId() != eventId) && networkEvent.getSenderId() != senderId)
					return;
				QuoteMacsSortPacket macsPacket = null;
				int funcationId = networkEvent.getFunctionId();
				// 5012 bodies are parsed as stock block packets and 5009 bodies as plain sort
				// packets; any other function id is ignored.
				if (funcationId == 5009 || funcationId == 5012) {
					if (networkEvent.getFunctionId() == 5009)
						macsPacket = new QuoteMacsSortPacket(networkEvent.getMessageBody());
					else
						macsPacket = new QuoteMacsStockBlockPacket(networkEvent.getMessageBody());
					// The requested page becomes current only once data arrives, so pager steps
					// are measured from the page actually shown.
					currentPos = requestPos;
					if (networkEvent.getEventId() == eventId) {
						// Page number is currentPos / pageSize + 1, e.g. row 40 at 20 per page is
						// page 3; the toast appears only when the reply's event id equals eventId.
						String pageDesc = "第" + (currentPos / pageSize + 1) + "页";
						if (totalPages > 0) {
							pageDesc += ",总共" + totalPages + "页";
						}
						Tool.showToast(pageDesc);
					}
					int actualCount;
					// The extra row past pageSize only signals a next page and is not shown.
					if (macsPacket.getDataSize() == pageSize + 1) {
						hasNextPage = true;
						actualCount = pageSize;
					} else {
						hasNextPage = false;
						actualCount = macsPacket.getDataSize();
					}
					loadStocks(macsPacket, actualCount);
					adapter.setSortPacket(macsPacket, actualCount);
					final int eId = networkEvent.getEventId();
					// The adapter refresh is posted to this view's queue, so it runs after the
					// adapter has its new packet.
					post(new Runnable() {

						@Override
						public void run() {
							adapter.notifyDataSetChanged();
						}
					});

					// After each reply, push updates are requested for this list when autoPush is
					// on.
					if (autoPush) {
						AutoPushUtil.requestPush(BaseHList.this);
					}
				}
			}
		}

		@Override
		public void errorResult() {

		}

	};

}
