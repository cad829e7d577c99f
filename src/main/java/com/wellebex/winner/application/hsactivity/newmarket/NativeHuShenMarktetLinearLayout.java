/*
 * Shows a native quote list for the codes passed in. It loads the rows through H5DataCenter and
 * then keeps them current with pushed quotes. Load results reach handler, which turns each
 * Realtime into a Stock appended to stockList and binds the list adapter. refreshList then copies
 * the rows' code infos into stockInfoList and registers the view as an AutoPushListener. Pushed
 * quotes arrive in receiveAuto, update the matching row in place and post message 222, so only
 * that row is rebound. Header clicks cycle the right-hand column and the change display mode, and
 * a long press opens a popup that adds or removes the row from the watchlist.
 */
package com.wellebex.winner.application.hsactivity.newmarket;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.ProductStoreView.QHzhengquandetil;
import com.wellebex.winner.application.base.viewImpl.QuoteView.HorizontalTitleView;
import com.wellebex.winner.application.items.StockInfoNew;
import com.wellebex.winner.autopush.AutoPushListener;
import com.wellebex.winner.autopush.AutoPushUtil;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.search.DataCenterMessage;
import com.wellebex.winner.search.H5DataCenter;
import com.wellebex.winner.search.Realtime;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.MyStockTool;
import com.wellebex.winner.tools.Tool;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The view registers itself with AutoPushUtil only once it holds rows, and unregisters in
 * onMyPause, so pushes only flow while the page is active.
 */
public class NativeHuShenMarktetLinearLayout extends ZhuLiInterface implements AutoPushListener {
	Context context;

	/** 列表右侧数据列 1:持仓量,2:成交量,3:日增仓,4:仓差幅% */
	protected int sortField = 1;

	protected short marketKind;

	protected short sortOrder = 0;

	protected byte requestType = 1;
	/** 涨跌列显示方式 1:涨跌,2:涨幅(%) */
	protected int sortMode = 1;

	/**
	 * Set in refreshData to a fixed byte sequence; the shown code only assigns it.
	 */
	protected byte[] requestCode;
	/** 查询的商品代码，多个以","分隔 */
	protected String stockCodes = "";
	protected ListView listView;
	protected MarketZhuLiListViewAdapter listAdapter;
	private Bundle extras;
	protected int functionId = 10057;
	/**
	 * Offset of the next page requested by loadRankingStocksData, advanced by 20 at each
	 * bottom-of-list scroll.
	 */
	int startIndex = 0;
	protected short pageSize = 30;

	/**
	 * Rows behind the adapter, indexed by list position in the click, long-click and push code;
	 * loaded pages are appended, never replaced.
	 */
	ArrayList<Stock> stockList = new ArrayList<Stock>();

	private String selectedName;
	protected TextView nameView;
	protected TextView newsView;
	protected TextView changeView;
	protected TextView holdView;
	String sortLabel = "";
	private String pageId;

	public NativeHuShenMarktetLinearLayout(Context context) {
		super(context);
		this.context = context;
		initViews();
		initSettings();
	}

	/**
	 * Codes and page id must be set before initViews and initSettings run, because initSettings
	 * ends in refreshData, which requests data for stockCodes.
	 */
	public NativeHuShenMarktetLinearLayout(Context context,Bundle data,String codes,String id){
		super(context);
		this.context = context;
		this.extras = data;
		this.stockCodes = codes;
		this.pageId=id;
		initViews();
		initSettings();
	}

	@Override
	public String getPageId() {
		return pageId;
	}

