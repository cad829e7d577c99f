package com.wellebex.winner.search;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.wellebex.message.HsCommMessage;
import com.wellebex.message.HsCommRecord;
import com.wellebex.message.fields.HsCommSequenceItem;
import com.wellebex.message.fields.HsFieldItem;
import com.wellebex.message.fields.HsNoneItem;
import com.wellebex.message.interfaces.IH5Session;
import com.wellebex.message.interfaces.IH5SessionSettings;
import com.wellebex.message.net.HsSessionManager;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.data.paramconfig.ParamConfig;
import com.wellebex.winner.autopush.AutoPushUtil;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Quote data over the "H5" session: requests go out as HsCommMessage with the function id that is
 * also the Handler's what code of the answer (3001 snapshot, 3002 code search, 4001 push, 5001
 * ranking, 6001 trend, 6002 K-line, 6005 ticks, 8001 block members, 2008 market monitor, 2002
 * market info). Each answer reaches the caller's Handler as a DataCenterMessage.
 */
public class H5DataCenter {

    public static final int FUNC_MARKET_INFO = 2002;
    public static final int FUNC_MONITOR = 2008;
    public static final int FUNC_SNAPSHOT = 3001;
    public static final int FUNC_SEARCH = 3002;
    public static final int FUNC_SUBSCRIBE = 4001;
    public static final int FUNC_RANKING = 5001;
    public static final int FUNC_TREND = 6001;
    public static final int FUNC_KLINE = 6002;
    public static final int FUNC_TICK = 6005;
    public static final int FUNC_BLOCK = 8001;

    /** Record fields, shared by requests and answers. */
    public static final int F_CODE = 48;
    public static final int F_NAME = 55;
    public static final int F_TYPE = 167;
    public static final int F_PRICE = 44;
    public static final int F_PREV_CLOSE = 140;
    public static final int F_OPEN = 10018;
    public static final int F_HIGH = 332;
    public static final int F_LOW = 333;
    public static final int F_VOLUME = 387;
    public static final int F_AMOUNT = 8504;
    public static final int F_OPEN_INTEREST = 10014;
    public static final int F_PREV_OPEN_INTEREST = 10015;
    public static final int F_INNER_VOLUME = 10016;
    public static final int F_OUTER_VOLUME = 10017;
    public static final int F_SETTLEMENT = 730;
    public static final int F_PREV_SETTLEMENT = 734;
    public static final int F_UP_LIMIT = 1149;
    public static final int F_DOWN_LIMIT = 1148;
    public static final int F_TIME = 273;
    public static final int F_BID_PRICE = 132;
    public static final int F_BID_VOLUME = 134;
    public static final int F_OFFER_PRICE = 133;
    public static final int F_OFFER_VOLUME = 135;
    /** Request fields: K-line period, range and count, ranking page and sort. */
    public static final int F_PERIOD = 20051;
    public static final int F_START = 20052;
    public static final int F_END = 20053;
    public static final int F_COUNT = 20054;
    public static final int F_BEGIN_INDEX = 20055;
    public static final int F_SORT_FIELD = 20056;
    public static final int F_SORT_ORDER = 20057;
    public static final int F_KEYWORD = 20058;
    /** Market info answer: sequence of types, each with its price scale and sequence of sessions. */
    public static final int F_TYPE_LIST = 20060;
    public static final int F_PRICE_SCALE = 20061;
    public static final int F_TRADE_TIME_LIST = 20062;
    public static final int F_OPEN_TIME = 20063;
    public static final int F_CLOSE_TIME = 20064;
    /** K-line answer fields. */
    public static final int F_DATE = 20041;
    public static final int F_MIN_TIME = 20042;

    private static final int DEFAULT_PRICE_SCALE = 2;

    /** Told of the session's connection state. */
    public interface ConnectListener {
        void onConnetctedSuccess();

        void onConnectedFail();

        void onConnectedState(int state);
    }

    public static ConnectListener connectListener;
    static IH5Session h5Session;
    static String userName = "";
    static String password = "";
    static String authUser = "";
    static String authId = "";
    static String token = "";

    private static H5DataCenter instance;

