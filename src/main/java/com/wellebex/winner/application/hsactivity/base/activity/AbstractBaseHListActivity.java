/*
 * Shows a paged, sortable quote list in a PullHListView and opens stock screens from its rows.
 * onWellebexCreate sets the layout, which binds the views in onContentChanged, then reads the page
 * size and lets the subclass fill the columns in initData; loadNewConfig then builds the headers
 * and adapter, and a posted requestData sends the first sort request. Replies come back through
 * mHandler, which drops stale events, trims the extra row in judgePage, rebuilds mStocks and feeds
 * the adapter. Header clicks and pull gestures change the shared paging and sort state (mBegin,
 * mRequestBegin, mCount, sortIndex, sequenceId, upDownType) and request again.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.QuoteMacsBlockPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteMacsSortPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRtdAutoPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.adapter.DataAdapter;
import com.wellebex.winner.application.hsactivity.base.adapter.MenuAdapter;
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
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Subclasses implement initData, which runs before loadNewConfig in onWellebexCreate and so must
 * fill title, sequenceIds, showFields, fileds and column before the headers are built.
 */
public abstract class AbstractBaseHListActivity extends AbstractActivity implements AutoPushListener {
	public static final String LOG_TAG = "AbstractBaseHListActivity";
	public static final String INDEX_TYPE="index_type";
	
	/**
	 * Column count, given both to the list and to each new DataAdapter.
	 */
	protected int column;
	/**
	 * Field ids sent with every sort request in requestData.
	 */
	protected byte[] fileds;
	protected String[] title;
	protected byte[] showFields;
	protected OnTitleClickedListener onTitleClickedListener;
	public DataAdapter mNewAdapter;
	public ArrayList<CodeInfo> codeInfoList;
	public String titleNameA = "";
	protected String titleNameB = "";
	protected MarketList marketList;

	/**
	 * 行情接口的分页字段
	 */
	protected short mBegin = 0;
	/**
	 * Page size. initConfigData overwrites it from "list_size", and changeShichangType resets it
	 * to 20; each request asks for mCount + 1 rows.
	 */
	protected short mCount = 20;
	/**
	 * Start row of the request in flight; the handler copies it into mBegin only when the reply
	 * carrying nLastSendId arrives, so an ignored reply leaves mBegin on the page shown.
	 */
	protected short mRequestBegin;
	/**
	 * Index of the header column currently sorted on; it always changes together with sequenceId
	 * in the header click listener.
	 */
	protected int sortIndex = 3;
	/**
	 * Sort field id sent to the server; 0 makes getHSTitle show the column name without an arrow.
	 */
	protected int sequenceId = 10057;
	/**
	 * Parallel to title; -1 marks a column that cannot be sorted, so clicks on it are ignored and
	 * it gets no entry in names.
	 */
	protected int[] sequenceIds;
	/**
	 * Sort direction: a new column starts at 1 and a repeat click flips it with xor; 0 shows "↑"
	 * in getHSTitle, any other value "↓".
	 */
	protected byte upDownType = (byte) 1;
	/**
	 * Maps each sortable sequence id to its column title, so the arrow can be removed from the old
	 * header when the sort column changes.
	 */
	protected SparseArray<String> names = new SparseArray<String>();

	protected PullHListView mHList;
	
	/**
	 * -1 together with an empty codeInfoList makes requestData clear the list instead of sending.
	 */
	public int marketType = -1;
	public static final short INVALID_MARKET_TYPE = -1;
	
	/**
	 * 是否有下一页
	 */
	protected boolean hasNext = false;
	
	protected boolean hasPre = false;
	/**
	 * 是否支持分页 默认支持
	 */
	protected boolean isSupportPage = true;
	/**
	 * 长按状态
	 */
	protected boolean isSupportContextMeum = true;
	/**
	 * Cancelled at the start of every requestData and in onPause; after each sort reply its start
	 * row and sender id are refreshed.
	 */
	protected SortTimerTask autoRequestTT = null;
	/**
	 * Sender id from generateSendId; the handler also accepts events whose sender id matches it.
	 */
	short autoRequestId;
	/**
	 * Event id returned by the last requestSortData; only a reply with this id moves mBegin, calls
	 * dateBack and scrolls back to the top.
	 */
	protected int nLastSendId = 0;
	private CopyOnWriteArrayList<StockInfoNew> autoPushList;
	/**
	 * -1 means the page number is computed from mBegin and mCount; any other value is shown as the
	 * page number as-is.
	 */
	protected int num = -1;
	
