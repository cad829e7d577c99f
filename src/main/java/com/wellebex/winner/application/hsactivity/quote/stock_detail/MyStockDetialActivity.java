/*
 * Shows one futures contract, futures option or continuous contract as a ViewPager of pages: F10
 * info, order-book detail (PanKouMingxi), intraday chart, K-line chart and, once logged in, a
 * trade page. A continuous contract has no F10 page, so every page index drops by one.
 * onWellebexCreate builds the page list and, for options, looks up the underlying. onResume
 * attaches pageradapter, applies the K-line period and registers for pushed quotes, which
 * receiveAuto sends to the visible page. Up and down gestures switch to another stock through
 * changeCode. The holding query in tradeQuerychicang feeds the chart price labels and the position
 * state passed to the draw-line and quick buy/sell panels.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.util.MarketTypeUtils;
import com.wellebex.armo.sdk.common.busi.macs.MacsCodeQuery;
import com.wellebex.armo.sdk.common.busi.macs.MacsFundQueryAction;
import com.wellebex.armo.sdk.common.busi.macs.QuoteRtTotalPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteLimitTickPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimeExtPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteTrendExtPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteTrendPacket;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.armo.sdk.common.busi.quote.protocol.simpleinit.SimpleSecuType;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.manage.BottomManager;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.QuoteView.HorizontalBottomView;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.ConditionOrderQueryActivity;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.FutureTradeView;
import com.wellebex.winner.application.hsactivity.newmarket.WebFtenActivity;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.application.hsactivity.quote.base.items.FutureWarningWindow;
import com.wellebex.winner.application.hsactivity.quote.base.items.HuaXianBottomLayout;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateHeadView;
import com.wellebex.winner.application.hsactivity.trade.hsmdb.DrawLineTradeUtils;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.application.hsactivity.trade.items.MyBottomDialog;
import com.wellebex.winner.application.items.StockInfoNew;
import com.wellebex.winner.autopush.AutoPushListener;
import com.wellebex.winner.autopush.AutoPushUtil;
import com.wellebex.winner.model.Session;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.network.MacsNetManager;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.search.Realtime;
import com.wellebex.winner.tools.CustomViewpager;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.MyStockTool;
import com.wellebex.winner.tools.Tool;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.EmptyStackException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 股票详情Activity
 */
public class MyStockDetialActivity extends AbstractStockActivity implements AutoPushListener {
    QuoteRealTimePacket realTimepacket;
    String mUrlStockName;
    List<View> viewlist;
    /**
     * The five bottom-bar tabs. resetbottom sets all of them to -1, and the tab for the selected
     * page is then given -3454153.
     */
    TextView bottom_pankou, bottom_news, bottom_fenshi, bottom_Kline,
            bottom_trade;
    LinearLayout bottom_bar;
    /**
     * Shows the views in viewlist through pageradapter; its current item and currentPosition are
     * kept in step by the click listener and the page-change listeners.
     */
    CustomViewpager customViewpager;
    PanKouMingxi panKouMingxi;
    F10View f10view;
    FutureTradeView futureTradeView;
    public StockKlineView stockKlineView;
    private LinearLayout bottomtime;
    String mStockCodes;
    QuoteTrendPacket trendPacket;
    /**
     * True when the current stock is in the watchlist. isAddMyChosce recomputes it from
     * MyStockTool, and addMyStock flips it after each add or remove.
     */
    private boolean mMyStockIsExist;
    /**
     * K-line period labels from the runtime config, in the "1日" / "5分钟" form. initKlineDate checks
     * the saved default against it, and ktimeSwitch passes it to the period picker.
     */
    ArrayList<String> datelist;
    protected TradeQuery tradeQuery;
    /**
     * Holding query whose rows are read by contract_code, entrust_bs, real_amount and
     * av_position_price. It is filled from the session, from futureTradeView, or from a TradeQuery
     * reply that reaches mHandler.
     */
    TradeQuery tradeQuerychicang;
    QuoteFieldsPacket fieldsPacket;
    QuoteLimitTickPacket quoteLimitTickPacket;
    public static int mPageNum = 0;
    QuoteRealTimePacket quotePacket;
    /**
     * Exchange code that setF10Data passes to the F10 page as "exchange_code"; it keeps its
     * previous value for exchanges that setF10Data does not map.
     */
    String curFExchType;
    int curPage;
    private IntentFilter intentFilter;
    boolean isClick_bottom_trade;
    int preState;

    /**
     * Quick buy/sell panel, created lazily by fast(). hxxd, ktimeSwitch and resetOtherBtn dismiss
     * it and set it to null, so it and the draw-line panel are not kept open together.
     */
    public FastBuySellKeyBoardView mFastBuySellKeyBoardView;
    private FutureWarningWindow window;
    /**
     * Draw-line panel, created lazily by hxxd on the intraday chart view; fast() and ktimeSwitch
     * close it and set it back to null.
     */
    public HuaXianBottomLayout hxlayout;
    /**
     * Static flag: set true on create and whenever paintChiCangLine draws a holding label, and set
     * false at the start of each gesture stock switch.
     */
    public static boolean upDownFlush = true;
    public static boolean isFromTPage = false;
    /**
     * Records whether viewlist was last built for a continuous contract; updateUI compares it with
     * the new stock and rebuilds the pages only when the two differ.
     */
    private boolean isLastCodeLianXu = false;
    private MyBottomDialog bottomDialog;
    Intent f10Intent = new Intent();
    /**
     * Display name of the chosen K-line period, such as "日线" or "5分钟". requestKlineData maps it to
     * a period resource, and it is shown as the title on the K-line page.
     */
    String lastKlineDate = "日线";
    HorizontalBottomView bottomView;
    /**
     * Index in viewlist of the shown page, or -1 before startViewPAger first places the pager. For
     * a continuous contract index 1 is intraday; otherwise index 1 is the order book and 2 is
     * intraday.
     */
    int currentPosition = -1;// 当前viewpagerItem

    /**
     * Page asked for through the intent's "curPosition" extra. startViewPAger uses it once and
     * then sets it back to -1; 0 and -1 both mean no request.
     */
    private int startViewpagerPos = -1;

    /**
     * Kept so startViewPAger can remove the previous listener before adding a new one, because
     * onResume and loadData can call it many times.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * entrust_bs text of the last matching holding row read by the second pass of
     * setChichangQuery.
     */
    String bs = "0";

    /**
     * Position state handed to the draw-line panel: "锁仓平" with both long and short holdings, "平空"
     * with short only, "平多" with long only, and "无持仓" otherwise.
     */
    String chicangStatue = "";// 画线交易给的参数
    /**
     * Long and short holding sizes as text, taken from real_amount of matching rows, "0" until a
     * row is seen; hxxd passes them to the draw-line panel.
     */
    String duo = "0";
    String kong = "0";
    /**
     * Direction values set by setDrawLineData and passed to hxlayout.setDirection whenever hxxd
     * opens or closes the panel.
     */
    private int entrust_bs = 1;
    private int futures_direction = 1;

    private byte[] fileds = {1, 49, 2, 77, 50, 46, 47, 48, 117, 72, 52, 53, 63, 62, 3};
    long fiveDayVol = 0;

    /**
     * True while the inline period bar replaces the bottom tab bar; ktimeSwitch flips it on each
     * call when the new period selector is configured.
     */
    boolean isShowBottomKlineTime = false;

    /**
     * 买入手数
     */
    int mPingDuodEnableAmount;
    /**
     * 卖出手数
     */
    int mPingKongEnableAmount;

