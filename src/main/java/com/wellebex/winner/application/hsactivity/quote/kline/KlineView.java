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

/**
 * K-line chart view. It also receives two groups of B/S points through IBSUpdateView and is
 * refreshed with new stock data as a ColligateComponent.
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

    public static final String PREV_SETTLEMENT_PRICE_KEY = "prevSettlementPrice";
    public static final int DEFAULT_INDEX = 0;
    public static final int DEFAULT_ONE = 1;
    private static final int DEFAULT_PERIOD_ZERO = 0;
    private static final int DEFAULT_PERIOD_14 = 14;
    private static final int DEFAULT_PERIOD_FLAG = 7;
    private static final int DEFAULT_FLAG = 0;

    private static final int FLAG_OFF = 0;
    private static final int FLAG_ON = 1;

    public static final int INVALID_VALUE = 9999;
    public static final int SENTINEL_9998 = 9998;
    public static final int INVALID_VALUE_CODE = 9997;
    public static final int SENTINEL_9996 = 9996;
    public static final int ERROR_VALUE = 9995;
    public static final int SENTINEL_9994 = 9994;

    private static final int STATE_FIRST = 0;
    private static final int STATE_SECOND = 1;
    private static final int STATE_THIRD = 2;
    public static final int LINE_WIDTH = Tool.dipToPx(1.2f);
    private static final String[] KLINE_LABELS = {"时间", "开盘", "最高", "最低", "收盘", "涨跌幅", "成交量", "成交额"};
    private static final float DEFAULT_SIZE = 30.0f;
    public static final Typeface BOLD_TYPEFACE = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
    public static final Typeface NORMAL_TYPEFACE = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
    public static int DEFAULT_SCALE = 1;
    public static int klineType = 6;

    ImageButton firstImageButton;
    ImageButton secondImageButton;
    public boolean active = true;

    private PaintType paintType = PaintType.NORMAL;
    private boolean hasPendingUpdate = false;
    private ShapeDrawer shapeDrawer;
    private GestureDetector gestureDetector;
    private String currentIndicator;
    private int viewWidth;
    private int panelHeight;
    private int padding;
    private int textHeight;
    private int chartTop;
    private float chartBottom;
    private int volumeHeight;
    private int f10Top;
    private int f10Height;
    private int f10Width;
    private int chartHeight;
    private float chartWidth;

    private int bottomPadding;
    private int bottomOffset;
    private float charWidth;

    private int visibleCount;
    int startIndex = -1;
    public int selectedIndex;
    private Stock stock;
    private float priceScaleRange;
    private float priceScaleBottom;
    private float barSpacing;

    private float pressDownX;
    private float crosshairX = 0.0F;
    float touchDownX;
    private float lastTouchX;
    float cursorX;
    float cursorY;
    private int textSize = 14;
	private int largeTextSize = 30;
    private int dataWidth = 80;
    private Context context = null;
    Paint paint = new Paint();
    private int showWr;
    private int kdjPeriod;
    private int cjlPeriod;
    private int atrPeriod;
    private int dmaPeriod;
    private int showVr;
    private int obvEnabled;
    int sarEnabled;
    private boolean canLoadHistory = false;
    float maxValue = 0.0F;
    float minValue = 0.0F;
    private boolean drawLocked = false;
    private QuoteKlinePacket klinePacket;
    Realtime realtime;
    float maxPrice = 0.0F;
    float minPrice = 0.0F;

    int maEnabled; //移动平均线
    int expmaEnabled;//指数平均线
    int bollEnabled;//布林线
    int pubuEnabled;//瀑布线
    private int macdPeriod;//MACD附图
    private int rsiPeriod;//RSI附图
    private int cciPeriod;//CCI附图
    private int biasPeriod;//BIAS附图
    private int dmiPeriod;//DMI附图
    private int psyPeriod; //PSY指标
    private int asiPeriod; //ASI指标

    int fontSmallest = 10;

    ArrayList<StockKline.Item> klineItems = new ArrayList<>(); //存放最终画图的数据源
    private boolean flagTrue = true;
    private boolean axisOnLeft = false;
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
    private CursorShowListener cursorShowListener;

    int decimalDigits = 2;
    public int decimalDigitsPublicDummy;

    /**
     * Held by set53UpdateData and setAdd53UpdateData while they swap klineItems.
     */
    private Object dataLock = new Object();
    private boolean isLandscape = false;

    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new KlineMessageHandler(this);
    int barWidth = 5;
    Handler delayHandler = new Handler();
    float downX = 0.0F;
    float downY = 0.0F;
    float scrollX = 0.0F;
    Runnable delayRunnable = new KlineDelayedRunnable(this);
    private GestureDetector.OnGestureListener gestureListener = new KlineGestureListener(this);
    double scrollDistance = 0.0;
    long lastTouchTime = 0L;
    private boolean isLongPressed = false;
    private boolean isScrolling = false;
    private View.OnClickListener clickListener = new KlineClickListener(this);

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
    private long lastTime = 0L; //最后一次更新数据时间戳
    String cursorTime = "";
    boolean useLocalData = true;

    ArrayList<StockKline.Item> klineItemsCopy = new ArrayList<>();
    private HashMap<Integer, ArrayList<Double>> dataMap = new HashMap<>();
    /**
     * 瀑布线暂存数据
     */
    private HashMap<Integer, ArrayList<Double>> pubuDataDouble = new HashMap<>();
    /**
     * 均线暂存数据
     */
    private HashMap<Integer, ArrayList<Float>> maDataFloat = new HashMap<>();
    boolean isLoading = false;

    private void init() {
        gestureDetector = new GestureDetector(gestureListener);
        // Long press is enabled explicitly so that the gesture listener receives long-press
        // events.
        gestureDetector.setIsLongpressEnabled(true); // 设置支持长按监听

        dataWidth = context.getResources().getDimensionPixelSize(R.dimen.fenshidata_datawidth);
        textSize = getResources().getDimensionPixelSize(R.dimen.kline_text_size);
        largeTextSize = getResources().getDimensionPixelSize(R.dimen.font_small);

        Paint localPaint = new Paint();
        localPaint.setTextSize(textSize); // 设置字体大小
        localPaint.setTypeface(NORMAL_TYPEFACE);
        localPaint.measureText("test");
        Rect localRect = new Rect();
        localPaint.getTextBounds("test", 0, 4, localRect);
        textHeight = localRect.height();
        charWidth = 7.0f;

        setBackgroundDrawable(null);

        textHeight = context.getResources().getDimensionPixelSize(R.dimen.kline_text_size_s);
        // charWidth is the width of the digit "0" at textSize, overriding the fixed 7.
        charWidth = localPaint.measureText("0");

        bottomOffset = context.getResources().getDimensionPixelSize(R.dimen.kline_M5height);
        bottomPadding = context.getResources().getDimensionPixelSize(R.dimen.kline_spacetozhibiao_height);
        padding = context.getResources().getDimensionPixelSize(R.dimen.kline_spacetozhibiao_height);

        barWidth = context.getResources().getDimensionPixelSize(R.dimen.kline_bar_width);
        fontSmallest = context.getResources().getDimensionPixelSize(R.dimen.font_super_smallest);
        resetDisplay();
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

        showWr = (Integer.parseInt(WinnerApplication.getInstance().getRuntimeConfig().getValue("wr")));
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
    private String formatLongDate(long localKlineTime) {
        // The value packs two parts: the quotient by 100000000 is a year offset from 1990, and the
        // remainder is the rest of the date, optionally with time. For example, 3501021530 splits
        // into 35 and 1021530. The remainder is padded to 01021530, the year becomes 2025, and the
        // 12 digits 202501021530 format as "2025-01-02 15:30". With no year part, 20250102 formats
        // as "2025-01-02". Only one lost leading zero (7 digits) is restored, and any length other
        // than 8, 9 or 12 is returned unformatted.
        String datetime = String.valueOf(localKlineTime % 100000000L);
        if (datetime.length() == 7) {
            datetime = "0" + datetime;
        }
        int year = (int) (localKlineTime / 100000000L);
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

    public void setKlineData(Realtime localRealtime, ArrayList<StockKline.Item> klineItems, Handler handler, boolean isRefresh) {
        if (this.klineItems == null) {
            this.klineItems = new ArrayList();
        }
        useLocalData = true;
        if (localRealtime != null) {
            lastTime = localRealtime.getTime();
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
        this.realtime = localRealtime;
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
            pubuDataDouble.put(period1, getPubuValues(period1));
        }
        if (isPositive(period2)) {
            pubuDataDouble.put(period2, getPubuValues(period2));
        }
        if (isPositive(period3)) {
            pubuDataDouble.put(period3, getPubuValues(period3));
        }
        if (isPositive(period4)) {
            pubuDataDouble.put(period4, getPubuValues(period4));
        }
        if (isPositive(period5)) {
            pubuDataDouble.put(period5, getPubuValues(period5));
        }
        if (isPositive(period6)) {
            pubuDataDouble.put(period6, getPubuValues(period6));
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
        loadStockData();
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

}