    /** 0: log in with user name and password, 1: with an auth id. */
    int loginType = 0;
    ArrayList pushList = new ArrayList();
    ArrayList realtimeList = new ArrayList();
    private final HashMap<String, Market.TypeItem> typeItems = new HashMap<String, Market.TypeItem>();
    private DealDetails53 lastDealDetails = new DealDetails53();
    private String dealDetailsCode = "";
    private boolean marketInfoLoaded;

    public static synchronized H5DataCenter getInstance() {
        if (instance == null) {
            instance = new H5DataCenter();
        }
        return instance;
    }

    /**
     * The session is made on first use, pointed at the H5 quote server of ParamConfig
     * "h5_quote_address" ("host:port"), with the app key and secret of "h5_quote_app_key" and
     * "h5_quote_app_secret". A session that was destroyed is made anew.
     */
    private IH5Session session() {
        if (h5Session == null || h5Session.getStatus() == IH5Session.SessionStatus.DESTROY) {
            ParamConfig config = WinnerApplication.getInstance().getParamConfig();
            h5Session = HsSessionManager.createSession("quote");
            IH5SessionSettings settings = h5Session.getSessionSettings();
            String address = config.getConfig("h5_quote_address");
            if (address != null && address.lastIndexOf(':') > 0) {
                int colon = address.lastIndexOf(':');
                settings.addNetworkAddr(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1).trim()));
            }
            settings.setAppKey(config.getConfig("h5_quote_app_key"));
            settings.setAppSecret(config.getConfig("h5_quote_app_secret"));
            h5Session.initiate(new H5DataCenter$24(this));
        }
        return h5Session;
    }

    private void send(HsCommMessage msg, Object response) {
        IH5Session s = session();
        if (s == null) {
            return;
        }
        if (response instanceof com.wellebex.message.interfaces.INetworkServerPush) {
            s.setPushCallback((com.wellebex.message.interfaces.INetworkServerPush) response);
            s.sendMessage(msg, new H5DataCenter$8(this));
        } else {
            s.sendMessage(msg, (com.wellebex.message.interfaces.INetworkResponse) response);
        }
    }

    private HsCommMessage request(int funcId) {
        IH5Session s = session();
        return s == null ? null : s.createMessage(3, funcId, 0);
    }

    /** "code.type" for each stock, comma-separated, as the request's code field carries it. */
    static String prodCodes(List<Stock> stocks) {
        StringBuilder sb = new StringBuilder();
        for (Stock stock : stocks) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(stock.getCode()).append('.').append(stock.getStockTypeCode());
        }
        return sb.toString();
    }

    void log(String text) {
        Log.i("H5DataCenter", text);
    }

    void onAuthInfoReceived() {
        log("auth info received");
    }

    /** After login the market info (types, price scales, sessions) is fetched once. */
    void onLoginSuccess() {
        if (!marketInfoLoaded) {
            HsCommMessage msg = request(FUNC_MARKET_INFO);
            if (msg != null) {
                send(msg, new H5DataCenter$25(this));
            }
        }
    }

    void onResponseHandled() {
        marketInfoLoaded = true;
    }

    /** Reads the market info answer into the type table. */
    static void parseResponse(H5DataCenter center, HsCommMessage message, boolean replace) {
        HsFieldItem item = message.getRecord().getItem(F_TYPE_LIST);
        if (item == HsNoneItem.INSTANCE) {
            return;
        }
        HsCommSequenceItem types = (HsCommSequenceItem) item;
        synchronized (center.typeItems) {
            if (replace) {
                center.typeItems.clear();
            }
            for (int i = 0; i < types.getCount(); i++) {
                HsCommRecord record = types.getRecord(i);
                Market.TypeItem typeItem = new Market.TypeItem(record.getString(F_TYPE), record.getInt(F_PRICE_SCALE));
                HsFieldItem times = record.getItem(F_TRADE_TIME_LIST);
                if (times != HsNoneItem.INSTANCE) {
                    HsCommSequenceItem seq = (HsCommSequenceItem) times;
                    for (int j = 0; j < seq.getCount(); j++) {
                        HsCommRecord t = seq.getRecord(j);
                        typeItem.getTradeTimes().add(new TradeTime(t.getInt(F_OPEN_TIME), t.getInt(F_CLOSE_TIME)));
                    }
                }
                center.typeItems.put(typeItem.getTypeCode(), typeItem);
            }
        }
    }

    public Market.TypeItem getTypeItem(String typeCode) {
        synchronized (typeItems) {
            return typeItems.get(typeCode);
        }
    }

    /** Decimals of the raw integer prices of a stock type. */
    public int getPriceScale(String typeCode) {
        Market.TypeItem item = getTypeItem(typeCode);
        return item == null ? DEFAULT_PRICE_SCALE : item.getPriceScale();
    }

    /** What a raw price is divided by: 10 to the price scale. */
    double getPriceUnit(String typeCode) {
        return Math.pow(10, getPriceScale(typeCode));
    }

    public int getDecimalDigits(String typeCode) {
        return getPriceScale(typeCode);
    }

    public int getPriceDecimals(String typeCode) {
        return getPriceScale(typeCode);
    }

    public int getPrecision(String typeCode) {
        return getPriceScale(typeCode);
    }

    /** The last tick list fetched for the stock, or an empty one. */
    public synchronized DealDetails53 getDealDetails(String code, String type) {
        return dealDetailsCode.equals(code + "." + type) ? lastDealDetails : new DealDetails53();
    }

    void sendMessage(Object data, Handler handler, int what, Object tag) {
        sendResult(data, handler, what, tag);
    }

    void sendResult(Object data, Handler handler, int what, Object tag) {
        if (data instanceof DealDetails53) {
            // keeps the newest tick list for getDealDetails
            synchronized (this) {
                lastDealDetails = (DealDetails53) data;
            }
        }
        if (handler == null) {
            return;
        }
        Message msg = handler.obtainMessage(what, new DataCenterMessage(data, tag));
        handler.sendMessage(msg);
    }

    static void fillRealtime(H5DataCenter center, HsCommRecord record, Realtime realtime, Stock stock) {
        center.fillRealtime(record, realtime, stock);
    }

    /**
     * Copies one quote record into realtime, prices divided by the unit of the stock's type; a stock known by its
     * CodeInfo only (rankings, block members) gives the type code of its code type.
     */
    void fillRealtime(HsCommRecord record, Realtime realtime, Stock stock) {
        String type = Tool.getStockTypeCode(stock);
        double unit = getPriceUnit(type);
        realtime.setStock(stock);
        realtime.setCode(stock.getCode(), type);
        realtime.setNewPrice(record.getLong(F_PRICE) / unit);
        realtime.setPrevClosePrice(record.getLong(F_PREV_CLOSE) / unit);
        realtime.setOpenPrice(record.getLong(F_OPEN) / unit);
        realtime.setHighPrice(record.getLong(F_HIGH) / unit);
        realtime.setLowPrice(record.getLong(F_LOW) / unit);
        realtime.setSettlement(record.getLong(F_SETTLEMENT) / unit);
        realtime.setPrevSettlement(record.getLong(F_PREV_SETTLEMENT) / unit);
        realtime.setUpPrice(record.getLong(F_UP_LIMIT) / unit);
        realtime.setDownPrice(record.getLong(F_DOWN_LIMIT) / unit);
        realtime.setTotalVolume(record.getLong(F_VOLUME));
        realtime.setInnerVolume(record.getLong(F_INNER_VOLUME));
        realtime.setOuterVolume(record.getLong(F_OUTER_VOLUME));
        realtime.setAmount(record.getLong(F_AMOUNT));
        realtime.setOpenInterest(record.getLong(F_OPEN_INTEREST));
        realtime.setPrevOpenInterest(record.getLong(F_PREV_OPEN_INTEREST));
        realtime.setDayAddAmount(realtime.getOpenInterest() - realtime.getZuoChiCangLiang());
        realtime.setTime(record.getInt(F_TIME));
        if (realtime.getTotalVolume() > 0) {
            realtime.setAveragePrice(realtime.getAmount() / (double) realtime.getTotalVolume());
        }
        Realtime.PriceVolumeItem bid = new Realtime.PriceVolumeItem();
        bid.price = record.getLong(F_BID_PRICE) / unit;
        bid.volume = record.getLong(F_BID_VOLUME);
        realtime.getBuyItems().add(bid);
        realtime.setBuyVolume(bid.volume);
        Realtime.PriceVolumeItem offer = new Realtime.PriceVolumeItem();
        offer.price = record.getLong(F_OFFER_PRICE) / unit;
        offer.volume = record.getLong(F_OFFER_VOLUME);
        realtime.getSellItems().add(offer);
    }

    static void fillKlineItem(H5DataCenter center, HsCommRecord record, StockKline.Item item, Stock stock) {
        double unit = center.getPriceUnit(stock.getStockTypeCode());
        item.setDate(record.getLong(F_DATE));
        item.setTime(record.getInt(F_MIN_TIME));
        item.setOpenPrice(record.getLong(F_OPEN) / unit);
        item.setHighPrice(record.getLong(F_HIGH) / unit);
        item.setLowPrice(record.getLong(F_LOW) / unit);
        item.setClosePrice(record.getLong(F_PRICE) / unit);
        item.setPrevClosePrice(record.getLong(F_PREV_CLOSE) / unit);
        item.setVolume(record.getLong(F_VOLUME));
        item.setMoney(record.getLong(F_AMOUNT));
        item.setOpenInterest(record.getLong(F_OPEN_INTEREST));
    }

    /** Snapshot of one stock, answered with what 3001 and a Realtime. */
    public void loadRealtime(Stock stock, Handler handler, Object tag) {
        HsCommMessage msg = request(FUNC_SNAPSHOT);
        if (msg == null) {
            return;
        }
        ArrayList<Stock> one = new ArrayList<Stock>();
        one.add(stock);
        msg.getRecord().putString(F_CODE, prodCodes(one));
        send(msg, new H5DataCenter$5(this, stock, handler));
    }

    /** Snapshots of several stocks, answered with what 3001 and a list of Realtime. */
    public void loadListRealtime(ArrayList<Stock> stocks, Handler handler, Object tag) {
        HsCommMessage msg = request(FUNC_SNAPSHOT);
        if (msg == null || stocks == null || stocks.isEmpty()) {
            return;
        }
        msg.getRecord().putString(F_CODE, prodCodes(stocks));
        send(msg, new H5DataCenter$6(this, handler, tag));
    }

    /** Subscribes the stocks; every push reaches the handler with what 4001. */
    public void loadListRealtimeAotoPush(ArrayList<Stock> stocks, Handler handler, Object tag) {
        HsCommMessage msg = request(FUNC_SUBSCRIBE);
        if (msg == null || stocks == null || stocks.isEmpty()) {
            return;
        }
        msg.getRecord().putString(F_CODE, prodCodes(stocks));
        msg.getRecord().putInt(F_SORT_ORDER, 1);
        send(msg, new H5DataCenter$11(this, handler, tag));
    }

    /** Cancels the subscription of the stocks. */
    public void loadListRealtimeAotoPushStop(ArrayList<Stock> stocks, Handler handler, Object tag) {
        HsCommMessage msg = request(FUNC_SUBSCRIBE);
        if (msg == null || stocks == null || stocks.isEmpty()) {
            return;
        }
        msg.getRecord().putString(F_CODE, prodCodes(stocks));
        msg.getRecord().putInt(F_SORT_ORDER, 0);
        send(msg, new H5DataCenter$12(this));
    }

    /** Subscribes the stocks for an auto-push listener instead of a Handler. */
    public void loadListRealtimeAotoPush(ArrayList<Stock> stocks, AutoPushUtil.onAutoNetWorkListener listener) {
        HsCommMessage msg = request(FUNC_SUBSCRIBE);
        if (msg == null || stocks == null || stocks.isEmpty()) {
            return;
        }
        msg.getRecord().putString(F_CODE, prodCodes(stocks));
        msg.getRecord().putInt(F_SORT_ORDER, 1);
        send(msg, new H5DataCenter$9(this, listener));
    }

    /** Codes starting with key, answered with what 3002 and a list of Stock. */
    public void queryStocks(String key, int type, Handler handler, Object tag) {
        HsCommMessage msg = request(FUNC_SEARCH);
        if (msg == null) {
            return;
        }
        msg.getRecord().putString(F_KEYWORD, key);
        msg.getRecord().putInt(F_TYPE, type);
        send(msg, new H5DataCenter$2(this, handler, tag));
    }

    /** Intraday trend of a stock, answered with what 6001 and a StockTrend53.Data. */
    public void loadTrends(Stock stock, Handler handler, Object tag) {
        HsCommMessage msg = request(FUNC_TREND);
        if (msg == null) {
            return;
        }
        ArrayList<Stock> one = new ArrayList<Stock>();
        one.add(stock);
        msg.getRecord().putString(F_CODE, prodCodes(one));
        send(msg, new H5DataCenter$3(this, stock, handler, tag));
    }

    /** K-lines of a period before the bar of date start and time end (0, 0: the newest), answered with what 6002. */
    public void loadKline(Stock stock, long start, long end, int period, int count, Handler handler, Object tag) {
        HsCommMessage msg = request(FUNC_KLINE);
        if (msg == null) {
            return;
        }
        ArrayList<Stock> one = new ArrayList<Stock>();
        one.add(stock);
        HsCommRecord record = msg.getRecord();
        record.putString(F_CODE, prodCodes(one));
        record.putInt(F_PERIOD, period);
        record.putLong(F_START, start);
        record.putLong(F_END, end);
        record.putInt(F_COUNT, count);
        send(msg, new H5DataCenter$4(this, stock, handler, tag));
    }

    /** K-lines of a stock known by its code and type code only. */
    public void loadKline(String code, String type, long start, long end, int period, int count, Handler handler, Object tag) {
        Stock stock = new Stock();
        stock.setCodeAndType(code, type);
        loadKline(stock, start, end, period, count, handler, tag);
    }

    /** Ticks of a stock, answered with what 6005 and a DealDetails53. */
    public void loadDealDetails(Stock stock, Handler handler) {
        HsCommMessage msg = request(FUNC_TICK);
        if (msg == null) {
            return;
        }
        ArrayList<Stock> one = new ArrayList<Stock>();
        one.add(stock);
        msg.getRecord().putString(F_CODE, prodCodes(one));
        synchronized (this) {
            dealDetailsCode = stock.getCode() + "." + stock.getStockTypeCode();
        }
        send(msg, new H5DataCenter$19(this, handler, stock));
    }

    /** One page of a ranking over the given codes, answered with what 5001. */
    public void loadRankingStocksData(String[] codes, Object pageId, int begin, int count, int sortField, int sortOrder,
                                      Handler handler, Object tag) {
        HsCommMessage msg = request(FUNC_RANKING);
        if (msg == null) {
            return;
        }
        HsCommRecord record = msg.getRecord();
        record.putString(F_CODE, android.text.TextUtils.join(",", codes));
        record.putInt(F_BEGIN_INDEX, begin);
        record.putInt(F_COUNT, count);
        record.putInt(F_SORT_FIELD, sortField);
        record.putInt(F_SORT_ORDER, sortOrder);
        send(msg, new H5DataCenter$22(this, handler, tag));
    }

    /** Members of a block, answered with what 8001. */
    public void loadBlockStocksData(String blockCode, int begin, int count, Handler handler, Object tag) {
        HsCommMessage msg = request(FUNC_BLOCK);
        if (msg == null) {
            return;
        }
        HsCommRecord record = msg.getRecord();
        record.putString(F_CODE, blockCode);
        record.putInt(F_BEGIN_INDEX, begin);
        record.putInt(F_COUNT, count);
        send(msg, new H5DataCenter$21(this, handler, tag));
    }

    /** Monitor values (field 20110) of the given codes, answered with what 2008. */
    public void loadMonitor(ArrayList<Stock> stocks, Handler handler, Object tag) {
        HsCommMessage msg = request(FUNC_MONITOR);
        if (msg == null) {
            return;
        }
        msg.getRecord().putString(F_CODE, prodCodes(stocks));
        send(msg, new H5DataCenter$1(this, handler, tag));
    }
}
