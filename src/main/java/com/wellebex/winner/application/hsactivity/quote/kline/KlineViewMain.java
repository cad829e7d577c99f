/*
 * Hosts the K-line chart: it inflates the chart layout, keeps the current stock, period and
 * request mode, sends K-line requests and feeds the replies into KlineView. A request goes through
 * the H5 data center while h5Mode is set by setRealtimeKline, and otherwise as quote packets
 * through MacsNetManager; both paths are given the same MessageHandler, which calls back into the
 * setters here. setLandscape must run first, because it creates klineView, and requestKline and
 * the packet and realtime setters return early while klineView or curStock is null. Period buttons
 * and history scrolling both end in requestKline.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.wellebex.armo.sdk.common.busi.quote.QuoteBigKlinePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteComboPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteKlinePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.winner.R;
import com.wellebex.winner.application.hsactivity.base.hsinterface.KlineHistroyListener;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateHeadView;
import com.wellebex.winner.application.hsactivity.quote.main.view.QuoteDataUpdateListener;
import com.wellebex.winner.application.hsactivity.quote.main.view.QuoteObjectStockView;
import com.wellebex.winner.application.widget.MyTabView;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.network.MacsNetManager;
import com.wellebex.winner.search.H5DataCenter;
import com.wellebex.winner.search.Realtime;
import com.wellebex.winner.search.StockKline;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;

/**
 * 视图布局管理类。
 */
public class KlineViewMain extends LinearLayout {
    
    /* 默认请求数据的数量 */
    private static final short DEFAULT_COUNT = 1000;
    /**
     * Bar count for landscape period changes; portrait uses DEFAULT_COUNT, matching the 240 and
     * 1000 in HistroyRequestListener.
     */
    private static final short MINUTE_COUNT = 240;

	private View collgateLandView;

	Stock curStock;

	Realtime realtime;

	private Context context;

	QuoteObjectStockView objectStockView;

	ColligateHeadView headView;

	QuoteRealTimePacket realTimePacket;

	KlineView klineView;

	ArrayList<StockKline.Item> klineItems;

    /**
     * Current period code: 16 is day, 128 week and 144 month, with the rest listed in setPeriod.
     * It is sent as-is in quote packets and mapped to an H5 period in requestKline.
     */
    short period = 16;

	/**
	 * Start used by requestKline on attach and on period change; setPeriod resets it to 0.
	 */
	private int startIndex = 0;

	/**
	 * Read by HistroyRequestListener; while false, history requests from the chart are dropped.
	 */
	boolean historyEnabled = true;

	/**
	 * Set true by a quote-packet request whose start is above 0, and handed to the chart with each
	 * new data set.
	 */
	private boolean loadingHistory = false;

	/**
	 * Set by setLandscape. Landscape period changes ask for 240 bars instead of 1000, and the 9998
	 * message skips the head-view price update.
	 */
	boolean isLand = false;

	private LinearLayout periodLayout;

	Button dayPeriodButton;

	/**
	 * Toggle that is currently checked; the click listener unchecks it before the next one is
	 * chosen.
	 */
	ToggleButton selectedButton;

	/**
	 * Static, so every instance shares it. It becomes true after setRealtimeKline and false after
	 * setQuoteRealTimePacket or setQuoteKlinePacket, and it picks the request path in
	 * requestKline.
	 */
	public static boolean h5Mode;

	/**
	 * Keeps the first non-zero previous close from a fields packet; the 9998 message copies it
	 * onto curStock.
	 */
	double prevClosePrice;

	MyTabView tabView;

	/**
	 * When set, TabUpdateTask calls it instead of putting this view into tabView.
	 */
	QuoteDataUpdateListener dataUpdateListener;

	/* 光标在屏幕上时，不处理自动过来的数据 */
	private KlineView.CursorShowListener cursorListener = new CursorAutoUpdateListener(
			this);

	/* 切换周期按钮 */
	private OnClickListener periodClickListener = new OnClickListener() {
		// Unchecks the previous toggle and makes its text white, then remembers the clicked
		// toggle, or none for a plain view. The view id, which createPeriodButton set to the
		// label's string id, then selects the period.
		public void onClick(View v) {
			int id = v.getId();
			if (selectedButton != null) {
				selectedButton.setChecked(false);
				selectedButton.setTextColor(Color.WHITE);
				selectedButton.invalidate();
			}
			if (v instanceof ToggleButton) {
				selectedButton = (ToggleButton) v;
			} else {
				selectedButton = null;
			}
			selectPeriod(id);
		}
	};

