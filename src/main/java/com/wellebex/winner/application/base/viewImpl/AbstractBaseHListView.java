/*
 * Base for paged, sortable quote lists shown in a pull-to-page horizontal list. init inflates the
 * layout, reads the page size, wires the list, lets the subclass add content and posts the first
 * sort request. Header clicks change the sort field or direction and restart at position 0. Each
 * request asks for one row more than a page so the reply shows whether a next page exists.
 * handler2 accepts replies by request id or sequence, fills the adapter and stock list, updates
 * titles and pager state, and re-registers auto-push. The paging fields are shared by the pager
 * callbacks, requestData and handler2.
 */
package com.wellebex.winner.application.base.viewImpl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.QuoteMacsBlockPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteMacsSortPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRtdAutoPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.manage.TopManager;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.adapter.DataAdapter;
import com.wellebex.winner.application.hsactivity.quote.sort.SortTimerTask;
import com.wellebex.winner.application.items.StockInfoNew;
import com.wellebex.winner.application.widget.PagerListener;
import com.wellebex.winner.application.widget.PullHListView;
import com.wellebex.winner.autopush.AutoPushListener;
import com.wellebex.winner.autopush.AutoPushUtil;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.network.MacsNetManager;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.search.Realtime;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AbstractBaseHListView extends BaseView implements
		AutoPushListener {

    /** No views of its own to create up front: subclasses set rootView in init() or override this. */
    @Override
    protected void initViews() {
    }


	public static final int VIEW_TYPE_1 = 1;

	public static final int VIEW_TYPE_2 = 2;

	public static final int VIEW_TYPE_3 = 3;

	public static final int VIEW_TYPE_4 = 4;

	public static final int VIEW_TYPE_5 = 5;

	public static final int VIEW_TYPE_6 = 6;

	public static final int VIEW_TYPE_7 = 7;

	public static final int VIEW_TYPE_8 = 8;

	/**
	 * Marks a title key that has no sortable field. Such columns are left out of fieldTitles and
	 * ignore header clicks.
	 */
	public static final short INVALID_VALUE = -1;

	public DataAdapter adapter;

	protected PullHListView listView;

	/**
	 * 当前页的起始位置
	 */
	protected short curPos = 0;

	/**
	 * 每次请求的条数
	 */
	protected short pageSize = 20;

	/**
	 * 排序列
	 */
	protected int sortColumnIndex = 3;

	/**
	 * Field id sent as the sort key. buildTitle and the default pager treat 0 as having no
	 * directional sort.
	 */
	protected int sortFieldId = 10057;

	/**
	 * Maps each valid title key to its column title. It is used to restore a column's plain text
	 * and to derive sortTitle.
	 */
	protected SparseArray<String> fieldTitles = new SparseArray<String>();

	/**
	 * Whether upward, downward
	 */
	protected byte sortOrder = 1;

	protected String title = "";

	protected String sortTitle = "";

	/**
	 * Passed to the sort request. While it is -1 and codeInfoList is empty, requestData sends
	 * nothing.
	 */
	protected int requestType = -1;

	protected boolean hasNextPage = false;

	protected boolean hasPrevPage = false;

	protected boolean showPager = true;

	protected boolean showContextMenu = true;

	protected SortTimerTask sortTimer = null;

	/**
	 * Event id returned for the latest sort request. Replies with another id are processed only if
	 * their sender id equals requestSeq.
	 */
	protected int requestId = 0;
	/**
	 * When not -1, this fixed number is shown as the page instead of one derived from curPos.
	 */
	protected int pageNum = -1;

	public interface OnTitleClickedListener {
		public void onTitleClicked(int field);
	}

	protected OnTitleClickedListener titleClickedListener;
	
	/**
	 * When true, clicking the sorted column again while sortOrder is 0 falls back to column 0 and
	 * defaultSortFieldId instead of flipping the order.
	 */
	protected boolean sortReversible = false;
	
	protected int defaultSortFieldId = 0;
	
	private CopyOnWriteArrayList<StockInfoNew> stockInfos;
	
	/**
	 * The view tree is not built here because initViews is empty. Only init inflates rootView, so
	 * init must run before getView.
	 */
	public AbstractBaseHListView(Context context, String viewId, Bundle bundle) {
		super(context, viewId, bundle);
	}

	private boolean matchesPacket(QuoteRtdAutoPacket packet) {
		if (stockInfos == null || stockInfos.size() <= 0) {
			return false;
		}
		for (int j = 0; j < stockInfos.size(); j++) {
			StockInfoNew stockInfo = stockInfos.get(j);
			if (packet.locateCode(stockInfo)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void receiveAuto(Realtime realtime) {
		if (adapter != null && adapter.getData() != null) {
			return;
		}
	}

	@Override
	public void init() {

		// The layout must contain R.id.HList, R.id.list and R.id.content, which initListView looks
		// up.
		rootView = (LinearLayout) inflater.inflate(
				R.layout.quote_index_activity, null);

		// pageSize must come from the list_size parameter before the list or any request uses it.
		loadListSize();
		initListView();
		// Registering a context menu requires context to be an Activity.
		if (showContextMenu) {
			((Activity) context).registerForContextMenu(listView);
		}

		listView.setTextFilterEnabled(false);
		listView.requestFocus();
		listView.requestFocusFromTouch();

		initContent();

		// Posting defers the first request until init has finished, including the resetTitles call
		// below.
		handler2.post(new Runnable() {
			@Override
			public void run() {
				requestData();
			}
		});

		resetTitles();

		// pagerListener is still null at this point, so this installs the built-in up/down paging.
		if (showPager) {
			setPagerListener(pagerListener);
		}
	}

	/**
	 * 当前活动的请求序号
	 */
	short requestSeq;

	/**
	 * Increments the sequence and wraps it at 499. Starting from 0 it yields 1, 2 … 498 and then
	 * 0, because 499 % 499 = 0. The result becomes the sort timer's sender id, which handler2
	 * accepts.
	 */
	protected short nextRequestSeq() {
		// 动态获取下一个序号
		requestSeq++;
		requestSeq %= 499;
		return requestSeq;
	}

	public void initListView() {

		listView = (PullHListView) findView(R.id.HList);
		// Fails fast with a RuntimeException when the layout has no R.id.HList.
		if (listView == null) {
			throw new RuntimeException(
					"Your content must have a ListView or a HListView whose id attribute is "
							+ "'android.R.id.list' or 'R.id.HList'");
		}

		listView.setOnItemClickListener(itemClickListener);

		listLayout = (LinearLayout) findView(R.id.list);
		contentLayout = (LinearLayout) findView(R.id.content);
	}

	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				final int position, final long id) {
			// The row click is forwarded with the ListView taken from the parent's tag, not with
			// the parent itself.
			AbstractBaseHListView.this.onItemClick((ListView) parent.getTag(),
					view, position, id);
		}
	};

	private LinearLayout listLayout;

	private LinearLayout contentLayout;

	public int getPageSize() {
		return pageSize;
	}

	/**
	 * Both hideList and showList re-register auto-push before changing the list container's
	 * visibility.
	 */
	protected void hideList() {
		registerAutoPush();
		listLayout.setVisibility(View.GONE);
	}

	protected void showList() {
		registerAutoPush();
		listLayout.setVisibility(View.VISIBLE);
	}

	protected abstract void initContent();

	protected void addContentView(View view) {
		contentLayout.addView(view);
	}

	private List<Stock> stockList = new ArrayList<Stock>();

	private PagerListener pagerListener;

	private void openStockDetail(Stock stock) {
		QuoteMacsSortPacket macsSortPacket = (QuoteMacsSortPacket) adapter
				.getItem(0);
		CodeInfo codeInfo;
		ArrayList<Stock> list = new ArrayList<Stock>();
		for (int i = 0, iSize = macsSortPacket.getDataSize(); i < iSize; i++) {
			macsSortPacket.setIndex(i);
			codeInfo = macsSortPacket.getCodeInfo();
			if (codeInfo.getKind() != 0) {
				Stock stockinfo = new Stock();
				stockinfo.setStockName(macsSortPacket.getFieldString((byte) 1));
				stockinfo.setCodeInfo(codeInfo);
				try {
					stockinfo.setPrevClosePrice(Float
							.parseFloat(macsSortPacket
									.getFieldString((byte) 2)) / 1000f);
					stockinfo.setNewPrice(Float.parseFloat(macsSortPacket
							.getFieldString((byte) 49)) / 1000f);
				} catch (Exception e) {
					e.printStackTrace();
				}
				list.add(stockinfo);
			}
		}
		WinnerApplication.getInstance().setStockList(list);
		ForwardUtils.openStockInfo(((Activity) context), stock);
	}

	public void setOnTitleClickedListener(OnTitleClickedListener l) {
		titleClickedListener = l;
	}

	/**
	 * 一个标题栏
	 */
	protected String[] titles;

	protected int[] titleKeys;

	protected byte[] sortTypes;

	protected byte[] columnTypes;

	protected ArrayList<CodeInfo> codeInfoList;

	protected int columnCount;

	/**
	 * Offset of the page being requested. It is copied into curPos only when the matching reply
	 * arrives.
	 */
	protected short startPos;

	/**
	 * A null listener installs the default paging. up moves back one page and down moves forward
	 * only while hasNextPage is set. Any other listener replaces this logic entirely.
	 */
	public void setPagerListener(PagerListener l) {
		pagerListener = l;
		if (l == null) {
			listView.setPageChangListener(new PagerListener() {
				@Override
				public void up() {
					// On the first page, a list sorted by a real field is re-sorted by simulating
					// a click on its header, which flips or resets the order. Otherwise a
					// first-page toast is shown.
					if (curPos == 0) {
						if (sortFieldId == 0 || sortColumnIndex == 0) {
							Tool.showToast("已经是第一页");
						} else {

							listView.getColumnView(sortColumnIndex)
									.performClick();
							Tool.showToast("切换排序");

						}

						listView.refreshList();
						return;
					}
					// Example: curPos 40 with pageSize 20 requests startPos 20. curPos itself
					// changes when the reply comes.
					startPos = (short) (curPos - pageSize);
					onPrevPage();
					requestData();
				}

				@Override
				public void down() {
					// hasNextPage was set by adjustPage from the row count of the last reply.
					if (!hasNextPage) {
						Tool.showToast("已经是最后一页了");

						listView.refreshList();
						return;
					}
					startPos = (short) (curPos + pageSize);
					onNextPage();
					requestData();
				}

			});
		} else {
			listView.setPageChangListener(l);
		}
	}

	/**
	 * Rebuilds fieldTitles, creates a fresh DataAdapter, installs the header titles with their
	 * sort-click handler and then requests data at once. resetTitles does nearly the same without
	 * sending the request.
	 */
	protected void initTitlesAndAdapter() {
		
		fieldTitles.clear();
		if (titleKeys != null) {
			for (int i = 0; i < titleKeys.length; i++) {
				if (titleKeys[i] != INVALID_VALUE) {
					// titles must match titleKeys index for index and be at least as long.
					fieldTitles.put(titleKeys[i], titles[i]);
				}
			}
		}
		
		adapter = new DataAdapter(context, columnTypes, columnCount);
		
		listView.setcolumn(columnCount);
		listView.setTitles(titles, titleKeys, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The column index comes from the clicked TextView's tag. The previously sorted
				// column gets back its text without an arrow before the clicked field becomes the
				// sort field.
				int previousSortField = sortFieldId;
				if (v instanceof TextView && v.getTag() != null) {
					int column = (Integer) v.getTag();
					if (titleKeys[column] == INVALID_VALUE) {
						return;
					}
					// 取消上次的排序小三角
					if (fieldTitles.get(sortFieldId) != null) {
						listView.setColumnText(sortColumnIndex,
								fieldTitles.get(sortFieldId));
					}
					sortColumnIndex = column;
					sortFieldId = titleKeys[sortColumnIndex];
					if (titleClickedListener != null) {
						titleClickedListener.onTitleClicked(sortFieldId);
					}
					// Clicking the same field again flips sortOrder (1 ^ 1 = 0, 0 ^ 1 = 1). A
					// different field starts at sortOrder 1. With sortReversible, a click while at
					// 0 instead resets to column 0 and the default field.
					if (previousSortField == sortFieldId) {
						// 切换顺序和逆序
						if (sortReversible) {
							if (sortOrder == 0 && sortFieldId != 0) {
								sortColumnIndex = 0;
								sortFieldId = defaultSortFieldId;
								sortTitle = null;
							}else {
								sortOrder ^= 1;
							}
						} else {
							// 切换顺序和逆序
							sortOrder ^= 1;
						}
					} else {
						// 新的排序首次默认为逆序
						sortOrder = 1;
					}
					// Any sort change restarts at the first page.
					curPos = startPos = 0;
					if (fieldTitles.get(sortFieldId) != null) {
						sortTitle = fieldTitles.get(sortFieldId);
					}
					showTopTitle(buildTitle());
					requestData();
				}
			}
		});
		listView.setAdapter(adapter);
		int labelsPadding = Tool.dip2px(6.67f);
		if (fieldTitles.get(sortFieldId) != null) {
			sortTitle = fieldTitles.get(sortFieldId);
			
		}
		listView.setTitlePadding(0, 0, labelsPadding, labelsPadding);
		if (fieldTitles.get(sortFieldId) != null) {
			// Called only to update the sorted column header with its arrow. The returned title is
			// discarded.
			buildTitle();
		}
		requestData();
	}

	/**
	 * Header setup shared with initTitlesAndAdapter, but it clears sortTitle first, creates the
	 * adapter after the titles and sends no request.
	 */
	protected void resetTitles() {
		
		fieldTitles.clear();
		sortTitle = "";
		if (titleKeys != null) {
			for (int i = 0; i < titleKeys.length; i++) {
				if (titleKeys[i] != INVALID_VALUE) {
					fieldTitles.put(titleKeys[i], titles[i]);
				}
			}
		}
		if (fieldTitles.get(sortFieldId) != null) {
			sortTitle = fieldTitles.get(sortFieldId);
		}
		
		
		listView.setcolumn(columnCount);
		listView.setTitles(titles, titleKeys, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int previousSortField = sortFieldId;
				if (v instanceof TextView && v.getTag() != null) {
					int column = (Integer) v.getTag();
					if (titleKeys[column] == INVALID_VALUE) {
						return;
					}
					// 取消上次的排序小三角
					if (fieldTitles.get(sortFieldId) != null) {
						listView.setColumnText(sortColumnIndex,
								fieldTitles.get(sortFieldId));
					}
					sortColumnIndex = column;
					sortFieldId = titleKeys[sortColumnIndex];
					if (titleClickedListener != null) {
						titleClickedListener.onTitleClicked(sortFieldId);
					}
					// Example with sortReversible: field F at order 1 is clicked and becomes 0. A
					// further click moves to column 0 with defaultSortFieldId, and sortTitle
					// becomes null.
					if (previousSortField == sortFieldId) {
						// 切换顺序和逆序
						if (sortReversible) {
							if (sortOrder == 0 && sortFieldId != 0) {
								sortColumnIndex = 0;
								sortFieldId = defaultSortFieldId;
								sortTitle = null;
							}else {
								sortOrder ^= 1;
							}
						} else {
							// 切换顺序和逆序
							sortOrder ^= 1;
						}
					} else {
						// 新的排序首次默认为逆序
						sortOrder = 1;
					}
					curPos = startPos = 0;
					if (fieldTitles.get(sortFieldId) != null) {
						sortTitle = fieldTitles.get(sortFieldId);
					}
					showTopTitle(buildTitle());
					requestData();
				}
			}
		});
		adapter = new DataAdapter(context, columnTypes, columnCount);

		listView.setAdapter(adapter);

		int labelsPadding = Tool.dip2px(6.67f);
		listView.setTitlePadding(0, 0, labelsPadding, labelsPadding);

	}

	// 加载列表数据条数
	protected void loadListSize() {
		// The int parameter is narrowed to short. setSortField later resets pageSize to 20
		// regardless of this value.
		pageSize = (short) WinnerApplication.getInstance().getParamConfig()
				.getInt("list_size");
	}

	protected void requestData() {
		// Any pending timed sort task is cancelled before each new request.
		MacsNetManager.cancelTask(sortTimer);

		// With no request type and no codes there is nothing to query. If an adapter exists, it is
		// emptied and onDataFinish runs on the UI thread.
		if ((requestType == -1)
				&& (codeInfoList == null || codeInfoList.size() == 0)) {
			if (adapter != null) {
				adapter.setCount(0);
				((Activity) context).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						onDataFinish();
					}
				});
			}
			return;
		}

		// Asks for pageSize + 1 rows starting at startPos, and adjustPage uses the extra row to
		// detect a further page. The returned id identifies the reply in handler2.
		requestId = RequestAPI.requestMacsSort(requestType, startPos,
				(short) (pageSize + 1), sortFieldId, sortOrder, sortTypes,
				codeInfoList, handler2);
	}

	@Override
	public CopyOnWriteArrayList<StockInfoNew> getCodeInfos() {
		return stockInfos;
	}

	protected void onNetworkEvent(INetworkEvent event) {
	}

	/**
	 * Page number last announced by toast, so the same page is not announced twice in a row.
	 */
	int lastPageNum = 0;

	@Override
	public void onResume() {
		super.onResume();
		if(autoRefresh&&refreshOnResume) {
		}
	}

	protected boolean autoRefresh = true;
	
	protected boolean refreshOnResume = true;
	
	@Override
	public void onPause() {
		
		// Stops timed sorting and auto-push while paused. Auto-push is registered again by
		// showList, hideList or the next sort reply.
		if (sortTimer != null) {
			MacsNetManager.cancelTask(sortTimer);
		}
		super.onPause();
		AutoPushUtil.unRegisterAutoPush(this);
	}

	protected void registerAutoPush() {
		AutoPushUtil.registerAutoPush(this);
	}

	/**
	 * Turns a reply's raw row count into the shown count. With pageSize 20, 21 rows set
	 * hasNextPage and show 20, while 15 rows mark the last page. hasPrevPage depends on curPos, so
	 * handler2 updates curPos first.
	 */
	protected int adjustPage(int count) {
		if (count == pageSize + 1) {
			hasNextPage = true;
			count = pageSize;
		} else {
			hasNextPage = false;
		}
		hasPrevPage = (curPos != 0);
		return count;
	}

	public Handler handler2 = new HsHandler() {

		@Override
		public void hsHandleMessage(Message message) {
			// The list is refreshed for every message, even ones dropped below.
			listView.refreshList();

			if (message.obj == null)
				return;
			if (!(message.obj instanceof INetworkEvent))
				return;

			INetworkEvent networkEvent = (INetworkEvent) message.obj;
			// A reply is kept if it answers the latest request (event id) or carries the current
			// timer sequence (sender id). Anything else is stale and dropped.
			if ((networkEvent.getEventId() != requestId)
					&& networkEvent.getSenderId() != requestSeq) {
				return;
			}

			switch (networkEvent.getFunctionId()) {
			// These function ids carry sort results. 5009 is parsed as QuoteMacsSortPacket and the
			// others as QuoteMacsBlockPacket.
			case 5009:
			case 5011:
			case 5015:
				// Only a direct reply to the latest request moves curPos to startPos and calls
				// onDataFinish. Timer pushes keep the current page.
				if (networkEvent.getEventId() == requestId) {
					curPos = startPos;
					onDataFinish();
				}
				QuoteMacsSortPacket macsSortPacket;
				if (networkEvent.getFunctionId() == 5009) {
					macsSortPacket = new QuoteMacsSortPacket(
							networkEvent.getMessageBody());
				} else {
					macsSortPacket = new QuoteMacsBlockPacket(
							networkEvent.getMessageBody());
				}
				int count = macsSortPacket.getDataSize();
				count = adjustPage(count);
				onDataStart();
				// An empty result reaches the adapter only when adapter.getCodeInfos() is null.
				// Otherwise the rows already shown stay.
				if (count == 0) {
					if (adapter != null && adapter.getCodeInfos() == null)
							{
						fillItems(macsSortPacket, count);
						adapter.setSortPacket(macsSortPacket, count);
						((Activity) context).runOnUiThread(new Runnable() {
							@Override
							public void run() {
								adapter.notifyDataSetChanged();
							}
						});
					}
						
				} else {
					fillItems(macsSortPacket, count);
					if (adapter != null) {
						// The packet is handed over on this thread, but notifyDataSetChanged is
						// posted to the UI thread, so context must be an Activity.
						adapter.setSortPacket(macsSortPacket, count);
						((Activity) context).runOnUiThread(new Runnable() {
							@Override
							public void run() {
								adapter.notifyDataSetChanged();
							}
						});
					}
				}

				if (requestId == networkEvent.getEventId()) {
					((Activity) context).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							refreshTitle();
						}
					});
				}

				// 自动刷新注册
				registerAutoPush();
				// Each reply gives the timer a new sequence, so pushes tagged with an older one
				// fail the filter above.
				if (sortTimer != null)
					sortTimer.setMarketAndSenderId(curPos, nextRequestSeq());
				((Activity) context).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The page is the fixed pageNum when set, otherwise curPos / pageSize + 1;
						// for example, curPos 40 with pageSize 20 gives page 3. The toast appears
						// when the page changes, or on every reply when pageNum is fixed.
						int pageNum = AbstractBaseHListView.this.pageNum;
						String title;
						if (AbstractBaseHListView.this.pageNum == -1) {
							pageNum = curPos / pageSize + 1;
							title = "第" + pageNum + "页";
						}else {
							title = "第" + AbstractBaseHListView.this.pageNum + "页";
						}
						listView.setPullState(pageNum, hasPrevPage, hasNextPage);
						// 数据请求完毕，提示当前是哪一页
						if (lastPageNum != pageNum|| AbstractBaseHListView.this.pageNum != -1) {
							Tool.showToast(title);
							lastPageNum = pageNum;
						}
					}
				});
				break;
			// Other function ids are passed to the onNetworkEvent hook.
			default:
				onNetworkEvent(networkEvent);
				break;
			}
		}

		@Override
		public void errorResult() {
			listView.refreshList();
		}
	};

	/**
	 * Switches to a new request type and title and restarts at position 0 with 20 rows per page.
	 * The top title is refreshed through handler2, while the request is sent at once.
	 */
	protected void setSortField(int field, String title) {
		this.title = title;
		this.requestType = field;
		curPos = startPos = 0;
		pageSize = 20;
		handler2.post(new Runnable() {
			@Override
			public void run() {
				refreshTitle();
			}
		});
		requestData();
	}

	/**
	 * Rebuilds stockList from the first count rows of the packet. Fields 2 and 49 are parsed and
	 * divided by 1000, so "12340" becomes 12.34. A parse failure skips the remaining price setter,
	 * but the stock is still added.
	 */
	protected void fillItems(QuoteMacsSortPacket sortPacket, int count) {
		stockList.clear();
		for (int i = 0; i < count; i++) {
			sortPacket.setIndex(i);
			Stock stockinfo = new Stock();
			stockinfo.setStockName(sortPacket.getFieldString((byte) 1));
			stockinfo.setCodeInfo(sortPacket.getCodeInfo());
			try {
				stockinfo.setPrevClosePrice(Float.parseFloat(sortPacket
						.getFieldString((byte) 2)) / 1000f);
				stockinfo.setNewPrice(Float.parseFloat(sortPacket
						.getFieldString((byte) 49)) / 1000f);
			} catch (Exception e) {
				e.printStackTrace();
			}
			stockList.add(stockinfo);
		}

	}

	protected void setSortOrder(byte sortOrder) {
		this.sortOrder = sortOrder;
		requestData();
	}

	/**
	 * The row is looked up by id, not by position. Only rows backed by a QuoteMacsSortPacket open
	 * the stock screen, after stockList is stored in the application.
	 */
	protected void onItemClick(ListView listview, View view, int position,
			long id) {
		Stock stock = new Stock();
		if (adapter == null) {
			return;
		}
		if (adapter.getItem((int) id) instanceof QuoteMacsSortPacket) {
			QuoteMacsSortPacket macsSortPacket = (QuoteMacsSortPacket) adapter
					.getItem((int) id);
			stock.setCodeInfo(macsSortPacket.getCodeInfo());
			stock.setStockName(macsSortPacket.getFieldString((byte) 1));

			WinnerApplication.getInstance().setStockList(stockList);
			ForwardUtils.openStockInfo((Activity) context, stock);
		} else {
			return;
		}
	}

	protected void onDataStart() {
	}

	protected void onDataFinish() {
	}

	protected void onPrevPage() {
	}

	protected void onNextPage() {
	}

	public CharSequence getSortTitle() {
		return buildTitle();
	}

	/**
	 * Besides returning title, or "" if it is null, this writes sortTitle into the sorted column
	 * header. The text is plain when sortFieldId is 0; otherwise it gets ↓ for a non-zero
	 * sortOrder or ↑ for 0 and is set asynchronously. A blank or null sortTitle leaves the header
	 * untouched.
	 */
	protected String buildTitle() {
		String sortUpDowStr = "↓";
		if (sortOrder == 0) {
			sortUpDowStr = "↑";
		}

		if (sortFieldId == 0) {
			if (sortTitle != null && sortTitle.trim().length() != 0) {
				listView.setColumnText(sortColumnIndex, sortTitle);
			}
		} else {
			if (sortTitle != null && sortTitle.trim().length() != 0) {
				listView.setColumnTextAsync(sortColumnIndex, sortTitle
						+ sortUpDowStr);
			}
		}
		if (title == null) {
			title = "";
		}
		return title;
	}

	public void showTopTitle(String title) {
		TopManager.getInstance().setTitle(title);
	}

	/**
	 * Shows only the top title and leaves the column headers untouched.
	 */
	protected void refreshTitle() {
		showTopTitle(title);
	}
}
