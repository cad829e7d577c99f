package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.util.MarketTypeUtils;
import com.wellebex.armo.sdk.common.busi.quote.QuoteLimitTickPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteTrendPacket;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.manage.BottomManager;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.QuoteView.HorizontalBottomView;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.ConditionOrderQueryActivity;
import com.wellebex.winner.application.base.viewImpl.TradeView.Future.FutureTradeView;
import com.wellebex.winner.application.base.viewImpl.TradeView.Stock.YuJingManagerActivity;
import com.wellebex.winner.application.hsactivity.newmarket.WebFtenActivity;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.application.hsactivity.quote.base.items.FutureWarningWindow;
import com.wellebex.winner.application.hsactivity.quote.base.items.HuaXianBottomLayout;
import com.wellebex.winner.application.hsactivity.quote.kline.KlineView;
import com.wellebex.winner.application.hsactivity.trade.futures.FuturesBankActivity;
import com.wellebex.winner.application.hsactivity.trade.hsmdb.DrawLineTradeUtils;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.application.hsactivity.trade.items.MyBottomDialog;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.application.items.StockInfoNew;
import com.wellebex.winner.autopush.AutoPushListener;
import com.wellebex.winner.autopush.AutoPushUtil;
import com.wellebex.winner.model.Session;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.model.StockTrend53;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.network.http.HttpCallBackImpl;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.search.H5DataCenter;
import com.wellebex.winner.search.Realtime;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.CustomViewpager;
import com.wellebex.winner.tools.Des3Filter;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.MyStockTool;
import com.wellebex.winner.tools.RiskUtils;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.utils.MobclickAgentUtils;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.EmptyStackException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class MyStockDetail53Activity extends AbstractStockActivity implements AutoPushListener{
    /**
     * Minimum gap in milliseconds between two accepted bottom-bar taps in cliclisten; a tap 300 ms
     * after the previous one is dropped, a tap 600 ms after it is handled.
     */
    public static final int MIN_CLICK_DELAY_TIME = 500;
    public static boolean idNeedFsat;
    /**
     * Set by fast() when the user is not logged in and read by onResume after login to reopen the
     * fast-trade keyboard, then cleared there; being static, it is shared by every instance of
     * this activity.
     */
    public static boolean isFastTrade;
    /**
     * Same pending-action role as isFastTrade, but for draw-line trading: hxxd sets it before
     * going to login, and onResume runs hxxd again and clears it.
     */
    public static boolean isHuaXian;
    public static int mPageNum;
    /**
     * Cleared by the previous/next buttons before changeCode; set again by paintChiCangLine once a
     * holding label is drawn, and by onWellebexCreate.
     */
    public static boolean upDownFlush = true;
    /**
     * DES3-encrypted account with line breaks removed and '+' and '&' percent-escaped; filled by
     * intdata.
     */
    private String account_content;
    Activity activity;
    MyBottomDialog bottomDialog;
    HorizontalBottomView bottomView;
    Button bottom_Kline;
    LinearLayout bottom_bar;
    Button bottom_fenshi;
    Button bottom_news;
    Button bottom_pankou;
    Button bottom_trade;
    LinearLayout bottomtime;
    private String curFExchType;
    int curPage;
    CustomViewpager customViewpager;
    ArrayList<String> datelist;
    F10View f10view;
    QuoteFieldsPacket fieldsPacket;
    private String fromWhere;
    FutureTradeView futureTradeView;
    /**
     * Set when the trade tab is tapped before any trade view exists; button_jump reads it to
     * decide whether to add from_activity_id, then clears it.
     */
    boolean isClick_bottom_trade;
    public FastBuySellKeyBoardView mFastBuySellKeyBoardView;
    private boolean mMyStockIsExist;
    /**
     * Closable long lots, parsed from enable_amount in setChichangQuery; mPingKongEnableAmount
     * below is the short side.
     */
    int mPingDuodEnableAmount;
    int mPingKongEnableAmount;
    PanKouMingxi panKouMingxi;
    private String password;
    int preState;
    public String price;
    QuoteLimitTickPacket quoteLimitTickPacket;
    QuoteRealTimePacket quotePacket;
    QuoteRealTimePacket realTimepacket;
    Realtime realtime;
    RotateAnimation refreshingAnimation;
    public StockKlineView stockKlineView;
    protected TradeQuery tradeQuery;
    TradeQuery tradeQuerychicang;
    QuoteTrendPacket trendPacket;
    /**
     * Whether viewlist was last built for the continuous-contract layout; updateUI compares it
     * with the new contract to decide whether the page list must be rebuilt.
     */
    private boolean isLastCodeLianXu = false;
    /**
     * Rebuilt by setF10Data and setF10View for each contract and handed to the F10 page.
     */
    Intent f10Intent = new Intent();
    /**
     * Title of the chosen K-line period, such as 日线 or 5分钟; getCurrentDate and getOtherCurrentDate
     * switch on it, and it is saved as default_kline_date.
     */
    String lastKlineDate = "日线";
    /**
     * Index into viewlist of the page on screen, or -1 before startViewPAger has chosen one;
     * changeCode and isShowTranferBtn return early while it is negative.
     */
    int currentPosition = -1;
    /**
     * Page requested by the launching intent's curPosition extra; startViewPAger uses it once and
     * then sets it to -1, and a value of 0 counts as no request.
     */
    private int startViewpagerPos = -1;
    /**
     * Page remembered by button_jump before going to login; onResume restores it only when a trade
     * login is now present.
     */
    private int tempPosition = -1;
    /**
     * Holding state written by setChichangQuery: bs is the last matching entrust_bs, chicangStatue
     * the closing mode passed to the draw-line layout, and duo and kong the long and short lot
     * counts as text.
     */
    String bs = "0";
    String chicangStatue = "";
    String duo = "0";
    String kong = "0";
    /**
     * Set when button_jump(5) sends the user to login, so the next onResume opens the warning
     * window.
     */
    private boolean isShowYuJing = false;
    /**
     * Draw-line direction pair stored by setDrawLineData and handed to hxlayout.setDirection on
     * the next hxxd call.
     */
    int entrust_bs = 1; 
    int futures_direction = 1; 
    SharedPreferences prefs = null;
    /**
     * True while the horizontal period bar replaces the bottom menu bar; fast, updateView,
     * resetOtherBtn and ktimeSwitch put the menu bar back and clear it.
     */
    boolean isShowBottomKlineTime = false;
    /**
     * Page shown before the last page change; fast and hxxd also store the current page here
     * before login so onResume can return to it.
     */
    int lastPosition = 0;
    /** The title line as it was when 下单 was selected. */
    private CharSequence titleBeforeTrade;
    long last_Click_Time = 0L;
    /**
     * Index into datelist of the K-line period shown; nextKlineIndex holds a choice made while
     * stockKlineView is not ready to request, and is handed over with setNextKlineIndex.
     */
    private int currentKlineIndex = 0;
    private int nextKlineIndex = -1;
    /**
     * Cleared by the previous/next buttons when they land on the K-line page, set by the period
     * bar when a different period is picked.
     */
    boolean isKLineNeedTransfor = true;

    /**
     * Receives holdings query answers and also runs the delayed setFullScreen and isShowTranferBtn
     * tasks; onDestroy removes all its pending callbacks and messages.
     */
    public HsHandler mHandler = new HsHandler() {
        @Override
        public void handleMessage(Message msg) {
            // 持仓查询结果
            if (msg.obj instanceof TradeQuery) {
                // Any message whose obj is a TradeQuery is kept as the holdings result, and the
                // labels and closing status are recomputed from it at once.
                tradeQuerychicang = (TradeQuery) msg.obj;
                setChichangQuery();
            }
        }

        @Override
        public void hsHandleMessage(Message msg) {
        }

        @Override
        public void errorResult() {
        }
    };

    /**
     * Maps the tapped bottom button to its page view and looks that view up in viewlist, so the
     * tabs work whichever page order the contract uses.
     */
    View.OnClickListener cliclisten = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            long now = System.currentTimeMillis();
            if (now - last_Click_Time < MIN_CLICK_DELAY_TIME) {
                return;
            }
            last_Click_Time = now;
            View target = null;
            if (v == bottom_news) {
                target = f10view;
            } else if (v == bottom_pankou) {
                target = panKouMingxi;
            } else if (v == bottom_fenshi) {
                target = stockFenshiView;
            } else if (v == bottom_Kline) {
                target = stockKlineView;
            } else if (v == bottom_trade) {
                // With no trade view yet (for example before login) the tap goes to
                // button_jump(4), which asks the login flow to come back to page 4.
                if (futureTradeView == null) {
                    isClick_bottom_trade = true;
                    button_jump(4);
                    return;
                }
                target = futureTradeView.getView();
            }
            // indexOf gives -1 when the page is not in the list, such as the F10 page in the
            // continuous layout, and then the tap changes nothing.
            int index = viewlist.indexOf(target);
            if (index >= 0) {
                customViewpager.setCurrentItem(index);
            }
        }
    };

    /**
     * Shows the risk-assessment prompt: what 1 uses the pingce text, what 2 the pingcedaoqi text.
     * hxxd, fast, yun and yuJing send 1 or 2 when the session's corp_valid_flag is "1" or "-1".
     */
    private Handler mHandler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: // 风险测评未做过
                    FutureTradeDialog.getInstance().init(MyStockDetail53Activity.this, 1,
                            getResources().getString(R.string.pingce));
                    FutureTradeDialog.getInstance().getConfirmButton().setText("去评测");
                    FutureTradeDialog.getInstance().show();
                    FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            // The assessment page receives the configured risk_test_ent_id as
                            // ent_risk_id; both cases forward to the same page and close the
                            // dialog.
                            intent.putExtra("ent_risk_id", WinnerApplication.getInstance().getParamConfig().getConfig("risk_test_ent_id"));
                            intent.putExtra("title", "风险测评");
                            ForwardUtils.forward(MyStockDetail53Activity.this, "2-8-18", intent);
                            FutureTradeDialog.getInstance().dismiss();
                        }
                    });
                    break;
                case 2: // 风险测评已过期
                    FutureTradeDialog.getInstance().init(MyStockDetail53Activity.this, 1,
                            getResources().getString(R.string.pingcedaoqi));
                    FutureTradeDialog.getInstance().getConfirmButton().setText("去评测");
                    FutureTradeDialog.getInstance().show();
                    FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.putExtra("ent_risk_id", WinnerApplication.getInstance().getParamConfig().getConfig("risk_test_ent_id"));
                            intent.putExtra("title", "风险测评");
                            ForwardUtils.forward(MyStockDetail53Activity.this, "2-8-18", intent);
                            FutureTradeDialog.getInstance().dismiss();
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Realtime payloads reach receiveAuto; H5DataCenter's answers go to dataCenterHandler.
     */
    public Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The HTTP callbacks in requestQuoteReal, requestQuoteTrend and requestQuoteKline post
            // here with what 2, 3 and 4 and a String body, so they also take the else branch.
            if (msg.obj instanceof Realtime) {
                realtime = (Realtime) msg.obj;
                receiveAuto(realtime);
            } else {
                dataCenterHandler.handleMessage(msg);
            }
        }
    };
    /** H5DataCenter's quote, trend, K-line and push answers (3001, 6001, 6002, 4001). */
    final Handler dataCenterHandler = new MyStockDetail53Activity$16(this);

    /**
     * Time of the last push that ran to the end of receiveAuto; used for the 100 ms throttle on
     * foreign futures.
     */
    private long autoPushTime = 0L;

    @Override
    public void onWellebexCreate(Bundle bundle) {
    	super.onWellebexCreate(bundle);
        Intent intent = getIntent();
        mStock = (Stock) intent.getSerializableExtra("stock_key");
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        AutoPushUtil.reset();
        String guideMore = prefs.getString("GUIDE_MYSTOCK_MORE", "");
        String guideBuy = prefs.getString("GUIDE_MYSTOCK_BUY", "");
        // Only the "more" guide is shown here; marketGuideMore marks the buy guide as seen and
        // this line marks the more guide as seen, so the guide appears once per install of those
        // preferences.
        if (guideMore.equals("true") || guideBuy.equals("true")) {
            if (guideMore.equals("true")) {
                marketGuideMore();
                prefs.edit().putString("GUIDE_MYSTOCK_MORE", "false").commit();
            }
        }
        // getInt gives 0 when curPosition is absent, and startViewPAger treats 0 the same as no
        // requested page.
        startViewpagerPos = intent.getExtras().getInt("curPosition");
        init(intent);

        // Base URL that requestQuoteReal, requestQuoteTrend and requestQuoteKline prefix to their
        // v1 paths; until this line runs it is the empty string.
        url_add = WinnerApplication.getInstance().getParamConfig().getConfig("cloud_quote_unify_add");
        // Encrypted credentials and the draw-line helpers are only prepared for a logged-in
        // account with a non-empty login on a futures contract that is not an option.
        if(WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn()&&!Tool.isEmpty(Tool.getLoginAccount())&&Tool.isFutureType(mStock.getStockTypeCode())
           &&!Tool.isOptionType(mStock.getStockTypeCode())) {
            intdata();
            DrawLineTradeUtils.setActivity(this);
            DrawLineTradeUtils.setStock(mStock);
            DrawLineTradeUtils.refresh();
        }
        setStockView(mStock);
        upDownFlush = true;
        activity = this;
    }

    @Override
    public void updateView() {
        // Called by onPageSelected when the trade page is chosen; onPageSelected has already saved
        // the title, which is then overwritten with 下单 below.
        if (isShowBottomKlineTime) {
            bottomView.setVisibility(View.GONE);
            kTimeButton.setImageResource(ColorUtils.klineTimeIcon());
            bottom_bar.setVisibility(View.VISIBLE);
            isShowBottomKlineTime = false;
        }
        moreBtn.setVisibility(View.VISIBLE);
        refreshBtn.setVisibility(View.VISIBLE);
        kTimeButton.setVisibility(View.GONE);
        hxbutton.setVisibility(View.GONE);
        fastbuy.setVisibility(View.GONE);
        transferBtn.setVisibility(View.GONE);
        titleChild.setText("下单");
        bottom_trade.setTextColor(0xffeb3349);
        bottom_trade.setSelected(true);
        // initPopuptWindow reads currentPosition, which is already 4 here, so the more menu
        // switches to its trade entries.
        initPopuptWindow();
        if (futureTradeView != null) {
            // The trade keyboard is forced before the trade view resumes and receives the current
            // contract.
            MySoftKeyBoard.forceTradeKeyboard = true;
            futureTradeView.onResume();
            futureTradeView.onStockSelected(mStock);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the page position is read from the new intent; the contract reloaded is the current
        // mStock.
        startViewpagerPos = intent.getExtras().getInt("curPosition");
        changeCode(mStock);
    }

    @Override
    protected void getBDRealtiem() {
        // Uses the same mhandler as the main contract, so the underlying's realtime data also
        // reaches receiveAuto, which hands it to the order book.
        H5DataCenter.getInstance().loadRealtime(BDstock, mhandler, null);
    }

    private void init(final Intent intent) {
        // Builds the bottom bar and the page views, then the page list: [order book, intraday,
        // K-line] for a continuous contract outside yaqhhq, [F10, order book, intraday, K-line]
        // for futures, and [order book, intraday, K-line] otherwise; startViewPAger later appends
        // the trade page at index 4.
        fromWhere = intent.getStringExtra("fromWhere");
        setContentView(R.layout.abstract_stock_layout);
        this.getWindow().getDecorView().setSystemUiVisibility(1280);

        bottom_bar = (LinearLayout) findViewById(R.id.bottom_menuu_bar);
        bottom_bar.setBackgroundColor(ColorUtils.barBackgroundColor());
        bottomtime = (LinearLayout) findViewById(R.id.bottomtime);

        bottom_fenshi = (Button) findViewById(R.id.bottom_fenshi);
        bottom_fenshi.setOnClickListener(cliclisten);
        bottom_news = (Button) findViewById(R.id.bottom_news);
        bottom_news.setOnClickListener(cliclisten);
        // For the yaqhhq client type the news tab is relabelled 资讯.
        if("yaqhhq".equals(Tool.getClientType())){
            bottom_news.setText("资讯");
        }
        bottom_pankou = (Button) findViewById(R.id.bottom_pankou);
        bottom_pankou.setOnClickListener(cliclisten);
        bottom_Kline = (Button) findViewById(R.id.bottom_Kline);
        bottom_Kline.setOnClickListener(cliclisten);
        bottom_trade = (Button) findViewById(R.id.bottom_trade);
        bottom_trade.setOnClickListener(cliclisten);
        
        bottom_fenshi.setTextColor(ColorUtils.bottomTextColor());
        bottom_news.setTextColor(ColorUtils.bottomTextColor());
        bottom_pankou.setTextColor(ColorUtils.bottomTextColor());
        bottom_Kline.setTextColor(ColorUtils.bottomTextColor());
        bottom_trade.setTextColor(ColorUtils.bottomTextColor());
       
        customViewpager = (CustomViewpager) findViewById(R.id.mviewpager);

        stockFenshiView = new StockFenshiView(this, mStock);
        stockKlineView = new StockKlineView(this, mStock);
        panKouMingxi = new PanKouMingxi(getBaseContext());
        f10view = new F10View(getBaseContext(), mStock);
        // The F10 page reports moves here: the contract is reloaded, and swipe gestures are
        // switched off at the edges, that is page 0 moving left or page 4 moving right.
        f10view.setCallback(new DataFetchCallback() {
            @Override
            public void F10Moved(int moveBtnValue) {
                changeCode(mStock);
                // moveBtnValue 1 means a move to the left; any other value is a move to the right.
                boolean isViewLeftMove = moveBtnValue == 1;
                if(currentPosition<0){
                    return;
                }
                if ((currentPosition == 0 && isViewLeftMove) || (currentPosition == 4 && !isViewLeftMove)) {
                    unRegisterGestureChangeActivity();
                }

                transferBtn.setVisibility(View.GONE);
                f10view.setLoad(true);
                f10view.setIntent(intent);
            }

            @Override
            public void movedOver(boolean movedBefore) {
            }

            @Override
            public void forwardLogin() {
                new MyStockDetail53Activity$2(MyStockDetail53Activity.this, intent).forwardLogin();
            }
        });
        // The order book can switch between the contract and its underlying; the switch reloads
        // everything through changeCode and hides the transfer button.
        panKouMingxi.setListener(new PKMXViewListener() {
            @Override
            public void bdGsSwitched(Stock stock) {
                changeCode(stock);
                transferBtn.setVisibility(View.GONE);
            }
        });
        stockKlineView.updateStock(mStock, true);
        // A non-empty isNeedFast extra clears isDataReady; fast() sets it true before sending the
        // user to login.
        if (!Tool.isEmpty(intent.getStringExtra("isNeedFast"))) {
            WinnerApplication.getInstance();
            WinnerApplication.isDataReady = false;
        }

        // Recorded so updateUI can later tell whether the new contract needs the other page
        // layout.
        if(Tool.isContinuousContract(mStock.getCodeInfo())&&!Tool.getClientType().equals("yaqhhq"))
        {
            isLastCodeLianXu=true;
        }
        else
        {
            isLastCodeLianXu=false;
        }

        viewlist = new ArrayList<View>();
        if(Tool.isContinuousContract(mStock.getCodeInfo())&&!Tool.getClientType().equals("yaqhhq")){
            viewlist.add(panKouMingxi);
            viewlist.add(stockFenshiView);
            viewlist.add(stockKlineView);
        }else if(Tool.isFutureType(mStock.getmCodeInfoNew().getStockTypeCode())){
            viewlist.add(f10view);
            viewlist.add(panKouMingxi);
            viewlist.add(stockFenshiView);
            viewlist.add(stockKlineView);
        }
        else {
            viewlist.add(panKouMingxi);
            viewlist.add(stockFenshiView);
            viewlist.add(stockKlineView);
        }
    }

    private void updateUI() {
        // Parsed as (!isLastCodeLianXu) == isContinuousContract, which is true when the two
        // differ. Example: the list was built for a continuous contract (true) and the new one is
        // not (false), so !true == false holds and the pages are rebuilt.
        if(!isLastCodeLianXu==Tool.isContinuousContract(mStock.getCodeInfo())&&!Tool.getClientType().equals("yaqhhq")){
            Bundle bundle = new Bundle();
            // The bundle carries the intent extra keyed by the contract's code-info string, which
            // startViewPAger passes on when it creates the trade view.
            bundle.putSerializable("stock_key", getIntent().getSerializableExtra(mStock.getCodeInfo().toString()));
            viewlist.clear();
            // The adapter is detached while viewlist is refilled and set again below, once the
            // list and the trade page are in place.
            customViewpager.setAdapter(null);
            if(Tool.isContinuousContract(mStock.getCodeInfo())&&!Tool.getClientType().equals("yaqhhq")){
                viewlist.add(panKouMingxi);
                viewlist.add(stockFenshiView);
                viewlist.add(stockKlineView);
            }else if(Tool.isFutureType(mStock.getmCodeInfoNew().getStockTypeCode())){
                viewlist.add(f10view);
                viewlist.add(panKouMingxi);
                viewlist.add(stockFenshiView);
                viewlist.add(stockKlineView);
                // The trade page joins only when logged in and already created; startViewPAger
                // below also replaces or adds it at index 4.
                if(WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn() && futureTradeView != null){
                    viewlist.add(futureTradeView.getView());
                }
            }else {
                viewlist.add(panKouMingxi);
                viewlist.add(stockFenshiView);
                viewlist.add(stockKlineView);
            }

            startViewPAger(bundle);

            if(Tool.isContinuousContract(mStock.getCodeInfo())&&!Tool.getClientType().equals("yaqhhq"))
            {
                isLastCodeLianXu=true;
            }
            else {
                isLastCodeLianXu = false;
            }

            initPopuptWindow();
            customViewpager.setAdapter(pageradapter);
            // When a page was already chosen, the pager moves to the intraday page: index 2, or
            // index 1 for a continuous contract outside yaqhhq, and the intraday tab is marked.
            if(currentPosition==-1){
                customViewpager.setCurrentItem(currentPosition);
            }
            else
            {
                currentPosition=2;

                if(Tool.isContinuousContract(mStock.getCodeInfo())&&!Tool.getClientType().equals("yaqhhq"))
                {
                    currentPosition=1;
                }
                customViewpager.setCurrentItem(currentPosition);
                bottom_fenshi.setTextColor(0xffeb3349);
                bottom_fenshi.setSelected(true);
            }

        }

        // isShowTranferBtn reads viewlist at currentPosition, so it is posted on mHandler after
        // the rebuild above; onDestroy removes such pending tasks.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isShowTranferBtn();
            }
        }, 300L);
    }

    public void intdata() {
        Session session = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession();
        // Each encrypted value loses its line breaks first and then has '+' and '&' replaced by
        // %2B and %26. Example: an encrypted "a+b&c" becomes "a%2Bb%26c".
        account_content = Des3Filter.instance.encrypt(session.getAccount()).replace("\n", "");
        account_content = account_content.replace("+", "%2B");
        account_content = account_content.replace("&", "%26");

        password = Des3Filter.instance.encrypt(session.getPassword()).replace("\n", "");
        password = password.replace("+", "%2B");
        password = password.replace("&", "%26");
    }

    private void setChichangQuery() {
        // With no holdings yet it only sends a query; the answer arrives on mHandler, which stores
        // it and calls this method again.
        if (mStock == null || mStock.getCodeInfo() == null) {
            return;
        }
        String stockCode = mStock.getCodeInfo().getCode();
        if (tradeQuerychicang == null) {
            RequestAPI.queryHoldings(mHandler);
            return;
        }

        // Both counts are reset, so a side without a matching row is labelled 多手 or 空手 at price 0.
        duo = "";
        kong = "";
        float longPrice = 0;
        float shortPrice = 0;
        // For rows whose formatted contract_code matches the contract, a 买入 row gives the long
        // average price and lots and a 卖出 row gives the short ones; a later matching row on the
        // same side overwrites an earlier one.
        for (int i = 0; i < tradeQuerychicang.getRowCount(); i++) {
            tradeQuerychicang.setRowIndex(i);
            if (Tool.formatContractCode(tradeQuerychicang.getStringValue("contract_code")).equalsIgnoreCase(stockCode)) {
                String entrustBs = tradeQuerychicang.getStringValue("entrust_bs");
                // If av_position_price does not parse, that row is skipped and its lot count is
                // not read.
                try {
                    if (entrustBs.startsWith("买入")) {
                        longPrice = Float.parseFloat(tradeQuerychicang.getStringValue("av_position_price"));
                        try {
                            duo = tradeQuerychicang.getStringValue("real_amount");
                        } catch (NumberFormatException e) {
                        }
                    }
                    else if (entrustBs.startsWith("卖出")) {
                        shortPrice =  Float.parseFloat(tradeQuerychicang.getStringValue("av_position_price"));
                        try {
                            kong = tradeQuerychicang.getStringValue("real_amount");
                        } catch (NumberFormatException e) {
                        }
                    }
                } catch (NumberFormatException e) {
                    continue;
                }
            }
        }
        // Each label is drawn on the intraday and the K-line chart. Example: a 买入 row with price
        // "3500" and real_amount "2" draws 多2手 at 3500 on both.
        stockFenshiView.showPriceLabel(longPrice, "多"+duo+"手");
        stockFenshiView.getFenShiView().refresh();

        stockKlineView.showPriceLabel(longPrice, "多"+duo+"手");
        stockKlineView.getKlineView().refresh();

        stockFenshiView.showPriceLabel(shortPrice, "空"+kong+"手");
        stockFenshiView.getFenShiView().refresh();

        stockKlineView.showPriceLabel(shortPrice, "空"+kong+"手");
        stockKlineView.getKlineView().refresh();

        // Second pass for the closing mode. Here the raw contract_code is compared and entrust_bs
        // must equal 买入 or 卖出 exactly.
        boolean hasLong = false, hasShort = false;
        for (int i = 0; i < tradeQuerychicang.getRowCount(); i++) {
            tradeQuerychicang.setRowIndex(i);
            if (tradeQuerychicang.getStringValue("contract_code").equalsIgnoreCase(stockCode)) {
                bs = tradeQuerychicang.getStringValue("entrust_bs");

                if ("买入".equals(bs)) {
                    try {
                        // A positive enable_amount marks that side as closable; a value that does
                        // not parse counts as none. A later matching row overwrites the earlier
                        // result.
                        mPingDuodEnableAmount = Integer.parseInt(tradeQuerychicang.getStringValue("enable_amount"));
                        hasLong = mPingDuodEnableAmount > 0;
                    } catch (Exception ex) {
                        hasLong = false;
                    }

                }
                else if ("卖出".equals(bs)) {
                    try {
                        mPingKongEnableAmount = Integer.parseInt(tradeQuerychicang.getStringValue("enable_amount"));
                        hasShort = mPingKongEnableAmount > 0;
                    } catch (Exception ex) {
                        hasShort = false;
                    }
                }
            }
        }
        // Both sides closable gives 锁仓平, short only 平空, long only 平多, neither 无持仓; hxxd passes
        // this text to the draw-line layout.
        if (hasShort && hasLong) {
            chicangStatue = "锁仓平";
        } else if (hasShort) {
            chicangStatue = "平空";
        } else if (hasLong) {
            chicangStatue = "平多";
        } else {
            chicangStatue = "无持仓";
        }

    }

    /** Full screen in landscape, with the status bar in portrait. */
    private void setFullScreen() {
        // Posted 800 ms after changeCode and onPageSelected through mHandler, so the flag follows
        // the orientation at that moment.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void initPopuptWindow() {
        super.initPopuptWindow();
        // On the trade page (position 4) the more menu shows the trade entries and hides the
        // watchlist, group, condition-order and settings entries; on any other page it is the
        // reverse.
        if (currentPosition == 4 ) {
            addMyStockBtn.setVisibility(View.GONE);
            addToGroupBtn.setVisibility(View.GONE);
            yunbutton.setVisibility(View.GONE);
            setttingPopBtn.setVisibility(View.GONE);

            zyzsBtn.setVisibility(View.VISIBLE);
            qqxqBtn.setVisibility(View.VISIBLE);
            fqxqBtn.setVisibility(View.VISIBLE);
            xqzlcxBtn.setVisibility(View.VISIBLE);
            tradeSetBtn.setVisibility(View.VISIBLE);
        } else {
            addMyStockBtn.setVisibility(View.VISIBLE);
            addToGroupBtn.setVisibility(View.VISIBLE);
            setttingPopBtn.setVisibility(View.VISIBLE);

            zyzsBtn.setVisibility(View.GONE);
            qqxqBtn.setVisibility(View.GONE);
            fqxqBtn.setVisibility(View.GONE);
            xqzlcxBtn.setVisibility(View.GONE);
            tradeSetBtn.setVisibility(View.GONE);

            // Off the trade page, options hide both condition-order entries; other contracts show
            // them.
            if(Tool.isOptionType(mStock.getStockTypeCode())){
                yunbutton.setVisibility(View.GONE);
                yunQueryBtn.setVisibility(View.GONE);
            }else {
                yunbutton.setVisibility(View.VISIBLE);
                yunQueryBtn.setVisibility(View.VISIBLE);
            }

        }

    }

    final void resetbottom() {    // 重置底部
        // Clears colour and selection on every tab; callers then mark the one tab that matches the
        // page.
        bottom_bar.setBackgroundColor(ColorUtils.barBackgroundColor());
        bottom_news.setTextColor(ColorUtils.bottomTextColor());
        bottom_pankou.setTextColor(ColorUtils.bottomTextColor());
        bottom_fenshi.setTextColor(ColorUtils.bottomTextColor());
        bottom_Kline.setTextColor(ColorUtils.bottomTextColor());
        bottom_trade.setTextColor(ColorUtils.bottomTextColor());

        bottom_news.setSelected(false);
        bottom_pankou.setSelected(false);
        bottom_fenshi.setSelected(false);
        bottom_Kline.setSelected(false);
        bottom_trade.setSelected(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        titleTv.setTextColor(ColorUtils.titleTextColor());
        // showMonitorOnResume is consumed once: the monitoring-centre page opens and the flag is
        // cleared.
        if (FutureTradeView.showMonitorOnResume) {
            isLoadFutureCenter();
            FutureTradeView.showMonitorOnResume = false;
        }
        stockKlineView.initBsPoint();
        
        titleWidget.setBackgroundColor(ColorUtils.barBackgroundColor());
        
        if (ColorUtils.refreshSkinType() == 1) {
            this.getWindow().getDecorView().setSystemUiVisibility(9216);
        } else {
            this.getWindow().getDecorView().setSystemUiVisibility(1280);
        }
        // Must run before requestKlineData below, because getCurrentDate switches on the
        // lastKlineDate set here.
        initKlineDate();
        // The page saved by button_jump before login is restored only if a trade login is now
        // present; otherwise tempPosition is kept.
        if (tempPosition != -1 && WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn()) {
            currentPosition = tempPosition;
            tempPosition = -1;
        }
        {
            Bundle bundle = new Bundle();
            if(mStock.getCodeInfo()!=null){
                bundle.putSerializable("stock_key", getIntent().getSerializableExtra(mStock.getCodeInfo().toString()));
            }
            // The pager is set up again on each resume, which adds the trade page and loads
            // holdings once a login exists.
            startViewPAger(bundle);
        }

        requestRealData();

        registerGestureChangeActivity();
        isAddMyChosce();
        // The warning window requested before login opens only when asset_view is off and a login
        // exists; the request is dropped either way.
        if (isShowYuJing) {
            if (!WinnerApplication.getInstance().getParamConfig().getConfigBoolean("asset_view") && WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn()) {
                yuJing();
            }
            isShowYuJing = false;
        }

        requestKlineData();
        if(WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn()) {
            RequestAPI.queryFunds(this.mHandler);
        }
        requestTrendData();

        if(Tool.isOptionType(mStock.getStockTypeCode())){
            hxbutton.setVisibility(View.GONE);
        }
        
        setTransferVisibility();

        // A fast trade started before login: the pager returns to lastPosition, tab 2 or 3 gets
        // the intraday or K-line mark, and fast() runs again now that the user is logged in.
        if (isFastTrade && WinnerApplication.getInstance().getRuntimeConfig().isUserLogin()) {
            currentPosition = lastPosition;
            resetbottom();
            customViewpager.setCurrentItem(currentPosition);
            if (currentPosition == 2) {
                bottom_fenshi.setTextColor(0xffeb3349);
                bottom_fenshi.setSelected(true);
            }
            if (currentPosition == 3) {
                bottom_Kline.setTextColor(0xffeb3349);
                bottom_Kline.setSelected(true);
            }
            fast();
            isFastTrade = false;
        }

        // A draw-line trade started before login resumes the same way; the holdings are recomputed
        // first so hxxd passes the current closing mode.
        if (isHuaXian && WinnerApplication.getInstance().getRuntimeConfig().isUserLogin()) {
            currentPosition = lastPosition;
            resetbottom();
            customViewpager.setCurrentItem(currentPosition);
            if (currentPosition == 2) {
                bottom_fenshi.setTextColor(0xffeb3349);
                bottom_fenshi.setSelected(true);
            }
            if (currentPosition == 3) {
                bottom_Kline.setTextColor(0xffeb3349);
                bottom_Kline.setSelected(true);
            }
            setChichangQuery();
            hxxd();
            isHuaXian = false;
        }

        // Chart and order-book heads are refreshed for the current skin only when one of those
        // tabs is selected.
        if (bottom_fenshi.isSelected() || bottom_Kline.isSelected()||bottom_pankou.isSelected()) {
            stockFenshiView.getBottomView().refreshMode();
            stockFenshiView.refreshSkin();
            stockKlineView.getColligateHeadView().refreshMode();
            stockKlineView.refreshHeadVisibility();
        }

        moreBtn.setImageDrawable(getResources().getDrawable(ColorUtils.moreIcon()));
        refreshBtn.setImageDrawable(getResources().getDrawable(ColorUtils.refreshIcon()));

        // Refresh is shown only on the trade tab, and the more button is hidden only on the news
        // tab.
        if (bottom_trade.isSelected()) {
            refreshBtn.setVisibility(View.VISIBLE);
        } else {
            refreshBtn.setVisibility(View.GONE);
        }
        if (bottom_news.isSelected()) {
            moreBtn.setVisibility(View.GONE);
        } else {
            moreBtn.setVisibility(View.VISIBLE);
        }
        titleWidget.setBackgroundColor(ColorUtils.pageBackgroundColor());
        titleChild.setBackgroundColor(ColorUtils.pageBackgroundColor());
        findViewById(R.id.activity_layout).setBackgroundColor(ColorUtils.pageBackgroundColor());

        // Push is registered here and unregistered in onPause, so realtime pushes reach
        // receiveAuto only while the activity is in the foreground.
        AutoPushUtil.register(this);

        setF10Data();
    }

    final void setTransferVisibility(){
    	 // Only when is_need_optional is configured; otherwise the transfer button is left as it
    	 // was.
    	 if(WinnerApplication.getInstance().getParamConfig().getConfigBoolean("is_need_optional")){
             // Shown on any page of a three-page list, or in a longer list on pages other than F10
             // (0) and trade (4), and only for transferable, non-continuous contracts. Example:
             // five pages with currentPosition 2 and a transferable contract shows it.
             if ((viewlist.size() == 3 || (viewlist.size() > 3 && currentPosition != 0 && currentPosition != 4)) && Tool.isTransferable(mStock) && !Tool.isContinuousContract(mStock.getCodeInfo())) {
                 transferBtn.setVisibility(View.VISIBLE);
             } else {
                 transferBtn.setVisibility(View.GONE);
             }
    	 }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }


    @Override
    protected void onPause() {

        super.onPause();

        // The trade view is paused and its trade state cleared; the keyboards below are collapsed
        // to height 0 while their panels stay as they are.
        if (futureTradeView != null) {
            futureTradeView.onPause();
            futureTradeView.clearTradeState();
        }

        if (mFastBuySellKeyBoardView != null && mFastBuySellKeyBoardView.isShowing()) {
            if (mFastBuySellKeyBoardView.softKeyBoard.isKeyBoardShowing()) {
                mFastBuySellKeyBoardView.softKeyBoard.dismissKeyBoard();
                mFastBuySellKeyBoardView.setHeight(0);
            }
        }
        if (hxlayout != null && hxlayout.isShowing()) {
            if (hxlayout.softKeyBoard.isKeyBoardShowing()) {
                hxlayout.softKeyBoard.dismissKeyBoard();
                hxlayout.setHeight(0);
            }
        }
        AutoPushUtil.unregister(this);
    }

    @Override
    protected void onDestroy() {
        // An open draw-line layout is closed and its keyboard reset before the activity goes.
        if (hxlayout != null) {
            if (hxlayout.softKeyBoard != null) {
                if (hxlayout.isShowing()) {
                    hxlayout.close();
                    hxlayout.softKeyBoard.reset();
                }
            }
        }
        isTwoSiwth = false;
        lastFutureStock = null;
        lastOptionStock = null;
        if (stockKlineView != null)
            stockKlineView.unregisterBsPoint();
        // Removes the delayed setFullScreen and isShowTranferBtn tasks so none runs after destroy.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void transformKline() {

        // Does nothing until initKlineDate has filled datelist.
        if (datelist == null) {
            return;
        }
        if (datelist.size() <= 0) {
            return;
        }
        // The last datelist entry is the "+" that initKlineDate appends, so the search and the
        // wrap both leave it out. If the title is not found, currentKlineIndex keeps its previous
        // value and still advances.
        for (int i = 0; i < datelist.size() - 1; i++) {
            if (datelist.get(i).equals(replaceTitle(titleChild.getText().toString()))) {
                currentKlineIndex = i;
                break;
            }
        }
        // Example: datelist [1分钟, 5分钟, 1日, +] with title 日线 maps to 1日 at index 2; it advances to
        // 3, which is size-1, so it wraps to 0 and the title becomes 1分钟.
        currentKlineIndex++;
        if (currentKlineIndex == datelist.size() - 1) {
            currentKlineIndex = 0;
        }

        titleChild.setText(replace(datelist.get(currentKlineIndex)));

        // When stockKlineView reports getIsReqKlineData, the flag is cleared and the period is
        // selected at once; otherwise the index is only handed over with setNextKlineIndex.
        if(stockKlineView.getIsReqKlineData()){
            stockKlineView.setIsReqKlineData(false);
            stockKlineView.onPeriodLabelSelected(datelist.get(currentKlineIndex));
        }
        else {
            nextKlineIndex = currentKlineIndex;
            if (nextKlineIndex == datelist.size() - 1) {
                nextKlineIndex = 0;
            }
            stockKlineView.setNextKlineIndex(nextKlineIndex);
        }
        // The new title is saved as default_kline_date, so initKlineDate picks it up on the next
        // resume.
        lastKlineDate = titleChild.getText().toString();
        WinnerApplication.getInstance().getRuntimeConfig().saveConfig("default_kline_date", lastKlineDate);
    }

    public String replaceTitle(String s) {
        // Turns a chart title into the matching period-list entry; any other string is returned
        // unchanged. replace does the reverse.
        if ("日线".equals(s)) {
            s = "1日";
        } else if ("周线".equals(s)) {
            s = "1周";
        } else if ("月线".equals(s)) {
            s = "1月";
        } else if ("年线".equals(s)) {
            s = "1年";
        } else if ("季线".equals(s)) {
            s = "1季";
        }
        return s;
    }

    @Override
    protected void onPreviousButtonClicked(Stock stock) {
        // timeSpace drops a second tap within 333 ms.
        if (!timeSpace()) {
            return;
        }
        // Push is dropped here and registered again in changeCode.
        AutoPushUtil.unregister(this);
        Animation showAction = AnimationUtils.loadAnimation(getBaseContext(), R.anim.in_from_top);
        // Domestic contracts use the F10-first numbering (0 F10 through 4 trade); foreign and
        // overseas contracts use the three-page numbering starting with the order book.
        if (!Tool.isForeignFutureType(mStock.getmCodeInfoNew().getStockTypeCode()) && !Tool.isOverseasQuoteType(mStock.getmCodeInfoNew().getStockTypeCode())) {
            switch (currentPosition) {
                case 0:
                    f10view.startAnimation(showAction);
                    break;
                case 1:
                    panKouMingxi.startAnimation(showAction);
                    panKouMingxi.requestFocus();
                    break;
                case 2:
                    stockFenshiView.startAnimation(showAction);
                    break;
                case 3:
                    stockKlineView.startAnimation(showAction);
                    // Landing on the K-line page restores the saved period title, which the
                    // intraday page does not show.
                    isKLineNeedTransfor = false;
                    titleChild.setText(lastKlineDate);
                    break;
                case 4:
                    futureTradeView.getView().startAnimation(showAction);
                    break;
                default:
                    stockFenshiView.startAnimation(showAction);
                    break;
            }
        } else {
            switch (currentPosition) {
                case 0:
                    panKouMingxi.startAnimation(showAction);
                    panKouMingxi.requestFocus();
                    break;
                case 1:
                    stockFenshiView.startAnimation(showAction);
                    break;
                case 2:
                    stockKlineView.startAnimation(showAction);
                    isKLineNeedTransfor = false;
                    titleChild.setText(lastKlineDate);
                    break;
                default:
                    stockFenshiView.startAnimation(showAction);
                    break;
            }
        }

        // upDownFlush is cleared before the switch; paintChiCangLine sets it again once a holding
        // label is drawn.
        upDownFlush = false;
        changeCode(stock);
        resetStockCode();

    }

    private void resetStockCode() {
        // updateUI rebuilds viewlist when the layout changes; notifyDataSetChanged then makes the
        // pager recreate every page, since getItemPosition returns POSITION_NONE.
        updateUI();
        if(pageradapter!=null){
            pageradapter.notifyDataSetChanged();
        }
    }
 
    @Override
    protected void onNextButtonClicked(Stock stock) {
        // Mirrors onPreviousButtonClicked, sliding in from the bottom and also marking the tab of
        // the page shown.
        if (!timeSpace()) {
            return;
        }
        AutoPushUtil.unregister(this);
        Animation showAction = AnimationUtils.loadAnimation(getBaseContext(), R.anim.in_from_bottom);
        if (!Tool.isForeignFutureType(mStock.getmCodeInfoNew().getStockTypeCode()) && !Tool.isOverseasQuoteType(mStock.getmCodeInfoNew().getStockTypeCode())) {
            // The layout is chosen by the incoming stock's continuity, not the current contract's:
            // a continuous contract uses 0 order book, 1 intraday, 2 K-line, 3 trade.
            if (Tool.isContinuousContract(stock.getCodeInfo())) {
                switch (currentPosition) {
                    case 0:
                        panKouMingxi.startAnimation(showAction);
                        bottom_pankou.setSelected(true);
                        break;
                    case 1:
                        stockFenshiView.startAnimation(showAction);
                        bottom_fenshi.setSelected(true);
                        break;
                    case 2:
                        stockKlineView.startAnimation(showAction);
                        isKLineNeedTransfor = false;
                        titleChild.setText(lastKlineDate);
                        bottom_Kline.setSelected(true);
                        break;
                    case 3:
                        if (futureTradeView != null) {
                            futureTradeView.getView().startAnimation(showAction);
                            bottom_trade.setSelected(true);
                        }
                        break;
                    default:
                        stockFenshiView.startAnimation(showAction);
                        bottom_fenshi.setSelected(true);
                        break;
                }
            } else {
                switch (currentPosition) {
                    case 0:
                        f10view.startAnimation(showAction);
                        bottom_news.setSelected(true);
                        break;
                    case 1:
                        panKouMingxi.startAnimation(showAction);
                        bottom_pankou.setSelected(true);
                        break;
                    case 2:
                        stockFenshiView.startAnimation(showAction);
                        bottom_fenshi.setSelected(true);
                        break;
                    case 3:
                        stockKlineView.startAnimation(showAction);
                        isKLineNeedTransfor = false;
                        bottom_Kline.setSelected(true);
                        titleChild.setText(lastKlineDate);
                        break;
                    case 4:
                        if (futureTradeView != null) {
                            futureTradeView.getView().startAnimation(showAction);
                            bottom_trade.setSelected(true);
                        }
                        break;
                    default:
                        bottom_fenshi.setSelected(true);
                        stockFenshiView.startAnimation(showAction);
                        break;
                }
            }
        } else {
            switch (currentPosition) {
                case 0:
                    panKouMingxi.startAnimation(showAction);
                    bottom_pankou.setSelected(true);
                    break;
                case 1:
                    stockFenshiView.startAnimation(showAction);
                    bottom_fenshi.setSelected(true);
                    break;
                case 2:
                    stockKlineView.startAnimation(showAction);
                    isKLineNeedTransfor = false;
                    titleChild.setText(lastKlineDate);
                    bottom_Kline.setSelected(true);
                    break;
                default:
                    stockFenshiView.startAnimation(showAction);
                    bottom_fenshi.setSelected(true);
                    break;
            }
        }

        upDownFlush = false;
        changeCode(stock);
        resetStockCode();

    }

    private void paintChiCangLine(String stockCode) {
        // Nothing is drawn until a holdings query has arrived.
        if (tradeQuerychicang == null) {
            return;
        }

        // Both labels on both charts are first reset to price 0 with plain 多 and 空, so a side
        // without a position shows no lot count.
        stockFenshiView.showPriceLabel(0.0F, "多");
        stockFenshiView.showPriceLabel(0.0F, "空");

        stockKlineView.showPriceLabel(0.0F, "多");
        stockKlineView.showPriceLabel(0.0F, "空");

        // Draws one label per matching row: 多n手 for a 买入 row, 空n手 for a 卖出 row, and the raw
        // entrust_bs text otherwise. Example: a 卖出 row with price "4120.5" and real_amount "3"
        // draws 空3手 at 4120.5.
        for (int i = 0; i < tradeQuerychicang.getRowCount(); i++) {
            tradeQuerychicang.setRowIndex(i);
            if (Tool.formatContractCode(tradeQuerychicang.getStringValue("contract_code")).equalsIgnoreCase(stockCode)) {
                try {
                    float avgPrice = Float.parseFloat(tradeQuerychicang.getStringValue("av_position_price"));
                    String entrustBs = tradeQuerychicang.getStringValue("entrust_bs");
                    String txt = entrustBs;
                    if (entrustBs.startsWith("买入")) {
                        txt = "多" + tradeQuerychicang.getStringValue("real_amount") + "手";
                        duo =  tradeQuerychicang.getStringValue("real_amount");
                    } else if (entrustBs.startsWith("卖出")) {
                        txt = "空" + tradeQuerychicang.getStringValue("real_amount") + "手";
                        kong =  tradeQuerychicang.getStringValue("real_amount");
                    }
                    stockFenshiView.showPriceLabel(avgPrice, txt);
                    stockFenshiView.getFenShiView().refresh();
                    stockKlineView.showPriceLabel(avgPrice, txt);
                    stockKlineView.getKlineView().refresh();

                    // A row whose price does not parse is skipped without setting upDownFlush.
                    upDownFlush = true;
                } catch (NumberFormatException e) {

                }
            }
        }
    }

    private void changeCode(Stock stock) {
        // Push is dropped and registered again around the switch; getCodeInfos supplies the
        // contract and underlying codes for the subscription.
        AutoPushUtil.unregister(this);
        AutoPushUtil.register(this);
        mHandler.postDelayed((new Runnable() {
            @Override
            public void run() {
                setFullScreen();
            }
        }), 800L);
        mStock = stock;
        if (stock != null) {
            // Holding labels are redrawn for the new code from the holdings already loaded.
            paintChiCangLine(stock.getCode());
        }
        if (futureTradeView != null) {
            // The trade view gets the new contract only while it is on screen: page 3 in the
            // continuous layout, page 4 otherwise.
            if (Tool.isContinuousContract(mStock.getCodeInfo())) {
                if (currentPosition == 3)
                    futureTradeView.onStockSelected(mStock);
            } else {
                if (currentPosition == 4)
                    futureTradeView.onStockSelected(mStock);
            }
        }
        // Overseas quotes are left out of the browse history.
        if (stock != null && !Tool.isOverseasQuoteType(stock.getStockTypeCode())) {
            WinnerApplication.getInstance().getBrowseHistory().addStock(mStock);
        }
        // Before any page has been chosen, the switch stops here, after the steps above.
        if(currentPosition<0)
        {
            return;
        }
        // Only the page at currentPosition is refreshed with the new contract and asked for its
        // data.
        if (viewlist.get(currentPosition) instanceof F10View && f10view != null) {
            // For yaqhhq with a continuous contract the F10 page is reloaded without loading, and
            // swipes are switched off.
            if(Tool.getClientType().equals("yaqhhq")&&Tool.isContinuousContract(mStock.getCodeInfo())) {
                f10view.setLoad(false);
                f10view.reLoad();
                unRegisterGestureChangeActivity();
            }else {
                setF10Data();
                f10view.loadF10();
            }
        }
        if (viewlist.get(currentPosition) instanceof StockFenshiView) {
            stockFenshiView.setStock(mStock);
            requestTrendData();
            stockFenshiView.getFenShiView().setIshxOk(false);
            DrawLineTradeUtils.setStock(mStock);
            DrawLineTradeUtils.refresh();
        }
        if (viewlist.get(currentPosition) instanceof StockKlineView) {
            stockKlineView.updateStock(mStock, true);
            requestKlineData();
        }
        if (viewlist.get(currentPosition) instanceof PanKouMingxi) {
            panKouMingxi.setStock(mStock);
        }
        loadTitle();
        // For options an underlying BDstock is built (or reused): commodity options map the code
        // through getUnderlyingCode and copy the exercise price, then the underlying's quote token
        // is requested.
        if (Tool.isOptionType(mStock.getStockTypeCode())) {
            String bdcode = mStock.getUnderlying();
            if (BDstock == null) {
                BDstock = new Stock();
            }
            if (Tool.isCommodityOption(mStock.getStockTypeCode())) {
                bdcode = Tool.getUnderlyingCode(bdcode);
                BDstock.setExercisePirce(mStock.getExercisePirce());
            }
            BDstock.setCodeInfo(new CodeInfo(bdcode, 0));
            requestQuoteToken(bdcode);
        }
        // An open fast-trade keyboard is pointed at the new contract with max open hands 0, the
        // opposite price, the contract's message, the current holdings, no bottom margin and a
        // reset keyboard.
        if (mFastBuySellKeyBoardView != null && mFastBuySellKeyBoardView.isShowing()) {
            mFastBuySellKeyBoardView.setStock(mStock);
            mFastBuySellKeyBoardView.setMaxOpenHands(0);
            mFastBuySellKeyBoardView.resetToOppositePrice();

            mFastBuySellKeyBoardView.loadCodeMessage(mStock.getCode().toUpperCase());
            mFastBuySellKeyBoardView.setTradeQuery(tradeQuerychicang);
            mFastBuySellKeyBoardView.setBottomMargin(0);
            mFastBuySellKeyBoardView.softKeyBoard.reset();
        }
        isAddMyChosce();
        requestRealData();
        // With a drawline_url configured and page 2 shown, the draw-line button appears only on
        // the intraday page and never for options.
        if (!Tool.isEmpty(WinnerApplication.getInstance().getParamConfig().getConfig("drawline_url")) && currentPosition == 2) {
            if ((viewlist.get(currentPosition) instanceof F10View)
                    || (viewlist.get(currentPosition) instanceof PanKouMingxi)
                    || (viewlist.get(currentPosition) instanceof StockKlineView)) {
                hxbutton.setVisibility(View.GONE);
            } else {
                if (Tool.isOptionType(mStock.getStockTypeCode())) {
                    hxbutton.setVisibility(View.GONE);
                } else {
                    hxbutton.setVisibility(View.VISIBLE);
                }
            }
		}else {
			// Without that configuration it is hidden for non-continuous stock codes, options and
			// any page but 1, and shown otherwise.
			if((!Tool.isContinuousContract(mStock.getCodeInfo())&&Tool.isStockCode(mStock.getCodeInfo())) || Tool.isOptionType(mStock.getStockTypeCode()) || currentPosition!=1){
				hxbutton.setVisibility(View.GONE);
			}else{
				hxbutton.setVisibility(View.VISIBLE);
			}
		}
        if(WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn()) {
            RequestAPI.queryFunds(this.mHandler);
        }

        setTransferVisibility();
    }

    @Override
    public void isShowTranferBtn(){
    	// After the superclass has set the button, it is hidden again whenever the F10 page is on
    	// screen; the size check keeps a stale index from reading past the list.
    	super.isShowTranferBtn();
        if(currentPosition<0)
        {
            return;
        }
    	if(viewlist.size() > currentPosition && viewlist.get(currentPosition) instanceof F10View) {
    		transferBtn.setVisibility(View.GONE);
    	}
    }

    //画线交易
    @Override
    public void hxxd() {
        // Blocked for continuous contracts, foreign and overseas contracts, contracts without code
        // info and codes containing TAS, each with a toast.
        if (Tool.isContinuousContract(mStock.getCodeInfo())) {
            Tool.showToast("连续合约不允许下单委托");
            return;
        }
        if (Tool.isForeignFutureType(mStock.getmCodeInfoNew().stockTypeCode) || Tool.isOverseasQuoteType(mStock.getmCodeInfoNew().stockTypeCode)) {
            Tool.showToast("暂不支持该功能");
            return;
        }
        if (mStock == null || mStock.getCodeInfo() == null) {
            Tool.showToast("合约信息异常");
            return;
        }

        if (mStock.getmCodeInfoNew().getCode().contains("TAS")) {
            Tool.showToast("暂不支持该功能");
            return;
        }
        // An open fast-trade keyboard is closed first, so the two trading panels are not open
        // together.
        if (mFastBuySellKeyBoardView != null) {
            mFastBuySellKeyBoardView.dismiss();
            mFastBuySellKeyBoardView.softKeyBoard.dismissKeyBoard();
            fastbuy.setImageResource(ColorUtils.fastBuyIcon());
        }

        if (WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn()) {
            // With support_risk_test set to "1", users whose user_type is not "3" must pass the
            // check: corp_valid_flag "1" asks for an assessment, "-1" reports it expired, and
            // anything else opens the layout.
            if ("1".equals(WinnerApplication.getInstance().getParamConfig().getConfig("support_risk_test")) && !"3".equals(WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getValue("user_type"))) {
                String corp_res = (String) WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getUserInfo().get("corp_valid_flag");
                if ("1".equals(corp_res)) {
                    // 风险测评未做
                    mHandler2.sendEmptyMessage(1);
                } else if ("-1".equals(corp_res)) {
                    // 风险测评已过期
                    mHandler2.sendEmptyMessage(2);
                } else {
                    hxbutton.setImageResource(R.drawable.huaxian_btn_press);
                    unRegisterGestureChangeActivity();
                    if (hxlayout == null) {
                        hxlayout = new HuaXianBottomLayout(this, stockFenshiView.getFenShiView());
                    }
                    // The network-busy flag stays on while the draw-line layout is open; it is
                    // cleared here when the layout ends up closed, and also by fast and onKeyDown.
                    WinnerApplication.getInstance().setNetworkBusy(true);
                    hxlayout.setActivity(this);
                    hxlayout.setStock(mStock);
                    hxlayout.setHoldingStatus(chicangStatue);
                    hxlayout.showLayout();
                    hxlayout.setDirection(entrust_bs, futures_direction);
                    hxlayout.setLongAmount(duo);
                    hxlayout.setShortAmount(kong);
                    // isOpened after showLayout decides the rest: while open, swipes stay off;
                    // once closed, swipes return, the draw-line data is refreshed and the busy
                    // flag is cleared.
                    if (hxlayout.isOpened) {
                        unRegisterGestureChangeActivity();
                    } else {
                        registerGestureChangeActivity();
                        DrawLineTradeUtils.setStock(mStock);
                        DrawLineTradeUtils.refresh();
                        WinnerApplication.getInstance().setNetworkBusy(false);
                    }
                }
            } else {

                unRegisterGestureChangeActivity();
                if (hxlayout == null) {
                    hxlayout = new HuaXianBottomLayout(this, stockFenshiView.getFenShiView());
                }
                WinnerApplication.getInstance().setNetworkBusy(true);
                hxlayout.setActivity(this);
                hxlayout.setStock(mStock);
                hxlayout.setHoldingStatus(chicangStatue);
                hxlayout.showLayout();
                hxlayout.setDirection(entrust_bs, futures_direction);
                hxlayout.setLongAmount(duo);
                hxlayout.setShortAmount(kong);
                DrawLineTradeUtils.setStock(mStock);
                DrawLineTradeUtils.setActivity(this);
                if (hxlayout.isOpened) {
                    hxbutton.setImageResource(R.drawable.huaxian_btn_press);
                    unRegisterGestureChangeActivity();
                } else {
                    registerGestureChangeActivity();
                    hxbutton.setImageResource(ColorUtils.drawLineIcon());
                    DrawLineTradeUtils.refresh();

                    WinnerApplication.getInstance().setNetworkBusy(false);
                }

            }

        } else {
            // Without a trade login the request and the current page are remembered and the user
            // goes to login; onResume calls hxxd again afterwards.
            isHuaXian = true;
            lastPosition = currentPosition;
            button_jump(0);
        }
    }

    //快速交易
    @Override
    public void fast() {
        // Closes the period bar first so the bottom bar is back before the keyboard opens.
        if (isShowBottomKlineTime) {
            bottomView.setVisibility(View.GONE);
            kTimeButton.setImageResource(ColorUtils.klineTimeIcon());
            bottom_bar.setVisibility(View.VISIBLE);
            isShowBottomKlineTime = false;
        }
        // Unlike hxxd, a continuous contract is blocked here only when it is not an option.
        if (Tool.isContinuousContract(mStock.getCodeInfo()) && !Tool.isOptionType(mStock.getStockTypeCode())) {
            Tool.showToast("连续合约不允许下单委托");
            return;
        }
        if (Tool.isForeignFutureType(mStock.getmCodeInfoNew().stockTypeCode) || Tool.isOverseasQuoteType(mStock.getmCodeInfoNew().stockTypeCode)) {
            Tool.showToast("暂不支持该功能");
            return;
        }
        if (mStock == null || mStock.getCodeInfo() == null) {
            Tool.showToast("合约信息异常");
            return;
        }

        if (mStock.getmCodeInfoNew().getCode().contains("TAS")) {
            Tool.showToast("暂不支持该功能");
            return;
        }

        // An open draw-line layout is closed, the intraday chart leaves draw-line mode, and
        // hxlayout is dropped so the next hxxd builds a new one.
        if (hxlayout != null) {
            hxlayout.softKeyBoard.dismissKeyBoard();
            hxlayout.dismiss();
            hxbutton.setImageResource(ColorUtils.drawLineIcon());
            stockFenshiView.getFenShiView().setIshx(false);
            stockFenshiView.getFenShiView().setIshxOk(false);

            stockFenshiView.getFenShiView().refresh();
            hxlayout = null;

            registerGestureChangeActivity();
            WinnerApplication.getInstance().setNetworkBusy(false);
        }

        bottom_bar.setVisibility(View.VISIBLE);
        bottomtime.setVisibility(View.GONE);
        kTimeButton.setImageResource(ColorUtils.klineTimeIcon());

        // The same login and risk gate as hxxd; on success the keyboard is created once, fed the
        // latest realtime, trend and holdings, then toggled.
        if (WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn()) {
            if ("1".equals(WinnerApplication.getInstance().getParamConfig().getConfig("support_risk_test")) && !"3".equals(WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getValue("user_type"))) {
                String corp_res = (String) WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getUserInfo().get("corp_valid_flag");
                if ("1".equals(corp_res)) {
                    // 风险测评未做
                    mHandler2.sendEmptyMessage(1);
                } else if ("-1".equals(corp_res)) {
                    // 风险测评已过期
                    mHandler2.sendEmptyMessage(2);
                } else {
                    fastbuy.setImageResource(ColorUtils.fastBuyPressedIcon());
                    if (mFastBuySellKeyBoardView == null) {
                        mFastBuySellKeyBoardView = new FastBuySellKeyBoardView(this);
                    }
                    mFastBuySellKeyBoardView.updateQuote(realtime, mStock, stockFenshiView.trendData);
                    mFastBuySellKeyBoardView.loadCodeMessage(mStock.getCode().toUpperCase());
                    mFastBuySellKeyBoardView.setTradeQuery(tradeQuerychicang);
                    mFastBuySellKeyBoardView.toggleKeyBoard();

                    // The button icon follows the keyboard's visibilityState after the toggle: 0
                    // shows the normal icon, 1 the pressed one.
                    if (mFastBuySellKeyBoardView.visibilityState == 0) {
                        fastbuy.setImageResource(ColorUtils.fastBuyIcon());
                    }
                    if (mFastBuySellKeyBoardView.visibilityState == 1) {
                        fastbuy.setImageResource(ColorUtils.fastBuyPressedIcon());
                    }
                }
            } else {
                if (mFastBuySellKeyBoardView == null) {
                    mFastBuySellKeyBoardView = new FastBuySellKeyBoardView(this);
                }
                mFastBuySellKeyBoardView.updateQuote(realtime, mStock, stockFenshiView.trendData);
                mFastBuySellKeyBoardView.loadCodeMessage(mStock.getCode().toUpperCase());
                mFastBuySellKeyBoardView.setTradeQuery(tradeQuerychicang);
                mFastBuySellKeyBoardView.toggleKeyBoard();

                if (mFastBuySellKeyBoardView.visibilityState == 0) {
                    fastbuy.setImageResource(ColorUtils.fastBuyIcon());
                }
                if (mFastBuySellKeyBoardView.visibilityState == 1) {
                    fastbuy.setImageResource(ColorUtils.fastBuyPressedIcon());
                }

            }

        } else {
            // Without a trade login, isDataReady is set, the page is remembered, and onResume
            // calls fast again after login.
            isFastTrade = true;
            WinnerApplication.getInstance();
            WinnerApplication.isDataReady = true;
            lastPosition = currentPosition;
            button_jump(0);
        }

    }

    public void setTopTitleStyle() {
        // Colours the title for the quote pages using the current skin.
        titleChild.setTextColor(ColorUtils.bottomTextColor());
        titleWidget.setBackgroundColor(ColorUtils.pageBackgroundColor());
        titleChild.setBackgroundColor(ColorUtils.pageBackgroundColor());
    }

    public void setTradeTopTitleStyle() {
        // Title style for the trade page: white background with dark text, independent of the
        // skin.
        titleWidget.setBackgroundColor(0xffffffff);
        titleChild.setBackgroundColor(0xffffffff);
        titleChild.setTextColor(getResources().getColor(R.color._333333));
    }

    //预警
    @Override
    public void yujingQuery() {
        // The same contract guards as fast, then a risk gate that reads the runtime config rather
        // than the session.
        if (Tool.isContinuousContract(mStock.getCodeInfo()) && !Tool.isOptionType(mStock.getStockTypeCode())) {
            Tool.showToast("连续合约不允许下单委托");
            return;
        }
        if (Tool.isForeignFutureType(mStock.getmCodeInfoNew().stockTypeCode) || Tool.isOverseasQuoteType(mStock.getmCodeInfoNew().stockTypeCode)) {
            Tool.showToast("暂不支持该功能");
            return;
        }

        if (WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn()) {
            if ("1".equals(WinnerApplication.getInstance().getParamConfig().getConfig("support_risk_test"))) {
                // An empty corp_end_date counts as an expired assessment; a missing one does not,
                // since "".equals(null) is false. valid_flag "1" then asks for an assessment, and
                // any other state opens the warning list.
                if (("").equals(WinnerApplication.getInstance().getRuntimeConfig().getConfig("corp_end_date"))) {
                    FutureTradeDialog.getInstance().init(this, 1,
                            getResources().getString(R.string.pingcedaoqi));
                    FutureTradeDialog.getInstance().getConfirmButton().setText("去评测");
                    FutureTradeDialog.getInstance().show();
                    FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.putExtra("ent_risk_id", WinnerApplication.getInstance().getParamConfig().getConfig("risk_test_ent_id"));
                            intent.putExtra("title", "风险测评");
                            ForwardUtils.forward(MyStockDetail53Activity.this, "2-8-18", intent);
                            FutureTradeDialog.getInstance().dismiss();
                        }
                    });
                } else if ("1".equals(WinnerApplication.getInstance().getRuntimeConfig().getConfig("valid_flag"))) {
                    FutureTradeDialog.getInstance().init(this, 1,
                            getResources().getString(R.string.pingce));
                    FutureTradeDialog.getInstance().getConfirmButton().setText("去评测");
                    FutureTradeDialog.getInstance().show();
                    FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.putExtra("ent_risk_id", WinnerApplication.getInstance().getParamConfig().getConfig("risk_test_ent_id"));
                            intent.putExtra("title", "风险测评");
                            ForwardUtils.forward(MyStockDetail53Activity.this, "2-8-18", intent);
                            FutureTradeDialog.getInstance().dismiss();
                        }
                    });
                } else {
                   jumpToYujingQuery();
                }
            } else {
               jumpToYujingQuery();
            }
        } else {
            // Not logged in: button_jump(6) asks login to continue to the warning management page.
            button_jump(6);
        }
    }
    
    private void jumpToYujingQuery(){
    		// Opens the warning management page directly, without forwarding through ForwardUtils.
    		Intent intent = new Intent(MyStockDetail53Activity.this, YuJingManagerActivity.class);
            intent.putExtra("title", "预警合约管理");
            this.startActivity(intent);
        }
    
    //条件单
    @Override
    public void yunQuery() {
        // Uses the same runtime-config risk gate as yujingQuery and opens the condition-order
        // query page; without login, button_jump(3).
        if (WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn()) {
            if ("1".equals(WinnerApplication.getInstance().getParamConfig().getConfig("support_risk_test"))) {
                if (("").equals(WinnerApplication.getInstance().getRuntimeConfig().getConfig("corp_end_date"))) {
                    FutureTradeDialog.getInstance().init(this, 1,
                            getResources().getString(R.string.pingcedaoqi));
                    FutureTradeDialog.getInstance().getConfirmButton().setText("去评测");
                    FutureTradeDialog.getInstance().show();
                    FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.putExtra("ent_risk_id", WinnerApplication.getInstance().getParamConfig().getConfig("risk_test_ent_id"));
                            intent.putExtra("title", "风险测评");
                            ForwardUtils.forward(MyStockDetail53Activity.this, "2-8-18", intent);
                            FutureTradeDialog.getInstance().dismiss();
                        }
                    });
                } else if ("1".equals(WinnerApplication.getInstance().getRuntimeConfig().getConfig("valid_flag"))) {
                    FutureTradeDialog.getInstance().init(this, 1,
                            getResources().getString(R.string.pingce));
                    FutureTradeDialog.getInstance().getConfirmButton().setText("去评测");
                    FutureTradeDialog.getInstance().show();
                    FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.putExtra("ent_risk_id", WinnerApplication.getInstance().getParamConfig().getConfig("risk_test_ent_id"));
                            intent.putExtra("title", "风险测评");
                            ForwardUtils.forward(MyStockDetail53Activity.this, "2-8-18", intent);
                            FutureTradeDialog.getInstance().dismiss();
                        }
                    });
                } else {
                    jumpToYunQuery();
                }
            } else {
                jumpToYunQuery();

            }
        } else {
            button_jump(3);
        }
        
    }

    
    private void jumpToYunQuery(){
            // The query page gets isview "false" and the condition-query URL from Tool.
            Intent intent = new Intent(this, ConditionOrderQueryActivity.class);
            intent.putExtra("title", "条件单查询");
            intent.putExtra("isview", "false");
            intent.putExtra("URL", Tool.getConditionQueryUrl());
            ForwardUtils.forward(this, "2-8-16", intent);
        }
    
    //银期转账
    @Override
    public void bank() {
        // Same risk gate again, leading to the bank-transfer page; without login, button_jump(2).
        if (WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn()) {
            if ("1".equals(WinnerApplication.getInstance().getParamConfig().getConfig("support_risk_test"))) {
                if (("").equals(WinnerApplication.getInstance().getRuntimeConfig().getConfig("corp_end_date"))) {
                    FutureTradeDialog.getInstance().init(this, 1,
                            getResources().getString(R.string.pingcedaoqi));
                    FutureTradeDialog.getInstance().getConfirmButton().setText("去评测");
                    FutureTradeDialog.getInstance().show();
                    FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.putExtra("ent_risk_id", WinnerApplication.getInstance().getParamConfig().getConfig("risk_test_ent_id"));
                            intent.putExtra("title", "风险测评");
                            ForwardUtils.forward(MyStockDetail53Activity.this, "2-8-18", intent);
                            FutureTradeDialog.getInstance().dismiss();
                        }
                    });
                } else if ("1".equals(WinnerApplication.getInstance().getRuntimeConfig().getConfig("valid_flag"))) {
                    FutureTradeDialog.getInstance().init(this, 1,
                            getResources().getString(R.string.pingce));
                    FutureTradeDialog.getInstance().getConfirmButton().setText("去评测");
                    FutureTradeDialog.getInstance().show();
                    FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.putExtra("ent_risk_id", WinnerApplication.getInstance().getParamConfig().getConfig("risk_test_ent_id"));
                            intent.putExtra("title", "风险测评");
                            ForwardUtils.forward(MyStockDetail53Activity.this, "2-8-18", intent);
                            FutureTradeDialog.getInstance().dismiss();
                        }
                    });
                } else {
                    jumpToBank();
                }
            } else {
               jumpToBank();
            }
        } else {
            button_jump(2);
        }


    }
    
    private void jumpToBank(){
            Intent intent = new Intent(this, FuturesBankActivity.class);
            intent.putExtra("title", "银期转账");
            ForwardUtils.forward(this, "bank", intent);
        }
    
    
    private void tradeCheck(String tradeCode){
	    	// With a login, RiskUtils decides; when it refuses, nothing more is done here. Without
	    	// a login, button_jump(1).
	    	if (WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn()) {
	    		if(RiskUtils.checkRiskAllowed())
	    			someTradeForward(tradeCode);
        } else {
            button_jump(1);
        }
    }
    
    private void someTradeForward(String tradeCode){
    		// Codes 2-8-17, 4-1, 4-2 and 4-3 each open their page; any other code is ignored.
    		if ("2-8-17".equals(tradeCode)) {
	            MobclickAgentUtils.recordEvent(this, "trade_stop_by_profit_only");
	            Intent intent = new Intent(this, ConditionOrderQueryActivity.class);
	            intent.putExtra("title", "止盈止损查询");
	            intent.putExtra("isview", "false");
	            intent.putExtra("URL", Tool.getStopProfitUrl());
	            ForwardUtils.forward(MyStockDetail53Activity.this, "2-8-17", intent);
	        } else if ("4-1".equals(tradeCode)) {
	            Intent intent = new Intent();
	            intent.putExtra("title", "期权行权");
	            intent.putExtra("pager", "exercise");
	            ForwardUtils.forward(MyStockDetail53Activity.this, "4-1", intent);
	        } else if ("4-2".equals(tradeCode)) {
	            Intent intent = new Intent();
	            intent.putExtra("title", "放弃行权");
	            intent.putExtra("pager", "abandon");
	            ForwardUtils.forward(MyStockDetail53Activity.this, "4-2", intent);
	        }else if ("4-3".equals(tradeCode)) {
	            Intent intent = new Intent();
	            intent.putExtra("title", "行权指令撤销");
	            ForwardUtils.forward(MyStockDetail53Activity.this, "4-3", intent);
	        }
    }
    
    //止盈止损
    @Override
    public void zhiYingZhiSun() {
    	// These four menu actions differ only in the code handed to tradeCheck.
    	tradeCheck("2-8-17");
    }
    @Override
    public void xingQuan() {
    	tradeCheck("4-1");
    }
    @Override
    public void fangQiXingQuan() {
    	tradeCheck("4-2");
    }
    @Override
    public void cancelXingQuan() {
    	tradeCheck("4-3");
    }

    @Override
    public void yun() {
        // Continuous contracts and foreign or overseas contracts are refused with a toast before
        // the login and risk gate used by hxxd.
        if (mStock == null) {
            Tool.showToast("合约信息异常");
            return;
        }
        if (Tool.isContinuousContract(mStock.getCodeInfo())) {
            Tool.showToast("连续合约不允许添加条件单");
        }
        else if (Tool.isForeignFutureType(mStock.getmCodeInfoNew().stockTypeCode) || Tool.isOverseasQuoteType(mStock.getmCodeInfoNew().stockTypeCode)) {
            Tool.showToast("暂不支持该功能");
        }
        else {
            if (WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn()) {
                if ("1".equals(WinnerApplication.getInstance().getParamConfig().getConfig("support_risk_test")) && !"3".equals(WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getValue("user_type"))) {
                    String corp_res = (String) WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getUserInfo().get("corp_valid_flag");
                    if ("1".equals(corp_res)) {
                        // 风险测评未做
                        mHandler2.sendEmptyMessage(1);
                    } else if ("-1".equals(corp_res)) {
                        // 风险测评已过期
                        mHandler2.sendEmptyMessage(2);
                    } else {
                       jumpToConditionBill();
                    }
                } else {
                    jumpToConditionBill();
                }
            } else {
                button_jump(1);
            }
        }
    }
    
    private void jumpToConditionBill(){
            // The condition-order page gets a URL built from the contract code.
            String code = mStock.getCode();
            Intent intent = new Intent(this, ConditionOrderQueryActivity.class);
            intent.putExtra("title", "条件单");
            intent.putExtra("URL",Tool.getConditionOrderUrl(code));
            ForwardUtils.forward(this, "2-8-16", intent);
        }
    
    @Override
    public void handleLeftHomeButton() {
    	// Closes the fast-trade keyboard, and when opened from trade, forwards back to the trade
    	// screen before finishing.
    	Intent intent = new Intent();
        String toActivityId = "";
        if (mFastBuySellKeyBoardView != null && mFastBuySellKeyBoardView.isShowing()) {
            mFastBuySellKeyBoardView.dismiss();
            mFastBuySellKeyBoardView.hideKeyBoard();
            fastbuy.setImageResource(ColorUtils.fastBuyIcon());
        }
    	if (fromWhere != null && fromWhere.equals("trade")) {
    		String lastLabel = BottomManager.getInstance().getLastMenuId();
			// After 1-4 the target is the root stack's top, falling back to "1-4" when that stack
			// is empty; after 1-21-31 it is the page stack's top. Any other last menu sends an
			// empty id.
			if(lastLabel.equals("1-4")){
				toActivityId = "1-4";
				try {
					toActivityId = (String) UiManager.getInstance().getRootStack().peek();
				} catch (EmptyStackException e) {					
				}
			} else if (lastLabel.equals("1-21-31")) {
				toActivityId = (String) UiManager.getInstance().getPageStack().peek();
			}
            intent.putExtra("toActivityId", toActivityId);
            ForwardUtils.forward(WinnerApplication.getAppContext(), "1-4", intent);
        }
		// The activity finishes whether or not it forwarded.
		finish();
    	
    }
    
    RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // The checked button's position in the group is used as an index into datelist.
            View child = group.findViewById(checkedId);
            int seletedIndex = group.indexOfChild(child);
            // Out-of-range positions and the trailing "+" entry are ignored.
            if (seletedIndex < 0 || seletedIndex >= datelist.size() || datelist.get(seletedIndex).equals("+")) {
                return;
            }
            if (child instanceof Button) {
                ((Button) child).setTextColor(0xffeb3349);
            }
            // Same ready-or-queue logic as transformKline: select the period at once when
            // stockKlineView is ready, otherwise queue it with setNextKlineIndex.
            if (stockKlineView.getIsReqKlineData()) {
                stockKlineView.setIsReqKlineData(false);
                currentKlineIndex = seletedIndex;
                if (currentKlineIndex == datelist.size() - 1) {
                    currentKlineIndex = 0;
                }
                stockKlineView.onPeriodLabelSelected(datelist.get(currentKlineIndex));
            } else {
                nextKlineIndex = seletedIndex;
                if (nextKlineIndex == datelist.size() - 1) {
                    nextKlineIndex = 0;
                }
                // Picking a period other than the current one sets isKLineNeedTransfor.
                if (nextKlineIndex != currentKlineIndex) {
                    isKLineNeedTransfor = true;
                }
                stockKlineView.setNextKlineIndex(nextKlineIndex);
                currentKlineIndex = nextKlineIndex;
            }
            titleChild.setText(replace(datelist.get(currentKlineIndex)));
            lastKlineDate = titleChild.getText().toString();
            WinnerApplication.getInstance().getRuntimeConfig().saveConfig("default_kline_date", lastKlineDate);
        }
    };

    @Override
    public void ktimeSwitch() {
        // Both trading panels are closed before the period chooser appears.
        if (hxlayout != null && hxlayout.isShowing()) {
            hxlayout.softKeyBoard.dismissKeyBoard();
            hxlayout.dismiss();
            fastbuy.setImageResource(ColorUtils.fastBuyPressedIcon());
        }
        if (mFastBuySellKeyBoardView != null && mFastBuySellKeyBoardView.isShowing()) {
            mFastBuySellKeyBoardView.dismiss();
            mFastBuySellKeyBoardView.hideKeyBoard();
            fastbuy.setImageResource(ColorUtils.fastBuyIcon());
        }

        // Boolean.valueOf is true only for the text "true", so a missing kline_time_set_show uses
        // the dialog. When true, the button toggles a horizontal period bar that replaces the
        // bottom menu bar, rebuilt each time it opens.
        if (Boolean.valueOf(WinnerApplication.getInstance().getRuntimeConfig().getConfigValue("kline_time_set_show"))) {
            if (isShowBottomKlineTime) {
                isShowBottomKlineTime = false;
                bottom_bar.setVisibility(View.VISIBLE);
                bottomtime.setVisibility(View.GONE);
                kTimeButton.setImageResource(ColorUtils.klineTimeIcon());
            } else {
                isShowBottomKlineTime = true;
                bottomView = new HorizontalBottomView(getBaseContext(), datelist, titleChild.getText().toString(), onCheckedChangeListener, mStock);
                bottomView.setStock(mStock);
                bottomtime.removeAllViews();
                bottomtime.addView(bottomView);
                bottom_bar.setVisibility(View.GONE);
                bottomtime.setVisibility(View.VISIBLE);
                kTimeButton.setImageResource(R.drawable.klinetime_press);
            }
        } else {
            // The dialog variant gets the title view, the period list and the K-line view; the
            // button icon is restored when the dialog is dismissed.
            bottomDialog = new MyBottomDialog(WinnerApplication.getAppContext(), titleChild, kTimeButton, datelist);
            bottomDialog.setStock(mStock);
            kTimeButton.setImageResource(R.drawable.klinetime_press);
            bottomDialog.setKlineView(stockKlineView);
            bottomDialog.setPeriod(titleChild.getText().toString());
            bottomDialog.show();
            bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    kTimeButton.setImageResource(ColorUtils.klineTimeIcon());
                }
            });
        }
    }

    private void initKlineDate() {
        // The period list comes from the runtime config and gets a trailing "+"; transformKline
        // and the period bar skip that entry.
        datelist = new ArrayList<String>();
        datelist = WinnerApplication.getInstance().getRuntimeConfig().getKlinePeriodList();
        datelist.add("+");
        lastKlineDate = WinnerApplication.getInstance().getRuntimeConfig().getConfig("default_kline_date");

        String period;
        // The saved chart title is mapped to its list entry. Example: 周线 becomes 1周.
        if ("日线".equals(lastKlineDate)) {
            period = "1日";
        } else if ("周线".equals(lastKlineDate)) {
            period = "1周";
        } else if ("月线".equals(lastKlineDate)) {
            period = "1月";
        } else if ("年线".equals(lastKlineDate)) {
            period = "1年";
        } else if ("季线".equals(lastKlineDate)) {
            period = "1季";
        } else if (Tool.isOverseasQuoteType(mStock.getStockTypeCode())) {
            period = "1日";
            lastKlineDate = "日线";
            for (int i = 1; i < datelist.size(); i++) {
                if (datelist.get(i).contains("日") || datelist.get(i).contains("周") || datelist.get(i).contains("月")
                        || datelist.get(i).contains("季") || datelist.get(i).contains("年")) {
                    period = datelist.get(i);
                    break;
                }
            }

            lastKlineDate = replace(period);
        } else {
            period = lastKlineDate;
        }
        boolean isHas = false;
        for (int i = 0; i < datelist.size(); i++) {
            if (datelist.get(i).equals(period)) {
                isHas = true;
            }
        }

        // If the chosen period is not in the list, the title falls back to the first list entry.
        // Example: saved 周线 with no 1周 in the list gives replace(datelist.get(0)).
        if (!isHas) {
            lastKlineDate = replace(datelist.get(0));
        }
    }

    /**
     * Public wrapper for other classes to re-enable swipe gestures.
     */
    public void registerGestor() {
        registerGestureChangeActivity();
    }

    final void requestRealData(){
        // Overseas quotes use the HTTP real endpoint; all others use H5DataCenter. Both answers
        // arrive on mhandler.
        if(Tool.isOverseasQuoteType(mStock.getmCodeInfoNew().getStockTypeCode())){
            requestQuoteReal(mStock.getCode());
        }else{
            H5DataCenter.getInstance().loadRealtime(mStock, mhandler, null);
        }
    }

    final void requestTrendData(){
    	// Futures and foreign futures use H5DataCenter, gold-exchange contracts the HTTP trend
    	// endpoint; other types request no trend.
    	if(Tool.isFutureType(mStock.getStockTypeCode())||Tool.isForeignFutureType(mStock.getStockTypeCode())){
    		 H5DataCenter.getInstance().loadTrends(mStock, mhandler, null);
    	}else if(Tool.isGoldExchangeType(mStock.getStockTypeCode())) {
            requestQuoteTrend(mStock.getCode());
        }
    }

    final void requestKlineData() {
    	// Futures and foreign futures go through getCurrentDate, overseas quotes through the HTTP
    	// K-line endpoint; other types request nothing.
    	if(Tool.isFutureType(mStock.getStockTypeCode()) || Tool.isForeignFutureType(mStock.getStockTypeCode())){
            getCurrentDate();
    	}else if(Tool.isOverseasQuoteType(mStock.getStockTypeCode())) {
    		requestQuoteKline(mStock.getCode());
    	}
    }
    
    @Override
    public void addMyStock() {
        // Toggles the watchlist entry; the button text and toast change only when MyStockTool
        // reports success.
        if(mStock==null){
            return;
        }
        StockInfoNew stockinfo = mStock.getmCodeInfoNew();
        mMyStockIsExist = MyStockTool.hasStock(stockinfo);
        if (mMyStockIsExist) {
            boolean isCanDelete = MyStockTool.deleteStock(stockinfo);
            if (isCanDelete) {
                addMyStockBtn.setText("添加自选");
                Tool.showToast(mStock.getStockName() + " 删除成功");
            }
            mMyStockIsExist = false;
        } else {
            boolean isCanAdd = MyStockTool.addStock(stockinfo);
            if (isCanAdd) {
                addMyStockBtn.setText("删除自选");
                Tool.showToast(mStock.getStockName() + " 添加成功");
            }
            mMyStockIsExist = true;
        }
    }
    /**
     * Last warning window opened; receiveAuto pushes new prices into it while it exists.
     */
    FutureWarningWindow window;
    @Override
    public void yuJing(){
        // Continuous, gold-exchange, foreign and overseas contracts are refused; otherwise the
        // same login and session risk gate as hxxd opens a new warning window.
        if (Tool.isContinuousContract(mStock.getCodeInfo())) {
            Tool.showToast("连续合约不允许增加预警");
        }else if(Tool.isGoldExchangeType(mStock.getStockTypeCode())){
            Tool.showToast("金交所合约不允许增加预警");
        } else if (Tool.isForeignFutureType(mStock.getStockTypeCode()) || Tool.isOverseasQuoteType(mStock.getStockTypeCode())) {
            Tool.showToast("国外合约不允许增加预警");
        } else {
            if (WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn()) {
                if ("1".equals(WinnerApplication.getInstance().getParamConfig().getConfig("support_risk_test")) && !"3".equals(WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getValue("user_type"))) {
                    String corp_res = (String) WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getUserInfo().get("corp_valid_flag");
                    if ("1".equals(corp_res)) {
                        // 风险测评未做
                        mHandler2.sendEmptyMessage(1);
                    } else if ("-1".equals(corp_res)) {
                        // 风险测评已过期
                        mHandler2.sendEmptyMessage(2);
                    } else {
                        window = new FutureWarningWindow(this, mStock, 0);
                        window.show();
                    }
                } else {
                    window = new FutureWarningWindow(this, mStock, 0);
                    window.show();
                }
            } else {
                // Without login, button_jump(5) also sets isShowYuJing so onResume opens the
                // window after login.
                button_jump(5);
            }
        }
    }
    @Override
    public void isAddMyChosce() {
        // Only sets the button label from the watchlist state; it does not change the watchlist.
        mMyStockIsExist = MyStockTool.isMyStock(mStock.getmCodeInfoNew());
        if (mMyStockIsExist) {
            addMyStockBtn.setText("删除自选");
        } else {
            addMyStockBtn.setText("添加自选");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the fast-trade panel first, or else the draw-line panel, one per press; with
        // neither open the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((mFastBuySellKeyBoardView != null) && mFastBuySellKeyBoardView.isShowing()) {
                mFastBuySellKeyBoardView.softKeyBoard.dismissKeyBoard();
                mFastBuySellKeyBoardView.dismiss();
                mFastBuySellKeyBoardView.setHeight(0);
                fastbuy.setImageResource(ColorUtils.fastBuyIcon());
                return true;
            }
            // Closing the draw-line panel also takes the chart out of draw-line mode, restores
            // swipes and clears the network-busy flag.
            if (hxlayout != null && hxlayout.isShowing()) {

                hxlayout.softKeyBoard.dismissKeyBoard();
                hxlayout.dismiss();
                hxlayout.setHeight(0);
                hxbutton.setImageResource(ColorUtils.drawLineIcon());
                stockFenshiView.getFenShiView().setIshx(false);
                stockFenshiView.getFenShiView().setIshxOk(false);
                registerGestureChangeActivity();
                WinnerApplication.getInstance().setNetworkBusy(false);
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    public void button_jump(int i) {
        // i says where to resume: 0 fast or draw-line, 1 condition order or trade menu items, 2
        // bank transfer, 3 condition query, 4 trade page, 5 new warning, 6 warning list.
        Intent intent = new Intent();
        if (Tool.isFutureType(mStock.getStockTypeCode())) {
            // Futures need the app type "future"; the contract is cached for the trade view before
            // any forwarding.
            if (!WinnerApplication.getInstance().getRequirmentConfig().getAppType().equals("future")) {
                Tool.showToast("本版本暂不支持期货交易");
                return;
            }
            FutureTradeView.cacheStock(mStock);
            intent.putExtra("toActivityId", "trade");
            intent.putExtra("stock_key", mStock);
            intent.putExtra("type", i);
            if (i == 1) {
                intent.putExtra("next_activity_id", "2-8-16");
                intent.putExtra("title", "条件单");
                intent.removeExtra("toActivityId");
                intent.putExtra("URL", Tool.getConditionOrderUrl(mStock.getCode()));
            }else if(i == 3){
            	intent.removeExtra("toActivityId");
                intent.putExtra("next_activity_id", "2-8-16");
                intent.putExtra("title", "条件单查询");
                intent.putExtra("URL", Tool.getConditionQueryUrl());
            }
            // Without a user login, and when login is not forbidden, the flow goes to 1-50-4, then
            // 1-21-1, then the page chosen by i (1-6 by default).
            if (!WinnerApplication.getInstance().getRuntimeConfig().isUserLogin() && !WinnerApplication.getInstance().getParamConfig().getConfigBoolean("is_forbidden_login")) {
                intent.putExtra("next_activity_id", "1-21-1");
                intent.putExtra("next_next_activity_id", "1-6");
                if(i==4){
                    intent.putExtra("curPosition", 4);
                }
                if(i==1||i==3){
                    intent.putExtra("next_next_activity_id", "2-8-16");
                }
                if (i == 2) {
                    intent.putExtra("next_next_activity_id", "bank");
                }
                intent.putExtra("stock_key", mStock);
                if (i == 5) {
                    isShowYuJing = true;
                }
                if (i == 6) {
                    intent.putExtra("next_next_activity_id", "2-8-18");
                }
                ForwardUtils.forward(this, "1-50-4", intent);
                return;
            }
            if (!WinnerApplication.getInstance().getParamConfig().getConfigBoolean("asset_view") && !WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn()) {
                if (WinnerApplication.getInstance().getParamConfig().getConfigBoolean("asset_view")) {
                    if (getisBaDi()) {
                        if ((i != 1) && (i != 3)) {
                            if (!isClick_bottom_trade) {
                                intent.putExtra("from_activity_id", "1-6");
                            }
                            isClick_bottom_trade = false;
                        }
                        ForwardUtils.forward(this, "1-21-1", intent);
                        return;
                    }
                    ForwardUtils.forwardTo(this, "1-49");
                    return;
                }
                // For codes other than 1, 2, 3 and 6, the trade login returns to this screen at
                // the current page, which is also kept in tempPosition for onResume.
                if ((i != 1) && (i != 2) && (i != 3) && (i != 6)) {
                    if (!isClick_bottom_trade) {
                        intent.putExtra("from_activity_id", "1-6");
                    }
                    isClick_bottom_trade = false;
                    intent.putExtra("next_activity_id", "1-6");
                    intent.putExtra("curPosition", currentPosition);
                    tempPosition = currentPosition;
                }
                // Code 4 asks for page 4 and a return to this screen; every other code passes the
                // current page.
                if(i==4){
                    intent.putExtra("from_activity_id", "1-6");
                    intent.putExtra("curPosition", 4);
                }else {
                    intent.putExtra("curPosition", currentPosition);
                }
                if (i == 2) {
                    intent.putExtra("next_activity_id", "bank");
                }
                if (i == 5) {
                    isShowYuJing = true;
                }
                if (i == 6) {
                    intent.putExtra("next_activity_id", "2-8-18");
                }
                ForwardUtils.forward(this, "1-21-1", intent);
                return;
            }
            // Already logged in: forwards with the session to 1-4.
            ForwardUtils.forwardWithSession(this, "1-4", intent);
        } else if (7168 == (mStock.getCodeType() & 0xFF00)) {

            if (WinnerApplication.getInstance().getTradeSysConfig().getMenuItem("1-21-30") == null) {
                Tool.showToast("本版本暂不支持股转交易");
                return;
            }

            if (WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn() && !WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().isNormalAccount()) {
                Tool.showToast("请切换到普通交易账号,再重新操作");
                return;
            }
            intent.putExtra("index", "2");
            intent.putExtra("stock_key", mStock);
            intent.putExtra("trade_is_buy_key", true);
            ForwardUtils.forwardWithSession(this, "1-21-30-3", intent);
        } else if (Tool.isSpecialLoginType(mStock.getCodeType())) {
            intent.putExtra("stock_key", mStock);
            intent.putExtra("trade_is_buy_key", true);
            intent.putExtra("login_trade_type", String.valueOf(4));
            ForwardUtils.forwardWithSession(this, "1-21-24", intent);
        } else if (!Tool.isForeignFutureType(mStock.getStockTypeCode()) && !Tool.isOverseasQuoteType(mStock.getmCodeInfoNew().getStockTypeCode())) {
            if (mStock == null || mStock.getCodeInfo() == null) {
                Tool.showToast("合约信息异常");
            }
        } else if (i == 2) {
            if (!WinnerApplication.getInstance().getRuntimeConfig().isUserLogin() && !WinnerApplication.getInstance().getParamConfig().getConfigBoolean("is_forbidden_login")) {
                intent.putExtra("next_activity_id", "1-21-1");
                intent.putExtra("next_next_activity_id", "bank");
                ForwardUtils.forward(this, "1-50-4", intent);
            } else {
                Tool.getClientType();
                intent.putExtra("next_activity_id", "bank");
                ForwardUtils.forward(this, "1-21-1", intent);
            }
        } else if (i == 3) {
            if (WinnerApplication.getInstance().getRuntimeConfig().isUserLogin()) {
                intent.putExtra("next_activity_id", "2-8-16");
                intent.putExtra("URL", Tool.getConditionQueryUrl());
                ForwardUtils.forward(this, "1-21-1", intent);
            } else {
                intent.putExtra("next_activity_id", "1-21-1");
                intent.putExtra("next_next_activity_id", "2-8-16");
                intent.putExtra("URL", Tool.getConditionQueryUrl());
                ForwardUtils.forward(this, "1-50-4", intent);
            }
        }
    }

    public boolean getisBaDi() {
        // True when the runtime config holds any client_id.
        return WinnerApplication.getInstance().getRuntimeConfig().getConfig("client_id") != null;
    }
    public void resetHuaXianButton() {
        hxbutton.setImageResource(ColorUtils.drawLineIcon());
    }

    public void onCJHBReceive() {
        // Without a session nothing happens. Otherwise holdings are queried again, funds only off
        // the trade page, and on the trade page the trade view resets and schedules a refresh.
        if (WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession() == null){
        	return;
        }
        RequestAPI.queryHoldings(mHandler);
        if (4 != currentPosition) {
        	RequestAPI.queryFunds(mHandler);
        }
        if (futureTradeView!= null&& currentPosition==4) {
            futureTradeView.resetBottom();
            futureTradeView.scheduleRefresh();
            HsLog.debug("cjhb", "futureTradeView.dispatchHandler()");
        } else {
            HsLog.debug("cjhb", "futureTradeView == null" + (futureTradeView != null)
                    + "currentPosition===" + currentPosition);
        }
    }

    @Override
    public void resetOtherBtn() {
        // Closes the fast-trade keyboard, the period bar and an open draw-line layout, and resets
        // the draw-line icon.
        if (mFastBuySellKeyBoardView != null) {
            mFastBuySellKeyBoardView.dismiss();
            mFastBuySellKeyBoardView.softKeyBoard.dismissKeyBoard();
            fastbuy.setImageResource(ColorUtils.fastBuyIcon());
        }

        if (isShowBottomKlineTime) {
            isShowBottomKlineTime = false;
            bottom_bar.setVisibility(View.VISIBLE);
            bottomtime.setVisibility(View.GONE);
            kTimeButton.setImageResource(ColorUtils.klineTimeIcon());
        }
        resetHuaXianButton();
        // Unlike fast, the draw-line layout object is kept and only closed, with its keyboard
        // reset.
        if (hxlayout != null) {
            if (hxlayout.softKeyBoard != null) {
                if (hxlayout.isShowing()) {
                    hxlayout.close();
                    hxlayout.softKeyBoard.reset();
                }
            }
        }

    }

    private void startViewPAger(Bundle bundle) {
        // Only logged-in users on non-continuous futures get the trade page; the view is created
        // once and paused until its page is selected.
        if (!Tool.isContinuousContract(mStock.getCodeInfo()) && Tool.isFutureType(mStock.getmCodeInfoNew().getStockTypeCode())) {
            if (WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn()) {
                if (futureTradeView == null) {
                    futureTradeView = new FutureTradeView(this, "trade", bundle);
                    futureTradeView.onStockSelected(mStock);
                }
                FutureTradeView.setPaused(true);
     
				// Index 4 is replaced rather than added to, so repeated calls from onResume keep
				// at most five pages.
				if (viewlist.size() > 4) {
					viewlist.remove(4);
				}
				viewlist.add(futureTradeView.getView());
				
            }

            // Holdings come from the session, else from the trade view, else a query whose answer
            // comes back to mHandler.
            if (futureTradeView != null && WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession() != null) {
                tradeQuerychicang = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getHoldingQuery();
                if (tradeQuerychicang == null) {
                    tradeQuerychicang = futureTradeView.getHoldingQuery();
                }
                if (tradeQuerychicang == null) {
                    RequestAPI.queryHoldings(mHandler);
                } else {
                    setChichangQuery();
                }
            }

        }
        initPopuptWindow();
        customViewpager.setAdapter(pageradapter);
        // Keeps one page on each side of the current one in memory.
        customViewpager.setOffscreenPageLimit(1);

        // A requested page other than 0 is applied once and its tab marked: 1 sets the 详细报价 title,
        // 3 sets the saved period title and requests K-line data.
        if (startViewpagerPos != -1 && startViewpagerPos != 0) {
            currentPosition = startViewpagerPos;
            startViewpagerPos = -1;
            customViewpager.setCurrentItem(currentPosition);
            if (currentPosition == 1) {
                bottom_pankou.setTextColor(0xffeb3349);
                if(titleChild!=null) {
                    titleChild.setText("详细报价");
                }
                bottom_pankou.setSelected(true);
                hxbutton.setVisibility(View.GONE);
            } else if (currentPosition == 2) {
                bottom_fenshi.setTextColor(0xffeb3349);
                bottom_fenshi.setSelected(true);
            } else if (currentPosition == 3) {
                bottom_Kline.setTextColor(0xffeb3349);
                if(titleChild!=null) {
                    titleChild.setText(WinnerApplication.getInstance().getRuntimeConfig().getConfig("default_kline_date"));
                }
                requestKlineData();
                bottom_Kline.setSelected(true);
                kTimeButton.setVisibility(View.VISIBLE);
                hxbutton.setVisibility(View.GONE);

            }

        } else if (currentPosition == -1) {
            // && binds tighter than ||, so this is (continuous && not yaqhhq) || not futures;
            // those start on page 1, other futures on page 2.
            if (Tool.isContinuousContract(mStock.getCodeInfo()) && !Tool.getClientType().equals("yaqhhq")|| !Tool.isFutureType(mStock.getmCodeInfoNew().getStockTypeCode())) {
                customViewpager.setCurrentItem(1);
                currentPosition = 1;
            } else {
                customViewpager.setCurrentItem(2);
                currentPosition = 2;
            }
            bottom_fenshi.setTextColor(0xffeb3349);
            bottom_fenshi.setSelected(true);
        } else {
            customViewpager.setCurrentItem(currentPosition);
        }
        // Listeners are cleared before adding, so calling this on each resume leaves one listener.
        customViewpager.clearOnPageChangeListeners();
        customViewpager.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    protected boolean isFlingEnabled() {
        // Returns false for the base class's fling switch on this screen.
        return false;
    }

    /**
     * Pager适配器
     */
    List<View> viewlist;
    /**
     * Serves the views in viewlist directly as pages.
     */
    PagerAdapter pageradapter = new PagerAdapter() {

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself, so identity is enough.
            return view == object;
        }

        @Override
        public int getCount() {
            return viewlist.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(viewlist.get(position));
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes each notifyDataSetChanged remove and re-add every page, which
            // resetStockCode relies on after viewlist changes.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewlist.get(position));
            return viewlist.get(position);
        }
    };

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        /*
         * 监听页卡改变
         */
        @Override
        public void onPageSelected(int index) {
            // Collapses any open draw-line or fast-trade keyboard before the new page shows.
            if (hxlayout != null) {
                if (hxlayout.isShowing()) {
                    hxlayout.softKeyBoard.dismissKeyBoard();
                    hxlayout.dismiss();
                    hxlayout.setHeight(0);
                }
            }
            if (mFastBuySellKeyBoardView != null) {
                if (mFastBuySellKeyBoardView.isShowing()) {
                    if (mFastBuySellKeyBoardView.softKeyBoard.isKeyBoardShowing()) {
                        mFastBuySellKeyBoardView.softKeyBoard.dismissKeyBoard();
                    }
                    mFastBuySellKeyBoardView.setHeight(0);
                }
            }
            lastPosition = currentPosition;
            currentPosition = index;
            // Leaving the trade page pauses the trade view and hides refresh.
            if (lastPosition == 4 && index != 4 && futureTradeView != null) {
                futureTradeView.onPause();
                // the title line and 刷新 go back as they were before 下单 (updateView)
                titleChild.setText(titleBeforeTrade);
                refreshBtn.setVisibility(View.GONE);
            }

            // All tabs are cleared and swipes switched off; the tab for the new index is marked
            // below and swipes come back at the end.
            resetbottom();
            unRegisterGestureChangeActivity();
            paintChiCangLine(mStock.getCode());
            // Hidden on every page change; changeCode decides when it shows again.
            hxbutton.setVisibility(View.GONE);

            // The continuous layout maps 0 order book, 1 intraday, 2 K-line, 3 trade; the other
            // layout maps 0 F10 through 4 trade.
            if (Tool.isContinuousContract(mStock.getCodeInfo()) && !Tool.getClientType().equals("yaqhhq")) {
                if (index == 0) {
                    bottom_pankou.setTextColor(0xffeb3349);
                    bottom_pankou.setSelected(true);
                } else if (index == 1) {
                    kTimeButton.setVisibility(View.GONE);
                    bottom_fenshi.setTextColor(0xffeb3349);
                    bottom_fenshi.setSelected(true);
                } else if (index == 2) {
                    bottom_Kline.setTextColor(0xffeb3349);
                    bottom_Kline.setSelected(true);
                    kTimeButton.setVisibility(View.VISIBLE);
                } else if (index == 3) {
                    bottom_trade.setTextColor(0xffeb3349);
                    bottom_trade.setSelected(true);
                }
            } else {
                if (index == 0) {
                    bottom_news.setSelected(true);
                } else if (index == 1) {
                    bottom_pankou.setTextColor(0xffeb3349);
                    bottom_pankou.setSelected(true);
                } else if (index == 2) {
                    kTimeButton.setVisibility(View.GONE);
                    bottom_fenshi.setTextColor(0xffeb3349);
                    bottom_fenshi.setSelected(true);
                } else if (index == 3) {
                    bottom_Kline.setTextColor(0xffeb3349);
                    bottom_Kline.setSelected(true);
                    kTimeButton.setVisibility(View.VISIBLE);
                } else if (index == 4) {
                    // Saved before updateView overwrites the title with 下单; restored when leaving
                    // the trade page.
                    titleBeforeTrade = titleChild.getText();
                    updateView();
                }
            }

            initPopuptWindow();
            setTransferVisibility();

            bottom_bar.setVisibility(View.VISIBLE);
            registerGestureChangeActivity();
            // Push is re-registered for each page change, and full screen is re-applied 800 ms
            // later.
            AutoPushUtil.unregister(MyStockDetail53Activity.this);
            AutoPushUtil.register(MyStockDetail53Activity.this);

            mHandler.postDelayed((new Runnable() {
                @Override
                public void run() {
                    setFullScreen();
                }
            }), 800);
        }
    };

    private long currentTime = 0L;
    private long lastClickTime = 0L;

    /**
     * Returns true and records the time if more than 333 ms passed since the last accepted call.
     * Example: calls at 1000 and 1200 ms give true then false.
     */
    public boolean timeSpace() {
        currentTime = new Date().getTime();
        if (currentTime - lastClickTime > 333L) {
            lastClickTime = currentTime;
            return true;
        } else {
            return false;
        }
    }

    // 补齐无成交价格的分时点并计算均价
    protected StockTrend53.Data initAveragePrice(StockTrend53.Data data) {
        // Running volume-weighted average over the trend points, with zero prices filled in first.
        float totalAmount = 0.0F;
        long lastVolume = 0L;
        long totalVolume = 0L;
        for (int i = 0; i < data.getItems().size(); i++) {
            StockTrend53.Item item = (StockTrend53.Item) data.getItems().get(i);
            StockTrend53.Item previousItem = null;
            if (i != 0) {
                previousItem = (StockTrend53.Item) data.getItems().get(i - 1);
            }
            long volume = item.getVolume();
            double price = item.getPrice();
            // A zero price takes the previous close for the first point and the previous point's
            // price otherwise.
            if (price == 0.0) {
                price = i == 0 ? mStock.getPrevClosePrice() : previousItem.getPrice();
                StockTrend53.Item currentItem = (StockTrend53.Item) data.getItems().get(i);
                currentItem.setPrice(price);
                // The volume is stored as read here. For overseas quotes the block below turns it
                // into the change since the previous point, while the totals still add up the
                // volume as first read.
                currentItem.setVolume(volume);
                data.getItems().set(i, currentItem);
            }
            if (Tool.isOverseasQuoteType(mStock.getStockTypeCode())) {
                ((StockTrend53.Item) data.getItems().get(i)).setVolume(volume - lastVolume);
                lastVolume = volume;
            }
            // Example: (10, 100), (0, 50), (12, 50). The second price becomes 10; averages are
            // 1000/100 = 10, 1500/150 = 10, then 2100/200 = 10.5.
            totalVolume += volume;
            totalAmount = (float) (totalAmount + (float) volume * price);
            // With no volume yet, a later point copies the previous average, and the first point
            // keeps its own price as the average.
            if (totalVolume == 0L) {
                if (i != 0) {
                    price = ((StockTrend53.Item) data.getItems().get(i - 1)).getAveragePrice();
                }
            } else {
                price = totalAmount / totalVolume;
                // A zero average falls back to the previous close on the first point and the
                // previous average afterwards.
                if (price == 0.0) {
                    if (i == 0) {
                        price = mStock.getPrevClosePrice();
                    } else {
                        price = ((StockTrend53.Item) data.getItems().get(i - 1)).getAveragePrice();
                    }
                }
            }
            ((StockTrend53.Item) data.getItems().get(i)).setAveragePrice(price);
        }
        return data;
    }

    private String replace(String s) {
        // Turns a period entry into its chart title, the reverse of replaceTitle; unknown strings
        // pass through.
        if (Tool.isOverseasQuoteType(mStock.getmCodeInfoNew().getStockTypeCode())) {
            if ("1日".equals(s)) {
                s = "日线";
            } else if ("1周".equals(s)) {
                s = "周线";
            } else if ("1年".equals(s)) {
                s = "年线";
            } else if ("1月".equals(s)) {
                s = "月线";
            } else if ("1季".equals(s)) {
                s = "季线";
            }
            // For overseas quotes, any list entry from index 1 that is exactly 日, 周, 月, 季 or 年
            // then replaces the result, the last such entry winning.
            for (int i = 1; i < datelist.size(); i++) {
                if (datelist.get(i).equals("日") || datelist.get(i).equals("周")
                        || datelist.get(i).equals("月") || datelist.get(i).equals("季")
                        || datelist.get(i).equals("年")) {
                    s = datelist.get(i);
                }
            }
        } else if ("1日".equals(s)) {
            s = "日线";
        } else if ("1周".equals(s)) {
            s = "周线";
        } else if ("1年".equals(s)) {
            s = "年线";
        } else if ("1月".equals(s)) {
            s = "月线";
        } else if ("1季".equals(s)) {
            s = "季线";
        }
        return s;
    }

    @Override
    protected void setF10View() {
        // Refused for continuous contracts, which have no F10 page.
        if (f10view != null) {
            if (mStock.getmCodeInfoNew() == null) {
                return;
            }
            if (Tool.isContinuousContract(mStock.getCodeInfo())) {
                Tool.showToast("连续合约没有F10!");
                return;
            }
            // Long.parseLong throws NumberFormatException on a non-numeric market code. Four
            // exchange values map to codes 15, 13, 10 and 20; any other value keeps the previous
            // curFExchType.
            int market = MarketTypeUtils.getExchange((short) (int) Long.parseLong(Tool.getMarketTypeCode(mStock.getmCodeInfoNew().getStockTypeCode())));
            if (market == 17152) {
                curFExchType = "15";
            } else if (market == 16640) {
                curFExchType = "13";
            } else if (market == 16896) {
                curFExchType = "10";
            } else if (market == 17664) {
                curFExchType = "20";
            }
            if (Tool.isOptionCodeType(mStock.getCodeType())) {
                f10Intent = new Intent(this, WebFtenActivity.class);
                f10Intent.putExtra("exchange_code", curFExchType);
                f10Intent.putExtra("stock_code", mStock.getCode());
            } else {
                f10Intent = new Intent(this, WebFtenActivity.class);
                f10Intent.putExtra("exchange_code", curFExchType);
                f10Intent.putExtra("stock_code", mStock.getCode());
            }
            // The contract goes in its own bundle under "stock", next to exchange and contract
            // code.
            Bundle bundle = new Bundle();
            bundle.putSerializable("stock", mStock);
            f10Intent.putExtra("stock", bundle);
            f10view.setSHowF10(f10Intent);
        }
    }

    public void setF10Data() {
        // Same intent as setF10View, but handed over with setIntent and without the
        // continuous-contract refusal; yaqhhq also switches swipes off.
        if (mStock.getmCodeInfoNew() == null) {
            return;
        }
        int market = MarketTypeUtils.getExchange((short) (int) Long.parseLong(Tool.getMarketTypeCode(mStock.getmCodeInfoNew().getStockTypeCode())));
        if (market == 17152) {
            curFExchType = "15";
        } else if (market == 16640) {
            curFExchType = "13";
        } else if (market == 16896) {
            curFExchType = "10";
        } else if (market == 17664) {
            curFExchType = "20";
        }
        if (Tool.isOptionCodeType(mStock.getCodeType())) {
            f10Intent = new Intent(this, WebFtenActivity.class);
            f10Intent.putExtra("exchange_code", curFExchType);
            f10Intent.putExtra("stock_code", mStock.getCode());
        } else {
            f10Intent = new Intent(this, WebFtenActivity.class);
            f10Intent.putExtra("exchange_code", curFExchType);
            f10Intent.putExtra("stock_code", mStock.getCode());
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("stock", mStock);
        f10Intent.putExtra("stock", bundle);
        f10view.setIntent(f10Intent);
        if (Tool.getClientType().equals("yaqhhq")) {
            unRegisterGestureChangeActivity();
        }
    }

    public void getCurrentDate() {
        int klineType;
        // Maps the saved title to a display period on the K-line view (setPeriod), a request type
        // (klineType) and DEFAULT_SCALE. DEFAULT_SCALE is also used in the bar count below. An
        // unknown title requests type 6 and leaves the view's period and multiple as they were.
        switch (lastKlineDate) {
            case "1分钟":
                stockKlineView.getKlineView().setPeriod((short) 1);
                KlineView.DEFAULT_SCALE = 1;
                klineType = 1;
                break;
            case "3分钟":
                // Options and foreign futures get 3分钟 with type 1 and DEFAULT_SCALE 3; other
                // contracts request type 11 directly with scale 1.
                if (!Tool.isOptionType(mStock.getStockTypeCode()) && !Tool.isForeignFutureType(mStock.getStockTypeCode())) {
                    stockKlineView.getKlineView().setPeriod((short) 11);
                    KlineView.DEFAULT_SCALE = 1;
                    klineType = 11;
                } else {
                    stockKlineView.getKlineView().setPeriod((short) 11);
                    KlineView.DEFAULT_SCALE = 3;
                    klineType = 1;
                }
                break;
            case "5分钟":
                stockKlineView.getKlineView().setPeriod((short) 2);
                KlineView.DEFAULT_SCALE = 1;
                klineType = 2;
                break;
            case "10分钟":
                stockKlineView.getKlineView().setPeriod((short) 12);
                KlineView.DEFAULT_SCALE = 2;
                // Options and foreign futures get 10分钟 with view period 1, type 1 and
                // DEFAULT_SCALE 10; others keep view period 12 and request type 2 with scale 2.
                if (!Tool.isOptionType(mStock.getStockTypeCode()) && !Tool.isForeignFutureType(mStock.getStockTypeCode())) {
                    klineType = 2;
                } else {
                    stockKlineView.getKlineView().setPeriod((short) 1);
                    KlineView.DEFAULT_SCALE = 10;
                    klineType = 1;
                }
                break;
            case "15分钟":
                stockKlineView.getKlineView().setPeriod((short) 3);
                KlineView.DEFAULT_SCALE = 1;
                klineType = 3;
                break;
            case "30分钟":
                stockKlineView.getKlineView().setPeriod((short) 4);
                KlineView.DEFAULT_SCALE = 1;
                klineType = 4;
                break;
            case "1小时":
                stockKlineView.getKlineView().setPeriod((short) 5);
                KlineView.DEFAULT_SCALE = 1;
                klineType = 5;
                break;
            case "2小时":
                stockKlineView.getKlineView().setPeriod((short) 13);
                KlineView.DEFAULT_SCALE = 2;
                // Example: 2小时 for an option shows period 5, requests type 5 and uses
                // DEFAULT_SCALE 2; 3小时 and 4小时 also request type 5, with scales 3 and 4.
                if (Tool.isOptionType(mStock.getStockTypeCode()) || Tool.isForeignFutureType(mStock.getStockTypeCode())) {
                    stockKlineView.getKlineView().setPeriod((short) 5);
                    KlineView.DEFAULT_SCALE = 2;
                }
                klineType = 5;
                break;
            case "3小时":
                stockKlineView.getKlineView().setPeriod((short) 16);
                KlineView.DEFAULT_SCALE = 3;
                klineType = 5;
                break;
            case "4小时":
                stockKlineView.getKlineView().setPeriod((short) 14);
                KlineView.DEFAULT_SCALE = 4;
                if (Tool.isOptionType(mStock.getStockTypeCode()) || Tool.isForeignFutureType(mStock.getStockTypeCode())) {
                    stockKlineView.getKlineView().setPeriod((short) 5);
                    KlineView.DEFAULT_SCALE = 4;
                }
                klineType = 5;
                break;
            case "日线":
                stockKlineView.getKlineView().setPeriod((short) 6);
                KlineView.DEFAULT_SCALE = 1;
                klineType = 6;
                break;
            case "周线":
                stockKlineView.getKlineView().setPeriod((short) 7);
                KlineView.DEFAULT_SCALE = 1;
                klineType = 7;
                break;
            case "月线":
                stockKlineView.getKlineView().setPeriod((short) 8);
                KlineView.DEFAULT_SCALE = 1;
                klineType = 8;
                break;
            case "季线":
                stockKlineView.getKlineView().setPeriod((short) 15);
                KlineView.DEFAULT_SCALE = 1;
                klineType = 15;
                break;
            case "年线":
                stockKlineView.getKlineView().setPeriod((short) 9);
                KlineView.DEFAULT_SCALE = 1;
                klineType = 9;
                break;
            default:
                klineType = 6;
                break;
        }
        stockKlineView.period = (short) klineType;
        // Java evaluates this left to right, so count is the largest multiple of DEFAULT_SCALE
        // not above 1000. A multiple of 3 gives 1000/3 = 333, times 3 = 999. Multiples of 1, 2, 4
        // and 10 all give 1000.
        int count = 1000 / KlineView.DEFAULT_SCALE * KlineView.DEFAULT_SCALE;
        H5DataCenter.getInstance().loadKline(mStock, 0L, 0L, klineType, count, mhandler, null);
    }

    public int getOtherCurrentDate() {
        // Period mapping for the overseas HTTP K-line: every intraday title and 日线 fall back to
        // daily (6), and the returned value becomes candle_period.
        int candlePeriod;
        switch (lastKlineDate) {
            case "1分钟":
            case "3分钟":
            case "5分钟":
            case "10分钟":
            case "15分钟":
            case "30分钟":
            case "1小时":
            case "2小时":
            case "3小时":
            case "4小时":
            case "日线":
                stockKlineView.getKlineView().setPeriod((short) 6);
                KlineView.DEFAULT_SCALE = 1;
                candlePeriod = 6;
                break;
            case "周线":
                stockKlineView.getKlineView().setPeriod((short) 7);
                KlineView.DEFAULT_SCALE = 1;
                candlePeriod = 7;
                break;
            case "月线":
                stockKlineView.getKlineView().setPeriod((short) 8);
                KlineView.DEFAULT_SCALE = 1;
                candlePeriod = 8;
                break;
            case "季线":
                stockKlineView.getKlineView().setPeriod((short) 15);
                // 季线 shows view period 15 but requests monthly (8) with DEFAULT_SCALE 3.
                KlineView.DEFAULT_SCALE = 3;
                candlePeriod = 8;
                break;
            case "年线":
                stockKlineView.getKlineView().setPeriod((short) 9);
                KlineView.DEFAULT_SCALE = 1;
                candlePeriod = 9;
                break;
            default:
                candlePeriod = 6;
                break;
        }
        stockKlineView.period = (short) candlePeriod;
        return candlePeriod;
    }

    @Override
    protected void mainMoreRight() {
        // Option code types continue with the right-hand buy guide, others with the left-hand one.
        if (Tool.isOptionCodeType(mStock.getCodeType())) {
            marketGuideRight();
        } else {
            marketGuideLeft();
        }
    }

    @Override
    protected void mainBuyRight() {
        // Both buy-guide handlers close the guide layer.
        mainContractLy.setVisibility(View.GONE);
    }

    @Override
    protected void mainBuyLeft() {
        mainContractLy.setVisibility(View.GONE);
    }

    @Override
    protected void mainContentClicks() {
        // While the more guide text is visible, a tap moves on to the buy guide (right for
        // options, left otherwise); on a buy guide a tap closes the layer.
        if (mainMoreRightTv.isShown()) {
            if (Tool.isOptionType(mStock.getStockTypeCode())) {
                marketGuideRight();
            } else {
                marketGuideLeft();
            }
        } else {
            mainContractLy.setVisibility(View.GONE);
        }
    }

    private void marketGuideMore() {
        // Shows the more guide and also marks the buy guide as seen.
        mainPicture.setBackgroundResource(R.drawable.ya_yun_mystock);
        mainContractLy.setVisibility(View.VISIBLE);
        mainMoreRightTv.setVisibility(View.VISIBLE);
        mainBuyRightTv.setVisibility(View.GONE);
        mainBuyLeftTv.setVisibility(View.GONE);
        mainLineMoreRightTv.setVisibility(View.VISIBLE);
        mainLineRightTv.setVisibility(View.GONE);
        mainLineLeftTv.setVisibility(View.GONE);
        mainPicture.setVisibility(View.VISIBLE);
        mainContentClick.setVisibility(View.VISIBLE);
        prefs.edit().putString("GUIDE_MYSTOCK_BUY", "false").commit();
    }

    private void marketGuideRight() {
        // Buy guide with its texts and pointer on the right.
        mainPicture.setBackgroundResource(R.drawable.ya_fast_buy);
        mainContractLy.setVisibility(View.VISIBLE);
        mainMoreRightTv.setVisibility(View.GONE);
        mainBuyRightTv.setVisibility(View.VISIBLE);
        mainBuyLeftTv.setVisibility(View.GONE);
        mainLineMoreRightTv.setVisibility(View.GONE);
        mainLineRightTv.setVisibility(View.VISIBLE);
        mainLineLeftTv.setVisibility(View.GONE);
        mainPicture.setVisibility(View.VISIBLE);
        mainContentClick.setVisibility(View.VISIBLE);
    }

    private void marketGuideLeft() {
        // Buy guide with its texts and pointer on the left.
        mainPicture.setBackgroundResource(R.drawable.ya_fast_buy);
        mainContractLy.setVisibility(View.VISIBLE);
        mainMoreRightTv.setVisibility(View.GONE);
        mainBuyRightTv.setVisibility(View.GONE);
        mainBuyLeftTv.setVisibility(View.VISIBLE);
        mainLineMoreRightTv.setVisibility(View.GONE);
        mainLineRightTv.setVisibility(View.GONE);
        mainLineLeftTv.setVisibility(View.VISIBLE);
        mainPicture.setVisibility(View.VISIBLE);
        mainContentClick.setVisibility(View.VISIBLE);
    }

    @Override
    public void receiveAuto(Realtime realtime) {
        // Ignores pushes with no contract or payload.
        if (mStock == null || realtime == null) {
            return;
        }
        // 外盘推送限流
        if (System.currentTimeMillis() - autoPushTime < 100L && Tool.isForeignFutureType(mStock.getStockTypeCode())) {
            return;
        }
        try {
            // On the order-book page (1), an option's underlying push goes to the order book and
            // the method returns.
            if (Tool.isOptionType(mStock.getStockTypeCode()) && BDstock != null && BDstock.getmCodeInfoNew() != null
                    && BDstock.getmCodeInfoNew() != null
                    && realtime.getStock().getmCodeInfoNew().getCode().equals(BDstock.getmCodeInfoNew().getCode())
                    && currentPosition == 1) {
                panKouMingxi.setBDSTOCK(realtime.getStock());
                return;
            }
            // For the contract's own push the price is updated and the percentage cleared, then
            // the warning window and an open fast-trade keyboard get the new data.
            if (mStock.getmCodeInfoNew() != null
                    && realtime.getStock().getmCodeInfoNew().getCode().equals(mStock.getmCodeInfoNew().getCode())) {
                mStock.setNewPrice(realtime.getNewPrice());
                mStock.setAnyPersent(null);
                if (window != null) {
                    window.updatePrice(mStock.getNewPrice(), mStock.getAnyPersent());
                }
                if (mFastBuySellKeyBoardView != null && mFastBuySellKeyBoardView.isShowing()
                        && stockFenshiView.trendData != null) {
                    mFastBuySellKeyBoardView.updateQuote(realtime, mStock, stockFenshiView.trendData);
                }
                // For a continuous futures contract outside yaqhhq, all three pages are updated;
                // otherwise only the page on screen is.
                if (Tool.isFutureType(mStock.getStockTypeCode()) && Tool.isContinuousContract(mStock.getCodeInfo()) && !Tool.getClientType().equals("yaqhhq")) {
                    panKouMingxi.updateRealtime(mStock, realtime);
                    stockFenshiView.set53AutoData(realtime);
                    stockKlineView.set53AutoData(realtime);
                    stockKlineView.headView.bindStock(mStock, realtime);
                    return;
                }
                if (viewlist != null && currentPosition < viewlist.size()) {
                    View view = viewlist.get(currentPosition);
                    if (view instanceof PanKouMingxi) {
                        panKouMingxi.updateRealtime(mStock, realtime);
                    } else if (view instanceof StockFenshiView) {
                        stockFenshiView.updateRealtime(mStock, realtime);
                        stockFenshiView.set53AutoData(realtime);
                    } else if (view instanceof StockKlineView) {
                        stockKlineView.set53AutoData(realtime);
                        stockKlineView.headView.bindStock(mStock, realtime);
                    }
                }
            }
        } catch (Exception e) {
        }
        // The returns inside the try leave autoPushTime unchanged, so only pushes that reach this
        // line restart the 100 ms window. Example: handled pushes at 0 and 60 ms on a foreign
        // future drop the second.
        autoPushTime = System.currentTimeMillis();
    }

    public void setDrawLineData(int _entrust_bs, int _futures_direction) {
        // Stored until the next hxxd, which passes them to hxlayout.setDirection.
        this.entrust_bs = _entrust_bs;
        this.futures_direction = _futures_direction;
    }

    @Override
    public CopyOnWriteArrayList<StockInfoNew> getCodeInfos() {
        // Push subscription list: the contract, plus the underlying when one has code info.
        CopyOnWriteArrayList<StockInfoNew> listStock=new CopyOnWriteArrayList<StockInfoNew>(); 
        if (mStock != null) {
            listStock.add(mStock.getmCodeInfoNew());
        }
        if (BDstock != null&&BDstock.getmCodeInfoNew()!=null) {
            listStock.add(BDstock.getmCodeInfoNew());
        }
        return listStock;
    }

    public void isLoadFutureCenter() {
        // Opens the monitoring-centre page after a trade login; onResume calls it when
        // FutureTradeView.showMonitorOnResume is set.
        Intent intent = new Intent();
        intent.putExtra("title","中国期货保证金监控中心");
        intent.putExtra("from_flag", "trade_login");
        ForwardUtils.forward(MyStockDetail53Activity.this, "2-47", intent);
    }

    //请求实时行情实时数据
    private String url_add="";
    /**
     * The access token comes from the quote_access_token preference, empty if absent. The answer
     * is posted to mhandler as what 2.
     */
    public void requestQuoteReal(String code) {
        String url = url_add+"v1/real";
        String SDKConfig_access_token = PreferenceManager.getDefaultSharedPreferences(WinnerApplication.getAppContext()).getString("quote_access_token", "");
        Map<String, String> params = new HashMap<String, String>(5);
        params.put("access_token", SDKConfig_access_token);
        // URLEncoder turns a space into '+' and a literal '+' into "%2B", so replaceAll rewrites
        // the pluses that came from spaces. Example: "AB 1.X" becomes "AB+1.X" and then
        // "AB%2B1.X".
        String prod_code=URLEncoder.encode(code + "." + mStock.getmCodeInfoNew().getStockTypeCode());
        params.put("en_prod_code", prod_code.replaceAll("\\+", "%2B"));
        params.put("prod_code", prod_code.replaceAll("\\+", "%2B"));
        Map<String, String> headerparams=new HashMap<String,String>();
        headerparams.put("finance_mic",mStock.getmCodeInfoNew().getStockTypeCode());
        OkHttpUtils.getWithHeaders(url,params,headerparams,new HttpCallBackImpl(){
            @Override
            public void onSuccess(String response) {
                mhandler.sendMessage(mhandler.obtainMessage(2, response));
            }
        });
    }

    /**
     * en_prod_code is the raw code and prod_code the encoded code.typeCode; finance_mic is sent
     * only for gold-exchange contracts. The answer arrives on mhandler as what 3.
     */
    public void requestQuoteTrend(String code)
    {  
        String url = url_add+"v1/trend";
        // 取出本地保存的access_token
        String SDKConfig_access_token = PreferenceManager.getDefaultSharedPreferences(WinnerApplication.getAppContext()).getString("quote_access_token", "");
        Map<String, String> params = new HashMap<String, String>(5);
        params.put("access_token", SDKConfig_access_token);
        params.put("en_prod_code", code);
        String prod_code=URLEncoder.encode(code + "." + mStock.getmCodeInfoNew().getStockTypeCode());
        params.put("prod_code", prod_code);
        Map<String, String> headerparams=new HashMap<String,String>();
        if(Tool.isGoldExchangeType(mStock.getStockTypeCode())){
            headerparams.put("finance_mic",mStock.getmCodeInfoNew().getStockTypeCode());
        }
        OkHttpUtils.getWithHeaders(url,params,headerparams,new HttpCallBackImpl(){
            @Override
            public void onSuccess(String response) {
                mhandler.sendMessage(mhandler.obtainMessage(3, response));
            }
        });
    }

    /**
     * Requests up to 1000 bars by offset, with candle_period from getOtherCurrentDate, which also
     * sets the chart period; the answer arrives on mhandler as what 4.
     */
    public void requestQuoteKline(String code)
    {  
        String url = url_add+"v1/kline";
        // 取出本地保存的access_token
        String SDKConfig_access_token = PreferenceManager.getDefaultSharedPreferences(WinnerApplication.getAppContext()).getString("quote_access_token", "");
        Map<String, String> params = new HashMap<String, String>(10);
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat tf = new SimpleDateFormat("HH:mm");
        String currDay=df.format(new Date());
        String currTime=tf.format(new Date()).replace(":","");
        params.put("access_token", SDKConfig_access_token);
        params.put("candle_period", ""+getOtherCurrentDate());
		String prod_code=URLEncoder.encode(code + "." + mStock.getmCodeInfoNew().getStockTypeCode());
        params.put("prod_code", prod_code);
        params.put("en_prod_code", prod_code);
        params.put("get_type", "offset");
        params.put("search_direction", "1");
        params.put("data_count", "1000");
        params.put("start_date", "");
        params.put("end_date", "");
        Map<String, String> headerparams=new HashMap<String,String>();        
        if(Tool.isGoldExchangeType(mStock.getmCodeInfoNew().getStockTypeCode())){
            headerparams.put("finance_mic",mStock.getmCodeInfoNew().getStockTypeCode());
        }
        OkHttpUtils.getWithHeaders(url, params, headerparams, new HttpCallBackImpl() {
            @Override
            public void onSuccess(String t) {
                mhandler.sendMessage(mhandler.obtainMessage(4, t));
            }
        });
    }

    /**
     * Returns the index of the first element equal to _str, or -999 when none matches; a
     * JSONException on one element is printed and the search goes on.
     */
    final int getIndex(JSONArray _array, String _str)
    {    
    	int ret=-999;
    	for(int i=0;i<_array.size();i++)
    	{
			try {
				if(_array.get(i).equals(_str))
					return i;
			} catch (JSONException e) {
				
				e.printStackTrace();
			}
    	}
    	return ret;
    }
    
    /**
     * Handed to the trade view only when it exists; otherwise the intent is ignored.
     */
    public void saveFanShouInfo(Intent data) {
    	if (futureTradeView != null) {
    		futureTradeView.addFanShouFromIntent(data);
		}
	}
}
