/*
 * Hosts a K-line chart with its quote header, turns a selected period label into an internal
 * period code, and loads bars for the current stock from one of two sources. For most stock types,
 * requestKline asks H5DataCenter for bars and passes handler, which takes the loaded bars as
 * message 6002. For cloud quote types, requestCloudKline fetches JSON over HTTP and parses it into
 * StockKline.Item rows. handler also accepts packet-based network events and chart gesture
 * messages, and forwards each one to KlineView. The static isRealtime flag gates requestKline:
 * applyKlineData and updateRealtime set it, updateStock sets it to its flag, and the two packet
 * setters clear it. A period switch can be queued in nextKlineIndex and is applied when the next
 * 6002 reply lands.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.armo.sdk.common.busi.quote.QuoteComboPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteHisTrendPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteKlinePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuotePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleXR;
import com.wellebex.armo.sdk.common.busi.quote.factory.QuoteReponsePacketFactory;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.armo.sdk.common.busi.quote.hk.QuoteSimpleXRHK;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.hsinterface.KlineHistroyListener;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateHeadView;
import com.wellebex.winner.application.hsactivity.quote.kline.KlineBSModel;
import com.wellebex.winner.application.hsactivity.quote.kline.KlineView;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.search.DataCenterMessage;
import com.wellebex.winner.search.H5DataCenter;
import com.wellebex.winner.search.Realtime;
import com.wellebex.winner.search.StockKline;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class StockKlineView extends LinearLayout {
    KlineView klineView;
    Realtime realtime;
    Stock stock;
    private KlineBSModel bsModel;
    private Activity activity;
    public ColligateHeadView headView;
    /**
     * The last bar list given to setKlineItems or applyKlineData; it is redrawn together with the
     * stored realtime quote.
     */
    ArrayList<StockKline.Item> klineItems;
    /**
     * Gates the history listener: while it is false, paging past the loaded bars requests nothing.
     * This class only reads it.
     */
    boolean canRequest = true;
    private boolean drawLocked = false;
    /**
     * Internal period code set by setPeriodByResId, for example 6 for day, 1 for one minute and 13
     * for two hours. requestKline turns it into the request period and scale, and handler passes
     * it to onTrendWheel.
     */
    public short period = 6;
    /**
     * Static, so it is shared by every StockKlineView instance; requestKline does nothing while it
     * is false.
     */
    public static boolean isRealtime = false;//K线图的实时标识
    /**
     * Bar limits for history requests; useSmallCount selects 240 instead of 1000.
     */
    private static final short MAX_DATA_COUNT = 1000;
    private static final short SMALL_DATA_COUNT = 240;
    boolean useSmallCount = false;
    // 当前分页的偏移
    private int pageOffset = 0;
    private QuoteRealTimePacket realTimePacket;
    public StockDetialView stockDetailView;
    /**
     * Config value read once at construction; 0 hides the quote header. refreshHeadVisibility
     * reads the same key again later.
     */
    private int tubiaoFlag;

    boolean isAddingData = false;//是否已经开始添加数据
    boolean isReqKlineData = true;//true表示K线绘制完成，可以设置下一个K线周期
    /**
     * Only an index inside the runtime config's period list is ever applied.
     */
    int nextKlineIndex = -1;//要切换的下一个K线周期索引


    public StockKlineView(Context context, Stock stock) {
        super(context);
        // The stock must be stored before initViews, because initViews hands it to the header.
        this.stock = stock;
        tubiaoFlag = WinnerApplication.getInstance().getRuntimeConfig().getConfigInt("tubiaobaojia");
        initViews();
    }

    public void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.stock_kline_view, this);
        klineView = (KlineView) findViewById(R.id.kline_view);
        headView = (ColligateHeadView) findViewById(R.id.quote_colligate_head_view);
        headView.setStock(stock);
        headView.setCurrentActivity(activity);
        headView.setCurrentPrice(stock);
        if (tubiaoFlag == 0) {
            headView.setVisibility(View.GONE);
        }
        initBsPoint();
    }

    /**
     * Buy/sell point support is set up only when market_bs_point_data_url is configured. The model
     * is created once and kept across calls, and it is registered as a session observer only while
     * a trade session is logged in.
     */
    public void initBsPoint() {
        if (!TextUtils.isEmpty(WinnerApplication.getInstance().getParamConfig().getConfig("market_bs_point_data_url"))) {
            if (bsModel == null) {
                bsModel = new KlineBSModel(klineView);
            }
            if (WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn()) {
                WinnerApplication.getInstance().getTradeInfoConfig().getSession().addObserver(bsModel);
            }
        }
    }

    /**
     * KlineView calls this when the user pages past the loaded bars. updateStock installs it, so
     * no history loads happen before that call, and both overloads still depend on isRealtime
     * through requestKline.
     */
    private KlineHistroyListener histroyListener = new KlineHistroyListener() {

        @Override
        public void histroy(int currentScreenPageOffset) {
            HsLog.debug("==========Kline canRequest: " + canRequest);
            if (canRequest) {
                if (useSmallCount) {
                    // The screen page offset becomes the start argument, with end 0.
                    requestKline(currentScreenPageOffset, 0, SMALL_DATA_COUNT);
                } else {
                    requestKline(currentScreenPageOffset, 0, MAX_DATA_COUNT);
                }
            }
        }

        @Override
        public void histroy(long date1, long date2) {
            HsLog.debug("==========Kline canRequest: " + canRequest);
            if (canRequest) {
                int maxCount;

                if (useSmallCount) {
                    maxCount = SMALL_DATA_COUNT;
                } else {
                    maxCount = MAX_DATA_COUNT;
                }
                requestKline(date1, date2, (short) maxCount);
                // Set after the request is issued, so the 6002 reply that follows adds its bars
                // through setAdd53UpdateData instead of replacing the chart, and then clears the
                // flag.
                isAddingData = true;
            }
        }

    };


    /**
     * Removes bsModel from the session's observers under the same login check that initBsPoint
     * used to add it.
     */
    public void unregisterBsPoint() {
        if (WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn()) {
            WinnerApplication.getInstance().getTradeInfoConfig().getSession().deleteObserver(bsModel);
        }
    }

    /**
     * 切换股票代码
     *
     * @param stock 新的股票对象
     * @param flag  实时标识
     */
    public void updateStock(Stock stock, boolean flag) {
        this.stock = stock;
        klineView.setStock(stock);
        // Installing the history listener here means chart paging works only after the first
        // updateStock call.
        klineView.setHistroyListener(histroyListener);
        isRealtime = flag;
        // 切换品种时需要重新请求k线的bsModel
        if (bsModel != null) {
            bsModel.setStockCode(this.stock.getCode());
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }


    public void showPriceLabel(float left, String label) {
        klineView.showPriceLabel(left, label);
    }

    // 重置
    public void clearPendingRefresh() {
        // Makes the next 6002 reply replace the chart's bars rather than append to them.
        isAddingData = false;
    }

    /**
     * Maps the internal period code to the period sent in the request plus
     * KlineView.DEFAULT_SCALE, the factor by which fetched bars are combined. For example, code 14
     * fetches code 5 bars with scale 4. The method returns without a request unless isRealtime is
     * true.
     */
    private void requestKline(long start, long end, short maxCount) {
        if (stock == null || klineView == null) {
            return;
        }
        if (isRealtime) {
            int period = 0;

            switch (this.period) {
                case 1:
                    KlineView.DEFAULT_SCALE = 1;
                    period = 1;
                    break;
                case 2:
                    KlineView.DEFAULT_SCALE = 1;
                    period = 2;
                    break;
                case 3:
                    KlineView.DEFAULT_SCALE = 1;
                    period = 3;
                    break;
                case 4:
                    KlineView.DEFAULT_SCALE = 1;
                    period = 4;
                    break;
                case 5:
                    KlineView.DEFAULT_SCALE = 1;
                    period = 5;
                    break;
                case 6:
                    KlineView.DEFAULT_SCALE = 1;
                    period = 6;
                    break;
                case 7:
                    KlineView.DEFAULT_SCALE = 1;
                    period = 7;
                    break;
                case 8:
                    KlineView.DEFAULT_SCALE = 1;
                    period = 8;
                    break;
                case 9:
                    KlineView.DEFAULT_SCALE = 1;
                    period = 9;
                    break;
                case 11:
                    // 部分品种没有3分钟周期，用1分钟数据按比例合并
                    if (Tool.isScaledPeriodType(stock.getStockTypeCode()) || Tool.isScaledPeriodSubType(stock.getStockTypeCode())) {
                        KlineView.DEFAULT_SCALE = 3;
                        period = 1;
                    } else {
                        KlineView.DEFAULT_SCALE = 1;
                        period = 11;
                    }
                    break;
                // Ten-minute code: scaled types build it from code 1 with scale 10, other types
                // from code 2 (the five-minute code) with scale 2.
                case 12:
                    KlineView.DEFAULT_SCALE = 2;
                    if (Tool.isScaledPeriodType(stock.getStockTypeCode()) || Tool.isScaledPeriodSubType(stock.getStockTypeCode())) {
                        KlineView.DEFAULT_SCALE = 10;
                        period = 1;
                    } else {
                        period = 2;
                    }
                    break;
                // Codes 13, 14 and 16 all fetch code 5, the 60-minute code, and differ only in
                // scale: 2, 4 and 3.
                case 13:
                    KlineView.DEFAULT_SCALE = 2;
                    if (Tool.isScaledPeriodType(stock.getStockTypeCode()) || Tool.isScaledPeriodSubType(stock.getStockTypeCode())) {
                        KlineView.DEFAULT_SCALE = 2;
                    }
                    period = 5;
                    break;
                case 14:
                    KlineView.DEFAULT_SCALE = 4;
                    if (Tool.isScaledPeriodType(stock.getStockTypeCode()) || Tool.isScaledPeriodSubType(stock.getStockTypeCode())) {
                        KlineView.DEFAULT_SCALE = 4;
                    }
                    period = 5;
                    break;
                case 15:
                    KlineView.DEFAULT_SCALE = 1;
                    period = 15;
                    break;
                case 16:
                    KlineView.DEFAULT_SCALE = 3;
                    period = 5;
                    break;
                // Unknown codes fall back to the day code 6.
                default:
                    period = 6;
                    break;
            }

            // The chart receives the request period, not the internal code, so for a scaled period
            // it sees code 1 or 5.
            klineView.setPeriod((short) period);

            if (stock != null) {
                // Cloud quote types go through requestCloudKline, which sends its own fixed count
                // and offset parameters. Other types go through H5DataCenter.
                if (Tool.isCloudQuoteType(stock.getmCodeInfoNew().stockTypeCode)) {
                    requestCloudKline(stock.getCode(), period);
                } else {
                    // Rounds 1000 down to a multiple of the scale so that every combined bar is
                    // whole. Scale 3 gives 1000 / 3 = 333, times 3 = 999; scales 1, 2, 4 and 10
                    // keep 1000.
                    int count = MAX_DATA_COUNT / KlineView.DEFAULT_SCALE * KlineView.DEFAULT_SCALE;
                    H5DataCenter.getInstance().loadKline(stock, start, end, period, count, handler, null);
                }
            }

        }
    }

    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the view. Numbered what codes carry chart gestures or data-center results, and
     * any other code is treated as a network event.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 9999 || msg.what == 9998 || msg.what == 9997) {
                // 这些消息不处理
                return;
            } else if (msg.what == 9996) {
                // arg1 goes to onTrendWheel along with the current internal period code.
                klineView.onTrendWheel(period, msg.arg1);
            } else if (msg.what == 9995) {
                klineView.operateKline(msg.arg1, msg.arg2);
            } else if (msg.what == 6002) {//加载K线数据成功
                DataCenterMessage dataCenterMessage = ((DataCenterMessage) msg.obj);
                ArrayList<StockKline.Item> stockKlineList = new ArrayList<>();
                // The empty list is passed in as a target, and the returned list is the one used.
                stockKlineList = dataCenterMessage.getKlineItems(stockKlineList);
                if (!isAddingData) {
                    klineView.set53UpdateData(stockKlineList);
                } else {//加到数据的最末端
                    klineView.setAdd53UpdateData(stockKlineList);
                    isAddingData = false;
                }
                // Marks the load finished before a queued period switch runs, because that switch
                // starts another load.
                isReqKlineData = true;
                ArrayList<String> rankIds = WinnerApplication.getInstance().getRuntimeConfig().getKlinePeriodList();
                // With no period list, the queued index stays set and is tried again after the
                // next successful load.
                if (rankIds == null) {
                    return;
                }
                // A queued index is applied once and then reset to -1. An index outside the list
                // is ignored and stays queued.
                if (nextKlineIndex >= 0 && nextKlineIndex < rankIds.size()) {
                    onPeriodLabelSelected(rankIds.get(getNextKlineIndex()));
                    setNextKlineIndex(-1);
                }
            } else {
                // Messages with other what values need an object payload; those without one are
                // dropped.
                if (msg.obj == null) {
                    return;
                }
                if (msg.obj instanceof INetworkEvent) {
                    INetworkEvent event = (INetworkEvent) msg.obj;//获取数据
                    // Unlisted function ids are ignored.
                    switch (event.getFunctionId()) {//判断协议ID
                        case 1026:
                            QuoteKlinePacket kp = new QuoteKlinePacket(event.getMessageBody());//解析数据
                            setQuoteKlinePacket(kp);//传入K线Packet
                            break;
                        case 772://历史分时数据
                            // History trend data is applied only while the chart shows a cursor,
                            // and only if the packet accepts the current stock's code.
                            if (klineView.hasCursor()) {
                                QuoteHisTrendPacket packet = new QuoteHisTrendPacket(event.getMessageBody());
                                if (packet.setCode(stock.getCodeInfo())) {
                                    klineView.setHistroyTrendData(packet);
                                }
                            }
                            break;
                        case 36862:
                            QuoteComboPacket comboPacket = new QuoteComboPacket(event.getMessageBody());
                            // A combo answer bundles several packets. Each one is rebuilt by the
                            // factory and sent to the matching KlineView setter, and a sub-packet
                            // the factory returns as null is passed on as a null K-line packet.
                            if (comboPacket.getAnswerData() != null) {
                                int comboCount = comboPacket.getComboCount();
                                for (int i = 0; i < comboCount; i++) {
                                    QuotePacket packet = QuoteReponsePacketFactory.createPacket(comboPacket.getComboData(i));
                                    if (packet instanceof QuoteKlinePacket) {
                                        QuoteKlinePacket klinePacket = (QuoteKlinePacket) packet;
                                        setQuoteKlinePacket(klinePacket);
                                    } else if (packet instanceof QuoteSimpleXR) {
                                        QuoteSimpleXR simpleXR = (QuoteSimpleXR) packet;
                                        klineView.setXRData(simpleXR);
                                    } else if (packet instanceof QuoteSimpleXRHK) {
                                        QuoteSimpleXRHK simpleHK = (QuoteSimpleXRHK) packet;
                                        klineView.setXRHKData(simpleHK);
                                    } else if (packet == null) {
                                        setQuoteKlinePacket(null);
                                    }
                                }
                            }

                            break;
                        case 1037:
                            QuoteSimpleXR qingsuan = new QuoteSimpleXR(event.getMessageBody());
                            klineView.setXRData(qingsuan);
                            break;
                        case 5014:
                            QuoteSimpleXRHK query = new QuoteSimpleXRHK(event.getMessageBody());
                            klineView.setXRHKData(query);
                            break;
                    }

                }
            }
        }
    };

    public void setQuoteFieldPacket(QuoteFieldsPacket packet) {
        // selectCode runs first so that the getters below refer to this stock's entry. The name
        // and previous close are copied into stock before the header reads it.
        packet.selectCode(stock.getCodeInfo());
        klineView.setFiledData(stock, packet);
        stock.setStockName(packet.getStockName());
        stock.setPrevClosePrice(packet.getPreClosePrice());
        headView.setFiledData(stock, packet);

    }

    public void setQuoteRealTimePacket(QuoteRealTimePacket packet) {
        // Clearing isRealtime makes later requestKline calls return without fetching, until a
        // Realtime-based method sets the flag again.
        realTimePacket = packet;
        isRealtime = false;
    }

    /**
     * Stores the bars and quote and turns isRealtime on. It then swaps the data into the chart
     * between setDrawLock(true) and setDrawLock(false), and postInvalidate schedules the redraw.
     */
    public void applyKlineData(Stock stock, Realtime realtime, ArrayList<StockKline.Item> klineItems) {
        if (this.stock == null || klineView == null) {
            return;
        }
        this.realtime = realtime;
        this.klineItems = klineItems;

        isRealtime = true;
        klineView.setDrawLock(true);
        klineView.setKlineData(realtime, klineItems, handler, drawLocked);
        klineView.setStock(this.stock);
        klineView.setDrawLock(false);
        klineView.postInvalidate();
        headView.bindStock(stock, realtime);

    }

    /**
     * Updates only the stored quote and the header, without redrawing the chart. Setting
     * isRealtime lets requestKline fetch again.
     */
    public void updateRealtime(Stock stock, Realtime realtime) {
        this.realtime = realtime;
        isRealtime = true;
        headView.bindStock(stock, realtime);
    }

    /**
     * Uses the same locked swap as applyKlineData, with the last stored realtime quote, which is
     * still null if none has arrived yet.
     */
    public void setKlineItems(ArrayList<StockKline.Item> items) {
        klineItems = items;
        klineView.setDrawLock(true);
        klineView.setKlineData(realtime, klineItems, handler, drawLocked);
        klineView.setStock(stock);
        klineView.setDrawLock(false);
        klineView.postInvalidate();
    }

    /**
     * Used by handler for function 1026 and for combo replies. Clearing isRealtime stops
     * requestKline from issuing further data-center loads.
     */
    public void setQuoteKlinePacket(QuoteKlinePacket packet) {
        if (stock == null || klineView == null) {
            return;
        }
        isRealtime = false;
        klineView.setDrawLock(true);
        klineView.setKlinePacket(packet, handler, drawLocked);
        klineView.setStock(stock);
        klineView.setDrawLock(false);
        klineView.postInvalidate();
    }

    /**
     * 根据周期标签切换K线周期
     */
    public void onPeriodLabelSelected(String period) {
        // Minute and hour labels are ignored for cloud quote types, so those types can switch only
        // among day, week, month, quarter and year. A label not listed here leaves the period
        // unchanged and sends no request.
        switch (period) {
            case "1分钟":
                if (Tool.isCloudQuoteType(stock.getmCodeInfoNew().getStockTypeCode())) {
                    return;
                }
                setPeriodByResId(R.string.Period1Minute);
                break;
            case "5分钟":
                if (Tool.isCloudQuoteType(stock.getmCodeInfoNew().getStockTypeCode())) {
                    return;
                }
                setPeriodByResId(R.string.Period5Minute);
                break;
            case "15分钟":
                if (Tool.isCloudQuoteType(stock.getmCodeInfoNew().getStockTypeCode())) {
                    return;
                }
                setPeriodByResId(R.string.Period15Minute);
                break;
            case "30分钟":
                if (Tool.isCloudQuoteType(stock.getmCodeInfoNew().getStockTypeCode())) {
                    return;
                }
                setPeriodByResId(R.string.Period30Minute);
                break;
            case "1小时":
                if (Tool.isCloudQuoteType(stock.getmCodeInfoNew().getStockTypeCode())) {
                    return;
                }
                setPeriodByResId(R.string.Period60Minute);
                break;
            case "1日":
                setPeriodByResId(R.string.PeriodDay);
                break;
            case "1周":
                setPeriodByResId(R.string.PeriodWeek);
                break;
            case "1月":
                setPeriodByResId(R.string.PeriodMonth);
                break;
            case "1季":
                setPeriodByResId(R.string.PeriodJidu);
                break;
            case "1年":
                setPeriodByResId(R.string.PeriodYear);
                break;
            case "2小时":
                if (Tool.isCloudQuoteType(stock.getmCodeInfoNew().getStockTypeCode())) {
                    return;
                }
                setPeriodByResId(R.string.Period120Minute);
                break;
            case "4小时":
                if (Tool.isCloudQuoteType(stock.getmCodeInfoNew().getStockTypeCode())) {
                    return;
                }
                setPeriodByResId(R.string.Period240Minute);
                break;
            case "3小时":
                if (Tool.isCloudQuoteType(stock.getmCodeInfoNew().getStockTypeCode())) {
                    return;
                }
                setPeriodByResId(R.string.Period180Minute);
                break;
            case "3分钟":
                if (Tool.isCloudQuoteType(stock.getmCodeInfoNew().getStockTypeCode())) {
                    return;
                }
                setPeriodByResId(R.string.Period3Minute);
                break;
            case "10分钟":
                if (Tool.isCloudQuoteType(stock.getmCodeInfoNew().getStockTypeCode())) {
                    return;
                }
                setPeriodByResId(R.string.Period10Minute);
                break;
        }
    }

    /**
     * Maps a period string resource id to the internal code that requestKline understands, for
     * example Period120Minute to 13 and Period3Minute to 11. Unknown ids fall back to day, code 6.
     */
    public void setPeriodByResId(int id) {
        switch (id) {
            case R.string.Period1Minute:
                period = 1;
                break;
            case R.string.Period5Minute:
                period = 2;
                break;
            case R.string.Period15Minute:
                period = 3;
                break;
            case R.string.Period30Minute:
                period = 4;
                break;
            case R.string.Period60Minute:
                period = 5;
                break;
            case R.string.Period120Minute:
                period = 13;
                break;
            case R.string.Period180Minute:
                period = 16;
                break;
            case R.string.Period240Minute:
                period = 14;
                break;
            case R.string.PeriodDay:
                period = 6;
                break;
            case R.string.Period10Minute:
                period = 12;
                break;
            case R.string.PeriodMonth:
                period = 8;
                break;
            case R.string.PeriodWeek:
                period = 7;
                break;
            case R.string.PeriodYear:
                period = 9;
                break;
            case R.string.PeriodJidu:
                period = 15;
                break;
            case R.string.Period3Minute:
                period = 11;
                break;
            default:
                period = 6;
                break;
        }
        // Resetting the selection, the page offset and the append flag makes the new period load
        // from the start and replace the old bars.
        klineView.selectedIndex = 0;
        pageOffset = 0;
        isAddingData = false;

        if (useSmallCount) {
            requestKline(pageOffset, 0, SMALL_DATA_COUNT);
        } else {
            requestKline(pageOffset, 0, MAX_DATA_COUNT);
        }

    }

    public KlineView getKlineView() {
        return klineView;
    }

    public void set53AutoData(Realtime data) {
        // The stock's prices are updated first, so the stock passed to the header already carries
        // the new values.
        stock.setNewPrice(data.getNewPrice());
        stock.setPrevClosePrice(data.getPrevClosePrice());
        stock.setPrevSettlementPrice(data.getPrevSettlementPrice());
        klineView.updateRealtime(data);
        headView.bindStock(stock, data);
    }

    /**
     * Builds a GET to the cloud_quote_unify_add base plus v1/kline. It sends the stored
     * quote_access_token (empty if none was saved), the request period, prod_code as
     * code.stockTypeCode URL-encoded, offset mode and a count of 1000. The finance_mic header is
     * added only for types that Tool.needsFinanceMic accepts.
     */
    public void requestCloudKline(String code, int period) {
        String baseUrl = WinnerApplication.getInstance().getParamConfig().getConfig("cloud_quote_unify_add");
        String node = "v1/kline";
        String accessTokenBase = PreferenceManager.getDefaultSharedPreferences(WinnerApplication.getAppContext()).getString("quote_access_token", "");
        String url = baseUrl + node;
        Map<String, String> map = new HashMap<>(10);
        map.put("access_token", accessTokenBase);
        map.put("candle_period", period + "");
        map.put("prod_code", URLEncoder.encode(code + "." + stock.getmCodeInfoNew().getStockTypeCode()));
        map.put("get_type", "offset");
        map.put("search_direction", "1");
        map.put("data_count", "1000");
        map.put("start_date", "");
        map.put("end_date", "");
        Map<String, String> headers = new HashMap<>();
        if (Tool.needsFinanceMic(stock.getmCodeInfoNew().getStockTypeCode())) {
            headers.put("finance_mic", stock.getmCodeInfoNew().getStockTypeCode());
        }
        // OkHttp runs this callback on a worker thread, so set53UpdateData below is posted to the
        // UI thread through handler.
        OkHttpUtils.getWithHeaders(url, map, headers, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed call is only logged: the chart keeps its current bars and nothing
                // retries.
                HsLog.debug(call.toString() + "--");
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                if (response.isSuccessful()) {


                    try {
                        String data = response.body().string();
                        HsLog.debug(data);

                        // The bars sit under data, then candle, where fields lists the column
                        // names and the key code.stockTypeCode holds all bars as one array text.
                        JSONObject parseObject = JSONObject.parseObject(new org.json.JSONObject(data).getString("data"));
                        parseObject = JSONObject.parseObject(parseObject.getString("candle"));
                        String fields = parseObject.getString("fields");
                        JSONArray fields1 = parseObject.getJSONArray("fields");
                        // If that key is missing, datas is null and split throws; the catch below
                        // then leaves the chart unchanged.
                        String datas = parseObject.getString(stock.getCode() + "." + stock.getmCodeInfoNew().getStockTypeCode());
                        // Splitting on ] gives one chunk per bar, and Java drops trailing empty
                        // strings, so [[1,2],[3,4]] yields [[1,2 and ,[3,4.
                        String[] split = datas.split("]");
                        ArrayList<StockKline.Item> items = new ArrayList<>();
                        // 逆序解析每根K线，按字段名定位各列
                        for (int i = 0; i < split.length; i++) {
                            // Walking from the end reverses the server's order: ,[3,4 is read
                            // first and cleaned to 3,4, then [[1,2 is cleaned to 1,2.
                            String s = split[split.length - i - 1];
                            if (s.startsWith(",")) {
                                s = s.substring(1);
                            }

                            if (s.contains("[")) {
                                s = s.replace("[", "");
                            }
                            String[] split2 = s.split(",");
                            StockKline.Item item = new StockKline.Item();
                            // A column missing from fields, where indexOfField returns -999, gives
                            // 0 for that value instead of an index error.
                            if (indexOfField(fields1, "close_px") == -999) {
                                item.setClosePrice(0.0);
                            } else {
                                item.setClosePrice(Double.parseDouble(split2[indexOfField(fields1, "close_px")]));
                            }
                            if (indexOfField(fields1, "high_px") == -999) {
                                item.setHighPrice(0.0);
                            } else {
                                item.setHighPrice(Double.parseDouble(split2[indexOfField(fields1, "high_px")]));
                            }
                            if (indexOfField(fields1, "low_px") == -999) {
                                item.setLowPrice(0.0);
                            } else {
                                item.setLowPrice(Double.parseDouble(split2[indexOfField(fields1, "low_px")]));
                            }
                            if (indexOfField(fields1, "open_px") == -999) {
                                item.setOpenPrice(0.0);
                            } else {
                                item.setOpenPrice(Double.parseDouble(split2[indexOfField(fields1, "open_px")]));
                            }
                            if (indexOfField(fields1, "business_amount") == -999) {
                                item.setBusinessAmount(0L);
                            } else {
                                item.setBusinessAmount(Long.parseLong(Tool.formatNumber(0, split2[indexOfField(fields1, "business_amount")])));
                            }
                            if (indexOfField(fields1, "min_time") == -999) {
                                item.setMinTime(0);
                            } else {
                                item.setMinTime(Integer.parseInt(split2[indexOfField(fields1, "min_time")]));
                            }

                            items.add(item);
                        }
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                klineView.set53UpdateData(items);
                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    HsLog.debug("失败了" + response.message() + "--" + response.body().string());
                }
                response.close();
            }
        });
    }

    public ColligateHeadView getColligateHeadView() {
        return headView;
    }

    /**
     * Reads the tubiaobaojia config again, so a changed setting takes effect without rebuilding
     * the view. refresh53MaData and loadIndicatorSettings reload chart settings before the redraw.
     */
    public void refreshHeadVisibility() {
        if (WinnerApplication.getInstance().getRuntimeConfig().getConfigInt("tubiaobaojia") == 0) {
            headView.setVisibility(View.GONE);
        } else {
            headView.setVisibility(View.VISIBLE);
        }
        klineView.refresh53MaData();
        klineView.loadIndicatorSettings();
        klineView.postInvalidate();
    }

    /**
     * Linear search of the field names that returns the first matching position, or -999 when the
     * name is absent. A name listed twice resolves to its first position.
     */
    private int indexOfField(JSONArray fields, String code) {
        for (int i = 0; i < fields.size(); i++) {
            try {
                if (fields.get(i).equals(code)) {
                    return i;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return -999;
    }

    public void setIsReqKlineData(boolean isReqKlineData) {
        this.isReqKlineData = isReqKlineData;
    }

    public boolean getIsReqKlineData() {
        return this.isReqKlineData;
    }

    /**
     * handler applies the queued index and clears it after the next successful 6002 load.
     */
    public void setNextKlineIndex(int nextKlineIndex) {
        this.nextKlineIndex = nextKlineIndex;
    }

    public int getNextKlineIndex() {
        return this.nextKlineIndex;
    }

}
