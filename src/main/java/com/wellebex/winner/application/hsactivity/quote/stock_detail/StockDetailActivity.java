/*
 * Shows the detail quote screen for one stock or futures contract, with a header, a detail view
 * that holds the time-share chart, a tick list and a bottom menu for trading. Requests go out from
 * requestData (fields and quote combo, an optional fund query, and 15 ticks) and from onResume
 * (futures holdings and contract info). All replies arrive in mHandler, which switches on the
 * function id and updates mStock, headView, stockDetailView and the fast order pop-up. init must
 * bind the views before any request is sent, because the handler uses those views directly.
 * changeCode, called by the previous and next buttons, swaps the stock and starts the same cycle
 * again.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.macs.MacsFundInCompanyQuery;
import com.wellebex.armo.sdk.common.busi.macs.MacsFundQueryAction;
import com.wellebex.armo.sdk.common.busi.quote.QuoteComboPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteLeadTrendPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteLimitTickPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuotePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimeExtPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteTrendAbstractPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteTrendExtPacket;
import com.wellebex.armo.sdk.common.busi.quote.factory.QuoteReponsePacketFactory;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.manage.BottomManager;
import com.wellebex.winner.application.activitycontrol.manage.TopManager;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.ConditionOrderQueryActivity;
import com.wellebex.winner.application.hsactivity.hybird.WinnerWebView;
import com.wellebex.winner.application.hsactivity.other.ViewGroupAdapter;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.application.hsactivity.quote.base.items.FutureBottomMenuView;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateHeadView;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligatePankouViews;
import com.wellebex.winner.application.hsactivity.quote.tick.ChengjiaomingxiActivity;
import com.wellebex.winner.application.hsactivity.quote.tick.ChengjiaomingxiView;
import com.wellebex.winner.application.hsactivity.quote.trend.FenshiView;
import com.wellebex.winner.application.items.StockInfoNew;
import com.wellebex.winner.application.widget.CustomMyTabView;
import com.wellebex.winner.autopush.AutoPushListener;
import com.wellebex.winner.autopush.AutoPushUtil;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.network.MacsNetManager;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.search.Realtime;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.ItemUtils;
import com.wellebex.winner.tools.MyStockTool;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.EmptyStackException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class StockDetailActivity extends AbstractStockActivity implements AutoPushListener {
	/**
	 * RECENTDETAIL and TIMEQUERY set the tick view's mode and the row multiplier in calcuCounts (2
	 * or 3); any other type value makes the multiplier zero.
	 */
	public static final byte RECENTDETAIL = 1;
	public static final byte TIMEQUERY = 2;
	public static final byte COLLIGATE = 3;
	public FutureBottomMenuView bottomMenuView;
	/**
	 * When this is 1, the handler rebuilds the tick panel after every message and initPanKou loads
	 * tick data; changeCode sets it back to 1.
	 */
	int mWebviewTag = 1;
	public double leastPriceStep = 0d;
	private ChengjiaomingxiView pankouMingXiView;
	public FenshiView fenshiView;
	/**
	 * Holds the last real-time packet from a combo reply, either the base type or the Ext subtype,
	 * and is handed to the fast order pop-up.
	 */
	public QuoteRealTimePacket realTimepacket;
	QuoteFieldsPacket fieldsPacket;
	/**
	 * Holds the latest tick reply; changeCode sets it to null so the old stock's ticks are not
	 * drawn before the new reply arrives.
	 */
	QuoteLimitTickPacket quoteLimitTickPacket;
	private int mCounts;
	private WinnerWebView hybridView;
	private TextView empty;
	ColligateHeadView headView;
	private TableLayout f10layout;
	private byte type;
	private boolean mMyStockIsExist;
	private Button mMoreChengJiaoMingXiBtn;
	ListView listView;
	StockDetailView stockDetailView;
	private ColligatePankouViews pankouView;
	private CustomMyTabView myTabView;
	private String fromWhere;
	private int mingxiCount = 15;
	/**
	 * Read once, when the activity is constructed, from the param config; init passes it to
	 * Tool.getFirstUrl only for codes that are neither fund nor market types.
	 */
	String url = WinnerApplication.getInstance().getParamConfig().getValue("single_stock_news_url");
	private StockDetailScrollview sdscroll;
	/**
	 * init sets this to the latest instance, so code outside the activity can reach it.
	 */
	public static StockDetailActivity stockDetailActivity;
	/**
	 * Receives network replies on the UI thread; a message with a null obj is dropped before any
	 * dispatch or redraw.
	 */
	public Handler mHandler = new HsHandler() {
		@Override
		public void hsHandleMessage(Message msg) {
			if (msg.obj == null) {
				return;
			}
			if (msg.obj instanceof INetworkEvent) {
				INetworkEvent event = (INetworkEvent) msg.obj;
				switch (event.getFunctionId()) {

					// Holdings reply: every row whose contract_code matches the current code,
					// ignoring case, passes its average price and a direction label to
					// stockDetailView, so the last matching row wins. entrust_bs starting with
					// "买入" and enable_amount 3 gives "多3手", "卖出" gives "空3手", and any other value
					// passes through unchanged. A row whose price does not parse is skipped by the
					// catch.
					case 1503:
						TradeQuery queryAction = new TradeQuery(event.getMessageBody());
						String codeaaa  = mStock.getCodeInfo().getCode();
						for (int i = 0; i < queryAction.getRowCount(); i++) {
							queryAction.setRowIndex(i);
							String code = queryAction.getStringValue("contract_code");
							if (code.equalsIgnoreCase(codeaaa)){
								try {
									float aveprice = Float.parseFloat(queryAction.getStringValue("av_position_price"));
									String drect = queryAction.getStringValue("entrust_bs");
									if(drect.startsWith("买入")){
										drect = "多"+queryAction.getStringValue("enable_amount") + "手";
									}else if (drect.startsWith("卖出")){
										drect = "空"+queryAction.getStringValue("enable_amount") + "手";
									}
									stockDetailView.updateHoldPosition(aveprice,drect);
								} catch (NumberFormatException e) {
								}
							}

						}
						// the fast order's pop-up takes the positions (平仓's label), then the quote that its code message clears
						if (bottomMenuView.fastBuySellKeyBoardView != null && bottomMenuView.fastBuySellKeyBoardView.isShowing()) {
							bottomMenuView.fastBuySellKeyBoardView.handler.handleMessage(msg);
							bottomMenuView.fastBuySellKeyBoardView.setQuotePacket(realTimepacket);
						}
						break;
					// Contract info reply: the price step text goes to fenshiView and the whole
					// reply becomes the list adapter; a null dataset shows a failure toast
					// instead.
					case 1510:
						TradeQuery action = new TradeQuery(event.getMessageBody());
						if (action.getDataset() != null) {
							fenshiView.priceStepText = action.getStringValue("futu_price_step");
							action.setRowIndex(0);
							ViewGroupAdapter adapter = ItemUtils.createTradeQueryAdapter(getApplicationContext(), action);
							listView.setAdapter(adapter);
						}else{
							showToast("查询合约信息失败");
						}
						break;
					// Tick reply: it is stamped with the current code info before stockDetailView
					// draws it, and it is kept so initPanKou can load it into the tick panel.
					case 1539:
						quoteLimitTickPacket = new QuoteLimitTickPacket(event.getMessageBody());
						if (stockDetailView != null && quoteLimitTickPacket != null && quoteLimitTickPacket.getAnswerData() != null) {
							quoteLimitTickPacket.setAnsCodeInfo(mStock.getCodeInfo());
							stockDetailView.setMingxiData(quoteLimitTickPacket);
						}
						break;
					// Combo reply: each sub-packet is rebuilt by the factory and sent to one
					// branch by its class.
					case 36862:
						QuoteComboPacket packet = new QuoteComboPacket(event.getMessageBody());
						if (packet.getAnswerData() != null) {
							int counts = packet.getComboCount();
							for (int i = 0; i < counts; i++) {
								QuotePacket realPacket = QuoteReponsePacketFactory.createPacket(packet.getComboData(i));
								if (realPacket instanceof QuoteFieldsPacket) {
									fieldsPacket = (QuoteFieldsPacket) realPacket;
									if (fieldsPacket.getAnswerData() != null) {

										// Only when the packet contains the current code are the
										// name, previous close and, for futures, previous
										// settlement copied into mStock before the title and views
										// refresh.
										if (fieldsPacket.selectCodeInfo(mStock.getCodeInfo())) {
											mStock.setStockName(fieldsPacket.getStockName());
											mStock.setPrevClosePrice(fieldsPacket
													.getPreClosePrice());
											if(Tool.isFutures(mStock.getCodeType())){
												mStock.setPrevSettlementPrice(fieldsPacket.getPrevSettlementPrice());
											}
											loadTitle();
											headView.setFiledData(mStock,
													fieldsPacket);
											stockDetailView.setQuoteFieldsData(mStock,fieldsPacket);

											// The hand value is forwarded to the detail view and
											// the bottom menu only for code type 9729.
											if (mStock.getCodeType() == 9729) {
												stockDetailView
														.setHand(fieldsPacket
																.getHand());
												bottomMenuView.setHand(fieldsPacket.getHand());
											}
										}
										// A fields packet with data size 4 also goes to the detail
										// view as an index packet, whether or not the current code
										// was found in it.
										if (fieldsPacket.getDataSize() == 4) {
												stockDetailView.setStockIndexPacket(fieldsPacket);
										}
									}
								} else if (realPacket instanceof QuoteTrendAbstractPacket || realPacket instanceof QuoteLeadTrendPacket) {
									stockDetailView.setQuoteTrendPacket((QuoteTrendAbstractPacket) realPacket);
								} else if (realPacket instanceof QuoteRealTimeExtPacket ) {//　合约价格信息包
									realTimepacket = (QuoteRealTimeExtPacket) realPacket;
									if (((QuoteRealTimeExtPacket)realTimepacket).getAnswerData() != null) {
										if (((QuoteRealTimeExtPacket)realTimepacket).locateCode(
												mStock.getCodeInfo())) {
											mStock.setNewPrice(((QuoteRealTimeExtPacket)realTimepacket).getNewPrice());
											if (Tool.isFutures(mStock.getCodeType())){
												mStock.setPrevSettlementPrice(((QuoteRealTimeExtPacket)realTimepacket).getPrevSettlement());
											}
											mStock.setAnyPersent(null);
											headView.setRealTimeData(mStock,
											realTimepacket);
											stockDetailView.setQuoteRealTimePacket(realTimepacket);
										}
									}
								}else if (realPacket instanceof QuoteRealTimePacket) {//　合约价格信息包
									realTimepacket = (QuoteRealTimePacket) realPacket;
									if (realTimepacket.getAnswerData() != null) {
										if (realTimepacket.locateCode(
												mStock.getCodeInfo())) {
											mStock.setNewPrice(realTimepacket.getNewPrice());
											mStock.setAnyPersent(null);
											headView.setRealTimeData(mStock,
													realTimepacket);
											stockDetailView.setQuoteRealTimePacket(realTimepacket);
										}
									}
								} else if (realPacket instanceof QuoteTrendExtPacket) {
								}
							}
							// Redraws once, after every sub-packet has been applied.
							stockDetailView.postInvalidate();
							// the fast order's pop-up takes the new quote while it shows
							if (bottomMenuView.fastBuySellKeyBoardView != null && bottomMenuView.fastBuySellKeyBoardView.isShowing()) {
								bottomMenuView.fastBuySellKeyBoardView.setQuotePacket(realTimepacket);
							}

						}
						break;
					case 652:
						HsLog.debug("compare...."
								+ new MacsFundQueryAction(event.getMessageBody())
										.getRowCount());
						break;
					case 651:
						HsLog.debug(new MacsFundInCompanyQuery(event
								.getMessageBody()).toString());
						break;

				}
			}

			// Runs for any message with a non-null obj, including function ids that no case
			// handles.
			if (mWebviewTag == 1) {// 逐笔成交
				initPanKou();
				stockDetailView.postInvalidate();
			}
		}

		@Override
		public void errorResult() {
		}
	};
	private int RESEARCHREPORT_STRATUS = 1;
	private int BULLETIN_STATUS = 2;
	private int CAPITAL_STATUS = 3;
	private int NEWS_STATUS = 4;

	@Override
	protected boolean isFlingEnabled() {
		return false;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// init must run before registerAutoPush, because the replies to requestData land in
		// mHandler, which uses the views that init binds.
		super.onWellebexCreate(savedInstanceState);
		init(getIntent());
		registerAutoPush();
	}

	/**
	 * Sends the first data requests, then registers this activity as an auto-push listener.
	 */
	private void registerAutoPush() {
		requestData();
		AutoPushUtil.register(this);
	}

	/**
	 * Called from both onWellebexCreate and onNewIntent, so each new intent inflates the layout
	 * again, reads fromWhere again and adds the stock to the browse history again.
	 */
	private void init(Intent intent) {
		setContentView(R.layout.quote_stockdetail_activity);
		stockDetailActivity = this;
		fromWhere = intent.getStringExtra("fromWhere");
		bottomMenuView = (FutureBottomMenuView) findViewById(R.id.bottomMenuView);
		bottomMenuView.setStock(mStock);
		headView = (ColligateHeadView) findViewById(R.id.quote_colligate_head_view);
		headView.setStock(mStock);
		headView.setCurrentActivity(this);
		stockDetailView = (StockDetailView) findViewById(R.id.stock_detail_view);
		sdscroll = (StockDetailScrollview) findViewById(R.id.sdscroll);
		hybridView = (WinnerWebView) findViewById(R.id.stock_detail_web);
		empty = (TextView) findViewById(R.id.stock_detail_empty);
		listView = (ListView) findViewById(R.id.stock_detail_list);
		pankouMingXiView = (ChengjiaomingxiView) findViewById(R.id.stock_detail_mingxi);
		pankouView = (ColligatePankouViews) findViewById(R.id.stock_detail_pankou);
		mMoreChengJiaoMingXiBtn = (Button) findViewById(R.id.stock_detail_more_mingxi);
		stockDetailView.bindStock(mStock, headView);
		fenshiView = stockDetailView.fenShiMainView.getFenShiView();
		headView.setStockDetailView(stockDetailView);

		if (!Tool.isFundType(mStock.getCodeType())
				&& !Tool.isMarketType(mStock.getCodeType())) {
			Tool.getFirstUrl(url);
		}
		bottomMenuView.setHeadAndDetail(headView, this);
		// the recently viewed list (最近浏览) holds it, as the futures detail's does
		WinnerApplication.getInstance().getBrowseHistory().addStock(mStock);
	}

	private String getUrlStr(int currRsTab) {
		String type = null;
		switch (currRsTab) {
			case 1:
				// 资金
				type = "capital_url";
				break;
			case 2:
				// 个股详情
				type = "stock_info_url";
				break;
			case 3:
				// 个股详情
				type = "stock_info_url";
				break;
			case 4:
				// 个股详情
				type = "stock_info_url";
				break;
			default:
				HsLog.debug("wrong entery");
				break;
		}
		return Tool.buildUrl(this, type, mStock);
	}


	/**
	 * Rebinds every view to the new stock and resets the tabs if they exist. Because
	 * quoteLimitTickPacket is cleared, initPanKou loads no ticks until the new 1539 reply arrives.
	 */
	private void changeCode(Stock stock) {
		mStock = stock;
		headView.setStock(mStock);
		stockDetailView.bindStock(mStock, headView);
		bottomMenuView.setStock(mStock);
		if (myTabView != null) {
			myTabView.resetTabs();
		}
		quoteLimitTickPacket = null;
		requestData();
		mWebviewTag = 1;
		initPanKou();
		stockDetailView.postInvalidate();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs only when the trade info config is enabled. The holdings request is answered as
		// 1503. If the web view is gone and the empty placeholder shows, the list replaces the
		// placeholder and contract info is requested, answered as 1510.
		if(WinnerApplication.getInstance().getTradeInfoConfig().isEnabled()) {
			RequestAPI.requestFuturesHoldings(mHandler);
			if(hybridView.getVisibility() == View.GONE && empty.getVisibility() == View.VISIBLE){
				empty.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				RequestAPI.requestContractInfo(mStock.getCode(), mHandler, true);
			}

		}
	}

	public void reFreshBottom() {
		if (bottomMenuView != null)
			bottomMenuView.setStock(mStock);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	protected void onPause() {
		// Auto-push is unregistered on every pause and is only registered again from
		// onWellebexCreate.
		AutoPushUtil.unregister(this);
		// Restores the shared bottom and top bars when leaving this screen.
		BottomManager.getInstance().restoreVisibility();
		TopManager.getInstance().reset();
		super.onPause();
	}

	/**
	 * The fund query is sent only for fund codes, and its replies are only logged (651/652); the
	 * tick request asks for 15 rows.
	 */
	private void requestData() {
		CodeInfo codeInfo = mStock.getCodeInfo();
		RequestAPI.requestQuoteFields(codeInfo, getFieldList(codeInfo), null,
				mHandler);
		if (Tool.isFund(mStock.getCodeInfo())){
			MacsFundQueryAction action = new MacsFundQueryAction();
			action.putString("fund_code", mStock.getCode());
			MacsNetManager.sendPacket(action, mHandler);
		}
		RequestAPI.requestLimitTick(mStock.getCodeInfo(),
				mHandler,15);//default 15档
	}

	/**
	 * Eight base ids are always sent, then ids chosen by code type. The list is not de-duplicated:
	 * the 9729 branch repeats 8 and 41. Example: a futures code that is not an after-hours type,
	 * whose kind is not 2 and which is not market 4096 with kind 3, gets the eight base ids, then
	 * 14, then 117, for ten entries.
	 */
	private List<Byte> getFieldList(CodeInfo value) {
		List<Byte> tempList = new ArrayList<Byte>();
		tempList.add((byte) 2);
		tempList.add((byte) 3);
		tempList.add((byte) 4);
		tempList.add((byte) 5);
		tempList.add((byte) 8);
		tempList.add((byte) 41);
		tempList.add((byte) 1);
		tempList.add((byte) 77);

		if (Tool.isAfterHoursType(value.getCodeType())) {
			tempList.add((byte) 82);
			tempList.add((byte) 83);
		}

			if(value.getKind() == 2){
				tempList.add((byte)12);
			}else{
				tempList.add((byte)14);
			}

		// Market 4096 with kind 3 gets no type-specific fields.
		if (value.getMarket() == 4096 && value.getKind() == 3) {
		} else {
			// 按代码类型追加字段
			if (Tool.isFutures(value.getCodeType())) {
				tempList.add((byte) 117);
			} else if (Tool.isOption(value.getCodeType())) {
				byte[] fields = {49, 50, 51, 47, 48, 46, 98, 84, 72, 52, 53, 62, 63, 78};

				for (int i = 0; i < fields.length; i++) {
					tempList.add(fields[i]);
				}
			} else if (value.getCodeType() == 9729) {
				tempList.add((byte) 6);
				tempList.add((byte) 8);
				tempList.add((byte) 120);
				tempList.add((byte) 40);
				tempList.add((byte) 31);
				tempList.add((byte) 41);
				tempList.add((byte) 17);
				tempList.add((byte) 121);
				tempList.add((byte) 44);
				tempList.add((byte) 42);
				tempList.add((byte) 18);
			} else {
				tempList.add((byte) 40);
				tempList.add((byte) 7);
			}

		}
		return tempList;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		init(intent);
		requestData();
	}

	@Override
	protected void onPreviousButtonClicked(Stock stock) {
		changeCode(stock);
	}

	@Override
	protected void onNextButtonClicked(Stock stock) {
		changeCode(stock);
	}

	@Override
	public void receiveAuto(Realtime realtime) {
		if (realtime != null && mStock != null) {
			return;
		}
	}

	@Override
	public CopyOnWriteArrayList<StockInfoNew> getCodeInfos() {
		CopyOnWriteArrayList<StockInfoNew> codeInfos = new CopyOnWriteArrayList<StockInfoNew>();
		codeInfos.add(mStock.getmCodeInfoNew());
		return codeInfos;
	}

	public void setTitleBackGroud(int backGroud) {
		titleWidget.setBackgroundColor(backGroud);
	}

	@Override
	public void onBackPressed() {
		handleLeftHomeButton();

	}
	@Override
	public void handleLeftHomeButton(){
		Intent intent = new Intent();
		String lastActivityId = "";
		if(fromWhere!=null && fromWhere.equals("trade")){
			String lastMenuId = BottomManager.getInstance().getLastMenuId();
			if (lastMenuId.equals("1-4")) {
				lastActivityId = "1-4";
				try {
					lastActivityId = (String) UiManager.getInstance()
							.getRootStack().peek();
				} catch (EmptyStackException e) {

				}

			} else if (lastMenuId.equals("1-21-31")) {
				lastActivityId = (String) UiManager.getInstance().getPageStack()
						.peek();
			}
			intent.putExtra("toActivityId", lastActivityId);
			ForwardUtils.forward(WinnerApplication.getAppContext(), "1-4",
					intent);
		}
		finish();
	}

	/**
	 * 计算可显示的最大条数
	 */
	private void calcuCounts() {
		// Skipped in Hx mode or without the tick view. If the view is not laid out yet (height 0),
		// the screen height is used. Example: height 600, item height 40 and RECENTDETAIL give 2 ×
		// 15 = 30 rows.
		if (fenshiView.getIsHx())
			return;

		if (pankouMingXiView == null)
			return;

		int height = pankouMingXiView.getHeight();
		if (height == 0)
			height = getWindowManager().getDefaultDisplay().getHeight();
		int counts = 0;
		if (type == RECENTDETAIL) {
			counts = 2;
		} else if (type == TIMEQUERY) {
			counts = 3;
		}
		mCounts = counts * (height / pankouMingXiView.getItemHeight());
		pankouMingXiView.setCounts(mCounts);
	}

	/**
	 * Exposed to page scripts in the web view.
	 */
	public class jsFunction {
		// 由页面脚本调用，打开传入的网址
		@JavascriptInterface
		public void viewvisible(String url) {
			Intent intent = new Intent(StockDetailActivity.this,
					ConditionOrderQueryActivity.class);
			intent.putExtra("title", "资讯");
			intent.putExtra("URL", url);
			ForwardUtils.forward(StockDetailActivity.this, "2-8-17", intent);
		}

	}

	/**
	 * Records the mode and recomputes the row count; in Hx mode it changes nothing.
	 */
	private void setTradeDetailType(byte type) {
		if (fenshiView.getIsHx())
			return;
		this.type = type;
		pankouMingXiView.setType(type);
		calcuCounts();
	}

	/**
	 * Shows only the tick view and hides the web view, list, placeholder and pankou view. Ticks
	 * load only when both the fields packet and the tick packet exist. The click listener is set
	 * again on every call and replaces the previous one.
	 */
	public void initPanKou() {
		setTradeDetailType(RECENTDETAIL);
		pankouMingXiView.setVisibility(View.VISIBLE);
		hybridView.setVisibility(View.GONE);
		listView.setVisibility(View.GONE);
		empty.setVisibility(View.GONE);
		pankouView.setVisibility(View.GONE);
		if (fieldsPacket != null && quoteLimitTickPacket != null) {
			if (mWebviewTag == 1) {
				quoteLimitTickPacket.setAnsCodeInfo(mStock.getCodeInfo());
				pankouMingXiView.setStock(mStock);
				pankouMingXiView.setLimitTickData(quoteLimitTickPacket,
						mStock.getCodeInfo(), false);
			}
		}
		mMoreChengJiaoMingXiBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Without fields, or with hand 0, the generic opener is used; otherwise an
				// explicit intent carries the per-hand value to page "1-6-4".
				if (fieldsPacket == null || fieldsPacket.getHand() == 0) {
					ForwardUtils.openChengjiaomingxi(
							StockDetailActivity.this, mStock);
				} else {
					Intent intent = new Intent(StockDetailActivity.this,
							ChengjiaomingxiActivity.class);
					intent.putExtra("stock_key", mStock);
					intent.putExtra("info_site", "FA");
					intent.putExtra("per_hand", fieldsPacket.getHand());
					ForwardUtils.forward(StockDetailActivity.this, "1-6-4",
							intent);

				}

			}
		});


		hybridView.setVisibility(View.GONE);
	}

	public void changeTabView(int visible){
		myTabView.setVisibility(visible);
		hybridView.setVisibility(visible);
		listView.setVisibility(visible);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)&&bottomMenuView!=null&&bottomMenuView.fastBuySellKeyBoardView!=null&&bottomMenuView.fastBuySellKeyBoardView.isShowing()) {
			bottomMenuView.fastBuySellKeyBoardView.dismiss();
			bottomMenuView.fastBuySellKeyBoardView.softKeyBoard.hideKeyBoard();
		}else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

	@Override
	public void yuJing() {
		// The code extra is added to this activity's own intent before it is forwarded to page
		// "2-8-18".
		Intent intent = getIntent();
		intent.putExtra("code", mStock.getCodeInfo().getCode());

		ForwardUtils.forward(this, "2-8-18", intent);
	}

	/** 添加自选 / 删除自选 in the title's menu: the stock goes into or out of my stocks (MyStockTool). */
	@Override
	public void addMyStock() {
		StockInfoNew info = mStock.getmCodeInfoNew();
		// Deletes the stock if it is already in my stocks and adds it otherwise. The label and
		// toast change only when that call returns true, and membership is read again to pick
		// them.
		if (MyStockTool.isMyStock(info) ? MyStockTool.deleteStock(info) : MyStockTool.addStock(info)) {
			boolean added = MyStockTool.isMyStock(info);
			addMyStockBtn.setText(added ? "删除自选" : "添加自选");
			Tool.showToast(mStock.getStockName() + (added ? " 添加成功" : " 删除成功"));
		}
	}

	@Override
	public void isAddMyChosce() {

	}

}