	 /**
     * 自选股        = 6
     */
    public static final int MENU_ITEM_ADD_MY_STOCK = 6;
    /**
     * 删除自选股      = 7
     */
    public static final int MENU_ITEM_DEL_MY_STOCK = 7;
    /**
     * 分时          = 1
     */
    public static final int MENU_ITEM_FENSHI = 1;
    /**
     * 综合          = 2
     */
    public static final int MENU_ITEM_COLLIGATE = 2;
    /**
     * K线           = 3
     */
    public static final int MENU_ITEM_KLINE = 3;
    /**
     * 成交明细   = 4
     */
    public static final int MENU_ITEM_CHENGJIAOMINGXI = 4;

    /**
     * 阶段F10数据      = 5
     */
    public static final int MENU_ITEM_F10 = 5;
    /**
     * DDE      = 8
     */
    public static final int MENU_ITEM_STOCK_DDE = 8;
    
    /**
     * When true, clicking the sorted header again while ascending (upDownType 0, sequenceId not 0)
     * drops back to column 0 and defalutValue, giving three states per column: descending,
     * ascending, default.
     */
    protected boolean isThreeType=false;
    protected int defalutValue=0;

	@Override
	public void receiveAuto(Realtime realtime) {
		HsLog.log("主推","--AbstractBaseHListActivity----");
		if (mNewAdapter == null || mNewAdapter.getSortPacket() == null) {
			return;
		}
	}
	
