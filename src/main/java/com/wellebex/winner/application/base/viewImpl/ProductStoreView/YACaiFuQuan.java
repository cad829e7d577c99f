/*
 * Shows two paged product lists in a ViewPager, the cf list on page 0 and the zg list on page 1,
 * each inside a PullDownScrollView that drives pull-down refresh and pull-up paging. onResume,
 * onRefresh, onLoad and onPageSelected all call sendRequest(fnProductList), which builds a JSON
 * request from the current page number and the user's stored risk level. The answer comes back on
 * networkHandler, is stored in resultArray and handed to handleResponse, which appends parsed rows
 * to cfList or zgList and refreshes both adapters. productType, loadMode and currentTab are set
 * around each request and read when its answer arrives, and the loading dialog exists only after
 * onResume has run. Tapping a row opens a full-screen popup with that product's details.
 */
package com.wellebex.winner.application.base.viewImpl.ProductStoreView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.manage.TopManager;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.widget.QuoteMinTitleHscollw;
import com.wellebex.winner.network.MacsNetManager;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.PullDownScrollView;
import com.wellebex.winner.tools.Tool;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("InflateParams")
public class YACaiFuQuan extends BaseView implements PullDownScrollView.RefreshListener {
    /**
     * Function ids passed to TablePacket and matched again in networkHandler's switch, so each id
     * here must equal the case that handles its answer.
     */
    private final int fnNetValueHistory = 601;
    private final int fnNetValueDetail = 602;
    private final int fnFundInfo = 603;
    private final int fnProductList = 409;
    private final int fnCustomerInfo = 704;
    private final int fnLoginCheck = 301;
    /**
     * Tab captions; their order must match pageViews, where index 0 is the cf page and index 1 the
     * zg page.
     */
    List<String> titles;
    QuoteMinTitleHscollw titleBar;
    ViewPager viewPager;
    private View zgPageView;
    private View cfPageView;
    private List<View> pageViews;
    PullDownScrollView zgScrollView;
    private ListView zgListView;
    public List<YACaiFuQuanEntity> zgList;
    /**
     * 1-based page of the zg list to request next; onRefresh resets it to 1 and onLoad increments
     * it only while zgHasMore is true.
     */
    private int zgPage = 1;

    YACfqZgAdapter zgAdapter;
    PullDownScrollView cfScrollView;
    private ListView cfListView;
    public List<YACaiFuQuanEntity> cfList;
    private int cfPage = 1;

    YACfqZgAdapter cfAdapter;

    /**
     * Set true at the start of every network answer and back to false on a server error or an
     * unparsable product list; onResume reloads only while it is false.
     */
    boolean noMoreData = false;

    String refreshTime;// 下拉刷新时间

    int currentTab;// 记录当前的viewpager

    Dialog loadingDialog;
    /**
     * Static, so shared by every instance for the life of the process: firstLoad makes only the
     * first onResume load the cf list, and zgLoaded keeps the initial zg load from repeating once
     * set.
     */
    public static boolean firstLoad, zgLoaded;

    /**
     * Text of the first filled column of the latest answer; each handler case overwrites it before
     * parsing.
     */
    String responseStr;
    List<String> dates, netValues;// 存储净值折线图x，y轴数据

    /**
     * Each one is made visible when its list is empty after a load or a tab change, and hidden
     * otherwise.
     */
    TextView zgEmptyView, cfEmptyView;

    /**
     * Rows of the last product-list answer; null until the first answer parses, and reset to an
     * empty array by handleResponse after each use.
     */
    JSONArray resultArray;
    /**
     * True only between init and the end of the first onResume, so that first resume skips the
     * reload block at its end.
     */
    private boolean initDone = false;
    /**
     * Sent as p_pdttype and used by sendRequest to pick the page number and risk key;
     * pageChangeListener keeps it in step with the selected tab.
     */
    int productType = PDT_TYPE_ZG;// 默认选中
    private static final int PDT_TYPE_CF = 10;// 理财产品
    private static final int PDT_TYPE_ZG = 11;// 资管产品
    private static final int LOAD_MODE_INIT = 0;// init
    private static final int LOAD_MODE_REFRESH = 1;// 下拉刷新
    private static final int LOAD_MODE_MORE = 2;// 上拉加载更多
    /**
     * Read by handleResponse: in LOAD_MODE_INIT the target list is chosen by productType, in the
     * other modes by currentTab.
     */
    int loadMode = LOAD_MODE_INIT;
    /**
     * Set false when a page comes back with no rows and true when it has rows; while false, onLoad
     * stops advancing the page number.
     */
    private boolean zgHasMore = true;// 资管是否还有更多数据
    private boolean cfHasMore = true;// 理财是否还有更多数据

