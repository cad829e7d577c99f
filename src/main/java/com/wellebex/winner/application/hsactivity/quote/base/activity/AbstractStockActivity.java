/*
 * Base screen for one quote instrument. It reads the stock passed under "stock_key" and builds a
 * custom title bar with its buttons and a more-functions popup. Title and popup clicks go through
 * one shared listener that calls hooks subclasses can override. mStock is the shared state:
 * onWellebexCreate and onNewIntent set it, and the title, popup, bottom menu and navigation read
 * it, while the quote handler matches server results against it. A vertical swipe of more than 300
 * pixels anywhere in the window steps through the stock list via the abstract
 * onPreviousButtonClicked and onNextButtonClicked, and onStart insists that onWellebexCreate,
 * onNewIntent or onRestart ran first.
 */
package com.wellebex.winner.application.hsactivity.quote.base.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.quote.base.items.HuaXianBottomLayout;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateHeadView;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.F10View;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.MyStockDetail53Activity;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.MyStockDetialActivity;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.StockFenshiView;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.application.items.StockInfoNew;
import com.wellebex.winner.data.requirmentconfig.RequirmentConfig;
import com.wellebex.winner.model.ColligateHeadDataModle;
import com.wellebex.winner.model.MenuItem;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.search.DataCenterMessage;
import com.wellebex.winner.search.H5DataCenter;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.MyStockTool;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.utils.MobclickAgentUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractStockActivity extends AbstractActivity {
	public static final String tag = "AbstractStockActivity";
	/**
	 * The stock on screen, set from the intent and by setStockView. onCreateTitleView,
	 * initPopuptWindow and most click cases dereference it without a null check, so a stock must
	 * have been passed before they run.
	 */
	public Stock mStock;
	/**
	 * Stock paired with mStock. The quote handler swaps in the fresh copy from a query result, and
	 * the transfer button opens it when mStock has an option type code.
	 */
	public Stock BDstock;
	// set by onWellebexCreate, onNewIntent and onRestart, checked in onStart
	private boolean mCalled;

	/**
	 * Static, so shared by all instances. The handler stores the refreshed BDstock here and mStock
	 * in lastOptionStock, and toggle mode of the transfer button jumps between the two.
	 */
	public static Stock lastFutureStock;
	public static Stock lastOptionStock;
	/**
	 * When true, the transfer button toggles between lastFutureStock and lastOptionStock instead
	 * of opening the option list page for mStock's type-code prefix.
	 */
	public static boolean isTwoSiwth = false;

	protected Button yunbutton;

	/**
	 * Set from the isFromMyStock intent extra. When true, previous/next navigation skips entries
	 * that are neither future nor option types.
	 */
	private boolean isFromMyStock = false;

	/**
	 * When true, dispatchTouchEvent ignores vertical swipes, so they never change the stock.
	 */
	private boolean isInterceptTouch = false;

	public ImageButton getRefreshBtn() {
		return refreshBtn;
	}

	public void setInterceptTouch(boolean isInterceptTouch) {
		this.isInterceptTouch = isInterceptTouch;
	}

	/**
	 * When set, a swipe that changes the stock first resets this view's selectedIndex to 0.
	 */
	public StockFenshiView stockFenshiView;

	/**
	 * Receives the stock chosen by the no-argument navigation method; the subclass must show it.
	 */
	protected abstract void onNextButtonClicked(Stock stock);

	protected abstract void onPreviousButtonClicked(Stock stock);

	/**
	 * Navigation list for swipes. It starts as the application's list object, and
	 * onCreateTitleView replaces it with a copy. The transfer button later swaps in single-stock
	 * lists.
	 */
	List<Stock> stockList = new ArrayList<Stock>();

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		Intent intent = getIntent();
		mStock = (Stock) intent.getSerializableExtra("stock_key");
		// The runtime config gets the stock before any null check, so a missing extra publishes
		// null as the current stock.
		getWinnerApplication().getRuntimeConfig().setCurrentStock(mStock);
		// Builds code info from the stock's own fields when it has none, since the title, popup,
		// navigation and group features read the type code through it.
		if (mStock != null && mStock.getmCodeInfoNew() == null) {
			StockInfoNew sin = new StockInfoNew();
			sin.setCode(mStock.getCode());
			sin.setStockTypeCode(Tool.getStockTypeCode(mStock));
			sin.setStockType((short) mStock.getCodeType());
			sin.setStockName(mStock.getStockName());
			mStock.setmCodeInfoNew(sin);
		}
		if (intent.getBooleanExtra("isFromMyStock", false)) {
			isFromMyStock = true;
		}
		// setStockView ignores null; a non-null stock also rebuilds the page-switch list here.
		setStockView(mStock);
		stockList = new ArrayList<Stock>();
		// The fresh list from the line above is replaced at once by the application's list object;
		// onCreateTitleView copies it later.
		stockList = WinnerApplication.getInstance().getStockList();
		// Marks the create path as taken, which onStart requires.
		mCalled = true;
	}

	protected abstract boolean isFlingEnabled();

	/**
	 * Page ids that left/right switching cycles through; initPopuptWindow does not touch it, only
	 * initSwitchActivityList fills it.
	 */
	private List<String> switchActivityList = new ArrayList<String>();

	/**
	 * Builds the custom title bar and its buttons, sets their visibility from the param config and
	 * mStock, builds the popup, and returns true. It reads mStock without a null check.
	 */
	@Override
	protected boolean onCreateTitleView() {

		View view = View.inflate(WinnerApplication.getAppContext(),
				R.layout.abstract_stock_title, null);
		mytitlelayout.addView(view);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
				R.layout.abstract_stock_title);

		titleWidget = (RelativeLayout) view.findViewById(R.id.screen);
		topStatusTv = (TextView) view.findViewById(R.id.title_view);
		titleWidget.setBackgroundColor(ColorUtils.getTitleBackgroundColor());
		titleTv = (TextView) view.findViewById(R.id.title_text);
		titleChild = (TextView) view.findViewById(R.id.title_child);
		titleChild.setBackgroundColor(ColorUtils.getTitleChildBackgroundColor());
		titleChild.setTextColor(ColorUtils.getTextColor());

		homeBtn = (ImageButton) view.findViewById(R.id.left_back_button);
		homeBtn.setOnClickListener(getHomeBtnListener());

		moreLayout = (LinearLayout) view.findViewById(R.id.popup_window_more);
		transferBtn = (ImageButton) view.findViewById(R.id.transfer_button);
		transferBtn.setImageResource(ColorUtils.getTransferIcon());
		transferBtn.setOnClickListener(mTitleButtonOnClickListener);
		moreBtn = (ImageButton) view.findViewById(R.id.more_button);
		moreBtn.setOnClickListener(mTitleButtonOnClickListener);
		fastbuy = (ImageButton) view.findViewById(R.id.fast_button);
		fastbuy.setOnClickListener(mTitleButtonOnClickListener);
		refreshBtn = (ImageButton) view.findViewById(R.id.refresh_button);
		refreshBtn.setOnClickListener(mTitleButtonOnClickListener);
		hxbutton = (ImageButton) view.findViewById(R.id.hx_button);
		hxbutton.setOnClickListener(mTitleButtonOnClickListener);
		f10button = (ImageButton) view.findViewById(R.id.f10_button);
		f10button.setOnClickListener(mTitleButtonOnClickListener);
		kTimeButton = (ImageButton) view.findViewById(R.id.Ktime_button);
		kTimeButton.setOnClickListener(mTitleButtonOnClickListener);
		titleWidget = (RelativeLayout) view.findViewById(R.id.screen);
		fastbuy.setImageResource(ColorUtils.getFastBuyIcon());
		moreBtn.setImageResource(ColorUtils.getMoreIcon());
		hxbutton.setImageResource(ColorUtils.getDrawLineIcon());
		kTimeButton.setImageResource(ColorUtils.getKlineTimeIcon());

		// An explicit title extra wins, otherwise the custom title is used. loadTitle below then
		// overwrites the text from mStock whenever mStock is not null.
		String intentstr = getIntent().getStringExtra("title");
		if (intentstr != null) {
			titleTv.setText(intentstr);
		} else {
			titleTv.setText(getCustomeTitle().toString().trim());
		}

		// Copies element by element so this activity holds its own list object; a null list stays
		// null.
		List<Stock> newStockList = new ArrayList<Stock>();
		if (stockList != null) {

			for (int i = 0; i < stockList.size(); i++) {
				newStockList.add(stockList.get(i));
			}
			stockList = newStockList;
		}

		loadTitle();

		// For crude types the draw-line button follows crude_cloudtrade_enable. The drawline_url
		// check further down runs afterwards and sets its final visibility either way.
		if (Tool.isCrudeType(mStock.getCodeType())) {
			if (WinnerApplication.getInstance().getParamConfig()
					.getBoolean("crude_cloudtrade_enable")) {
				hxbutton.setVisibility(View.VISIBLE);
			} else {
				hxbutton.setVisibility(View.GONE);
			}
		}

		// 根据配置文件和功能号来设置该按钮是否可见
		if (WinnerApplication.getInstance().getParamConfig().getBoolean("is_need_optional")) {
			// An option shows the transfer button unless its code info is excluded. A non-option
			// shows it only when it has code info, has an option contract and is not excluded.
			// Example: a non-option with no option contract ends with GONE. With is_need_optional
			// off, the button is always hidden.
			if (!Tool.isOptionStock(mStock)) {
				if (mStock.getmCodeInfoNew() == null
					|| !Tool.hasOptionContract(mStock.getStockTypeCode(),mStock.getCode())) {
					transferBtn.setVisibility(View.GONE);
				}else{
					if (Tool.isTransferExcluded(mStock.getCodeInfo())) {
						transferBtn.setVisibility(View.GONE);
					} else {
						transferBtn.setVisibility(View.VISIBLE);
					}
				}
			}else{
				if (Tool.isTransferExcluded(mStock.getCodeInfo())) {
					transferBtn.setVisibility(View.GONE);
				} else {
					transferBtn.setVisibility(View.VISIBLE);
				}
			}
		} else {
			transferBtn.setVisibility(View.GONE);
		}
		if (Tool.isEmpty(WinnerApplication.getInstance().getParamConfig()
				.getString("drawline_url"))) {
			hxbutton.setVisibility(View.GONE);
		} else {
			hxbutton.setVisibility(View.VISIBLE);
		}
		// Builds the popup now; the more button rebuilds it again on each click.
		initPopuptWindow();
		return true;
	}
	
	/**
	 * Reapplies the transfer-button visibility rule from onCreateTitleView to the current mStock,
	 * for callers that change the stock later.
	 */
	public void isShowTranferBtn() {
		if (WinnerApplication.getInstance().getParamConfig().getBoolean("is_need_optional")) {
			if (!Tool.isOptionStock(mStock)) {
				if (mStock.getmCodeInfoNew() == null
					|| !Tool.hasOptionContract(mStock.getStockTypeCode(),mStock.getCode())) {
					transferBtn.setVisibility(View.GONE);
				}else{
					if (Tool.isTransferExcluded(mStock.getCodeInfo())) {
						transferBtn.setVisibility(View.GONE);
					} else {
						transferBtn.setVisibility(View.VISIBLE);
					}
				}
			}else{
				if (Tool.isTransferExcluded(mStock.getCodeInfo())) {
					transferBtn.setVisibility(View.GONE);
				} else {
					transferBtn.setVisibility(View.VISIBLE);
				}
			}
		} else {
			transferBtn.setVisibility(View.GONE);
		}
	}


	/**
	 * Sets the title on the UI thread. An option, judged by code type or by its code info's type
	 * code, shows only the formatted code; any other stock shows the formatted name followed by
	 * the code in parentheses. Both branches do the same thing, so the stock-list check only picks
	 * which one runs, and a null mStock leaves the title as it was.
	 */
	public void loadTitle() {
		this.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				List<Stock> stocks = WinnerApplication.getInstance().getStockList();

				if (stocks != null && stocks.size() >= 1 && mStock != null) {
					titleChild.setVisibility(View.VISIBLE);
					if (Tool.isOptionType(mStock.getCodeType())
							|| (mStock.getmCodeInfoNew() != null && Tool
									.isOptionTypeCode(mStock.getmCodeInfoNew().getStockTypeCode()))) {
						titleTv.setText(Tool.formatTitle(mStock.getCode()));
					} else {
						titleTv.setText(Tool.formatTitle(mStock.getStockName()) + "("
								+ mStock.getCode() + ")");
					}
				} else if (mStock != null) {
					titleChild.setVisibility(View.VISIBLE);
					if (Tool.isOptionType(mStock.getCodeType())
							|| (mStock.getmCodeInfoNew() != null && Tool
									.isOptionTypeCode(mStock.getmCodeInfoNew().getStockTypeCode()))) {
						titleTv.setText(Tool.formatTitle(mStock.getCode()));
					} else {
						titleTv.setText(Tool.formatTitle(mStock.getStockName()) + "("
								+ mStock.getCode() + ")");
					}
				}
			}
		});
	}

	/**
	 * Title-bar buttons, assigned in onCreateTitleView and null before it runs.
	 */
	public ImageButton f10button;
	public ImageButton fastbuy;
	public ImageButton hxbutton;
	public ImageButton kTimeButton;
	/**
	 * Draw-line panel; the transfer button hides it and clears its drawing when leaving for the
	 * option stock.
	 */
	public HuaXianBottomLayout hxlayout;

	public ImageButton transferBtn;
	public ImageButton moreBtn;
	public ImageButton refreshBtn;

	LinearLayout moreLayout;
	/**
	 * Replaced by every initPopuptWindow call; the click cases dismiss whichever window is
	 * current.
	 */
	PopupWindow popupWindow;

	/**
	 * Hook that the refresh button calls; it is empty in this class.
	 */
	public void updateView() {

	}

	/**
	 * Opens a fixed page id from the popup's setting entry.
	 */
	public void setting() {
		ForwardUtils.forwardEX(this, "2-23-1");
	}

	/**
	 * Queries quotes for s. Results come back to mHandler as message 3002; synchronized on the
	 * activity.
	 */
	public synchronized void requestQuoteToken(String s) {
		H5DataCenter.getInstance().queryStocks(s, 0, mHandler, null);
	}

	/**
	 * Hook that runs before the popup is rebuilt on a more-button click; empty here.
	 */
	public void resetOtherBtn() {
	}

	/**
	 * Bound to the looper of the thread that constructs the activity. onDestroy clears its queue.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Only message 3002 with a payload is handled; other messages are ignored.
			if (msg.what == 3002 && msg.obj != null) {
				DataCenterMessage data = (DataCenterMessage) msg.obj;
				ArrayList<Stock> mStocks = data
						.getStocks(new ArrayList<Stock>());
				if (mStocks == null) {
					mStocks = new ArrayList<Stock>();
					return;
				}
				// A case-insensitive code match with mStock becomes the runtime current stock and
				// ends the scan. A match with BDstock replaces BDstock, records the pair in the
				// static fields and calls getBDRealtiem, and the scan continues. A null mStock
				// code skips the first test.
				for (int i = 0; i < mStocks.size(); i++) {
					Stock newStock = mStocks.get(i);
					if (mStock.getCode() != null
							&& mStock.getCode().equalsIgnoreCase(
									newStock.getCode())) {
						getWinnerApplication().getRuntimeConfig().setCurrentStock(newStock);
						break;
					} else if(BDstock!=null && BDstock.getCode().equalsIgnoreCase(newStock.getCode())){
						BDstock = newStock;
						lastFutureStock = BDstock;
						lastOptionStock = mStock;
						getBDRealtiem();
					}
				}
			}
		}
	};

	/**
	 * One listener, dispatched by view id, serves the title buttons and the popup buttons. Popup
	 * entries dismiss the popup after running their action.
	 */
	protected View.OnClickListener mTitleButtonOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.left_back_button:
				handleLeftHomeButton();
				break;
			case R.id.search_button:
				handleRightHomeButton();
				break;
			case R.id.transfer_button:
				// Toggle mode: an option type code goes to lastFutureStock, anything else to
				// lastOptionStock. stockList becomes that one-element list before the null check,
				// and a null target returns without opening anything.
				if (isTwoSiwth) {
					if (Tool.isOptionTypeCode(mStock.getStockTypeCode())) {
						List<Stock> newLists = new ArrayList<Stock>();
						newLists.add(lastFutureStock);
						stockList = newLists;
						if (lastFutureStock == null) {
							return;
						}
						hxbutton.setVisibility(View.VISIBLE);
						Intent i = new Intent(AbstractStockActivity.this,
								MyStockDetail53Activity.class);
						i.putExtra("stock_key",
								lastFutureStock);
						startActivity(i);
					} else {
						List<Stock> newLists = new ArrayList<Stock>();
						newLists.add(lastOptionStock);
						stockList = newLists;
						if (lastOptionStock == null) {
							return;
						}
						// Leaving for the option side hides the draw-line button, resets its icon
						// and clears a drawing that is on screen.
						hxbutton.setVisibility(View.GONE);
						hxbutton.setImageResource(ColorUtils.getDrawLineIcon());
						if (hxlayout != null && hxlayout.drawLineView != null) {
							if (hxlayout.isShowing()) {
								hxlayout.hide();
								hxlayout.drawLineView.clear();
							}
						}
						Intent i = new Intent(AbstractStockActivity.this,
								MyStockDetail53Activity.class);
						i.putExtra("stock_key",
								lastOptionStock);
						startActivity(i);
					}
				} else {
					// Without toggle mode, a non-option whose type code starts with one of five
					// prefixes finishes this screen and opens the option list page with that
					// prefix's market id and the stock's code. An option opens BDstock, or does
					// nothing when BDstock is null. A non-option with no matching prefix also does
					// nothing. Example: a type code starting with "XZCE" that is not an option
					// type code takes the first branch.
					if (mStock.getStockTypeCode().startsWith("XZCE")
							&& !Tool.isOptionTypeCode(mStock.getStockTypeCode())) {
						AbstractStockActivity.this.finish();
						Bundle bundle = new Bundle();
						bundle.putString("market_id", "2-4-7");
						bundle.putString("market_name", "郑州商品期权");
						bundle.putString("code", mStock.getCode());
						List<Stock> newLists = new ArrayList<Stock>();
						newLists.add(mStock);
						stockList = newLists;
						UiManager.getInstance().openPage("1-21-31", bundle);

					} else if (mStock.getStockTypeCode().startsWith("XDCE")
							&& !Tool.isOptionTypeCode(mStock.getStockTypeCode())) {
						AbstractStockActivity.this.finish();
						List<Stock> newLists = new ArrayList<Stock>();
						newLists.add(mStock);
						stockList = newLists;
						Bundle bundle = new Bundle();
						bundle.putString("market_id", "2-4-6");
						bundle.putString("market_name", "大连商品期权");
						bundle.putString("code", mStock.getCode());
						UiManager.getInstance().openPage("1-21-31", bundle);
					} else if (mStock.getStockTypeCode().startsWith("CCFX")
							&& !Tool.isOptionTypeCode(mStock.getStockTypeCode())) {
						AbstractStockActivity.this.finish();
						List<Stock> newLists = new ArrayList<Stock>();
						newLists.add(mStock);
						stockList = newLists;
						Bundle bundle = new Bundle();
						bundle.putString("market_id", "2-4-10");
						bundle.putString("market_name", "金融期货期权");
						bundle.putString("code", mStock.getCode());
						UiManager.getInstance().openPage("1-21-31", bundle);
					} else if (mStock.getStockTypeCode().startsWith("XINE")
							&& !Tool.isOptionTypeCode(mStock.getStockTypeCode())) {
						AbstractStockActivity.this.finish();

						List<Stock> newLists = new ArrayList<Stock>();
						newLists.add(mStock);
						stockList = newLists;
						Bundle bundle = new Bundle();
						bundle.putString("market_id", "2-4-11");
						bundle.putString("market_name", "上海能源期权");
						bundle.putString("code", mStock.getCode());
						UiManager.getInstance().openPage("1-21-31", bundle);
					} else if (mStock.getStockTypeCode().startsWith("XSGE")
							&& !Tool.isOptionTypeCode(mStock.getStockTypeCode())) {
						AbstractStockActivity.this.finish();
						List<Stock> newLists = new ArrayList<Stock>();
						newLists.add(mStock);
						stockList = newLists;
						Bundle bundle = new Bundle();
						bundle.putString("market_id", "2-4-9");
						bundle.putString("market_name", "上海商品期权");
						bundle.putString("code", mStock.getCode());
						UiManager.getInstance().openPage("1-21-31", bundle);
					} else if (Tool.isOptionTypeCode(mStock.getStockTypeCode())) {
						Intent i = new Intent(AbstractStockActivity.this,
								MyStockDetail53Activity.class);
						i.putExtra("stock_key", BDstock);
						if (BDstock == null) {
							return;
						}
						List<Stock> newLists = new ArrayList<Stock>();
						newLists.add(BDstock);
						stockList = newLists;
						startActivity(i);

					}

				}
				break;
			// Rebuilds the popup on every click so it reflects the current stock, then toggles it
			// under the button.
			case R.id.more_button:
				resetOtherBtn();
				initPopuptWindow();
				isAddMyChosce();
				if (popupWindow != null) {
					if (popupWindow.isShowing()) {
						popupWindow.dismiss();
					} else {
						popupWindow.showAsDropDown(v);
					}
				}
				if (mStock.getmCodeInfoNew() == null) {
					StockInfoNew stock = new StockInfoNew(
							mStock.getCode(),
							(short) mStock.getCodeType());
					stock.setStockTypeCode(Tool.getStockTypeCode(mStock));
					// what 添加自选 and the label below read
					mStock.setmCodeInfoNew(stock);
				}
				// Replaces the label that initPopuptWindow put on the same button: 删除自选 when
				// MyStockTool.isMyStock reports the stock, 添加自选 otherwise.
				if (MyStockTool.isMyStock(mStock.getmCodeInfoNew())) {
					addMyStockBtn.setText("删除自选");
				} else {
					addMyStockBtn.setText("添加自选");
				}
				break;
			case R.id.refresh_button:
				updateView();
				break;

			// popupWindow is non-null on these paths because the buttons that reach them belong to
			// it.
			case R.id.zhiyingzhishun_button:
				zhiYingZhiSun();
				popupWindow.dismiss();
				break;
			case R.id.qiquanxingquan_button:
				xingQuan();
				popupWindow.dismiss();
				break;

			case R.id.Ktime_button:
				MobclickAgentUtils.recordEvent(AbstractStockActivity.this, "quote_K_cycle");
				kTimeButton.setImageResource(R.drawable.klinetime_press);
				ktimeSwitch();
				break;
			case R.id.fangqixingquan_button:
				fangQiXingQuan();
				popupWindow.dismiss();
				break;
			case R.id.cancelxingquan_button:
				cancelXingQuan();
				popupWindow.dismiss();
				break;
			case R.id.bank_button:
				bank();
				popupWindow.dismiss();
				break;
			case R.id.yun_button:
				// One channel id blocks both cloud entries with a toast; the popup closes either
				// way.
				if ("tzyjrdqh".equals(Tool.getChannelId())) {
					Tool.showToast("暂不支持该功能");
				} else {
					MobclickAgentUtils.recordEvent(AbstractStockActivity.this, "quote_cloud_condition_sheet");
					yun();
				}
				popupWindow.dismiss();
				break;
			case R.id.yun_query:
				if ("tzyjrdqh".equals(Tool.getChannelId())) {
					Tool.showToast("暂不支持该功能");
				} else {
					MobclickAgentUtils.recordEvent(AbstractStockActivity.this, "quote_cloud_condition_sheet");
					yunQuery();
				}
				popupWindow.dismiss();
				break;
			case R.id.yujing_button:
				yuJing();
				popupWindow.dismiss();
				break;
			case R.id.yujing_query:
				yujingQuery();
				popupWindow.dismiss();
				break;
			case R.id.setting:
				setting();
				popupWindow.dismiss();
				break;
			case R.id.trade_setting:
				ForwardUtils.forwardEX(AbstractStockActivity.this, "2-23-2");
				popupWindow.dismiss();
				break;
			case R.id.hx_button:
				hxxd();
				break;
			case R.id.f10_button:
				setF10View();
				break;
			case R.id.add_to_group_layout:
				// Counts the built-in groups: 3, plus 1 when the full-market codes contain SGEX,
				// plus 1 when is_need_optional is set. A group count equal to that total means
				// only built-ins exist, so a dialog asks the user to add a group. Otherwise the
				// group picker opens. Example: SGEX present and optional on gives 5, so exactly 5
				// groups shows the dialog.
				int isNeedSum = 3;
				HsLog.debug("test", "---" + MyStockTool.getGroups().size());
				String codes = WinnerApplication.getInstance().getParamConfig()
						.getString("search_mate_full_market_code");
				if (codes.contains("SGEX")) {
					isNeedSum++;
				}
				if (WinnerApplication.getInstance().getParamConfig()
						.getBoolean("is_need_optional")) {
					isNeedSum++;
					if (MyStockTool.getGroups().size() == isNeedSum) {
						FutureTradeDialog.getInstance().init(AbstractStockActivity.this, 0,
								"无定义分组，请添加自定义分组后再试");
						FutureTradeDialog.getInstance().show();
					} else {
						addToGroup();
					}
				} else {
					if (MyStockTool.getGroups().size() == isNeedSum) {
						FutureTradeDialog.getInstance().init(AbstractStockActivity.this, 0,
								"无定义分组，请添加自定义分组后再试");
						FutureTradeDialog.getInstance().show();
					} else {
						addToGroup();
					}
				}
				popupWindow.dismiss();
				break;
			case R.id.add_my_stock_layout:
				addMyStock();
				popupWindow.dismiss();
				break;
			case R.id.fast_button:
				MobclickAgentUtils.recordEvent(AbstractStockActivity.this, "quote_buy_or_sell_quickly");
				fast();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Hook called just before the popup is shown or hidden; empty here.
	 */
	public void isAddMyChosce(){}
	
	/**
	 * Null keeps the previous stock. A non-null stock replaces mStock and rebuilds the page-switch
	 * list for it.
	 */
	protected void setStockView(Stock stock) {
		if (stock != null) {
			this.mStock = stock;
			initSwitchActivityList();
		}
	}

	/**
	 * Hook the handler calls after BDstock has been replaced with fresh data.
	 */
	protected void getBDRealtiem() {
	}

	/**
	 * Lists three page ids, but only for a stock with code info. Otherwise the list stays empty,
	 * and both switch lookups return null.
	 */
	private void initSwitchActivityList() {
		switchActivityList.clear();
		if (mStock == null)
			return;
		if (mStock.getCodeInfo() == null)
			return;

		switchActivityList.add("1-6-1");
		switchActivityList.add("1-6-2");
		switchActivityList.add("1-6-3");
	}

	/**
	 * Finds mStock by code equality (index 0 when absent), picks the entry before it with
	 * wrap-around, sets the title and passes the choice to the abstract overload. Example: 4
	 * entries with mStock at index 2 give (4+2-1)%4 = 1. With isFromMyStock it walks backward from
	 * that index to index 0 looking for a future or option entry, without wrapping past 0. If none
	 * qualifies, previousStock stays mStock.
	 */
	protected void onPreviousButtonClicked() {
		Stock previousStock = mStock;
		if (null != stockList && stockList.size() > 0) {
			int stockLocate = 0;
			if (null != mStock) {
				for (int i = 0; i < stockList.size(); i++) {
					Stock stock = stockList.get(i);
					if (stock.getCode().equals(mStock.getCode())) {
						stockLocate = i;
						break;
					}
				}
			}
			if (isFromMyStock) {
				if (stockLocate == 0) {
					// From index 0 the backward scan starts at the last entry.
					for (int i = stockList.size() - 1; i >= 0; i--) {
						Stock stock = stockList.get(i);
						// Each entry's code info must be present here, because its type code is
						// read without a null check.
						if (Tool.isFutureTypeCode(stock.getmCodeInfoNew().getStockTypeCode())
								|| Tool.isOptionType(stock.getCodeType())) {
							previousStock = stock;
							break;
						}
					}
				} else {
					for (int i = (stockList.size() + stockLocate - 1)
							% stockList.size(); i >= 0; i--) {
						Stock stock = stockList.get(i);
						if (Tool.isFutureTypeCode(stock.getmCodeInfoNew().getStockTypeCode())
								|| Tool.isOptionType(stock.getCodeType())) {
							previousStock = stock;
							break;
						}
					}
				}
			} else {
				if (stockLocate == 0) {
					previousStock = stockList.get(stockList.size() - 1);
				} else {
					previousStock = stockList.get((stockList.size() + stockLocate
							- 1)
							% stockList.size());
				}
			}

			// The title is built from mStock, which is still the stock being left; the subclass
			// receives the new one.
			if (Tool.isOptionType(mStock.getCodeType())
					|| (mStock.getmCodeInfoNew() != null && Tool
							.isOptionTypeCode(mStock.getmCodeInfoNew()
									.getStockTypeCode()))) {
				setCustomeTitle(Tool.formatTitle(mStock.getCode()));
			} else {
				setCustomeTitle(Tool.formatTitle(mStock.getStockName())
						+ "(" + mStock.getCode() + ")");
			}

			onPreviousButtonClicked(previousStock);
		}
	}

	/**
	 * Picks the entry after mStock with wrap-around and passes it to the abstract overload, but
	 * only when one was found. Example: 4 entries with mStock at index 1 give index 2; at index 3
	 * it wraps to 0; an mStock not in the list counts as index 0 and gives index 1. With
	 * isFromMyStock it searches forward for a future or option entry and then again from index 0,
	 * so it can land on mStock itself. With no qualifying entry nothing happens.
	 */
	protected void onNextButtonClicked() {
		Stock nextStock = null;
		int stockLocate = 0;
		if (null != stockList && null != mStock) {
			for (int i = 0; i < stockList.size(); i++) {
				Stock stock = stockList.get(i);
				if (stock.getCode().equals(mStock.getCode())) {
					stockLocate = i;
					break;
				}
			}
		}

		if (stockList != null && stockList.size() > 0) {
			if (isFromMyStock) {
				if (stockLocate == stockList.size() - 1) {
					for (int i = 0; i < stockList.size(); i++) {
						nextStock = stockList.get(i);
						if (Tool.isFutureTypeCode(nextStock.getmCodeInfoNew()
								.getStockTypeCode())
								|| Tool.isOptionType(nextStock.getCodeType())) {
							break;
						}
						nextStock = null;
					}
				} else {
					for (int i = stockLocate + 1; i < stockList.size(); i++) {
						nextStock = stockList.get(i);
						if (Tool.isFutureTypeCode(nextStock.getmCodeInfoNew()
								.getStockTypeCode())
								|| Tool.isOptionType(nextStock.getCodeType())) {
							break;
						}
						nextStock = null;
					}
					if (nextStock == null) {
						for (int i = 0; i < stockList.size(); i++) {
							nextStock = stockList.get(i);
							if (Tool.isFutureTypeCode(nextStock.getmCodeInfoNew()
									.getStockTypeCode())
									|| Tool.isOptionType(nextStock.getCodeType())) {
								break;
							}
							nextStock = null;
						}
					}
				}
			} else {
				if (stockLocate == stockList.size() - 1) {
					nextStock = stockList.get(0);
				} else {
					nextStock = stockList.get((stockLocate + 1)
							% stockList.size());
				}
			}
			if (nextStock != null) {
				if (Tool.isOptionType(mStock.getCodeType())
						|| (mStock.getmCodeInfoNew() != null && Tool
								.isOptionTypeCode(mStock.getmCodeInfoNew().getStockTypeCode()))) {
					setCustomeTitle(Tool.formatTitle(mStock.getCode()));
				} else {
					setCustomeTitle(Tool.formatTitle(mStock.getStockName())
							+ "(" + mStock.getCode() + ")");
				}

				onNextButtonClicked(nextStock);
			}
		}

	}

	/**
	 * Finishes this screen, then forwards mStock to the page that getLeftActivityId picks. When
	 * that returns null the screen just closes.
	 */
	protected void startRightActivity() {
		finish();
		String activityId = getLeftActivityId();
		if (activityId != null) {
			ForwardUtils.forwardStock(AbstractStockActivity.this, activityId, mStock);
		}
	}

	/**
	 * Finishes this screen, then forwards mStock to the page that getRightActivityId picks. When
	 * that returns null the screen just closes.
	 */
	protected void startLeftActivity() {
		finish();
		String activityId = getRightActivityId();
		if (activityId != null) {
			ForwardUtils.forwardStock(AbstractStockActivity.this, activityId, mStock);
		}
	}

	/**
	 * Steps backward cyclically from this page's position and skips ids that the requirement
	 * config disables. It returns null when this page is not in the list. Example: three ids with
	 * the current page at index 0 give (0+3-1)%3 = 2, the last id.
	 */
	protected String getLeftActivityId() {
		int position = switchActivityList.indexOf(getActivityId());
		if (position == -1) {
			return null;
		}
		RequirmentConfig requirmentConfig = WinnerApplication.getInstance()
				.getRequirmentConfig();
		String activityId;
		do {
			position = (position + switchActivityList.size() - 1)
					% switchActivityList.size();
			activityId = switchActivityList.get(position);
		} while (requirmentConfig.isDisabled(activityId));
		return activityId;
	}

	/**
	 * Same walk, forward: from index 2 of three, (2+3+1)%3 = 0.
	 */
	protected String getRightActivityId() {
		int position = switchActivityList.indexOf(getActivityId());
		if (position == -1) {
			return null;
		}
		RequirmentConfig requirmentConfig = WinnerApplication.getInstance()
				.getRequirmentConfig();
		String activityId;
		do {
			position = (position + switchActivityList.size() + 1)
					% switchActivityList.size();
			activityId = switchActivityList.get(position);
		} while (requirmentConfig.isDisabled(activityId));
		return activityId;
	}

	/**
	 * Turns swipe navigation on through the static F10View flag, which every screen shares and
	 * dispatchTouchEvent checks.
	 */
	public void registerGestureChangeActivity() {
		F10View.isF10Ok = true;
	}

	public void unRegisterGestureChangeActivity() {
		F10View.isF10Ok = false;
	}

	/**
	 * Minimum vertical travel, in pixels, between down and up for a swipe to change the stock.
	 */
	private float HINGHT_Y = 300;

	/**
	 * Y of the last down and of the matching up or cancel; clearDate resets both to 0.
	 */
	public float str1 = 0;
	public float str2 = 0;

	/**
	 * Sees each touch before the views do. On up or cancel it acts only if the list has more than
	 * one stock, the F10View flag is on, one pointer is down and touches are not intercepted. A
	 * downward move over 300 pixels goes to the previous stock and an upward one to the next, and
	 * the event is consumed. Example: down at 100 and up at 450 give 350 > 300, so previous. Every
	 * other event reaches the views.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			str1 = ev.getY();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:

			str2 = ev.getY();

			if (stockList!=null && stockList.size() > 1) {


				System.out.println("=====isF10Ok======"
						+ F10View.isF10Ok);
				if (F10View.isF10Ok && ev.getPointerCount() == 1
						&& !isInterceptTouch) {
					if (str2 - str1 > HINGHT_Y) {

						// Clears the time-share view's selected point before the stock changes.
						if (stockFenshiView != null) {
							if (stockFenshiView.getFenShiView().selectedIndex != 0) {
								stockFenshiView.getFenShiView().selectedIndex = 0;
							}
						}

						onPreviousButtonClicked();
						clearDate();

						return true;
					} else if (str2 - str1 < -HINGHT_Y) {

						if (stockFenshiView != null) {
							if (stockFenshiView.getFenShiView().selectedIndex != 0) {
								stockFenshiView.getFenShiView().selectedIndex = 0;
							}
						}
						onNextButtonClicked();
						clearDate();

						return true;
					}
				}
			}

			break;
		}

		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Resets the swipe coordinates, then sets the swipe flag from MyStockDetialActivity.mPageNum:
	 * page 0 turns swiping off, any other page turns it on. The unregister call is overridden by
	 * that choice right after it.
	 */
	public void clearDate() {
		unRegisterGestureChangeActivity();
		str1 = 0;
		str2 = 0;
		if (MyStockDetialActivity.mPageNum == 0) {
			F10View.isF10Ok = false;
		} else {
			F10View.isF10Ok = true;
		}
	}

	/** The stock pages' menu (the view bottom_menu of their layouts), less the page shown: what onMyButtomMenuItemClicked opens, 合约 and 最近 (the browse history). */
	private static final MenuItem[] STOCK_MENU = { new MenuItem("1-6", R.string.mt_composite, 0),
			new MenuItem("1-6-2", R.string.mt_FenShi, 0), new MenuItem("1-6-3", R.string.mt_KXian, 0),
			new MenuItem("1-6-4", R.string.mt_MingXi, 0), new MenuItem("1-6-1", R.string.mt_contract, 0),
			new MenuItem("1-92", R.string.mt_GeZi, 0), new MenuItem("1-6-6", R.string.mt_StockBlock, 0),
			new MenuItem("1-12", R.string.mt_ZuiJin, 0) };

	/**
	 * Once the layout is set, a bottom_menu bar, if present, gets one button per STOCK_MENU entry
	 * except the one whose id matches this page. Weight 1 with width 0 splits the bar evenly. A
	 * click tries onMyButtomMenuItemClicked and forwards mStock by page id when that returns
	 * false. mStock is read at click time, so it picks up a stock changed by swiping.
	 */
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		LinearLayout bar = (LinearLayout) findViewById(R.id.bottom_menu);
		for (int i = 0; bar != null && i < STOCK_MENU.length; i++) {
			final MenuItem item = STOCK_MENU[i];
			if (item.getActivityId().equals(getActivityId())) {
				continue;
			}
			Button button = new Button(this);
			button.setText(item.getTitleId());
			button.setTextSize(12);
			button.setMinWidth(0);
			button.setMinimumWidth(0);
			button.setPadding(0, 0, 0, 0);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!onMyButtomMenuItemClicked(v, item)) {
						ForwardUtils.forwardStock(AbstractStockActivity.this, item.getActivityId(), mStock);
					}
				}
			});
			bar.addView(button, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
	}

	/**
	 * Maps a title resource to the page that shows mStock, and returns false for unknown titles so
	 * the caller forwards by page id instead. Of STOCK_MENU's titles, only mt_contract and
	 * mt_ZuiJin take that fallback.
	 */
	@Override
	protected boolean onMyButtomMenuItemClicked(View view, MenuItem item) {
		switch (item.getTitleId()) {
		case R.string.mt_GeZi:
			ForwardUtils.openInformationMore(this, mStock);
			break;
		case R.string.mt_StockBlock:
			ForwardUtils.openStockBlock(this, mStock);
			break;
		case R.string.mt_composite:
			ForwardUtils.openStockDetail(this, mStock);
			break;
		case R.string.mt_FenShi:
			ForwardUtils.openFenshi(this, mStock);
			break;
		case R.string.mt_KXian:
			ForwardUtils.openKline(this, mStock);
			break;
		case R.string.mt_MingXi:
			ForwardUtils.openChengjiaomingxi(this, mStock);
			break;
		case R.string.menu_dde:
			ForwardUtils.openStockInfo(this, mStock);
			break;
		case R.string.mt_MaiRu:
			ForwardUtils.forwardTrade(this, mStock, true, false,
					mStock.getNewPrice());
			break;
		case R.string.mt_MaiChu:
			ForwardUtils.forwardTrade(this, mStock, false, false,
					mStock.getNewPrice());
			break;
		case R.string.mt_F10:
			ForwardUtils.stubOpenStockActivity(this, mStock);
			break;
		default:
			return false;
		}
		return true;
	}

	/**
	 * Shows a single-choice dialog of group names. Picking one adds mStock's code info to that
	 * group, or shows a toast if it is already there, then closes the dialog. The window is 300 dp
	 * wide, and -2 is wrap-content height.
	 */
	public void addToGroup() {
		final ArrayList<String> codes = MyStockTool.getGroupNames();
		final String[] items = codes.toArray(new String[codes.size()]);

		AlertDialog dialog = new AlertDialog.Builder(this,R.style.MyAlertDialog)
				.setTitle("选择分组")
				.setSingleChoiceItems(items, -1,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,int which) {
								String bolckName = items[which];
								if (MyStockTool.isInGroup(bolckName, mStock.getmCodeInfoNew()))
									{
										Tool.showToast("合约已存在!");
									}
								else {
									MyStockTool.addToGroup(bolckName, mStock.getmCodeInfoNew());
									Tool.showToast(mStock.getStockName()+"添加成功");
								}
								dialog.dismiss();
							}
						}).create();
		dialog.getWindow().setLayout(Tool.dipToPx(300), -2);
		dialog.show();
	}

	/**
	 * The reused instance takes the new stock, rebuilds the switch list and title, and sets
	 * mCalled for the next onStart. mStock is assigned before setStockView's null check, so a
	 * missing extra leaves it null.
	 */
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		mStock = (Stock) intent.getSerializableExtra("stock_key");
		setStockView(mStock);
		loadTitle();
		mCalled = true;

	}

	/**
	 * A restart skips onWellebexCreate, so mCalled is set here as well.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		mCalled = true;
	}

	/**
	 * Requires mCalled and then clears it, so each start needs a fresh create, new intent or
	 * restart before it.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		if (!mCalled) {
			throw new RuntimeException(
					"must call super.onHundunCreate() or super.onNewIntent()");
		}
		mCalled = false;
	}

	/**
	 * True when the shared head-data model is missing or holds a stock that differs from mStock in
	 * code or code type. False only when it already matches, so the existing header data can be
	 * reused.
	 */
	protected boolean needRequestHeadData() {
		ColligateHeadDataModle dataModle = ColligateHeadView
				.getColligateHeadDataModle();
		return dataModle == null || dataModle.getStock() == null
				|| dataModle.getStock().getCode() == null
				|| !dataModle.getStock().getCode().equals(mStock.getCode())
				|| dataModle.getStock().getCodeType() != mStock.getCodeType();
	}

	/**
	 * 初始化弹出框布局
	 */
	/** Opens the more-functions popup under anchor, or closes it when it is open. */
	public void showPopupWindow(View anchor) {
		initPopuptWindow();
		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
		} else {
			popupWindow.showAsDropDown(anchor);
		}
	}

	/**
	 * Inflates the more-functions layout, wires every button to mTitleButtonOnClickListener and
	 * sets visibility from the param config and mStock. It then wraps the layout in a new
	 * focusable PopupWindow. Each call builds a new window and replaces the field.
	 */
	public void initPopuptWindow() {
		View popupWindow_view = LayoutInflater.from(this).inflate(R.layout.my_stock_more_pop, null);
		addMyStockBtn = (Button) popupWindow_view.findViewById(R.id.add_my_stock_layout);
		addMyStockBtn.setTextColor(ColorUtils.getTextColor());
		addMyStockBtn.setOnClickListener(mTitleButtonOnClickListener);
		addToGroupBtn = (Button) popupWindow_view.findViewById(R.id.add_to_group_layout);
		addToGroupBtn.setTextColor(ColorUtils.getTextColor());
		addToGroupBtn.setOnClickListener(mTitleButtonOnClickListener);
		
		if(MyStockTool.isMyStock(mStock.getmCodeInfoNew())){
			addMyStockBtn.setText("1");
		}else{
			addMyStockBtn.setText("2");
		}
		
		yunbutton = (Button) popupWindow_view.findViewById(R.id.yun_button);
		yunbutton.setTextColor(ColorUtils.getTextColor());
		yunbutton.setOnClickListener(mTitleButtonOnClickListener);
		yuJingBtn = (Button) popupWindow_view.findViewById(R.id.yujing_button);
		yuJingBtn.setTextColor(ColorUtils.getTextColor());
		yuJingBtn.setOnClickListener(mTitleButtonOnClickListener);
		yuJingQueryBtn = (Button) popupWindow_view.findViewById(R.id.yujing_query);
		yuJingQueryBtn.setTextColor(ColorUtils.getTextColor());
		yuJingQueryBtn.setOnClickListener(mTitleButtonOnClickListener);
		yunQueryBtn = (Button) popupWindow_view.findViewById(R.id.yun_query);
		yunQueryBtn.setTextColor(ColorUtils.getTextColor());
		yunQueryBtn.setOnClickListener(mTitleButtonOnClickListener);
		setttingPopBtn = (Button) popupWindow_view.findViewById(R.id.setting);
		setttingPopBtn.setTextColor(ColorUtils.getTextColor());
		setttingPopBtn.setOnClickListener(mTitleButtonOnClickListener);
		bankBtn = (Button) popupWindow_view.findViewById(R.id.bank_button);
		bankBtn.setTextColor(ColorUtils.getTextColor());
		bankBtn.setOnClickListener(mTitleButtonOnClickListener);
		zyzsBtn = (Button) popupWindow_view.findViewById(R.id.zhiyingzhishun_button);
		zyzsBtn.setTextColor(ColorUtils.getTextColor());
		zyzsBtn.setOnClickListener(mTitleButtonOnClickListener);
		qqxqBtn = (Button) popupWindow_view.findViewById(R.id.qiquanxingquan_button);
		qqxqBtn.setTextColor(ColorUtils.getTextColor());
		qqxqBtn.setOnClickListener(mTitleButtonOnClickListener);
		fqxqBtn = (Button) popupWindow_view.findViewById(R.id.fangqixingquan_button);
		fqxqBtn.setTextColor(ColorUtils.getTextColor());
		fqxqBtn.setOnClickListener(mTitleButtonOnClickListener);
		xqzlcxBtn = (Button) popupWindow_view.findViewById(R.id.cancelxingquan_button);
		xqzlcxBtn.setTextColor(ColorUtils.getTextColor());
		xqzlcxBtn.setOnClickListener(mTitleButtonOnClickListener);
		tradeSetBtn = (Button) popupWindow_view.findViewById(R.id.trade_setting);
		tradeSetBtn.setTextColor(ColorUtils.getTextColor());
		tradeSetBtn.setOnClickListener(mTitleButtonOnClickListener);

		// For crude types cloud trading follows crude_cloudtrade_enable. The condition_bill_url
		// check below sets yunbutton's final visibility in every branch.
		if (Tool.isCrudeType(mStock.getCodeType()) && Tool.isCrudeType(mStock.getCodeType())) {
			if (WinnerApplication.getInstance().getParamConfig()
					.getBoolean("crude_cloudtrade_enable")) {
				yunbutton.setVisibility(View.VISIBLE);
			} else {
				yunbutton.setVisibility(View.GONE);
			}
		}

		// Both warning entries appear only when warning_base_url is set.
		if (Tool.isEmpty(WinnerApplication.getInstance().getParamConfig()
				.getString("warning_base_url"))) {
			popupWindow_view.findViewById(R.id.yujing_button).setVisibility(
					View.GONE);
			yuJingQueryBtn.setVisibility(View.GONE);
		} else {
			popupWindow_view.findViewById(R.id.yujing_button).setVisibility(
					View.VISIBLE);
			yuJingQueryBtn.setVisibility(View.VISIBLE);
		}

		// 期权不显示云条件单相关功能
		if (Tool.isEmpty(WinnerApplication.getInstance().getParamConfig()
				.getString("condition_bill_url"))) {
			// With no condition URL only the cloud entry is hidden, and the query entry keeps the
			// layout's visibility. Options hide the entry but show the query.
			yunbutton.setVisibility(View.GONE);
		} else if (Tool.isOptionTypeCode(mStock.getStockTypeCode())) {
			yunbutton.setVisibility(View.GONE);
			yunQueryBtn.setVisibility(View.VISIBLE);
		} else {
			yunbutton.setVisibility(View.VISIBLE);
			yunQueryBtn.setVisibility(View.VISIBLE);
		}

		// The last argument makes the window focusable, so it takes key events such as back.
		popupWindow = new PopupWindow(popupWindow_view, LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// 设置PopupWindow外部区域是否可触摸
		popupWindow.setOutsideTouchable(true); // 设置非PopupWindow区域可触摸
		// Any touch on the content dismisses the popup. Returning false lets the touched button
		// still get its click.
		popupWindow_view.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						if (popupWindow != null && popupWindow.isShowing()) {
							popupWindow.dismiss();
						}
						return false;
					}
				});
		popupWindow_view.setBackgroundResource(ColorUtils.getPopupBackground());
		popupWindow.setFocusable(true);
		// Restores the more button's normal icon whenever the popup closes, whatever closed it.
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				moreBtn.setImageResource(ColorUtils.getMoreNormalIcon());
			}
		});
		// Back while the popup has focus closes both the popup and this screen.
		popupWindow_view.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					popupWindow.dismiss();
					AbstractStockActivity.this.finish();
					return true;
				}
				return false;
			}
		});
	}

	/**
	 * Hook for the draw-line button; empty in this class.
	 */
	public void hxxd() {

	}

	/**
	 * Hook for the F10 button; empty in this class.
	 */
	protected void setF10View() {
	}
	
	/**
	 * This and the popup action hooks below are empty in this class and are reached only through
	 * mTitleButtonOnClickListener.
	 */
	public void zhiYingZhiSun() {

	}

	public void xingQuan() {

	}

	public void fangQiXingQuan() {

	}

	public void cancelXingQuan() {

	}

	public void bank() {

	}

	public void yun() {

	}

	public void yunQuery() {

	}

	public void yujingQuery() {

	}

	public void fast(){}

	public void ktimeSwitch() {

	}

	/**
	 * Removes every pending quote message and runnable before teardown, so the handler cannot run
	 * against a destroyed screen.
	 */
	@Override
	protected void onDestroy() {
		// 取消所有Message和Runnable
		mHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	

}
