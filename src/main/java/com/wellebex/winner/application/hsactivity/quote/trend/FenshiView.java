/*
 * Draws an intraday minute chart for one instrument: a price pane with price and average lines, a
 * volume pane, a time axis, an optional five-level order book on the right, a selection cursor
 * with a data box, position-price lines and a draggable order-price line. Minute data comes either
 * from a StockTrend53.Data item list (is53 true) or from quote trend packets, and most drawing
 * methods branch on is53 to pick one source. setStock fixes the reference price, the trading
 * sessions, totalMinutes, the axis labels and the metrics, so it has to run before the price chart
 * and time axis are drawn. onDraw runs drawPriceChart first because it computes maxPrice,
 * minPrice, the chart bounds and textBoundsHeight, which the volume pane, the order-price line and
 * touch handling read afterwards. Touch, trackball and key input only change selectedIndex or
 * hxLineY and then request a redraw through postInvalidate.
 */
package com.wellebex.winner.application.hsactivity.quote.trend;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.initdata.SecuTypeTime;
import com.wellebex.armo.sdk.common.busi.macs.QuoteRtTotalPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteHisTrendPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteLeadTrendPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRtdAutoPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteTrendAbstractPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteTrendPacket;
import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.quote.base.items.HuaXianBottomLayout;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.MyStockDetialActivity;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.model.CodeMessage;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.model.StockTrend53;
import com.wellebex.winner.search.H5DataCenter;
import com.wellebex.winner.search.Market;
import com.wellebex.winner.search.Realtime;
import com.wellebex.winner.search.TradeTime;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.NumberUtil;
import com.wellebex.winner.tools.Tool;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class FenshiView extends View {
	/**
	 * Fallback for totalMinutes when no session list is available; it is one more than the 240
	 * minutes covered by the two default sessions that setStock installs in packet mode.
	 */
	private static final int DEFAULT_TRADE_MINUTES = 241;
	private static final float STROKE_WIDTH = 2.0f;
	/**
	 * Milliseconds between ACTION_DOWN and the posted longPressRunnable calling performLongClick,
	 * unless a move beyond TOUCH_SLOP or ACTION_UP removes it first.
	 */
	private static final int LONG_PRESS_DELAY = 500;
	/**
	 * Pixel distance on either axis from the down point that cancels the pending long press during
	 * ACTION_MOVE.
	 */
	private static final float TOUCH_SLOP = 30.0f;
	/**
	 * Half-width in pixels of the band around cursorX that hitTest accepts, so a long press near
	 * the current cursor line counts as a hit even outside the chart bounds.
	 */
	private static final float HIT_RANGE = 50.0f;
	/**
	 * Message.what codes sent to msgHandler: MSG_FENSHI_INFO carries the cursor Bundle built by
	 * sendCursorInfo, MSG_TOUCH_UP is sent with no data when a finger lifts while a selection is
	 * active.
	 */
	public static final int MSG_FENSHI_INFO = 987;
	public static final int MSG_TOUCH_UP = 988;
	/**
	 * Bundle keys filled by sendCursorInfo; the receiver of MSG_FENSHI_INFO reads the cursor's
	 * time, price, amount, average and percent values and their colours under these names.
	 */
	public static final String KEY_PRICE = "fenshi_price";
	public static final String KEY_PRICE_COLOR = "fenshi_price_color";
	public static final String KEY_UP_DOWN_PERCENT = "fenshi_up_down_persent";
	public static final String KEY_UP_DOWN_PERCENT_COLOR = "fenshi_up_down_persent_color";
	public static final String KEY_AMOUNT = "fenshi_amount";
	public static final String KEY_AVERAGE_PRICE = "fenshi_average_price";
	public static final String KEY_AVERAGE_PRICE_COLOR = "fenshi_average_price_color";
	public static final String KEY_TIME = "fenshi_time";
	private static final int DEFAULT_TYPE = 0;
	private static final int BOOK_LEVEL_COUNT = 5;
	/**
	 * Added in applyTimeOffset before the market open minute and hour offset are subtracted, so
	 * with marketOpenMinute 570 and offset 0 the session start 570 is shown at minute 480 of the
	 * day.
	 */
	private static final int BASE_TIME_OFFSET = 480;
	/**
	 * Extra pixels added to the measured width of the sample price text when initMetrics sizes the
	 * left scale in landscape.
	 */
	private static final int LEFT_SCALE = 7;
	/**
	 * Multiplier used in drawTimeAxis so the integer division by totalMinutes keeps two more
	 * digits before the final division brings the value back to pixels.
	 */
	private static final int PERCENTAGE = 100;
	/**
	 * Row captions for the data box; the last, empty entry is skipped whenever the stock's
	 * CodeInfo kind is 0, and each drawn caption advances the row position.
	 */
	private static final String TITLE_LABELS[] = { "时间", "现价", "均价", "涨跌", "" };
	/**
	 * Time-axis labels used when buildTimeLabels produces no entries or has not run yet;
	 * drawTimeAxis also falls back to them when timeLabels is null.
	 */
	private static final String TIME_AXIS_LABELS[] = { "9:30", "11:30/13:00", "15:00" };
	public static final Typeface DEFAULT_TYPEFACE = Typeface.create(Typeface.DEFAULT, DEFAULT_TYPE);

	/**
	 * Bitmap for the selected point; getRedpointBitmap recycles and reloads it on each selected
	 * frame, and its drawn bounds feed hitTest through pointLeft, pointTop, pointWidth and
	 * pointHeight.
	 */
	private Bitmap pointBitmap;
	private EditText hxEditText;
	private AbstractActivity activity;
	/**
	 * Price-pane height recomputed on every onDraw; touch-up in order-line mode converts y back to
	 * a price with it, so it holds the value from the last frame drawn.
	 */
	int priceAreaHeight;
	private GestureDetector gestureDetector;
	private Bitmap fifthBitmap;
	private Handler msgHandler;
	private Paint mainPaint;
	/**
	 * Price-pane frame bounds recorded by drawPriceChart on each frame; inChart and indexAt map
	 * touch x and y against them, so before the first draw they are all zero.
	 */
	private int chartLeft;
	private int chartWidth;
	private int chartHeight;
	private int chartTop;
	/**
	 * Bounds of the point bitmap as last drawn at the cursor; hitTest accepts touches inside its x
	 * span or its y span.
	 */
	private float pointLeft;
	private float pointTop;
	private int pointWidth;
	private int pointHeight;
	/**
	 * Animators created in initView; each update and the end callback post an invalidate so the
	 * view redraws over their 200 ms run.
	 */
	ValueAnimator horizontalAnimator;
	ValueAnimator verticalAnimator;
	/**
	 * Latest five-level quote; drawOrderBook reads bid and ask price and volume lists from it and
	 * shows "--" for levels it lacks or when it is null.
	 */
	private Realtime realtime;
	private HuaXianBottomLayout huaXianLayout;
	/**
	 * Second instrument drawn over the price chart; when set, its relative price range can widen
	 * the main chart's range so both lines share one percentage scale.
	 */
	private QuoteTrendAbstractPacket overlapPacket;
	/**
	 * Formatted price of the order-price line, written by drawHxPriceTag and by touch-up in
	 * drawing mode.
	 */
	public String hxPriceText;
	/**
	 * Item list used in is53 mode; each item carries time, price, average, volume and position for
	 * one minute.
	 */
	public StockTrend53.Data trendData;
	private String displayText;
	private Context context = null;
	/**
	 * Instrument being drawn; most drawing paths return early while it is null.
	 */
	Stock stock = null;
	QuoteTrendPacket trendPacket = null;
	QuoteLeadTrendPacket leadTrendPacket = null;
	private QuoteHisTrendPacket hisTrendPacket = null;
	private QuoteRtTotalPacket rtTotalPacket = null;
	/**
	 * Number of points drawn along x; set from the item count or the packet size and used as the
	 * upper bound for selectedIndex.
	 */
	int dataSize = 0;
	/**
	 * Denominator for x placement: item i is drawn at i * graphWidth / totalMinutes, so with 241
	 * minutes and a 482 px graph item 10 sits 20 px from the left edge.
	 */
	private int totalMinutes = DEFAULT_TRADE_MINUTES;
	/**
	 * Vertical range of the price pane, recomputed by drawPriceChart each frame and then reused by
	 * the order-price line, position lines and touch-up price conversion.
	 */
	private double maxPrice = 0;
	private double minPrice = 0;
	private int priceTextSize = 14;
	/**
	 * Row height from resources, set in initMetrics; zero until setStock reaches initMetrics,
	 * which makes data box rows and the volume pane offset collapse.
	 */
	private int dataFontHeight = 0;
	/**
	 * Left and right scale widths; initMetrics sets them only in landscape and leaves them zero in
	 * portrait, where labels are drawn inside the chart.
	 */
	private int leftScaleWidth = 0;
	private int rightScaleWidth = 0;
	/**
	 * Y of the order-price line inside the price pane in pixels; touch and trackball write it,
	 * onDraw derives it from hxLinePrice when that price lies inside the range.
	 */
	public double hxLineY = 0;
	/**
	 * Width of the data box; initMetrics sets it from resources and drawDataBox widens it when the
	 * formatted price is longer.
	 */
	private int dataBoxWidth = 80;
	/**
	 * X of the selection cursor from the last drawn frame; drawDataBox moves the box to the right
	 * edge when the cursor lies within dataBoxWidth of the left edge.
	 */
	private float cursorX = 0;
	boolean isLead = false;
	/**
	 * Axis labels produced by buildTimeLabels; joined entries such as "11:30/13:00" mark where one
	 * session ends and the next begins.
	 */
	private String[] timeLabels = null;
	/**
	 * Trading sessions in order. In is53 mode open and close are HHMM numbers passed to
	 * calcMinutesBetween; in packet mode they are minutes of the day and subtracted directly.
	 */
	private List<SecuTypeTime> tradeTimes = new ArrayList<SecuTypeTime>();
	/**
	 * When non-empty, drawHxPriceTag parses it as a price step and rounds the order-line price
	 * down to a multiple of it.
	 */
	public String priceStepText = "";
	/**
	 * 1-based index of the selected minute; 0 means no selection. Item or packet index
	 * selectedIndex - 1 is read for the cursor and data box.
	 */
	public int selectedIndex = 0;
	/**
	 * fifthPanelOpen narrows the chart by orderBookWidth; showOrderBook controls drawing the book;
	 * orderBookSupported comes from the stock type in setStock and gates both.
	 */
	boolean fifthPanelOpen = true;
	boolean showOrderBook = true;
	boolean orderBookSupported = false;
	/**
	 * Order-book position and width, computed in setStock as the right third of getWidth() at that
	 * moment.
	 */
	int orderBookLeft = -1;
	int orderBookWidth = 324;
	/**
	 * Order action text placed in the order-line label, set by setOrderType; its characters also
	 * pick the label colour.
	 */
	public String orderAction = "";
	/**
	 * Reference price of the overlay instrument; the overlay's range is made symmetric around it.
	 */
	private float overlapPrevClose = 0;
	/**
	 * Hour offset and open minute from the instrument's time zone, used by applyTimeOffset and by
	 * the packet's zone time string in the data box.
	 */
	private int marketHourOffset = 0;
	private int marketOpenMinute = 1;
	private boolean landscape = false;
	/**
	 * End point of the price line from the last frame; when blinkPaint exists, onDraw draws a
	 * circle there on each refresh tick.
	 */
	int lastPointX = -1;
	int lastPointY = -1;
	int pointRadius = 10;
	int animationSize = 200;
	/**
	 * Created by startRefresh; a non-null value both enables the blinking end-point circle and
	 * tells onAttachedToWindow to restart the timer.
	 */
	Paint blinkPaint = null;
	private Timer refreshTimer = null;
	/**
	 * Long and short position prices and their labels, filled by setPositionPrice; a price of 0
	 * hides its line.
	 */
	private float longPrice = 0;
	private String longLabel = "";
	private float shortPrice = 0;
	private String shortLabel = "";
	public String hxHands = "";
	/**
	 * isHx means the user is dragging the order-price line; isHxOk means a price line is kept on
	 * screen without dragging.
	 */
	private boolean isHx = false;
	private boolean isHxOk = false;
	/**
	 * Sentinel below any positive minPrice, so the range check in onDraw fails and no line is
	 * placed from a price until a real value is set.
	 */
	public double hxLinePrice = -0.0001;
	/**
	 * Height of the sample text "test" at the price-scale text size, measured in drawPriceChart;
	 * drawVolumeAxis uses it to place the volume title and labelOffset uses it as a collision
	 * band.
	 */
	private int textBoundsHeight = 0;
	private boolean is53 = false;
	/**
	 * Reference price chosen in setStock from the runtime config; drawPriceChart copies it into
	 * the stock's previous close at the start of every frame.
	 */
	private double comparePrice = 0;
	/**
	 * Both must be true for time labels and packet time strings to use the time zone shift;
	 * hasTimeZone turns false when no zone is known.
	 */
	private boolean useTimeZone = true;
	private boolean hasTimeZone = true;
	/**
	 * A long press outside drawing mode selects the minute under the finger when it lands inside
	 * the chart frame or passes hitTest; it needs a stock to be set.
	 */
	private GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
		@Override
		public void onLongPress(MotionEvent e) {
			if (stock == null || getIsHx()) {
				return;
			}
			final float x = e.getX();
			final float y = e.getY();
			if (inChart(x, y) || hitTest(x, y)) {
				selectedIndex = indexAt(x);
				refresh();
			}
		}
	};
	/**
	 * Fallback long-press path driven by onTouchEvent: the runnable is posted on down and removed
	 * on up or on movement beyond TOUCH_SLOP.
	 */
	Handler longPressHandler = new Handler();
	float downX = 0;
	float downY = 0;
	Runnable longPressRunnable = new Runnable() {
		@Override
		public void run() {
			performLongClick();
		}
	};
	/**
	 * Redraws on every edit of the hands field so the order-line label shows the current number of
	 * hands.
	 */
	private TextWatcher hxTextWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			refresh();
		}
	};
	/**
	 * Session source for is53 mode on instruments that are neither commodities nor futures;
	 * setStock returns early when it or its trade times are null.
	 */
	Market.TypeItem marketTypeItem = new Market.TypeItem();

	/**
	 * Both constructors keep the context and run initView, which needs the resources for the
	 * bitmaps and text size.
	 */
	public FenshiView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public FenshiView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	/**
	 * The timer is cancelled on detach, so it is restarted here, but only if startRefresh ran
	 * before, as marked by a non-null blinkPaint.
	 */
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (blinkPaint != null) {
			startRefresh();
		}
	}

	/**
	 * Stops the timer thread so it no longer posts invalidates for a detached view; the null reset
	 * lets startRefresh create a new timer later.
	 */
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer = null;
		}
	}

	/**
	 * Sets up paint, focus and gesture handling, the order-book toggle bitmap, the price text size
	 * and the two redraw animators.
	 */
	private void initView() {
		mainPaint = new Paint();
		setClickable(true);
		setFocusable(true);
		setFocusableInTouchMode(true);
		fifthBitmap = BitmapFactory.decodeResource(this.context.getResources(),
				ColorUtils.getFifthImageRes());
		gestureDetector = new GestureDetector(gestureListener);
		gestureDetector.setIsLongpressEnabled(true);
		priceTextSize = getResources().getDimensionPixelSize(
				R.dimen.fenshi_price_text_size);
		// Runs only if drawing mode is already on at construction; it binds the custom soft
		// keyboard to hxEditText, which must be set by then.
		if (getIsHx()) {
			activity = (AbstractActivity) getContext();
			MySoftKeyBoard mySoftKeyBoard = new MySoftKeyBoard(
					(AbstractActivity) getContext(), 3);
			hxEditText.setTag("price");
			mySoftKeyBoard.bindEditText(hxEditText);
			activity.mSoftKeyBoardForEditText = mySoftKeyBoard;
			hxEditText.addTextChangedListener(hxTextWatcher);
		}
		verticalAnimator = ValueAnimator.ofFloat(0, 1f);
		verticalAnimator.setInterpolator(new LinearInterpolator());
		verticalAnimator.setDuration(200);
		verticalAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				postInvalidate();
			}
		});
		verticalAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				postInvalidate();
			}
		});
		horizontalAnimator = ValueAnimator.ofFloat(0, 1.0f);
		horizontalAnimator.setInterpolator(new LinearInterpolator());
		horizontalAnimator.setDuration(200);
		horizontalAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				postInvalidate();
			}
		});
		horizontalAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				postInvalidate();
			}
		});
	}

	/**
	 * Repeated calls do nothing new: the paint and timer are created once. The task runs on the
	 * timer's own thread, so it uses postInvalidate, first after 100 ms and then every 400 ms.
	 */
	public void startRefresh() {
		if (blinkPaint == null) {
			blinkPaint = new Paint();
		}
		if (null == refreshTimer) {
			refreshTimer = new Timer();
			TimerTask task = new TimerTask() {
				@Override
				public void run() {
					postInvalidate();
				}
			};
			refreshTimer.schedule(task, 100, 400);
		}
	}

	/**
	 * Both arguments are ignored; the packet is assumed to be applied elsewhere, and this only
	 * schedules a redraw on the UI thread.
	 */
	public void updateRtdPacket(final QuoteRtdAutoPacket rtdPacket, final CodeInfo ci) {
		post(new Runnable() {
			public void run() {
				refresh();
			}
		});
	}

	/**
	 * Precedence: a history packet wins whenever one has been set, otherwise isLead chooses
	 * between the lead and the plain trend packet. Returns null when none of them is set.
	 */
	private QuoteTrendAbstractPacket getQuoteTrendAbstractPacket() {
		if (null != hisTrendPacket) {
			return hisTrendPacket;
		}
		return isLead ? leadTrendPacket : trendPacket;
	}

	/**
	 * Switches the view to is53 mode; null data or code is ignored and leaves the previous source
	 * in place.
	 */
	public void setTrendData(StockTrend53.Data data, CodeInfo ci) {
		if (data == null || ci == null) {
			return;
		}
		this.trendData = data;
		is53 = true;
		dataSize = data.getItems().size();
		refresh();
	}

	/**
	 * Hands the quote to the UI thread, where setRealtime stores it and redraws.
	 */
	public void updateRealtime(final Realtime realtime, final CodeInfo ci) {
		post(new Runnable() {
			public void run() {
				setRealtime(realtime);
			}
		});
	}

	/**
	 * Fills gaps in place and computes the running average price of each item. A zero price takes
	 * the previous item's price, or the previous close for the first item. For foreign stocks the
	 * stored volume becomes the difference from the previous raw value. The average is total
	 * amount over total volume: prices 10 and 11 with volumes 200 and 100 give 3100 / 300, about
	 * 10.33, for the second item.
	 */
	protected StockTrend53.Data fillTrendData(StockTrend53.Data data,
			Stock stock) {
		float totalAmount = 0;
		long lastVol = 0;
		long totalVol = 0;
		for (int i = 0; i < data.getItems().size(); i++) {
			StockTrend53.Item item = data.getItems().get(i);
			StockTrend53.Item preItem = null;
			if (i != 0) {
				preItem = data.getItems().get(i - 1);
			}
			long currVol = item.getVolume();
			double price = item.getPrice();
			// A price of 0 marks a minute with no trade; carrying the last price forward keeps the
			// line and the average from dropping to zero.
			if (price == 0) {
				if (i == 0) {
					price = stock.getPrevClosePrice();
				} else {
					price = preItem.getPrice();
				}
				StockTrend53.Item fillItem = data.getItems().get(i);
				fillItem.setPrice(price);
				fillItem.setVolume(currVol);
				data.getItems().set(i, fillItem);
			}
			// lastVol holds the raw value read before this item's volume was replaced, so each
			// item gets raw minus previous raw.
			if (Tool.isForeignStock(stock.getStockTypeCode())) {
				data.getItems().get(i).setVolume(currVol - lastVol);
				lastVol = currVol;
			}
			// The totals use currVol, the value read before any foreign-stock differencing, and
			// totalAmount is a float, so long sessions add float rounding to the average.
			totalVol += currVol;
			totalAmount = (float) (totalAmount + (float) currVol * price);
			// With no volume yet the average is carried from the previous item; the first item
			// keeps its own, possibly filled, price.
			if (totalVol == 0) {
				if (i != 0) {
					price = data.getItems().get(i - 1).getAveragePrice();
				}
			} else {
				price = totalAmount / totalVol;
				// 分时图平均线，现价有数据情况下，不应该出现为0的时候
				if (price == 0) {
					if (i == 0) {
						price = stock.getPrevClosePrice();
					} else {
						price = data.getItems().get(i - 1).getAveragePrice();
					}
				}
			}
			data.getItems().get(i).setAveragePrice(price);
		}
		return data;
	}

	/**
	 * Switches to plain packet mode and redraws; the packet gets the code so its formatting and
	 * time strings match the instrument.
	 */
	public void setTrendPacket(QuoteTrendPacket packet, CodeInfo ci) {
		if (packet == null || ci == null) {
			return;
		}
		this.trendPacket = packet;
		this.trendPacket.setCode(ci);
		isLead = false;
		is53 = false;
		dataSize = packet.getDataSize();
		refresh();
	}

	/**
	 * Switches to lead mode but does not itself request a redraw, unlike setTrendPacket.
	 */
	public void setLeadTrendPacket(QuoteLeadTrendPacket packet, CodeInfo ci) {
		if (packet == null || ci == null) {
			return;
		}
		this.leadTrendPacket = packet;
		leadTrendPacket.setCode(ci);
		isLead = true;
		is53 = false;
		dataSize = packet.getDataSize();
	}

	/**
	 * Once set, getQuoteTrendAbstractPacket returns this packet ahead of the live ones, since no
	 * method here clears it. It also does not request a redraw itself.
	 */
	public void setHisTrendPacket(QuoteHisTrendPacket packet, CodeInfo ci) {
		if (packet == null || ci == null) {
			return;
		}
		this.hisTrendPacket = packet;
		hisTrendPacket.setCode(ci);
		isLead = false;
		is53 = false;
		dataSize = packet.getDataSize();
	}

	public void setHXEdittext(EditText hxet) {
		hxEditText = hxet;
	}

	/**
	 * 叠加数据
	 */
	public void setOverlapData(QuoteTrendAbstractPacket qta) {
		overlapPacket = qta;
		postInvalidate();
	}

	/**
	 * Must be set together with the overlay, since the overlay range and the main range scaling
	 * are both relative to this price.
	 */
	public void setOverlapPrcClosePrice(float num) {
		overlapPrevClose = num;
	}

	public Stock getStock() {
		return stock;
	}

	/**
	 * Configures the view for a new instrument and redraws. is53 picks the data source; sessions
	 * come from the market type item, the H5 data centre for commodities and futures, or the
	 * simple init packet. It calls getStockTypeCode on the new stock first, so stock must not be
	 * null.
	 */
	public void setStock(Stock stock, boolean is53) {
		this.stock = stock;
		this.orderBookSupported = Tool.isFiveLevelMarket(this.stock.getStockTypeCode());
		if (this.orderBookSupported) {
			// Both the open state of the side panel and the drawing of the book come from the same
			// config flag.
			this.fifthPanelOpen = WinnerApplication.getInstance().getRuntimeConfig()
					.getBooleanValue("is_open_fifeh");
			this.showOrderBook = WinnerApplication.getInstance().getRuntimeConfig()
					.getBooleanValue("is_open_fifeh");
			// Uses the view's width at call time; if the view has not been laid out yet the book
			// gets zero width and sits at x 0.
			orderBookWidth = (int) (getWidth() * 0.33);
			orderBookLeft = getWidth() - orderBookWidth;
		} else {
			this.fifthPanelOpen = false;
			this.showOrderBook = false;
		}
		// Reference price rules: foreign stocks always use the previous close; others follow the
		// config value, where "昨结" switches to the settlement price unless usesPrevClose says the
		// type uses the close, and any other value keeps the previous close.
		if (Tool.isForeignStock(stock.getStockTypeCode())) {
			this.comparePrice = stock.getPrevClosePrice();
		} else {
			this.comparePrice = stock.getPrevClosePrice();
			String compare = WinnerApplication.getInstance().getRuntimeConfig()
					.getValue("funck_price_compare");
			if ("昨收".equals(compare)) {
				comparePrice = stock.getPrevClosePrice();
			} else if ("昨结".equals(compare)) {
				if (Tool.usesPrevClose(this.stock.getStockTypeCode())) {
					comparePrice = stock.getPrevClosePrice();
				} else {
					comparePrice = stock.getPrevSettlementPrice();
				}
			}
		}
		this.is53 = is53;
		// Sessions are rebuilt from scratch on every call so switching instruments never mixes old
		// and new sessions.
		tradeTimes.clear();
		if (this.is53) {
			int minutes = 0;
			if (!Tool.isCommodity(stock.getStockTypeCode())
					&& !Tool.isFutures(stock.getStockTypeCode())) {
				// Without sessions the method returns here before totalMinutes, labels, metrics
				// and the redraw are updated, so the previous values stay in effect.
				if (null == marketTypeItem || null == marketTypeItem.getTradeTimes()) {
					return;
				}
				for (int i = 0; i < marketTypeItem.getTradeTimes().size(); i++) {
					TradeTime tt = (TradeTime) marketTypeItem.getTradeTimes().get(i);
					tradeTimes.add(new SecuTypeTime((short) tt.getOpenTime(),
							(short) tt.getCloseTime()));
					// Sessions are HHMM values in this mode; calcMinutesBetween turns each into a
					// duration and also handles a session that passes midnight.
					minutes += calcMinutesBetween(tt.getOpenTime(), tt.getCloseTime());
				}
			} else {
				// 期货获取方式
				Market.TypeItem tmpTypeItem = H5DataCenter.getInstance().getTypeItem(
						stock.getStockTypeCode());
				// If the data centre has no type item, minutes stays 0 and totalMinutes becomes 0.
				if (tmpTypeItem != null) {
					for (int i = 0; i < tmpTypeItem.getTradeTimes().size(); i++) {
						TradeTime tt = (TradeTime) tmpTypeItem.getTradeTimes().get(i);
						tradeTimes.add(new SecuTypeTime((short) tt.getOpenTime(), (short) tt.getCloseTime()));
						minutes += calcMinutesBetween(tt.getOpenTime(), tt.getCloseTime());
					}
				}
			}
			// Labels and metrics are rebuilt after the session list is final, since both depend on
			// it and on landscape.
			totalMinutes = minutes;
			buildTimeLabels();
			initMetrics();
		} else {
			// Packet mode needs the CodeInfo for the time zone lookup; without it the method
			// returns before labels, metrics or the redraw.
			if (this.stock.getCodeInfo() == null) {
				return;
			}
			// Here sessions are minutes of the day, so duration is close minus open; totalMinutes
			// is reset only when the list is non-empty.
			List<SecuTypeTime> listTime = QuoteSimpleInitPacket.getInstance()
					.getTradeTimes(stock.getCodeType());
			if (listTime != null && 0 < listTime.size()) {
				totalMinutes = 0;
				tradeTimes.clear();
				for (int i = 0; i < listTime.size(); i++) {
					SecuTypeTime secuTypeTime = listTime.get(i);
					totalMinutes += secuTypeTime.getCloseTime() - secuTypeTime.getOpenTime();
					tradeTimes.add(new SecuTypeTime(secuTypeTime.getOpenTime(), secuTypeTime
							.getCloseTime()));
				}
			}

			// Fallback sessions in minutes of the day: 570 to 690 and 780 to 900, i.e. 9:30 to
			// 11:30 and 13:00 to 15:00, matching TIME_AXIS_LABELS.
			if (0 == totalMinutes) {
				totalMinutes = DEFAULT_TRADE_MINUTES;
				tradeTimes.clear();
				tradeTimes.add(new SecuTypeTime((short) 570, (short) 690));
				tradeTimes.add(new SecuTypeTime((short) 780, (short) 900));
			}

			int zone = QuoteSimpleInitPacket.getInstance()
					.getTimeZone(this.stock.getCodeInfo());
			// -1 means no zone. The zone value is HHMM, so 930 becomes 9 * 60 + 30 = 570 minutes.
			if (-1 != zone) {
				this.hasTimeZone = true;
				marketOpenMinute = zone / 100 * 60 + zone % 100;
				marketHourOffset = QuoteSimpleInitPacket.getInstance()
						.getTimeOffset(this.stock.getCodeInfo());
			} else {
				this.hasTimeZone = false;
			}
			buildTimeLabels();
			initMetrics();
		}

		refresh();
	}

	/**
	 * 首尾相接 算出有效交易时间
	 */
	private int calcMinutesBetween(int start, int end) {
		int minutes = 0;
		try {
			int startHour = start / 100;
			int endHour = end / 100;
			int endMinute = end - endHour * 100;
			Calendar instance = Calendar.getInstance();
			int currentYear = instance.get(Calendar.YEAR);
			int currentMonth = instance.get(Calendar.MONTH);
			int currentDay = instance.get(Calendar.DAY_OF_MONTH);
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

			Date startDate = format.parse(currentYear + "-" + currentMonth
					+ "-" + currentDay + " " + startHour + ":" + (start - startHour * 100));
			Date endDate = format.parse(currentYear + "-" + currentMonth + "-"
					+ currentDay + " " + endHour + ":" + endMinute);
			if (start > end) {
				endDate = format.parse(currentYear + "-" + currentMonth + "-"
						+ (currentDay + 1) + " " + endHour + ":" + endMinute);
			}
			minutes = (int) ((endDate.getTime() - startDate.getTime()) / 1000L / 60L);
		} catch (Exception e) {
		}
		return minutes;
	}

	/**
	 * 把时间转换成距离0点的分钟数
	 */
	private int convertMinute(int time) {
		if (useTimeZone && hasTimeZone) {
			return applyTimeOffset(time);
		}
		return normalizeMinute(time);
	}

	/**
	 * Adds one day to a negative value and wraps the rest: -30 becomes 1410 and 1500 becomes 60.
	 */
	private int normalizeMinute(int minute) {
		if (minute < 0) {
			minute += 24 * 60;
		}
		return minute % (24 * 60);
	}

	/**
	 * Moves the instrument's open time to BASE_TIME_OFFSET and shifts other minutes by the same
	 * amount: with open 570, offset 1 hour and minute 690, the result is 480 - 630 + 690 = 540,
	 * i.e. 9:00.
	 */
	private int applyTimeOffset(int minute) {
		int adjusted = BASE_TIME_OFFSET - (marketOpenMinute + marketHourOffset * 60) + minute;
		if (adjusted < 0) {
			adjusted += 24 * 60;
		}
		return adjusted % (24 * 60);
	}

	/**
	 * Produces one label per session boundary: the first open, then "previous close/next open" for
	 * each inner boundary, then the last close. Two sessions 930-1130 and 1300-1500 in is53 mode
	 * give "9:30", "11:30/13:00" and "15:00". Only minutes get a leading zero.
	 */
	private void buildTimeLabels() {
		if (this.tradeTimes == null) {
			return;
		}
		// In is53 mode sessions are HHMM, so hours and minutes come from division and remainder by
		// 100; the packet branch below converts minutes of the day with /60 and %60.
		if (is53) {
			int len = this.tradeTimes.size();
			String tmpEnd = "";
			List<String> strList = new ArrayList<String>();

			for (int i = 0; i < this.tradeTimes.size(); i++) {
				// A session that fails to format is skipped, so its boundary label is simply
				// missing from the list.
				try {
					SecuTypeTime secuTypeTime = this.tradeTimes.get(i);
					if (0 == i) {
						int startEndTime = secuTypeTime.getOpenTime() / 100;
						int startEndTimeOffset = secuTypeTime.getOpenTime()
								- startEndTime * 100;
						if (startEndTimeOffset < 10) {
							strList.add(startEndTime + ":0" + startEndTimeOffset);
						} else {
							strList.add(startEndTime + ":" + startEndTimeOffset);
						}

						startEndTime = secuTypeTime.getCloseTime() / 100;
						startEndTimeOffset = secuTypeTime.getCloseTime()
								- startEndTime * 100;
						if (startEndTimeOffset < 10) {
							tmpEnd = startEndTime + ":0" + startEndTimeOffset;
						} else {
							tmpEnd = startEndTime + ":" + startEndTimeOffset;
						}
					} else if (len - 1 == i) {
						int startEndTime = secuTypeTime.getOpenTime() / 100;
						int startEndTimeOffset = secuTypeTime.getOpenTime()
								- startEndTime * 100;
						if (startEndTimeOffset < 10) {
							strList.add(tmpEnd + "/" + startEndTime + ":0" + startEndTimeOffset);
						} else {
							strList.add(tmpEnd + "/" + startEndTime + ":" + startEndTimeOffset);
						}

						startEndTime = secuTypeTime.getCloseTime() / 100;
						startEndTimeOffset = secuTypeTime.getCloseTime()
								- startEndTime * 100;
						if (startEndTimeOffset < 10) {
							strList.add(startEndTime + ":0" + startEndTimeOffset);
						} else {
							strList.add(startEndTime + ":" + startEndTimeOffset);
						}
					} else {
						int startEndTime = secuTypeTime.getOpenTime() / 100;
						int startEndTimeOffset = secuTypeTime.getOpenTime()
								- startEndTime * 100;
						if (startEndTimeOffset < 10) {
							strList.add(tmpEnd + "/" + startEndTime + ":0" + startEndTimeOffset);
						} else {
							strList.add(tmpEnd + "/" + startEndTime + ":" + startEndTimeOffset);
						}

						startEndTime = secuTypeTime.getCloseTime() / 100;
						startEndTimeOffset = secuTypeTime.getCloseTime()
								- startEndTime * 100;
						if (startEndTimeOffset < 10) {
							tmpEnd = startEndTime + ":0" + startEndTimeOffset;
						} else {
							tmpEnd = startEndTime + ":" + startEndTimeOffset;
						}
					}
				} catch (Exception e) {
				}
			}
			if (1 == len) {
				strList.add(tmpEnd);
			}
			// An empty list, for example with no sessions, keeps the fixed default labels instead
			// of an empty axis.
			String[] tstr = TIME_AXIS_LABELS;
			int count = strList.size();
			if (count > 0) {
				tstr = new String[count];
				for (int i = 0; i < count; i++) {
					tstr[i] = strList.get(i);
				}
			}
			this.timeLabels = tstr;

		} else {
			int len = this.tradeTimes.size();
			String tmpEnd = "";

			List<String> strList = new ArrayList<String>();
			for (int i = 0; i < len; i++) {
				SecuTypeTime secuTypeTime = this.tradeTimes.get(i);
				if (0 == i) {
					// convertMinute is applied to the open and close separately, so with no zone
					// 570 becomes 9 and 30, i.e. "9:30".
					int startEndTime = convertMinute(secuTypeTime.getOpenTime()) / 60;
					int startEndTimeOffset = convertMinute(secuTypeTime.getOpenTime()) % 60;
					if (startEndTimeOffset < 10) {
						strList.add(startEndTime + ":0" + startEndTimeOffset);
					} else {
						strList.add(startEndTime + ":" + startEndTimeOffset);
					}

					startEndTime = convertMinute(secuTypeTime.getCloseTime()) / 60;
					startEndTimeOffset = convertMinute(secuTypeTime.getCloseTime()) % 60;
					if (startEndTimeOffset < 10) {
						tmpEnd = startEndTime + ":0" + startEndTimeOffset;
					} else {
						tmpEnd = startEndTime + ":" + startEndTimeOffset;
					}
				} else if (len - 1 == i) {
					int startEndTime = convertMinute(secuTypeTime.getOpenTime()) / 60;
					int startEndTimeOffset = convertMinute(secuTypeTime.getOpenTime()) % 60;
					if (startEndTimeOffset < 10) {
						strList.add(tmpEnd + "/" + startEndTime + ":0" + startEndTimeOffset);
					} else {
						strList.add(tmpEnd + "/" + startEndTime + ":" + startEndTimeOffset);
					}

					startEndTime = convertMinute(secuTypeTime.getCloseTime()) / 60;
					startEndTimeOffset = convertMinute(secuTypeTime.getCloseTime()) % 60;
					if (startEndTimeOffset < 10) {
						strList.add(startEndTime + ":0" + startEndTimeOffset);
					} else {
						strList.add(startEndTime + ":" + startEndTimeOffset);
					}
				} else {
					int startEndTime = convertMinute(secuTypeTime.getOpenTime()) / 60;
					int startEndTimeOffset = convertMinute(secuTypeTime.getOpenTime()) % 60;
					if (startEndTimeOffset < 10) {
						strList.add(tmpEnd + "/" + startEndTime + ":0" + startEndTimeOffset);
					} else {
						strList.add(tmpEnd + "/" + startEndTime + ":" + startEndTimeOffset);
					}

					startEndTime = convertMinute(secuTypeTime.getCloseTime()) / 60;
					startEndTimeOffset = convertMinute(secuTypeTime.getCloseTime()) % 60;
					if (startEndTimeOffset < 10) {
						tmpEnd = startEndTime + ":0" + startEndTimeOffset;
					} else {
						tmpEnd = startEndTime + ":" + startEndTimeOffset;
					}
				}
			}
			if (1 == len) {
				strList.add(tmpEnd);
			}
			String[] tstr = TIME_AXIS_LABELS;
			int count = strList.size();
			if (count > 0) {
				tstr = new String[count];
				for (int i = 0; i < count; i++) {
					tstr[i] = strList.get(i);
				}
			}
			this.timeLabels = tstr;
		}
	}

	/**
	 * Lays out the frame: background, price pane, volume pane, order book, then the mode-specific
	 * time axis, data box, blinking end point and order-price line. The order matters because
	 * drawPriceChart computes the range and bounds that the later steps read.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		int width = getWidth();
		final int height = getHeight();

		mainPaint.setAntiAlias(true);
		mainPaint.setTextSize(priceTextSize);
		mainPaint.setTypeface(DEFAULT_TYPEFACE);

		// 763/1238 of the height goes to the price pane, so a 1238 px view gets 763 px; the rest,
		// less dataFontHeight, becomes volumeChartHeight.
		this.priceAreaHeight = height * 763 / 1238;
		final int priceChartBottom = this.priceAreaHeight;
		final int volumeChartHeight = height - this.priceAreaHeight - dataFontHeight;
		final int volumeHeightScale = this.priceAreaHeight;
		mainPaint.setStrokeWidth(STROKE_WIDTH);

		// In landscape the right scale lies outside the chart, so the drawable width shrinks by
		// its width.
		if (landscape) {
			width -= rightScaleWidth;
		}
		// When the side panel is open the chart stops where the order book begins.
		int minWidth = fifthPanelOpen ? width - orderBookWidth : width;

		fillRect(canvas, mainPaint, 0, 0, minWidth, height);

		drawPriceChart(canvas, mainPaint, 0, 0, minWidth, this.priceAreaHeight, selectedIndex);

		drawVolumeAxis(0, volumeHeightScale + dataFontHeight, minWidth,
				volumeChartHeight - dataFontHeight, canvas, mainPaint);

		// The toggle bitmap is decoded on every frame; it is drawn at the chart's right edge only
		// when the book is supported but its panel is closed.
		Bitmap minBitmap = BitmapFactory.decodeResource(this.context.getResources(),
				ColorUtils.getFifthImageRes());
		if (!this.fifthPanelOpen && this.orderBookSupported) {
			canvas.drawBitmap(minBitmap, minWidth - minBitmap.getWidth(),
					height / 2 + minBitmap.getHeight() / 2, blinkPaint);
		}
		if (orderBookSupported && showOrderBook) {
			drawOrderBook(canvas, mainPaint, orderBookLeft, 0, orderBookWidth, height);
		}

		// 53数据的字段显示
		if (is53) {
			if (trendData == null || stock == null) {
				return;
			}
			try {
				// The axis height spans the price and volume panes, so labels sit 5 px above the
				// bottom of the volume pane; a failure here is logged and the rest of the frame
				// still draws.
				drawTimeAxis(canvas, mainPaint, 0, dataFontHeight + 0, minWidth,
						volumeHeightScale + volumeChartHeight, priceChartBottom + volumeChartHeight,
						volumeHeightScale, height, selectedIndex);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The data box is shown only while a minute is selected and the user is not dragging
			// the order-price line.
			if (!getIsHx() && selectedIndex != 0) {
				drawDataBox(canvas, mainPaint, 0, 2, minWidth, height, selectedIndex);
			}
			// Drawn only after startRefresh; the timer redraws every 400 ms, moving a ring and a
			// dot to the line's end point from this frame.
			if (blinkPaint != null) {
				canvas.drawCircle(lastPointX, lastPointY, pointRadius, blinkPaint);
				mainPaint.setColor(-1553589);
				canvas.drawCircle(lastPointX, lastPointY, 6, mainPaint);
			}
			getQuoteTrendAbstractPacket();
			if (stock == null) {
				return;
			}
			// A price inside the range places the line: y = (max - price) * height / (max - min);
			// with max 11, min 9, height 400 and price 10.5 that is 100. While dragging, the price
			// is then pushed far below the range so later frames keep the y set by touch instead.
			if (getIsHx() || getIsHxOk()) {
				if (hxLinePrice >= minPrice && hxLinePrice <= maxPrice) {
					hxLineY = (maxPrice - hxLinePrice)
							* ((double) this.priceAreaHeight / (maxPrice - minPrice));
					if (getIsHx()) {
						hxLinePrice = minPrice - 30000.0;
					}
					drawHxLine(canvas, mainPaint, 1, 1, this.priceAreaHeight,
							minWidth, hxLineY, stock);
				} else if (getIsHx()) {
					drawHxLine(canvas, mainPaint, 1, 1, this.priceAreaHeight,
							minWidth, hxLineY, stock);
				} else if (getIsHxOk()) {
					hxLinePrice = -0.0001;
				}
			}
		} else {
			// Packet mode needs a packet as well as a stock; otherwise only the panes drawn so far
			// remain.
			if (getQuoteTrendAbstractPacket() == null || stock == null) {
				return;
			}
			// Same as the is53 call, except the axis starts at top 0 instead of dataFontHeight.
			drawTimeAxis(canvas, mainPaint, 0, 0, minWidth,
					volumeHeightScale + volumeChartHeight, priceChartBottom + volumeChartHeight,
					volumeHeightScale, height, selectedIndex);
			if (!getIsHx() && selectedIndex != 0) {
				drawDataBox(canvas, mainPaint, 0, 2, minWidth, height, selectedIndex);
			}
			if (blinkPaint != null) {
				canvas.drawCircle(lastPointX, lastPointY, pointRadius, blinkPaint);
				mainPaint.setColor(-1553589);
				canvas.drawCircle(lastPointX, lastPointY, 6, mainPaint);
			}
			if (getIsHx() || getIsHxOk()) {
				if (hxLinePrice >= minPrice && hxLinePrice <= maxPrice) {
					hxLineY = (maxPrice - hxLinePrice)
							* ((double) this.priceAreaHeight / (maxPrice - minPrice));
					if (getIsHx()) {
						hxLinePrice = minPrice - 30000.0;
					}
					drawHxLine(canvas, mainPaint, 1, 1, this.priceAreaHeight,
							minWidth, hxLineY, stock);
				} else if (getIsHx()) {
					drawHxLine(canvas, mainPaint, 1, 1, this.priceAreaHeight,
							minWidth, hxLineY, stock);
				} else if (getIsHxOk()) {
					hxLinePrice = -0.0001;
				}
			}
		}
	}

	/**
	 * Fills the book area, draws a dashed midline and the side image, then five levels on each
	 * side: asks above the midline and bids below, one row per tenth of the height. With height
	 * 1000 and dataFontHeight 40 rows are 96 px apart, bid 1 is at 568 and ask 1 at 452.
	 */
	private void drawOrderBook(Canvas canvas, Paint paint, int left, int top, int minWidth, int height) {
		paint.setAntiAlias(true);
		paint.setTextSize(priceTextSize);
		paint.setTypeface(DEFAULT_TYPEFACE);
		paint.setStrokeWidth(STROKE_WIDTH);
		paint.setColor(ColorUtils.getFenshiBgColor());
		paint.setColor(ColorUtils.getFenshiBgColor());
		paint.setStyle(Paint.Style.FILL);
		// Text size is fixed at 35 px here, independent of the price text size.
		paint.setTextSize(35);
		int right = left + minWidth;
		canvas.drawRect(left, 0, right, top + height, paint);

		paint.setColor(ColorUtils.getFenshiGridColor());
		paint.setPathEffect(new DashPathEffect(new float[] { 2, 5, 2, 5 }, 1));
		paint.setAntiAlias(false);
		paint.setStrokeWidth(STROKE_WIDTH);
		int halfHeight = height / 2;
		float midLineY = top + halfHeight;
		canvas.drawLine(left, midLineY, right, midLineY, paint);
		Bitmap bitmap = BitmapFactory.decodeResource(this.getContext().getResources(),
				ColorUtils.getOrderBookImageRes());
		canvas.drawBitmap(bitmap, left, (height - bitmap.getHeight()) / 2, paint);
		paint.setTextSize(35);
		paint.setTypeface(DEFAULT_TYPEFACE);
		paint.setStrokeWidth(STROKE_WIDTH);

		final int startX = bitmap.getWidth() + left;
		final int sectorHeight = (height - dataFontHeight) / 10;
		fontHeight(paint);
		final int startY = halfHeight + dataFontHeight / 2;

		String compare = WinnerApplication.getInstance().getRuntimeConfig()
				.getValue("funck_price_compare");
		// Prices are coloured against the previous settlement under "昨结" and the previous close
		// otherwise, rounded to the instrument's price scale; with no quote the reference is 0.
		int scale = H5DataCenter.getInstance().getPriceScale(stock.getStockTypeCode());
		double hxPrice = realtime != null
				? Double.parseDouble(Tool.roundToScale("" + ("昨结".equals(compare)
						? realtime.getPrevSettlementPrice() : realtime.getPrevClosePrice()), scale))
				: 0;

		for (int i = 0; i < BOOK_LEVEL_COUNT; i++) {
			paint.setColor(ColorUtils.getOrderBookLabelColor());
			paint.setTextAlign(Paint.Align.LEFT);
			// The first level of each side uses bold text and its own label colour; bold is reset
			// after the labels.
			if (i == 0) {
				paint.setFakeBoldText(true);
				paint.setColor(ColorUtils.getOrderBookFirstLabelColor());
			}
			// The half-row offset keeps each level centred in its row, mirrored above and below
			// the midline.
			double offset = (i + 0.5) * sectorHeight;
			float buyY = (float) (startY + offset);
			canvas.drawText("买" + (i + 1), startX, buyY, paint);
			float sellY = (float) (halfHeight - offset);
			canvas.drawText("卖" + (i + 1), startX, sellY, paint);
			paint.setFakeBoldText(false);

			paint.setColor(ColorUtils.getOrderBookValueColor());
			paint.setTextAlign(Paint.Align.RIGHT);
			float valueX = right - 5;
			// Volumes are right-aligned 5 px inside the book's right edge, prices centred in the
			// book; missing levels show "--".
			if (realtime != null && i < realtime.getBuyItems().size()) {
				canvas.drawText("" + ((Realtime.PriceVolumeItem) realtime.getBuyItems().get(i)).volume,
						valueX, buyY, paint);
			} else {
				canvas.drawText("--", valueX, buyY, paint);
			}
			if (realtime != null && i < realtime.getSellItems().size()) {
				canvas.drawText("" + ((Realtime.PriceVolumeItem) realtime.getSellItems().get(i)).volume,
						valueX, sellY, paint);
			} else {
				canvas.drawText("--", valueX, sellY, paint);
			}

			// 价格
			paint.setTextAlign(Paint.Align.CENTER);
			if (realtime != null && i < realtime.getBuyItems().size()) {
				double bPrice = ((Realtime.PriceVolumeItem) realtime.getBuyItems().get(i)).price;
				paint.setColor(ColorUtils.getPriceColor((float) bPrice, hxPrice));
				canvas.drawText(Tool.formatPrice(scale, String.valueOf(bPrice)),
						minWidth / 2 + left, buyY, paint);
			} else {
				paint.setColor(ColorUtils.getOrderBookValueColor());
				canvas.drawText("--", minWidth / 2 + left, buyY, paint);
			}
			if (realtime != null && i < realtime.getSellItems().size()) {
				double sPrice = ((Realtime.PriceVolumeItem) realtime.getSellItems().get(i)).price;
				paint.setColor(ColorUtils.getPriceColor((float) sPrice, hxPrice));
				canvas.drawText(Tool.formatPrice(scale, String.valueOf(sPrice)),
						minWidth / 2 + left, sellY, paint);
			} else {
				paint.setColor(ColorUtils.getOrderBookValueColor());
				canvas.drawText("--", minWidth / 2 + left, sellY, paint);
			}
		}
	}

	/**
	 * Clears the axis strip, then walks the labels, placing each at the accumulated width of the
	 * sessions before it. With a 720 px width, 240 total minutes and a 120-minute session, the
	 * next label moves 720 * 100 / 240 * 120 / 100 = 360 px right.
	 */
	private void drawTimeAxis(Canvas canvas, Paint paint, int left, int top,
			int width, int height, int axisTop, int priceHeight,
			int totalHeight, int selected) {
		if (timeLabels == null) {
			this.timeLabels = TIME_AXIS_LABELS;
		}

		// Returns before the text size is lowered, so the size change below stays balanced.
		if (stock.getmCodeInfoNew() == null) {
			return;
		}
		int bottom = top + height;
		int y = bottom - 5;
		this.tradeTimes.size();
		int startX = left + leftScaleWidth;
		int axisLen = this.timeLabels.length;
		float tmpX = 0;
		// The axis uses text 2 px smaller than the current paint size and restores it at the end.
		paint.setTextSize(paint.getTextSize() - 2);
		Paint p = new Paint();
		p.setColor(Color.parseColor("#00ffffff"));
		p.setStyle(Paint.Style.FILL);
		canvas.drawRect(startX, axisTop, width, bottom, p);
		paint.setStyle(Paint.Style.FILL);
		int x = 0;
		// First label is left-aligned, last right-aligned, the rest centred, so the outer labels
		// stay inside the chart.
		for (int i = 0; i < axisLen; i++) {
			if (i == 0) {
				paint.setTextAlign(Paint.Align.LEFT);
			} else if ((timeLabels.length - 1) == i) {
				paint.setTextAlign(Paint.Align.RIGHT);
			} else {
				paint.setTextAlign(Paint.Align.CENTER);
			}
			// With more than four labels only the first two and last two are drawn to avoid
			// crowding.
			if (axisLen > 4) {
				if (i == 0 || i == 1 || i == axisLen - 1 || i == axisLen - 2) {
					paint.setColor(ColorUtils.getAxisTextColor());
					canvas.drawText(timeLabels[i], startX + x, y, paint);
				}
			} else {
				// Labels are always drawn here; the axis colour is set for the ends, or when the
				// gap from the previous label exceeds its text width, and otherwise the previous
				// paint colour is kept.
				if (i == 0 || timeLabels.length - 1 == i
						|| x - tmpX > paint.measureText(timeLabels[i - 1])) {
					paint.setColor(ColorUtils.getAxisTextColor());
				}
				canvas.drawText(timeLabels[i], startX + x, y, paint);
			}

			// Labels outnumber sessions by one, so the last label gets 0 minutes and x does not
			// move after it.
			int minutes = 0;
			if (i < this.tradeTimes.size() && this.tradeTimes.size() > 0) {
				if (is53) {
					minutes = calcMinutesBetween(tradeTimes.get(i).getOpenTime(),
							tradeTimes.get(i).getCloseTime());
				} else {
					minutes = tradeTimes.get(i).getCloseTime() - tradeTimes.get(i).getOpenTime();
				}
			}

			if (i > 0 && i < axisLen - 1 && (axisLen < 4 || i != axisLen - 2)) {
				paint.setColor(-1947624);
				paint.setColor(ColorUtils.axisLineColor);
			}
			tmpX = x;

			// Integer arithmetic truncates each step, so the final label can land a few pixels
			// short of the right edge.
			if (totalMinutes != 0) {
				x += (width - leftScaleWidth) * PERCENTAGE / totalMinutes
						* minutes / PERCENTAGE;
			}
		}
		paint.setTextSize(paint.getTextSize() + 2);
	}

	/**
	 * Draws the selected minute's values in a box at the left, or at the right when the cursor is
	 * near the left edge. Rows are time, price, average (not for lead), change, change percent,
	 * volume with its change from the previous minute, and position.
	 */
	private void drawDataBox(Canvas canvas, Paint paint, int left, int top,
			int width, int height, int selected) {
		if (is53) {
			// Item index is selected - 1; drawVolumeAxis clamps selectedIndex to the item count
			// earlier in onDraw, so it stays inside a non-empty list.
			checkTrendData();
			int lineWidth = dataFontHeight + 6;
			int boxAllHeight = (isLead ? lineWidth * 12 : lineWidth * 14) + 4;
			if (cursorX < this.dataBoxWidth) {
				left = width - this.dataBoxWidth - 15;
			}
			int scale = H5DataCenter.getInstance().getPriceScale(stock.getStockTypeCode());
			ArrayList<StockTrend53.Item> list = trendData.getItems();
			int index = selected - 1;
			double prcAct = list.get(index).getPrice();
			String data = Tool.formatPrice(scale,
					QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo()).format(prcAct));
			paint.setTextSize(getResources().getDimensionPixelSize(
					R.dimen.font_small));
			// The box only widens, never shrinks, so it keeps room for the longest price seen.
			if (this.dataBoxWidth < paint.measureText(data)) {
				this.dataBoxWidth = (int) paint.measureText(data) + 10;
			}
			paint.setAntiAlias(false);
			paint.setColor(-15658214);
			paint.setStyle(Paint.Style.STROKE);
			float boxRight = this.dataBoxWidth + left + 11;
			int boxBottom = top + boxAllHeight;
			canvas.drawRect(left, top, boxRight, boxBottom + 1, paint);
			paint.setColor(ColorUtils.getDataBoxBgColor());
			paint.setStyle(Paint.Style.FILL);
			int innerTop = top + 1;
			canvas.drawRect(left + 1, innerTop, left + this.dataBoxWidth + 15,
					boxBottom + 90, paint);
			paint.setAlpha(0xff);
			paint.setTextAlign(Paint.Align.RIGHT);
			paint.setAntiAlias(true);
			String[] items = TITLE_LABELS;
			int itemY = lineWidth + 1;
			for (int i = 0; i < items.length; i++) {
				// The fifth, empty caption is skipped when the code kind is 0; each drawn caption
				// moves the caption row down by two rows plus 15 px.
				if (stock.getCodeInfo().getKind() != 0 || 4 != i) {
					paint.setColor(ColorUtils.getTextColor());
					canvas.drawText(items[i] + "  ", left + 13 + this.dataBoxWidth,
							top + itemY, paint);
					itemY += lineWidth * 2 + 15;
				}
			}
			paint.setTextAlign(Paint.Align.RIGHT);
			// Item time is HHMM, so 905 becomes h 9 and m 5 and shows as "09:05".
			long time = list.get(index).getTime();
			long h = time / 100L;
			long m = time - 100L * h;
			String hh = "" + h;
			String ff = "" + m;
			String minute = (h < 10L ? "0" + h : hh) + ":" + (m < 10L ? "0" + m : ff);
			paint.setColor(ColorUtils.getTextColor());
			int doubleLine = lineWidth * 2;
			canvas.drawText(minute + "  ", left + this.dataBoxWidth + 10,
					innerTop + doubleLine, paint);
			double prcClose = stock.getPrevClosePrice();
			double prcStat = stock.getPrevSettlementPrice();
			double price = list.get(index).getPrice();
			if (price == 0) {
				price = list.get(index).getPrice();
				if (0 == price) {
					price = stock.getPrevClosePrice();
				}
			}
			String compare = WinnerApplication.getInstance().getRuntimeConfig()
					.getValue("funck_price_compare");
			// The change follows the same config rules as setStock's reference price; an unknown
			// config value shows a change of 0.
			double priceCompForShow;
			if (compare.equals("昨收")) {
				priceCompForShow = price - prcClose;
			} else if (compare.equals("昨结")) {
				priceCompForShow = Tool.usesPrevClose(stock.getStockTypeCode())
						? price - prcClose : price - prcStat;
			} else {
				priceCompForShow = 0;
			}
			// Price colour compares with the previous close: equal, above and below each get their
			// own colour.
			if (price == prcClose) {
				paint.setColor(-7763575);
			} else if (price > prcClose) {
				paint.setColor(ColorUtils.upDownColors[0]);
			} else {
				paint.setColor(ColorUtils.upDownColors[1]);
			}

			data = Tool.formatPrice(scale,
					QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo()).format(price));
			int textY = lineWidth * 4 + 15;
			canvas.drawText(data + "  ", left + this.dataBoxWidth + 10, top + textY, paint);
			// The average row is skipped for lead instruments; a zero price falls back to the
			// displayed price instead of the stored average.
			if (!isLead) {
				if (list.get(index).getPrice() != 0) {
					String avg = Tool.formatPrice(scale,
							QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo())
									.format(list.get(index).getAveragePrice()));
					textY += doubleLine + 15;
					canvas.drawText(avg + "  ", left + this.dataBoxWidth + 10, top + textY, paint);
				} else {
					String avg = Tool.formatPrice(scale,
							QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo()).format(price));
					textY += doubleLine + 15;
					canvas.drawText(avg + "  ", left + this.dataBoxWidth + 10, top + textY, paint);
				}
			}
			if (priceCompForShow == 0) {
				paint.setColor(-7763575);
			} else if (priceCompForShow > 0) {
				paint.setColor(ColorUtils.upDownColors[0]);
			} else {
				paint.setColor(ColorUtils.upDownColors[1]);
			}
			String zdf = Tool.formatPrice(scale, "" + priceCompForShow);
			textY += doubleLine;
			canvas.drawText(zdf, left + this.dataBoxWidth + 10, top + textY, paint);
			// Percent is change divided by the matching reference times 100: a change of 0.5 on 10
			// gives 5.0, formatted to two decimals; a NaN text becomes "0.00".
			if (compare.equals("昨收") && prcClose != 0) {
				zdf = "" + priceCompForShow / prcClose * 100.0;
			} else if (compare.equals("昨结") && prcStat != 0) {
				zdf = "" + priceCompForShow / prcStat * 100.0;
			}
			if (compare.equals("昨结") && Tool.usesPrevClose(stock.getStockTypeCode())
					&& prcClose != 0) {
				zdf = "" + priceCompForShow / prcClose * 100.0;
			}
			data = Tool.formatPrice(2, zdf.equals("NaN") ? "0.00" : zdf) + "%";
			textY += lineWidth;
			canvas.drawText(data + "  ", left + this.dataBoxWidth + 10, top + textY, paint);
			int sectionGap = lineWidth + 15;
			textY += sectionGap;
			paint.setColor(ColorUtils.getTextColor());
			paint.setTextAlign(Paint.Align.RIGHT);
			int labelX = left + 13;
			canvas.drawText("成交量  ", this.dataBoxWidth + labelX, top + textY, paint);
			paint.setTextAlign(Paint.Align.RIGHT);
			long lastVol;
			if (list.get(index).getVolume() <= 0) {
				displayText = "0";
				lastVol = 0;
			} else {
				lastVol = list.get(index).getVolume();
				displayText = Tool.formatAmount(lastVol, 0L);
			}
			textY += lineWidth;
			paint.setColor(ColorUtils.getTextColor());
			canvas.drawText(displayText + "  ", left + this.dataBoxWidth + 10, top + textY, paint);
			// The previous minute's volume is the baseline for the volume change; the first minute
			// compares against 0, so its change equals its volume.
			int prevIndex = selected - 2;
			long tempVol;
			if (prevIndex >= 0) {
				if (list.get(prevIndex).getVolume() >= 0) {
					tempVol = list.get(prevIndex).getVolume();
				} else {
					displayText = "--";
					tempVol = 0;
				}
			} else {
				tempVol = 0;
			}
			// Rising volume and falling volume get different colours; an unchanged volume keeps
			// the previous paint colour.
			long diffVol = lastVol - tempVol;
			if (diffVol > 0) {
				paint.setColor(-1363127);
			} else if (diffVol < 0) {
				paint.setColor(-16601499);
			}
			textY += lineWidth;
			canvas.drawText(String.valueOf(diffVol) + "  ", left + this.dataBoxWidth + 10,
					top + textY, paint);
			textY += sectionGap;
			paint.setColor(ColorUtils.getTextColor());
			paint.setTextAlign(Paint.Align.RIGHT);
			canvas.drawText("持仓量  ", labelX + this.dataBoxWidth, top + textY, paint);
			paint.setTextAlign(Paint.Align.RIGHT);
			// A zero position falls back to the previous minute's value so a minute with no report
			// does not show 0.
			long lastMai = list.get(index).getPosition();
			if (lastMai == 0 && prevIndex >= 0) {
				lastMai = list.get(prevIndex).getPosition();
			}
			if (lastMai <= 0) {
				displayText = "0";
			} else {
				displayText = Tool.formatAmount(lastMai, 0L);
			}
			textY += lineWidth;
			canvas.drawText(String.valueOf(displayText), left + this.dataBoxWidth + 10,
					top + textY, paint);
		} else {
			// Packet mode reads every value through the packet's index cursor, so setIndex must
			// precede each group of reads.
			QuoteTrendAbstractPacket trendPacket = getQuoteTrendAbstractPacket();
			if (null == trendPacket) {
				return;
			}
			int lineWidth = dataFontHeight + 6;
			int boxAllHeight = (isLead ? lineWidth * 12 : lineWidth * 14) + 4;
			if (cursorX < this.dataBoxWidth) {
				left = width - this.dataBoxWidth - 15;
			}
			paint.setAntiAlias(false);
			paint.setColor(-1);
			paint.setStyle(Paint.Style.STROKE);
			float boxRight = this.dataBoxWidth + left + 11;
			int boxBottom = boxAllHeight + top;
			canvas.drawRect(left, top, boxRight, boxBottom + 1, paint);
			paint.setColor(-1363127);
			paint.setStyle(Paint.Style.FILL);
			int innerTop = top + 1;
			canvas.drawRect(left + 1, innerTop, left + this.dataBoxWidth + 10, boxBottom, paint);
			paint.setAlpha(0xff);
			paint.setTextAlign(Paint.Align.LEFT);
			paint.setAntiAlias(true);
			String[] items = TITLE_LABELS;
			paint.setTextSize(getResources().getDimensionPixelSize(
					R.dimen.font_small));
			int itemY = lineWidth + 1;
			for (int i = 0; i < items.length; i++) {
				if (stock.getCodeInfo().getKind() != 0 || 4 != i) {
					paint.setColor(-1);
					canvas.drawText(items[i], left + 13, top + itemY, paint);
					itemY += lineWidth * 2;
				}
			}
			int index = selected - 1;
			trendPacket.setIndex(index);
			paint.setTextAlign(Paint.Align.RIGHT);
			// With time zone data the packet formats the minute shifted by the zone, matching the
			// zone-adjusted axis labels.
			String idx = useTimeZone && hasTimeZone
					? trendPacket.getZoneTimeString(marketHourOffset, marketOpenMinute)
					: trendPacket.getTimeString();
			paint.setColor(-1);
			int doubleLine = lineWidth * 2;
			canvas.drawText(idx, left + this.dataBoxWidth + 10, innerTop + doubleLine, paint);
			double prcClose = stock.getPrevClosePrice();
			double price = trendPacket.getPrice();
			if (price == 0) {
				price = trendPacket.getPrice();
				if (0 == price) {
					price = stock.getPrevClosePrice();
				}
			}
			if (price == prcClose) {
				paint.setColor(-1);
			} else if (price > prcClose) {
				paint.setColor(ColorUtils.upDownColors[0]);
			} else {
				paint.setColor(ColorUtils.upDownColors[1]);
			}

			idx = QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo()).format(price);
			int textY = lineWidth * 4 + 1;
			canvas.drawText(idx, left + this.dataBoxWidth + 10, top + textY, paint);
			if (!isLead) {
				if (trendPacket.getPrice() != 0) {
					idx = QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo())
							.format(trendPacket.getAveragePrice());
					textY += doubleLine;
					canvas.drawText(idx, left + this.dataBoxWidth + 10, top + textY, paint);
				} else {
					idx = QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo()).format(price);
					textY += doubleLine;
					canvas.drawText(idx, left + this.dataBoxWidth + 10, top + textY, paint);
				}
			}
			// In packet mode the change is always against the previous close, and the percent is
			// formatted by the shared percentFormat.
			double priceCompForShow = price - prcClose;
			idx = QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo()).format(priceCompForShow);
			textY += doubleLine;
			canvas.drawText(idx, left + this.dataBoxWidth + 10, top + textY, paint);
			idx = QuoteSimpleInitPacket.percentFormat.format(priceCompForShow * 100.0 / prcClose) + "%";
			textY += lineWidth;
			canvas.drawText(idx, left + this.dataBoxWidth + 10, top + textY, paint);
			textY += lineWidth;
			paint.setColor(-1);
			paint.setTextAlign(Paint.Align.LEFT);
			float labelX = left + 13;
			canvas.drawText("成交量", labelX, top + textY, paint);
			paint.setTextAlign(Paint.Align.RIGHT);
			trendPacket.setIndex(index);
			long lastVol = 0;
			if (trendPacket.getVolume() <= 0) {
				displayText = "0";
			} else {
				lastVol = trendPacket.getVolume();
				displayText = Tool.formatAmount(lastVol, 0L);
			}
			textY += lineWidth;
			paint.setColor(-1);
			canvas.drawText(displayText, left + this.dataBoxWidth + 10, top + textY, paint);
			// The cursor is moved back one minute to read the previous volume, which becomes the
			// baseline for the volume change.
			trendPacket.setIndex(selected - 2);
			long tempVol;
			if (trendPacket.getVolume() < 0) {
				displayText = "--";
				tempVol = 0;
			} else {
				tempVol = trendPacket.getVolume();
			}
			long diffVol = lastVol - tempVol;
			if (diffVol > 0) {
				paint.setColor(-1363127);
			} else if (diffVol < 0) {
				paint.setColor(-16601499);
			}
			textY += lineWidth;
			canvas.drawText(String.valueOf(diffVol), left + this.dataBoxWidth + 10, top + textY, paint);
			// The position row appears only when the total packet has a value for this minute.
			if (rtTotalPacket != null && index < rtTotalPacket.getDataSize()) {
				textY += lineWidth;
				paint.setColor(-1);
				paint.setTextAlign(Paint.Align.LEFT);
				canvas.drawText("持仓量", labelX, top + textY, paint);
				paint.setTextAlign(Paint.Align.RIGHT);
				long lastMai = rtTotalPacket.getValue(index);
				if (lastMai <= 0) {
					displayText = "0";
				} else {
					displayText = Tool.formatAmount(lastMai, 0L);
				}
				textY += lineWidth;
				canvas.drawText(String.valueOf(displayText), left + this.dataBoxWidth + 10,
						top + textY, paint);
			}
		}
	}

	/**
	 * Draws the volume pane in three rows: a dashed frame, one bar per minute coloured by price
	 * direction, a running average volume line, scale labels and the cursor line for a selection.
	 * The packet branch reads everything through the packet's index cursor.
	 */
	private void drawVolumeChart(Canvas canvas, Paint paint, int left, int top,
			int width, int height, int selected) {
		Path path = new Path();
		if (is53) {
			float maxVol = get53MaxVol();
			int areaLeft = left + leftScaleWidth;
			int areaWidth = width - (leftScaleWidth + 1);
			paint.setTextSize(Tool.spToPx(14.0f));
			paint.setColor(ColorUtils.getFenshiGridColor());
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(1);
			paint.setPathEffect(new DashPathEffect(new float[] { 5, 2, 5, 2 }, 1));
			paint.setAntiAlias(false);
			float areaLeftX = areaLeft;
			float areaTopY = top;
			int bottom = top + height;
			float areaRightX = areaLeft + areaWidth;
			canvas.drawRect(areaLeftX, areaTopY, areaRightX, bottom - 1, paint);
			for (int i = 0; i < 3; i++) {
				float y = height * i / 3 + top;
				path.moveTo(areaLeftX, y);
				path.lineTo(areaRightX, y);
				canvas.drawPath(path, paint);
			}
			if (landscape) {
				path.moveTo(areaLeftX, areaTopY);
				float bottomY = bottom;
				path.lineTo(areaLeftX, bottomY);
				canvas.drawPath(path, paint);
				path.moveTo(areaRightX, areaTopY);
				path.lineTo(areaRightX, bottomY);
				canvas.drawPath(path, paint);
			}
			final int graphLeft = areaLeft + 1;
			final int graphTop = top + 1;
			final int graphWidth = landscape ? areaWidth - 2 : areaWidth;
			final int graphHeight = height - 2;
			paint.setColor(ColorUtils.getAxisTextColor());
			paint.setStyle(Paint.Style.FILL);
			paint.setTextAlign(Paint.Align.RIGHT);
			paint.setAntiAlias(true);
			final int leftScaleX = graphLeft - 5;
			// When the formatted maximum ends in a non-digit character, that character is kept as
			// a unit and shown before the volume unit in landscape.
			String volume = Tool.formatWithUnit("" + maxVol, 2);
			String unit = "";
			if (!Tool.isDigit(volume.substring(volume.length() - 1))) {
				unit = volume.substring(volume.length() - 1);
			}
			// Landscape labels sit right-aligned outside the chart; portrait labels are pushed
			// right by their own width plus 10 px so they sit inside it.
			for (int i = 0; i < 3; i++) {
				if (landscape) {
					float fi = i;
					displayText = Tool.formatVolume("" + (maxVol - maxVol * fi / 3.0f), 2, false);
					canvas.drawText(displayText, leftScaleX, graphTop + graphHeight * fi / 3.0f, paint);
				} else if (i == 0) {
					float fi = i;
					displayText = Tool.formatVolume("" + (maxVol - maxVol * fi / 3.0f), 2, true);
					float mY = paint.measureText(displayText) + 10;
					canvas.drawText(displayText, leftScaleX + mY,
							graphTop + graphHeight * fi / 3.0f - 5 + Tool.getTextHeight(paint), paint);
				} else {
					displayText = Tool.formatVolume("" + (maxVol - i * maxVol / 3.0f), 2, true);
					float mY = paint.measureText(displayText) + 10;
					canvas.drawText(displayText, (int) (leftScaleX + mY),
							(int) (graphHeight * i / 3.0f - 5 + Tool.getTextHeight(paint) / 2.0f) + graphTop,
							paint);
				}
			}
			if (landscape) {
				canvas.drawText(unit + "手", leftScaleX, graphTop + graphHeight - 2, paint);
			}

			if (trendData == null || trendData.getItems() == null) {
				return;
			}
			int colorId = ColorUtils.upDownColors[1];
			trendData.getItems().get(0).getVolume();
			int len = dataSize;
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(-1);
			paint.setStrokeWidth(2);
			paint.setPathEffect(null);
			float preValue = 0;
			float xStrat = 0;
			// A bar takes the rising colour when its price is not below the last traded price, and
			// the first bar compares with the previous close. preValue only updates on minutes
			// with volume.
			for (int i = 0; i < len; i++) {
				if (i == 0) {
					preValue = (float) trendData.getItems().get(0).getPrice();
					if (stock.getPrevClosePrice() > (float) trendData.getItems().get(0).getPrice()) {
						paint.setColor(ColorUtils.getVolumeDownColor());
					} else {
						paint.setColor(ColorUtils.getVolumeUpColor());
					}
				} else if (preValue > (float) trendData.getItems().get(i).getPrice()) {
					paint.setColor(ColorUtils.getVolumeDownColor());
				} else {
					paint.setColor(ColorUtils.getVolumeUpColor());
				}
				long currValue = trendData.getItems().get(i).getVolume();
				// Bar top is graphTop + graphHeight * (maxVol - v) / maxVol: with maxVol 1000, v
				// 250 and graphHeight 300 the bar starts 225 px down and is 75 px tall.
				if (currValue > 0) {
					xStrat = graphLeft + (float) i * graphWidth / totalMinutes;
					canvas.drawLine(xStrat, graphTop + graphHeight * (maxVol - currValue) / maxVol,
							xStrat, graphTop + graphHeight, paint);
					preValue = (float) trendData.getItems().get(i).getPrice();
				}
			}
			paint.setPathEffect(null);
			paint.setColor(ColorUtils.getAverageLineColor());
			paint.setStrokeWidth(1.0f);
			Path path0 = new Path();
			Path itemPath = new Path();
			float firstVol = trendData.getItems().get(0).getVolume();
			float graphTopF = graphTop;
			float firstY = graphHeight * (maxVol - firstVol) / maxVol + graphTopF;
			float startX = graphLeft;
			path0.moveTo(startX, firstY);
			itemPath.moveTo(startX, firstY + 1);
			float itemVol = firstVol + 0;
			int i = 1;
			// After i++ the value is the mean of the first i volumes: volumes 100 and 300 give
			// itemVol 400 and i 2, so avgVol 200. A zero mean keeps the previous y.
			while (i < dataSize) {
				xStrat = (float) i * graphWidth / totalMinutes + startX;
				itemVol += (float) trendData.getItems().get(i).getVolume();
				i++;
				double avgVol = itemVol / i;
				float tempVolY = (float) (graphTop + (double) graphHeight * (maxVol - avgVol) / maxVol);
				if (0.0 != avgVol) {
					firstY = tempVolY;
				}
				path0.lineTo(xStrat, firstY);
				itemPath.lineTo(xStrat, firstY + 1);
			}
			paint.setAntiAlias(true);
			paint.setColor(ColorUtils.getAverageLineColor());
			paint.setStrokeWidth(2.0f);
			canvas.drawPath(path0, paint);
			itemPath.lineTo(xStrat, chartHeight + 0 + 1);
			itemPath.lineTo(startX, chartHeight + 0 + 1);
			// With no selection the label text describes the last minute, with a selection the
			// selected one; the selection also gets a vertical cursor line in the volume pane.
			if (selected == 0) {
				int lastIndex = trendData.getItems().size() - 1;
				if (lastIndex < 0) {
					return;
				}
				if (trendData.getItems().get(lastIndex).getVolume() < 0) {
					displayText = "成交量 ：--";
				} else {
					displayText = "成交量 ："
							+ Tool.formatAmount(trendData.getItems().get(lastIndex).getVolume(), 0L);
				}
				paint.setColor(-1947624);
			}
			if (selected != 0) {
				ArrayList<StockTrend53.Item> list = trendData.getItems();
				int index = selected - 1;
				if (list.get(index).getVolume() < 0) {
					displayText = "成交量 ：--";
				} else {
					displayText = "成交量 ："
							+ Tool.formatAmount(trendData.getItems().get(index).getVolume(), 0L);
				}
				paint.setStrokeWidth(1);
				float cursorLineX = startX + (float) index * graphWidth / totalMinutes;
				paint.setColor(Color.parseColor("#ffffff"));
				canvas.drawLine(cursorLineX, graphTopF, cursorLineX, graphTop + graphHeight, paint);
				paint.setAntiAlias(true);
			}
		} else {
			QuoteTrendAbstractPacket trendPacket = getQuoteTrendAbstractPacket();
			if (null == trendPacket) {
				return;
			}
			// The packet supplies the maximum volume, which is the scale for both bars and labels.
			float maxVol = trendPacket.getMaxVolume();
			int areaLeft = left + leftScaleWidth;
			int areaWidth = width - (leftScaleWidth + 1);
			paint.setColor(-11776948);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(1);
			paint.setPathEffect(new DashPathEffect(new float[] { 5, 2, 5, 2 }, 1));
			paint.setAntiAlias(false);
			float areaLeftX = areaLeft;
			float areaTopY = top;
			int bottom = top + height;
			float areaRightX = areaLeft + areaWidth;
			canvas.drawRect(areaLeftX, areaTopY, areaRightX, bottom - 1, paint);
			for (int i = 0; i < 3; i++) {
				float y = height * i / 3 + top;
				path.moveTo(areaLeftX, y);
				path.lineTo(areaRightX, y);
				canvas.drawPath(path, paint);
			}
			if (landscape) {
				path.moveTo(areaLeftX, areaTopY);
				float bottomY = bottom;
				path.lineTo(areaLeftX, bottomY);
				canvas.drawPath(path, paint);
				path.moveTo(areaRightX, areaTopY);
				path.lineTo(areaRightX, bottomY);
				canvas.drawPath(path, paint);
			}
			final int graphLeft = areaLeft + 1;
			final int graphTop = top + 1;
			final int graphWidth = landscape ? areaWidth - 2 : areaWidth;
			final int graphHeight = height - 2;
			int colorId = ColorUtils.upDownColors[1];
			trendPacket.setIndex(0);
			trendPacket.getVolume();
			int len = dataSize;
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(-1);
			paint.setStrokeWidth(2);
			paint.setPathEffect(null);
			float preValue = 0;
			float xStrat = 0;
			for (int i = 0; i < len; i++) {
				trendPacket.setIndex(i);
				if (i == 0) {
					preValue = trendPacket.getPrice();
					if (stock.getPrevClosePrice() > trendPacket.getPrice()) {
						paint.setColor(ColorUtils.volumeColors[1]);
					} else {
						paint.setColor(ColorUtils.volumeColors[0]);
					}
				} else if (preValue > trendPacket.getPrice()) {
					paint.setColor(ColorUtils.volumeColors[1]);
				} else {
					paint.setColor(ColorUtils.volumeColors[0]);
				}
				long currValue = trendPacket.getVolume();
				if (currValue > 0) {
					xStrat = (float) i * graphWidth / totalMinutes + graphLeft;
					canvas.drawLine(xStrat, graphTop + graphHeight * (maxVol - currValue) / maxVol,
							xStrat, graphTop + graphHeight, paint);
					preValue = trendPacket.getPrice();
				}
			}
			paint.setPathEffect(null);
			paint.setColor(-13312);
			paint.setStrokeWidth(1f);
			final Path path0 = new Path();
			final Path itemPath = new Path();
			trendPacket.setIndex(0);
			QuoteTrendPacket packet = (QuoteTrendPacket) trendPacket;
			float firstVol = packet.getAvgVolume();
			float graphTopF = graphTop;
			float graphHeightF = graphHeight;
			float firstY = (maxVol - firstVol) * graphHeightF / maxVol + graphTopF;
			float startX = graphLeft;
			path0.moveTo(startX, firstY);
			itemPath.moveTo(startX, firstY + 1);
			int i = 1;
			// The packet's own average volume is plotted; a zero average repeats the previous y so
			// the line does not drop to the bottom.
			while (i < dataSize) {
				trendPacket.setIndex(i);
				xStrat = startX + (float) i * graphWidth / totalMinutes;
				double itemVol = packet.getAvgVolume();
				float tempVolY = (float) (graphTop + (double) graphHeight * (maxVol - itemVol) / maxVol);
				if (0.0 == itemVol) {
					tempVolY = firstY;
				}
				path0.lineTo(xStrat, tempVolY);
				itemPath.lineTo(xStrat, tempVolY + 1);
				i++;
				firstY = tempVolY;
			}
			paint.setAntiAlias(true);
			paint.setColor(-13312);
			paint.setStrokeWidth(2.0f);
			canvas.drawPath(path0, paint);
			itemPath.lineTo(xStrat, chartHeight + 0 + 1);
			itemPath.lineTo(startX, chartHeight + 0 + 1);

			paint.setColor(-1363127);
			paint.setStyle(Paint.Style.FILL);
			paint.setTextAlign(Paint.Align.RIGHT);
			paint.setAntiAlias(true);
			final int leftScaleX = graphLeft - 5;
			String unit = "手";
			// Share-unit instruments show shares instead of hands, so the scale maximum is
			// multiplied by the packet's hand unit for the labels only; bars were already drawn
			// with the unscaled maximum.
			if (stock != null
					&& (Tool.isShareUnit(stock.getCodeInfo()) || Tool.isShareUnitType(stock.getCodeType()))) {
				unit = "股";
				maxVol *= (float) trendPacket.getHandUnit();
			}
			String volume = Tool.formatWithUnit("" + maxVol, 2);
			String scaleUnit = "";
			if (!Tool.isDigit(volume.substring(volume.length() - 1))) {
				scaleUnit = volume.substring(volume.length() - 1);
			}
			paint.setTextSize(getResources().getDimensionPixelSize(
					R.dimen.fenshi_price_text_size));
			for (int j = 0; j < 3; j++) {
				if (landscape) {
					float fj = j;
					displayText = Tool.formatVolume("" + (maxVol - maxVol * fj / 3.0f), 2, false);
					canvas.drawText(displayText, leftScaleX, graphTopF + fj * graphHeightF / 3.0f, paint);
				} else if (j == 0) {
					float fj = j;
					displayText = Tool.formatVolume("" + (maxVol - maxVol * fj / 3.0f), 2, true);
					float mY = paint.measureText(displayText) + 10;
					canvas.drawText(displayText, leftScaleX + mY,
							graphTopF + graphHeightF * fj / 3.0f - 5 + Tool.getTextHeight(paint), paint);
				} else {
					displayText = Tool.formatVolume("" + (maxVol - j * maxVol / 3.0f), 2, true);
					float mY = paint.measureText(displayText) + 10;
					canvas.drawText(displayText, (int) (leftScaleX + mY),
							graphTop + (int) (graphHeight * j / 3.0f - 5 + Tool.getTextHeight(paint) / 2.0f),
							paint);
				}
			}
			if (landscape) {
				canvas.drawText(scaleUnit + unit, leftScaleX, graphTop + graphHeight - 2, paint);
			}
			if (selected == 0) {
				// An empty packet returns here, before the cursor line for a selection is drawn.
				int lastIndex = trendPacket.getDataSize() - 1;
				if (lastIndex < 0) {
					return;
				}
				trendPacket.setIndex(lastIndex);
				if (trendPacket.getVolume() < 0) {
					displayText = "成交量 ：--";
				} else {
					displayText = "成交量 ：" + Tool.formatAmount(trendPacket.getVolume(), 0L);
				}
				paint.setColor(-1947624);
			}
			if (selected != 0) {
				int index = selected - 1;
				trendPacket.setIndex(index);
				if (trendPacket.getVolume() < 0) {
					displayText = "成交量 ：--";
				} else {
					displayText = "成交量 ：" + Tool.formatAmount(trendPacket.getVolume(), 0L);
				}
				paint.setStrokeWidth(1);
				float cursorLineX = startX + (float) index * graphWidth / totalMinutes;
				paint.setColor(Color.parseColor("#ffffff"));
				canvas.drawLine(cursorLineX, graphTopF, cursorLineX, graphTop + graphHeight, paint);
				paint.setAntiAlias(true);
			}
		}
	}

	/**
	 * Draws the volume title, then hands packet mode to drawVolumeChart. In is53 mode it draws a
	 * five-row pane with left volume labels, volume bars, right-hand position labels and, for
	 * futures, a position curve.
	 */
	private void drawVolumeAxis(int left, int top, int width, int height,
			Canvas canvas, Paint paint) {
		Path path = new Path();
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		paint.setColor(ColorUtils.getVolumeTitleColor());
		canvas.drawText("CJL", left, textBoundsHeight + top, paint);
		// the broker's trend packet (no 53 data) has its own volume chart
		if (!is53) {
			drawVolumeChart(canvas, paint, left, top, width, height, selectedIndex);
			return;
		}
		float maxVol = get53MaxVol();
		int areaLeft = left + leftScaleWidth;
		int areaWidth = width - (leftScaleWidth + 1);

		paint.setTextSize(Tool.spToPx(12.0f));
		paint.setColor(ColorUtils.getFenshiGridColor());
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(1);
		paint.setPathEffect(new DashPathEffect(new float[] { 5, 2, 5, 2 }, 1));
		paint.setAntiAlias(false);
		float areaLeftX = areaLeft;
		float areaTopY = top;
		float areaRightX = areaLeft + areaWidth;
		canvas.drawRect(areaLeftX, areaTopY, areaRightX, top + height - 1, paint);
		for (int i = 0; i < 5; i++) {
			float y = height * i / 5 + top;
			path.moveTo(areaLeftX, y);
			path.lineTo(areaRightX, y);
			canvas.drawPath(path, paint);
		}
		final int graphLeft = areaLeft + 1;
		final int graphTop = top + 1;
		if (landscape) {
			areaWidth -= 2;
		}
		int graphHeight = height - 2;
		paint.setColor(ColorUtils.getAxisTextColor());
		paint.setStyle(Paint.Style.FILL);
		paint.setTextAlign(Paint.Align.RIGHT);
		paint.setAntiAlias(true);
		final int leftScaleX = graphLeft - 5;
		String volume = Tool.formatWithUnit("" + maxVol, 2);
		String unit = "";
		if (!Tool.isDigit(volume.substring(volume.length() - 1))) {
			unit = volume.substring(volume.length() - 1);
		}
		paint.setTextSize(Tool.spToPx(14.0f));
		// Labels for rows 1 to 4 only; the top value, maxVol itself, is not labelled here.
		for (int i = 1; i < 5; i++) {
			displayText = Tool.formatVolume("" + (maxVol - i * maxVol / 5.0f), 2, true);
			float mY = paint.measureText(displayText) + 10;
			canvas.drawText(displayText, (int) (leftScaleX + mY),
					(int) (graphHeight * i / 5.0f) + graphTop, paint);
		}
		if (landscape) {
			canvas.drawText(unit + "手", leftScaleX, graphTop + graphHeight - 2, paint);
		}
		// Bars follow the same colour and height rules as drawVolumeChart but are spaced over
		// areaWidth, which lost 2 px in landscape.
		if (trendData != null && trendData.getItems() != null && trendData.getItems().size() > 0) {
			int colorId = ColorUtils.upDownColors[1];
			trendData.getItems().get(0).getVolume();
			int len = dataSize;
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(-1);
			paint.setStrokeWidth(2);
			paint.setPathEffect(null);
			float preValue = 0;
			for (int i = 0; i < len; i++) {
				if (i == 0) {
					preValue = (float) trendData.getItems().get(0).getPrice();
					// 前一个点的数值（例如收盘价）
					if (stock.getPrevClosePrice() > (float) trendData.getItems().get(0).getPrice()) {
						paint.setColor(ColorUtils.getVolumeDownColor());
					} else {
						paint.setColor(ColorUtils.getVolumeUpColor());
					}
				} else if (preValue > (float) trendData.getItems().get(i).getPrice()) {
					paint.setColor(ColorUtils.getVolumeDownColor());
				} else {
					paint.setColor(ColorUtils.getVolumeUpColor());
				}
				long currValue = trendData.getItems().get(i).getVolume();
				if (currValue > 0) {
					float xStrat = graphLeft + (float) i * areaWidth / totalMinutes;
					canvas.drawLine(xStrat, graphTop + graphHeight * (maxVol - currValue) / maxVol,
							xStrat, graphTop + graphHeight, paint);
					preValue = (float) trendData.getItems().get(i).getPrice();
				}
			}
			paint.setColor(ColorUtils.getPositionColor());

			// 持仓量
			if (this.selectedIndex > trendData.getItems().size()) {
				this.selectedIndex = trendData.getItems().size();
			}

			// The position range is made symmetric around the first minute's value: first 1000,
			// max 1300 and min 900 give a larger upper gap of 300, so the range becomes 700 to
			// 1300.
			long maxValue = get53CJLMaxValue();
			long minValue = get53CJLMinValue();
			long val = trendData.getItems().get(0).getPosition();
			long subMax = maxValue - val;
			long subMin = val - minValue;
			if (subMax > subMin) {
				minValue = val - subMax;
			} else {
				maxValue = val + subMin;
			}
			paint.setColor(ColorUtils.getPositionAxisColor());
			paint.setStyle(Paint.Style.FILL);
			paint.setTextAlign(Paint.Align.RIGHT);
			for (int i = 1; i < 5; i++) {
				displayText = Tool.formatVolume("" + (maxValue - (maxValue - minValue) * i / 5L), 2, true);
				// Right-hand labels are right-aligned at x = areaWidth, inside the right edge of
				// the pane.
				canvas.drawText(displayText, areaWidth, (int) (graphHeight * i / 5.0f) + graphTop, paint);
			}

			paint.setStyle(Paint.Style.STROKE);
			// 画持仓量曲线
			if (Tool.isFutures(stock.getStockTypeCode())) {
				paint.setAntiAlias(false);
				paint.setColor(ColorUtils.getPositionColor());
				// The curve uses y = (max - value) / range * height from the pane top; a zero
				// range draws along the top, and a non-positive position keeps the previous value.
				float dataDiffer = (maxValue - minValue) * 1.0f;
				// The curve gets 10 px less height than the pane so its lowest point stays off the
				// bottom edge.
				graphHeight -= 10;
				long mai = trendData.getItems().get(0).getPosition();
				paint.setStrokeWidth(2.0f);
				final Path maiPath = new Path();
				float startX = graphLeft;
				float h = graphHeight;
				maiPath.moveTo(startX, (maxValue - val) / dataDiffer * h + areaTopY);
				for (int i = 0; i < trendData.getItems().size(); i++) {
					float itemX = (float) i * areaWidth / totalMinutes + startX;
					long currSizeMai = trendData.getItems().get(i).getPosition();
					if (currSizeMai > 0) {
						mai = currSizeMai;
					}
					if (dataDiffer == 0.0f) {
						maiPath.lineTo(itemX, areaTopY);
					} else {
						maiPath.lineTo(itemX, (maxValue - mai) / dataDiffer * h + areaTopY);
					}
				}
				paint.setAntiAlias(true);
				paint.setColor(ColorUtils.getAverageLineColor());
				paint.setStrokeWidth(2.0f);
				canvas.drawPath(maiPath, paint);
			}
		}
	}

	/**
	 * Largest position across all items; an empty or missing list gives 0.
	 */
	private long get53CJLMaxValue() {
		if (trendData != null && trendData.getItems() != null && trendData.getItems().size() > 0) {
			long max = Integer.MIN_VALUE;
			if (trendData != null) {
				for (int i = 0; i < trendData.getItems().size(); i++) {
					if (trendData.getItems().get(i).getPosition() > max) {
						max = trendData.getItems().get(i).getPosition();
					}
				}
				return max;
			}
			return 0;
		}
		return 0;
	}

	/**
	 * Smallest position, seeded by the first item and then lowered only by positive values, so a
	 * first item of 0 keeps the result at 0; an empty list gives 0.
	 */
	private long get53CJLMinValue() {
		if (trendData != null && trendData.getItems() != null && trendData.getItems().size() > 0) {
			long min = trendData.getItems().get(0).getPosition();
			if (trendData.getItems() != null) {
				for (int i = 1; i < trendData.getItems().size(); i++) {
					if (trendData.getItems().get(i).getPosition() < min
							&& trendData.getItems().get(i).getPosition() > 0) {
						min = trendData.getItems().get(i).getPosition();
					}
				}
				return min;
			}
			return 0;
		}
		return 0;
	}

	/**
	 * Fills the given rectangle with the chart background colour.
	 */
	private void fillRect(Canvas canvas, Paint paint, int x, int y, int width,
			int height) {
		paint.setColor(ColorUtils.getFenshiBgColor());
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(x, y, x + width, y + height, paint);
	}

	/**
	 * Draws the price pane: frame and quarter grid, session separators, a price range symmetric
	 * around the reference price, left price and right percent labels, the average and price
	 * lines, the cursor with its point and label, and position lines. It stores chart bounds,
	 * maxPrice, minPrice, lastPointX/Y and textBoundsHeight for other methods.
	 */
	private void drawPriceChart(Canvas canvas, Paint paint, int left, int top,
			int width, int height, int selected) {
		if (stock == null) {
			return;
		}
		// Every later getPrevClosePrice call in this frame, here and in the data box, volume pane
		// and cursor info, sees the reference price chosen in setStock.
		stock.setPrevClosePrice(comparePrice);
		int graphLeft;
		int graphTop;
		int graphHeight;
		int graphWidth;
		if (is53) {
			int areaLeft = left + leftScaleWidth;
			graphWidth = width - (leftScaleWidth + 1);
			paint.setColor(ColorUtils.getFenshiGridColor());
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(1);
			paint.setAntiAlias(false);
			paint.setPathEffect(new DashPathEffect(new float[] { 5, 2, 5, 2 }, 1));
			if (landscape) {
				float lineLeft = areaLeft;
				float lineTop = top;
				float lineBottom = top + height;
				canvas.drawLine(lineLeft, lineTop, lineLeft, lineBottom, paint);
				float lineRight = areaLeft + graphWidth;
				canvas.drawLine(lineRight, lineTop, lineRight, lineBottom, paint);
				canvas.drawLine(lineLeft, lineTop, lineRight, lineTop, paint);
			}
			canvas.drawRect(areaLeft, top, areaLeft + graphWidth, top + height - 1, paint);
			// Recorded before the landscape width reduction so touch mapping uses the full frame
			// width.
			chartLeft = areaLeft;
			chartTop = top;
			chartWidth = graphWidth;
			chartHeight = height;
			graphLeft = areaLeft + 1;
			graphTop = top + 1;
			graphHeight = height - 2;
			if (landscape) {
				graphWidth -= 2;
			}
			// Three dashed horizontal lines split the pane into quarters at the label rows.
			final int rowW = graphHeight / 4;
			for (int i = 1; i < 4; i++) {
				Path path = new Path();
				float y = rowW * i + graphTop;
				path.moveTo(graphLeft, y);
				path.lineTo(graphLeft + graphWidth, y);
				canvas.drawPath(path, paint);
			}
			try {
				List<Integer> trendLengthList = new ArrayList<Integer>();
				int trendLength;
				if (null != this.tradeTimes && 0 < this.tradeTimes.size()) {
					trendLengthList.clear();
					trendLength = 0;
					for (int i = 0; i < this.tradeTimes.size() && this.tradeTimes.get(i) != null; i++) {
						if (is53) {
							int minutes = calcMinutesBetween(
									tradeTimes.get(i).getOpenTime(),
									tradeTimes.get(i).getCloseTime());
							trendLengthList.add(minutes);
							trendLength += minutes;
						} else {
							trendLengthList.add(tradeTimes.get(i).getCloseTime() - tradeTimes.get(i).getOpenTime());
							trendLength += tradeTimes.get(i).getCloseTime() - tradeTimes.get(i).getOpenTime();
						}
					}
				} else {
					trendLength = 0;
				}
				if (null != this.tradeTimes && 0 < this.tradeTimes.size()) {
					float tmpMap = 0.0f;
					for (int i = 0; i < tradeTimes.size() - 1
							&& i < trendLengthList.size(); i++) {
						Path path = new Path();
						// Separators sit at the accumulated share of each session's minutes; they
						// extend below the pane by graphHeight * 600 / 360, so a 360 px pane gets
						// 600 px lines that reach into the volume pane.
						tmpMap += graphWidth * trendLengthList.get(i) / (trendLength * 1.0f);
						float tmpX = graphLeft + tmpMap;
						path.moveTo(tmpX, graphTop);
						path.lineTo(tmpX, graphHeight * 600 / 360 + graphTop - dataFontHeight - 15);
						canvas.drawPath(path, paint);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Raw range from the items: the highest price and the lowest traded price.
			maxPrice = get53MaxPrice();
			minPrice = get53MinPrice();

			double pre;
			// The reference for the centre line: foreign stocks with extra data use their open
			// price; others follow the config, and types containing "LWORK" use the close under
			// "昨结".
			if ((stock.getOtherForienStock() != null) && Tool.isForeignStock(stock.getStockTypeCode())) {
				pre = stock.getOtherForienStock().getOpen_price();
			} else {
				String compare = WinnerApplication.getInstance()
						.getRuntimeConfig().getValue("funck_price_compare");
				if (compare.equals("昨收")) {
					pre = stock.getPrevClosePrice();
				} else if (compare.equals("昨结")) {
					if (stock.getStockTypeCode().contains("LWORK")) {
						pre = stock.getPrevClosePrice();
					} else {
						pre = stock.getPrevSettlementPrice();
					}
				} else {
					pre = 0;
				}
			}
			// When both ends are 0 only foreign stocks get a range, collapsed onto the reference;
			// others keep 0 and 0.
			if (maxPrice == 0 && minPrice == 0) {
				if (Tool.isForeignStock(stock.getStockTypeCode())) {
					maxPrice = pre;
					minPrice = pre;
				}
			} else {
				// A missing end becomes the reference ±1%, and a flat range sitting on the
				// reference is widened by 0.1 above it.
				if (maxPrice == 0) {
					maxPrice = pre * 0.01 + pre;
				}
				if (minPrice == 0) {
					minPrice = pre - pre * 0.01;
				}
				if (Math.abs(maxPrice - minPrice) < 0.0000001 && Math.abs(maxPrice - pre) < 0.0000001) {
					maxPrice = 0.1 + pre;
				}
				// The range is made symmetric around the reference by mirroring the larger gap:
				// reference 10, max 10.6 and min 9.8 give a new min of 9.4.
				if (Math.abs(maxPrice - pre) > Math.abs(pre - minPrice)) {
					minPrice = pre - Math.abs(maxPrice - pre);
				} else if (Math.abs(maxPrice - pre) < Math.abs(pre - minPrice)) {
					maxPrice = Math.abs(pre - minPrice) + pre;
				} else {
					if (Math.abs(maxPrice - pre) == 0) {
						maxPrice = Math.abs(pre - minPrice) + pre;
					}
					if (Math.abs(pre - minPrice) == 0) {
						minPrice = pre - Math.abs(maxPrice - pre);
					}
					// If both gaps are equal and zero, each side is widened by 1% of the reference
					// so the line is not drawn on a zero-height range.
					if (Math.abs(maxPrice - minPrice) == 0) {
						maxPrice = Math.abs(pre - minPrice) + pre;
						minPrice = pre - Math.abs(maxPrice - pre);
						maxPrice = maxPrice + pre * 0.01;
						minPrice -= pre * 0.01;
					}
				}
			}

			// The range above is already stored for other methods, but nothing else in the pane is
			// drawn without items or a reference price.
			if (trendData == null || trendData.getItems() == null || trendData.getItems().size() == 0
					|| stock == null || pre == 0) {
				return;
			}
			double high5P;
			double low5P;
			// high5P is the main chart's relative half-range and low5P the overlay's upper
			// relative gap. If the overlay's is larger, the main range is stretched by the ratio:
			// main 10 with max 10.2 gives 0.02, overlay 20 with max 20.8 gives 0.04, so the rate 2
			// turns the main range into 9.6 to 10.4.
			if (overlapPacket != null) {
				high5P = (maxPrice - pre) / pre;
				double otherHigh = overlapPacket.getMaxPrice();
				double otherLow = overlapPacket.getMinPrice();
				if (otherHigh == 0) {
					otherHigh = overlapPrevClose + overlapPrevClose * 0.01;
				}
				if (otherLow == 0) {
					otherLow = overlapPrevClose - overlapPrevClose * 0.01;
				}
				if (Math.abs(otherHigh - otherLow) < 0.000001
						&& Math.abs(otherHigh - overlapPrevClose) < 0.000001) {
					otherHigh = overlapPrevClose + 0.1;
				}
				if (!(otherHigh - overlapPrevClose > overlapPrevClose - otherLow)) {
					otherHigh = overlapPrevClose + (overlapPrevClose - otherLow);
				}
				low5P = (otherHigh - overlapPrevClose) / overlapPrevClose;
				double priceDifRate;
				if (high5P != 0 && low5P != 0) {
					priceDifRate = low5P / high5P;
				} else {
					priceDifRate = -1;
				}
				if (priceDifRate > 1) {
					maxPrice = (maxPrice - pre) * priceDifRate + pre;
					minPrice = pre - (pre - minPrice) * priceDifRate;
				}
			} else {
				low5P = 0;
				high5P = 0;
			}
			paint.setPathEffect(null);
			double highPrice;
			double lowPrice;
			// When the main chart has no half-range but an overlay exists, the labels use the
			// overlay's percentage around the main reference.
			if (overlapPacket != null && high5P == 0) {
				highPrice = (low5P + 1) * pre;
				lowPrice = (1 - low5P) * pre;
			} else {
				highPrice = maxPrice;
				lowPrice = minPrice;
			}
			int scale = H5DataCenter.getInstance().getPriceScale(stock.getStockTypeCode());
			paint.setColor(-1);
			paint.setTextAlign(Paint.Align.RIGHT);
			paint.setStyle(Paint.Style.FILL);
			String hPriceVal = Tool.formatPrice(scale, String.valueOf(highPrice));
			String lPriceVal = Tool.formatPrice(scale, String.valueOf(lowPrice));
			String midPriceVal = "--";
			// In landscape the label size shrinks when the price strings are longer than six
			// characters.
			if (landscape) {
				paint.setTextSize(textSizeFor(hPriceVal, lPriceVal));
			}
			if (0D != pre) {
				midPriceVal = Tool.formatPrice(scale, String.valueOf(pre));
			}
			int leftScaleX = graphLeft - 5;
			paint.setTextAlign(Paint.Align.RIGHT);
			// Portrait draws the left labels inside the chart at x 1, left-aligned; landscape
			// right-aligns them in the left scale.
			if (!landscape) {
				paint.setTextAlign(Paint.Align.LEFT);
				leftScaleX = 1;
			}
			paint.setColor(ColorUtils.getTextColor());
			float labelX = leftScaleX;
			// The reference price sits at the vertical centre; high at the top, low at the bottom,
			// and the quarter labels show the average of the centre price and the nearer end,
			// formatted with the high label's decimals.
			float midY = graphTop + graphHeight / 2;
			canvas.drawText(midPriceVal, labelX, midY, paint);
			final int decimalPointLen = NumberUtil.getDecimalDigits(hPriceVal);
			paint.setColor(ColorUtils.getUpScaleColor());
			String highText = Tool.formatPrice(scale, hPriceVal);
			canvas.drawText(highText, labelX, graphTop + dataFontHeight * 2 / 3, paint);
			float upMidPrice = (Tool.parseFloat(highText, 0.0f) + Tool.parseFloat(midPriceVal, 0.0f)) / 2.0f;
			String betweenValue = Tool.formatPrice(scale,
					NumberUtil.formatFloat(Float.valueOf(upMidPrice), decimalPointLen));
			float quarterY = graphTop + rowW;
			canvas.drawText(betweenValue, labelX, quarterY, paint);
			paint.setColor(ColorUtils.getDownScaleColor());
			if (landscape) {
				canvas.drawText(lPriceVal, labelX, graphTop + graphHeight, paint);
			} else {
				canvas.drawText(lPriceVal, labelX, graphTop + graphHeight - 3, paint);
			}
			float downMidPrice = (Tool.parseFloat(lPriceVal, 0.0f) + Tool.parseFloat(midPriceVal, 0.0f)) / 2.0f;
			betweenValue = Tool.formatPrice(scale,
					NumberUtil.formatFloat(Float.valueOf(downMidPrice), decimalPointLen));
			int threeQuarterY = graphTop + graphHeight * 3 / 4;
			float threeQuarterOffsetY = threeQuarterY - 3;
			canvas.drawText(betweenValue, labelX, threeQuarterOffsetY, paint);
			paint.setTextSize(priceTextSize);
			if (!landscape) {
				paint.setTextAlign(Paint.Align.RIGHT);
			}
			// Percent labels sit on the right: at the chart's right edge in portrait, or at the
			// far side of the right scale in landscape.
			int rightScaleX = landscape ? graphLeft + graphWidth + rightScaleWidth - 5 : graphWidth - 2;
			paint.setColor(ColorUtils.getTextColor());
			float rightX = rightScaleX;
			// The centre line is the reference price, so its percent is always "0.00%".
			canvas.drawText("0.00%", rightX, midY, paint);
			paint.setColor(ColorUtils.getUpScaleColor());
			canvas.drawText(formatChangePercent(highPrice), rightX, graphTop + dataFontHeight * 2 / 3, paint);
			canvas.drawText(formatChangePercent((double) upMidPrice), rightX, quarterY, paint);
			paint.setColor(ColorUtils.getDownScaleColor());
			if (landscape) {
				canvas.drawText(formatChangePercent(lowPrice), rightX, graphTop + graphHeight, paint);
				canvas.drawText(formatChangePercent((double) downMidPrice), rightX, threeQuarterY, paint);
			} else {
				canvas.drawText(formatChangePercent(lowPrice), rightX, graphTop + graphHeight - 3, paint);
				canvas.drawText(formatChangePercent((double) downMidPrice), rightX, threeQuarterOffsetY, paint);
			}
			paint.measureText("test");
			// Measured at the current paint size; drawVolumeAxis and labelOffset use this height
			// later in the frame.
			Rect textBoundsRect = new Rect();
			paint.getTextBounds("test", 0, 4, textBoundsRect);
			textBoundsHeight = textBoundsRect.height();
			// 画折线
			paint.setAntiAlias(false);
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(ColorUtils.getAveragePriceColor());
			paint.setAntiAlias(true);
			paint.setStrokeWidth(2);

			// Average line: y = (max - avg) * height / (max - min) + top; the first point falls
			// back to the open price for foreign stocks or the previous close when its average is
			// 0, and later non-positive averages repeat the previous y.
			Path prcPath = new Path();
			double first = trendData.getItems().get(0).getAveragePrice();
			if (Tool.isForeignStock(stock.getStockTypeCode())) {
				if (0D == first) {
					first = stock.getOtherForienStock().getOpen_price();
				}
			} else if (0D == first) {
				first = stock.getPrevClosePrice();
			}
			double graphTopD = graphTop;
			double graphHeightD = graphHeight;
			float currItemY = (float) ((maxPrice - first) * graphHeightD / (maxPrice - minPrice) + graphTopD);
			float startX = graphLeft;
			prcPath.moveTo(startX, currItemY);
			float item = 0f;
			for (int i = 1; i < dataSize; i++) {
				item = (float) i * graphWidth / totalMinutes + startX;
				float prevItemY = currItemY;
				double avg = (float) trendData.getItems().get(i).getAverageLinePrice();
				currItemY = (float) ((maxPrice - avg) * graphHeightD / (maxPrice - minPrice) + graphTopD);
				if (0.0 >= (float) trendData.getItems().get(i).getAverageLinePrice()) {
					currItemY = prevItemY;
				}
				prcPath.lineTo(item, currItemY);
			}
			canvas.drawPath(prcPath, paint);

			paint.setStrokeWidth(1);
			// 线性趋势图
			paint.setPathEffect(null);
			paint.setColor(ColorUtils.getPriceLineColor());
			paint.setStrokeWidth(1.0f);
			Path path = new Path();
			final Path itemPath = new Path();
			// Price line: a zero price repeats the previous y so minutes without trades do not
			// drop to the bottom; the first point falls back to the previous close.
			double firstPrice = trendData.getItems().get(0).getPrice();
			double yClosePrise = 0D == firstPrice ? stock.getPrevClosePrice() : firstPrice;
			float firstItemY = (float) ((maxPrice - yClosePrise) * graphHeightD / (maxPrice - minPrice) + graphTopD);
			path.moveTo(startX, firstItemY);
			itemPath.moveTo(startX, firstItemY + 1);
			for (int i = 1; i < dataSize; i++) {
				item = (float) i * graphWidth / totalMinutes + startX;
				double dPrice = trendData.getItems().get(i).getPrice();
				float itemY = (float) ((maxPrice - dPrice) * graphHeightD / (maxPrice - minPrice) + graphTopD);
				if (0D != dPrice) {
					firstItemY = itemY;
				}
				path.lineTo(item, firstItemY);
				itemPath.lineTo(item, firstItemY + 1);
			}

			// 记录当前线性图的坐标位置
			lastPointX = (int) item;
			// The last plotted price point becomes the centre of the blinking circle drawn in
			// onDraw.
			lastPointY = (int) firstItemY;
			paint.setAntiAlias(true);
			paint.setStrokeWidth(2.0f);
			canvas.drawPath(path, paint);
			itemPath.lineTo(item, this.chartHeight + 0 + 1);
			itemPath.lineTo(startX, this.chartHeight + 0 + 1);

			// The cursor is clamped to the item count. Its horizontal line is placed relative to
			// the centre: with centre 200, top 1, reference 10, max 10.5 and price 10.25, y = 200
			// - 199 * 0.5 = 100.5; a zero price puts it on the centre.
			if (selected != 0) {
				int curr = selected > trendData.getItems().size() ? trendData.getItems().size() : selected;
				paint.setAntiAlias(true);
				paint.setColor(ColorUtils.getTextColor());
				int index = curr - 1;
				cursorX = (float) index * graphWidth / totalMinutes + startX;
				paint.setStrokeWidth(1.0f);
				float cursorTop = graphTop;
				float cursorBottom = graphTop + graphHeight;
				canvas.drawLine(cursorX, cursorTop, cursorX, cursorBottom, paint);
				double last = trendData.getItems().get(index).getPrice();
				float lastY;
				if (last > pre) {
					lastY = (float) (midY - (midY - cursorTop) * (last - pre) / (maxPrice - pre));
				} else if (last < pre) {
					lastY = (float) (midY + (cursorBottom - midY) * (pre - last) / (pre - minPrice));
				} else {
					lastY = midY;
				}
				float lineY = midY;
				if (last != 0) {
					lineY = lastY;
				}
				canvas.drawLine(startX, lineY, graphLeft + graphWidth, lineY, paint);
				// 选中点动画
				pointBitmap = getRedpointBitmap();
				// The point bitmap's drawn bounds are stored for hitTest, so a later long press on
				// the point selects a minute again.
				pointLeft = cursorX - pointBitmap.getWidth() / 2.0f;
				pointTop = lineY - pointBitmap.getHeight() / 2.0f;
				pointWidth = pointBitmap.getWidth();
				pointHeight = pointBitmap.getHeight();
				canvas.drawBitmap(pointBitmap, cursorX - pointBitmap.getWidth() / 2.0f,
						lineY - pointBitmap.getHeight() / 2.0f, paint);
				drawCursorItemLabel(canvas, paint, startX, lineY, trendData.getItems().get(index));
			}
		} else {
			// Packet mode mirrors the is53 layout, but reads prices from the packet and treats
			// sessions as minutes of the day.
			QuoteTrendAbstractPacket trendPacket = getQuoteTrendAbstractPacket();
			if (trendPacket == null || stock == null) {
				return;
			}
			int areaLeft = left + leftScaleWidth;
			graphWidth = width - (leftScaleWidth + 1);
			paint.setColor(-11776948);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(1);
			paint.setAntiAlias(false);
			paint.setPathEffect(new DashPathEffect(new float[] { 5, 2, 5, 2 }, 1));
			if (landscape) {
				float lineLeft = areaLeft;
				float lineTop = top;
				float lineBottom = top + height;
				canvas.drawLine(lineLeft, lineTop, lineLeft, lineBottom, paint);
				float lineRight = areaLeft + graphWidth;
				canvas.drawLine(lineRight, lineTop, lineRight, lineBottom, paint);
				canvas.drawLine(lineLeft, lineTop, lineRight, lineTop, paint);
			}
			canvas.drawRect(areaLeft, top, areaLeft + graphWidth, top + height - 1, paint);
			chartLeft = areaLeft;
			chartTop = top;
			chartWidth = graphWidth;
			chartHeight = height;
			graphLeft = areaLeft + 1;
			graphTop = top + 1;
			graphHeight = height - 2;
			if (landscape) {
				graphWidth -= 2;
			}
			final int rowW = graphHeight / 4;
			for (int i = 1; i < 4; i++) {
				Path path = new Path();
				float y = rowW * i + graphTop;
				path.moveTo(graphLeft, y);
				path.lineTo(graphLeft + graphWidth, y);
				canvas.drawPath(path, paint);
			}
			List<Integer> trendLengthList = new ArrayList<Integer>();
			int trendLength;
			if (null != this.tradeTimes && 0 < this.tradeTimes.size()) {
				trendLength = 0;
				for (int i = 0; i < this.tradeTimes.size(); i++) {
					trendLengthList.add(tradeTimes.get(i).getCloseTime() - tradeTimes.get(i).getOpenTime());
					trendLength += tradeTimes.get(i).getCloseTime() - tradeTimes.get(i).getOpenTime();
				}
			} else {
				trendLength = 0;
			}
			if (null != this.tradeTimes && 0 < this.tradeTimes.size()) {
				float tmpMap = 0.0f;
				for (int i = 0; i < tradeTimes.size() - 1; i++) {
					Path path = new Path();
					tmpMap += graphWidth * trendLengthList.get(i) / (trendLength * 1.0f);
					float tmpX = graphLeft + tmpMap;
					path.moveTo(tmpX, graphTop);
					path.lineTo(tmpX, graphHeight * 600 / 360 + graphTop - dataFontHeight - 15);
					canvas.drawPath(path, paint);
				}
			}

			// Range rules match the is53 branch: a missing end becomes the previous close ±1%, a
			// flat range on the reference is widened by 0.1.
			maxPrice = trendPacket.getMaxPrice();
			minPrice = trendPacket.getMinPrice();
			double pre = stock.getPrevClosePrice();
			if (maxPrice == 0) {
				maxPrice = pre * 0.01 + pre;
			}
			if (minPrice == 0) {
				minPrice = pre - pre * 0.01;
			}
			if (Math.abs(maxPrice - minPrice) < 0.0000001
					&& Math.abs(maxPrice - pre) < 0.0000001) {
				maxPrice = 0.1 + pre;
			}
			// Lead high and low are stored relative to the reference in parts of 10000: a value of
			// 150 with reference 20 gives (150 + 10000) * 20 / 10000 = 20.3, and the range widens
			// to include them.
			if (isLead) {
				QuoteLeadTrendPacket qltp = (QuoteLeadTrendPacket) trendPacket;
				double high = (float) ((qltp.getLeadHigh() + 10000.0f) * pre / 10000.0);
				if (high > maxPrice) {
					maxPrice = high;
				}
				double low = (float) ((qltp.getLeadLow() + 10000.0f) * pre / 10000.0);
				if (low < minPrice) {
					minPrice = low;
				}
			}
			// Always mirrors the larger gap around the reference; when the gaps are equal the else
			// branch leaves the range unchanged.
			if (maxPrice - pre > pre - minPrice) {
				minPrice = pre - (maxPrice - pre);
			} else {
				maxPrice = pre - minPrice + pre;
			}

			// priceDifRate stays -1 when no overlay rescaling applies; the overlay line below uses
			// that to skip its own scaling.
			double high5P;
			double low5P;
			double priceDifRate;
			if (overlapPacket != null) {
				high5P = (maxPrice - pre) / pre;
				double otherHigh = overlapPacket.getMaxPrice();
				double otherLow = overlapPacket.getMinPrice();
				if (otherHigh == 0) {
					otherHigh = overlapPrevClose + overlapPrevClose * 0.01;
				}
				if (otherLow == 0) {
					otherLow = overlapPrevClose - overlapPrevClose * 0.01;
				}
				if (Math.abs(otherHigh - otherLow) < 0.000001
						&& Math.abs(otherHigh - overlapPrevClose) < 0.000001) {
					otherHigh = overlapPrevClose + 0.1;
				}
				if (!(otherHigh - overlapPrevClose > overlapPrevClose - otherLow)) {
					otherHigh = overlapPrevClose + (overlapPrevClose - otherLow);
				}
				low5P = (otherHigh - overlapPrevClose) / overlapPrevClose;
				if (high5P != 0 && low5P != 0) {
					priceDifRate = low5P / high5P;
				} else {
					priceDifRate = -1;
				}
				if (priceDifRate > 1) {
					maxPrice = (maxPrice - pre) * priceDifRate + pre;
					minPrice = pre - (pre - minPrice) * priceDifRate;
				}
			} else {
				low5P = 0;
				high5P = 0;
				priceDifRate = -1;
			}
			paint.setPathEffect(null);
			double highPrice;
			double lowPrice;
			if (overlapPacket != null && high5P == 0) {
				highPrice = (low5P + 1) * pre;
				lowPrice = (1 - low5P) * pre;
			} else {
				highPrice = maxPrice;
				lowPrice = minPrice;
			}

			paint.setColor(-1);
			paint.setTextAlign(Paint.Align.RIGHT);
			paint.setStyle(Paint.Style.FILL);
			String hPriceVal = QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo()).format(highPrice);
			String lPriceVal = QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo()).format(lowPrice);
			if (landscape) {
				paint.setTextSize(textSizeFor(hPriceVal, lPriceVal));
			}
			String midPriceVal;
			if (0D != pre) {
				midPriceVal = QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo()).format(pre);
			} else {
				midPriceVal = "--";
			}
			int leftScaleX = graphLeft - 5;
			paint.setTextAlign(Paint.Align.RIGHT);
			if (!landscape) {
				paint.setTextAlign(Paint.Align.LEFT);
				leftScaleX = 1;
			}
			paint.setColor(-1);
			float labelX = leftScaleX;
			float midY = graphTop + graphHeight / 2;
			canvas.drawText(midPriceVal, labelX, midY, paint);
			final int decimalPointLen = NumberUtil.getDecimalDigits(hPriceVal);
			paint.setColor(-583913);
			canvas.drawText(hPriceVal, labelX, graphTop + dataFontHeight * 2 / 3, paint);
			float upMidPrice = (Tool.parseFloat(hPriceVal, 0.0f) + Tool.parseFloat(midPriceVal, 0.0f)) / 2.0f;
			String betweenValue = NumberUtil.formatFloat(Float.valueOf(upMidPrice), decimalPointLen);
			float quarterY = graphTop + rowW;
			canvas.drawText(betweenValue, labelX, quarterY, paint);
			paint.setColor(-16601499);
			if (landscape) {
				canvas.drawText(lPriceVal, labelX, graphTop + graphHeight, paint);
			} else {
				canvas.drawText(lPriceVal, labelX, graphTop + graphHeight - 3, paint);
			}
			float downMidPrice = (Tool.parseFloat(lPriceVal, 0.0f) + Tool.parseFloat(midPriceVal, 0.0f)) / 2.0f;
			betweenValue = NumberUtil.formatFloat(Float.valueOf(downMidPrice), decimalPointLen);
			int threeQuarterY = graphTop + graphHeight * 3 / 4;
			float threeQuarterOffsetY = threeQuarterY - 3;
			canvas.drawText(betweenValue, labelX, threeQuarterOffsetY, paint);
			paint.setTextSize(priceTextSize);
			if (!landscape) {
				paint.setTextAlign(Paint.Align.RIGHT);
			}
			int rightScaleX = landscape ? graphLeft + graphWidth + rightScaleWidth - 5 : getWidth() - 2;
			paint.setColor(-1);
			float rightX = rightScaleX;
			canvas.drawText("0.00%", rightX, midY, paint);
			paint.setColor(-1363127);
			canvas.drawText(formatChangePercent(highPrice), rightX, graphTop + dataFontHeight * 2 / 3, paint);
			canvas.drawText(formatChangePercent((double) upMidPrice), rightX, quarterY, paint);
			paint.setColor(-16601499);
			if (landscape) {
				canvas.drawText(formatChangePercent(lowPrice), rightX, graphTop + graphHeight, paint);
				canvas.drawText(formatChangePercent((double) downMidPrice), rightX, threeQuarterY, paint);
			} else {
				canvas.drawText(formatChangePercent(lowPrice), rightX, graphTop + graphHeight - 3, paint);
				canvas.drawText(formatChangePercent((double) downMidPrice), rightX, threeQuarterOffsetY, paint);
			}

			paint.measureText("test");
			Rect textBoundsRect = new Rect();
			paint.getTextBounds("test", 0, 4, textBoundsRect);
			textBoundsHeight = textBoundsRect.height();
			// 画折线
			paint.setAntiAlias(false);
			paint.setStyle(Paint.Style.STROKE);

			double graphTopD = graphTop;
			double graphHeightD = graphHeight;
			float item;
			// The lead line is drawn only for lead index instruments with a lead packet; points
			// that would fall above the pane are moved to 3 px above the bottom.
			if (isLead && trendPacket instanceof QuoteLeadTrendPacket
					&& true == Tool.isLeadIndex(stock.getCodeInfo())) {
				QuoteLeadTrendPacket qltp = (QuoteLeadTrendPacket) trendPacket;
				qltp.setIndex(0);
				paint.setColor(-13312);
				Path prcPath = new Path();
				double high = (float) ((qltp.getLeadValue() + 10000.0f) * pre / 10000.0);
				float currItemY = (float) ((maxPrice - high) * graphHeightD / (maxPrice - minPrice) + graphTopD);
				float startX = graphLeft;
				prcPath.moveTo(startX, currItemY);
				item = 0f;
				for (int i = 1; i < dataSize; i++) {
					qltp.setIndex(i);
					item = startX + (float) i * graphWidth / totalMinutes;
					float prce = (float) ((qltp.getLeadValue() + 10000.0f) * pre / 10000.0);
					float itemY = (float) (graphHeightD * (maxPrice - prce) / (maxPrice - minPrice) + graphTopD);
					if (itemY < 0) {
						itemY = graphTop + graphHeight - 3;
					}
					if (0 != prce) {
						currItemY = itemY;
					}
					prcPath.lineTo(item, currItemY);
				}
				canvas.drawPath(prcPath, paint);
			} else {
				item = 0f;
			}

			// The overlay's range is made symmetric around its own reference; when the main range
			// was not stretched (rate ≤ 1) the overlay range is divided by the rate, so equal
			// percentages line up at equal heights. Zero prices repeat the previous y.
			if (overlapPacket != null) {
				double max = overlapPacket.getMaxPrice();
				double min = overlapPacket.getMinPrice();
				if (max - overlapPrevClose > overlapPrevClose - min) {
					min = overlapPrevClose - (max - overlapPrevClose);
				} else {
					max = overlapPrevClose + (overlapPrevClose - min);
				}
				if (Double.compare(priceDifRate, -1.0) != 0 && priceDifRate <= 1.0) {
					max = (max - overlapPrevClose) / priceDifRate + overlapPrevClose;
					min = overlapPrevClose - (overlapPrevClose - min) / priceDifRate;
				}
				paint.setColor(-148824);
				Path prcPath = new Path();
				overlapPacket.setIndex(0);
				double otherPre = overlapPacket.getPrice();
				double otherFirst = 0D == otherPre ? stock.getPrevClosePrice() : otherPre;
				double range = max - min;
				float currItemY = (float) ((max - otherFirst) * graphHeightD / range + graphTopD);
				float startX = graphLeft;
				prcPath.moveTo(startX, currItemY);
				int i = 1;
				while (i < dataSize) {
					overlapPacket.setIndex(i);
					item = startX + (float) i * graphWidth / totalMinutes;
					double otherValue = overlapPacket.getPrice();
					float itemY = (float) (graphTopD + (max - otherValue) * graphHeightD / range);
					if (0D == otherValue) {
						itemY = currItemY;
					}
					prcPath.lineTo(item, itemY);
					i++;
					currItemY = itemY;
				}
				canvas.drawPath(prcPath, paint);
			}

			// No average line for lead instruments, index types or share-unit types.
			if (!isLead && !Tool.isIndexType(stock.getCodeType())
					&& !Tool.isShareUnitType(stock.getCodeType())) {
				paint.setColor(-13312);
				paint.setAntiAlias(true);
				paint.setStrokeWidth(2.0f);
				Path prcPath = new Path();
				trendPacket.setIndex(0);
				double dPrcAvg = trendPacket.getAveragePrice();
				double avgStart = 0D == dPrcAvg ? stock.getPrevClosePrice() : dPrcAvg;
				float currItemY = (float) ((maxPrice - avgStart) * graphHeightD / (maxPrice - minPrice) + graphTopD);
				float startX = graphLeft;
				prcPath.moveTo(startX, currItemY);
				for (int i = 1; i < dataSize; i++) {
					trendPacket.setIndex(i);
					item = (float) i * graphWidth / totalMinutes + startX;
					double prcAvg = trendPacket.getAveragePrice();
					float itemY = (float) ((maxPrice - prcAvg) * graphHeightD / (maxPrice - minPrice) + graphTopD);
					if (!(0.0 >= trendPacket.getAveragePrice())) {
						currItemY = itemY;
					}
					prcPath.lineTo(item, currItemY);
				}
				canvas.drawPath(prcPath, paint);
			}

			paint.setStrokeWidth(1.0f);
			paint.setPathEffect(null);
			paint.setColor(654311423);
			paint.setStrokeWidth(1.0f);
			Path path = new Path();
			final Path itemPath = new Path();
			// Price line rules match the is53 branch; its end becomes the blinking point.
			trendPacket.setIndex(0);
			double firstPrice = trendPacket.getPrice();
			double yClosePrise = 0D == firstPrice ? stock.getPrevClosePrice() : firstPrice;
			float firstItemY = (float) ((maxPrice - yClosePrise) * graphHeightD / (maxPrice - minPrice) + graphTopD);
			float firstItemX = graphLeft;
			path.moveTo(firstItemX, firstItemY);
			itemPath.moveTo(firstItemX, firstItemY + 1);
			for (int i = 1; i < dataSize; i++) {
				trendPacket.setIndex(i);
				item = (float) i * graphWidth / totalMinutes + firstItemX;
				double dPrice = trendPacket.getPrice();
				float itemY = (float) ((maxPrice - dPrice) * graphHeightD / (maxPrice - minPrice) + graphTopD);
				if (0D != dPrice) {
					firstItemY = itemY;
				}
				path.lineTo(item, firstItemY);
				itemPath.lineTo(item, firstItemY + 1);
			}

			lastPointX = (int) item;
			lastPointY = (int) firstItemY;
			paint.setAntiAlias(true);
			paint.setColor(ColorUtils.getTextColor());
			paint.setStrokeWidth(2);
			canvas.drawPath(path, paint);
			itemPath.lineTo(item, this.chartHeight + 0 + 1);
			itemPath.lineTo(firstItemX, this.chartHeight + 0 + 1);

			// Clamped to the packet size and turned into a 0-based cursor index, which also leaves
			// the packet positioned on the selected minute.
			if (selected != 0) {
				int curr = (selected > trendPacket.getDataSize() ? trendPacket.getDataSize() : selected) - 1;
				trendPacket.setIndex(curr);
				paint.setAntiAlias(true);
				paint.setColor(-1);
				cursorX = firstItemX + (float) curr * graphWidth / totalMinutes;
				paint.setStrokeWidth(1);
				float cursorTop = graphTop;
				float cursorBottom = graphTop + graphHeight;
				canvas.drawLine(cursorX, cursorTop, cursorX, cursorBottom, paint);
				double temp = trendPacket.getPrice();
				float lineY;
				if (temp > pre) {
					lineY = (float) (midY - (midY - cursorTop) * (temp - pre) / (maxPrice - pre));
				} else if (temp < pre) {
					lineY = (float) (midY + (cursorBottom - midY) * (pre - temp) / (pre - minPrice));
				} else {
					lineY = midY;
				}
				// A zero price puts the horizontal cursor line on the centre.
				if (temp == 0) {
					lineY = midY;
				}
				canvas.drawLine(firstItemX, lineY, graphLeft + graphWidth, lineY, paint);
				pointBitmap = getRedpointBitmap();
				pointLeft = cursorX - pointBitmap.getWidth() / 2.0f;
				pointTop = lineY - pointBitmap.getHeight() / 2.0f;
				pointWidth = pointBitmap.getWidth();
				pointHeight = pointBitmap.getHeight();
				canvas.drawBitmap(pointBitmap, cursorX - pointBitmap.getWidth() / 2.0f,
						lineY - pointBitmap.getHeight() / 2.0f, paint);
			}
		}
		// When both position prices are inside the range and the flag is set, both lines are drawn
		// with label offsets chosen to avoid overlap; otherwise each price inside the range is
		// drawn on its own.
		if (longPrice > 0 && longPrice < maxPrice && longPrice > minPrice && shortPrice > 0
				&& shortPrice < maxPrice && shortPrice > minPrice && MyStockDetialActivity.upDownFlush) {
			float heightF = graphHeight;
			float longY = priceToY(heightF, longPrice, (float) maxPrice, (float) minPrice);
			float shortY = priceToY(heightF, shortPrice, (float) maxPrice, (float) minPrice);
			float longTop;
			// A label that would run past the pane bottom is moved above its line by the text size
			// plus 15 px.
			if (priceTextSize + longY + 15.0f > heightF) {
				longTop = -(priceTextSize + 15);
			} else {
				longTop = 0;
			}
			float shortTop;
			if (shortY + priceTextSize + 15.0f > heightF) {
				shortTop = -(priceTextSize + 15);
			} else {
				shortTop = 0;
			}
			// 判断多与空的标签是否交叉
			float diff = longY - shortY;
			// Labels at least one label height apart both stay; if they are closer and neither is
			// near the top, the upper one moves above its line; near the top, one label moves left
			// by its own width plus 10 px.
			if (Math.abs(diff) >= priceTextSize + 15) {
				if (Math.abs(diff) + longTop * 2.0f < 0) {
					shortTop = -(priceTextSize + 15);
				}
				if (Math.abs(diff) + shortTop * 2.0f < 0) {
					longTop = -(priceTextSize + 15);
				}
			} else if (!(longY < priceTextSize + 15) && !(shortY < priceTextSize + 15)) {
				if (longY <= shortY) {
					longTop = -(priceTextSize + 15);
				} else {
					shortTop = -(priceTextSize + 15);
				}
			} else if (longY <= shortY) {
				shortTop = -(paint.measureText(shortLabel) + 10.0f);
			} else {
				longTop = -(paint.measureText(longLabel) + 10.0f);
			}
			float labelLocation;
			// In portrait each line's label is tested against the five left-scale rows, long first
			// and then short; the first nonzero shift moves both labels left.
			if (!landscape) {
				float topF = graphTop;
				float midYF = graphHeight / 2 + graphTop;
				float last = labelOffset(topF, longY, midYF, longTop, 0);
				if (last == 0) {
					last = labelOffset(topF, longY, dataFontHeight * 2 / 3 + graphTop, longTop, 0);
				}
				if (last == 0) {
					last = labelOffset(topF, longY, graphHeight / 4 + graphTop, longTop, 0);
				}
				if (last == 0) {
					last = labelOffset(topF, longY, graphTop + graphHeight - 3, longTop, 0);
				}
				if (last == 0) {
					last = labelOffset(topF, longY, graphHeight * 3 / 4 + graphTop - 3, longTop, 0);
				}
				if (last == 0) {
					last = labelOffset(topF, shortY, midYF, shortTop, 0);
				}
				if (last == 0) {
					last = labelOffset(topF, shortY, dataFontHeight * 2 / 3 + graphTop, shortTop, 0);
				}
				if (last == 0) {
					last = labelOffset(topF, shortY, graphHeight / 4 + graphTop, shortTop, 0);
				}
				if (last == 0) {
					last = labelOffset(topF, shortY, graphTop + graphHeight - 3, shortTop, 0);
				}
				labelLocation = last == 0
						? labelOffset(topF, shortY, graphHeight * 3 / 4 + graphTop - 3, shortTop, 0)
						: last;
			} else {
				labelLocation = 0;
			}
			float lineLeft = graphLeft;
			float lineTop = graphTop;
			float lineWidth = graphWidth;
			drawPositionLine(paint, longY, canvas, lineLeft, lineTop, 0, longTop, labelLocation, lineWidth, longLabel);
			drawPositionLine(paint, shortY, canvas, lineLeft, lineTop, 0, shortTop, labelLocation, lineWidth, shortLabel);
		} else {
			if (!MyStockDetialActivity.upDownFlush) {
				return;
			}
			if (longPrice > 0 && longPrice < maxPrice && longPrice > minPrice) {
				drawPositionLabelLine(paint, graphHeight, longPrice, canvas, graphLeft, graphTop,
						graphWidth, longLabel, (float) maxPrice, (float) minPrice);
			}
			if (shortPrice > 0 && shortPrice < maxPrice && shortPrice > minPrice) {
				float price = shortPrice;
				// The short line's top is moved 10 px down before drawing.
				graphTop += 10;
				drawPositionLabelLine(paint, graphHeight, price, canvas, graphLeft, graphTop,
						graphWidth, shortLabel, (float) maxPrice, (float) minPrice);
			}
		}
	}

	/**
	 * 计算标签Y轴偏移量
	 * 如果多与空在同一个位置，则有一个要做内部偏移量
	 */
	private float labelOffset(float top, float priceLabel, float last, float priceY, float offSetY) {
		float updown = priceLabel + top + priceY;
		float half = top + last / 2.0f;
		return ((updown >= half && updown - half < textBoundsHeight)
				|| (updown < half && half - updown < priceTextSize)) && offSetY == 0
				? -(mainPaint.measureText(longLabel) + 10.0f) : 0;
	}

	/**
	 * Labels starting with "多" fill the long slot; every other label goes to the short slot.
	 */
	public void setPositionPrice(float price, String label) {
		if (label.startsWith("多")) {
			longPrice = price;
			longLabel = label;
		} else {
			shortPrice = price;
			shortLabel = label;
		}
	}

	/**
	 * Draws a dashed position line with its label, only when the config flag is on. The line y is
	 * clamped: a price above max maps to 0, below min to height; otherwise y = (max - price) *
	 * height / (max - min), so max 11, min 9, height 400 and price 10 give 200. The label sits
	 * below the line at its left end and flips above near the bottom.
	 */
	private void drawPositionLabelLine(Paint mPaint, float height, float price, Canvas canvas,
			float left, float top, float width, String label, float max, float min) {
		if (WinnerApplication.getInstance().getRuntimeConfig().getBooleanValue("drawline_chicang")) {
			mPaint.setAntiAlias(true);
			mPaint.setColor(-11164939);
			mPaint.setTextSize(priceTextSize);
			mPaint.setStyle(Paint.Style.FILL);
			mPaint.setStrokeWidth(2);
			float a = (max - price) * height / (max - min);
			if (!(a < 0) && !(price > max)) {
				if (a > height || price < min) {
					a = height;
				}
			} else {
				a = 0;
			}
			mPaint.setPathEffect(new DashPathEffect(new float[] { 10, 10, 10, 10 }, 1));
			float y = top + a;
			canvas.drawLine(left, y, left + width, y, mPaint);
			mPaint.setPathEffect(null);
			if (!landscape) {
				float prevLabelLocation = labelOffset(top, a, top + height / 2.0f, 0, 0);
				if (prevLabelLocation == 0) {
					prevLabelLocation = labelOffset(top, a, top + dataFontHeight * 2 / 3.0f, 0, 0);
				}
				if (prevLabelLocation == 0) {
					prevLabelLocation = labelOffset(top, a, top + height / 4.0f, 0, 0);
				}
				if ((prevLabelLocation == 0 ? labelOffset(top, a, top + height - 3.0f, 0, 0)
						: prevLabelLocation) == 0) {
					labelOffset(top, a, top + height * 3.0f / 4.0f - 3.0f, 0, 0);
				}
			}
			float textWidth = mPaint.measureText(label);
			mPaint.setAlpha(0xFF);
			mPaint.setStyle(Paint.Style.FILL);
			RectF rect = new RectF();
			rect.left = left;
			rect.top = y;
			float textRight = rect.right = textWidth + left;
			rect.bottom = y + priceTextSize + 15.0f;
			// A label box that would start above the view is moved down to 0, keeping its height.
			if (rect.top < 0) {
				float tem = rect.top;
				rect.top = 0;
				rect.bottom -= tem;
			}
			if (a > height - priceTextSize) {
				rect.top = y - priceTextSize - 15.0f;
				rect.bottom = y;
			}
			mPaint.setColor(ColorUtils.getPositionLabelBgColor());
			canvas.drawRect(rect, mPaint);
			mPaint.setColor(-11164939);
			canvas.drawText(label, textRight, rect.bottom - 10.0f, mPaint);
		}
	}

	/**
	 * 绘制持仓价的虚线和标签
	 */
	private void drawPositionLine(Paint paint, float priceLabel, Canvas canvas, float left,
			float top, float extraOffset, float labelTop, float labelLocation, float width,
			String label) {
		if (WinnerApplication.getInstance().getRuntimeConfig().getBooleanValue("drawline_chicang")) {
			paint.setAntiAlias(true);
			paint.setColor(-11164939);
			paint.setTextSize(priceTextSize);
			paint.setStyle(Paint.Style.FILL);
			paint.setStrokeWidth(2);
			// 虚线
			paint.setPathEffect(new DashPathEffect(new float[] { 10, 10, 10, 10 }, 1));
			float y = top + priceLabel;
			canvas.drawLine(left, y, left + width, y, paint);
			paint.setPathEffect(null);
			// 文字
			float textWidth = paint.measureText(label);
			paint.setAlpha(0xFF);
			paint.setStyle(Paint.Style.FILL);
			RectF rect = new RectF();
			float right = labelLocation + extraOffset + left + width;
			rect.left = right - textWidth - 10.0f;
			float rectTop = rect.top = labelTop + top + priceLabel;
			rect.right = right;
			rect.bottom = rectTop + priceTextSize + 15.0f;
			if (rect.top < 0) {
				float tem = rect.top;
				rect.top = 0;
				rect.bottom -= tem;
			}
			paint.setColor(ColorUtils.getPositionLabelBgColor());
			canvas.drawRect(rect, paint);
			paint.setColor(-11164939);
			canvas.drawText(label, right - 5.0f, rect.bottom - 10.0f, paint);
		}
	}

	/**
	 * True when x lies in the point bitmap's horizontal span, or y in its vertical span, or x
	 * within HIT_RANGE of cursorX. Before any selection those bounds and cursorX are all 0, so any
	 * x from -50 to 50 passes.
	 */
	protected boolean hitTest(float x, float y) {
		return x > pointLeft && x < pointLeft + pointWidth
				|| y > pointTop && y < pointTop + pointHeight
				|| x >= cursorX - HIT_RANGE && x <= cursorX + HIT_RANGE;
	}

	/**
	 * Draws the selected minute's time in a box centred on the cursor x, shifted left if it passes
	 * the right edge or right if it starts inside the left scale.
	 */
	private void drawTimeTip(Canvas canvas, Paint paint, int left, int top, int width, int selected) {
		QuoteTrendAbstractPacket trendPacket = getQuoteTrendAbstractPacket();
		if (trendPacket == null) {
			return;
		}
		int graphWidth = width - (leftScaleWidth + 1);
		int index = selected - 1;
		float x = left + (float) index * graphWidth / totalMinutes + leftScaleWidth;
		String time = trendPacket.getTimeText(index);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setAntiAlias(true);
		Paint.FontMetrics fm = paint.getFontMetrics();
		int fh = (int) Math.ceil(fm.descent - fm.top) + 2;
		float textWidth = paint.measureText(time);
		paint.setStyle(Paint.Style.FILL);
		RectF textbox = new RectF();
		float halfWidth = textWidth / 2.0f;
		textbox.left = x - halfWidth - 10.0f;
		textbox.top = top;
		textbox.right = x + halfWidth + 10.0f;
		textbox.bottom = top + fh;
		float widthF = width;
		if (widthF < textbox.right) {
			float shift = textbox.right - widthF + 2.0f;
			textbox.right -= shift;
			textbox.left -= shift;
		} else if (leftScaleWidth > textbox.left) {
			float shift = leftScaleWidth - textbox.left - 3.0f;
			textbox.right += shift;
			textbox.left += shift;
		}
		RectF bkgRect = new RectF(textbox.left + 1.0f, textbox.top - 1.0f,
				textbox.right - 1.0f, textbox.bottom + 1.0f);
		paint.setColor(-15395557);
		canvas.drawRect(bkgRect, paint);
		paint.setColor(-1363127);
		paint.setStrokeWidth(0);
		canvas.drawText(time, (textbox.left + textbox.right) / 2.0f, textbox.bottom - fh / 4.0f, paint);
	}

	/**
	 * Drawing the order-price line clears the selection, so the cursor and data box disappear
	 * while the line is shown; left and top are replaced by 1.
	 */
	public void drawHxLine(Canvas canvas, Paint paint, int left, int top,
			int height, int width, double curValue, Stock stock) {
		selectedIndex = 0;
		drawHxPriceTag(paint, height, curValue, canvas, 1.0f, 1.0f, width, stock.getCodeInfo());
	}

	/**
	 * Turns the line's y into a price and draws the line with a label "price/action hands手". y is
	 * clamped: negative gives 0, beyond height gives height, exactly 0 gives the middle. Price =
	 * max - (max - min) * y / height: max 20, min 18, height 500, y 125 gives 19.5; with step 0.2
	 * the remainder of about 0.1 is removed, giving 19.4, and y moves 25 px down to 150.
	 */
	private void drawHxPriceTag(Paint paint, float height, double curValue,
			Canvas canvas, float left, float top, float width, CodeInfo code) {
		paint.setAntiAlias(true);
		paint.setTextSize(priceTextSize);
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(1.0f);

		double y;
		if (curValue < 0) {
			y = 0;
		} else {
			y = height;
			if (!(curValue > y)) {
				if (curValue == 0) {
					y = height / 2.0f;
				} else {
					y = curValue;
				}
			}
		}
		double hxPriceN = maxPrice - (maxPrice - minPrice) * y / height;
		if (!priceStepText.isEmpty()) {
			double remainder = hxPriceN % Double.parseDouble(priceStepText);
			if (remainder != 0) {
				hxPriceN -= remainder;
				y += remainder * height / (maxPrice - minPrice);
			}
		}
		String suffix;
		// While dragging, the hands come from the edit field with 1 as the default; otherwise from
		// hxHands.
		if (hxEditText != null && getIsHx()) {
			String hand = hxEditText.getText().toString();
			String hands = Tool.isEmpty(hand) ? "1" : hand;
			suffix = "/" + orderAction + hands + "手";
		} else {
			suffix = "/" + orderAction + hxHands + "手";
		}
		String txt = (hxPriceText = Tool.formatPrice(H5DataCenter.getInstance()
				.getPriceScale(stock.getStockTypeCode()), "" + hxPriceN)) + suffix;
		paint.setColor(-45537);
		paint.setStrokeWidth(2.0f);
		double lineY = top + y;
		float hxyTop = (float) lineY;
		float hxyRight = left + width;
		canvas.drawLine(left, hxyTop, hxyRight, hxyTop, paint);
		// While dragging, a ring and dot at the line's centre mark the handle.
		if (getIsHx()) {
			paint.setStyle(Paint.Style.STROKE);
			float centerX = hxyRight / 2.0f;
			canvas.drawCircle(centerX, hxyTop, 6, paint);
			paint.setStyle(Paint.Style.FILL);
			canvas.drawCircle(centerX, hxyTop, 3, paint);
		}
		float itemWidth = paint.measureText(txt);
		paint.setAlpha(0xFF);
		paint.setStrokeWidth(1.0f);
		paint.setStyle(Paint.Style.FILL);
		RectF rect = new RectF();
		rect.left = hxyRight - itemWidth - 10.0f;
		rect.top = hxyTop;
		rect.right = hxyRight;
		rect.bottom = (float) (lineY + priceTextSize + 15.0);
		if (rect.top < 0) {
			float tem = rect.top;
			rect.top = 0;
			rect.bottom -= tem;
		}
		// Near the bottom the label box moves above the line so it stays inside the pane.
		if (y > height - priceTextSize) {
			rect.top = (float) (lineY - priceTextSize - 15.0);
			rect.bottom = hxyTop;
		}
		paint.setColor(251658240);
		canvas.drawRect(rect, paint);
		// Label colour follows the action text: one colour for buy, one for sell, one for close;
		// other texts keep the line colour.
		if (txt.contains("买")) {
			paint.setColor(-1363127);
		} else if (txt.contains("卖")) {
			paint.setColor(-16601499);
		} else if (txt.contains("平")) {
			paint.setColor(-11164939);
		}
		canvas.drawText(txt, hxyRight, rect.bottom - 10.0f, paint);
	}

	/**
	 * Line height as the distance from font top to descent rounded up, plus 2 px.
	 */
	private int fontHeight(Paint textPaint) {
		Paint.FontMetrics fm = textPaint.getFontMetrics();
		return (int) Math.ceil(fm.descent - fm.top) + 2;
	}

	/**
	 * Draws the selected item's price in a box beside the left end of the cursor's horizontal
	 * line, with text shrunk by textSizeFor, then sends cursor info when a handler is set. The
	 * paint's text size is restored at the end.
	 */
	private void drawCursorItemLabel(Canvas canvas, Paint paint, float left,
			float top, StockTrend53.Item item) {
		float oldSize = paint.getTextSize();
		double price = item.getPrice();
		paint.setTextSize(textSizeFor("" + price, ""));
		paint.setTextAlign(Paint.Align.RIGHT);
		paint.setAntiAlias(true);
		paint.setColor(-15395557);
		int fh = fontHeight(paint);
		float width = paint.measureText("" + price);
		paint.setStyle(Paint.Style.FILL);
		RectF textbox = new RectF();
		textbox.left = 10.0f + left + width + 2.0f;
		float fhF = fh;
		float halfHeight = fhF / 2.0f;
		textbox.top = top - halfHeight;
		textbox.right = left + 2.0f;
		textbox.bottom = top + halfHeight;
		if (textbox.top < 0) {
			float tem = textbox.top;
			textbox.top = 0;
			textbox.bottom -= tem;
		}
		// 收缩显示时
		if (landscape) {
			textbox.left = textbox.left - width - 2.0f;
			textbox.right = textbox.right - width - 2.0f;
		}
		RectF bkgRect = new RectF(textbox.left - 1.0f, textbox.top - 1.0f,
				textbox.right + 2.0f, textbox.bottom + 1.0f);
		paint.setColor(-15395557);
		paint.setStrokeWidth(2.0f);
		canvas.drawRect(bkgRect, paint);
		paint.setColor(-1363127);
		if (landscape) {
			canvas.drawText("" + price, left, textbox.bottom - fhF / 4.0f, paint);
		} else {
			canvas.drawText("" + price, left + width, textbox.bottom - fhF / 4.0f, paint);
		}
		// sendCursorInfo reads the trend packet, not this item, and returns when no packet is set.
		if (msgHandler != null) {
			sendCursorInfo();
		}
		paint.setTextSize(oldSize);
	}

	/**
	 * Packet counterpart of drawCursorItemLabel: same box layout, but the text is the packet's
	 * formatted price at its current index.
	 */
	private void drawCursorPacketLabel(Canvas canvas, Paint paint, float left,
			float top, QuoteTrendAbstractPacket trendPacket) {
		float oldSize = paint.getTextSize();
		String txt = trendPacket.getPriceText();
		paint.setTextSize(textSizeFor(txt, ""));
		paint.setTextAlign(Paint.Align.RIGHT);
		paint.setAntiAlias(true);
		paint.setColor(-15395557);
		int fh = fontHeight(paint);
		float width = paint.measureText(txt);
		paint.setStyle(Paint.Style.FILL);
		RectF textbox = new RectF();
		textbox.left = 10.0f + left + width + 2.0f;
		float fhF = fh;
		float halfHeight = fhF / 2.0f;
		textbox.top = top - halfHeight;
		textbox.right = left + 2.0f;
		textbox.bottom = top + halfHeight;
		if (textbox.top < 0) {
			float tem = textbox.top;
			textbox.top = 0;
			textbox.bottom -= tem;
		}
		// 收缩显示时
		if (landscape) {
			textbox.left = textbox.left - width - 2.0f;
			textbox.right = textbox.right - width - 2.0f;
		}
		RectF bkgRect = new RectF(textbox.left - 1.0f, textbox.top - 1.0f,
				textbox.right + 2.0f, textbox.bottom + 1.0f);
		paint.setColor(-15395557);
		paint.setStrokeWidth(2.0f);
		canvas.drawRect(bkgRect, paint);
		paint.setColor(-1363127);
		if (landscape) {
			canvas.drawText(txt, left, textbox.bottom - fhF / 4.0f, paint);
		} else {
			canvas.drawText(txt, left + width, textbox.bottom - fhF / 4.0f, paint);
		}
		if (msgHandler != null) {
			sendCursorInfo();
		}
		paint.setTextSize(oldSize);
	}

	/**
	 * Sends the selected minute's time, price, amount, average and change percent, with their
	 * colours, to msgHandler. Values come from the packet at selectedIndex - 1. Amounts are shown
	 * in shares with a share unit for share-unit instruments and in hands otherwise.
	 */
	private void sendCursorInfo() {
		if (stock == null) {
			return;
		}
		double pre = stock.getPrevClosePrice();
		QuoteTrendAbstractPacket trendPacket = getQuoteTrendAbstractPacket();
		if (trendPacket == null) {
			return;
		}
		Message msg = new Message();
		msg.what = MSG_FENSHI_INFO;
		Bundle bundle = new Bundle();
		bundle.putString(KEY_TIME, trendPacket.getTimeText(selectedIndex - 1));
		trendPacket.setIndex(selectedIndex - 1);
		bundle.putString(KEY_PRICE, trendPacket.getPriceText());
		bundle.putInt(KEY_PRICE_COLOR, ColorUtils.getPriceColor(trendPacket.getPrice(), pre));
		String amt;
		if (trendPacket.getVolume() < 0) {
			amt = "--";
		} else {
			long vol = trendPacket.getVolume();
			amt = stock != null
					&& (Tool.isShareUnit(stock.getCodeInfo()) || Tool.isShareUnitType(stock.getCodeType()))
					? Tool.formatWithUnit("" + trendPacket.getShareVolume(), 2) + "股"
					: Tool.formatWithUnit("" + vol, 2) + "手";
		}
		bundle.putString(KEY_AMOUNT, amt);
		String aveAmt = QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo())
				.format(trendPacket.getAveragePrice());
		// For lead packets the average slot shows the lead value converted to a price: (lead +
		// 10000) * close / 10000.
		if (isLead && trendPacket instanceof QuoteLeadTrendPacket) {
			DecimalFormat df = QuoteSimpleInitPacket.getDecimalFormat(trendPacket.getCodeInfo());
			double leadValue = ((QuoteLeadTrendPacket) trendPacket).getLeadValue() + 10000.0f;
			double prevClose = stock.getPrevClosePrice();
			aveAmt = "" + df.format(leadValue * prevClose / 10000.0);
		}
		bundle.putString(KEY_AVERAGE_PRICE, aveAmt);
		float aveRece = 0;
		// The average text is parsed back for its colour; a parse failure colours it as 0.
		try {
			aveRece = Float.valueOf(aveAmt);
		} catch (Exception ex) {
		}
		bundle.putInt(KEY_AVERAGE_PRICE_COLOR, ColorUtils.getPriceColor(aveRece, pre));
		// Percent is change * 100 / previous close with a "+" sign for rises, so 0.5 over 10 gives
		// +5 in percentFormat; an invalid price shows "--".
		double diff = (double) trendPacket.getPrice() - pre;
		String persent = (diff > 0 ? "+" : "")
				+ QuoteSimpleInitPacket.percentFormat.format(diff * 100.0 / pre) + "%";
		bundle.putString(KEY_UP_DOWN_PERCENT,
				Tool.isInvalidPrice((double) trendPacket.getPrice() * 1.0) ? "--" : persent);
		bundle.putInt(KEY_UP_DOWN_PERCENT_COLOR,
				ColorUtils.getPriceColor(trendPacket.getPrice(), pre));
		msg.setData(bundle);
		msgHandler.sendMessage(msg);
	}

	/**
	 * Formats a price as a change from the same reference as drawPriceChart's centre: 10.5 on 10
	 * gives formatPercent(0.05). A zero reference gives "0.00%".
	 */
	private String formatChangePercent(double value) {
		double pre;
		if (Tool.isForeignStock(stock.getStockTypeCode())) {
			pre = stock.getOtherForienStock().getOpen_price();
		} else {
			String compare = WinnerApplication.getInstance().getRuntimeConfig()
					.getValue("funck_price_compare");
			if (compare.equals("昨收")) {
				pre = stock.getPrevClosePrice();
			} else if (compare.equals("昨结")) {
				if (stock.getStockTypeCode().contains("LWORK")) {
					pre = stock.getPrevClosePrice();
				} else {
					pre = stock.getPrevSettlementPrice();
				}
			} else {
				pre = 0;
			}
		}
		double mVal = value - pre;
		if (0D == pre) {
			return "0.00%";
		}
		return Tool.formatPercent(mVal / pre);
	}

	/**
	 * In landscape the scale widths come from measuring "999.99" and "-00.00%" at the price text
	 * size; in portrait both are 0. It runs from setStock, so setLand must be called before
	 * setStock to take effect.
	 */
	private void initMetrics() {
		Paint paint = new Paint();
		paint.setTextSize(priceTextSize);
		paint.setTypeface(DEFAULT_TYPEFACE);
		if (this.landscape) {
			leftScaleWidth = (int) paint.measureText("999.99") + LEFT_SCALE;
			rightScaleWidth = (int) paint.measureText("-00.00%");
		} else {
			leftScaleWidth = 0;
			rightScaleWidth = 0;
		}

		dataBoxWidth = this.context.getResources().getDimensionPixelSize(
				R.dimen.fenshidata_datawidth);

		dataFontHeight = this.context.getResources().getDimensionPixelSize(
				R.dimen.fenshidata_fontheight);
	}

	/**
	 * Recycles the previous bitmap and decodes a new one on each call, so callers must not keep
	 * the old reference.
	 */
	private Bitmap getRedpointBitmap() {
		if (pointBitmap != null) {
			pointBitmap.recycle();
		}
		pointBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.graypoint);
		return pointBitmap;
	}

	public boolean hasSelection() {
		return selectedIndex != 0;
	}

	/**
	 * Maps x to a 1-based minute: (x - chartLeft) * (totalMinutes - 1) / (chartWidth - 1), with 0
	 * raised to 1. With left 0, width 481, 241 minutes and x 240 the index is 120. Left of the
	 * chart keeps the current selection; at or past the right edge it becomes dataSize; the result
	 * never exceeds dataSize.
	 */
	protected int indexAt(float x) {
		int index = selectedIndex;
		if (x >= chartLeft && x <= chartLeft + chartWidth) {
			index = (int) ((x - chartLeft) * (totalMinutes - 1) / (chartWidth - 1));
			if (index == 0) {
				index = 1;
			}
		}
		if (x >= chartLeft + chartWidth) {
			index = dataSize;
		}
		return index > dataSize ? dataSize : index;
	}

	/**
	 * Always returns true except for a move without a selection. The gesture detector sees every
	 * event first, so its long press can create a selection that later moves extend.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		gestureDetector.onTouchEvent(event);

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Outside drawing mode a down starts the long-press timer; in drawing mode it closes
			// an open bottom panel.
			if (!getIsHx()) {
				downX = event.getX();
				downY = event.getY();
				longPressHandler.postDelayed(longPressRunnable, LONG_PRESS_DELAY);
			} else if (huaXianLayout != null && huaXianLayout.bottomPanel.isShowing()) {
				huaXianLayout.bottomPanel.hide();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// While drawing, the finger's y becomes the line's y directly and the long press is
			// cancelled.
			if (getIsHx()) {
				longPressHandler.removeCallbacks(longPressRunnable);
				hxLineY = event.getY();
				postInvalidate();
			} else {
				if (Math.abs(event.getX() - downX) > TOUCH_SLOP
						|| Math.abs(event.getY() - downY) > TOUCH_SLOP) {
					longPressHandler.removeCallbacks(longPressRunnable);
				}
				if (stock != null) {
					final float x = event.getX();
					// Returning false without a selection leaves the move to the parent; a
					// selection made by long press lets later moves slide it.
					if (!hasSelection()) {
						return false;
					}
					selectedIndex = indexAt(x);
					refresh();
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			// On lift the line's y becomes a price: max 11, min 9, pane 400 and y 130 give 10.35;
			// with step 0.2 the remainder of about 0.15 is removed, giving 10.2, and y moves 30 px
			// down to 160. The text is formatted with the step's decimals.
			if (getIsHx()) {
				hxLineY = event.getY();
				double priceStep = getStockFutuPriceStep();
				double hxPrice = maxPrice - hxLineY * (maxPrice - minPrice) / priceAreaHeight;
				if (priceStep != 0D) {
					double remainder = hxPrice % priceStep;
					if (remainder != 0D) {
						hxPrice -= remainder;
						hxPriceText = String.valueOf(hxPrice);
						hxLineY += remainder * priceAreaHeight / (maxPrice - minPrice);
					}
				}
				hxPriceText = Tool.formatDecimal(String.valueOf(hxPrice),
						decimalPointLen(String.valueOf(priceStep)), 1L);
				postInvalidate();
			} else {
				downX = 0;
				downY = 0;
				longPressHandler.removeCallbacks(longPressRunnable);
				// The selection stays after lift; listeners are told the finger is up and the
				// frame is redrawn.
				if (selectedIndex != 0) {
					if (msgHandler != null) {
						Message msg = new Message();
						msg.what = MSG_TOUCH_UP;
						msgHandler.sendMessage(msg);
					}
					refresh();
				}
			}
			break;
		default:
			break;
		}

		return true;
	}

	/**
	 * True when the point lies inside the price-pane frame recorded by the last drawPriceChart.
	 */
	private boolean inChart(float x, float y) {
		return x >= chartLeft && x <= chartLeft + chartWidth && y >= chartTop && y <= chartTop + chartHeight;
	}

	/**
	 * A horizontal roll moves the selection one minute, wrapping at either end; in drawing mode a
	 * vertical roll stores its raw y in hxLineY.
	 */
	@Override
	public boolean onTrackballEvent(MotionEvent event) {
		final float x = event.getX();
		final float y = event.getY();

		if (!getIsHx()) {
			if (0 == y) {
				if (x > 0) {
					selectNext();
				} else if (x < 0) {
					selectPrevious();
				}
				invalidate();
				return true;
			}
			return super.onTrackballEvent(event);
		}
		if (x == 0) {
			if (y > 0) {
				hxLineY = y;
			} else if (y < 0) {
				hxLineY = y;
			}
		}
		invalidate();
		return true;
	}

	/**
	 * Steps back one minute and wraps to the end: from 1 it goes to dataSize, and from 0 to
	 * dataSize - 1.
	 */
	private void selectPrevious() {
		if (0 == dataSize) {
			return;
		}
		selectedIndex--;
		if (selectedIndex <= 0) {
			selectedIndex += dataSize;
		}
	}

	/**
	 * Steps forward and wraps from dataSize to 1; with no selection it selects the first minute.
	 */
	private void selectNext() {
		if (0 == dataSize) {
			return;
		}
		if (selectedIndex == dataSize) {
			selectedIndex = 1;
		} else {
			selectedIndex++;
		}
	}

	/**
	 * The left and right keys move the selection like the trackball; other keys go to the default
	 * handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
			selectPrevious();
			invalidate();
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
			selectNext();
			invalidate();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 重新绘制
	 */
	public void refresh() {
		this.postInvalidate();
	}

	/**
	 * Shrinks the text when the longer string exceeds six characters: an 8-character price at size
	 * 14 gives 14 * 6 / 8 = 10.5, cut to 10.
	 */
	private int textSizeFor(String first, String second) {
		int size = priceTextSize;
		int baseLength = "999.99".length();
		int firstLength = first.length();
		float maxLength = first.length() < second.length() ? second.length() : firstLength;
		return maxLength / baseLength > 1.0f ? (int) (priceTextSize * baseLength / maxLength) : size;
	}

	/**
	 * Counts digits after the first dot: "0.05" gives 2, "5" gives 0, and ".5" also gives 0
	 * because the dot is at index 0.
	 */
	private int decimalPointLen(String value) {
		return value.contains(".") && value.indexOf(".") > 0
				? value.length() - value.indexOf(".") - 1 : 0;
	}

	/**
	 * While a minute is selected the grandparent is told not to intercept touches, so horizontal
	 * drags move the cursor instead of scrolling; it needs two levels of parents.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (selectedIndex != 0) {
			getParent().getParent().requestDisallowInterceptTouchEvent(true);
		} else {
			getParent().getParent().requestDisallowInterceptTouchEvent(false);
		}
		return super.dispatchTouchEvent(event);
	}

	public void setLand(boolean isLand) {
		this.landscape = isLand;
	}

	public void setMsgHandler(Handler mHandler) {
		msgHandler = mHandler;
	}

	/**
	 * Reads the price step from the code message for the stock's code; 0 when none is found, which
	 * turns off rounding in touch-up. It needs a stock to be set.
	 */
	public double getStockFutuPriceStep() {
		CodeMessage message = Tool.getCodeMessage(stock.getCode());
		if (message == null) {
			return 0;
		}
		return message.getPriceStep();
	}

	/**
	 * Direction 1 or 2 combined with open or close 1 or 2 picks one of four action texts; any
	 * other pair keeps the previous text.
	 */
	public void setOrderType(int direction, int openClose) {
		if (direction == 1 && openClose == 1) {
			orderAction = "买开";
		} else if (direction == 2 && openClose == 1) {
			orderAction = "卖开";
		} else if (direction == 2 && openClose == 2) {
			orderAction = "平多";
		} else if (direction == 1 && openClose == 2) {
			orderAction = "平空";
		}
	}

	public void setHuaxian(HuaXianBottomLayout layout) {
		this.huaXianLayout = layout;
	}

	public boolean getIsHx() {
		return isHx;
	}

	public void setIshx(boolean isHx) {
		this.isHx = isHx;
	}

	public boolean getIsHxOk() {
		return isHxOk;
	}

	public void setIshxOk(boolean isHxOk) {
		this.isHxOk = isHxOk;
	}

	/**
	 * Highest item price, seeded by the first item; 0 when there are no items.
	 */
	public float get53MaxPrice() {
		float max = 0;
		if (trendData != null && trendData.getItems() != null && trendData.getItems().size() > 0) {
			for (int i = 0; i < trendData.getItems().size(); i++) {
				float num = (float) trendData.getItems().get(i).getPrice();
				if (i == 0 || num > max) {
					max = num;
				}
			}
			return max;
		}
		return 0;
	}

	/**
	 * Lowest traded price: leading items with zero price and zero volume are skipped, the first
	 * traded item seeds the minimum, and later zero-price, zero-volume items are ignored. Prices 0
	 * (no volume), 10, 9.8, 0 (no volume) give 9.8; no traded item gives 0.
	 */
	public float get53MinPrice() {
		if (trendData != null && trendData.getItems() != null && trendData.getItems().size() > 0) {
			boolean isStartHasTraded = false;
			float min = 1E10f;
			for (int i = 0; i < trendData.getItems().size(); i++) {
				float num = (float) trendData.getItems().get(i).getPrice();
				if (!isStartHasTraded) {
					if (QuoteTool.isZero(num) && trendData.getItems().get(i).getVolume() == 0) {
						continue;
					}
					isStartHasTraded = true;
				} else if (!(num < min)
						|| QuoteTool.isZero(num) && trendData.getItems().get(i).getVolume() == 0) {
					continue;
				}
				min = num;
			}
			if (min == 1E10f) {
				return 0;
			}
			return min;
		}
		return 0;
	}

	/**
	 * Largest item volume, seeded by the first item; 0 when there are no items.
	 */
	public long get53MaxVol() {
		long max = 0;
		if (trendData != null && trendData.getItems() != null && trendData.getItems().size() > 0) {
			for (int i = 0; i < trendData.getItems().size(); i++) {
				long num = trendData.getItems().get(i).getVolume();
				if (i == 0 || num > max) {
					max = num;
				}
			}
			return max;
		}
		return 0;
	}

	public void checkTrendData() {
		if (trendData != null && trendData.getItems().size() != 0) {
			return;
		}
	}

	public void setQuoteRtTotalPacket(QuoteRtTotalPacket packet) {
		rtTotalPacket = packet;
	}

	/**
	 * setStock reads sessions from this item in is53 mode, so it must be set before setStock for
	 * them to apply; here it only redraws.
	 */
	public void set53MarketTypeItem(Market.TypeItem item) {
		this.marketTypeItem = item;
		refresh();
	}

	/**
	 * Stores the quote used by the order book and redraws.
	 */
	public void setRealtime(Realtime realtime) {
		this.realtime = realtime;
		refresh();
	}

	/**
	 * Joins hours and minutes as digits and parses them: 570 gives "9" and "30", i.e. 930.
	 */
	private short toHhmm(Integer uHm) {
		return Short.parseShort("" + uHm.intValue() / 60 + uHm.intValue() % 60);
	}

	/**
	 * Converts a price to a y offset in a pane of the given height: above max gives 0, below min
	 * gives the height, otherwise (max - price) * height / (max - min), so 10.5 with max 11, min 9
	 * and height 400 gives 100.
	 */
	private float priceToY(float height, float price, float max, float min) {
		float result = height;
		float y = (max - price) * height / (max - min);
		if (y < 0 || price > max) {
			result = 0;
		} else if (!(y > height) && !(price < min)) {
			result = y;
		}
		return result;
	}
}