	/**
	 * Returns true as soon as the pushed packet contains any stock of autoPushList; a null or
	 * empty list gives false.
	 */
	private boolean rtdDataInMacsSortList(QuoteRtdAutoPacket rtdAutoPacket){
		if(autoPushList == null || autoPushList.size() <= 0)
			return false;
		for(int i = 0; i < autoPushList.size(); i++){
			if(rtdAutoPacket.containsStock(autoPushList.get(i)))
				return true;
		}
		return false;
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle state) {
		// Exceptions thrown while restoring saved view state are printed and swallowed, so the
		// activity goes on starting.
		try {
            super.onRestoreInstanceState(state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	@Override
	public CopyOnWriteArrayList<StockInfoNew> getCodeInfos(){
		return autoPushList;
	}
	
	protected abstract void initData();

	/**
	 * Ids wrap modulo 499: from 497 the next is 498, then ++ gives 499, which becomes 0, so ids
	 * stay within 0..498.
	 */
	protected short generateSendId() {
		return autoRequestId = (short) (++autoRequestId % 499);
	}


	@Override
	public void onContentChanged() {
		// Called from setContentView in onWellebexCreate, so mHList, list and content are bound
		// before any other step uses them.
		super.onContentChanged();
		mHList = (PullHListView) findViewById(R.id.HList);
		if (mHList == null) {
			throw new RuntimeException(
					"Your content must have a ListView or a HListView whose id attribute is 'android.R.id.list' or 'R.id.HList'");
		}
		mHList.setOnItemClickListener(mOnClickListener);
		list = (LinearLayout) findViewById(R.id.list);
		content = (LinearLayout) findViewById(R.id.content);
	}
	/**
	 * 返回系统当前分页值
	 */
	public int getPageCount(){
		return mCount;
	}

	/**
	 * @category 相应点击Item事件 ,如需自定义则重载该方法
	 * @param l
	 * @param v
	 * @param position
	 * @param id
	 */
	protected void onListItemClick(ListView l, View v, int position, long id) {
			// The row is looked up by id rather than by position, and rows that are not sort
			// packets are ignored; mStocks, the page built in initStockList, is published so the
			// detail screen can move through that page.
			Stock stock = new Stock();
			if (mNewAdapter == null) {
				return;
			}
			if (!(mNewAdapter.getItem((int) id) instanceof QuoteMacsSortPacket)) {
				return;
			}
			QuoteMacsSortPacket item = (QuoteMacsSortPacket) mNewAdapter.getItem((int) id);
			stock.setCodeInfo(item.getCodeInfo());
			stock.setStockName(item.getFieldString((byte) 1));
			WinnerApplication.getInstance().setStockList(mStocks);
			ForwardUtils.openStockDetail((Context) this, stock);
		
	}

	/**
	 * 隐藏指标列表
	 */
	protected void hideHList() {
		// Auto push is registered again on both hide and show.
		orderAutoPush();
		list.setVisibility(View.GONE);
	}

	/**
	 * 显示指标列表
	 */
	protected void showHList() {
		orderAutoPush();
		list.setVisibility(View.VISIBLE);
	}

	protected void addContentView(View child) {
		content.addView(child);
	}

	private LinearLayout list;
	private LinearLayout content;

	private AdapterView.OnItemClickListener mOnClickListener = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View v, int position,
				long id) {
			// The parent is cast to ListView before being forwarded, so onListItemClick overrides
			// receive the same arguments as for a plain list.
			onListItemClick((ListView) parent, v, position, id);

		}

	};

	/**
	 * 为长按Context菜单定义item
	 * 
	 * @param item
	 * @return
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {

		
		// A menu info of another type makes the method return false before any row is read.
		AdapterView.AdapterContextMenuInfo info;
		try {
			// Casts the incoming data object into the type for menu Infomations
			info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		} catch (ClassCastException e) {
			// If the object can't be cast, return false

			return false;
		}

		Stock stock = new Stock();
		
		// Field 1 gives the name; fields 2 and 49 are parsed and divided by 1000, so "12340"
		// becomes 12.34. A parse failure is only printed and the stock still opens without prices.
		QuoteMacsSortPacket packet = (QuoteMacsSortPacket) mNewAdapter.getItem(info.position);
		stock.setCodeInfo(packet.getCodeInfo());
		stock.setStockName(packet.getFieldString((byte) 1));
		try {
			stock.setPrevClosePrice(Float.parseFloat(packet.getFieldString((byte) 2)) / 1000F);
			stock.setNewPrice(Float.parseFloat(packet.getFieldString((byte) 49))/1000);
		} catch (Exception e) {
			e.printStackTrace();
		}
		switch (item.getItemId()) {
		case AbstractBaseHListActivity.MENU_ITEM_FENSHI:

			ForwardUtils.openFenshiDetail(this, stock,true);

			return true;
		case AbstractBaseHListActivity.MENU_ITEM_COLLIGATE:

			ForwardUtils.openStockDetail((Context) this, stock);

			return true;
		case AbstractBaseHListActivity.MENU_ITEM_KLINE:

			ForwardUtils.openKline(this, stock);
			return true;
		case AbstractBaseHListActivity.MENU_ITEM_CHENGJIAOMINGXI:

			ForwardUtils.openChengjiaomingxi((Context) this, stock);

			return true;
		case AbstractBaseHListActivity.MENU_ITEM_ADD_MY_STOCK:

			return true;
		case AbstractBaseHListActivity.MENU_ITEM_DEL_MY_STOCK:
			return true;
		case AbstractBaseHListActivity.MENU_ITEM_F10:

			ForwardUtils.stubOpenStockActivity(this, stock);

			return true;
		case AbstractBaseHListActivity.MENU_ITEM_STOCK_DDE:
			forward2DDE(stock);
			
			return true;
		default:
			// Item ids not handled above fall back to the platform handling.
			return super.onContextItemSelected(item);
		}
	}

	/**
	 * Rows of the current page as Stock objects; initStockList clears and rebuilds it on each sort
	 * reply.
	 */
	private List<Stock> mStocks=new ArrayList<Stock>();
	
	private void forward2DDE(Stock stock) {
		// Walks every row of the packet held at adapter position 0, moving its cursor with
		// setIndex, skips codes whose kind is 0, publishes the list and then opens the chosen
		// stock.
		QuoteMacsSortPacket packet = (QuoteMacsSortPacket) mNewAdapter.getItem(0);
		ArrayList<Stock> stocks = new ArrayList<Stock>();
		int count = packet.getDataSize();
		for (int i = 0; i < count; i++) {
			packet.setIndex(i);
			CodeInfo codeInfo = packet.getCodeInfo();
			if (codeInfo.getKind() == 0) {
				continue;
			}
			Stock s = new Stock();
			s.setStockName(packet.getFieldString((byte) 1));
			s.setCodeInfo(codeInfo);
			try {
				s.setPrevClosePrice(Float
						.parseFloat(packet
								.getFieldString((byte) 2)) / 1000F);
				s.setNewPrice(Float.parseFloat(packet
						.getFieldString((byte) 49)) / 1000);
			} catch (Exception e) {
				e.printStackTrace();
			}
			stocks.add(s);
		}
		WinnerApplication.getInstance().setStockList(stocks);
		ForwardUtils.openStockInfo(this, stock);
	}

	public void setOnTitleClickedListener(
			OnTitleClickedListener onTitleClickedListener) {
		this.onTitleClickedListener = onTitleClickedListener;
	}

	protected boolean needAutoRequestTT = true;// 是否是自动刷新模式
	protected boolean onResumeToSend = true;

	@Override
	public void onWellebexCreate(Bundle state) {
		// This triggers onContentChanged, which binds mHList.
		setContentView(R.layout.quote_index_activity);
		// Reads mCount before the first request is sent.
		initConfigData();
		if(isSupportContextMeum){
			registerForContextMenu(mHList);// 长按
		}
		mHList.setTextFilterEnabled(false);
		mHList.requestFocus();
		mHList.requestFocusFromTouch();
		mHList.setTitleBackgroud(R.color.gray);
		mHList.setTitleTextColor(ColorUtils.getColorById(R.color.quote_title_text_color));
		initData();
		// Posted, so requestData runs only after this method returns, by which time loadNewConfig
		// has created mNewAdapter.
		mHandler.post(new Runnable() {
			public void run() {
				requestData();
			}
		});
		loadNewConfig();
		if (isSupportPage) {
			// pageListener is still null here unless set earlier, so the built-in pager is
			// installed.
			setPageListener(pageListener);
		}
	}

	/**
	 * A null listener installs the built-in pager below; any other listener replaces it entirely.
	 */
	public void setPageListener(PagerListener pl) {
		pageListener = pl;
		if(pl == null){
			mHList.setPageChangListener(new PagerListener() {
				@Override
				public void up() {
					// Pulling up on the first page clicks the sorted header when a sort is active,
					// which runs the header listener (flip direction, back to row 0, request);
					// otherwise it only shows a toast. refreshList ends the pull state in both
					// cases.
					if (mBegin == 0) {
						if(sequenceId != 0 && sortIndex != 0){
							mHList.getColumnView(sortIndex).performClick();
							Tool.showToast("切换排序");
						}else{
							Tool.showToast("已经是第一页");
						}
						mHList.refreshList();
					} else {
						// For example mBegin 40 and mCount 20 request from row 20; mBegin itself
						// moves only when the reply arrives.
						mRequestBegin = (short) (mBegin - mCount);
						prevPage();
						requestData();
					}
				}

				@Override
				public void down() {
					// hasNext comes from the last judgePage, so the end of the list is known
					// without sending another request.
					if (!hasNext) {
						Tool.showToast("已经是最后一页了");
						mHList.refreshList();
						return;
					} else {
						mRequestBegin = (short) (mBegin + mCount);
						nextPage();
						requestData();
					}

				}
			});
			return;
		}
		mHList.setPageChangListener(pageListener);
	}
	private PagerListener pageListener;

	/**
	 * Hook called just before the previous page is requested.
	 */
	protected void prevPage() {

	}

	/**
	 * 请求下一页之前调用，子类可覆盖此方法
	 */
	protected void nextPage() {

	}
	
	/**
	 * 请求的数据返回时调用
	 */
	protected void dateBack(){
		
	}

	// 多时间重绘列表特殊处理
	protected void reLoad() {
		// Rebuilds the column names, a new adapter and the headers, then requests right away.
		// Unlike loadNewConfig it creates the adapter before the headers and does not reset
		// titleNameB.
		names.clear();
		if (sequenceIds != null) {
			for (int ii = 0; ii < sequenceIds.length; ii++) {
				if (sequenceIds[ii] != -1){
					names.put(sequenceIds[ii], title[ii]);
				}
			}
		}
		mNewAdapter = new DataAdapter(this, showFields, column);
		mHList.setcolumn(column);
		mHList.setTitles(title, sequenceIds, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The old sort id is kept so a click on the same column can be told apart from a
				// click on a new column.
				int oldHs = sequenceId;
				if (v instanceof TextView && v.getTag() != null) {
					int index = (Integer) v.getTag();
					if (sequenceIds[index] == -1) {
						return;
					}
					// Restores the plain title on the column being left, removing its arrow.
					if (names.get(sequenceId) != null) {
						mHList.setColumnText(sortIndex, names.get(sequenceId));
					}
					sortIndex = index;
					sequenceId = sequenceIds[sortIndex];
					if(onTitleClickedListener!=null){
						onTitleClickedListener.onTitleClicked(sequenceId);
					}
					// Same column: 1 becomes 0, and 0 becomes 1, or in three-state mode resets to
					// the default sort. New column: always starts at 1.
					if (oldHs == sequenceId) {
						if(isThreeType){
							if (upDownType == (byte) 0&&sequenceId!=0) {
								sortIndex=0;
								sequenceId=defalutValue;
								titleNameB=null;
							}else{
								upDownType ^= 1;
							}
						}else{
							upDownType ^= 1;
						}
					} else {
						upDownType = (byte) 1;
					}
					// Any change of sort starts again from the first page.
					mRequestBegin = mBegin = 0;
					if (names.get(sequenceId) != null) {
						titleNameB = names.get(sequenceId);
					}
					setCustomeTitle(getHSTitle());
					requestData();
				}
			}

		});
		mHList.setAdapter(mNewAdapter);
		int pading = Tool.dipToPx(6.67f);
		if (names.get(sequenceId) != null) {
			titleNameB = names.get(sequenceId);
		}
		mHList.setTitlePadding(0, 0, pading, pading);
		if (names.get(sequenceId) != null) {
			getHSTitle();
		}
		requestData();

	}

	/**
	 * Builds names and titleNameB from title and sequenceIds, installs the header click listener
	 * and creates a fresh adapter; it sends no request itself.
	 */
	protected void loadNewConfig() {
		names.clear();
		titleNameB = "";
		if (sequenceIds != null) {
			for (int ii = 0; ii < sequenceIds.length; ii++) {
				if (sequenceIds[ii] != -1){
					names.put(sequenceIds[ii], title[ii]);
				}
			}
		}
		if(names.get(sequenceId)!=null){
			titleNameB = names.get(sequenceId);
		}
		mHList.setcolumn(column);
		mHList.setTitles(title, sequenceIds, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int oldHs = sequenceId;
				if (v instanceof TextView && v.getTag() != null) {
					int index = (Integer) v.getTag();
					// Columns marked -1 do not react to clicks.
					if (sequenceIds[index] == -1) {
						return;
					}
					if (names.get(sequenceId) != null) {
						mHList.setColumnText(sortIndex, names.get(sequenceId));
					}
					sortIndex = index;
					sequenceId = sequenceIds[sortIndex];
					if(onTitleClickedListener!=null){
						onTitleClickedListener.onTitleClicked(sequenceId);
					}
					if (oldHs == sequenceId) {
						if(isThreeType){
							if (upDownType == (byte) 0&&sequenceId!=0) {
								sortIndex=0;
								sequenceId=defalutValue;
								titleNameB=null;
							}else{
								upDownType ^= 1;
							}
						}else{
							upDownType ^= 1;
						}
					} else {
						upDownType = (byte) 1;
					}
					// Any change of sort starts again from the first page.
					mRequestBegin = mBegin = 0;
					if (names.get(sequenceId) != null) {
						titleNameB = names.get(sequenceId);
					}
					setCustomeTitle(getHSTitle());
					requestData();
				}
			}

		});
		mNewAdapter = new DataAdapter(this, showFields, column);
		mHList.setAdapter(mNewAdapter);
		int pad = Tool.dipToPx(6.67f);
		mHList.setTitlePadding(0, 0, pad, pad);
	}

	/**
	 * The configured value is cast to short.
	 */
	protected void initConfigData() {
		// 配置文件中获得分页值。
		mCount = (short) getWinnerApplication().getParamConfig().getInt("list_size");
	}

	public void requestData() {
		// Any scheduled auto request is cancelled before a new request is sent.
		MacsNetManager.cancelTask(autoRequestTT);
		// Without a market and without explicit codes there is nothing to ask for, so the list is
		// emptied on the UI thread.
		if(marketType == -1 && (codeInfoList == null || codeInfoList.size() == 0)){
			if (mNewAdapter != null) {
				mNewAdapter.setCount(0);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mNewAdapter.notifyDataSetChanged();
					}
				});
			}
			return;
		}
		// One row more than the page is requested: with mCount 20 it asks for 21, and a full
		// 21-row reply tells judgePage that a next page exists.
		nLastSendId = RequestAPI.requestSortData(marketType,mRequestBegin, (short) (mCount + 1),sequenceId, upDownType, fileds, codeInfoList, mHandler);
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (onResumeToSend) {
			if (needAutoRequestTT) {
			} else {
			}
		}

	}

	@Override
	protected void onPause() {
		// Stops the timed refresh and auto push while paused; orderAutoPush registers again after
		// the next reply.
		if (autoRequestTT != null)
			MacsNetManager.cancelTask(autoRequestTT);
		super.onPause();
		AutoPushUtil.unregisterAutoPush(this);
	}

	/**
	 * 列表订阅接口
	 */
	protected void orderAutoPush() {
		AutoPushUtil.registerAutoPush(this);
	}

	protected void dealCustomizeEvent(INetworkEvent event) {

	}

	protected void nextIsOver() {
	}

	public Handler mHandler = new HsHandler() {

		@Override
		public void hsHandleMessage(Message msg) {
			// Called for every message so a pull gesture always ends, even when the message is
			// then dropped.
			mHList.refreshList();
			if (msg.obj == null) {
				return;
			}
			if (msg.obj instanceof INetworkEvent) {
				INetworkEvent data = (INetworkEvent) msg.obj;
				// An event is dropped only if neither its event id matches the last request nor
				// its sender id matches the current auto request id.
				if (data.getEventId() != nLastSendId && data.getSenderId() != autoRequestId) {
					return;
				}
				final int functionId = data.getFunctionId();
				
				switch (functionId) {
				case 5009:
				case 5011:
				case 5015:
					if(data.getEventId() == nLastSendId){
						mBegin = mRequestBegin;
						dateBack();
					}
					QuoteMacsSortPacket sortPacket;
					// Function 5009 is parsed as a sort packet; 5011 and 5015 as block packets.
					if (data.getFunctionId() == 5009)
						sortPacket = new QuoteMacsSortPacket(data.getMessageBody());
					else 
						sortPacket = new QuoteMacsBlockPacket(data.getMessageBody());
					// Trims the extra row and sets hasNext and hasPre.
					int pageSize = judgePage(sortPacket.getDataSize());
					nextIsOver();
					// An empty page updates the adapter only while its getCodeInfos() is null;
					// otherwise the rows already shown stay.
					if(pageSize == 0){
						if (mNewAdapter!=null&&mNewAdapter.getCodeInfos() == null) {
							initStockList(sortPacket, pageSize);
							mNewAdapter.setSortPacket(sortPacket, pageSize);
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									mNewAdapter.notifyDataSetChanged();
								}
							});
						}
					} else {
						initStockList(sortPacket, pageSize);
						if (mNewAdapter != null) {
							mNewAdapter.setSortPacket(sortPacket, pageSize);
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									mNewAdapter.notifyDataSetChanged();
								}
							});
						}
					}
					// Only the reply to the user's own request scrolls to the top, so auto
					// refreshes keep the scroll position.
					if(nLastSendId == data.getEventId()) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								mHList.setSelection(0);
							}
						});
					}
					orderAutoPush();
					if(autoRequestTT != null){
						autoRequestTT.setMarketAndSenderId(mBegin, generateSendId());
					}
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// With num at -1 the page is mBegin / mCount + 1, so mBegin 40 and
							// mCount 20 give page 3. The toast appears only when the page differs
							// from tempPage or when num is fixed.
							int curNum = num;
							String betterPaper = "第" + curNum + "页";
							if (num == -1) {
								curNum = mBegin / mCount + 1;
								betterPaper = "第" + curNum + "页";
							} else {
								curNum = num;
							}
							mHList.setPullState(curNum,hasPre, hasNext);
							if (tempPage != curNum || num != -1) {
								Tool.showToast(betterPaper);
								tempPage = curNum;
							}
						}
					});
				    break;
				default:
					// Other function ids go to subclasses through dealCustomizeEvent.
					dealCustomizeEvent(data);
					break;
				}
			}
		}
		

		@Override
		public void errorResult() {
			// A failed request still ends the pull state.
			mHList.refreshList();
		}
	};
	/**
	 * Only the first pageSize rows are used, so the extra row from the mCount + 1 request never
	 * enters mStocks; prices are scaled and their parse failures handled as in
	 * onContextItemSelected.
	 */
	protected void initStockList(QuoteMacsSortPacket sortPacket, int pageSize) {
		mStocks.clear();
		for (int i = 0; i < pageSize; ++i) {
			sortPacket.setIndex(i);
			Stock stock = new Stock();
			stock.setStockName(sortPacket.getFieldString((byte) 1));
			stock.setCodeInfo(sortPacket.getCodeInfo());
			try {
				stock.setPrevClosePrice(Float.parseFloat(sortPacket.getFieldString((byte) 2)) / 1000F);
				stock.setNewPrice(Float.parseFloat(sortPacket.getFieldString((byte) 49))/1000);
			} catch (Exception e) {
				e.printStackTrace();
			}
			mStocks.add(stock);
		}
	}

	/**
	 * With mCount 20, a 21-row reply sets hasNext and returns 20, while 15 rows clear hasNext and
	 * return 15. hasPre reads mBegin, which the handler has already updated for the user's own
	 * replies.
	 */
	protected int judgePage(int pageSize) {
		if (pageSize == mCount + 1) {
			hasNext = true;
			pageSize = mCount;
		} else{
			hasNext = false;
		}
		if(mBegin == 0){
			hasPre = false;
		}else{
			hasPre = true;
		}
		return pageSize;
	}

	/**
	 * Keeps the current page and sort column; only the direction changes before requesting.
	 */
	protected void changeAsendingType(byte upDownType) {
		this.upDownType = upDownType;
		requestData();
	}

	/**
	 * 切换市场类型并重新请求数据
	 * 
	 * @param marketType
	 *            市场类型
	 */
	public void changeShichangType(int marketType,String name) {
		// Switching market starts at row 0 with page size 20, not the configured list_size.
		titleNameA = name;
		this.marketType = marketType;
		mRequestBegin = mBegin = 0;
		mCount = 20;
		setCustomeTitle(getHSTitle());
		requestData();
	}
	
	/**
	 * Holds market titles and ids as arrays; count is taken from the titles list only.
	 */
	public class MarketList {
		public String[] titles;
		public Integer[] ids;
		public int count;
		
		public MarketList(List<String> titles, List<Integer> ids) {
			this.titles = titles.toArray(new String[0]);
			this.ids = ids.toArray(new Integer[0]);
			this.count = titles.size();
		}
		
		public int getCount() {
			return this.count;
		}
	}
	
	/**
	 * @category 行情列表点击表头的接口
	 */
	public interface OnTitleClickedListener {
		public void onTitleClicked(int sequenceId);
	}

	@Override
	public CharSequence getCustomeTitle() {

		return getHSTitle();
	}

	/**
	 * Besides returning titleNameA, or "" when it is null, this rewrites the sorted header: the
	 * bare name when sequenceId is 0, otherwise the name with the direction arrow. A blank
	 * titleNameB leaves the header unchanged.
	 */
	protected String getHSTitle() {
		
		String sortFlag = "↓";
		if (upDownType == 0) {
			sortFlag = "↑";
		}
		if(sequenceId == 0){
			if(titleNameB != null && titleNameB.trim().length() != 0)
				mHList.setColumnText(sortIndex, titleNameB);
		}else if(titleNameB != null && titleNameB.trim().length() != 0){
			mHList.setColumnTextAsync(sortIndex, titleNameB + sortFlag);
		}
		
		if(titleNameA == null)
			titleNameA = "";

		return titleNameA;
	}

	protected void setCustomeTitle() {
		setCustomeTitle(titleNameA);
	}
	
	private AdapterView.OnItemClickListener mMoreMenuListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			com.wellebex.winner.model.MenuItem menuItem = (com.wellebex.winner.model.MenuItem) parent.getItemAtPosition(position);
			// Disabled items are ignored; otherwise the dialog closes before the item is handled.
			if (view != null && !view.isEnabled()) {
				return;
			}
			dismissTitleMenuDialog();
			onMyButtomMenuItemClicked(view, menuItem);
		}
	};
	
	private Dialog menuDialog;
	
	private GridView mMenuItemsGridView;
	
	public void setTitleMoreMenuItems(com.wellebex.winner.model.MenuItem[] items, int itemTextColor, int itemBackground, int itemSelector, int columns) {
		// The dialog and grid are created only on the first call and reused afterwards.
		createMoreMenuDialog();
		
		ArrayList<com.wellebex.winner.model.MenuItem> menuItems = new ArrayList<com.wellebex.winner.model.MenuItem>();
		for (int i = 0; i < items.length; i++) {
			menuItems.add(items[i]);
		}
		
		MenuAdapter moreMenuAdapter = new MenuAdapter(getApplicationContext(), menuItems, itemTextColor);
		moreMenuAdapter.setOnMenuItemClickListener(new MenuAdapter.OnMenuItemClickListener() {			
			@Override
			public void onMenuItemClick(com.wellebex.winner.model.MenuItem item, View view) {
				dismissTitleMenuDialog();
				onMyButtomMenuItemClicked(view, item);	
			}
		});
		
		mMenuItemsGridView.setAdapter(moreMenuAdapter);
		// 0 keeps the column count set by the winner_moremenu layout.
		if(columns!=0)
			mMenuItemsGridView.setNumColumns(columns);
	}
	
	private void createMoreMenuDialog() {
		// menuDialog starts null, so the position, show and dismiss methods below need
		// setTitleMoreMenuItems to have run first.
		if (menuDialog == null) {
			LayoutInflater mInflater= LayoutInflater.from(this);
			mMenuItemsGridView= (GridView) mInflater.inflate(R.layout.winner_moremenu, null);
			
			mMenuItemsGridView.setOnItemClickListener(mMoreMenuListener);

			menuDialog = getMoreMenuDialog(mMenuItemsGridView);
		}
	}

	
	public void setMoreMenuDialogPos(int y) {
		menuDialog.getWindow().getAttributes().gravity = Gravity.TOP;
		menuDialog.getWindow().getAttributes().y = y;
	}
	
	protected void dismissTitleMenuDialog() {
		menuDialog.dismiss();
	}

	public void showTitleMoreMenuDialog() {
		menuDialog.show();
	}
	
	@Override
	public Resources getResources() {
		Resources res = super.getResources();
	    Configuration config = res.getConfiguration();
	    DisplayMetrics dm = res.getDisplayMetrics();
	    // Forces fontScale back to 1 so the system font size setting does not resize the list. API
	    // 17 and later use a configuration context; older versions update the resources in place.
	    if (res != null && config.fontScale != 1) {
	    	config.fontScale = 1;	    	
	    	if (Build.VERSION.SDK_INT >= 17) {
	    	    Context configurationContext = createConfigurationContext(config);
	    	    res = configurationContext.getResources();
	    	    dm.scaledDensity = dm.density * config.fontScale;
    		} else {
 	    		res.updateConfiguration(config, dm);
    		}
	    }
	    return res;
	}
	
	/**
	 * Last page number shown in a toast, so the same page number is not announced twice.
	 */
	int tempPage = 0;
}
