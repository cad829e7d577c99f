/*
 * Shows a futures account's fund summary and keeps its position profit figures current as quotes
 * arrive. On resume it sends a fund query through RequestAPI. The reply, function 1508, fills the
 * label and value maps, and getChiCangData then turns the session's holding query into Stock
 * entries and requests their quotes from H5DataCenter. The 3001 quote reply in quoteHandler builds
 * the price maps and the position list, computes profit through getHoldProfit and records the
 * baseline first_hold_profit. After that, receiveAuto pushes and 4001 replies recompute profit,
 * and updateVIew shifts the balances by the change from that baseline. Every redraw lays out the
 * maps through fillNameValueLists in the order of strings, then a Runnable on mHandler writes the
 * top field, six grid cells and twenty list rows.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.macs.MacsStockExQuery;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.FutureCodeMessage;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.items.StockInfoNew;
import com.wellebex.winner.autopush.AutoPushListener;
import com.wellebex.winner.autopush.AutoPushUtil;
import com.wellebex.winner.model.CodeMessage;
import com.wellebex.winner.model.Session;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.search.DataCenterMessage;
import com.wellebex.winner.search.H5DataCenter;
import com.wellebex.winner.search.Realtime;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.Tool;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Registered as an auto-push listener in onResume and again after each 3001 quote reply, and
 * unregistered in onPause. While registered, receiveAuto takes Realtime updates and getCodeInfos
 * supplies the held contracts.
 */
public class FutureTradeQuery extends AbstractActivity implements AutoPushListener {

	RotateAnimation refreshingAnimation;
	Button refreshBt;
	private TextView sudoku1Text, sudoku1;
	private TextView sudoku2Text, sudoku2;
	private TextView sudoku3Text, sudoku3;
	private TextView sudoku4Text, sudoku4;
	private TextView sudoku5Text, sudoku5;
	private TextView sudoku6Text, sudoku6;
	TextView topText, top;
	/**
	 * sudoku[i] and sudokuText[i] show display position i + 1 of listName and listValue.
	 */
	TextView sudokuText[];
	TextView sudoku[];

	private RelativeLayout list1_r, list2_r, list3_r, list4_r, list5_r, list6_r, list7_r, list8_r, list9_r, list10_r, list11_r, list12_r, list13_r, list14_r,
			list15_r, list16_r, list17_r, list18_r, list19_r, list20_r;

	private TextView list1_text, list2_text, list3_text, list4_text, list5_text, list6_text, list7_text, list8_text, list9_text, list10_text, list11_text,
			list12_text, list13_text, list14_text, list15_text, list16_text, list17_text, list18_text, list19_text, list20_text;

	private RelativeLayout listR[];
	TextView listText[];
	/**
	 * list[i] and listText[i] show display position i + 7; both arrays must stay strings.length -
	 * 7 long.
	 */
	TextView list[];

	private TextView list1, list2, list3, list4, list5, list6, list7, list8, list9, list10, list11, list12, list13, list14, list15, list16, list17, list18,
			list19, list20;
	/**
	 * Parallel lists indexed by display position. fillNameValueLists overwrites or appends entries
	 * but never removes them, so entries past the last filled position keep their values from an
	 * earlier pass.
	 */
	volatile List<String> listName = new ArrayList<String>();
	volatile List<String> listValue = new ArrayList<String>();

	/**
	 * Holds row labels keyed by field name, plus some raw reply values under keys such as
	 * current_balance. fillNameValueLists reads only the keys listed in strings, so the other
	 * entries never reach the views.
	 */
	Map<String, String> futuretradequeryName = new HashMap<String, String>();
	Map<String, String> futuretradequeryValue = new HashMap<String, String>();

	/**
	 * Fixes the display order: position 0 feeds the top field, positions 1 to 6 the grid and
	 * positions 7 onward the list rows. With 27 keys, strings.length - 7 = 20 matches the twenty
	 * list views. A key listed twice, such as in_impawn_balance, fills two positions with the same
	 * label and value. updateVIew addresses keys by index here, so reordering this array changes
	 * which values it rewrites.
	 */
	String[] strings = { "my_top", "pre_rights_balance", "enable_balance", "real_drop", "rights_balance", "fetch_balance", "pre_entrust_balance", "date",
			"money_type", "pre_rights_balance", "rights_balance", "market_balance", "enable_balance", "client_risk_rate", "drop_income_float",
			"drop_income_float_ratio", "hold_income", "hold_income_ratio", "hold_margin", "entrust_balance", "out_premium", "business_fare",
			"entrust_fare", "in_out_balance", "fetch_balance", "in_impawn_balance", "in_impawn_balance" };

	private String bail_balance, buy_op_balance, current_balance, enable_balance, real_drop, real_drop_float, pre_entrust_balance;
	private String fetch_balance, pre_rights_balance, rights_balance, rights_balance_float, frozen_balance, frozen_fare;
	private String market_value, money_type, sale_op_balance, client_risk;
	private String counter_type = "";
	/**
	 * Starts as the intent extra of the same name and is replaced by getHoldProfit with a
	 * two-decimal string. setTradeQueryData copies it into my_top and hold_income, and updateVIew
	 * uses it for hold_income and its ratio to bail_balance.
	 */
	private String dingshifuying;
	private String[] str;
	/**
	 * Holding query cached by getChiCangData; getCodeMessageLists rereads it on each 3001 or 1039
	 * reply.
	 */
	TradeQuery tradeQueryChicang;
	/**
	 * Stocks built from the holding query. quoteHandler copies quote fields onto them, and
	 * getCodeInfos reads their code info.
	 */
	ArrayList<Stock> mStocks = new ArrayList<Stock>();
	private List<StockInfoNew> tempCodeinfoList = new ArrayList<StockInfoNew>();
	List<StockInfoNew> codeinfoList = new ArrayList<StockInfoNew>();
	/**
	 * Previous settlement prices keyed by upper-case code. They are written only in the 3001
	 * branch and not cleared in this class, and non-positive prices are stored as 0.0.
	 */
	Map<String, String> prevSettlementMap = new HashMap<String, String>();
	CopyOnWriteArrayList<StockInfoNew> allinfoList = new CopyOnWriteArrayList<StockInfoNew>();
	List<FutureCodeMessage> codeMessageLists = new ArrayList<FutureCodeMessage>();

	/**
	 * Fund reply from function 1508. updateVIew parses rights_balance, bail_balance and
	 * enable_balance from its current row.
	 */
	TradeQuery futsClientFundQuery;
	/**
	 * Totals written by getHoldProfit, already rounded to whole units. first_hold_profit is
	 * hold_profit taken after a 3001 or 1039 reply, and it is reset to 0 on resume and pause.
	 */
	float hold_profit = 0, hold_profit_float = 0, first_hold_profit = 0;
	/**
	 * Latest price per contract as a string, keyed by upper-case code. The 3001 branch and
	 * function 1039 add keys, while 4001 and receiveAuto only replace prices for keys already
	 * present. Contracts missing from the last snapshot therefore stay out of the totals.
	 */
	Map<String, String> newPriceMap = new HashMap<String, String>();
	StringBuilder names = new StringBuilder();
	/**
	 * Per-position profit against av_position_price, keyed by upper-case code plus entrust_bs, so
	 * both sides of one contract keep separate entries. Values persist between getHoldProfit calls
	 * and are summed into hold_profit_float.
	 */
	private Map<String, Double> TransProfitMap = new HashMap<String, Double>();


