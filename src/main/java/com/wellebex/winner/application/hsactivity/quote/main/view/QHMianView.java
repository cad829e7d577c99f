/*
 * Builds the futures quote home screen: an index strip, an expandable list whose first group holds
 * main contracts and whose other groups hold the futures markets taken from the "期货" tab of a raw
 * XML config, plus a hot-product panel and an optional foreign-market panel. At startup the config
 * is parsed, the groups are built, and then the main-contract sort list and the first market are
 * requested. netHandler stores each reply in packetMap under a group name. For market replies it
 * requests the next market until every group has a packet or the market list runs out. refreshList
 * hands packetMap to the list and, once every group is filled, registers this view for auto push,
 * which release undoes. skipRefresh keeps the first onResumeRefresh from repeating the request
 * made during construction.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.QuoteMacsSortPacket;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.manage.TopManager;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.QuoteView.QuoteFunctionGuideView;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.items.StockInfoNew;
import com.wellebex.winner.autopush.AutoPushListener;
import com.wellebex.winner.autopush.AutoPushUtil;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.search.Realtime;
import com.wellebex.winner.tools.HsEncrypt;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class QHMianView extends LinearLayout implements AutoPushListener {

	 Dialog dialog;
	QHMainQuoteExpandList expandList;
	 /**
	  * Maps a group name to its last sort reply. The data counts as complete when the map's size
	  * equals groupNames.size(), so two groups with the same caption would share one entry and
	  * never reach that count.
	  */
	 Map<String, QuoteMacsSortPacket> packetMap = new HashMap<String, QuoteMacsSortPacket>();
	private MyScrollView scrollView;
	private ZhiShuQutoView indexView;

	private Context context;

	private int refreshTime;

	/**
	 * Field ids sent with every sort request; requestData sets the array before each round of
	 * requests.
	 */
	protected byte[] requestFields;
	protected byte[] qhFields;
	protected byte[] blockShowFields;

	private List<FunctionItem> functionItems;

	/**
	 * Rows asked for in each sort request, and also the number of rows receiveAuto scans in each
	 * group.
	 */
	protected static short pageSize = 10;
	protected int funcId = 10172;
	/**
	 * Last main-contract (5009) reply. The 5022 branch checks it to decide whether group 0 is
	 * still free for a market packet.
	 */
	QuoteMacsSortPacket quotePacket;

	/**
	 * Passed as market_type when the main-contract group opens its detail page.
	 */
	public static final int mainContractMarketType = -2;
	public static final String defaultMarketId = "1";

	List<String> futureNames;
	List<String> futureTypes;

	int currentMarketType = -1;
	private boolean loaded = false;

	List<CodeInfo> codeInfos = new ArrayList();

	/**
	 * Position in groupNames of the group that the next 5022 reply fills. requestData resets it to
	 * 0, and a nonzero value makes onResumeRefresh register for auto push again.
	 */
	int futureIndex = 0;
	private CopyOnWriteArrayList<StockInfoNew> stockInfos = new CopyOnWriteArrayList<StockInfoNew>();

	List<String> groupNames;
	/**
	 * Set when any network reply is handled, and cleared only on a nonzero return code or the
	 * error callback. While it is set, onResumeRefresh skips its reload.
	 */
	boolean requesting = false;

	private boolean skipRefresh = false;
	private boolean futureForeignMarket;

	public QHMianView(Context context) {

		super(context);
		this.context = context;
		this.initView();
	}

	public QHMianView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.initView();
	}

	public void initView() {
		// uiHandler is a field initializer, so it already exists when the constructor reaches this
		// line. Message 0 shows the top loading bar, and refreshList closes it later with message
		// 1.
		uiHandler.sendEmptyMessage(0);

		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.hu_shen_quto_main_layout, this);
		refreshTime = WinnerApplication.getInstance().getParamConfig().getInt("refresh_time");

		// A missing or non-positive refresh_time falls back to 5.
		if (refreshTime <= 0)
			refreshTime = 5;

		indexView = (ZhiShuQutoView) findViewById(R.id.zhi_shu_layout);
		indexView.setFocusable(true);
		indexView.setFocusableInTouchMode(true);
		indexView.requestFocus();

		expandList = (QHMainQuoteExpandList) findViewById(R.id.main_expand_list);

		scrollView = (MyScrollView) findViewById(R.id.qh_scroll);

		try {
			// Only items under the tab whose caption is exactly "期货" become futures groups. Their
			// captions and market types go into two parallel lists at the same index, and requests
			// later parse the types with Integer.parseInt.
			InputStream is = HsEncrypt.openRawResource(context, R.raw.quote_more_item_config);
			functionItems = parseFunctionItems(is);
			futureNames = new ArrayList<String>();
			futureTypes = new ArrayList<String>();
			for (int i = 0; functionItems.size() > i; i++) {
				FunctionItem item = functionItems.get(i);
				if ("期货".equals(item.getCaption())) {
					List<MoreItem> items = item.getItems();
					for (int j = 0; items.size() > j; j++) {
						futureNames.add(items.get(j).getCaption());
						futureTypes.add(items.get(j).getMarketType() + "");
					}

				}

			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		futureForeignMarket = WinnerApplication.getInstance().getParamConfig().getBoolean("future_foreign_market");

		initGroups();

		// requestData runs right here, so the next onResumeRefresh skips its own reload once.
		skipRefresh = true;
		requestData();

		// "CBOT.F"秋加哥，“NYMEX.F”纽约，“COMEX.F”纽约 ，“LME.F”
		if (futureForeignMarket) {
			// This panel is bound and shown only when future_foreign_market is set in the config.
			QHsimulateView qhsimulateView = (QHsimulateView) findViewById(R.id.qh_wpsimulate_layout);
			qhsimulateView.bind(context, getWPPacket());
			qhsimulateView.setVisibility(VISIBLE);
		}
		// The hot-product panel is bound whether or not the foreign-market panel above is shown.
		QHsimulateView rmsimulateView = (QHsimulateView) findViewById(R.id.qh_rmsimulate_layout);

		rmsimulateView.bind(context, getRMPacket());

	}

	/**
	 * The main-contract group comes first, then futureNames in config order. netHandler uses
	 * futureIndex as a position in this list, so the order must stay aligned with futureTypes.
	 */
	public void initGroups() {
		groupNames = new ArrayList<String>();

		// Column ids the list shows for futures rows and for block rows.
		qhFields = new byte[] { 0, 1, 2, 24, 3, 4, 5, 18, 19, 22, 23 };

		blockShowFields = new byte[] { 36, 35, 41, 42, 38 };

		groupNames.add("主力合约");
		for (int i = 0; futureNames.size() > i; i++) {
			groupNames.add(futureNames.get(i));
		}
		expandList.setGroup(groupNames);
		expandList.setBlockShowFields(blockShowFields);
		expandList.setQhFields(qhFields);
		expandList.setOnLoadMoreClickListener(new QHMainQuoteExpandList.OnLoadMoreClickListener() {

			@Override
			public void onLoadMoreClick(int id) {
				// 下面为跳转到二级页面的参数
				Bundle b = new Bundle();

				// The main-contract group opens its own page with the fixed market type, and the
				// other groups open the market page with both full lists.
				if ("主力合约".equals(groupNames.get(id))) {
					b.putString("market_name", "主力合约");
					b.putInt("market_type", mainContractMarketType);
					b.putString("updata", "0");

					UiManager.getInstance().openPage("1-13", b);
				} else {
					// Finds the position i of the first futures group, then maps the clicked group
					// back to its market. With groups [main, A, B], i is 1 and id 2 gives
					// futureNames[2 - 1] = B.
					for (int i = 0; groupNames.size() > i; i++) {
						if (groupNames.get(i).equals(futureNames.get(0))) {
							b.putString("market_name", futureNames.get(id - i));
							b.putInt("market_type", Integer.parseInt(futureTypes.get(id - i)));
							// The casts hold because initView builds both lists as ArrayList.
							b.putStringArrayList("market_namelist", (ArrayList<String>) futureNames);
							b.putStringArrayList("market_typelist", (ArrayList<String>) futureTypes);
							UiManager.getInstance().openPage("1-13-1-1", b);
							break;
						}
					}
				}
			}
		});
	}

	public void requestData() {
		requestFields = new byte[] {113, 112, 116, 108, 110, 115, 114 };
		// This array is the one both requests below send.
		requestFields = new byte[] { 
				1 ,
				49,
				2,
				50,
				51, 
				47,
				48,
				7,
				40, 
				41,
				14, 
				12,
				3,
				
				93,
				72,
				77
				};
		// 获取主力合约的数据
		RequestAPI.requestSortData((short) 0, pageSize, funcId, (byte) 1, requestFields, null, netHandler);

		// With no futures groups, the list is refreshed at once with whatever packetMap holds.
		// Otherwise the 5022 reply chain starts with futureIndex 0 and the first market.
		if (futureNames.size() > 0) {
			futureIndex = 0;
			currentMarketType = Integer.parseInt(futureTypes.get(0));
			RequestAPI.requestMarketSortData(currentMarketType, (short) 0, pageSize, funcId, (byte) 1, requestFields, null, netHandler);
		} else
			this.refreshList();
	}

	 public void onResumeRefresh() {
	        // Auto push is registered again only after the market chain has moved past its first
	        // reply.
	        if (futureIndex != 0) {
	            AutoPushUtil.registerListener(this);//注册普通长推
	        }
		// The reload also waits for requesting to be false, which the code guarantees only after a
		// failed reply or an error.
		if (!skipRefresh) {
			if (!requesting) {
				uiHandler.sendEmptyMessage(0);
				requestData();
			}
		}
		// Cleared on every call, so only one resume is skipped after initView.
		skipRefresh = false;
	}

	/**
	 * Builds a fixed list of four foreign exchanges for the foreign-market panel, each with a
	 * display name and a code type string.
	 */
	private QHQuoteMacsSortPacket getWPPacket() {
		QHQuoteMacsSortPacket packet = new QHQuoteMacsSortPacket();
		List<WPCodeInfo> list = new ArrayList<WPCodeInfo>();
		WPCodeInfo info = new WPCodeInfo();
		info.setWPCodeName("芝加哥CBOT");
		info.setWPCodeType("CBOT.F");
		list.add(info);

		info = new WPCodeInfo();
		info.setWPCodeName("伦敦LME");
		info.setWPCodeType("LME.F");
		list.add(info);

		info = new WPCodeInfo();
		info.setWPCodeName("纽约NYMEX");
		info.setWPCodeType("NYMEX.F");
		list.add(info);

		info = new WPCodeInfo();
		info.setWPCodeName("纽约COMEX");
		info.setWPCodeType("COMEX.F");
		list.add(info);

		packet.setWpCodeInfos(list);
		packet.setTitle("外盘行情");

		return packet;
	}

	private QHQuoteMacsSortPacket getRMPacket() {
		QHQuoteMacsSortPacket packet = new QHQuoteMacsSortPacket();

		List<CodeInfo> list = new ArrayList<CodeInfo>();
		String hotProducts = WinnerApplication.getInstance().getParamConfig().getString("future_hot_product");
		String[] hots = hotProducts.split(",");
		// future_hot_product is a comma-separated list of code-type pairs. For example, "X-0x10"
		// gives code "X" and code type 16 through Integer.decode, which also accepts plain
		// decimal. An entry without "-" throws ArrayIndexOutOfBoundsException, and shortValue()
		// cuts a type above 16 bits, so 0x12345 becomes 0x2345.
		for (int i = 0; hots.length > i; i++) {
			CodeInfo info = new CodeInfo();
			info.setCode(hots[i].split("-")[0]);
			info.setCodeType((short) Integer.decode(hots[i].split("-")[1]).shortValue());
			list.add(info);
		}
		packet.setCodeInfoList(list);
		packet.setTitle("热门品种");

		return packet;
	}

	private Handler uiHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// The loading bar of the top frame (this handler runs on the UI thread).
				TopManager.getInstance().showLoading();
				break;
			case 1:
				TopManager.getInstance().closeLoading();
				break;
			}
		}
	};

	/**
	 * Every request in this view shares this handler. Replies are dispatched on functionId: 1039
	 * binds the index strip, 5009 fills the main-contract group and 5022 fills a market group.
	 */
	Handler netHandler = new HsHandler() {

		@Override
		public void hsHandleMessage(Message msg) {
			requesting = true;
			// The guide dialog is closed on any reply, successful or not. The static
			// QuoteFunctionGuideView.dialog must be non-null by then, or this line throws.
			if (QuoteFunctionGuideView.dialog.isShowing()) {
				QuoteFunctionGuideView.dialog.dismiss();
			}


			if (msg == null)
				return;
			// msg.obj must be an INetworkEvent; a nonzero return code ends handling without
			// touching packetMap.
			INetworkEvent event = (INetworkEvent) msg.obj;
			int errorNo = event.getReturnCode();
			if (errorNo != 0) {
				requesting = false;
				return;
			}
			int functionId = event.getFunctionId();
			switch (functionId) {
			case 1039:
				QuoteFieldsPacket stockInfoPacket = new QuoteFieldsPacket(event.getMessageBody());
				// post moves the binding onto the UI thread, where the view can be changed.
				post(new Runnable() {
					@Override
					public void run() {
						indexView.bindData(stockInfoPacket);
					}
				});
				break;
			case 5009:
				quotePacket = new QuoteMacsSortPacket(event.getMessageBody());
				post(new Runnable() {
					@Override
					public void run() {

						if (quotePacket != null) {
							// The main-contract reply always takes group 0 and replaces any market
							// packet put there earlier.
							packetMap.put(groupNames.get(0), quotePacket);

							if (packetMap.size() == groupNames.size())
								refreshList();
						}
					}
				});
				break;

			case 5022:
				final QuoteMacsSortPacket futureQuotePacket = new QuoteMacsSortPacket(event.getMessageBody());
				// read now: the list drawn below moves the packet's row before the posted runnable runs
				final boolean noRow = futureQuotePacket.getCodeInfo() == null;
				post(new Runnable() {
					@Override
					public void run() {

						// The packet is stored under the group at futureIndex, and then
						// futureTypes[futureIndex - 1] is requested. Group k therefore ends up
						// with market k-1 in futureTypes. The chain stops when the map is empty or
						// futureIndex has reached futureTypes.size().
						if (futureQuotePacket != null) {
							// the first market's answer stands in group 0 only until the main contracts' own (5009)
							if (noRow && (futureIndex > 0 || quotePacket == null)) {
								packetMap.put(groupNames.get(futureIndex), futureQuotePacket);
							}
							if (packetMap.size() == groupNames.size())
								refreshList();
							else {
								// Ends the chain once the last market has been requested. With two
								// markets, requests go out at futureIndex 1 and 2, and a reply
								// handled at 2 returns here if some group is still empty.
								if (packetMap.size() == 0 || futureIndex == futureTypes.size())
									return;
								futureIndex++;
								RequestAPI.requestMarketSortData(Integer.parseInt(futureTypes.get(futureIndex - 1)), (short) 0, pageSize, funcId, (byte) 1, requestFields, null, netHandler);
							}
						}
					}
				});
				// This runs right away on the handler's thread, ahead of the posted runnable. A
				// packet with null code info is put under group 0 and shown at once, while the main
				// contracts' own answer (5009) has not come.
				if (futureQuotePacket.getCodeInfo() == null && quotePacket == null) {
					packetMap.put(groupNames.get(0), futureQuotePacket);
					refreshList();
				}
				break;

			}
		}

		@Override
		public void error(INetworkEvent event) {
			// Shows the error text and clears requesting, which lets onResumeRefresh reload again.
			Tool.showMessage(event.getErrorInfo());
			requesting = false;
		}

		@Override
		public void errorResult() {
			// Closes only the guide dialog; requesting keeps its current value.
			if (QuoteFunctionGuideView.dialog.isShowing()) {
				QuoteFunctionGuideView.dialog.dismiss();
			}
		}

	};

	public void refreshList() {
		// While the scroll view reports a pressed touch, nothing is updated and the loading bar
		// stays up.
		if (!scrollView.getisACTION_DOWN()) {

			if (packetMap.size() == groupNames.size()) {// 期货末一页的请求完成之后才去注册内推
				AutoPushUtil.registerListener(this);// 普通长推
			}
			expandList.setMap(packetMap);
			expandList.refresh();
			// Message 1 closes the loading bar that message 0 opened.
			uiHandler.sendEmptyMessage(1);
		}
	}

	public boolean getLoaded() {
		return this.loaded;
	}

	public void setLoad(boolean loaded) {
		this.loaded = loaded;
	}

	/**
	 * Unregisters both the index strip and this view from auto push.
	 */
	public void release() {
		indexView.unregisterAutoPush();
        AutoPushUtil.unregisterListener(this);	}

	/**
	 * @param oldValue
	 *            表示上一页
	 * @param newValue
	 *            表示当前页面
	 * */
	public boolean isSamePacket(QuoteMacsSortPacket oldValue, QuoteMacsSortPacket newValue) {
		// Returns true when both packets have the same row count and at least one row index holds
		// equal code info and equal field 49 text. Packets with no rows give false, and both
		// packets' row cursors end on their last row.
		int oldIndex = oldValue.getDataSize();
		int newIndex = newValue.getDataSize();
		if (oldIndex != newIndex)
			return false;
		boolean sameOrNot = false;
		for (int j = 0; j < oldValue.getDataSize(); j++) {
			oldValue.setIndex(j);
			newValue.setIndex(j);
			if (oldValue.getCodeInfo().equals(newValue.getCodeInfo())) {
				if (oldValue.getFieldString((byte) 49).equals(newValue.getFieldString((byte) 49))) {
					sameOrNot = true;
				}
			}
		}
		return sameOrNot;

	}

	public List<FunctionItem> parseFunctionItems(InputStream is) throws IOException {
		// Builds one FunctionItem per <tab> and one MoreItem per <item>. An <item> before the
		// first <tab> is ignored, and enable counts as true only when it is exactly "t". A parse
		// error is printed, the tabs finished so far are returned, and the stream is closed in
		// every case.
		List<FunctionItem> items = null;
		FunctionItem functionItem = null;
		MoreItem item = null;
		List<MoreItem> list = null;
		XmlPullParser parser = Xml.newPullParser(); // 由android.util.Xml创建一个XmlPullParser实例
		try {

			parser.setInput(is, "UTF-8"); // 设置输入流 并指明编码方式

			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					// START_DOCUMENT is the parser's first event, so items exists before any tag
					// is read unless setInput itself fails.
					items = new ArrayList<FunctionItem>();
					break;
				case XmlPullParser.START_TAG:
					String name = parser.getName();
					if ("tab".equalsIgnoreCase(name)) {
						functionItem = new FunctionItem();
						list = new ArrayList<MoreItem>();
						String caption = parser.getAttributeValue(null, "caption");
						functionItem.setCaption(caption);
						String funcName = parser.getAttributeValue(null, "name");
						functionItem.setName(funcName);
					} else if (functionItem != null) {
						if ("item".equalsIgnoreCase(name)) {
							item = new MoreItem();
							item.setName(parser.getAttributeValue(null, "name"));
							item.setCaption(parser.getAttributeValue(null, "caption"));
							item.setEnabled("t".equals(parser.getAttributeValue(null, "enable")));
							item.setMarketType(parser.getAttributeValue(null, "market_type"));
						}
					}
					break;
				case XmlPullParser.END_TAG:
					// A tab is added only at its end tag, so a tab cut off by a parse error is
					// dropped.
					if ("tab".equalsIgnoreCase(parser.getName()) && functionItem != null) {
						functionItem.setItems(list);
						items.add(functionItem);
					} else if ("item".equalsIgnoreCase(parser.getName()) && item != null) {
						list.add(item);
					}
					break;
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} finally {
			is.close();
		}
		return items;
	}

	// 内推自动刷新数据
	@Override
	public void receiveAuto(Realtime autoPush) {
		HsLog.debug("主推", "--QHMianView----");
		// Skipped while the scroll view reports a pressed touch. context must be an
		// HsMainActivity, because the work is posted through its runOnUiThread.
		if (!scrollView.getisACTION_DOWN()) {
			((HsMainActivity) context).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Stops at the first group that has no packet yet. Within a group, up to
					// pageSize rows are scanned, and the scan ends after three rows whose code
					// info is null or fails Tool.isValidCode.
					for (int i = 0; i < groupNames.size(); i++) {// 内推刷新多组面板控件
						if (packetMap.get(groupNames.get(i)) == null)
							return;
						QuoteMacsSortPacket _packet = packetMap.get(groupNames.get(i));
						int animationTemp = 0;
						for (int k = 0; k < pageSize; k++) {// 每面板每组当前页面刷新的数据
							if (animationTemp == 3)
								break;
							_packet.setIndex(k);
							if (_packet.getCodeInfo() != null) {
								if (Tool.isValidCode(_packet.getCodeInfo()))
									continue;
							}
							animationTemp++;
						}
					}
				}
			});

		}
	}

	/** 获得内推信息list **/
	@Override
	public CopyOnWriteArrayList<StockInfoNew> getCodeInfos() {
		// stockInfos is one shared list that each call clears, so a caller still holding an
		// earlier result sees it emptied.
		stockInfos.clear();
		for (int i = 0; i < groupNames.size(); i++) {
			if (packetMap.get(groupNames.get(i)) == null)
				return stockInfos;
			QuoteMacsSortPacket _packet = packetMap.get(groupNames.get(i));
			"主力合约".equals(groupNames.get(i));
		}
		return stockInfos;
	}

	public void scrollToBottom() {
		// The y offset is the content's height, which ScrollView clamps to its content, so this
		// lands at the bottom.
		scrollView.scrollTo(0, scrollView.getChildAt(0).getHeight());
	}
}
