/*
 * Hosts the four futures result pages (chicangView, withdrawView, entrustView, dealView) behind a
 * tab bar, showing one page at a time in container. Query replies arrive in queryHandler, which
 * parses each body into a TradeQuery, stores it on the current Session keyed by account prefix
 * plus suffix, and hands it to the matching page. requestData starts a chained refresh tracked in
 * futureTradeView.refreshState: a 1503 reply moves it from 1 to 2 and requests 1504, a 1504 reply
 * moves it to 3 and requests 1506, and a 1506 reply moves it to 4. setFutureTradeView must run
 * before any reply, tab click or chicang callback, because all of them dereference
 * futureTradeView.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Future;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.futures.FuturesBankTradeView;
import com.wellebex.winner.model.Session;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.search.Realtime;
import com.wellebex.winner.tools.ColorUtils;
import com.wellebex.winner.tools.HsHandler;

import java.util.ArrayList;
import java.util.HashMap;

public class FutureTradeBottomView extends LinearLayout {

    View rootView;

    FuturesBankTradeView tabBar;
    FutureChicangView chicangView;
    FutureWithdrawView withdrawView;
    FutureTradeEntrustView entrustView;
    FutureTradeDealView dealView;
    LinearLayout container;
    private ArrayList<String> tabTitles;
    /**
     * Page roots in tab order, so pageViews.get(i) is the page for tab i: 0 chicang, 1 withdraw, 2
     * entrust, 3 deal.
     */
    ArrayList<View> pageViews;
    /**
     * Last result for each page; selectTab redraws pages 0 and 3 from these fields.
     */
    TradeQuery entrustQuery;
    TradeQuery dealQuery;
    TradeQuery chicangQuery;
    TradeQuery withdrawQuery;
    /**
     * Owner view: it holds refreshState and refreshStep, which queryHandler advances, and the
     * middle views that chicang and tab events notify. It stays null until setFutureTradeView.
     */
    FutureTradeView futureTradeView;

    /**
     * Index last recorded by selectTab. It is static, so every instance shares it. It is not
     * updated when selectTab returns early because there is no session.
     */
    public static int selectedTab;

    /**
     * Both constructors build the whole tree through initViews. The entrust and deal pages send
     * their own queries from their constructors.
     */
    public FutureTradeBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public FutureTradeBottomView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Inflates the layout into this view, then builds the tabs and the pages in a fixed order. It
     * wires tab clicks and chicang callbacks, leaves page 0 showing and applies colours last, once
     * every page exists.
     */
    private void initViews() {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.future_trade_bottom_view_new, this);
        container = (LinearLayout) findViewById(R.id.bottom_container);
        tabBar = (FuturesBankTradeView) findViewById(R.id.future_trade_bottom_tab);
        pageViews = new ArrayList<View>();

        tabTitles = new ArrayList<String>();
        // Title order must match the order in which pages are added to pageViews below, or a tab
        // would show the wrong page.
        tabTitles.add("持仓");
        tabTitles.add("挂单");
        tabTitles.add("委托");
        tabTitles.add("成交");


        tabBar.setTitles(tabTitles);
        tabBar.setTextSize(getResources().getDimension(R.dimen.textsize_18));
        tabBar.buildTabs(0);

        // Pages are built with a null name and bundle. The order of the pageViews.add calls fixes
        // each tab's index.
        chicangView = new FutureChicangView(getContext(), null, null);
        pageViews.add(chicangView.getView());

        withdrawView = new FutureWithdrawView(getContext(), null, null);
        pageViews.add(withdrawView.getView());

        entrustView = new FutureTradeEntrustView(getContext(), null, null);
        pageViews.add(entrustView.getView());

        dealView = new FutureTradeDealView(getContext(), null, null);
        pageViews.add(dealView.getView());


        // All four pages are attached here, but the container is cleared again further down so
        // that only page 0 stays.
        container.addView(chicangView.getView());
        container.addView(withdrawView.getView());
        container.addView(entrustView.getView());
        container.addView(dealView.getView());

        tabBar.setTitleClickListener(new FuturesBankTradeView.onTitleClickListener() {
            @Override
            public void onTitleClick(final int index) {
                //刷新选中的
                container.removeAllViews();
                // Only the clicked page stays attached. The index comes straight from the tab bar
                // and must be 0 to 3, or pageViews.get throws.
                container.addView(pageViews.get(index));
                tabBar.onPageScrolled(index, 0.0f);
                // selectTab is posted to queryHandler, so it runs after the click returns and
                // after the page swap above.
                queryHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        selectTab(index);
                    }
                });

            }
        });

        // 持仓点击监听
        chicangView.setCallback(new FutureChicangView.CallBackChiCang() {

            // A chicang row selection goes to the middle view, and to the tradition middle view
            // only while that view is visible.
            @Override
            public void callBackChiCang() {
                if (futureTradeView.getMiddleView() != null) {
                    futureTradeView.getMiddleView().onChicangSelected();
                }

                if (futureTradeView.getTraditionMiddleView() != null && futureTradeView.getTraditionMiddleView().getVisibility() == View.VISIBLE) {
                    futureTradeView.getTraditionMiddleView().onChicangSelected();
                }
            }

            // Only the middle view is reset here; the tradition middle view is left untouched.
            @Override
            public void callBackRestBs() {
                if (futureTradeView.getMiddleView() != null) {
                    futureTradeView.getMiddleView().resetEntrustBs();
                }

            }
        });
        // Clearing drops the three other pages added above, so page 0 is the initial page.
        container.removeAllViews();
        container.addView(pageViews.get(0));

        tabBar.onPageScrolled(0, 0);


        applyTheme();

    }

    /**
     * Asks each page to reload on its own. The entrust and deal pages answer through their own
     * handler10, not queryHandler, so refreshState is not moved by their replies.
     */
    public void refresh() {
        chicangView.requestData();
        withdrawView.queryEntrusts();
        entrustView.requestData();
        dealView.requestData();
    }

    public void resetSelection() {
        //刷新 撤单
        withdrawView.updateItem(-1, false);
        //刷新 持仓
        chicangView.updateItem(-1, false);
    }

    /**
     * The container and tab bar get the secondary background. The chicang and withdraw pages go
     * through ensureListView, while the entrust and deal pages rerun their own applyTheme.
     */
    public void applyTheme() {
        container.setBackgroundColor(ColorUtils.getSecondaryBgColor());
        findViewById(R.id.future_trade_bottom_tab).setBackgroundColor(ColorUtils.getSecondaryBgColor());
        chicangView.ensureListView();
        withdrawView.ensureListView();
        entrustView.applyTheme();
        dealView.applyTheme();
    }

    /**
     * Also passes the owner to the chicang and withdraw pages. It must run before queryHandler or
     * the click and callback listeners fire.
     */
    public void setFutureTradeView(FutureTradeView view) {
        futureTradeView = view;
        chicangView.setFutureTradeView(view);
        withdrawView.setTradeView(view);
    }

    /**
     * Lets the owner push a result directly. Unlike queryHandler, these setters do not write
     * anything to the Session.
     */
    public void setChicangData(TradeQuery data) {
        chicangQuery = data;
        chicangView.refreshChicang(chicangQuery);
    }

    /**
     * data1 feeds the withdraw page and data2 the entrust page; the entrust page ignores a null
     * data2 and keeps its rows.
     */
    public void setWithdrawEntrustData(TradeQuery data1, TradeQuery data2) {
        withdrawQuery = data1;
        entrustQuery = data2;
        withdrawView.refreshQuery(withdrawQuery);
        entrustView.setQueryData(entrustQuery);
    }

    /**
     * A null query clears the deal list's adapter.
     */
    public void setTradeDealData(TradeQuery query) {
        dealQuery = query;
        dealView.setQueryData2(dealQuery);
    }

    /**
     * Sends the hold query and sets refreshState to 1, so the 1503 reply chains on to the next
     * query. refreshStep is 1 while a chained request is pending and is set back to 0 when its
     * reply is handled.
     */
    public void requestData() {
        RequestAPI.queryFuturesHold(queryHandler);
        futureTradeView.refreshState = 1;
        futureTradeView.refreshStep = 1;
    }


    /**
     * Handles replies to queries sent with this handler. hsHandleMessage and errorResult are left
     * empty, so all the work happens in handleMessage.
     */
    @SuppressLint("HandlerLeak")
    HsHandler queryHandler = new HsHandler() {

        @Override
        public void hsHandleMessage(Message msg) {

        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj must be an INetworkEvent, or the cast throws.
            INetworkEvent networkEvent = (INetworkEvent) msg.obj;
            int functionID = networkEvent.getFunctionId();
            byte[] bytes = networkEvent.getMessageBody();
            TradeQuery query = null;
            if (networkEvent.getReturnCode() == 0) {
                // A successful reply with a null or empty body is ignored and leaves the refresh
                // state unchanged.
                if (bytes != null && bytes.length > 0) {
                    // A reply that arrives while refreshState is 0, for example after a failed
                    // reply, is discarded. Only the animation is stopped and refreshStep is
                    // cleared.
                    if (futureTradeView.refreshState == 0) {
                        futureTradeView.stopRefreshAnimation();
                        futureTradeView.refreshStep = 0;
                        return;
                    }
                    switch (functionID) {
                        // The 1503 body becomes the chicang page's data.
                        case 1503:
                            futureTradeView.refreshStep = 0;
                            //持仓查询
                            chicangQuery = new TradeQuery(bytes);
                            // The result is stored only when a session is current. A fresh
                            // one-entry map is passed, keyed by prefix plus suffix; for example,
                            // prefix "F" and suffix "88" give key "F88".
                            if (WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession() != null && chicangQuery != null) {
                                WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().setChicangQuery(chicangQuery);
                                HashMap<String, TradeQuery> hashMap = new HashMap<String, TradeQuery>();
                                Session session = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession();
                                hashMap.put(session.getAccountPrefix() + session.getAccountSuffix(), chicangQuery);
                                WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().setChicangQueryMap(hashMap);
                            }
                            // The chicang page receives this handler again on every 1503 reply.
                            chicangView.setHandler2(queryHandler);
                            chicangView.refreshChicang(chicangQuery);
                            // Only in state 1 does this reply start the 1504 query. With any other
                            // non-zero state it just updates the page.
                            if (futureTradeView.refreshState == 1) {
                                futureTradeView.refreshState = 2;
                                futureTradeView.refreshStep = 1;
                                RequestAPI.queryFuturesEntrust(queryHandler);
                            }
                            break;
                        case 1504:
                            //委托查询和挂单查询
                            futureTradeView.refreshStep = 0;
                            // The same body is parsed twice, so the withdraw and entrust pages
                            // each get their own TradeQuery and therefore their own row position
                            // for setRowIndex.
                            withdrawQuery = new TradeQuery(bytes);
                            entrustQuery = new TradeQuery(bytes);
                            // setEntrustQuery is called with each copy in turn, so the session
                            // ends up holding entrustQuery through it. withdrawQuery is kept only
                            // through the withdraw map.
                            if (WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession() != null && withdrawQuery != null) {
                                WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().setEntrustQuery(withdrawQuery);
                                HashMap<String, TradeQuery> hashMap = new HashMap<String, TradeQuery>();
                                Session session = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession();
                                hashMap.put(session.getAccountPrefix() + session.getAccountSuffix(), withdrawQuery);
                                WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().setWithdrawQueryMap(hashMap);
                            }
                            if (WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession() != null && entrustQuery != null) {
                                WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().setEntrustQuery(entrustQuery);
                                HashMap<String, TradeQuery> hashMap = new HashMap<String, TradeQuery>();
                                Session session = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession();
                                hashMap.put(session.getAccountPrefix() + session.getAccountSuffix(), entrustQuery);
                                WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().setEntrustQueryMap(hashMap);
                            }
                            withdrawView.refreshQuery(withdrawQuery);
                            entrustView.setQueryData(entrustQuery);
                            // In state 2 the chain moves to 3 and asks for deals, again on this
                            // handler.
                            if (futureTradeView.refreshState == 2) {
                                futureTradeView.refreshState = 3;
                                futureTradeView.refreshStep = 1;
                                RequestAPI.queryFuturesDeal(queryHandler);
                            }
                            break;
                        // refreshStep is not cleared in this branch. In state 3 the chain ends at
                        // state 4 with refreshStep 1, and the owner's bindTitleHandler is called.
                        case 1506://成交查询
                            query = new TradeQuery(bytes);
                            dealQuery = query;
                            if (WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession() != null && dealQuery != null) {
                                WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().setDealQuery(dealQuery);
                                HashMap<String, TradeQuery> hashMap = new HashMap<String, TradeQuery>();
                                Session session = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession();
                                hashMap.put(session.getAccountPrefix() + session.getAccountSuffix(), dealQuery);
                                WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().setDealQueryMap(hashMap);
                            }
                            dealView.setQueryData2(dealQuery);
                            if (futureTradeView.refreshState == 3) {
                                futureTradeView.refreshState = 4;
                                futureTradeView.refreshStep = 1;
                                futureTradeView.bindTitleHandler();
                            }
                            break;

                        default:
                            break;
                    }
                }
            } else {
                // Any non-zero return code shows the error text, stops the chain by setting
                // refreshState and refreshStep to 0, and halts the animation.
                Toast.makeText(getContext(), networkEvent.getErrorInfo(), Toast.LENGTH_SHORT).show();
                futureTradeView.refreshState = 0;
                futureTradeView.refreshStep = 0;
                futureTradeView.stopRefreshAnimation();
            }
        }

        @Override
        public void errorResult() {

        }
    };

    /**
     * Tells the middle view the bottom tab changed, then redraws page index from stored data
     * without sending a query. Pages 0 and 3 use this view's fields; pages 1 and 2 reread the
     * current Session by account key. A null stored result leaves the page as it was. An index
     * outside 0 to 3 only notifies and records.
     */
    public void selectTab(int index) {
        if (futureTradeView.getMiddleView() != null) {
            futureTradeView.getMiddleView().onBottomTabChanged();
        }

        if (index == 0) {
            // Clears the chicang row selection before redrawing, so switching back to this tab
            // never keeps an old selection.
            chicangView.selectedRowIndex = -1;
            chicangView.isRowSelected = false;
            if (chicangQuery != null) {
                chicangView.refreshChicang(chicangQuery);
            }
        } else if (index == 1) {
            //挂单查询
            Session session = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession();
            // With no session the method returns before selectedTab is recorded.
            if(session==null){
                return;
            }
            // The key is prefix plus suffix, the same key queryHandler stored the result under.
            withdrawQuery = session.getWithdrawQuery(session.getAccountPrefix() + session.getAccountSuffix());
            if (withdrawQuery != null) {
                withdrawView.refreshQuery(withdrawQuery);
            }
        } else if (index == 2) {
            //委托查询
            Session session = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession();
            if(session==null){
                return;
            }
            entrustQuery = session.getEntrustQuery(session.getAccountPrefix() + session.getAccountSuffix());
            if (entrustQuery != null) {
                entrustView.setQueryData(entrustQuery);
            }
        } else if (index == 3) {
            if (dealQuery != null) {
                dealView.setQueryData2(dealQuery);
            }
        }

        // 记录当前停留标签
        selectedTab = index;


    }

    /**
     * Returns the last chicang result received or pushed, or null if there is none yet.
     */
    public TradeQuery getChicangQuery() {
        if (chicangQuery != null) {
            return chicangQuery;
        }
        return null;
    }

    public void setChicangFilter(String llbp, String hlbp) {
        chicangView.setPrices(llbp, hlbp);
    }

    public void setRealtimeData(Realtime data) {
        chicangView.setRealtime(data);
    }

    public void pauseChicang() {
        chicangView.refreshList();
    }

    /**
     * Asks the chicang page for its own query rather than returning this view's chicangQuery
     * field.
     */
    public TradeQuery getChicangResult() {
        return chicangView.getChicangQuery();
    }

    /**
     * Resumes chicang auto-push and re-registers it on the owner. stopRefresh pauses only the
     * chicang side.
     */
    public void resumeRefresh() {
        chicangView.resumeAutoPush();
        futureTradeView.registerAutoPush();
    }

    public void stopRefresh() {
        chicangView.pauseAutoPush();
    }

    public void startRefresh() {
        chicangView.refreshIfSelected();
    }

    /**
     * Every event asks the parent not to intercept, so enclosing scroll containers leave gestures
     * inside the pages alone. This is repeated on each event because ViewGroup clears the flag
     * when a new gesture starts.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Redraws all four pages from stored data without changing the page shown. Index 3 never
     * returns early, so selectedTab always ends at 3, and the middle view is notified four times.
     */
    public void refreshAllTabs() {
        selectTab(0);
        selectTab(1);
        selectTab(2);
        selectTab(3);
    }
}