	/* 历史记录回调 */
	private KlineHistroyListener histroyListener = new HistroyRequestListener(
			this);

	public Handler handler = new MessageHandler(this);

	public KlineViewMain(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public KlineViewMain(Context context) {
		super(context);
		this.context = context;
	}

	public void setQuoteObjectStockView(QuoteObjectStockView q) {
		this.objectStockView = q;
	}

	public void setCurStock(Stock stock) {
		this.curStock = stock;
		// Before setLandscape, klineView is null and the stock is only stored; setLandscape hands
		// it over later.
		if (stock != null && klineView != null) {
			klineView.setStock(stock);
		}
	}

	public void setCollgateLandView(View view) {
		this.collgateLandView = view;
	}

	public void setHeadView(ColligateHeadView head) {
		this.headView = head;
	}

	public void setQuoteRealTimePacket(QuoteRealTimePacket pack) {
		this.realTimePacket = pack;
		// Sends the next requestKline down the quote-packet path.
		h5Mode = false;
	}

	public void setRealtimeKline(Realtime realtime,
			ArrayList<StockKline.Item> kItems) {
		if (curStock == null || klineView == null) {
			return;
		}

		this.realtime = realtime;
		this.klineItems = kItems;

		h5Mode = true;
		// The data is swapped while the chart is draw-locked and unlocked before postInvalidate,
		// which schedules a redraw and may be called off the UI thread.
		klineView.setDrawLock(true);
		klineView.setKlineData(realtime, kItems, handler, loadingHistory);
		klineView.setStock(curStock);
		klineView.setDrawLock(false);
		klineView.postInvalidate();
	}

	public void setQuoteFieldsPacket(QuoteFieldsPacket pack) {
		if (curStock == null || klineView == null) {
			return;
		}
		// The packet is bound to the current stock's code before its name and previous close are
		// read.
		pack.loadCode(curStock.getCodeInfo());
		klineView.setFiledData(curStock, pack);
		curStock.setStockName(pack.getStockName());

		curStock.setPrevClosePrice(pack.getPreClosePrice());
		// curStock takes every packet's previous close, but the field keeps only the first
		// non-zero one.
		if (Tool.isZero(prevClosePrice)) {
			prevClosePrice = pack.getPreClosePrice();
		}
	}

	public void setQuoteKlinePacket(QuoteKlinePacket pack) {
		if (curStock == null || klineView == null) {
			return;
		}
		// A packet reply moves later requests back to the packet path. MessageHandler passes null
		// here when a combo entry yields no packet.
		h5Mode = false;
		klineView.setDrawLock(true);
		klineView.setKlinePacket(pack, handler, loadingHistory);
		klineView.setStock(curStock);
		klineView.setDrawLock(false);
		klineView.postInvalidate();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Initial load; nothing is sent unless setLandscape and setCurStock ran before the view
		// was attached.
		requestKline(startIndex, 0, DEFAULT_COUNT);
	}

	public void setLandscape(boolean isLand) {
		// Each call inflates the chart layout into this view and wires the chart's history and
		// cursor callbacks to the listeners held here.
		inflate(context, R.layout.quote_kline_main_view, this);
		klineView = ((KlineView) findViewById(R.id.kline_view));
		klineView.setLand(isLand);

		this.isLand = isLand;

		klineView.setPeriodLinearLayout(periodLayout);
		klineView.setHistroyListener(histroyListener);
		klineView.setCursorShowListener(cursorListener);

		if (curStock != null) {
			klineView.setStock(curStock);
		}
	}

	public KlineView getKlineView() {
		return klineView;
	}

	/**
	 * Rebuilds the period toggles; the toggle whose code equals period starts checked.
	 */
	private void initPeriodButtons() {
		periodLayout = (LinearLayout) findViewById(R.id.function_buttons);
		periodLayout.removeAllViews();

		// 日k
		dayPeriodButton = createPeriodButton(
				R.string.PeriodDay,
				periodClickListener, 16 == period);
		periodLayout.addView(dayPeriodButton);

		// 周k
		Button weekPeriodButton = createPeriodButton(
				R.string.PeriodWeek,
				periodClickListener,
				128 == period);
		periodLayout.addView(weekPeriodButton);

		/* 港股指数不显示月k */
		if (curStock == null || 16384 != curStock.getCodeInfo().getMarket()) {
			// 月k
			Button monthPeriodButton = createPeriodButton(
					R.string.PeriodMonth,
					periodClickListener,
					144 == period);
			periodLayout.addView(monthPeriodButton);// 月k
		}

		// 1分
		Button minute1PeriodButton = createPeriodButton(
				R.string.Period1Minute,
				periodClickListener,
				192 == period);
		periodLayout.addView(minute1PeriodButton);

		// 5分
		Button minute5PeriodButton = createPeriodButton(
				R.string.Period5Minute,
				periodClickListener,
				48 == period);
		periodLayout.addView(minute5PeriodButton);

		// 15分
		Button minute15PeriodButton = createPeriodButton(
				R.string.Period15Minute,
				periodClickListener,
				64 == period);
		periodLayout.addView(minute15PeriodButton);

		// 30分
		Button minute30PeriodButton = createPeriodButton(
				R.string.Period30Minute,
				periodClickListener,
				80 == period);
		periodLayout.addView(minute30PeriodButton);

		// 60分
		Button minute60PeriodButton = createPeriodButton(
				R.string.Period60Minute,
				periodClickListener,
				96 == period);
		periodLayout.addView(minute60PeriodButton);
	}

	private Button createPeriodButton(int id, OnClickListener listener,
			boolean isChecked) {
		// The string resource id serves as the view id too, so setPeriod can switch on it. The
		// same text is shown whether the toggle is checked or not.
		ToggleButton button = new ToggleButton(getContext());
		button.setText(id);
		String text = getResources().getString(id);
		button.setTextOn(text);
		button.setTextOff(text);
		button.setId(id);
		button.setTextColor(Color.WHITE);
		button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		button.setBackgroundResource(R.drawable.kline_toggle_btn_background);
		button.setChecked(isChecked);
		// Only the initially checked button becomes selectedButton and gets black text.
		if (isChecked) {
			selectedButton = button;
			button.setTextColor(Color.BLACK);
		}
		LayoutParams param = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		param.weight = 1;
		param.gravity = Gravity.CENTER;
		button.setLayoutParams(param);
		button.setPadding(2, 2, 2, 2);
		button.setOnClickListener(listener);
		return button;
	}

	public void setIndicator(int i) {
		// Maps indicator menu ids to the chart's indicator type. Volume only turns the amount
		// display on and keeps the current type, and an unknown id just redraws.
		switch (i) {
		case R.id.vol:
			klineView.setHasShowAmount(false);
			klineView.setZhiBiaoType(12);
			break;
		case R.id.volume:
			klineView.setHasShowAmount(true);
			break;
		case R.id.macd:
			klineView.setHasShowAmount(false);
			klineView.setZhiBiaoType(0);
			break;
		case R.id.kdj:
			klineView.setHasShowAmount(false);
			klineView.setZhiBiaoType(3);
			break;
		case R.id.rsi:
			klineView.setHasShowAmount(false);
			klineView.setZhiBiaoType(1);
			break;
		case R.id.wr:
			klineView.setHasShowAmount(false);
			klineView.setZhiBiaoType(2);
			break;
		case R.id.bias:
			klineView.setHasShowAmount(false);
			klineView.setZhiBiaoType(5);
			break;
		case R.id.boll:
			klineView.setHasShowAmount(false);
			klineView.setZhiBiaoType(6);
			break;
		case R.id.dma:
			klineView.setHasShowAmount(false);
			klineView.setZhiBiaoType(7);
			break;
		case R.id.asi:
			klineView.setHasShowAmount(false);
			klineView.setZhiBiaoType(8);
			break;
		case R.id.vr:
			klineView.setHasShowAmount(false);
			klineView.setZhiBiaoType(9);
			break;
		case R.id.obv:
			klineView.setHasShowAmount(false);
			klineView.setZhiBiaoType(10);
			break;
		case R.id.dmi:
			klineView.setHasShowAmount(false);
			klineView.setZhiBiaoType(11);
			break;
		case R.id.cci:
			klineView.setHasShowAmount(false);
			klineView.setZhiBiaoType(13);
			break;
		case R.id.psy:
			klineView.setHasShowAmount(false);
			klineView.setZhiBiaoType(4);
			break;
		}
		klineView.invalidate();
	}

	public void setPeriod(int id) {
		// Any id not listed here, including a plain view's id, falls back to the day period 16.
		switch (id) {
		case R.string.PeriodDay:
			period = 16;
			break;
		case R.string.PeriodWeek:
			period = 128;
			break;
		case R.string.PeriodMonth:
			period = 144;
			break;
		case R.string.Period1Minute:
			period = 192;
			break;
		case R.string.Period3Minute:
			period = 193;
			break;
		case R.string.Period5Minute:
			period = 48;
			break;
		case R.string.Period10Minute:
			period = 49;
			break;
		case R.string.Period15Minute:
			period = 64;
			break;
		case R.string.Period30Minute:
			period = 80;
			break;
		case R.string.Period60Minute:
			period = 96;
			break;
        case R.string.Period120Minute:
			period = 112;
			break;
        case R.string.Period180Minute:
			period = 113;
			break;
        case R.string.Period240Minute:
			period = 114;
			break;
		case R.string.PeriodJidu:
			period = 145;
			break;
        case R.string.PeriodYear:
			period = 146;
			break;
		default:
			period = 16;
			break;
		}
		// A period change resets the chart selection and the start, then reloads 240 bars in
		// landscape or 1000 in portrait.
		klineView.selectedIndex = 0;
		startIndex = 0;
		HsLog.debug("test2");
		if (isLand) {
			requestKline(startIndex, 0, MINUTE_COUNT);
		} else {
			requestKline(startIndex, 0, DEFAULT_COUNT);
		}
	}

	public void selectPeriod(int id) {
		setPeriod(id);
	}

	public void refreshKline() {
		klineView.refresh();
	}

	/**
	 * 弹出日历，选定日期
	 */
	public void showDatePicker() {
		long time = klineView.getCurrentDate();
		// A value of nine or more digits becomes yyyyMMdd: its last four digits are dropped and
		// 19900000 is added, so 1403151030 gives 140315 + 19900000 = 20040315.
		if (time / 100000000 > 0) { // long 类型输出
			time = 1990_0000 + (time / 10000);
		}
		int year = (int) (time / 10000);
		// The picker takes a 0-based month, so 20140315 gives year 2014, month 2 and day 15.
		int month = (int) (time % 10000 / 100 - 1);
		int day = (int) (time % 100);

		new DatePickerDialog(getContext(), getDateSetListener(), year, month, day)
				.show();
	}

	/**
	 * 选定日期事件
	 */
	private DatePickerDialog.OnDateSetListener getDateSetListener() {
		return new DateSetHandler(this);
	}

	/**
	 * 发送请求 K 线请求
	 */
	void requestKline(long start, long end, short count) {
		if (curStock == null || klineView == null) {
			return;
		}

		// In H5 mode each period becomes an H5 period plus a scale stored in the static
		// KlineView.DEFAULT_SCALE. For example, 3 minutes is 1-minute data at scale 3 and
		// quarterly is monthly data at scale 3. An unknown period keeps the old scale and asks for
		// H5 period 6, as the day period does.
		int h5Period = 6; /* 调用h5 kline请求 */
		if (h5Mode) {
			switch (period) {
			case 192:/* 1分钟 */
				KlineView.DEFAULT_SCALE = 1;
				h5Period = 1;
				break;
			case 193:/* 3分钟 */
				KlineView.DEFAULT_SCALE = 3;
				h5Period = 1;
				break;
			case 48:/* 5分钟 */
				KlineView.DEFAULT_SCALE = 1;
				h5Period = 2;
				break;
			case 49:/* 10分钟 */
				KlineView.DEFAULT_SCALE = 2;
				h5Period = 2;
				break;
			case 64:/* 15分钟 */
				KlineView.DEFAULT_SCALE = 1;
				h5Period = 3;
				break;
			case 80:/* 30分钟 */
				KlineView.DEFAULT_SCALE = 1;
				h5Period = 4;
				break;
			case 96:/* 60分钟 */
				KlineView.DEFAULT_SCALE = 1;
				h5Period = 5;
				break;
			case 112:/* 120分钟 */
			    KlineView.DEFAULT_SCALE = 2;
                h5Period = 5;
			    break;
			case 113:/* 180分钟 */
                KlineView.DEFAULT_SCALE = 3;
                h5Period = 5;
                break;
			case 114:/* 240分钟 */
	              KlineView.DEFAULT_SCALE = 4;
	                h5Period = 5;
	                break;
			case 128:/* 周线 */
				KlineView.DEFAULT_SCALE = 1;
				h5Period = 7;
				break;
			case 144:/* 月线 */
				KlineView.DEFAULT_SCALE = 1;
				h5Period = 8;
				break;
			case 145:/* 季线 */
				KlineView.DEFAULT_SCALE = 3;
				h5Period = 8;
				break;
            case 146:/* 年线 */
                KlineView.DEFAULT_SCALE = 1;
                h5Period = 9;
                break;
			case 16:/* 日线 */
				KlineView.DEFAULT_SCALE = 1;
				h5Period = 6;
				break;
			default:
				h5Period = 6;
				break;
			}
			klineView.setPeriod(period);
			// The chart's period is updated even when no H5 code is known yet and nothing is sent.
			if (realtime == null || realtime.getCode() == null) {
				return;
			}

			/* 请求数量取周期倍数的整数倍 */
			int adjustCount = (count / KlineView.DEFAULT_SCALE * KlineView.DEFAULT_SCALE);

			// With count 1000, scale 3 gives 999 and scale 4 gives 1000; start and end go to the
			// data center unchanged.
			H5DataCenter.getInstance().loadKline(realtime.getCode(),
					realtime.getStockTypeCode(),
					start,
					end,
					h5Period,
					adjustCount,
					handler, null);
		} else {
			// Stocks whose type code is flagged as non-K-line get no packet request.
			if (curStock.getmCodeInfoNew() != null && (Tool.isNonKlineType(curStock.getmCodeInfoNew().getStockTypeCode())
                    || Tool.isNonKlineSubType(curStock.getmCodeInfoNew().getStockTypeCode()))) {
                return;
            }

			QuoteComboPacket combo = new QuoteComboPacket();
			QuoteKlinePacket pack;
			/* 大盘使用 QuoteBigKlinePacket */
			if (!Tool.isIndexType(curStock.getCodeInfo().getCodeType())) {
				pack = new QuoteKlinePacket();
			} else {
				pack = new QuoteBigKlinePacket();
			}
			// The packet always starts at offset 0 and carries count and period; start is used
			// only to set loadingHistory.
			pack.setOffset(0);
			pack.setCodeInfo(curStock.getCodeInfo());
			pack.setCount(count);
			pack.setPeriod(period);

			combo.addPacket(pack);
			// The reply is delivered to handler, which parses it by function id.
			MacsNetManager.sendRequest(combo, handler);
			loadingHistory = (start > 0);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Both branches return false, so touches always pass on to the chart and the other
		// children.
		if (isLand) {
			return false;
		}
		return false;
	}

	void dispatchMessage(Message m) {
		// Each message reaching here goes first to the object stock view; only what 9999 with a
		// data bundle then updates the head view.
		if (curStock != null && objectStockView != null) {
			objectStockView.setPressData(m);
		}

		if (m.what != 9999) {
			return;
		}

		Bundle b = m.getData();
		if (b == null) {
			return;
		}

		if (curStock == null || headView == null) {
			return;
		}
		headView.setRealTimeData(curStock, b);
	}

	public void setTabView(MyTabView tabView) {
		this.tabView = tabView;
	}

	/**
	 * Casts the context to Activity, so this needs an Activity context; TabUpdateTask then runs on
	 * the UI thread.
	 */
	final void refreshTabOnUiThread() {
		((Activity) (getContext())).runOnUiThread(new TabUpdateTask(this));
	}

	public void setDataUpdateListener(QuoteDataUpdateListener listener) {
		dataUpdateListener = listener;
	}

	public void setKlineRange(int start, int end) {
		klineView.operateKline(start, end);
	}

	public void setStatusText(float data, String s) {
		klineView.setHighlight(data, s);
	}

}