    /**
     * Only holding query replies and the underlying's code search reply are handled here. Other
     * replies sent to this handler are ignored.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 持仓查询返回后刷新持仓信息
            if (msg.obj instanceof TradeQuery) {
                // Keeps the reply and applies it at once: chart price labels, long/short sizes and
                // chicangStatue are all recomputed from it.
                tradeQuerychicang = (TradeQuery) msg.obj;
                setChichangQuery();
            } else if (msg.obj instanceof INetworkEvent && ((INetworkEvent) msg.obj).getFunctionId() == MacsCodeQuery.FUNCTION_ID && BDstock != null) {
                // 标的查询返回：BDstock 的名称还是标的代码，取代码相同的一行作为标的的代码信息，并重新请求推送
                MacsCodeQuery query = new MacsCodeQuery(((INetworkEvent) msg.obj).getMessageBody());
                // Scans every row of the code search. BDstock's name still holds the searched
                // five-character prefix, so a row matches when its code equals that prefix,
                // ignoring case.
                while (query.moveNext()) {
                    if (query.getStockCode().equalsIgnoreCase(BDstock.getStockName())) {
                        // The new StockInfoNew becomes the identity of the underlying. receiveAuto
                        // compares pushes against it and getCodeInfos adds it to the push list, so
                        // restarting the push subscribes to the underlying too.
                        StockInfoNew stockInfoNew = new StockInfoNew(query.getStockCode(), (short) query.getStockType());
                        stockInfoNew.setStockName(query.getStockName());
                        BDstock.setCodeInfo(stockInfoNew);
                        BDstock.setmCodeInfoNew(stockInfoNew);
                        BDstock.setStockName(query.getStockName());
                        AutoPushUtil.restartPush();
                        // Only the first matching row is used.
                        break;
                    }
                }
            }
        }
    };

    // 点击事件
    View.OnClickListener cliclisten = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clears every tab colour first, then the clicked case highlights its own tab; the
            // highlight is set before the early return, so clicking the current tab still
            // re-highlights it.
            resetbottom();
            switch (v.getId()) {
                case R.id.bottom_pankou: {
                    bottom_bar.setVisibility(View.VISIBLE);
                    // The order book is page 0 for a continuous contract (no F10 page) and page 1
                    // otherwise.
                    int pankouIndex = Tool.isContinuousContract(mStock.getCodeInfo()) ? 0 : 1;
                    bottom_pankou.setTextColor(-3454153);
                    if (customViewpager.getCurrentItem() == pankouIndex)
                        return;

                    currentPosition = pankouIndex;
                    hxbutton.setVisibility(View.VISIBLE);
                    customViewpager.setCurrentItem(pankouIndex);
                    if (Tool.isFutureOption(mStock.getCodeType())) {
                        // Compares the StockInfoNew objects by reference. Only when the shown
                        // stock holds the very object BDstock holds does the page show the
                        // underlying as basic info.
                        if (BDstock != null && mStock.getmCodeInfoNew() == BDstock.getmCodeInfoNew()) {
                            panKouMingxi.setStock(BDstock);
                            titleChild.setText("基本信息");
                        } else {
                            panKouMingxi.setStock(mStock);
                            titleChild.setText("详细报价");
                        }
                    } else {
                        panKouMingxi.setStock(mStock);
                        titleChild.setText("详细报价");
                    }
                }
                break;
                case R.id.bottom_fenshi:
                    bottom_fenshi.setTextColor(-3454153);
                    // Intraday is page 1 for a continuous contract and page 2 otherwise; clicking
                    // while already there does nothing more.
                    if (customViewpager.getCurrentItem() == (Tool.isContinuousContract(mStock.getCodeInfo()) ? 1 : 2))
                        return;
                    currentPosition = Tool.isContinuousContract(mStock.getCodeInfo()) ? 1 : 2;

                    customViewpager.setCurrentItem(currentPosition);
                    bottom_bar.setVisibility(View.VISIBLE);
                    titleChild.setText("分时");
                    break;
                case R.id.bottom_Kline:
                    bottom_Kline.setTextColor(-3454153);
                    // K-line is page 2 for a continuous contract and page 3 otherwise, and the
                    // title becomes the current period name.
                    if (customViewpager.getCurrentItem() == (Tool.isContinuousContract(mStock.getCodeInfo()) ? 2 : 3))
                        return;
                    currentPosition = Tool.isContinuousContract(mStock.getCodeInfo()) ? 2 : 3;

                    customViewpager.setCurrentItem(currentPosition);
                    titleChild.setText(lastKlineDate);
                    bottom_bar.setVisibility(View.VISIBLE);
                    break;
                // The news tab only gets its colour reset here; it selects no page.
                case R.id.bottom_news:
                    break;
                case R.id.bottom_trade: {
                    // Refreshes the watchlist button text before the trade checks. Continuous
                    // contracts cannot be traded, so the toast is shown and the trade tab stays
                    // unhighlighted.
                    isAddMyChosce();
                    if (Tool.isContinuousContract(mStock.getCodeInfo())) {
                        Tool.showToast("连续合约不允许下单委托");
                        break;
                    }
                    bottom_trade.setTextColor(-3454153);
                    if (customViewpager.getCurrentItem() == 4)
                        return;
                    // Index 4 is the trade view that startViewPAger appends once the user is
                    // logged in.
                    currentPosition = 4;
                    customViewpager.setCurrentItem(4);
                    // The transfer button stays visible on the trade page only when the
                    // "is_need_optional" parameter is true.
                    if (!WinnerApplication.getInstance().getParamConfig().getBoolean("is_need_optional"))
                        transferBtn.setVisibility(View.GONE);
                    // Closes the quick buy/sell panel and resets its icon so it does not sit over
                    // the trade page.
                    if (mFastBuySellKeyBoardView != null) {
                        mFastBuySellKeyBoardView.dismiss();
                        fastbuy.setImageResource(R.drawable.fastbuy);
                    }
                    titleChild.setText("期货交易");
                }
                break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        super.onWellebexCreate(savedInstanceState);
        Intent intent = getIntent();
        // The launching intent must carry a Stock under "stock_key" and have extras; "curPosition"
        // defaults to 0, which startViewPAger treats as no requested page.
        mStock = (Stock) intent.getSerializableExtra("stock_key");
        startViewpagerPos = intent.getExtras().getInt("curPosition");
        // Builds a StockInfoNew from the Stock's own fields when none is attached, because
        // receiveAuto, getCodeInfos and setF10Data all read getmCodeInfoNew without a null check.
        if (mStock.getmCodeInfoNew() == null) {
            StockInfoNew stockInfoNew = new StockInfoNew();
            stockInfoNew.setCode(mStock.getCode());
            stockInfoNew.setStockTypeCode(Tool.getStockTypeCode(mStock));
            stockInfoNew.setStockType((short) mStock.getCodeType());
            stockInfoNew.setStockName(mStock.getStockName());
            mStock.setmCodeInfoNew(stockInfoNew);
        }
        HsLog.debug("_onhh--" + mStock.getmCodeInfoNew().getStockTypeCode() + "---" + mStock.getCodeType() + "___" + startViewpagerPos);

        CodeInfo codeInfo = mStock.getCodeInfo();
        mStock.setCodeInfo(codeInfo);
        initKlineDate();
        // For a futures option, the first five characters of the code are taken as the
        // underlying's code; a shorter code makes substring throw. Push is then restarted from
        // mHandler when the search reply arrives, so it is not registered here.
        if (mStock != null && Tool.isFutureOption(mStock.getCodeType())) {
            String mBDcode = mStock.getCode().substring(0, 5);
            BDstock = new Stock();
            BDstock.setStockName(mBDcode);
            RequestAPI.searchStock(mHandler, 1, mBDcode);
        } else {
            registerAutoPush();
        }
        // Views must exist before setStockView and before the first onResume, which calls
        // startViewPAger and loadData on them.
        init(intent);

        // 登录后才连接画线交易
        if (WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn() && !Tool.isEmpty(Tool.getDrawLineServerUrl())) {
            DrawLineTradeUtils.setStock(mStock);
            DrawLineTradeUtils.connect();
        }
        setStockView(mStock);

        upDownFlush = true;
    }

    @Override
    protected void setF10View() {
        setF10Data();
    }

    /**
     * Maps the saved period name to the label form used in datelist and checks that the list still
     * offers it. For example, saved "周线" is looked up as "1周"; if it is missing, the first list
     * entry is used, so "1日" becomes "日线". Minute and hour names such as "5分钟" are looked up as
     * they are. A null preference never matches, so it falls back too; an empty datelist would
     * make get(0) throw.
     */
    private void initKlineDate() {
        boolean isTrule = false;
        datelist = new ArrayList<String>();
        datelist = WinnerApplication.getInstance().getRuntimeConfig().getKlinePeriodList();
        lastKlineDate = WinnerApplication.getInstance().getRuntimeConfig().getPreference("default_kline_date");

        String lastDate = "日线".equals(lastKlineDate) ? "1日" :
                "周线".equals(lastKlineDate) ? "1周" : "月线".equals(lastKlineDate) ? "1月" : "年线".equals(lastKlineDate) ? "1年" : "季线".equals(lastKlineDate) ? "1季" : lastKlineDate;
        for (int i = 0; i < datelist.size(); i++) {
            if (datelist.get(i).equals(lastDate)) {
                isTrule = true;
            }
        }
        if (!isTrule) {
            lastKlineDate = replace(datelist.get(0));
        }
    }

    /**
     * 把 1日 之类的周期替换成 日线之类的名称
     */
    private String replace(String replaceStr) {
        if ("1日".equals(replaceStr)) {
            return "日线";
        } else if ("1周".equals(replaceStr)) {
            return "周线";
        } else if ("1年".equals(replaceStr)) {
            return "年线";
        } else if ("1月".equals(replaceStr)) {
            return "月线";
        } else if ("1季".equals(replaceStr)) {
            return "季线";
        }
        // Labels outside the five mapped ones, such as "5分钟" or "1小时", are returned unchanged;
        // requestKlineData accepts them in that form.
        return replaceStr;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Extras of the new intent are not read; changeCode re-applies the stock that is already
        // shown.
        changeCode(mStock);
    }

    private String fromWhere;

    private void init(Intent intent) {
        // Read later by handleLeftHomeButton; only the value "trade" changes where the back button
        // leads.
        fromWhere = intent.getStringExtra("fromWhere");
        setContentView(R.layout.abstract_stock_layout);

        bottom_bar = (LinearLayout) findViewById(R.id.bottom_menuu_bar);
        bottomtime = (LinearLayout) findViewById(R.id.bottomtime);
        bottom_fenshi = (TextView) findViewById(R.id.bottom_fenshi);
        bottom_fenshi.setOnClickListener(cliclisten);

        bottom_news = (TextView) findViewById(R.id.bottom_news);
        bottom_news.setOnClickListener(cliclisten);

        bottom_pankou = (TextView) findViewById(R.id.bottom_pankou);
        bottom_pankou.setOnClickListener(cliclisten);

        bottom_Kline = (TextView) findViewById(R.id.bottom_Kline);
        bottom_Kline.setOnClickListener(cliclisten);
        bottom_trade = (TextView) findViewById(R.id.bottom_trade);
        bottom_trade.setOnClickListener(cliclisten);

        customViewpager = (CustomViewpager) findViewById(R.id.mviewpager);// 左右滑动

        // Views are created with the base context and mStock, so they must be built after
        // onWellebexCreate has set mStock.
        stockFenshiView = new StockFenshiView(getBaseContext(), mStock);// 分时
        stockKlineView = new StockKlineView(getBaseContext(), mStock);// k线
        panKouMingxi = new PanKouMingxi(getBaseContext());// 盘口明细

        f10view = new F10View(getBaseContext(), mStock);
        if (Tool.isContinuousContract(mStock.getCodeInfo())) {
            isLastCodeLianXu = true;
        } else {
            isLastCodeLianXu = false;
        }

        viewlist = new ArrayList<View>();
        // Page order is order book, intraday, K-line (0 to 2) for a continuous contract, and F10,
        // order book, intraday, K-line (0 to 3) otherwise; startViewPAger may append the trade
        // view as index 4.
        if (Tool.isContinuousContract(mStock.getCodeInfo())) {

            viewlist.add(panKouMingxi);
            viewlist.add(stockFenshiView);
            viewlist.add(stockKlineView);
        } else {
            viewlist.add(f10view);
            viewlist.add(panKouMingxi);
            viewlist.add(stockFenshiView);
            viewlist.add(stockKlineView);
        }

    }

