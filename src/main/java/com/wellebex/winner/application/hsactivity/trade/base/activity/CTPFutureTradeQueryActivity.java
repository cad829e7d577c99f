/*
 * Shows a futures account's fund details and keeps the profit figures current from live quotes.
 * onResume registers for auto-push and sends the client fund query with mHandler. Reply 1508 fills
 * the label and value maps and the value views, then loads the session's holdings and sends table
 * request 1539. Reply 1539 builds today's open lots and their volume-weighted open price per
 * contract and side, then asks H5DataCenter for realtime quotes through quoteHandler. Quote
 * replies and receiveAuto fill newPriceMap, call getHoldProfit, then call updateVIew, which
 * adjusts funds, rights and risk rate by the change since a baseline and posts the screen refresh;
 * the index order of strings, listR, listText and list must stay in step.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.annotation.SuppressLint;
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
import com.wellebex.armo.sdk.common.busi.TablePacket;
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
import com.wellebex.winner.tools.HsLog;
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
 * 手机期货资金详情
 */
public class CTPFutureTradeQueryActivity extends AbstractActivity implements
		AutoPushListener {

	/**
	 * Loaded in onWellebexCreate with a repeat count of 20. doRefreshAnimation starts it and
	 * mRunable clears it waitTime milliseconds after the next value refresh.
	 */
	RotateAnimation refreshingAnimation;
	Button refreshBt;
	/**
	 * Filled by showTextAndValue with the label and value of each key that has a label, in strings
	 * order. Entries are overwritten by position or appended, so the lists never shrink.
	 */
	volatile List<String> listName = new ArrayList<String>();
	volatile List<String> listValue = new ArrayList<String>();
	private RelativeLayout list_r_date, list_r_money_type, list_r_pre_rights_balance,
			list_r_equity_balance, list_r_market_balance, list_r_enable_balance,
			list_r_client_risk_rate;
	private RelativeLayout list_r_drop_income_float, list_r_drop_income_float_roate,
			list_r_hold_income, list_r_hold_income_roate, list_r_hold_margin,
			list_r_pre_entrust_balance, list_r_out_premium, list_r_in_premium;
	private RelativeLayout list_r_business_fare, list_r_entrust_fare, list_r_in_out_balance,
			list_r_fetch_balance, list_r_in_impawn_balance, list_r_futu_impawn_balance;
	/**
	 * Row layouts in the same index order as strings, so listR[i] is the row for strings[i].
	 */
	private RelativeLayout[] listR;

	private TextView list_text_date, list_text_money_type, list_text_pre_rights_balance,
			list_text_equity_balance, list_text_market_balance, list_text_enable_balance,
			list_text_client_risk_rate;

	// 盈亏
	private TextView list_text_drop_income_float, list_text_drop_income_float_roate,
			list_text_hold_income, list_text_hold_income_roate, list_text_hold_margin,
			list_text_pre_entrust_balance, list_text_out_premium, list_text_in_premium;

	private TextView list_text_business_fare, list_text_entrust_fare, list_text_in_out_balance,
			list_text_fetch_balance, list_text_in_impawn_balance, list_text_futu_impawn_balance;
	/**
	 * Label views in the same index order as strings and list.
	 */
	private TextView[] listText;

	private TextView list_date, list_money_type, list_pre_rights_balance,
			list_equity_balance, list_market_balance, list_enable_balance,
			list_client_risk_rate;

	// 盈亏
	private TextView list_drop_income_float, list_drop_income_float_roate, list_hold_income,
			list_hold_income_roate, list_hold_margin, list_pre_entrust_balance,
			list_out_premium, list_in_premium;

	private TextView list_business_fare, list_entrust_fare, list_in_out_balance,
			list_fetch_balance, list_in_impawn_balance, list_futu_impawn_balance;

	/**
	 * Value views. Index i shows the value stored under strings[i], and both arrays hold 21
	 * entries. Some view names differ from their keys: entrust_balance goes to
	 * list_pre_entrust_balance, buy_op_balance to list_out_premium and sale_op_balance to
	 * list_in_premium.
	 */
	TextView[] list;

	/**
	 * Holds the latest reply 1508. setTradeQueryData leaves its cursor on row 0, and updateVIew
	 * reads the base enable, bail and rights balances from that row.
	 */
	TradeQuery futsClientFundQuery;
	/**
	 * Same reply as futsClientFundQuery, stored by setTradeQueryData.
	 */
	private TradeQuery tradeQuery;
	private String pre_rights_balance, rights_balance, real_drop,
			real_drop_float;

	/**
	 * Read from the current session in onWellebexCreate when both the trade config and the session
	 * exist, otherwise left empty. The 1539 branch reads the counter type from the session again
	 * rather than from this field.
	 */
	private String counter_type = "";

	private TextView topText, sudoku1Text, sudoku2Text, sudoku3Text,
			sudoku4Text, sudoku5Text, sudoku6Text;

	private TextView[] sudokuText;

	private TextView top, sudoku1, sudoku2, sudoku3, sudoku4, sudoku5,
			sudoku6;

	private String[] str;

	private TextView[] sudoku;

	ArrayList<Stock> mStocks = new ArrayList<Stock>();

	private String rights_balance_float, market_value;

	private String current_balance;
	private String frozen_balance;
	private String bail_balance; // 保证金
	private String enable_balance; // 可用资金
	private String fetch_balance; // 可取资金

	private String client_risk;

	private String money_type; // 币种
	private String buy_op_balance;
	private String sale_op_balance;
	private String pre_entrust_balance;

	private String frozen_fare;
	/**
	 * The mark-to-market total from getHoldProfit as a plain string with two decimals. It is empty
	 * until the first computation and is shown under the "hold_income" key.
	 */
	private String dingshifuying = "";

	/**
	 * The name map gives the label and the value map gives the display text, both keyed by the
	 * entries of strings. onResume clears the value map so that a stale figure is not reused.
	 */
	Map<String, String> futuretradequeryName = new HashMap<String, String>();
	Map<String, String> futuretradequeryValue = new HashMap<String, String>();

	private final static byte[] FIELDS = new byte[] { 1, 2, 77, 49, 51, };

	/**
	 * Keyed by the upper-case formatted contract code plus side "1" or "2". Each value is the
	 * volume-weighted average open price of the lots opened on the trade date, rebuilt on every
	 * 1539 reply.
	 */
	Map<String, Double> todayOpenAvPrice = new HashMap<String, Double>();

	/**
	 * Holdings query taken from the session in getChiCangData. getCodeMessageLists later walks the
	 * same rows, moving its shared row cursor.
	 */
	TradeQuery tradeQueryChicang;

	/**
	 * 资金详情中依次展示的字段，与 list 中的控件一一对应
	 */
	String[] strings = new String[] { "date", "money_type", "pre_rights_balance",
			"rights_balance", "market_balance", "enable_balance",
			"client_risk_rate",
			"real_drop", "real_drop_ratio",
			"hold_income", "hold_income_ratio", "bail_balance",
			"entrust_balance", "buy_op_balance", "sale_op_balance",
			"business_fare", "entrust_fare", "in_out_balance",
			"fetch_balance", "in_impawn_balance", "futu_impawn_balance"

	};

	private List<StockInfoNew> tempCodeinfoList = new ArrayList<StockInfoNew>();
	List<StockInfoNew> codeinfoList = new ArrayList<StockInfoNew>();

	/**
	 * homeBtn, titleWidget and mytitlelayout are used straight after super.onCreate, so they must
	 * already exist by then. The back button is sized to 50x47 dp with 15 dp padding, and the
	 * title bar gets 20 dp of top padding and the title colour.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		homeBtn.setImageResource(R.drawable.licai_product_back);
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) homeBtn.getLayoutParams();
		layoutParams.width = Tool.dipToPx(50.0F);
		layoutParams.height = Tool.dipToPx(47.0F);
		homeBtn.setLayoutParams(layoutParams);
		homeBtn.setPadding(
				Tool.dipToPx(15.0F), Tool.dipToPx(15.0F), Tool.dipToPx(15.0F), Tool.dipToPx(15.0F));
		homeBtn.setScaleType(ImageView.ScaleType.CENTER_CROP);
		titleWidget.setBackgroundColor(ColorUtils.getTitleTextColor());
		mytitlelayout
				.setBackgroundColor(ColorUtils.getTitleTextColor());
		mytitlelayout.setPadding(0, Tool.dipToPx(20.0F), 0, 0);
	}

	/**
	 * Inflates the fund layout, reads the counter type when a session exists, and binds the 21
	 * sets of row, label and value views that the arrays below index.
	 */
	@Override
	public void onWellebexCreate(Bundle savedInstanceState)
	{
		setContentView(R.layout.ctp_fund_query);

		if (WinnerApplication.getInstance().getTradeInfoConfig() != null && WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession() != null) {
			counter_type = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getCounterType();
		}

		getIntent();

		list_r_date = (RelativeLayout) findViewById(R.id.list1_r_date);
		list_text_date = (TextView) findViewById(R.id.list1_text_date);
		list_date = (TextView) findViewById(R.id.list1_date);

		list_r_money_type = (RelativeLayout) findViewById(R.id.list_r_money_type);
		list_text_money_type = (TextView) findViewById(R.id.list_text_money_type);
		list_money_type = (TextView) findViewById(R.id.list_money_type);

		list_r_pre_rights_balance = (RelativeLayout) findViewById(R.id.list_r_pre_rights_balance);
		list_text_pre_rights_balance = (TextView) findViewById(R.id.list_text_pre_rights_balance);
		list_pre_rights_balance = (TextView) findViewById(R.id.list_pre_rights_balance);

		list_r_equity_balance = (RelativeLayout) findViewById(R.id.list_r_equity_balance);
		list_text_equity_balance = (TextView) findViewById(R.id.list_text_equity_balance);
		list_equity_balance = (TextView) findViewById(R.id.list_equity_balance);

		list_r_market_balance = (RelativeLayout) findViewById(R.id.list_r_market_balance);
		list_text_market_balance = (TextView) findViewById(R.id.list_text_market_balance);
		list_market_balance = (TextView) findViewById(R.id.list_market_balance);

		list_r_enable_balance = (RelativeLayout) findViewById(R.id.list_r_enable_balance);
		list_text_enable_balance = (TextView) findViewById(R.id.list_text_enable_balance);
		list_enable_balance = (TextView) findViewById(R.id.list_enable_balance);

		list_r_client_risk_rate = (RelativeLayout) findViewById(R.id.list_r_client_risk_rate);
		list_text_client_risk_rate = (TextView) findViewById(R.id.list_text_client_risk_rate);
		list_client_risk_rate = (TextView) findViewById(R.id.list_value_client_risk_rate);

		// 盈亏
		list_r_drop_income_float = (RelativeLayout) findViewById(R.id.list_r_drop_income_float);
		list_text_drop_income_float = (TextView) findViewById(R.id.list_text_drop_income_float);
		list_drop_income_float = (TextView) findViewById(R.id.list_value_drop_income_float);

		list_r_drop_income_float_roate = (RelativeLayout) findViewById(R.id.list_r_drop_income_float_roate);
		list_text_drop_income_float_roate = (TextView) findViewById(R.id.list_text_drop_income_float_roate);
		list_drop_income_float_roate = (TextView) findViewById(R.id.list_value_drop_income_float_roate);

		list_r_hold_income = (RelativeLayout) findViewById(R.id.list_r_hold_income);
		list_text_hold_income = (TextView) findViewById(R.id.list_text_hold_income);
		list_hold_income = (TextView) findViewById(R.id.list_value_hold_income);

		list_r_hold_income_roate = (RelativeLayout) findViewById(R.id.list_r_hold_income_roate);
		list_text_hold_income_roate = (TextView) findViewById(R.id.list_text_hold_income_roate);
		list_hold_income_roate = (TextView) findViewById(R.id.list_value_hold_income_roate);

		list_r_hold_margin = (RelativeLayout) findViewById(R.id.list_r_hold_margin);
		list_text_hold_margin = (TextView) findViewById(R.id.list_text_hold_margin);
		list_hold_margin = (TextView) findViewById(R.id.list_value_hold_margin);

		list_r_pre_entrust_balance = (RelativeLayout) findViewById(R.id.list_r_pre_entrust_balance);
		list_text_pre_entrust_balance = (TextView) findViewById(R.id.list_text_pre_entrust_balance);
		list_pre_entrust_balance = (TextView) findViewById(R.id.list_value_pre_entrust_balance);

		list_r_out_premium = (RelativeLayout) findViewById(R.id.list_r_out_premium);
		list_text_out_premium = (TextView) findViewById(R.id.list_text_out_premium);
		list_out_premium = (TextView) findViewById(R.id.list_value_out_premium);

		list_r_in_premium = (RelativeLayout) findViewById(R.id.list_r_in_premium);
		list_text_in_premium = (TextView) findViewById(R.id.list_text_in_premium);
		list_in_premium = (TextView) findViewById(R.id.list_value_in_premium);

		list_r_business_fare = (RelativeLayout) findViewById(R.id.list_r_business_fare);
		list_text_business_fare = (TextView) findViewById(R.id.list_text_business_fare);
		list_business_fare = (TextView) findViewById(R.id.list_value_business_fare);

		list_r_entrust_fare = (RelativeLayout) findViewById(R.id.list_r_entrust_fare);
		list_text_entrust_fare = (TextView) findViewById(R.id.list_text_entrust_fare);
		list_entrust_fare = (TextView) findViewById(R.id.list_value_entrust_fare);

		list_r_in_out_balance = (RelativeLayout) findViewById(R.id.list_r_int_out_balance);
		list_text_in_out_balance = (TextView) findViewById(R.id.list_text_int_out_balance);
		list_in_out_balance = (TextView) findViewById(R.id.list_value_int_out_balance);

		list_r_fetch_balance = (RelativeLayout) findViewById(R.id.list_r_fetch_balance);
		list_text_fetch_balance = (TextView) findViewById(R.id.list_text_fetch_balance);
		list_fetch_balance = (TextView) findViewById(R.id.list_value_fetch_balance);

		list_r_in_impawn_balance = (RelativeLayout) findViewById(R.id.list_rin_impawn_balance);
		list_text_in_impawn_balance = (TextView) findViewById(R.id.lis_text_in_impawn_balance);
		list_in_impawn_balance = (TextView) findViewById(R.id.list_value_in_impawn_balance);

		list_r_futu_impawn_balance = (RelativeLayout) findViewById(R.id.list_r_futu_impawn_balance);
		list_text_futu_impawn_balance = (TextView) findViewById(R.id.list_text_futu_impawn_balance);
		list_futu_impawn_balance = (TextView) findViewById(R.id.list_value_futu_impawn_balance);

		// The order here must match strings. Inserting a row in one array and not the others
		// shifts every later value into the wrong row.
		listR = new RelativeLayout[] {
				list_r_date,
				list_r_money_type,
				list_r_pre_rights_balance,
				list_r_equity_balance,
				list_r_market_balance,
				list_r_enable_balance,
				list_r_client_risk_rate,

				list_r_drop_income_float,
				list_r_drop_income_float_roate,
				list_r_hold_income,
				list_r_hold_income_roate,
				list_r_hold_margin,
				list_r_pre_entrust_balance,
				list_r_out_premium,
				list_r_in_premium,
				list_r_business_fare,
				list_r_entrust_fare,
				list_r_in_out_balance,
				list_r_fetch_balance,
				list_r_in_impawn_balance,
				list_r_futu_impawn_balance };

		listText = new TextView[] { list_text_date, list_text_money_type,
				list_text_pre_rights_balance, list_text_equity_balance,
				list_text_market_balance, list_text_enable_balance,
				list_text_client_risk_rate,

				list_text_drop_income_float, list_text_drop_income_float_roate,
				list_text_hold_income, list_text_hold_income_roate,
				list_text_hold_margin, list_text_pre_entrust_balance,
				list_text_out_premium, list_text_in_premium,
				list_text_business_fare, list_text_entrust_fare,
				list_text_in_out_balance, list_text_fetch_balance,
				list_text_in_impawn_balance, list_text_futu_impawn_balance };

		list = new TextView[] { list_date, list_money_type,
				list_pre_rights_balance, list_equity_balance,
				list_market_balance, list_enable_balance,
				list_client_risk_rate,

				list_drop_income_float, list_drop_income_float_roate,
				list_hold_income, list_hold_income_roate, list_hold_margin,
				list_pre_entrust_balance, list_out_premium, list_in_premium,
				list_business_fare, list_entrust_fare, list_in_out_balance,
				list_fetch_balance, list_in_impawn_balance,
				list_futu_impawn_balance };

		refreshingAnimation = (RotateAnimation) AnimationUtils.loadAnimation(
				this, R.anim.refresh_rotating);
		// The count only bounds how long the spinner can turn. mRunable normally stops it after
		// the next value refresh.
		refreshingAnimation.setRepeatCount(20);

	}

	/**
	 * Re-sends the fund query and starts the spinner. The 200 ms passed in becomes waitTime, the
	 * delay mRunable waits before clearing the animation once new values are drawn.
	 */
	private View.OnClickListener click = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			RequestAPI.queryFutsClientFund(mHandler);
			doRefreshAnimation(200);
		}
	};

	/**
	 * onCreateTitleView returns false here, so this branch always runs. It builds the title from
	 * the layout and turns the congzhi_button into a 25 dp refresh icon that uses click.
	 */
	@Override
	protected void createTitleView() {
		if (!onCreateTitleView()) {
			int layoutId = getTitleView();
			View convertView = View.inflate(WinnerApplication.appContext,
					layoutId, null);
			mytitlelayout.addView(convertView);
			titleWidget = (RelativeLayout) convertView.findViewById(R.id.screen);
			titleTv = (TextView) convertView.findViewById(R.id.title_text);
			titleChild = (TextView) convertView.findViewById(R.id.title_child);
			homeBtn = (ImageButton) convertView
					.findViewById(R.id.left_back_button);
			refreshBt = (Button) convertView.findViewById(R.id.congzhi_button);
			Drawable refreshDrawable = getResources().getDrawable(
					R.drawable.refresh_img);
			refreshBt.setBackgroundDrawable(refreshDrawable);
			refreshBt.setText("");
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) refreshBt.getLayoutParams();
			params.width = Tool.dipToPx(25.0F);
			params.height = Tool.dipToPx(25.0F);
			refreshBt.setLayoutParams(params);
			refreshBt.setVisibility(View.VISIBLE);
			refreshBt.setOnClickListener(click);
			if (homeBtn != null) {
				homeBtn.setOnClickListener(getHomeBtnListener());
			}
			searchBtn = (ImageButton) convertView.findViewById(R.id.search_button);
			if (searchBtn != null) {
				searchBtn.setVisibility(View.GONE);
			}
			if (titleTv != null) {
				// A "title" extra from the launching intent wins. Otherwise the masked account
				// title from getCustomeTitle is used.
				String title = this.getIntent().getStringExtra("title");
				if (title != null) {
					titleTv.setText(title);
				} else {
					titleTv.setText(getCustomeTitle().toString().trim());
				}
			}
		}
	}

	/**
	 * Set by doRefreshAnimation and read once by mRunable, which clears isRefreshing after
	 * scheduling the spinner's stop.
	 */
	boolean isRefreshing = false;
	long waitTime = 0;

	/**
	 * Clearing before starting restarts the rotation from the beginning even if a previous spin is
	 * still running.
	 */
	final void doRefreshAnimation(long waittime) {
		isRefreshing = true;
		refreshBt.clearAnimation();
		refreshBt.startAnimation(refreshingAnimation);
		waitTime = waittime;
	}

	/**
	 * Needs a current session. Without one it opens page "1-4" and finishes this screen. With
	 * holdings present it sends request 1539 and rebuilds mStocks, the quote list, from each
	 * holding row.
	 */
	final void getChiCangData() {
			Session session = WinnerApplication.getInstance().getTradeInfoConfig()
					.getCurrentSession();
		if (session == null) {
			UiManager.getInstance().openPage("1-4",null);
			finish();
			return;
		}
		// The user code is the fund account followed by the account suffix, passed to the session
		// to look up that account's holdings.
		String user_code = session.getFundAccount() + session.getAccountSuffix();
		tradeQueryChicang = session.getHoldingQuery(user_code);
		if(tradeQueryChicang==null)
			return;
		if (tradeQueryChicang.getRowCount() > 0) {

			// Sends request 1539; its reply is handled in the 1539 case of mHandler.
			getHoldDetialData();

			mStocks.clear();
			newPriceMap.clear();
			tempCodeinfoList.clear();
			String market = "";
			String type;
			for (int i = 0; i < tradeQueryChicang.getRowCount(); i++) {
				tradeQueryChicang.setRowIndex(i);
				String code3 = tradeQueryChicang.getStringValue("contract_code");
				// market is declared outside the loop, so a row whose code has no CodeMessage
				// keeps the previous row's market, or the empty string on the first row.
				CodeMessage cm = Tool.getCodeMessage(code3);
				if (cm != null) {
					code3 = cm.getCode();
					market = Tool.getMarketCode(cm.getExchangeType());
				}
				String temp = Tool.formatContractCode(code3);
				type = Tool.getFutureCodeType(temp, market, tradeQueryChicang.getStringValue("futu_product_type"));
				// Rows whose formatted code or future type is empty are skipped, so mStocks can
				// hold fewer entries than the holdings.
				if (Tool.isEmpty(temp) || Tool.isEmpty(type)) {
					continue;
				}

				Stock stock = new Stock();

				// Codes are upper-cased so they compare equal to the upper-case keys of
				// newPriceMap and prevSettlementMap.
				stock.setCodeAndType(temp.toUpperCase(), type);
				mStocks.add(stock);
			}

		}

	}

	/**
	 * Resets the profit baseline and the value map, registers for auto-push afresh and re-requests
	 * the fund data. Every figure is rebuilt from the replies that follow.
	 */
	@Override
	public void onResume() {
		super.onResume();

		titleWidget.setBackgroundColor(ColorUtils.getTitleTextColor());
		titleTv.setTextColor(Color.WHITE);

		isFirstSendData = true;
		first_hold_profit = 0;
		futuretradequeryName.clear();
		futuretradequeryValue.clear();

		AutoPushUtil.unregisterAutoPush(this);
		AutoPushUtil.registerAutoPush(this);
		RequestAPI
				.queryFutsClientFund(mHandler);
	}

	/**
	 * Stops auto-push and zeroes the baseline, so the next onResume starts the deltas over.
	 */
	@Override
	public void onPause() {
		super.onPause();
		AutoPushUtil.unregisterAutoPush(this);
		isFirstSendData = true;
		first_hold_profit = 0;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Updates only codes that are already in newPriceMap, which means held contracts priced by an
	 * earlier quote load. A positive settlement price replaces the new price. The totals are
	 * recomputed and redrawn even when the code is not held.
	 */
	@Override
	public void receiveAuto(Realtime quote) {
		if (newPriceMap.containsKey(quote.getCode().toUpperCase())) {
			newPriceMap.remove(quote.getCode().toUpperCase());
			newPriceMap.put(quote.getCode().toUpperCase(), quote.getNewPrice() + "");
			if (quote.getSettlementPrice() > 0) {
				newPriceMap.put(quote.getCode().toUpperCase(), quote.getSettlementPrice() + "");
			}
		}
		getHoldProfit();
		updateVIew();

	}

	Boolean isFirstSendData = true;

	/**
	 * Holds the activity monitor, the same lock getHoldProfit uses, so push and quote callbacks do
	 * not interleave their map updates. The displayed figures are the reply's balances plus the
	 * change in the computed profits since the baseline captured on the last 3001 load.
	 */
	final void updateVIew() {
		synchronized (this) {
			double enable_balanceDouble = 0, cientRiskDouble = 0, bailBalance = 0, rightDouble = 0;
			// 盯市浮盈变化量，计入权益
			double temp_float = hold_profit_float - first_hold_profit;

			// temp_down is the change in hold_profit_down since its baseline and is added to
			// available funds.
			double temp_down = hold_profit_down - forst_hold_profit_down;

			try {

				// A parse failure or an empty field leaves that base value at 0. The zero checks
				// below then keep the value written by setTradeQueryData for that key.
				if (!Tool.isEmpty(futsClientFundQuery.getStringValue("enable_balance"))) {
					enable_balanceDouble = Double.parseDouble(futsClientFundQuery.getStringValue("enable_balance"));
				}

				if (!Tool.isEmpty(futsClientFundQuery.getStringValue("bail_balance"))) {
					bailBalance = Double.parseDouble(futsClientFundQuery.getStringValue("bail_balance"));
				}

				if (!Tool.isEmpty(futsClientFundQuery.getStringValue("rights_balance"))) {
					rightDouble = Double.parseDouble(futsClientFundQuery.getStringValue("rights_balance"));
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			futuretradequeryValue.remove("hold_income");
			futuretradequeryValue.put("hold_income", dingshifuying);

			futuretradequeryValue.remove("my_top");
			futuretradequeryValue.put("my_top",
					Tool.formatDecimal(hold_profit_float, 2));
			// Values written here use Tool.formatDecimal with two decimals rather than the grouped
			// Micrometer format used on first display.
			if (enable_balanceDouble != 0) {
				futuretradequeryValue.remove("enable_balance");
				futuretradequeryValue.put(
						"enable_balance",
						Tool.formatDecimal(enable_balanceDouble + temp_down, 2));
			}
			if (rightDouble != 0) {
				futuretradequeryValue.remove("r");
				futuretradequeryValue.put("rights_balance",
						Tool.formatDecimal(rightDouble + temp_float, 2));

			}
			// The risk rate is bail divided by adjusted rights, times 100. For example, bail 20000
			// with rights 100000 and temp_float 0 gives 20.00%. A zero denominator shows 0.00%.
			if (bailBalance != 0) {
				futuretradequeryValue.remove("client_risk_rate");
				if ((rightDouble + temp_float) == 0) {
					futuretradequeryValue.put("client_risk_rate",
							Tool.formatDecimal(0.0, 2) + "%");
				} else {
					cientRiskDouble = bailBalance / (rightDouble + temp_float) * 100;

					futuretradequeryValue.put("client_risk_rate",
							Tool.formatDecimal(cientRiskDouble, 2) + "%");
				}
			}

			futuretradequeryValue.remove("hold_profit");
			futuretradequeryValue.put("hold_profit",
					Tool.formatDecimal(hold_profit, 2));

			// 盯市浮盈率
			if (bailBalance != 0) {
				futuretradequeryValue.remove("hold_income_ratio");
				futuretradequeryValue.put("hold_income_ratio", Tool.formatDecimal(Tool.parseFloat(dingshifuying, 0.0F) / bailBalance * 100, 2) + "%");
			}

			changeShowData();
		}
	}

	CopyOnWriteArrayList<StockInfoNew> allinfoList = new CopyOnWriteArrayList<StockInfoNew>();

	/**
	 * Rebuilt from mStocks on every call, so it lists the code info of each currently parsed
	 * holding.
	 */
	@Override
	public CopyOnWriteArrayList<StockInfoNew> getCodeInfos() {
		allinfoList.clear();
		for (int i = 0; i < mStocks.size(); i++) {
			allinfoList.add(mStocks.get(i).getmCodeInfoNew());
		}
		return allinfoList;
	}

	/**
	 * Sends table request 111 with function id 1539 through mHandler. The reply arrives in the
	 * 1539 case.
	 */
	private void getHoldDetialData() {

		final TablePacket tablePacket0 = new TablePacket(111, 1539);
		RequestAPI
				.sendTablePacket(mHandler, tablePacket0);
	}

	/**
	 * One entry per holding row, replaced after each quote load by getCodeMessageLists.
	 */
	List<FutureCodeMessage> codeMessageLists = new ArrayList<FutureCodeMessage>();

	/**
	 * hold_profit_float is the rounded sum of the position floats. hold_profit_down is the part
	 * counted into available funds. first_hold_profit and forst_hold_profit_down are the baselines
	 * taken on a 3001 load, so updateVIew applies only the change since then.
	 */
	float hold_profit = 0, hold_profit_down = 0, forst_hold_profit_down = 0,
			hold_profit_float = 0, first_hold_profit = 0;
	/**
	 * Maps an upper-case contract code to a price string. A positive settlement price overrides
	 * the new price, and a contract without an entry is skipped by getHoldProfit.
	 */
	Map<String, String> newPriceMap = new HashMap<String, String>();
	StringBuilder names = new StringBuilder();

	/**
	 * 按合约和买卖方向存放持仓浮动盈亏
	 */
	private Map<String, Double> TransProfitMap = new HashMap<String, Double>();
	/**
	 * Today's net open lots per code plus side key, with the same keys as todayOpenAvPrice.
	 * getTodayOpen reads it with 0 as the default.
	 */
	Map<String, Integer> todayOpenAmountMap = new HashMap<String, Integer>();

	/**
	 * Dispatches network replies by function id. Messages whose object is null or not an
	 * INetworkEvent are ignored, as are function ids not listed below.
	 */
	@SuppressLint("HandlerLeak")
	HsHandler mHandler = new HsHandler() {

		@Override
		public void handleMessage(Message msg) {
			if (msg.obj == null) {
				return;
			}

			if (msg.obj instanceof INetworkEvent) {
				INetworkEvent obj = (INetworkEvent) msg.obj;
				switch (obj.getFunctionId()) {
				// The fund reply is shown first, then the holdings are loaded, which goes on to
				// request the 1539 detail table.
				case 1508:
					futsClientFundQuery = new TradeQuery(obj.getMessageBody());

					setTradeQueryData(futsClientFundQuery);

					getChiCangData();

					break;
				// Builds prices from a quote fields packet, formatted to each code's price
				// precision, then recomputes the totals and stores hold_profit as the baseline.
				case 1039:
					QuoteFieldsPacket fieldsPacket1 = new QuoteFieldsPacket(
							obj.getMessageBody());
					if (fieldsPacket1.getAnswerData() != null) {
						for (int i = 0; i < fieldsPacket1.getDataSize(); i++) {
							fieldsPacket1.setIndex(i);
							CodeInfo codeInfo = fieldsPacket1.getCodeInfo();
							if (codeInfo == null || codeInfo.getCode() == null) {
								continue;
							}
							int precision = QuoteSimpleInitPacket.getPriceDigits(codeInfo);

							// A zero new price adds no entry, so getHoldProfit skips that contract
							// instead of valuing it at zero.
							if (Tool.isZero(
									fieldsPacket1.getNewPrice() * 1.0)) {
								continue;
							}
							newPriceMap
									.put(codeInfo.getCode().toUpperCase(), Tool
											.formatPrice(precision, fieldsPacket1
													.getNewPriceStr()));
						}
					}

					codeMessageLists.clear();
					codeMessageLists = getCodeMessageLists(tradeQueryChicang);
					getHoldProfit();

					first_hold_profit = hold_profit;
					break;
				// Rebuilds today's open lots and average open price from the position detail
				// table. Only rows opened on the configured trade date are kept.
				case 1539:

					final TablePacket tablePacket = new TablePacket(
							obj.getMessageBody());
					final String tradeDate = WinnerApplication
							.getInstance().getTradeInfoConfig()
							.getTradeDate();

					todayOpenAmountMap.clear();
					todayOpenAvPrice.clear();

					for (int i = 0; i < tablePacket.getRowCount(); i++) {
						tablePacket.setRowIndex(i);
						// 套保标志
						String hedge_type = tablePacket.getStringValue("hedge_type");
						String date = tablePacket.getStringValue("open_date");
						String count = tablePacket.getStringValue("current_amount");
						String drop_amount="0";
						HsLog.debug("==============" + date + "====hedge_type="
								+ hedge_type + "====" + count);

						// For counter type "3", only rows with hedge_type "0", an open_date equal
						// to the trade date and a non-"0" current_amount are kept. Types "4" and
						// "2" also drop rows whose drop_amount equals current_amount. Any other
						// type keeps every row, with drop_amount left at "0".
						if (WinnerApplication.getInstance()
								.getTradeInfoConfig().getCurrentSession().getCounterType()
								.equals("3")) {
							if (!hedge_type.equals("0") || !tradeDate.equals(date)
									|| "0".equals(count)) {
								continue;
							}
						} else if (WinnerApplication.getInstance()
								.getTradeInfoConfig().getCurrentSession().getCounterType()
								.equals("4")
								|| WinnerApplication.getInstance()
										.getTradeInfoConfig().getCurrentSession()
										.getCounterType()
										.equals("2")) {
							drop_amount = tablePacket.getStringValue("drop_amount");
							if (!hedge_type.equals("0") || !tradeDate.equals(date)
									|| "0".equals(count)
									|| drop_amount.equals(count)) {
								continue;
							}
						}
						String price = tablePacket.getStringValue("futu_open_price");
						String contract_code = tablePacket.getStringValue("contract_code");
						String bs = tablePacket.getStringValue("entrust_bs");
						System.out.println("====contract_code="
								+ contract_code + "--bs-" + bs + "==count="
								+ count + "==price=" + price);

						CodeMessage codeMessage = Tool.getCodeMessage(contract_code);
						System.out.println("====contract_code="
								+ contract_code + "--bs-" + bs + "==count="
								+ count + "==price=" + price);
						if (codeMessage != null) {
							contract_code = codeMessage.getCode();
						}
						String temp = Tool.formatContractCode(contract_code);
						// Both amounts are parsed as doubles and truncated to int before
						// subtracting. For example, count "5" with drop_amount "2" gives 3 open
						// lots.
						int openCount = (int) Double.valueOf(count).doubleValue()  - (int)Double.valueOf(drop_amount).doubleValue();
						System.out.println("====contract_code="
								+ temp + "--bs-" + bs + "==count="
								+ count + "==price=" + price);
						// 多--1 空--2

						String side = (bs.equals("1") || "买入".equals(bs)) ? "1" : "2";
						String key = temp.toUpperCase() + side;
						if (todayOpenAvPrice.get(key) == null) {
							todayOpenAmountMap.put(key, openCount);
							todayOpenAvPrice.put(key, Double.parseDouble(price));
						} else {
							// Volume-weighted running average. For example, 3 lots at 4000
							// followed by 2 lots at 4010 give (4000*3 + 4010*2) / 5 = 4004. Only
							// later prices are rounded to 4 decimals; the first price for a key is
							// stored as parsed.
							double today = todayOpenAvPrice.get(key);
							double todayBase = new BigDecimal(price).setScale(
									4, BigDecimal.ROUND_HALF_UP).doubleValue();
							// 按数量加权计算今日开仓均价
							int amountCount = todayOpenAmountMap.get(key)
									+ openCount;
							double avg_cost = (today * todayOpenAmountMap.get(key)
									+ todayBase * openCount)
									/ amountCount;
							todayOpenAvPrice.put(key, avg_cost);
							todayOpenAmountMap.put(key, amountCount);
						}
						HsLog.debug("======" + temp + bs
								+ "======="
								+ todayOpenAvPrice.get(temp.toUpperCase() + bs));

					}
					// Quotes are requested only after the open-price maps are built, so the 3001
					// reply in quoteHandler can use them at once.
					if (mStocks.size() > 0) {
						H5DataCenter.getInstance().loadListRealtime(mStocks,
										quoteHandler, "");
					}
					break;
				case 217:
					MacsStockExQuery tableDataRequestPacket=new MacsStockExQuery(obj.getMessageBody());
					codeinfoList.clear();
					for(int i=0;i<tableDataRequestPacket.getRowCount();i++){
						tableDataRequestPacket.setRowIndex(i);
						names.toString().split(",");
					}
					allinfoList.addAll(codeinfoList);

					break;
				}
			}
		}

		@Override
		public void errorResult() {
		}

		@Override
		public void hsHandleMessage(Message msg) {
		}
	};

	/**
	 * Receives realtime lists from H5DataCenter. What 4001 refreshes codes already in newPriceMap.
	 * What 3001 rebuilds the price and settlement maps and resets the profit baselines.
	 */
	@SuppressLint("HandlerLeak")
	Handler quoteHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {

			if (msg.what == 3001
					|| msg.what == 4001) {
				ArrayList<Realtime> mList = new ArrayList<Realtime>();
				DataCenterMessage mDataCenterMessage = (DataCenterMessage) msg.obj;
				List<Realtime> mResultList = mDataCenterMessage.getRealtimeList(mList);
				// Matches each quote to mStocks by code and copies name, prices, open interest,
				// daily change and amount. newPriceMap is replaced only for codes already present,
				// and the settlement price is not considered here.
				if (msg.what == 4001) {

					for (int i = 0; i < mResultList.size(); i++) {
						for (int j = 0; j < mStocks.size(); j++) {
							Realtime realtime = mResultList.get(i);
							Stock stock = mResultList.get(i).getStock();
							if (mStocks
									.get(j)
									.getCode()
									.equals(stock
											.getCode())) {
								mStocks.get(j).setStockName(stock.getStockName());
								mStocks.get(j).getmCodeInfoNew().setStockName(stock.getStockName());
								mStocks.get(j).setNewPrice(realtime.getNewPrice());
								mStocks.get(j).setPrevClosePrice(realtime.getPrevClosePrice());
								mStocks.get(j).setPrevSettlementPrice(realtime.getPrevSettlementPrice());

								mStocks.get(j).setNewPrice(
										realtime.getNewPrice());

								mStocks.get(j)
										.setChiCang(
												realtime.getChiCang());
								mStocks.get(j)
										.setRiZeng(
												realtime.getRiZeng()
														+ "");
								mStocks.get(j)
										.setAmount(
												realtime.getAmount()
														+ "");

								if (newPriceMap
										.containsKey(stock
												.getCode()
												.toUpperCase())) {
									newPriceMap
											.remove(stock
													.getCode()
													.toUpperCase());
									newPriceMap.put(
											stock.getCode()
													.toUpperCase(),
											realtime.getNewPrice() + "");
								}

							}
						}
					}
					getHoldProfit();
					updateVIew();

				} else if (msg.what == 3001) {

					newPriceMap.clear();
					for (int i = 0; i < mResultList.size(); i++) {
						for (int j = 0; j < mStocks.size(); j++) {
							Stock stock = mResultList.get(i).getStock();
							if (mStocks
									.get(j)
									.getCode()
									.equals(stock
											.getCode())) {

								mStocks.get(j).setStockName(stock.getStockName());
								mStocks.get(j).getmCodeInfoNew().setStockName(stock.getStockName());
								mStocks.get(j).setNewPrice((float) mResultList.get(i).getNewPrice());
								mStocks.get(j).setPrevClosePrice((float) mResultList.get(i).getPrevClosePrice());
								mStocks.get(j).setPrevSettlementPrice((float) mResultList.get(i).getPrevSettlementPrice());

								mStocks.get(j).setNewPrice((float) mResultList.get(i).getNewPrice());
								mStocks.get(j)
										.setChiCang(
												mResultList.get(i).getChiCang());
								mStocks.get(j)
										.setRiZeng(
												mResultList.get(i).getRiZeng()
														+ "");
								mStocks.get(j)
										.setAmount(
												mResultList.get(i).getAmount()
														+ "");

								if (mResultList.get(i).getNewPrice() > 0) {
									newPriceMap.put(stock.getCode().toUpperCase(), mResultList.get(i).getNewPrice() + "");
								} else {
									// A "0.0" entry keeps the code in the map, so a later 4001
									// update or receiveAuto can fill in a real price.
									newPriceMap.put(stock.getCode().toUpperCase(), "0.0");
								}
								if (mResultList.get(i).getSettlementPrice() > 0) {
									newPriceMap.put(stock.getCode().toUpperCase(),
											mResultList.get(i).getSettlementPrice() + "");
								}

								// Filled together with newPriceMap for the same codes, so a
								// contract priced here also has a previous settlement, "0.0" when
								// the quote gives none.
								if (mResultList.get(i).getPrevSettlementPrice() > 0) {
									prevSettlementMap.put(stock.getCode()
													.toUpperCase(),
											mResultList.get(i).getPrevSettlementPrice() + "");
								} else {
									prevSettlementMap.put(stock.getCode()
											.toUpperCase(), "0.0");
								}

							}
						}

					}
					codeMessageLists.clear();
					codeMessageLists = getCodeMessageLists(tradeQueryChicang);
					getHoldProfit();
					// The current totals become the baselines, so updateVIew starts from zero
					// deltas right after a full load.
					first_hold_profit = hold_profit_float;
					forst_hold_profit_down = hold_profit_down;
					updateVIew();
					// Re-registers the push listener now that mStocks and the prices are in place.
					AutoPushUtil.unregisterAutoPush(CTPFutureTradeQueryActivity.this);
					AutoPushUtil.registerAutoPush(CTPFutureTradeQueryActivity.this);
				}
			}
		}

	};

	/**
	 * Maps an upper-case contract code to the previous settlement price string, filled only in the
	 * 3001 branch.
	 */
	Map<String, String> prevSettlementMap = new HashMap<String, String>();

	/**
	 * 计算盈亏
	 */
	public void getHoldProfit() {
		// Computes two figures for each priced position. TransProfitMap[code+bs] is the float
		// against the average position price. hold_income values today's lots against today's
		// average open price and the other lots against the previous settlement. For example, a
		// long with count 5, today_open 2, unit 10, today average 4004, previous settlement 3990
		// and new price 4020 gives (4020-4004)*2*10 = 320 plus 3*(4020-3990)*10 = 900, so 1220.
		synchronized (this) {
			System.out
					.println("=====================开===============================");
			System.out
					.println("========================始============================");
			System.out
					.println("===========================计算=========================");

			// With no positions it returns at once, and the previous totals and dingshifuying stay
			// as they were.
			if (codeMessageLists == null || codeMessageLists.size() == 0) {
				return;
			}
			List<FutureCodeMessage> codeList = Collections
					.synchronizedList(codeMessageLists);
			if (codeList == null)
				return;
			double hold_income = 0;
			float float_profit = 0;
			float down_profit = 0;
			for (int i = 0; i < codeList.size(); i++) {
				// 合约号
				String code2 = Tool.formatContractCode(codeList.get(i).getContract_code()
						.toUpperCase());
				String bs = codeList.get(i).getEntrust_bs();
				if (code2 == null || codeList.size() == 0)
					continue;

				if (!TransProfitMap.containsKey(code2.toUpperCase() + bs)) {
					TransProfitMap.put(code2.toUpperCase() + bs, 0.0);
				}

				// A contract without a price is skipped entirely and adds nothing to either total.
				if (newPriceMap.isEmpty()
						|| !newPriceMap.containsKey(code2.toUpperCase())) {
					System.out.println("==========hold_income=" + hold_income);
					continue;
				}

				String avPositionPriceStr = codeList.get(i)
						.getAv_position_price();
				String futuAveragePriceStr = codeList.get(i)
						.getFutu_average_price();
				String amount = codeList.get(i).getReal_amount();

				float avPositionPrice = !Tool
						.isEmpty(avPositionPriceStr) ? Float
						.parseFloat(avPositionPriceStr) : 0;

				float futuAveragePrice = !Tool
						.isEmpty(futuAveragePriceStr) ? Float
						.parseFloat(futuAveragePriceStr) : 0;

				// real_amount and amount_per_hand go through Integer.parseInt, so they must be
				// integer text. An empty value counts as 0, which zeroes that position's figures.
				int count = !Tool.isEmpty(amount) ? Integer
						.parseInt(amount) : 0;
				int unit = !Tool.isEmpty(codeList.get(i)
						.getAmount_per_hand()) ? Integer
						.parseInt(codeList.get(i)
								.getAmount_per_hand()) : 0;
				String price = newPriceMap.get(code2.toUpperCase());

				if (price == null) {
					continue;
				}

				if (!TransProfitMap.containsKey(code2.toUpperCase() + bs)) {
					TransProfitMap.put(code2.toUpperCase() + bs, 0.0);
				}

				String preSettlementStr = "0";
				if (prevSettlementMap != null) {
					preSettlementStr = prevSettlementMap.get(code2
							.toUpperCase());
				}
				double temp_new, preSettlementPrice;
				temp_new = Double.parseDouble(newPriceMap.get(code2
						.toUpperCase()));
				preSettlementPrice = Double
						.parseDouble(preSettlementStr);

				if (codeList.size() != 0) {
					if ("卖出".equals(codeList.get(i).getEntrust_bs())
							|| "2".equals(codeList.get(i)
									.getEntrust_bs())) {
						// For a short position every difference is reversed: profit comes when the
						// price falls below the open or settlement price.
						int today_open = getTodayOpen(code2, "2");

						System.out.println("======空==preSettlementPrice="
								+ preSettlementPrice + "======code="
								+ code2 + "==newPrice=" + temp_new
								+ "====today_open=" + today_open);
						// For example, an average position price of 4050, a new price of 4020,
						// count 3 and unit 10 give (4050-4020)*3*10 = 900. "%.0f" rounds it to a
						// whole number. When either price is 0, the value stored earlier under
						// this key is kept.
						if (avPositionPrice != 0 && temp_new != 0) {
							TransProfitMap.remove(code2.toUpperCase());
							TransProfitMap.put(code2.toUpperCase() + bs,
									Double.valueOf(String.format(
											"%.0f",
											((avPositionPrice - temp_new)
													* count * unit))));
						}
						// When lots were opened today but no average open price is stored for this
						// side, the position adds nothing to hold_income at all.
						if (today_open > 0) {
							if (todayOpenAvPrice.get(code2.toUpperCase()
									+ "2") != null) {
								double today = todayOpenAvPrice.get(code2
										.toUpperCase() + "2");
								double today_float = ((today - temp_new)
										* today_open * unit);
								hold_income += today_float;
								System.out.println("=======当日持仓盈亏="
										+ today_float + "===today==" + today);
								double history_float = (count - today_open)
										* (preSettlementPrice - temp_new)
										* unit;
								hold_income += history_float;
								System.out.println("=======历史持仓盈亏="
										+ history_float);
							}
						} else {
							// Same rule as the long side with the signs reversed. For example,
							// count 2, previous settlement 4000, new price 3980 and unit 10 add
							// 400.
							if (preSettlementPrice != 0 && temp_new != 0) {
								hold_income += (count * (preSettlementPrice - temp_new))
										* unit;
								System.out.println("====================" + hold_income
										+ "--preSettlementPrice-"
										+ preSettlementPrice + "====newPrice=="
										+ temp_new + "------real_amount---"
										+ amount + "=====amount_per_hand_num==="
										+ unit);
								System.out.println("=======历史持仓盈亏="
										+ (count * (preSettlementPrice - temp_new))
										* unit);
							}
						}
					} else {
						int today_open = getTodayOpen(code2, "1");

						System.out.println("======多==preSettlementPrice="
								+ preSettlementPrice + "======code="
								+ code2 + "==newPrice=" + temp_new
								+ "====today_open=" + today_open);
						// For a long position the float is the new price minus the average
						// position price, times lots and multiplier, rounded to whole units.
						if (avPositionPrice != 0 && temp_new != 0) {
							TransProfitMap.remove(code2.toUpperCase());
							TransProfitMap.put(code2.toUpperCase() + bs,
									Double.valueOf(String.format(
											"%.0f",
											((temp_new - avPositionPrice)
													* count * unit))));
						}
						if (today_open > 0) {
							if (todayOpenAvPrice.get(code2.toUpperCase()
									+ "1") != null) {
								double today = todayOpenAvPrice.get(code2
										.toUpperCase() + "1");
								double today_float = ((temp_new - today)
										* today_open * unit);
								hold_income += today_float;
								System.out.println("=======当日持仓盈亏="
										+ today_float + "===today==" + today);
								double history_float = (count - today_open)
										* (temp_new - preSettlementPrice)
										* unit;
								System.out.println("=======历史持仓盈亏="
										+ history_float);
								hold_income += history_float;
							}
						} else {
							// With no lots opened today, the whole position is valued against the
							// previous settlement. It is added only when both that price and the
							// new price are non-zero.
							if (preSettlementPrice != 0 && temp_new != 0) {
								hold_income += ((temp_new - preSettlementPrice) * count)
										* unit;
								System.out.println("=======历史持仓盈亏="
										+ ((temp_new - preSettlementPrice)
												* (count - today_open) * unit));
							}
						}
					}


					// float_profit sums every priced position. When the "is_add_profit" parameter
					// is true, down_profit takes the same sum; otherwise it takes only the losses.
					// For example, +900 and -300 give 600 or -300.
					float_profit += TransProfitMap
							.get(code2.toUpperCase() + bs);

					if (WinnerApplication.getInstance()
							.getParamConfig()
							.getBoolean("is_add_profit")) {
						down_profit += TransProfitMap.get(code2
								.toUpperCase() + bs);
					} else {
						if (TransProfitMap.get(code2.toUpperCase() + bs) < 0) {
							down_profit += TransProfitMap.get(code2
									.toUpperCase() + bs);
						}
					}
				}
				System.out.println("==========hold_income=" + hold_income);
			}

			// Formatting with Locale.US keeps "." as the decimal mark so Float.parseFloat accepts
			// the text on any device locale. Math.round then gives a whole number, for example
			// 1234.56 becomes 1235.
			hold_profit_float = Math.round(Float.parseFloat(String
					.format(Locale.US, "%.2f", (float_profit))));
			hold_profit_down = Math.round(Float.parseFloat(String
					.format(Locale.US, "%.2f", (down_profit))));

			hold_profit = Math.round(Float.parseFloat(String.format(Locale.US, "%.2f",
					(0.0F))));

			System.out.println("==========hold_income=" + hold_income);

			// 盯市浮盈数据
			dingshifuying = new BigDecimal(hold_income).setScale(2,
					BigDecimal.ROUND_HALF_UP).toPlainString();
			System.out.println("====dingshifuying=" + dingshifuying);
		}

	}

	/**
	 * Returns today's open lots for the code and side, "1" long or "2" short, or 0 when nothing
	 * was opened today.
	 */
	private int getTodayOpen(String code2, String bs) {
		// 多--1 空--2
		if (todayOpenAmountMap.get(code2.toUpperCase() + bs) != null) {
			return todayOpenAmountMap.get(code2.toUpperCase() + bs);
		} else {
			return 0;
		}

	}

	/**
	 * Builds one FutureCodeMessage per holdings row with no filtering, unlike getChiCangData. The
	 * local list shadows the field, and the caller assigns the result. Setting the row index moves
	 * the shared cursor of the query passed in.
	 */
	final List<FutureCodeMessage> getCodeMessageLists(TradeQuery tradeQuery) {
		List<FutureCodeMessage> codeMessageLists = new ArrayList<FutureCodeMessage>();
		for (int i = 0; i < tradeQuery.getRowCount(); i++) {
			tradeQuery.setRowIndex(i);

			FutureCodeMessage futureCodeMessage = new FutureCodeMessage();
			//合约号
			String contractCode = tradeQuery.getStringValue("contract_code");

			CodeMessage mCodeMessage = Tool
					.getCodeMessage(contractCode);

			String buy_price = tradeQuery.getStringValue("av_position_price");
			String codeType = "";
			String pre_close_price = tradeQuery.getStringValue("futu_average_price");
			//可平仓数
			String available_hold = tradeQuery.getStringValue("enable_amount");
			//持仓数
			String amount = tradeQuery.getStringValue("real_amount");
			//乘数
			String amount_per_hand = tradeQuery.getStringValue("amount_per_hand");

			//今开仓
			String beginAmount = tradeQuery.getStringValue("today_current_amount");

			String oldCurrentAmount = tradeQuery.getStringValue("begin_amount");

			// When the row has no multiplier, the CodeMessage's amount per hand is used. An
			// unknown code gives "0", which makes every profit for that position 0.
			if (Tool.isEmpty(amount_per_hand)) {
				if (mCodeMessage == null) {
					amount_per_hand = "0";
				} else {
					codeType = Tool.getMarketCode(mCodeMessage.getExchangeType());
					codeType = Tool.formatCodeType(codeType);
					String count = mCodeMessage.getAmountPerHand() + "";
					amount_per_hand = count;
				}
			}
			Tool.checkCodeType(codeType);

			//买卖标志
			String bsFlag = tradeQuery.getStringValue("entrust_bs");
			futureCodeMessage.setContract_code(contractCode);
			futureCodeMessage.setAv_position_price(buy_price);
			futureCodeMessage.setFutu_average_price(pre_close_price);
			futureCodeMessage.setEnable_amount(available_hold);
			futureCodeMessage.setAmount_per_hand(amount_per_hand);
			futureCodeMessage.setEntrust_bs(bsFlag);
			futureCodeMessage.setReal_amount(amount);
			futureCodeMessage.setReal_current_amount(beginAmount);
			futureCodeMessage.setOld_current_amount(oldCurrentAmount);
			codeMessageLists.add(futureCodeMessage);

		}

		return codeMessageLists;

	}

	/**
	 * Returns molecule divided by parent as a percentage string. Commas and spaces are stripped
	 * first because the inputs come from Micrometer. For example, "1,500.00" over "20,000.00" with
	 * 2 digits gives "7.50%". A zero parent or unparsable text such as "--" gives "0.00%", and
	 * digits other than 1 to 3 give a whole percent.
	 */
	private String divideCal(String molecule, String parent, int digits) {
		String result = "";
		try {
			double mo = Double.parseDouble(molecule.replace(",", "").replace(
					" ", ""));

			double pa = Double.parseDouble(parent.replace(",", "").replace(" ",
					""));

			double temp = mo / pa;

			temp *= 100;

			String tempS = "";
			if (pa != 0) {
				if (digits == 1) {
					DecimalFormat f = new DecimalFormat("#0.0");
					tempS = f.format(temp);
				} else if (digits == 2) {
					DecimalFormat f = new DecimalFormat("#0.00");
					tempS = f.format(temp);
				} else if (digits == 3) {
					DecimalFormat f = new DecimalFormat("#0.000");
					tempS = f.format(temp);
				} else {
					DecimalFormat f = new DecimalFormat("#0");
					tempS = f.format(temp);
				}
			} else {
				return "0.00" + "%";
			}

			result = tempS + "%";

		} catch (Exception e) {
			return "0.00%";
		}

		return result;
	}

	/**
	 * Ignores a null query. Otherwise it sets every label, computes every value from row 0 of the
	 * fund reply, and then pushes them to the views through showTextAndValue.
	 */
	final void setTradeQueryData(TradeQuery tradeQuery) {
		if (tradeQuery == null) {
			return;
		}
		tradeQuery.setRowIndex(-2);
		this.tradeQuery = tradeQuery;

		futuretradequeryName.put("date", "日期");
		futuretradequeryName.put("money_type", "币种");
		futuretradequeryName.put("pre_rights_balance", "期初权益");
		futuretradequeryName.put("rights_balance", "当前权益");
		futuretradequeryName.put("market_balance", "市值权益");
		futuretradequeryName.put("enable_balance", "可用资金");
		futuretradequeryName.put("client_risk_rate", "资金使用率");
		futuretradequeryName.put("real_drop", "平仓盈亏");
		futuretradequeryName.put("real_drop_ratio", "平仓盈亏率");
		futuretradequeryName.put("hold_income", "盯市浮盈");
		futuretradequeryName.put("hold_income_ratio", "盯市浮盈率");
		futuretradequeryName.put("bail_balance", "保证金");
		futuretradequeryName.put("entrust_balance", "挂单保证金");
		futuretradequeryName.put("buy_op_balance", "支出权利金");
		futuretradequeryName.put("sale_op_balance", "收入权利金");
		futuretradequeryName.put("business_fare", "手续费");
		futuretradequeryName.put("entrust_fare", "挂单手续费");
		futuretradequeryName.put("in_out_balance", "出入金");

		futuretradequeryName.put("fetch_balance", "可取资金");
		futuretradequeryName.put("in_impawn_balance", "货币质押资金");
		futuretradequeryName.put("futu_impawn_balance", "仓单质押资金");

		tradeQuery.setRowIndex(0);

		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
		String dateStr = formatter.format(curDate);

		// The date shown is the device's current day, not a field of the reply.
		futuretradequeryValue.put("date", dateStr);
		futuretradequeryValue.put("money_type",
				tradeQuery.getStringValue("money_type"));
		futuretradequeryValue.put("pre_rights_balance", Micrometer(tradeQuery.getStringValue("pre_rights_balance")));

		futuretradequeryValue.put("rights_balance", Micrometer(tradeQuery.getStringValue("rights_balance")));
		futuretradequeryValue.put("market_balance", getMarketBalance());

		futuretradequeryValue.put("enable_balance", Micrometer(tradeQuery.getStringValue("enable_balance")));

		double bailBalance = 0;
		double rightDouble = 0;

		try {
			if (!Tool.isEmpty(tradeQuery.getStringValue("bail_balance"))) {
				bailBalance = Double.parseDouble(tradeQuery.getStringValue("bail_balance"));
			}

			if (!Tool.isEmpty(tradeQuery.getStringValue("rights_balance"))) {
				rightDouble = Double.parseDouble(tradeQuery.getStringValue("rights_balance"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// The risk rate is computed here only when bail is non-zero. Rights are adjusted by
			// the profit delta only when both hold_profit_float and first_hold_profit are
			// non-zero, so the first reply after onResume uses the raw rights.
			if (bailBalance != 0) {

				double temp_float = 0;

				if(hold_profit_float !=0 && first_hold_profit!=0){
					// 盯市浮盈变化量计入权益
					temp_float = hold_profit_float - first_hold_profit ;
					rightDouble = rightDouble+temp_float;
				}
				double cientRiskDouble = 0;
				if ((rightDouble) == 0) {
					futuretradequeryValue.put("client_risk_rate",
							Tool.formatDecimal(0.0, 2) + "%");
				} else {
					cientRiskDouble = bailBalance / (rightDouble ) * 100;

					futuretradequeryValue.put("client_risk_rate",
							Tool.formatDecimal(cientRiskDouble, 2) + "%");
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		futuretradequeryValue.put("real_drop", Micrometer(tradeQuery.getStringValue("real_drop")));

		// Before any profit computation this is empty. showTextAndValue skips empty values, so
		// that view keeps its previous text.
		futuretradequeryValue.put("hold_income", dingshifuying);
		futuretradequeryValue.put("bail_balance", Micrometer(tradeQuery.getStringValue("bail_balance")));
		// The ratios are computed from the grouped display strings; divideCal strips the commas
		// before parsing.
		String dropIncomeRatio = divideCal(futuretradequeryValue
				.get("real_drop"), futuretradequeryValue
				.get("bail_balance"), 2);
		futuretradequeryValue.put("real_drop_ratio", dropIncomeRatio);
		//计算盯市浮盈率
		String holdIncomeRatio = divideCal(futuretradequeryValue
				.get("hold_income"), futuretradequeryValue
				.get("bail_balance"), 2);
		futuretradequeryValue.put("hold_income_ratio", holdIncomeRatio);

		futuretradequeryValue.put("entrust_balance", Micrometer(tradeQuery.getStringValue("entrust_balance")));
		futuretradequeryValue.put("buy_op_balance", Micrometer(tradeQuery.getStringValue("buy_op_balance")));
		futuretradequeryValue.put("sale_op_balance", Micrometer(tradeQuery.getStringValue("sale_op_balance")));
		futuretradequeryValue.put("business_fare", Micrometer(tradeQuery.getStringValue("business_fare")));
		futuretradequeryValue.put("entrust_fare", Micrometer(tradeQuery.getStringValue("entrust_fare")));
		//出入金
		String inOutBalance = getInOutbalance(tradeQuery.getStringValue("in_balance"), tradeQuery.getStringValue("out_balance"));
		futuretradequeryValue.put("in_out_balance", Micrometer(inOutBalance));

		futuretradequeryValue.put("fetch_balance", Micrometer(tradeQuery.getStringValue("fetch_balance")));
		futuretradequeryValue.put("in_impawn_balance", Micrometer(tradeQuery.getStringValue("in_impawn_balance")));
		futuretradequeryValue.put("futu_impawn_balance", Micrometer(tradeQuery.getStringValue("futu_impawn_balance")));

		showTextAndValue();

	}

	/**
	 * Formats a number with thousands grouping and two decimals, so "1234567.891" becomes
	 * "1,234,567.89". Empty or null text, and text BigDecimal rejects, give "--".
	 */
	private String Micrometer(String account) {
		String strAmount = "--";
		try {
			if (TextUtils.isEmpty(account))
				return strAmount;
			BigDecimal nf = new BigDecimal(account);
			DecimalFormat fnum = new DecimalFormat("#,##0.00");
			strAmount = fnum.format(nf);
		} catch (NumberFormatException e) {
		}
		return strAmount;
	}

	/**
	 * Copies the label and value of each key with a label into listName and listValue in order. It
	 * then posts to mHandler a pass that writes each value into list[i] by the same index as
	 * strings.
	 */
	private void showTextAndValue() {
		int count = 0;
		for (int i = 0; i < strings.length; i++) {
			String temp = futuretradequeryName.get(strings[i]);

			String tempValue = futuretradequeryValue.get(strings[i]);
			if (!Tool.isEmpty(temp)) {
				if (listName.size() > count) {
					listName.set(count, temp);
				} else {
					listName.add(count, temp);
				}
				if (listValue.size() > count) {
					listValue.set(count, tempValue);
				} else {
					listValue.add(count, tempValue);
				}

				count++;
			}
		}

		mHandler.post(new Runnable() {
			@Override
			public void run() {
				for (int i = 0; i < strings.length; i++) {
					try {
						String tempValue = futuretradequeryValue
								.get(strings[i]);

						// A view is rewritten only when the text changed and is non-empty. Its
						// size is fitted between 16 and 14 dip for the value's length, and an
						// exception skips just that row.
						if (!list[i].getText().toString().equals(tempValue)
								&& !Tool.isEmpty(tempValue)) {
							list[i].setText(tempValue);
							list[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP,
									Tool.getFitTextSize(16, 14, tempValue));
						}
					} catch (Exception e) {
					}
				}
			}

		});

	}

	/**
	 * Empty inputs count as 0. The subtraction happens before the string concatenation, so the
	 * result is a double's text, for example "3800.0".
	 */
	private String getInOutbalance(String inBalance, String outBalance) {
		//出入金 = 入金 - 出金
		double outValue = !Tool.isEmpty(outBalance) ? Double.parseDouble(outBalance) : 0.00;
		double inValue =  !Tool.isEmpty(inBalance) ? Double.parseDouble(inBalance) : 0.00;
		return inValue - outValue + "";
	}

	private String getMarketBalance() {
		String marketBalance = "";
		return marketBalance;
	}

	/**
	 * Posts mRunable to mHandler so the views are written from that handler's thread.
	 */
	private void changeShowData() {
		this.mHandler.post(mRunable);

	}

	/**
	 * Writes the changed values like the posted pass in showTextAndValue. If a refresh was
	 * started, it schedules the spinner to stop. The lock here is this Runnable instance, separate
	 * from the activity monitor used by updateVIew and getHoldProfit.
	 */
	Runnable mRunable = new Runnable() {

		@Override
		public void run() {
			synchronized (this) {
				try {
					for (int i = 0; i < strings.length; i++) {
						String tempValue = futuretradequeryValue.get(strings[i]);
						if (!list[i].getText().toString().equals(tempValue) && !Tool.isEmpty(tempValue)) {
							list[i].setText(tempValue);
							list[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, Tool.getFitTextSize(16, 14, tempValue));
						}
					}
				} catch (Exception e) {
				}
				// Only a refresh started through doRefreshAnimation stops the spinner. Clearing
				// isRefreshing afterwards means later push updates leave the animation alone.
				if (refreshingAnimation == null || !isRefreshing) {
					return;
				}
				mHandler.postDelayed(new Runnable() {

					@Override
					public void run() {
						refreshBt.clearAnimation();
					}
				}, waitTime);

				isRefreshing = false;
			}
		}
	};

	/**
	 * 账号脱敏显示，中间部分以****替换
	 * 
	 * @param primaryString
	 * @return String
	 */
	public static String setAccount(String primaryString) {
		// Keeps the first and last three characters when the length is over 6, for example
		// "12345678" becomes "123****678". It keeps two at each end for lengths 5 and 6 ("123456"
		// becomes "12****56") and one for lengths 3 and 4 ("1234" becomes "1****4"). Lengths of 2
		// or less are returned unchanged.
		if (primaryString.length() > 6) {
			primaryString = primaryString.substring(0, 3) + "****"
					+ primaryString.substring(primaryString.length() - 3, primaryString.length());
		} else if (primaryString.length() > 4) {
			primaryString = primaryString.substring(0, 2) + "****"
					+ primaryString.substring(primaryString.length() - 2, primaryString.length());
		} else if (primaryString.length() > 2) {
			primaryString = primaryString.substring(0, 1) + "****"
					+ primaryString.substring(primaryString.length() - 1, primaryString.length());
		}
		return primaryString;
	}

	/**
	 * Requires a current session, since its fund account is masked into the title.
	 */
	@Override
	public CharSequence getCustomeTitle() {
		return "资金详情-"
				+ setAccount(WinnerApplication.getInstance()
						.getTradeInfoConfig().getCurrentSession().getFundAccount());
	}

	/**
	 * Returning false makes createTitleView build the custom title with the refresh button.
	 */
	@Override
	protected boolean onCreateTitleView() {
		return false;
	}
}
