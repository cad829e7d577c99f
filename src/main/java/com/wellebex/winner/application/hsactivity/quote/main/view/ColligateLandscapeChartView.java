/*
 * Builds and drives a landscape screen for one stock. A tab bar switches it between an intraday
 * chart and K-line charts of eight periods, and a right-hand panel shows either order-book and
 * tick tabs or indicator and price-adjustment buttons. bindStock must run first: it inflates the
 * layout, wires the buttons and calls selectPeriod, which inflates each chart layout the first
 * time its period is chosen. Choosing the intraday period sends a combo field request; dataHandler
 * splits the reply into sub-packets, routes field, trend and real-time packets to the matching
 * setters, then puts the intraday layout on screen. Pushed data arrives through setAutoData and
 * setQuoteRealTimePacket, and every setter skips views that are still null.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.QuoteComboPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteLeadTrendPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteLimitTickPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuotePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimeExtPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRtdAutoPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteTrendAbstractPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteTrendExtPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteTrendPacket;
import com.wellebex.armo.sdk.common.busi.quote.factory.QuoteReponsePacketFactory;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.quote.kline.KlineView;
import com.wellebex.winner.application.hsactivity.quote.kline.KlineViewMain;
import com.wellebex.winner.application.hsactivity.quote.trend.FenshiView;
import com.wellebex.winner.application.hsactivity.trade.base.items.LandscapeStockDetailView;
import com.wellebex.winner.application.widget.MyTabView;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 横屏 分时 ＋ K线详情
 */
public class ColligateLandscapeChartView extends LinearLayout {

	TextView fuquanSelectedView; // 选择复权方式
	TextView zhibiaoSelectedView; // 选择指标
	MyTabView periodTabView;
	FenshiMainView fenshiMainView;
	private FenshiView fenshiView;
	KlineViewMain klineMainView;
	KlineView klineView;
	View fenshiLayoutView; // 分时页面
	View klineLayoutView; // K线页面
	QuoteObjectStockView quoteStockView; // 顶部股票信息
	private LinearLayout mainViewLayout; // K线主视图区域
	private LinearLayout topViewLayout; // 顶部的股票信息区域
	private LinearLayout rightContentLayout;

	LinearLayout rightMainViewLayout; // 右侧主视图区域
	ChengjiaomingxiLayout dealDetailLayout; // 成交明细
	LandscapeStockDetailView stockDetailView; // 五档明细页面
	MyTabView detailTabView; // 五档明细 分时成交tab
	TextView functionButton; // 参数设置

	private LinearLayout zhibiaoLayout;

	/**
	 * The stock on screen, set by bindStock; the request methods and most setters return early
	 * while it is null.
	 */
	Stock stock = null;

	/**
	 * Cleared by disableAutoPush and set back to true by the next packet that reaches setAutoData.
	 */
	private boolean autoPushEnabled = true;

	public static enum PaintShape {
		LineShape, // 线段
	};

	/**
	 * Created once by setKlineViewPaint and kept across rebinds, because bindStock does not reset
	 * it.
	 */
	private ShapeDrawer shapeDrawer;

	Activity activity;

	/**
	 * Maps an indicator name such as "MACD" to its button, so setCurrentZhiBiao can highlight a
	 * button by name. bindIndicatorButtons fills it, and the volume button has no entry.
	 */
	private Map<String, TextView> indicatorViews = new HashMap<String, TextView>();

	/* ******************************图形画线******************************* */
	private boolean shapePaintMode = false; // 是否进入编辑状态
	/**
	 * Picks the drawer class that setKlineViewPaint builds; LineShape is the only shape, so a
	 * LineDrawer is made.
	 */
	private PaintShape paintShape = PaintShape.LineShape; // 默认线段画线

	private LinearLayout rootLayout;

	/**
	 * Category codes returned by getStockKind; KIND_DEFAULT means none of the Tool kind checks
	 * matched.
	 */
	private static final byte KIND_DEFAULT = 0x00;
	private static final byte KIND_FIRST = 0x01;
	private static final byte KIND_SECOND = 0x02;
	private static final byte KIND_THIRD = 0x03;

	/**
	 * The context must be an Activity, or the cast fails; dataHandler later uses this activity to
	 * run packet updates on the UI thread.
	 */
	public ColligateLandscapeChartView(Context context) {
		super(context);
		this.activity = (Activity) context;

	}