	/**
	 * Set by doRefreshAnimation and consumed by mRunable, which clears the button animation
	 * waitTime milliseconds after the next value redraw.
	 */
	boolean isRefreshing = false;
	long waitTime = 0;
	private static final byte FIELDS[] = { 1, 2, 77, 49, 51 };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// homeBtn, titleWidget and mytitlelayout must be assigned by the time super.onCreate
		// returns; createTitleView is where this class assigns homeBtn and titleWidget.
		super.onCreate(savedInstanceState);
		homeBtn.setImageResource(R.drawable.licai_product_back);
		LinearLayout.LayoutParams homeBtnLp = (LinearLayout.LayoutParams) homeBtn.getLayoutParams();
		homeBtnLp.width = Tool.dpToPx(50);
		homeBtnLp.height = Tool.dpToPx(47);
		homeBtn.setLayoutParams(homeBtnLp);
		homeBtn.setPadding(Tool.dpToPx(15), Tool.dpToPx(15), Tool.dpToPx(15), Tool.dpToPx(15));
		homeBtn.setScaleType(ImageView.ScaleType.CENTER_CROP);
		titleWidget.setBackgroundColor(ColorUtils.getTitleTextColor());
		mytitlelayout.setBackgroundColor(ColorUtils.getTitleTextColor());
		mytitlelayout.setPadding(0, Tool.dpToPx(20), 0, 0);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.fund_query);

		// Without a current session the screen closes before any view field is bound.
		if (WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession() == null) {
			finish();
			return;
		}
		// Chooses how setTradeQueryData scales client_risk.
		this.counter_type = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getCounterType();
		
		Intent temp_intent = getIntent();
		// Null when the extra is absent. It is replaced once getHoldProfit runs with a non-empty
		// position list.
		dingshifuying = temp_intent.getStringExtra("dingshifuying");

		topText = (TextView) findViewById(R.id.top_text);
		top = (TextView) findViewById(R.id.top);
		sudoku1Text = (TextView) findViewById(R.id.sudoku_1_text);
		sudoku1 = (TextView) findViewById(R.id.sudoku_1);
		sudoku2Text = (TextView) findViewById(R.id.sudoku_2_text);
		sudoku2 = (TextView) findViewById(R.id.sudoku_2);
		sudoku3Text = (TextView) findViewById(R.id.sudoku_3_text);
		sudoku3 = (TextView) findViewById(R.id.sudoku_3);
		sudoku4Text = (TextView) findViewById(R.id.sudoku_4_text);
		sudoku4 = (TextView) findViewById(R.id.sudoku_4);
		sudoku5Text = (TextView) findViewById(R.id.sudoku_5_text);
		sudoku5 = (TextView) findViewById(R.id.sudoku_5);
		sudoku6Text = (TextView) findViewById(R.id.sudoku_6_text);
		sudoku6 = (TextView) findViewById(R.id.sudoku_6);

		sudokuText = new TextView[] { sudoku1Text, sudoku2Text, sudoku3Text, sudoku4Text, sudoku5Text, sudoku6Text };
		sudoku = new TextView[] { sudoku1, sudoku2, sudoku3, sudoku4, sudoku5, sudoku6 };

		list1_r = (RelativeLayout) findViewById(R.id.list1_r);
		list1_text = (TextView) findViewById(R.id.list1_text);
		list1 = (TextView) findViewById(R.id.list1);

		list2_r = (RelativeLayout) findViewById(R.id.list2_r);
		list2_text = (TextView) findViewById(R.id.list2_text);
		list2 = (TextView) findViewById(R.id.list2);

		list3_r = (RelativeLayout) findViewById(R.id.list3_r);
		list3_text = (TextView) findViewById(R.id.list3_text);
		list3 = (TextView) findViewById(R.id.list3);

		list4_r = (RelativeLayout) findViewById(R.id.list4_r);
		list4_text = (TextView) findViewById(R.id.list4_text);
		list4 = (TextView) findViewById(R.id.list4);

		list5_r = (RelativeLayout) findViewById(R.id.list5_r);
		list5_text = (TextView) findViewById(R.id.list5_text);
		list5 = (TextView) findViewById(R.id.list5);

		list6_r = (RelativeLayout) findViewById(R.id.list6_r);
		list6_text = (TextView) findViewById(R.id.list6_text);
		list6 = (TextView) findViewById(R.id.list6);

		list7_r = (RelativeLayout) findViewById(R.id.list7_r);
		list7_text = (TextView) findViewById(R.id.list7_text);
		list7 = (TextView) findViewById(R.id.list7);

		list8_r = (RelativeLayout) findViewById(R.id.list8_r);
		list8_text = (TextView) findViewById(R.id.list8_text);
		list8 = (TextView) findViewById(R.id.list8);

		list9_r = (RelativeLayout) findViewById(R.id.list9_r);
		list9_text = (TextView) findViewById(R.id.list9_text);
		list9 = (TextView) findViewById(R.id.list9);

		list10_r = (RelativeLayout) findViewById(R.id.list10_r);
		list10_text = (TextView) findViewById(R.id.list10_text);
		list10 = (TextView) findViewById(R.id.list10);

		list11_r = (RelativeLayout) findViewById(R.id.list11_r);
		list11_text = (TextView) findViewById(R.id.list11_text);
		list11 = (TextView) findViewById(R.id.list11);

		list12_r = (RelativeLayout) findViewById(R.id.list12_r);
		list12_text = (TextView) findViewById(R.id.list12_text);
		list12 = (TextView) findViewById(R.id.list12);

		list13_r = (RelativeLayout) findViewById(R.id.list13_r);
		list13_text = (TextView) findViewById(R.id.list13_text);
		list13 = (TextView) findViewById(R.id.list13);

		list14_r = (RelativeLayout) findViewById(R.id.list14_r);
		list14_text = (TextView) findViewById(R.id.list14_text);
		list14 = (TextView) findViewById(R.id.list14);

		list15_r = (RelativeLayout) findViewById(R.id.list15_r);
		list15_text = (TextView) findViewById(R.id.list15_text);
		list15 = (TextView) findViewById(R.id.list15);

		list16_r = (RelativeLayout) findViewById(R.id.list16_r);
		list16_text = (TextView) findViewById(R.id.list16_text);
		list16 = (TextView) findViewById(R.id.list16);

		list17_r = (RelativeLayout) findViewById(R.id.list17_r);
		list17_text = (TextView) findViewById(R.id.list17_text);
		list17 = (TextView) findViewById(R.id.list17);

		list18_r = (RelativeLayout) findViewById(R.id.list18_r);
		list18_text = (TextView) findViewById(R.id.list18_text);
		list18 = (TextView) findViewById(R.id.list18);

		list19_r = (RelativeLayout) findViewById(R.id.list19_r);
		list19_text = (TextView) findViewById(R.id.list19_text);
		list19 = (TextView) findViewById(R.id.list19);

		list20_r = (RelativeLayout) findViewById(R.id.list20_r);
		list20_text = (TextView) findViewById(R.id.list20_text);
		list20 = (TextView) findViewById(R.id.list20);

		listR = new RelativeLayout[] { list1_r, list2_r, list3_r, list4_r, list5_r, list6_r, list7_r, list8_r, list9_r, list10_r, list11_r, list12_r,
				list13_r, list14_r, list15_r, list16_r, list17_r, list18_r, list19_r, list20_r };
		listText = new TextView[] { list1_text, list2_text, list3_text, list4_text, list5_text, list6_text, list7_text, list8_text, list9_text,
				list10_text, list11_text, list12_text, list13_text, list14_text, list15_text, list16_text, list17_text, list18_text, list19_text,
				list20_text };
		list = new TextView[] { list1, list2, list3, list4, list5, list6, list7, list8, list9, list10, list11, list12, list13, list14, list15, list16,
				list17, list18, list19, list20 };

		// The loaded animation is cast to RotateAnimation, so refresh_rotating must define a
		// rotation. The repeat count bounds the spin, and mRunable clears it earlier once data is
		// shown.
		refreshingAnimation = (RotateAnimation) AnimationUtils.loadAnimation(this, R.anim.refresh_rotating);
		refreshingAnimation.setRepeatCount(20);

	}

	@Override
	protected void createTitleView() {

		// Builds the title bar only when onCreateTitleView returns false, which this class always
		// does. The inflated layout supplies the back button, the refresh button and the title
		// text used elsewhere here.
		if (!onCreateTitleView()) {
			int layout = getTitleView();

			View layoutView = View.inflate(WinnerApplication.appContext, layout, null);
			mytitlelayout.addView(layoutView);

			titleWidget = (RelativeLayout) layoutView.findViewById(R.id.screen);
			titleTv = (TextView) layoutView.findViewById(R.id.title_text);
			titleChild = (TextView) layoutView.findViewById(R.id.title_child);
			homeBtn = (ImageButton) layoutView.findViewById(R.id.left_back_button);
			// The congzhi_button view is restyled as a 25 dp refresh icon without text, and its
			// click runs the refresh listener below.
			refreshBt = (Button) layoutView.findViewById(R.id.congzhi_button);
			Drawable drawable = getResources().getDrawable(R.drawable.refresh_img);
			refreshBt.setBackgroundDrawable(drawable);
			refreshBt.setText("");
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) refreshBt.getLayoutParams();
			layoutParams.width = Tool.dpToPx(25);
			layoutParams.height = Tool.dpToPx(25);
			refreshBt.setLayoutParams(layoutParams);

			refreshBt.setVisibility(View.VISIBLE);

			refreshBt.setOnClickListener(click);

			if (homeBtn != null) {
				homeBtn.setOnClickListener(getHomeBtnListener());
			}

			searchBtn = (ImageButton) layoutView.findViewById(R.id.search_button);
			if (searchBtn != null) {
				searchBtn.setVisibility(View.GONE);
			}
			if (titleTv != null) {
				// An intent extra named title wins; otherwise getCustomeTitle builds the title
				// from the masked account.
				String title = this.getIntent().getStringExtra("title");
				if (title != null) {
					titleTv.setText(title);
				} else {
					titleTv.setText(getCustomeTitle().toString().trim());
				}
			}

		}
	}

	private View.OnClickListener click = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Starts the spin with a 200 ms stop delay, then reloads quotes for the cached holding
			// query; no new fund query is sent.
			doRefreshAnimation(200);
			getChiCangData();
		}
	};

	final void doRefreshAnimation(long waitTime) {

		// Restarts the animation from its start and stores the delay that mRunable waits before
		// clearing it.
		isRefreshing = true;
		refreshBt.clearAnimation();
		refreshBt.startAnimation(refreshingAnimation);
		this.waitTime = waitTime;
	}

	/**
	 * Turns the holding query rows into Stock entries and requests their quotes, which arrive in
	 * quoteHandler. With no session it opens page 1-4 and closes this screen.
	 */
	final void getChiCangData() {
		Session session = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession();
		if (session == null) {
			UiManager.getInstance().openPage("1-4", null);
			finish();
			return;
		}

		// Holdings are looked up by account concatenated with account type. A null result returns
		// with mStocks unchanged.
		String mKey = session.getAccount() + session.getAccountType();
		tradeQueryChicang = session.getHoldingQuery(mKey);

		if (tradeQueryChicang == null) {
			return;
		}
		// With zero rows nothing is cleared and no quote request is sent, so earlier holdings stay
		// in mStocks.
		if (tradeQueryChicang.getRowCount() > 0) {
			mStocks.clear();
			newPriceMap.clear();
			tempCodeinfoList.clear();
			new StringBuilder();
			// value is declared outside the loop, so a row whose code has no CodeMessage reuses
			// the exchange type of the last row that had one.
			String value = "";
			for (int i = 0; i < tradeQueryChicang.getRowCount(); i++) {
				tradeQueryChicang.setRowIndex(i);
				String contract_code = tradeQueryChicang.getStringValue("contract_code");
				CodeMessage codeMessage = Tool.getCodeMessage(contract_code);
				if (codeMessage != null) {
					contract_code = codeMessage.getCode();
					value = Tool.getExchangeType(codeMessage.getExchange());
				}
				String code = Tool.formatContractCode(contract_code);
				String stockType = Tool.getFutureStockType(code, value, tradeQueryChicang.getStringValue("futu_product_type"));
				// Rows without a code or a resolvable stock type are left out, so mStocks can have
				// fewer entries than the holding query has rows.
				if (Tool.isEmpty(code) || Tool.isEmpty(stockType)) {
					continue;
				}
				Stock stock = new Stock();
				stock.setCodeAndType(code.toUpperCase(), stockType);
				mStocks.add(stock);
			}
			if (mStocks.size() > 0) {
				H5DataCenter.getInstance().loadListRealtime(mStocks, quoteHandler, "");
			}
		}

	}

	/**
	 * Copies quote fields onto the matching mStocks entries by exact code equality, comparing
	 * every reply entry with every stock. The 3001 reply rebuilds the price maps, the position
	 * list and the baseline. The 4001 reply refreshes prices already in newPriceMap and redraws.
	 */
	private Handler quoteHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// 4001 refreshes prices already known, 3001 rebuilds the price maps
			if (msg.what == 3001 || msg.what == 4001) {
				ArrayList<Stock> cpstock = new ArrayList<Stock>();
				List<Realtime> realtimes = ((DataCenterMessage) msg.obj).getRealtimeList(cpstock);
				if (msg.what == 4001) {
					for (int i = 0; i < realtimes.size(); i++) {
						for (int j = 0; j < mStocks.size(); j++) {
							Realtime realtime = realtimes.get(i);
							Stock s = realtimes.get(i).getStock();
							if (mStocks.get(j).getCode().equals(s.getCode())) {
								mStocks.get(j).setStockName(s.getStockName());
								mStocks.get(j).getmCodeInfoNew().setStockName(s.getStockName());
								mStocks.get(j).setNewPrice(realtime.getNewPrice());
								mStocks.get(j).setPrevClosePrice(realtime.getPrevClosePrice());
								mStocks.get(j).setPrevSettlementPrice(realtime.getPrevSettlementPrice());
								mStocks.get(j).setNewPrice(realtime.getNewPrice());
								mStocks.get(j).setChiCang(realtime.getOpenInterest());
								mStocks.get(j).setRiZeng(realtime.getDailyIncrease() + "");
								mStocks.get(j).setAmount(realtime.getAmount() + "");
								// Only an existing key is replaced, so 4001 never adds a contract
								// to newPriceMap.
								if (newPriceMap.containsKey(s.getCode().toUpperCase())) {
									newPriceMap.remove(s.getCode().toUpperCase());
									newPriceMap.put(s.getCode().toUpperCase(), realtime.getNewPrice() + "");
								}
							}
						}
					}
					// Profit is recomputed against the unchanged first_hold_profit, so the
					// displayed balances move by the difference.
					getHoldProfit();
					updateVIew();
				} else if (msg.what == 3001) {
					// The map is rebuilt from this reply alone; a contract absent from it drops
					// out and getHoldProfit skips it.
					newPriceMap.clear();
					for (int i = 0; i < realtimes.size(); i++) {
						for (int j = 0; j < mStocks.size(); j++) {
							Stock s = realtimes.get(i).getStock();
							if (mStocks.get(j).getCode().equals(s.getCode())) {
								mStocks.get(j).setStockName(s.getStockName());
								mStocks.get(j).getmCodeInfoNew().setStockName(s.getStockName());
								mStocks.get(j).setNewPrice((float) realtimes.get(i).getNewPrice());
								mStocks.get(j).setPrevClosePrice((float) realtimes.get(i).getPrevClosePrice());
								mStocks.get(j).setPrevSettlementPrice((float) realtimes.get(i).getPrevSettlementPrice());
								mStocks.get(j).setNewPrice((float) realtimes.get(i).getNewPrice());
								mStocks.get(j).setChiCang(realtimes.get(i).getOpenInterest());
								mStocks.get(j).setRiZeng(realtimes.get(i).getDailyIncrease() + "");
								mStocks.get(j).setAmount(realtimes.get(i).getAmount() + "");
								// A non-positive price is stored as 0.0, and getHoldProfit then
								// computes nothing new for that position.
								if (realtimes.get(i).getNewPrice() > 0) {
									newPriceMap.put(s.getCode().toUpperCase(), realtimes.get(i).getNewPrice() + "");
								} else {
									newPriceMap.put(s.getCode().toUpperCase(), "0.0");
								}
								if (realtimes.get(i).getPrevSettlementPrice() > 0) {
									prevSettlementMap.put(s.getCode().toUpperCase(), realtimes.get(i).getPrevSettlementPrice() + "");
								} else {
									prevSettlementMap.put(s.getCode().toUpperCase(), "0.0");
								}
							}
						}
					}

					// Positions are rebuilt from the holding query that produced mStocks.
					// getHoldProfit runs before the baseline is taken, so right after this reply
					// sub in updateVIew is 0.
					codeMessageLists.clear();
					codeMessageLists = getCodeMessageLists(tradeQueryChicang);
					getHoldProfit();
					first_hold_profit = hold_profit;
					// From here on, receiveAuto recomputes and redraws on each push instead of
					// only storing the price.
					isFirstSendData = false;
					updateVIew();

					AutoPushUtil.unregisterListener(FutureTradeQuery.this);
					AutoPushUtil.registerListener(FutureTradeQuery.this);
				}

			}
		}

	};

	/**
	 * Handles network replies by function id. msg.obj must be an INetworkEvent; anything else is
	 * ignored.
	 */
	HsHandler mHandler = new HsHandler() {
		public void hsHandleMessage(Message msg) {

		}

		@Override
		public void errorResult() {

		}

		@Override
		public void handleMessage(Message msg) {
			if (msg.obj == null) {
				return;
			}
			if (msg.obj instanceof INetworkEvent) {
				INetworkEvent netWorkEvent = (INetworkEvent) msg.obj;
				switch (netWorkEvent.getFunctionId()) {
				// client fund data
				case 1508: {

					// The fund reply replaces futsClientFundQuery and refills the maps and views.
					// Only then does the quote request for the holdings start, so fund figures
					// exist before the first profit redraw.
					futsClientFundQuery = new TradeQuery(netWorkEvent.getMessageBody());
					setTradeQueryData(futsClientFundQuery);
					getChiCangData();
				}
					break;

				// quote fields of the held contracts
				case 1039: {
					QuoteFieldsPacket pac = new QuoteFieldsPacket(netWorkEvent.getMessageBody());
					int minDigit = 0;
					if (pac.getDataList() != null) {

						for (int i = 0; i < pac.getDataSize(); i++) {
							pac.setIndex(i);
							CodeInfo info = pac.getCodeInfo();
							if (info == null || info.getCode() == null) {
								continue;
							}
							minDigit = QuoteSimpleInitPacket.getPriceDigits(info);
							if (!Tool.isInvalidPrice(1.0 * pac.getNewPrice())) {
								// Stores each valid price formatted with the contract's price
								// digits under its upper-case code; entries without a code are
								// skipped.
								newPriceMap.put(info.getCode().toUpperCase(), Tool.formatPrice(minDigit, pac.getNewPriceStr()));
							}

						}
					}

					// Like the 3001 branch this rebuilds positions and resets the baseline, but it
					// neither clears isFirstSendData nor redraws.
					codeMessageLists.clear();
					codeMessageLists = getCodeMessageLists(tradeQueryChicang);
					getHoldProfit();
					first_hold_profit = hold_profit;

				}
					break;

				// stock code query
				case 217: {
					MacsStockExQuery codeInfos = new MacsStockExQuery(netWorkEvent.getMessageBody());
					codeinfoList.clear();
					for (int i = 0; i < codeInfos.getRowCount(); i++) {
						codeInfos.setRowIndex(i);
						names.toString().split(",");
					}
					allinfoList.addAll(codeinfoList);
				}
					break;
				}
			}
		}
	};
	/**
	 * True until the first 3001 reply; while true, receiveAuto only stores prices. onResume and
	 * onPause set it back to true.
	 */
	Boolean isFirstSendData = true;

	@Override
	public void onResume() {
		// Each resume starts over: the baseline and both maps are cleared, the listener is
		// registered, and a fresh fund query is sent whose reply reaches mHandler as function
		// 1508.
		super.onResume();
		titleWidget.setBackgroundColor(ColorUtils.getTitleTextColor());

		titleTv.setTextColor(0xffffffff);
		isFirstSendData = true;
		first_hold_profit = 0.0F;

		futuretradequeryName.clear();
		futuretradequeryValue.clear();
		AutoPushUtil.unregisterListener(FutureTradeQuery.this);
		AutoPushUtil.registerListener(FutureTradeQuery.this);

		RequestAPI.queryFutureFund(mHandler);

	}

	@Override
	public void onPause() {
		super.onPause();
		// Unregistering pairs with the registration in onResume, and clearing the baseline makes
		// the next resume take a new one.
		AutoPushUtil.unregisterListener(FutureTradeQuery.this);
		isFirstSendData = true;
		first_hold_profit = 0.0F;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void receiveAuto(Realtime realtime) {
		if (newPriceMap.containsKey(realtime.getCode().toUpperCase())) {
			newPriceMap.remove(realtime.getCode().toUpperCase());
			newPriceMap.put(realtime.getCode().toUpperCase(), realtime.getNewPrice() + "");
		}
		if (isFirstSendData) {
			return;
		}
		getHoldProfit();
		updateVIew();

	}

	/**
	 * Shifts the fund reply's balances by the profit gained since the baseline, writes them into
	 * the value map, then posts mRunable. Example: first_hold_profit 1200 and hold_profit 1500
	 * give sub 300. With rights_balance 100000, enable_balance 40000 and bail_balance 20000, the
	 * rows show 100300, 40300 and a rate of 20000 / 100300 × 100 ≈ 19.94%.
	 */
	final void updateVIew() {
		synchronized (this) {
			try {
				double sub = hold_profit - first_hold_profit;
				// Raw reply fields are parsed, not the grouped strings in the value map. A missing
				// reply or unparsable field throws before the map is touched, and the catch skips
				// every remaining step except the redraw.
				double temp1 = Double.parseDouble(futsClientFundQuery.getStringValue("rights_balance"));
				double temp2 = Double.parseDouble(futsClientFundQuery.getStringValue("bail_balance"));
				double temp3 = Double.parseDouble(futsClientFundQuery.getStringValue("enable_balance"));
				// Index 0 is my_top, 2 enable_balance, 4 rights_balance, 13 client_risk_rate, 16
				// hold_income and 17 hold_income_ratio. enable_balance and rights_balance appear
				// twice in strings, so both of their positions show the shifted value.
				futuretradequeryValue.remove(strings[0]);
				futuretradequeryValue.remove(strings[2]);
				futuretradequeryValue.remove(strings[4]);
				futuretradequeryValue.remove(strings[13]);
				futuretradequeryValue.remove("hold_profit");
				futuretradequeryValue.remove(strings[16]);
				futuretradequeryValue.remove(strings[17]);
				futuretradequeryValue.put(strings[16], dingshifuying);
				futuretradequeryValue.put(strings[0], Tool.formatDecimal(hold_profit_float, 2));
				futuretradequeryValue.put(strings[2], Tool.formatDecimal(temp3 + sub, 2));
				futuretradequeryValue.put(strings[4], Tool.formatDecimal(temp1 + sub, 2));
				// A zero adjusted equity gives 0.00% instead of dividing by zero.
				if (temp1 + sub == 0) {
					futuretradequeryValue.put(strings[13], Tool.formatDecimal(0.0, 2) + "%");
				} else {
					futuretradequeryValue.put(strings[13], Tool.formatDecimal((temp2 / (temp1 + sub)) * 100, 2) + "%");
				}
				futuretradequeryValue.put("hold_profit", Tool.formatDecimal(hold_profit, 2));
				// Uses dingshifuying from the latest getHoldProfit. If it is null or not numeric,
				// the parse throws and hold_income_ratio stays removed until a later call
				// succeeds.
				futuretradequeryValue.put(strings[17], Tool.formatDecimal((Float.parseFloat(dingshifuying) / temp2) * 100, 2) + "%");
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Runs after a caught exception too, so the views reflect the value map as it stands.
			changeShowData();
		}
	}

	@Override
	public CopyOnWriteArrayList<StockInfoNew> getCodeInfos() {
		allinfoList.clear();
		for (int i = 0; i < mStocks.size(); i++) {
			allinfoList.add(mStocks.get(i).getmCodeInfoNew());
		}

		return allinfoList;
	}

	/**
	 * Computes three totals into locals and writes them to the fields only at the end. hold_profit
	 * is measured against futu_average_price. hold_profit_float is the sum of per-position
	 * TransProfitMap values against av_position_price. dingshifuying is measured against the
	 * previous settlement price. Each position's quantity is real_amount minus tas_current_amount,
	 * times amount_per_hand.
	 */
	public void getHoldProfit( ) {

		synchronized (this) {
		// With no positions it returns before touching the fields, so earlier totals and
		// dingshifuying stay as they were.
		if (codeMessageLists == null || codeMessageLists.size() == 0) {
			return;
		}
		List<FutureCodeMessage> codeMessageLists=Collections.synchronizedList(this.codeMessageLists);
		if (codeMessageLists != null) {
			float hold_profit = 0;
			float hold_profit_float = 0;
			float temp = 0;
			for (int i = 0; i < codeMessageLists.size(); i++) {
				FutureCodeMessage codeMessage = codeMessageLists.get(i);
				String contract_code = Tool.formatContractCode(codeMessage.getContract_code().toUpperCase());
				String type = codeMessage.getEntrust_bs();
				if (contract_code == null || codeMessageLists.size() == 0) {
					continue;
				}
				// A position seen for the first time gets 0.0, so the sum below has a value even
				// when a zero average or zero price stops a new one being computed.
				if (!TransProfitMap.containsKey(contract_code.toUpperCase() + type)) {
					TransProfitMap.put(contract_code.toUpperCase() + type, 0.0);
				}
				// Contracts without a price contribute nothing to any total.
				if (newPriceMap.isEmpty() || !newPriceMap.containsKey(contract_code.toUpperCase())) {
					continue;
				}

				String av_position_price = codeMessage.getAv_position_price();
				String futu_average_price = codeMessageLists.get(i).getFutu_average_price();
				String real_amount = codeMessage.getReal_amount();
				// Empty text fields count as zero. A zero average price, or a zero new price,
				// leaves that position's part of the matching total at zero.
				float av_position_price_f = Tool.isEmpty(av_position_price) ? 0
						: Float.parseFloat(av_position_price);
				float futu_average_price_f = Tool.isEmpty(futu_average_price) ? 0
						: Float.parseFloat(futu_average_price);
				int real_amount_i = Tool.isEmpty(real_amount) ? 0 : Integer
						.parseInt(real_amount);
				int amount_per_hand_i = Tool.isEmpty(codeMessage.getAmount_per_hand()) ? 0
						: Integer.parseInt(codeMessage.getAmount_per_hand());
				if (newPriceMap.get(contract_code.toUpperCase()) != null) {
					if (!TransProfitMap.containsKey(contract_code.toUpperCase() + type)) {
						TransProfitMap.put(contract_code.toUpperCase() + type, 0.0);
					}
					String pre_settlement = "0";
					if (prevSettlementMap != null) {
						pre_settlement = prevSettlementMap.get(contract_code.toUpperCase());
					}

					float novelPrice = Float.parseFloat(newPriceMap.get(contract_code.toUpperCase()));
					float yesterDayPrice = Float.parseFloat(pre_settlement);
					int tas_current_amount = codeMessageLists.get(i).getTas_current_amount();

					// sell positions gain when the price falls
					if (codeMessageLists.size() != 0
							&& ("卖出"
									.equals(codeMessageLists.get(i).getEntrust_bs()) || "2"
									.equals(codeMessageLists.get(i).getEntrust_bs()))) {

						// Example for this side: futu_average_price 3520, price 3500, real_amount
						// 3, tas_current_amount 1 and amount_per_hand 10 add (3520 − 3500) × 2 ×
						// 10 = 400 to hold_profit.
						if (av_position_price_f != 0 && novelPrice != 0) {
							TransProfitMap.remove(contract_code.toUpperCase());
							TransProfitMap.put(contract_code.toUpperCase() + type,
									Double.valueOf(String.format("%.0f", (av_position_price_f - novelPrice)* (real_amount_i - tas_current_amount) * amount_per_hand_i)));
						}
						if (futu_average_price_f != 0 && novelPrice != 0) {
							hold_profit += (futu_average_price_f - novelPrice) * (real_amount_i - tas_current_amount) * amount_per_hand_i;
						}
						if (futu_average_price_f != 0 && novelPrice != 0) {
							temp += (yesterDayPrice - novelPrice) * (real_amount_i - tas_current_amount) * amount_per_hand_i;
						}
					} else {
						// Any other entrust_bs value takes this branch. Example: av_position_price
						// 3490, futu_average_price 3500, previous settlement 3510, price 3520,
						// quantity 2 and amount_per_hand 10. They give a TransProfitMap value of
						// 30 × 2 × 10 = 600, add 400 to hold_profit and add 200 to the
						// settlement-based total.
						if (av_position_price_f != 0 && novelPrice != 0) {
							TransProfitMap.remove(contract_code.toUpperCase());
							TransProfitMap.put(contract_code.toUpperCase() + type,
									Double.valueOf(String.format("%.0f", (novelPrice - av_position_price_f)  * (real_amount_i - tas_current_amount) * amount_per_hand_i)));
						}
						if (futu_average_price_f != 0 && novelPrice != 0) {
							hold_profit += (novelPrice - futu_average_price_f) * (real_amount_i - tas_current_amount) * amount_per_hand_i;
						}
						if (novelPrice != 0 && futu_average_price_f != 0) {
							temp += (novelPrice - yesterDayPrice) * (real_amount_i - tas_current_amount) * amount_per_hand_i;
						}
					}
					// Adds this position's stored value: the one just computed or, when the
					// average or price is zero, the value left from an earlier call.
					hold_profit_float += TransProfitMap.get(contract_code.toUpperCase() + type);
				}
			}
			// Formatting with Locale.US keeps a dot for parseFloat, and Math.round then drops the
			// fraction, so 400.6 becomes 401.
			this.hold_profit_float = Math.round(Float.parseFloat(String.format(Locale.US, "%.2f", hold_profit_float)));
			this.hold_profit = Math.round(Float.parseFloat(String.format(Locale.US, "%.2f", hold_profit)));

			// The settlement-based total becomes dingshifuying rounded half-up to two places, so
			// 200 becomes 200.00.
			dingshifuying = new BigDecimal(temp).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
		}
		}
	}

	/**
	 * Builds one FutureCodeMessage per holding row, moving the query's row index, and does not
	 * skip rows the way getChiCangData does.
	 */
	final List<FutureCodeMessage> getCodeMessageLists(TradeQuery mChiCangQuery) {
		List<FutureCodeMessage> codeMessageLists = new ArrayList<FutureCodeMessage>();

		for (int i = 0; i < mChiCangQuery.getRowCount(); i++) {
			mChiCangQuery.setRowIndex(i);
			FutureCodeMessage codeMessage = new FutureCodeMessage();
			String contract_code = mChiCangQuery.getStringValue("contract_code");
			CodeMessage codeMessages = Tool.getCodeMessage(contract_code);
			String av_position_price = mChiCangQuery.getStringValue("av_position_price");
			String futu_average_price = mChiCangQuery.getStringValue("futu_average_price");
			String enable_amount = mChiCangQuery.getStringValue("enable_amount");
			String real_amount = mChiCangQuery.getStringValue("real_amount");
			String amount_per_hand = mChiCangQuery.getStringValue("amount_per_hand");
			String hand_name = "";
			// An empty amount_per_hand falls back to the code table's amount per hand, or to 0 for
			// an unknown contract, which zeroes that position's profit.
			if (Tool.isEmpty(amount_per_hand)) {
				if (codeMessages == null) {
					amount_per_hand = 0 + "";
				} else {
					hand_name = Tool.getHandName(codeMessages.getHandUnit() + "");
					amount_per_hand = codeMessages.getAmountPerHand() + "";
				}
			}
			String tas_current_amount_s = mChiCangQuery.getStringValue("tas_current_amount");
			int tas_current_amount = 0;
			// A missing or non-numeric tas_current_amount counts as 0, leaving the full
			// real_amount as the quantity.
			try {
				tas_current_amount = Integer.parseInt(tas_current_amount_s);
				codeMessage.setTas_current_amount(tas_current_amount);
			} catch (Exception e) {
				codeMessage.setTas_current_amount(0);
			}
			hand_name = Tool.formatHandName(hand_name);
			String entrust_bs = mChiCangQuery.getStringValue("entrust_bs");

			codeMessage.setContract_code(contract_code);
			codeMessage.setAv_position_price(av_position_price);
			codeMessage.setFutu_average_price(futu_average_price);
			codeMessage.setEnable_amount(enable_amount);
			codeMessage.setAmount_per_hand(amount_per_hand);
			codeMessage.setEntrust_bs(entrust_bs);
			codeMessage.setReal_amount(real_amount);
			codeMessageLists.add(codeMessage);
		}
		return codeMessageLists;
	}

	/**
	 * Returns cost divided by anotherCost as a percentage after stripping commas and spaces. For
	 * example, 1,200.00 and 24,000.00 at precision 2 give 5.00%. A zero divisor, a null input or
	 * text such as -- gives 0.00%.
	 */
	private String divideCal(String cost, String anotherCost, int precise) {
		try {
			double nowPrice = Double.parseDouble(cost.replace(",", "").replace(" ", ""));
			double yestodayPrice = Double.parseDouble(anotherCost.replace(",", "").replace(" ", ""));

			double percent = (nowPrice / yestodayPrice) * 100;
			if (yestodayPrice == 0)
				return "0.00%";

			DecimalFormat decimalFormat;
			// Precision 1 to 3 selects that many decimals; any other value prints a whole number.
			if (precise == 1)
				decimalFormat = new DecimalFormat("#0.0");
			else if (precise == 2)
				decimalFormat = new DecimalFormat("#0.00");
			else if (precise == 3)
				decimalFormat = new DecimalFormat("#0.000");
			else
				decimalFormat = new DecimalFormat("#0");

			return decimalFormat.format(percent) + "%";
		} catch (Exception e) {
			return "0.00%";
		}

	}

	/**
	 * Fills the label and value maps from the fund reply and redraws with labels. Most labels are
	 * fixed text; values are grouped to two decimals by Micrometer.
	 */
	final void setTradeQueryData(TradeQuery tradeQuery) {
		if (null == tradeQuery) {
			return;
		}
		// Label-side reads use row index -2 and value reads use row 0. Each read uses whatever row
		// is current, so these blocks must keep this order.
		tradeQuery.setRowIndex(-2);
		futuretradequeryName.put(strings[7], "日期");
		futuretradequeryName.put(strings[8], "币种");
		futuretradequeryName.put(strings[9], "期初权益");
		futuretradequeryName.put(strings[10], "当前权益");
		futuretradequeryName.put(strings[11], "市值权益");
		futuretradequeryName.put(strings[12], "可用资金");
		futuretradequeryName.put(strings[13], "资金使用率");
		futuretradequeryName.put(strings[14], "平仓盈亏");
		futuretradequeryName.put(strings[15], "平仓盈亏率");
		futuretradequeryName.put(strings[16], "盯市浮盈");
		futuretradequeryName.put(strings[17], "盯市浮盈率");
		futuretradequeryName.put(strings[18], "保证金");
		futuretradequeryName.put(strings[19], "挂单保证金");
		futuretradequeryName.put(strings[20], "权利金");
		futuretradequeryName.put(strings[21], "手续费");
		futuretradequeryName.put(strings[22], "挂单手续费");
		futuretradequeryName.put(strings[23], "出入金");
		futuretradequeryName.put(strings[24], "可取资金");
		futuretradequeryName.put(strings[25], "货币质入");
		futuretradequeryName.put(strings[0], "持仓盈亏");

		// Of the raw values put into the label map, only pre_entrust_balance, pre_rights_balance
		// and real_drop sit at keys in strings. An empty one, other than pre_entrust_balance with
		// its fallback, makes fillNameValueLists skip that key, shifting later positions by one.
		futuretradequeryName.put("current_balance", tradeQuery.getStringValue("current_balance"));
		futuretradequeryName.put("pre_entrust_balance", tradeQuery.getStringValue("pre_entrust_balance"));
		if (Tool.isEmpty(futuretradequeryName.get("pre_entrust_balance"))) {
			futuretradequeryName.put("pre_entrust_balance", "开仓冻结");
		}

		futuretradequeryName.put("bail_balance", tradeQuery.getStringValue("bail_balance"));
		futuretradequeryName.put("hold_profit_float", tradeQuery.getStringValue("hold_profit_float"));

		futuretradequeryName.put("hold_profit", tradeQuery.getStringValue("hold_profit"));

		// Replaces the fixed label set for this key above with the reply's pre_rights_balance
		// value.
		futuretradequeryName.put(strings[9], tradeQuery.getStringValue("pre_rights_balance"));
		futuretradequeryName.put(strings[10], "当前权益");

		futuretradequeryName.put("rights_balance_float", tradeQuery.getStringValue("rights_balance_float"));

		futuretradequeryName.put("real_drop", tradeQuery.getStringValue("real_drop"));
		futuretradequeryName.put("real_drop_float", tradeQuery.getStringValue("real_drop_float"));
		futuretradequeryName.put("frozen_fare", tradeQuery.getStringValue("frozen_fare"));

		futuretradequeryName.put("client_risk", tradeQuery.getStringValue("client_risk"));
		futuretradequeryName.put("buy_op_balance", tradeQuery.getStringValue("buy_op_balance"));
		futuretradequeryName.put("sale_op_balance", tradeQuery.getStringValue("sale_op_balance"));
		futuretradequeryName.put("market_value", tradeQuery.getStringValue("market_value"));

		tradeQuery.setRowIndex(0);

		// my_top and hold_income start from dingshifuying, which may still be the intent extra;
		// updateVIew later rewrites both.
		futuretradequeryValue.put("my_top", dingshifuying);
		String currentTime = "yyyy-MM-dd";
		SimpleDateFormat sdf = new SimpleDateFormat(currentTime);
		// The date row shows the device's current date rather than a field from the reply.
		String date_b = sdf.format(new Date(System.currentTimeMillis()));
		futuretradequeryValue.put("date", date_b);
		futuretradequeryValue.put("money_type", tradeQuery.getStringValue("money_type"));
		// begin_equity_balance and equity_balance are not in strings; the displayed rows read
		// pre_rights_balance and rights_balance set below.
		futuretradequeryValue.put("begin_equity_balance", Micrometer(tradeQuery.getStringValue("pre_rights_balance")));
		futuretradequeryValue.put("equity_balance", Micrometer(tradeQuery.getStringValue("rights_balance")));
		futuretradequeryValue.put("market_balance", Micrometer(tradeQuery.getStringValue("market_balance")));
		futuretradequeryValue.put("enable_balance", Micrometer(tradeQuery.getStringValue("enable_balance")));
		// An empty field gives --%; the counter-type block below may replace this value from
		// client_risk.
		futuretradequeryValue.put("client_risk_rate", Micrometer(tradeQuery.getStringValue("client_risk_rate")) + "%");
		futuretradequeryValue.put("drop_income_float", Micrometer(tradeQuery.getStringValue("drop_income_float")));
		futuretradequeryValue.put("hold_income", dingshifuying);
		futuretradequeryValue.put("hold_margin", Micrometer(tradeQuery.getStringValue("bail_balance")));
		// hold_margin is a grouped string that divideCal strips of commas. hold_income_ratio
		// divides dingshifuying, so a null operand yields 0.00%.
		String dropincomefloatratio = divideCal(futuretradequeryValue.get("drop_income_float"), futuretradequeryValue.get("hold_margin"), 2);
		futuretradequeryValue.put("drop_income_float_ratio", dropincomefloatratio);
		String holdincomeratio = divideCal(futuretradequeryValue.get("hold_income"), futuretradequeryValue.get("hold_margin"), 2);
		futuretradequeryValue.put("hold_income_ratio", holdincomeratio);
		futuretradequeryValue.put("entrust_balance", Micrometer(tradeQuery.getStringValue("entrust_balance")));
		futuretradequeryValue.put("out_premium", Micrometer(tradeQuery.getStringValue("out_premium")));
		futuretradequeryValue.put("business_fare", Micrometer(tradeQuery.getStringValue("business_fare")));
		futuretradequeryValue.put("entrust_fare", Micrometer(tradeQuery.getStringValue("entrust_fare")));
		// Net transfer is in_balance minus out_balance, to two decimals, via Tool.subtract.
		String tmpVal = Tool.subtract(tradeQuery.getStringValue("in_balance"), tradeQuery.getStringValue("out_balance"), 2);
		futuretradequeryValue.put("in_out_balance", Micrometer(tmpVal));
		futuretradequeryValue.put("fetch_balance", Micrometer(tradeQuery.getStringValue("fetch_balance")));
		futuretradequeryValue.put("in_impawn_balance", Micrometer(tradeQuery.getStringValue("in_impawn_balance")));

		futuretradequeryValue.put("current_balance", Micrometer(tradeQuery.getStringValue("current_balance")));
		futuretradequeryValue.put("enable_balance", Micrometer(tradeQuery.getStringValue("enable_balance")));
		futuretradequeryValue.put("pre_entrust_balance", Micrometer(tradeQuery.getStringValue("pre_entrust_balance")));
		if (Tool.isEmpty(futuretradequeryValue.get("pre_entrust_balance"))) {
			futuretradequeryValue.put("pre_entrust_balance", "0.00");
		}
		futuretradequeryValue.put("bail_balance", Micrometer(tradeQuery.getStringValue("bail_balance")));
		futuretradequeryValue.put("hold_profit_float", Micrometer(tradeQuery.getStringValue("hold_profit_float")));
		futuretradequeryValue.put("hold_profit", Micrometer(tradeQuery.getStringValue("hold_profit")));
		futuretradequeryValue.put("pre_rights_balance", Micrometer(tradeQuery.getStringValue("pre_rights_balance")));
		futuretradequeryValue.put("rights_balance", Micrometer(tradeQuery.getStringValue("rights_balance")));
		futuretradequeryValue.put("rights_balance_float", Micrometer(tradeQuery.getStringValue("rights_balance_float")));
		futuretradequeryValue.put("real_drop", Micrometer(tradeQuery.getStringValue("real_drop")));
		futuretradequeryValue.put("real_drop_float", Micrometer(tradeQuery.getStringValue("real_drop_float")));
		futuretradequeryValue.put("frozen_fare", Micrometer(tradeQuery.getStringValue("frozen_fare")));
		// For counter_type 3, client_risk is multiplied by 100, so 0.25 becomes 25.00%. Types 1, 2
		// and 4 use it unchanged. Any other type, or a non-numeric client_risk, keeps the value
		// set above.
		try {
			if (!Tool.isEmpty(tradeQuery.getStringValue("client_risk"))) {
				if ("2".equals(counter_type)) {
					futuretradequeryValue.put("client_risk_rate", Tool.formatDecimal(Float.parseFloat(tradeQuery.getStringValue("client_risk")), 2) + "%");
				} else if ("3".equals(counter_type)) {
					futuretradequeryValue.put("client_risk_rate", Tool.formatDecimal(Float.parseFloat(tradeQuery.getStringValue("client_risk")) * 100, 2) + "%");
				} else if ("4".equals(counter_type))
				{
					futuretradequeryValue.put("client_risk_rate", Tool.formatDecimal(Float.parseFloat(tradeQuery.getStringValue("client_risk")), 2) + "%");
				} else if ("1".equals(counter_type)) {
					futuretradequeryValue.put("client_risk_rate", Tool.formatDecimal(Float.parseFloat(tradeQuery.getStringValue("client_risk")), 2) + "%");
				}

			}
		} catch (NumberFormatException e) {

			e.printStackTrace();
		}

		futuretradequeryValue.put("buy_op_balance", Micrometer(tradeQuery.getStringValue("buy_op_balance")));
		futuretradequeryValue.put("sale_op_balance", Micrometer(tradeQuery.getStringValue("sale_op_balance")));
		futuretradequeryValue.put("market_value", Micrometer(tradeQuery.getStringValue("market_value")));

		showTextAndValue();

	}

	/**
	 * Formats a numeric string with grouping and two decimals, so 1234567.891 becomes
	 * 1,234,567.89. Empty or non-numeric input becomes --.
	 */
	private String Micrometer(String string) {
		try {
			if (TextUtils.isEmpty(string))
				return "--";
			BigDecimal validCounts = new BigDecimal(string);
			DecimalFormat df = new DecimalFormat("#,##0.00");
			return df.format(validCounts);
		} catch (NumberFormatException e) {
			return "--";
		}
	}

	/**
	 * Copies the named entries, in strings order, into listName and listValue.
	 */
	private void fillNameValueLists() {
		// j counts filled positions. A key whose label is empty takes no position and every later
		// key moves up by one. A value follows its label even when the value is null.
		int j = 0;
		for (int i = 0; i < strings.length; i++) {
			String tempName = futuretradequeryName.get(strings[i]);
			String tempValue = futuretradequeryValue.get(strings[i]);
			if (!Tool.isEmpty(tempName)) {
				if (listName.size() > j) {
					listName.set(j, tempName);
				} else {
					listName.add(j, tempName);
				}
				if (listValue.size() > j) {
					listValue.set(j, tempValue);
				} else {
					listValue.add(j, tempValue);
				}
				j++;
			}
		}
	}

	/**
	 * Full redraw including labels, run after the fund reply; later updates go through mRunable,
	 * which rewrites values only.
	 */
	private void showTextAndValue() {
		fillNameValueLists();

		// The Runnable reads listName and listValue when it runs, so a fill made before then is
		// what it shows.
		mHandler.post(new Runnable() {

			@Override
			public void run() {
				// The top field is set only when position 0 is numeric. Commas are stripped before
				// parsing, and the sign picks one of three text colours: positive, zero or
				// negative.
				if (Tool.isNumeric(listValue.get(0))) {
					topText.setText(listName.get(0));
					top.setText(Tool.formatPrice(0, listValue.get(0)));
					double value;
					if (listValue.get(0).contains(",")) {
						value = Double.valueOf(listValue.get(0).replace(",", ""));
					} else {
						value = Double.valueOf(listValue.get(0));
					}
					if (value > 0) {
						top.setTextColor(Color.parseColor("#e84b4b"));
					}
					if (value == 0) {
						top.setTextColor(Color.parseColor("#454545"));
					}
					if (value < 0) {
						top.setTextColor(Color.parseColor("#2aad4c"));
					}

				}

				try {
					// Positions 1 to 6 fill the grid. An empty value keeps the cell's old text,
					// and Tool.getFitTextSize picks the size from 16 and 14 dip and the value.
					for (int i = 0; i < sudoku.length; i++) {
						sudokuText[i].setText(listName.get(i + 1));
						String value = listValue.get(i + 1);
						if (!Tool.isEmpty(value)) {
							sudoku[i].setText(listValue.get(i + 1));
							sudoku[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, Tool.getFitTextSize(16, 14, value));
						}

					}

					// Positions 7 to 26 fill the list rows. One try covers both loops, so an
					// exception, such as a position past the end of listName, silently stops every
					// later cell.
					for (int i = 0; i < strings.length - 7; i++) {
						listText[i].setText(listName.get(i + 7));
						String value = listValue.get(i + 7);
						if (!Tool.isEmpty(value)) {
							list[i].setText(value);
							list[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, Tool.getFitTextSize(16, 14, value));
						}
					}

				} catch (Exception e) {
				}

			}
		});
	}

	/**
	 * Value-only redraw posted by changeShowData. It refills the lists, sets the top value and
	 * colour, rewrites only changed grid and list cells, and stops the refresh spin.
	 */
	Runnable mRunable = new Runnable() {

		@Override
		public void run() {
			// Inside this anonymous Runnable, this is the Runnable itself, so the block locks on
			// mRunable, not on the activity that updateVIew and getHoldProfit lock.
			synchronized (this) {
				fillNameValueLists();
				// Nothing is filled yet, so there is no position 0 to read.
				if (listValue.size() == 0) {
					return;
				}
				if (Tool.isNumeric(listValue.get(0))) {
					top.setText(Tool.formatPrice(0, listValue.get(0)));
					double value;
					if (listValue.get(0).contains(",")) {
						value = Double.valueOf(listValue.get(0).replace(",", ""));
					} else {
						value = Double.valueOf(listValue.get(0));
					}
					if (value > 0) {
						top.setTextColor(Color.parseColor("#e84b4b"));
					}
					if (value == 0) {
						top.setTextColor(Color.parseColor("#454545"));
					}
					if (value < 0) {
						top.setTextColor(Color.parseColor("#2aad4c"));
					}

				}

				try {
					for (int i = 0; i < sudoku.length; i++) {
						String value = listValue.get(i + 1);
						// Equal text is skipped, so unchanged cells keep their size; an empty
						// value keeps the previous text.
						if (sudoku[i].getText().toString().equals(value) || Tool.isEmpty(value)) {
							continue;
						}
						sudoku[i].setText(value);
						sudoku[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, Tool.getFitTextSize(16, 14, value));

					}

					for (int i = 0; i < strings.length - 7; i++) {
						String value = listValue.get(i + 7);
						if (list[i].getText().toString().equals(value) || Tool.isEmpty(value)) {
							continue;
						}
						list[i].setText(value);
						list[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, Tool.getFitTextSize(16, 14, value));
					}

				} catch (Exception e) {
				}

				// A refresh started by the button ends here. The spin is cleared waitTime
				// milliseconds later, 200 ms for the button, and the flag is dropped so later
				// redraws leave the button alone.
				if (null != refreshingAnimation && isRefreshing) {
					mHandler.postDelayed(new Runnable() {

						@Override
						public void run() {
							refreshBt.clearAnimation();

						}
					}, waitTime);
					isRefreshing = false;
				}

			}
		}
	};

	/**
	 * Every redraw after the fund reply reaches the views through this post on mHandler.
	 */
	private void changeShowData() {
		mHandler.post(mRunable);
	}

	/**
	 * Masks the middle of an account with four asterisks, keeping more characters for longer
	 * input. 123456789 becomes 123****789, 12345 becomes 12****45 and 1234 becomes 1****4; two
	 * characters or fewer pass unchanged.
	 */
	public static String setAccount(String account) {
		if (account.length() > 6) {
			String start = account.substring(0, 3);
			String end = account.substring(account.length() - 3, account.length());
			account = start + "****" + end;
		} else if (account.length() > 4) {
			String start = account.substring(0, 2);
			String end = account.substring(account.length() - 2, account.length());
			account = start + "****" + end;
		} else if (account.length() > 2) {
			String start = account.substring(0, 1);
			String end = account.substring(account.length() - 1, account.length());
			account = start + "****" + end;
		}
		return account;
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "资金详情-" + setAccount(WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getAccount());
	}

	@Override
	protected boolean onCreateTitleView() {
		return false;
	}
}