	public NativeHuShenMarktetLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
		initSettings();
	}

	private void initViews() {
		// Inflates into this layout itself, so the findViewById calls below search the inflated
		// layout.
		inflate(context, R.layout.nativemarketlayout, this);
		listView = (ListView) findViewById(R.id.zhuli_listView);
		listView.setOnScrollListener(scrollListener);
		listView.setBackgroundColor(ColorUtils.getSecondaryButtonTextColor());
		bottomMarketLayout = (LinearLayout) findViewById(R.id.buttom_market);
		if (bottomMarketLayout != null)
			bottomMarketLayout.setBackgroundColor(ColorUtils.getWarningColor());

		findViewById(R.id.native_quote_layout).setBackgroundColor(
				ColorUtils.getWarningColor());

		titleLayout = (LinearLayout) findViewById(R.id.title);
		nameView = (TextView) findViewById(R.id.zhuli_name);
		newsView = (TextView) findViewById(R.id.zhuli_news);
		changeView = (TextView) findViewById(R.id.zhuli_zhangdie); // 涨跌
		holdView = (TextView) findViewById(R.id.zhuli_chichang);
		holdView.setOnClickListener(clickListener);
		changeView.setOnClickListener(clickListener);
		listView.setOnItemClickListener(itemClickListener);
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				// A new popup is built on every long press, so the isShowing check below passes
				// unless building it failed to assign popupWindow.
				showPopupWindow();
				if (popupWindow != null && !popupWindow.isShowing()) {
					selectedName = stockList.get(position).getStockName();
					int pos[] = new int[2];
					listView.getLocationOnScreen(pos);
					selectedPosition = position;
					// Converts the adapter position into an index among the visible child views,
					// which is what getChildAt expects.
					int position2 = selectedPosition
							- listView.getFirstVisiblePosition();
					String selectedCode = stockList.get(selectedPosition)
							.getmCodeInfoNew().getStockCode();
					boolean isExist = false;
					// Linear scan of the saved watchlist by stock code; the result picks the
					// button label and sets inWatchlist for the later add/remove click.
					for (StockInfoNew info : MyStockTool.getMyStocks()) {
						if (selectedCode.equals(info.getStockCode())) {
							isExist = true;
							break;
						}
					}

					if (isExist) {
						addWatchButton.setText("删除自选");
						inWatchlist = true;
					} else {
						addWatchButton.setText("添加自选");
						inWatchlist = false;
					}
					warningButton.setVisibility(View.GONE);
					orderButton.setVisibility(View.GONE);
					// If the row's top offset, index times row height, reaches the list height,
					// the row is treated as off-screen: no popup, and returning false leaves the
					// long press unconsumed.
					if (listView.getHeight() <= position2 * listView.getChildAt(position2).getHeight())
						return false;
					int[] tmp = new int[]{0, 0};
					listView.getChildAt(position2).getLocationInWindow(tmp);
					// Below API 22 the popup is placed at the row's window position minus the
					// list's screen position; from API 22 the row's window coordinates are used
					// directly.
					if (Build.VERSION.SDK_INT < 22)
						popupWindow.showAtLocation(listView, Gravity.NO_GRAVITY, tmp[0] - pos[0], tmp[1] - pos[1]);
					else
						popupWindow.showAtLocation(listView, Gravity.NO_GRAVITY, tmp[0], tmp[1]);
				}

				return true;
			}
		});
		titleLayout.setBackgroundColor(ColorUtils.getButtonTextColor());

	}

	LinearLayout bottomMarketLayout;
	LinearLayout titleLayout;

	private void initSettings() {
		// refresh has an empty body here, so this call does nothing unless a subclass overrides
		// it.
		refresh();
		// Each flag is the parity of a runtime setting: an odd value enables that right-hand
		// column, an even value (including 0) skips it in the header click cycle.
		holdVolumeEnabled = WinnerApplication.getInstance().getRuntimeConfig().getInt("list_page_set_chicang")%2;
		volumeEnabled = WinnerApplication.getInstance().getRuntimeConfig().getInt("list_page_set_deal")%2;
		dailyIncreaseEnabled = WinnerApplication.getInstance().getRuntimeConfig().getInt("list_page_set_rizang")%2;
		positionDiffEnabled = WinnerApplication.getInstance().getRuntimeConfig().getInt("list_page_set_cangcha")%2;
		// The param flag only picks the starting display of the change column; later header clicks
		// toggle sortMode between 1 and 2.
		if (!WinnerApplication.getInstance().getParamConfig().getBoolean("if_quote_list_zhangdiefu")) {
			changeView.setText("涨跌");
			sortMode = 1;
		} else {
			changeView.setText("涨幅(%)");
			sortMode = 2;
		}

		bottomMarketLayout.setVisibility(View.GONE);
		refreshData();
	}

	ArrayList<Realtime> realtimeList;

	@Override
	public void onMyResume() {
		super.onMyResume();
		HsLog.debug("quote---------->onMyResume");
		// refreshList re-registers the push listener that onMyPause removed, provided rows are
		// already loaded.
		refresh();
		refreshList();
	}

	@Override
	public void onMyPause() {
		super.onMyPause();
		// Closes the analytics page started in refreshData under the same "zhengzhou" name.
		MobclickAgent.onPageEnd("zhengzhou");
		HsLog.debug("quote---------->onMyPause");
		if (stockList != null)
			AutoPushUtil.removeListener(this);
		if (popupWindow != null && popupWindow.isShowing())
			popupWindow.dismiss();
	}

	protected void refreshData() {
		requestCode = new byte[] { 0x01, 0x31, 0x02, 0x4D, 0x62, 0x54,
				0x32, 0x2E, 0x2F, 0x30, 0x48 };
		functionId = 10058;
		MobclickAgent.onPageStart("zhengzhou");
		// The block code is re-requested on every call, while a code list is requested only while
		// stockList is empty; otherwise the existing rows are re-bound with the current column and
		// mode.
		if ("003511.XBHS".equals(stockCodes)) {
			requestStockData();
		} else {
			if (stockList.size() == 0) {
				requestStockData();
			} else {
				if (listAdapter != null) {
					listAdapter.setColumnType(sortField);
					listAdapter.setMode(sortMode);
					listAdapter.notifyDataSetChanged();
				}
			}
		}
		// Registering only with rows present means the first registration at start-up happens
		// later, through refreshList after data arrives.
		updateViewMode();
		if (stockList != null && stockList.size() > 0)
			AutoPushUtil.addListener(this);

	}

	protected void requestStockData() {
		// Nothing is requested for an empty code string, so the list stays empty.
		if (Tool.isEmpty(stockCodes))
			return;
		if ("003511.XBHS".equals(stockCodes)) {
			// The block is loaded as one request of up to 5000 rows starting at 0; its result
			// comes back to handler.
			H5DataCenter
					.getInstance().loadBlockStocksData(
							stockCodes,
							0,
							5000,
							handler, null);
		} else {
			// A single code without commas is put in a one-element array rather than split.
			String[] stockCodeList = {""};
			if (stockCodes != null && stockCodes.contains(","))
				stockCodeList = stockCodes.split(",");
			else
				stockCodeList[0] = stockCodes;
			// Requests 20 rows from startIndex, sorted by stock code; the result comes back to
			// handler as message 5001 or 8001.
			H5DataCenter.getInstance().loadRankingStocksData(
					stockCodeList,
					pageId,
					startIndex, 20, Tool.SORT.STOCK_CODE, 0, handler, null);
		}
	}

	/**
	 * 拼装实体
	 */
	protected void fillStocks(ArrayList<Realtime> realtimeList, int size) {
		// Appends one Stock per Realtime, so calling this for a new page extends stockList. The
		// size argument is not read; the loop uses realtimeList.size().
		for (int i = 0; i < realtimeList.size(); i++) {
			Realtime realtime = realtimeList.get(i);
			Stock stock = new Stock();
			// The market code string is parsed as a long and narrowed to short; a non-numeric
			// value throws NumberFormatException and stops the loop.
			short extMarketId = (short) Long.parseLong(Tool.getMarketCode(realtime
					.getStockTypeCode()));
			StockInfoNew stockInfoNew = new StockInfoNew(realtime
					.getCode(), extMarketId);
			stockInfoNew.setStockTypeCode(realtime.getStockTypeCode());
			stockInfoNew.setStockName(realtime.getStockName());
			stock.setmCodeInfoNew(stockInfoNew);
			stock.setStockName(realtime.getStockName());
			CodeInfo c = new CodeInfo(realtime
					.getCode(), extMarketId);
			stock.setCodeInfo(c);
			stock.setNewPrice((float)realtime.getNewPrice());
			// Prices pass through their string form and Float.parseFloat before being stored on
			// the Stock.
			String quo31 = realtime.getPrevSettlementPrice() + "";
			String quo30 = realtime.getPrevClosePrice() + "";
			stock.setPrevSettlementPrice(Float.parseFloat(quo31));// 昨结算
			stock.setPrevClosePrice(Float.parseFloat(quo30));// 昨收

			String holdSum = realtime.getChiCang() + "";

			Integer.parseInt(realtime.getChiCang() + "");
			stock.setZuoChiCangLiang(Integer.parseInt(realtime.getZuoChiCangLiang()
					+ ""));// 昨持仓量
			stock.setAmount(realtime.getAmount() + "");// 交易额(现量)
			stock.setChiCang(Integer.parseInt(holdSum));// 总持仓额
			stock.setZuoChiCangLiang((int) realtime.getZuoChiCangLiang());
			stock.setRiZeng(realtime.getRiZeng() + "");// 日增仓
			// This last setChiCang call replaces the integer hold count set a few lines earlier,
			// so the row keeps the hold value.
			stock.setChiCang((float) realtime.getHoldValue());
			stockList.add(stock);
		}
	}

	/** 持仓列点击次数 */
	int sortClickCount = 0;
	boolean inWatchlist;

	/** 表头及弹出框点击 */
	protected View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.zhuli_chichang:
				sortClickCount++;
				// Each click advances the counter and shows the first enabled column from that
				// step on. A disabled column falls through to the next case, and cases 4 to 6
				// repeat 0 to 2 so the search wraps round. Example: counter 0 clicked becomes 1;
				// with volume disabled and daily increase enabled, the code falls into case 2,
				// shows 日增仓, and sets the counter to 2 and sortField to 3. If every column is
				// disabled, nothing changes but the counter keeps growing.
				switch (sortClickCount % 4) {
				case 0:
					if (holdVolumeEnabled == 1) {
						holdView.setText("持仓量");
						sortLabel = "持仓量";
						sortClickCount = 0;
						sortField = 1;
						if (listAdapter != null) {
							listAdapter.setColumnType(sortField);
							listAdapter.notifyDataSetChanged();
						}
						break;
					}
				case 1:
					if (volumeEnabled == 1) {
						holdView.setText("成交量");
						sortLabel = "成交量";
						sortClickCount = 1;
						sortField = 2;
						if (listAdapter != null) {
							listAdapter.setColumnType(sortField);
							listAdapter.notifyDataSetChanged();
						}
						break;
					}
				case 2:
					if (dailyIncreaseEnabled == 1) {
						holdView.setText("日增仓");
						sortLabel = "日增仓";
						sortClickCount = 2;
						sortField = 3;
						if (listAdapter != null) {
							listAdapter.setColumnType(sortField);
							listAdapter.notifyDataSetChanged();
						}
						break;
					}
				case 3:
					if (positionDiffEnabled == 1) {
						holdView.setText("仓差幅%");
						sortLabel = "仓差幅%";
						sortClickCount = 3;
						sortField = 4;
						if (listAdapter != null) {
							listAdapter.setColumnType(sortField);
							listAdapter.notifyDataSetChanged();
						}
						break;
					}
				case 4:
					if (holdVolumeEnabled == 1) {/** 持仓量 */
						holdView.setText("持仓量");
						sortLabel = "持仓量";
						sortClickCount = 0;
						sortField = 1;
						if (listAdapter != null) {
							listAdapter.setColumnType(sortField);
							listAdapter.notifyDataSetChanged();
						}
						break;
					}
				case 5:
					if (volumeEnabled == 1) {/** 成交量 */
						holdView.setText("成交量");
						sortLabel = "成交量";
						sortClickCount = 1;
						sortField = 2;
						if (listAdapter != null) {
							listAdapter.setColumnType(sortField);
							listAdapter.notifyDataSetChanged();
						}
						break;
					}
				case 6:
					if (dailyIncreaseEnabled == 1) {
						holdView.setText("日增仓");
						sortLabel = "日增仓";
						sortClickCount = 2;
						sortField = 3;
						if (listAdapter != null) {
							listAdapter.setColumnType(sortField);
							listAdapter.notifyDataSetChanged();
						}
						break;
					}

				default:
					break;
				}

				break;
			case R.id.zhuli_xiadan:
				// selectedPosition comes from the last long press, so this order button only
				// refers to a row after a popup has been opened.
				if(Tool.isHuShenStock(stockList.get(selectedPosition).getmCodeInfoNew().getStockTypeCode())){
					Tool.showToast("沪深市场不支持交易");
				}
				// 无break，继续执行涨跌切换
			case R.id.zhuli_zhangdie:
				// Toggles between mode 1 (absolute change) and mode 2 (percentage); the adapter
				// reads the mode when it binds rows.
				if (sortMode == 1) {
					changeView.setText("涨幅(%)");
					sortMode = 2;
					if (listAdapter != null) {
						listAdapter.setMode(sortMode);
						listAdapter.notifyDataSetChanged();
					}
				} else {
					changeView.setText("涨跌");
					sortMode = 1;
					if (listAdapter != null) {
						listAdapter.setMode(sortMode);
						listAdapter.notifyDataSetChanged();
					}
				}
				break;
			case R.id.zhuli_zixuan:
				Stock stock = stockList.get(selectedPosition);
				StockInfoNew codeInfo = stock.getmCodeInfoNew();

					// inWatchlist flips whatever MyStockTool returns; the toast appears only when
					// the call returns true and the Stock has a CodeInfo.
					if (inWatchlist) {
						if (MyStockTool.removeMyStock(codeInfo)
								&& stock.getCodeInfo() != null) {
							Tool.showToast(stock.getStockName() + " 删除成功");
						}
						inWatchlist = false;
					} else {
						if (MyStockTool.addMyStock(codeInfo)
								&& stock.getCodeInfo() != null) {
							Tool.showToast(stock.getStockName() + " 添加成功");
						}
						inWatchlist = true;
					}
					popupWindow.dismiss();

				break;

			case R.id.zhuli_yujing:
				// Shows a plain "2" toast and closes the popup.
				Toast.makeText(context, "2", Toast.LENGTH_LONG).show();
				popupWindow.dismiss();
				break;
			}
		}
	};

	/** 长按弹出框 */
	PopupWindow popupWindow;
	TextView addWatchButton;
	private TextView warningButton, orderButton;

	/**
	 * Each holds 0 or 1 from the parity of a runtime setting and gates one step of the header
	 * column cycle.
	 */
	int holdVolumeEnabled;
	int dailyIncreaseEnabled;
	int volumeEnabled;
	int positionDiffEnabled;
	private List<String> codeList;

	/** 上拉加载 */
	AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
		public void onScrollStateChanged(AbsListView view, int scrollState) {

			// 当不滚动时
			if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
				// 判断是否滚动到底部

				if (listView.getLastVisiblePosition() == listView.getCount() - 1) {

					// 定位到最后一行

					listView.setSelection(listView.getCount() - 1);

					// The step of 20 matches the page count passed to loadRankingStocksData, not
					// pageSize.
					// The block list is loaded in one request, so it has no further pages.
					if (!"003511.XBHS".equals(stockCodes)) {
						startIndex += 20;
						requestStockData();
					}
				}
			}
		}

		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {

		}
	};

	/**
	 * Created with the no-argument constructor, so messages are handled on the looper of the
	 * thread that built the view; receiveAuto relies on this to hand row updates back to it.
	 */
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			if (msg == null) {
				return;
			}
			// Message 222 carries a row index in arg1 and rebinds only that row's view.
			if (msg.what == 222) {
				int position = msg.arg1;
				refreshItemView(position);
			} else if (msg.what == 5001
					|| msg.what == 8001) {
				DataCenterMessage data = (DataCenterMessage) msg.obj;
				// Passes the previous realtimeList to the message; an empty result returns early,
				// so empty pages leave the list and adapter untouched.
				realtimeList = data.getRealtimeList(realtimeList);
				int size = realtimeList.size();
				if (size == 0)
					return;
				fillStocks(realtimeList, size);
				// The adapter is created on the first non-empty result; later pages only refresh
				// its mode and column before the appended rows are set again.
				if (listAdapter == null) {
					listAdapter = new MarketZhuLiListViewAdapter(context,
							stockList,sortMode,sortField);
					listView.setAdapter(listAdapter);
				} else {
					listAdapter.setMode(sortMode);
					listAdapter.setColumnType(sortField);
				}
				// Rebuilds the push subscription so codes from the page just added are included.
				refreshList();
				listView.scrollTo(0, 1);
				listAdapter.setStocks(stockList);
				listAdapter.notifyDataSetChanged();

			}
		}
	};
	int selectedPosition;
	protected AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			openDetail(listView, view, position, id);
		}
	};
	private HashMap<String, List<String>> groupMap = new HashMap<String, List<String>>();
	HorizontalTitleView horizontalTitleView;

	/** 打开商品详情 */
	protected void openDetail(final ListView l, View v, int position, long id) {
		// Guards against taps before any data has been bound.
		if (listAdapter == null || stockList == null) {
			return;
		}

		String openId = WinnerApplication.getInstance().getRuntimeConfig().getOpenId();

		Stock stock = stockList.get(position);
		stock.setStockName(stock.getmCodeInfoNew().getStockName());
		Intent intent = new Intent(context, QHzhengquandetil.class);

		String domainStr = "";
		// The type code picks the suffix: XSHG gives ".SS", XSHE gives ".SZ", and anything else
		// adds none.
		if (stock.getmCodeInfoNew().getStockTypeCode().contains("XSHG"))
			domainStr = ".SS";
		else if (stock.getmCodeInfoNew().getStockTypeCode().contains("XSHE"))
			domainStr = ".SZ";

		String urlStr = WinnerApplication.getInstance().getParamConfig().getString(
				"web_stock_market_url")
				+ "?prod=tzyjhtml5&chnl="
				+ Tool.getChannel()
				+ "&stock_code="
				+ stock.getmCodeInfoNew().getCode()
				+ domainStr
				+ "&user_impType=android"
				+ "&openid=" + openId;
		// skinType 1 adds skinColor=white to the URL; any other value adds black.
		intent.putExtra("URL", ColorUtils.skinType==1?urlStr+"&skinColor=white":urlStr+"&skinColor=black");
		intent.putExtra("title", stock.getStockName());
		intent.putExtra("stock_code", stock.getCode());
		intent.putExtra("stock_key",stock);

		// The detail page opens through ForwardUtils under the route string "1-21-31-10" rather
		// than directly with startActivity.
		ForwardUtils.forward(context, "1-21-31-10",intent);

	}

	/**
	 * Returns true when every character of filterStr occurs somewhere in totalStr. For example
	 * "沪深300" with filter "沪3" gives true. Repeated filter characters are each checked on their
	 * own, so "33" matches a single "3". An empty filter gives true. A null filter throws at the
	 * switch. The filter "2债" is instead matched by the prefix "2年国债".
	 */
	public static boolean containsAllChars(String totalStr, String filterStr) {
		boolean result = false;
		char[] filterChar = filterStr.toCharArray();
		List<String> strTmp = new ArrayList<String>();
		switch (filterStr) {
		case "2债":
			result = totalStr.startsWith("2年国债");
			break;
		default:
			for (int i = 0; filterChar.length > i; i++) {
				if (totalStr.contains(String.valueOf(filterChar[i])))
					strTmp.add(String.valueOf(filterChar[i]));
			}
			if (filterChar.length == strTmp.size())
				result = true;
			break;
		}
		return result;
	}

	/**
	 * 显示popupwindow 并且设置监听
	 * */
	protected void showPopupWindow() {
		View contentView = LayoutInflater.from(context).inflate(
				R.layout.popxindowmarketitem, null);
		bindPopupViews(contentView);
		// Focusable, full width and wrap-content height; the background drawable lets the popup
		// react to outside touches.
		popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(new PaintDrawable());
		// Any touch on the popup content closes it, while the buttons keep their own click
		// listeners.
		contentView.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				popupWindow.dismiss();
				return true;
			}
		});
	}

	/**
	 * All three buttons share clickListener, which tells them apart by view id.
	 */
	private void bindPopupViews(View contentView) {
		addWatchButton = (TextView) contentView.findViewById(R.id.zhuli_zixuan);
		warningButton = (TextView) contentView.findViewById(R.id.zhuli_yujing);
		orderButton = (TextView) contentView.findViewById(R.id.zhuli_xiadan);

		warningButton.setOnClickListener(clickListener);
		orderButton.setOnClickListener(clickListener);
		addWatchButton.setOnClickListener(clickListener);

		contentView.setBackgroundColor(ColorUtils.getWarningColor());
		addWatchButton.setBackgroundColor(ColorUtils.getWarningColor());
		warningButton.setBackgroundColor(ColorUtils.getWarningColor());
		orderButton.setBackgroundColor(ColorUtils.getWarningColor());

		addWatchButton.setTextColor(ColorUtils
				.getNeutralTextColor());
		warningButton.setTextColor(ColorUtils
				.getNeutralTextColor());
		orderButton.setTextColor(ColorUtils
				.getNeutralTextColor());
	}

	/** 刷新修改的item */
	private void refreshItemView(int position) {

		// A negative index means the row has scrolled above the first visible row, and it is
		// skipped.
		int visiblePosition = position - listView.getFirstVisiblePosition();

		if (visiblePosition >= 0) {

			View view = listView.getChildAt(visiblePosition);
			if (listAdapter != null) {
				listAdapter.bindView(view, position,sortMode,sortField);
			}

		}
	}

	@Override
	public void updateViewMode() {

		((Activity) getContext()).runOnUiThread(new Runnable() {
			@Override
			public void run() {

				titleLayout.setBackgroundColor(ColorUtils
						.getButtonTextColor());
				TextView mainbuy = (TextView) titleLayout
						.findViewById(R.id.zhuli_name);
				TextView mainsell = (TextView) titleLayout
						.findViewById(R.id.zhuli_news);
				TextView balance = (TextView) titleLayout
						.findViewById(R.id.zhuli_zhangdie);
				TextView balance1 = (TextView) titleLayout
						.findViewById(R.id.zhuli_chichang);

				mainbuy.setBackgroundColor(ColorUtils
						.getButtonTextColor());
				mainsell.setBackgroundColor(ColorUtils
						.getButtonTextColor());
				balance.setBackgroundColor(ColorUtils
						.getButtonTextColor());
				balance1.setBackgroundColor(ColorUtils
						.getButtonTextColor());

				mainbuy.setTextColor(ColorUtils
						.getNeutralTextColor());
				mainsell.setTextColor(ColorUtils
						.getNeutralTextColor());
				balance.setTextColor(ColorUtils
						.getNeutralTextColor());
				balance1.setTextColor(ColorUtils
						.getNeutralTextColor());

				nameView.setTextColor(ColorUtils
						.getNeutralTextColor());
				newsView.setTextColor(ColorUtils
						.getNeutralTextColor());
				changeView.setTextColor(ColorUtils
						.getNeutralTextColor());
				holdView.setTextColor(ColorUtils
						.getNeutralTextColor());

				findViewById(R.id.listview_top_line).setBackgroundColor(
						ColorUtils.getTableAltRowColor());

				listView.setDivider(new ColorDrawable(
						ColorUtils.getTableAltRowColor()));
				listView.setDividerHeight(1);
				listView.setBackgroundColor(ColorUtils
						.getSecondaryButtonTextColor());

				// Re-binds each visible row view through the adapter so rows already on screen
				// take the new colours. listAdapter is only reached when children exist, which
				// happens after it has been set.
				for (int i = 0; i < listView.getChildCount(); i++) {
					View view = listView.getChildAt(i);
					listAdapter.getView(listView.getFirstVisiblePosition() + i,
							view, null);
				}

				if (bottomMarketLayout != null)
					bottomMarketLayout.setBackgroundColor(ColorUtils
							.getWarningColor());

				findViewById(R.id.native_quote_layout).setBackgroundColor(
						ColorUtils.getTextColorSecondary());

				if (horizontalTitleView != null) {
					horizontalTitleView.setBackgroundColor(ColorUtils
							.getTextColorSecondary());

					HorizontalScrollView mScrollView = (HorizontalScrollView) horizontalTitleView
							.findViewById(R.id.hslayout);
					// Recolours the radio buttons only when the scroll view holds exactly one
					// child, which is taken as the RadioGroup.
					if (mScrollView.getChildCount() == 1) {
						RadioGroup rg = (RadioGroup) mScrollView.getChildAt(0);
						int count2 = rg.getChildCount();
						for (int j = 0; j < count2; j++) {

							View childAt2 = rg.getChildAt(j);

							((RadioButton) childAt2).setTextColor(ColorUtils
									.getRefreshedTextColor());

						}
					}
				}
			}
		});
	}

	/** 接收实时推送 */
	@Override
	public void receiveAuto(Realtime realtime) {
		// A row matches when its stock code equals the pushed code, the pushed type code contains
		// the row's type code, and the type is not excluded by Tool.isPushExcluded. A null pushed
		// stock or null row ends the whole method.
		for (int i = 0; i < stockList.size(); i++) {
			try {
				Stock realTimeStock = realtime.getStock();
				if(realTimeStock==null||stockList.get(i)==null){
					return;
				}
				if (stockList.get(i).getmCodeInfoNew().getStockCode()
						.equals(realTimeStock.getCode())
						&& realTimeStock.getStockTypeCode().contains(
								stockList.get(i).getmCodeInfoNew()
										.getStockTypeCode())
						&& !Tool.isPushExcluded(stockList.get(i).getmCodeInfoNew().getStockTypeCode())) {
					stockList.get(i).setStockName(
							realTimeStock.getStockName());
					stockList.get(i).getmCodeInfoNew().setStockName(
							realTimeStock.getStockName());

					stockList.get(i).setNewPrice(realtime.getNewPrice());
					stockList.get(i)
							.setPrevClosePrice(realtime.getPrevClosePrice());
					stockList.get(i).setPrevSettlementPrice(
							realtime.getPrevSettlementPrice());
					// The update runs on the push callback's thread; the view change is left to
					// handler through message 222.
					stockList.get(i).setAnyPersent(null);
					stockList.get(i).setChiCang(realtime.getChiCang());

					stockList.get(i).setRiZeng(realtime.getRiZeng()+ "");
					stockList.get(i).setAmount(realtime.getAmount() + "");

					// A non-numeric change string throws here. The catch below logs it and moves
					// on to the next row, with the fields set so far kept.
					stockList.get(i).setZhangdieFu(
							Double.parseDouble(realtime.getZhangdieFu()));
					stockList.get(i).setM_Zhangdie(
							Double.parseDouble(realtime.getZhangdie()));
					// For hold-value types the pushed hold value replaces the ChiCang set above.
					if (Tool.isHoldValueType(stockList.get(i)
							.getmCodeInfoNew().getStockTypeCode())) {
						stockList.get(i).setChiCang(realtime.getHoldValue());
						stockList.get(i)
								.setAmount(realtime.getAmount() + "");
					}
					Message msg = handler.obtainMessage();
					msg.what = 222;
					msg.arg1 = i;
					handler.sendMessage(msg);

				}
			} catch (Exception e) {
				HsLog.debug("quote---------->receiveAuto " + e);
			}
		}
	}

	public void refreshList() {
		// Posted to the list's queue so the rebuild runs after pending layout work on the UI
		// thread.
		listView.post(new Runnable() {
			@Override
			public void run() {
				// 用当前列表的代码更新推送订阅
				stockInfoList.clear();
				for (Stock stock : stockList) {
					stockInfoList.add(stock.getmCodeInfoNew());
				}
				// With no rows the view stays unregistered, matching refreshData.
				if (stockInfoList.size() > 0) {
					AutoPushUtil.addListener(NativeHuShenMarktetLinearLayout.this);
				}
			}
		});
	}

	@Override
	public CopyOnWriteArrayList<StockInfoNew> getCodeInfos() {

		String str = "";
		for (int i = 0; i < stockInfoList.size(); i++) {
			str += "," + stockInfoList.get(i).getStockName();
		}
		HsLog.debug("quote---------->str===" + str);
		return stockInfoList;
	}

	public void refresh() {
	}

	/**
	 * CopyOnWriteArrayList lets readers iterate over a snapshot while refreshList clears and
	 * refills it.
	 */
	CopyOnWriteArrayList<StockInfoNew> stockInfoList = new CopyOnWriteArrayList<StockInfoNew>();

}