    /**
     * init has to run here because onResume, the scroll callbacks and the listeners all use the
     * views and lists it creates.
     */
    public YACaiFuQuan(Context context, String productID, Bundle bundle) {
        super(context, productID, bundle);
        init();
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void init() {
        rootView = (LinearLayout) inflater.inflate(R.layout.ya_cfq_home_viewpager, null);
        titleBar = (QuoteMinTitleHscollw) rootView.findViewById(R.id.ya_cfq_main_title);
        viewPager = (ViewPager) rootView.findViewById(R.id.ya_cfq_viewpagr);
        pageViews = new ArrayList<View>();
        titles = new ArrayList<String>();
        titles.add("理财产品");
        titles.add("资管产品");
        // Shows at most three columns; with the two titles here the bar gets two.
        if (titles.size() > 3) {
            titleBar.setColumnCount(3);
        } else {
            titleBar.setColumnCount(titles.size());
        }
        titleBar.setTitles(titles);
        titleBar.initTitles();

        // Both pages use the same list layout, inflated twice so cf and zg own separate scroll
        // views, list views and no-data text views.
        zgPageView = LayoutInflater.from(WinnerApplication.appContext).inflate(R.layout.ya_cfq_home_listview_layout,
                null);
        zgScrollView = (PullDownScrollView) zgPageView.findViewById(R.id.yacfq_scrollview);
        // Both scroll views report to this object, so onRefresh and onLoad tell the pages apart by
        // viewPager.getCurrentItem(), not by the view argument.
        zgScrollView.setRefreshListener(this);// 设置刷新监听类
        zgScrollView.setPullDownElastic(WinnerApplication.appContext);

        zgList = new ArrayList<YACaiFuQuanEntity>();
        zgListView = (ListView) zgPageView.findViewById(R.id.yacfq_listview);
        zgEmptyView = (TextView) zgPageView.findViewById(R.id.nodate);
        zgAdapter = new YACfqZgAdapter(WinnerApplication.appContext, zgList);
        zgListView.setAdapter(zgAdapter);
        zgListView.setOnItemClickListener(zgItemClickListener);

        cfPageView = LayoutInflater.from(WinnerApplication.appContext).inflate(R.layout.ya_cfq_home_listview_layout,
                null);
        cfScrollView = (PullDownScrollView) cfPageView.findViewById(R.id.yacfq_scrollview);
        cfScrollView.setRefreshListener(this);// 设置刷新监听类
        cfScrollView.setPullDownElastic(WinnerApplication.appContext);

        cfList = new ArrayList<YACaiFuQuanEntity>();
        cfListView = (ListView) cfPageView.findViewById(R.id.yacfq_listview);
        cfEmptyView = (TextView) cfPageView.findViewById(R.id.nodate);
        cfAdapter = new YACfqZgAdapter(WinnerApplication.appContext, cfList);
        cfListView.setAdapter(cfAdapter);
        cfListView.setOnItemClickListener(cfItemClickListener);

        // 只添加上面两个View
        pageViews.add(cfPageView);
        pageViews.add(zgPageView);
        // pageViews holds cf at index 0 and zg at index 1, the order every tab check in this class
        // assumes (0 means cf, 1 means zg).
        viewPager.setAdapter(new ViewPagerAdapter());
        viewPager.setOnPageChangeListener(pageChangeListener);
        // A title tap only moves the pager; productType changes and loading happen in
        // pageChangeListener.onPageSelected.
        titleBar.setTitleClickListener(new QuoteMinTitleHscollw.onTitleClickListener() {
            @Override
            public void onTitleClick(int index) {
                viewPager.setCurrentItem(index);
            }
        });
        initDone = true;
    }

    @Override
    public void onRefresh(PullDownScrollView view) { // 下拉刷新
        // refreshHandler passes this text to onRefreshComplete as the last-refresh time; the
        // pattern gives month-day hour:minute:second.
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm:ss");
        refreshTime = format.format(date);
        // Pull-down restarts the current tab at page 1; the rows already shown stay until
        // handleResponse clears that list in refresh mode.
        if (viewPager.getCurrentItem() == 1) {
            zgPage = 1;
        } else if (viewPager.getCurrentItem() == 0) {
            cfPage = 1;
        }
        // sendRequest uses productType, which follows the selected tab; currentTab and loadMode,
        // set after it, are read only when networkHandler handles the answer.
        sendRequest(fnProductList);
        currentTab = viewPager.getCurrentItem();
        loadMode = LOAD_MODE_REFRESH;
    }

    @Override
    public void onLoad(PullDownScrollView view) { // 上拉加载
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm:ss");
        refreshTime = format.format(date);
        // Once a page came back empty the hasMore flag is false and the page number is left as is,
        // so the same page is asked for again; cfPage 3 with cfHasMore true asks for page 4.
        if (viewPager.getCurrentItem() == 1 && zgHasMore) {
            zgPage++;
        } else if (viewPager.getCurrentItem() == 0 && cfHasMore) {
            cfPage++;
        }
        sendRequest(fnProductList);
        currentTab = viewPager.getCurrentItem();
        loadMode = LOAD_MODE_MORE;
    }

    @Override
    public void onResume() {
        TopManager.getInstance().onViewResume();
        // A new dialog is built on every resume and the old one dismissed first; networkHandler,
        // handleResponse and onPageSelected use loadingDialog without a null check, so they rely
        // on this having run.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = new Dialog(context, R.style.MyDialogStyle);
        loadingDialog.setContentView(R.layout.yacfqloadinglayout);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Only the first resume in the process takes this branch: it empties the cf list, selects
        // tab 0 as cf, loads its first page and skips the checks below.
        if (!firstLoad) {
            if (cfList.size() > 0) {
                cfList.clear();
                cfAdapter.notifyDataSetChanged();
            }
            firstLoad = true;
            productType = PDT_TYPE_CF;
            viewPager.setCurrentItem(0);
            loadingDialog.show();
            sendRequest(fnProductList);
            return;
        }
        // Coming back to the zg tab without a stored zg risk result sends the pager to tab 0; with
        // one, the zg list loads once, guarded by zgLoaded.
        if (viewPager.getCurrentItem() == 1) {
            String danger_zg = WinnerApplication.getInstance().getRuntimeConfig().getValue("danger_zg");
            if (danger_zg == null) {
                viewPager.setCurrentItem(0);
            } else {
                if (!zgLoaded) {
                    zgLoaded = true;
                    loadMode = LOAD_MODE_INIT;
                    loadingDialog.show();
                    sendRequest(fnProductList);
                }
            }
        }
        // Reload only if the last answer failed or never came (noMoreData false) and this is not
        // the resume right after init; for zg a missing risk result skips it, as sendRequest would
        // send nothing anyway.
        if (!initDone && !noMoreData) { // 避免二次刷新
            if (productType == PDT_TYPE_ZG) {
                String danger_zg = WinnerApplication.getInstance().getRuntimeConfig().getValue("danger_zg");
                if (danger_zg == null) { // 无风险测评记录
                    return;
                }
            }
            loadingDialog.show();
            sendRequest(fnProductList);
        }
        // From here on, later resumes may reload.
        initDone = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends any pull-down or pull-up indicator still running when the view is paused.
        refreshHandler.sendEmptyMessage(0);
    }

    /**
     * Builds a TablePacket for the given function id, puts a JSON request string under requestStr
     * where the call takes one, and sends it with networkHandler as the reply target; an id with
     * no case sends nothing.
     */
    final void sendRequest(int functionId) {
        TablePacket packet;
        String request_str = "";
        switch (functionId) {
            case fnLoginCheck:
                packet = new TablePacket(125, fnLoginCheck);
                packet.setFunctionId(fnLoginCheck);
                request_str = "{\"p_currpage\":\"1\",\"p_pagerow\":\"1\"}";
                packet.putString("requestStr", request_str);
                MacsNetManager.sendTradePacket(packet, networkHandler, false);
                break;
            case fnProductList:
                // Page and risk come from the list that matches productType; with any other
                // productType the page stays 1 and risk stays empty, so the check below returns.
                String risk = "";
                int page = 1;
                if (productType == PDT_TYPE_ZG) {
                    page = zgPage;
                    risk = WinnerApplication.getInstance().getRuntimeConfig().getValue("danger_zg");
                } else if (productType == PDT_TYPE_CF) {
                    page = cfPage;
                    risk = WinnerApplication.getInstance().getRuntimeConfig().getValue("danger_cf");
                }
                // No stored risk result for this list means no request is sent and networkHandler
                // is not called.
                if (risk == null || risk.equals("")) {
                    return; // 未进行风险测评
                }
                // The stored value must be an integer string; Integer.valueOf throws
                // NumberFormatException otherwise, and nothing here catches it.
                int risklevel = Integer.valueOf(risk);
                // The stored level becomes the list of product risk levels sent as
                // p_fundrisklevel; for zg, level 2 gives 2,3,4,5 and level 3 gives all five, and a
                // level outside 1 to 3 is sent as the level itself.
                if (productType == PDT_TYPE_ZG) {
                    switch (risklevel) {
                        case 1:
                            risk = "5";
                            break;
                        case 2:
                            risk = "2,3,4,5";
                            break;
                        case 3:
                            risk = "1,2,3,4,5";
                            break;
                        default:
                            break;
                    }
                } else if (productType == PDT_TYPE_CF) {
                    // For cf the list grows from 5 downward: level 3 gives 5,4,3 and level 5 gives
                    // 5,4,3,2,1; a level outside 1 to 5 is sent unchanged.
                    switch (risklevel) {
                        case 1:
                            risk = "5";
                            break;
                        case 2:
                            risk = "5,4";
                            break;
                        case 3:
                            risk = "5,4,3";
                            break;
                        case 4:
                            risk = "5,4,3,2";
                            break;
                        case 5:
                            risk = "5,4,3,2,1";
                            break;
                        default:
                            break;
                    }
                }
                packet = new TablePacket(125, fnProductList);
                packet.setFunctionId(fnProductList);
                // Pages are 20 rows. Example: cf, page 2, risk 5,4 gives
                // {"p_isrecommend":"","p_currpage":"2","p_pagerow":"20","p_ifshow":"1","p_auditflag":"2,3,4,5","p_pdttype":"10","p_fundrisklevel":"5,4"}.
                request_str = "{\"p_isrecommend\":\"\",\"p_currpage\":" + "\"" + page + "\"" + "," + "\"p_pagerow\":"
                        + "\"" + "20" + "\"" + "," + "\"p_ifshow\":" + "\"1\"" + ","
                        + "\"p_auditflag\":\"2,3,4,5\",\"p_pdttype\":" + "\"" + productType + "\"" + ","
                        + "\"p_fundrisklevel\":" + "\"" + risk + "\"" + "}";
                packet.putString("requestStr", request_str);
                MacsNetManager.sendTradePacket(packet, networkHandler, false);
                break;
            case fnCustomerInfo:
                packet = new TablePacket(125, fnCustomerInfo);
                packet.setFunctionId(fnCustomerInfo);
                request_str = "{\"p_custname\":\"000000123456\"}";
                packet.putString("requestStr", request_str);
                MacsNetManager.sendTradePacket(packet, networkHandler, false);
                break;
            case fnNetValueHistory:
                packet = new TablePacket(125, fnNetValueHistory);
                packet.setFunctionId(fnNetValueHistory);
                MacsNetManager.sendTradePacket(packet, networkHandler, false);
                break;
            case fnNetValueDetail:
                packet = new TablePacket(125, fnNetValueDetail);
                packet.setFunctionId(fnNetValueDetail);
                // Asks for up to 1000 rows and reuses zgPage as the page number.
                request_str = "{\"p_currpage\":\"" + zgPage + "\",\"p_pagerow\":\"1000\"}";
                packet.putString("requestStr", request_str);
                MacsNetManager.sendTradePacket(packet, networkHandler, false);
                break;
            case fnFundInfo:
                packet = new TablePacket(125, fnFundInfo);
                packet.setFunctionId(fnFundInfo);
                request_str = "{\"p_fundcode\":\"550001\",\"p_currpage\":\"1\",\"p_pagerow\":\"1\"}";
                packet.putString("requestStr", request_str);
                MacsNetManager.sendTradePacket(packet, networkHandler, false);
                break;
        }
    }

    AdapterView.OnItemClickListener zgItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> arg0, View view, final int position, long arg3) {
            // A click within three seconds of the last accepted click, on either list, is ignored,
            // which keeps a double tap from opening two popups.
            if (Utils.isFastClick()) {
                return;
            }
            LinearLayout popLayout = (LinearLayout) inflater
                    .inflate(R.layout.yacfq_zgpopwindow, null);
            final TextView cumulativeNV = (TextView) popLayout.findViewById(R.id.yacfqzg_cumulative_nv);

            TextView productName = (TextView) popLayout.findViewById(R.id.yacfqzg_product_name);
            TextView productCode = (TextView) popLayout.findViewById(R.id.yacfqzg_product_code);

            TextView zgTimeLimit = (TextView) popLayout.findViewById(R.id.yacfqzg_timelimit); // 投资期限
            TextView zgStartBalance = (TextView) popLayout.findViewById(R.id.yacfqzg_begin_balance); // 起投金额
            TextView zgRedeemStarts = (TextView) popLayout.findViewById(R.id.yacfqzg_redeemstarts); // 赎回起点

            ImageView zgClose = (ImageView) popLayout.findViewById(R.id.yacfqzg_close);

            // A focusable full-screen popup: its size is set again to the display width and height
            // (the factor 1f leaves them unchanged) and it is centred over rootView; context must
            // be an Activity for these casts to succeed.
            final PopupWindow mPopWindow = new PopupWindow(popLayout, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);
            mPopWindow.setContentView(popLayout);
            final LinearLayout parent = (LinearLayout) mPopWindow.getContentView().findViewById(R.id.yacfqzg_parent);

            parent.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            mPopWindow.setWidth((int) (((Activity) context).getWindowManager().getDefaultDisplay().getWidth() * 1f));
            mPopWindow.setHeight((int) (((Activity) context).getWindowManager().getDefaultDisplay().getHeight() * 1f));

            mPopWindow.setFocusable(true);
            mPopWindow.setAnimationStyle(R.style.anim_popup_dir);
            mPopWindow.update();
            mPopWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);

