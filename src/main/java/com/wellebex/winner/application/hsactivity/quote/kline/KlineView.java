package com.wellebex.winner.application.hsactivity.quote.kline;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.View;
import android.widget.ImageButton;
import com.wellebex.armo.sdk.common.busi.quote.QuoteKlinePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleXR;
import com.wellebex.armo.sdk.common.busi.quote.hk.QuoteSimpleXRHK;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.hsinterface.KlineHistroyListener;
import com.wellebex.winner.application.hsactivity.quote.base.items.HistroyTrendDialog;
import com.wellebex.winner.application.hsactivity.quote.base.items.KLineSetDialog;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateComponent;
import com.wellebex.winner.application.hsactivity.quote.main.view.ShapeDrawer;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.search.H5DataCenter;
import com.wellebex.winner.search.Realtime;
import com.wellebex.winner.search.StockKline;
import com.wellebex.winner.tools.Tool;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import android.graphics.Canvas;
import android.os.Message;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.winner.tools.ColorUtils;
import android.graphics.Color;
import com.wellebex.winner.data.runtimeconfig.RuntimeConfig;
import java.text.DecimalFormat;
import android.graphics.BitmapFactory;
import android.graphics.DashPathEffect;
import android.graphics.Path;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.MyStockDetialActivity;
import com.wellebex.winner.tools.NumberUtil;
import android.graphics.RectF;
import com.wellebex.armo.sdk.common.busi.quote.fields.XR.AnsXR;
import com.wellebex.armo.sdk.common.busi.quote.fields.XR.XRItem;
import com.wellebex.armo.sdk.common.busi.quote.hk.AnsXRHK;
import com.wellebex.armo.sdk.common.busi.quote.hk.XRItemHK;
import java.util.Calendar;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.support.annotation.ColorInt;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import com.wellebex.armo.sdk.common.busi.quote.kline.Kline_SAR;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import com.wellebex.armo.sdk.common.busi.quote.QuoteHisTrendPacket;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.F10View;
import com.wellebex.winner.network.MacsNetManager;
import android.os.Bundle;
import android.view.ViewParent;
import android.widget.AbsoluteLayout;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;
import android.widget.LinearLayout;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import java.text.ParseException;

/**
 * K-line chart view. It also receives two groups of B/S points through IBSUpdateView and is
 * refreshed with new stock data as a ColligateComponent.
 *
 * Chart view for a stock's K-line. The part shown draws the moving-average legend and the MA
 * polylines, from either locally held items or a server packet.
 *
 * Draws the indicator panels (MACD, RSI) of a K-line chart. When useLocalData is true the values
 * are computed from klineItems; otherwise they are read from klinePacket.
 *
 * A chart view that draws K-line indicator panels from either local items or a quote packet.
 *
 * K-line chart view. Its indicator pane shows one indicator at a time, chosen by cursorIndex2.
 * Data comes from klineItems when useLocalData is set, otherwise from klinePacket.
 *
 * K线图
 *
 * Chart view that draws the BOLL indicator band lines and, for klineType 6 or 16, buy/sell markers
 * on the bars. klineType is static, so every instance shares it.
 *
 * Draws the PUBU indicator labels and their line segments over the visible range of bars.
 *
 * Chart view for one stock's kline bars. This method draws the EMA overlay and its legend over the
 * bars.
 *
 * Draws K-line indicator panels from one of two sources: the local klineItems list when
 * useLocalData is set, otherwise the QuoteKlinePacket.
 *
 * k线View控件
 *
 * Draws the indicator panels under the K-line. Each panel has two sources, chosen by useLocalData:
 * figures computed from klineItems, or index data carried by klinePacket. Most packet getters read
 * the row at the cursor set by setIndex, so every draw moves that cursor.
 *
 * 描述： k线图
 */
public class KlineView extends View implements ColligateComponent, IBSUpdateView {
	/** B/S点数据 */
	private List<KlineBSBean> bsBeansFirst;

	private List<KlineBSBean> bsBeansSecond;

	
	// 清除不属于当前股票的B/S点数据
	public void clearStaleBS(){
		if (stock!=null) {
			// Only the first bean's code is checked, so each list is taken to hold points for a
			// single stock. The bean code is upper-cased before comparing, but the stock's code is
			// compared as it stands.
			if (bsBeansFirst != null && bsBeansFirst.size()>0 && !bsBeansFirst.get(0).getProd_code().toUpperCase().equals(stock.getmCodeInfoNew().getCode())) {
				bsBeansFirst.clear();
			}
			
			if (bsBeansSecond != null && bsBeansSecond.size()>0 && !bsBeansSecond.get(0).getProd_code().toUpperCase().equals(stock.getmCodeInfoNew().getCode())) {
				bsBeansSecond.clear();
			}
		}

	}

	
    public interface CursorShowListener {
        void onCusorShow(boolean isShow);
    }

    public enum PaintType {
        NORMAL,
        SHAPE
    }

    public static final String LOG_TAG = "KlineView";

    public static final int MODE_ALT2 = 2;

    public static final int LINE_COUNT = 3;

    public static final int BIAS_LINE_COUNT = 3;

    public static final int INDEX_MACD = 0;

    public static final int INDEX_RSI = 1;

    public static final int INDEX_WR = 2;

    public static final int INDEX_KDJ = 3;

    public static final int INDEX_PSY = 4;

    public static final int INDEX_BIAS = 5;

    public static final int INDEX_BOLL = 6;

    public static final int INDEX_DMA = 7;

    public static final int INDEX_ASI = 8;

    public static final int INDEX_VR = 9;

    public static final int INDEX_OBV = 10;

    public static final int INDEX_DMI = 11;

    public static final int INDEX_VOL = 12;

    public static final int INDEX_CCI = 13;

    public static final int INDEX_SAR = 14;

    public static final short MAX_ITEMS = 1000;

    private static final int MIN_BAR_COUNT = 50;

    public static final String OPEN_PRICE_KEY = "openPrice";

    public static final String OPEN_PRICE_COLOR_KEY = "openPriceColor";

    public static final String MAX_PRICE_KEY = "maxPrice";

    public static final String MAX_PRICE_COLOR_KEY = "maxPriceColor";

    public static final String RANGE_KEY = "range";

    public static final String RANGE_COLOR_KEY = "rangeColor";

    public static final String MONEY_KEY = "money";

    public static final String KEY_MONEY_COLOR = "moneyColor";

    public static final String MIN_PRICE_KEY = "minPrice";

    public static final String MIN_PRICE_COLOR_KEY = "minPriceColor";

    public static final String AMOUNT_KEY = "amount";

    public static final String AMOUNT_COLOR_KEY = "amountColor";

    public static final String CLOSE_PRICE_KEY = "closePrice";

    public static final String CLOSE_PRICE_COLOR_KEY = "closePriceColor";

    public static final String PREV_CLOSE_PRICE_KEY = "prevClosePrice";

    public static final String PREV_CLOSE_PRICE_COLOR_KEY = "prevClosePriceColor";

    public static final String HAND_KEY = "hand";

    public static final String HAND_COLOR_KEY = "handColor";

    public static final String TIME_KEY = "time";

    public static final String CLOSE_PRICE_KEY_ALT = "closePrice";

    public static final String CLOSE_PRICE_COLOR_KEY_ALT = "closePriceColor";

	//昨结算价
	
	/**
	 * 两个数据key  prevSettlementPrice  openPrice
	 * **/
	
	public static final  String  PREV_SETTLEMENT_PRICE_KEY="prevSettlementPrice";

    public static final int DEFAULT_INDEX = 0;

    public static final int DEFAULT_ONE = 1;

    private static final int DEFAULT_PERIOD_ZERO = 0;

    private static final int DEFAULT_PERIOD_14 = 14;

    private static final int DEFAULT_PERIOD_FLAG = 7;

    private static final int DEFAULT_FLAG = 0;

    private static final int FLAG_OFF = 0;

    private static final int FLAG_ON = 1;

	/**
	 * The codes 9994 to 9999 are distinct, so MSG_CURSOR_HIDDEN can be used as a message code
	 * without clashing with the others.
	 */
	public static final int INVALID_VALUE = 9999;

    public static final int SENTINEL_9998 = 9998;

    public static final int INVALID_VALUE_CODE = 9997;

    public static final int SENTINEL_9996 = 9996;

    public static final int ERROR_VALUE = 9995;

    public static final int SENTINEL_9994 = 9994;

    private static final int STATE_FIRST = 0;

    private static final int STATE_SECOND = 1;

    private static final int STATE_THIRD = 2;

    /**
     * 1.2 dp converted to pixels once, when the class is loaded.
     */
    /**
     * 1.2 dp converted to pixels once, when the class loads.
     */
    public static final int LINE_WIDTH = Tool.dipToPixel(1.2f);

    private static final String[] KLINE_LABELS = new String[]{"时间", "开盘", "最高", "最低", "收盘", "涨跌幅",
            "成交量", "成交额"};

    private static final float DEFAULT_SIZE = 30.0f;

    public static final Typeface BOLD_TYPEFACE = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);

    public static final Typeface NORMAL_TYPEFACE = Typeface.create(
            Typeface.DEFAULT, 0);

	/**
	 * Static, so every KlineView shares one merge factor. It is used as a divisor and as a group
	 * size.
	 */
	public static int DEFAULT_SCALE = 1; //合并时每根K线包含的原始K线条数

    //K线的类型
    /**
     * Static, so the period is shared by every KlineView. priceAt reads it to choose the price
     * series.
     */
    public static int klineType = 6;

    ImageButton firstImageButton;

    ImageButton secondImageButton;

    public boolean active = true;

    private PaintType paintType = PaintType.NORMAL;

    private boolean hasPendingUpdate = false;

    private ShapeDrawer shapeDrawer;

    private GestureDetector gestureDetector;

    private String currentIndicator;

    //视界的宽度
    private int viewWidth;

    // 窗口高度
    private int panelHeight;

    // 每一个视图的内边距
    // y方向padding
    private int padding;

    // 文本行高
    // 文本高度
    private int textHeight;

    //主图在整个界面上的Y
    private int chartTop;

    private float chartBottom;

	
	/**
	 * 交易量区域高度
	 */
	private int volumeHeight;

    private int f10Top;

    private int f10Height;

    private int f10Width;

	// 波动图高度
	/**
	 * 主图高度
	 */
	private int chartHeight;

    //主图的宽度
    private float chartWidth;

    private int bottomPadding;

    // 底部空格
    private int bottomOffset;

    // 字节宽度
    private float charWidth;

	// 默认一屏显示的个数
	// 能显示的数据量
	// 显示数目
	// 可见点数
	//要显示的K线的数量
	//K线显示数目
	/**
	 * 一屏里显示多个数据
	 */
	private int visibleCount;

	/** 画k线起始点 */
	// 起始显示的下标，-1表示按数据末尾自动计算
	/**
	 * Stays -1 until a first visible position is assigned. Every loop below starts drawing at this
	 * index.
	 */
	// 第一条可见数据在klineItems中的位置
	/**
	 * Stays at -1 until drawHeader first clamps it to a valid index or 0.
	 */
	// 起始位置
	/**
	 * -1 means no start chosen yet. Only the local candle loop maps it to 0.
	 */
	/**
	 * A value of -1 is checked before lines are drawn, and the two data paths handle it
	 * differently.
	 */
	/**
	 * -1 means no start bar has been chosen yet. The local-data drawing treats it as 0.
	 */
	/**
	 * -1 means no start position has been set; drawSar starts its loop at 0 in that case.
	 */
	// 绘图的起始位置额外多取一个值用来显示均线
	/**
	 * Starts at -1 and is raised by one each time a bar is appended.
	 */
	//新增K线时加一
	/**
	 * -1 means no visible window yet. The MA line loop requires i >= 0, so no lines are drawn
	 * until this is set.
	 */
	int startIndex = -1;

    //十字光标指向的K线的索引
    public int selectedIndex;

	
	/**
	 * 股票相关
	 */
	private Stock stock;

    private float priceScaleRange;

    private float priceScaleBottom;

    //主图和指标图的左边距
    private float barSpacing;

    private float pressDownX;

    private float crosshairX = 0.0F;

    //双指缩放的比例
    float touchDownX;

    //双指按下时的间距
    private float lastTouchX;

    float cursorX;

    float cursorY;

    private int textSize = 14;

	private int largeTextSize = 30;

    private int dataWidth = 80;

    private Context context = null;

    /**
     * One Paint is shared by every drawing step. Color, style, text size and alignment carry over,
     * so each step sets what it relies on before drawing.
     */
    Paint paint = new Paint();

    private int showWr;

    private int kdjPeriod;

    private int cjlPeriod;

    private int atrPeriod;

    private int dmaPeriod;

    private int showVr;

    private int obvEnabled;

    /**
     * 设置抛物线转向系统
     */
    int sarEnabled;

    private boolean canLoadHistory = false;

    float maxValue = 0.0F;

    float minValue = 0.0F;

    private boolean drawLocked = false;

	// K线数据
	// 页面数据包
	//  ================================================================
	//  常量、变量定义
	/**
	 * K线数据包
	 */
	private QuoteKlinePacket klinePacket;

    Realtime realtime;

	/**
	 * Both bounds set the vertical scale of the lines. drawPubuValues widens them in place to
	 * cover the indicator values.
	 */
	/**
	 * Vertical scale of the chart. drawMovingAverages only ever widens this range and never
	 * narrows it.
	 */
	float maxPrice = 0.0F;

    // 最小值
    float minPrice = 0.0F;

    //移动平均线
    /**
     * 设置均线的状态
     */
    int maEnabled;

    //指数平均线
    /**
     * 设置指数平滑移动平均线 对收盘价进行平滑处理
     */
    int expmaEnabled;

    //布林线
    /**
     * 设置布林线状态
     */
    int bollEnabled;

    //瀑布线
    /**
     * 设置瀑布线状态
     */
    int pubuEnabled;

    private int macdPeriod;//MACD附图

    private int rsiPeriod;//RSI附图

    private int cciPeriod;//CCI附图

    private int biasPeriod;//BIAS附图

    private int dmiPeriod;//DMI附图

    private int psyPeriod; //PSY指标

    private int asiPeriod; //ASI指标

    int fontSmallest = 10;

	//存放最终画图的数据源
	// 本地K线数据池
	// 数据缓存包
	/**
	 * 利用本地数据进行K线图绘制
	 */
	//K线数据
	/**
	 * These are the bars used when useLocalData is true. drawInfoPanel still reads high, low,
	 * close, volume and the open colour from klinePacket in that mode.
	 */
	ArrayList<StockKline.Item> klineItems = new ArrayList<StockKline.Item>();

    private boolean flagTrue = true;

    // 坐标标签是否画在左侧
    private boolean axisOnLeft = false;

	/**
	 * 标签不在左侧时绘图区域的水平偏移量
	 */
	private int leftOffset = 0;

    private Handler mainHandler = new Handler();

    private Handler handler;

    private Handler packetHandler;

    private Bitmap cacheBitmap; //缓存bitmap

    private float firstValue = 0.0F;

    private String firstText = "";

    private float secondValue = 0.0F;

    private String secondText = "";

    private KLineSetDialog klineSetDialog;

    private HistroyTrendDialog histroyTrendDialog;

    private QuoteSimpleXR simpleXR;

    private QuoteSimpleXRHK simpleXRHK;

    CursorShowListener cursorShowListener;

    int decimalDigits = 2;

    public int decimalDigitsPublicDummy;

    /**
     * Held by set53UpdateData and setAdd53UpdateData while they swap klineItems.
     */
    private Object dataLock = new Object();

    private boolean isLandscape = false;

    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new KlineMessageHandler(this);

	// k线实体的宽度
	// 每一柱线宽度
	/**
	 * Each bar occupies barWidth + 1 pixels, including a 1 px gap.
	 */
	/**
	 * Each bar occupies barWidth + 1 pixels, leaving a 1-pixel gap between bars.
	 */
	// K线柱宽
	/**
	 * Candle width in pixels. Each bar slot is barWidth + 1 wide.
	 */
	int barWidth = 5;

    Handler delayHandler = new Handler();

    float downX = 0.0F;

    float downY = 0.0F;

	// 记录移动的距离
	float scrollX = 0;

    Runnable delayRunnable = new KlineDelayedRunnable(this);

    private GestureDetector.OnGestureListener gestureListener = new KlineGestureListener(this);

    double scrollDistance = 0.0;

    long lastTouchTime = 0L;

    private boolean isLongPressed = false;

    private boolean isScrolling = false;

	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Narrowing stops at 2 pixels. Widening stops at 20 and happens only while at most
			// 1000 bars are visible.
			if (v.getId() == 0) {
				if (barWidth > 2) {
					barWidth = barWidth - 1;
				}
			} else {
				// 增加量的上限值防止缩放过范时的错误
				if (visibleCount <= 1000 && barWidth < 20) {
					barWidth = barWidth + 1;
				}
			}
			refresh();
		}
	};

    public KlineView(Context context) {
        super(context);
        this.context = context;
        init();
        loadIndicatorSettings();
    }

    public KlineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
        loadIndicatorSettings();
    }

    public void setPaintType(PaintType paintType) {
        this.paintType = paintType;
    }

    // 获取画图表示类型
    public PaintType getPaintType() {
        return paintType;
    }

    // 设置画图表示类
    public void setShapeDrawer(ShapeDrawer shapeDrawer) {
        this.shapeDrawer = shapeDrawer;
    }

    /**
     * 刷新B/S点数据
     *
     * @param items      当前的items
     * @param showSecond 是否更新第二组数据
     */
    @Override
    public void updateBS(List<KlineBSBean> items, boolean showSecond) {
        if (showSecond) {    // 第二组
            if (bsBeansSecond == null) {
                bsBeansSecond = new ArrayList<>();
            }
            // The list's contents are replaced rather than the list itself, so later changes to
            // the caller's items do not reach this view. A null items throws at addAll.
            bsBeansSecond.clear();
            bsBeansSecond.addAll(items);
        } else {    // 第一组
            if (bsBeansFirst == null) {
                bsBeansFirst = new ArrayList<>();
            }
            bsBeansFirst.clear();
            bsBeansFirst.addAll(items);
        }
        // postInvalidate, so this may be called from a thread other than the UI thread.
        postInvalidate();
    }

    @Override
    public Stock getStock(){
        return stock;
    }

    //更新画图表示类数据
    public void refreshShapeDrawer() {
        if (shapeDrawer != null) {
            shapeDrawer.refresh();
        }
    }

    private int indicatorIndexOf(String indicatorKey) {
        // 检查空字符串
        if (TextUtils.isEmpty(indicatorKey)) {
            // An empty, null or unrecognised key falls back to index 0, which is the same as MACD.
            // Keys are matched case-sensitively.
            return DEFAULT_INDEX;
        }

        if (indicatorKey.equals("MACD")) return INDEX_MACD;
        if (indicatorKey.equals("RSI")) return INDEX_RSI;
        if (indicatorKey.equals("WR")) return INDEX_WR;
        if (indicatorKey.equals("KDJ")) return INDEX_KDJ;
        if (indicatorKey.equals("PSY")) return INDEX_PSY;
        if (indicatorKey.equals("BIAS")) return INDEX_BIAS;
        if (indicatorKey.equals("BOLL")) return INDEX_BOLL;
        if (indicatorKey.equals("DMA")) return INDEX_DMA;
        if (indicatorKey.equals("VR")) return INDEX_VR;
        if (indicatorKey.equals("DMI")) return INDEX_DMI;
        if (indicatorKey.equals("VOL")) return INDEX_VOL;
        if (indicatorKey.equals("CCI")) return INDEX_CCI;
        if (indicatorKey.equals("ASI")) return INDEX_ASI;
        if (indicatorKey.equals("OBV")) return INDEX_OBV;
        if (indicatorKey.equals("SAR")) return INDEX_SAR;

        return DEFAULT_INDEX;
    }

    int cursorIndex = 0;

    int cursorIndex2 = 0;

    int alternateIndex = 0;

    private int touchState = 0;

    private float pressY;

    int moveCounter = 0;

    private PointF lastTouchPoint = new PointF();

    private PointF pointSecond = new PointF();

    float pivotX = 0.0F;

    float pivotY = 0.0F;

	//最后一次更新数据时间戳
	/**
	 * Cumulative total volume at the previous tick. It is 0 before the first tick.
	 */
	private long lastTime = 0;

    String cursorTime = "";

    /**
     * Selects the data source: klineItems and maDataFloat when true, klinePacket when false.
     */
    // 是否使用本地计算
    // 是否使用本地数据
    /**
     * Chooses between klineItems with pubuDataDouble and klinePacket, both for label values and
     * for lines.
     */
    // 为 true 时由本地 K 线数据计算指标
    /**
     * This selects the data source for every draw method: true reads klineItems, and false reads
     * klinePacket through its setIndex cursor.
     */
    boolean useLocalData = true;

    /**
     * Holds raw bars at their base period. klineItems holds what is shown, merged when
     * DEFAULT_SCALE is above 1.
     */
    ArrayList<StockKline.Item> klineItemsCopy = new ArrayList<StockKline.Item>();

	// 记录各种数据的集合
	private HashMap<Integer, ArrayList<Double>> dataMap = new HashMap<Integer, ArrayList<Double>>();

    /**
     * 按周期参数保存的指标数据
     */
    /**
     * 瀑布线暂存数据
     */
    private HashMap<Integer, ArrayList<Double>> pubuDataDouble = new HashMap<>();

	/**
	 * 均线暂存数据
	 */
	/**
	 * 使用Float的ma的数据
	 */
	/**
	 * MA series keyed by period, indexed by the same i as klineItems. A value of 0 is treated as
	 * "no value" when lines are drawn.
	 */
	private HashMap<Integer, ArrayList<Float>> maDataFloat = new HashMap<Integer, ArrayList<Float>>();

    boolean isLoading = false;

    private void init() {
        gestureDetector = new GestureDetector(gestureListener);
        // Long press is enabled explicitly so that the gesture listener receives long-press
        // events.
        gestureDetector.setIsLongpressEnabled(true); // 设置支持长按监听

        dataWidth = context.getResources().getDimensionPixelSize(R.dimen.fenshidata_datawidth);
        textSize = getResources().getDimensionPixelSize(R.dimen.kline_text_size);
        largeTextSize = getResources().getDimensionPixelSize(R.dimen.font_small);

        Paint textPaint = new Paint();
        textPaint.setTextSize(textSize); // 设置字体大小
        textPaint.setTypeface(NORMAL_TYPEFACE);
        textPaint.measureText("test");
        Rect textBounds = new Rect();
        textPaint.getTextBounds("test", 0, 4, textBounds);
        textHeight = textBounds.height();
        charWidth = 7.0f;

        setBackgroundDrawable(null);

        textHeight = context.getResources().getDimensionPixelSize(R.dimen.kline_text_size_s);
        // charWidth is the width of the digit "0" at textSize, overriding the fixed 7.
        charWidth = textPaint.measureText("0");

        bottomOffset = context.getResources().getDimensionPixelSize(R.dimen.kline_M5height);
        bottomPadding = context.getResources().getDimensionPixelSize(R.dimen.kline_spacetozhibiao_height);
        padding = context.getResources().getDimensionPixelSize(R.dimen.kline_spacetozhibiao_height);

        barWidth = context.getResources().getDimensionPixelSize(R.dimen.kline_bar_width);
        fontSmallest = context.getResources().getDimensionPixelSize(R.dimen.font_super_smallest);
        loadIndicatorSettings();
    }

    /**
     * 加载本地当前用户设置K线信息
     */
    public void loadIndicatorSettings() {
        // Integer.parseInt throws if a setting is missing or not numeric. Both constructors call
        // this method, so such a value makes construction fail.
        maEnabled = (Integer.parseInt(WinnerApplication.getInstance().getRuntimeConfig().getValue("ma")));
        expmaEnabled = (Integer.parseInt(WinnerApplication.getInstance().getRuntimeConfig().getValue("expma")));
        sarEnabled = (Integer.parseInt(WinnerApplication.getInstance().getRuntimeConfig().getValue("sar")));
        bollEnabled = (Integer.parseInt(WinnerApplication.getInstance().getRuntimeConfig().getValue("boll")));
        pubuEnabled = (Integer.parseInt(WinnerApplication.getInstance().getRuntimeConfig().getValue("pubu")));

        wrStub = (Integer.parseInt(WinnerApplication.getInstance().getRuntimeConfig().getValue("wr")));
        macdPeriod = (Integer.parseInt(WinnerApplication.getInstance().getRuntimeConfig().getValue("macd")));
        kdjPeriod = (Integer.parseInt(WinnerApplication.getInstance().getRuntimeConfig().getValue("kdj")));
        rsiPeriod = (Integer.parseInt(WinnerApplication.getInstance().getRuntimeConfig().getValue("rsi")));
        atrPeriod = (Integer.parseInt(WinnerApplication.getInstance().getRuntimeConfig().getValue("atr")));
        dmiPeriod = (Integer.parseInt(WinnerApplication.getInstance().getRuntimeConfig().getValue("dmi")));
        cciPeriod = (Integer.parseInt(WinnerApplication.getInstance().getRuntimeConfig().getValue("cci")));
        psyPeriod = (Integer.parseInt(WinnerApplication.getInstance().getRuntimeConfig().getValue("psy")));
        dmaPeriod = (Integer.parseInt(WinnerApplication.getInstance().getRuntimeConfig().getValue("dma")));
        showVr = (Integer.parseInt(WinnerApplication.getInstance().getRuntimeConfig().getValue("vr")));
        biasPeriod = (Integer.parseInt(WinnerApplication.getInstance().getRuntimeConfig().getValue("bias")));
        obvEnabled = (Integer.parseInt(WinnerApplication.getInstance().getRuntimeConfig().getValue("obv")));
        asiPeriod = (Integer.parseInt(WinnerApplication.getInstance().getRuntimeConfig().getValue("asi")));
        cjlPeriod = (Integer.parseInt(WinnerApplication.getInstance().getRuntimeConfig().getValue("cjl")));
        sarEnabled = (Integer.parseInt(WinnerApplication.getInstance().getRuntimeConfig().getValue("sar")));

    }

    private KlineHistroyListener histroyListener;

    public void setHistroyListener(KlineHistroyListener histroyListener) {
        this.histroyListener = histroyListener;
    }

    // 将编码的日期时间转成 yyyy-MM-dd 或 yyyy-MM-dd HH:mm 格式，高位部分为自1990年起的年份偏移
    private String formatLongDate(long klineTime) {
        // The value packs two parts: the quotient by 100000000 is a year offset from 1990, and the
        // remainder is the rest of the date, optionally with time. For example, 3501021530 splits
        // into 35 and 1021530. The remainder is padded to 01021530, the year becomes 2025, and the
        // 12 digits 202501021530 format as "2025-01-02 15:30". With no year part, 20250102 formats
        // as "2025-01-02". Only one lost leading zero (7 digits) is restored, and any length other
        // than 8, 9 or 12 is returned unformatted.
        String datetime = String.valueOf(klineTime % 100000000L);
        if (datetime.length() == 7) {
            datetime = "0" + datetime;
        }
        int year = (int) (klineTime / 100000000L);
        if (year != 0) {
            year += 1990;
            datetime = year + datetime;
        }

        if (datetime.length() == 8 || datetime.length() == 9) {
            datetime = datetime.substring(0, 4) + "-" + datetime.substring(4, 6) + "-" + datetime.substring(6, 8);
        } else if (datetime.length() == 12) {
            datetime = datetime.substring(0, 4) + "-" + datetime.substring(4, 6) + "-" + datetime.substring(6, 8) + " " + datetime.substring(8, 10) + ":" + datetime.substring(10, 12);
        }
        return datetime;
    }

    private String formatDateString(String dateStr) {
        // A 12-digit value becomes a 16-character string, so the 8-digit check below cannot match
        // it afterwards. Other lengths are returned unchanged, and a null string throws.
        if (dateStr.length() == 12) {
            dateStr = dateStr.substring(0, 4) + "-" + dateStr.substring(4, 6) + "-" + dateStr.substring(6, 8) + " " + dateStr.substring(8, 10) + ":" + dateStr.substring(10, 12);
        }
        if (dateStr.length() == 8) {
            dateStr = dateStr.substring(0, 4) + "-" + dateStr.substring(4, 6) + "-" + dateStr.substring(6, 8);
        }
        return dateStr;
    }

    public void setKlinePacket(QuoteKlinePacket packet, Handler handler, boolean isRefresh) {
        // A null packet is replaced by an empty one, so later calls on klinePacket do not need a
        // null check.
        if (packet == null) {
            packet = new QuoteKlinePacket();
        }

        useLocalData = false;

        if (isRefresh) {
            int dataSize = packet.getDataSize();
            klinePacket.appendPacket(packet);
            // startIndex becomes the row count of the incoming packet, read before appending. This
            // branch needs klinePacket to have been set by an earlier non-refresh call.
            startIndex = dataSize;
        } else {
            // -1 is set whenever a complete data set replaces the old one.
            startIndex = -1;
            klinePacket = packet;
        }
        // the OBV and VR panels read the bars as mStockKline: here they are the packet's
        mStockKline = new ArrayList<StockKline.Item>();
        for (int i = 0; i < klinePacket.getDataSize(); i++) {
            klinePacket.setIndex(i);
            StockKline.Item bar = new StockKline.Item();
            bar.setClose(klinePacket.getClosePrice());
            bar.setVolume(klinePacket.getVolume());
            mStockKline.add(bar);
        }

        packetHandler = handler;

        // packetHandler is always replaced. handler is replaced only while the axis is not on the
        // left.
        if (!axisOnLeft) {
            this.handler = handler;
        }
        canLoadHistory = true;
    }

    @Override
    public void setActivated(boolean activated) {
        super.setActivated(activated);
    }

    public void setKlineData(Realtime realtimeData, ArrayList<StockKline.Item> klineItems, Handler handler, boolean isRefresh) {
        if (this.klineItems == null) {
            this.klineItems = new ArrayList();
        }
        useLocalData = true;
        if (realtimeData != null) {
            lastTime = realtimeData.getTime();
        }

        // klineItems shares the caller's list, while klineItemsCopy holds its own copy.
        this.klineItems = klineItems;
        klineItemsCopy.clear();
        this.klineItemsCopy.addAll(klineItems);
        loadPubuData();
        // This needs setStock to have run first. Unlike setStock, the precision read here is not
        // raised to a minimum of 2.
        decimalDigits = H5DataCenter.getInstance().getDecimalDigits(stock.getmCodeInfoNew().getStockTypeCode());
        startIndex = -1;
        this.realtime = realtimeData;
        this.packetHandler = handler;

        if (!axisOnLeft) {
            this.handler = handler;
        }
        canLoadHistory = true;
        rebuildPeriods();
        refresh53MaData();
    }

    public void refresh53MaData() {
        maDataFloat = get53MaData();
    }

    // 按用户设置的瀑布线周期重新计算各周期数据
    private void loadPubuData() {
        int period1 = WinnerApplication.getInstance().getRuntimeConfig().getIntValue("kline_set_pubu1");
        int period2 = WinnerApplication.getInstance().getRuntimeConfig().getIntValue("kline_set_pubu2");
        int period3 = WinnerApplication.getInstance().getRuntimeConfig().getIntValue("kline_set_pubu3");
        int period4 = WinnerApplication.getInstance().getRuntimeConfig().getIntValue("kline_set_pubu4");
        int period5 = WinnerApplication.getInstance().getRuntimeConfig().getIntValue("kline_set_pubu5");
        int period6 = WinnerApplication.getInstance().getRuntimeConfig().getIntValue("kline_set_pubu6");

        // Only positive periods are computed. Entries are keyed by period, so two equal periods
        // share one entry, and a period that is no longer configured keeps its old entry.
        if (isPositive(period1)) {
            pubuDataDouble.put(period1, computeEmaAverage(period1));
        }
        if (isPositive(period2)) {
            pubuDataDouble.put(period2, computeEmaAverage(period2));
        }
        if (isPositive(period3)) {
            pubuDataDouble.put(period3, computeEmaAverage(period3));
        }
        if (isPositive(period4)) {
            pubuDataDouble.put(period4, computeEmaAverage(period4));
        }
        if (isPositive(period5)) {
            pubuDataDouble.put(period5, computeEmaAverage(period5));
        }
        if (isPositive(period6)) {
            pubuDataDouble.put(period6, computeEmaAverage(period6));
        }
    }

    /**
     * 更新K线全量数据
     */
    public void set53UpdateData(ArrayList<StockKline.Item> klineItems) {
        // The lock keeps the list swap, the copy and the derived MA and pubu data consistent with
        // one another while refresh runs.
        synchronized (dataLock) {
            if (this.klineItems == null) {
                this.klineItems = new ArrayList();
            }
            useLocalData = true;
            startIndex = -1;
            this.klineItems = klineItems;
            klineItemsCopy.clear();
            this.klineItemsCopy.addAll(klineItems);
            canLoadHistory = true;
            // Special stock types keep their bars without rebuilding periods. stock must already
            // be set.
            if (!Tool.isSpecialStockType(stock.getStockTypeCode())) {
                rebuildPeriods();
            }
            refresh53MaData();
            loadPubuData();
            refresh();
        }
    }

    /**
     * 将新增数据合并到已有K线数据之前
     *
     * @param klineItems1 新增的K线数据
     */
    public void setAdd53UpdateData(ArrayList<StockKline.Item> klineItems1) {
        synchronized (dataLock) {
            if (this.klineItems == null) {
                this.klineItems = new ArrayList();
            }
            useLocalData = true;
            // Reassigned before the total length is checked below.
            ArrayList<StockKline.Item> tempList = mergePeriods(klineItems1);
            int startCount = tempList.size();
            // The older bars from klineItems1 go in front and the existing field list is appended
            // after them. The field still holds the old list at this point.
            tempList.addAll(klineItems);
            this.klineItems = tempList;
            this.klineItemsCopy.clear();
            this.klineItemsCopy.addAll(tempList);

            canLoadHistory = true;
            rebuildPeriods();
            refresh53MaData();
            loadPubuData();
            refresh();
            // Here klineItems is already the merged list, because the field was reassigned above.
            // If the merged total is shorter than visibleCount, the view starts at 0. Otherwise
            // startIndex is the number of prepended bars, so it points at the first bar that was
            // already on screen.
            if (klineItems.size() < visibleCount) {
                startIndex = 0;
            } else {
                startIndex = startCount;
            }
        }


        // Redraws outside the lock, after startIndex has been set. The refresh inside the lock ran
        // before startIndex changed.
        refresh();
    }

    @Override
    public void setStock(Stock stock) {
        this.stock = stock;

        // 切换股票时，清除上一支B点数据
        clearStaleBS();

        if(this.stock.getmCodeInfoNew() == null) {
            return;
        }

        decimalDigits = H5DataCenter.getInstance().getDecimalDigits(this.stock.getmCodeInfoNew().getStockTypeCode());
        // Prices are shown with at least two decimal places, whatever the type code reports.
        if (decimalDigits < 2) {
            decimalDigits = 2;
        }

        // Stock data is loaded only when the old-style code info exists. Otherwise only the
        // precision is updated.
        if (stock.getCodeInfo() == null) {
            return;
        }
        applyIndicatorConfig();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // bottomOffset is reloaded, and the shape drawer resized, only in landscape. In portrait
        // both keep their earlier values.
        if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLandscape = true;
            bottomOffset = context.getResources().getDimensionPixelSize(R.dimen.kline_M5height);
        } else {
            isLandscape = false;
        }

        if (shapeDrawer != null && isLandscape) {
            shapeDrawer.setSize(w, h);
        }

    }

	/**
	 * These hold 9998, 9996 and 9994, at fixed offsets below INVALID_VALUE.
	 */
	public static final int SENTINEL_B = INVALID_VALUE - 1;

    public static final int SENTINEL_D = 0x270c;

    public static final int SENTINEL_F = 0x270a;

    float scaleMax;

    private int labelHeight;

    private float dataScale;

	//默认指标标签靠左
	// 标签是否显示在左侧
	// 纵坐标标识是否左对齐
	/**
	 * 标签绘制在左侧或右侧
	 */
	public boolean labelOnLeft = true;

    private boolean showVolume = true;

    int indicatorIndex = DEFAULT_INDEX;

    private boolean shapeVisible = false;

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // ASI, VR, OBV and the volume scale read the bars as mStockKline, the other indicators as klineItems
        // (the packet's bars are made once, as the packet comes: setKlinePacket)
        if (useLocalData && klineItems != null)
            mStockKline = klineItems;
        if (useLocalData)
        {
            if (drawLocked)
                return;
            if (null == klineItems)
                klineItems = new ArrayList<StockKline.Item>();
            if (klinePacket == null)
                klinePacket = new QuoteKlinePacket();
            int width = getWidth();
            viewWidth = width;
            labelHeight = 0;
            paint.setTextSize(textSize);
            paint.setTypeface(NORMAL_TYPEFACE);
            paint.setAntiAlias(true);
            drawBackground(canvas, paint, 0, 0, width, getHeight());
            // 剩余高度按比例分给K线区与下方副图区
            int available = getHeight() - bottomOffset - bottomPadding - labelHeight;
            // Only 440/566 of the free height is handed out here. With available = 566, the sub
            // panel gets 120 and the chart gets 320. Integer division truncates, so small views
            // round down.
            panelHeight = available * 120 / 566;
            volumeHeight = panelHeight;
            // Exactly one of panelHeight and volumeHeight keeps the 120/566 share; the other
            // becomes 0.
            if (showVolume)
                panelHeight = 0;
            else
                volumeHeight = 0;
            chartHeight = available * 320 / 566;
            chartBottom = bottomOffset + 0 + chartHeight;
            // drawIndicators must run first. It sets startIndex, maxPrice and minPrice, which the
            // crosshair code below uses to pick the bar and map its price to y.
            drawIndicators(indicatorIndex, 0, 0, canvas);
            // the volume, OBV, VR and ASI panels read the window drawIndicators set under these names
            mDataIndex = startIndex; mCurrentShowCount = visibleCount; mKlineWidth = barWidth;
            drawMaxMinLabels(0, bottomOffset + 0, canvas);
            scaleMax = chartBottom + volumeHeight;
            drawIndicators2(0, 0, width, canvas);
            if (!showVolume)
            {
                priceScaleBottom = 0;
                priceScaleRange = bottomOffset + 0 + chartHeight + bottomPadding + volumeHeight + labelHeight;
            }
            drawIndicatorFrame(0, bottomOffset + 0 + chartHeight + bottomPadding + volumeHeight + labelHeight,
                    width, volumeHeight, canvas, paint);
            drawHeader(0, textHeight + 0 + chartHeight + volumeHeight, width, labelHeight, canvas, paint);
            if (selectedIndex > 0)
            {
                paint.setColor(ColorUtils.getHighlightColor());
                // selectedIndex counts from 1 within the visible window, and 0 means no cursor.
                // The x is the bar centre from the plot's left (barSpacing): with barSpacing 0, barWidth 5
                // and selectedIndex 3, x = 2*6 + 3 = 15.
                float x = (selectedIndex - 1) * (barWidth + 1) + barSpacing + (barWidth + 1) / 2;
                crosshairX = x;
                paint.setStrokeWidth(1.0F);
                canvas.drawLine(x, bottomOffset + 0 + 1, x, getHeight(), paint);
                // startIndex + selectedIndex - 1 must be a valid index into klineItems; nothing
                // here checks it.
                float close = (float) klineItems.get(startIndex + selectedIndex - 1).getClosePrice();
                // Price maps linearly so that maxPrice sits at the chart top. With maxPrice 12,
                // minPrice 10, chartHeight 320 and close 11, y = bottomOffset + 160. maxPrice must
                // exceed minPrice for the line to fall inside the chart.
                canvas.drawLine(1, (int) (bottomOffset + 0 + chartHeight * (maxPrice - close) / (maxPrice - minPrice)),
                        width + 0 - 2,
                        (int) (bottomOffset + 0 + chartHeight * (maxPrice - close) / (maxPrice - minPrice)), paint);
                int pointY = (int) (bottomOffset + 0 + chartHeight * (maxPrice - close) / (maxPrice - minPrice));
                cacheBitmap = getRedpointBitmap();
                dataScale = crosshairX - crosshairX - cacheBitmap.getWidth() / 2.0F;
                f10Top = pointY - cacheBitmap.getHeight() / 2;
                f10Width = cacheBitmap.getWidth();
                f10Height = cacheBitmap.getHeight();
                canvas.drawBitmap(cacheBitmap, crosshairX - cacheBitmap.getWidth() / 2.0F,
                        pointY - cacheBitmap.getHeight() / 2.0F, paint);
                if (pointY < bottomOffset + 0)
                {
                    int chartTop = bottomOffset;
                }
                // Both the price label of the info box and its formatting need stock to be set.
                // This branch, unlike the packet branch, does not return early when stock is null.
                currentIndicator = QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo()).format(close);
            }
            if (selectedIndex != 0 && klineItems.size() > 0)
                drawCrosshairInfo(canvas, selectedIndex);
            // The shape overlay is limited to the price chart. With labelOnLeft false, leftOffset
            // 40 and width 400, left is 40 and the clip right is 360 + 40 = 400.
            if (paintType == PaintType.SHAPE && shapeDrawer != null && shapeVisible)
            {
                float left = 0;
                float top = bottomOffset + 0;
                float right = width;
                float height = chartHeight;
                if (!labelOnLeft)
                {
                    float offset = leftOffset;
                    left += offset;
                    right -= offset;
                }
                // save/restore keeps the clip from cutting off anything drawn after this block or
                // on later frames.
                canvas.save();
                canvas.clipRect(left, top, right + left, height + top);
                shapeDrawer.draw(canvas);
                canvas.restore();
            }
        } else
        {
            if (drawLocked)
                return;
            // This branch formats prices through stock in several places, so it draws nothing
            // until a stock is set.
            if (stock == null)
                return;
            if (klinePacket == null)
                klinePacket = new QuoteKlinePacket();
            int width = getWidth();
            viewWidth = width;
            labelHeight = 0;
            paint.setTextSize(textSize);
            paint.setTypeface(NORMAL_TYPEFACE);
            paint.setAntiAlias(true);
            drawBackground(canvas, paint, 0, 0, width, getHeight());
            // 剩余高度按比例分给K线区与下方副图区
            int available = getHeight() - bottomOffset - bottomPadding - labelHeight;
            panelHeight = available * 120 / 566;
            volumeHeight = panelHeight;
            if (showVolume)
                panelHeight = 0;
            else
                volumeHeight = 0;
            chartHeight = available * 320 / 566;
            chartBottom = bottomOffset + 0 + chartHeight;
            drawIndicators(indicatorIndex, 0, 0, canvas);
            // the volume, OBV, VR and ASI panels read the window drawIndicators set under these names
            mDataIndex = startIndex; mCurrentShowCount = visibleCount; mKlineWidth = barWidth;
            drawMaxMinLabels(0, bottomOffset + 0, canvas);
            scaleMax = chartBottom + volumeHeight;
            new ArrayList<>();
            // Both config values are parsed on every draw. They must be integer strings, or
            // Integer.parseInt throws NumberFormatException out of onDraw.
            showVr = Integer.parseInt(WinnerApplication.getInstance().getRuntimeConfig().getConfigValue("vr"));
            obvEnabled = Integer.parseInt(WinnerApplication.getInstance().getRuntimeConfig().getConfigValue("obv"));
            // VR 与 OBV 同时开启时轮流显示
            if (showVr == 1 && obvEnabled == 1)
            {
                // When both are on, an odd alternateIndex shows VR and an even one shows OBV.
                if (alternateIndex % 2 == 1)
                    drawVr(0, bottomOffset + 0 + chartHeight, width, volumeHeight - bottomOffset, canvas, paint);
                else
                    drawObv(0, bottomOffset + 0 + chartHeight, width, volumeHeight - bottomOffset, canvas, paint);
            } else if (showVr == 1)
            {
                drawVr(0, bottomOffset + 0 + chartHeight, width, volumeHeight - bottomOffset, canvas, paint);
            } else if (obvEnabled == 1)
            {
                drawObv(0, bottomOffset + 0 + chartHeight, width, volumeHeight - bottomOffset, canvas, paint);
            }
            if (!showVolume)
            {
                priceScaleBottom = 0;
                priceScaleRange = bottomOffset + 0 + chartHeight + bottomPadding + volumeHeight + labelHeight;
            }
            drawIndicatorFrame(0, bottomOffset + 0 + chartHeight + bottomPadding + volumeHeight + labelHeight,
                    width, volumeHeight, canvas, paint);
            drawHeader(0, bottomOffset + 0 + chartHeight + volumeHeight - bottomOffset, width, labelHeight,
                    canvas, paint);
            if (selectedIndex > 0)
            {
                // -1 is the opaque white color int.
                paint.setColor(-1);
                float x = (selectedIndex - 1) * (barWidth + 1) + barSpacing + (barWidth + 1) / 2;
                crosshairX = x;
                paint.setStrokeWidth(1.0F);
                canvas.drawLine(x, bottomOffset + 0 + 1, x, getHeight(), paint);
                float close = klinePacket.getCloseAt(startIndex + selectedIndex - 1);
                canvas.drawLine(1, (int) (bottomOffset + 0 + chartHeight * (maxPrice - close) / (maxPrice - minPrice)),
                        width + 0 - 2,
                        (int) (bottomOffset + 0 + chartHeight * (maxPrice - close) / (maxPrice - minPrice)), paint);
                int pointY = (int) (bottomOffset + 0 + chartHeight * (maxPrice - close) / (maxPrice - minPrice));
                cacheBitmap = getRedpointBitmap();
                dataScale = crosshairX - crosshairX - cacheBitmap.getWidth() / 2.0F;
                f10Top = pointY - cacheBitmap.getHeight() / 2;
                f10Width = cacheBitmap.getWidth();
                f10Height = cacheBitmap.getHeight();
                canvas.drawBitmap(cacheBitmap, crosshairX - cacheBitmap.getWidth() / 2.0F,
                        pointY - cacheBitmap.getHeight() / 2.0F, paint);
                if (pointY < bottomOffset + 0)
                {
                    int chartTop = bottomOffset;
                }
                currentIndicator = QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo()).format(close);
            }
            if (selectedIndex != 0 && klinePacket.getDataSize() > 0)
                drawInfoPanel(canvas, selectedIndex);
            if (paintType == PaintType.SHAPE && shapeDrawer != null && shapeVisible)
            {
                float left = 0;
                float top = bottomOffset + 0;
                float right = width;
                float height = chartHeight;
                if (!labelOnLeft)
                {
                    float offset = leftOffset;
                    left += offset;
                    right -= offset;
                }
                canvas.save();
                canvas.clipRect(left, top, right + left, height + top);
                shapeDrawer.draw(canvas);
                canvas.restore();
            }
        }
    }

    /**
     * This changes klineType for all instances, not only this one.
     */
    public void setPeriod(short period)
    {
        klineType = period;
    }

    // 期货在日线及以上周期取结算价，否则取收盘价
    private float priceAt(int index)
    {
        return Tool.isFutures(stock.getCodeInfo())
                && (klineType == 16 || klineType == 128 || klineType == 144) ? klinePacket
                .getSettlementAt(index) : klinePacket.getCloseAt(index);
    }

    /**
     * Returns the change in percent. A previous close of 10 and a close of 10.5 give 10500 - 10000
     * = 500, then 5.0. An index outside the data gives 0.
     */
    public double getChangePercent(int i)
    {

        if (useLocalData)
        {
            double d = 0.0D;
            if (i >= 0 && i < klineItems.size())
            {
                if (i > 0)
                {
                    // A non-positive previous close gives 0 rather than dividing by it.
                    if (klineItems.get(i - 1).getClosePrice() <= 0.0D)
                        d = 0.0D;
                    else
                        d = (10000D * klineItems.get(i).getClosePrice())
                                / klineItems.get(i - 1).getClosePrice() - 10000D;
                } else if (i == 0)// 第一条记录,无前一周期,相对本周期开盘价
                    d = (10000D * klineItems.get(i).getClosePrice())
                            / klineItems.get(i).getOpenPrice() - 10000D;
                return d / 100D;
            } else
            {
                return 0.0D;
            }
        } else
        {
            double d = 0.0D;
            if (i >= 0 && i < klinePacket.getDataSize())
            {
                if (i > 0)
                {
                    if (priceAt(i - 1) <= 0.0F)
                        d = 0.0D;
                    else
                        d = (10000D * klinePacket.getCloseAt(i)) / klinePacket.getCloseAt(i - 1)
                                - 10000D;
                } else if (i == 0)// 第一条记录,无前一周期
                    d = (10000D * klinePacket.getCloseAt(i)) / klinePacket.getPrevClose()
                            - 10000D;
                return d / 100D;
            } else
            {
                return 0.0D;
            }
        }
    }

    public void drawIndicators(int index, int originX, int originY,
                               Canvas canvas)
    {
        // Each of the five flags must be 0 or 1: the sum must match the list size built below, or
        // the switch picks a case whose list position does not exist and get throws
        // IndexOutOfBoundsException.
        int indicatorCount = maEnabled + expmaEnabled + sarEnabled + bollEnabled + pubuEnabled;
        List indicators = new ArrayList();
        if (maEnabled == 1)
            indicators.add("MA");
        if (expmaEnabled == 1)
            indicators.add("EXPMA");
        if (sarEnabled == 1)
            indicators.add("SAR");

        if (bollEnabled == 1)
            indicators.add("BOLL");
        if (pubuEnabled == 1)
            indicators.add("PUBU");
        // Each bar takes barWidth plus one pixel of gap in the plot, the view less leftOffset. A
        // 600 px view with barWidth 5 fits 100 bars, 93 with leftOffset 40.
        visibleCount = (viewWidth - leftOffset) / (barWidth + 1);
        // -1 means no scroll position yet; the window is then anchored so the newest visibleCount
        // bars show. With 250 items and 100 visible, startIndex is 150. Any other value is kept,
        // so a scrolled position survives redraws.
        if (-1 == startIndex)
        {
            int bars = useLocalData ? klineItems.size() : klinePacket.getDataSize();
            if (bars - visibleCount > 0)
                startIndex = bars - visibleCount;
            else
                startIndex = 0;
        }
        maxPrice = get53MaxPrice();
        minPrice = get53MinPrice();
        if (indicatorCount > 0)
        {
            // 多个指标开启时按 index 轮流显示
            switch (index % indicatorCount)
            {
                case 0:
                    if ("MA".equals(indicators.get(0)))
                    {
                        cursorTime = "MA";
                        // MA and PUBU draw in a strip of two text lines centred in the top offset.
                        // With bottomOffset 40 and textHeight 12, that strip starts at originY +
                        // 8.
                        drawMovingAverages(originX, originY + (bottomOffset - (textHeight * 2)) / 2,
                                viewWidth, textHeight * 2, canvas, paint);

                    }
                    if ("EXPMA".equals(indicators.get(0)))
                    {
                        cursorTime = "EXPMA";
                        drawMovingAverages2(originX, originY + (bottomOffset - (textHeight * 2)) / 2,
                                viewWidth, chartHeight, canvas, paint);
                    }
                    if ("SAR".equals(indicators.get(0)))
                    {
                        cursorTime = "SAR";
                        // SAR and BOLL start at the chart top and span the full chart height.
                        drawSar(originX, originY + bottomOffset, viewWidth,
                                chartHeight, canvas, paint);
                    }
                    if ("BOLL".equals(indicators.get(0)))
                    {
                        cursorTime = "BOLL";
                        drawBollIndicator(originX, originY + bottomOffset,
                                viewWidth, chartHeight, canvas, paint);
                    }
                    if ("PUBU".equals(indicators.get(0)))
                    {
                        cursorTime = "PUBU";
                        drawPubuValues(originX, originY + (bottomOffset - (textHeight * 2)) / 2,
                                viewWidth, chartHeight, canvas, paint);
                    }
                    break;
                case 1:
                    if ("EXPMA".equals(indicators.get(1)))
                    {
                        cursorTime = "EXPMA";
                        drawMovingAverages2(originX, originY + (bottomOffset - (textHeight * 2)) / 2,
                                viewWidth, chartHeight, canvas, paint);
                    }
                    if ("SAR".equals(indicators.get(1)))
                    {
                        cursorTime = "SAR";
                        drawSar(originX, originY + bottomOffset, viewWidth,
                                chartHeight, canvas, paint);
                    }
                    if ("BOLL".equals(indicators.get(1)))
                    {
                        cursorTime = "BOLL";
                        drawBollIndicator(originX, originY + bottomOffset,
                                viewWidth, chartHeight, canvas, paint);
                    }
                    if ("PUBU".equals(indicators.get(1)))
                    {
                        cursorTime = "PUBU";
                        drawPubuValues(originX, originY + (bottomOffset - (textHeight * 2)) / 2,
                                viewWidth, chartHeight, canvas, paint);
                    }
                    break;
                case 2:
                    if ("SAR".equals(indicators.get(2)))
                    {
                        cursorTime = "SAR";
                        drawSar(originX, originY + bottomOffset, viewWidth,
                                chartHeight, canvas, paint);
                    }
                    if ("BOLL".equals(indicators.get(2)))
                    {
                        cursorTime = "BOLL";
                        drawBollIndicator(originX, originY + bottomOffset,
                                viewWidth, chartHeight, canvas, paint);
                    }
                    if ("PUBU".equals(indicators.get(2)))
                    {
                        cursorTime = "PUBU";
                        drawPubuValues(originX, originY + (bottomOffset - (textHeight * 2)) / 2,
                                viewWidth, chartHeight, canvas, paint);
                    }
                    break;
                case 3:
                    if ("BOLL".equals(indicators.get(3)))
                    {
                        cursorTime = "BOLL";
                        drawBollIndicator(originX, originY + bottomOffset,
                                viewWidth, chartHeight, canvas, paint);
                    }
                    if ("PUBU".equals(indicators.get(3)))
                    {
                        cursorTime = "PUBU";
                        drawPubuValues(originX, originY + (bottomOffset - (textHeight * 2)) / 2,
                                viewWidth, chartHeight, canvas, paint);
                    }
                    break;
                case 4:
                    if ("PUBU".equals(indicators.get(4)))
                    {
                        cursorTime = "PUBU";
                        drawPubuValues(originX, originY + (bottomOffset - (textHeight * 2)) / 2,
                                viewWidth, chartHeight, canvas, paint);
                    }
                    break;
                default:
                    break;

            }

        }

        // The price axis is drawn even when no indicator is enabled.
        drawPriceAxis(originX, originY + bottomOffset, viewWidth, chartHeight,
                canvas, paint);
    }

    // 十字光标所在周期的行情信息框
    private void drawCrosshairInfo(Canvas canvas, int selectedIndex)
    {
        if (handler != null)
        {
            for (int k = startIndex + selectedIndex - 1; k >= klineItems.size(); k--)
            {
            }
            int lineSpacing = (textHeight * 2) + 5;
            // Sixteen line spacings plus padding. With textHeight 12, lineSpacing is 29 and
            // boxHeight is 468.
            int boxHeight = lineSpacing * 16 + 4;
            int offset = (int) (dataWidth + charWidth * 7.0F);
            int left;

            // 光标靠左时信息框画在右侧，否则画在左侧
            if (scrollX < dataWidth + charWidth * 7.0F)
            {
                left = (int) (viewWidth - (dataWidth + charWidth * 7.0F) - 3.0F);
                offset = viewWidth;
            } else
            {
                if (scrollX > viewWidth - (dataWidth + charWidth * 7.0F))
                {
                    offset = (int) (dataWidth + charWidth * 7.0F);
                }
                left = 3;
            }

            paint.setColor(ColorUtils.getInputTextColor());// 画线背景填充
            paint.setStyle(Paint.Style.FILL);
            float boxLeft = left;
            float boxTop = bottomOffset + 1;
            float boxRight = offset;
            // The fill starts one pixel below the 2 px border drawn next, so the border stays
            // visible over it.
            canvas.drawRect(boxLeft, boxTop, boxRight, boxHeight + 3, paint);
            paint.setColor(ColorUtils.getHighlightColor());// 画线所在框
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2.0F);
            canvas.drawRect(boxLeft, bottomOffset, boxRight, boxHeight + 4, paint);
            paint.setStrokeWidth(1.0F);
            paint.setStyle(Paint.Style.FILL);

            // 上一个周期收盘价，第一条记录取本周期开盘价
            float prevClose = startIndex + selectedIndex - 1 == 0 ? (float) klineItems
                    .get(startIndex + selectedIndex - 1).getOpenPrice()
                    : (float) klineItems.get(startIndex + selectedIndex - 2).getClosePrice();
            // The message is built before drawing and sent only after every line of the box is on
            // the canvas.
            Message message = new Message();
            message.what = 9997;

            String time;
            long millSecond = klineItems.get(startIndex + selectedIndex - 1)
                    .getTime();
            // 时间不足四位时补零后拼到日期后面
            if (millSecond == 0L)
            {
                time = formatDateString("" + klineItems.get(startIndex
                        + selectedIndex - 1).getDate());

            } else
            {
                if (millSecond < 1000L)
                {
                    if (millSecond < 100L)
                    {
                        if (millSecond < 10L)
                        {
                            time = formatDateString(klineItems.get(startIndex
                                    + selectedIndex - 1).getDate()
                                    + "000" + millSecond);
                        } else
                        {
                            time = formatDateString(klineItems.get(startIndex
                                    + selectedIndex - 1).getDate()
                                    + "00" + millSecond);
                        }
                    } else
                    {
                        time = formatDateString(klineItems.get(startIndex
                                + selectedIndex - 1).getDate()
                                + "0" + millSecond);
                    }
                } else
                {
                    time = formatDateString("" + klineItems.get(startIndex
                            + selectedIndex - 1).getDate()
                            + millSecond);
                }
            }

            paint.setTextAlign(Paint.Align.LEFT);
            paint.setColor(-16378);
            paint.setTextSize(largeTextSize);

            float textLeft = left + 10;
            canvas.drawText(currentIndicator, textLeft, bottomOffset
                    + (textHeight * 2) + 6, paint);
            paint.measureText(time);

            int lineH = bottomOffset + (textHeight * 2) + 6 + lineSpacing;
            // A date with a time appended runs past eight characters and is drawn in the smallest
            // font. The large size is restored right after.
            if (time.length() > 8)
            {
                paint.setTextSize(getResources().getDimensionPixelSize(
                        com.wellebex.winner.R.dimen.font_smallest));
            }
            canvas.drawText(time, textLeft, lineH, paint);
            paint.setTextSize(largeTextSize);
            double open = klineItems.get(startIndex + selectedIndex - 1).getOpenPrice();
            // An invalid open falls back to the previous bar's close, so that bar needs a record
            // before it.
            if (Tool.isInvalidPrice(open))
                open = klineItems.get(startIndex + selectedIndex - 2).getClosePrice();
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setColor(ColorUtils.getHighlightColor());
            lineH += lineSpacing;
            canvas.drawText(KLINE_LABELS[1], textLeft, lineH, paint);
            String value = QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo()).format(open);
            lineH += lineSpacing;
            // Open is colored against its own bar's close. High, low and close are colored against
            // prevClose.
            paint.setColor(ColorUtils.colorForChangeValueAlt(open, (float) klineItems
                    .get(startIndex + selectedIndex - 1).getClosePrice()));
            canvas.drawText(
                    value,
                    (boxRight - paint.measureText(value) - 3.0F),
                    lineH,
                    paint);

            double high = klineItems.get(startIndex + selectedIndex - 1)
                    .getHighPrice();
            double low = klineItems.get(startIndex + selectedIndex - 1).getLowPrice();
            // An invalid high or low shows the open price instead, so the box never shows an
            // invalid value.
            if (Tool.isInvalidPrice(low))
                low = open;
            if (Tool.isInvalidPrice(high))
                high = open;
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setColor(ColorUtils.getHighlightColor());
            lineH += lineSpacing;
            canvas.drawText(KLINE_LABELS[2], textLeft, lineH, paint);
            lineH += lineSpacing;
            value = QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo()).format(high);
            float f = paint.measureText(value);
            paint.setColor(ColorUtils.colorForChangeValueAlt(high, prevClose));
            canvas.drawText(value, (boxRight - f - 3.0F), lineH, paint);

            paint.setTextAlign(Paint.Align.LEFT);
            paint.setColor(ColorUtils.getHighlightColor());
            lineH += lineSpacing;
            canvas.drawText(KLINE_LABELS[3], textLeft, lineH, paint);
            lineH += lineSpacing;
            value = QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo()).format(low);
            f = paint.measureText(value);
            paint.setColor(ColorUtils.colorForChangeValueAlt(low, prevClose));
            canvas.drawText(value, (boxRight - f - 3.0F), lineH, paint);

            paint.setTextAlign(Paint.Align.LEFT);
            paint.setColor(ColorUtils.getHighlightColor());
            lineH += lineSpacing;
            canvas.drawText(KLINE_LABELS[4], textLeft, lineH, paint);
            float f2 = (float) klineItems.get(startIndex + selectedIndex - 1)
                    .getClosePrice();
            value = QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo()).format(f2);
            paint.setColor(ColorUtils.colorForChangeValueAlt(f2, prevClose));
            lineH += lineSpacing;
            canvas.drawText(value, (boxRight - paint.measureText(value) - 3.0F),
                    lineH, paint);

            // This row shows the absolute change from prevClose, with no label.
            lineH += lineSpacing;
            value = QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo()).format(
                    f2 - prevClose);
            canvas.drawText(value, (boxRight - paint.measureText(value) - 3.0F),
                    lineH, paint);

            // Only a positive change gets an explicit "+"; zero gets no sign.
            value = (getChangePercent(startIndex + selectedIndex - 1) > 0.0 ? "+"
                    : "")
                    + QuoteSimpleInitPacket.DECIMAL_FORMAT
                    .format(getChangePercent(startIndex + selectedIndex
                            - 1)) + "%";
            lineH += lineSpacing;
            f = paint.measureText(value);
            paint.setColor(ColorUtils.colorForChangeValueAlt(f2, prevClose));
            canvas.drawText(value, (boxRight - f - 3.0F), lineH, paint);

            paint.setTextAlign(Paint.Align.LEFT);
            paint.setColor(ColorUtils.getHighlightColor());
            lineH += lineSpacing;
            canvas.drawText(KLINE_LABELS[6], textLeft, lineH, paint);
            // The volume value is drawn one line below its label, and lineH is not advanced for
            // it.
            value = "" + klineItems.get(startIndex + selectedIndex - 1).getVolume();
            f = paint.measureText(value);
            paint.setColor(ColorUtils.getHighlightColor());
            canvas.drawText(value, (boxRight - f - 3.0F), lineH + lineSpacing, paint);
            if (handler != null)
            {
                handler.sendMessage(message);
            }
        }

    }

	public static final String KLINE_RANGE = "range";

	private static final String[] klineTitle = new String[] { "时间", "开盘", "最高",
			"最低", "收盘", "涨跌幅", "成交量", "成交额" };

	/**
	 * Turns a time stored as up to four digits of hhmm into "hh:mm": 5 gives "00:05", 45 gives
	 * "00:45", 930 gives "09:30", 1430 gives "14:30". Zero, or a value longer than four digits,
	 * gives an empty string.
	 */
	private String formatTime(long time) {
		String string = time + "";
		if (time == 0) {
			return "";
		}
		if (string.length() == 1) {
			return "00:0" + string;
		} else if (string.length() == 2) {
			return "00:" + string.substring(0, 2);
		} else if (string.length() == 3) {
			return "0" + string.substring(0, 1) + ":" + string.substring(1, 3);
		} else if (string.length() == 4) {
			return string.substring(0, 2) + ":"
					+ string.substring(2, string.length());
		}
		return "";

	}

	/**
	 * Draws the floating detail panel for one bar and then posts message 9997 to the handler.
	 * Nothing is drawn while handler is null.
	 */
	private void drawInfoPanel(Canvas canvas, int klineIndex) {
		if (handler != null) {
			int RECT_LINE_HEIGHT = textHeight * 2 + 5;
			int left = 0;
			int top = bottomOffset;
			// The panel is sized for 16 rows. For example, textHeight 10 gives a row height of 25
			// and a bottom of 404.
			int bottom = RECT_LINE_HEIGHT * 16 + 4;
			int right = (int) (dataWidth + charWidth * 6);
			// 信息窗根据滑动位置放在左侧或右侧
			if (scrollX < (dataWidth + charWidth * 6)) {
				left = (int) (viewWidth - (dataWidth + charWidth * 6) - 3);
				right = viewWidth;
			}

			else if (scrollX > (viewWidth - (dataWidth + charWidth * 6))) {
				left = 3;
				right = (int) (dataWidth + charWidth * 6);

			} else {
				left = 3;
			}
			if (useLocalData) {
				paint.setColor(0xFF15151B);
				paint.setStyle(Paint.Style.FILL);
				// The fill is drawn first and inset by one pixel, so the 2px border drawn next
				// lies on top of it.
				canvas.drawRect(left, top + 1, right, bottom + 3, paint);
				paint.setColor(Color.WHITE);
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(2);
				canvas.drawRect(left, top, right, bottom + 4, paint);
				paint.setStrokeWidth(1);
				paint.setStyle(Paint.Style.FILL);

			} else {
				paint.setColor(0xFF15151B);
				paint.setStyle(Paint.Style.FILL);
				canvas.drawRect(left, top + 1, right, bottom + 3, paint);
				paint.setColor(Color.WHITE);
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(2);
				canvas.drawRect(left, top, right, bottom + 4, paint);
				paint.setStrokeWidth(1);
				paint.setStyle(Paint.Style.FILL);
			}
			char temp1[] = null;
			char temp2[] = null;
			char temp3[] = null;
			char temp4[] = null;
			char temp5[] = null;
			if (useLocalData) {
				// klineIndex counts from 1 at startIndex, so startIndex + klineIndex - 1 must be a
				// valid index into klineItems. With startIndex still -1 and klineIndex 1, this
				// reads index -1 and throws.
				double pre = klineItems.get(startIndex + klineIndex - 1)
						.getPrevClosePrice();
				Message msg = new Message();
				msg.what = 9997;

				temp1 = formatLongDate(
						klineItems.get(startIndex + klineIndex - 1)
								.getDate()).toCharArray();
				paint.setTextAlign(Paint.Align.LEFT);
				paint.setColor(0xFFFFC006);
				paint.setTextSize(largeTextSize);
				canvas.drawText(currentIndicator, left + 10, top
						+ (textHeight * 2) + 6, paint);
				float dateWidth = paint.measureText(new String(temp1));
				int rowY = top + (textHeight * 2) + 6;
				rowY += RECT_LINE_HEIGHT;
				// A date longer than 8 characters is drawn in the smallest font. The size is
				// restored right after, so later rows keep largeTextSize.
				if (temp1.length > 8) {
					paint.setTextSize(getResources().getDimensionPixelSize(
							R.dimen.font_smallest));
				}
				canvas.drawText(temp1, 0, temp1.length, left + 10, rowY, paint);
				paint.setTextSize(largeTextSize);

				double open = klineItems.get(startIndex + klineIndex - 1)
						.getOpenPrice();

				// A zero open falls back to the previous close. Zero high and low then fall back
				// to this open.
				if (Tool.isZero(open)) {
					open = klineItems.get(startIndex + klineIndex - 1)
							.getPrevClosePrice();
				}
				paint.setTextAlign(Paint.Align.LEFT);
				paint.setColor(Color.WHITE);
				rowY += RECT_LINE_HEIGHT;
				// Each label takes one row. Its value goes on the next row, right-aligned 3px
				// inside the panel edge.
				canvas.drawText(klineTitle[1], left + 10, rowY, paint);
				temp2 = (QuoteSimpleInitPacket.getDecimalFormat(this.stock
						.getCodeInfo())).format(open).toCharArray();
				rowY += RECT_LINE_HEIGHT;

				// In both branches the open is coloured by the packet's open against its close.
				// High, low and close are coloured against pre.
				paint.setColor(ColorUtils.colorForChangeValueAlt(
						(double) klinePacket.getOpenPrice(),
						(double) klinePacket.getClosePrice()));
				canvas.drawText(temp2, 0, temp2.length, right
						- paint.measureText(temp2, 0, temp2.length) - 3, rowY,
						paint);

				double highPrice = klinePacket.getMaxPrice();
				double lowPrice = klinePacket.getMinPrice();
				if (Tool.isZero(lowPrice)) {
					lowPrice = open;
				}
				if (Tool.isZero(highPrice)) {
					highPrice = open;
				}

				paint.setTextAlign(Paint.Align.LEFT);
				paint.setColor(Color.WHITE);
				rowY += RECT_LINE_HEIGHT;
				canvas.drawText(klineTitle[2], left + 10, rowY, paint);
				rowY += RECT_LINE_HEIGHT;
				temp3 = (QuoteSimpleInitPacket.getDecimalFormat(this.stock
						.getCodeInfo())).format(highPrice).toCharArray();
				float width = paint.measureText(temp3, 0, temp3.length);
				paint.setColor(ColorUtils.colorForChangeValueAlt(highPrice, pre));
				canvas.drawText(temp3, 0, temp3.length, right - width - 3, rowY,
						paint);

				paint.setTextAlign(Paint.Align.LEFT);
				paint.setColor(Color.WHITE);
				rowY += RECT_LINE_HEIGHT;
				canvas.drawText(klineTitle[3], left + 10, rowY, paint);
				rowY += RECT_LINE_HEIGHT;
				temp4 = (QuoteSimpleInitPacket.getDecimalFormat(this.stock
						.getCodeInfo())).format(lowPrice).toCharArray();

				width = paint.measureText(temp4, 0, temp4.length);
				paint.setColor(ColorUtils.colorForChangeValueAlt(lowPrice, pre));
				canvas.drawText(temp4, 0, temp4.length, right - width - 3, rowY,
						paint);

				paint.setTextAlign(Paint.Align.LEFT);
				paint.setColor(Color.WHITE);
				rowY += RECT_LINE_HEIGHT;
				canvas.drawText(klineTitle[4], left + 10, rowY, paint);

				// newPrice is the change, close minus previous close. For example, a close of
				// 10.50 and a previous close of 10.20 give 0.30.
				float newPrice = klinePacket.getClosePrice() - klinePacket.getPrevClosePrice();
				temp5 = (QuoteSimpleInitPacket.getDecimalFormat(this.stock
						.getCodeInfo())).format(klinePacket.getClosePrice()).toCharArray();
				paint.setColor(ColorUtils.colorForChangeValueAlt(
						klinePacket.getClosePrice(),
						pre));
				rowY += RECT_LINE_HEIGHT;
				canvas.drawText(temp5, 0, temp5.length, right
						- paint.measureText(temp5, 0, temp5.length) - 3, rowY,
						paint);

				rowY += RECT_LINE_HEIGHT;
				temp5 = (QuoteSimpleInitPacket.getDecimalFormat(this.stock
						.getCodeInfo())).format(newPrice).toCharArray();
				canvas.drawText(temp5, 0, temp5.length, right
						- paint.measureText(temp5, 0, temp5.length) - 3, rowY,
						paint);

				// Only positive changes get a "+". Zero gets no sign.
				String rate = getChangePercent(startIndex
						+ klineIndex - 1) > 0 ? "+" : "";
				rate += QuoteSimpleInitPacket.percentFormat
						.format(getChangePercent(startIndex + klineIndex
								- 1))
						+ "%";
				float width1 = paint.measureText(rate);
				paint.setColor(ColorUtils.colorForChangeValueAlt(
						klinePacket
								.getPriceAt(startIndex
										+ klineIndex - 1),
						pre));
				rowY += RECT_LINE_HEIGHT;
				canvas.drawText(rate, right - width1 - 3, rowY, paint);

				paint.setTextAlign(Paint.Align.LEFT);
				paint.setColor(Color.WHITE);
				rowY += RECT_LINE_HEIGHT;
				canvas.drawText(klineTitle[6], left + 10, rowY, paint);

				// Volume is drawn one row below its label, but rowY is not advanced for it.
				String v = klinePacket.getTotalVolumeText();
				float Width1 = paint.measureText(v);
				paint.setColor(Color.WHITE);
				canvas.drawText(v, right - Width1 - 3, rowY
						+ RECT_LINE_HEIGHT, paint);

				// The message is sent only after the whole panel is drawn.
				if (handler != null) {
					handler.sendMessage(msg);
				}

			} else {
				// The packet's index is set here, ahead of the klinePacket getters that follow.
				klinePacket.setIndex(startIndex + klineIndex - 1);
				float pre = klinePacket.getPrevClosePrice();

				Message msg = new Message();
				msg.what = 9997;

				temp1 = formatLongDate(klinePacket.getDate())
						.toCharArray();
				paint.setTextAlign(Paint.Align.LEFT);
				paint.setColor(0xFFFFC006);
				paint.setTextSize(largeTextSize);
				canvas.drawText(currentIndicator, left + 10, top
						+ (textHeight * 2) + 6, paint);
				float dataWidth = paint.measureText(new String(temp1));
				int rowY = top + (textHeight * 2) + 6;
				rowY += RECT_LINE_HEIGHT;
				if (temp1.length > 8) {
					paint.setTextSize(getResources().getDimensionPixelSize(
							R.dimen.font_smallest));
				}
				canvas.drawText(temp1, 0, temp1.length, left + 10, rowY, paint);
				paint.setTextSize(largeTextSize);

				double open = klinePacket.getOpenPrice();
				if (Tool.isZero(open)) {
					open = klinePacket.getPrevClosePrice();
				}

				paint.setTextAlign(Paint.Align.LEFT);
				paint.setColor(Color.WHITE);
				rowY += RECT_LINE_HEIGHT;

				canvas.drawText(klineTitle[1], left + 10, rowY, paint);
				temp2 = (QuoteSimpleInitPacket.getDecimalFormat(this.stock
						.getCodeInfo())).format(open).toCharArray();
				rowY += RECT_LINE_HEIGHT;

				paint.setColor(ColorUtils.colorForChangeValueAlt(
						(double) klinePacket.getOpenPrice(),
						(double) klinePacket.getClosePrice()));
				canvas.drawText(temp2, 0, temp2.length, right
						- paint.measureText(temp2, 0, temp2.length) - 3, rowY,
						paint);

				double highPrice = klinePacket.getMaxPrice();
				double lowPrice = klinePacket.getMinPrice();
				if (Tool.isZero(lowPrice)) {
					lowPrice = open;
				}
				if (Tool.isZero(highPrice)) {
					highPrice = open;
				}

				paint.setTextAlign(Paint.Align.LEFT);
				paint.setColor(Color.WHITE);
				rowY += RECT_LINE_HEIGHT;
				canvas.drawText(klineTitle[2], left + 10, rowY, paint);
				rowY += RECT_LINE_HEIGHT;
				temp3 = (QuoteSimpleInitPacket.getDecimalFormat(this.stock
						.getCodeInfo())).format(highPrice).toCharArray();
				float width = paint.measureText(temp3, 0, temp3.length);
				paint.setColor(ColorUtils.colorForChangeValueAlt(highPrice, pre));
				canvas.drawText(temp3, 0, temp3.length, right - width - 3, rowY,
						paint);

				paint.setTextAlign(Paint.Align.LEFT);
				paint.setColor(Color.WHITE);
				rowY += RECT_LINE_HEIGHT;
				canvas.drawText(klineTitle[3], left + 10, rowY, paint);
				rowY += RECT_LINE_HEIGHT;
				temp4 = (QuoteSimpleInitPacket.getDecimalFormat(this.stock
						.getCodeInfo())).format(lowPrice).toCharArray();

				width = paint.measureText(temp4, 0, temp4.length);
				paint.setColor(ColorUtils.colorForChangeValueAlt(lowPrice, pre));
				canvas.drawText(temp4, 0, temp4.length, right - width - 3, rowY,
						paint);

				paint.setTextAlign(Paint.Align.LEFT);
				paint.setColor(Color.WHITE);
				rowY += RECT_LINE_HEIGHT;
				canvas.drawText(klineTitle[4], left + 10, rowY, paint);

				float newPrice = klinePacket.getClosePrice() - klinePacket.getPrevClosePrice();
				temp5 = (QuoteSimpleInitPacket.getDecimalFormat(this.stock
						.getCodeInfo())).format(klinePacket.getClosePrice()).toCharArray();
				paint.setColor(ColorUtils.colorForChangeValueAlt(
						klinePacket.getClosePrice(),
						pre));
				rowY += RECT_LINE_HEIGHT;
				canvas.drawText(temp5, 0, temp5.length, right
						- paint.measureText(temp5, 0, temp5.length) - 3, rowY,
						paint);

				rowY += RECT_LINE_HEIGHT;
				temp5 = (QuoteSimpleInitPacket.getDecimalFormat(this.stock
						.getCodeInfo())).format(newPrice).toCharArray();
				canvas.drawText(temp5, 0, temp5.length, right
						- paint.measureText(temp5, 0, temp5.length) - 3, rowY,
						paint);

				String rate = getChangePercent(startIndex
						+ klineIndex - 1) > 0 ? "+" : "";
				rate += QuoteSimpleInitPacket.percentFormat
						.format(getChangePercent(startIndex + klineIndex
								- 1))
						+ "%";

				float widthRate = paint.measureText(rate);
				paint.setColor(ColorUtils.colorForChangeValueAlt(klinePacket.getPriceAt(
						startIndex + klineIndex - 1),
						pre));
				rowY += RECT_LINE_HEIGHT;
				canvas.drawText(rate, right - widthRate - 3, rowY, paint);

				paint.setTextAlign(Paint.Align.LEFT);
				paint.setColor(Color.WHITE);
				rowY += RECT_LINE_HEIGHT;
				canvas.drawText(klineTitle[6], left + 10, rowY, paint);

				String v = klinePacket.getTotalVolumeText();
				float Width1 = paint.measureText(v);
				paint.setColor(Color.WHITE);
				canvas.drawText(v, right - Width1 - 3, rowY
						+ RECT_LINE_HEIGHT, paint);

				if (handler != null) {
					handler.sendMessage(msg);
				}
			}

		}
	}

	public static final int INVALID_VALUE_9998 = 9998;

	public static final int INVALID_VALUE_9996 = 9996;

	public static final int DEFAULT_COUNT = 3;

	/**
	 * Draws the MA legend starting at (x, y) and, for local data, the MA lines below it. The eight
	 * periods come from the runtime config keys kline_set_ma1 to kline_set_ma8, and a period of 0
	 * hides that average. A label that would pass maxX (MA2, MA3) or the view width (MA4 to MA8)
	 * moves to a second row.
	 */
	private void drawMovingAverages(int x, final int y, final int maxX,
			final int lineHeight, final Canvas canvas, final Paint paint) {
		RuntimeConfig config = WinnerApplication.getInstance()
				.getRuntimeConfig();
		final int ma1Value = config.getInt("kline_set_ma1");
		final int ma2Value = config.getInt("kline_set_ma2");
		final int ma3Value = config.getInt("kline_set_ma3");
		final int ma4Value = config.getInt("kline_set_ma4");
		final int ma5Value = config.getInt("kline_set_ma5");
		final int ma6Value = config.getInt("kline_set_ma6");
		final int ma7Value = config.getInt("kline_set_ma7");
		final int ma8Value = config.getInt("kline_set_ma8");
		float ma1 = 0;
		float ma2 = 0;
		float ma3 = 0;
		float ma4 = 0;
		float ma5 = 0;
		float ma6 = 0;
		float ma7 = 0;
		float ma8 = 0;
		ArrayList<Float> mv = new ArrayList<Float>();
		ArrayList<Float> mv2 = new ArrayList<Float>();
		ArrayList<Float> mv3 = new ArrayList<Float>();
		ArrayList<Float> mv4 = new ArrayList<Float>();
		ArrayList<Float> mv5 = new ArrayList<Float>();
		ArrayList<Float> mv6 = new ArrayList<Float>();
		ArrayList<Float> mv7 = new ArrayList<Float>();
		ArrayList<Float> mv8 = new ArrayList<Float>();
		paint.setColor(ColorUtils.getPaletteColor(0));
		paint.setAntiAlias(true);
		paint.setTextSize(textSize);
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setPathEffect(null);
		paint.setStyle(Paint.Style.FILL);
		// Applied before both branches, so labels and lines share the same shift.
		if (!labelOnLeft)
		 {
			x += leftOffset;
		}
		if (useLocalData) {
			// 当前焦点项
			if (klineItems != null && klineItems.size() > 0) {
				int focusIndex = getFocusIndex();
				// Widen the price range so that MA1 to MA3 over the visible window [startIndex,
				// startIndex + visibleCount) fit the scale. MA4 to MA8 are merged below, and only
				// when their period is positive.
				float Max = findMaxValue(ma1Value, startIndex, visibleCount
						+ startIndex);
				if (maxPrice < Max) {
					maxPrice = Max;
				}
				float Min = findMinValue(ma1Value, startIndex, visibleCount
						+ startIndex);
				if (minPrice > Min) {
					minPrice = Min;
				}

				Max = findMaxValue(ma2Value, startIndex, visibleCount
						+ startIndex);
				if (maxPrice < Max) {
					maxPrice = Max;
				}
				Min = findMinValue(ma2Value, startIndex, visibleCount
						+ startIndex);
				if (minPrice > Min) {
					minPrice = Min;
				}

				Max = findMaxValue(ma3Value, startIndex, visibleCount
						+ startIndex);
				if (maxPrice < Max) {
					maxPrice = Max;
				}
				Min = findMinValue(ma3Value, startIndex, visibleCount
						+ startIndex);
				if (minPrice > Min) {
					minPrice = Min;
				}

				if (maDataFloat == null) {
					return;
				}
				// Every configured period, including a zero one, needs an entry in maDataFloat.
				// The first missing one ends the method before any label or line is drawn, though
				// the price range may already have been widened.
				if (!maDataFloat.containsKey(ma1Value)) {
					return;
				}
				mv = maDataFloat.get(ma1Value);
				// Clamp the focus to the last available MA value. The clamped index carries over
				// to the later series, so it only ever shrinks across them.
				if (focusIndex >= mv.size() && focusIndex > 0) {
					focusIndex = mv.size() - 1;
				}
				if (mv != null) {
					ma1 = mv.get(focusIndex);
				}
				if (!maDataFloat.containsKey(ma2Value)) {
					return;
				}
				mv2 = maDataFloat.get(ma2Value);
				if (focusIndex >= mv2.size()) {
					focusIndex = mv2.size() - 1;
				}
				if (mv2 != null) {
					ma2 = mv2.get(focusIndex);
				}
				if (!maDataFloat.containsKey(ma3Value)) {
					return;
				}
				mv3 = maDataFloat.get(ma3Value);
				if (focusIndex >= mv3.size()) {
					focusIndex = mv3.size() - 1;
				}
				if (mv3 != null) {
					ma3 = mv3.get(focusIndex);
				}
				if (!maDataFloat.containsKey(ma4Value)) {
					return;
				}
				mv4 = maDataFloat.get(ma4Value);
				if (focusIndex >= mv4.size()) {
					focusIndex = mv4.size() - 1;
				}
				// A period of 0 leaves this value at 0 and keeps its series out of the price
				// range.
				if (ma4Value > 0 && mv4 != null) {

					ma4 = mv4.get(focusIndex);

					Max = findMaxValue(ma4Value, startIndex, visibleCount
							+ startIndex);
					Min = findMinValue(ma4Value, startIndex, visibleCount
							+ startIndex);
					if (maxPrice < Max) {
						maxPrice = Max;
					}
					if (minPrice > Min) {
						minPrice = Min;
					}
				}

				if (!maDataFloat.containsKey(ma5Value)) {
					return;
				}
				mv5 = maDataFloat.get(ma5Value);
				if (focusIndex >= mv5.size()) {
					focusIndex = mv5.size() - 1;
				}
				if (ma5Value > 0 && mv5 != null) {
			
					ma5 = mv5.get(focusIndex);

					Max = findMaxValue(ma5Value, startIndex, visibleCount
							+ startIndex);

					Min = findMinValue(ma5Value, startIndex, visibleCount
							+ startIndex);
					if (maxPrice < Max) {
						maxPrice = Max;
					}
					if (minPrice > Min) {
						minPrice = Min;
					}
				}

				if (!maDataFloat.containsKey(ma6Value)) {
					return;
				}
				mv6 = maDataFloat.get(ma6Value);
				if (focusIndex >= mv6.size()) {
					focusIndex = mv6.size() - 1;
				}
				if (ma6Value > 0 && mv6 != null) {

					ma6 = mv6.get(focusIndex);

					Max = findMaxValue(ma6Value, startIndex, visibleCount
							+ startIndex);

					Min = findMinValue(ma6Value, startIndex, visibleCount
							+ startIndex);
					if (maxPrice < Max) {
						maxPrice = Max;
					}
					if (minPrice > Min) {
						minPrice = Min;
					}
				}

				if (!maDataFloat.containsKey(ma7Value)) {
					return;
				}
				mv7 = maDataFloat.get(ma7Value);
				if (focusIndex >= mv7.size()) {
					focusIndex = mv7.size() - 1;
				}
				if (ma7Value > 0 && mv7 != null) {
					ma7 = mv7.get(focusIndex);

					Max = findMaxValue(ma7Value, startIndex, visibleCount
							+ startIndex);

					Min = findMinValue(ma7Value, startIndex, visibleCount
							+ startIndex);
					if (maxPrice < Max) {
						maxPrice = Max;
					}
					if (minPrice > Min) {
						minPrice = Min;
					}
				}

				if (!maDataFloat.containsKey(ma8Value)) {
					return;
				}
				mv8 = maDataFloat.get(ma8Value);
				if (focusIndex >= mv8.size()) {
					focusIndex = mv8.size() - 1;
				}
				if (ma8Value > 0 && mv8 != null) {
					ma8 = mv8.get(focusIndex);
					Max = findMaxValue(ma8Value, startIndex, visibleCount
							+ startIndex);

					Min = findMinValue(ma8Value, startIndex, visibleCount
							+ startIndex);
					if (maxPrice < Max) {
						maxPrice = Max;
					}
					if (minPrice > Min) {
						minPrice = Min;
					}
				}

			} else {
				ma1 = 0;
				ma2 = 0;
				ma3 = 0;
				ma4 = 0;
				ma5 = 0;
				ma6 = 0;
				ma7 = 0;
				ma8 = 0;
			}
			// Runs after every MA range has been merged in, and before the line loop reads
			// maxPrice and minPrice.
			expandPriceRange();
			// Baseline of the first legend row. A wrapped label is drawn one font height lower.
			int b=y+lineHeight/2;
			DecimalFormat fmt = QuoteSimpleInitPacket.getDecimalFormat(stock
					.getCodeInfo());
			// With all periods off, a single placeholder label is drawn instead.
			if (ma1Value == 0 && ma2Value == 0 && ma3Value == 0
					&& ma4Value == 0 && ma5Value == 0 && ma6Value == 0
					&& ma7Value == 0 && ma8Value == 0) {
				paint.setColor(ColorUtils.getPaletteColor(0));
				canvas.drawText("MA(0,0,0,0,0,0,0,0)", x, b, paint);
			} else {
				boolean newline = false;
				float xWidth=0;
				if (ma1Value > 0) {
					paint.setColor(ColorUtils.getPaletteColor(0));
					canvas.drawText("MA" + ma1Value + "  " + fmt.format(ma1),
							x, b, paint);
					// Each label reserves its text width plus a 12 px gap. Example: text 80 px
					// wide gives xWidth = 92, so the next label starts at x + 92.
					xWidth+=paint.measureText("MA" + ma1Value + "  " + fmt.format(ma1))+12;
				}
				if (ma2Value > 0) {
					paint.setColor(ColorUtils.getPaletteColor(1));
					float iWidth=paint.measureText("MA" + ma2Value + "  " + fmt.format(ma2))+12;
					// On overflow the label starts the second row at x, and xWidth restarts from
					// its own width. Once newline is set, later labels stay on that second row, so
					// there are at most two rows.
					if((x+xWidth)+iWidth>maxX){
						canvas.drawText("MA" + ma2Value + "  " + fmt.format(ma2),
								x, b+Tool.getFontHeight(paint), paint);
						newline=true;
						xWidth=iWidth;
					}else{
						canvas.drawText("MA" + ma2Value + "  " + fmt.format(ma2),
								x+xWidth, b, paint);
					xWidth+=iWidth;
					}	
			
				}
				if (ma3Value > 0) {
					paint.setColor(ColorUtils.getPaletteColor(2));
					float iWidth=paint.measureText("MA" + ma3Value + "  " + fmt.format(ma3))+12;
					if((x+xWidth)+iWidth>maxX){
							canvas.drawText("MA" + ma3Value + "  " + fmt.format(ma3),
									x, b+Tool.getFontHeight(paint), paint);
							newline=true;
							xWidth=iWidth;
					}else{
						if(newline){
							canvas.drawText("MA" + ma3Value + "  " + fmt.format(ma3),
									x+xWidth, b+Tool.getFontHeight(paint), paint);
							
						}else{
							canvas.drawText("MA" + ma3Value + "  " + fmt.format(ma3),
									x+xWidth, b, paint);
						}
						xWidth+=iWidth;
					}
						
				}
				if (ma4Value > 0) {
					paint.setColor(ColorUtils.getPaletteColor(3));
					float iWidth=paint.measureText("MA" + ma4Value + "  " + fmt.format(ma4))+12;
					// From MA4 on, the limit is the view width rather than maxX.
					if((x+xWidth)+iWidth>this.getWidth()){
							canvas.drawText("MA" + ma4Value + "  " + fmt.format(ma4),	x, b+Tool.getFontHeight(paint), paint);
							newline=true;
							xWidth=iWidth;
					}else{
							if(newline){
								canvas.drawText("MA" + ma4Value + "  " + fmt.format(ma4),x+xWidth, b+Tool.getFontHeight(paint), paint);
								
							}else{
								canvas.drawText("MA" + ma4Value + "  " + fmt.format(ma4), x+xWidth, b, paint);
							}
						xWidth+=iWidth;
					}
				}
				if (ma5Value > 0) {
					paint.setColor(ColorUtils.getPaletteColor(4));
					float iWidth=paint.measureText("MA" + ma5Value + "  " + fmt.format(ma5))+12;
					if((x+xWidth)+iWidth>this.getWidth()){
						canvas.drawText("MA" + ma5Value + "  " + fmt.format(ma5),x, b+Tool.getFontHeight(paint), paint);
						newline=true;
						xWidth=iWidth;
					}else{
						if(newline){
							canvas.drawText("MA" + ma5Value + "  " + fmt.format(ma5), x+xWidth, b+Tool.getFontHeight(paint), paint);
						}else{
							canvas.drawText("MA" + ma5Value + "  " + fmt.format(ma5), x+xWidth, b, paint);
						
						}
						xWidth+=iWidth;
					}
				}
				if (ma6Value > 0) {
					paint.setColor(ColorUtils.getPaletteColor(5));
					float iWidth=paint.measureText("MA" + ma6Value + "  " + fmt.format(ma6))+12;
					if((x+xWidth)+iWidth>this.getWidth()){
							canvas.drawText("MA" + ma6Value + "  " + fmt.format(ma6),x, b+Tool.getFontHeight(paint), paint);
							newline=true;
							xWidth=iWidth;
					}else{
					
							if(newline){
								canvas.drawText("MA" + ma6Value + "  " + fmt.format(ma6),x+xWidth, b+Tool.getFontHeight(paint), paint);
								
							}else{
								canvas.drawText("MA" + ma6Value + "  " + fmt.format(ma6),x+xWidth, b, paint);
							}
							xWidth+=iWidth;
					
					}
				}
				if (ma7Value > 0) {
					paint.setColor(ColorUtils.getPaletteColor(6));
					float iWidth=paint.measureText("MA" + ma7Value + "  " + fmt.format(ma7))+12;
					if(x+xWidth+iWidth>this.getWidth()){
							canvas.drawText("MA" + ma7Value + "  " + fmt.format(ma7),x, b+Tool.getFontHeight(paint), paint);
							newline=true;
							xWidth=iWidth;
					}else{
					
							if(newline){
								canvas.drawText("MA" + ma7Value + "  " + fmt.format(ma7),x+xWidth, b+Tool.getFontHeight(paint), paint);
								
							}else{
								canvas.drawText("MA" + ma7Value + "  " + fmt.format(ma7),x+xWidth, b, paint);
							}
							xWidth+=iWidth;
					
					}
				}
				// Last label, so xWidth is not advanced after drawing it.
				if (ma8Value > 0) {
					paint.setColor(ColorUtils.getPaletteColor(7));
					float iWidth=paint.measureText("MA" + ma8Value + "  " + fmt.format(ma8))+12;
					
					if(x+xWidth+iWidth>this.getWidth()){
						canvas.drawText("MA" + ma8Value + "  " + fmt.format(ma8),	x, b+ Tool.getFontHeight(paint), paint);
						
					}else{
							if(newline){
								canvas.drawText("MA" + ma8Value + "  " + fmt.format(ma8),	xWidth+x, b+ Tool.getFontHeight(paint), paint);
								
							}else{
								canvas.drawText("MA" + ma8Value + "  " + fmt.format(ma8),x+xWidth, b, paint);
							}	
					}
					
				}
				// Only mas[0] bounds the loop, so the length of the MA1 series caps how many
				// points are visited.
				int mas[] = { ma1Value, ma2Value, ma3Value, ma4Value,
						ma5Value, ma6Value, ma7Value, ma8Value, };

				int index;
				float oldMa1, oldMa2, oldMa3, oldMa4, oldMa5, oldMa6, oldMa7, oldMa8;
				oldMa1 = oldMa2 = oldMa3 = oldMa4 = oldMa5 = oldMa6 = oldMa7 = oldMa8 = 0;
				// Top of the line area, one line height below the legend baseline. maxPrice maps
				// to this y, and minPrice maps chartHeight lower.
				int y1 = b + lineHeight;
				int i = startIndex;
				while (i < visibleCount + startIndex
						&& i < klineItems.size() && i < maDataFloat.get(mas[0]).size() && i >= 0) {

					// Centre of the bar slot. Example: barWidth 5, x 10, i - startIndex = 3 gives
					// 6 * 3 + 10 + 3 = 31. The segment then runs from the previous centre at 31 -
					// 6 = 25.
					index = (barWidth + 1) * (i - startIndex) + x + (barWidth+1)/2;
					if (mv != null) {
						if (i >= mv.size()) {
							i = mv.size() - 1;
						}
						ma1 = (mv.get(i));

					}
					if (mv2 != null) {
						if (i >= mv2.size()) {
							i = mv2.size() - 1;
						}
						ma2 = (mv2.get(i));
					}

					if (mv3 != null) {
						if (i >= mv3.size()) {
							i = mv3.size() - 1;
						}
						ma3 = (mv3.get(i));
					}
					if (mv4 != null) {
						if (i >= mv4.size()) {
							i = mv4.size() - 1;
						}
						ma4 = (mv4.get(i));
					}

					if (mv5 != null) {
						if (i >= mv5.size()) {
							i = mv5.size() - 1;
						}
						ma5 = (mv5.get(i));
					}

					if (mv6 != null) {
						if (i >= mv6.size()) {
							i = mv6.size() - 1;
						}
						ma6 = (mv6.get(i));
					}

					if (mv7 != null) {
						if (i >= mv7.size()) {
							i = mv7.size() - 1;
						}
						ma7 = (mv7.get(i));
					}

					if (mv8 != null) {
						if (i >= mv8.size()) {
							i = mv8.size() - 1;
						}
						ma8 = (mv8.get(i));
					}
					// oldMa1 to oldMa3 are stored after this branch on every pass, so only MA4 to
					// MA8 need seeding here.
					if (i == startIndex) {
						// 起点只记录初值,不画线
						oldMa4 = ma4;
						oldMa5 = ma5;
						oldMa6 = ma6;
						oldMa7 = ma7;
						oldMa8 = ma8;
					} else {
						paint.setStrokeWidth(2);

						// A zero at either end marks missing data, and the segment is skipped.
						if (0 != oldMa1 && 0 != ma1) {
							paint.setColor(ColorUtils.getPaletteColor(0));
							int x1 = index - barWidth-1;
							// y = y1 + chartHeight * (maxPrice - value) / (maxPrice - minPrice).
							// Example: y1 20, chartHeight 100, range 10 to 12, value 11 gives y =
							// 70.
							canvas.drawLine(x1,
									(int) (y1 + chartHeight
											* (maxPrice - oldMa1)
											/ (maxPrice - minPrice)), index,
									(int) (y1 + chartHeight
											* (maxPrice - ma1)
											/ (maxPrice - minPrice)), paint);

		
						}

						if (0 != oldMa2 && 0 != ma2) {
							paint.setColor(ColorUtils.getPaletteColor(1));
							int x1 = index - barWidth-1;
							canvas.drawLine(x1,
									(int) (y1 + chartHeight
											* (maxPrice - oldMa2)
											/ (maxPrice - minPrice)), index,
									(int) (y1 + chartHeight
											* (maxPrice - ma2)
											/ (maxPrice - minPrice)), paint);

						}
						if (0 != oldMa3 && 0 != ma3) {
							paint.setColor(ColorUtils.getPaletteColor(2));
							int x1 = index - barWidth-1;
							canvas.drawLine(x1,
									(int) (y1 + chartHeight
											* (maxPrice - oldMa3)
											/ (maxPrice - minPrice)), index,
									(int) (y1 + chartHeight
											* (maxPrice - ma3)
											/ (maxPrice - minPrice)), paint);

						}
						// For MA4 to MA8 the previous value is updated only when the period is
						// positive. A disabled average therefore keeps its old value of 0 and
						// never draws.
						if (ma4Value > 0) {
							if (0 != oldMa4 && 0 != ma4) {
								paint.setColor(ColorUtils.getPaletteColor(3));
								int x1 = index - barWidth-1;
								canvas.drawLine(x1,
										(int) (y1 + chartHeight
												* (maxPrice - oldMa4)
												/ (maxPrice - minPrice)), index,
										(int) (y1 + chartHeight
												* (maxPrice - ma4)
												/ (maxPrice - minPrice)), paint);

							}
							oldMa4 = ma4;
						}

						if (ma5Value > 0) {
							// Re-read with the current i, which the clamping of the later series
							// above may have lowered since ma5 was first read.
							ma5 = (mv5.get(i));
							if (0 != oldMa5 && 0 != ma5) {
								paint.setColor(ColorUtils.getPaletteColor(4));
								int x1 = index - barWidth-1;
								canvas.drawLine(x1,
										(int) (y1 + chartHeight
												* (maxPrice - oldMa5)
												/ (maxPrice - minPrice)), index,
										(int) (y1 + chartHeight
												* (maxPrice - ma5)
												/ (maxPrice - minPrice)), paint);

							}
							oldMa5 = ma5;
						}

						if (ma6Value > 0) {
							ma6 = (mv6.get(i));
							if (0 != oldMa6 && 0 != ma6) {
								paint.setColor(ColorUtils.getPaletteColor(5));
								int x1 = index - barWidth-1;
								canvas.drawLine(x1,
										(int) (y1 + chartHeight
												* (maxPrice - oldMa6)
												/ (maxPrice - minPrice)), index,
										(int) (y1 + chartHeight
												* (maxPrice - ma6)
												/ (maxPrice - minPrice)), paint);

							}
							oldMa6 = ma6;
						}

						if (ma7Value > 0) {
							ma7 = (mv7.get(i));
							if (0 != oldMa7 && 0 != ma7) {
								paint.setColor(ColorUtils.getPaletteColor(6));
								int x1 = index - barWidth-1;
								canvas.drawLine(x1,
										(int) (y1 + chartHeight
												* (maxPrice - oldMa7)
												/ (maxPrice - minPrice)), index,
										(int) (y1 + chartHeight
												* (maxPrice - ma7)
												/ (maxPrice - minPrice)), paint);
							}
							oldMa7 = ma7;
						}

						if (ma8Value > 0) {
							ma8 = (mv8.get(i));
							if (0 != oldMa8 && 0 != ma8) {
								paint.setColor(ColorUtils.getPaletteColor(7));
								int x1 = index - barWidth-1;
								canvas.drawLine(x1,
										(int) (y1 + chartHeight
												* (maxPrice - oldMa8)
												/ (maxPrice - minPrice)), index,
										(int) (y1 + chartHeight
												* (maxPrice - ma8)
												/ (maxPrice - minPrice)), paint);

							}
							oldMa8 = ma8;
						}
					}
					// MA1 to MA3 are carried forward on every pass, including the first.
					oldMa1 = ma1;
					oldMa2 = ma2;
					oldMa3 = ma3;
					i++;
				}
			}

		}
		// 服务器源
		else {
			// 当前焦点项
			if (klinePacket != null && klinePacket.getDataSize() > 0) {

				// Server source: values come from klinePacket positioned at the focused bar. This
				// branch draws only the legend, no MA lines.
				int focusIndex = getFocusIndex();
				// A negative focus leaves the packet at its current index.
				if (focusIndex >= 0) {
					klinePacket.setIndex(focusIndex);
				}
                ma1 = klinePacket.getMaValue(config.getInt("kline_set_ma1"));
				ma2 = klinePacket.getMaValue(config.getInt("kline_set_ma2"));
				ma3 = klinePacket.getMaValue(config.getInt("kline_set_ma3"));

				// Periods of 0 leave MA4 to MA8 at their initial 0 and skip the packet lookup.
				if (config.getInt("kline_set_ma4") > 0) {
					ma4 = klinePacket
							.getMaValue(config.getInt("kline_set_ma4"));
				}

				if (config.getInt("kline_set_ma5") > 0) {
					ma5 = klinePacket
							.getMaValue(config.getInt("kline_set_ma5"));
				}
				if (config.getInt("kline_set_ma6") > 0) {
					ma6 = klinePacket
							.getMaValue(config.getInt("kline_set_ma6"));
				}
				if (config.getInt("kline_set_ma7") > 0) {
					ma7 = klinePacket
							.getMaValue(config.getInt("kline_set_ma7"));
				}

				if (config.getInt("kline_set_ma8") > 0) {
					ma8 = klinePacket
							.getMaValue(config.getInt("kline_set_ma8"));
				}


			} else {
				// MA4 to MA8 are still 0 from their declarations, so only the first three need
				// resetting.
				ma1 = 0;
				ma2 = 0;
				ma3 = 0;
			}

			
			int b=y+lineHeight/2;
			DecimalFormat fmt = QuoteSimpleInitPacket.getDecimalFormat(stock
					.getCodeInfo());
			int ma1Period =  WinnerApplication.getInstance().getRuntimeConfig()
					.getInt("kline_set_ma1");
			int ma2Period =  WinnerApplication.getInstance().getRuntimeConfig()
					.getInt("kline_set_ma2");
			int ma3Period =  WinnerApplication.getInstance().getRuntimeConfig()
					.getInt("kline_set_ma3");
			int ma4Period = WinnerApplication.getInstance().getRuntimeConfig()
					.getInt("kline_set_ma4");
			int ma5Period = WinnerApplication.getInstance().getRuntimeConfig()
					.getInt("kline_set_ma5");
			int ma6Period = WinnerApplication.getInstance().getRuntimeConfig()
					.getInt("kline_set_ma6");
			int ma7Period = WinnerApplication.getInstance().getRuntimeConfig()
					.getInt("kline_set_ma7");
			int ma8Period = WinnerApplication.getInstance().getRuntimeConfig()
					.getInt("kline_set_ma8");
			// Same all-off placeholder as in the local branch.
			if (ma1Period == 0 && ma2Period == 0 && ma3Period == 0
					&&  ma4Period == 0 && ma5Period == 0 && ma5Period == 0
					&& ma6Period == 0 && ma7Period == 0 && ma8Period == 0) {
				paint.setColor(ColorUtils.getPaletteColor(0));
				canvas.drawText("MA(0,0,0,0,0,0,0,0)", x, b, paint);
			} else {

				boolean newline=false;
				float xWidth=0;
				// The layout repeats the local branch: a 12 px gap per label, MA2 and MA3 wrap at
				// maxX, MA4 to MA8 wrap at the view width, and there is at most one extra row.
				if (ma1Period > 0) {
					paint.setColor(ColorUtils.getPaletteColor(0));
					canvas.drawText("MA" + ma1Period + "  " + fmt.format(ma1),
							x, b, paint);
					
						xWidth= xWidth+paint.measureText("MA" + ma1Period + "  " + fmt.format(ma1))+12;
					}
				if (ma2Period > 0) {
					paint.setColor(ColorUtils.getPaletteColor(1));
					float iWidth=paint.measureText("MA" + ma2Period + "  " + fmt.format(ma2))+12;
					
					
						if(x+xWidth+iWidth>maxX){
						
							canvas.drawText(
									"MA" + ma2Period + "  " + fmt.format(ma2), x,
							b + Tool.getFontHeight(paint)
									, paint);
							newline=true;
							xWidth=iWidth;
						}else{
							canvas.drawText(
									"MA" + ma2Period + "  " + fmt.format(ma2), x+xWidth,
									b, paint);
							xWidth=xWidth+iWidth;
						}	
					
			
				}
				if (ma3Period > 0) {
					paint.setColor(ColorUtils.getPaletteColor(2));
					float iWidth=paint.measureText("MA" + ma3Period + "  " + fmt.format(ma3))+12;
					
						if(x+xWidth+iWidth>maxX){
							canvas.drawText(
									"MA" + ma3Period + "  " + fmt.format(ma3), x,
									b + Tool.getFontHeight(paint),
									paint);
							newline=true;
							xWidth=iWidth;
						}else{
							
							if(newline){
								canvas.drawText(
										"MA" + ma3Period + "  " + fmt.format(ma3), x+xWidth,
										b + Tool.getFontHeight(paint),
										paint);
								
							}else{
								canvas.drawText(
										"MA" + ma3Period + "  " + fmt.format(ma3), x+xWidth,
										b,
										paint);
							}
							xWidth=xWidth+iWidth;
						}
						
				}
				if (ma4Period > 0) {
					paint.setColor(ColorUtils.getPaletteColor(3));
					float iWidth=paint.measureText("MA" + ma4Period + "  " + fmt.format(ma4))+12;
				
					if(x+xWidth+iWidth>this.getWidth()){
						canvas.drawText(
								"MA" + ma4Period + "  " + fmt.format(ma4), x,
								b + Tool.getFontHeight(paint),
								paint);
						newline=true;
						xWidth=iWidth;
					}else{
						
						if(newline){
							canvas.drawText(
									"MA" + ma4Period + "  " + fmt.format(ma4), x+xWidth,
									b + Tool.getFontHeight(paint),
									paint);
							
						}else{
							canvas.drawText(
									"MA" + ma4Period + "  " + fmt.format(ma4), x+xWidth,
									b,
									paint);
						}
						xWidth=xWidth+iWidth;
					}
						
				}
				if (ma5Period > 0) {
					paint.setColor(ColorUtils.getPaletteColor(4));
					float iWidth=paint.measureText("MA" + ma5Period + "  " + fmt.format(ma5))+12;
					
					if(x+xWidth+iWidth>this.getWidth()){
						canvas.drawText(
								"MA" + ma5Period + "  " + fmt.format(ma5), x,
								b + Tool.getFontHeight(paint),
								paint);
						newline=true;
						xWidth=iWidth;
					}else{
						
						
						if(newline){
							canvas.drawText(
									"MA" + ma5Period + "  " + fmt.format(ma5), x+xWidth,
									b + Tool.getFontHeight(paint),
									paint);
							
						}else{
							canvas.drawText(
									"MA" + ma5Period + "  " + fmt.format(ma5), x+xWidth,
									b,
									paint);
						}
						xWidth=xWidth+iWidth;
					}
						
				}
				if (ma6Period > 0) {
					paint.setColor(ColorUtils.getPaletteColor(5));
					float iWidth=paint.measureText("MA" + ma6Period + "  " + fmt.format(ma6))+12;
					
					if(x+xWidth+iWidth>this.getWidth()){
						canvas.drawText(
								"MA" + ma6Period + "  " + fmt.format(ma6), x,
								b + Tool.getFontHeight(paint),
								paint);
						newline=true;
						xWidth=iWidth;
					}else{
						
						
						if(newline){
							canvas.drawText(
									"MA" + ma6Period + "  " + fmt.format(ma6), x+xWidth,
									b + Tool.getFontHeight(paint),
									paint);
							
						}else{
							canvas.drawText(
									"MA" + ma6Period + "  " + fmt.format(ma6), x+xWidth,
									b,
									paint);
						}
						xWidth=xWidth+iWidth;
					}
						
				}
				if (ma7Period > 0) {
					paint.setColor(ColorUtils.getPaletteColor(6));
					float iWidth=paint.measureText("MA" + ma7Period + "  " + fmt.format(ma7))+12;
					
					if(x+xWidth+iWidth>this.getWidth()){
						canvas.drawText(
								"MA" + ma7Period + "  " + fmt.format(ma7), x,
								b + Tool.getFontHeight(paint),
								paint);
						newline=true;
						xWidth=iWidth;
					}else{
						
						
						if(newline){
							canvas.drawText(
									"MA" + ma7Period + "  " + fmt.format(ma7), x+xWidth,
									b + Tool.getFontHeight(paint),
									paint);
							
						}else{
							canvas.drawText(
									"MA" + ma7Period + "  " + fmt.format(ma7), x+xWidth,
									b,
									paint);
						}
						xWidth=xWidth+iWidth;
					}
						
				}
				if (ma8Period > 0) {
					paint.setColor(ColorUtils.getPaletteColor(7));
					float iWidth=paint.measureText("MA" + ma8Period + "  " + fmt.format(ma8))+12;
					
					if(x+xWidth+iWidth>this.getWidth()){
						canvas.drawText(
								"MA" + ma8Period + "  " + fmt.format(ma8), x,
								b + Tool.getFontHeight(paint),
								paint);
						
					}else{
						
						if(newline){
							canvas.drawText(
									"MA" + ma8Period + "  " + fmt.format(ma8), x+xWidth,
									b + Tool.getFontHeight(paint),
									paint);
							
						}else{
							canvas.drawText(
									"MA" + ma8Period + "  " + fmt.format(ma8), x+xWidth,
									b,
									paint);
						}
						
					}
						
				}
			}
			
		}
	}

	private float highlightPrice1 = 0;

	private String highlightLabel1 = "";

	private float highlightPrice2 = 0;

	private String highlightLabel2 = "";

	/**
	 * 
	 * @param tag
	 *            均线数据的键
	 * @param from
	 *            起始位置，<0时从0开始
	 * @param to
	 *            结束位置(不包括)
	 */
	private float findMaxValue(int tag, int from, int to) {
		// Returns 0 when there is no series for the tag or it is empty. If no valid value falls in
		// the range, the starting value Float.MIN_VALUE is returned.
		List<Float> ma = maDataFloat.get(tag);
		if (maDataFloat == null || ma == null || ma.size() == 0) {
			return 0;
		}
		float max = Float.MIN_VALUE;

		// A negative start is treated as 0. findMinValue does not do this, so its callers must
		// pass from >= 0.
		if (from < 0) {
			from = 0;
		}
		List<Float> subList;
		if (from < to) {
			if (ma.size() >= to) {
				subList = ma.subList(from, to);
			} else if (ma.size() - 1 > from) {
				subList = ma.subList(from, ma.size() - 1);
			} else {
				subList = new ArrayList<Float>();
			}

		} else {
			subList = new ArrayList<Float>();
		}

		for (int i = 0; i < subList.size(); i++) {
			float val = subList.get(i);
			// Entries that Tool.isInvalidNumber rejects are skipped, so they never become the
			// maximum.
			if (Tool.isInvalidNumber(val)) {
				continue;
			}
			if (max < val) {
				max = val;
			}
		}
		return max;
	}

	/**
	 * Mirror of findMaxValue. It returns 0 for a missing or empty series, and Float.MAX_VALUE when
	 * no valid value falls in the range.
	 */
	private float findMinValue(int tag, int from, int to) {
		List<Float> ma = maDataFloat.get(tag);
		if (maDataFloat == null || ma == null || ma.size() == 0) {
			return 0;
		}
		float min = Float.MAX_VALUE;

		List<Float> subList;
		if (from < to) {
			if (ma.size() >= to) {
				subList = ma.subList(from, to);
			} else if (ma.size() - 1 > from) {
				subList = ma.subList(from, ma.size() - 1);
			} else {
				subList = new ArrayList<Float>();
			}
		} else {
			subList = new ArrayList<Float>();
		}
		for (int i = 0; i < subList.size(); i++) {
			float val = subList.get(i);
			// 0 is a bar before the period has its first average (no value), as when drawn
			if (Tool.isInvalidNumber(val) || val == 0) {
				continue;
			}
			if (min > val) {
				min = val;
			}
		}
		return min;
	}

	private Bitmap getRedpointBitmap() {
		// Decoded once on first use and reused on later draws.
		if (cacheBitmap == null) {
			cacheBitmap = BitmapFactory.decodeResource(getResources(),
					com.wellebex.winner.R.drawable.graypoint);
		}
		return cacheBitmap;
	}

	private void drawLine(float startX, float startY, float stopX, float stopY,
			Path path, Paint paint, Canvas canvas) {
		paint.setColor(ColorUtils.getChartLineColor());
		canvas.drawLine(startX, startY, stopX, stopY, paint);

	}

	/**
	 * Draws the dashed grid, the candles or MA lines, the price labels and the holding-cost lines.
	 * It also caches the final chart geometry in barSpacing, chartWidth and chartTop for other
	 * members to read.
	 */
	private void drawPriceAxis(int left, int top, int width, int height,
			Canvas canvas, Paint paint) {
		// With labels not on the left, the plot area moves right by leftOffset and narrows by the
		// same amount.
		if (labelOnLeft == false) {
			width -= leftOffset;
			left += leftOffset;
		}
		barSpacing = left;
		chartWidth = width;
		// chartTop keeps the top before the 4px padding below is added.
		chartTop = top;
		top += 4;
		// Shrinks by only 2px per draw, so an oversized bar narrows over several redraws. For
		// example, width 300 gives a limit of 20, and barWidth 24 becomes 22.
		if (barWidth > width / 15) {
			barWidth -= 2;
		}

		paint.setColor(0xffd0d0d2);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(1.0f);
		paint.setAntiAlias(false);
		// 对于虚框，进行配置。
		paint.setPathEffect(new DashPathEffect(new float[] { 5.0f, 2.0f }, 1.0f));

		Path path = new Path();
		float startX = left;
		float stopY = top + height;
		float startY = top;
		float stopX = (left + width) - 1;
		drawLine(startX, startY, stopX, startY, path, paint, canvas);
		drawLine(startX, stopY, stopX, stopY, path, paint, canvas);

		if (axisOnLeft) {
			drawLine(startX, startY, startX, stopY, path, paint, canvas);
			drawLine(stopX, startY, stopX, stopY, path, paint, canvas);
		}

		// Two inner lines split the height into thirds. With height 300 they fall at top+100 and
		// top+200.
		for (int i = 1; i < 3; i++) {
			float top1 = (top + ((float) height * i / 3));
			drawLine(startX, top1, left + width, top1, path, paint, canvas);
		}

		drawLine(startX, startY, startX, stopY, path, paint, canvas);
		drawLine(stopX, startY, stopX, stopY, path, paint, canvas);

		if (useLocalData) {
			checkItemsLoaded();
			// -1 means "show the tail". For example, 120 items with visibleCount 50 give
			// startIndex 70, and fewer items than visibleCount give 0.
			if (-1 == startIndex) {
				if (klineItems.size() - visibleCount > 0) {
					startIndex = klineItems.size() - visibleCount;
				} else {
					startIndex = 0;
				}
			}

			float tmpMax = get53MaxPrice();
			float tmpMin = get53MinPrice();
			// In this branch the range only widens and is never reset, so it keeps earlier
			// extremes across redraws. The packet branch resets it on every draw.
			if (maxPrice < tmpMax) {
				maxPrice = tmpMax;
			}
			if (minPrice > tmpMin) {
				minPrice = tmpMin;
			}

			WinnerApplication.getInstance().getRuntimeConfig();

			// 防止两个点以上的值都一样的特殊情况
			if (maxPrice == minPrice) {
				minPrice -= 0.01;
			}

			drawCandles(left, top, width, height, canvas, paint, maxPrice,
					minPrice);

			paint.setStrokeWidth(1.5f);
			paint.setAntiAlias(true);
			paint.setStrokeWidth(0);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.WHITE);
			paint.setTextAlign(Paint.Align.RIGHT);
			paint.setAntiAlias(true);

			// Prices are formatted with the stock's own formatter and parsed back, so the axis
			// labels use the displayed precision. The decimal count is taken from maxStr.
			String maxStr = QuoteSimpleInitPacket.getDecimalFormat(
					stock.getCodeInfo()).format(maxPrice);
			String minStr = QuoteSimpleInitPacket.getDecimalFormat(
					stock.getCodeInfo()).format(minPrice / 1.0f);
			float maxFloat = Tool.toFloat(maxStr, 0);
			float minFloat = Tool.toFloat(minStr, 0);
			float heightValue = maxFloat - minFloat;
			// The middle labels sit at the thirds of the range. For example, max 12.00 and min
			// 9.00 give 11.00 and 10.00.
			float upperValue = maxFloat - (heightValue / 3);
			float lowerValue = maxFloat - (heightValue * 2 / 3);
			int count = NumberUtil.countDecimalPlaces(maxStr);

			paint.setColor(ColorUtils.getUpColorSoft());
			int fontLeft;
			if (axisOnLeft) {
				fontLeft = left - 0;
				paint.setTextSize(fitTextSize(maxStr, minStr));
			} else {
				paint.setTextSize(fitTextSize(maxStr, minStr));
				// Text is right-aligned, so this x is the right edge. The widest label then starts
				// about 7px inside the left edge.
				fontLeft = left + (int) paint.measureText(maxStr) + 7;
			}
			canvas.drawText("" + NumberUtil.formatDecimal(maxFloat, count),
					fontLeft, top + textHeight, paint);
			canvas.drawText("" + NumberUtil.formatDecimal(upperValue, count),
					fontLeft, top + (height / 3) + textHeight, paint);
			canvas.drawText("" + NumberUtil.formatDecimal(lowerValue, count),
					fontLeft, top + (height * 2 / 3) + textHeight, paint);
			// The bottom label is lifted by textHeight + 10 so it stays above the bottom grid
			// line.
			canvas.drawText("" + NumberUtil.formatDecimal(minFloat, count),
					fontLeft, top + height - textHeight - 10, paint);
			paint.setTextSize(textSize);
			// 画持仓成本线

			if (highlightPrice1 > 0 && highlightPrice1 > minPrice
					&& highlightPrice1 < maxPrice && highlightPrice2 > 0
					&& highlightPrice2 > minPrice && highlightPrice2 < maxPrice
					&& MyStockDetialActivity.upDownFlush) {
				float price1 = clampValue(height, highlightPrice1, maxPrice,
						minPrice);
				float price2 = clampValue(height, highlightPrice2, maxPrice,
						minPrice);
				float yy1 = 10 + price1;
				float yy2 = price2;
				// mHeight is the vertical room one label needs.
				float mHeight = 15 + textHeight; // 15是偏移量
				float offY1 = 0, offY2 = 0;

				// A label that would run past the bottom is moved up by one label height.
				if (yy1 + mHeight > height) {
					offY1 = -mHeight;
				}
				if (yy2 + mHeight > height) {
					offY2 = -mHeight;
				}

				float offHight = yy1 - yy2;
				// The labels are far enough apart, and only bottom-edge shifts are reconciled
				// here.
				if (Math.abs(offHight) >= mHeight) { // 2个标签之间的距离不小于标签的高度
					if (Math.abs(offHight) + offY1 * 2 < 0) {
						offY2 = -mHeight;
					}
					if (Math.abs(offHight) + offY2 * 2 < 0) {
						offY1 = -mHeight;
					}
				} else {
					// The labels are too close. Near the top, one is pushed by its text width plus
					// 10; otherwise the upper one is moved up.
					if (yy1 < mHeight || yy2 < mHeight) {
						// 表明超出左上角
						if (yy1 <= yy2) {
							offY2 = -(paint.measureText(highlightLabel2) + 10);
						} else {
							offY1 = -(paint.measureText(highlightLabel1) + 10);
						}
					} else {
						if (yy1 <= yy2) {
							offY1 = -mHeight;
						} else {
							offY2 = -mHeight;
						}
					}
				}

				drawHoldingLabel(paint, yy1, canvas, left, top, 0, offY1,
						width, highlightLabel1);
				drawHoldingLabel(paint, yy2, canvas, left, top, 0, offY2,
						width, highlightLabel2);
			} else {
				// With upDownFlush off, no cost lines are drawn. The method ends here anyway.
				if (!MyStockDetialActivity.upDownFlush) {
					return;
				}
				if (highlightPrice1 > 0 && highlightPrice1 > minPrice
						&& highlightPrice1 < maxPrice) {
					drawHoldingLine(paint, height, highlightPrice1, canvas,
							left, top, width, highlightLabel1, maxPrice,
							minPrice);
				}

				if (highlightPrice2 > 0 && highlightPrice2 > minPrice
						&& highlightPrice2 < maxPrice) {
					drawHoldingLine(paint, height, highlightPrice2, canvas,
							left, top, width, highlightLabel2, maxPrice,
							minPrice);
				}
			}
		} else {

			checkPacketLoaded();
			if (-1 == startIndex) {
				if (klinePacket.getDataSize() - visibleCount > 0) {
					startIndex = klinePacket.getDataSize() - visibleCount;
				} else {
					startIndex = 0;
				}
			}

			int toIndex = getEndIndex();
			maxPrice = 0.0f;
			minPrice = 0.0f;

			// Unlike the local branch, the range is recomputed from the visible window on every
			// draw.
			maxPrice = (float) klinePacket.getMaxPrice(startIndex, toIndex);
			minPrice = (float) klinePacket.getMinPrice(startIndex, toIndex);

			RuntimeConfig config = WinnerApplication.getInstance().getRuntimeConfig();

			// 防止两个点以上的值都一样的特殊情况
			if (maxPrice == minPrice) {
				minPrice -= 0.01;
			}

			drawCandles(left, top, width, height, canvas, paint, maxPrice,
					minPrice);

			paint.setStrokeWidth(1.5f);
			paint.setAntiAlias(true);

			// Moving-average lines are drawn only when cursorTime is exactly "MA".
			if ("MA".equals(cursorTime)) {
				float preYesterday1 = 0, preYesterday2 = 0, preYesterday3 = 0, preYesterday4 = 0, preYesterday5 = 0, preYesterday6 = 0, preYesterday7 = 0, preYesterday8 = 0;
				// The eight periods come from runtime config keys kline_set_ma1 through
				// kline_set_ma8.
				int[] ma = new int[] { config.getIntValue("kline_set_ma1"),
						config.getIntValue("kline_set_ma2"),
						config.getIntValue("kline_set_ma3"),
						config.getIntValue("kline_set_ma4"),
						config.getIntValue("kline_set_ma5"),
						config.getIntValue("kline_set_ma6"),
						config.getIntValue("kline_set_ma7"),
						config.getIntValue("kline_set_ma8"), };

				// 画ma均线图表
				for (int i = startIndex; i < visibleCount + startIndex
						&& i < klinePacket.getDataSize(); i++) {
					klinePacket.setIndex(i);
					// x is the centre of the bar slot. For example, barWidth 5 and the third
					// visible bar (offset 2) give left + 12 + 3 = left + 15.
					int k_x = left + (barWidth + 1) * (i - startIndex)
							+ (barWidth + 1) / 2;

					float ma_yesterday_1 = klinePacket.getMaValue(ma[0]);
					float ma_yesterday_2 = klinePacket.getMaValue(ma[1]);
					float ma_yesterday_3 = klinePacket.getMaValue(ma[2]);
					float ma_yesterday_4 = klinePacket.getMaValue(ma[3]);
					float ma_yesterday_5 = klinePacket.getMaValue(ma[4]);
					float ma_yesterday_6 = klinePacket.getMaValue(ma[5]);
					float ma_yesterday_7 = klinePacket.getMaValue(ma[6]);
					float ma_yesterday_8 = klinePacket.getMaValue(ma[7]);

					// The first visible index only seeds the previous values. Segments start from
					// the second bar.
					if (i == startIndex) {
						preYesterday1 = ma_yesterday_1;
						preYesterday2 = ma_yesterday_2;
						preYesterday3 = ma_yesterday_3;

						preYesterday4 = ma_yesterday_4;
						preYesterday5 = ma_yesterday_5;
						preYesterday6 = ma_yesterday_6;
						preYesterday7 = ma_yesterday_7;
						preYesterday8 = ma_yesterday_8;
					} else {
						paint.setStrokeWidth(2.0f);

						// A zero value at either end means there is nothing to draw, so the
						// segment is skipped. The y mapping is top + (max - v) * height / (max -
						// min); for example, max 12, min 9, height 300 and v 10.5 give top + 150.
						if (0 != preYesterday1 && 0 != ma_yesterday_1) {
							paint.setColor(ColorUtils.getMaColor(0));
							// Each segment runs from the previous bar's centre, one slot (barWidth
							// + 1) to the left, to this bar's centre.
							canvas.drawLine(k_x - barWidth - 1,
									(int) (top + (maxPrice - preYesterday1)
											* height / (maxPrice - minPrice)),
									k_x,
									(int) (top + (maxPrice - ma_yesterday_1)
											* height / (maxPrice - minPrice)),
									paint);
						}

						if (0 != preYesterday2 && 0 != ma_yesterday_2) {
							paint.setColor(ColorUtils.getMaColor(1));
							canvas.drawLine(k_x - barWidth - 1,
									(int) (top + (maxPrice - preYesterday2)
											* height / (maxPrice - minPrice)),
									k_x,
									(int) (top + (maxPrice - ma_yesterday_2)
											* height / (maxPrice - minPrice)),
									paint);
						}

						if (0 != preYesterday3 && 0 != ma_yesterday_3) {
							paint.setColor(ColorUtils.getMaColor(2));
							canvas.drawLine(k_x - barWidth - 1,
									(int) (top + (maxPrice - preYesterday3)
											* height / (maxPrice - minPrice)),
									k_x,
									(int) (top + (maxPrice - ma_yesterday_3)
											* height / (maxPrice - minPrice)),
									paint);
						}

						// MA4 through MA8 are drawn only when their configured period is positive.
						// Otherwise the previous value is carried forward unchanged.
						if (config.getIntValue("kline_set_ma4") > 0) {

							if (0 != preYesterday4 && 0 != ma_yesterday_4) {
								paint.setColor(ColorUtils.getMaColor(3));
								canvas.drawLine(
										k_x - barWidth - 1,
										(int) (top + (maxPrice - preYesterday4)
												* height / (maxPrice - minPrice)),
										k_x,
										(int) (top + (maxPrice - ma_yesterday_4)
												* height / (maxPrice - minPrice)),
										paint);
							}
						} else {
							ma_yesterday_4 = preYesterday4;
						}

						if (config.getIntValue("kline_set_ma5") > 0) {
							ma_yesterday_5 = klinePacket.getMaValue(ma[4]);
							if (0 != preYesterday5 && 0 != ma_yesterday_5) {
								paint.setColor(ColorUtils.getMaColor(4));
								canvas.drawLine(
										k_x - barWidth - 1,
										(int) (top + (maxPrice - preYesterday5)
												* height / (maxPrice - minPrice)),
										k_x,
										(int) (top + (maxPrice - ma_yesterday_5)
												* height / (maxPrice - minPrice)),
										paint);
							}
						} else {
							ma_yesterday_5 = preYesterday5;
						}

						if (config.getIntValue("kline_set_ma6") > 0) {
							ma_yesterday_6 = klinePacket.getMaValue(ma[5]);
							if (0 != preYesterday6 && 0 != ma_yesterday_6) {
								paint.setColor(ColorUtils.getMaColor(5));
								canvas.drawLine(
										k_x - barWidth - 1,
										(int) (top + (maxPrice - preYesterday6)
												* height / (maxPrice - minPrice)),
										k_x,
										(int) (top + (maxPrice - ma_yesterday_6)
												* height / (maxPrice - minPrice)),
										paint);
							}
						} else {
							ma_yesterday_6 = preYesterday6;
						}

						if (config.getIntValue("kline_set_ma7") > 0) {
							ma_yesterday_7 = klinePacket.getMaValue(ma[6]);
							if (0 != preYesterday7 && 0 != ma_yesterday_7) {
								paint.setColor(ColorUtils.getMaColor(6));
								canvas.drawLine(
										k_x - barWidth - 1,
										(int) (top + (maxPrice - preYesterday7)
												* height / (maxPrice - minPrice)),
										k_x,
										(int) (top + (maxPrice - ma_yesterday_7)
												* height / (maxPrice - minPrice)),
										paint);
							}
						} else {
							ma_yesterday_7 = preYesterday7;
						}

						if (config.getIntValue("kline_set_ma8") > 0) {
							ma_yesterday_8 = klinePacket.getMaValue(ma[7]);
							if (0 != preYesterday8 && 0 != ma_yesterday_8) {
								paint.setColor(ColorUtils.getMaColor(7));
								canvas.drawLine(
										k_x - barWidth - 1,
										(int) (top + (maxPrice - preYesterday8)
												* height / (maxPrice - minPrice)),
										k_x,
										(int) (top + (maxPrice - ma_yesterday_8)
												* height / (maxPrice - minPrice)),
										paint);
							}
							// preYesterday8 changes only while MA8 is enabled. The other lines
							// update after every bar.
							preYesterday8 = ma_yesterday_8;
						}
						preYesterday7 = ma_yesterday_7;
						preYesterday6 = ma_yesterday_6;
						preYesterday5 = ma_yesterday_5;
						preYesterday4 = ma_yesterday_4;
					}

					preYesterday3 = ma_yesterday_3;
					preYesterday2 = ma_yesterday_2;
					preYesterday1 = ma_yesterday_1;
				}
			}
			paint.setStrokeWidth(0);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(Color.WHITE);
			paint.setTextAlign(Paint.Align.RIGHT);
			paint.setAntiAlias(true);

			String maxStr = QuoteSimpleInitPacket.getDecimalFormat(
					stock.getCodeInfo()).format(maxPrice);
			String minStr = QuoteSimpleInitPacket.getDecimalFormat(
					stock.getCodeInfo()).format(minPrice / 1.0f);
			float maxFloat = Tool.toFloat(maxStr, 0);
			float minFloat = Tool.toFloat(minStr, 0);
			float heightValue = maxFloat - minFloat;
			float upperValue = maxFloat - (heightValue / 3);
			float lowerValue = maxFloat - (heightValue * 2 / 3);
			int count = NumberUtil.countDecimalPlaces(maxStr);

			paint.setColor(0xffeb3349);
			int fontLeft;
			if (axisOnLeft) {
				fontLeft = left - 0;
				paint.setTextSize(fitTextSize(maxStr, minStr));
			} else {
				paint.setTextSize(fitTextSize(maxStr, minStr));
				fontLeft = left + (int) paint.measureText(maxStr) + 7;
			}
			canvas.drawText("" + NumberUtil.formatDecimal(maxFloat, count),
					fontLeft, top + textHeight, paint);
			canvas.drawText("" + NumberUtil.formatDecimal(upperValue, count),
					fontLeft, top + (height / 3) + textHeight, paint);
			canvas.drawText("" + NumberUtil.formatDecimal(lowerValue, count),
					fontLeft, top + (height * 2 / 3) + textHeight, paint);
			canvas.drawText("" + NumberUtil.formatDecimal(minFloat, count),
					fontLeft, top + height - textHeight - 10, paint);
			paint.setTextSize(textSize);
			// 画持仓成本线

			if (highlightPrice1 > 0 && highlightPrice1 > minPrice
					&& highlightPrice1 < maxPrice && highlightPrice2 > 0
					&& highlightPrice2 > minPrice && highlightPrice2 < maxPrice
					&& MyStockDetialActivity.upDownFlush) {
				float price1 = clampValue(height, highlightPrice1, maxPrice,
						minPrice);
				float price2 = clampValue(height, highlightPrice2, maxPrice,
						minPrice);
				float yy1 = 10 + price1;
				float yy2 = price2;
				float mHeight = 15 + textHeight; // 15是偏移量
				float offY1 = 0, offY2 = 0;

				if (yy1 + mHeight > height) {
					offY1 = -mHeight;
				}
				if (yy2 + mHeight > height) {
					offY2 = -mHeight;
				}

				float offHight = yy1 - yy2;
				if (Math.abs(offHight) >= mHeight) { // 2个标签之间的距离不小于标签的高度
					if (Math.abs(offHight) + offY1 * 2 < 0) {
						offY2 = -mHeight;
					}
					if (Math.abs(offHight) + offY2 * 2 < 0) {
						offY1 = -mHeight;
					}
				} else {
					if (yy1 < mHeight || yy2 < mHeight) {
						// 表明超出左上角
						if (yy1 <= yy2) {
							offY2 = -(paint.measureText(highlightLabel2) + 10);
						} else {
							offY1 = -(paint.measureText(highlightLabel1) + 10);
						}
					} else {
						if (yy1 <= yy2) {
							offY1 = -mHeight;
						} else {
							offY2 = -mHeight;
						}
					}
				}

				drawHoldingLabel(paint, yy1, canvas, left, top, 0, offY1,
						width, highlightLabel1);
				drawHoldingLabel(paint, yy2, canvas, left, top, 0, offY2,
						width, highlightLabel2);
			} else {
				if (!MyStockDetialActivity.upDownFlush) {
					return;
				}
				if (highlightPrice1 > 0 && highlightPrice1 > minPrice
						&& highlightPrice1 < maxPrice) {
					drawHoldingLine(paint, height, highlightPrice1, canvas,
							left, top, width, highlightLabel1, maxPrice,
							minPrice);
				}

				if (highlightPrice2 > 0 && highlightPrice2 > minPrice
						&& highlightPrice2 < maxPrice) {
					drawHoldingLine(paint, height, highlightPrice2, canvas,
							left, top, width, highlightLabel2, maxPrice,
							minPrice);
				}
			}
		}
	}

	/**
	 * 标签以"多"开头时设置第一条价格线，否则设置第二条
	 */
	public void setHighlight(float value, String labelPrefix) {
		// labelPrefix must not be null, because startsWith is called on it.
		if (labelPrefix.startsWith("多")) {
			this.highlightPrice1 = value;
			this.highlightLabel1 = labelPrefix;
		} else {
			this.highlightPrice2 = value;
			this.highlightLabel2 = labelPrefix;
		}
	}

    public static final int SENTINEL_VALUE = 9996;

    public static final int SENTINEL_VALUE_LOW = 9994;

	
	/**
	 * 除权数据
	 */
	private QuoteSimpleXR quoteSimpleXR;

    private QuoteSimpleXRHK quoteSimpleXRHK;

    private void drawHoldingLine(Paint p, float height, float curFy, Canvas canvas, float x,
                                 float y, float width, String text, float maxFy, float minFy) {

        boolean isShowHoldingLine = WinnerApplication.getInstance().getRuntimeConfig()
                .getBoolean("drawline_chicang");
        if (isShowHoldingLine) {
            p.setStrokeWidth(2);
            p.setColor(0xFF55A2F5);

            // Offset from the chart top, proportional to how far curFy sits below maxFy; e.g.
            // maxFy 10, minFy 8, curFy 9 and height 100 give 50.
            float per = (maxFy - curFy) * height / (maxFy - minFy);
            // 超出价格区间时贴边显示
            if (per < 0 || curFy > maxFy)
                per = 0;
            else if (per > height || curFy < minFy)
                per = height;

            p.setPathEffect(new DashPathEffect(new float[] {10, 10, 10, 10}, 1));
            // 画线
            canvas.drawLine(x, y + per, x + width, y + per, p);

            // The dash effect is cleared so the label box and text below, and later users of this
            // Paint, draw solid.
            p.setPathEffect(null);

            float lwidth = p.measureText(text);

            p.setAlpha(255);
            p.setStyle(Paint.Style.FILL);
            RectF rectf = new RectF();
            rectf.left = x;
            rectf.top = y + per;
            rectf.right = rectf.left + lwidth + 10;
            rectf.bottom = rectf.top + textHeight + 15;
            // If the box starts above the canvas, it is moved down to 0 and its bottom pushed down
            // by the same amount, keeping its height; e.g. top -5 becomes 0 and bottom grows by 5.
            if (rectf.top < 0) {
                float top = rectf.top;
                rectf.top = 0;
                rectf.bottom -= top;
            }
            p.setColor(ColorUtils.getPingCangTextColor());
            canvas.drawRect(rectf, p);

            p.setColor(0xFF55A2F5);
            canvas.drawText(text, rectf.left + lwidth, rectf.bottom - 10, p);

        }
    }

    /**
     * 画持仓线及其文本区
     */
    private void drawHoldingLabel(Paint p, float chartHeight, Canvas canvas, float left, float top,
                                  float paddingLeft, float paddingTop, float width, String quantity) {
        boolean isShowHoldingLine = WinnerApplication.getInstance().getRuntimeConfig()
                .getBoolean("drawline_chicang");
        if (isShowHoldingLine) {
            p.setAntiAlias(true);
            p.setColor(0xFF55A2F5);
            p.setTextSize(textSize);
            p.setStyle(Paint.Style.FILL);
            p.setStrokeWidth(2);
            p.setPathEffect(new DashPathEffect(new float[] {10, 10, 10, 10}, 1));
            canvas.drawLine(left, top + chartHeight, left + width, top + chartHeight, p);
            // The dash is cleared before the label so the box fill and text draw solid.
            p.setPathEffect(null);
            float realTextWidth = p.measureText(quantity);

            p.setAlpha(255);
            p.setStyle(Paint.Style.FILL);
            RectF rectf = new RectF();
            rectf.left = paddingLeft + left;
            rectf.top = paddingTop + top + chartHeight;
            rectf.right = rectf.left + realTextWidth + 10;
            rectf.bottom = rectf.top + textHeight + 15;
            if (rectf.top < 0) {
                float v = rectf.top;
                rectf.top = 0;
                rectf.bottom -= v;
            }
            p.setColor(ColorUtils.getPingCangTextColor());
            canvas.drawRect(rectf, p);

            p.setColor(0xFF55A2F5);
            canvas.drawText(quantity, realTextWidth + left, rectf.bottom - 10, p);

        }
    }

    /**
     * @param x      最大最小值叠加位
     * @param y      最大最小值叠加位
     */
    private void drawMaxMinLabels(int x, int y, Canvas canvas) {
        if (labelOnLeft) {
        } else {
            x += leftOffset;
        }
        if (klineItems == null || klineItems.size() == 0) {
            return;
        }
        // This clamps the field itself, so later drawing also sees a non-negative startIndex.
        if (startIndex < 0) {
            startIndex = 0;
        }
        int i = startIndex;
        // Only the seed value comes from the clamped index; the scan below still starts at
        // startIndex and stops at the end of the list.
        if (startIndex >= klineItems.size()) {
            i = klineItems.size() - 1;
        }
        float maxValue = (float) klineItems.get(i).getClosePrice();
        float minValue = (float) klineItems.get(i).getClosePrice();

        int maxIndex = 0;
        int minIndex = 0;
        for (i = startIndex; (i < visibleCount + startIndex) && (i < klineItems.size()); i++) {
            if (maxValue < klineItems.get(i).getClosePrice()) {
                maxValue = (float) klineItems.get(i).getClosePrice();
                maxIndex = i;
            }
            if (maxValue < klineItems.get(i).getHighPrice()) {
                maxValue = (float) klineItems.get(i).getHighPrice();
                maxIndex = i;
            }
            if (maxValue < klineItems.get(i).getOpenPrice()) {
                maxValue = (float) klineItems.get(i).getOpenPrice();
                maxIndex = i;
            }
            // Non-positive prices are skipped for the minimum so empty or placeholder bars do not
            // pull the low label to zero.
            if (minValue > klineItems.get(i).getClosePrice() && klineItems.get(i).getClosePrice() > 0) {
                minValue = (float) klineItems.get(i).getClosePrice();
                minIndex = i;
            }
            if (minValue > klineItems.get(i).getLowPrice() && klineItems.get(i).getLowPrice() > 0) {
                minValue = (float) klineItems.get(i).getLowPrice();
                minIndex = i;
            }
            if (minValue > klineItems.get(i).getHighPrice() && klineItems.get(i).getHighPrice() > 0) {
                minValue = (float) klineItems.get(i).getHighPrice();
                minIndex = i;
            }
            if (minValue > klineItems.get(i).getOpenPrice() && klineItems.get(i).getOpenPrice() > 0) {
                minValue = (float) klineItems.get(i).getOpenPrice();
                minIndex = i;
            }
        }
        Paint p = new Paint();
        p.setTextAlign(Paint.Align.LEFT);
        p.setColor(Color.WHITE);
        p.setAntiAlias(true);
        p.setTextSize(fontSmallest);
        String maxMinText1 = formatPriceLabel(maxIndex, maxValue);
        String maxMinText2 = formatPriceLabel(minIndex, minValue);
        Rect rect = new Rect();
        p.getTextBounds("test", 0, 4, rect);
        int height = rect.height();
        // The measured text height is also stored for the holding-line label boxes, which size
        // themselves from textHeight.
        textHeight = height;
        drawPriceLabel(x, y + height, maxMinText1, maxIndex, canvas, p);
        // The low label is placed on the chart's price scale; e.g. chartHeight 200, maxPrice 12,
        // minPrice 10 and minValue 10.5 put it 150 px below y.
        drawPriceLabel(x, (int) (y + chartHeight * (maxPrice - minValue) / (maxPrice - minPrice)), maxMinText2, minIndex, canvas, p);
    }

    /**
     * Each candle takes a slot of barWidth + 1 px counted from startIndex; a candle before
     * startIndex is placed one slot in.
     */
    private void drawPriceLabel(int x, int y, String text, int candleIndex, Canvas canvas, Paint p) {
        int dx;
        if (candleIndex >= startIndex) {
            dx = x + (candleIndex - startIndex) * (barWidth + 1);
        } else {
            dx = x + (barWidth + 1);
        }
        // 判断左右
        if (isRightSide(candleIndex)) {
            dx = (int) (dx - p.measureText(text));
        } else {
            dx += (barWidth + 1);
        }
        int refreshSkinType = ColorUtils.refreshSkinType();
        if (refreshSkinType == 1) {
            p.setColor(0xFF151824);
        } else {
            p.setColor(Color.WHITE);
        }
        canvas.drawText(text, dx, y, p);
    }

    private boolean isRightSide(int candleIndex) {
        // True when the candle's pixel offset passes half the width left after leftOffset; e.g.
        // slot 6, width 400, leftOffset 40 give a 180 px threshold, so candle 31 (offset 186) is
        // on the right.
        return (candleIndex - startIndex) * (barWidth + 1) > (getWidth() - leftOffset) / 2f;
    }

    private String formatPriceLabel(int candleIndex, float price) {
        DecimalFormat format = QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo());
        // The arrow points from the price toward its candle, matching the side chosen in
        // drawPriceLabel.
        return isRightSide(candleIndex) ? format.format(price) + "-->" : "<--" + format.format(price);
    }

    /**
     * 画框
     */
    private void drawChartFrame(int x, int top, int width, int height, Canvas canvas, Paint p) {
        // With labels not on the left, the frame is moved right by leftOffset and narrowed by the
        // same amount to leave room for them.
        if (labelOnLeft) {
        } else {
            width -= leftOffset;
            x += leftOffset;
        }
        //边框画笔

        p.setColor(0xFF15151B);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(1);
        p.setAntiAlias(false);
        //长方形
        canvas.drawLine(x, top, x + width - 1, top, p);
        canvas.drawLine(x, top + height - 1, x + width - 1, top + height - 1, p);
        canvas.drawLine(x + width - 1, top, x + width - 1, top + height - 1, p);
        canvas.drawLine(x, top, x, top + height - 1, p);
        new Path();
        p.setPathEffect(new DashPathEffect(new float[]{5, 2, 5, 2}, 1));
        // The empty frame is still drawn when there is no data; only volume and crosshair need
        // bars.
        if (klineItems.size() == 0) {
            return;
        }
        int end = getEndIndex();
        float maxVolume = getMaxVolume2(startIndex, end);
        int innerHeight = height - 1;

        p.setPathEffect(null);
        p.setColor(Color.WHITE);
        p.setTextAlign(Paint.Align.RIGHT);
        p.setStyle(Paint.Style.FILL);
        p.setAntiAlias(true);

        // 动量能
        drawVolume(x, top, width, innerHeight, canvas, p, maxVolume, 0, true);

        // 十字线
        if (selectedIndex != 0) {
            p.setColor(Color.BLACK);
            int xPostion = x + (selectedIndex - 1) * (barWidth + 1) + (barWidth + 1) / 2;
            // 竖线
            canvas.drawLine(xPostion, top + 1, xPostion, top + innerHeight - 1,
                    p);
        }

    }

    /**
     * 画XR标志
     */
    private void drawXrMarkers(int i, int x, int y, Canvas canvas, Paint p) {
        y += 4;// 往下移4
        if (quoteSimpleXR == null && quoteSimpleXRHK == null) {
            return;
        }
        if (klinePacket == null) {
            return;
        }
        p.setColor(ColorUtils.gradientColorsB[0]);
        long curDate;
        long prevDate;

        // The first bar has no previous bar, so it shows a marker only for an event on exactly its
        // own date.
        if (i > 0) {
            prevDate = klinePacket.getDate(i - 1);
        } else {
            // first day always draw XR
            prevDate = -1;
        }
        curDate = klinePacket.getDate(i);

        if (quoteSimpleXR != null) {
            AnsXR ansxr = quoteSimpleXR.getAnsXR(stock.getCodeInfo());
            if (ansxr == null) {
                return;
            }
            List<XRItem> xrItems = ansxr.items;
            long datesec;

            Calendar cl = Calendar.getInstance();

            for (XRItem item : xrItems) {
                // item.time is in seconds; it is turned into a yyyymmdd number in the device's
                // default time zone, e.g. month 3, day 7 adds 307, so it can be compared with
                // klinePacket.getDate.
                cl.setTimeInMillis(item.time * 1000L);
                int y2 = cl.get(Calendar.YEAR);
                int m2 = cl.get(Calendar.MONTH) + 1;
                int d2 = cl.get(Calendar.DAY_OF_MONTH);
                datesec = y2 * 10000 + m2 * 100 + d2;

                if (prevDate == -1) {// first day
                    if (curDate == datesec) {
                        canvas.drawText("q", x, y, p);
                        break;
                    }
                } else {
                    // An event falling after the previous bar and up to this bar is shown here, so
                    // an event on a non-trading day lands on the next bar.
                    if (datesec > prevDate && datesec <= curDate) {
                        // The break keeps each bar to at most one marker.
                        canvas.drawText("q", x, y, p);
                        break;
                    }
                }

            }
        } else {
            AnsXRHK ansxr = quoteSimpleXRHK.getAnsXRHK(stock.getCodeInfo());
            if (ansxr == null) {
                return;
            }
            int datesec;

            // These items already carry a date, so no conversion is done before the comparison.
            for (XRItemHK item : ansxr.items) {
                datesec = item.date;

                if (prevDate == -1) {// first day
                    if (curDate == datesec) {
                        canvas.drawText("q", x, y, p);
                        break;
                    }
                } else {
                    if (datesec > prevDate && datesec <= curDate) {
                        canvas.drawText("q", x, y, p);
                        break;
                    }
                }

            }
        }


    }

    /**
     * @return 焦点对应的INDEX，偏移一个INDEX，区分处理本地数据与后台数据
     */
    private int getFocusIndex() {
        int focusIndex;
        // With no selection the focus is the last bar: the visible end for local data, or the last
        // packet entry otherwise; a selection maps its 1-based slot to an absolute index.
        if (this.useLocalData) {
            if (selectedIndex == 0) {
                focusIndex = getEndIndex();
            } else {
                focusIndex = selectedIndex + startIndex - 1;
            }
        } else {
            if (selectedIndex == 0) {
                focusIndex = klinePacket.getDataSize() - 1;
            } else {
                focusIndex = selectedIndex - 1 + startIndex;
            }
        }
        return focusIndex;
    }

    /**
     * @return 本地数据显示的终点，同时可以在后台数据终点处对齐
     */
    private int getEndIndex() {
        // The end is clamped to the last valid index; with no data it becomes -1.
        int endIndex = startIndex + visibleCount;
        if (this.useLocalData) {// 返回本地真实浏览的终点
            if (endIndex > klineItems.size() - 1)
                endIndex = klineItems.size() - 1;
        } else {// 返回对齐在网络真实数据上的终点
            if (endIndex > klinePacket.getDataSize() - 1)
                endIndex = klinePacket.getDataSize() - 1;
        }

        return endIndex;
    }

    /**
     * Draws the MACD panel inside the rectangle at panelX/panelY. It draws a title with the three
     * configured periods, the DIFF/DEA/MACD values at the focus index, the max and min labels, the
     * histogram bars, and the DIF and DEA lines.
     */
    private void drawMacd(int panelX, int panelY, int panelWidth, int panelHeight, Canvas canvas, Paint paint)
    {
        paint.setStrokeWidth(0.0F);
        int focusIndex = getFocusIndex();
        if (useLocalData)
        {
            RuntimeConfig mRuntimeConfig = WinnerApplication.getInstance().getRuntimeConfig();//运行时参数对象
            // The periods are set on the class before the instance is built from klineItems, so
            // the values come from the current runtime configuration.
            Kline_53MACD.setPeriods(new int[]
                    { mRuntimeConfig.getInt("kline_index_macd1"), mRuntimeConfig.getInt("kline_index_macd2"), mRuntimeConfig.getInt("kline_index_macd3") });
            Kline_53MACD macd = new Kline_53MACD(klineItems);

            paint.setColor(ColorUtils.getPaletteFirstColor());
            paint.setTextAlign(Paint.Align.LEFT);
            String title = "MACD (" + mRuntimeConfig.getInt("kline_index_macd1") + "," + mRuntimeConfig.getInt("kline_index_macd2") + "," + mRuntimeConfig.getInt("kline_index_macd3") + ")";
            // The header row sits half a text line above the top of the padded area, i.e. in the
            // padding strip.
            canvas.drawText(title, panelX, (panelY + padding) - textHeight / 2, paint);

            paint.setColor(ColorUtils.getPaletteColor(0));
            String DIF = "DIFF " + QuoteSimpleInitPacket.decimalFormat.format(macd.getDif(focusIndex));
            // Header items are placed by character count times charWidth, so the x positions are
            // only estimates based on string length.
            canvas.drawText(DIF, panelX + charWidth * (title.length() + 1), (panelY + padding) - textHeight / 2, paint);
            paint.setColor(ColorUtils.getPaletteColor(1));
            String DEA = "DEA " + QuoteSimpleInitPacket.decimalFormat.format(macd.getDea(focusIndex));
            canvas.drawText(DEA, panelX + charWidth * (title.length() + 1 + DIF.length() + 1), (panelY + padding) - textHeight / 2, paint);
            paint.setColor(ColorUtils.getPaletteColor(2));
            String MACD = "MACD " + QuoteSimpleInitPacket.decimalFormat.format(macd.getMacd(focusIndex));
            canvas.drawText(MACD, panelX + charWidth * (title.length() + 1 + DIF.length() + 1 + DIF.length() + 1), (panelY + padding) - textHeight / 2, paint);

            int severalKlineCellsIndexEnd = getEndIndex();
            // The vertical scale covers only the visible window, from startIndex to getEndIndex(),
            // not the whole series.
            double max = macd.getMax(startIndex, severalKlineCellsIndexEnd);
            paint.setColor(ColorUtils.getHintTextColor());
            if (labelOnLeft)
            {
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(max), panelX, (panelY + padding) + textHeight, paint);
            } else {
                paint.setTextAlign(Paint.Align.RIGHT);
                // With right alignment at panelX - 2, the label ends 2 px left of the panel,
                // outside the chart area.
                canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(max), panelX - 2, (panelY + padding) + textHeight, paint);
            }

            double min = macd.getMin(startIndex, severalKlineCellsIndexEnd);
            if (labelOnLeft) // 画最小值
                canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(min), panelX, panelY + panelHeight, paint);
            else {
                canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(min), panelX - 2, panelY + panelHeight, paint);
            }

            // Anti-aliasing is switched off on the shared paint and is not switched back on in
            // this method.
            paint.setAntiAlias(false);
            float unitCoefficient = (float) (max - min);
            int unitHeight = (panelY + padding);
            int chartHeight = panelHeight - padding;
            int currentIndex = startIndex;
            float lastDif = 0, lastDea = 0;
            // Stops after visibleCount items or at the end of the data, whichever comes first.
            while (currentIndex < visibleCount + startIndex && currentIndex < klineItems.size())
            {
                // Each item takes a slot barWidth + 1 px wide, and the bar sits at the slot centre
                // (integer division). With barWidth 5 the slot is 6 px and the centre is 3 px in,
                // so the third visible item lands at panelX + 15.
                float baseHorizontalPoint = panelX + (barWidth + 1) * (currentIndex - startIndex) + (barWidth + 1) / 2;
                float visualMacd = (float) macd.getMacd(currentIndex);
                float visualDif = (float) macd.getDif(currentIndex);
                float visualDea = (float) macd.getDea(currentIndex);
                // Maps a value linearly: max goes to panelY + padding and min goes to chartHeight
                // px lower. With max 2, min -2, chartHeight 100 and panelY + padding = 20, a value
                // of 0 maps to 70.
                float stHeight = (float) (unitHeight + (chartHeight * (max - visualMacd) / unitCoefficient));
                // The bar's other end is the y of the value 0. In both branches below it is moved
                // 10 px further down.
                float boHeight = (float) (unitHeight + (chartHeight * (max - (0)) / unitCoefficient));
                if (visualMacd > 0)
                {
                    paint.setColor(ColorUtils.getSellAccentColor());
                    boHeight = (boHeight + 10);
                } else {
                    paint.setColor(ColorUtils.getBuyAccentColor());
                    boHeight = (boHeight + 10);

                }
                canvas.drawLine(baseHorizontalPoint, stHeight, baseHorizontalPoint, boHeight, paint);
                // Each segment joins the previous item to this one, so the first visible item only
                // records its values. That is why the initial lastDif and lastDea of 0 are never
                // drawn.
                if (currentIndex != startIndex) // 连线
                {
                    paint.setStrokeWidth(2);
                    // The DIF and DEA segments are drawn only when the visible range max - min is
                    // non-zero.
                    if (0 != unitCoefficient)
                    {
                        paint.setColor(ColorUtils.getPaletteColor(0));
                        // The start x is one slot (barWidth + 1 px) to the left, at the previous
                        // item's centre.
                        canvas.drawLine(baseHorizontalPoint - barWidth - 1, (int) (unitHeight + (chartHeight * (max - lastDif) / unitCoefficient)), baseHorizontalPoint, (int) (unitHeight + (chartHeight * (max - visualDif) / unitCoefficient)), paint);
                    }
                    if (0 != unitCoefficient)
                    {
                        paint.setColor(ColorUtils.getPaletteColor(1));
                        canvas.drawLine(baseHorizontalPoint - barWidth - 1, (int) (unitHeight + (chartHeight * (max - lastDea) / unitCoefficient)), baseHorizontalPoint, (int) (unitHeight + (chartHeight * (max - visualDea) / unitCoefficient)), paint);
                    }
                }
                currentIndex ++;
                lastDif = visualDif;
                lastDea = visualDea;
            }
        } else
        { // 不使用本地计算
            // The packet is set to the focus index before the header values are read from it.
            klinePacket.setIndex(focusIndex);
            paint.setColor(ColorUtils.getPaletteColor(0));
            paint.setTextAlign(Paint.Align.LEFT);
            RuntimeConfig mRuntimeConfig = WinnerApplication.getInstance().getRuntimeConfig();//运行时参数对象
            String title = "MACD (" + mRuntimeConfig.getInt("kline_index_macd1") + "," + mRuntimeConfig.getInt("kline_index_macd2") + "," + mRuntimeConfig.getInt("kline_index_macd3") + ")";
            canvas.drawText(title, panelX, (panelY + padding) - textHeight / 2, paint);
            paint.setColor(ColorUtils.getPaletteColor(0));
            String DIF = "DIFF " + QuoteSimpleInitPacket.decimalFormat.format(klinePacket.getMacdIndicator().getDif(focusIndex));
            canvas.drawText(DIF, panelX + charWidth * (title.length() + 1), (panelY + padding) - textHeight / 2, paint);
            paint.setColor(ColorUtils.getPaletteColor(1));
            String DEA = "DEA " + QuoteSimpleInitPacket.decimalFormat.format(klinePacket.getMacdIndicator().getDea(focusIndex));
            canvas.drawText(DEA, panelX + charWidth * (title.length() + 1 + DIF.length() + 1), (panelY + padding) - textHeight / 2, paint);
            String MACD = "MACD " + QuoteSimpleInitPacket.decimalFormat.format(klinePacket.getMacdIndicator().getMacd(focusIndex));
            canvas.drawText(MACD, panelX + charWidth * (title.length() + 1 + DIF.length() + 1 + DIF.length() + 1), (panelY + padding) - textHeight / 2, paint);

            int severalKlineCellsIndexEnd = getEndIndex();
            float max = klinePacket.getMacdIndicator().getMax(startIndex, severalKlineCellsIndexEnd);
            paint.setColor(ColorUtils.getHintTextColor());
            if (labelOnLeft)
            {
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(max), panelX, (panelY + padding) + textHeight, paint);
            } else {
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(max), panelX - 2, (panelY + padding) + textHeight, paint);
            }
            float min = klinePacket.getMacdIndicator().getMin(startIndex, severalKlineCellsIndexEnd);
            if (labelOnLeft) // 画最小值
                canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(min), panelX, panelY + panelHeight, paint);
            else {
                canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(min), panelX - 2, panelY + panelHeight, paint);
            }

            paint.setAntiAlias(false);
            float unitCoefficient = max - min;
            // A range within ±1e-5 counts as flat. In that case a single horizontal line is drawn
            // halfway down the text-adjusted panel instead of a scaled zero axis.
            if (unitCoefficient >= -1e-05 && unitCoefficient <= 1e-05)
                canvas.drawLine(panelX, ((panelHeight + textHeight) / 2) + panelY, panelX + panelWidth, ((panelHeight + textHeight) / 2) + panelY, paint);
            else {
                // 此判断不影响零轴位置
                if ((int) (textHeight + panelY + (panelHeight - textHeight) * max / unitCoefficient) < panelY + padding)
                {
                    int topPadding = padding;
                }
                // Here the zero axis is scaled over the full panelHeight, starting at panelY, and
                // truncated to a whole pixel. With max 3, min -1 and panelHeight 80, it lies at
                // panelY + 60.
                float zeroLineY = (int) (panelY + panelHeight * (max - 0) / unitCoefficient);
                canvas.drawLine(panelX, zeroLineY, panelX + panelWidth, zeroLineY, paint);
            }
            int unitHeight = (panelY + padding);
            int chartHeight = panelHeight - padding;
            int currentIndex = startIndex;
            float lastDif = 0, lastDea = 0;
            // The loop bound here is the packet's data size, not klineItems.
            while (currentIndex < visibleCount + startIndex && currentIndex < klinePacket.getDataSize())
            {
                float baseHorizontalPoint = panelX + (barWidth + 1) * (currentIndex - startIndex) + (barWidth + 1) / 2;
                // The packet is set to each item before its indicator values are read, and it is
                // left at the last drawn item.
                klinePacket.setIndex(currentIndex);
                float visualMacd = klinePacket.getMacdIndicator().getMacd(currentIndex);
                float visualDif = klinePacket.getMacdIndicator().getDif(currentIndex);
                float visualDea = klinePacket.getMacdIndicator().getDea(currentIndex);
                float stHeight = unitHeight + (chartHeight * (max - visualMacd) / unitCoefficient);
                float boHeight = unitHeight + (chartHeight * (max - (0)) / unitCoefficient);
                if (visualMacd > 0)
                {
                    paint.setColor(ColorUtils.macdBarColors[0]);
                    boHeight = (boHeight + 10);
                } else {
                    paint.setColor(ColorUtils.macdBarColors[1]);
                    boHeight = (boHeight + 10);

                }
                canvas.drawLine(baseHorizontalPoint, stHeight, baseHorizontalPoint, boHeight, paint);
                if (currentIndex != startIndex) // 连线
                {
                    paint.setStrokeWidth(2);
                    if (0 != unitCoefficient)
                    {
                        paint.setColor(ColorUtils.getPaletteColor(0));
                        canvas.drawLine(baseHorizontalPoint - barWidth - 1, (int) (unitHeight + (chartHeight * (max - lastDif) / unitCoefficient)), baseHorizontalPoint, (int) (unitHeight + (chartHeight * (max - visualDif) / unitCoefficient)), paint);
                    }
                    if (0 != unitCoefficient)
                    {
                        paint.setColor(ColorUtils.getPaletteColor(1));
                        canvas.drawLine(baseHorizontalPoint - barWidth - 1, (int) (unitHeight + (chartHeight * (max - lastDea) / unitCoefficient)), baseHorizontalPoint, (int) (unitHeight + (chartHeight * (max - visualDea) / unitCoefficient)), paint);
                    }
                }
                currentIndex = currentIndex + 1;
                lastDif = visualDif;
                lastDea = visualDea;
            }
        }
    }

    /**
     * Draws the RSI panel. It draws a title with the two configured periods, both RSI values at
     * the focus index, the scale labels, and one line per period. Both lines share one scale.
     */
    private void drawRsi(int panelX, int panelY, int panelWidth, int panelHeight, Canvas canvas, Paint paint)
    {
        int focusIndex = getFocusIndex();
        int severalKlineCellsIndexEnd = getEndIndex();

        if (useLocalData)
        {
            paint.setColor(ColorUtils.getPaletteFirstColor());
            paint.setTextAlign(Paint.Align.LEFT);
            RuntimeConfig mRuntimeConfig = WinnerApplication.getInstance().getRuntimeConfig();//运行时参数对象
            int mRsiPeriod1 = mRuntimeConfig.getInt("kline_index_rsi1");
            int mRsiPeriod2 = mRuntimeConfig.getInt("kline_index_rsi2");
            int[] indexRsiDay = new int[]
                    { mRsiPeriod1, mRsiPeriod2 };
            // The periods are set on the class before the instance is built, the same order as for
            // MACD.
            Kline_53RSI.setPeriods(indexRsiDay);
            Kline_53RSI rsiCompute = new Kline_53RSI(klineItems);

            String title = "RSI(" + mRsiPeriod1 + "," + mRsiPeriod2 + ")";
            canvas.drawText(title, panelX, (panelY + padding) - textHeight / 2, paint);
            paint.setColor(ColorUtils.getPaletteColor(0));
            String RSI1 = "RSI1 " + QuoteSimpleInitPacket.decimalFormat.format(rsiCompute.getRsi(mRsiPeriod1, focusIndex));
            // Unlike the MACD header, no one-character gap is added between the items.
            canvas.drawText(RSI1, panelX + charWidth * title.length(), (panelY + padding) - textHeight / 2, paint);
            paint.setColor(ColorUtils.getPaletteColor(1));
            String RSI2 = "RSI2 " + QuoteSimpleInitPacket.decimalFormat.format(rsiCompute.getRsi(mRsiPeriod2, focusIndex));
            canvas.drawText(RSI2, panelX + charWidth * (title.length() + RSI1.length()), (panelY + padding) - textHeight / 2, paint);
            paint.setColor(ColorUtils.getPaletteColor(2));

            // The lower bound starts from minPrice (0 unless changed) and only moves down. The
            // scale therefore always includes minPrice even when every RSI value is above it.
            float minRSI = this.minPrice;
            float maxRSI = rsiCompute.getMax(mRsiPeriod1, startIndex, severalKlineCellsIndexEnd);
            // Written as !(x > 0) so that a NaN or non-positive first maximum becomes 0 before it
            // is compared with the second period's maximum. For example, maxima 72.5 and 68 give
            // 72.5, and minima 30 and 25 with minPrice 0 leave the bound at 0.
            if (!(maxRSI > 0))
            {
                maxRSI = 0;
            }
            float max2 = rsiCompute.getMax(mRsiPeriod2, startIndex, severalKlineCellsIndexEnd);
            if (max2 > maxRSI)
            {
                maxRSI = max2;
            }
            float min1 = rsiCompute.getMin(mRsiPeriod1, startIndex, severalKlineCellsIndexEnd);
            if (min1 < minRSI)
            {
                minRSI = min1;
            }
            float min2 = rsiCompute.getMin(mRsiPeriod2, startIndex, severalKlineCellsIndexEnd);
            if (min2 < minRSI)
            {
                minRSI = min2;
            }
            paint.setColor(ColorUtils.getHintTextColor());
            if (labelOnLeft)
            {
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(maxRSI), panelX, (panelY + padding) + textHeight, paint);
            } else {
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(maxRSI), panelX - 2, (panelY + padding) + textHeight, paint);
            }
            if (labelOnLeft) // 画最小值
                canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(minRSI), panelX, panelY + panelHeight, paint);
            else {
                canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(minRSI), panelX - 2, panelY + panelHeight, paint);
            }
            int unitHeight = (panelY + padding);
            int chartHeight = panelHeight - padding;
            // The scale spans maxRSI - minRSI. The top label and the top of the chart area both
            // correspond to maxRSI.
            double unitCoefficient = maxRSI - minRSI;
            int currentIndex = startIndex;
            double prsi1 = 0, prsi2 = 0;
            while (currentIndex < visibleCount + startIndex && currentIndex < klineItems.size())
            {
                // pl is the left edge of the item's slot, and xc is the centre, where the line
                // vertices are placed.
                int pl = panelX + (barWidth + 1) * (currentIndex - startIndex);
                int xc = (barWidth + 1) / 2 + pl;
                double rsi1 = rsiCompute.getRsi(mRsiPeriod1, currentIndex);
                double rsi2 = rsiCompute.getRsi(mRsiPeriod2, currentIndex);
                if (currentIndex != startIndex) // 连线
                {
                    paint.setStrokeWidth(2);
                    // A value of exactly 0 is treated as having no data. Any segment with a zero
                    // at either end is skipped, which leaves a gap instead of a drop to the
                    // bottom.
                    if (0 != prsi1 && 0 != rsi1)
                    {
                        paint.setColor(ColorUtils.getPaletteColor(0));
                        canvas.drawLine(xc - barWidth - 1, (int) (unitHeight + (chartHeight * (maxRSI - prsi1) / unitCoefficient)), xc, (int) (unitHeight + (chartHeight * (maxRSI - rsi1) / unitCoefficient)), paint);
                    }
                    if (0 != prsi2 && 0 != rsi2)
                    {
                        paint.setColor(ColorUtils.getPaletteColor(1));
                        canvas.drawLine(xc - barWidth - 1, (int) (unitHeight + (chartHeight * (maxRSI - prsi2) / unitCoefficient)), xc, (int) (unitHeight + (chartHeight * (maxRSI - rsi2) / unitCoefficient)), paint);
                    }
                }
                currentIndex = currentIndex + 1;
                prsi1 = rsi1;
                prsi2 = rsi2;
            }
        } else
        { // 不使用本地计算
            // The packet is set to the focus index before the header values are read, as in the
            // MACD branch.
            klinePacket.setIndex(focusIndex);
            paint.setColor(ColorUtils.getPaletteColor(0));
            paint.setTextAlign(Paint.Align.LEFT);
            RuntimeConfig mRuntimeConfig = WinnerApplication.getInstance().getRuntimeConfig();//运行时参数对象
            int[] indexRsiDay = new int[]
                    { mRuntimeConfig.getInt("kline_index_rsi1"), mRuntimeConfig.getInt("kline_index_rsi2") };
            String title = "RSI(" + indexRsiDay[0] + "," + indexRsiDay[1] + ")";
            canvas.drawText(title, panelX, (panelY + padding) - textHeight / 2, paint);
            paint.setColor(ColorUtils.getPaletteColor(0));
            String RSI1 = "RSI1 " + QuoteSimpleInitPacket.decimalFormat.format(klinePacket.getRsiIndicator().getRsi(indexRsiDay[0], focusIndex));
            canvas.drawText(RSI1, panelX + charWidth * title.length(), (panelY + padding) - textHeight / 2, paint);
            paint.setColor(ColorUtils.getPaletteColor(1));
            String RSI2 = "RSI2 " + QuoteSimpleInitPacket.decimalFormat.format(klinePacket.getRsiIndicator().getRsi(indexRsiDay[1], focusIndex));
            canvas.drawText(RSI2, panelX + charWidth * (title.length() + RSI1.length()), (panelY + padding) - textHeight / 2, paint);
            paint.setColor(ColorUtils.getPaletteColor(2));

            float minRSI = this.minPrice;
            // Uses the same bound rules as the local branch: a non-positive or NaN first maximum
            // becomes 0, and minPrice is the highest possible lower bound.
            float maxRSI = klinePacket.getRsiIndicator().getMax(indexRsiDay[0], startIndex, severalKlineCellsIndexEnd);
            if (!(maxRSI > 0))
            {
                maxRSI = 0;
            }
            float max2 = klinePacket.getRsiIndicator().getMax(indexRsiDay[1], startIndex, severalKlineCellsIndexEnd);
            if (max2 > maxRSI)
            {
                maxRSI = max2;
            }
            float min1 = klinePacket.getRsiIndicator().getMin(indexRsiDay[0], startIndex, severalKlineCellsIndexEnd);
            if (min1 < minRSI)
            {
                minRSI = min1;
            }
            float min2 = klinePacket.getRsiIndicator().getMin(indexRsiDay[1], startIndex, severalKlineCellsIndexEnd);
            if (min2 < minRSI)
            {
                minRSI = min2;
            }
            paint.setColor(ColorUtils.getHintTextColor());
            if (labelOnLeft)
            {
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(maxRSI), panelX, (panelY + padding) + textHeight, paint);
            } else {
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(maxRSI), panelX - 2, (panelY + padding) + textHeight, paint);
            }
            if (labelOnLeft) // 画最小值
                canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(minRSI), panelX, panelY + panelHeight, paint);
            else {
                canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(minRSI), panelX - 2, panelY + panelHeight, paint);
            }

            int unitHeight = (panelY + padding);
            int chartHeight = panelHeight - padding;
            float unitCoefficient = maxRSI - minRSI;
            int currentIndex = startIndex;
            float prsi1 = 0, prsi2 = 0;
            while (currentIndex < visibleCount + startIndex && currentIndex < klinePacket.getDataSize())
            {
                // The packet is moved to each item before its RSI values are read.
                klinePacket.setIndex(currentIndex);
                int xc = panelX + (barWidth + 1) * (currentIndex - startIndex) + (barWidth + 1) / 2;
                float rsi1 = klinePacket.getRsiIndicator().getRsi(indexRsiDay[0], currentIndex);
                float rsi2 = klinePacket.getRsiIndicator().getRsi(indexRsiDay[1], currentIndex);
                if (currentIndex != startIndex) // 连线
                {
                    paint.setStrokeWidth(2);
                    if (0 != prsi1 && 0 != rsi1)
                    {
                        paint.setColor(ColorUtils.getPaletteColor(0));
                        canvas.drawLine(xc - barWidth - 1, (int) (unitHeight + (chartHeight * (maxRSI - prsi1) / unitCoefficient)), xc, (int) (unitHeight + (chartHeight * (maxRSI - rsi1) / unitCoefficient)), paint);
                    }
                    if (0 != prsi2 && 0 != rsi2)
                    {
                        paint.setColor(ColorUtils.getPaletteColor(1));
                        canvas.drawLine(xc - barWidth - 1, (int) (unitHeight + (chartHeight * (maxRSI - prsi2) / unitCoefficient)), xc, (int) (unitHeight + (chartHeight * (maxRSI - rsi2) / unitCoefficient)), paint);
                    }
                }
                currentIndex = currentIndex + 1;
                prsi1 = rsi1;
                prsi2 = rsi2;
            }
        }
    }

    public static final int CODE_9999 = 9999;

    public static final int CODE_9998 = 9998;

    public static final int CODE_9997 = 9997;

    public static final int CODE_9996 = 9996;

    public static final int CODE_9995 = 9995;

    public static final int CODE_9994 = 9994;

    public static final String KEY_PREV_SETTLEMENT_PRICE = "prevSettlementPrice";

    public static final int MODE_0 = 0;

    public static final int MODE_1 = 1;

    public static final int MODE_2 = 2;

    public static final String KEY_OPEN_PRICE = "openPrice";

    public static final String KEY_RANGE = "range";

    public static final String KEY_MONEY = "money";

    /**
     * Draws the WR panel: the WR label, fixed 100 and 0 axis labels and one line over the visible
     * bars.
     */
    private void drawWR(int x, int y, int width, int height, Canvas canvas,
                        Paint p) {
        int focusIndex = getFocusIndex();
        if (!useLocalData) {
            // The packet is read through a cursor, so it is moved to the focused bar before the
            // label value is taken.
            klinePacket.setIndex(focusIndex);
        }
        p.setColor(ColorUtils.getPaletteFirstColor());
        p.setTextAlign(Paint.Align.LEFT);
        int py = y + padding + 0;
        RuntimeConfig runtimeConfig = WinnerApplication.getInstance().getRuntimeConfig();
        int[] wrParams = {runtimeConfig.getIntConfig("kline_index_wr1"),
                runtimeConfig.getIntConfig("kline_index_wr2")};
        String label = "WR(" + wrParams[0] + ")";
        canvas.drawText(label, x, py - textHeight / 2, p);
        p.setColor(ColorUtils.getHintTextColor());
        p.setTextAlign(Paint.Align.RIGHT);
        if (labelOnLeft)
            canvas.drawText("100", x, y + padding + 0, p);
        else
            canvas.drawText("100", x - 2, y + padding + 0, p);

        if (labelOnLeft)
            canvas.drawText("0", x, y + height, p);
        else
            canvas.drawText("0", x - 2, y + height, p);

        if (useLocalData) {
            // The parameters are set on the class, not on the instance, before the calculator is
            // built and queried.
            Kline_53WR.setParams(wrParams);
            float lastWr1=0.0f;
            Kline_53WR kline_53WR = new Kline_53WR(klineItems);
            p.setTextAlign(Paint.Align.LEFT);
            p.setColor(ColorUtils.getPaletteColor(0));
            int length = label.length();
            String wrLabel = "WR1:"
                    + QuoteSimpleInitPacket.NUMBER_FORMAT.format(kline_53WR.getValue(wrParams[0], focusIndex));
            canvas.drawText(wrLabel, x + charWidth * (length + 1), py - textHeight / 2, p);
            length = wrLabel.length();
            p.setTextAlign(Paint.Align.LEFT);
            py = y + padding;
            // The plot starts below the top padding, so height shrinks by the same amount and the
            // bottom edge stays at y + height.
            height = height - padding;
            for (int i = startIndex; i < visibleCount + startIndex && i < klineItems.size(); i++) {
                // This is the centre of bar slot i, and each slot is barWidth + 1 pixels wide.
                // With barWidth 5, startIndex 10 and i 12, px = x + 12 + 3 = x + 15. The segment
                // starts one slot to the left, at the previous point's px.
                int px = (barWidth + 1) * (i - startIndex) + x + (barWidth + 1) / 2;
                float lastWr2 = (float) kline_53WR.getValue(wrParams[1], i);
                // The first visible bar only seeds the previous value, because a segment needs two
                // points.
                if (i == startIndex) {
                } else {
                    p.setStrokeWidth(2);
                    p.setColor(ColorUtils.getPaletteColor(0));
                    // WR 100 maps to py and WR 0 to py + height. With height 80, a value of 25
                    // lands 60 px below py.
                    canvas.drawLine(px - barWidth - 1, py + height * (100 - lastWr1)
                            / 100, px, py + height * (100 - lastWr2) / 100, p);
                }
                lastWr1 = lastWr2;
            }
        } else {
            p.setTextAlign(Paint.Align.LEFT);
            p.setColor(ColorUtils.getPaletteColor(0));
            int length = label.length();
            QuoteKlinePacket.setWrParams(wrParams);
            String wrLabel = "WR1:"
                    + QuoteSimpleInitPacket.NUMBER_FORMAT.format(klinePacket.getWrData().getValue(wrParams[0],
                    focusIndex));
            canvas.drawText(wrLabel, x + charWidth * (length + 1), py
                    - textHeight / 2, p);
            length = wrLabel.length();
            p.setTextAlign(Paint.Align.LEFT);
            py = y + padding;
            height = height - padding;
            float lastWr1 = 0;
            for (int i = startIndex; i < visibleCount + startIndex && i < klinePacket.getDataSize(); i++) {
                // The cursor is moved to bar i before its WR data is read.
                klinePacket.setIndex(i);
                int px = (barWidth + 1) * (i - startIndex) + x + (barWidth + 1) / 2;
                float lastWr2 = klinePacket.getWrData().getValue(wrParams[0], i);
                if (i == startIndex) {
                } else {
                    p.setStrokeWidth(2);
                    p.setColor(ColorUtils.getPaletteColor(0));
                    canvas.drawLine(px - barWidth - 1, py + height * (100 - lastWr1)/100, px, py + height * (100 - lastWr2)/100, p);
                }
                lastWr1 = lastWr2;
            }
        }
    }

    /**
     * Draws the ATR panel: the label with the focused value, max and min axis labels and two lines
     * scaled to a shared range.
     */
    private void drawATR(int x, int y, int width, int height, Canvas canvas,
                         Paint p) {
        int focusIndex = getFocusIndex();
        if (useLocalData) {

            int atrParameter = WinnerApplication.getInstance().getRuntimeConfig().getIntConfig("kline_set_atr");
            int[] atrPara1 = {atrParameter};

            Kline_53ATR.setParams(atrPara1);

            Kline_53ATR kline_53ATR = new Kline_53ATR(klineItems);
            p.setColor(Color.WHITE);
            p.setTextAlign(Paint.Align.LEFT);
            int py = y + padding;
            p.setColor(ColorUtils.getPaletteFirstColor());
            String atrLabel = "ATR(" + atrPara1[0] + ") "
                    + QuoteSimpleInitPacket.DETAIL_FORMAT.format(kline_53ATR
                    .getAtr(focusIndex));
            canvas.drawText(atrLabel, x, py - textHeight / 2, p);

            int endIndex = getEndIndex();

            double maxA = maxAtrUpper(kline_53ATR, startIndex, startIndex + visibleCount);
            double maxB = maxAtrLower(kline_53ATR, startIndex, startIndex + visibleCount);
            // Both ATR lines share one axis, so the scale spans the highest and lowest values of
            // either line over the window.
            double max = maxA < maxB ? maxB : maxA;

            p.setColor(ColorUtils.getHintTextColor());
            if (labelOnLeft) {
                p.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(QuoteSimpleInitPacket.NUMBER_FORMAT.format(max), x, y + padding + textHeight, p);
            } else {
                p.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(QuoteSimpleInitPacket.NUMBER_FORMAT.format(max), x - 2, y + padding + textHeight, p);
            }

            double minA = minAtrUpper(kline_53ATR, startIndex, startIndex + visibleCount);
            double minB = minAtrLower(kline_53ATR, startIndex, startIndex + visibleCount);
            double min = minA > minB ? minB : minA;

            if (labelOnLeft) {
                canvas.drawText(QuoteSimpleInitPacket.NUMBER_FORMAT.format(min), x, y + height - 3, p);
            } else {
                canvas.drawText(QuoteSimpleInitPacket.NUMBER_FORMAT.format(min), x - 2, y + height - 3, p);
            }

            p.setAntiAlias(false);

            float mid = (float) (max - min);

            py = y + padding;
            height = height - padding;
            float lastValuea = 0;
            float lastValueb = 0;
            for (int i = startIndex; i < visibleCount + startIndex
                    && i < klineItems.size(); i++) {
                int px = (barWidth + 1) * (i - startIndex) + x + (barWidth + 1)
                        / 2;
                float climoValuea = kline_53ATR.getAtr(i);
                float climoValueb = kline_53ATR.getSecondLine(i);
                if (i == startIndex) {
                } else {
                    p.setStrokeWidth(2);
                    p.setColor(ColorUtils.getPaletteColor(0));
                    // Values map linearly, with max at py and min at py + height. With max 2, min
                    // 1 and height 100, a value of 1.5 lands 50 px below py.
                    canvas.drawLine(px - barWidth - 1, (int) (py + (max - lastValuea) * height / mid), px, (int) (py
                            + (max - climoValuea) * height / mid), p);
                    p.setColor(ColorUtils.getPaletteColor(1));
                    canvas.drawLine(px - barWidth - 1, (int) (py + (max - lastValueb) * height / mid), px, (int) (py
                            + (max - climoValueb) * height / mid), p);
                }
                lastValuea = climoValuea;
                lastValueb = climoValueb;
            }

        } else {
            klinePacket.setIndex(focusIndex);

            int atrParameter = WinnerApplication.getInstance().getRuntimeConfig().getIntConfig("kline_set_atr");
            int[] atrPara1 = {atrParameter};

            QuoteKlinePacket.setAtrParams(atrPara1);

            p.setColor(Color.WHITE);
            p.setTextAlign(Paint.Align.LEFT);
            int py = y + padding + textHeight;
            p.setColor(ColorUtils.getPaletteColor(0));
            String atrLabel = "ATR(" + atrPara1[0] + ") "
                    + QuoteSimpleInitPacket.DETAIL_FORMAT.format(klinePacket
                    .getAtrData().getAtr(focusIndex));
            canvas.drawText(atrLabel, x, py - textHeight / 2, p);

            int endIndex = getEndIndex();

            // In this branch the window end comes from getEndIndex, not from startIndex +
            // visibleCount.
            float max = klinePacket.getAtrData().getMaxAtr(startIndex, endIndex);
            float maxSecond = klinePacket.getAtrData().getMaxSecondLine(startIndex, endIndex);
            max = max < maxSecond ? maxSecond : max;
            p.setColor(Color.WHITE);
            if (labelOnLeft) {
                p.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(QuoteSimpleInitPacket.NUMBER_FORMAT.format(max), x, y + padding + textHeight, p);
            } else {
                p.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(QuoteSimpleInitPacket.NUMBER_FORMAT.format(max), x - 2, y + padding + textHeight, p);
            }


            float min = klinePacket.getAtrData().getMinAtr(startIndex, endIndex);
            float minSecond = klinePacket.getAtrData().getMinSecondLine(startIndex, endIndex);
            min = min > minSecond ? minSecond : min;

            if (labelOnLeft)
                canvas.drawText(QuoteSimpleInitPacket.NUMBER_FORMAT.format(min), x, y + height - 3, p);
            else
                canvas.drawText(QuoteSimpleInitPacket.NUMBER_FORMAT.format(min), x - 2, y + height - 3, p);

            p.setAntiAlias(false);

            float mid = max - min;

            py = y + padding;
            height = height - padding;
            float lastValuea = 0;
            float lastValueb = 0;
            for (int i = startIndex; i < visibleCount + startIndex
                    && i < klinePacket.getDataSize(); i++) {
                int px = (barWidth + 1) * (i - startIndex) + x + (barWidth + 1)
                        / 2;
                klinePacket.setIndex(i);
                float climoValuea = klinePacket.getAtrData().getAtr(i);
                float climoValueb = klinePacket.getAtrData().getSecondLine(i);
                if (i == startIndex) {
                } else {
                    p.setStrokeWidth(2);
                    p.setColor(ColorUtils.getPaletteColor(0));
                    canvas.drawLine(px - barWidth - 1, (int) (py + (max - lastValuea) * height / mid), px, (int) (py
                            + (max - climoValuea) * height / mid), p);
                    p.setColor(ColorUtils.getPaletteColor(1));
                    canvas.drawLine(px - barWidth - 1, (int) (py + (max - lastValueb) * height / mid), px, (int) (py
                            + (max - climoValueb) * height / mid), p);
                }
                lastValuea = climoValuea;
                lastValueb = climoValueb;
            }
        }

    }

    /**
     * Returns the highest main ATR value for indices from startIndex up to but not including
     * endIndex. A null calculator gives 0.0.
     */
    private double maxAtrUpper(Kline_53ATR kline_53ATR, int startIndex,
                               int endIndex) {
        if (kline_53ATR == null) {
            return 0.0;
        }
        // Float.MIN_VALUE is the smallest positive float, not the most negative one. The result is
        // therefore never below it, and an empty range returns it unchanged.
        double max = Float.MIN_VALUE;
        for (int i = startIndex; i < endIndex; i++) {
            if (max < kline_53ATR.getAtr(i))
                max = kline_53ATR.getAtr(i);
        }
        return max;
    }

    private double minAtrUpper(Kline_53ATR kline_53ATR, int startIndex,
                               int endIndex) {
        if (kline_53ATR == null) {
            return 0.0;
        }
        // An empty range returns Float.MAX_VALUE.
        double min = Float.MAX_VALUE;
        for (int i = startIndex; i < endIndex; i++) {
            if (min > kline_53ATR.getAtr(i))
                min = kline_53ATR.getAtr(i);
        }
        return min;
    }

    /**
     * Same as maxAtrUpper, but for the second ATR line.
     */
    private double maxAtrLower(Kline_53ATR kline_53ATR, int startIndex,
                               int endIndex) {
        if (kline_53ATR == null) {
            return 0.0;
        }
        double max = Float.MIN_VALUE;
        for (int i = startIndex; i < endIndex; i++) {
            if (max < kline_53ATR.getSecondLine(i))
                max = kline_53ATR.getSecondLine(i);
        }
        return max;
    }

    private double minAtrLower(Kline_53ATR kline_53ATR, int startIndex,
                               int endIndex) {
        if (kline_53ATR == null) {
            return 0.0;
        }
        double min = Float.MAX_VALUE;
        for (int i = startIndex; i < endIndex; i++) {
            if (min > kline_53ATR.getSecondLine(i))
                min = kline_53ATR.getSecondLine(i);
        }
        return min;
    }

    private void drawHeader(int x, int y, int width, int height, Canvas canvas,
                            Paint paint) {
            // With labels on the right, the header moves right by leftOffset and narrows by the
            // same amount, so its right edge is unchanged.
            if(!labelOnLeft){
                x = x + leftOffset;
                width = width - leftOffset;
            }


        // 画header区
        // 先画下边的线
        paint.setColor(ColorUtils.getChartLineColor());
        canvas.drawLine(x, bottomPadding + y - 10, x + width, bottomPadding + y - 10, paint);

        // 画时间
        paint.setColor(ColorUtils.getHintTextColor());

        paint.setTextAlign(Paint.Align.LEFT);

        paint.setAntiAlias(true);
        if (useLocalData) {
            checkItemsLoaded();
            // This writes the field, not a local copy, so the corrected start stays in effect for
            // the other draw methods. A start past the data moves to the last item. An empty list
            // gives -1, which the next check turns into 0.
            if (klineItems.size() <= startIndex) {
                startIndex = klineItems.size() - 1;
            }

            if (startIndex == -1) {
                startIndex = 0;
            }

            // For an empty list startIndex is 0 here, and this check skips the date.
            if (startIndex < klineItems.size())
                canvas.drawText(formatLongDate(klineItems.get(startIndex).getDate()),
                        x, y + bottomPadding * 1.5f, paint);

            // The end date belongs to the last visible item, clamped to the last index. An empty
            // list leaves endIndex at 0, and the check below skips the draw.
            int endIndex = startIndex + visibleCount;
            if (endIndex > klineItems.size() - 1)
                endIndex = klineItems.size() - 1;

            if (endIndex >= klineItems.size())
                endIndex = klineItems.size() - 1;

            if (endIndex < 0)
                endIndex = 0;
            paint.setTextAlign(Paint.Align.RIGHT);
            if (endIndex < klineItems.size()) {
                canvas.drawText(formatLongDate(klineItems.get(endIndex).getDate()), x
                        + width, y + bottomPadding + textHeight * 1.5f, paint);
            }
        } else {
            checkPacketLoaded();
            canvas.drawText(formatLongDate(klinePacket.getDate(startIndex)), x, y
                    + bottomPadding, paint);
            int endIndex = startIndex + visibleCount;
            if (endIndex > klinePacket.getDataSize() - 1)
                endIndex = klinePacket.getDataSize() - 1;

            if (endIndex >= klinePacket.getDataSize())
                endIndex = klinePacket.getDataSize() - 1;

            if (endIndex < 0)
                endIndex = 0;

            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(formatLongDate(klinePacket.getDate(endIndex)), x
                    + width, y + bottomPadding, paint);
        }
    }

    private void drawIndicators2(int x, int y, int width, Canvas canvas) {
        ArrayList<String> indicators = new ArrayList<String>();
        // These settings are reread on every draw and must parse as integers, or parseInt throws
        // NumberFormatException. Only the value 1 enables an indicator.
        showVr = Integer.parseInt(
                WinnerApplication.getInstance().getRuntimeConfig().getConfig("vr"));
        obvEnabled = Integer.parseInt(
                WinnerApplication.getInstance().getRuntimeConfig().getConfig("obv"));
        cjlPeriod = Integer.parseInt(
                WinnerApplication.getInstance().getRuntimeConfig().getConfig("cjl"));

        ArrayList<String> tabs = new ArrayList<String>();
        if (cjlPeriod == 1) {
            tabs.add("CJL");
        }
        if (obvEnabled == 1) {
            tabs.add("OBV");
        }
        if (showVr == 1) {
            tabs.add("VR");
        }

        // With no data the panel is left blank, but the flag fields have already been updated.
        if (useLocalData) {
            if (klineItems.size() == 0) {
                return;
            }
        } else {
            if (klinePacket.getDataSize() == 0)
                return;
        }

        // A disabled indicator falls through to the next enabled one, wrapping around to CJL and OBV
        switch (alternateIndex % 3) {
            case 0:
                if (cjlPeriod == 1) {
                    drawChartFrame(x, y + bottomOffset + chartHeight + textHeight * 2, width,
                            volumeHeight - bottomOffset + textHeight, canvas,
                            paint);
                    drawCJL(x, y + bottomOffset + chartHeight + textHeight * 2, width, volumeHeight
                            - bottomOffset + textHeight, canvas, paint);
                    // This stores the indicator that was actually drawn, which is not always the
                    // one asked for after a fall-through. The panel stays on it until
                    // alternateIndex is changed elsewhere.
                    alternateIndex = 0;
                    break;
                }
            case 1:

                if (obvEnabled == 1) {
                    drawObv(x, y + bottomOffset + chartHeight + textHeight * 2, width, volumeHeight
                            - bottomOffset, canvas, paint);
                    alternateIndex = 1;
                    break;
                }
            case 2:
                if (showVr == 1) {
                    drawVr(x, y + bottomOffset + chartHeight + textHeight * 2, width, volumeHeight
                            - bottomOffset, canvas, paint);
                    alternateIndex = 2;
                    break;
                }
            // Cases 4 and 5 are reached only by falling through from case 2, because
            // alternateIndex % 3 is 0 to 2 for a non-negative index. They retry CJL and then OBV
            // when VR is off. If none of the three is enabled, nothing is drawn.
            case 4:
                if (cjlPeriod == 1) {
                    drawChartFrame(x, y + bottomOffset + chartHeight + textHeight * 2, width,
                            volumeHeight - bottomOffset + textHeight, canvas,
                            paint);
                    drawCJL(x, y + bottomOffset + chartHeight + textHeight * 2, width, volumeHeight
                            - bottomOffset + textHeight, canvas, paint);
                    alternateIndex = 0;
                    break;
                }
            case 5:
                if (obvEnabled == 1) {
                    drawObv(x, y + bottomOffset + chartHeight + textHeight * 2, width, volumeHeight
                            - bottomOffset, canvas, paint);
                    alternateIndex = 1;
                }
                break;
            default:
                break;
        }

    }

    /**
     * Draws the CJL panel: the title, the focused bar's volume and open interest, the window's
     * largest volume and, for futures only, an open-interest line.
     */
    private void drawCJL(int x, int y, int width, int height, Canvas canvas,
                         Paint paint) {
        paint.setTextAlign(Paint.Align.LEFT);

        int px = 0;
        int py = y + (padding - textHeight) / 2;
        paint.setColor(ColorUtils.getTradeRedColor());
        canvas.drawText("CJL", x + px, py + textHeight / 2, paint);
        paint.setColor(ColorUtils.getTradeRedColorAlt());
        // When the focused bar is past the data, only the title is drawn.
        if (getFocusIndex() >= klineItems.size())
            return;
        // The text offsets are converted with Tool.dipToPx before drawing.
        px += 88;
        canvas.drawText(
                "VOL:"
                        + (klineItems.get(getFocusIndex()).getVolume() < 0 ? "0"
                        : klineItems.get(getFocusIndex()).getVolume() + ""), x
                        + Tool.dipToPx(px), py + textHeight / 2, paint);

        px = 220;

        canvas.drawText(
                "OPID:" + klineItems.get(getFocusIndex()).getOpenInterest(),
                x + Tool.dipToPx(px), py + textHeight / 2, paint);
        int endIndex = getEndIndex();
        // This clamps the field itself, in the same way as drawHeader.
        if (this.startIndex >= klineItems.size())
            this.startIndex = klineItems.size() - 1;
        int start = this.startIndex;
        long max = getMaxOpenInterest(start, endIndex);
        long min = getMinOpenInterest(start, endIndex);
        float mid = max - min;

        paint.setColor(ColorUtils.getTradeWarnColor());

        canvas.drawText(getMaxVolume(start, endIndex) + "", x, py + textHeight * 2, paint);
        // Only futures get the open-interest line. Other stocks show just the labels.
        if (Tool.isFutures(stock.getStockTypeCode())) {

            paint.setAntiAlias(false);

            paint.setColor(ColorUtils.getTradeRedColorAlt());

            py = py + textHeight;
            height = height - 10;
            long lastValue = klineItems.get(start).getOpenInterest();
            paint.setStrokeWidth(3);
            for (int i = start; i < visibleCount + start
                    && i < klineItems.size(); i++) {
                px = (barWidth + 1) * (i - start) + x + (barWidth + 1) / 2;

                long climoValue = klineItems.get(i).getOpenInterest();
                // A zero or negative open interest repeats the previous value, so the line does
                // not drop to the bottom. The first bar falls back to its own value.
                if (climoValue <= 0) {
                    climoValue = lastValue;
                }
                // In a flat window every segment is drawn along the top edge, py.
                if (mid == 0) {
                    canvas.drawLine(px - barWidth - 1, py + 0, px, py + 0, paint);
                } else {
                    // max maps to py and min to py + height. With max 1200, min 1000 and height
                    // 100, a value of 1100 lands 50 px below py.
                    canvas.drawLine(px - barWidth - 1, py + (max - lastValue) / mid * height, px, py
                            + height * ((max - climoValue) / mid), paint);
                }

                lastValue = climoValue;

            }
        }

    }

    /**
     * Returns the largest volume from start to end inclusive, with both clamped to the last index.
     * If start ends up greater than end, it returns Integer.MIN_VALUE.
     */
    private long getMaxVolume(int start, int end) {
        if (start >= klineItems.size()) {
            start = klineItems.size() - 1;
        }

        if (end >= klineItems.size()) {
            end = klineItems.size() - 1;
        }
        long max = Integer.MIN_VALUE;

        if (klineItems != null)
            for ( ; start <= end && start < klineItems.size() ; start++) {
                if (klineItems.get(start).getVolume() > max) {
                    max = klineItems.get(start).getVolume();
                }
            }
        else
            return 0;
        return max;
    }

    /**
     * Returns the largest open interest from start to end inclusive, with both clamped to the last
     * index.
     */
    private long getMaxOpenInterest(int start, int end) {
        if (start >= klineItems.size()) {
            start = klineItems.size() - 1;
        }

        if (end >= klineItems.size()) {
            end = klineItems.size() - 1;
        }

        long max = Integer.MIN_VALUE;
        if (klineItems != null)
            for (int i = start; i <= end && i < klineItems.size(); i++) {
                if (klineItems.get(i).getOpenInterest() > max) {
                    max = klineItems.get(i).getOpenInterest();
                }
            }
        else
            return 0;
        return max;
    }

    /**
     * Returns the lowest positive open interest from start to end inclusive. The start item seeds
     * the result even when it is zero or negative, and later non-positive values are ignored,
     * which matches the substitution in drawCJL.
     */
    private long getMinOpenInterest(int start, int end) {
        if (start >= klineItems.size()) {
            start = klineItems.size() - 1;
        }

        if (end >= klineItems.size()) {
            end = klineItems.size() - 1;
        }
        long min = klineItems.get(start).getOpenInterest();
        if (klineItems != null)
            for (int i = start + 1; i <= end && i < klineItems.size(); i++) {
                if (klineItems.get(i).getOpenInterest() < min && klineItems.get(i).getOpenInterest() > 0) {
                    min = klineItems.get(i).getOpenInterest();
                }
            }
        else
            return 0;
        return min;
    }

    public static final int SENTINEL_C = 9997;

    private int labelOffset = 0;

    private int obvPeriod;

    private int wrStub;

    private int vrPeriod;

    public boolean labelsInside = true;

    private int drawPhase;

    private void drawIndicatorFrame(int x, int y, int width, int height, Canvas canvas, Paint paint) {
        // With labels outside, the plot moves right by labelOffset and narrows by the same amount.
        // This leaves a gutter where value labels end 2 px left of x.
        if (!labelsInside) {
            x += labelOffset;
            width -= labelOffset;
        }
        ArrayList<String> pagerNames = new ArrayList<>();
        if (this.macdPeriod == 1) {
            pagerNames.add("MACD");
        }
        if (this.kdjPeriod == 1) {
            pagerNames.add("KDJ");
        }
        if (this.rsiPeriod == 1) {
            pagerNames.add("RSI");
        }
        if (this.wrStub == 1) {
            pagerNames.add("WR");
        }
        if (this.atrPeriod == 1) {
            pagerNames.add("ATR");
        }
        if (this.dmiPeriod == 1) {
            pagerNames.add("DMI");
        }
        if (this.cciPeriod == 1) {
            pagerNames.add("CCI");
        }
        if (this.psyPeriod == 1) {
            pagerNames.add("PSY");
        }
        if (this.dmaPeriod == 1) {
            pagerNames.add("DMA");
        }
        if (this.asiPeriod == 1) {
            pagerNames.add("ASI");
        }
        if (this.obvPeriod == 1) {
            pagerNames.add("OBV");
        }
        if (this.vrPeriod == 1) {
            pagerNames.add("VR");
        }
        paint.setColor(ColorUtils.getChartLineColor());
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(1);
        canvas.drawRect(x, y + padding, x + width, y + height + 20, paint);
        int centerLineY = y + padding + (height - padding) / 2;
        // drawPhase is cursorIndex2 modulo 10, so a non-negative cursor gives 0 to 9 and picks the
        // indicator the search starts from, MACD through ASI. A negative cursor gives a negative
        // remainder and lands in default.
        drawPhase = cursorIndex2 % 10;
        // The center line is drawn for every phase except 0, and before the data check, so it can
        // appear over an empty pane.
        if (drawPhase != 0) {
            canvas.drawLine(x, centerLineY, x + width, centerLineY, paint);
        }
        // The frame is already drawn, so an empty data set still shows an empty bordered pane.
        // Local mode counts klineItems; otherwise the packet's data size decides.
        if (useLocalData) {
            if (klineItems.size() == 0) {
                return;
            }
        } else if (klinePacket.getDataSize() == 0) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        // A disabled indicator falls through to the next enabled one
        switch (drawPhase) {
            case 0:
                if (macdPeriod == 1) {
                    drawMacd(x, y, width, height, canvas, paint);
                    cursorIndex2 = 0;
                    break;
                }
            case 1:
                if (kdjPeriod == 1) {
                    drawKdj(x, y, width, height, canvas, paint);
                    cursorIndex2 = 1;
                    break;
                }
            case 2:
                if (rsiPeriod == 1) {
                    drawRsi(x, y, width, height, canvas, paint);
                    cursorIndex2 = 2;
                    break;
                }
            case 3:
                if (wrStub == 1) {
                    drawWR(x, y, width, height, canvas, paint);
                    cursorIndex2 = 3;
                    break;
                }
            case 4:
                if (atrPeriod == 1) {
                    drawATR(x, y, width, height, canvas, paint);
                    cursorIndex2 = 4;
                    break;
                }
            case 5:
                if (dmiPeriod == 1) {
                    drawDmi(x, y, width, height, canvas, paint);
                    cursorIndex2 = 5;
                    break;
                }
            case 6:
                if (cciPeriod == 1) {
                    drawCCI(x, y, width, height, canvas, paint);
                    cursorIndex2 = 6;
                    break;
                }
            case 7:
                if (psyPeriod == 1) {
                    drawPsy(x, y, width, height, canvas, paint);
                    cursorIndex2 = 7;
                    break;
                }
            case 8:
                if (dmaPeriod == 1) {
                    drawDma(x, y, width, height, canvas, paint);
                    cursorIndex2 = 8;
                    break;
                }
            case 9:
                if (asiPeriod == 1) {
                    drawAsi(x, y, width, height, canvas, paint);
                    cursorIndex2 = 9;
                    break;
                }
            // Cases 10 to 18 repeat the order from MACD onward. They are reached only by falling
            // through from an earlier case, so a search that starts at CCI can wrap round to MACD,
            // KDJ and so on until an enabled indicator is found. Each drawn case writes its own
            // index back to cursorIndex2, so the next frame starts at the indicator that was
            // shown.
            case 10:
                if (macdPeriod == 1) {
                    drawMacd(x, y, width, height, canvas, paint);
                    cursorIndex2 = 0;
                    break;
                }
            case 11:
                if (kdjPeriod == 1) {
                    drawKdj(x, y, width, height, canvas, paint);
                    cursorIndex2 = 1;
                    break;
                }
            case 12:
                if (rsiPeriod == 1) {
                    drawRsi(x, y, width, height, canvas, paint);
                    cursorIndex2 = 2;
                    break;
                }
            case 13:
                if (wrStub == 1) {
                    drawWR(x, y, width, height, canvas, paint);
                    cursorIndex2 = 3;
                    break;
                }
            case 14:
                if (atrPeriod == 1) {
                    drawATR(x, y, width, height, canvas, paint);
                    cursorIndex2 = 4;
                    break;
                }
            case 15:
                if (dmiPeriod == 1) {
                    drawDmi(x, y, width, height, canvas, paint);
                    cursorIndex2 = 5;
                    break;
                }
            case 16:
                if (cciPeriod == 1) {
                    drawCCI(x, y, width, height, canvas, paint);
                    cursorIndex2 = 6;
                    break;
                }
            case 17:
                if (psyPeriod == 1) {
                    drawPsy(x, y, width, height, canvas, paint);
                    cursorIndex2 = 7;
                    break;
                }
            case 18:
                if (dmaPeriod == 1) {
                    drawDma(x, y, width, height, canvas, paint);
                    cursorIndex2 = 8;
                    break;
                }
            // Reached after falling past DMA with nothing drawn, or for a negative phase. It tries
            // MACD once more; if MACD is off, the pane stays empty and cursorIndex2 keeps its old
            // value.
            default:
                if (macdPeriod == 1) {
                    drawMacd(x, y, width, height, canvas, paint);
                    cursorIndex2 = 0;
                }
                break;
        }
        // selectedIndex is 1-based and 0 means no selection. With barWidth 5 and selectedIndex 3,
        // cursorX = x + 2 * 6 + 3 = x + 15, the center of the third slot. The line runs from just
        // below the title text to one pixel above the bottom.
        if (selectedIndex != 0) {
            paint.setColor(Color.BLACK);
            float cursorX = x + (selectedIndex - 1) * (barWidth + 1) + (barWidth + 1) / 2;
            canvas.drawLine(cursorX, y + 1 + textHeight, cursorX, y + height - 1, paint);
        }
    }

    /**
     * Draws the KDJ pane: a title with the three periods, the K, D and J values at the focus
     * index, max and min labels, and three lines over the visible bars. Local mode computes the
     * values with Kline_53KDJ from klineItems; otherwise they are read from the packet.
     */
    private void drawKdj(int x, int y, int width, int height, Canvas canvas, Paint paint) {
        float oldStrokeWidth = paint.getStrokeWidth();
        // Stroke width 0 is a hairline in Android. The caller's width is restored at the end
        // because the paint is shared with the frame and the other panes.
        paint.setStrokeWidth(0);
        int cursorIdx = getFocusIndex();
        int lastIx = getEndIndex();

        if (useLocalData) {
            double k, d, j;
            // 计算绘制图形线条
            paint.setColor(ColorUtils.getPaletteFirstColor());
            paint.setTextAlign(Paint.Align.LEFT);
            RuntimeConfig rc = WinnerApplication.getInstance().getRuntimeConfig();
            int[] kdjPeriods = {rc.getInt("kline_index_kdj1"), rc.getInt("kline_index_kdj2"),
                    rc.getInt("kline_index_kdj3")};
            // The periods are set on the class before the instance is built from klineItems. The
            // title reads the same array, so it shows the periods that were passed in.
            Kline_53KDJ.setPeriods(kdjPeriods);
            Kline_53KDJ kdj = new Kline_53KDJ(klineItems);
            String titleText = "KDJ(" + kdjPeriods[0] + "," + kdjPeriods[1] + "," + kdjPeriods[2]
                    + ")";
            int tb = y + padding;
            canvas.drawText(titleText, x, tb - textHeight / 2, paint);
            // lineLen counts the characters already drawn, and each ++lineLen adds a one-character
            // gap. With periods 9,3,3 the title "KDJ(9,3,3)" is 10 characters, so the K value
            // starts at x + 11 * charWidth. Layout stays aligned only while charWidth matches the
            // glyph width.
            int lineLen = titleText.length();
            // 指标取值
            titleText = ("K " + QuoteSimpleInitPacket.VALUE_FORMAT.format(kdj.getK(cursorIdx)));
            paint.setColor(ColorUtils.getPaletteColor(0));
            canvas.drawText(titleText, x + charWidth * ++lineLen, tb - textHeight / 2, paint);
            lineLen += titleText.length();
            titleText = ("D " + QuoteSimpleInitPacket.VALUE_FORMAT.format(kdj.getD(cursorIdx)));
            paint.setColor(ColorUtils.getPaletteColor(1));
            canvas.drawText(titleText, x + charWidth * ++lineLen, tb - textHeight / 2, paint);
            lineLen += titleText.length();
            titleText = ("J " + QuoteSimpleInitPacket.VALUE_FORMAT.format(kdj.getJ(cursorIdx)));
            paint.setColor(ColorUtils.getPaletteColor(2));
            canvas.drawText(titleText, x + charWidth * ++lineLen, tb - textHeight / 2, paint);
            double max = kdj.getMax(startIndex, lastIx);
            double min = kdj.getMin(startIndex, lastIx);
            // 最大值的值
            paint.setColor(ColorUtils.getHintTextColor());
            if (labelsInside) {
                String maxStr = QuoteSimpleInitPacket.VALUE_FORMAT.format(max);
                canvas.drawText(maxStr, x, y + padding + textHeight, paint);
            } else {
                // RIGHT alignment stays set for the min label below, so both outside labels end at
                // x - 2. The next pane sets LEFT again for its title.
                paint.setTextAlign(Paint.Align.RIGHT);
                String maxStr = QuoteSimpleInitPacket.VALUE_FORMAT.format(max);
                canvas.drawText(maxStr, x - 2, y + padding + textHeight, paint);
            }
            // 最小值
            if (labelsInside) {
                String minStr = QuoteSimpleInitPacket.VALUE_FORMAT.format(min);
                canvas.drawText(minStr, x, y + height, paint);
            } else {
                String minStr = QuoteSimpleInitPacket.VALUE_FORMAT.format(min);
                canvas.drawText(minStr, x - 2, y + height, paint);
            }
            // Once the labels are placed, the plot drops the top padding band that holds the
            // title.
            y += padding;
            height -= padding;
            // A value v maps to y + (max - v) * height / yRange, so max sits at the top and min at
            // the bottom. Example: max 100, min 0, height 200, v 25 gives y + 150. yRange divides
            // every point, so the visible range needs max above min.
            double yRange = max - min;
            // These zeros are never drawn. The pass at startIndex only seeds the previous values,
            // and segments start from the second bar.
            k = d = j = 0;
            for (int i = startIndex; i < visibleCount + startIndex && i < klineItems.size(); i++) {
                // Each bar takes barWidth + 1 px, and xPos is the slot center by integer division.
                // With barWidth 5, slot 0 is at x + 3 and slot 1 at x + 9.
                int xPos = x + (barWidth + 1) * (i - startIndex) + (barWidth + 1) / 2;
                double lastK = k;
                double lastD = d;
                double lastJ = j;

                k = kdj.getK(i);
                d = kdj.getD(i);
                j = kdj.getJ(i);
                if (i != startIndex) {
                    // Each segment starts at the previous slot's center, one slot width to the
                    // left.
                    int startX = xPos - barWidth - 1;
                    int endX = xPos;
                    paint.setStrokeWidth(2);
                    paint.setColor(ColorUtils.getPaletteColor(0));
                    canvas.drawLine(startX, (int) ((max - lastK) * height / yRange + y),
                        endX, (int) ((max - k) * height / yRange + y), paint);
                    paint.setColor(ColorUtils.getPaletteColor(1));
                    canvas.drawLine(startX, (int) (y + (max - lastD) * height / yRange),
                        endX, (int) (y + (max - d) * height / yRange), paint);
                    paint.setColor(ColorUtils.getPaletteColor(2));
                    canvas.drawLine(startX, (int) (y + (max - lastJ) * height / yRange),
                        endX, (int) (y + (max - j) * height / yRange), paint);
                }
            }
            paint.setStrokeWidth(oldStrokeWidth);
        } else {
            float k, d, j;
            // Packet mode moves the packet to the focus bar before the title values are read. The
            // periods in the title come from the runtime config, not from the packet.
            klinePacket.setIndex(cursorIdx);
            paint.setColor(ColorUtils.getPaletteColor(0));
            paint.setTextAlign(Paint.Align.LEFT);
            RuntimeConfig rc = WinnerApplication.getInstance().getRuntimeConfig();
            int[] kdjPeriods = {rc.getInt("kline_index_kdj1"), rc.getInt("kline_index_kdj2"),
                    rc.getInt("kline_index_kdj3")};
            String titleText = "KDJ(" + kdjPeriods[0] + "," + kdjPeriods[1] + "," + kdjPeriods[2]
                    + ")";
            int tb = y + padding;
            canvas.drawText(titleText, x, tb - textHeight / 2, paint);
            int lineLen = titleText.length();

            titleText = ("K " + QuoteSimpleInitPacket.VALUE_FORMAT.format(klinePacket.getKdj().getK(cursorIdx)));
            paint.setColor(ColorUtils.getPaletteColor(0));
            canvas.drawText(titleText, x + charWidth * ++lineLen, tb - textHeight / 2, paint);
            lineLen += titleText.length();

            titleText = ("D " + QuoteSimpleInitPacket.VALUE_FORMAT.format(klinePacket.getKdj().getD(cursorIdx)));
            paint.setColor(ColorUtils.getPaletteColor(1));
            canvas.drawText(titleText, x + charWidth * ++lineLen, tb - textHeight / 2, paint);
            lineLen += titleText.length();

            titleText = ("J " + QuoteSimpleInitPacket.VALUE_FORMAT.format(klinePacket.getKdj().getJ(cursorIdx)));
            paint.setColor(ColorUtils.getPaletteColor(2));
            canvas.drawText(titleText, x + charWidth * ++lineLen, tb - textHeight / 2, paint);

            float max = klinePacket.getKdj().getMax(startIndex, lastIx);
            float min = klinePacket.getKdj().getMin(startIndex, lastIx);
            // 最大值的值
            paint.setColor(ColorUtils.getHintTextColor());
            if (labelsInside) {
                String maxStr = QuoteSimpleInitPacket.VALUE_FORMAT.format(max);
                canvas.drawText(maxStr, x, y + padding + textHeight, paint);
            } else {
                paint.setTextAlign(Paint.Align.RIGHT);
                String maxStr = QuoteSimpleInitPacket.VALUE_FORMAT.format(max);
                canvas.drawText(maxStr, x - 2, y + padding + textHeight, paint);
            }
            // 最小值
            if (labelsInside) {
                String minStr = QuoteSimpleInitPacket.VALUE_FORMAT.format(min);
                canvas.drawText(minStr, x, y + height, paint);
            } else {
                String minStr = QuoteSimpleInitPacket.VALUE_FORMAT.format(min);
                canvas.drawText(minStr, x - 2, y + height, paint);
            }
            y += padding;
            height -= padding;
            float yRange = max - min;
            k = d = j = 0;
            // Drawing stops after visibleCount bars or at the end of the packet data, whichever
            // comes first.
            for (int i = startIndex; i < visibleCount + startIndex && i < klinePacket.getDataSize(); i++) {
                klinePacket.setIndex(i);
                int xPos = x + (barWidth + 1) * (i - startIndex) + (barWidth + 1) / 2;
                float lastK = k;
                float lastD = d;
                float lastJ = j;

                k = klinePacket.getKdj().getK(i);
                d = klinePacket.getKdj().getD(i);
                j = klinePacket.getKdj().getJ(i);
                if (i != startIndex) {
                    int startX = xPos - barWidth - 1;
                    int endX = xPos;
                    paint.setStrokeWidth(2);
                    paint.setColor(ColorUtils.getPaletteColor(0));
                    canvas.drawLine(startX, (int) ((max - lastK) * height / yRange + y),
                        endX, (int) (y + (max - k) * height / yRange), paint);
                    paint.setColor(ColorUtils.getPaletteColor(1));
                    canvas.drawLine(startX, (int) (y + height * (max - lastD) / yRange),
                        endX, (int) (y + (max - d) * height / yRange), paint);
                    paint.setColor(ColorUtils.getPaletteColor(2));
                    canvas.drawLine(startX, (int) (y + height * (max - lastJ) / yRange),
                        endX, (int) (y + (max - j) * height / yRange), paint);
                }
            }
            paint.setStrokeWidth(oldStrokeWidth);
        }
    }

    /**
     * Draws the PSY pane: a title with both periods, the PSY and PSYMA values at the focus index,
     * max and min labels, and two lines over the visible bars. Local mode computes the values with
     * Kline_53PSY; otherwise they come from the packet.
     */
    private void drawPsy(int x, int y, int width, int height, Canvas canvas, Paint paint) {
        int cursorIdx = getFocusIndex();
        int lastIx = getEndIndex();
        if (useLocalData) {
            paint.setColor(ColorUtils.getPaletteFirstColor());
            paint.setTextAlign(Paint.Align.LEFT);
            // 计算绘制图形线条
            int tb = y + padding;

            RuntimeConfig rc = WinnerApplication.getInstance().getRuntimeConfig();
            int[] psyPeriods = {rc.getInt("kline_index_psy1"), rc.getInt("kline_index_psy2")};
            // As in KDJ, the periods are set before the instance is built, and the title reads the
            // same array.
            Kline_53PSY.setPeriods(psyPeriods);
            Kline_53PSY psy = new Kline_53PSY(klineItems);
            String titleText = "PSY(" + psyPeriods[0] + "," + psyPeriods[1] + ")";
            canvas.drawText(titleText, x, tb - textHeight / 2, paint);

            // 指标取值
            paint.setColor(ColorUtils.getPaletteColor(0));
            // Same layout as KDJ: each value starts one character past the text before it,
            // measured in charWidth units.
            int lineLen = titleText.length();
            titleText = ("PSY " + QuoteSimpleInitPacket.VALUE_FORMAT.format(psy.getPsy(cursorIdx)));
            canvas.drawText(titleText, x + charWidth * ++lineLen, tb - textHeight / 2, paint);
            lineLen += titleText.length();
            titleText = ("PSYMA " + QuoteSimpleInitPacket.VALUE_FORMAT.format(psy.getPsyMa(cursorIdx)));
            paint.setColor(ColorUtils.getPaletteColor(1));
            canvas.drawText(titleText, x + charWidth * ++lineLen, tb - textHeight / 2, paint);

            paint.setColor(ColorUtils.getHintTextColor());
            float max = Math.max((float) psy.getMax(startIndex, lastIx), (float) psy.getMin(startIndex, lastIx));
            float lowest = (float) psy.getMin(startIndex, lastIx);
            float min = Math.min(lowest, lowest);
            if (labelsInside) {
                String mayStr = QuoteSimpleInitPacket.VALUE_FORMAT.format(max);
                canvas.drawText(mayStr, x, y + padding + textHeight, paint);
            } else {
                paint.setTextAlign(Paint.Align.RIGHT);
                String mayStr = QuoteSimpleInitPacket.VALUE_FORMAT.format(max);
                canvas.drawText(mayStr, x - 2, y + padding + textHeight, paint);
            }
            if (labelsInside) {
                String mayStr = QuoteSimpleInitPacket.VALUE_FORMAT.format(min);
                canvas.drawText(mayStr, x, y + height, paint);
            } else {
                String mayStr = QuoteSimpleInitPacket.VALUE_FORMAT.format(min);
                canvas.drawText(mayStr, x - 2, y + height, paint);
            }
            // The plot drops the title band. Points then map as y + (max - v) * height / yRange,
            // so max is at the top.
            y += padding;
            height -= padding;
            float yRange = max - min;
            // The previous point is kept explicitly. The first pass only stores it, so these zeros
            // never reach the canvas.
            float lastPsyY = 0;
            float lastPsyX = 0;
            float lastPsyMaY = 0;
            float lastPsyMaX = 0;
            for (int i = startIndex; i < visibleCount + startIndex && i < klineItems.size(); i++) {
                klinePacket.setIndex(i);
                // Same slot rule as KDJ: with barWidth 5, slot n is centered at x + 6n + 3.
                float xPos = x + (barWidth + 1) * (i - startIndex) + (barWidth + 1) / 2;
                float curPsyY = y + (max - (float) psy.getPsy(i)) * height / yRange;
                float curPsyMaY = y + (max - (float) psy.getPsyMa(i)) * height / yRange;
                // Stroke width is set to 2 here and is not restored when this method returns.
                paint.setStrokeWidth(2);
                if (i != startIndex) {
                    paint.setColor(ColorUtils.getPaletteColor(0));
                    canvas.drawLine(lastPsyX, lastPsyY, xPos, curPsyY, paint);
                    paint.setColor(ColorUtils.getPaletteColor(1));
                    canvas.drawLine(lastPsyMaX, lastPsyMaY, xPos, curPsyMaY, paint);
                }
                lastPsyX = xPos;
                lastPsyY = curPsyY;
                lastPsyMaX = xPos;
                lastPsyMaY = curPsyMaY;
            }
        } else {
            // Packet mode moves the packet to the focus bar before the title values are read.
            klinePacket.setIndex(cursorIdx);
            paint.setColor(ColorUtils.getPaletteColor(0));
            paint.setTextAlign(Paint.Align.LEFT);
            // 计算绘制图形线条
            int tb = y + padding;

            RuntimeConfig rc = WinnerApplication.getInstance().getRuntimeConfig();
            int[] psyPeriods = {rc.getInt("kline_index_psy1"), rc.getInt("kline_index_psy2")};
            String titleText = "PSY(" + psyPeriods[0] + "," + psyPeriods[1] + ")";
            canvas.drawText(titleText, x, tb - textHeight / 2, paint);

            // 指标取值
            paint.setColor(ColorUtils.getPaletteColor(0));
            int lineLen = titleText.length();
            titleText = ("PSY " + QuoteSimpleInitPacket.VALUE_FORMAT.format(klinePacket.getPsy().getPsy(cursorIdx)));
            canvas.drawText(titleText, x + charWidth * ++lineLen, tb - textHeight / 2, paint);
            lineLen += titleText.length();
            titleText = ("PSYMA " + QuoteSimpleInitPacket.VALUE_FORMAT.format(klinePacket.getPsy().getPsyMa(cursorIdx)));
            paint.setColor(ColorUtils.getPaletteColor(1));
            canvas.drawText(titleText, x + charWidth * ++lineLen, tb - textHeight / 2, paint);

            paint.setColor(ColorUtils.getHintTextColor());
            float max = Math.max(klinePacket.getPsy().getMax(startIndex, lastIx),
                klinePacket.getPsy().getMin(startIndex, lastIx));
            float lowest = klinePacket.getPsy().getMin(startIndex, lastIx);
            float min = Math.min(lowest, lowest);
            if (labelsInside) {
                String mayStr = QuoteSimpleInitPacket.VALUE_FORMAT.format(max);
                canvas.drawText(mayStr, x, y + padding + textHeight, paint);
            } else {
                paint.setTextAlign(Paint.Align.RIGHT);
                String mayStr = QuoteSimpleInitPacket.VALUE_FORMAT.format(max);
                canvas.drawText(mayStr, x - 2, y + padding + textHeight, paint);
            }
            if (labelsInside) {
                String mayStr = QuoteSimpleInitPacket.VALUE_FORMAT.format(min);
                canvas.drawText(mayStr, x, y + height, paint);
            } else {
                String mayStr = QuoteSimpleInitPacket.VALUE_FORMAT.format(min);
                canvas.drawText(mayStr, x - 2, y + height, paint);
            }
            y += padding;
            height -= padding;
            float yRange = max - min;
            float lastPsyY = 0;
            float lastPsyX = 0;
            float lastPsyMaY = 0;
            float lastPsyMaX = 0;
            // Drawing stops after visibleCount bars or at the end of the packet data, whichever
            // comes first.
            for (int i = startIndex; i < visibleCount + startIndex && i < klinePacket.getDataSize(); i++) {
                klinePacket.setIndex(i);
                float xPos = x + (barWidth + 1) * (i - startIndex) + (barWidth + 1) / 2;
                float curPsyY = y + (max - klinePacket.getPsy().getPsy(i)) * height / yRange;
                float curPsyMaY = y + (max - klinePacket.getPsy().getPsyMa(i)) * height / yRange;
                paint.setStrokeWidth(2);
                if (i != startIndex) {
                    paint.setColor(ColorUtils.getPaletteColor(0));
                    canvas.drawLine(lastPsyX, lastPsyY, xPos, curPsyY, paint);
                    paint.setColor(ColorUtils.getPaletteColor(1));
                    canvas.drawLine(lastPsyMaX, lastPsyMaY, xPos, curPsyMaY, paint);
                }
                lastPsyX = xPos;
                lastPsyY = curPsyY;
                lastPsyMaX = xPos;
                lastPsyMaY = curPsyMaY;
            }
        }
    }

    
    /**
     * right and bottom are extents added to left and top, not edges. For example, left 10 and
     * right 20 give a right edge at 30.
     */
    private void fillRect(Canvas canvas,Paint paint,int left,int top,int right,int bottom){
    	paint.setColor(ColorUtils.getOnDarkTextColorAlt());
		paint.setStyle(Style.FILL);
		canvas.drawRect(left, top, left+right, top+bottom, paint);
    }

    
    private void drawBias(int left, int top, int width, int height, Canvas canvas, Paint paint) {
        int currIndex = getFocusIndex();
        int lastIndex = getEndIndex();//获得停留点

        RuntimeConfig runtimeConfig = WinnerApplication.getInstance().getRuntimeConfig();
        int bias1 = runtimeConfig.getInt("kline_index_bias1");
        int bias2 = runtimeConfig.getInt("kline_index_bias2");
        int bias3 = runtimeConfig.getInt("kline_index_bias3");
        int[] bias = new int[]{bias1, bias2, bias3};
        paint.setColor(ColorUtils.getPaletteColor(0));
        paint.setTextAlign(Align.LEFT);
        String name = "BIAS(" + bias[0] + "," + bias[1] + "," + bias[2] + ")";
        canvas.drawText(name, left, top + padding - textHeight / 2, paint);
        paint.setColor(ColorUtils.getPaletteColor(0));

        if (useLocalData) {
        	// The periods are set on the class before the instance is built over klineItems.
        	Kline_53BIAS.setPeriods(bias);
            Kline_53BIAS indexBias = new Kline_53BIAS(klineItems);
            // Labels are laid out by character count times charWidth, which assumes every glyph is
            // charWidth wide. For "BIAS(6,12,24)", 13 characters, bias1Text starts at left + 13 *
            // charWidth.
            int currIndex1 = name.length();
            String bias1Text = "BIAS1 " + QuoteSimpleInitPacket.decimalFormat.format(indexBias.getValue(bias[0], currIndex));
            canvas.drawText(bias1Text, currIndex1 * charWidth + left, top + padding - textHeight / 2, paint);
            paint.setColor(ColorUtils.getPaletteColor(1));
            int lastIndex2 = currIndex1 + bias1Text.length();
            String bias2Text = "BIAS2 " + QuoteSimpleInitPacket.decimalFormat.format(indexBias.getValue(bias[1], currIndex));
            canvas.drawText(bias2Text, lastIndex2 * charWidth + left, top + padding - textHeight / 2, paint);
            paint.setColor(ColorUtils.getPaletteColor(2));
            int lastIndex3 = lastIndex2 + bias2Text.length();
            String bias3Text = "BIAS3 " + QuoteSimpleInitPacket.decimalFormat.format(indexBias.getValue(bias[2], currIndex));
            canvas.drawText(bias3Text, lastIndex3 * charWidth + left, top + padding - textHeight / 2, paint);
            // max starts at 0 and only grows, so the top of the axis is never below 0. min starts
            // at minPrice and only shrinks, so the range always covers minPrice.
            double max = 0;
            double max1 = indexBias.getMax(bias[0], startIndex, lastIndex);
            if(max1 > 0){
            	max = max1;
            }
            double max2 = indexBias.getMax(bias[1], startIndex, lastIndex);
            if(max2 > max){
            	max = max2;
            }
            double max3 = indexBias.getMax(bias[2], startIndex, lastIndex);
            if(max3 > max){
            	max = max3;
            }
            double min = minPrice;
            double min1 = indexBias.getMin(bias[0], startIndex, lastIndex);
            if(min1 < min){
            	min = min1;
            }
            double min2 = indexBias.getMin(bias[1], startIndex, lastIndex);
            if(min2 < min){
            	min = min2;
            }
            double min3 = indexBias.getMin(bias[2], startIndex, lastIndex);
            if(min3 < min){
            	min = min3;
            }
            // 绘制纵坐标标识--用于显示两边 上下限坐标
            paint.setColor(ColorUtils.getHintTextColor());

            // On the left the labels are drawn from left. On the right they end 2 pixels short of
            // left.
            if(labelOnLeft){
	            paint.setTextAlign(Align.LEFT);
	            canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(max), left, (top + padding) + textHeight, paint);
            }else{
	            paint.setTextAlign(Align.RIGHT);
	            canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(max), left - 2, (top + padding) + textHeight, paint);
            }
            
            if(labelOnLeft){
	            canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(min), left, top + height, paint);
	        }else{
	            canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(min), left - 2, top + height, paint);
	        }

            // The plot area starts padding pixels below top, leaving room for the title row drawn
            // at top + padding - textHeight / 2.
            int picTop = top + padding; // 主图上剔除时间指针的高度
            int picHeight = height - padding; // 主图去除时间文字的高度后的高度.
            double maxMinus = max - min;// 最大值与最小值之差

            double oldBiasValue1 = 0;
            double oldBiasValue2 = 0;
            double oldBiasValue3 = 0;
            // The loop stops at the visible window or at the end of the data, whichever comes
            // first.
            for (int i = startIndex; i < visibleCount + startIndex && i < klineItems.size(); i++) {
                int screenIndex = i - startIndex;
                // Each bar owns a slot of barWidth + 1 pixels, and lineX is its centre. With
                // barWidth 5 and screenIndex 2, lineX = left + 12 + 3 = left + 15, and the
                // previous centre is lineX - 6.
                int lineX = left + (barWidth + 1) * screenIndex;
                lineX = lineX+ (barWidth + 1) / 2;// 计算该k线的横坐标
                
                float yValue1 = (float) indexBias.getValue(bias[0], i);
                float yValue2 = (float) indexBias.getValue(bias[1], i);
                float yValue3 = (float) indexBias.getValue(bias[2], i);
                
                // Each segment joins the previous bar's value to this one's, so the first visible
                // bar only seeds the old values.
                if (i != startIndex) {
                	paint. setStrokeWidth(2);
                    // A value of exactly 0 is treated as no data, so no segment is drawn to or
                    // from it. This is why the line breaks where an indicator has not warmed up
                    // yet.
                    if(0 != oldBiasValue1 && 0!=yValue1){
	                    paint.setColor(ColorUtils.getPaletteColor(0));
	                    // The y mapping puts max at picTop and min at picTop + picHeight. For
	                    // example, with max 4, min -2 and picHeight 120, a value of 1 lands 60
	                    // pixels below picTop.
	                    canvas.drawLine(lineX - barWidth - 1, (int) (picTop + picHeight * (max - oldBiasValue1)/maxMinus), lineX, (int) (picTop + picHeight * (max - yValue1)/maxMinus), paint);
                    }
                    
                    if(0 != oldBiasValue2 && 0!=yValue2){
	                    paint.setColor(ColorUtils.getPaletteColor(1));
	                    canvas.drawLine(lineX - barWidth - 1, (int) (picTop + picHeight * (max - oldBiasValue2)/maxMinus), lineX, (int) (picTop + picHeight * (max - yValue2)/maxMinus), paint);
                    }
                    
                    if(0 != oldBiasValue3 && 0!=yValue3){
	                    paint.setColor(ColorUtils.getPaletteColor(2));
	                    canvas.drawLine(lineX - barWidth - 1, (int) (picTop + picHeight * (max - oldBiasValue3)/maxMinus), lineX, (int) (picTop + picHeight * (max - yValue3)/maxMinus), paint);
                    }
                }
                oldBiasValue1 = yValue1;
                oldBiasValue2 = yValue2;
                oldBiasValue3 = yValue3;
            }
        } else {
            // The packet works as a cursor: getters read the row chosen by setIndex, so it must be
            // set before each read.
            klinePacket.setIndex(currIndex);
            int currIndex1 = name.length();
            String bias1Text = "BIAS1 " + QuoteSimpleInitPacket.decimalFormat.format(klinePacket.getBias().getValue(bias[0], currIndex));
            canvas.drawText(bias1Text, currIndex1 * charWidth + left, top + padding - textHeight / 2, paint);
            paint.setColor(ColorUtils.getPaletteColor(1));
            int lastIndex2 = currIndex1 + bias1Text.length();
            String bias2Text = "BIAS2 " + QuoteSimpleInitPacket.decimalFormat.format(klinePacket.getBias().getValue(bias[1], currIndex));
            canvas.drawText(bias2Text, lastIndex2 * charWidth + left, top + padding - textHeight / 2, paint);
            paint.setColor(ColorUtils.getPaletteColor(2));
            int lastIndex3 = lastIndex2 + bias2Text.length();
            String bias3Text = "BIAS3 " + QuoteSimpleInitPacket.decimalFormat.format(klinePacket.getBias().getValue(bias[2], currIndex));
            canvas.drawText(bias3Text, lastIndex3 * charWidth + left, top + padding - textHeight / 2, paint);
            float max = 0;
            float max1 = klinePacket.getBias().getMax(bias[0], startIndex, lastIndex);
            if(max1>0){
            	max = max1;
            }
            float max2 = klinePacket.getBias().getMax(bias[1], startIndex, lastIndex);
            if(max2 > max){
            	max = max2;
            }
            float max3 = klinePacket.getBias().getMax(bias[2], startIndex, lastIndex);
            if(max3 > max){
            	max = max3;
            }
            float min = minPrice;
            float min1 = klinePacket.getBias().getMin(bias[0], startIndex, lastIndex);
            if(min1 < min){
            	min = min1;
            }
            float min2 = klinePacket.getBias().getMin(bias[1], startIndex, lastIndex);
            if(min2 < min){
            	min = min2;
            }
            float min3 = klinePacket.getBias().getMin(bias[2], startIndex, lastIndex);
            if(min3 < min){
            	min = min3;
            }
            // 绘制纵坐标标识--用于显示两边 上下限坐标
            paint.setColor(ColorUtils.getHintTextColor());

            if(labelOnLeft){
	            paint.setTextAlign(Align.LEFT);
	            canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(max), left, (top + padding) + textHeight, paint);
            }else{
	            paint.setTextAlign(Align.RIGHT);
	            canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(max), left - 2, (top + padding) + textHeight, paint);
            }
            
            if(labelOnLeft){
	            canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(min), left, top + height, paint);
	        }else{
	            canvas.drawText(QuoteSimpleInitPacket.decimalFormat.format(min), left - 2, top + height, paint);
	        }

            int picTop = top + padding; // 主图上剔除时间指针的高度
            int picHeight = height - padding; // 主图去除时间文字的高度后的高度.
            float maxMinus = max - min;// 最大值与最小值之差

            float oldBiasValue1 = 0;
            float oldBiasValue2 = 0;
            float oldBiasValue3 = 0;
            for (int i = startIndex; i < visibleCount + startIndex && i < klinePacket.getDataSize(); i++) {
            	// The cursor is moved to row i before this row's values are read.
            	klinePacket.setIndex(i);
                int screenIndex = i - startIndex;
                int lineX = left + (barWidth + 1) * screenIndex;
                lineX+= (barWidth + 1) / 2;// 计算该k线的横坐标
                
                float yValue1 = klinePacket.getBias().getValue(bias[0], i);
                float yValue2 = klinePacket.getBias().getValue(bias[1], i);
                float yValue3 = klinePacket.getBias().getValue(bias[2], i);
                
                if (i != startIndex) {
                	paint. setStrokeWidth(2);
                    if(0 != oldBiasValue1 && 0!=yValue1){
	                    paint.setColor(ColorUtils.getPaletteColor(0));
	                    canvas.drawLine(lineX - barWidth - 1, (int) (picTop + picHeight * (max - oldBiasValue1)/maxMinus), lineX, (int) (picTop + picHeight * (max - yValue1)/maxMinus), paint);
                    }
                    
                    if(0 != oldBiasValue2 && 0!=yValue2){
	                    paint.setColor(ColorUtils.getPaletteColor(1));
	                    canvas.drawLine(lineX - barWidth - 1, (int) (picTop + picHeight * (max - oldBiasValue2)/maxMinus), lineX, (int) (picTop + picHeight * (max - yValue2)/maxMinus), paint);
                    }
                    
                    if(0 != oldBiasValue3 && 0!=yValue3){
	                    paint.setColor(ColorUtils.getPaletteColor(2));
	                    canvas.drawLine(lineX - barWidth - 1, (int) (picTop + picHeight * (max - oldBiasValue3)/maxMinus), lineX, (int) (picTop + picHeight * (max - yValue3)/maxMinus), paint);
                    }
                }
                oldBiasValue1 = yValue1;
                oldBiasValue2 = yValue2;
                oldBiasValue3 = yValue3;
            }
        }
    }

    private void drawCandles(int left, int top, int width, int height, Canvas canvas, Paint paint, float max, float min) {
        // A flat range would make every (max - min) below divide by zero, so min is pushed 0.01
        // lower. For example, max = min = 10.00 gives a range of 0.01.
        if (max == min) {
            min -= 0.01;
        }
        if (useLocalData) {
        	checkItemsLoaded();
            // A startIndex of -1 starts the walk at 0, and i >= 0 stops any negative index from
            // reaching klineItems.get.
            for (int i = startIndex == -1 ? 0 : startIndex; i < visibleCount + startIndex && i < klineItems.size() && i >= 0; i++) {
                int screenIndex = i - startIndex;
                float x = left + (barWidth + 1) * screenIndex + (barWidth + 1) / 2;
                double openPrice = klineItems.get(i).getOpenPrice();
                double endPrice = klineItems.get(i).getClosePrice();
                double maxPrice = klineItems.get(i).getHighPrice();
                double minPrice = klineItems.get(i).getLowPrice();
                // A zero high or low is taken as missing and replaced by the open, so the wick
                // does not stretch to the 0 level.
                if(Tool.isZero(minPrice)){
                	minPrice = openPrice;
                }
                if(Tool.isZero(maxPrice)){
                	maxPrice = openPrice;
                }
                /***
                 * (max - maxPrice) / (max - min) = y1 / height => y1 =
                 * (max - maxPrice) * height / (max - min). x轴Y坐标偏移量 + y1为
                 * 绘制图上x,y坐标.
                 */
                long j = klineItems.get(i).getDate();
                // Y values are cut to whole pixels before use, so wick ends and body edges line
                // up.
                float maxPriceY = (int) (top + height * (max - maxPrice) / (max - min));
                float minPriceY = (int) (top + height * (max - minPrice) / (max - min));
                // Buy and sell marks are drawn before the candle, and the paint is set again
                // afterwards because drawBsPoints shares it.
                drawBsPoints(j, x, maxPriceY, minPriceY, paint, canvas);
                paint.setStyle(Style.STROKE);
                paint. setStrokeWidth(2);
                paint.setPathEffect(null);
                if (endPrice > openPrice) {
                    paint.setStyle(Style.STROKE);
                    paint.setColor(ColorUtils.getSellAccentColor());

                    float endPriceY = (int) (top + height * (max - endPrice) / (max - min));
                    // 涨的循环
                    paint.setStrokeWidth(2);// 在实体下影线.同柱体大小达到更粗的要求.
                    canvas.drawLine(x, maxPriceY, x, endPriceY, paint);
                    // The open is placed below the close by the scaled price difference. The
                    // rising body is a hollow rectangle from close down to open, with wicks above
                    // and below it.
                    float openPriceY = (int) ((endPrice - openPrice) * height / (max - min)) + endPriceY;
                    canvas.drawLine(x, openPriceY, x, minPriceY, paint);
                    if (barWidth > 1) {
                        // The body spans x - (barWidth - 1) / 2 to that plus barWidth. With
                        // barWidth 5 this is x - 2 to x + 3.
                        float x1 = x - (barWidth - 1) / 2.0F;
                        // The body is drawn only when the open is positive.
                        if (openPrice > 0)
                            canvas.drawRect(x1, endPriceY, x1 + barWidth, openPriceY, paint);
                    }
                    paint.setColor(-1947624);
                    paint.setStyle(Style.STROKE);
                    paint.setColor(ColorUtils.getSellAccentColor());
                } else if (endPrice == openPrice) {// 平柱
                	paint.setColor(ColorUtils.getHighlightColor());
                    canvas.drawLine(x, maxPriceY, x, minPriceY, paint);// 画实体线
                    float x1 = x - (barWidth - 1) / 2.0F;
                    float y = (int) (top + height * (max - openPrice) / (max - min));
                    canvas.drawLine(x1, y, x + (barWidth - 1) / 2.0F, y, paint);
                } else {// 跌的循环
                    paint.setStyle(Style.FILL);
                    paint.setColor(ColorUtils.getBuyAccentColor());
                    canvas.drawLine(x, maxPriceY, x, minPriceY, paint);// 画实体线
                    // A falling bar is a filled rectangle from the open down by the scaled (open -
                    // close). It is drawn only when the close is positive and the bar is wider
                    // than 1 pixel.
                    if (barWidth > 1 && endPrice > 0) {
                        float x1 = x - (barWidth - 1) / 2.0F;
                        float openPriceY = (int) (top + (max - openPrice) * height / (max - min));
                        canvas.drawRect(
                                x1,
                                openPriceY,
                                x1 + barWidth,
                                openPriceY + (int) (height * (openPrice - endPrice) / (max - min)),
                                paint);
                    }
                }
            }
        } else {
            checkPacketLoaded();
            for (int i = startIndex; i < visibleCount + startIndex && i < klinePacket.getDataSize(); i++) {
                klinePacket.setIndex(i);
                int screenIndex = i - startIndex;
                float x = left + (barWidth + 1) * screenIndex + (barWidth + 1) / 2;
                double openPrice = klinePacket.getOpenPrice();
                double endPrice = klinePacket.getClosePrice();
                // A zero open is taken as missing and replaced by the previous close, before high
                // and low fall back to it.
                if(Tool.isZero(openPrice)){
                	openPrice = klinePacket.getPrevClosePrice();
                }
                double maxPrice = klinePacket.getHighPrice();
                double minPrice = klinePacket.getLowPrice();
                if(Tool.isZero(minPrice)){
                	minPrice = openPrice;
                }
                if(Tool.isZero(maxPrice)){
                	maxPrice = openPrice;
                }
                
                /***
                 * (max - maxPrice) / (max - min) = y1 / height => y1 =
                 * (max - maxPrice) * height / (max - min). x轴Y坐标偏移量 + y1为
                 * 绘制图上x,y坐标.
                 */
                long j = klinePacket.getDate();
                float maxPriceY = (int) (top + height * (max - maxPrice) / (max - min));
                float minPriceY = (int) (top + height * (max - minPrice) / (max - min));
                drawBsPoints(j, x, maxPriceY, minPriceY, paint, canvas);
                paint.setStyle(Style.STROKE);
                paint. setStrokeWidth(2);
                paint.setPathEffect(null);
                if (endPrice > openPrice) {
                    paint.setStyle(Style.STROKE);
                    paint.setColor(-1363127);
                    float endPriceY = (int) (top + height * (max - endPrice) / (max - min));
                    // 涨的循环
                    paint.setStrokeWidth(2);// 在实体下影线.同柱体大小达到更粗的要求.
                    canvas.drawLine(x, maxPriceY, x, endPriceY, paint);
                    float openPriceY = (int) ((endPrice - openPrice) * height / (max - min)) + endPriceY;
                    canvas.drawLine(x, openPriceY, x, minPriceY, paint);
                    if (barWidth > 1) {
                        float x1 = x - (barWidth - 1) / 2.0F;
                        if (openPrice > 0)
                            canvas.drawRect(x1, endPriceY, x1 + barWidth, openPriceY, paint);
                    }
                    paint.setColor(-1947624);
                    paint.setStyle(Style.STROKE);
                    paint.setColor(-1363127);
                } else if (endPrice == openPrice) {// 平柱
                    // The first bar has no earlier close, so it is drawn filled.
                    if(i == 0)
                    {
                    	paint.setStyle(Style.FILL);
                    	paint.setColor(-16601499);
                    }
                    else
                    {
                        // A flat bar is filled when it closed below the previous bar's close.
                        // Otherwise, including an equal close, it is hollow.
                        if (endPrice < klinePacket.getCloseAt(i - 1))//大于昨收画空心方块，小于画实心
                        {
                            paint.setStyle(Style.FILL);
                            paint.setColor(-16601499);
                        }
                        else
                        {
                            paint.setStyle(Style.STROKE);
                            paint.setColor(-1363127);
                        }
                    }
                    
                    canvas.drawLine(x, maxPriceY, x, minPriceY, paint);// 画实体线
                    float x1 = x - (barWidth - 1) / 2.0F;
                    float y = (int) (top + height * (max - openPrice) / (max - min));
                    canvas.drawLine(x1, y, x + (barWidth - 1) / 2.0F, y, paint);
                } else {// 跌的循环
                    paint.setStyle(Style.FILL);
                    paint.setColor(-16601499);
                    canvas.drawLine(x, maxPriceY, x, minPriceY, paint);// 画实体线
                    if (barWidth > 1 && endPrice > 0) {
                        float x1 = x - (barWidth - 1) / 2.0F;
                        float openPriceY = (int) (top + (max - openPrice) * height / (max - min));
                        canvas.drawRect(
                                x1,
                                openPriceY,
                                x1 + barWidth,
                                openPriceY + (int) (height * (openPrice - endPrice) / (max - min)),
                                paint);
                    }
                }
            }
        }
        // The shared paint is put back to width 1 after the 2-pixel strokes above.
        paint.setStrokeWidth(1);
    }

    /**
     * Draws at most one marker per bar. It merges every entry from both lists whose date equals
     * time, which is a yyyyMMdd value read as a number. Does nothing for other kline types or when
     * neither list has entries.
     */
    private void drawBsPoints(long time, float classWidth, float buyY, float sellY, Paint paint, Canvas canvas) {
        if (klineType != 6 && klineType != 16){
            return;
        }

        List<KlineBSBean> bsBeans = new ArrayList<>();
        if (bsBeansFirst != null){
            bsBeans.addAll(bsBeansFirst);
        }
        if (bsBeansSecond != null){
            bsBeans.addAll(bsBeansSecond);
        }
        if (bsBeans.size() == 0){
            return;
        }

        String bsDrawSide = "";
        String bsDrawColor = "#BEBEBE";
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");

        // A direction of "1" counts as a buy, and "2", "4" or "5" as a sell. Once both sides have
        // been seen for the same date the side becomes "T" and stays there. Other directions leave
        // the side unchanged.
        for (KlineBSBean bsBean : bsBeans) {
            if (bsBean.getData_date() == time) {
                switch (bsBean.getFutures_direction()) {
                    case "1":

                        if ("S".equals(bsDrawSide) || "T".equals(bsDrawSide)){
                            bsDrawSide = "T";
                        }else {
                            bsDrawSide = "B";
                        }
                        break;
                    case "2":
                    case "4":
                    case "5":
                        if ("B".equals(bsDrawSide) || "T".equals(bsDrawSide)){
                            bsDrawSide = "T";
                        }else {
                            bsDrawSide = "S";
                        }
                        break;
                }

                // Only today's points get a buy/sell/both colour; older ones stay grey
                if (time == Long.valueOf(dateFormat.format(new Date()))){
                    switch (bsDrawSide){
                        case "B":
                            bsDrawColor = "#EB3349";
                            break;
                        case "S":
                            bsDrawColor = "#01B48D";
                            break;
                        case "T":
                            bsDrawColor = "#FF8A54";
                            break;
                    }
                }
            }
        }

        // An empty side means no entry matched this date or its direction, so nothing is drawn.
        // Buy and both-side markers sit at buyY, sell markers at sellY.
        if (!TextUtils.isEmpty(bsDrawSide)){
            drawBsMarker(classWidth, isBuyOrTurnFlag(bsDrawSide) ? buyY : sellY, paint, canvas, bsDrawSide, Color.parseColor(bsDrawColor));
        }
    }

    /**
     * Draws a marker stacked along the flag direction, with p = LINE_WIDTH as the unit: a dot at
     * y+2p, three dashes from 3p to 8p, an arrow tip at 8p, then a 6p-wide rounded box from 9p to
     * 15p with the text centred at 12p. With p = 3 the marker runs 45 px from y. This resets and
     * overwrites the caller's paint and leaves it white.
     */
    private void drawBsMarker(float x, float y, Paint paint, Canvas canvas, String drawText,
                              @ColorInt int color) {
        if (klineType != 6 && klineType != 16){
            return;
        }

        paint.reset();

        int circlePadding = LINE_WIDTH;
        // Buy and both-side markers point the other way than sell markers
        int plusOrMinusFlag = isBuyOrTurnFlag(drawText) ? -circlePadding : circlePadding;

        paint.setAntiAlias(true);
        paint.setColor(color);

        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x, y + plusOrMinusFlag * 2, circlePadding, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2.0f);

        Path path = new Path();
        for (int index = 1; index <= 3; index++){
            path.moveTo(x, y + plusOrMinusFlag * (1 + 2 * index));
            path.lineTo(x, y + plusOrMinusFlag * (2 + 2 * index));
        }
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        Path arrowPath = new Path();
        arrowPath.moveTo(x,y + plusOrMinusFlag * 8);
        arrowPath.lineTo(x + circlePadding, y + plusOrMinusFlag * 9);
        arrowPath.lineTo(x - circlePadding, y + plusOrMinusFlag * 9);
        arrowPath.close();
        canvas.drawPath(arrowPath, paint);

        RectF rectF = new RectF();
        rectF.left = x - 3 * circlePadding;
        rectF.top = y + plusOrMinusFlag * 9;

        rectF.right = x + 3 * circlePadding;
        rectF.bottom = y + plusOrMinusFlag * 15;
        // For buy markers the flag is negative, so top ends up below bottom. Swapping them keeps
        // the rectangle ordered for drawRoundRect.
        if (rectF.top > rectF.bottom){

            float lastTop = rectF.bottom;
            rectF.bottom = rectF.top;
            rectF.top = lastTop;
        }

        canvas.drawRoundRect(rectF, circlePadding, circlePadding, paint);

        paint.setColor(-1);
        paint.setTextSize(6 * circlePadding);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

        float centerTextPadding = paint.measureText(drawText) / 2;
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Half the glyph height above the baseline. Adding it to the baseline puts the text's
        // visual centre on the box centre.
        float fontHeight = (Math.abs(fontMetrics.ascent) - fontMetrics.descent) / 2;

        canvas.drawText(drawText, x - centerTextPadding, y + plusOrMinusFlag * 12 + fontHeight, paint);

    }

    private boolean isBuyOrTurnFlag(String str){
        return "B".equals(str) || "T".equals(str);
    }

    // Leaves room above and below the price range for the buy/sell markers
    private void expandPriceRange(){
        // Only applies when a buy/sell point data URL is configured. Skipped when the range is
        // empty or inverted.
        if (TextUtils.isEmpty(WinnerApplication.getInstance().getParamConfig().getConfig("market_bs_point_data_url")) ||
                (klineType != 6 && klineType != 16)){
            return;
        }
        if (maxPrice <= minPrice){
            return;
        }
        // Each side grows by 13 % of the range. A 10..20 range becomes 8.7..21.3.
        float diffValue = Math.abs(maxPrice - minPrice);
        maxPrice += diffValue * 0.13;
        minPrice -= diffValue * 0.13;
    }

    /**
     * Two data paths. With useLocalData, BOLL is computed locally from klineItems, and the visible
     * band values widen maxPrice/minPrice before scaling. Otherwise the packet's own BOLL data is
     * used, scaled between its band maximum and minimum.
     */
    private void drawBollIndicator(int left, int top, int right, int bottom, Canvas canvas, Paint paint) {
        if (useLocalData) {
            this.checkItemsLoaded();
            int currentIndex = this.getFocusIndex();
            this.getEndIndex();
            paint.setColor(ColorUtils.getIndexColor(0));
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setStyle(Paint.Style.FILL);
            int labelY = top + padding + textHeight;
            RuntimeConfig runtimeConfig = WinnerApplication.getInstance().getRuntimeConfig();
            int[] BOLL_PARAMS = new int[]{
                    runtimeConfig.getInt("kline_index_boll1"), runtimeConfig.getInt("kline_index_boll2"), runtimeConfig.getInt("kline_index_boll3")};
            Kline_53BOLL.setParams(BOLL_PARAMS);
            Kline_53BOLL boll = new Kline_53BOLL(klineItems);
            String label = "BOLL(" + BOLL_PARAMS[0] + "," + BOLL_PARAMS[1] + "," + BOLL_PARAMS[2] + ")";
            float labelX = left;
            canvas.drawText(label, labelX, textHeight / 2 + labelY - bottomOffset, paint);
            paint.setColor(ColorUtils.getIndexColor(0));
            // Labels are laid out by character count times charWidth, with one extra cell as a gap
            // between labels.
            int charIndex = label.length();
            String midLabel = "MID " + Tool.formatNumber(decimalDigits, "" + boll.getMid(currentIndex));

            // Each band can only widen the current price range, never narrow it, so the price and
            // all three bands share one vertical scale.
            float aMax = maxMidBand(boll, startIndex, startIndex + visibleCount);
            if (this.maxPrice < aMax) {
                this.maxPrice = aMax;
            }
            float aMin = minMidBand(boll, startIndex, startIndex + visibleCount);
            if (this.minPrice > aMin) {
                this.minPrice = aMin;
            }
            charIndex += 1;
            canvas.drawText(midLabel, charWidth * charIndex + labelX, textHeight / 2 + labelY - bottomOffset, paint);
            paint.setColor(ColorUtils.getIndexColor(1));
            charIndex += midLabel.length();
            String upperLabel = "UPPER " + Tool.formatNumber(decimalDigits, "" + boll.getUpper(currentIndex));
            charIndex += 1;
            canvas.drawText(upperLabel, charWidth * charIndex + labelX, textHeight / 2 + labelY - bottomOffset, paint);

            aMax = maxUpperBand(boll, startIndex, startIndex + visibleCount);
            if (this.maxPrice < aMax) {
                this.maxPrice = aMax;
            }
            aMin = minUpperBand(boll, startIndex, startIndex + visibleCount);
            if (this.minPrice > aMin) {
                this.minPrice = aMin;
            }

            paint.setColor(ColorUtils.getIndexColor(2));
            charIndex += upperLabel.length();
            canvas.drawText("LOWER " + Tool.formatNumber(decimalDigits, "" + boll.getLower(currentIndex)),
                    labelX + charWidth * (charIndex + 1), labelY + textHeight / 2 - bottomOffset, paint);

            aMax = maxLowerBand(boll, startIndex, startIndex + visibleCount);
            if (this.maxPrice < aMax) {
                this.maxPrice = aMax;
            }
            aMin = minLowerBand(boll, startIndex, startIndex + visibleCount);
            if (this.minPrice > aMin) {
                this.minPrice = aMin;
            }

            // Avoid a zero range, which would divide by zero below
            if (Math.abs(maxPrice - minPrice) < 1.0e-6) {
                this.minPrice -= 0.01;
            }
            int chartTop = top + padding;
            int chartHeight = bottom - padding;
            float rH = maxPrice - minPrice;
            paint.setColor(ColorUtils.getIndexColor(0));
            // A startIndex of -1 starts the walk at item 0.
            int n = startIndex == -1 ? 0 : startIndex;
            float a1_last = 0;
            float a2_last = 0;
            float a3_last = 0;
            while (n < visibleCount + startIndex && n < klineItems.size()) {
                // Each bar takes barWidth+1 px, and nX is its centre. With barWidth 5 the columns
                // are 6 px wide and the centre is 3 px in. nX - barWidth - 1 is the previous bar's
                // centre.
                float nX = (barWidth + 1) * (n - startIndex) + left + (barWidth + 1) / 2;
                float a1_now = (float) boll.getMid(n);
                float a2_now = (float) boll.getUpper(n);
                float a3_now = (float) boll.getLower(n);
                // A segment joins the previous bar to this one, so the first visible bar draws
                // nothing. A value of 0 is treated as missing, so no segment touches it.
                if (n != startIndex && a1_last != 0) {
                    paint.setStrokeWidth(2.0f);
                    if (a2_now != 0 && a2_last != 0) {
                        paint.setColor(ColorUtils.getIndexColor(1));
                        // maxPrice maps to chartTop and minPrice to chartTop+chartHeight. With max
                        // 20, min 10, chartTop 5 and chartHeight 100, a value of 15 lands at y 55.
                        canvas.drawLine(nX - barWidth - 1.0f, (int) ((maxPrice - a2_last) * chartHeight / rH + chartTop),
                                nX, (int) (chartTop + chartHeight * (maxPrice - a2_now) / rH), paint);
                    }
                    if (a1_now != 0) {
                        paint.setColor(ColorUtils.getIndexColor(0));
                        canvas.drawLine(nX - barWidth - 1.0f, (int) ((maxPrice - a1_last) * chartHeight / rH + chartTop),
                                nX, (int) (chartTop + chartHeight * (maxPrice - a1_now) / rH), paint);
                    }
                    if (a3_now != 0 && a3_last != 0) {
                        paint.setColor(ColorUtils.getIndexColor(2));
                        canvas.drawLine(nX - barWidth - 1.0f, (int) ((maxPrice - a3_last) * chartHeight / rH + chartTop),
                                nX, (int) (chartTop + chartHeight * (maxPrice - a3_now) / rH), paint);
                    }
                }
                n++;
                // The previous values are kept even when zero, so the next segment is skipped as
                // well.
                a2_last = a2_now;
                a3_last = a3_now;
                a1_last = a1_now;
            }

        } else {
            if (this.klinePacket == null) {
                return;
            }
            int currentIndex = this.getFocusIndex();
            int endIndex = this.getEndIndex();
            if (this.klinePacket != null) {
                this.klinePacket.setIndex(currentIndex);
            }
            paint.setColor(ColorUtils.getIndexColor(0));
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setStyle(Paint.Style.FILL);
            int labelY = top + padding + textHeight;
            RuntimeConfig runtimeConfig = WinnerApplication.getInstance().getRuntimeConfig();
            int[] BOLL_PARAMS = new int[]{
                    runtimeConfig.getInt("kline_index_boll1"), runtimeConfig.getInt("kline_index_boll2")};
            QuoteKlinePacket.setBollParams(BOLL_PARAMS);
            String label = "BOLL(" + BOLL_PARAMS[0] + "," + BOLL_PARAMS[1] + ")";
            float labelX = left;
            canvas.drawText(label, labelX, textHeight / 2 + labelY - bottomOffset, paint);
            paint.setColor(ColorUtils.getIndexColor(0));
            int charIndex = label.length();
            if (this.klinePacket != null && this.klinePacket.getBoll() != null) {
                // Packet values are divided by getFloatPriceUnit() before formatting.
                label = "MID " + QuoteSimpleInitPacket.DECIMAL_FORMAT.format(this.klinePacket.getBoll().getMid(currentIndex) / this.klinePacket.getFloatPriceUnit());
            }
            charIndex += 1;
            canvas.drawText(label, charWidth * charIndex + labelX, textHeight / 2 + labelY - bottomOffset, paint);
            paint.setColor(ColorUtils.getIndexColor(1));
            charIndex += label.length();
            if (this.klinePacket != null) {
                // Without band data nothing after the MID label is drawn. From here on getBoll() is
                // non-null.
                if (this.klinePacket.getBoll() == null) {
                    return;
                }
                label = "UPPER " + QuoteSimpleInitPacket.NUMBER_FORMAT.format(this.klinePacket.getBoll().getUpper(currentIndex) / this.klinePacket.getFloatPriceUnit());
                charIndex++;
                canvas.drawText(label, charWidth * charIndex + labelX, textHeight / 2 + labelY - bottomOffset, paint);
            }
            paint.setColor(ColorUtils.getIndexColor(2));
            charIndex += label.length();
            if (this.klinePacket != null && this.klinePacket.getBoll() != null) {
                canvas.drawText("LOWER " + QuoteSimpleInitPacket.NUMBER_FORMAT.format(this.klinePacket.getBoll().getLower(currentIndex) / this.klinePacket.getFloatPriceUnit()),
                        charWidth * (charIndex + 1) + labelX, labelY + textHeight / 2 - bottomOffset, paint);
            }
            float tM;
            float tm;
            if (this.klinePacket != null) {
                tM = (float) this.klinePacket.getMaxPrice(startIndex, endIndex);
                tm = (float) this.klinePacket.getMinPrice(startIndex, endIndex);
            } else {
                tm = 0f;
                tM = 0f;
            }
            if (this.klinePacket != null) {
                float ma1Max = this.klinePacket.getMaMax(runtimeConfig.getInt("kline_set_ma1"), startIndex, endIndex);
                float ma2Max = this.klinePacket.getMaMax(runtimeConfig.getInt("kline_set_ma2"), startIndex, endIndex);
                float ma3Max = this.klinePacket.getMaMax(runtimeConfig.getInt("kline_set_ma3"), startIndex, endIndex);
                if (ma1Max > tM) {
                    tM = ma1Max;
                }
                if (ma2Max > tM) {
                    tM = ma2Max;
                }
                if (ma3Max > tM) {
                    tM = ma3Max;
                }
            }
            if (this.klinePacket != null) {
                float ma1Min = this.klinePacket.getMaMin(runtimeConfig.getInt("kline_set_ma1"), startIndex, endIndex);
                float ma2Min = this.klinePacket.getMaMin(runtimeConfig.getInt("kline_set_ma2"), startIndex, endIndex);
                float ma3Min = this.klinePacket.getMaMin(runtimeConfig.getInt("kline_set_ma3"), startIndex, endIndex);
                // Non-positive moving-average minimums are ignored, so they cannot pull the lower
                // bound to zero.
                if (ma1Min < tm && ma1Min > 0) {
                    tm = ma1Min;
                }
                if (ma2Min < tm && ma2Min > 0) {
                    tm = ma2Min;
                }
                if (ma3Min < tm && ma3Min > 0) {
                    tm = ma3Min;
                }
            }
            // The price/MA range is compared but not used for the BOLL scale below
            double rangeDiff = Math.abs(tM - tm);
            int rangeCompare = rangeDiff < 1.0e-6 ? -1 : rangeDiff == 1.0e-6 ? 0 : 1;
            float tH;
            float th;
            if (this.klinePacket != null && this.klinePacket.getBoll() != null) {

                // The scale runs from the highest to the lowest of the three band series over
                // startIndex..endIndex.
                tH = Math.max(Math.max(this.klinePacket.getBoll().getUpperMax(startIndex, endIndex),
                        this.klinePacket.getBoll().getMidMax(startIndex, endIndex)),
                        this.klinePacket.getBoll().getLowerMax(startIndex, endIndex));

                th = Math.min(Math.min(this.klinePacket.getBoll().getLowerMin(startIndex, endIndex),
                        this.klinePacket.getBoll().getMidMin(startIndex, endIndex)),
                        this.klinePacket.getBoll().getUpperMin(startIndex, endIndex));

                if (labelOnLeft) {
                    canvas.drawText(QuoteSimpleInitPacket.DECIMAL_FORMAT.format(tH / this.klinePacket.getFloatPriceUnit()), labelX,
                            top + padding + textHeight, paint);
                } else {
                    // The text align stays RIGHT for the rest of this call.
                    paint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(QuoteSimpleInitPacket.DECIMAL_FORMAT.format(tH / this.klinePacket.getFloatPriceUnit()), left - 2,
                            top + padding + textHeight, paint);
                }

                if (labelOnLeft) {
                    // The lower label is drawn at top + bottom as its baseline.
                    canvas.drawText(QuoteSimpleInitPacket.DECIMAL_FORMAT.format(th / this.klinePacket.getFloatPriceUnit()), labelX,
                            top + bottom, paint);
                } else {
                    canvas.drawText(QuoteSimpleInitPacket.DECIMAL_FORMAT.format(th / this.klinePacket.getFloatPriceUnit()), left - 2,
                            top + bottom, paint);
                }
            } else {
                th = 0f;
                tH = 0f;
            }
            int chartTop = top + padding;
            int chartHeight = bottom - padding;
            float rH = tH - th;
            paint.setColor(ColorUtils.getIndexColor(0));
            int n = startIndex;
            float b_last = 0;
            float a_last = 0;
            float c_last = 0;
            while (n < visibleCount + startIndex && n < this.klinePacket.getDataSize()) {
                float nX = (barWidth + 1) * (n - startIndex) + left + (barWidth + 1) / 2;
                this.klinePacket.setIndex(n);
                float a_now = this.klinePacket.getBoll().getMid(n);
                float b_now = this.klinePacket.getBoll().getUpper(n);
                float c_now = this.klinePacket.getBoll().getLower(n);
                // Same segment scheme as the local path, but zero values are not skipped here.
                if (n != startIndex) {
                    paint.setStrokeWidth(2.0f);
                    paint.setColor(ColorUtils.getIndexColor(1));
                    canvas.drawLine(nX - barWidth - 1.0f, (int) ((tH - b_last) * chartHeight / rH + chartTop), nX,
                            (int) (chartTop + (tH - b_now) * chartHeight / rH), paint);
                    paint.setColor(ColorUtils.getIndexColor(0));
                    canvas.drawLine(nX - barWidth - 1.0f, (int) (chartTop + chartHeight * (tH - a_last) / rH), nX,
                            (int) (chartTop + (tH - a_now) * chartHeight / rH), paint);
                    paint.setColor(ColorUtils.getIndexColor(2));
                    canvas.drawLine(nX - barWidth - 1.0f, (int) (chartTop + chartHeight * (tH - c_last) / rH), nX,
                            (int) (chartTop + (tH - c_now) * chartHeight / rH), paint);
                }
                n++;
                a_last = a_now;
                b_last = b_now;
                c_last = c_now;
            }
        }
    }

    /**
     * Scans [start, end) and ignores zeros. Starts from Float.MIN_VALUE, so an empty or all-zero
     * range returns that tiny positive value, and the caller only adopts it if it exceeds
     * maxPrice.
     */
    private float maxUpperBand(Kline_53BOLL kline, int start, int end){
        if (kline == null){
            return 0;
        }

        float tempMax = Float.MIN_VALUE;
        for (int index = start; index < end; index++){
            if ((tempMax < kline.getUpper(index)) && (kline.getUpper(index) != 0)){
                tempMax = (float) kline.getUpper(index);
            }
        }
        return tempMax;
    }

    /**
     * Seeded with the current minPrice, so the result is never above it. Zero values are ignored.
     */
    private float minUpperBand(Kline_53BOLL kline, int start, int end){
        if (kline == null){
            return 0;
        }

        float tempMin = minPrice;
        for (int index = start; index < end; index++){
            if ((tempMin > kline.getUpper(index)) && (kline.getUpper(index) != 0)){
                tempMin = (float) kline.getUpper(index);
            }
        }
        return tempMin;
    }

    /**
     * Seeded with the current maxPrice, so the result is never below it. Zero values are ignored.
     */
    private float maxMidBand(Kline_53BOLL kline, int start, int end){
        if (kline == null){
            return 0;
        }

        float tempMax = maxPrice;
        for (int index = start; index < end; index++){
            if ((tempMax < kline.getMid(index)) && (kline.getMid(index) != 0)){
                tempMax = (float) kline.getMid(index);
            }
        }
        return tempMax;
    }

    /**
     * Seeded with the current minPrice, so the result is never above it. Zero values are ignored.
     */
    private float minMidBand(Kline_53BOLL kline, int start, int end){
        if (kline == null){
            return 0;
        }

        float tempMin = minPrice;
        for (int index = start; index < end; index++){
            if ((tempMin > kline.getMid(index)) && (kline.getMid(index) != 0)){
                tempMin = (float) kline.getMid(index);
            }
        }
        return tempMin;
    }

    /**
     * Seeded with the current maxPrice, so the result is never below it. Zero values are ignored.
     */
    private float maxLowerBand(Kline_53BOLL kline, int start, int end){
        if (kline == null){
            return 0;
        }

        float tempMax = maxPrice;
        for (int index = start; index < end; index++){
            if ((tempMax < kline.getLower(index)) && (kline.getLower(index) != 0)){
                tempMax = (float) kline.getLower(index);
            }
        }
        return tempMax;
    }

    /**
     * Seeded with the current minPrice, so the result is never above it. Zero values are ignored.
     */
    private float minLowerBand(Kline_53BOLL kline, int start, int end){
        if (kline == null){
            return 0;
        }

        float tempMin = minPrice;
        for (int index = start; index < end; index++){
            if ((tempMin > kline.getLower(index)) && (kline.getLower(index) != 0)){
                tempMin = (float) kline.getLower(index);
            }
        }
        return tempMin;
    }

	
	//  ================================================================
	//  方法定义
	//  ================================================================
	
	private void drawPubuValues(int x, int y, int clb,
			int height, Canvas canvas, Paint paint) {
		int pubu1 = WinnerApplication.getInstance().getRuntimeConfig().getInt("kline_set_pubu1");
		int pubu2 = WinnerApplication.getInstance().getRuntimeConfig().getInt("kline_set_pubu2");
		int pubu3 = WinnerApplication.getInstance().getRuntimeConfig().getInt("kline_set_pubu3");
		int pubu4 = WinnerApplication.getInstance().getRuntimeConfig().getInt("kline_set_pubu4");
		int pubu5 = WinnerApplication.getInstance().getRuntimeConfig().getInt("kline_set_pubu5");
		int pubu6 = WinnerApplication.getInstance().getRuntimeConfig().getInt("kline_set_pubu6");
		paint.setColor(ColorUtils.getPaletteColor(0));
		paint.setAntiAlias(true);
		paint.setTextSize(textSize);
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setPathEffect(null);
		paint.setStyle(Paint.Style.FILL);
		float pubu1Vals = 0,pubu2Vals = 0,pubu3Vals = 0,pubu4Vals = 0,pubu5Vals = 0,pubu6Vals = 0;
		if (!labelOnLeft) {
			// Labels drawn on the right side are shifted by leftOffset.
			x = x + leftOffset;
		}
		System.currentTimeMillis();
		if(useLocalData){
			
			if(klineItems != null && klineItems.size() > 0){
				int focusIndex = getFocusIndex();
				WinnerApplication.getInstance().getRuntimeConfig();
				System.currentTimeMillis();
				// If any configured period has no series in pubuDataDouble, the method returns
				// here and draws neither labels nor lines. Later steps rely on this, because they
				// call get() for all six keys without a null check.
				if (!pubuDataDouble.containsKey(pubu1)) {
					return;
				}
				// The same focusIndex is clamped once per series. A short series therefore also
				// lowers the index used for every series after it.
				if(focusIndex >= pubuDataDouble.get(pubu1).size()){
					focusIndex = pubuDataDouble.get(pubu1).size() -1;
				}
				if (isPositive(pubu1) && pubu1 != 0) {
					pubu1Vals = pubuDataDouble.get(pubu1).get(focusIndex).floatValue();
					// getMaxInRange starts from the current maxPrice, so the result is never
					// lower. Writing it back only widens the price range that the lines below are
					// scaled against. For that reason this widening has to run before any line is
					// drawn.
					float pubu1max = getMaxInRange(pubu1, startIndex, startIndex + visibleCount);
					float pubu1min = getMinInRange(pubu1, startIndex, startIndex + visibleCount);
					if(pubu1max > maxPrice){
						maxPrice = pubu1max;
					}
					if(pubu1min < minPrice){
						minPrice = pubu1min;
					}
				}
				if (!pubuDataDouble.containsKey(pubu2)) {
					return;
				}
				if(focusIndex >= pubuDataDouble.get(pubu2).size()){
					focusIndex = pubuDataDouble.get(pubu2).size() -1;
				}
				if (isPositive(pubu2) && pubu2 != 0) {
					pubu2Vals = pubuDataDouble.get(pubu2).get(focusIndex).floatValue();
					float pubu2max = getMaxInRange(pubu2, startIndex, startIndex + visibleCount);
					float pubu2min = getMinInRange(pubu2, startIndex, startIndex + visibleCount);
					if(pubu2max > maxPrice){
						maxPrice = pubu2max;
					}
					if(pubu2min < minPrice){
						minPrice = pubu2min;
					}
				}
				if (!pubuDataDouble.containsKey(pubu3)) {
					return;
				}
				if(focusIndex >= pubuDataDouble.get(pubu3).size()){
					focusIndex = pubuDataDouble.get(pubu3).size() -1;
				}
				if (isPositive(pubu3) && pubu3 != 0) {
					pubu3Vals = pubuDataDouble.get(pubu3).get(focusIndex).floatValue();
					float pubu3max = getMaxInRange(pubu3, startIndex, startIndex + visibleCount);
					float pubu3min = getMinInRange(pubu3, startIndex, startIndex + visibleCount);
					if(pubu3max > maxPrice){
						maxPrice = pubu3max;
					}
					if(pubu3min < minPrice){
						minPrice = pubu3min;
					}
				}
				
				if (!pubuDataDouble.containsKey(pubu4)) {
					return;
				}
				if(focusIndex >= pubuDataDouble.get(pubu4).size()){
					focusIndex = pubuDataDouble.get(pubu4).size() -1;
				}
				if (isPositive(pubu4) && pubu4 != 0) {
					pubu4Vals = pubuDataDouble.get(pubu4).get(focusIndex).floatValue();
					float pubu4max = getMaxInRange(pubu4, startIndex, startIndex + visibleCount);
					float pubu4min = getMinInRange(pubu4, startIndex, startIndex + visibleCount);
					if(pubu4max > maxPrice){
						maxPrice = pubu4max;
					}
					if(pubu4min < minPrice){
						minPrice = pubu4min;
					}
				}
				
				if (!pubuDataDouble.containsKey(pubu5)) {
					return;
				}
				if(focusIndex >= pubuDataDouble.get(pubu5).size()){
					focusIndex = pubuDataDouble.get(pubu5).size() -1;
				}
				if (isPositive(pubu5) && pubu5 != 0) {
					pubu5Vals = pubuDataDouble.get(pubu5).get(focusIndex).floatValue();
					float pubu5max = getMaxInRange(pubu5, startIndex, startIndex + visibleCount);
					float pubu5min = getMinInRange(pubu5, startIndex, startIndex + visibleCount);
					if(pubu5max > maxPrice){
						maxPrice = pubu5max;
					}
					if(pubu5min < minPrice){
						minPrice = pubu5min;
					}
				}
				
				if (!pubuDataDouble.containsKey(pubu6)) {
					return;
				}
				if(focusIndex >= pubuDataDouble.get(pubu6).size()){
					focusIndex = pubuDataDouble.get(pubu6).size() -1;
				}
				if (isPositive(pubu6) && pubu6 != 0) {
					pubu6Vals = pubuDataDouble.get(pubu6).get(focusIndex).floatValue();
					float pubu6max = getMaxInRange(pubu6, startIndex, startIndex + visibleCount);
					float pubu6min = getMinInRange(pubu6, startIndex, startIndex + visibleCount);
					if(pubu6max > maxPrice){
						maxPrice = pubu6max;
					}
					if(pubu6min < minPrice){
						minPrice = pubu6min;
					}
				}
			}
		}else {
			// With no packet or an empty one, every value stays 0 and the labels show 0.
			if(klinePacket == null || klinePacket.getDataSize() <= 0 ){
				
			}else{
				int tpos=getFocusIndex();
				if (tpos>=0) {
					klinePacket.setIndex(tpos);
				}

				WinnerApplication.getInstance().getRuntimeConfig();
				if (isPositive(pubu1)) {
					// Label values in the packet path always come from the last element, whatever
					// the focus index is.
					pubu1Vals = ((Double)klinePacket.getMaValues(pubu1)
							.get(klinePacket.getDataSize() - 1)).floatValue();
				} 
				if (isPositive(pubu2)) {
					pubu2Vals = ((Double) klinePacket.getMaValues(pubu2)
							.get(klinePacket.getDataSize() - 1)).floatValue();
				} 
				if (isPositive(pubu3)) {
					pubu3Vals = ((Double) klinePacket.getMaValues(pubu3)
							.get(klinePacket.getDataSize() - 1)).floatValue();
				} 
				if (isPositive(pubu4)) {
					pubu4Vals = ((Double) klinePacket.getMaValues(pubu4)
							.get(klinePacket.getDataSize() - 1)).floatValue();
				} 
				if (isPositive(pubu5)) {
					pubu5Vals = ((Double) klinePacket.getMaValues(pubu5)
							.get(klinePacket.getDataSize() - 1)).floatValue();
				} 
				if (isPositive(pubu6)) {
					pubu6Vals = ((Double) klinePacket.getMaValues(pubu6)
							.get(klinePacket.getDataSize() - 1)).floatValue();
				} 
			}
			
		}
		DecimalFormat format = QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo());
		float offset = 0;
		float measureText;
		boolean newLine = false;
		// When all six periods are zero, only this placeholder label is drawn and no lines are
		// drawn.
		if(pubu1 == 0 && pubu2 == 0 && pubu3 == 0 && pubu4 == 0 && pubu5 == 0 && pubu6 == 0){
			paint.setColor(ColorUtils.getPaletteColor(0));
			canvas.drawText("PUBU(0,0,0,0,0,0)", x ,y , paint);
		}else{
			if (isPositive(pubu1)) {
				paint.setColor(ColorUtils.getPaletteColor(0));
				canvas.drawText("PUBU"+pubu1+"  "+format.format(pubu1Vals), x + offset ,y , paint);
				// Each label is followed by a 12 px gap before the next one.
				offset += (paint.measureText("PUBU"+pubu1+"  "+format.format(pubu1Vals)) + 12);
			}
			if (isPositive(pubu2)) {
				paint.setColor(ColorUtils.getPaletteColor(1));
				measureText = paint.measureText("PUBU"+pubu2+"  "+format.format(pubu2Vals)) + 12;
				// A label that would pass the limit moves one text height down and restarts at x.
				// Its width then becomes the new offset, and every later label stays on that
				// second row because newLine stays true.
				if (x + offset + measureText > clb) {
					newLine = true;
					canvas.drawText("PUBU"+pubu2+"  "+format.format(pubu2Vals), x ,y + Tool.getTextHeight(paint) , paint);
					offset = measureText;
				} else {
					if(newLine){
						canvas.drawText("PUBU"+pubu2+"  "+format.format(pubu2Vals), x + offset ,y + Tool.getTextHeight(paint), paint);
					}else {
						canvas.drawText("PUBU"+pubu2+"  "+format.format(pubu2Vals), x + offset ,y , paint);
					}
					offset += measureText;
				}
			}
			if (isPositive(pubu3)) {
				paint.setColor(ColorUtils.getPaletteColor(2));
				measureText = paint.measureText("PUBU"+pubu3+"  "+format.format(pubu3Vals)) + 12;
				if (x + offset + measureText > clb) {
					newLine = true;
					canvas.drawText("PUBU"+pubu3+"  "+format.format(pubu3Vals), x ,y + Tool.getTextHeight(paint) , paint);
					offset = measureText;
				} else {
					if(newLine){
						canvas.drawText("PUBU"+pubu3+"  "+format.format(pubu3Vals), x + offset ,y + Tool.getTextHeight(paint), paint);
					}else {
						canvas.drawText("PUBU"+pubu3+"  "+format.format(pubu3Vals), x + offset ,y , paint);
					}
					offset += measureText;
				}
			}
			if (isPositive(pubu4)) {
				paint.setColor(ColorUtils.getPaletteColor(3));
				measureText = paint.measureText("PUBU"+pubu4+"  "+format.format(pubu4Vals)) + 12;
				if (x + offset + measureText > getWidth()) {
					newLine = true;
					canvas.drawText("PUBU"+pubu4+"  "+format.format(pubu4Vals), x ,y + Tool.getTextHeight(paint) , paint);
					offset = measureText;
				} else {
					if(newLine){
						canvas.drawText("PUBU"+pubu4+"  "+format.format(pubu4Vals), x + offset ,y + Tool.getTextHeight(paint), paint);
					}else {
						canvas.drawText("PUBU"+pubu4+"  "+format.format(pubu4Vals), x + offset ,y , paint);
					}
					offset += measureText;
				}
			}
			if (isPositive(pubu5)) {
				paint.setColor(ColorUtils.getPaletteColor(4));
				measureText = paint.measureText("PUBU"+pubu5+"  "+format.format(pubu5Vals)) + 12;
				if (x + offset + measureText > getWidth()) {
					newLine = true;
					canvas.drawText("PUBU"+pubu5+"  "+format.format(pubu5Vals), x ,y + Tool.getTextHeight(paint) , paint);
					offset = measureText;
				} else {
					if(newLine){
						canvas.drawText("PUBU"+pubu5+"  "+format.format(pubu5Vals), x + offset ,y + Tool.getTextHeight(paint), paint);
					}else {
						canvas.drawText("PUBU"+pubu5+"  "+format.format(pubu5Vals), x + offset ,y , paint);
					}
					offset += measureText;
				}
			}
			
			if (isPositive(pubu6)) {
				paint.setColor(ColorUtils.getPaletteColor(5));
				measureText = paint.measureText("PUBU"+pubu6+"  "+format.format(pubu6Vals)) + 12;
				if (x + offset + measureText > getWidth()) {
					// The last label does not update offset or newLine, since nothing is placed
					// after it.
					canvas.drawText("PUBU"+pubu6+"  "+format.format(pubu6Vals), x ,y + Tool.getTextHeight(paint) , paint);
				} else {
					if(newLine){
						canvas.drawText("PUBU"+pubu6+"  "+format.format(pubu6Vals), x + offset ,y + Tool.getTextHeight(paint), paint);
					}else {
						canvas.drawText("PUBU"+pubu6+"  "+format.format(pubu6Vals), x + offset ,y , paint);
					}
				}
			}
			int stopPos = 0;
			float referToPreStopX=0;
			float preStopX=0;
			float preMa1=0;
			float preMa2=0;
			float preMa3=0;
			float preMa4=0;
			float preMa5=0;
			float preMa6=0;
			float ma1=0;
			float ma2=0;
			float ma3=0;
			float ma6=0;
			float ma4=0;
			float ma5=0;
			if (useLocalData) {
				// A startIndex of -1 makes this path start at index 0, while x positions are still
				// measured from startIndex.
				if(startIndex == -1){
					stopPos = 0;
				}else{
					stopPos = startIndex;
				}
				int lineTop = y + bottomOffset;
				for(int i=stopPos;i<visibleCount+startIndex;){
					if(i>=klineItems.size()){
						break;
					}
					// Each bar takes barWidth + 1 px. With barWidth 5 and i - startIndex = 3, the
					// bar starts at x + 18, and preStopX is x + 21 because (5 + 1) / 2 is 3 in
					// integer division. Each segment runs from preStopX - 6 to preStopX.
					referToPreStopX=((barWidth)+1)*(i-startIndex)+x;
					preStopX=referToPreStopX+(barWidth+1)/2;
					// When a series is shorter than klineItems, i is pulled back to that series'
					// last index. The increment at the end of the loop then continues from the
					// lowered i.
					if(i>=pubuDataDouble.get(pubu1).size()){
						i=pubuDataDouble.get(pubu1).size()-1;
					}
					ma1=(float) (pubuDataDouble.get(pubu1).get(i)+0);
					if(i>=pubuDataDouble.get(pubu2).size()){
						i=pubuDataDouble.get(pubu2).size()-1;
					}
					ma2=(float) (pubuDataDouble.get(pubu2).get(i).doubleValue());
					if(i>=pubuDataDouble.get(pubu3).size()){
						i=pubuDataDouble.get(pubu3).size()-1;
					}
					ma3=(float) (pubuDataDouble.get(pubu3).get(i).doubleValue());
					if(i>=pubuDataDouble.get(pubu4).size()){
						i=pubuDataDouble.get(pubu4).size()-1;
					}
					ma4=(float) (pubuDataDouble.get(pubu4).get(i).doubleValue());
					if(i>=pubuDataDouble.get(pubu5).size()){
						i=pubuDataDouble.get(pubu5).size()-1;
					}
					ma5=(float) (pubuDataDouble.get(pubu5).get(i).doubleValue());
					if(i>=pubuDataDouble.get(pubu6).size()){
						i=pubuDataDouble.get(pubu6).size()-1;
					}
					ma6=(float) (pubuDataDouble.get(pubu6).get(i).doubleValue());
					// 第一个点只记录数值，不画线
					if (i != startIndex) {
						paint.setStrokeWidth(2);
						// A value of zero counts as missing, so no segment is drawn when either
						// end is zero.
						if(0!=preMa1&&0!=ma1){
							paint.setColor(ColorUtils.getPaletteColor(0));;
							canvas
							.drawLine(
									preStopX
											- barWidth-1,
									(int) (lineTop+(maxPrice-preMa1)*height/(maxPrice-minPrice)), preStopX,
									(int) (lineTop+(maxPrice-ma1)*height/(maxPrice-minPrice)), paint);
						}
						if(0!=preMa2&&0!=ma2){
							paint.setColor(ColorUtils.getPaletteColor(1));;
							canvas
							.drawLine(
									preStopX
											- barWidth-1,
									(int) (lineTop+(maxPrice-preMa2)*height/(maxPrice-minPrice)), preStopX,
									(int) (lineTop+(maxPrice-ma2)*height/(maxPrice-minPrice)), paint);
						}
						if(0!=preMa3&&0!=ma3){
							paint.setColor(ColorUtils.getPaletteColor(2));
							canvas
							.drawLine(
									preStopX
											- barWidth-1,
									(int) (lineTop+(maxPrice-preMa3)*height/(maxPrice-minPrice)), preStopX,
									(int) (lineTop+(maxPrice-ma3)*height/(maxPrice-minPrice)), paint);
						}
						if (isPositive(pubu4)) {
							if(0!=preMa4&&0!=ma4){
								paint.setColor(ColorUtils.getPaletteColor(3));
								canvas
								.drawLine(
										preStopX
												- barWidth-1,
										(int) (lineTop+(maxPrice-preMa4)*height/(maxPrice-minPrice)), preStopX,
										(int) (lineTop+(maxPrice-ma4)*height/(maxPrice-minPrice)), paint);
							}
						} else {
							// A disabled period carries its previous value forward instead of
							// taking this bar's value.
							ma4 = preMa4;
						}
						if (isPositive(pubu5)) {
							if(0!=preMa5&&0!=ma5){
								paint.setColor(ColorUtils.getPaletteColor(4));
								canvas
								.drawLine(
										preStopX
												- barWidth-1,
										(int) (lineTop+(maxPrice-preMa5)*height/(maxPrice-minPrice)), preStopX,
										(int) (lineTop+(maxPrice-ma5)*height/(maxPrice-minPrice)), paint);
							}
						} else {
							ma5 = preMa5;
						}
						
						if (isPositive(pubu6)) {
							if(0!=preMa6&&0!=ma6){
								paint.setColor(ColorUtils.getPaletteColor(5));
								canvas
								.drawLine(
										preStopX
												- barWidth-1,
										(int) (lineTop+(maxPrice-preMa6)*height/(maxPrice-minPrice)), preStopX,
										(int) (lineTop+(maxPrice-ma6)*height/(maxPrice-minPrice)), paint);
							}
							
						} else {
							ma6 = preMa6;
						}
						
						preMa2=ma2;
						preMa3=ma3;
						preMa4=ma4;
						preMa5=ma5;
						preMa6=ma6;
						preMa1=ma1;
					} else {
						preMa6=ma6;
						preMa4=ma4;
						preMa5=ma5;
						preMa1=ma1;
						preMa2=ma2;
						preMa3=ma3;
					}
					
					i = i + 1;
				}
			} else {
				// With startIndex at -1, the packet path draws labels but no lines.
				if (startIndex == -1) {
					return;
				}
				for (int i = startIndex; i < visibleCount + startIndex;) {
					if (i >= klinePacket.getDataSize()) {
						break;
					}
					klinePacket.setIndex(i);
					referToPreStopX = x + ((barWidth) + 1) * (i - startIndex);
					preStopX = referToPreStopX + (barWidth + 1) / 2;
					ma1 = ((Double) klinePacket.getMaValues(pubu1).get(i)).floatValue();
					ma2 = ((Double) klinePacket.getMaValues(pubu2).get(i)).floatValue();
					ma3 = ((Double) klinePacket.getMaValues(pubu3).get(i)).floatValue();
					ma4 = ((Double) klinePacket.getMaValues(pubu4).get(i)).floatValue();
					ma5 = ((Double) klinePacket.getMaValues(pubu5).get(i)).floatValue();
					ma6 = ((Double) klinePacket.getMaValues(pubu6).get(i)).floatValue();
					// 第一个点只记录数值，不画线
					if (i != startIndex) {
						paint.setStrokeWidth(2);
						if (0 != preMa1 && 0 != ma1) {
							paint.setColor(ColorUtils.getPaletteColor(0));
							canvas
							.drawLine(
									preStopX
											- barWidth-1,
									(int) (y+(maxPrice-preMa1)*height/(maxPrice-minPrice)), preStopX,
									(int) (y+(maxPrice-ma1)*height/(maxPrice-minPrice)), paint);
						}
						if (0 != preMa2 && 0 != ma2) {
							paint.setColor(ColorUtils.getPaletteColor(1));
							canvas
							.drawLine(
									preStopX
											- barWidth-1,
									(int) (y+(maxPrice-preMa2)*height/(maxPrice-minPrice)), preStopX,
									(int) (y+(maxPrice-ma2)*height/(maxPrice-minPrice)), paint);
						}
						if (0 != preMa3 && 0 != ma3) {
							paint.setColor(ColorUtils.getPaletteColor(2));
							canvas
							.drawLine(
									preStopX
											- barWidth-1,
									(int) (y+(maxPrice-preMa3)*height/(maxPrice-minPrice)), preStopX,
									(int) (y+(maxPrice-ma3)*height/(maxPrice-minPrice)), paint);
						}
						if (isPositive(pubu4) && pubu4 != 0) {
							if (0 != preMa4 && 0 != ma4) {
								paint.setColor(ColorUtils.getPaletteColor(3));
								canvas
								.drawLine(
										preStopX
												- barWidth-1,
										(int) (y+(maxPrice-preMa4)*height/(maxPrice-minPrice)), preStopX,
										(int) (y+(maxPrice-ma4)*height/(maxPrice-minPrice)), paint);
							}
						} else {
							ma4 = preMa4;
						}
						if (isPositive(pubu5) && pubu5 != 0) {
							if (0 != preMa5 && 0 != ma5) {
								paint.setColor(ColorUtils.getPaletteColor(4));
								canvas
								.drawLine(
										preStopX
												- barWidth-1,
										(int) (y+(maxPrice-preMa5)*height/(maxPrice-minPrice)), preStopX,
										(int) (y+(maxPrice-ma5)*height/(maxPrice-minPrice)), paint);
							}
						} else {
							ma5 = preMa5;
						}
						if (isPositive(pubu6) && pubu6 != 0) {
							if (0 != preMa6 && 0 != ma6) {
								paint.setColor(ColorUtils.getPaletteColor(5));
								canvas
								.drawLine(
										preStopX
												- barWidth-1,
										(int) (y+(maxPrice-preMa6)*height/(maxPrice-minPrice)), preStopX,
										(int) (y+(maxPrice-ma6)*height/(maxPrice-minPrice)), paint);
							}
						} else {
							ma6 = preMa6;
						}
						
						preMa2=ma2;
						preMa3=ma3;
						preMa4=ma4;
						preMa5=ma5;
						preMa6=ma6;
						preMa1=ma1;
					} else {
						preMa6=ma6;
						preMa4=ma4;
						preMa5=ma5;
						preMa1=ma1;
						preMa2=ma2;
						preMa3=ma3;
					}
					
					i = i + 1;
				}
			}
		}
	}

	/**
	 * 获取一段区间内最大值
	 */
	private float getMaxInRange(int type, int startIndex, int endIndex){

		ArrayList<Double> data = pubuDataDouble.get(type);
		if(data == null){
			return 0f;
		}
		// The result starts from the current maxPrice, so the method returns at least maxPrice
		// when the series exists. Negative indices are skipped, and the scan stops at the end of
		// the list. A missing series returns 0.
		float tmpMax = maxPrice;
		for (int i = startIndex; i < endIndex; i++) {
			if(i >= data.size()){
				break;
			}
			if(i > -1 && tmpMax < data.get(i).doubleValue()){
				tmpMax = data.get(i).floatValue();
			}
		}
		return tmpMax;
	}

	/**
	 *  获取一段区间内最小值
	 */
	private float getMinInRange(int type, int startIndex, int endIndex){
		ArrayList<Double> data = pubuDataDouble.get(type);
		if(data == null){
			return 0f;
		}
		// Mirrors getMaxInRange. The result is at most minPrice, negative indices are skipped, and
		// a missing series returns 0.
		float tmpMin = minPrice;
		for (int i = startIndex; i < endIndex; i++) {
			if(i >= data.size()){
				break;
			}
			if(i > -1 && tmpMin > data.get(i).doubleValue()){
				tmpMin = data.get(i).floatValue();
			}
		}
		return tmpMin;
	}

    public static final int SENTINEL_9999 = 9999;

    public static final int SENTINEL_9997 = 9997;

    // Draws the EMA legend (wrapping to a second row when it gets too wide) and the EMA curves
    // for the visible bars, either from the local kline items or from the kline packet.
    private void drawMovingAverages2(final int paddingH, final int paddingV, final int width,
                                     final int viewHeight, final Canvas canvas, final Paint paint) {
        new LinkedHashMap<>();
        paint.setColor(ColorUtils.getPaletteColor(0));
        paint.setAntiAlias(true);
        paint.setTextSize(this.textSize);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        int left = paddingH;
        // When labels are not on the left, both the legend and the curves start leftOffset further
        // right.
        if (!this.labelOnLeft) {
            left = paddingH + this.leftOffset;
        }

        // A period of 0 or less turns that EMA off for both the legend and the curves.
        int expmavalue1 = WinnerApplication.getInstance().getRuntimeConfig().getInt("kline_set_expma1");
        int expmavalue2 = WinnerApplication.getInstance().getRuntimeConfig().getInt("kline_set_expma2");
        int expmavalue3 = WinnerApplication.getInstance().getRuntimeConfig().getInt("kline_set_expma3");
        int expmavalue4 = WinnerApplication.getInstance().getRuntimeConfig().getInt("kline_set_expma4");
        int expmavalue5 = WinnerApplication.getInstance().getRuntimeConfig().getInt("kline_set_expma5");
        int expmavalue6 = WinnerApplication.getInstance().getRuntimeConfig().getInt("kline_set_expma6");
        int expmavalue7 = WinnerApplication.getInstance().getRuntimeConfig().getInt("kline_set_expma7");
        int expmavalue8 = WinnerApplication.getInstance().getRuntimeConfig().getInt("kline_set_expma8");

        // useLocalData picks the data source: klineItems when true, klinePacket otherwise. Both
        // paths use the same legend layout and the same segment rules.
        if (this.useLocalData) {
            this.checkItemsLoaded();
            float ema1Value;
            float ema2Value;
            float ema3Value;
            float ema4Value;
            float ema5Value;
            float ema6Value;
            float ema7Value;
            float ema8Value;
            // With a null or empty item list, all eight legend values stay 0.
            if (this.klineItems != null && this.klineItems.size() > 0) {
                int currentIndex = this.getFocusIndex();
                WinnerApplication.getInstance().getRuntimeConfig();
                // The EMA series have to be computed before getValue, getSeriesMax and
                // getSeriesMin read them below.
                this.buildEmaMap(new int[]{expmavalue1, expmavalue2, expmavalue3, expmavalue4, expmavalue5, expmavalue6,
                        expmavalue7, expmavalue8});
                // Each enabled EMA gives its value at the focus bar and widens the visible price range.
                if (this.isPositive(expmavalue1)) {
                    ema1Value = (float) this.getValue(currentIndex, expmavalue1);
                    // The visible window runs from startIndex to startIndex + visibleCount.
                    // maxPrice and minPrice are only widened here, never narrowed, so every
                    // enabled curve fits the vertical scale used by the y mapping below.
                    float max = this.getSeriesMax(this.startIndex, this.startIndex + this.visibleCount, expmavalue1);
                    float min = this.getSeriesMin(this.startIndex, this.startIndex + this.visibleCount, expmavalue1);
                    if (this.maxPrice < max) {
                        this.maxPrice = max;
                    }
                    if (this.minPrice > min) {
                        this.minPrice = min;
                    }
                } else {
                    ema1Value = 0.0F;
                }
                if (this.isPositive(expmavalue2)) {
                    ema2Value = (float) this.getValue(currentIndex, expmavalue2);
                    float max = this.getSeriesMax(this.startIndex, this.startIndex + this.visibleCount, expmavalue2);
                    float min = this.getSeriesMin(this.startIndex, this.startIndex + this.visibleCount, expmavalue2);
                    if (this.maxPrice < max) {
                        this.maxPrice = max;
                    }
                    if (this.minPrice > min) {
                        this.minPrice = min;
                    }
                } else {
                    ema2Value = 0.0F;
                }
                if (this.isPositive(expmavalue3)) {
                    ema3Value = (float) this.getValue(currentIndex, expmavalue3);
                    float max = this.getSeriesMax(this.startIndex, this.startIndex + this.visibleCount, expmavalue3);
                    float min = this.getSeriesMin(this.startIndex, this.startIndex + this.visibleCount, expmavalue3);
                    if (this.maxPrice < max) {
                        this.maxPrice = max;
                    }
                    if (this.minPrice > min) {
                        this.minPrice = min;
                    }
                } else {
                    ema3Value = 0.0F;
                }
                if (this.isPositive(expmavalue4)) {
                    ema4Value = (float) this.getValue(currentIndex, expmavalue4);
                    float max = this.getSeriesMax(this.startIndex, this.startIndex + this.visibleCount, expmavalue4);
                    float min = this.getSeriesMin(this.startIndex, this.startIndex + this.visibleCount, expmavalue4);
                    if (this.maxPrice < max) {
                        this.maxPrice = max;
                    }
                    if (this.minPrice > min) {
                        this.minPrice = min;
                    }
                } else {
                    ema4Value = 0.0F;
                }
                if (this.isPositive(expmavalue5)) {
                    ema5Value = (float) this.getValue(currentIndex, expmavalue5);
                    float max = this.getSeriesMax(this.startIndex, this.startIndex + this.visibleCount, expmavalue5);
                    float min = this.getSeriesMin(this.startIndex, this.startIndex + this.visibleCount, expmavalue5);
                    if (this.maxPrice < max) {
                        this.maxPrice = max;
                    }
                    if (this.minPrice > min) {
                        this.minPrice = min;
                    }
                } else {
                    ema5Value = 0.0F;
                }
                if (this.isPositive(expmavalue6)) {
                    ema6Value = (float) this.getValue(currentIndex, expmavalue6);
                    float max = this.getSeriesMax(this.startIndex, this.startIndex + this.visibleCount, expmavalue6);
                    float min = this.getSeriesMin(this.startIndex, this.startIndex + this.visibleCount, expmavalue6);
                    if (this.maxPrice < max) {
                        this.maxPrice = max;
                    }
                    if (this.minPrice > min) {
                        this.minPrice = min;
                    }
                } else {
                    ema6Value = 0.0F;
                }
                if (this.isPositive(expmavalue7)) {
                    ema7Value = (float) this.getValue(currentIndex, expmavalue7);
                    float max = this.getSeriesMax(this.startIndex, this.startIndex + this.visibleCount, expmavalue7);
                    float min = this.getSeriesMin(this.startIndex, this.startIndex + this.visibleCount, expmavalue7);
                    if (this.maxPrice < max) {
                        this.maxPrice = max;
                    }
                    if (this.minPrice > min) {
                        this.minPrice = min;
                    }
                } else {
                    ema7Value = 0.0F;
                }
                if (this.isPositive(expmavalue8)) {
                    ema8Value = (float) this.getValue(currentIndex, expmavalue8);
                    float max = this.getSeriesMax(this.startIndex, this.startIndex + this.visibleCount, expmavalue8);
                    float min = this.getSeriesMin(this.startIndex, this.startIndex + this.visibleCount, expmavalue8);
                    if (this.maxPrice < max) {
                        this.maxPrice = max;
                    }
                    if (this.minPrice > min) {
                        this.minPrice = min;
                    }
                } else {
                    ema8Value = 0.0F;
                }
            } else {
                ema1Value = 0.0F;
                ema2Value = 0.0F;
                ema3Value = 0.0F;
                ema4Value = 0.0F;
                ema5Value = 0.0F;
                ema6Value = 0.0F;
                ema7Value = 0.0F;
                ema8Value = 0.0F;
            }

            // stock must be set before drawing, because it is dereferenced here. Legend values are
            // formatted according to the stock's code info.
            DecimalFormat decimalFromat = QuoteSimpleInitPacket.getDecimalFormat(this.stock.getCodeInfo());
            // Only when every period is exactly 0 does the placeholder legend appear. In that case
            // no curves are drawn, because the curve loop sits in the else branch.
            if (expmavalue1 == 0 && expmavalue2 == 0 && expmavalue3 == 0 && expmavalue4 == 0 && expmavalue5 == 0 &&
                    expmavalue5 == 0 && expmavalue6 == 0 && expmavalue7 == 0 && expmavalue8 == 0) {
                paint.setColor(ColorUtils.getPaletteColor(0));
                canvas.drawText("EMA(0,0,0,0,0,0,0,0)", left, paddingV, paint);
            } else {
                // ma1Length is the running x offset of the next label from left. Each label
                // advances it by its measured width plus a 12 pixel gap.
                float ma1Length;
                String value;
                if (expmavalue1 > 0) {
                    paint.setColor(ColorUtils.getPaletteColor(0));
                    value = "EMA" + expmavalue1 + "  " + decimalFromat.format(ema1Value);
                    canvas.drawText(value, left, paddingV, paint);
                    ma1Length = 0.0F + (paint.measureText(value) + 12.0F);
                } else {
                    ma1Length = 0.0F;
                }

                // The legend has two rows. A label that would pass the right edge starts row two
                // at left, and from then on isWrap keeps every later label on row two. An overflow
                // on row two starts again at left of row two.
                boolean isWrap;
                if (expmavalue2 > 0) {
                    paint.setColor(ColorUtils.getPaletteColor(1));
                    value = "EMA" + expmavalue2 + "  " + decimalFromat.format(ema2Value);
                    float textWidth = paint.measureText(value) + 12.0F;
                    float textX = left + ma1Length;
                    // Example: with left 10 and a first label 80 pixels wide, ma1Length is 92. A
                    // second label of 100 pixels (112 with the gap) starts at 102 and wraps if 102
                    // + 112 = 214 exceeds width.
                    if (textX + textWidth > width) {
                        canvas.drawText(value, left, Tool.getFontHeight(paint) + paddingV, paint);
                        ma1Length = textWidth;
                        isWrap = true;
                    } else {
                        canvas.drawText(value, textX, paddingV, paint);
                        ma1Length += textWidth;
                        isWrap = false;
                    }
                } else {
                    isWrap = false;
                }

                if (expmavalue3 > 0) {
                    paint.setColor(ColorUtils.getPaletteColor(2));
                    value = "EMA" + expmavalue3 + "  " + decimalFromat.format(ema3Value);
                    float textWidth = paint.measureText(value) + 12.0F;
                    float textX = left + ma1Length;
                    if (textX + textWidth > width) {
                        canvas.drawText(value, left, Tool.getFontHeight(paint) + paddingV, paint);
                        ma1Length = textWidth;
                        isWrap = true;
                    } else {
                        if (isWrap) {
                            canvas.drawText(value, textX, Tool.getFontHeight(paint) + paddingV, paint);
                        } else {
                            canvas.drawText(value, textX, paddingV, paint);
                        }
                        ma1Length += textWidth;
                    }
                }

                if (expmavalue4 > 0) {
                    paint.setColor(ColorUtils.getPaletteColor(3));
                    value = "EMA" + expmavalue4 + "  " + decimalFromat.format(ema4Value);
                    float textWidth = paint.measureText(value) + 12.0F;
                    float textX = left + ma1Length;
                    if (textX + textWidth > this.getWidth()) {
                        canvas.drawText(value, left, Tool.getFontHeight(paint) + paddingV, paint);
                        ma1Length = textWidth;
                        isWrap = true;
                    } else {
                        if (isWrap) {
                            canvas.drawText(value, textX, Tool.getFontHeight(paint) + paddingV, paint);
                        } else {
                            canvas.drawText(value, textX, paddingV, paint);
                        }
                        ma1Length += textWidth;
                    }
                }

                if (expmavalue5 > 0) {
                    paint.setColor(ColorUtils.getPaletteColor(4));
                    value = "EMA" + expmavalue5 + "  " + decimalFromat.format(ema5Value);
                    float textWidth = paint.measureText(value) + 12.0F;
                    float textX = left + ma1Length;
                    if (textX + textWidth > this.getWidth()) {
                        canvas.drawText(value, left, Tool.getFontHeight(paint) + paddingV, paint);
                        ma1Length = textWidth;
                        isWrap = true;
                    } else {
                        if (isWrap) {
                            canvas.drawText(value, textX, Tool.getFontHeight(paint) + paddingV, paint);
                        } else {
                            canvas.drawText(value, textX, paddingV, paint);
                        }
                        ma1Length += textWidth;
                    }
                }

                if (expmavalue6 > 0) {
                    paint.setColor(ColorUtils.getPaletteColor(5));
                    value = "EMA" + expmavalue6 + "  " + decimalFromat.format(ema6Value);
                    float textWidth = paint.measureText(value) + 12.0F;
                    float textX = left + ma1Length;
                    if (textX + textWidth > this.getWidth()) {
                        canvas.drawText(value, left, Tool.getFontHeight(paint) + paddingV, paint);
                        ma1Length = textWidth;
                        isWrap = true;
                    } else {
                        if (isWrap) {
                            canvas.drawText(value, textX, Tool.getFontHeight(paint) + paddingV, paint);
                        } else {
                            canvas.drawText(value, textX, paddingV, paint);
                        }
                        ma1Length += textWidth;
                    }
                }

                if (expmavalue7 > 0) {
                    paint.setColor(ColorUtils.getPaletteColor(6));
                    value = "EMA" + expmavalue7 + "  " + decimalFromat.format(ema7Value);
                    float textWidth = paint.measureText(value) + 12.0F;
                    float textX = left + ma1Length;
                    if (textX + textWidth > this.getWidth()) {
                        canvas.drawText(value, left, Tool.getFontHeight(paint) + paddingV, paint);
                        ma1Length = textWidth;
                        isWrap = true;
                    } else {
                        if (isWrap) {
                            canvas.drawText(value, textX, Tool.getFontHeight(paint) + paddingV, paint);
                        } else {
                            canvas.drawText(value, textX, paddingV, paint);
                        }
                        ma1Length += textWidth;
                    }
                }

                // This is the last label, so ma1Length is not advanced after it.
                if (expmavalue8 > 0) {
                    paint.setColor(ColorUtils.getPaletteColor(7));
                    value = "EMA" + expmavalue8 + "  " + decimalFromat.format(ema8Value);
                    float textWidth = paint.measureText(value) + 12.0F;
                    float textX = ma1Length + left;
                    if (textWidth + textX > this.getWidth()) {
                        canvas.drawText(value, left, Tool.getFontHeight(paint) + paddingV, paint);
                    } else if (isWrap) {
                        canvas.drawText(value, textX, Tool.getFontHeight(paint) + paddingV, paint);
                    } else {
                        canvas.drawText(value, textX, paddingV, paint);
                    }
                }

                // -1 means no start bar is set, and the curves then begin at item 0. klineX still
                // subtracts startIndex, so with -1 every point sits one bar width plus one pixel
                // further right.
                int index = this.startIndex;
                if (index == -1) {
                    index = 0;
                }

                // In this path the curves start bottomOffset below paddingV. The packet path uses
                // paddingV alone.
                int lineTop = paddingV + this.bottomOffset;
                float lastSum1 = 0.0F;
                float lastSum2 = 0.0F;
                float lastSum3 = 0.0F;
                float lastSum4 = 0.0F;
                float lastSum5 = 0.0F;
                float lastSum6 = 0.0F;
                float lastSum7 = 0.0F;
                float lastSum8 = 0.0F;

                // Each curve joins the previous bar's value to the current one; zero values are skipped.
                while (index < this.visibleCount + this.startIndex && index < this.klineItems.size()) {
                    // X of this bar's centre: each bar takes barWidth pixels plus one pixel of
                    // gap, and (barWidth + 1) / 2 is integer division. With barWidth 5, startIndex
                    // 10, index 12 and left 0 this gives 6 * 2 + 0 + 3 = 15. The startX used below
                    // is then 15 - 5 - 1 = 9, the centre of the previous bar, so each segment
                    // joins two neighbouring bars.
                    float klineX = (this.barWidth + 1) * (index - this.startIndex) + left + (this.barWidth + 1) / 2;
                    float sum1 = (float) this.getValue(index, expmavalue1);
                    float sum2 = (float) this.getValue(index, expmavalue2);
                    float sum3 = (float) this.getValue(index, expmavalue3);
                    float sum4 = (float) this.getValue(index, expmavalue4);
                    float sum5 = (float) this.getValue(index, expmavalue5);
                    float sum6 = (float) this.getValue(index, expmavalue6);
                    float sum7 = (float) this.getValue(index, expmavalue7);
                    float sum8 = (float) this.getValue(index, expmavalue8);
                    // Nothing is drawn on the first visible bar. Here only the previous values for
                    // curves four to eight are seeded. Curves one to three get their seed from the
                    // assignments at the bottom of the loop, which run on every bar, this one
                    // included.
                    if (index == this.startIndex) {
                        lastSum8 = sum8;
                        lastSum4 = sum4;
                        lastSum5 = sum5;
                        lastSum6 = sum6;
                        lastSum7 = sum7;
                    } else {
                        // Curves are drawn two pixels wide, and every curve below reuses this
                        // stroke width.
                        paint.setStrokeWidth(2.0F);
                        // A value of exactly 0 counts as no value. A segment with a zero at either
                        // end is left out, so a curve shows a gap wherever a bar has no value.
                        if (0.0F != lastSum1 && 0.0F != sum1) {
                            paint.setColor(ColorUtils.getPaletteColor(0));
                            float startX = klineX - this.barWidth - 1.0F;
                            float chartTop = lineTop;
                            float chartHeight = viewHeight;
                            // Maps a price to y, with maxPrice at chartTop and minPrice at
                            // chartTop + chartHeight. With maxPrice 12, minPrice 10, chartHeight
                            // 200 and chartTop 20, a value of 11 lands at 20 + 200 * 1 / 2 = 120.
                            // If maxPrice equals minPrice, the float division gives infinity or
                            // NaN, and the int cast turns that into Integer.MAX_VALUE,
                            // Integer.MIN_VALUE or 0.
                            canvas.drawLine(startX, (int) ((this.maxPrice - lastSum1) * chartHeight / (this.maxPrice - this.minPrice) + chartTop), klineX,
                                    (int) (chartTop + chartHeight * (this.maxPrice - sum1) / (this.maxPrice - this.minPrice)), paint);
                        }
                        if (0.0F != lastSum2 && 0.0F != sum2) {
                            paint.setColor(ColorUtils.getPaletteColor(1));
                            float startX = klineX - this.barWidth - 1.0F;
                            float chartTop = lineTop;
                            float chartHeight = viewHeight;
                            canvas.drawLine(startX, (int) ((this.maxPrice - lastSum2) * chartHeight / (this.maxPrice - this.minPrice) + chartTop), klineX,
                                    (int) (chartTop + chartHeight * (this.maxPrice - sum2) / (this.maxPrice - this.minPrice)), paint);
                        }
                        if (0.0F != lastSum3 && 0.0F != sum3) {
                            paint.setColor(ColorUtils.getPaletteColor(2));
                            float startX = klineX - this.barWidth - 1.0F;
                            float chartTop = lineTop;
                            float chartHeight = viewHeight;
                            canvas.drawLine(startX, (int) ((this.maxPrice - lastSum3) * chartHeight / (this.maxPrice - this.minPrice) + chartTop), klineX,
                                    (int) (chartTop + chartHeight * (this.maxPrice - sum3) / (this.maxPrice - this.minPrice)), paint);
                        }
                        // lastSum4 only advances while EMA4 is on. While it is off, it keeps the
                        // value seeded on the first visible bar.
                        if (expmavalue4 > 0) {
                            if (0.0F != lastSum4 && 0.0F != sum4) {
                                paint.setColor(ColorUtils.getPaletteColor(3));
                                float startX = klineX - this.barWidth - 1.0F;
                                float chartTop = lineTop;
                                float chartHeight = viewHeight;
                                canvas.drawLine(startX, (int) ((this.maxPrice - lastSum4) * chartHeight / (this.maxPrice - this.minPrice) + chartTop), klineX,
                                        (int) (chartTop + chartHeight * (this.maxPrice - sum4) / (this.maxPrice - this.minPrice)), paint);
                            }
                            lastSum4 = sum4;
                        }
                        if (expmavalue5 > 0) {
                            if (0.0F != lastSum5 && 0.0F != sum5) {
                                paint.setColor(ColorUtils.getPaletteColor(4));
                                float startX = klineX - this.barWidth - 1.0F;
                                float chartTop = lineTop;
                                float chartHeight = viewHeight;
                                canvas.drawLine(startX, (int) ((this.maxPrice - lastSum5) * chartHeight / (this.maxPrice - this.minPrice) + chartTop), klineX,
                                        (int) (chartTop + chartHeight * (this.maxPrice - sum5) / (this.maxPrice - this.minPrice)), paint);
                            }
                        } else {
                            // With EMA5 off, sum5 takes the carried value, so the shared
                            // assignments under the EMA8 block leave lastSum5 unchanged.
                            sum5 = lastSum5;
                        }
                        if (expmavalue6 > 0) {
                            if (0.0F != lastSum6 && 0.0F != sum6) {
                                paint.setColor(ColorUtils.getPaletteColor(5));
                                float startX = klineX - this.barWidth - 1.0F;
                                float chartTop = lineTop;
                                float chartHeight = viewHeight;
                                canvas.drawLine(startX, (int) ((this.maxPrice - lastSum6) * chartHeight / (this.maxPrice - this.minPrice) + chartTop), klineX,
                                        (int) (chartTop + chartHeight * (this.maxPrice - sum6) / (this.maxPrice - this.minPrice)), paint);
                            }
                        } else {
                            // With EMA6 off, the carried value is kept for the same reason as for
                            // EMA5.
                            sum6 = lastSum6;
                        }
                        if (expmavalue7 > 0) {
                            if (0.0F != lastSum7 && 0.0F != sum7) {
                                paint.setColor(ColorUtils.getPaletteColor(6));
                                float startX = klineX - this.barWidth - 1.0F;
                                float chartTop = lineTop;
                                float chartHeight = viewHeight;
                                canvas.drawLine(startX, (int) ((this.maxPrice - lastSum7) * chartHeight / (this.maxPrice - this.minPrice) + chartTop), klineX,
                                        (int) (chartTop + chartHeight * (this.maxPrice - sum7) / (this.maxPrice - this.minPrice)), paint);
                            }
                        } else {
                            // With EMA7 off, the carried value is kept for the same reason as for
                            // EMA5.
                            sum7 = lastSum7;
                        }
                        if (expmavalue8 > 0) {
                            if (0.0F != lastSum8 && 0.0F != sum8) {
                                paint.setColor(ColorUtils.getPaletteColor(7));
                                float startX = klineX - this.barWidth - 1.0F;
                                float chartTop = lineTop;
                                float chartHeight = viewHeight;
                                canvas.drawLine(startX, (int) ((this.maxPrice - lastSum8) * chartHeight / (this.maxPrice - this.minPrice) + chartTop), klineX,
                                        (int) (chartTop + chartHeight * (this.maxPrice - sum8) / (this.maxPrice - this.minPrice)), paint);
                            }
                            // lastSum5 to lastSum7 move forward whether or not EMA8 is on. Only
                            // lastSum8 waits for EMA8 being enabled.
                            lastSum5 = sum5;
                            lastSum6 = sum6;
                            lastSum7 = sum7;
                            lastSum8 = sum8;
                        } else {
                            lastSum5 = sum5;
                            lastSum6 = sum6;
                            lastSum7 = sum7;
                        }
                    }

                    // lastSum1 to lastSum3 are updated only after drawing, so the segments above
                    // still run from the previous bar to this one.
                    ++index;
                    lastSum2 = sum2;
                    lastSum1 = sum1;
                    lastSum3 = sum3;
                }
            }
        } else {
            float ema1Value;
            float ema2Value;
            float ema3Value;
            float ema4Value;
            float ema5Value;
            float ema6Value;
            float ema7Value;
            float ema8Value;
            // With no packet or an empty one, all eight legend values stay 0.
            if (this.klinePacket != null && this.klinePacket.getDataSize() > 0) {
                int currentIndex = this.getFocusIndex();
                // A negative focus index leaves the packet's cursor where it was, so the legend
                // values below come from that bar.
                if (currentIndex >= 0) {
                    this.klinePacket.setIndex(currentIndex);
                }
                RuntimeConfig config = WinnerApplication.getInstance().getRuntimeConfig();
                int[] periods = {config.getInt("kline_set_expma1"), config.getInt("kline_set_expma1"), config.getInt("kline_set_expma2"),
                        config.getInt("kline_set_expma3"), config.getInt("kline_set_expma4"), config.getInt("kline_set_expma5"),
                        config.getInt("kline_set_expma6"), config.getInt("kline_set_expma7"), config.getInt("kline_set_expma8")};
                // setExpmaParams is a static call, so these periods are set at class level rather
                // than on this packet alone. They have to be set before computeExpma runs.
                QuoteKlinePacket.setExpmaParams(periods);
                this.klinePacket.computeExpma();
                // These reads come after setIndex above, so the legend shows the values at the
                // focus bar.
                ema1Value = (float) this.klinePacket.getExpma(config.getInt("kline_set_expma1"));
                ema2Value = (float) this.klinePacket.getExpma(config.getInt("kline_set_expma2"));
                ema3Value = (float) this.klinePacket.getExpma(config.getInt("kline_set_expma3"));
                if (config.getInt("kline_set_expma4") > 0) {
                    ema4Value = (float) this.klinePacket.getExpma(config.getInt("kline_set_expma4"));
                } else {
                    ema4Value = 0.0F;
                }
                if (config.getInt("kline_set_expma5") > 0) {
                    ema5Value = (float) this.klinePacket.getExpma(config.getInt("kline_set_expma5"));
                } else {
                    ema5Value = 0.0F;
                }
                if (config.getInt("kline_set_expma6") > 0) {
                    ema6Value = (float) this.klinePacket.getExpma(config.getInt("kline_set_expma6"));
                } else {
                    ema6Value = 0.0F;
                }
                if (config.getInt("kline_set_expma7") > 0) {
                    ema7Value = (float) this.klinePacket.getExpma(config.getInt("kline_set_expma7"));
                } else {
                    ema7Value = 0.0F;
                }
                if (config.getInt("kline_set_expma8") > 0) {
                    ema8Value = (float) this.klinePacket.getExpma(config.getInt("kline_set_expma8"));
                } else {
                    ema8Value = 0.0F;
                }
            } else {
                ema1Value = 0.0F;
                ema2Value = 0.0F;
                ema3Value = 0.0F;
                ema5Value = 0.0F;
                ema4Value = 0.0F;
                ema6Value = 0.0F;
                ema8Value = 0.0F;
                ema7Value = 0.0F;
            }

            DecimalFormat decimalFromat = QuoteSimpleInitPacket.getDecimalFormat(this.stock.getCodeInfo());
            if (expmavalue1 == 0 && expmavalue2 == 0 && (expmavalue3 == 0 && expmavalue4 == 0 && expmavalue5 == 0 &&
                    expmavalue5 == 0 && expmavalue6 == 0 && expmavalue7 == 0 && expmavalue8 == 0)) {
                paint.setColor(ColorUtils.getPaletteColor(0));
                canvas.drawText("EMA(0,0,0,0,0,0,0,0)", left, paddingV, paint);
                // Placeholder legend only. Returning here skips the curves, as in the local path.
                return;
            }

            float ma1Length;
            String value;
            if (expmavalue1 > 0) {
                paint.setColor(ColorUtils.getPaletteColor(0));
                value = "EMA" + expmavalue1 + "  " + decimalFromat.format(ema1Value);
                canvas.drawText(value, left, paddingV, paint);
                ma1Length = 0.0F + (paint.measureText(value) + 12.0F);
            } else {
                ma1Length = 0.0F;
            }

            boolean isWrap;
            if (expmavalue2 > 0) {
                paint.setColor(ColorUtils.getPaletteColor(1));
                value = "EMA" + expmavalue2 + "  " + decimalFromat.format(ema2Value);
                float textWidth = paint.measureText(value) + 12.0F;
                float textX = left + ma1Length;
                if (textX + textWidth > width) {
                    canvas.drawText(value, left, Tool.getFontHeight(paint) + paddingV, paint);
                    ma1Length = textWidth;
                    isWrap = true;
                } else {
                    canvas.drawText(value, textX, paddingV, paint);
                    ma1Length += textWidth;
                    isWrap = false;
                }
            } else {
                isWrap = false;
            }

            if (expmavalue3 > 0) {
                paint.setColor(ColorUtils.getPaletteColor(2));
                value = "EMA" + expmavalue3 + "  " + decimalFromat.format(ema3Value);
                float textWidth = paint.measureText(value) + 12.0F;
                float textX = left + ma1Length;
                if (textX + textWidth > width) {
                    canvas.drawText(value, left, Tool.getFontHeight(paint) + paddingV, paint);
                    ma1Length = textWidth;
                    isWrap = true;
                } else {
                    if (isWrap) {
                        canvas.drawText(value, textX, Tool.getFontHeight(paint) + paddingV, paint);
                    } else {
                        canvas.drawText(value, textX, paddingV, paint);
                    }
                    ma1Length += textWidth;
                }
            }

            if (expmavalue4 > 0) {
                paint.setColor(ColorUtils.getPaletteColor(3));
                value = "EMA" + expmavalue4 + "  " + decimalFromat.format(ema4Value);
                float textWidth = paint.measureText(value) + 12.0F;
                float textX = left + ma1Length;
                if (textX + textWidth > this.getWidth()) {
                    canvas.drawText(value, left, Tool.getFontHeight(paint) + paddingV, paint);
                    ma1Length = textWidth;
                    isWrap = true;
                } else {
                    if (isWrap) {
                        canvas.drawText(value, textX, Tool.getFontHeight(paint) + paddingV, paint);
                    } else {
                        canvas.drawText(value, textX, paddingV, paint);
                    }
                    ma1Length += textWidth;
                }
            }

            if (expmavalue5 > 0) {
                paint.setColor(ColorUtils.getPaletteColor(4));
                value = "EMA" + expmavalue5 + "  " + decimalFromat.format(ema5Value);
                float textWidth = paint.measureText(value) + 12.0F;
                float textX = left + ma1Length;
                if (textX + textWidth > this.getWidth()) {
                    canvas.drawText(value, left, Tool.getFontHeight(paint) + paddingV, paint);
                    ma1Length = textWidth;
                    isWrap = true;
                } else {
                    if (isWrap) {
                        canvas.drawText(value, textX, Tool.getFontHeight(paint) + paddingV, paint);
                    } else {
                        canvas.drawText(value, textX, paddingV, paint);
                    }
                    ma1Length += textWidth;
                }
            }

            if (expmavalue6 > 0) {
                paint.setColor(ColorUtils.getPaletteColor(5));
                value = "EMA" + expmavalue6 + "  " + decimalFromat.format(ema6Value);
                float textWidth = paint.measureText(value) + 12.0F;
                float textX = left + ma1Length;
                if (textX + textWidth > this.getWidth()) {
                    canvas.drawText(value, left, Tool.getFontHeight(paint) + paddingV, paint);
                    ma1Length = textWidth;
                    isWrap = true;
                } else {
                    if (isWrap) {
                        canvas.drawText(value, textX, Tool.getFontHeight(paint) + paddingV, paint);
                    } else {
                        canvas.drawText(value, textX, paddingV, paint);
                    }
                    ma1Length += textWidth;
                }
            }

            if (expmavalue7 > 0) {
                paint.setColor(ColorUtils.getPaletteColor(6));
                value = "EMA" + expmavalue7 + "  " + decimalFromat.format(ema7Value);
                float textWidth = paint.measureText(value) + 12.0F;
                float textX = left + ma1Length;
                if (textX + textWidth > this.getWidth()) {
                    canvas.drawText(value, left, Tool.getFontHeight(paint) + paddingV, paint);
                    ma1Length = textWidth;
                    isWrap = true;
                } else {
                    if (isWrap) {
                        canvas.drawText(value, textX, Tool.getFontHeight(paint) + paddingV, paint);
                    } else {
                        canvas.drawText(value, textX, paddingV, paint);
                    }
                    ma1Length += textWidth;
                }
            }

            if (expmavalue8 > 0) {
                paint.setColor(ColorUtils.getPaletteColor(7));
                value = "EMA" + expmavalue8 + "  " + decimalFromat.format(ema8Value);
                float textWidth = paint.measureText(value) + 12.0F;
                float textX = ma1Length + left;
                if (textWidth + textX > this.getWidth()) {
                    canvas.drawText(value, left, Tool.getFontHeight(paint) + paddingV, paint);
                } else if (isWrap) {
                    canvas.drawText(value, textX, Tool.getFontHeight(paint) + paddingV, paint);
                } else {
                    canvas.drawText(value, textX, paddingV, paint);
                }
            }

            int index = this.startIndex;
            float lastSum1 = 0.0F;
            float lastSum2 = 0.0F;
            float lastSum3 = 0.0F;
            float lastSum4 = 0.0F;
            float lastSum5 = 0.0F;
            float lastSum6 = 0.0F;
            float lastSum7 = 0.0F;
            float lastSum8 = 0.0F;
            // Stops at the end of the visible window or at the packet's last bar, whichever comes
            // first.
            for (; index < this.visibleCount + this.startIndex && index < this.klinePacket.getDataSize(); index++) {
                // Puts the packet's cursor on this bar. Every getExpma call in the loop body comes
                // after it.
                this.klinePacket.setIndex(index);
                float klineX = (this.barWidth + 1) * (index - this.startIndex) + left + (this.barWidth + 1) / 2;
                float sum1 = (float) this.klinePacket.getExpma(expmavalue1);
                float sum2 = (float) this.klinePacket.getExpma(expmavalue2);
                float sum3 = (float) this.klinePacket.getExpma(expmavalue3);
                float sum4 = (float) this.klinePacket.getExpma(expmavalue4);
                float sum5 = (float) this.klinePacket.getExpma(expmavalue5);
                float sum6 = (float) this.klinePacket.getExpma(expmavalue6);
                float sum7 = (float) this.klinePacket.getExpma(expmavalue7);
                float sum8 = (float) this.klinePacket.getExpma(expmavalue8);
                // Seeds curves four to eight as in the local path. Curves one to three are seeded
                // at the end of the loop body.
                if (index == this.startIndex) {
                    lastSum8 = sum8;
                    lastSum4 = sum4;
                    lastSum5 = sum5;
                    lastSum6 = sum6;
                    lastSum7 = sum7;
                } else {
                    paint.setStrokeWidth(2.0F);
                    if (0.0F != lastSum1 && 0.0F != sum1) {
                        paint.setColor(ColorUtils.getPaletteColor(0));
                        float startX = klineX - this.barWidth - 1.0F;
                        // No bottomOffset here, unlike the local path.
                        float chartTop = paddingV;
                        float chartHeight = viewHeight;
                        canvas.drawLine(startX, (int) ((this.maxPrice - lastSum1) * chartHeight / (this.maxPrice - this.minPrice) + chartTop), klineX,
                                (int) (chartTop + chartHeight * (this.maxPrice - sum1) / (this.maxPrice - this.minPrice)), paint);
                    }
                    if (0.0F != lastSum2 && 0.0F != sum2) {
                        paint.setColor(ColorUtils.getPaletteColor(1));
                        float startX = klineX - this.barWidth - 1.0F;
                        float chartTop = paddingV;
                        float chartHeight = viewHeight;
                        canvas.drawLine(startX, (int) ((this.maxPrice - lastSum2) * chartHeight / (this.maxPrice - this.minPrice) + chartTop), klineX,
                                (int) (chartTop + chartHeight * (this.maxPrice - sum2) / (this.maxPrice - this.minPrice)), paint);
                    }
                    if (0.0F != lastSum3 && 0.0F != sum3) {
                        paint.setColor(ColorUtils.getPaletteColor(2));
                        float startX = klineX - this.barWidth - 1.0F;
                        float chartTop = paddingV;
                        float chartHeight = viewHeight;
                        canvas.drawLine(startX, (int) ((this.maxPrice - lastSum3) * chartHeight / (this.maxPrice - this.minPrice) + chartTop), klineX,
                                (int) (chartTop + chartHeight * (this.maxPrice - sum3) / (this.maxPrice - this.minPrice)), paint);
                    }
                    if (expmavalue4 > 0) {
                        if (0.0F != lastSum4 && 0.0F != sum4) {
                            paint.setColor(ColorUtils.getPaletteColor(3));
                            float startX = klineX - this.barWidth - 1.0F;
                            float chartTop = paddingV;
                            float chartHeight = viewHeight;
                            canvas.drawLine(startX, (int) ((this.maxPrice - lastSum4) * chartHeight / (this.maxPrice - this.minPrice) + chartTop), klineX,
                                    (int) (chartTop + chartHeight * (this.maxPrice - sum4) / (this.maxPrice - this.minPrice)), paint);
                        }
                        lastSum4 = sum4;
                    }
                    if (expmavalue5 > 0) {
                        // Read again at the same cursor. It becomes lastSum5 for the next bar.
                        float current5 = (float) this.klinePacket.getExpma(expmavalue5);
                        if (0.0F != lastSum5 && 0.0F != current5) {
                            paint.setColor(ColorUtils.getPaletteColor(4));
                            float startX = klineX - this.barWidth - 1.0F;
                            float chartTop = paddingV;
                            float chartHeight = viewHeight;
                            canvas.drawLine(startX, (int) ((this.maxPrice - lastSum5) * chartHeight / (this.maxPrice - this.minPrice) + chartTop), klineX,
                                    (int) (chartTop + chartHeight * (this.maxPrice - current5) / (this.maxPrice - this.minPrice)), paint);
                        }
                        lastSum5 = current5;
                    }
                    if (expmavalue6 > 0) {
                        float current6 = (float) this.klinePacket.getExpma(expmavalue6);
                        if (0.0F != lastSum6 && 0.0F != current6) {
                            paint.setColor(ColorUtils.getPaletteColor(5));
                            float startX = klineX - this.barWidth - 1.0F;
                            float chartTop = paddingV;
                            float chartHeight = viewHeight;
                            canvas.drawLine(startX, (int) ((this.maxPrice - lastSum6) * chartHeight / (this.maxPrice - this.minPrice) + chartTop), klineX,
                                    (int) (chartTop + chartHeight * (this.maxPrice - current6) / (this.maxPrice - this.minPrice)), paint);
                        }
                        lastSum6 = current6;
                    }
                    if (expmavalue7 > 0) {
                        float current7 = (float) this.klinePacket.getExpma(expmavalue7);
                        if (0.0F != lastSum7 && 0.0F != current7) {
                            paint.setColor(ColorUtils.getPaletteColor(6));
                            float startX = klineX - this.barWidth - 1.0F;
                            float chartTop = paddingV;
                            float chartHeight = viewHeight;
                            canvas.drawLine(startX, (int) ((this.maxPrice - lastSum7) * chartHeight / (this.maxPrice - this.minPrice) + chartTop), klineX,
                                    (int) (chartTop + chartHeight * (this.maxPrice - current7) / (this.maxPrice - this.minPrice)), paint);
                        }
                        lastSum7 = current7;
                    }
                    if (expmavalue8 > 0) {
                        float current8 = (float) this.klinePacket.getExpma(expmavalue8);
                        if (0.0F != lastSum8 && 0.0F != current8) {
                            paint.setColor(ColorUtils.getPaletteColor(7));
                            float startX = klineX - this.barWidth - 1.0F;
                            float chartTop = paddingV;
                            float chartHeight = viewHeight;
                            canvas.drawLine(startX, (int) ((this.maxPrice - lastSum8) * chartHeight / (this.maxPrice - this.minPrice) + chartTop), klineX,
                                    (int) (chartTop + chartHeight * (this.maxPrice - current8) / (this.maxPrice - this.minPrice)), paint);
                        }
                        lastSum8 = current8;
                    }
                }
                // Runs on every bar, including the first, so the next bar draws from this one.
                lastSum1 = sum1;
                lastSum2 = sum2;
                lastSum3 = sum3;
            }
        }
    }

    public static final int RESERVED_VALUE = 9998;

    public static final int SPECIAL_VALUE = 9996;

    public static final int EMPTY_VALUE = 9994;

    // Largest value in [begin, end) of the series stored under the key, starting from maxPrice.
    private float getSeriesMax(int begin, int end, int stockIndex) {
        // Returns 0 when there is no series under the key. begin must not be negative, while end
        // may run past the series because the loop also stops at its size.
        if (dataMap == null || dataMap.get(stockIndex) == null)
            return 0;
        ArrayList<Double> seriesData = dataMap.get(stockIndex);
        // The scan starts from the maxPrice field, so the result is never below it even when the
        // range holds no points.
        double maxVal = maxPrice;
        for (int i = begin; i < end && i < seriesData.size(); i++) {
            if (maxVal < seriesData.get(i))
                maxVal = seriesData.get(i);
        }
        return (float) maxVal;
    }

    // Smallest value in [begin, end) of the series stored under the key, starting from minPrice.
    private float getSeriesMin(int begin, int end, int stockIndex) {
        if (dataMap == null || dataMap.get(stockIndex) == null)
            return 0;
        ArrayList<Double> seriesData = dataMap.get(stockIndex);
        // The scan starts from the minPrice field, so the result is never above it even when the
        // range holds no points.
        double minVal = minPrice;
        for (int i = begin; i < end && i < seriesData.size(); i++) {
            if (minVal > seriesData.get(i))
                minVal = seriesData.get(i);
        }
        return (float) minVal;
    }

    // Draws the SAR indicator title, its current value and one dot per visible bar.
    private void drawSar(int left, int top, int width, int height, Canvas canvas,
            Paint paint) {
        float yValue = 0;
        if (useLocalData) {
            // These locals hide the maxPrice and minPrice fields for the whole branch, so the
            // range worked out below never changes the fields.
            double maxPrice = 0;
            double minPrice = 0;

            // These run in this order before the index is built; their return values are not used
            // here.
            checkItemsLoaded();
            getFocusIndex();
            getEndIndex();

            paint.setColor(ColorUtils.getIndexLineColor(0));
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setStyle(Paint.Style.FILL);

            int labelYOffset = top + padding + textHeight;
            RuntimeConfig runtimeConfig = WinnerApplication.getInstance().getRuntimeConfig();
            int para1 = runtimeConfig.getInt("kline_set_sar1");
            int para2 = runtimeConfig.getInt("kline_set_sar2");
            int para3 = runtimeConfig.getInt("kline_set_sar3");
            int[] paramsSar = new int[]{para1, para2, para3};
            // Parameters are set on the class before the instance is built from klineItems.
            Kline_53SAR.setParams(paramsSar);
            Kline_53SAR sarIndex = new Kline_53SAR(klineItems);
            StringBuilder labelSb = new StringBuilder();
            String labelSar = labelSb.append("SAR")
                .append("(")
                .append(paramsSar[0])
                .append(",")
                .append(paramsSar[1])
                .append(",")
                .append(paramsSar[2])
                .append(")")
                .toString();
            canvas.drawText(labelSar, left, labelYOffset + textHeight / 2 - bottomOffset, paint);

            paint.setColor(ColorUtils.getIndexLineColor(0));
            int sarLabelLength = labelSar.length();
            String sarValueStr;
            if (klineItems != null) {
                // A selectedIndex of 0 shows the latest SAR value, and any other value shows the
                // SAR at that index. A missing point shows "0.0".
                if (selectedIndex == 0) {
                    Kline_53SAR.SarObj sarObj = sarIndex.getSarObj(sarIndex.getSize()
                        - 1);
                    if (null != sarObj)
                        sarValueStr = QuoteSimpleInitPacket.PRICE_FORMAT.format(sarObj
                            .getValue());
                    else
                        sarValueStr = "0.0";
                } else {
                    Kline_53SAR.SarObj sarObj = sarIndex.getSarObj(selectedIndex);
                    if (null == sarObj)
                        sarValueStr = "0.0";
                    else
                        sarValueStr = QuoteSimpleInitPacket.PRICE_FORMAT.format(sarObj
                            .getValue());
                }
            } else {
                // With no items, the title text is drawn again in the value slot.
                sarValueStr = labelSar;
            }

            // The value starts one character after the title. For example, "SAR(4,2,20)" has 11
            // characters, so it is drawn at left + 12 * charWidth.
            canvas.drawText(sarValueStr, (left)
                + charWidth * (sarLabelLength + 1), (labelYOffset + textHeight / 2 - bottomOffset),
                paint);

            float maxPrice1 = 0.0f;
            float minPrice1 = 0.0f;
            if (klineItems != null) {
                maxPrice1 = get53MaxPrice();
                minPrice1 = get53MinPrice();
            }
            // Equal highs and lows would make deltaDisplay zero in the y mapping. Lowering the
            // minimum by 0.01 keeps a nonzero span: 10.00/10.00 becomes 10.00/9.99.
            if (Math.abs(maxPrice1 - minPrice1) < 0.000001) {
                minPrice1 = (float) (minPrice1 - 0.01);
            }

            if (sarIndex.getSize() > 0) {
                double maxPrice0 = sarIndex.getMaxValue(startIndex, startIndex
                    + visibleCount);
                double minPrice0 = sarIndex.getMinValue(startIndex, startIndex
                    + visibleCount);

                maxPrice = Math.max(maxPrice0, maxPrice1);
                // A zero SAR minimum is treated as having no value, so only the price minimum is
                // used.
                minPrice = Tool.isZero(minPrice0) ? minPrice1 : Math.min(
                    minPrice0, minPrice1);
            }

            int topPos = top + padding;
            double deltaDisplay = maxPrice - minPrice;
            double ySize = height - padding;

            paint.setColor(ColorUtils.getIndexLineColor(0));
            // An unset startIndex (-1) draws from the first item. x is still measured from
            // startIndex, so that first dot lands one slot to the right.
            int start = startIndex == -1 ? 0 : startIndex;
            for (int i = start; (i < startIndex + visibleCount)
                && i < klineItems.size(); i++) {
                // Each bar takes barWidth + 1 pixels, and the dot sits at the middle of its slot.
                // With barWidth 5 and i - startIndex = 2, x = left + 12 + 3.
                float startPos = left + (i - startIndex) * (barWidth + 1)
                    + (barWidth + 1) / 2;
                // past the end of the SAR series the position falls back to its last point
                if (i >= sarIndex.getSize())
                    i = sarIndex.getSize() - 1;
                Kline_53SAR.SarObj sarObj = sarIndex.getSarObj(i);
                if (null != sarObj) {
                    yValue = sarObj.getValue();
                    // Clamping keeps every dot inside the panel even when a SAR value falls
                    // outside the range.
                    if (yValue > maxPrice)
                        yValue = (float) maxPrice;
                    if (yValue < minPrice)
                        yValue = (float) minPrice;
                }
                // No dot is drawn for the first visible bar.
                if (i != startIndex) {
                    int y;
                    paint.setStrokeWidth(2);
                    if (null != sarObj && sarObj.isRise()) {
                        paint.setColor(ColorUtils.getSarRiseColor());
                    } else {
                        paint.setColor(ColorUtils.getSarFallColor());
                    }
                    paint.setStyle(Paint.Style.FILL);
                    // maxPrice maps to topPos and minPrice to topPos + ySize. With max 12, min 10
                    // and ySize 100, a value of 11 gives y = topPos + 50.
                    y = (int) (topPos + ySize * (maxPrice - yValue)
                        / deltaDisplay);
                    canvas.drawCircle(startPos, y, 5, paint);
                }
            }
        } else {
            if (klinePacket == null)
                return;

            double maxPrice = 0;
            double minPrice = 0;

            int beginIndex = getFocusIndex();
            int endIndex = getEndIndex();
            // The packet cursor is moved to the focus index before any values are read from it.
            if (klinePacket != null)
                klinePacket.setIndex(beginIndex);

            paint.setColor(ColorUtils.getIndexLineColor(0));
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setStyle(Paint.Style.FILL);

            int labelYOffset = top + padding + textHeight;
            RuntimeConfig runtimeConfig = WinnerApplication.getInstance().getRuntimeConfig();
            int para1 = runtimeConfig.getInt("kline_set_sar1");
            int para2 = runtimeConfig.getInt("kline_set_sar2");
            int para3 = runtimeConfig.getInt("kline_set_sar3");
            int[] paramsSar = new int[]{para1, para2, para3};
            // The SAR parameters must be set before calculateSar so that the calculation uses the
            // configured values.
            QuoteKlinePacket.setSarParams(paramsSar);
            klinePacket.calculateSar();
            StringBuilder labelSb = new StringBuilder();
            String labelSar = labelSb.append("SAR")
                .append("(")
                .append(paramsSar[0])
                .append(",")
                .append(paramsSar[1])
                .append(",")
                .append(paramsSar[2])
                .append(")")
                .toString();
            canvas.drawText(labelSar, left, labelYOffset + textHeight / 2 - bottomOffset, paint);

            paint.setColor(ColorUtils.getIndexLineColor(0));
            int sarDisplayLength = labelSar.length();
            String sarDisplay = labelSar;
            // The header shows the last SAR point divided by 1000, while the plotted points below
            // are divided by getPriceUnit().
            if (klinePacket != null && klinePacket.getSar() != null) {
                Kline_SAR.SarObj sarObj = klinePacket.getSar().getSarObj(
                    klinePacket.getSar().getSize() - 1);
                sarDisplay = QuoteSimpleInitPacket.PRICE_FORMAT.format(sarObj
                    .getValue()
                    / 1000.0F);
            }
            canvas.drawText(sarDisplay, left
                + charWidth * (sarDisplayLength + 1),
                labelYOffset + textHeight / 2 - bottomOffset, paint);

            float maxPrice1 = 0.0f;
            float minPrice1 = 0.0f;
            if (klinePacket != null) {
                // The price range covers [startIndex, endIndex) of the packet.
                maxPrice1 = (float) klinePacket.getMaxPrice(startIndex, endIndex);
                minPrice1 = (float) klinePacket.getMinPrice(startIndex, endIndex);
            }
            if (Math.abs(maxPrice1 - minPrice1) < 0.000001) {
                minPrice1 = (float) (minPrice1 - 0.01);
            }

            if (klinePacket != null && klinePacket.getSar() != null) {
                // The SAR maximum spans from startIndex to the end of the SAR series, while the
                // SAR minimum spans only [startIndex, endIndex).
                double maxPrice0 = klinePacket.getSar().getMaxValue(startIndex,
                    klinePacket.getSar().getSize())
                    / klinePacket.getPriceUnit();
                double minPrice0 = klinePacket.getSar().getMinValue(startIndex, endIndex)
                    / klinePacket.getPriceUnit();

                maxPrice = Math.max(maxPrice0, maxPrice1);
                // A zero SAR minimum is again read as having no value, and the price minimum is
                // used alone.
                minPrice = Tool.isZero(minPrice0) ? minPrice1 : Math.min(
                    minPrice0, minPrice1);
            }

            int topPos = top + padding;
            double deltaDisplay = maxPrice - minPrice;
            double ySize = height - padding;

            paint.setColor(ColorUtils.getIndexLineColor(0));
            // This loop starts directly at startIndex and has no fallback for -1.
            for (int i = startIndex; (i < startIndex + visibleCount)
                && i < klinePacket.getDataSize(); i++) {
                float startPos = left + (i - startIndex) * (barWidth + 1)
                    + (barWidth + 1) / 2;
                // The cursor follows i so that packet reads line up with the bar being drawn.
                klinePacket.setIndex(i);
                Kline_SAR.SarObj sarObj = klinePacket.getSar().getSarObj(i);
                if (null != sarObj)
                    yValue = sarObj.getValue()
                        / klinePacket.getPriceUnit();
                if (i != startIndex) {
                    int y;
                    paint.setStrokeWidth(2);
                    if (sarObj.isRise()) {
                        paint.setColor(-1363127);
                    } else {
                        paint.setColor(-16601499);
                    }
                    paint.setStyle(Paint.Style.FILL);
                    y = (int) (topPos + ySize * (maxPrice - yValue)
                        / deltaDisplay);
                    canvas.drawCircle(startPos, y, 5, paint);
                }
            }
        }
    }

    // Draws the DMA indicator title, the DDD and DMA values, the axis labels and both lines.
    private void drawDma(int left, int top, int width, int height,
            Canvas canvas, Paint paint) {
        if (useLocalData) {
            int beginIndex = getFocusIndex();
            paint.setColor(-1);
            paint.setTextAlign(Paint.Align.LEFT);
            String maxPriceVol = "0000000:";
            // The width of "0000000:" taken twice gives a fixed gap, so the DMA value sits clear
            // of the DDD value.
            int marginRight = (int) (paint.measureText(maxPriceVol) * 2);

            paint.setColor(ColorUtils.getIndexTitleColor());
            paint.setTextAlign(Paint.Align.LEFT);

            RuntimeConfig runtimeConfig = WinnerApplication.getInstance().getRuntimeConfig();
            int para1 = runtimeConfig.getInt("kline_index_dma1");
            int para2 = runtimeConfig.getInt("kline_index_dma2");
            int para3 = runtimeConfig.getInt("kline_index_dma3");
            int[] paramsDma = new int[]{para1, para2, para3};
            Kline_53DMA.setParams(paramsDma);
            Kline_53DMA dmaIndex = new Kline_53DMA(klineItems);
            StringBuilder title1 = new StringBuilder();
            // The local title is placed three text heights below the panel top. The packet branch
            // places it one text height down.
            int labelYOffset = top + padding + textHeight * 3;
            String labelDma = title1.append("DMA")
                .append("(")
                .append(paramsDma[0])
                .append(",")
                .append(paramsDma[1])
                .append(",")
                .append(paramsDma[2])
                .append(")")
                .toString();
            canvas.drawText(labelDma, left, labelYOffset + textHeight - bottomOffset,
                    paint);
            paint.setColor(ColorUtils.getIndexLineColor(0));
            // The DDD and DMA header values are taken at the focus index, not at the last bar.
            canvas.drawText(
                "DDD "
                    + QuoteSimpleInitPacket.INDEX_FORMAT.format(dmaIndex
                        .getDdd(beginIndex)),
                    left + charWidth * 13,
                    labelYOffset + textHeight - bottomOffset, paint);

            paint.setColor(ColorUtils.getIndexLineColor(1));
            canvas.drawText(
                "DMA "
                    + QuoteSimpleInitPacket.INDEX_FORMAT.format(dmaIndex
                        .getDma(beginIndex)),
                    left + marginRight + charWidth * 11,
                    labelYOffset + textHeight - bottomOffset, paint);

            int endIndex = getEndIndex();
            float maxPrice1 = (float) dmaIndex.getMaxValue(startIndex, endIndex);
            // The upper axis value is widened to the index's upper bound when that bound is higher
            // than the largest DDD/DMA value.
            if (maxPrice1 < dmaIndex.getUpperBound(startIndex, endIndex)) {
                maxPrice1 = (float) dmaIndex.getUpperBound(startIndex, endIndex);
            }

            // Axis labels are drawn inside the panel when labelOnLeft is set. Otherwise they are
            // right-aligned just left of `left`.
            paint.setColor(ColorUtils.getAxisTextColor());
            if (labelOnLeft) {
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(QuoteSimpleInitPacket.PRICE_FORMAT.format(maxPrice1),
                    left, top + padding + textHeight, paint);
            } else {
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(QuoteSimpleInitPacket.PRICE_FORMAT.format(maxPrice1),
                    left - 2, top + padding + textHeight, paint);
            }

            float minPrice1 = (float) dmaIndex.getMinValue(startIndex, endIndex);
            // The lower axis value is lowered to the index's lower bound when that bound is lower
            // than the smallest value.
            if (minPrice1 > dmaIndex.getLowerBound(startIndex, endIndex)) {
                minPrice1 = (float) dmaIndex.getLowerBound(startIndex, endIndex);
            }
            if (labelOnLeft) {
                canvas.drawText(QuoteSimpleInitPacket.PRICE_FORMAT.format(minPrice1),
                    left, top + height - 3, paint);
            } else {
                canvas.drawText(QuoteSimpleInitPacket.PRICE_FORMAT.format(minPrice1),
                    left - 2, top + height - 3, paint);
            }

            // Anti-aliasing stays off on the shared paint after this method returns.
            paint.setAntiAlias(false);

            // The y mapping divides by this span, so equal maximum and minimum values give no
            // finite coordinates.
            float deltaDisplay = maxPrice1 - minPrice1;
            int topPos = top + padding;
            float ySize = height - padding;
            float value0 = 0;
            float value1 = 0;
            for (int i = startIndex; (i < startIndex + visibleCount)
                && i < klineItems.size(); i++) {
                float startPos = left + (i - startIndex) * (barWidth + 1)
                    + (barWidth + 1) / 2;
                float dma0 = (float) dmaIndex.getDdd(i);
                float dma1 = (float) dmaIndex.getDma(i);

                // The first visible bar only seeds value0/value1, because each segment needs a
                // previous point.
                if (i != startIndex) {
                    int y1;
                    int y2;
                    paint.setStrokeWidth(2);
                    paint.setColor(ColorUtils.getIndexLineColor(0));
                    y1 = (int) (topPos + ySize * (maxPrice1 - value0)
                        / deltaDisplay);
                    y2 = (int) (topPos + ySize * (maxPrice1 - dma0)
                        / deltaDisplay);

                    // Each segment runs from the previous bar's centre, one slot (barWidth + 1) to
                    // the left, to the current bar's centre.
                    canvas.drawLine(startPos - barWidth - 1, y1, startPos, y2,
                            paint);

                    paint.setColor(ColorUtils.getIndexLineColor(1));
                    y1 = (int) (topPos + ySize * (maxPrice1 - value1)
                        / deltaDisplay);
                    y2 = (int) (topPos + ySize * (maxPrice1 - dma1)
                        / deltaDisplay);
                    canvas.drawLine(startPos - barWidth - 1, y1, startPos, y2,
                            paint);
                }
                // The current values become the start point of the next bar's segment.
                value0 = dma0;
                value1 = dma1;
            }
        } else {
            int beginIndex = getFocusIndex();

            // The packet cursor is placed at the focus index before the header values are read.
            klinePacket.setIndex(beginIndex);

            paint.setColor(-1);
            paint.setTextAlign(Paint.Align.LEFT);
            String maxPriceVol = "0000000:";
            int marginRight = (int) (paint.measureText(maxPriceVol) * 2);

            paint.setColor(ColorUtils.getIndexLineColor(0));
            paint.setTextAlign(Paint.Align.LEFT);

            RuntimeConfig runtimeConfig = WinnerApplication.getInstance().getRuntimeConfig();
            int para1 = runtimeConfig.getInt("kline_index_dma1");
            int para2 = runtimeConfig.getInt("kline_index_dma2");
            int para3 = runtimeConfig.getInt("kline_index_dma3");
            int[] paramsDma = new int[]{para1, para2, para3};
            StringBuilder title1 = new StringBuilder();
            int labelYOffset = top + padding + textHeight;
            String labelDma = title1.append("DMA")
                .append("(")
                .append(paramsDma[0])
                .append(",")
                .append(paramsDma[1])
                .append(",")
                .append(paramsDma[2])
                .append(")")
                .toString();
            canvas.drawText(labelDma, left, labelYOffset + textHeight / 2 - bottomOffset,
                    paint);
            paint.setColor(ColorUtils.getIndexLineColor(0));
            canvas.drawText(
                "DDD "
                    + QuoteSimpleInitPacket.INDEX_FORMAT.format(klinePacket
                        .getDma().getDdd(beginIndex)),
                    left + charWidth * 13, labelYOffset + textHeight / 2
                        - bottomOffset, paint);

            paint.setColor(ColorUtils.getIndexLineColor(1));
            canvas.drawText(
                "DMA "
                    + QuoteSimpleInitPacket.INDEX_FORMAT.format(klinePacket
                        .getDma().getDma(beginIndex)),
                    left + marginRight + charWidth * 11, labelYOffset
                        + textHeight / 2 - bottomOffset, paint);

            int endIndex = getEndIndex();
            float maxPrice1 = klinePacket.getDma().getMaxValue(
                startIndex, endIndex);
            // The same widening to the upper bound applies as in the local branch, here using the
            // packet's DMA data.
            if (maxPrice1 < klinePacket.getDma().getUpperBound(startIndex, endIndex)) {
                maxPrice1 = klinePacket.getDma().getUpperBound(
                    startIndex, endIndex);
            }

            paint.setColor(-1);
            if (labelOnLeft) {
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(QuoteSimpleInitPacket.PRICE_FORMAT.format(maxPrice1),
                    left, top + padding + textHeight, paint);
            } else {
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(QuoteSimpleInitPacket.PRICE_FORMAT.format(maxPrice1),
                    left - 2, top + padding + textHeight, paint);
            }

            float minPrice1 = klinePacket.getDma().getMinValue(startIndex,
                endIndex);
            // The same lowering to the lower bound applies here, using the packet's DMA data.
            if (minPrice1 > klinePacket.getDma().getLowerBound(startIndex, endIndex)) {
                minPrice1 = klinePacket.getDma().getLowerBound(startIndex,
                    endIndex);
            }
            if (labelOnLeft) {
                canvas.drawText(QuoteSimpleInitPacket.PRICE_FORMAT.format(minPrice1),
                    left, top + height - 3, paint);
            } else {
                canvas.drawText(QuoteSimpleInitPacket.PRICE_FORMAT.format(minPrice1),
                    left - 2, top + height - 3, paint);
            }

            paint.setAntiAlias(false);

            float deltaDisplay = maxPrice1 - minPrice1;
            int topPos = top + padding;
            float ySize = height - padding;
            float value0 = 0;
            float value1 = 0;
            for (int i = startIndex; (i < startIndex + visibleCount)
                && i < klinePacket.getDataSize(); i++) {
                float startPos = left + (i - startIndex) * (barWidth + 1)
                    + (barWidth + 1) / 2;

                // The cursor follows i so that packet reads line up with the bar being drawn.
                klinePacket.setIndex(i);
                float dma0 = klinePacket.getDma().getDdd(i);
                float dma1 = klinePacket.getDma().getDma(i);

                if (i != startIndex) {
                    int y1;
                    int y2;
                    paint.setStrokeWidth(2);
                    paint.setColor(ColorUtils.getIndexLineColor(0));
                    y1 = (int) (topPos + ySize * (maxPrice1 - value0)
                        / deltaDisplay);
                    y2 = (int) (topPos + ySize * (maxPrice1 - dma0)
                        / deltaDisplay);

                    canvas.drawLine(startPos - barWidth - 1, y1, startPos, y2,
                            paint);

                    paint.setColor(ColorUtils.getIndexLineColor(1));
                    y1 = (int) (topPos + ySize * (maxPrice1 - value1)
                        / deltaDisplay);
                    y2 = (int) (topPos + ySize * (maxPrice1 - dma1)
                        / deltaDisplay);
                    canvas.drawLine(startPos - barWidth - 1, y1, startPos, y2,
                            paint);
                }
                // The current values become the start point of the next bar's segment.
                value0 = dma0;
                value1 = dma1;
            }
        }
    }

    private Stock mStock;

    // 标示数值轴的位置是在k线区域的左侧还是右侧
    public boolean mTag = true;

    // 是否绘制成交量单位
    private boolean mSign = false;

    /**
     * Number of bars in the visible window. Every draw loop stops at mDataIndex +
     * mCurrentShowCount.
     */
    private int mCurrentShowCount;

    // 绘制字体的大小
    private int mdxTextSize = 14;

    // 指标区域标题栏的高度
    private int mDxDim;

    private float mTextBatgeWidth;

    private QuoteKlinePacket mQuoteKlinePacket;

    /**
     * Selects the data source in every draw method: mStockKline when true, mQuoteKlinePacket
     * otherwise.
     */
    boolean mHasHisData = true;

    ArrayList<StockKline.Item> mStockKline = new ArrayList<>();

    // k线的宽度大小
    int mKlineWidth = 5;

    // k线中第一天数据的索引
    int mDataIndex = -1;

    private int mDxTextHeight;

    /**
     * 绘制ASI指标
     */
    private void drawAsi(int left, int top, int right, int height, Canvas canvas,
            Paint paint) {

        if (mHasHisData) {
            int mCurrentStockKlineIdx = getFocusIndex();
            // 设置恢复当前准星处的值数据
            Kline_53ASI asi = new Kline_53ASI(mStockKline);
            paint.setColor(ColorUtils.getPaletteFirstColor());
            // Twice the width of a seven-digit label, used as the gap between the ASI and MASI
            // readouts.
            int dx = (int) (paint.measureText("0000000:") * 2.0F);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText("ASI ", left, top + mDxDim - mDxTextHeight / 2,
                    paint);
            paint.setColor(ColorUtils.getPaletteColor(0));

            // The readout shows the value at the focus bar, while the lines below cover the whole
            // window.
            canvas.drawText("ASI " + QuoteSimpleInitPacket.VALUE_FORMAT.format(asi.getAsi(mCurrentStockKlineIdx)),
                    left + mTextBatgeWidth * 5.0F, top + mDxDim - mDxTextHeight / 2,
                    paint);

            paint.setColor(ColorUtils.getPaletteColor(1));

            canvas.drawText("MASI " + QuoteSimpleInitPacket.VALUE_FORMAT.format(asi.getMasi(mCurrentStockKlineIdx)),
                    left + dx + mTextBatgeWidth * 5.0F, top + mDxDim - mDxTextHeight / 2,
                    paint);
            // 得到ASI最高值
            int offset = getEndIndex();

            // The scale spans both ASI and MASI over the visible window, so both lines fit in one
            // vertical range.
            float asiHigh = (float) Math.max(
                    (float) asi.getAsiMax(mDataIndex, offset),
                    asi.getMasiMax(mDataIndex, offset));
            paint.setColor(ColorUtils.getHintTextColor());
            // 设置绘制左边数值文本
            if (mTag) {
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(QuoteSimpleInitPacket.AXIS_FORMAT.format(asiHigh), left, top + mDxDim
                        + mDxTextHeight, paint);
            } else {
                paint.setTextAlign(Paint.Align.RIGHT);
                // The label is right-aligned to end two pixels before left, outside the drawing
                // area.
                canvas.drawText(QuoteSimpleInitPacket.AXIS_FORMAT.format(asiHigh), left - 2, top + mDxDim
                        + mDxTextHeight, paint);
            }
            // 得到ASI最低值
            float asiLow = (float) Math
                    .min((float) asi.getAsiMin(mDataIndex, offset), asi.getMasiMin(mDataIndex, offset));

            if (mTag) {
                // The low label sits 3 pixels above the bottom edge of the area.
                canvas.drawText(QuoteSimpleInitPacket.AXIS_FORMAT.format(asiLow), left, top
                        + height - 3, paint);
            } else {
                canvas.drawText(QuoteSimpleInitPacket.AXIS_FORMAT.format(asiLow), left - 2, top + height
                        - 3, paint);
            }

            // Anti-aliasing is off while the indicator lines are drawn.
            paint.setAntiAlias(false);
            float ascoffset = asiHigh - asiLow;
            int lineTop = top + mDxDim;
            int lineHeight = height - mDxDim;
            float prevAsi = 0.0F;
            float prevMas = 0.0F;
            int count = mDataIndex;
            // The loop stops at whichever comes first, the end of the visible window or the end of
            // the data.
            while (count < (mCurrentShowCount + mDataIndex) && count < mStockKline.size()) {
                // Each bar takes mKlineWidth + 1 pixels and newx is its centre. Example:
                // mKlineWidth 5, offset 3 from mDataIndex and left 10 give 6 * 3 + 10 + 3 = 31.
                int newx = (mKlineWidth + 1) * (count - mDataIndex) + left + (mKlineWidth + 1) / 2;
                float posAsi = (float) asi.getAsi(count);
                float posMas = (float) asi.getMasi(count);
                // The first visible point has no predecessor, so segments start at the second
                // point. The initial 0 in prevAsi and prevMas is therefore never drawn.
                if (count != mDataIndex) {
                    paint.setStrokeWidth(2.0F);
                    paint.setColor(ColorUtils.getPaletteColor(0));
                    // The segment runs from the previous centre, one slot of mKlineWidth + 1 to
                    // the left, to this centre. Values map so that asiHigh lands on lineTop and
                    // asiLow on lineTop + lineHeight. Example: high 100, low 50, lineHeight 80 and
                    // value 75 give lineTop + 40.
                    canvas.drawLine(newx - mKlineWidth - 1.0F,
                            (int) (lineTop + (asiHigh - prevAsi) * lineHeight / ascoffset),
                            newx,
                            (int) (lineTop + (asiHigh - posAsi) * lineHeight / ascoffset),
                            paint);
                    paint.setColor(ColorUtils.getPaletteColor(1));
                    canvas.drawLine(newx - mKlineWidth - 1.0F,
                            (int) (lineTop + (asiHigh - prevMas) * lineHeight / ascoffset),
                            newx,
                            (int) (lineTop + (asiHigh - posMas) * lineHeight / ascoffset),
                            paint);
                }
                count++;
                // The previous values are updated only after drawing, so the next segment starts
                // from this point.
                prevMas = posMas;
                prevAsi = posAsi;
            }
        } else {
            int mCurrentStockKlineIdx = getFocusIndex();
            // The packet is positioned at the focus index before its ASI values are read.
            mQuoteKlinePacket.setIndex(mCurrentStockKlineIdx);
            paint.setColor(ColorUtils.getPaletteColor(0));
            int dx = (int) (paint.measureText("0000000:") * 2.0F);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText("ASI ", left, top + mDxDim - mDxTextHeight / 2,
                    paint);
            paint.setColor(ColorUtils.getPaletteColor(0));

            canvas.drawText("ASI " + QuoteSimpleInitPacket.VALUE_FORMAT.format(
                    mQuoteKlinePacket.getAsiData().getAsi(mCurrentStockKlineIdx)),
                    left + mTextBatgeWidth * 5.0F, top + mDxDim - mDxTextHeight / 2,
                    paint);

            paint.setColor(ColorUtils.getPaletteColor(1));

            canvas.drawText("MASI " + QuoteSimpleInitPacket.VALUE_FORMAT.format(
                    mQuoteKlinePacket.getAsiData().getMasi(mCurrentStockKlineIdx)),
                    dx + left + mTextBatgeWidth * 5.0F, top + mDxDim - mDxTextHeight / 2,
                    paint);
            // 得到ASI最高值
            int offset = getEndIndex();

            float asiHigh = Math.max(
                    mQuoteKlinePacket.getAsiData()
                    .getAsiMax(mDataIndex, offset),
                    mQuoteKlinePacket.getAsiData()
                    .getMasiMax(mDataIndex, offset));
            paint.setColor(0xffffffff);
            // 设置绘制左边数值文本
            if (mTag) {
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(QuoteSimpleInitPacket.AXIS_FORMAT.format(asiHigh), left, top + mDxDim
                        + mDxTextHeight, paint);
            } else {
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(QuoteSimpleInitPacket.AXIS_FORMAT.format(asiHigh), left - 2, top + mDxDim
                        + mDxTextHeight, paint);
            }
            // 得到ASI最低值
            float asiLow = Math
                    .min(mQuoteKlinePacket.getAsiData().getAsiMin(mDataIndex, offset),
                            mQuoteKlinePacket.getAsiData().getMasiMin(mDataIndex, offset));

            if (mTag) {
                canvas.drawText(QuoteSimpleInitPacket.AXIS_FORMAT.format(asiLow), left, top
                        + height - 3, paint);
            } else {
                canvas.drawText(QuoteSimpleInitPacket.AXIS_FORMAT.format(asiLow), left - 2, top + height
                        - 3, paint);
            }

            paint.setAntiAlias(false);
            float ascoffset = asiHigh - asiLow;
            int lineTop = top + mDxDim;
            int lineHeight = height - mDxDim;
            float prevMas = 0.0F;
            float prevAsi = 0.0F;
            int count = mDataIndex;
            while (count < (mCurrentShowCount + mDataIndex) && count < mQuoteKlinePacket.getDataSize()) {
                int newx = (mKlineWidth + 1) * (count - mDataIndex) + left + (mKlineWidth + 1) / 2;
                // The packet is repositioned to each bar before that bar's values are read.
                mQuoteKlinePacket.setIndex(count);
                float posAsi = mQuoteKlinePacket.getAsiData().getAsi(count);
                float posMas = mQuoteKlinePacket.getAsiData().getMasi(count);
                if (count != mDataIndex) {
                    paint.setStrokeWidth(2.0F);
                    paint.setColor(ColorUtils.getPaletteColor(0));
                    canvas.drawLine(newx - mKlineWidth - 1.0F,
                            (int) ((asiHigh - prevAsi) * lineHeight / ascoffset + lineTop),
                            newx,
                            (int) (lineTop + (asiHigh - posAsi) * lineHeight / ascoffset),
                            paint);
                    paint.setColor(ColorUtils.getPaletteColor(1));
                    canvas.drawLine(newx - mKlineWidth - 1.0F,
                            (int) (lineTop + (asiHigh - prevMas) * lineHeight / ascoffset),
                            newx,
                            (int) (lineTop + (asiHigh - posMas) * lineHeight / ascoffset),
                            paint);
                }
                count++;
                prevAsi = posAsi;
                prevMas = posMas;
            }
        }
    }

    /**
     * 绘制VR指标
     */
    private void drawVr(int left, int top, int right, int height,
                         Canvas canvas, Paint paint) {
        if (mHasHisData) {
            int mCurrentStockKlineIdx = getFocusIndex();
            paint.setColor(ColorUtils.getPaletteColor(0));

            paint.setTextAlign(Paint.Align.LEFT);
            int rangeY = top + (mDxDim - mDxTextHeight) / 2;
            // The VR period comes from the "kline_index_vr1" setting. It is passed to the class
            // before the calculator is built, and the same value appears in the VR(n) title.
            int[] m = { WinnerApplication.getInstance().getParamConfig().getInt("kline_index_vr1") };
            Kline_53VR.setParams(m);
            // 设置恢复当前准星处的值数据
            Kline_53VR vr = new Kline_53VR(mStockKline);
            String tag = "VR(" + m[0] + ")";
            canvas.drawText(tag, left, mDxTextHeight / 2 + rangeY, paint);
            paint.setColor(ColorUtils.getPaletteColor(0));
            canvas.drawText("VR " + QuoteSimpleInitPacket.AXIS_FORMAT.format(vr.getVr(mCurrentStockKlineIdx)),
                    left + mTextBatgeWidth * 7.0F, rangeY + mDxTextHeight / 2,
                    paint);
            paint.setColor(0xff4c4c4c);
            canvas.drawLine(left, rangeY + mDxTextHeight, right, rangeY + mDxTextHeight,
                    paint);
            int offset = getEndIndex();

            // High and low are scanned from mDataIndex up to, but not including, getEndIndex().
            float vrHigh = getVrHigh(vr, mDataIndex, offset);
            paint.setColor(0xffffffff);

            float vrLow = getVrLow(vr, mDataIndex, offset);

            paint.setAntiAlias(false);

            float ascoffset = vrHigh - vrLow;
            // The VR plot starts half a text height lower than the ASI plot, below the separator
            // line drawn under the title.
            int lineTop = top + (mDxDim + mDxTextHeight / 2);
            int lineHeight = height - mDxDim;
            int i = mDataIndex;
            // The first point is never drawn from this 0, because segments start at the second
            // bar.
            float prevVr = 0.0F;
            while (i < (mCurrentShowCount + mDataIndex)
                    && i < mStockKline.size()) {
                int newx = (mKlineWidth + 1) * (i - mDataIndex) + left + (mKlineWidth + 1) / 2;
                float posVr = (float) vr.getVr(i);
                if (i != mDataIndex) {
                    paint.setStrokeWidth(2.0F);
                    paint.setColor(ColorUtils.getPaletteColor(0));
                    canvas.drawLine(
                                    newx - mKlineWidth - 1.0F,
                                    (int) (lineTop + (vrHigh - prevVr) * lineHeight / ascoffset),
                                    newx,
                                    (int) (lineTop + lineHeight * (vrHigh - posVr) / ascoffset),
                                    paint);
                }
                i++;
                prevVr = posVr;
            }
        } else {
            int mCurrentStockKlineIdx = getFocusIndex();
            mQuoteKlinePacket.setIndex(mCurrentStockKlineIdx);
            paint.setColor(ColorUtils.getPaletteColor(0));

            paint.setTextAlign(Paint.Align.LEFT);
            int rangeY = top + (mDxDim - mDxTextHeight) / 2;
            int[] m = { WinnerApplication.getInstance().getParamConfig().getInt("kline_index_vr1") };
            String tag = "VR(" + m[0] + ")";
            canvas.drawText(tag, left, mDxTextHeight * 2 + rangeY, paint);
            // 设置绘制文本的颜色
            paint.setColor(ColorUtils.getPaletteColor(0));
            // 设置恢复当前准星处的值数据
            canvas.drawText("VR "
                    + QuoteSimpleInitPacket.VALUE_FORMAT.format(mQuoteKlinePacket
                            .getVrData().getVr(mCurrentStockKlineIdx)),
                    left + mTextBatgeWidth * 7.0F, mDxTextHeight * 2 + rangeY,
                    paint);
            int offset = getEndIndex();
            float vrHigh = mQuoteKlinePacket.getVrData()
                    .getMax(mDataIndex, offset);
            paint.setColor(0xffffffff);
            // 设置绘制左边数值文本
            if (mTag) {
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(QuoteSimpleInitPacket.AXIS_FORMAT.format(vrHigh), left, rangeY
                        + mDxTextHeight * 2 + mDxDim
                        + mDxTextHeight + 3, paint);
            } else {
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(QuoteSimpleInitPacket.AXIS_FORMAT.format(vrHigh), left - 2, rangeY
                        + mDxTextHeight * 2 + mDxDim
                        + mDxTextHeight + 3, paint);
            }
            float vrLow = mQuoteKlinePacket.getVrData()
                    .getMin(mDataIndex, offset);

            if (mTag) {
                canvas.drawText(QuoteSimpleInitPacket.AXIS_FORMAT.format(vrLow), left, top + height - 3,
                        paint);
            } else {
                canvas.drawText(QuoteSimpleInitPacket.AXIS_FORMAT.format(vrLow), left - 2, top + height - 3,
                        paint);
            }

            paint.setAntiAlias(false);
            float ascoffset = vrHigh - vrLow;
            int lineTop = top + mDxDim;
            int lineHeight = height - mDxDim;
            int i = mDataIndex;
            float prevVr = 0.0F;
            while (i < (mCurrentShowCount + mDataIndex)
                    && i < mQuoteKlinePacket.getDataSize()) {
                int newx = (mKlineWidth + 1) * (i - mDataIndex) + left + (mKlineWidth + 1) / 2;
                // The packet is moved to each bar before its VR value is read.
                mQuoteKlinePacket.setIndex(i);
                float posVr = mQuoteKlinePacket.getVrData()
                        .getVr(i);
                if (i != mDataIndex) {
                    paint.setStrokeWidth(2.0F);
                    paint.setColor(ColorUtils.getPaletteColor(0));
                    canvas.drawLine(newx - mKlineWidth - 1.0F,
                            (int) ((vrHigh - prevVr) * lineHeight / ascoffset + lineTop),
                            newx,
                            (int) (lineTop + lineHeight * (vrHigh - posVr) / ascoffset),
                            paint);
                }
                i++;
                prevVr = posVr;
            }
        }
    }

    /**
     * Returns the largest VR value in [start, max).
     */
    private float getVrHigh(Kline_53VR kline, int start, int max) {
        // A null calculator gives 0. When start >= max nothing is scanned and Float.MIN_VALUE, the
        // smallest positive float, is returned.
        if (kline == null)
            return 0;
        int i = start;
        float ret = Float.MIN_VALUE;
        while (i < max) {
            if (ret < kline.getVr(i)) {
                ret = (float) kline.getVr(i);
            }
            i++;
        }

        return ret;
    }

    /**
     * Returns the smallest VR value in [start, max). A null calculator gives 0, and an empty range
     * returns Float.MAX_VALUE.
     */
    private float getVrLow(Kline_53VR kline, int start, int max) {
        if (kline == null)
            return 0;
        int i = start;
        float ret = Float.MAX_VALUE;
        while (i < max) {
            if (ret > kline.getVr(i)) {
                ret = (float) kline.getVr(i);
            }
            i++;
        }
        return ret;
    }

    /**
     * Returns the largest OBV value in [start, max). A null calculator gives 0, and an empty range
     * returns -Float.MAX_VALUE.
     */
    private float getObvHigh(Kline_53OBV kline, int start, int max) {
        if (kline == null)
            return 0;
        int i = start;
        // OBV可能为负值，初值取最小的浮点数
        float ret = -Float.MAX_VALUE;
        while (i < max) {
            if (ret < kline.getObv(i)) {
                ret = (float) kline.getObv(i);
            }
            i++;
        }

        return ret;
    }

    /**
     * Returns the smallest OBV value in [start, max). A null calculator gives 0, and an empty
     * range returns Float.MAX_VALUE.
     */
    private float getObvLow(Kline_53OBV kline, int start, int max) {
        if (kline == null)
            return 0;
        int i = start;
        float ret = Float.MAX_VALUE;
        while (i < max) {
            if (ret > kline.getObv(i)) {
                ret = (float) kline.getObv(i);
            }
            i++;
        }
        return ret;
    }

    /**
     * 绘制OBV指标，仅在有历史数据时绘制
     */
    private void drawObv(int left, int top, int right, int height,
            Canvas canvas, Paint paint) {
        // Without history data nothing is drawn, because this method has no packet branch.
        if (mHasHisData) {
            int mCurrentStockKlineIdx = getFocusIndex();
            int[] m = { WinnerApplication.getInstance().getParamConfig()
                    .getInt("obv") };
            Kline_53VR.setParams(m);
            // 设置恢复当前准星处的值数据
            Kline_53OBV obv = new Kline_53OBV(mStockKline);
            paint.setColor(ColorUtils.getPaletteColor(0));
            paint.setTextAlign(Paint.Align.LEFT);
            int rangeY = top + (mDxDim - mDxTextHeight) / 2;
            paint.setColor(ColorUtils.getPaletteColor(0));
            canvas.drawText("OBV " + Tool.formatNumber(String.valueOf(obv.getObv(mCurrentStockKlineIdx)), 2),
                    left, mDxTextHeight / 2 + rangeY, paint);
            paint.setColor(0xff4c4c4c);
            canvas.drawLine(left, mDxTextHeight + rangeY, right, rangeY
                    + mDxTextHeight, paint);
            // The OBV scale covers mDataIndex to mDataIndex + mCurrentShowCount rather than ending
            // at getEndIndex().
            float mOBVHigh = getObvHigh(obv, mDataIndex, mDataIndex + mCurrentShowCount);
            float mOBVLow = getObvLow(obv, mDataIndex, mDataIndex + mCurrentShowCount);
            paint.setTextSize(mdxTextSize);
            paint.setColor(0xffffffff);
            paint.setAntiAlias(false);
            float mOBVOffset = mOBVHigh - mOBVLow;
            int lineTop = top + (mDxDim + mDxTextHeight / 2);
            int lineHeight = height - mDxDim;
            float prevObv = 0.0F;
            int i = mDataIndex;
            while (i < (mCurrentShowCount + mDataIndex)
                    && i < mStockKline.size()) {
                int newx = (mKlineWidth + 1) * (i - mDataIndex) + left + (mKlineWidth + 1) / 2;
                float posOBV = (float) obv.getObv(i);
                if (i != mDataIndex) {
                    paint.setStrokeWidth(2.0F);
                    paint.setColor(ColorUtils.getPaletteColor(0));
                    canvas.drawLine(newx - mKlineWidth - 1.0F,
                            (int) ((mOBVHigh - prevObv) * lineHeight / mOBVOffset + lineTop),
                                    newx,
                                    (int) (lineTop + lineHeight * (mOBVHigh - posOBV) / mOBVOffset),
                                    paint);
                }
                i++;
                prevObv = posOBV;
            }
        }
    }

    /**
     * 寻找最大成交量
     * @param kIdx
     *            起始位置
     * @param stopIdx
     *            中止位置
     * @return 最大成交量
     */
    private long getMaxVolume2(int kIdx, int stopIdx) {
        // Starting at 0 means an empty range, or one with no positive volume, returns 0.
        long maxVolume = 0;

        // stopIdx is inclusive. An index past the end of mStockKline ends the scan.
        for (int i = kIdx; i <= stopIdx; i++) {
            if (i >= mStockKline.size()) {
                break;
            }
            if (mStockKline.get(i).getVolume() > maxVolume) {
                maxVolume = mStockKline.get(i).getVolume();
            }
        }
        return maxVolume;
    }

    /**
     * 绘制成交量柱
     */
    private void drawVolume(int left, int top, int right, int height,
            Canvas canvas, Paint paint, float high, float low,
            boolean isEnergy) {
        if (mHasHisData) {
            for (int i = mDataIndex; i < (mCurrentShowCount + mDataIndex) && i < mStockKline.size(); i++) {
                int newx = (mKlineWidth + 1) * (i - mDataIndex) + left + (mKlineWidth + 1) / 2;
                long vol = mStockKline.get(i).getVolume();
                // Bars with zero volume are skipped, and so are their markers.
                if (vol > 0L) {
                    double open = mStockKline.get(i).getOpenPrice();
                    double close = mStockKline.get(i).getClosePrice();
                    paint.setStyle(Paint.Style.FILL);
                    // This is the bar top as an offset from top. A volume equal to high gives
                    // about -1 and one equal to low gives height - 1. Example: height 100, high
                    // 1000, low 0 and vol 250 give 75 - 1 = 74, so the bar spans top + 74 to top +
                    // 100.
                    int y = (int) (height * (high - vol) / (high - low)) - 1;
                    // With high equal to low the division above is done in float, so it gives
                    // Infinity or NaN instead of throwing. y is then replaced by 0 to draw a
                    // full-height bar. low is a parameter, so setting it to 0 changes the scale
                    // for every later bar in this call.
                    if (low == high) {
                        y = 0;
                        low = 0.0F;
                    }
                    paint.setStrokeWidth(2.0F);
                    // Rising or flat bars are hollow and one pixel narrower. Falling bars are
                    // filled at full width.
                    if (close >= open) {
                        paint.setColor(ColorUtils.getSellAccentColor());
                        paint.setStyle(Paint.Style.STROKE);
                        // This is the left edge of the bar. With mKlineWidth 5 it starts two
                        // pixels left of the centre.
                        long f_x = newx - (mKlineWidth - 1) / 2;
                        long f_y = top + y;
                        canvas.drawRect(f_x, f_y, f_x + mKlineWidth - 1L, f_y + height - y, paint);
                    } else {
                        paint.setColor(ColorUtils.getBuyAccentColor());
                        paint.setStyle(Paint.Style.FILL);
                        long f_x = newx - (mKlineWidth - 1) / 2;
                        long f_y = top + y;
                        canvas.drawRect(f_x, f_y, f_x + mKlineWidth, f_y + height - y, paint);
                    }
                    // Markers are placed at the bar's right side, two pixels above the area.
                    drawXrMarkers(i, newx + mKlineWidth - 1, top - 2, canvas, paint);
                }
            }
            // The paint is reset to fill, thin stroke and anti-aliased text before the unit label
            // is drawn.
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0.5F);
            paint.setColor(ColorUtils.getPaletteColor(0));
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setAntiAlias(true);

            String volumeText = Tool.formatNumber("" + (long) high, 2);
            String group = "";
            // 末位不是数字时为数量单位
            if (!Tool.isNumber(volumeText.substring(volumeText.length() - 1))) {
                group = volumeText.substring(volumeText.length() - 1);
                volumeText = volumeText.substring(0, volumeText.length() - 1);
                if ("亿".equals(group)) group = "万";
            }

            paint.setTextSize(fitTextSize(volumeText, ""));
            // The unit defaults to 手.
            String ss = "手";
            if (mStock != null && Tool.isStockInShares(mStock.getCodeInfo())) {
                ss = "股";
            }

            // This check runs after the shares test, so amount-type codes show 元 even when they
            // would also match 股.
            if (mStock != null && Tool.isAmountType(mStock.getCodeType())) {
                ss = "元";
            }
            paint.setTextSize(getResources().getDimensionPixelSize(
                    com.wellebex.winner.R.dimen.font_super_smallest));
            // The unit label is drawn only when mSign is set. It is right-aligned at left, so it
            // ends at the area's left edge.
            if (mSign) {
                canvas.drawText(group + ss, left, top + height - 2,
                        paint);
            }

        } else {
            for (int i = mDataIndex; i < (mCurrentShowCount + mDataIndex) && i < mQuoteKlinePacket.getDataSize(); i++) {
                mQuoteKlinePacket.setIndex(i);
                // The x position follows the same slot layout as the indicator lines, so volume
                // bars line up with them.
                int newx = (mKlineWidth + 1) * (i - mDataIndex) + left + (mKlineWidth + 1) / 2;
                long vol = mQuoteKlinePacket.getVolume();
                // This branch reads mStock without a null check, so mStock must be set before
                // drawing from the packet. For amount-type codes the bar height uses the amount
                // instead of the volume.
                if (Tool.isAmountType(mStock.getCodeType()))
                    vol = mQuoteKlinePacket.getAmount();
                if (vol > 0L) {
                    double open = mQuoteKlinePacket.getOpenPrice();
                    double close = mQuoteKlinePacket.getClosePrice();
                    paint.setStyle(Paint.Style.FILL);
                    int y = (int) (height * (high - vol) / (high - low)) - 1;
                    if (low == high) {
                        y = 0;
                        low = 0.0F;
                    }
                    paint.setStrokeWidth(2.0F);
                    // Unlike the history branch, a bar here counts as rising only when close is
                    // strictly above open.
                    if (close > open) {
                        paint.setColor(ColorUtils.gradientColorsB[0]);
                        paint.setStyle(Paint.Style.STROKE);
                        long f_x = newx - (mKlineWidth - 1) / 2;
                        long f_y = top + y;
                        canvas.drawRect(f_x, f_y, f_x + mKlineWidth - 1L, f_y + height - y, paint);
                    } else if (close == open) {
                        if (i == 0) {
                            paint.setColor(ColorUtils.gradientColorsB[1]);
                            paint.setStyle(Paint.Style.FILL);
                            long f_x = newx - (mKlineWidth - 1) / 2;
                            long f_y = top + y;
                            canvas.drawRect(f_x, f_y, f_x + mKlineWidth, f_y + height - y, paint);
                        } else if (close < mQuoteKlinePacket.getClosePriceAt(i - 1)) {
                            paint.setColor(ColorUtils.gradientColorsB[1]);
                            paint.setStyle(Paint.Style.FILL);
                            long f_x = newx - (mKlineWidth - 1) / 2;
                            long f_y = top + y;
                            canvas.drawRect(f_x, f_y, f_x + mKlineWidth, f_y + height - y, paint);
                        } else {
                            paint.setColor(ColorUtils.gradientColorsB[0]);
                            paint.setStyle(Paint.Style.STROKE);
                            long f_x = newx - (mKlineWidth - 1) / 2;
                            long f_y = top + y;
                            canvas.drawRect(f_x, f_y, f_x + mKlineWidth - 1L, f_y + height - y, paint);
                        }
                    } else {
                        paint.setColor(ColorUtils.gradientColorsB[1]);
                        paint.setStyle(Paint.Style.FILL);
                        long f_x = newx - (mKlineWidth - 1) / 2;
                        long f_y = top + y;
                        canvas.drawRect(f_x, f_y, f_x + mKlineWidth, f_y + height - y, paint);
                    }
                    drawXrMarkers(i, newx + mKlineWidth - 1, top - 2, canvas, paint);
                }
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0.5F);
            paint.setColor(ColorUtils.getPaletteColor(0));
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setAntiAlias(true);

            String volumeText = Tool.formatNumber("" + (long) high, 2);
            String group = "";
            // 末位不是数字时为数量单位
            if (!Tool.isNumber(volumeText.substring(volumeText.length() - 1))) {
                group = volumeText.substring(volumeText.length() - 1);
                volumeText = volumeText.substring(0, volumeText.length() - 1);
                if ("亿".equals(group)) group = "万";
            }

            paint.setTextSize(fitTextSize(volumeText, ""));
            String ss = "手";
            if (mStock != null && Tool.isStockInShares(mStock.getCodeInfo())) {
                ss = "股";
            }

            if (mStock != null && Tool.isAmountType(mStock.getCodeType())) {
                ss = "元";
            }
            paint.setTextSize(getResources().getDimensionPixelSize(
                    com.wellebex.winner.R.dimen.font_super_smallest));
            if (mSign) {
                canvas.drawText(group + ss, left, top + height - 2,
                        paint);
            }
        }
    }

	public static final int MODE_DEFAULT = 0;

	public static final int MODE_ALT1 = 1;

	public static final short MAX_KLINE_COUNT = 1000;

	/**
	 * Returns the largest hold volume over start..end inclusive, skipping indices outside the
	 * packet, so an empty or fully out-of-range span yields 0. It moves the shared packet cursor,
	 * which is left on the last valid index read.
	 */
	private long getMaxHoldVolume(int start, int end) {
		long max = 0L;
		for (; start <= end; start++) {
			if (start >= 0 && start < klinePacket.getDataSize()) {
				klinePacket.setIndex(start);
				if (max < klinePacket.getHoldVolume()) {
					max = klinePacket.getHoldVolume();
				}
			}
		}
		return max;
	}

	/**
	 * Returns the smallest hold volume over start..end inclusive, or 0 when the packet is empty.
	 * start is clamped into 0..size-1 and seeds the minimum, so an end below the clamped start
	 * returns that single value. Like the max, it moves the packet cursor.
	 */
	private float getMinHoldVolume(int start, int end) {
		if (klinePacket.getDataSize() <= 0) {
			return 0.0F;
		}
		if (start < 0) {
			start = 0;
		}
		if (start >= klinePacket.getDataSize()) {
			start = klinePacket.getDataSize() - 1;
		}
		klinePacket.setIndex(start);
		float min = klinePacket.getHoldVolume();
		for (; start <= end && start < klinePacket.getDataSize(); start++) {
			klinePacket.setIndex(start);
			if (min > klinePacket.getHoldVolume()) {
				min = klinePacket.getHoldVolume();
			}
		}
		return min;
	}

	private void drawVolume(final int leftIn, final int topIn,
			final int rightIn, final int bottomIn, final Canvas canvas,
			final Paint paint) {
		int left = leftIn;
		int top = topIn;
		int right = rightIn;
		int bottom = bottomIn;

		if (useLocalData) {
			checkItemsLoaded();

			paint.setStyle(Paint.Style.FILL);
			final int focusIndex = getFocusIndex();
			final int endIndex = getEndIndex();

			// The cursor must sit on the focused bar before the header reads getVolume, so the VOL
			// figure matches the MA5 and MA10 figures shown next to it.
			if (klinePacket != null) {
				klinePacket.setIndex(focusIndex);
			}

			final RuntimeConfig runtimeConfig = WinnerApplication.getInstance()
					.getRuntimeConfig();
			final int[] param = { runtimeConfig.getIntValue("kline_index_volhs1"),
					runtimeConfig.getIntValue("kline_index_volhs2") };

			paint.setColor(ColorUtils.getPaletteColor(0));
			paint.setTextAlign(Paint.Align.LEFT);
			int yPos = top + (padding - textHeight) / 2;
			canvas.drawText(
					"VOL(" + param[0] + "," + param[1] + ")",
					left, yPos + textHeight * 2, paint);

			paint.setColor(ColorUtils.getPaletteColor(1));
			// Header columns are fixed at 9, 20 and 34 character widths from left.
			canvas.drawText("VOL:" + String.valueOf((int) (klinePacket.getVolume())),
					9 * charWidth + left, yPos + textHeight * 2, paint);
			String valueMA5 = String.valueOf((int) klinePacket.getVolIndex()
					.getMa5(focusIndex));
			paint.setColor(ColorUtils.getPaletteColor(0));
			canvas.drawText("MA5: " + valueMA5, 20 * charWidth + left, yPos
					+ textHeight * 2, paint);

			String valueMA10 = String.valueOf((int) klinePacket.getVolIndex()
					.getMa10(focusIndex));
			paint.setColor(ColorUtils.getPaletteColor(1));
			canvas.drawText("MA10: " + valueMA10, 34 * charWidth + left, yPos
					+ textHeight * 2, paint);
			paint.setColor(0xFF898989);
			paint.setStrokeWidth(0.5f);
			// Separator under the header, 5 px below the text baseline.
			canvas.drawLine(left, 5 + yPos + (2 * textHeight), right,
					5 + yPos + (2 * textHeight), paint);
			// bottom is used as a height measured from top, not as an absolute y, so this border
			// falls one pixel below the panel. It is drawn before the padding is applied.
			canvas.drawLine(left, top + bottom + 1, right, top + bottom + 1,
					paint);

			float volPrice = minPrice;

			// The MA lines are scaled to the combined MA5 and MA10 range over the visible span.
			// The scale labels below use the raw volume range instead.
			float maxNum = Math.max(klinePacket.getVolIndex().getMa10Max(startIndex,
					endIndex),
					klinePacket.getVolIndex().getMa5Max(startIndex, endIndex));

			float minNum = 0;
			minNum = Math.min(klinePacket.getVolIndex().getMa10Min(startIndex, endIndex),
					klinePacket.getVolIndex().getMa5Min(startIndex, endIndex));

			float range;
			float max = getMaxHighFrom(startIndex);
			float min = getMinLowFrom(startIndex);
			// 绘制内部的表格

			top += padding;
			bottom -= padding;
			drawScale(left, top + bottomOffset, right, bottom
					- bottomOffset, canvas, paint, max, min, false);

			range = maxNum - minNum;

			float x1_MA5 = 0;

			float x1_MA10 = 0;
			for (int i = startIndex; i < visibleCount + startIndex
					&& i < klinePacket.getDataSize(); i++) {

				klinePacket.setIndex(i);
				// Centre of bar i. Each bar takes barWidth plus one pixel of gap. With barWidth 5
				// the step is 6 and the centre offset is 3, so the third visible bar sits at left
				// + 15.
				int x = left + (barWidth + 1) * (i - startIndex) + (barWidth + 1)
						/ 2 + 0;

				float ma5 = klinePacket.getVolIndex().getMa5(i);
				float ma10 = klinePacket.getVolIndex().getMa10(i);

				// 画出均线
				if (i != startIndex) {
					paint.setStrokeWidth(2);
					float y1;
					float y2;
					// A zero MA is treated as having no value, and a segment is drawn only when
					// both ends are non-zero.
					if (x1_MA5 != 0 && 0 != ma5) {
						// Maps a value into the padded plot height. With height 100, maxNum 200,
						// minNum 100 and ma5 150, y comes out 50 below top, plus bottomOffset.
						y1 = (int) ((bottom - bottomOffset) * (maxNum - x1_MA5) / range + top)
								+ bottomOffset;
						y2 = (int) (top + (bottom - bottomOffset) * (maxNum - ma5) / range)
								+ bottomOffset;

						paint.setColor(ColorUtils.getPaletteColor(0));
						canvas.drawLine(x - barWidth - 1, y1, x, y2, paint);
					}

					if (x1_MA10 != 0 && 0 != ma10) {
						y1 = (int) ((bottom - bottomOffset) * (maxNum - x1_MA10) / range + top)
								+ bottomOffset;
						y2 = (int) (top + (bottom - bottomOffset) * (maxNum - ma10) / range)
								+ bottomOffset;

						paint.setColor(ColorUtils.getPaletteColor(1));
						canvas.drawLine(x - barWidth - 1, y1, x, y2, paint);
					}

					x1_MA5 = ma5;
					x1_MA10 = ma10;
				} else {
					x1_MA5 = ma5;
					x1_MA10 = ma10;
				}

			}
		} else {
			checkPacketLoaded();

			paint.setStyle(Paint.Style.FILL);
			final int focusIndex = getFocusIndex();
			final int endIndex = getEndIndex();

			if (klinePacket != null) {
				klinePacket.setIndex(focusIndex);
			}

			final RuntimeConfig runtimeConfig = WinnerApplication.getInstance()
					.getRuntimeConfig();
			final int[] param = { runtimeConfig.getIntValue("kline_index_volhs1"),
					runtimeConfig.getIntValue("kline_index_volhs2") };

			// In this branch the whole panel is skipped when the packet is missing or empty.
			if (klinePacket != null && klinePacket.getDataSize() > 0) {
				paint.setColor(ColorUtils.getPaletteColor(0));
				paint.setTextAlign(Paint.Align.LEFT);
				int yPos = top + (padding - textHeight) / 2;
				canvas.drawText(
						"VOL(" + param[0] + "," + param[1] + ")",
						left, yPos + textHeight * 2, paint);

				paint.setColor(ColorUtils.getPaletteColor(1));
				canvas.drawText("VOL:" + String.valueOf((int) (klinePacket.getVolume())),
						9 * charWidth + left, yPos + textHeight * 2, paint);
				String valueMA5 = String.valueOf((int) klinePacket.getVolIndex()
						.getMa5(focusIndex));
				paint.setColor(ColorUtils.getPaletteColor(0));
				canvas.drawText("MA5: " + valueMA5, 20 * charWidth + left, yPos
						+ textHeight * 2, paint);

				String valueMA10 = String.valueOf((int) klinePacket.getVolIndex()
						.getMa10(focusIndex));
				paint.setColor(ColorUtils.getPaletteColor(1));
				canvas.drawText("MA10: " + valueMA10, 34 * charWidth + left, yPos
						+ textHeight * 2, paint);
				paint.setColor(0xFF898989);
				paint.setStrokeWidth(0.5f);
				canvas.drawLine(left, 5 + yPos + (2 * textHeight), right,
						5 + yPos + (2 * textHeight), paint);
				canvas.drawLine(left, top + bottom + 1, right, top + bottom + 1,
						paint);

				float volPrice = minPrice;

				float maxNum = Math.max(klinePacket.getVolIndex().getMa10Max(startIndex,
						endIndex),
						klinePacket.getVolIndex().getMa5Max(startIndex, endIndex));

				float minNum = 0;
				minNum = Math.min(klinePacket.getVolIndex().getMa10Min(startIndex, endIndex),
						klinePacket.getVolIndex().getMa5Min(startIndex, endIndex));

				float range;
				float max = klinePacket.getMaxVolume(startIndex, endIndex);
				float min = klinePacket.getMinVolume(startIndex, endIndex);

				top += padding;
				bottom -= padding;
				// For futures, hold volume replaces traded volume as the bounds of the scale.
				if (Tool.isFuturesType(stock.getCodeType())) {
					max = getMaxHoldVolume(startIndex, endIndex);
					min = getMinHoldVolume(startIndex, endIndex);
				}
				// 绘制内部的表格
				drawScale(left, top + bottomOffset, right, bottom
						- bottomOffset, canvas, paint, max, min, false);

				range = maxNum - minNum;

				float x1_MA5 = 0;

				float x1_MA10 = 0;
				for (int i = startIndex; i < visibleCount + startIndex
						&& i < klinePacket.getDataSize(); i++) {

					klinePacket.setIndex(i);
					int x = left + (barWidth + 1) * (i - startIndex) + (barWidth + 1)
							/ 2 + 0;

					float ma5 = klinePacket.getVolIndex().getMa5(i);
					float ma10 = klinePacket.getVolIndex().getMa10(i);

					// 画出均线
					if (i != startIndex) {
						paint.setStrokeWidth(2);
						float y1;
						float y2;
						if (x1_MA5 != 0 && 0 != ma5) {
							y1 = (int) ((bottom - bottomOffset) * (maxNum - x1_MA5) / range + top)
									+ bottomOffset;
							y2 = (int) (top + (bottom - bottomOffset) * (maxNum - ma5) / range)
									+ bottomOffset;

							paint.setColor(ColorUtils.getPaletteColor(0));
							canvas.drawLine(x - barWidth - 1, y1, x, y2, paint);
						}

						if (x1_MA10 != 0 && 0 != ma10) {
							y1 = (int) ((bottom - bottomOffset) * (maxNum - x1_MA10) / range + top)
									+ bottomOffset;
							y2 = (int) (top + (bottom - bottomOffset) * (maxNum - ma10) / range)
									+ bottomOffset;

							paint.setColor(ColorUtils.getPaletteColor(1));
							canvas.drawLine(x - barWidth - 1, y1, x, y2, paint);
						}

						x1_MA5 = ma5;
						x1_MA10 = ma10;
					} else {
						x1_MA5 = ma5;
						x1_MA10 = ma10;
					}

				}
			}
		}

	}

	private void drawDmi(final int left, int top, final int right,
			int bottom, final Canvas canvas, final Paint paint) {
		int focusIndex = getFocusIndex();
		int endIndex = getEndIndex();

			if (useLocalData) {
				paint.setColor(ColorUtils.getPaletteFirstColor());
				paint.setTextAlign(Paint.Align.LEFT);
				int yPos = top + padding;
				RuntimeConfig runtimeConfig = WinnerApplication.getInstance()
						.getRuntimeConfig();
				int[] param = { runtimeConfig.getIntValue("kline_index_dmi1"),
						runtimeConfig.getIntValue("kline_index_dmi2") };
				// Parameters are set on the class before the indicator is built from klineItems.
				// The build runs on every draw, so current config values are used.
				Kline_53DMI.setParams(param);
				Kline_53DMI dmi = new Kline_53DMI(klineItems);

				final String title = "DMI(" + param[0] + "," + param[1] + ")";
				canvas.drawText(title, left, yPos - textHeight / 2, paint);
				paint.setColor(ColorUtils.getPaletteColor(0));
				// Each header entry starts one character after the end of the previous one. For a
				// 9-character title, PDI starts at 10 character widths. If the PDI text is also 9
				// characters, index becomes 19 and MDI starts at 20.
				int index = title.length();
				final String pdi = "PDI "
						+ QuoteSimpleInitPacket.DECIMAL_FORMAT.format(dmi.getPdi(focusIndex));
				canvas.drawText(pdi, charWidth * (index + 1) + left, yPos
						- textHeight / 2, paint);
				paint.setColor(ColorUtils.getPaletteColor(1));
				index = index + 1 + pdi.length();
				final String mdi = "MDI "
						+ QuoteSimpleInitPacket.DECIMAL_FORMAT.format(dmi.getMdi(focusIndex));
				canvas.drawText(mdi, charWidth * (index + 1) + left, yPos
						- textHeight / 2, paint);
				paint.setColor(ColorUtils.getPaletteColor(2));
				index = index + 1 + mdi.length();
				final String adx = "ADX "
						+ QuoteSimpleInitPacket.DECIMAL_FORMAT.format(dmi.getAdx(focusIndex));
				canvas.drawText(adx, charWidth * (index + 1) + left, yPos
						- textHeight / 2, paint);
				paint.setColor(ColorUtils.getPaletteColor(3));
				index = index + 1 + adx.length();
				final String adxr = "ADXR "
						+ QuoteSimpleInitPacket.DECIMAL_FORMAT.format(dmi.getAdxr(focusIndex));
				canvas.drawText(adxr, charWidth * (index + 1) + left, yPos
						- textHeight / 2, paint);

				float maxValue = dmi.getMax(startIndex, endIndex);

				float minValue = dmi.getMin(startIndex, endIndex);

				paint.setColor(ColorUtils.getHintTextColor());
				// The max and min labels are drawn before the padding is applied, at the top and
				// bottom of the unpadded panel.
				if (labelOnLeft) {
					canvas.drawText(QuoteSimpleInitPacket.DECIMAL_FORMAT
							.format(maxValue), left, yPos + textHeight, paint);// 最大值
				} else {
					// RIGHT alignment stays set on the paint, so the min label in the matching
					// branch below is also right-aligned. Both labels end 2 px left of the panel
					// edge.
					paint.setTextAlign(Paint.Align.RIGHT);
					canvas.drawText(QuoteSimpleInitPacket.DECIMAL_FORMAT
							.format(maxValue), left - 2, yPos
							+ textHeight, paint);// 最大值
				}
				if (labelOnLeft) {

					canvas
							.drawText(QuoteSimpleInitPacket.DECIMAL_FORMAT
									.format(minValue), left, top
									+ bottom, paint);// 最小值
				} else {
					canvas
							.drawText(QuoteSimpleInitPacket.DECIMAL_FORMAT
									.format(minValue), left - 2, top
									+ bottom, paint);// 最小值
				}
				// After this, bottom is the padded height used as the full span of the y mapping.
				top = top + padding;
				bottom = bottom - padding;

				float maxNum = maxValue;
				float minNum = minValue;
				float range;

				range = maxNum - minNum;

				float prev_1 = 0;
				float prev_2 = 0;
				float prev_3 = 0;
				float prev_4 = 0;
				// Bounded by klineItems rather than the packet, because the local indicator is
				// built from those items.
				for (int i = startIndex; i < visibleCount + startIndex
						&& i < klineItems.size(); i++) {
					final int x = (barWidth + 1) * (i - startIndex) + left
							+ (barWidth + 1) / 2;
					float pdiValue = (float) dmi.getPdi(i);
					float mdiValue = (float) dmi.getMdi(i);
					float adxValue = (float) dmi.getAdx(i);
					float adxrValue = (float) dmi.getAdxr(i);

					// 画出均线
					if (i != startIndex) {// 去除第一个

						paint.setStrokeWidth(2);
						paint.setColor(ColorUtils.getPaletteColor(0));
						// y = top + (max - value) * height / range. With max 60, min 10, height
						// 100 and a value of 35, y is top + 50.
						int y1 = (int) (top + (maxValue - prev_1) * bottom
								/ range);
						int y2 = (int) (top + (maxValue - pdiValue) * bottom
								/ range);

						canvas.drawLine(x - barWidth - 1,
								y1, x, y2, paint);
						paint.setColor(ColorUtils.getPaletteColor(1));
						y1 = (int) (top + (maxValue - prev_2) * bottom
								/ range);
						y2 = (int) (top + (maxValue - mdiValue) * bottom
								/ range);
						canvas.drawLine(x - barWidth - 1,
								y1, x, y2, paint);
						paint.setColor(ColorUtils.getPaletteColor(2));
						y1 = (int) (top + (maxValue - prev_3) * bottom
								/ range);
						y2 = (int) (top + (maxValue - adxValue) * bottom
								/ range);
						canvas.drawLine(x - barWidth - 1,
								y1, x, y2, paint);
						paint.setColor(ColorUtils.getPaletteColor(3));
						y1 = (int) (top + (maxValue - prev_4) * bottom
								/ range);
						y2 = (int) (top + (maxValue - adxrValue) * bottom
								/ range);
						canvas.drawLine(x - barWidth - 1,
								y1, x, y2, paint);

						prev_1 = pdiValue;
						prev_2 = mdiValue;
						prev_3 = adxValue;
						prev_4 = adxrValue;
					} else {
						prev_1 = pdiValue;
						prev_2 = mdiValue;
						prev_3 = adxValue;
						prev_4 = adxrValue;
					}

				}
			} else {
				// The cursor is placed on the focused bar before the header values are read from
				// the packet.
				klinePacket.setIndex(focusIndex);
				paint.setColor(ColorUtils.getPaletteColor(0));
				paint.setTextAlign(Paint.Align.LEFT);
				int yPos = top + padding;
				RuntimeConfig runtimeConfig = WinnerApplication.getInstance()
						.getRuntimeConfig();
				int[] param = { runtimeConfig.getIntValue("kline_index_dmi1"),
						runtimeConfig.getIntValue("kline_index_dmi2") };

				final String title = "DMI(" + param[0] + "," + param[1] + ")";
				canvas.drawText(title, left, yPos - textHeight / 2, paint);
				paint.setColor(ColorUtils.getPaletteColor(0));
				int index = title.length();
				final String pdi = "PDI "
						+ QuoteSimpleInitPacket.DECIMAL_FORMAT.format(klinePacket.getDmiIndex().getPdi(focusIndex));
				canvas.drawText(pdi, charWidth * (index + 1) + left, yPos
						- textHeight / 2, paint);
				paint.setColor(ColorUtils.getPaletteColor(1));
				index = index + 1 + pdi.length();
				final String mdi = "MDI "
						+ QuoteSimpleInitPacket.DECIMAL_FORMAT.format(klinePacket.getDmiIndex().getMdi(focusIndex));
				canvas.drawText(mdi, charWidth * (index + 1) + left, yPos
						- textHeight / 2, paint);
				paint.setColor(ColorUtils.getPaletteColor(2));
				index = index + 1 + mdi.length();
				final String adx = "ADX "
						+ QuoteSimpleInitPacket.DECIMAL_FORMAT.format(klinePacket.getDmiIndex().getAdx(focusIndex));
				canvas.drawText(adx, charWidth * (index + 1) + left, yPos
						- textHeight / 2, paint);
				paint.setColor(ColorUtils.getPaletteColor(3));
				index = index + 1 + adx.length();
				final String adxr = "ADXR "
						+ QuoteSimpleInitPacket.DECIMAL_FORMAT.format(klinePacket.getDmiIndex().getAdxr(focusIndex));
				canvas.drawText(adxr, charWidth * (index + 1) + left, yPos
						- textHeight / 2, paint);

				float maxValue = klinePacket.getDmiIndex().getMax(startIndex,
						endIndex);

				float minValue = klinePacket.getDmiIndex().getMin(startIndex,
						endIndex);

				float maxNum = maxValue;
				float minNum = minValue;
				float range;

				// This branch draws the labels in white, while the local branch uses the hint text
				// color.
				paint.setColor(Color.WHITE);
				if (labelOnLeft) {
					canvas.drawText(QuoteSimpleInitPacket.DECIMAL_FORMAT
							.format(maxValue), left, yPos + textHeight, paint);// 最大值
				} else {
					paint.setTextAlign(Paint.Align.RIGHT);
					canvas.drawText(QuoteSimpleInitPacket.DECIMAL_FORMAT
							.format(maxValue), left - 2, yPos
							+ textHeight, paint);// 最大值
				}
				if (labelOnLeft) {

					canvas
							.drawText(QuoteSimpleInitPacket.DECIMAL_FORMAT
									.format(minValue), left, top
									+ bottom, paint);// 最小值
				} else {
					canvas
							.drawText(QuoteSimpleInitPacket.DECIMAL_FORMAT
									.format(minValue), left - 2, top
									+ bottom, paint);// 最小值
				}
				top = top + padding;
				bottom = bottom - padding;

				range = maxNum - minNum;

				float prev_1 = 0;
				float prev_2 = 0;
				float prev_3 = 0;
				float prev_4 = 0;
				// Bounded by the packet size, and the cursor follows i as each row is read.
				for (int i = startIndex; i < visibleCount + startIndex
						&& i < klinePacket.getDataSize(); i++) {
					klinePacket.setIndex(i);
					final int x = (barWidth + 1) * (i - startIndex) + left
							+ (barWidth + 1) / 2;
					float pdiValue = klinePacket.getDmiIndex().getPdi(i);
					float mdiValue = klinePacket.getDmiIndex().getMdi(i);
					float adxValue = klinePacket.getDmiIndex().getAdx(i);
					float adxrValue = klinePacket.getDmiIndex().getAdxr(i);

					// 画出均线

					if (i != startIndex) {// 去除第一个

						paint.setStrokeWidth(2);
						paint.setColor(ColorUtils.getPaletteColor(0));
						int y1 = (int) (top + (maxValue - prev_1) * bottom
								/ range);
						int y2 = (int) (top + (maxValue - pdiValue) * bottom
								/ range);

						canvas.drawLine(x - barWidth - 1,
								y1, x, y2, paint);
						paint.setColor(ColorUtils.getPaletteColor(1));
						y1 = (int) (top + (maxValue - prev_2) * bottom
								/ range);
						y2 = (int) (top + (maxValue - mdiValue) * bottom
								/ range);
						canvas.drawLine(x - barWidth - 1,
								y1, x, y2, paint);
						paint.setColor(ColorUtils.getPaletteColor(2));
						y1 = (int) (top + (maxValue - prev_3) * bottom
								/ range);
						y2 = (int) (top + (maxValue - adxValue) * bottom
								/ range);
						canvas.drawLine(x - barWidth - 1,
								y1, x, y2, paint);
						paint.setColor(ColorUtils.getPaletteColor(3));
						y1 = (int) (top + (maxValue - prev_4) * bottom
								/ range);
						y2 = (int) (top + (maxValue - adxrValue) * bottom
								/ range);
						canvas.drawLine(x - barWidth - 1,
								y1, x, y2, paint);

						prev_1 = pdiValue;
						prev_2 = mdiValue;
						prev_3 = adxValue;
						prev_4 = adxrValue;
					} else {
						prev_1 = pdiValue;
						prev_2 = mdiValue;
						prev_3 = adxValue;
						prev_4 = adxrValue;
					}
				}
			}

	}

	public static final int MSG_CURSOR_HIDDEN = 9998;

	public static final int MIN_RESERVED_VALUE = 9994;

	private int pressState = 0;

	@SuppressLint("HandlerLeak")
	public Handler settingHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			refresh();
		}
	};

	Runnable longPressRunnable = new Runnable() {
		@Override
		public void run() {
			refresh();
		}
	};

	
	// 绘制CCI指标
	private void drawCCI(int left, int top, int right, int bottom, Canvas g, Paint paint) {
		int crrentIndex = this.getFocusIndex();
		if(useLocalData){
			// Local mode reads the CCI period from the parameter config and sets it before
			// Kline_53CCI is built from klineItems.
			int paramters[] = { WinnerApplication.getInstance().getParamConfig().getInt("kline_index_cci1") };
			Kline_53CCI.setParams(paramters);
			Kline_53CCI cci = new Kline_53CCI(klineItems);
			paint.setColor(Color.WHITE);
			paint.setTextAlign(Align.LEFT);
			int baseTop = top + padding;
			paint.setColor(ColorUtils.getIndexTitleColor());
			g.drawText("CCI(" + paramters[DEFAULT_INDEX] + ") " + QuoteSimpleInitPacket.VALUE_FORMAT.format(cci.getValue(crrentIndex)), left, baseTop - textHeight / 2, paint);
			
			int endIndex = this.getEndIndex();
			double max = cci.getMax(startIndex, endIndex);
			
			paint.setColor(ColorUtils.getScaleTextColor());
			if (labelOnLeft) {
				paint.setTextAlign(Align.LEFT);
				g.drawText(QuoteSimpleInitPacket.SCALE_FORMAT.format(max), left, top + padding + textHeight, paint);
			} else {
				paint.setTextAlign(Align.RIGHT);
				g.drawText(QuoteSimpleInitPacket.SCALE_FORMAT.format(max), left - 2, top + padding + textHeight, paint);
			}
			
			double min = cci.getMin(startIndex, endIndex);
			if (labelOnLeft) {
				g.drawText(QuoteSimpleInitPacket.SCALE_FORMAT.format(min), left, top + bottom - 3, paint);
			} else {
				g.drawText(QuoteSimpleInitPacket.SCALE_FORMAT.format(min), left - 2, top + bottom - 3, paint);
			}
			paint.setAntiAlias(false);
			float range = (float) (max - min);
			int realTop = top + padding;
			int height = bottom - padding; // 坐标的实际高度

			float preY = 0;
			for (int i = startIndex; i < visibleCount + startIndex&&i<klineItems.size(); i++) {
				// Each bar occupies barWidth + 1 px. The line point sits at the slot centre, which
				// uses integer division: width 5 gives slots of 6 px with the point 3 px in.
				float currentX = (barWidth + 1) * (i - startIndex) + left + (barWidth + 1) / 2;
				float currentY = (float) cci.getValue(i);
				if(i!=startIndex){
					paint.setStrokeWidth(2);
					paint.setColor(ColorUtils.getLineColor(0));
					float preX = currentX - barWidth - 1.0F;
					// Values map linearly from max at realTop down to min at realTop + height. The
					// first visible bar only records its value, because a segment needs the
					// previous point.
					g.drawLine(preX, (int) ((max - preY) * height / range + realTop), currentX,
							(int) (realTop + height * (max - currentY) / range), paint);
				}
				preY = currentY;
			}
		}else{
			// Packet mode reads CCI values from the packet and moves its current index to each bar
			// before reading it.
			klinePacket.setIndex(crrentIndex);
			int paramters[] = { WinnerApplication.getInstance().getParamConfig().getInt("kline_index_cci1") };
			paint.setColor(Color.WHITE);
			paint.setTextAlign(Align.LEFT);
			int baseTop = top + padding;
			paint.setColor(ColorUtils.getLineColor(0));
			g.drawText("CCI(" + paramters[DEFAULT_INDEX] + ") " + QuoteSimpleInitPacket.VALUE_FORMAT.format(klinePacket.getCciData().getValue(crrentIndex)), left, baseTop - textHeight / 2, paint);
			int endIndex = this.getEndIndex();
			float max = klinePacket.getCciData().getMax(startIndex, endIndex);
	
			paint.setColor(Color.WHITE);
			if (labelOnLeft) {
				paint.setTextAlign(Align.LEFT);
				g.drawText(QuoteSimpleInitPacket.SCALE_FORMAT.format(max), left, top + padding + textHeight, paint);
			} else {
				paint.setTextAlign(Align.RIGHT);
				g.drawText(QuoteSimpleInitPacket.SCALE_FORMAT.format(max), left - 2, top + padding + textHeight, paint);
			}
			float min = klinePacket.getCciData().getMin(startIndex, endIndex);
			if (labelOnLeft) {
				g.drawText(QuoteSimpleInitPacket.SCALE_FORMAT.format(min), left, top + bottom - 3, paint);
			} else {
				g.drawText(QuoteSimpleInitPacket.SCALE_FORMAT.format(min), left - 2, top + bottom - 3, paint);
			}
			paint.setAntiAlias(false);
			float range = max - min;
			int realTop = top + padding;
			int height = bottom - padding; // 坐标的实际高度
	
			float preY = 0;
			for (int i = startIndex; i < visibleCount + startIndex&&i<klinePacket.getDataSize(); i++) {
				float currentX = (barWidth + 1) * (i - startIndex) + left + (barWidth + 1) / 2;
				klinePacket.setIndex(i);
				float currentY = klinePacket.getCciData().getValue(i);
				if (i != startIndex) {
					paint.setStrokeWidth(2);
					paint.setColor(ColorUtils.getLineColor(0));
					float preX = currentX - barWidth - 1.0F;
					g.drawLine(preX, (int) ((max - preY) * height / range + realTop), currentX,
							(int) (realTop + height * (max - currentY) / range), paint);
				}
				preY = currentY;
			}
		}
	}

	public void refresh(){
        // Invalidation is posted through mainHandler, created with the view, so refresh can be
        // called from handler callbacks and other threads.
        mainHandler.post(new Runnable() {
            public void run() {
				invalidate();
            }
        });
	}

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_LEFT:
		case KeyEvent.KEYCODE_DPAD_RIGHT:
		case KeyEvent.KEYCODE_DPAD_DOWN:
		case KeyEvent.KEYCODE_DPAD_UP:
			moveCursor(keyCode);
			invalidate();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Arrow key releases are consumed to match onKeyDown, which handles these keys itself.
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_LEFT:
		case KeyEvent.KEYCODE_DPAD_RIGHT:
		case KeyEvent.KEYCODE_DPAD_DOWN:
		case KeyEvent.KEYCODE_DPAD_UP:
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	
	/**
	 * Arrow keys both zoom and move the cursor. UP and DOWN change bar width in steps of 2 and
	 * reset startIndex to its initial value -1. UP grows the width only while the next width stays
	 * below a fifteenth of viewWidth: with viewWidth 720 the limit is 48, so width 5 stops at 47.
	 * DOWN keeps it above 0: 5, 3, 1.
	 */
	final void moveCursor(int keyCode) {
		if (KeyEvent.KEYCODE_DPAD_UP == keyCode) {//放大  ++
			startIndex = -1;
			if(barWidth+2<viewWidth/15){
				barWidth += 2;
			}
		}else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
			startIndex = -1;
			if (barWidth - 2 > 0){
				barWidth -= 2;
			}
		} else if ((keyCode == KeyEvent.KEYCODE_DPAD_LEFT)) {
			if(klinePacket==null){
				return;
			}
			// selectedIndex 0 means no cursor, so LEFT first shows the cursor on the last visible
			// bar, or on the last bar if there are fewer than visibleCount.
			if(selectedIndex==0){
				if(visibleCount>klinePacket.getDataSize()){
					selectedIndex=klinePacket.getDataSize();
				}else{
					selectedIndex=visibleCount;
				}
			}else if(selectedIndex==1){
				if(startIndex>0){
					startIndex--;
				}else{
					if(canLoadHistory){
						canLoadHistory = false;
						histroyListener.histroy(klinePacket.getDataSize());
					}
				}
			}else{
				selectedIndex--;
			}
		}else if ((keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)) {
			if(klinePacket==null){
				return;
			}
			// With the cursor on the rightmost slot, RIGHT scrolls while data remains past the
			// window. Otherwise it moves the cursor but not past the last bar.
			if(selectedIndex==visibleCount){
				if(startIndex+visibleCount<klinePacket.getDataSize()){
					startIndex++;
				}
			}else{
				if(startIndex+selectedIndex<klinePacket.getDataSize()){
					selectedIndex++;
				}
			}
		}
		refresh();
	}

	
	/**
	 * The cursor is cleared first, so the listener always receives false from hasCursor here.
	 */
	public void notifyCursorShow() {
		if(selectedIndex!=0){
			selectedIndex=0;
		}
		if (this.cursorShowListener != null) {
			cursorShowListener.onCusorShow(this.hasCursor());
		}
		
		Message m=new Message();
		m.what=MSG_CURSOR_HIDDEN;
		if(handler != null){
			handler.sendMessage(m);
		}
	}

	
	private void updateTouchState(MotionEvent event) {
		int action = event.getActionMasked();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			isLongPressed = true;
			break;
		case MotionEvent.ACTION_UP:
			isLongPressed = false;
			break;
		}
	}

	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// In shape-drawing mode in landscape, shapeDrawer takes every touch and no gesture, scroll
		// or cursor handling runs.
		if (paintType == PaintType.SHAPE && shapeDrawer != null && isLandscape) {
			return shapeDrawer.onTouch(event);
		}
		gestureDetector.onTouchEvent(event);
		updateTouchState(event);
		int a = event.getActionMasked();
		switch (a) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			scrollX = event.getX();
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			if(event.getPointerCount() == 2) {
				F10View.isF10Ok = false;//不要让F10自动跳转了
				lastTouchX = pointerSpacing(event);
				// Pinch mode starts only if the two fingers are more than 200 px apart. Closer
				// touches leave pressState unchanged.
				if(lastTouchX>200 ){  //当两手指的距离超过200
					computeMidpoint(pointSecond, event);
					pressState = 2;
				}
				
			}
			break;
		case MotionEvent.ACTION_UP:
			downX = 0;
			downY = 0;
			F10View.isF10Ok = true;//可以自动跳转了
			delayHandler.removeCallbacks(longPressRunnable);
			if(selectedIndex!=0){
				this.refresh();
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// Lifting one of two fingers clears both the cursor and the pinch state.
			selectedIndex = 0;
			pressState = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			if(event.getPointerCount()==1){//单指
				// Moving more than 30 px in either axis cancels the pending long-press redraw.
				if (Math.abs(event.getX() - downX) > 30 || Math.abs(event.getY() - downY) > 30) {
					delayHandler.removeCallbacks(longPressRunnable);
				}
				if(selectedIndex!=0){
					scrollX = event.getX();
				}
				if(selectedIndex==0){
					if(useLocalData){
						// A leftward drag moves the window toward newer bars. Narrower bars scroll
						// further per move event: 8 at width 3 or less, 6 below 6, 4 below 9, 3
						// below 12, otherwise 1. A bigger step is taken only if that many bars
						// remain past the window.
						if (event.getX() < scrollX) {
							scrollX = event.getX();
							if(klineItems == null) return true;
							if (startIndex + visibleCount < klineItems.size()) {
								if(barWidth<12&&startIndex + visibleCount +3 <klineItems.size()){
									if(barWidth<9&&startIndex + visibleCount +4 <klineItems.size()){
										if(barWidth<6&&startIndex + visibleCount +6 <klineItems.size()){
											if(barWidth<=3&&startIndex + visibleCount +8 <klineItems.size()){
												startIndex+=8;
											}else{
												startIndex+=6;
											}
										}else{
											startIndex+=4;
										}
									}else{
										startIndex+=3;
									}
								}else{
									++startIndex;
								}
							}else{
								// At the right end the window snaps so its last bar is the last
								// item, or to 0 when all items fit.
								if(klineItems.size() > visibleCount){
									startIndex = klineItems.size() -visibleCount;
								}else{
									
									startIndex = DEFAULT_INDEX;
								}
							}
						} else if (event.getX() > scrollX) {
							scrollX = event.getX();
							if (startIndex > 0) {
								if(barWidth<12&&startIndex -3 >=0){
									if(barWidth<9&&startIndex -4 >=0){
										if(barWidth<=6&&startIndex -6 >=0){
											if(barWidth<=3&&startIndex -8 >=0){
												startIndex-=8;
											}
											else{
												startIndex-=6;
											}
										}else{
											startIndex-=4;
										}
									}else{
										startIndex-=3;
									}
								}else{
									--startIndex;
								}
							}else{
								// A rightward drag at startIndex 0 requests older bars. Local data
								// passes the date and time of the first item, packet data passes
								// its size. canLoadHistory is cleared so later move events in the
								// same drag send nothing.
								if (histroyListener != null &&canLoadHistory) {
									//加载更早的K线数据
									canLoadHistory = false;
									if (useLocalData) {
										if (klineItems != null && klineItems.size() > 0) {
											StockKline.Item item = klineItems.get(0);
											histroyListener.histroy(item.getDate(), item.getTime());
										}
									} else if (klinePacket != null) {
										histroyListener.histroy(klinePacket.getDataSize());
									}
								}
							}
						}
					}else{
						if (event.getX() < scrollX) {
							scrollX = event.getX();
							if(klinePacket==null){
								return true;
							}
							if (startIndex + visibleCount < klinePacket.getDataSize()) {
								if(barWidth<12&&startIndex + visibleCount +3 <klinePacket.getDataSize()){
									if(barWidth<9&&startIndex + visibleCount +4 <klinePacket.getDataSize()){
										if(barWidth<6&&startIndex + visibleCount +6 <klinePacket.getDataSize()){
											if(barWidth<=3&&startIndex + visibleCount +8 <klinePacket.getDataSize()){
												startIndex+=8;
											}else{
												startIndex+=6;
											}
										}else{
											startIndex+=4;
										}
									}else{
										startIndex+=3;
									}
								}else{
									++startIndex;
								}
							}
						} else if (event.getX() > scrollX) {
							scrollX = event.getX();
							if (startIndex > 0) {
								if(barWidth<12&&startIndex -3 >=0){
									if(barWidth<9&&startIndex -4 >=0){
										if(barWidth<=6&&startIndex -6 >=0){
											if(barWidth<=3&&startIndex -8 >=0){
												startIndex-=8;
											}
											else{
												startIndex-=6;
											}
										}else{
											startIndex-=4;
										}
									}else{
										startIndex-=3;
									}
								}else{
									if(startIndex!=1){
										--startIndex;
									}
								}
							}
						}
					}
					this.refresh();
				}else{
					if(useLocalData){
						if(klineItems == null){
							return true;
						}
						if(!this.hasCursor()){//没有光标
							return true;
						}
						float xPos = event.getX();
						if (xPos >= barSpacing && xPos <= barSpacing + chartWidth) { //分时数据
							selectedIndex = (int)((xPos - barSpacing) * 241 / chartWidth);
						}
						// When x lies inside the chart except its last 2 px, the bar-slot formula
						// replaces the value from the line above. The result is then clamped like
						// computeTouchIndex.
						if (xPos >= barSpacing && xPos < barSpacing + chartWidth - 2) {
							//得到十字光标的准确位置
							selectedIndex = (int) ((xPos -barSpacing) / (barWidth + 1) + 1);
						}
						if (selectedIndex > visibleCount){
							selectedIndex = visibleCount;
						}
						if(selectedIndex+startIndex>klineItems.size()&&klineItems.size()>startIndex){
							selectedIndex=klineItems.size()-startIndex;
						}
					}else{
						if(klinePacket==null){
							return true;
						}
						if(!this.hasCursor()){//没有光标
							return true;
						}
						float xPos = event.getX();
						if (xPos >= barSpacing && xPos <= barSpacing + chartWidth) { //分时数据
							selectedIndex = (int)((xPos - barSpacing) * 241 / chartWidth);
						}
						if (xPos >= barSpacing && xPos < barSpacing + chartWidth - 2) {
							//得到十字光标的准确位置
							selectedIndex = (int) ((xPos -barSpacing) / (barWidth + 1) + 1);
						}
						if (selectedIndex > visibleCount){
							selectedIndex = visibleCount;
						}
						if(selectedIndex+startIndex>klinePacket.getDataSize()&&klinePacket.getDataSize()>startIndex){
							selectedIndex=klinePacket.getDataSize()-startIndex;
						}
						
					}
					this.refresh();
				}
			}else if(event.getPointerCount()==2){

				if (pressState == 1) {
					if(event.getX() - lastTouchPoint.x > Tool.dip2px(10f) || event.getY() - lastTouchPoint.y > Tool.dip2px(10f)) {
						lastTouchPoint.set(event.getX(), event.getY());
						adjustBarWidth(KeyEvent.KEYCODE_DPAD_UP, event);
					} else if(event.getX() - lastTouchPoint.x < -Tool.dip2px(10f) || event.getY() - lastTouchPoint.y < -Tool.dip2px(10f)) {
						lastTouchPoint.set(event.getX(), event.getY());
						adjustBarWidth(KeyEvent.KEYCODE_DPAD_DOWN, event);
					}
				} else if(pressState == 2) {
					// Pinch zoom compares the current finger spacing with the spacing at the
					// second finger's touch-down, since lastTouchX is not updated during the move.
					// A ratio above 1.05 zooms in on every move; below 0.95 it zooms out only when
					// moveCounter is a multiple of 10.
					final float touchCurrentX = pointerSpacing(event);
					if(touchCurrentX > 200) {
						touchDownX = touchCurrentX /lastTouchX ;
						//下面设置放大缩小的频率
						if(touchDownX>1.05){
							adjustBarWidth(KeyEvent.KEYCODE_DPAD_UP, event);
						}else if(touchDownX<0.95&&moveCounter%10==0){
							adjustBarWidth(KeyEvent.KEYCODE_DPAD_DOWN, event);
						}
					}	
				}
			}
			break;
		}
		return true;
	}

	public void showSettingDialog() {
		// The dialog is built and sized once, then reused. A second call while it is showing does
		// nothing.
		if (klineSetDialog == null) {
			klineSetDialog = new KLineSetDialog(context);
			Window window = klineSetDialog.getWindow();
			WindowManager.LayoutParams params = window.getAttributes();
	        window.setGravity(Gravity.CENTER);  //设置K线设置框的位置
	        
	        //设置K线设置框的宽度
	        final int height = getContext().getResources().getDimensionPixelSize(R.dimen.kline_setting_dialog_width);
	        final int width = getContext().getResources().getDimensionPixelSize(R.dimen.kline_setting_dialog_height);
	        params.height = height;
	        params.width = width;
	        window.setAttributes(params);
		} else if(klineSetDialog.isShowing()){
			return ;
		}
		
		klineSetDialog.setPacketHandler(this.packetHandler);
		klineSetDialog.setSettingHandler(this.settingHandler);
		klineSetDialog.show();
	}

	
	/** 是否处于热点区域 */
    protected boolean isInHotArea(float x, float y) {
        // True inside the F10 column, inside the F10 row band, or within 50 px either side of
        // crosshairX.
        return (x > dataScale && x < (dataScale + f10Width)) ||
            (y > f10Top && y < (f10Top + f10Height)) ||
            (x >= (crosshairX - 50) && x <= (crosshairX + 50));
    }

	
	/**
	 * The cursor index is 1-based within the window. With barSpacing 40, barWidth 5 and x 70, (70
	 * - 40) / 6 + 1 = 6. It is clamped to visibleCount and to the bars left after startIndex.
	 */
	int computeTouchIndex(float xPos) {
        int index = (int) ((xPos - barSpacing) / (barWidth + 1) + 1);
        if (index > visibleCount) {
            index = visibleCount;
        }
        if(useLocalData){
        	if (startIndex + index > klineItems.size()
        			&& klineItems.size() > startIndex) {
        		index = klineItems.size() - startIndex;
        	}
        }else{
        	if (startIndex + index > klinePacket.getDataSize()
        			&& klinePacket.getDataSize() > startIndex) {
        		index = klinePacket.getDataSize() - startIndex;
        	}
        }
        return index;
    }

	
	/** 是否处于K线主图 */
    boolean isInMainChart(float x, float y) {
        return (x > barSpacing && x < (barSpacing + chartWidth) &&
                y > chartTop && y < (chartTop + chartHeight));
    }

    
    boolean isInVolumeChart(float x, float y) {
        return (x > priceScaleBottom && x < (priceScaleBottom + viewWidth) &&
                y > priceScaleRange && y < (priceScaleRange + volumeHeight));
    }

    
    public void setZhiBiaoType(int drawPhase) {
        if (drawPhase < 0){
            drawPhase = 0 - drawPhase;
        }
        // Negative types are mirrored and the result wraps into 0..13: -17 becomes 17, then 3.
        this.drawPhase = drawPhase % 14;
        // The pane draws from cursorIndex2 in its own order (MACD, KDJ, RSI, WR, ATR, DMI, CCI, PSY,
        // DMA, ASI); a type that has no pane there starts from MACD.
        cursorIndex2 = new int[] {0, 2, 3, 1, 7, 0, 0, 8, 9, 0, 0, 5, 0, 6}[this.drawPhase];
    }

    
    /**
     * 更改显示类型
     * @param type
     * 与setZhiBiaoType不同，此处会刷新界面
     */
    public void setZhiBiaoTypeX(int type) {
    	this.setHasShowAmount(false); //不需要显示成交量
        // Unlike setZhiBiaoType, the type is stored as given, without wrapping.
        this.drawPhase = type;
        refresh(); //刷新界面
    }

	@Override
	public boolean onTrackballEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		// Only purely horizontal or purely vertical trackball motion is handled; diagonal motion
		// goes to the default handling. Upward motion (y < 0) zooms in, like DPAD_UP.
		if (y == 0) {
			if (x > 0) {
				moveCursor(KeyEvent.KEYCODE_DPAD_RIGHT);
			} else if (x < 0) {
				moveCursor(KeyEvent.KEYCODE_DPAD_LEFT);
			}
			
			invalidate();
			return true;
		} else if (x == 0) {
			if (y < 0) {
				moveCursor(KeyEvent.KEYCODE_DPAD_UP);
			} else if (y > 0) {
				moveCursor(KeyEvent.KEYCODE_DPAD_DOWN);
			} else {
				return true;
				
			}
			
			return true;
		}
		return super.onTrackballEvent(event);
	}

	
	/**
	 * selectedIndex 0 is the no-cursor state; any other value is a 1-based position in the visible
	 * window.
	 */
	public boolean hasCursor() {
		return selectedIndex != 0;
	}

	
	public void showHistroyTrend(int index) {
		if (histroyTrendDialog == null) {
			histroyTrendDialog = new HistroyTrendDialog(context);
		} else if (histroyTrendDialog.isShowing()) {
			return;
		}
		histroyTrendDialog.setHandler(packetHandler);
		histroyTrendDialog.setStock(stock);
		// The window is anchored so it ends one past the last bar, never starting below 0. With
		// 100 bars and visibleCount 60 startIndex is 41, so index 80 gives selectedIndex 40.
		startIndex = klinePacket.getDataSize() - visibleCount + 1;
		if (startIndex < 0) {
			startIndex = 0;
		}
		selectedIndex = index - startIndex + 1;
		stock.setPrevClosePrice(klinePacket.getPrevClosePrice());
		stock.setNewPrice(klinePacket.getClosePrice(selectedIndex));
		histroyTrendDialog.show();
	}

	
	/**
	 * 手机按钮的事件监听
	 */
	public void onTrendWheel(short direction,int num) {
		if(!useLocalData){
			if(num == -1){
				moveCursor(KeyEvent.KEYCODE_DPAD_LEFT);
			}else if(num == 1){
				moveCursor(KeyEvent.KEYCODE_DPAD_RIGHT);
			}
			// startIndex + selectedIndex - 1 turns the 1-based cursor into an absolute bar index.
			klinePacket.setIndex(startIndex + selectedIndex - 1);
			long time = klinePacket.getDate();
			// Dates above 100000000 are converted with time / 10000 + 19900000: 123450000 becomes
			// 12345 + 19900000 = 19912345.
			if(time > 100000000){
				time = (time/10000 + 19900000);
			}
			QuoteHisTrendPacket packet = new QuoteHisTrendPacket();
			
			// No request is sent when the dialog already shows this date.
			if(histroyTrendDialog.getTrendTime() == time){
				return;
			}
			histroyTrendDialog.setTrendTime(time);
			packet.setDate((int)time);
			packet.setCodeInfo(stock.getCodeInfo());
			
			MacsNetManager.sendPacket(packet, packetHandler);
		}
	}

	
	public void setHistroyTrendData(QuoteHisTrendPacket packet) {
		histroyTrendDialog.updateTrend(packet);
	}

	
	public void setDrawLock(boolean lock) {
		drawLocked = lock;
	}

	public void setXRData(QuoteSimpleXR packet) {
		quoteSimpleXR = packet;
	}

	
	public boolean hasXRData() {
		return quoteSimpleXR != null;
	}

	
	public void setXRHKData(QuoteSimpleXRHK packet){
		quoteSimpleXRHK = packet;
	}

	
	public boolean hasXRHKData(){
		return quoteSimpleXRHK != null;
	}

	ImageButton prevButton;

	ImageButton nextButton;

	public void operateKline(int index2, int subCount) {
		// Without either record nothing is applied and no refresh happens. When quoteSimpleXR is
		// set, it is used even if quoteSimpleXRHK is also set.
		if (quoteSimpleXR == null && quoteSimpleXRHK == null) {
			return;
		}
		if (quoteSimpleXR != null) {
			// 0 applies forward, 1 applies backward, 2 applies with subCount and 3 clears. Any
			// other value only refreshes.
			switch (index2) {
			case 0:
				klinePacket.applyForwardXR(quoteSimpleXR);
				break;
			case 1:
				klinePacket.applyBackwardXR(quoteSimpleXR);
				break;
			case 2:
				klinePacket.applyXR(quoteSimpleXR, subCount);
				break;
			case 3:
				klinePacket.clearXR();
				break;
			default:
				break;
			}
		} else {
			switch (index2) {
			case 0:
				klinePacket.applyForwardXR(quoteSimpleXRHK);
				break;
			case 1:
				klinePacket.applyBackwardXR(quoteSimpleXRHK);
				break;
			case 2:
				klinePacket.applyXR(quoteSimpleXRHK, subCount);
				break;
			case 3:
				klinePacket.clearXR();
				break;
			default:
				break;
			}
		}
		refresh();

	}

	public void applyIndicatorConfig() {
		RuntimeConfig runtimeConfig = WinnerApplication.getInstance().getRuntimeConfig();
		// These parameters are static on QuoteKlinePacket, so they affect every packet. Only the
		// current packet is recalculated here.
		QuoteKlinePacket.setMaParams(new int[] { runtimeConfig.getInt("kline_set_ma1"),
				runtimeConfig.getInt("kline_set_ma2"),
				runtimeConfig.getInt("kline_set_ma3"),
				runtimeConfig.getInt("kline_set_ma4"),
				runtimeConfig.getInt("kline_set_ma5"),
				runtimeConfig.getInt("kline_set_ma6"),
				runtimeConfig.getInt("kline_set_ma7"),
				runtimeConfig.getInt("kline_set_ma8") });
		QuoteKlinePacket.setMacdParams(new int[] {
				runtimeConfig.getInt("kline_index_macd1"),
				runtimeConfig.getInt("kline_index_macd2"),
				runtimeConfig.getInt("kline_index_macd3") });
		QuoteKlinePacket.setRsiParams(new int[] { runtimeConfig.getInt("kline_index_rsi1"),
				runtimeConfig.getInt("kline_index_rsi2") });
		QuoteKlinePacket
				.setWrParams(new int[] { runtimeConfig.getInt("kline_index_wr1") });
		QuoteKlinePacket.setKdjParams(new int[] {
				runtimeConfig.getInt("kline_index_kdj1"),
				runtimeConfig.getInt("kline_index_kdj2"),
				runtimeConfig.getInt("kline_index_kdj3") });
		QuoteKlinePacket.setPsyParams(new int[] {
				runtimeConfig.getInt("kline_index_psy1"),
				runtimeConfig.getInt("kline_index_psy2") });
		QuoteKlinePacket.setBiasParams(new int[] {
				runtimeConfig.getInt("kline_index_bias1"),
				runtimeConfig.getInt("kline_index_bias2"),
				runtimeConfig.getInt("kline_index_bias3") });
		QuoteKlinePacket
				.setVolhsParams(new int[] {
						runtimeConfig
								.getInt("kline_index_volhs1"),
						runtimeConfig
								.getInt("kline_index_volhs2") });
		QuoteKlinePacket.setBollParams(new int[] {
				runtimeConfig.getInt("kline_index_boll1"),
				runtimeConfig.getInt("kline_index_boll2") });
		QuoteKlinePacket.setDmaParams(new int[] {
				runtimeConfig.getInt("kline_index_dma1"),
				runtimeConfig.getInt("kline_index_dma2"),
				runtimeConfig.getInt("kline_index_dma3") });
		QuoteKlinePacket
				.setVrParams(new int[] { runtimeConfig.getInt("kline_index_vr1") });
		QuoteKlinePacket
				.setDmiParams(new int[] { runtimeConfig.getInt("kline_index_dmi1"),
						runtimeConfig.getInt("kline_index_dmi2") });
		QuoteKlinePacket
				.setCciParams(new int[] { runtimeConfig.getInt("kline_index_cci1") });

		QuoteKlinePacket
				.setSarParams(new int[] { runtimeConfig.getInt("kline_set_sar1"),
						runtimeConfig.getInt("kline_set_sar2"),
						runtimeConfig.getInt("kline_set_sar3") });

		if (klinePacket != null) {
			klinePacket.recalculateIndicators();
		}
	}

	public void endScrolling() {
		isScrolling = false;
	}

	public void layoutZoomButtons() {
		ViewParent parent = getParent();
		// Buttons are placed only once per scroll. isScrolling stays true until endScrolling is
		// called, so later calls do nothing until then. Only an AbsoluteLayout parent gets
		// buttons.
		if (!isScrolling) {
			if (parent instanceof AbsoluteLayout) {
				AbsoluteLayout parentView = (AbsoluteLayout) parent;
				int buttonX = this.getWidth() - Tool.dip2px(62.0f);
				// The height left after paddings is split into fifths, and the buttons sit two
				// volume heights above the bottom. With height 500, bottomOffset 0, bottomPadding
				// 10, padding 10 and textHeight 20, volumeHeight is (500 - 40) / 5 = 92.
				this.volumeHeight = (this.getHeight() - this.bottomOffset
						- this.bottomPadding - this.padding - this.textHeight)
						/ 5;
				int buttonY = this.getHeight() - this.volumeHeight * 2
						- this.textHeight - this.padding - Tool.dip2px(29.0f)
						- this.bottomPadding;
				AbsoluteLayout.LayoutParams nextParams = new AbsoluteLayout.LayoutParams(
						AbsoluteLayout.LayoutParams.WRAP_CONTENT,
						AbsoluteLayout.LayoutParams.WRAP_CONTENT, buttonX, buttonY);
				if (nextButton == null) {
					nextButton = new ImageButton(getContext());
					nextButton.setImageResource(com.wellebex.winner.R.drawable.zoom_out);
					nextButton.setBackgroundResource(android.R.color.transparent);
					nextButton.setPadding(5, 5, 5, 5);
					// Ids 0 and 1 are what clickListener tests: id 0 narrows the bars and any
					// other id widens them.
					nextButton.setId(0);
					nextButton.setOnClickListener(clickListener);
				} else {
					// A view can have only one parent, so an existing button is removed before it
					// is added again with new layout params.
					parentView.removeView(nextButton);
				}
				nextButton.setLayoutParams(nextParams);
				parentView.addView(nextButton);
				int secondX = buttonX + Tool.dip2px(30.0f);
				AbsoluteLayout.LayoutParams prevParams = new AbsoluteLayout.LayoutParams(
						AbsoluteLayout.LayoutParams.WRAP_CONTENT,
						AbsoluteLayout.LayoutParams.WRAP_CONTENT, secondX, buttonY);
				if (prevButton == null) {
					prevButton = new ImageButton(getContext());
					prevButton.setImageResource(com.wellebex.winner.R.drawable.zoom_in);
					prevButton.setBackgroundResource(android.R.color.transparent);
					prevButton.setPadding(5, 5, 5, 5);
					prevButton.setId(1);
					prevButton.setOnClickListener(clickListener);
				} else {
					parentView.removeView(prevButton);
				}
				prevButton.setLayoutParams(prevParams);
				parentView.addView(prevButton);
				isScrolling = true;
			}
		}

	}

	@Override
	public void setFiledData(Stock stock, QuoteFieldsPacket fieldsPacket) {
		// Kind 2 reads the B capitalization and every other kind reads the PassA one. The result
		// is scaled by 10000 and kept in pressDownX for sendInfoMessage.
		if (stock.getCodeInfo().getKind() == 2) {
			pressDownX = fieldsPacket.getCapitalizationB() * 10000f;
		} else {
			pressDownX = fieldsPacket.getCapitalizationPassA() * 10000f;
		}
	}

	/**
	 * 根据给的日期找到在klinePacket中的位置
	 * @param date
	 * @return 如果给的日期在klinePacket中，则返回位置；早于第一条返回-1，晚于最后一条返回-2，否则返回-3
	 */
	public int indexOfDate(int date) {
		// A null packet also returns -1, the same code as a date before the first bar. An empty
		// packet skips the loop and returns -3.
		if (klinePacket == null) {
			return -1;
		}
		for (int i = 0; i < klinePacket.getDataSize(); i++) {
			long t = 0;
			t = klinePacket.getDate(i);
			// Dates longer than eight digits have their last four digits dropped and 19900000
			// added before comparing. For example, 1203151030 becomes 19900000 + 120315 =
			// 20020315. Eight-digit dates are compared as they are.
			if (t / 100000000l > 0) {
				t = 19900000 + t / 10000;
			}
			if (i == 0 && date < t) {
				return -1;
			} else if (date == t) {
				return i;
			} else if (i == klinePacket.getDataSize() - 1 && date > t) {
				return -2;
			}
		}
		return -3;
	}

	/**
	 * Shows a labelled price line (a held position): a label starting with "空" takes the second
	 * line, any other the first; an empty label clears both.
	 */
	public void showPriceLabel(float price, String label) {
		if (label == null || label.length() == 0) {
			highlightPrice1 = 0;
			highlightPrice2 = 0;
			highlightLabel1 = "";
			highlightLabel2 = "";
		} else if (label.startsWith("空")) {
			highlightPrice2 = price;
			highlightLabel2 = label;
		} else {
			highlightPrice1 = price;
			highlightLabel1 = label;
		}
		refresh();
	}

	/** Shows the bar at index in the middle of the chart, with the cursor on it. */
	public void moveToIndex(int index) {
		startIndex = Math.max(0, index - visibleCount / 2);
		selectedIndex = index - startIndex + 1;
		refresh();
	}

	private void updateLeftOffset() {
		Paint paint = new Paint();
		paint.setTextSize(textSize);
		paint.setTypeface(NORMAL_TYPEFACE);
		if (axisOnLeft) {
			// Reserves the width of "999.99" plus 7 pixels for the axis labels when they are drawn
			// on the left.
			leftOffset = (int) paint.measureText("999.99") + 7;
		} else {
			leftOffset = 0;
		}
	}

	private int fitTextSize(String text1, String text2) {
		int ts = this.textSize;
		int len1 = "999.99".length();
		int len2 = text1.length();
		if (text1.length() < text2.length()) {
			len2 = text2.length();
		}
		float maxLen = len2;
		// Text shrinks in proportion when the longer string exceeds the six characters of
		// "999.99". With textSize 14 and an 8-character string, the size becomes (int)(84 / 8.0) =
		// 10.
		if (maxLen / len1 > 1) {
			ts = (int) (this.textSize * len1 / maxLen);
		}
		return ts;
	}

	public long getCurrentDate(){
		// Uses the same 1-based selectedIndex as sendInfoMessage. klinePacket must be set and the
		// resulting index must be in range.
		return klinePacket.getDate(startIndex+selectedIndex-1);
	}

	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Keeps the parent from intercepting touches so drags and pinches reach the chart. This
		// assumes the view is attached.
		getParent().requestDisallowInterceptTouchEvent(true);
		return super.dispatchTouchEvent(event);
	}

	public void setHasShowAmount(boolean flag) {
		flagTrue = flag;
	}

	public void setLand(boolean isLand) {
		// Landscape puts the axis on the left and the label on the right.
		axisOnLeft = isLand;
		labelOnLeft = !isLand;
		updateLeftOffset();
		// the indicator panels' frame reads the same under its own names
		labelsInside = labelOnLeft;
		labelOffset = leftOffset;
	}

	public void setMsgHandler(Handler hand) {
		handler = hand;
	}

	public void setCursorShowListener(CursorShowListener showListener) {
		this.cursorShowListener = showListener;
	}

	private void sendInfoMessage() {
		// The absolute bar index is startIndex + selectedIndex - 1, so selectedIndex counts from 1
		// within the visible window. With startIndex 10 and selectedIndex 3, the bar is 12 and the
		// previous bar is 11.
		klinePacket.setCurrentIndex(startIndex + selectedIndex - 1);
		int tmp = 0;
		// The previous-bar index is clamped to 0, so the first bar is compared against itself.
		if (startIndex + selectedIndex - 1 > 0) {
			tmp = startIndex + selectedIndex - 1 - 1;
		}
		
		float prevPrice = priceAt(tmp);
		Message msg = new Message();
		msg.what = INVALID_VALUE;
		Bundle stockListLongData = new Bundle();
		stockListLongData.putString(OPEN_PRICE_KEY, QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo()).format(
						klinePacket.getOpenPrice()));
		stockListLongData.putInt("openPriceColor", ColorUtils.colorForChangeValueAlt(klinePacket.getOpenPrice(), prevPrice));
		stockListLongData.putString("maxPrice", QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo()).format(
						klinePacket.getMaxPrice()));
		stockListLongData.putInt("maxPriceColor", ColorUtils.colorForChangeValueAlt(klinePacket.getMaxPrice(),
				prevPrice));
		// The first bar has no previous bar, so its range color compares its own close, or its
		// settlement for futures, against the open price.
		if (startIndex + selectedIndex - 1 <= 0) {
			stockListLongData.putString(RANGE_KEY, QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo()).format(
					getChangePercent(startIndex + selectedIndex - 1))
					+ "%");
			if (Tool.isFuture(stock.getCodeType())) {
				// Futures with fewer than MAX_ITEMS bars compare 0 against the open price instead
				// of reading a settlement.
				if (klinePacket.getDataSize() < MAX_ITEMS) {
					stockListLongData.putInt(RANGE_COLOR_KEY, ColorUtils.colorForChangeValueAlt(0,
									klinePacket.getOpenPrice()));
				} else {
					stockListLongData.putInt(RANGE_COLOR_KEY, ColorUtils.colorForChangeValueAlt(klinePacket.getSettlementAt(0),klinePacket.getOpenPrice()));
				}

			} else {
				stockListLongData.putInt(RANGE_COLOR_KEY, ColorUtils.colorForChangeValueAlt(klinePacket.getCloseAt(0),klinePacket.getOpenPrice()));
			}

		} else {
			stockListLongData.putString(RANGE_KEY, QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo()).format(
					this.getChangePercent(startIndex + selectedIndex - 1))	+ "%");
			if (Tool.isFuture(stock.getCodeType())) {
				stockListLongData.putInt(RANGE_COLOR_KEY, ColorUtils.colorForChangeValueAlt(
						klinePacket.getSettlementAt(startIndex + selectedIndex - 1),prevPrice));
			} else {
				stockListLongData.putInt(RANGE_COLOR_KEY, ColorUtils.colorForChangeValueAlt(
						klinePacket.getCloseAt(startIndex + selectedIndex - 1),prevPrice));
			}
		}

		// Market code 16384 shows "--" for money instead of a formatted value.
		if (16384 == stock.getCodeInfo().getMarket()) {
			stockListLongData.putString("money", "--");
			stockListLongData.putInt("moneyColor", -859136);
		} else {
			stockListLongData.putString("money", Tool.formatNumber(
					klinePacket.getMoney(), 2));
			stockListLongData.putInt("moneyColor", -859136);
		}
		stockListLongData.putString("minPrice", QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo()).format(
				klinePacket.getMinPrice()));
		stockListLongData.putInt("minPriceColor", ColorUtils.colorForChangeValueAlt(klinePacket
				.getMinPrice(), prevPrice));

		stockListLongData.putString("amount", Tool.formatNumber(
				klinePacket.getAmount(), 2));
		stockListLongData.putInt("amountColor", -859136);

		stockListLongData.putFloat("closePrice", klinePacket.getClosePrice());
		stockListLongData.putInt("closePriceColor", ColorUtils.colorForChangeValueAlt(klinePacket
				.getClosePrice(), prevPrice));
		stockListLongData.putString("prevClosePrice", QuoteSimpleInitPacket.getDecimalFormat(stock.getCodeInfo())
				.format(klinePacket.getPrevClosePrice()));
		stockListLongData.putInt("prevClosePriceColor", -1);
		if (Tool.isFuture(stock.getCodeType())) {
			stockListLongData.putString("prevSettlementPrice", "" + klinePacket.getSettlementAt(tmp));
		}

		// pressDownX holds capitalization times 10000, as set in setFiledData. Dividing it by the
		// hand unit gives the value passed to formatHand.
		float startCapitalization = QuoteTool.getHandUnit(stock.getCodeInfo());
		stockListLongData.putString("hand", klinePacket
				.formatHand(pressDownX / startCapitalization));
		stockListLongData.putInt("handColor", -859136);

		msg.setData(stockListLongData);
		if (handler != null) {
			handler.sendMessage(msg);
		}
	}

	private void adjustBarWidth(int keyCode, MotionEvent event) {
		// Acts only after the touch has moved more than 8 dp on either axis from the last
		// reference point. The reference point is then reset.
		if (event.getX() - lastTouchPoint.x > Tool.dip2px(8.0f)
				|| event.getY() - lastTouchPoint.y > Tool.dip2px(8.0f)
				|| event.getX() - lastTouchPoint.x < -Tool.dip2px(8.0f)
				|| event.getY() - lastTouchPoint.y < -Tool.dip2px(8.0f)) {
			F10View.isF10Ok = false;

			lastTouchPoint.set(event.getX(), event.getY());
			// When growing, 1 goes to 2 and widths under 15 double. Larger widths grow by 10%
			// while below a fifteenth of the view width, and the int result truncates, so 16
			// becomes 17.
			if (KeyEvent.KEYCODE_DPAD_UP == keyCode) {
				if (barWidth == 1) {
					barWidth = 2;
				} else if (barWidth < 15) {
					barWidth *= 2;
				} else if (barWidth * 1.1 < viewWidth / 15) {
					barWidth *= 1.1;
				}
			} else if (KeyEvent.KEYCODE_DPAD_DOWN == keyCode) {
				// Shrinking divides by 1.1 with truncation while the result stays above 2, so 16
				// becomes 14 and 3 becomes 2.
				if (barWidth / 1.1 > 2) {
					barWidth /= 1.1;
				}
			}
			refresh();
		}
	}

	private float pointerSpacing(MotionEvent event) {
		// Needs at least two pointers, because pointer index 1 must exist in the event.
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	private void computeMidpoint(PointF point, MotionEvent event) {
		float x = (event.getX(0) + event.getX(1));
		float y = (event.getY(0) + event.getY(1));
		point.set(x / 2, y / 2);
	}

	public float get53MaxPrice() {

		if (klineItems != null && klineItems.size() > 0) {
			float ret = 0;
			// A negative startIndex is reset to 0 here and stays changed. Low prices are not
			// considered, and the maximum starts at 0.
			if (startIndex < 0) {
				startIndex = 0;
			}
			for (int i = startIndex; i < klineItems.size()
					&& i < startIndex + visibleCount && i >= 0; i++) {
				StockKline.Item item = klineItems.get(i);
				if (ret < item.getClose()) {
					ret = (float) item.getClose();
				}
				if (ret < item.getHigh()) {
					ret = (float) item.getHigh();
				}
				if (ret < item.getOpen()) {
					ret = (float) item.getOpen();
				}
			}
			return ret;
		}
		return 0;
	}

	public float get53MinPrice() {
		if (klineItems != null && klineItems.size() > 0) {
			// Zero fields are skipped. If every field in the window is zero, or startIndex is
			// negative, the initial 1000000000 is returned.
			float ret = 1000000000;
			for (int i = startIndex; i < getKlineSize()
					&& i < klineItems.size() && i < visibleCount + startIndex
					&& i >= 0; i++) {
				StockKline.Item item = klineItems.get(i);
				if (ret > item.getClose() && item.getClose() != 0) {
					ret = (float) item.getClose();
				}
				if (ret > item.getHigh()  && item.getHigh() != 0) {
					ret = (float) item.getHigh();
				}
				if (ret > item.getOpen()  && item.getOpen() != 0) {
					ret = (float) item.getOpen();
				}
				if (ret > item.getLow()  && item.getLow() != 0) {
					ret = (float) item.getLow();
				}
			}
			return ret;
		}
		return 0;
	}

	public void checkItemsLoaded() {
		if (klineItems == null || klineItems.size() == 0)
			return;
	}

	public void checkPacketLoaded() {
		if (klinePacket == null || klinePacket.getDataSize() == 0)
			return;
	}

	public float getMaxHighFrom(int from) {
		if (klineItems != null && klineItems.size() > 0) {
			float ret = 0;
			// Scans volume from index from to the end of all items, regardless of the visible
			// window.
			for (int i = from; i < klineItems.size(); i++) {
				StockKline.Item item = klineItems.get(i);
				if (ret < item.getVolume()) {
					ret = item.getVolume();
				}
			}
			return ret;
		}
		return 0;
	}

	public float getMinLowFrom(int from) {
		if (klineItems != null && klineItems.size() > 0) {
			// Starts from minPrice, so the result is never above minPrice.
			float ret = minPrice;
			for (int i = from; i < klineItems.size(); i++) {
				StockKline.Item item = klineItems.get(i);
				if (ret > item.getVolume()) {
					ret = item.getVolume();
				}
			}
			return ret;
		}
		return 0;
	}

	public LinkedHashMap<Integer, ArrayList<Float>> get53MaData() {
		// movingAverageAt keeps pivotX as the running maximum and pivotY as the running minimum of
		// every average computed. Float.MIN_VALUE is the smallest positive float, so pivotX never
		// ends below it.
		pivotX = Float.MIN_VALUE;
		pivotY = Float.MAX_VALUE;
		RuntimeConfig runtimeConfig = WinnerApplication.getInstance().getRuntimeConfig();
		int[] maValues = { runtimeConfig.getInt("kline_set_ma1"),
				runtimeConfig.getInt("kline_set_ma2"),
				runtimeConfig.getInt("kline_set_ma3"),
				runtimeConfig.getInt("kline_set_ma4"),
				runtimeConfig.getInt("kline_set_ma5"),
				runtimeConfig.getInt("kline_set_ma6"),
				runtimeConfig.getInt("kline_set_ma7"),
				runtimeConfig.getInt("kline_set_ma8") };

		LinkedHashMap<Integer, ArrayList<Float>> ret = new LinkedHashMap<Integer, ArrayList<Float>>();
		for (int i = 0; i < maValues.length; i++) {
			ArrayList<Float> valueList = new ArrayList<Float>();
			for (int j = 0; j < klineItems.size(); j++) {
				valueList.add(movingAverageAt(maValues[i], j));
			}
			// A period repeated in the config overwrites the earlier list under the same key.
			ret.put(maValues[i], valueList);
		}
		return ret;
	}

	public ArrayList<Double> computeMovingAverage(int id) {
		RuntimeConfig runtimeConfig = WinnerApplication.getInstance().getRuntimeConfig();

		LinkedHashMap<Integer, ArrayList<Float>> ret = new LinkedHashMap<Integer, ArrayList<Float>>();

		ArrayList<Double> valueList = new ArrayList<Double>();
		for (int j = 0; j < klineItems.size(); j++) {
			// This also updates pivotX and pivotY through movingAverageAt.
			valueList.add((double) movingAverageAt(id, j));
		}

		return valueList;
	}

	private float movingAverageAt(int id, int y) {
		if (klineItems.size() <= 0) {
			return 0;
		} else if (y < id - 1) {
			return 0;
		}
		float ratio = 0;
		double sum = 0;
		for (int i = 0; i < id; i++) {
			if ((y - i) >= klineItems.size()) {
				break;
			}
			sum += klineItems.get(y - i).getClose();
		}
		// An id of 0 gives 0f / 0, which is NaN.
		ratio = (float) sum / id;
		if (ratio > pivotX) {
			pivotX = ratio;
		}
		if (ratio < pivotY) {
			pivotY = ratio;
		}
		return ratio;
	}

	public float maxOfList(ArrayList<Float> list) {
		if (list != null && list.size() > 0) {
			// Seeded with maxPrice, so the result is at least maxPrice. minOfList is likewise
			// never above minPrice.
			float ret = maxPrice;
			for (int i = 0; i < list.size(); i++) {
				float item = list.get(i);
				if (ret < item) {
					ret = item;
				}
			}
			return ret;
		}
		return 0;
	}

	public float minOfList(ArrayList<Float> list) {
		if (list != null && list.size() > 0) {
			float ret = minPrice;
			for (int i = 0; i < list.size(); i++) {
				float item = list.get(i);
				if (ret > item) {
					ret = item;
				}
			}
			return ret;
		}
		return 0;
	}

	public ArrayList<Double> computeEmaAverage(int refs) {
		int[] exponsArr = new int[] { refs * 1, refs * 2, refs * 4 };
		HashMap<Integer, ArrayList<Double>> tempDataMap = new HashMap<Integer, ArrayList<Double>>(
				100);
		// The loop runs once, so only exponsArr[0] gets an EMA.
		for (int j = 0; j < 1; j++) {
			ArrayList<Double> tempList = new ArrayList<Double>();
			// The smoothing factor is 2 / (n + 1), and the EMA is seeded with the first close.
			// With refs 3, the periods are 3, 6 and 12 and a is 0.5.
			double a = 2d / (exponsArr[j] + 1);
			double ema = 0;
			if (klineItems.size() > 0) {
				ema = klineItems.get(0).getClose();
			}
			tempList.add(ema);
			for (int i = 1; i < klineItems.size(); i++) {
				ema = ema * (1 - a) + klineItems.get(i).getClose() * a;
				tempList.add(ema);
			}
			tempDataMap.put(exponsArr[j], tempList);
		}
		// 第一条为EMA，另两条为简单移动平均，三者取均值
		ArrayList<Double> mEmaRef = tempDataMap.get(exponsArr[DEFAULT_INDEX]);
		ArrayList<Double> mEmaRef1 = computeMovingAverage(exponsArr[DEFAULT_ONE]);
		ArrayList<Double> mEmaRef2 = computeMovingAverage(exponsArr[MODE_ALT2]);
		ArrayList<Double> bullBear = new ArrayList<Double>();
		// Simple averages are 0 for their first period - 1 bars, which pulls the mean down. With
		// refs 3, bars 0 to 10 include a 0 from the 12-bar average.
		for (int i = 0; i < mEmaRef.size() && i < mEmaRef1.size()
				&& i < mEmaRef2.size(); i++) {

			bullBear.add((mEmaRef.get(i) + mEmaRef1.get(i) + mEmaRef2.get(i)) / (float) LINE_COUNT);

		}
		return bullBear;
	}

	private void buildEmaMap(int[] exponsArr) {

		int j = exponsArr.length;
		// Each call replaces dataMap. With no items, every list holds a single 0.
		dataMap = new HashMap<Integer, ArrayList<Double>>(100);
		for (int i = 0; i < j; i++) {
			ArrayList<Double> tempList = new ArrayList<Double>();
			double a = 2d / (exponsArr[i] + 1);
			double ema = 0;
			if (klineItems.size() > 0){
				ema = klineItems.get(0).getClose();
			}
			tempList.add(ema);
			for (int k = 1; k < klineItems.size(); k++) {
				ema = ema * (1 - a) + klineItems.get(k).getClose() * a;
				tempList.add(ema);
			}
			dataMap.put(exponsArr[i], tempList);
		}

	}

	public double getPubuValue(int indexOf, int statement1) {
		// An indexOf of -1 asks for the last value of series statement1.
		if (indexOf == -1) {
			if (pubuDataDouble == null || pubuDataDouble.get(statement1) == null) {
				return 0;
			} else {
				return pubuDataDouble.get(statement1).get(pubuDataDouble.get(statement1).size() - 1);
			}
		}
		// Any other index also requires series 0 to be longer than indexOf. Otherwise 0 is
		// returned.
		if (pubuDataDouble != null && pubuDataDouble.get(0) != null && pubuDataDouble.get(0).size() > indexOf && pubuDataDouble.get(statement1) != null && pubuDataDouble.get(statement1).size() > indexOf) {
			return pubuDataDouble.get(statement1).get(indexOf);
		}
		return 0;
	}

	/**
	 * With index -1 this returns the newest value of the series. Otherwise the index must be
	 * inside both series 0 and the requested series. A missing series or an out-of-range index
	 * returns 0.
	 */
	public double getValue(int index, int value) {
		if (index == -1) {
			if (dataMap == null
					|| dataMap.get(value) == null) {
				return 0;
			}
			return (dataMap.get(value).get(
					dataMap.get(value).size() - 1));
		} else {
			if (dataMap != null && dataMap.get(0).size() > index && dataMap.get(value) != null
					&& dataMap.get(value).size() > index) {
				return dataMap.get(value).get(index);
			} else {
				return 0;
			}
		}
	}

    public void updateRealtime(Realtime realtime) {
		// Ticks are dropped while a long press is active, so the data under the cursor does not
		// move.
		if (isLongPressed) {
			return;
		}
		// dataLock covers both bar lists, lastTime and startIndex during an update. The refresh
		// calls below run after it is released.
		synchronized (dataLock) {

            int size = klineItemsCopy.size();
            if (klineItemsCopy == null) {
                return;
            }

            StockKline.Item curbar = null;
            String todaydate = Tool.getTodayDate();

            double nowPrice = realtime.getNewPrice();
            StockKline.Item lastbar = new StockKline.Item();
            switch (klineType) {
                case 1:
                case 11: {
                    if (klineItemsCopy.size() == 0) {
                        lastbar.setOpen(nowPrice);
                        lastbar.setHigh(nowPrice);
                        lastbar.setLow(nowPrice);
                        lastbar.setDate(Integer.parseInt(todaydate));
                        // The trade time divided by 100000 leaves the HHmm part, so 93015000
                        // becomes 930.
                        lastbar.setTime((int) realtime.getTradeTime() / 100000);
                        lastbar.setClose(nowPrice);
                        lastbar.setVolume(realtime.getTotalVolume());
                        lastbar.setOpenInterest(realtime.getOpenInterest());
                    } else {
                        curbar = klineItemsCopy.get(size - 1);
                        // Both times are left-padded to four digits so the string joins below keep
                        // a fixed width. For example, 930 becomes "0930".
                        String time1 = "" + curbar.getTime();
                        String time2 = "" + realtime.getTradeTime() / 100000L;
                        if (time1.length() == 3) {
                            time1 = "0" + time1;
                        }
                        if (time1.length() == 2) {
                            time1 = "00" + time1;
                        }
                        if (time1.length() == 1) {
                            time1 = "000" + time1;
                        }
                        if (time2.length() == 1) {
                            time2 = "000" + time2;
                        }
                        if (time2.length() == 2) {
                            time2 = "00" + time2;
                        }
                        if (time2.length() == 3) {
                            time2 = "0" + time2;
                        }
                        long time3 = Long.parseLong(time1);
                        long lastTime1 = Long.parseLong(time2) + 1;
                        // Only HHmm is compared here. A trade before the bar's stored minute
                        // updates the last bar in place. Otherwise a new bar opens.
                        if (time3 >= lastTime1 && lastTime1 != 0) {
                            lastbar = klineItemsCopy.remove(size - 1);
                            double maxPrice = lastbar.getHigh();
                            double minPrice = lastbar.getLow();
                            if (maxPrice < nowPrice) {
                                lastbar.setHigh(nowPrice);
                            }
                            if (minPrice > nowPrice) {
                                lastbar.setLow(nowPrice);
                            }

                            lastbar.setDate(Integer.parseInt(todaydate));
                            lastbar.setClose(nowPrice);
                            lastbar.setOpenInterest(realtime.getOpenInterest());
                            // The tick's volume is added to what this bar already held. lastTime
                            // is the previous cumulative total, so 10000 then 10250 on a bar of
                            // 300 gives 550.
                            lastbar.setVolume(realtime.getTotalVolume() - lastTime
                                    + curbar.getVolume());
                        } else {
                            lastbar.setOpen(nowPrice);
                            lastbar.setHigh(nowPrice);
                            lastbar.setLow(nowPrice);
                            int minute = 1;
                            if (DEFAULT_SCALE == 3) {
                                minute = 3;
                            }
                            // The new bar is stamped with its closing minute, the trade minute
                            // plus 1, or plus 3 when DEFAULT_SCALE is 3. A trade time giving 930
                            // yields 931.
                            lastbar.setTime((int) realtime.getTradeTime() / 100000 + minute);  //下一根K线的时间

                            lastbar.setDate(Integer.parseInt(todaydate));
                            lastbar.setClose(nowPrice);
                            lastbar.setVolume(realtime.getTotalVolume() - lastTime);
                            lastbar.setOpenInterest(realtime.getOpenInterest());
                        }
                    }
                    // Stores the cumulative total so the next tick can take only the volume added
                    // since this one.
                    lastTime = realtime.getTotalVolume();
                    klineItemsCopy.add(lastbar);
                    break;
                }
                case 2:
                case 3:
                case 4:
                case 5:
                case 12:
                case 13:
                case 14:
                case 16: {
                    int klineindex = 0;
                    if (klineType == 11) {
                        klineindex = 3;
                    } else if (klineType == 2) {
                        klineindex = 5;
                    } else if (klineType == 12) {
                        klineindex = 10;
                    } else if (klineType == 3) {
                        klineindex = 15;
                    } else if (klineType == 4) {
                        klineindex = 30;
                    } else if (klineType == 5) {
                        klineindex = 60;
                    } else if (klineType == 13) {
                        klineindex = 120;
                    } else if (klineType == 16) {
                        klineindex = 180;
                    } else if (klineType == 14) {
                        klineindex = 240;
                    }
                    if (klineItemsCopy.size() == 0) {
                        lastbar.setOpen(nowPrice);
                        lastbar.setHigh(nowPrice);
                        lastbar.setLow(nowPrice);
                        lastbar.setTime((int) realtime.getTradeTime() / 100000);
                        lastbar.setDate(Integer.parseInt(todaydate));
                        lastbar.setClose(nowPrice);
                        lastbar.setVolume(realtime.getTotalVolume());
                        lastbar.setOpenInterest(realtime.getOpenInterest());

                    } else {
                        curbar = klineItemsCopy.get(size - 1);
                        String time1 = "" + curbar.getTime();
                        String time2 = "" + realtime.getTradeTime() / 100000L;
                        if (time1.length() == 3) {
                            time1 = "0" + time1;
                        }
                        if (time1.length() == 2) {
                            time1 = "00" + time1;
                        }
                        if (time1.length() == 1) {
                            time1 = "000" + time1;
                        }
                        if (time2.length() == 1) {
                            time2 = "000" + time2;
                        }
                        if (time2.length() == 2) {
                            time2 = "00" + time2;
                        }
                        if (time2.length() == 3) {
                            time2 = "0" + time2;
                        }
                        // 日期与时间拼成 yyyyMMddHHmm 比较
                        long time3 = Long.parseLong(Math.abs(curbar.getDate()) + time1.replaceAll("-", ""));
                        long lastTime1 = Long.parseLong(todaydate + time2);
                        if (time3 >= lastTime1) {
                            lastbar = klineItemsCopy.remove(size - 1);
                            double maxPrice = lastbar.getHigh();
                            double minPrice = lastbar.getLow();
                            if (maxPrice < nowPrice) {
                                lastbar.setHigh(nowPrice);
                            }
                            if (minPrice > nowPrice) {
                                lastbar.setLow(nowPrice);
                            }

                            lastbar.setClose(nowPrice);
                            lastbar.setVolume(realtime.getTotalVolume() - lastTime
                                    + curbar.getVolume());
                            lastbar.setOpenInterest(realtime.getOpenInterest());
                        } else if (time3 < lastTime1) {
                            lastbar.setOpen(nowPrice);
                            lastbar.setHigh(nowPrice);
                            lastbar.setLow(nowPrice);
                            // Adds the period length in minutes to the last bar's stamp. For type
                            // 2 that is 5 minutes, for type 14 it is 240. The new bar can fall on
                            // the next day.
                            long nextTime = addMinutes(time3, klineindex);
                            // Dividing by 10000 keeps yyyyMMdd and the remainder keeps HHmm. If
                            // addMinutes failed, both become 0.
                            lastbar.setDate((int) (nextTime / 10000L));
                            lastbar.setTime((int) (nextTime % 10000L));
                            lastbar.setClose(nowPrice);
                            lastbar.setOpenInterest(realtime.getOpenInterest());
                            lastbar.setVolume(realtime.getTotalVolume() - lastTime);
                        }
                    }
                    lastTime = realtime.getTotalVolume();
                    klineItemsCopy.add(lastbar);
                    break;
                }
                case 6:
                case 7:
                case 8:
                case 9:
                case 15: {
                    if (klineItemsCopy.size() == 0) {
                        return;
                    }
                    // Day and longer periods never open a bar here. They only widen the last bar's
                    // high and low and set its close. Volume is replaced by the day's cumulative
                    // total. With no bars the method returns before any refresh.
                    lastbar = klineItemsCopy.remove(size - 1);
                    double maxPrice = lastbar.getHigh();
                    double minPrice = lastbar.getLow();
                    if (maxPrice < nowPrice) {
                        lastbar.setHigh(nowPrice);
                    }
                    if (minPrice > nowPrice) {
                        lastbar.setLow(nowPrice);
                    }
                    lastbar.setClose(nowPrice);
                    lastbar.setVolume(realtime.getTotalVolume());
                    lastbar.setOpenInterest(realtime.getOpenInterest());
                    klineItemsCopy.add(lastbar);
                    break;
                }
                default:
                    break;
            }

			// With merging on, the merged list is rebuilt from the raw list. startIndex moves only
			// when the number of merged bars changes.
			if (DEFAULT_SCALE > 1) {
				int oldSize = klineItems.size();
				rebuildPeriods();
				int newSize = klineItems.size();
				if (oldSize != newSize) {
					startIndex = startIndex + 1;
				}
			} else {
				// A single new raw bar republishes klineItems as a new list holding the same item
				// objects. Updates made in place to the last bar are therefore already visible
				// through the old list.
				if (klineItemsCopy.size() - 1 == klineItems.size()) {
					startIndex = startIndex + 1;
					ArrayList<StockKline.Item> newData = new ArrayList<StockKline.Item>();
					newData.addAll(klineItemsCopy);
					klineItems = newData;
				}
			}

		}
		refresh53MaData();
		loadPubuData();
		refresh();
	}

	private long sumLastVolume(long todaydate) {
		long sum = 0;
		for (int i = klineItems.size() - 1; i > 0; i--) {
			StockKline.Item bar = klineItems.get(i);
			if (todaydate == bar.getDate()) {
				sum += bar.getVolume();
			} else
				return sum;

		}
		return sum;
	}

	private long sumRecentVolume(long todaydate) {
		long sum = 0;
		for (int i = klineItemsCopy.size() - 1; i > 0; i--) {
			StockKline.Item bar = klineItemsCopy.get(i);
			if (todaydate == bar.getDate()) {
				sum += bar.getVolume();
			} else
				return sum;

		}
		return sum;
	}

	/**
	 * lastTime is yyyyMMddHHmm. Calendar carries the overflow across hours and days, so 0955 plus
	 * 10 gives 1005. A value that cannot be parsed returns 0.
	 */
	private long addMinutes(long lastTime, int min) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
		String dateStr = lastTime + "";
		Date date = null;
		try {
			date = sdf.parse(dateStr);
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		Calendar calendar = Calendar.getInstance();
		if (calendar != null && date != null) {
			calendar.setTime(date);
			calendar.add(Calendar.MINUTE, min);
			String datenew = sdf.format(calendar.getTime());
			return Long.parseLong(datenew);
		}
		return 0;
	}

	/**
	 * 合并K线数据做周线或者其他的数据
	 *
	 * @param kList k线数据 周 月 60分钟 等
	 */
	private ArrayList<StockKline.Item> mergePeriods(
			ArrayList<StockKline.Item> kList) {
		ArrayList<StockKline.Item> itemList = new ArrayList<StockKline.Item>();
		StockKline.Item item = null;
		// Full groups of DEFAULT_SCALE bars are merged, and the leftover bars form one partial
		// bar. For 7 bars at scale 3, indices 0-2 and 3-5 are merged and 6 is the tail.
		// DEFAULT_SCALE must be at least 1.
		int count = kList.size() / DEFAULT_SCALE;
		if (kList.size() < DEFAULT_SCALE) { //数据少于周期的话
			item = mergeTail(kList.size() - 1, kList.size());
			if (item != null) {
				itemList.add(item);
			}
		} else {
			for (int i = 0; i < kList.size() / DEFAULT_SCALE * DEFAULT_SCALE; i++) {
				item = kList.get(i);
				if (i != 0 && DEFAULT_SCALE != 1
						&& (i % DEFAULT_SCALE == DEFAULT_SCALE - 1)) {
					// 其他周期数的合并
					item = mergeRange(i, DEFAULT_SCALE, kList);
					if (item != null) {
						itemList.add(item);
					}
				}
			}
		}
		int fixStart = count * DEFAULT_SCALE;
		if (kList.size() % DEFAULT_SCALE != 0) {
			// The tail bar is the input item itself, changed in place, not a copy.
			item = kList.get(fixStart);
			// 1. 收盘价、日期和时间取最后一条
			item.setClose(kList.get(kList.size() - 1).getClose());
			item.setDate((int) kList.get(kList.size() - 1).getDate());
			item.setTime((int) kList.get(kList.size() - 1).getTime());

			double maxPrice, minPrice;
			maxPrice = item.getHigh();
			minPrice = item.getLow();
			// 2.修复最高价与最低价
			long money = item.getMoney(), volume = item.getVolume();
			for (int i = fixStart + 1; i < kList.size(); i++) {
				StockKline.Item innerItem = klineItemsCopy.get(i);
				if (maxPrice < innerItem.getHigh()) {
					maxPrice = innerItem.getHigh();
				}
				if (minPrice > innerItem.getLow()) {
					minPrice = innerItem.getLow();
				}
				volume += innerItem.getVolume();
				money += innerItem.getMoney();
			}

			item.setHigh(maxPrice);
			item.setLow(minPrice);
			item.setMoney(money);
			item.setVolume(volume);
			itemList.add(item);
		}
		// At scale 1 the input list is returned unchanged and itemList is discarded.
		if (DEFAULT_SCALE > 1) {
			return itemList;
		} else {
			return kList;
		}

	}

	/**
	 * Works like mergePeriods, but it copies every item it returns, so bars in klineItemsCopy are
	 * never changed. klineItems is replaced only when DEFAULT_SCALE is above 1.
	 */
	private void rebuildPeriods() {
		ArrayList<StockKline.Item> itemList = new ArrayList<StockKline.Item>();
		StockKline.Item item;
		int count = klineItemsCopy.size() / DEFAULT_SCALE;
		if (klineItemsCopy.size() < DEFAULT_SCALE) { //数据少于周期的话
			item = mergeTail(klineItemsCopy.size() - 1, klineItemsCopy.size());
			if (item != null) {
				itemList.add(item);
			}
		} else {
			for (int i = 0; i < klineItemsCopy.size() / DEFAULT_SCALE * DEFAULT_SCALE; i++) {
				StockKline.Item originalItem = klineItemsCopy.get(i);
				if (i != 0 && DEFAULT_SCALE != 1
						&& (i % DEFAULT_SCALE == DEFAULT_SCALE - 1)) {
					// 其他周期数的合并
					item = mergeRangeSynced(i, DEFAULT_SCALE);
					if (item != null) {
						itemList.add(item);
					}
				}
			}
		}
		int fixStart = count * DEFAULT_SCALE;
		if (klineItemsCopy.size() % DEFAULT_SCALE != 0) {
			// The partial last group is copied, then it takes the close and open interest of the
			// newest raw bar and the extremes and sums of the whole tail.
			item = new StockKline.Item();
			StockKline.Item originalItem = klineItemsCopy.get(fixStart);
			item.copyFrom(originalItem);
			// 1. 收盘价取最后一条
			item.setClose(klineItemsCopy.get(klineItemsCopy.size() - 1).getClose());

			double maxPrice, minPrice;
			maxPrice = originalItem.getHigh();
			minPrice = originalItem.getLow();
			// 2.修复最高价与最低价
			long money = originalItem.getMoney(), volume = originalItem.getVolume();
			for (int i = fixStart + 1; i < klineItemsCopy.size(); i++) {
				StockKline.Item innerItem = klineItemsCopy.get(i);
				if (maxPrice < innerItem.getHigh()) {
					maxPrice = innerItem.getHigh();
				}
				if (minPrice > innerItem.getLow()) {
					minPrice = innerItem.getLow();
				}
				volume += innerItem.getVolume();
				money += innerItem.getMoney();
			}

			item.setHigh(maxPrice);
			item.setLow(minPrice);
			item.setMoney(money);
			item.setVolume(volume);
			item.setOpenInterest(klineItemsCopy.get(klineItemsCopy.size() - 1).getOpenInterest());
			itemList.add(item);
		}

		if (DEFAULT_SCALE > 1) {
			klineItems = itemList;
		}
	}

	/**
	 * Merges the range bars ending at index inclusive, so index 5 with range 3 covers 3, 4 and 5.
	 * index must be at least range - 1. Open and previous close come from the first bar, and high,
	 * low, volume and money cover all of them.
	 */
	private StockKline.Item mergeRange(int index, int range, ArrayList<StockKline.Item> kList) {
		List<StockKline.Item> subList = kList.subList(index - range + 1, index + 1);
		StockKline.Item item = new StockKline.Item();
		StockKline.Item originalItem = subList.get(0);

		// 1. 收盘价取最后一条
		item.setClose(subList.get(subList.size() - 1).getClose());
		// 2.日期和时间取最后一条，开盘价取第一条
		StockKline.Item firstItem = subList.get(subList.size() - 1);
		item.setDate((int) firstItem.getDate());
		item.setTime((int) firstItem.getTime());
		item.setOpen(originalItem.getOpen());
		item.setPreClose(originalItem.getPreClose());
		double maxPrice, minPrice;
		maxPrice = originalItem.getHigh();
		minPrice = originalItem.getLow();
		// 3.修复最高价与最低价
		long money = originalItem.getMoney(), volume = originalItem.getVolume();
		for (int i = 1; i < subList.size(); i++) {
			StockKline.Item innerItem = subList.get(i);
			if (maxPrice < innerItem.getHigh()) {
				maxPrice = innerItem.getHigh();
			}
			if (minPrice > innerItem.getLow()) {
				minPrice = innerItem.getLow();
			}
			volume += innerItem.getVolume();
			money += innerItem.getMoney();
		}

		item.setHigh(maxPrice);
		item.setLow(minPrice);
		item.setMoney(money);
		item.setVolume(volume);
		return item;
	}

	/**
	 * This changes the first item of klineItems in place and returns that same object, not a new
	 * bar.
	 */
	private StockKline.Item mergeTail(int index, int range) {
		if (klineItems.size() - 1 < index + 1) {
			return null;
		}
		List<StockKline.Item> subList = klineItems.subList(index - range + 1,
				index + 1);
		StockKline.Item item = subList.get(0);
		// 1. 收盘价取最后一条
		item.setClose(subList.get(subList.size() - 1).getClose());

		double maxPrice, minPrice;
		maxPrice = item.getHigh();
		minPrice = item.getLow();
		// 2.修复最高价与最低价
		long money = item.getMoney(), volume = item.getVolume();
		for (int i = 1; i < subList.size(); i++) {
			StockKline.Item innerItem = subList.get(i);
			if (maxPrice < innerItem.getHigh()) {
				maxPrice = innerItem.getHigh();
			}
			if (minPrice > innerItem.getLow()) {
				minPrice = innerItem.getLow();
			}
			volume += innerItem.getVolume();
			money += innerItem.getMoney();
		}

		item.setHigh(maxPrice);
		item.setLow(minPrice);
		item.setMoney(money);
		item.setVolume(volume);
		return item;
	}

    /**
     * The sub-list is copied while holding the list's own monitor. Later changes to klineItemsCopy
     * then cannot disturb the merge. Fields not set below keep the first bar's values.
     */
    private StockKline.Item mergeRangeSynced(int index, int range) {
        synchronized (klineItemsCopy) {
            List<StockKline.Item> subList = new ArrayList<>(klineItemsCopy.subList(index - range + 1, index + 1));
            StockKline.Item result = new StockKline.Item();
            StockKline.Item firstData = subList.get(0);
            result.copyFrom(firstData);
            // 1. 收盘价、日期和时间取最后一条
            StockKline.Item lastData = subList.get(subList.size() - 1);
            result.setClose(lastData.getClose());
            result.setDate((int) lastData.getDate());
            result.setTime((int) lastData.getTime());

            double maxPrice, minPrice;
            maxPrice = firstData.getHigh();
            minPrice = firstData.getLow();
            // 2.修复最高价与最低价
            long money = firstData.getMoney(), volume = firstData.getVolume();
            for (int i = 1; i < subList.size(); i++) {
                StockKline.Item innerItem = subList.get(i);
                if (maxPrice < innerItem.getHigh()) {
                    maxPrice = innerItem.getHigh();
                }
                if (minPrice > innerItem.getLow()) {
                    minPrice = innerItem.getLow();
                }
                volume += innerItem.getVolume();
                money += innerItem.getMoney();
            }

            result.setHigh(maxPrice);
            result.setLow(minPrice);
            result.setMoney(money);
            result.setVolume(volume);
            // Open interest is a point-in-time value, so it is taken from the last bar rather than
            // summed.
            result.setOpenInterest(lastData.getOpenInterest());
            return result;
        }
    }

	/**
	 * Once there are more bars than fit, the count is offset by startIndex, which grows by one for
	 * each bar appended.
	 */
	public int getKlineSize() {
		if (klineItems.size() > visibleCount) {
			return visibleCount + startIndex;
		} else {
			return klineItems.size();
		}
	}

    public boolean isPositive(int value) {
        return value > 0;
    }

	/** Fills the whole view with the chart background colour. */
	private void drawBackground(Canvas canvas, Paint paint, int left, int top, int width, int height) {
		paint.setColor(getBackgroundColor());
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(left, top, left + width, top + height, paint);
	}

	/**
	 * Draws the grid of a sub panel (top, middle and bottom lines) and, when withLabels is set,
	 * the max and min values at its top and bottom.
	 */
	private void drawScale(int left, int top, int right, int bottom, Canvas canvas, Paint paint,
			float max, float min, boolean withLabels) {
		paint.setColor(ColorUtils.getChartLineColor());
		paint.setStrokeWidth(1);
		for (int i = 0; i <= 2; i++) {
			float y = top + (float) bottom * i / 2;
			canvas.drawLine(left, y, left + right, y, paint);
		}
		if (withLabels) {
			paint.setColor(ColorUtils.getHintTextColor());
			paint.setTextAlign(Paint.Align.LEFT);
			canvas.drawText(String.valueOf(max), left, top + textHeight, paint);
			canvas.drawText(String.valueOf(min), left, top + bottom, paint);
		}
	}

    public int getBackgroundColor() {
        return 0xff15151b;
    }

	@Override
	public void setRealTimeData(Stock stock, QuoteRealTimePacket data) {
	}

	@Override
	public void setRealTimeData(Stock stock, Bundle data) {

    }

	@Override
	public void setReceiveAutoData(boolean flag) {

	}

	@Override
	public void addNeedRequestField(Stock stock, List<Byte> needFields) {

	}

	@Override
	public void clearData() {

	}

	public void setPeriodLinearLayout(LinearLayout ll) {

	}

    /**
     * Gives the part of value that lies below max at currentY, clamped to 0..value. With max 100,
     * min 0, currentY 25 and value 40 this is 75*40/100 = 30.
     */
    private float clampValue(float value, float currentY, float max, float min) {
        float correctValue = (max - currentY) *  value / (max - min);
        if (correctValue < 0 || currentY > max) {
            correctValue = 0;
        } else if (correctValue > value || currentY < min) {
            correctValue = value;
        }
        return correctValue;
    }
}