    /**
     * Rebuilds the page list only when the new stock's continuous-contract status differs from the
     * one the list was built for; otherwise the existing pages are kept.
     */
    private void updateUI() {
        if (isLastCodeLianXu == Tool.isContinuousContract(mStock.getCodeInfo())) {
            // 若不需要更新，则直接用前一次的view
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("stock_key", getIntent()
                .getSerializableExtra(mStock.getCodeInfo().toString()));
        // Empties the list and detaches the adapter before refilling it, so the pager does not
        // read a list that is changing under it.
        viewlist.clear();
        customViewpager.setAdapter(null);
        if (Tool.isContinuousContract(mStock.getCodeInfo())) {

            viewlist.add(panKouMingxi);
            viewlist.add(stockFenshiView);
            viewlist.add(stockKlineView);
        } else {
            viewlist.add(f10view);
            viewlist.add(panKouMingxi);
            viewlist.add(stockFenshiView);
            viewlist.add(stockKlineView);
            // The existing trade view is appended again only for non-continuous contracts;
            // startViewPAger below appends a new one if none exists and the user is logged in.
            if (futureTradeView != null)
                viewlist.add(futureTradeView.getView());
        }
        startViewPAger(bundle);
        if (Tool.isContinuousContract(mStock.getCodeInfo())) {
            isLastCodeLianXu = true;
        } else {
            isLastCodeLianXu = false;
        }
        initPopuptWindow();
        customViewpager.setAdapter(pageradapter);
        // After a rebuild the pager always lands on the intraday page: index 1 for a continuous
        // contract, 2 otherwise.
        if (Tool.isContinuousContract(mStock.getCodeInfo())) {
            customViewpager.setCurrentItem(1);
            currentPosition = 1;
        } else {
            customViewpager.setCurrentItem(2);
            currentPosition = 2;
        }
        bottom_fenshi.setTextColor(-3454153);
        // Maps each selected page index to its tab colour, title and button visibility, using the
        // index layout of the current contract kind; an index beyond the list is ignored.
        customViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                if (viewlist.size() <= index) {
                    return;
                }
                resetbottom();
                if (Tool.isContinuousContract(mStock.getCodeInfo())) {
                    hxbutton.setVisibility(View.GONE);
                    if (index == 0) {
                        // 当前位置是盘口明细
                        bottom_pankou.setTextColor(-3454153);
                        panKouMingxi.setStock(mStock);
                        titleChild.setText("详细报价");
                    } else if (index == 1) {
                        bottom_fenshi.setTextColor(-3454153);
                        titleChild.setText("分时");
                    } else if (index == 2) {
                        bottom_Kline.setTextColor(-3454153);
                        titleChild.setText(lastKlineDate);
                    }
                } else {
                    transferBtn.setVisibility(View.VISIBLE);
                    if (index == 0) {
                        hxbutton.setVisibility(View.GONE);
                        bottom_news.setTextColor(-3454153);
                        titleChild.setText(mStock.getStockName());
                    } else if (index == 1) {
                        hxbutton.setVisibility(View.VISIBLE);
                        bottom_pankou.setTextColor(-3454153);
                        if (Tool.isFutureOption(mStock.getCodeType())
                                && BDstock != null && mStock.getmCodeInfoNew() == BDstock.getmCodeInfoNew()) {
                            panKouMingxi.setStock(BDstock);
                            titleChild.setText("基本信息");
                        } else {
                            panKouMingxi.setStock(mStock);
                            titleChild.setText("详细报价");
                        }
                    } else if (index == 2) {
                        hxbutton.setVisibility(View.VISIBLE);
                        bottom_fenshi.setTextColor(-3454153);
                        titleChild.setText("分时");
                    } else if (index == 3) {
                        hxbutton.setVisibility(View.VISIBLE);
                        bottom_Kline.setTextColor(-3454153);
                        titleChild.setVisibility(View.VISIBLE);
                        titleChild.setText(WinnerApplication.getInstance().getRuntimeConfig().getPreference("default_kline_date"));
                    } else if (index == 4) {
                        hxbutton.setVisibility(View.GONE);
                        bottom_trade.setTextColor(-3454153);
                        titleChild.setText("期货交易");
                        transferBtn.setVisibility(View.GONE);
                    }
                }
                currentPosition = index;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void intdata() {

        WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession();

    }

    /*
     * 拼接op_station
     */
    private String getop_station() {
        String op_id = WinnerApplication.getInstance().getRuntimeConfig()
                .getValue("op_id");
        String ex_conf = Tool.getExtraConfig();

        String op_st = Tool.getTerminalInfo() + ";" + op_id + ";" + ex_conf
                + ";"
                + WinnerApplication.getInstance().getRuntimeConfig().getDeviceId();

        return op_st;
    }

    /**
     * First pass: for each row whose contract_code equals the current code, ignoring case, parses
     * the average position price and turns entrust_bs into a label. For example a 买入 row with
     * real_amount "3" gives "多3手" and sets duo to "3". Both charts then draw a price label. Rows
     * whose price does not parse are skipped by the catch; when several rows match, the last one
     * drawn stays on the charts.
     */
    private void setChichangQuery() {
        String t_code = mStock.getCodeInfo().getCode();
        for (int i = 0; i < tradeQuerychicang.getRowCount(); i++) {
            tradeQuerychicang.setRowIndex(i);
            if (tradeQuerychicang.getStringValue("contract_code")
                    .equalsIgnoreCase(t_code)) {
                try {
                    float price = Float.parseFloat(tradeQuerychicang
                            .getStringValue("av_position_price"));
                    // 防止数据不正确
                    String state = tradeQuerychicang
                            .getStringValue("entrust_bs");

                    if (state.startsWith("买入")) {
                        state = "多"
                                + tradeQuerychicang.getStringValue("real_amount")
                                + "手";
                        duo = tradeQuerychicang
                                .getStringValue("real_amount");
                    } else if (state.startsWith("卖出")) {
                        state = "空"
                                + tradeQuerychicang.getStringValue("real_amount")
                                + "手";
                        kong = tradeQuerychicang.getStringValue("real_amount");
                    }
                    stockFenshiView.showPriceLabel(price, state);
                    stockFenshiView.getFenShiView().refresh();
                    stockKlineView.showPriceLabel(price, state);
                    stockKlineView.getKlineView()
                            .refresh();
                } catch (NumberFormatException e) {

                }
            }
        }

        // 获取持仓的手数
        boolean hasShort = false;
        boolean hasLong = false;
        for (int j = 0; j < tradeQuerychicang.getRowCount(); j++) {
            tradeQuerychicang.setRowIndex(j);
            if (tradeQuerychicang.getStringValue("contract_code")
                    .equalsIgnoreCase(t_code)) {
                bs = tradeQuerychicang.getStringValue("entrust_bs");
                boolean ex_is_have_poistion = true;
                if ("买入".equals(bs)) {
                    try {
                        mPingDuodEnableAmount = Integer
                                .parseInt(tradeQuerychicang.getStringValue("real_amount"));
                    } catch (Exception e) {
                        ex_is_have_poistion = false;
                    }
                    // When parsing fails the old mPingDuodEnableAmount is kept, but
                    // ex_is_have_poistion is false, so hasLong is still false.
                    hasLong = (mPingDuodEnableAmount <= 0) ? false
                            : ex_is_have_poistion;
                } else if ("卖出".equals(bs)) {
                    try {
                        mPingKongEnableAmount = Integer
                                .parseInt(tradeQuerychicang.getStringValue("real_amount"));
                    } catch (Exception e) {
                        ex_is_have_poistion = false;
                    }
                    hasShort = (mPingKongEnableAmount <= 0) ? false
                            : ex_is_have_poistion;
                }

            }
        }
        // Both sides held gives "锁仓平"; with no matching row, or only zero or unparsable amounts,
        // the state is "无持仓".
        if (hasShort && hasLong)
            chicangStatue = "锁仓平";
        else if (hasShort)
            chicangStatue = "平空";
        else if (hasLong)
            chicangStatue = "平多";
        else
            chicangStatue = "无持仓";
    }

    final void resetbottom() {
        bottom_news.setTextColor(-1);
        bottom_pankou.setTextColor(-1);
        bottom_fenshi.setTextColor(-1);
        bottom_Kline.setTextColor(-1);
        bottom_trade.setTextColor(-1);
    }

    @Override
    protected void onResume() {
        // Order matters: the F10 intent is refreshed, then the adapter is installed (adding the
        // trade page if logged in), then the K-line period is applied and quote requests are sent.
        super.onResume();
        setF10Data();
        Bundle bundle = new Bundle();
        bundle.putSerializable("stock_key", getIntent()
                .getSerializableExtra(mStock.getCodeInfo().toString()));
        startViewPAger(bundle);
        requestKlineData();
        loadData();

        // Runs after loadData, so the draw-line button's visibility here replaces whatever
        // loadData chose, depending only on whether "drawline_url" is set.
        if (!Tool.isEmpty(WinnerApplication.getInstance().getParamConfig().getString("drawline_url"))) {
            hxbutton.setVisibility(View.VISIBLE);
        } else {
            hxbutton.setVisibility(View.GONE);
        }
    }

    /**
     * 选择对应的K线频率
     */
    private void requestKlineData() {
        // Maps the period name to a period resource on the K-line view. Names not listed,
        // including the "1日" label form, leave the view's period unchanged. lastKlineDate must not
        // be null, since a switch on a null String throws.
        switch (lastKlineDate) {

            case "1分钟":
                this.stockKlineView
                        .setPeriodByResId(R.string.Period1Minute);
                break;
            case "3分钟":
                this.stockKlineView
                        .setPeriodByResId(R.string.Period3Minute);
                break;
            case "5分钟":
                this.stockKlineView
                        .setPeriodByResId(R.string.Period5Minute);
                break;
            case "10分钟":
                this.stockKlineView
                        .setPeriodByResId(R.string.Period10Minute);
                break;
            case "15分钟":
                this.stockKlineView
                        .setPeriodByResId(R.string.Period15Minute);
                break;
            case "30分钟":
                this.stockKlineView
                        .setPeriodByResId(R.string.Period30Minute);
                break;
            case "1小时":
                this.stockKlineView
                        .setPeriodByResId(R.string.Period60Minute);
                break;
            case "2小时":
                this.stockKlineView
                        .setPeriodByResId(R.string.Period120Minute);
                break;
            case "3小时":
                this.stockKlineView
                        .setPeriodByResId(R.string.Period180Minute);
                break;
            case "4小时":
                this.stockKlineView
                        .setPeriodByResId(R.string.Period240Minute);
                break;
            case "日线":
                this.stockKlineView
                        .setPeriodByResId(R.string.PeriodDay);
                break;
            case "周线":
                this.stockKlineView
                        .setPeriodByResId(R.string.PeriodWeek);
                break;
            case "月线":
                this.stockKlineView
                        .setPeriodByResId(R.string.PeriodMonth);
                break;
            case "季线":
                this.stockKlineView
                        .setPeriodByResId(R.string.PeriodJidu);
                break;
            case "年线":
                this.stockKlineView
                        .setPeriodByResId(R.string.PeriodYear);
                break;
        }
    }

    private void loadData() {
        Bundle bundle = new Bundle();
        // A user who logged in after the page was first shown has no trade view yet; calling
        // startViewPAger again appends it and loads holdings.
        if (futureTradeView == null) {
            if (WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn()) {
                bundle.putSerializable("stock_key", getIntent()
                        .getSerializableExtra(mStock.getCodeInfo().toString()));
                startViewPAger(bundle);
            }

        }
        if (futureTradeView != null) {
            futureTradeView.onStockSelected(mStock);
            // With a trade view present, the draw-line button shows only on page 2 and only for
            // non-option codes.
            if (customViewpager.getCurrentItem() == 2 && !Tool.isFutureOption(mStock.getCodeType())) {
                hxbutton.setVisibility(View.VISIBLE);
            } else {
                hxbutton.setVisibility(View.GONE);
            }
        }

        // Redraws the holding label for the current code, re-sends the snapshot requests and
        // re-registers for push, re-enables gestures and refreshes the watchlist button.
        paintChiCangLine(mStock.getCode());
        registerAutoPush();
        registerGestureChangeActivity();
        isAddMyChosce();

        if (Tool.isFutureOption(mStock.getCodeType())) {
            hxbutton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onPause() {
        // Stops receiving pushes while paused, and tells the trade view to pause and clear its
        // state.
        super.onPause();

        AutoPushUtil.unregisterListener(this);
        if (futureTradeView != null) {
            futureTradeView.onPause();
            futureTradeView.clearTradeState();
        }
        // Closes the quick panel only when its soft keyboard is open, and also resets its height
        // to 0.
        if (mFastBuySellKeyBoardView != null
                && mFastBuySellKeyBoardView.isShowing()
                && mFastBuySellKeyBoardView.softKeyBoard.isOpened()) {
            fastbuy.setImageResource(R.drawable.fastbuy);
            mFastBuySellKeyBoardView.dismiss();
            mFastBuySellKeyBoardView.softKeyBoard.close();
            mFastBuySellKeyBoardView.setHeight(0);
        }

        // Closes the draw-line panel when its keyboard is open, clearing the intraday chart's
        // draw-line flags so the chart no longer shows the line.
        if (hxlayout != null && hxlayout.isShowing()
                && hxlayout.softKeyBoard.isOpened()) {
            stockFenshiView.getFenShiView().setIshx(false);
            stockFenshiView.getFenShiView().setIshxOk(false);
            stockFenshiView.getFenShiView().refresh();
            hxlayout.toggle();
            hxbutton.setImageResource(R.drawable.huaxian_btn);
            hxlayout.setHeight(0);
        }

    }

    @Override
    protected void onDestroy() {
        // Releases the draw-line panel's keyboard only when that panel is still showing.
        if (hxlayout != null && hxlayout.softKeyBoard != null
                && hxlayout.isShowing()) {
            hxlayout.close();
            hxlayout.softKeyBoard.destroy();
        }

        if (mFastBuySellKeyBoardView != null) {
            // lastPriceType is static, so setting it to "对手价" here makes the next quick panel
            // start from that price type.
            FastBuySellKeyBoardView.lastPriceType = "对手价";
        }

        AutoPushUtil.unregisterListener(this);
        isTwoSiwth = false;

        super.onDestroy();
    }

    /**
     * 单次点击时间间隔控制
     */
    private long currentTime = 0;
    /**
     * Time of the last accepted gesture; timeSpace compares each new gesture with it.
     */
    private long lastClickTime = 0;

    // 手势前翻
    @Override
    protected void onPreviousButtonClicked(Stock stock) {
        // 防止过快的连续手势
        if (!timeSpace())
            return;

        // Gives the incoming stock a StockInfoNew when it lacks one, because receiveAuto and
        // getCodeInfos compare and send that object.
        if (stock.getmCodeInfoNew() == null) {
            StockInfoNew stockInfoNew = new StockInfoNew();
            stockInfoNew.setCode(stock.getCode());
            stockInfoNew.setStockType((short) stock.getCodeType());
            stockInfoNew.setStockTypeCode(Tool.getStockTypeCode(stock));
            stock.setmCodeInfoNew(stockInfoNew);
        }
        // Stops pushes for the old code before switching; changeCode registers again through
        // registerAutoPush.
        AutoPushUtil.unregisterListener(this);
        // 从上方滑入
        Animation operatingAnim = AnimationUtils.loadAnimation(
                getBaseContext(), R.anim.in_from_top);
        // Plays the slide-in on the view chosen by currentPosition; -1 and any other value use the
        // intraday view.
        switch (currentPosition) {
            case 0:
                f10view.startAnimation(operatingAnim);
                break;
            case 1:
                panKouMingxi.startAnimation(operatingAnim);
                break;
            case 2:
                stockFenshiView.startAnimation(operatingAnim);
                break;
            case 3:
                stockKlineView.startAnimation(operatingAnim);
                titleChild.setText(lastKlineDate);
                break;
            case 4:
                futureTradeView.getView().startAnimation(operatingAnim);
                break;
            default:
                stockFenshiView.startAnimation(operatingAnim);
                break;
        }
        // Cleared before the switch; paintChiCangLine sets it true again only when a holding row
        // matches the new code.
        upDownFlush = false;
        // Draws the holding label for the incoming code before changeCode replaces mStock; then
        // resetStockCode rebuilds the pages if the contract kind changed, and the period is
        // applied again.
        paintChiCangLine(stock.getCode());
        changeCode(stock);
        resetStockCode();
        requestKlineData();
    }

    /**
     * Runs updateUI, then tells the adapter its data changed; POSITION_NONE in pageradapter makes
     * the pager rebuild every page. An open quick panel has its keyboard hidden.
     */
    private void resetStockCode() {
        updateUI();
        if (pageradapter != null)
            pageradapter.notifyDataSetChanged();
        if (mFastBuySellKeyBoardView != null
                && mFastBuySellKeyBoardView.isShowing()) {
            if (mFastBuySellKeyBoardView.isKeyBoardShowing()) {
                mFastBuySellKeyBoardView.hideKeyBoard();
            }
        }
    }

    // 手势后翻
    @Override
    protected void onNextButtonClicked(Stock stock) {
        // 防止过快的连续手势
        if (!timeSpace())
            return;

        // Same guard as the upward gesture: a stock without a StockInfoNew gets one built from its
        // code and type.
        if (stock.getmCodeInfoNew() == null) {
            StockInfoNew stockInfoNew = new StockInfoNew();
            stockInfoNew.setCode(stock.getCode());
            stockInfoNew.setStockType((short) stock.getCodeType());
            stockInfoNew.setStockTypeCode(Tool.getStockTypeCode(stock));
            stock.setmCodeInfoNew(stockInfoNew);
        }
        // Pushes for the old code are dropped here and registered again inside changeCode.
        AutoPushUtil.unregisterListener(this);

        // 从下方滑入

        Animation operatingAnim = AnimationUtils.loadAnimation(
                getBaseContext(), R.anim.in_from_bottom);
        // Same index-to-view choice as the upward gesture, with the slide-in coming from the
        // bottom.
        switch (currentPosition) {
            case 0:
                f10view.startAnimation(operatingAnim);
                break;
            case 1:
                panKouMingxi.startAnimation(operatingAnim);
                break;
            case 2:
                stockFenshiView.startAnimation(operatingAnim);
                break;
            case 3:
                stockKlineView.startAnimation(operatingAnim);
                titleChild.setText(lastKlineDate);
                break;
            case 4:
                futureTradeView.getView().startAnimation(operatingAnim);
                break;
            default:
                stockFenshiView.startAnimation(operatingAnim);
                break;
        }
        // Same sequence as the upward gesture: clear the flag, draw the holding label, switch
        // code, rebuild pages if needed, reapply the period.
        upDownFlush = false;
        paintChiCangLine(stock.getCode());
        changeCode(stock);
        resetStockCode();
        requestKlineData();
    }

    /**
     * With no holding query it returns at once and leaves the labels as they are. Otherwise it
     * first clears both chart labels with price 0 and an empty state, so a code without holdings
     * ends with no label.
     */
    private void paintChiCangLine(String t_code) {
        if (tradeQuerychicang == null)
            return;
        stockFenshiView.showPriceLabel(0, "");
        stockKlineView.showPriceLabel(0, "");
        for (int i = 0; i < tradeQuerychicang.getRowCount(); i++) {
            tradeQuerychicang.setRowIndex(i);
            if (tradeQuerychicang.getStringValue("contract_code")
                    .equalsIgnoreCase(t_code)) {
                try {
                    float price = Float.parseFloat(tradeQuerychicang
                            .getStringValue("av_position_price"));
                    // 防止数据不正确
                    String state = tradeQuerychicang
                            .getStringValue("entrust_bs");

                    if (state.startsWith("买入")) {
                        state = "多"
                                + tradeQuerychicang.getStringValue("real_amount")
                                + "手";
                        duo = tradeQuerychicang
                                .getStringValue("real_amount");
                    } else if (state.startsWith("卖出")) {
                        state = "空"
                                + tradeQuerychicang.getStringValue("real_amount")
                                + "手";
                        kong = tradeQuerychicang.getStringValue("real_amount");
                    }
                    stockFenshiView.showPriceLabel(price, state);
                    stockFenshiView.getFenShiView().refresh();
                    stockKlineView.showPriceLabel(price, state);
                    stockKlineView.getKlineView()
                            .refresh();
                    // Marks that a label was drawn; rows whose price does not parse leave the flag
                    // unchanged.
                    upDownFlush = true;
                } catch (NumberFormatException e) {

                }
            }
        }
    }

    private void changeCode(Stock stock) {
        // loadTitle runs now (below) and again 800 ms later on mHandler.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadTitle();
            }
        }, 800);
        // mStock is replaced first; every later step here reads the new stock.
        mStock = stock;
        if (futureTradeView != null) {
            // The trade view is told about the new stock only when the trade page is showing:
            // index 3 is checked for a continuous contract and index 4 otherwise.
            if (Tool.isContinuousContract(mStock.getCodeInfo())) {
                if (currentPosition == 3) {
                    futureTradeView.onStockSelected(mStock);
                }
            } else if (currentPosition == 4) {
                futureTradeView.onStockSelected(mStock);

            }

        }
        HsLog.debug("走了这！");
        // 画线连接
        if (!Tool.isEmpty(WinnerApplication.getInstance().getParamConfig().getString("drawline_url"))) {
            DrawLineTradeUtils.connect();
        }

        // Stores the new stock in the runtime config, then points the intraday and K-line views at
        // it and clears the intraday draw-line flag.
        WinnerApplication.getInstance().getRuntimeConfig().setCurrentStock(mStock);
        stockFenshiView.setStock(mStock);
        stockFenshiView.getFenShiView().setIshxOk(false);
        stockKlineView.updateStock(mStock, false);

        loadTitle();

        // For an option the underlying is replaced by a new Stock holding only the five-character
        // prefix; its code info comes back through mHandler, which then restarts push.
        if (Tool.isFutureOption(mStock.getCodeType())) {
            String mBDcode = mStock.getCode().substring(0, 5);
            BDstock = new Stock();

            BDstock.setStockName(mBDcode);
            RequestAPI.searchStock(mHandler, 1, mBDcode);
        }

        registerAutoPush();
        // 如果开着界面，那么代码变换，交易界面有部分显示数据也变化
        if (mFastBuySellKeyBoardView != null
                && mFastBuySellKeyBoardView.isShowing()) {
            mFastBuySellKeyBoardView.setStock(mStock);
            mFastBuySellKeyBoardView.setMaxOpenHands(0);
            mFastBuySellKeyBoardView.loadCodeMessage(mStock
                    .getCode().toUpperCase());
            mFastBuySellKeyBoardView
                    .setTradeQuery(tradeQuerychicang);
        }

        // 判断是否已加入自选
        isAddMyChosce();

        // Continuous contracts cannot be traded, so the quick panel is dismissed for them.
        if (Tool.isContinuousContract(mStock.getCodeInfo())
                && mFastBuySellKeyBoardView != null) {
            fastbuy.setImageResource(R.drawable.fastbuy);
            mFastBuySellKeyBoardView.dismiss();
        }

        // The transfer button is shown only when "is_need_optional" is true, the code is tradable
        // and the page is neither 0 nor 4; on pages 0 and 4 a tradable code leaves the button as
        // it was.
        if (WinnerApplication.getInstance().getParamConfig()
                .getBoolean("is_need_optional")) {
            if (Tool.isTradableStock(mStock) || (mStock.getmCodeInfoNew() != null && Tool.isTradableCode(mStock.getmCodeInfoNew().getStockTypeCode(), mStock.getCode()))) {
                if (!(customViewpager.getCurrentItem() == 4 || customViewpager.getCurrentItem() == 0))
                    transferBtn.setVisibility(View.VISIBLE);
            } else {
                transferBtn.setVisibility(View.GONE);
            }
        } else {
            transferBtn.setVisibility(View.GONE);
        }
    }

    public String price;

    /**
     * Toggles the draw-line trading panel on the intraday chart after the continuous-contract,
     * login and risk-test checks; it first closes the quick panel, so only one panel is open at a
     * time.
     */
    @Override
    public void hxxd() {
        if (Tool.isContinuousContract(mStock.getCodeInfo())) {
            Tool.showToast("连续合约不允许下单委托57414");
            return;
        }

        if (mFastBuySellKeyBoardView != null) {
            mFastBuySellKeyBoardView.dismiss();
            mFastBuySellKeyBoardView.softKeyBoard.close();
            fastbuy.setImageResource(R.drawable.fastbuy);
            mFastBuySellKeyBoardView = null;
        }
        // Risk test applies when "support_risk_test" is "1" and the session's risk level is not
        // "3". Then corp_valid_flag "1" sends message 1, "-1" sends message 2, and any other value
        // opens the panel. A logged-in user without a session risk level would make equals throw.
        if (WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn()) {
            if ("1".equals(WinnerApplication.getInstance().
                    getParamConfig().getString("support_risk_test")) && !WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getRiskLevel().equals("3")) {//支持风险测评
                String ex_corp_valid_flag = (String) WinnerApplication
                        .getInstance().getTradeInfoConfig().getCurrentSession().getUserInfo()
                        .get("corp_valid_flag");
                if ("1".equals(ex_corp_valid_flag)) {
                    mHandler2.sendEmptyMessage(1);
                } else if ("-1".equals(ex_corp_valid_flag)) {

                    mHandler2.sendEmptyMessage(2);
                } else {

                    hxbutton.setImageResource(R.drawable.huaxian_btn_press);
                    unRegisterGestureChangeActivity();
                    if (hxlayout == null)

                        hxlayout = new HuaXianBottomLayout(this,
                                stockFenshiView.getFenShiView());

                    // Network busy is set while the panel is open and cleared when the toggle
                    // leaves it closed.
                    WinnerApplication.getInstance().setNetworkBusy(true);

                    hxlayout.setActivity(this);

                    hxlayout.setStock(mStock);
                    hxlayout.setPositionState(chicangStatue);
                    // toggle decides the new state, and isOpen is read afterwards: open turns
                    // gestures off, closed turns them back on, resets the icon, fetches server
                    // time and reconnects the draw-line link.
                    hxlayout.toggle();
                    hxlayout.setDirection(entrust_bs, futures_direction);
                    hxlayout.setLongAmount(duo);
                    hxlayout.setShortAmount(kong);
                    if (hxlayout.isOpen) {
                        unRegisterGestureChangeActivity();
                    } else {
                        registerGestureChangeActivity();
                        hxbutton.setImageResource(R.drawable.huaxian_btn);
                        // 从后台获取时间
                        getTimerStemp();

                        DrawLineTradeUtils.connect();

                        WinnerApplication.getInstance().setNetworkBusy(false);

                    }

                }
            } else {

                hxbutton.setImageResource(R.drawable.huaxian_btn_press);
                unRegisterGestureChangeActivity();
                if (hxlayout == null)

                    hxlayout = new HuaXianBottomLayout(this,
                            stockFenshiView.getFenShiView());

                WinnerApplication.getInstance().setNetworkBusy(true);

                hxlayout.setActivity(this);

                hxlayout.setStock(mStock);
                hxlayout.setPositionState(chicangStatue);
                hxlayout.toggle();
                hxlayout.setDirection(entrust_bs, futures_direction);
                hxlayout.setLongAmount(duo);
                hxlayout.setShortAmount(kong);
                if (hxlayout.isOpen) {
                    hxbutton.setImageResource(R.drawable.huaxian_btn_press);
                    unRegisterGestureChangeActivity();
                } else {
                    registerGestureChangeActivity();
                    hxbutton.setImageResource(R.drawable.huaxian_btn);
                    // 从后台获取时间
                    getTimerStemp();

                    DrawLineTradeUtils.connect();

                    WinnerApplication.getInstance().setNetworkBusy(false);

                }
            }
        } else {
            HsLog.debug("还没有登录!!!!!!!!!");
            // Not logged in: button_jump(0) routes through login to the trade page.
            button_jump(0);
        }
    }

    /**
     * Shows the risk-test dialog: what 1 uses the pingcedaoqi text and what 2 the pingce text. Its
     * "去评测" button finishes this activity, and other what values are ignored.
     */
    private Handler mHandler2 = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    FutureTradeDialog.getInstance().init(MyStockDetialActivity.this, 1,
                            getResources().getString(R.string.pingcedaoqi));
                    FutureTradeDialog.getInstance().getConfirmButton().setText("去评测");
                    FutureTradeDialog.getInstance().showDialog();
                    FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            MyStockDetialActivity.this.finish();
                        }
                    });
                    break;
                case 2:
                    FutureTradeDialog.getInstance().init(MyStockDetialActivity.this, 1,
                            getResources().getString(R.string.pingce));
                    FutureTradeDialog.getInstance().getConfirmButton().setText("去评测");
                    FutureTradeDialog.getInstance().showDialog();
                    FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            MyStockDetialActivity.this.finish();
                        }
                    });
                    break;

                default:
                    break;
            }

        }

    };

    /**
     * Exchange code and quote type code filled by getFutuexchtype; it sets them only while
     * futu_exch_type is empty, so the first stock seen decides them.
     */
    private String futu_exch_type;
    private String hq_type_code;

    /**
     * Opens or closes the quick buy/sell panel. An open draw-line panel is first torn down: chart
     * flags cleared, gestures restored, server time fetched, network busy cleared, and the link
     * reconnected if "drawline_url" is set.
     */
    @Override
    public void fast() {
        if (Tool.isContinuousContract(mStock.getCodeInfo())) {
            Tool.showToast("连续合约不允许下单委托");
            return;
        }
        if (hxlayout != null) {
            hxlayout.softKeyBoard.close();
            hxlayout.dismiss();
            hxbutton.setImageResource(R.drawable.huaxian_btn);

            stockFenshiView.getFenShiView().setIshx(false);
            stockFenshiView.getFenShiView().setIshxOk(false);
            stockFenshiView.getFenShiView().refresh();

            hxlayout = null;
            registerGestureChangeActivity();
            getTimerStemp();
            WinnerApplication.getInstance().setNetworkBusy(false);

            if (!Tool.isEmpty(WinnerApplication.getInstance().getParamConfig().getString("drawline_url"))) {
                DrawLineTradeUtils.connect();
            }
        }
        if (WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn()) {
            // The pressed icon is set before the risk check; only the toggle branches below can
            // set it back.
            fastbuy.setImageResource(R.drawable.fastbuy_press);
            if ("1".equals(WinnerApplication.getInstance().
                    getParamConfig().getString("support_risk_test")) && !WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getRiskLevel().equals("3")) {//支持风险测评
                String ex_corp_valid_flag = (String) WinnerApplication
                        .getInstance().getTradeInfoConfig().getCurrentSession().getUserInfo()
                        .get("corp_valid_flag");
                if ("1".equals(ex_corp_valid_flag)) {

                    mHandler2.sendEmptyMessage(1);
                } else if ("-1".equals(ex_corp_valid_flag)) {

                    mHandler2.sendEmptyMessage(2);
                } else {

                    if (mFastBuySellKeyBoardView == null) {
                        mFastBuySellKeyBoardView = new FastBuySellKeyBoardView(this);

                    }
                    mFastBuySellKeyBoardView
                            .setTradeQuery(tradeQuerychicang);
                    mFastBuySellKeyBoardView.toggleKeyBoard();
                    // visibilityState 0 after the toggle restores the normal icon and 1 keeps the
                    // pressed one; any other value leaves the pressed icon.
                    if (mFastBuySellKeyBoardView.visibilityState == 0) {
                        fastbuy.setImageResource(R.drawable.fastbuy);
                    }
                    if (mFastBuySellKeyBoardView.visibilityState == 1) {
                        fastbuy.setImageResource(R.drawable.fastbuy_press);
                    }
                }
            } else {
                if (mFastBuySellKeyBoardView == null) {
                    mFastBuySellKeyBoardView = new FastBuySellKeyBoardView(this);

                }
                mFastBuySellKeyBoardView
                        .setTradeQuery(tradeQuerychicang);
                mFastBuySellKeyBoardView.toggleKeyBoard();
                if (mFastBuySellKeyBoardView.visibilityState == 0) {
                    fastbuy.setImageResource(R.drawable.fastbuy);
                }
                if (mFastBuySellKeyBoardView.visibilityState == 1) {
                    fastbuy.setImageResource(R.drawable.fastbuy_press);
                }
            }
        } else {
            HsLog.debug("还没有登录!!!!!!!!!");
            button_jump(0);
        }
    }

    // 条件单
    @Override
    public void yun() {
        // Conditional orders: refused for continuous contracts. A logged-in user who passes the
        // same risk check goes to the condition order page, and a logged-out user goes through
        // login with button_jump(1).
        if (Tool.isContinuousContract(mStock.getCodeInfo())) {
            Tool.showToast("连续合约不允许下单委托");
            return;
        }
        if (WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn()) {
            if ("1".equals(WinnerApplication.getInstance().
                    getParamConfig().getString("support_risk_test")) && !WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getRiskLevel().equals("3")) {//支持风险测评
                String ex_corp_valid_flag = (String) WinnerApplication
                        .getInstance().getTradeInfoConfig().getCurrentSession().getUserInfo()
                        .get("corp_valid_flag");
                if ("1".equals(ex_corp_valid_flag)) {
                    mHandler2.sendEmptyMessage(1);
                } else if ("-1".equals(ex_corp_valid_flag)) {
                    mHandler2.sendEmptyMessage(2);
                } else {
                    jumpToConditionBill();
                }
            } else {
                jumpToConditionBill();
            }
        } else {
            HsLog.debug("还没有登录!!!!!!!!!");
            button_jump(1);
        }
    }

    /**
     * Forwards under activity id "2-8-16" with title "条件单" and a URL that Tool builds from the
     * current code.
     */
    private void jumpToConditionBill() {
        String code = mStock.getCode();
        Intent intent = new Intent(this, ConditionOrderQueryActivity.class);
        intent.putExtra("title", "条件单");
        intent.putExtra("URL", Tool.getConditionOrderUrl(code));
        ForwardUtils.forward(this, "2-8-16", intent);
    }

    /**
     * When opened from trade it forwards to tab "1-4" with a target taken from the UI stacks, and
     * in every case the page finishes. From tab "1-4" the target is the root stack top, or "1-4"
     * if that stack is empty; from "1-21-31" it is the page stack top; any other tab sends an
     * empty id.
     */
    @Override
    public void handleLeftHomeButton() {
        Intent intent = new Intent();
        String toActivityId = "";
        if (fromWhere != null && fromWhere.equals("trade")) {
            String currentTabId = BottomManager.getInstance().getLastMenuId();
            if (currentTabId.equals("1-4")) {
                toActivityId = "1-4";
                try {
                    toActivityId = (String) UiManager.getInstance().getRootStack().peek();
                } catch (EmptyStackException e) {
                }
            } else if (currentTabId.equals("1-21-31")) {
                toActivityId = (String) UiManager.getInstance().getPageStack().peek();
            }
            intent.putExtra("toActivityId", toActivityId);
            ForwardUtils.forward(WinnerApplication.getAppContext(), "1-4", intent);
        }
        finish();
    }

    @Override
    public void ktimeSwitch() {
        // Both order panels are fully closed before the period selector is shown, as in fast() and
        // hxxd.
        if (hxlayout != null) {
            hxlayout.softKeyBoard.close();
            hxlayout.dismiss();
            hxbutton.setImageResource(R.drawable.huaxian_btn);

            stockFenshiView.getFenShiView().setIshx(false);
            stockFenshiView.getFenShiView().setIshxOk(false);
            stockFenshiView.getFenShiView().refresh();
            hxlayout = null;
            registerGestureChangeActivity();
            getTimerStemp();
            DrawLineTradeUtils.connect();
            WinnerApplication.getInstance().setNetworkBusy(false);

        }
        if (mFastBuySellKeyBoardView != null) {
            mFastBuySellKeyBoardView.dismiss();
            mFastBuySellKeyBoardView.softKeyBoard.close();
            fastbuy.setImageResource(R.drawable.fastbuy);
            mFastBuySellKeyBoardView = null;
        }
        // Boolean.valueOf is true only for the text "true", ignoring case; a missing config value
        // gives false and the dialog selector.
        boolean isnewType = Boolean.valueOf(WinnerApplication.getInstance().getRuntimeConfig().getConfigValue("kline_time_set_show"));
        if (isnewType) {
            if (isShowBottomKlineTime) {
                isShowBottomKlineTime = false;
                bottom_bar.setVisibility(View.VISIBLE);
                bottomtime.setVisibility(View.GONE);
                kTimeButton.setImageResource(R.drawable.klinetime);
            } else {
                isShowBottomKlineTime = true;
                // Drops any previous inline bar and builds a new one, marked with the current
                // title as the selected period.
                if (bottomView != null)
                    bottomtime.removeView(bottomView);
                bottomView = new HorizontalBottomView(getBaseContext(), datelist,
                        titleChild.getText().toString(), onCheckedChangeListener,
                        mStock);
                bottomView.setStock(mStock);
                bottomtime.addView(bottomView);
                bottom_bar.setVisibility(View.GONE);
                bottomtime.setVisibility(View.VISIBLE);
                kTimeButton.setImageResource(R.drawable.klinetime_press);
            }

        } else {
            // 底部的股票周期弹出框--------------
            bottomDialog = new MyBottomDialog(WinnerApplication.getAppContext(),
                    titleChild, kTimeButton, datelist);
            bottomDialog.setStock(mStock);
            kTimeButton.setImageResource(R.drawable.klinetime_press);
            bottomDialog.setKlineView(stockKlineView);
            bottomDialog.setPeriod(titleChild.getText().toString());
            bottomDialog.show();
            bottomDialog
                    .setOnCloseListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface arg0) {
                            kTimeButton
                                    .setImageResource(R.drawable.klinetime);
                        }
                    });
        }
    }

    RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            RadioButton checkedButton = (RadioButton) group.findViewById(checkedId);
            // No button is found when the group is cleared (checkedId -1), so nothing changes.
            if (checkedButton == null) {
                return;
            }
            // Turns the label into the name form requestKlineData knows, for example "1周" to "周线"
            // to PeriodWeek, then jumps to the K-line page (2 for continuous, 3 otherwise).
            lastKlineDate = replace(checkedButton.getText().toString());
            titleChild.setText(lastKlineDate);
            requestKlineData();
            if (Tool.isContinuousContract(mStock.getCodeInfo())) {
                customViewpager.setCurrentItem(2);
            } else {
                customViewpager.setCurrentItem(3);
            }
        }

    };

    public Handler webHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    public void registerGestor() {
        registerGestureChangeActivity();
    }

    /**
     * 重新配置自动推送
     */
    final void registerAutoPush() {
        HsLog.debug("zhutuice");
        // Snapshot requests go out before the push listener is added, so the pages get full data
        // before updates arrive.
        requestData();

        AutoPushUtil.registerListener(this);
        // Page 4 is the trade page, which is resumed along with the quotes.
        if (currentPosition == 4) {
            futureTradeView.onResume();
        }

    }

    private void requestData() {
        CodeInfo codeInfo = mStock.getCodeInfo();
        List<Byte> fieldslist = getFieldList(codeInfo);
        QuoteFieldsPacket packet = new QuoteFieldsPacket();
        // Copies the field list into the byte array the packet takes, keeping its order.
        byte[] datafields = new byte[fieldslist.size()];
        for (int i = 0; i < datafields.length; i++) {
            datafields[i] = fieldslist.get(i);
        }
        packet.setDataBytes(datafields);
        packet.setCode(codeInfo);
        packet.setQueryType((byte) 1);
        packet.setQueryType((byte) 49);
        packet.setQueryType((byte) 2);
        packet.setQueryType((byte) 77);
        packet.setQueryType((byte) 3);
        packet.setQueryType((byte) 72);
        packet.setQueryType((byte) 51);

        // Options and extended quote types use the extended real-time packet; all other codes use
        // the plain one.
        if (Tool.isFutureOption(codeInfo.getCodeType())
                || (mStock.getmCodeInfoNew() != null
                && Tool.isExtQuoteType(mStock.getmCodeInfoNew().getStockTypeCode()))) {
            QuoteRealTimeExtPacket rtPcket = new QuoteRealTimeExtPacket();
            rtPcket.setCodeInfo(codeInfo);
            RequestAPI.send(rtPcket, mHandler);
        } else {
            QuoteRealTimePacket rtPcket = new QuoteRealTimePacket();
            rtPcket.setCodeInfo(codeInfo);
            RequestAPI.send(rtPcket, mHandler);

        }

        // 指数的信息
        if (4096 == MarketTypeUtils.getMarket(codeInfo.getCodeType())
                && MarketTypeUtils.getSubType(codeInfo.getCodeType()) == 0) {
            QuoteFieldsPacket mPacket = new QuoteFieldsPacket();
            if ((codeInfo.getCodeType() & 0xFF00) == 0x1200) {
                mPacket.setCode(new CodeInfo("2C02", 0x1200));
                mPacket.setCode(new CodeInfo("2C03", 0x1200));
                mPacket.setCode(new CodeInfo("399005", 0x1200));
                mPacket.setCode(new CodeInfo("399006", 0x1200));
            } else if ((codeInfo.getCodeType() & 0xFF00) == 0x1100) {
                mPacket.setCode(new CodeInfo("1A0002", 0x1100));
                mPacket.setCode(new CodeInfo("1A0003", 0x1100));
                mPacket.setCode(new CodeInfo("1B0012", 0x1100));
                mPacket.setCode(new CodeInfo("1B0011", 0x1100));
            }
            mPacket.setQueryType((byte) 50);
            RequestAPI.send(mPacket, mHandler);
            packet.setQueryType((byte) 53);
            packet.setQueryType((byte) 63);
        }

        RequestAPI.send(packet, mHandler);

        QuoteRtTotalPacket QuoteRtTotalPacket = new QuoteRtTotalPacket();
        QuoteRtTotalPacket.requestCodeInfo(codeInfo);
        RequestAPI.send(QuoteRtTotalPacket, mHandler);

        // For plain quote types the global DtkConfig type is set to 64 only while the extended
        // real-time packet is built and sent, then put back. The trend request uses the restored
        // type.
        if (!Tool.isFutureOption(mStock.getCodeType())
                && (mStock.getmCodeInfoNew() == null
                || !Tool.isExtQuoteType(mStock.getmCodeInfoNew().getStockTypeCode()))) {
            short old = DtkConfig.getInstance().getType();
            DtkConfig.getInstance().setType((short) 64);// 暂时设为64
            QuoteRealTimeExtPacket rtPcket = new QuoteRealTimeExtPacket();
            rtPcket.setCodeInfo(codeInfo);
            RequestAPI.send(rtPcket, mHandler);
            DtkConfig.getInstance().setType(old);
            QuoteTrendPacket tp = new QuoteTrendPacket();
            tp.setCodeInfo(codeInfo);
            RequestAPI.send(tp, mHandler);
        } else {
            short old = DtkConfig.getInstance().getType();
            QuoteTrendExtPacket trendExt = new QuoteTrendExtPacket();
            trendExt.setCodeInfo(codeInfo);
            RequestAPI.send(trendExt, mHandler);
            DtkConfig.getInstance().setType(old);
        }

        // Funds also get a fund query sent through the Macs network manager.
        if (Tool.isFund(mStock.getCodeInfo())) {
            MacsFundQueryAction macsFundQueryAction = new MacsFundQueryAction();
            macsFundQueryAction.putString("fund_code", mStock.getCode());
            MacsNetManager.sendPacket(macsFundQueryAction, mHandler);
        }

        RequestAPI.requestQuoteInfo(mStock.getCodeInfo(), mHandler, 15);

    }

    /**
     * Always starts with eight fields (2, 3, 4, 5, 8, 41, 1, 77). Futures add 82 and 83, and code
     * kind 2 adds 12 where others add 14. Then either field 117 or a 14-field settlement block is
     * added, with the position check taking precedence. Example: a future needing only settlement
     * fields gets 8 + 2 + 1 + 14 = 25 entries.
     */
    private List<Byte> getFieldList(CodeInfo codeInfo) {
        List<Byte> fieldslist = new ArrayList<Byte>();
        fieldslist.add((byte) 2);
        fieldslist.add((byte) 3);
        fieldslist.add((byte) 4);
        fieldslist.add((byte) 5);
        fieldslist.add((byte) 8);
        fieldslist.add((byte) 41);
        fieldslist.add((byte) 1);
        fieldslist.add((byte) 77);
        if (Tool.isFuture(codeInfo.getCodeType())) {
            fieldslist.add((byte) 82);
            fieldslist.add((byte) 83);

        }

        if (codeInfo.getKind() == 2) {
            fieldslist.add((byte) 12);
        } else {
            fieldslist.add((byte) 14);
        }

        if (Tool.needsPositionField(codeInfo.getCodeType())) {
            fieldslist.add((byte) 117);
        } else if (Tool.needsSettlementFields(codeInfo.getCodeType())) {
            byte[] pingankong = {49, 50, 51,
                    47, 48, 46, 98, 84, 72, 52, 53,
                    62, 63, 78};
            for (int i = 0; i < pingankong.length; i++) {
                fieldslist.add(pingankong[i]);
            }
        }

        return fieldslist;
    }

    /**
     * Handles each pushed quote: updates the underlying's order book for options, then, for pushes
     * matching the shown code, normalises the price and refreshes the visible page.
     */
    @Override
    public void receiveAuto(Realtime nowPrice) {

        HsLog.debug("receiveAuto---" + nowPrice);
        if (mStock == null || nowPrice == null)
            return;

        // A push for the underlying refreshes the order book only while page 1 is shown; the
        // option's own push is handled below.
        if (Tool.isFutureOption(mStock.getCodeType()) && ((nowPrice.getStock().getmCodeInfoNew())).equals(BDstock.getmCodeInfoNew())) {
            if (currentPosition == 1)
                panKouMingxi.updateRealtime(BDstock, nowPrice);
        }
        // StockInfoNew equality filters out pushes for codes this page did not ask for.
        if (nowPrice.getStock().getmCodeInfoNew().equals(mStock.getmCodeInfoNew())) {// 防止收到其他的推送，出现界面错乱

            //报价归一化
            SimpleSecuType simple = QuoteSimpleInitPacket.getInstance().getSecuType(mStock.getCodeInfo().getCodeType());
            float minPriceprecision = 1000f;
            if (simple != null) {
                minPriceprecision = simple.priceUnit;
            }
            mStock.setNewPrice(nowPrice.getNewPrice() / minPriceprecision);

            // The percentage is cleared to null before an open warning window is given the new
            // price.
            mStock.setAnyPersent(null);
            if (window != null)
                window.updatePrice(mStock.getNewPrice(), mStock.getAnyPersent());

            if (mFastBuySellKeyBoardView != null) {
                if (mFastBuySellKeyBoardView.isShowing()) {
                    ColligateHeadView buyView = stockFenshiView.headView;
                }
            }
            // Only the page at currentPosition is refreshed, and only when that index is inside
            // viewlist.
            if (viewlist != null && currentPosition < viewlist.size()
                    && currentPosition != -1) {
                View view = viewlist.get(currentPosition);

                // 盘口明细一直刷新数据
                if (view instanceof PanKouMingxi) {
                    panKouMingxi.updateRealtime(mStock, nowPrice);
                } else if (view instanceof StockFenshiView) {
                    // 分时线
                    if (stockFenshiView.headView != null
                            && stockFenshiView.headView.getReceiveAutoDataJug()) {
                        stockFenshiView.headView.bindStock(mStock, nowPrice);
                    }
                    stockFenshiView.set53AutoData(nowPrice);
                    stockFenshiView.set53AutoData(nowPrice);
                } else if (view instanceof StockKlineView) {
                    // k线
                    stockKlineView.set53AutoData(nowPrice);
                    stockKlineView.headView.bindStock(mStock, nowPrice);
                }
            }
        }
    }

    /**
     * 添加或删除自选
     */
    @Override
    public void addMyStock() {
        if (mStock == null)
            return;

        // Builds the watchlist key from code, type and type code, then removes the stock if
        // present or adds it if not. Button text and toast change only when the call succeeds, but
        // mMyStockIsExist flips either way.
        StockInfoNew codeInfoNew = new StockInfoNew(mStock.getCode(), (short) mStock.getCodeType());
        codeInfoNew.setStockTypeCode(Tool.getStockTypeCode(mStock));
        mMyStockIsExist = MyStockTool
                .isMyStock(codeInfoNew);

        if (mMyStockIsExist) {
            if (MyStockTool.removeMyStock(codeInfoNew)) {// 删除
                addMyStockBtn.setText("添加自选");
                Tool.showToast(mStock.getStockName() + " 删除成功");
            }
            mMyStockIsExist = false;
        } else {
            if (MyStockTool.addMyStock(codeInfoNew)) {
                addMyStockBtn.setText("删除自选");
                Tool.showToast(mStock.getStockName() + " 添加成功");
            }
            mMyStockIsExist = true;
        }
    }

    /**
     * Opens the price warning window after the continuous-contract, login and risk checks; the
     * window is kept in a field so receiveAuto can push prices to it.
     */
    @Override
    public void yuJing() {
        if (Tool.isContinuousContract(mStock.getCodeInfo())) {
            Tool.showToast("连续合约不允许增加预警");
            return;
        }
        if (WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn()) {
            if ("1".equals(WinnerApplication.getInstance().
                    getParamConfig().getString("support_risk_test")) && !WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getRiskLevel().equals("3")) {//支持风险测评
                String ex_corp_valid_flag = (String) WinnerApplication
                        .getInstance().getTradeInfoConfig().getCurrentSession().getUserInfo()
                        .get("corp_valid_flag");
                // Unlike the other order paths, the "-1" case here reads the "valid_flag"
                // preference rather than corp_valid_flag.
                if ("1".equals(ex_corp_valid_flag)) {
                    FutureTradeDialog.getInstance().init(this, 1,
                            getResources().getString(R.string.pingcedaoqi));
                    FutureTradeDialog.getInstance().getConfirmButton().setText("去评测");
                    FutureTradeDialog.getInstance().showDialog();
                    FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            MyStockDetialActivity.this.finish();
                        }
                    });

                } else if ("-1".equals(WinnerApplication.getInstance().getRuntimeConfig().getPreference("valid_flag"))) {
                    FutureTradeDialog.getInstance().init(this, 1,
                            getResources().getString(R.string.pingce));
                    FutureTradeDialog.getInstance().getConfirmButton().setText("去评测");
                    FutureTradeDialog.getInstance().showDialog();
                    FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            MyStockDetialActivity.this.finish();
                        }
                    });
                } else {
                    window = new FutureWarningWindow(MyStockDetialActivity.this, mStock,
                            0);
                    window.showWindow();
                }
            } else {

                window = new FutureWarningWindow(MyStockDetialActivity.this, mStock,
                        0);
                window.showWindow();
            }
        } else {
            HsLog.debug("还没有登录!!!!!!!!!");
            button_jump(0);
        }
    }

    /**
     * 判断是否添加自选
     */
    @Override
    public void isAddMyChosce() {
        Stock stock = mStock;
        // Uses the same key as addMyStock, so both agree on whether the stock is in the watchlist.
        StockInfoNew codeInfoNew = new StockInfoNew(stock.getCode(), (short) stock.getCodeType());
        codeInfoNew.setStockTypeCode(Tool.getStockTypeCode(stock));

        mMyStockIsExist = MyStockTool
                .isMyStock(codeInfoNew);
        if (mMyStockIsExist) {
            addMyStockBtn.setText("删除自选");
        } else {
            addMyStockBtn.setText("添加自选");
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the quick panel first, otherwise the draw-line panel, and consumes the key;
        // with neither showing the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mFastBuySellKeyBoardView != null
                    && mFastBuySellKeyBoardView.isShowing()) {
                mFastBuySellKeyBoardView.softKeyBoard.close();
                mFastBuySellKeyBoardView.dismiss();
                mFastBuySellKeyBoardView.setHeight(0);
                fastbuy.setImageResource(R.drawable.fastbuy);
                return true;
            } else if (hxlayout != null && hxlayout.isShowing()) {
                hxlayout.softKeyBoard.close();
                hxlayout.dismiss();
                hxlayout.setHeight(0);
                hxbutton.setImageResource(R.drawable.huaxian_btn);
                stockFenshiView.getFenShiView().setIshx(false);
                stockFenshiView.getFenShiView().setIshxOk(false);
                getTimerStemp();
                stockFenshiView.getFenShiView().setIshx(false);
                stockFenshiView.getFenShiView().setIshxOk(false);
                DrawLineTradeUtils.connect();
                registerGestureChangeActivity();
                WinnerApplication.getInstance().setNetworkBusy(false);
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean isFlingEnabled() {
        return false;
    }

    /**
     * 跳转
     */
    public void button_jump(int keycode) {
        // Acts only for futures and futures options. An app type other than "future" just shows a
        // toast, and any other code does nothing.
        Intent intent = new Intent();
        if (Tool.isFuture(mStock.getCodeType()) || Tool.isFutureOption(mStock.getCodeType())) {
            if (!WinnerApplication.getInstance().getRequirmentConfig().getAppType()
                    .equals("future")) {
                Tool.showToast("本版本暂不支持期货交易");
                return;
            }

            intent.putExtra("toActivityId", "trade");
            intent.putExtra("stock_key", mStock);

            // Logged in: forwards through "1-21-1", then on to the condition order page ("2-8-16",
            // keycode 1) or the trade page ("1-6", with the current page). Logged out: goes to
            // login "1-50-4" with both next ids filled in the same way.
            if (WinnerApplication.getInstance().getRuntimeConfig().isLoggedIn()) {

                Intent tradeIntent = new Intent();

                if (keycode == 1) {
                    tradeIntent.putExtra("stock_key", mStock);
                    tradeIntent.putExtra("title", "条件单");
                    tradeIntent.putExtra("next_activity_id", "2-8-16");
                    tradeIntent.putExtra("URL",
                            Tool.getConditionOrderUrl(mStock.getCode()));

                } else {
                    tradeIntent.putExtra("stock_key", mStock);
                    tradeIntent.putExtra("next_activity_id", "1-6");
                    tradeIntent.putExtra("curPosition", currentPosition);
                }
                ForwardUtils.forward(MyStockDetialActivity.this, "1-21-1", tradeIntent);

            } else {
                Intent loginIntent = new Intent();
                loginIntent.putExtra("stock_key", mStock);
                loginIntent.putExtra("next_activity_id", "1-21-1");
                if (keycode == 1) {
                    loginIntent.putExtra("title", "条件单");
                    loginIntent.putExtra("next_next_activity_id", "2-8-16");
                    loginIntent.putExtra("URL",
                            Tool.getConditionOrderUrl(mStock.getCode()));
                } else {
                    loginIntent.putExtra("curPosition", currentPosition);
                    loginIntent.putExtra("next_next_activity_id", "1-6");
                }

                ForwardUtils.forward(MyStockDetialActivity.this, "1-50-4", loginIntent);

            }
        }

    }

    public boolean getIsBing() {
        boolean isBing;
        // True when the "client_id2" preference is not empty.
        isBing = !Tool.isEmpty(WinnerApplication.getInstance().getRuntimeConfig().getPreference("client_id2"));
        return isBing;
    }

    /**
     * 监控列表
     */
    @Override
    public CopyOnWriteArrayList<StockInfoNew> getCodeInfos() {
        // The current stock is always sent, and the underlying is added once BDstock has a
        // CodeInfo, which the code search reply in mHandler sets.
        CopyOnWriteArrayList<StockInfoNew> mAutoItemList = new CopyOnWriteArrayList<StockInfoNew>();
        mAutoItemList.add(mStock.getmCodeInfoNew());
        if (BDstock != null && BDstock.getCodeInfo() != null)
            mAutoItemList.add(BDstock.getmCodeInfoNew());
        return mAutoItemList;
    }

    public void getTimerStemp() {
        // Returns without a request when no draw-line server URL is set; otherwise it sends a GET
        // to that URL plus "app/getTimerStamp/". The reply's "timestamp" and any error are only
        // logged.
        String timeUrl = Tool.getDrawLineServerUrl();
        if (Tool.isEmpty(timeUrl)) {
            return;
        }
        JsonObjectRequest timeRequest = new JsonObjectRequest(
                Request.Method.GET, timeUrl + "app/getTimerStamp/",
                null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                try {
                    String timestamp = response.getString("timestamp");
                    HsLog.debug("时间戳:" + timestamp);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                HsLog.debug("getTimerStamp error: " + error);
            }
        });
        timeRequestQueue().add(timeRequest);
    }

    /**
     * Static, so every instance of this page shares one queue; it is built with the application
     * context rather than the activity.
     */
    private static com.android.volley.RequestQueue sTimeRequestQueue;

    /** One Volley queue for the server-time requests of this page, made on first use. */
    private com.android.volley.RequestQueue timeRequestQueue() {
        if (sTimeRequestQueue == null) {
            sTimeRequestQueue = com.android.volley.toolbox.Volley.newRequestQueue(getApplicationContext());
        }
        return sTimeRequestQueue;
    }

    private void getFutuexchtype(Stock mStock) {

        // Maps the code's exchange, for example 0x4300 to "F1"/"XZCE" and 0x4100 to "F2"/"XDCE".
        // For 0x4600 the code writes curFExchType and hq_type_code, and unmatched exchanges change
        // nothing.
        int codeType = mStock.getCodeInfo().getCodeType();
        int futu_exch_type_local = MarketTypeUtils.getExchange(codeType);

        if (Tool.isEmpty(futu_exch_type)) {
            if (futu_exch_type_local == 0x4300) {
                futu_exch_type = "F1";
                hq_type_code = "XZCE";
            } else if (futu_exch_type_local == 0x4100) {
                futu_exch_type = "F2";
                hq_type_code = "XDCE";
            } else if (futu_exch_type_local == 0x4200) {
                futu_exch_type = "F3";
                hq_type_code = "XSGE";
            } else if (futu_exch_type_local == 0x4500) {
                futu_exch_type = "F4";
                hq_type_code = "CCFX";
            } else if (futu_exch_type_local == 0x4600) {
                curFExchType = "F5";
                hq_type_code = "XINE";
            }

        }

    }

    public void resetHuaXianButton() {
        hxbutton.setImageResource(R.drawable.huaxian_btn);
    }

    public void onCJHBReceive() {
        Session tradeSession = WinnerApplication.getInstance().getTradeInfoConfig()
                .getCurrentSession();
        // Does nothing without a trade session. Off the trade page it asks for fresh holdings,
        // whose reply reaches setChichangQuery through mHandler; on the trade page it reuses the
        // session's holding query and passes it to an open quick panel.
        if (tradeSession == null) {
            return;
        }

        if (4 != currentPosition) {
            RequestAPI.queryHolding(mHandler);
        } else if (futureTradeView != null) {
            tradeQuerychicang = tradeSession.getHoldingQuery();
            setChichangQuery();
            if (mFastBuySellKeyBoardView != null && mFastBuySellKeyBoardView.isShowing())
                mFastBuySellKeyBoardView.setTradeQuery(tradeQuerychicang);
        }

    }

    @Override
    public void resetOtherBtn() {
        // Drops the quick panel, resets the draw-line icon and destroys an open draw-line panel's
        // keyboard.
        if (mFastBuySellKeyBoardView != null) {
            mFastBuySellKeyBoardView.dismiss();
            mFastBuySellKeyBoardView.softKeyBoard.close();
            fastbuy.setImageResource(R.drawable.fastbuy);
            mFastBuySellKeyBoardView = null;
        }

        resetHuaXianButton();

        if (hxlayout != null && hxlayout.softKeyBoard != null
                && hxlayout.isShowing()) {
            hxlayout.close();
            hxlayout.softKeyBoard.destroy();
        }
    }

    PagerAdapter pageradapter = new PagerAdapter() {

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Pages are the views themselves, so a view matches its key only by identity.
            return arg0 == arg1;
        }

        @Override
        public int getCount() {

            return viewlist.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(viewlist.get(position), 0);
            return viewlist.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager discard and re-create every page on
            // notifyDataSetChanged, which the in-place rebuild of viewlist needs.
            return POSITION_NONE;
        }
    };

    private void startViewPAger(Bundle bundle) {
        // Non-continuous codes get the trade view once, when logged in, appended at the end of
        // viewlist. Holdings come from the session, then from the trade view, and are requested
        // only when both are null.
        if (!Tool.isContinuousContract(mStock.getCodeInfo())) {
            if (WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn() && futureTradeView == null) {
                futureTradeView = new FutureTradeView(getBaseContext(), "trade", bundle);
                viewlist.add(futureTradeView.getView());
            }
            if (futureTradeView != null) {
                // 期货 -- 主动请求持仓
                tradeQuerychicang = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getHoldingQuery();
                if (tradeQuerychicang == null) {
                    tradeQuerychicang = futureTradeView.getHoldingQuery();
                }
                if (tradeQuerychicang == null) {
                    RequestAPI.queryHolding(mHandler);
                } else {
                    setChichangQuery();
                }
            }
        }

        // The adapter is attached again on every call, which rebuilds the pages from viewlist.
        initPopuptWindow();
        customViewpager.setAdapter(pageradapter);
        HsLog.debug("_on", "" + currentPosition);
        // With no requested page, the first call lands on intraday (1 or 2) and later calls
        // restore currentPosition. A requested page is used once; for example curPosition 3 shows
        // the K-line with the saved default period as title, and startViewpagerPos then returns to
        // -1.
        if (startViewpagerPos == -1 || startViewpagerPos == 0) {
            if (currentPosition == -1) {
                if (Tool.isContinuousContract(mStock.getCodeInfo())) {
                    customViewpager.setCurrentItem(1);
                    currentPosition = 1;
                } else {
                    customViewpager.setCurrentItem(2);
                    currentPosition = 2;
                }
                bottom_fenshi.setTextColor(-3454153);
            } else {
                customViewpager.setCurrentItem(currentPosition);
            }

        } else {
            currentPosition = startViewpagerPos;
            startViewpagerPos = -1;
            customViewpager.setCurrentItem(currentPosition);
            if (currentPosition == 1) {
                bottom_pankou.setTextColor(-3454153);
                if (titleChild != null) {
                    titleChild.setText("详细报价");
                }
            } else if (currentPosition == 2) {
                bottom_fenshi.setTextColor(-3454153);
            } else if (currentPosition == 3) {
                bottom_Kline.setTextColor(-3454153);
                if (titleChild != null) {
                    titleChild.setText(WinnerApplication.getInstance().getRuntimeConfig().getPreference("default_kline_date"));
                }
            }

        }

        // Removes the previous listener so repeated calls do not stack listeners.
        customViewpager.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int index) {
                if (viewlist.size() <= index) {
                    return;
                }
                resetbottom();
                if (Tool.isContinuousContract(mStock.getCodeInfo())) {
                    hxbutton.setVisibility(View.GONE);
                    if (index == 0) {
                        // 当前位置是盘口明细
                        bottom_pankou.setTextColor(-3454153);
                        panKouMingxi.setStock(mStock);
                        titleChild.setText("详细报价");
                    } else if (index == 1) {
                        bottom_fenshi.setTextColor(-3454153);
                        titleChild.setText("分时");
                    } else if (index == 2) {
                        bottom_Kline.setTextColor(-3454153);
                        titleChild.setText(lastKlineDate);
                    }
                } else {
                    transferBtn.setVisibility(View.VISIBLE);
                    if (index == 0) {
                        hxbutton.setVisibility(View.GONE);
                        bottom_news.setTextColor(-3454153);
                        titleChild.setText(mStock.getStockName());
                    } else if (index == 1) {
                        hxbutton.setVisibility(View.VISIBLE);
                        bottom_pankou.setTextColor(-3454153);
                        if (Tool.isFutureOption(mStock.getCodeType())
                                && BDstock != null && mStock.getmCodeInfoNew() == BDstock.getmCodeInfoNew()) {
                            panKouMingxi.setStock(BDstock);
                            titleChild.setText("基本信息");
                        } else {
                            panKouMingxi.setStock(mStock);
                            titleChild.setText("详细报价");
                        }
                    } else if (index == 2) {
                        hxbutton.setVisibility(View.VISIBLE);
                        bottom_fenshi.setTextColor(-3454153);
                        titleChild.setText("分时");
                    } else if (index == 3) {
                        hxbutton.setVisibility(View.VISIBLE);
                        bottom_Kline.setTextColor(-3454153);
                        titleChild.setVisibility(View.VISIBLE);
                        titleChild.setText(WinnerApplication.getInstance().getRuntimeConfig().getPreference("default_kline_date"));
                    } else if (index == 4) {
                        hxbutton.setVisibility(View.GONE);
                        bottom_trade.setTextColor(-3454153);
                        titleChild.setText("期货交易");
                        transferBtn.setVisibility(View.GONE);
                    }
                }
                currentPosition = index;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        customViewpager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * 两次操作间隔超过333毫秒才返回true
     */
    public boolean timeSpace() {
        currentTime = new Date().getTime();
        // Rejected calls leave lastClickTime as it was. For example, gestures at 1000, 1200 and
        // 1400 ms are accepted, rejected (200 ≤ 333) and accepted (400 since the last accepted
        // one).
        if (currentTime - lastClickTime > 333L) {
            lastClickTime = currentTime;
            return true;
        }
        return false;
    }

    /**
     * Stores the direction values that hxxd passes to the draw-line panel.
     */
    public void setDrawLineData(int entrust_bs, int futures_direction) {
        this.entrust_bs = entrust_bs;
        this.futures_direction = futures_direction;
    }

    public void setF10Data() {
        // The type code value must parse as a long. It is cast to short to get the exchange, which
        // maps 0x4300 to "15", 0x4100 to "13", 0x4200 to "10" and 0x4500 to "20"; other exchanges
        // keep the previous curFExchType.
        int exchange = MarketTypeUtils.getExchange((short) Long.parseLong(Tool.getCodeTypeValue(mStock.getmCodeInfoNew().getStockTypeCode())));
        if (exchange == 0x4300) {
            curFExchType = "15";
        } else if (exchange == 0x4100) {
            curFExchType = "13";
        } else if (exchange == 0x4200) {
            curFExchType = "10";
        } else if (exchange == 0x4500) {
            curFExchType = "20";
        }
        mStockCodes = mStock.getCode();
        // Both branches build the same WebFtenActivity intent with the exchange code and stock
        // code.
        if (Tool.isFutureOption(mStock.getCodeType())) {
            f10Intent = new Intent(this, WebFtenActivity.class);
            f10Intent.putExtra("exchange_code", curFExchType);
            f10Intent.putExtra("stock_code", mStockCodes);
        } else {
            f10Intent = new Intent(this, WebFtenActivity.class);
            f10Intent.putExtra("exchange_code", curFExchType);
            f10Intent.putExtra("stock_code", mStockCodes);
        }
        // The stock also travels inside a Bundle under "stock", and F10View receives the finished
        // intent.
        Bundle bundle = new Bundle();
        bundle.putSerializable("stock", mStock);
        f10Intent.putExtra("stock", bundle);
        f10view.setIntent(f10Intent);
    }
}