            // The slide-in animation object is reused by the close button, which sets it to 200 ms
            // and replays it just before dismissing.
            final Animation in = AnimationUtils.makeInAnimation(context, false);
            parent.startAnimation(in);

            zgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    in.setDuration(200);
                    parent.startAnimation(in);
                    mPopWindow.dismiss();

                }
            });

            // 最低投资金额
            String lowestPrice = zgList.get(position).getMinSubBalance();
            // Empty or the text null shows --. From 10000 the amount is shown in units of ten
            // thousand with up to two decimals, so 25000 gives 2.5万元起 and 10000 gives 1万元起; below
            // that 5000.50 gives 5000.5元起. A non-numeric value throws NumberFormatException.
            if (lowestPrice == null || lowestPrice.equals("") || lowestPrice.equals("null")) { //最低投资金额：显示逻辑：大于10000元，显示x万元起，否则显示x元起
                zgStartBalance.setText("--");
            } else if (Double.valueOf(lowestPrice) >= 10000) {
                lowestPrice = new DecimalFormat("0.##").format(Double.valueOf(lowestPrice) / 10000);// 转换成字符串万元起
                zgStartBalance.setText(lowestPrice + "万元起");
            } else {
                zgStartBalance.setText(new DecimalFormat("0.##").format(Double.valueOf(lowestPrice)) + "元起");
            }

            // 投资期限（天/月）
            String zgtimelimit = zgList.get(position).getTimeLimit();
            String timeUnit = zgList.get(position).getTimeLimitUnit();
            // Missing values and a numeric zero show --; otherwise the raw text is joined to
            // timeLimitUnit without any number formatting.
            if (zgtimelimit == null || zgtimelimit.equals("") || zgtimelimit.equals("null")) {
                zgTimeLimit.setText("--");
            } else {
                if (Double.valueOf(zgtimelimit) == 0) {
                    zgTimeLimit.setText("--");
                } else {
                    zgTimeLimit.setText(zgtimelimit + timeUnit);
                }
            }
            // parseEntity never yields null here, because optString returns an empty string for a
            // missing key and setLastFdDate turns empty into --.
            String redeemstarts = zgList.get(position).getLastFdDate();

            if (redeemstarts == null || redeemstarts.equals("")) {
                zgRedeemStarts.setText("--");
            } else {
                zgRedeemStarts.setText(redeemstarts);
            }

            productName.setText(zgList.get(position).getFundName());
            productCode.setText(zgList.get(position).getFundCode());

            // 最新净值
            String historyProfit = zgList.get(position).getLastNetValue();
            // Shown as stored; setLastNetValue already passed it through Tool.formatNumber.
            cumulativeNV.setText(historyProfit);
        }
    };

    AdapterView.OnItemClickListener cfItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
            // Shares the same static three-second click guard with the zg list.
            if (Utils.isFastClick()) {
                return;
            }
            LinearLayout popLayout = (LinearLayout) inflater.inflate(R.layout.yacfq_cfpopwindow,
                    null);
            ImageView cfClose = (ImageView) popLayout.findViewById(R.id.yacfqcf_close);

            final PopupWindow mPopWindow = new PopupWindow(popLayout, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);
            mPopWindow.setContentView(popLayout);
            final LinearLayout parent = (LinearLayout) mPopWindow.getContentView().findViewById(R.id.yacfqcf_parent);

            parent.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            mPopWindow.setWidth((int) (((Activity) context).getWindowManager().getDefaultDisplay().getWidth() * 1f));
            mPopWindow.setHeight((int) (((Activity) context).getWindowManager().getDefaultDisplay().getHeight() * 1f));

            mPopWindow.setFocusable(true);
            mPopWindow.setAnimationStyle(R.style.anim_popup_dir);
            mPopWindow.update();
            mPopWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
            final Animation in = AnimationUtils.makeInAnimation(context, false);
            parent.startAnimation(in);

            cfClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    in.setDuration(200);
                    parent.startAnimation(in);
                    mPopWindow.dismiss();
                }
            });

            TextView productName = (TextView) popLayout.findViewById(R.id.yacfqcf_product_name);
            TextView productCode = (TextView) popLayout.findViewById(R.id.yacfqcf_product_code);

            TextView cfTimeLimit = (TextView) popLayout.findViewById(R.id.yacfqcf_timelimit);
            TextView cfStartDate = (TextView) popLayout.findViewById(R.id.yacfqcf_startdate);
            TextView cfEndDate = (TextView) popLayout.findViewById(R.id.yacfqcf_enddate);
            TextView cfStartBalance = (TextView) popLayout.findViewById(R.id.yacfqcf_buy_startbalance);

            // 起投金额
            String minSubBalance = cfList.get(position).getMinSubBalance();
            // Same rule as the zg popup, but 0E-8 is also shown as --, since it parses to zero and
            // would otherwise read 0元起.
            if (minSubBalance == null || minSubBalance.equals("") || minSubBalance.equals("null") || minSubBalance.equals("0E-8")) { //最低投资金额：显示逻辑：大于10000元，显示x万元起，否则显示x元起
                cfStartBalance.setText("--");
            } else if (Double.valueOf(minSubBalance) >= 10000) {
                minSubBalance = new DecimalFormat("0.##").format(Double.valueOf(minSubBalance) / 10000);// 转换成字符串万元起
                cfStartBalance.setText(minSubBalance + "万元起");
            } else {
                cfStartBalance.setText(new DecimalFormat("0.##").format(Double.valueOf(minSubBalance)) + "元起");
            }
            // 开始时间
            String startDate = cfList.get(position).getIssueEndDate();
            // The start date shown is the product's issueEndDate; every dash becomes a dot, so
            // yyyy-MM-dd reads yyyy.MM.dd.
            if (startDate == null || startDate.equals("") || startDate.equals("null")) {
                startDate = "--";
            } else {
                startDate = startDate.replace("-", ".");
            }
            cfStartDate.setText(startDate);
            // 结束时间
            String endDate = cfList.get(position).getLastFdDate();
            if (endDate == null || endDate.equals("") || endDate.equals("null")) {
                endDate = "--";
            } else {
                endDate = endDate.replace("-", ".");
            }
            cfEndDate.setText(endDate);

            productName.setText(cfList.get(position).getFundName());
            productCode.setText(cfList.get(position).getFundCode());
            // 投资期限
            String cfTimelimit = cfList.get(position).getTimeLimit();
            String timeunit = cfList.get(position).getTimeLimitUnit();
            // A default DecimalFormat uses the default locale, groups thousands and keeps up to
            // three decimals, so 12.0 shows as 12 before the unit.
            DecimalFormat dec = new DecimalFormat();
            String value;
            if (cfTimelimit == null || cfTimelimit.equals("null") || cfTimelimit.equals("")) {
                cfTimeLimit.setText("--");
            } else {
                if (Double.valueOf(cfTimelimit) == 0) {
                    cfTimeLimit.setText("--");
                } else {
                    value = dec.format(Double.valueOf(cfTimelimit));
                    cfTimeLimit.setText(value + timeunit);
                }
            }
        }
    };

    /**
     * Receives every answer sent with this handler, including ones that finish after the user has
     * switched tabs; msg.obj must be an INetworkEvent, and any non-zero return code is handled as
     * an error.
     */
    Handler networkHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Set first, so any answer, even for an id with no case below, counts as received
            // unless a later step clears it.
            noMoreData = true;
            INetworkEvent event = (INetworkEvent) msg.obj;
            int returnCode = event.getReturnCode();
            if (returnCode == 0) {
                byte[] data = event.getMessageBody();
                TradeQuery query = new TradeQuery(data);
                // Each case reads the field at the first filled column of row 1 as the JSON text
                // of the answer.
                int[] columns = query.getFilledColumnsRow1();
                switch (event.getFunctionId()) {
                    case fnLoginCheck:
                        break;
                    case fnCustomerInfo:
                        break;
                    case fnNetValueDetail:

                        // A parse error here clears noMoreData, so the next onResume reloads.
                        if (columns.length > 0) {
                            responseStr = query.getFieldValue(columns[0]);
                            try {
                                JSONObject responseJson = new JSONObject(responseStr);
                                JSONArray objArr1 = null;
                                if (responseJson.getJSONArray("p_result") != null) {
                                    objArr1 = responseJson.getJSONArray("p_result");
                                }
                                JSONArray jarr = new JSONArray();
                                for (int i = 0; i < objArr1.length(); i++) {
                                    jarr.put(objArr1.getJSONObject(i));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                noMoreData = false;
                            }
                        }
                        break;
                    case fnNetValueHistory:
                        // dates and netValues are replaced on each answer, so points from an
                        // earlier answer are dropped; a parse error keeps the points read so far.
                        dates = new ArrayList<String>();
                        netValues = new ArrayList<String>();
                        if (columns.length > 0) {
                            responseStr = query.getFieldValue(columns[0]);
                            try {
                                JSONArray arr = new JSONArray(responseStr);
                                for (int i = 0; i < arr.length(); i++) {
                                    JSONObject obj = new JSONObject(arr.getString(i));
                                    dates.add(obj.optString("d_date")); // 净值日期
                                    netValues.add(obj.optString("f_netvalue")); // 净值金额
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case fnProductList:
                        // When no column is filled, the page has no rows.
                        if (columns.length > 0) {
                            responseStr = query.getFieldValue(columns[0]);
                        } else {
                            // With no filled column the page counts as empty: parsing the empty
                            // text fails, noMoreData is cleared, and handleResponse gets this
                            // empty array, which marks the tab as having no more rows.
                            responseStr = "";
                            resultArray = new JSONArray();
                        }
                        try {
                            JSONObject obj = new JSONObject(responseStr);
                            JSONArray resArr = obj.getJSONArray("p_result");
                            resultArray = resArr; // 存储每页回传的数据
                        } catch (JSONException e) {
                            // If p_result is missing or the text is not JSON, resultArray keeps
                            // the empty array left by the last handleResponse, or null before any,
                            // so no old rows are added.
                            noMoreData = false;
                        }
                        try {
                            handleResponse();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Ends the pull indicators only after the rows have been added.
                        refreshHandler.sendEmptyMessage(0);
                        break;
                }
            } else {
                // An error clears noMoreData so the next onResume retries, closes the loading
                // dialog and ends any pull indicators; the lists are left as they were.
                Tool.showToast(event.getErrorInfo());
                noMoreData = false;
                // dismiss can throw IllegalArgumentException when the dialog's window is no longer
                // attached, so it is caught here.
                if (loadingDialog.isShowing()) {
                    try {
                        loadingDialog.dismiss();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
                refreshHandler.sendEmptyMessage(0);
            }
        }
    };

    /*
     * 处理产品列表的返回数据，刷新主页的UI
     */
    final void handleResponse() throws JSONException {
        // Moves the rows in resultArray into one list; a null array, meaning no answer has parsed
        // yet, skips straight to the adapter updates. An empty page sets that list's hasMore flag
        // to false, sets noMoreData and shows a toast; rows are appended in answer order, so
        // paging with onLoad accumulates pages.
        if (resultArray != null) {
            if (loadingDialog.isShowing()) {
                try {
                    loadingDialog.dismiss();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
            // For the initial load the target list follows productType; for refresh and load-more
            // it follows currentTab, the tab at the moment of the pull.
            if (loadMode == LOAD_MODE_INIT) {
                if (productType == PDT_TYPE_ZG) {
                    if (loadMode == LOAD_MODE_REFRESH) {
                        zgList.clear();
                    }
                    if (resultArray.length() < 1) {
                        zgHasMore = false;
                        noMoreData = true;
                        Toast.makeText(WinnerApplication.appContext, "没有更多数据", Toast.LENGTH_SHORT).show();
                    } else {
                        zgHasMore = true;
                    }
                    for (int i = 0; i < resultArray.length(); i++) {
                        zgList.add(parseEntity(resultArray.getJSONObject(i)));
                    }
                } else if (productType == PDT_TYPE_CF) {
                    if (loadMode == LOAD_MODE_REFRESH) {
                        cfList.clear();
                    }
                    if (resultArray.length() < 1) {
                        cfHasMore = false;
                        noMoreData = true;
                        Toast.makeText(WinnerApplication.appContext, "没有更多数据", Toast.LENGTH_SHORT).show();
                    } else {
                        cfHasMore = true;
                    }
                    for (int i = 0; i < resultArray.length(); i++) {
                        cfList.add(parseEntity(resultArray.getJSONObject(i)));
                    }
                }
            } else {
                // In refresh mode the list is emptied before the page 1 rows are added, so a
                // refresh replaces the list rather than appending to it.
                if (currentTab == 1) {
                    if (loadMode == LOAD_MODE_REFRESH) {
                        zgList.clear();
                    }
                    if (resultArray.length() < 1) {
                        zgHasMore = false;
                        noMoreData = true;
                        Toast.makeText(WinnerApplication.appContext, "没有更多数据", Toast.LENGTH_SHORT).show();
                    } else {
                        zgHasMore = true;
                    }
                    for (int i = 0; i < resultArray.length(); i++) {
                        zgList.add(parseEntity(resultArray.getJSONObject(i)));
                    }
                } else if (currentTab == 0) {
                    if (loadMode == LOAD_MODE_REFRESH) {
                        cfList.clear();
                    }
                    if (resultArray.length() < 1) {
                        cfHasMore = false;
                        noMoreData = true;
                        Toast.makeText(WinnerApplication.appContext, "没有更多数据", Toast.LENGTH_SHORT).show();
                    } else {
                        cfHasMore = true;
                    }
                    for (int i = 0; i < resultArray.length(); i++) {
                        cfList.add(parseEntity(resultArray.getJSONObject(i)));
                    }
                }
            }
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 1000);
        // Cleared after use so a later failed parse cannot re-add these rows.
        resultArray = new JSONArray("[]"); // 使用过后清空
        // the lists show the rows added
        zgAdapter.notifyDataSetChanged();
        // Both lists are checked whichever one changed; an empty list shows its no-data text view.
        cfAdapter.notifyDataSetChanged();
        if (cfList.size() == 0) { // 若无数据，默认显示无数据
            cfEmptyView.setVisibility(View.VISIBLE);
        } else {
            cfEmptyView.setVisibility(View.GONE);
        }

        if (zgList.size() == 0) {
            zgEmptyView.setVisibility(View.VISIBLE);
        } else {
            zgEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Maps one p_result object to an entity; optString gives an empty string for a missing key, so
     * no field comes back null, and the setters for the two date fields and the net value
     * transform the text.
     */
    private YACaiFuQuanEntity parseEntity(JSONObject obj) {
        YACaiFuQuanEntity entitys = new YACaiFuQuanEntity();
        entitys.setFundName(obj.optString("c_fundname")); // 产品名称
        entitys.setFundCode(obj.optString("c_fundcode")); // 产品代码
        entitys.setFundStatusName(obj.optString("c_fundstatusname")); // 产品状态
        entitys.setRiskLevel(obj.optString("c_risklevel")); // 产品风险等级
        entitys.setInvestorName(obj.optString("c_investorname")); // 投资经理
        entitys.setFundStatus(obj.optString("c_fundstatus")); // 产品状态
        entitys.setIssueEndDate(obj.optString("d_issueenddate")); // 产品结束募集，成立日期
        entitys.setTimeLimit(obj.optString("c_pdttimelimit")); // 产品投资期限（天/月）
        entitys.setTimeLimitUnit(obj.optString("c_timelimitunitname"));

        entitys.setLastNetValue(obj.optString("f_lastnetvalue")); // 最新净值
        entitys.setLastFdDate(obj.optString("d_lastfddate")); // 净值日期
        entitys.setMinSubBalance(obj.optString("f_minsubbala")); // 最低投资金额
        return entitys;
    }

    /**
     * Message 0 ends both scroll views' refresh indicators with refreshTime, then, if the current
     * tab's scroll view still reports it is pulling, notifies that tab's adapter again.
     */
    Handler refreshHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                zgScrollView.onRefreshComplete(refreshTime);
                cfScrollView.onRefreshComplete(refreshTime);
                if (!zgScrollView.isNotPulling() && currentTab == 1) {
                    zgAdapter.notifyDataSetChanged();
                } else if (!cfScrollView.isNotPulling() && currentTab == 0) {
                    cfAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * Returns the date one calendar month before now as yyyyMMdd; Calendar clamps the day, so the
     * 31st becomes the last day of a shorter previous month.
     */
    public String getLastMonthDate() {
        Calendar cal = Calendar.getInstance();
        cal.getTime();
        cal.add(Calendar.MONTH, -1);
        Date date = cal.getTime();
        return new SimpleDateFormat("yyyyMMdd").format(date);
    }

    /**
     * True when the runtime config holds a client_id that Tool.isEmpty does not treat as empty.
     */
    public boolean hasClientId() {
        String clientId = WinnerApplication.getInstance().getRuntimeConfig().getValue("client_id");
        return !Tool.isEmpty(clientId);
    }

    /**
     * Click throttle shared by both list listeners through a static time stamp; synchronized so
     * one caller reads and updates it at a time.
     */
    public static class Utils {
        private static long lastClickTime;

        public synchronized static boolean isFastClick() {
            long time = System.currentTimeMillis();
            // A click less than 3000 ms after the last accepted one is rejected and does not move
            // the time stamp: accepted at 0 ms, a click at 2500 ms is rejected and one at 3000 ms
            // is accepted.
            if (time - lastClickTime < 3 * 1000) {
                return true;
            }
            lastClickTime = time;
            return false;
        }
    }

    // ViewPager设置监听事件
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
            // Passes the page index and scroll fraction to the title bar while the pager is
            // swiped.
            titleBar.onPageScrolled(arg0, arg1);
        }

        @Override
        public void onPageSelected(int position) {
            // Selecting a tab sets productType to match it, updates that page's no-data text and
            // ends any running pull indicator; it does not reload the cf list.
            switch (position) {
                case 0:
                    if (cfList.size() == 0) {
                        cfEmptyView.setVisibility(View.VISIBLE);
                    } else {
                        cfEmptyView.setVisibility(View.GONE);
                    }
                    productType = PDT_TYPE_CF;
                    refreshHandler.sendEmptyMessage(0);
                    break;
                case 1:
                    if (zgList.size() == 0) {
                        zgEmptyView.setVisibility(View.VISIBLE);
                    } else {
                        zgEmptyView.setVisibility(View.GONE);
                    }
                    productType = PDT_TYPE_ZG;
                    refreshHandler.sendEmptyMessage(0);
                    break;
            }
            if (productType == PDT_TYPE_ZG) {
                String danger = WinnerApplication.getInstance().getRuntimeConfig().getValue("danger_zg");
                // With no stored zg risk result the user is forwarded to another screen with an
                // extra and nothing is loaded; onResume later returns the pager to tab 0 if the
                // result is still missing.
                if (danger == null) { // 没有风险测评记录
                    Intent intent = new Intent();
                    intent.putExtra("iszgcp", "8338400001");
                    ForwardUtils.forward(WinnerApplication.appContext, "1-50-2", intent);
                    return;
                }
                // The zg list loads only while zgLoaded is false; rows left from earlier are
                // removed first so the new rows are not appended to them.
                if (!zgLoaded) {
                    if (zgList.size() > 0) {
                        zgList.clear();
                        zgAdapter.notifyDataSetChanged();
                    }
                    zgLoaded = true;
                    loadMode = LOAD_MODE_INIT;
                    loadingDialog.show();
                    sendRequest(fnProductList);
                }
            }

            // Scrolls the title bar by one third of the display width per position, except for the
            // last title; with two titles only position 0 scrolls, to 0. On a 1080-pixel-wide
            // display each step is 360.
            if (position != titles.size() - 1) {
                int tranlent = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth() / 3;
                titleBar.scrollTo(tranlent * position, titleBar.getScrollY());
            }
        }
    };

    /**
     * Serves the two prebuilt pages from pageViews; the same View objects are added and removed,
     * never recreated, so their lists keep their rows across page changes.
     */
    class ViewPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pageViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ((ViewPager) container).addView(pageViews.get(position));
            return pageViews.get(position);
        }

        /**
         * instantiateItem returns the page View itself as its key, so comparing by identity is
         * enough.
         */
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }
}
