/*
 * Assembles the futures trading screen from a header, two alternative middle views and a bottom
 * list view, and drives their refresh cycle. onResume either takes a short path after a background
 * return or re-initializes against the current session, choosing the middle view by the
 * "trade_style" runtime flag. onPause tears down keyboards, the pending delayed refresh and queued
 * state. Network replies arrive in hsHandler: the 1508 branch stores a new fund query in the
 * session and hands it to the header, and the 1004 branch shows a confirmation dialog and
 * schedules a refresh. refreshState and refreshStep are shared with FutureTradeTitleView, and the
 * current stock is a static field shared by all instances.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Future;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsClientFundQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsEntrustConfirmPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.manage.TopManager;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.MyStockDetail53Activity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.FutureSwitchSessionActivity;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.application.items.MySoftKeyBoard;
import com.wellebex.winner.autopush.AutoPushUtil;
import com.wellebex.winner.model.Session;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.search.Realtime;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsHandler;
import com.wellebex.winner.tools.Tool;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class FutureTradeView extends BaseView{
//    使用旧版交易中间界面
    private TraditionFutureTradeMiddleView traditionMiddleView;

    private FutureTradeMiddleView middleView;
    private FutureTradeBottomView bottomView;
    /**
     * Refresh button borrowed from the host activity or the top bar; its running animation and
     * disabled clicks mark a refresh in progress.
     */
    protected View refreshView;
    FutureTradeTitleView titleView;

    private MySoftKeyBoard softKeyBoard = new MySoftKeyBoard();
    private TradeQuery holdingQuery;
    private TradeQuery orderQuery;
    private TradeQuery orderDetailQuery;
    private TradeQuery dealQuery;

    /**
     * Replaced by loadQueries and by each 1508 reply, which also stores it in the session.
     */
    FutsClientFundQuery fundQuery;

    /**
     * 0 means idle; scheduleRefresh, errors and a finished fund reply reset both fields to 0.
     * FutureTradeTitleView.setHandler moves state 4 to 5, and a fund reply seen in state 5 ends
     * the refresh.
     */
    public int refreshState = 0;
    public int refreshStep = 0;
    /**
     * Colour resource picked from the sign of the hold profit float on each fund reply.
     */
    int changeColorRes = 0;
    /**
     * Lets loadQueries run only on the first onResume.
     */
    private boolean oneTime = true;

    /**
     * Captured when the view is built and read again from the session on each full resume.
     */
    private String accountKey = WinnerApplication.getInstance()
            .getTradeInfoConfig().getCurrentSession().getAccountKey();

    /**
     * Set in onPause from whether the app went to the background; when true, onResume takes the
     * short path.
     */
    private boolean skipResumeRefresh = false;
    private boolean stockChanged = false;

    /**
     * Mirrors the config's first-load flag; both are cleared after the first fund reply.
     */
    public boolean firstLoad = true;

    /**
     * 反手持仓队列
     */
    private HashMap<String, FutureFanShouMessage> fanShouMessages = new HashMap<String, FutureFanShouMessage>();

    /**
     * hostContext is set before init, and init passes bundle to both middle views. A Serializable
     * stock stored under "stock_key" pre-fills both middle views.
     */
    public FutureTradeView(Context context, String attrs, Bundle bundle) {
        super(context, attrs, bundle);
        hostContext = context;
        init();
        if (bundle != null) {
            Stock stock = (Stock) bundle.getSerializable("stock_key");
            if(null != stock) {
                traditionMiddleView.setStockNameInput(stock);
                middleView.setStockNameInput(stock);
            }
        }
    }

    public void updateViews() {
        titleView.updateColors();
        middleView.applySkin();
        traditionMiddleView.applySkin();
        bottomView.applyTheme();
    }

    /**
     * Clears stockChanged and the new middle view's input before caching the stock statically and
     * pushing it to both middle views. A null stock is ignored.
     */
    public void onStockSelected(Stock stock) {
        if (stock != null) {
            stockChanged = false;
            middleView.resetInput();
            cacheStock(stock);
            traditionMiddleView.setStockNameInput(stock);
            middleView.setStockNameInput(stock);
        }
    }

    /**
     * Clears the stock from the new middle view and from the shared static cache; the traditional
     * middle view keeps what it shows.
     */
    public void clearStock() {
        middleView.clearStockInfo();
        currentStock = null;
        middleView.setstock(null);
    }

    /**
     * Writes the static field, so every FutureTradeView instance sees the same stock.
     */
    public void setCurrentStock(Stock stock) {
        FutureTradeView.currentStock = stock;
    }

    @Override
    protected void init() {
        // The layout is inflated without a parent; child views are looked up on rootView.
        rootView = (RelativeLayout) (inflater.inflate(
                R.layout.future_trade_activity, null));
        titleView = (FutureTradeTitleView) rootView.findViewById(R.id.title_view);
        middleView = (FutureTradeMiddleView) rootView.findViewById(R.id.middle_view);
        traditionMiddleView = (TraditionFutureTradeMiddleView) rootView.findViewById(R.id.tradition_middleview);
        bottomView = (FutureTradeBottomView) rootView.findViewById(R.id.bottom_view);
        // Both middle views get the bundle and a back reference to this view, and the bottom view
        // gets the back reference, before the refresh button is wired.
        middleView.setData(bundle);
        traditionMiddleView.setData(bundle);
        bottomView.setFutureTradeView(this);
        middleView.setFutureTradeView(this);
        traditionMiddleView.setFutureTradeView(this);
        // 换成刷新图标的主动刷新逻辑
		if (rootView.getContext() instanceof MyStockDetail53Activity) {
			// Inside the stock detail activity, that activity's own refresh button is used;
			// elsewhere, the top bar's button is used.
			refreshView = ((MyStockDetail53Activity) rootView.getContext())
					.getRefreshBtn();
		} else {
			refreshView = TopManager.getInstance().getRefreshButton();
		}
        refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click starts a refresh only while rootView is visible; a hidden screen ignores
                // it.
                if (rootView.getVisibility() == View.VISIBLE) {
                    startRefreshAnimation();
                    refreshBottomData();
                }
            }
        });
    }

    public void startRefreshAnimation() {
        // Any running animation is cleared first so the rotation restarts from the beginning. The
        // button stays unclickable until stopRefreshAnimation.
        refreshView.clearAnimation();
        refreshing = true;
        refreshView.setClickable(false);
		// The rotation is loaded once and reused on later refreshes.
		if (refreshAnimation == null) {
			refreshAnimation = (RotateAnimation) AnimationUtils
					.loadAnimation(refreshView.getContext(), R.anim.refresh_rotating);
		}
        refreshView.startAnimation(refreshAnimation);
    }

    /**
     * Every query is fetched under the same clientId + accountType key that the 1508 branch uses
     * when it stores a fund query.
     */
    public void loadQueries() {
        if(WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession() == null){
            return;
        }
        Session session = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession();
        fundQuery = session.getFundQuery(session.getClientId() + session.getAccountType());
        holdingQuery = session.getHoldingQuery(session.getClientId() + session.getAccountType());
        orderQuery = session.getEntrustQuery(session.getClientId() + session.getAccountType());
        orderDetailQuery = session.getEntrustDetailQuery(session.getClientId() + session.getAccountType());
        dealQuery = session.getDealQuery(session.getClientId() + session.getAccountType());

        // The handler is stored before the fund query, so refreshProfit calls on the header are
        // not skipped. Each view receives its query only when the session has one.
        if (fundQuery != null) {
            titleView.setHsHandler(hsHandler);
            titleView.setfpakeger(fundQuery);
        }

        if (holdingQuery != null) {
            bottomView.setChicangData(holdingQuery);
        }

        if (orderQuery != null) {
            // The order detail query is passed along with the order query even when it is null.
            bottomView.setWithdrawEntrustData(orderQuery, orderDetailQuery);
        }

        if (dealQuery != null) {
            bottomView.setTradeDealData(dealQuery);
        }
    }

    public TradeQuery getHoldingQuery() {
       return bottomView.getChicangQuery();
    }
    /**
     * 保存反手信息
     */
    public void saveFanShouMessage(FutureFanShouMessage fanShouMessage) {
        // Writes into the session's map, not this view's fanShouMessages. A session without a map
        // gets a new one. The entrust number must be set because it is trimmed to form the key,
        // and an entry with the same number is replaced.
        Session session = WinnerApplication.getInstance().getTradeInfoConfig()
                .getCurrentSession();
        Map<String, FutureFanShouMessage> map = session.getFanShouMessageMap();
        if (map == null) {
            map = new HashMap<String, FutureFanShouMessage>();
        }
        map.put(fanShouMessage.getEntrust_no().trim(), fanShouMessage);
        session.setFanShouMessageMap(map);
    }

    public void updateRealtime(Realtime realtime) {
        bottomView.setRealtimeData(realtime);
    }

    @Override
    public void onResume() {
        // Re-applies theme colours to every part, gives the header the handler and schedules a
        // refresh before anything else, so even the short path below leaves a refresh pending.
        TopManager manager = TopManager.getInstance();
        manager.updateTitleBar();
        findView(R.id.trade_layout).setBackgroundColor(ColorUtils.getMaCurveColor());

        titleView.updateColors();
        middleView.applySkin();
        traditionMiddleView.applySkin();
        bottomView.refreshAllTabs();
        bottomView.applyTheme();

        titleView.setHsHandler(hsHandler);
        startRefresh();
        bottomView.resetSelection();
        // Queries come from the session only on the first resume; later fund data arrives through
        // hsHandler.
        if (oneTime) {
            loadQueries();
            oneTime = false;
        }

        // When the flag is set, the monitor page is opened once and the flag cleared.
        if (showMonitorOnResume) {
            openMonitorCenter();
            showMonitorOnResume = false;
        }

        stockChanged = false;

        MySoftKeyBoard.enabled = true;

        // After a background return, only the new middle view is re-shown, the quote for the
        // active style requested and the bottom list resumed. This returns before the session
        // check and updateTradeStyleView. needsResumeInit stays true, so the next resume without
        // this flag does the full setup.
        if (skipResumeRefresh) {
            middleView.onShow();
            if(WinnerApplication.getInstance().getRuntimeConfig().getBoolean("trade_style")) {
                traditionMiddleView.requestQuote();
            } else {
                middleView.requestQuote();
            }
            bottomView.resumeRefresh();
            middleView.restoreState();
            return;
        }

        // needsResumeInit is set by onPause, so the full setup runs at most once per pause.
        if (needsResumeInit) {
            needsResumeInit = false;
            super.onResume();

            // 如果期货没登录的话
            if(WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession() == null){
                // With no session, a fixed route is opened and the rest of the resume is skipped,
                // including resuming the bottom view.
                UiManager.getInstance().openPage("1-4", null);
                return;
            }else{
                accountKey = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getAccountKey();

                firstLoad = WinnerApplication.getInstance().getTradeInfoConfig().isFirstLoad();
                softKeyBoard.register();

                // An account switch clears the new middle view's account state and the cached
                // stock, so no stock from the previous account is restored below.
                if(FutureSwitchSessionActivity.isChangeAccount){
                    middleView.resetAccount();
                    currentStock = null;
                    FutureSwitchSessionActivity.isChangeAccount = false;
                }

                if(currentStock != null){
                    middleView.setStockNameInput(currentStock);
                    if(traditionMiddleView != null){
                        traditionMiddleView.setStockNameInput(currentStock);
                    }
                }

                middleView.onShow();

                // Only the middle view for the active style requests a quote.
                if(WinnerApplication.getInstance().getRuntimeConfig().getBoolean("trade_style")) {
                    traditionMiddleView.requestQuote();
                } else {
                    middleView.requestQuote();
                }
            }
        }
        bottomView.resumeRefresh();
        updateTradeStyleView();
    }

    /**
     * Shows one middle view, hides the other, and re-lays out only the visible one.
     */
    public void updateTradeStyleView() {
        if(WinnerApplication.getInstance().getRuntimeConfig().getBoolean("trade_style")) {
            //使用旧版中间页
            middleView.setVisibility(View.GONE);
            traditionMiddleView.setVisibility(View.VISIBLE);
            traditionMiddleView.refreshLayout();
        } else {
            middleView.setVisibility(View.VISIBLE);
            middleView.refreshLayout();
            traditionMiddleView.setVisibility(View.GONE);
        }
    }

    /**
     * Resets the refresh state and cancels any pending delayed refresh, so at most one is queued.
     * With auto refresh off, nothing is requested. The runnable does not repost itself, so each
     * call yields at most one delayed fund request.
     */
    public void scheduleRefresh() {
        refreshState = 0;
        refreshStep = 0;
        hsHandler.removeCallbacks(delayedRefresh);
        if (WinnerApplication.getInstance().getTradeInfoConfig()
                .isAutoRefreshEnabled()) {
            refreshBottom();
            // 10 * 1000 ms, so the fund request follows the bottom refresh by 10 seconds.
            hsHandler.postDelayed(delayedRefresh, 10 * 1000);// 10秒后刷新
        }
    }

    /**
     * Runs on hsHandler: starts the spinner and has the header send a fund request, which goes to
     * whatever handler the header holds.
     */
    private final Runnable delayedRefresh = new Runnable() {
        @Override
        public void run() {
            startRefreshAnimation();
            titleView.requestData();
        }
    };


    @SuppressLint("HandlerLeak")
    HsHandler hsHandler = new HsHandler() {

        @Override
        public void error(INetworkEvent it) {
            // Only a non-zero return code resets the refresh; the base error handling runs either
            // way.
            if (it.getReturnCode() != 0) {
                refreshState = 0;
                refreshStep = 0;
                resetRefresh();
            }
            super.error(it);
        }

        @Override
        public void errorResult() {
        }

        @Override
        public void hsHandleMessage(Message msg) {
            // A message without a payload ends the refresh.
            if (msg.obj == null) {
                refreshState = 0;
                refreshStep = 0;
                stopRefreshAnimation();
                return;
            }

            if (msg.obj instanceof INetworkEvent) {
                INetworkEvent event = (INetworkEvent) msg.obj;
                int functionId = event.getFunctionId();
                switch (functionId) {
                    // Builds the fund query from the reply body and stores it in the session under
                    // clientId + accountType. The new map holds only this entry. With no session,
                    // the branch returns before the header is updated or the spinner is stopped.
                    case 1508:

                        fundQuery = new FutsClientFundQuery(
                                event.getMessageBody());
                        Map<String, FutsClientFundQuery> map = new HashMap<String, FutsClientFundQuery>();
                        Session session = WinnerApplication
                                .getInstance().getTradeInfoConfig().getCurrentSession();
                        if (session == null) {
                            return;
                        }

                        map.put(session.getClientId() + session.getAccountType(),
                                fundQuery);
                        WinnerApplication.getInstance()
                                .getTradeInfoConfig().getCurrentSession()
                                .setFundQueryMap(map);

                        WinnerApplication.getInstance()
                                .getTradeInfoConfig().getCurrentSession()
                                .setFundQuery(fundQuery);

                        titleView.setfpakeger(fundQuery);

                        // A "-" anywhere in the text picks the first colour, exactly "0" the
                        // second, and anything else the third, so "-12.5" picks the first. A null
                        // leaves the previous choice.
                        if (fundQuery.getHoldProfitFloat() != null) {
                            // 负数
                            if (fundQuery.getHoldProfitFloat().contains("-")) {
                                changeColorRes = R.color.color_2aad4c;
                                // 正零
                            } else {
                                if ("0".equals(fundQuery.getHoldProfitFloat())) {
                                    changeColorRes = R.color.divide_color;
                                    // 正数
                                } else {
                                    changeColorRes = R.color.color_e84b4b;
                                }
                            }
                        }
                        // Only a refresh that went through FutureTradeTitleView.setHandler (state
                        // 5) is ended here; the toast appears only if the spinner was running.
                        if (refreshState == 5) {
                            if(refreshing){
                                Tool.showToast("刷新成功");
                            }
                            stopRefreshAnimation();
                            refreshState = 0;
                            refreshStep = 0;
                        }

                        if (firstLoad) {
                            WinnerApplication.getInstance()
                                    .getTradeInfoConfig()
                                    .setFirstLoad(false);
                            firstLoad = false;
                        }
                        break;
                    case 1004:
                        // The confirmation text includes the entrust number only when that number
                        // is non-blank. After the dialog and analytics event, scheduleRefresh
                        // requests the lists again and queues a fund request.
                        FutsEntrustConfirmPacket packet = new FutsEntrustConfirmPacket(
                                event.getMessageBody());
                        String orderId = packet.getEntrustNo();
                        String orderSucc = "";
                        if (orderId != null && orderId.trim().length() > 0) {
                            orderSucc = "委托成功\n委托编号：" + orderId;
                        } else {
                            orderSucc = "委托成功";
                        }
                        FutureTradeDialog.getInstance().setup(context, 8, orderSucc);
                        FutureTradeDialog.getInstance().show();
                        MobclickAgent.onEvent(context, "trade_ID");

                        scheduleRefresh();

                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * The back reference must be set before setHandler, which reads refreshState through it.
     */
    public void bindTitleHandler() {
        titleView.setFutureTradeView(this);
        titleView.setHandler(hsHandler);
    }

    public Stock getCurrentStock(){
        return middleView.getmStock();
    }

    public FutureTradeMiddleView getMiddleView() {
        return middleView;
    }

    public TraditionFutureTradeMiddleView getTraditionMiddleView() {
        return traditionMiddleView;
    }

    public void stopRefreshAnimation() {
        refreshView.clearAnimation();
        refreshView.setClickable(true);
        refreshing =
                false;
    }

    /**
     * The code is formatted once and given to both middle views, so either can be shown with the
     * same data.
     */
    public void applyTradeInfo(String stockCode, String existing, String floating) {
        String code = Tool.formatCode(stockCode);
        middleView.setTradeInfo(code, existing, floating);
        traditionMiddleView.setTradeInfo(code, existing, floating);
    }

    public void applyBsList(HashMap<String, HashSet<String>> stockHashMap) {
        middleView.setChicangBsList(stockHashMap);
    }

    public TradeQuery getEntrustQuery() {
        return bottomView.getChicangResult();
    }

    public void refreshBottom() {
        bottomView.requestData();
    }

    /**
     * isInBackground is sampled before teardown to choose the next resume's path. Cancelling
     * delayedRefresh keeps a fund request from firing while the screen is away.
     */
    @Override
    public void onPause() {
        skipResumeRefresh = Tool.isInBackground(context);
        refreshState = 0;
        hsHandler.removeCallbacks(delayedRefresh);
        needsResumeInit = true;
        TopManager.getInstance().setTitleBarMode(0);
        // An open custom keyboard in either middle view is dismissed.
        if (middleView.getMySoftKeyBoard() != null
                && middleView.getMySoftKeyBoard().isShowing()) {
            middleView.getMySoftKeyBoard().dismiss();
        }

        if (traditionMiddleView.getMySoftKeyBoard() != null && traditionMiddleView.getMySoftKeyBoard().isShowing()) {
            traditionMiddleView.getMySoftKeyBoard().dismiss();
        }

        middleView.resetInput();
        middleView.onHide();
        traditionMiddleView.onHide();

        // Stops the bottom view's refresh and resets refreshState, refreshStep and the spinner.
        clearTradeState();

        softKeyBoard.unregister();
        // fanShouMessages entries do not survive a pause.
        fanShouMessages.clear();
        paused = true;

        stopRefreshAnimation();
    }

    /**
     * Static, so the cached stock outlives this instance and is restored by the next full resume.
     */
    public static void cacheStock(final Stock stock) {
        currentStock = stock;
    }

    /**
     * Forwards to the header, which does nothing until it has a handler and a fund query.
     */
    public void refreshProfit(double fudongyingkui, double fudongyingkuici) {
        titleView.refreshProfit(fudongyingkui, fudongyingkuici);
    }

    public void setFloatProfitText(String text) {
        titleView.setDingShiFuYing(text);
    }

    public void clearTradeState() {
        bottomView.stopRefresh();
        resetRefresh();
    }


    public void startRefresh() {
        scheduleRefresh();
    }

    public void resetRefresh() {
        refreshState = 0;
        refreshStep = 0;
        stopRefreshAnimation();
    }

    public void restartRefresh() {
        scheduleRefresh();
    }

    /**
     * A missing amount counts as 0; otherwise the result of Tool.toIntegerText goes to
     * Integer.parseInt, which throws if it is not integer text. A message with an entrust number
     * already queued is merged by summing amounts, so 3 then 2 leave one entry of 5, and the
     * entry's other fields keep the first message's values.
     */
    public void addFanShouFromIntent(Intent intent) {
        FutureFanShouMessage fanShouMessage = new FutureFanShouMessage();
        fanShouMessage.setContract_code(intent.getStringExtra("code"));
        String name = intent.getStringExtra("entrust_no");
        if (!Tool.isEmpty(name)) {
            fanShouMessage.setEntrust_no(name.trim());
        }
        String entrust_amount = "";
        if (!Tool.isEmpty(intent.getStringExtra("amount"))) {
            entrust_amount = Tool.toIntegerText(intent.getStringExtra("amount"));
        } else {
            entrust_amount = "0";
        }
        int entrust_amount_int = Integer.parseInt(entrust_amount);
        fanShouMessage.setAmount(entrust_amount_int);
        fanShouMessage.setEntrust_bs(intent.getStringExtra("entrust_bs"));
        fanShouMessage.setSystem_time(System.currentTimeMillis());

        // 反手队列数据处理
        if (fanShouMessages.size() == 0) {
            fanShouMessages.put(fanShouMessage.getEntrust_no(), fanShouMessage);
        } else if (fanShouMessages.size() > 0) {
            FutureFanShouMessage tmpMessage = fanShouMessages.get(fanShouMessage
                    .getEntrust_no());
            if (tmpMessage == null) {
                fanShouMessages.put(fanShouMessage.getEntrust_no(),
                        fanShouMessage);
            } else {
                tmpMessage.setAmount(tmpMessage.getAmount()
                        + fanShouMessage.getAmount());
                fanShouMessages.put(fanShouMessage.getEntrust_no(), tmpMessage);
            }
        }
    }

    /**
     * Returns the live map rather than a copy, so a caller's changes affect this view's queue.
     */
    public HashMap<String, FutureFanShouMessage> getFanShouMessages() {
        return fanShouMessages;
    }

    public void refreshBottomData() {
        bottomView.startRefresh();
    }

    public void setChicangFilter(String stockCode, String text) {
        bottomView.setChicangFilter(stockCode, text);
    }

    public void registerAutoPush() {
        AutoPushUtil.unregister(middleView);
        AutoPushUtil.register(middleView);
    }

    public void openMonitorCenter() {
        Intent intent = new Intent();
        intent.putExtra("title", "中国期货保证金监控中心");
        intent.putExtra("from_flag", "trade_login");
        ForwardUtils.forward(hostContext, "2-47", intent);
    }

    /**
     * Writes the static flag shared by all instances; onPause sets it to true.
     */
    public static void setPaused(boolean paused) {
        FutureTradeView.paused = paused;
    }

    public void setStockChanged(boolean stockChanged) {
        this.stockChanged = stockChanged;
    }

    public boolean getStockChanged() {
        return stockChanged;
    }

    public void resetBottom() {
        bottomView.pauseChicang();
    }

    @Override
    protected void initViews() {

    }

    /**
     * Shared by all instances; set by cacheStock and setCurrentStock, and cleared by clearStock
     * and by an account switch.
     */
    private static Stock currentStock;

    /**
     * True at start and after each pause; cleared when the full resume setup runs.
     */
    private boolean needsResumeInit = true;

    /**
     * When true, the next onResume opens the monitor page and clears this flag.
     */
    public static boolean showMonitorOnResume;

    public static boolean paused = false;

    RotateAnimation refreshAnimation;
    /**
     * True between startRefreshAnimation and stopRefreshAnimation; gates the success toast.
     */
    boolean refreshing = false;
    Context hostContext;
}