	public ColligateLandscapeChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.activity = (Activity) context;
	}

	/**
	 * Inflates the intraday layout and wires its chart. For KIND_FIRST and KIND_THIRD stocks it
	 * hides the right panel. For default and second-kind stocks it builds the detail tabs and puts
	 * them in the right panel, replacing the indicator panel that selectPeriod may have added.
	 */
	private void initFenshiView() {
		fenshiLayoutView = inflate(getContext(), R.layout.fenshi_landscape_layout, null);
		fenshiMainView = (FenshiMainView) fenshiLayoutView.findViewById(R.id.fenshi_mainview);
		fenshiMainView.inflateLayout(getContext(), true);
		setupFenshi(fenshiMainView);

		if (getStockKind(stock) != KIND_DEFAULT && getStockKind(stock) != KIND_SECOND) {
			rightMainViewLayout.setVisibility(GONE);
		} else {
			setupDetailTabs(fenshiLayoutView);
			rightContentLayout.removeAllViews();
			rightContentLayout.addView(detailTabView);
		}

	}

	/**
	 * Inflates the K-line layout, links it back to this view in landscape mode and hands it to
	 * setupKline, which fills klineView. The selectPeriod cases for periods 2 to 9 need klineView
	 * right after this returns.
	 */
	private void initKlineView() {
		klineLayoutView = inflate(getContext(), R.layout.kline_landscape_layout, null);
		klineMainView = (KlineViewMain) klineLayoutView.findViewById(R.id.kline_mainview);
		klineMainView.setCollgateLandView(this);
		klineMainView.setLandscape(true);
		klineMainView.setDataUpdateListener(new QuoteDataUpdateListener() {
			@Override
			public void update() {
				// Re-adding a shown chart attaches it again, and its attach asks for the K line again.
				if (currentIndex != 1 && periodTabView.getShowView() != klineLayoutView) {
					periodTabView.setContentView(klineLayoutView);
				}
			}
		});
		setupKline(klineMainView);
	}

	/**
	 * zhibiaoString must be a key registered in indicatorViews, for example "KDJ", or the lookup
	 * yields null. The old button goes back to the plain colour and the new one takes the
	 * highlight colour and focus.
	 */
	public void setCurrentZhiBiao(String zhibiaoString) {
		zhibiaoSelectedView.setTextColor(ColorUtils.getColorById(R.color._333333));
		zhibiaoSelectedView = indicatorViews.get(zhibiaoString);
		zhibiaoSelectedView.setTextColor(ColorUtils.getColorById(R.color._b4a46b));

		indicatorViews.get(zhibiaoString).setFocusable(true);
		indicatorViews.get(zhibiaoString).setFocusableInTouchMode(true);
		indicatorViews.get(zhibiaoString).requestFocus();
	}

	/**
	 * Highlight prices passed to bindStock. setupFenshi and setupKline read them when a chart is
	 * first built, so they are stored before selectPeriod runs.
	 */
	private float maxValue;
	private float minValue;
	private String minText;
	private String maxText;

	// 初始化视图
	public void bindStock(final Stock stock, String currentTab, String currentIndicator, float minValue, String minText,
			float maxValue, String maxText) {

		// Clearing the children and the cached layouts makes a second bind start fresh, so
		// selectPeriod inflates new charts for the new stock. The steps that follow keep an order
		// selectPeriod depends on: the stock, the function button, the right panels and
		// quoteStockView all exist before it runs.
		removeAllViews();
		fenshiLayoutView = null;
		klineLayoutView = null;
		detailTabView = null;
		this.minValue = minValue;
		this.minText = minText;
		this.maxValue = maxValue;
		this.maxText = maxText;
		rootLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(
				R.layout.colligate_land_spcape_charview_layout, this);

		zhibiaoLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.kline_zhibiao_layout, null);

		this.stock = stock;
		// bindIndicatorButtons reads stock, so the assignment above has to come first.
		bindIndicatorButtons();

		setOrientation(LinearLayout.VERTICAL);
		int padding = Tool.dip2px(12.0F);
		setPadding(padding, 0, padding, 0);

		periodTabView = new MyTabView(getContext(), 1);
		final String[] tabs = { "分时", "日K", "周K", "月K", "1分", "5分", "15分", "30分", "60分" };
		int tabIndex = 0;

		// An empty, null or unknown tab name leaves tabIndex at 0, the intraday tab; "周K" matches
		// position 2.
		if (currentTab != null && !"".equals(currentTab)) {
			for (int i = 0; i < tabs.length; i++) {
				if (tabs[i].equals(currentTab)) {
					tabIndex = i;
					break;
				}
			}
		}

		periodTabView.setTabs(tabs, 16, 32, MyTabView.TabType.NORMAL, tabIndex);
		periodTabView.setBackgroundColor(getResources().getColor(R.color._f6f6f8));
		periodTabView.setViewLayoutBg(R.color._f6f6f8);
		periodTabView.setTabMargin(0, Tool.dip2px(15.0F), 0, 0);
		periodTabView.setContentLayout(0, 1);
		periodTabView.invalidate();

		periodTabView.showLoading();

		periodTabView.setOnTabSelectedListener(new MyTabView.OnTabViewSelectedListener() {
			@Override
			public void onTabViewSelected(int selectIndex) {

				// The listener's index is used directly as the 1-based period, so 1 is the
				// intraday tab. On that tab a first-kind stock has its right panel hidden,
				// matching what initFenshiView does; every other tab shows it.
				if (Tool.isFirstKind(ColligateLandscapeChartView.this.stock.getCodeType()) && selectIndex == 1) {
					rightMainViewLayout.setVisibility(GONE);
				} else {
					rightMainViewLayout.setVisibility(VISIBLE);
				}

				selectPeriod(selectIndex);
				if (klineView != null) {
					klineView.refreshShapeDrawer();
				}
			}
		});

		// Created before selectPeriod because setupKline hands it to the K-line chart.
		quoteStockView = new QuoteObjectStockView(getContext());
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, -2);
		lp.setMargins(0, 0, 0, Tool.dip2px(10.0F));
		quoteStockView.setLayoutParams(lp);
		mainViewLayout = (LinearLayout) rootLayout.findViewById(R.id.main_view_layout);
		mainViewLayout.addView(periodTabView);

		topViewLayout = (LinearLayout) rootLayout.findViewById(R.id.top_view_layout);
		topViewLayout.addView(quoteStockView);

		rightContentLayout = (LinearLayout) rootLayout.findViewById(R.id.right_content_layout);
		rightMainViewLayout = (LinearLayout) rootLayout.findViewById(R.id.right_main_view_layout);
		// -------------------- 参数选择 --------------------
		functionButton = (TextView) rootLayout.findViewById(R.id.function_btn);
		functionButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				// The intraday period tags the button "overlap" and only shows a toast. On K-line
				// periods each tap swaps the label between kline_full and kline_set, then redraws
				// the chart.
				if ("overlap".equals(functionButton.getTag())) {
					Tool.showToast(getResources().getString(R.string.trend_not_surport));
				} else {
					// flag is true when the label is not kline_full: a button reading kline_set
					// switches to kline_full, and a second tap switches back.
					boolean flag = !getResources().getString(R.string.kline_full)
							.equals(functionButton.getText().toString());
					if (flag) {
						functionButton.setText(R.string.kline_full);
					} else {
						functionButton.setText(R.string.kline_set);
					}
					if (klineMainView != null) {
						klineMainView.invalidate();
					}
				}
			}
		});

		// Tab positions are 0-based and periods 1-based; "周K" at position 2 becomes period 3, the
		// weekly K-line.
		selectPeriod(tabIndex + 1);
		quoteStockView.setCodeInfo(stock);
	}

	private void bindIndicatorButtons() {
		// Adjustment buttons stay hidden for any non-default kind, first- or third-kind code
		// types, or codes Tool marks as not adjustable. Otherwise they get fuquanClickListener.
		if (getStockKind(stock) != KIND_DEFAULT || Tool.isFirstKind(stock.getCodeType())
				|| Tool.isNoFuquan(stock.getCodeInfo()) || Tool.isThirdKind(stock.getCodeType())) {
			// 不支持复权的情况
			zhibiaoLayout.findViewById(R.id.bufuquan).setVisibility(View.GONE);
			zhibiaoLayout.findViewById(R.id.qianfuquan).setVisibility(View.GONE);
			zhibiaoLayout.findViewById(R.id.houfuquan).setVisibility(View.GONE);
		} else {
			zhibiaoLayout.findViewById(R.id.bufuquan).setOnClickListener(fuquanClickListener);
			zhibiaoLayout.findViewById(R.id.qianfuquan).setOnClickListener(fuquanClickListener);
			zhibiaoLayout.findViewById(R.id.houfuquan).setOnClickListener(fuquanClickListener);
		}

		zhibiaoLayout.findViewById(R.id.volume).setOnClickListener(indicatorClickListener);

		zhibiaoLayout.findViewById(R.id.macd).setOnClickListener(indicatorClickListener);
		indicatorViews.put("MACD", (TextView) zhibiaoLayout.findViewById(R.id.macd));
		zhibiaoLayout.findViewById(R.id.kdj).setOnClickListener(indicatorClickListener);
		indicatorViews.put("KDJ", (TextView) zhibiaoLayout.findViewById(R.id.kdj));
		zhibiaoLayout.findViewById(R.id.rsi).setOnClickListener(indicatorClickListener);
		indicatorViews.put("RSI", (TextView) zhibiaoLayout.findViewById(R.id.rsi));
		zhibiaoLayout.findViewById(R.id.vol).setOnClickListener(indicatorClickListener);
		indicatorViews.put("VOL", (TextView) zhibiaoLayout.findViewById(R.id.vol));
		zhibiaoLayout.findViewById(R.id.boll).setOnClickListener(indicatorClickListener);
		indicatorViews.put("BOLL", (TextView) zhibiaoLayout.findViewById(R.id.boll));
		zhibiaoLayout.findViewById(R.id.psy).setOnClickListener(indicatorClickListener);
		indicatorViews.put("PSY", (TextView) zhibiaoLayout.findViewById(R.id.psy));
		zhibiaoLayout.findViewById(R.id.obv).setOnClickListener(indicatorClickListener);
		indicatorViews.put("ASI", (TextView) zhibiaoLayout.findViewById(R.id.asi));
		zhibiaoLayout.findViewById(R.id.asi).setOnClickListener(indicatorClickListener);
		indicatorViews.put("DMA", (TextView) zhibiaoLayout.findViewById(R.id.dma));
		zhibiaoLayout.findViewById(R.id.dma).setOnClickListener(indicatorClickListener);
		indicatorViews.put("CCI", (TextView) zhibiaoLayout.findViewById(R.id.cci));
		zhibiaoLayout.findViewById(R.id.cci).setOnClickListener(indicatorClickListener);
		indicatorViews.put("OBV", (TextView) zhibiaoLayout.findViewById(R.id.obv));
		zhibiaoLayout.findViewById(R.id.dmi).setOnClickListener(indicatorClickListener);
		indicatorViews.put("DMI", (TextView) zhibiaoLayout.findViewById(R.id.dmi));
		zhibiaoLayout.findViewById(R.id.bias).setOnClickListener(indicatorClickListener);
		indicatorViews.put("BIAS", (TextView) zhibiaoLayout.findViewById(R.id.bias));
		zhibiaoLayout.findViewById(R.id.wr).setOnClickListener(indicatorClickListener);
		indicatorViews.put("WR", (TextView) zhibiaoLayout.findViewById(R.id.wr));
		zhibiaoLayout.findViewById(R.id.vr).setOnClickListener(indicatorClickListener);
		indicatorViews.put("VR", (TextView) zhibiaoLayout.findViewById(R.id.vr));
		// The unadjusted and volume buttons start as the selected ones. The click listeners
		// recolour whichever view these fields hold, so the fields must be set before any tap.
		fuquanSelectedView = (TextView) zhibiaoLayout.findViewById(R.id.bufuquan);
		zhibiaoSelectedView = (TextView) zhibiaoLayout.findViewById(R.id.volume);
		// For code types Tool marks to show amount, the volume button is relabelled and the OBV
		// and VOL buttons are hidden.
		if (Tool.isShowAmount(stock.getCodeType())) {
			zhibiaoSelectedView.setText("成交额");
			
			zhibiaoLayout.findViewById(R.id.obv).setVisibility(GONE);
			zhibiaoLayout.findViewById(R.id.vol).setVisibility(GONE);
		}
	}

	/**
	 * Switches to a 1-based period: 1 is intraday, 2 to 4 are day, week and month, and 5 to 9 are
	 * the 1 to 60 minute K-lines. The function button's tag and the right panel change with it,
	 * and each chart layout is built on first use.
	 */
	private void selectPeriod(int period) {
		HsLog.debug("currentIndex............." + currentIndex);

		// currentIndex is updated before anything else because dataHandler and the K-line update
		// listener read it to decide which layout to show.
		currentIndex = period;
		if (period == 1) {
			if (!"overlap".equals(functionButton.getTag())) {
				functionButton.setTag("overlap");
				functionButton.setText(this.getContext().getResources().getString(R.string.trend_overlap));
			}
			// On the intraday period the right panel holds the detail tabs; detailTabView is still
			// null on the first call, and initFenshiView adds it below.
			rightContentLayout.removeAllViews();
			if (detailTabView != null) {
				rightContentLayout.addView(detailTabView);
			}
		} else {
			if ("overlap".equals(functionButton.getTag())) {
				functionButton.setTag("setting");
				functionButton.setText(this.getContext().getResources().getString(R.string.kline_set));
			}
			rightContentLayout.removeAllViews();
			if (zhibiaoLayout != null) {
				rightContentLayout.addView(zhibiaoLayout);
			}
		}
		// The tab content is cleared here and filled again only when data arrives.
		periodTabView.clearContent();
		switch (period) {
		case 1:
			if (fenshiLayoutView == null) {
				initFenshiView();
			}
			if (klineView != null) {
				klineView.notifyCursorShow();
			}
			periodTabView.showLoading();
			// Intraday data comes from the combo request. dataHandler swaps the loading view for
			// fenshiLayoutView once the reply is processed and currentIndex is still 1.
			requestKlineData();
			break;
		case 2:
			// Each K-line case only sets the period on the shared chart. The data-update listener
			// from initKlineView puts the K-line layout in the tab content.
			if (klineLayoutView == null) {
				initKlineView();
			}
			klineView.notifyCursorShow();
			periodTabView.showLoading();
			klineMainView.setPeriod(R.string.PeriodDay);
			break;
		case 3:
			if (klineLayoutView == null) {
				initKlineView();
			}
			klineView.notifyCursorShow();
			periodTabView.showLoading();
			klineMainView.setPeriod(R.string.PeriodWeek);
			break;
		case 4:
			if (klineLayoutView == null) {
				initKlineView();
			}
			klineView.notifyCursorShow();
			periodTabView.showLoading();
			klineMainView.setPeriod(R.string.PeriodMonth);
			break;
		case 5:
			if (klineLayoutView == null) {
				initKlineView();
			}
			klineView.notifyCursorShow();
			periodTabView.showLoading();
			klineMainView.setPeriod(R.string.Period1Minute);
			break;
		case 6:
			if (klineLayoutView == null) {
				initKlineView();
			}
			klineView.notifyCursorShow();
			periodTabView.showLoading();
			klineMainView.setPeriod(R.string.Period5Minute);

			break;
		case 7:
			if (klineLayoutView == null) {
				initKlineView();
			}
			klineView.notifyCursorShow();
			periodTabView.showLoading();
			klineMainView.setPeriod(R.string.Period15Minute);
			break;
		case 8:
			if (klineLayoutView == null) {
				initKlineView();
			}
			klineView.notifyCursorShow();
			periodTabView.showLoading();
			klineMainView.setPeriod(R.string.Period30Minute);
			break;
		case 9:
			if (klineLayoutView == null) {
				initKlineView();
			}
			klineView.notifyCursorShow();
			periodTabView.showLoading();
			klineMainView.setPeriod(R.string.Period60Minute);
			break;
		default:
			break;
		}
	}

	/**
	 * Replaces the stock only; the charts and panels are rebuilt by bindStock, not here.
	 */
	public void setStock(Stock stock) {
		this.stock = stock;
	}

	// 设置分时视图
	private void setupFenshi(FenshiMainView fenshiMainView) {
		// Gives the intraday chart the stock and code info, marks the minimum and maximum prices,
		// and keeps the chart in fenshiView so later packets can reach it.
		if (fenshiMainView == null || stock == null) {
			return;
		}

		FenshiView fenshiView = (FenshiView) fenshiMainView.findViewById(R.id.fenshi_view);
		fenshiView.setStock(stock, false);

		fenshiMainView.setCurrentCodeInfo(stock.getmCodeInfoNew());

		fenshiView.setPositionPrice(minValue, minText);
		fenshiView.setPositionPrice(maxValue, maxText);

		this.fenshiView = fenshiView;

		fenshiView.setMsgHandler(msgHandler);

	}

	// 设置K线及各个指标
	private void setupKline(KlineViewMain klineMainView) {
		// Connects the K-line chart to the top stock view and the period tab bar, marks the
		// highlight prices, keeps the chart in klineView and applies the drawing mode.
		if (klineMainView == null || stock == null) {
			return;
		}
		KlineView klineView = (KlineView) klineMainView.findViewById(R.id.kline_view);
		klineView.setBackgroundColor(getResources().getColor(R.color.white_list_bg));
		klineMainView.setQuoteObjectStockView(quoteStockView);
		klineMainView.setCurStock(stock);

		klineMainView.setTabView(periodTabView);

		klineView.setHighlight(minValue, minText);
		klineView.setHighlight(maxValue, maxText);
		this.klineView = klineView;

		setKlineViewPaint(klineView);

		klineView.setMsgHandler(msgHandler);

	}

	/**
	 * Only a K-line view built while shapeDrawer is null gets setShapeDrawer; bindStock does not
	 * reset the drawer. In drawing mode the chart takes touches as shape input, and otherwise it
	 * draws normally and is redrawn.
	 */
	private void setKlineViewPaint(KlineView klineView) {
		if (klineView == null)
			return;
		if (shapeDrawer == null) {
			if (paintShape == PaintShape.LineShape) {
				shapeDrawer = new LineDrawer(klineView);
			}
			klineView.setShapeDrawer(shapeDrawer);
		}
		if (shapePaintMode) {// 编辑模式
			klineView.setPaintType(KlineView.PaintType.SHAPE);
		} else {
			klineView.setPaintType(KlineView.PaintType.NORMAL);
			klineView.invalidate();
		}

	}

	/**
	 * Refreshes the intraday chart's stock and code info, then hands it the packet as a plain
	 * trend or a lead trend. A packet that is an instance of neither class only refreshes the
	 * stock.
	 */
	public void setQuoteTrendPacket(QuoteTrendAbstractPacket packet) {
		if (stock == null) {
			return;
		}

		if (fenshiMainView != null) {
			fenshiMainView.setCurrentCodeInfo(stock.getmCodeInfoNew());
		}
		if (fenshiView != null) {
			fenshiView.setStock(stock, false);
			if (packet instanceof QuoteTrendPacket) {
				fenshiView.setTrendPacket((QuoteTrendPacket) packet, stock.getCodeInfo());
			} else if (packet instanceof QuoteLeadTrendPacket) {
				fenshiView.setLeadTrendPacket((QuoteLeadTrendPacket) packet, stock.getCodeInfo());
			}
		}

		// Posting defers showing the right panel until the current message on the UI thread has
		// finished.
		post(new Runnable() {
			@Override
			public void run() {
				rightContentLayout.setVisibility(VISIBLE);
			}
		});

	}

	/**
	 * 自动推送数据时调用
	 */
	public void setAutoData(QuoteRtdAutoPacket packet) {
		// Push packets refresh the top stock view and the intraday chart; a null packet or stock
		// is ignored.
		if (stock == null || packet == null) {
			return;
		}
		if (!autoPushEnabled)
			autoPushEnabled = true;

		if (quoteStockView != null) quoteStockView.setAutoPushData(packet);
		if (fenshiView != null) {
			fenshiView.updateRtdPacket(packet, stock.getCodeInfo());
		}
	}

	/**
	 * Sends one real-time packet to the K-line chart, the order-book view and the tick list; each
	 * exists only after its layout has been built, so each is checked for null.
	 */
	public void setQuoteRealTimePacket(QuoteRealTimePacket packet) {
		if (stock == null) {
			return;
		}

		if (klineMainView != null) klineMainView.setQuoteRealTimePacket(packet);
		if (stockDetailView != null) stockDetailView.setRealTimeData(stock, packet);
		if (dealDetailLayout != null) {
			dealDetailLayout.setAutoData(packet);
		}
	}

	/**
	 * Only the K-line chart consumes field packets; dataHandler calls this after the packet
	 * matches the current stock.
	 */
	public void setQuoteFieldPacket(QuoteFieldsPacket packet) {
		if (stock == null || packet == null) {
			return;
		}
		if (klineMainView != null) klineMainView.setQuoteFieldsPacket(packet);
	}

	/**
	 * Builds the order-book view and the tick list and puts them in a tab view with its tab strip
	 * hidden. For index codes only the tick list is offered, and it loads at once.
	 */
	private void setupDetailTabs(View rootView) {

		// ----------- 五档明细 ------------------
		stockDetailView = new LandscapeStockDetailView(getContext());
		stockDetailView.setLayoutParams(new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));

		// ----------- 分时明细 ------------------
		dealDetailLayout = new ChengjiaomingxiLayout(getContext());
		dealDetailLayout.setLayoutParams(new android.view.ViewGroup.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));
		dealDetailLayout.setStock(stock);
		dealDetailLayout.setMsgHandler(msgHandler);

		String[] tabs = { "五档", "明细" };

		// ---------- 五档 和 明细 tabs --------------------------
		detailTabView = new MyTabView(getContext());
		detailTabView.setLayoutParams(new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));
		// Index codes get a single "明细" tab, so the order-book view is never shown for them.
		if (Tool.isIndex(stock.getCodeInfo())) {
			tabs = new String[] { "明细" };
		}
		detailTabView.hideTabs();
		detailTabView.setTabs(tabs, 14, 30, MyTabView.TabType.NORMAL, 0);
		detailTabView.setContentMargin(0, 0, 0, 0);
		detailTabView.setTabMargin(0, 0, 0, 0);
		detailTabView.setContentLayout(0, 1);
		detailTabView.setOnTabSelectedListener(new MyTabView.OnTabViewSelectedListener() {
			@Override
			public void onTabViewSelected(int index) {
				// Index 1 shows the order-book view. Any other index shows the tick list and asks
				// for fresh ticks, which dataHandler delivers to dealDetailLayout.
				if (index == 1) {

					detailTabView.showLoading();

					detailTabView.setContentView(stockDetailView);
				} else {

					detailTabView.showLoading();
					detailTabView.setContentView(dealDetailLayout);
					requestQuoteDetail();
				}
			}
		});

		Tool.isIndex(stock.getCodeInfo());
		// The starting content is set directly, so it does not depend on the tab listener firing.
		if (Tool.isIndex(stock.getCodeInfo())) {
			detailTabView.setContentView(dealDetailLayout);
			requestQuoteDetail();
		} else {
			detailTabView.setContentView(stockDetailView);
		}

	}

	/**
	 * The tick reply arrives in dataHandler, whose limit-tick branch passes it to
	 * dealDetailLayout.
	 */
	final void requestQuoteDetail() {
		if (stock == null) {
			return;
		}
		RequestAPI.requestLimitTick(stock.getCodeInfo(), dataHandler, 15);
	}

	/** 根据代码类型返回股票类别 */
	private byte getStockKind(Stock stock) {
		// Checks run in order, so a code type that passes more than one Tool test takes the first
		// match: first, then second, then third kind.
		byte index = KIND_DEFAULT;
		if (Tool.isFirstKind(stock.getCodeType())) {
			index = KIND_FIRST;
		} else if (Tool.isSecondKind(stock.getCodeType())) {
			index = KIND_SECOND;
		} else if (Tool.isThirdKind(stock.getCodeType())) {
			index = KIND_THIRD;
		}
		return index;
	}

	/**
	 * Sends the combo request for the intraday period; the reply comes back to dataHandler and is
	 * handled in its QuoteComboPacket branch.
	 */
	private void requestKlineData() {
		if (stock == null) {
			return;
		}

		CodeInfo info = stock.getCodeInfo();
		List<Byte> addPushFields = getTrendFieldTypes(info);

		RequestAPI.requestComboFields(info, addPushFields, null, dataHandler);
	}

	/**
	 * Builds the field list for the combo request: a base of eight fields, one more chosen by
	 * kind, then extras chosen by code type. The list is not deduplicated, so code type 9729
	 * carries 8 and 41 twice.
	 */
	private List<Byte> getTrendFieldTypes(CodeInfo info) {
		List<Byte> addPushFields = new ArrayList<Byte>();
		addPushFields.add((byte) 2);
		addPushFields.add((byte) 3);
		addPushFields.add((byte) 4);
		addPushFields.add((byte) 5);
		addPushFields.add((byte) 8);
		addPushFields.add((byte) 41);
		addPushFields.add((byte) 1);
		addPushFields.add((byte) 77);
		// Kind 2 adds field 12; every other kind adds 14.
		if (info.getKind() == 2) {
			addPushFields.add((byte) 12);
		} else {
			addPushFields.add((byte) 14);
		}

		// The extras are skipped only when both hold: market 4096 and kind 3. Market 4096 with
		// kind 2 still gets them.
		if (info.getMarket() != 4096 || info.getKind() != 3) {

			if (Tool.isThirdKind(info.getCodeType())) {
				addPushFields.add((byte) 117);
			} else if (info.getCodeType() == 9729) {

				addPushFields.add((byte) 6);
				addPushFields.add((byte) 8);
				addPushFields.add((byte) 120);
				addPushFields.add((byte) 40);
				addPushFields.add((byte) 31);
				addPushFields.add((byte) 41);
				addPushFields.add((byte) 17);
				addPushFields.add((byte) 121);
				addPushFields.add((byte) 44);
				addPushFields.add((byte) 42);
				addPushFields.add((byte) 18);
			} else {
				addPushFields.add((byte) 40);
				addPushFields.add((byte) 7);
			}
		}
		return addPushFields;
	}

	/**
	 * Moves the highlight to the tapped button, then switches the chart to the indicator of the
	 * button's id.
	 */
	private OnClickListener indicatorClickListener = new OnClickListener() {
		// Each listed id makes the same call with the button's own id. An id not listed only moves
		// the highlight, and the chart is left alone while klineMainView is null.
		@Override
		public void onClick(View view) {
			zhibiaoSelectedView.setTextColor(ColorUtils.getColorById(R.color._333333));
			zhibiaoSelectedView = (TextView) view;
			zhibiaoSelectedView.setTextColor(ColorUtils.getColorById(R.color._b4a46b));
			switch (view.getId()) {
			case R.id.volume:
				if (klineMainView != null) {
					klineMainView.setIndicator(view.getId());
				}
				break;
			case R.id.macd:
				if (klineMainView != null) {
					klineMainView.setIndicator(view.getId());
				}
				break;
			case R.id.kdj:
				if (klineMainView != null) {
					klineMainView.setIndicator(view.getId());
				}
				break;
			case R.id.rsi:
				if (klineMainView != null) {
					klineMainView.setIndicator(view.getId());
				}
				break;
			case R.id.vol:
				if (klineMainView != null) {
					klineMainView.setIndicator(view.getId());
				}
				break;
			case R.id.wr:
				if (klineMainView != null) {
					klineMainView.setIndicator(view.getId());
				}
				break;
			case R.id.boll:
				if (klineMainView != null) {
					klineMainView.setIndicator(view.getId());
				}
				break;

			case R.id.psy:
				if (klineMainView != null) {
					klineMainView.setIndicator(view.getId());
				}
				break;

			case R.id.obv:
				if (klineMainView != null) {
					klineMainView.setIndicator(view.getId());
				}
				break;

			case R.id.bias:
				if (klineMainView != null) {
					klineMainView.setIndicator(view.getId());
				}
				break;

			case R.id.asi:
				if (klineMainView != null) {
					klineMainView.setIndicator(view.getId());
				}
				break;

			case R.id.dma:
				if (klineMainView != null) {
					klineMainView.setIndicator(view.getId());
				}
				break;

			case R.id.dmi:
				if (klineMainView != null) {
					klineMainView.setIndicator(view.getId());
				}
				break;

			case R.id.cci:
				if (klineMainView != null) {
					klineMainView.setIndicator(view.getId());
				}
				break;

			case R.id.vr:
				if (klineMainView != null) {
					klineMainView.setIndicator(view.getId());
				}
				break;
			default:
				break;
			}
			// Focus is requested only when the button lacks it, so the chosen indicator stays
			// marked on screen.
			if (!view.isFocused()) {
				view.setFocusable(true);
				view.setFocusableInTouchMode(true);
				view.requestFocus();
			}
		}
	};

	/**
	 * The 1-based period now on screen, starting at 1, the intraday tab.
	 */
	int currentIndex = 1;

	// 处理行情请求的应答
	public Handler dataHandler = new HsHandler() {
		@Override
		public void hsHandleMessage(Message msg) {
			// Only INetworkEvent messages are handled, keyed by function id. One branch parses
			// limit-tick replies and the other parses combo replies; other ids are ignored.
			if (msg.obj == null) return;

			if (msg.obj instanceof INetworkEvent) {
				INetworkEvent event = (INetworkEvent) msg.obj;
				switch (event.getFunctionId()) {
				// Ticks are shown only when the tick list exists and the reply has data. The
				// answer is stamped with the current stock's code info before display.
				case 1539:
					QuoteLimitTickPacket packet = new QuoteLimitTickPacket(event.getMessageBody());
					if (dealDetailLayout != null) {
						if (packet.getAnswerData() != null) {
							packet.setAnsCodeInfo(stock.getCodeInfo());
							dealDetailLayout.showTickDetail(packet, stock);
						}
					}
					break;

				// Each combo entry is rebuilt as its own packet by the factory and routed by type;
				// trend and real-time updates go to the UI thread through the activity.
				case 36862:
					QuoteComboPacket comboPacket = new QuoteComboPacket(event.getMessageBody());
					if (comboPacket.getAnswerData() != null) {
						int n = comboPacket.getComboCount();
						for (int i = 0; i < n; ++i) {
							final QuotePacket basePacket = QuoteReponsePacketFactory.createPacket(comboPacket.getComboData(i));

							if (basePacket instanceof QuoteFieldsPacket) {

								QuoteFieldsPacket fieldsPacket = (QuoteFieldsPacket) basePacket;
								if (fieldsPacket.getAnswerData() != null) {
									// selectCodeInfo returns true only when the fields reply holds
									// the current stock. In that case the stock's name and
									// previous close are updated and the K-line chart gets the
									// packet.
									boolean isLoadStaticField = fieldsPacket.selectCodeInfo(stock.getCodeInfo());
									if (isLoadStaticField) {
										stock.setStockName(fieldsPacket.getStockName());
										stock.setPrevClosePrice(fieldsPacket.getPreClosePrice());
										setQuoteFieldPacket(fieldsPacket);
										stock.getCodeType();
									}
									fieldsPacket.getDataSize();
								}
							} else if (basePacket instanceof QuoteTrendAbstractPacket) { // 常规数据
								activity.runOnUiThread(new Runnable() {
									public void run() {
										setQuoteTrendPacket((QuoteTrendAbstractPacket) basePacket);
									}
								});
							} else if (basePacket instanceof QuoteLeadTrendPacket) { // 领先数据
								activity.runOnUiThread(new Runnable() {
									public void run() {
										setQuoteTrendPacket((QuoteTrendAbstractPacket) basePacket);
									}
								});
							} else if (basePacket instanceof QuoteRealTimePacket) {
								final QuoteRealTimePacket realTimePacket = (QuoteRealTimePacket) basePacket;
								if (realTimePacket.getAnswerData() != null) {
									// locateCode finds the current stock in the real-time reply.
									// The new price is stored, the percentage is reset to null and
									// the packet is passed on.
									boolean isRealTimeStatic = realTimePacket.locateCode(stock.getCodeInfo());
									if (isRealTimeStatic) {
										activity.runOnUiThread(new Runnable() {
											public void run() {
												stock.setNewPrice(realTimePacket.getNewPrice());
												stock.setAnyPersent(null);
												setQuoteRealTimePacket(realTimePacket);
											}
										});
									}
								}
							} else if (basePacket instanceof QuoteRealTimeExtPacket) {
								final QuoteRealTimeExtPacket realTimePacket = (QuoteRealTimeExtPacket) basePacket;
								if (realTimePacket.getAnswerData() != null) {
									boolean isRealTimeStatic = realTimePacket.locateCode(stock.getCodeInfo());
									if (isRealTimeStatic) {
										activity.runOnUiThread(new Runnable() {
											public void run() {
												stock.setNewPrice(realTimePacket.getNewPrice());
												stock.setAnyPersent(null);
												setQuoteRealTimePacket(realTimePacket);
											}
										});
									}
								}
							} else if (basePacket instanceof QuoteTrendExtPacket) { // 常规数据 扩展
								activity.runOnUiThread(new Runnable() {
									public void run() {
										setQuoteTrendPacket((QuoteTrendAbstractPacket) basePacket);
									}
								});
							}
						}
					}
					// Runs after every combo reply, even one without answer data, and puts the
					// intraday layout in place of the loading view if the intraday period is still
					// selected.
					if (currentIndex == 1) {
						periodTabView.setContentView(fenshiLayoutView);
					}

					break;
				}
			}
		}

		@Override
		public void errorResult() {

		}

	};
	/**
	 * Wired only when the stock supports adjustment. The buttons sit in the indicator panel, which
	 * selectPeriod shows only after initKlineView has run, so klineMainView exists by the first
	 * tap.
	 */
	private OnClickListener fuquanClickListener = new OnClickListener() {
		@Override
		public void onClick(View view) {
			fuquanSelectedView.setTextColor(ColorUtils.getColorById(R.color._333333));
			fuquanSelectedView = (TextView) view;
			fuquanSelectedView.setTextColor(ColorUtils.getColorById(R.color._b4a46b));
			// Front adjustment passes 0, unadjusted passes 3 and back adjustment passes 1 as the
			// first argument; the second is 0 in every case.
			switch (view.getId()) {
			case R.id.qianfuquan:// 前复权
				klineMainView.setKlineRange(0, 0);
				break;
			case R.id.bufuquan:
				klineMainView.setKlineRange(3, 0);

				break;
			case R.id.houfuquan:
				klineMainView.setKlineRange(1, 0);

				break;
			default:
				break;
			}
		}
	};

	/**
	 * Exposes the same handler that the intraday chart, the K-line chart and the tick list are
	 * given.
	 */
	public Handler getMsgHandler() {
		return msgHandler;
	}

	/**
	 * Clears the flag until setAutoData next receives a packet.
	 */
	public void disableAutoPush() {
		autoPushEnabled = false;
	}

	/**
	 * Shared by the charts and the tick list; its callbacks have empty bodies, so messages sent to
	 * it have no effect here.
	 */
	private Handler msgHandler = new HsHandler() {

		@Override
		public void hsHandleMessage(Message msg) {
		}

		@Override
		public void errorResult() {

		}

	};
}
