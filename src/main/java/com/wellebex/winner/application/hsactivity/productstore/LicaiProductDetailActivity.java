/*
 * Shows the detail screen for one product identified by the fund code in the launching Intent,
 * filling its header, fee, manager, rate, order and net-value sections from JSON POSTs sent to
 * paths under the configured yalc_crm_http_address. Each OkHttp callback hands its raw body string
 * to the handler field under a message code, and handleMessage parses it and writes views on the
 * main thread. Net-value history drives a two-series LineChart: closing prices rescaled by
 * getScale, and unit or total net values. The fields current (time range), index (which history
 * request a range tap repeats) and isTotal (which value is read) are shared between onClick, the
 * request builders and the chart code. onWellebexCreate loads the header and both histories once,
 * while onResume reloads the order, basic elements, subscription notice, managers and rates each
 * time the screen comes back.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.myinfo.view.MyMarkerView;
import com.wellebex.winner.application.hsactivity.ninecase.PrivatePlacementForward;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.application.widget.HistoryNetValueView;
import com.wellebex.winner.model.HistoryNetValueItem;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The activity is also the chart's value-selection listener, but both listener methods are empty;
 * the readouts under the chart are driven by the marker callback that loadNetValue installs.
 */
public class LicaiProductDetailActivity extends AbstractActivity implements View.OnClickListener, OnChartValueSelectedListener {
    /**
     * Message.what codes used by the request callbacks, which handleMessage switches on to choose
     * a parser. BASE_INFO is posted by both requestHeadData and requestBasicElementData, so both
     * bodies go through the same parsing and whichever response arrives last decides the header
     * texts.
     */
    private static final int BASE_INFO = 1;
    private static final int SUBSCRIB_NOTICE = 2;
    private static final int INVEST_MANAGER = 3;
    private static final int ORDER_INFO = 4;
    private static final int SELECT_RATE = 5;
    private static final int REQUEST_SUM_NETVALUE = 6;
    private static final int REQUEST_TOTAL_NETVALUE = 7;
    /**
     * Rows that open the fee screen and the contract list; both get this activity as their click
     * listener in initView.
     */
    private RelativeLayout contract_cost, attachment_list;
    private String phone;
    private String c_managercode;
    private String c_fundcode;
    /**
     * Management fee taken from the subscription notice and forwarded to the fee screen. It has no
     * initializer, so that extra is null until a SUBSCRIB_NOTICE response has been handled, while
     * the fee strings below start as "".
     */
    String f_managerfee;
    private TextView tv_all_value;
    TextView product_no, product_manager_name, tv_product_name, product_open_rules,
            product_hosting_name, product_purchase_amount, product_buying_rate, investment_adviser_name, investment_manager_name, tv_new_profit, tv_risk_level;
    ScrollView sv_product_detail;
    /**
     * Fund code from the Intent's "fund_code" extra. The header, both history requests, the order
     * query, cancelOrder, the buy forms and the contract list all read it. The four requests in
     * onResume instead read "product_fund_code" from the runtime config into a local of the same
     * name.
     */
    private String fund_code;
    private HistoryNetValueView historyNetValueView;
    /**
     * Static, so it is shared by every instance of this class and keeps the last value written;
     * init sets it from the Intent, and the buy forms and the marker callback read it.
     */
    public static String product_name;
    /**
     * Filled from the first order row in the ORDER_INFO case; custname and order_amount are later
     * handed to the edit-order form. They are not reset when a later response has no order.
     */
    private String custname;
    private String order_time;
    private String order_amount;
    private String order_status;
    /**
     * Fee values and memo filled by the SUBSCRIB_NOTICE case and forwarded one by one as extras by
     * the contract_cost click. A key missing from the response leaves the value already held.
     */
    String f_subscribefee = "";
    String f_trusteefee = "";
    String f_redemptionfee = "";
    String f_purchasefeeratio = "";
    String c_feeratiomemo = "";
    String f_rewardrate = "";
    /**
     * Container for the rate rows; the SELECT_RATE case empties it and createLayout adds a divider
     * and one row per entry.
     */
    LinearLayout rate_layout;
    /**
     * The first three are shown or hidden together by the "is_show_netvalue" extra in init.
     */
    private LinearLayout top_layout, is_need_gone_layout, netvalue_layout, ll_all_index;
    private ImageView tips_image, tips_image2;
    /**
     * Readout row under the chart: date, product name, net value and closing price. loadNetValue
     * fills it once on first data, then the marker callback updates it on every highlight.
     */
    TextView nameTv;
    TextView fundTv;
    TextView dateTv;
    TextView hushenTv;
    /**
     * When true, getVal, getScale, loadNetValue and the marker read getTotalNetValue instead of
     * getNetValue, and the marker looks up closing prices in totalNetValueItems. ll_sum_value sets
     * it and ll_index_trend clears it.
     */
    boolean isTotal = false;
    /**
     * Selected time range for the history requests: 0 sends an empty begin_date (whole history),
     * 1, 2 and 3 send a begin_date 30, 90 and 365 days before today. Only the four range tabs
     * change it.
     */
    private int current = 0;
    /**
     * Which history request a range tap repeats: 0 calls requestSumNetValueData, 1 calls
     * requestTotalNetValue. The two tab clicks keep it in step with isTotal.
     */
    private int index = 0;
    /**
     * Lets loadNetValue fill the readout row once from the newest total item; cleared after that
     * first fill.
     */
    private boolean isFirst = true;
    TextView title_product_name;
    /**
     * Each request method replaces its list with a new empty one before sending, and the matching
     * handler case clears and refills it before plotting.
     */
    ArrayList<HistoryNetValueItem> historyNetValueItems, totalNetValueItems;
    private TextView tv_sum_value, tv_index_trend, tv_trend_flag, tv_value_flag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // mytitlelayout is a field of the base class; it is hidden here after super.onCreate has
        // run.
        super.onCreate(savedInstanceState);
        mytitlelayout.setVisibility(View.GONE);
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // Transparent status bar plus LAYOUT_STABLE and LAYOUT_FULLSCREEN lets the layout draw
        // behind the status bar; onResume sets the same flags again.
        Tool.setStatusBarColor(R.color.transparent, this);
        setContentView(R.layout.ya_licai_product_detail);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Order matters: initView looks up the views that init and the response handlers write,
        // and init sets fund_code before the three requests put it into their bodies.
        initView();
        init();
        requestHeadData();
        requestSumNetValueData();
        requestTotalNetValue();
    }

    private void initView() {
        title_product_name = (TextView) findViewById(R.id.tv_product_name);

        sv_product_detail = (ScrollView) findViewById(R.id.sv_product_detail);
        // Starts the page at its top.
        sv_product_detail.smoothScrollTo(0, 0);
        tv_risk_level = (TextView) findViewById(R.id.tv_risk_level);
        tv_new_profit = (TextView) findViewById(R.id.tv_new_profit);
        historyNetValueView = (HistoryNetValueView) findViewById(R.id.histroy_net_value);
        tv_product_name = (TextView) findViewById(R.id.product_name);
        product_no = (TextView) findViewById(R.id.product_no);
        product_manager_name = (TextView) findViewById(R.id.product_manager_name);
        product_hosting_name = (TextView) findViewById(R.id.product_hosting_name);
        investment_manager_name = (TextView) findViewById(R.id.investment_manager_name);
        investment_adviser_name = (TextView) findViewById(R.id.investment_adviser_name);
        product_purchase_amount = (TextView) findViewById(R.id.product_purchase_amount);
        product_buying_rate = (TextView) findViewById(R.id.product_buying_rate);
        product_open_rules = (TextView) findViewById(R.id.product_open_rules);
        contract_cost = (RelativeLayout) findViewById(R.id.contract_cost);
        attachment_list = (RelativeLayout) findViewById(R.id.attachment_list);
        contract_cost.setOnClickListener(this);
        is_need_gone_layout = (LinearLayout) findViewById(R.id.is_need_gone_layout);
        top_layout = (LinearLayout) findViewById(R.id.top_layout);
        netvalue_layout = (LinearLayout) findViewById(R.id.netvalue_layout);
        tv_all_value = (TextView) findViewById(R.id.tv_all_value);
        tv_all_value.setOnClickListener(this);
        rate_layout = (LinearLayout) findViewById(R.id.rate_layout);
        // The four range tabs (since start, one month, three months, one year); each pairs an
        // indicator image with a label that onClick highlights.
        findViewById(R.id.ll_index_since).setOnClickListener(this);
        iv_index_since = (ImageView) findViewById(R.id.iv_index_since);
        tv_index_since = (TextView) findViewById(R.id.tv_index_since);
        findViewById(R.id.ll_index_one_mon).setOnClickListener(this);
        iv_index_one_mon = (ImageView) findViewById(R.id.iv_index_one_mon);
        tv_index_one_mon = (TextView) findViewById(R.id.tv_index_one_mon);
        findViewById(R.id.ll_index_three_mon).setOnClickListener(this);
        iv_index_three_mon = (ImageView) findViewById(R.id.iv_index_three_mon);
        tv_index_three_mon = (TextView) findViewById(R.id.tv_index_three_mon);
        findViewById(R.id.ll_index_one_year).setOnClickListener(this);
        iv_index_one_year = (ImageView) findViewById(R.id.iv_index_one_year);
        tv_index_one_year = (TextView) findViewById(R.id.tv_index_one_year);
        LinearLayout ll_order_buy = (LinearLayout) findViewById(R.id.ll_order_buy);
        // The buy bar is hidden only when the "isFinish" extra is exactly "1"; any other value or
        // a missing extra leaves it shown.
        if ("1".equals(getIntent().getStringExtra("isFinish"))) {
            ll_order_buy.setVisibility(View.GONE);
        }
        dateTv = (TextView) findViewById(R.id.data_date);
        nameTv = (TextView) findViewById(R.id.data_name);
        // Shows the static product_name as it stands when initView runs; init runs afterwards,
        // reads the Intent and sets this text again when the new name is not empty.
        nameTv.setText(product_name);
        fundTv = (TextView) findViewById(R.id.data_fund);
        hushenTv = (TextView) findViewById(R.id.data_hushen);
        // Row holding the edit and cancel order buttons; the ORDER_INFO case shows or hides it and
        // a successful cancelOrder hides it.
        ll_update_and_cancle = (LinearLayout) findViewById(R.id.ll_update_and_cancle);
        findViewById(R.id.tv_update_order).setOnClickListener(this);
        findViewById(R.id.tv_cancle_order).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        attachment_list.setOnClickListener(this);
        findViewById(R.id.ll_index_trend).setOnClickListener(this);
        tv_index_trend = (TextView) findViewById(R.id.tv_index_trend);
        tv_trend_flag = (TextView) findViewById(R.id.tv_trend_flag);

        findViewById(R.id.ll_sum_value).setOnClickListener(this);
        tv_sum_value = (TextView) findViewById(R.id.tv_sum_value);
        tv_value_flag = (TextView) findViewById(R.id.tv_value_flag);
        ll_all_index = (LinearLayout) findViewById(R.id.ll_all_index);
        findViewById(R.id.ll_risk_reback).setOnClickListener(this);
        // Configures the chart once; loadNetValue supplies new data sets on every history
        // response.
        initLineChart();
    }

    private void init() {
        // Reads the launch extras into fields; the intent's "c_managercode" is stored but not read
        // anywhere in the code shown.
        Intent intent = getIntent();
        product_name = intent.getStringExtra("product_name");
        fund_code = intent.getStringExtra("fund_code");
        c_managercode = intent.getStringExtra("c_managercode");
        // Name texts are replaced only for a non-empty name, so a missing extra leaves the
        // layout's own text (and whatever initView put in nameTv).
        if (!Tool.isEmpty(product_name)) {
            tv_product_name.setText(product_name);
            title_product_name.setText(product_name);
            nameTv.setText(product_name);
        }
        // The extra defaults to false, so without it all three net-value sections are GONE.
        if (intent.getBooleanExtra("is_show_netvalue", false)) {
            top_layout.setVisibility(View.VISIBLE);
            netvalue_layout.setVisibility(View.VISIBLE);
            is_need_gone_layout.setVisibility(View.VISIBLE);

        } else {
            top_layout.setVisibility(View.GONE);
            netvalue_layout.setVisibility(View.GONE);
            is_need_gone_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Posts the fund code to selectFundNewData. The mobile number goes into params after
     * Tool.encodeMobile; a successful body is handed to the handler as BASE_INFO.
     */
    private void requestHeadData() {
        HashMap<String, String> headers = new HashMap<>();
        HashMap<String, String> params = new HashMap<>();
        String yalc_crm_http_address = WinnerApplication.getInstance().getParamConfig().getConfig("yalc_crm_http_address");
        params.put("mobile_tel", Tool.encodeMobile(WinnerApplication.getInstance().getRuntimeConfig().getMobileTel()));
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("c_fundcode", fund_code);
        // onFailure is empty, so a failed call leaves every header view as it was; non-2xx
        // responses are closed without posting anything.
        OkHttpUtils.postJson(yalc_crm_http_address + "/FundInfoController/selectFundNewData", headers, params, jsonObject, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // Reads the whole body as one string before close; the string is all that
                    // crosses to the main thread.
                    String result = response.body().string();
                    // The handler was created on the main thread with the activity, so sending
                    // through it moves parsing and view updates off the network callback thread.
                    Message message = handler.obtainMessage();
                    message.what = BASE_INFO;
                    message.obj = result;
                    handler.sendMessage(message);
                }
                response.close();
            }
        });

    }

    /**
     * Only on API 21 and later, where Window.setStatusBarColor exists;
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for that color to be drawn. Any exception,
     * such as an unknown colour id, is printed and the bar is left unchanged.
     */
    @Override
    public void setStatusBarColor(int colorId) {
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(colorId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reused chart entry lists: values1 holds rescaled closing prices, values2 net values.
     * loadNetValue clears both before rebuilding, and the marker callback reads values2 by index
     * afterwards.
     */
    ArrayList<Entry> values1 = new ArrayList<>();
    ArrayList<Entry> values2 = new ArrayList<>();

    /**
     * Requests history for the unit-net-value view. It uses the same selectTotalNetValue path and
     * body as requestTotalNetValue; the two differ only in the message code and in which list the
     * handler fills.
     */
    private void requestSumNetValueData() {
        historyNetValueItems = new ArrayList<>();
        HashMap<String, String> headers = new HashMap<>();
        HashMap<String, String> params = new HashMap<>();
        String yalc_crm_http_address = WinnerApplication.getInstance().getParamConfig().getConfig("yalc_crm_http_address");
        params.put("mobile_tel", Tool.encodeMobile(WinnerApplication.getInstance().getRuntimeConfig().getMobileTel()));

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("c_fundcode", fund_code);
        // Example: with current == 2 the body carries a begin_date 90 days before today and
        // end_date today; a current outside 0 to 3 sends only c_fundcode.
        if (current == 0) {
            jsonObject.put("begin_date", "");
            jsonObject.put("end_date", Tool.getCurrentDate());
        } else if (current == 1) {
            jsonObject.put("begin_date", Tool.getDateAfterDays(-30));
            jsonObject.put("end_date", Tool.getCurrentDate());
        } else if (current == 2) {
            jsonObject.put("begin_date", Tool.getDateAfterDays(-90));
            jsonObject.put("end_date", Tool.getCurrentDate());
        } else if (current == 3) {
            jsonObject.put("begin_date", Tool.getDateAfterDays(-365));
            jsonObject.put("end_date", Tool.getCurrentDate());
        }

        OkHttpUtils.postJson(yalc_crm_http_address + "/FundInfoController/selectTotalNetValue", headers, params, jsonObject, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    Message message = handler.obtainMessage();
                    message.what = REQUEST_SUM_NETVALUE;
                    // A body containing the fixed message text checked here is dropped, so the
                    // chart keeps whatever it showed before.
                    if (!Tool.isEmpty(result) && result.contains("当前登录用户未绑定")) {
                        return;
                    }
                    message.obj = result;
                    handler.sendMessage(message);
                }
                response.close();
            }
        });
    }

    /**
     * Requests history for the total-net-value view; the response goes to REQUEST_TOTAL_NETVALUE
     * and fills totalNetValueItems, which the first-load readout and the isTotal marker path both
     * read.
     */
    private void requestTotalNetValue() {
        totalNetValueItems = new ArrayList<>();
        HashMap<String, String> headers = new HashMap<>();
        HashMap<String, String> params = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        String yalc_crm_http_address = WinnerApplication.getInstance().getParamConfig().getConfig("yalc_crm_http_address");
        params.put("mobile_tel", Tool.encodeMobile(WinnerApplication.getInstance().getRuntimeConfig().getMobileTel()));
        jsonObject.put("c_fundcode", fund_code);
        if (current == 0) {
            jsonObject.put("begin_date", "");
            jsonObject.put("end_date", Tool.getCurrentDate());
        } else if (current == 1) {
            jsonObject.put("begin_date", Tool.getDateAfterDays(-30));
            jsonObject.put("end_date", Tool.getCurrentDate());
        } else if (current == 2) {
            jsonObject.put("begin_date", Tool.getDateAfterDays(-90));
            jsonObject.put("end_date", Tool.getCurrentDate());
        } else if (current == 3) {
            jsonObject.put("begin_date", Tool.getDateAfterDays(-365));
            jsonObject.put("end_date", Tool.getCurrentDate());
        }

        OkHttpUtils.postJson(yalc_crm_http_address + "/FundInfoController/selectTotalNetValue", headers, params, jsonObject, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    Message message = handler.obtainMessage();
                    message.what = REQUEST_TOTAL_NETVALUE;
                    if (!Tool.isEmpty(result) && result.contains("当前登录用户未绑定")) {
                        return;
                    }
                    message.obj = result;
                    handler.sendMessage(message);
                }
                response.close();
            }
        });
    }

    /**
     * Asks selectFundOrder for this user's order on the fund. The body carries the mobile number
     * as read from the runtime config, while params carry the encoded form; the reply is logged
     * and handled as ORDER_INFO.
     */
    private void queryOrderMingxiInfo() {
        HashMap<String, String> headers = new HashMap<>();
        HashMap<String, String> params = new HashMap<>();
        String yalc_crm_http_address = WinnerApplication.getInstance().getParamConfig().getConfig("yalc_crm_http_address");
        params.put("mobile_tel", Tool.encodeMobile(WinnerApplication.getInstance().getRuntimeConfig().getMobileTel()));
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("mobile_tel", WinnerApplication.getInstance().getRuntimeConfig().getMobileTel());
        jsonObject.put("c_fundcode", fund_code);
        OkHttpUtils.postJson(yalc_crm_http_address + "/FundOrderController/selectFundOrder", headers, params, jsonObject, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    Message message = handler.obtainMessage();
                    Log.e("selectFundOrder---",result);
                    message.what = ORDER_INFO;
                    message.obj = result;
                    handler.sendMessage(message);
                }
                response.close();
            }
        });

    }

    private LineChart mChart;

    private void initLineChart() {
        // The activity itself is the selection listener; since its listener methods are empty,
        // taps act only through the marker set later.
        mChart = (LineChart) findViewById(R.id.chart1);
        mChart.setOnChartValueSelectedListener(this);

        mChart.setDrawGridBackground(false);
        mChart.getDescription().setEnabled(false);
        mChart.setDrawBorders(false);

        // enable touch gestures
        mChart.setTouchEnabled(true);

        // enable scaling and dragging
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);
        // A null no-data text means nothing is drawn while the chart has no data yet.
        mChart.setNoDataText(null);
        // if disabled, scaling can be done on x- and y-axis separately
        mChart.setPinchZoom(true);

        // Legend drawn inside the plot, top centre, entries stacked vertically.
        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(true);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);

        // The right axis is turned off; the same local is then pointed at the left axis, which
        // keeps its horizontal grid lines.
        YAxis leftAxis = mChart.getAxisRight();
        leftAxis.setEnabled(false);

        leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);

        XAxis xAxis = mChart.getXAxis();
        // Keeps the first and last x labels from being clipped at the chart edges; x grid lines
        // are off and labels sit below the plot.
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setTextSize(9f);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Extra 26 units of space on the right of the plot; the other three offsets are zero here,
        // and loadNetValue later raises the bottom offset to 10.
        float n = 26;
        mChart.setExtraRightOffset(n);
        mChart.setExtraTopOffset(0);
        mChart.setExtraLeftOffset(0);
        mChart.setExtraBottomOffset(0);
        mChart.getDescription().setEnabled(false);
    }

    /**
     * Posts the fund code plus the user's prof_flag and corp_risk_level, all read from the runtime
     * config, to selectFundinfoDeatil. The local fund_code hides the field, so this call follows
     * "product_fund_code" rather than the Intent. Failure and success are both logged through
     * HsLog.
     */
    private void requestBasicElementData() {
        HashMap<String, String> headers = new HashMap<>();
        HashMap<String, String> params = new HashMap<>();
        String yalc_crm_http_address = WinnerApplication.getInstance().getParamConfig().getConfig("yalc_crm_http_address");
        params.put("mobile_tel", Tool.encodeMobile(WinnerApplication.getInstance().getRuntimeConfig().getMobileTel()));
        JSONObject jsonObject = new JSONObject();
        String fund_code = WinnerApplication.getInstance().getRuntimeConfig().getValue("product_fund_code");
        jsonObject.put("prof_flag", WinnerApplication.getInstance().getRuntimeConfig().getValue("prof_flag"));
        jsonObject.put("corp_risk_level", WinnerApplication.getInstance().getRuntimeConfig().getValue("corp_risk_level"));
        jsonObject.put("c_fundcode", fund_code);
        OkHttpUtils.postJson(yalc_crm_http_address + "/FundInfoController/selectFundinfoDeatil", headers, params, jsonObject, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                HsLog.log("产品基本要素-----FundInfoController/selectFundinfoDeatil ---", e.getMessage());

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    Message message = handler.obtainMessage();
                    message.obj = result;
                    HsLog.log("产品基本要素---FundInfoController/selectFundinfoDeatil---", result);
                    message.what = BASE_INFO;
                    handler.sendMessage(message);
                }
                response.close();
            }
        });
    }

    /**
     * Loads purchase terms and fees for the runtime-config fund code; the body goes to the
     * SUBSCRIB_NOTICE case, which fills the amount, rate and rules texts and stores the fee
     * fields.
     */
    private void requestFundSubscriptionNotice() {
        HashMap<String, String> headers = new HashMap<>();
        HashMap<String, String> params = new HashMap<>();
        String yalc_crm_http_address = WinnerApplication.getInstance().getParamConfig().getConfig("yalc_crm_http_address");
        params.put("mobile_tel", Tool.encodeMobile(WinnerApplication.getInstance().getRuntimeConfig().getMobileTel()));
        JSONObject jsonObject = new JSONObject();
        String fund_code = WinnerApplication.getInstance().getRuntimeConfig().getValue("product_fund_code");
        jsonObject.put("c_fundcode", fund_code);
        OkHttpUtils.postJson(yalc_crm_http_address + "/FundInfoController/selectFundSubscriptionNotice", headers, params, jsonObject, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                HsLog.log("产品购买信息---FundInfoController/selectFundSubscriptionNotice---", e.getMessage());

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    Message message = handler.obtainMessage();
                    message.obj = result;
                    message.what = SUBSCRIB_NOTICE;
                    HsLog.log("产品购买信息---FundInfoController/selectFundSubscriptionNotice---", result);

                    handler.sendMessage(message);
                }
                response.close();
            }

        });
    }

    /**
     * Loads the fund's investment managers; the INVEST_MANAGER case expects a bare JSON array of
     * objects with "c_name".
     */
    private void requestFundInvestManager() {
        HashMap<String, String> headers = new HashMap<>();
        HashMap<String, String> params = new HashMap<>();
        String yalc_crm_http_address = WinnerApplication.getInstance().getParamConfig().getConfig("yalc_crm_http_address");
        params.put("mobile_tel", Tool.encodeMobile(WinnerApplication.getInstance().getRuntimeConfig().getMobileTel()));
        JSONObject jsonObject = new JSONObject();
        String fund_code = WinnerApplication.getInstance().getRuntimeConfig().getValue("product_fund_code");
        jsonObject.put("c_fundcode", fund_code);
        OkHttpUtils.postJson(yalc_crm_http_address + "/FundInfoController/selectFundInvestManager", headers, params, jsonObject, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                HsLog.log("投资经理---FundInfoController/selectFundInvestManager---", e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    Message message = handler.obtainMessage();
                    message.obj = result;
                    HsLog.log("投资经理---FundInfoController/selectFundInvestManager---", result);
                    message.what = INVEST_MANAGER;
                    handler.sendMessage(message);
                }
                response.close();
            }

        });
    }

    /**
     * Loads the rate table from SaleScheduleController/selectRate. The message comes from
     * Message.obtain() rather than the handler, but sendMessage still targets this handler.
     */
    private void requestRate() {
        HashMap<String, String> headers = new HashMap<>();
        HashMap<String, String> params = new HashMap<>();
        String yalc_crm_http_address = WinnerApplication.getInstance().getParamConfig().getConfig("yalc_crm_http_address");
        params.put("mobile_tel", Tool.encodeMobile(WinnerApplication.getInstance().getRuntimeConfig().getMobileTel()));
        JSONObject jsonObject = new JSONObject();
        String fund_code = WinnerApplication.getInstance().getRuntimeConfig().getValue("product_fund_code");
        jsonObject.put("c_fundcode", fund_code);
        OkHttpUtils.postJson(yalc_crm_http_address + "/SaleScheduleController/selectRate", headers, params, jsonObject, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                HsLog.log("请求费率---FundInfoController/selectRate---", e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    Message message = Message.obtain();
                    HsLog.log("请求费率---FundInfoController/selectRate---", result);
                    message.what = SELECT_RATE;
                    message.obj = result;
                    handler.sendMessage(message);
                }
                response.close();
            }
        });

    }

    /**
     * Created when the activity is constructed, on the main thread, so every case below runs
     * there. Each sender puts the raw response string in obj, which the cast below relies on.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            String result = (String) msg.obj;
            switch (what) {
                // Expects an object whose "rows" array holds the fund record; only the first row
                // is read. A non-JSON body shows a toast and stops, and an empty or missing rows
                // array makes the lookup throw, leaves jsonData null and stops without a toast.
                case BASE_INFO:
                    org.json.JSONObject json = null;
                    try {
                        json = new org.json.JSONObject(result);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                        Tool.showToast("CRM 请求产品基本要素JSON解析出错！");
                    }
                    if (json == null)
                        return;
                    org.json.JSONObject jsonData = null;
                    try {
                        JSONArray rows = json.getJSONArray("rows");
                        if (rows != null)
                            jsonData = rows.getJSONObject(0);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    if (jsonData == null)
                        return;
                    // Each field has its own try, so a missing key skips only that view; org.json
                    // getString throws when the key is absent.
                    try {
                        String productName = jsonData.getString("c_fundname");
                        title_product_name.setText(productName);
                        tv_product_name.setText(productName);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        String c_tafundcode = jsonData.getString("c_tafundcode");
                        product_no.setText(c_tafundcode);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Manager, trustee and mandator texts default to "" and are always written,
                    // blanking their views when the key is missing; the net value is written only
                    // when non-empty, so the old text stays otherwise.
                    String netValue = "";
                    try {
                        netValue = jsonData.getString("f_netvalue");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String manager_name = "";
                    try {
                        manager_name = jsonData.getString("c_managercode_prompt");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String trusteeName = "";
                    try {
                        trusteeName = jsonData.getString("c_trusteename_prompt");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String mandatorName = "";
                    try {
                        mandatorName = jsonData.getString("l_mandatorid_prompt");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        //风险等级
                        String c_risklevel_prompt = jsonData.getString("c_risklevel_prompt");
                        tv_risk_level.setText(c_risklevel_prompt);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (!Tool.isEmpty(netValue)) {
                        tv_new_profit.setText(netValue);
                    }
                    sv_product_detail.setFocusable(true);
                    product_manager_name.setText(manager_name);
                    product_hosting_name.setText(trusteeName);
                    investment_adviser_name.setText(mandatorName);
                    break;

                // Reads keys straight from the top-level object, with no rows wrapper; json is the
                // variable declared in the BASE_INFO case, reused here through the switch's shared
                // scope.
                case SUBSCRIB_NOTICE:
                    try {
                        json = new org.json.JSONObject(result);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                        Tool.showToast("CRM 请求产品购买信息JSON解析出错！");
                        json = null;
                    }
                    if (json == null)
                        return;
                    String f_minsubbala = "";
                    try {
                        f_minsubbala = json.getString("f_minsubbala");
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    //机构最小投资金
                    String f_orgminsubbala = "";
                    try {
                        f_orgminsubbala = json.getString("f_orgminsubbala");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Joins the individual and institutional minimums into one line; with
                    // f_minsubbala "1000000" and a missing f_orgminsubbala the institutional part
                    // shows as empty.
                    product_purchase_amount.setText(String.format("个人：%s元   机构：%s元", f_minsubbala, f_orgminsubbala));

                    String f_saleritao = "";
                    try {
                        f_saleritao = json.getString("f_saleritao");
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    product_buying_rate.setText(f_saleritao);
                    String c_investrequire = "";
                    try {
                        c_investrequire = json.getString("c_investrequire");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    product_open_rules.setText(c_investrequire);
                    // The fee fields are only stored here and shown later by the fee screen
                    // launched from contract_cost.
                    try {
                        f_managerfee = json.getString("f_managerfee");// 管理费
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        f_purchasefeeratio = json.getString("f_purchasefeeratio");// 认购费率
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        f_redemptionfee = json.getString("f_redemptionfee");// 赎回费率(%)
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        f_rewardrate = json.getString("f_rewardrate");// 浮动管理费率(%)
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        f_subscribefee = json.getString("f_subscribefee");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        f_trusteefee = json.getString("f_trusteefee");// 托管费用(%)
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        c_feeratiomemo = json.getString("c_feeratiomemo");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                // Joins every manager's c_name with commas, e.g. two entries A and B give "A,B". A
                // parse error mid-array shows a toast but still writes the names gathered so far;
                // a non-array body writes "".
                case INVEST_MANAGER:
                    String result_name = "";
                    JSONArray jsonArray5;
                    try {
                        jsonArray5 = new JSONArray(result);
                        for (int i = 0; i < jsonArray5.length(); i++) {
                            org.json.JSONObject jsonObject = jsonArray5.getJSONObject(i);
                            if (i == 0) {
                                result_name += jsonObject.getString("c_name");
                            } else {
                                result_name += "," + jsonObject.getString("c_name");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Tool.showToast("CRM 查询产品投资经理JSON解析出错！");
                    }
                    investment_manager_name.setText(result_name);
                    break;
                // Parses the history array with fastjson; the HistoryNetValueItem arguments go
                // date, unit value, total value, closing price, matching the getters used by
                // loadNetValue.
                case REQUEST_SUM_NETVALUE: {

                    com.alibaba.fastjson.JSONArray historyNetValueArray = com.alibaba.fastjson.JSONArray.parseArray(result);
                    historyNetValueItems.clear();
                    for (int index = 0; index < historyNetValueArray.size(); index++) {
                        com.alibaba.fastjson.JSONObject jsonItem = historyNetValueArray.getJSONObject(index);
                        String date = jsonItem.getString("d_date");
                        String shsz = jsonItem.getString("closing_price");
                        String netValueTotal = jsonItem.getString("f_totalnetvalue");
                        String unitNetValue = jsonItem.getString("f_netvalue");
                        HistoryNetValueItem historyNetItemInfo = new HistoryNetValueItem(date, unitNetValue, netValueTotal, shsz);
                        historyNetValueItems.add(historyNetItemInfo);
                    }
                    loadNetValue(historyNetValueItems);
                    break;
                }
                // Same parsing as the unit case but into totalNetValueItems, which loadNetValue's
                // first-load readout and the isTotal marker path also read.
                case REQUEST_TOTAL_NETVALUE: {
                    com.alibaba.fastjson.JSONArray historyNetValueArray = com.alibaba.fastjson.JSONArray.parseArray(result);
                    totalNetValueItems.clear();
                    for (int index = 0; index < historyNetValueArray.size(); index++) {
                        com.alibaba.fastjson.JSONObject jsonItem = historyNetValueArray.getJSONObject(index);
                        String date = jsonItem.getString("d_date");
                        String shsz = jsonItem.getString("closing_price");
                        String netValueTotal = jsonItem.getString("f_totalnetvalue");
                        String unitNetValue = jsonItem.getString("f_netvalue");
                        HistoryNetValueItem historyNetItemInfo = new HistoryNetValueItem(date, unitNetValue, netValueTotal, shsz);
                        totalNetValueItems.add(historyNetItemInfo);
                    }
                    loadNetValue(totalNetValueItems);
                    break;
                }
                // The old rows are removed as soon as the body parses, before "success" is
                // checked, so a reply with success false leaves the list empty; each data element
                // then becomes one row through createLayout.
                case SELECT_RATE:
                    org.json.JSONObject jsonObject = null;
                    try {
                        jsonObject = new org.json.JSONObject(result);
                        rate_layout.removeAllViews();
                        if (jsonObject.getBoolean("success")) {
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                org.json.JSONObject object = (org.json.JSONObject) jsonArray.get(i);
                                createLayout(object);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // The customer's order of this product (selectFundOrder): 修改预约 and 取消预约 show with
                // it, and 修改预约 hands its name and amount to the form.
                case ORDER_INFO: {
                    // rows is read as text and parsed again as an array; a null or empty result
                    // leaves order null, so the row is hidden and the order fields keep their
                    // earlier values.
                    com.alibaba.fastjson.JSONArray orders = com.alibaba.fastjson.JSONArray.parseArray(JSONObject.parseObject(result).getString("rows"));
                    JSONObject order = orders == null || orders.isEmpty() ? null : orders.getJSONObject(0);
                    if (order != null) {
                        custname = order.getString("custname");
                        order_time = order.getString("order_time");
                        order_amount = order.getString("order_amount");
                        order_status = order.getString("order_status");
                    }
                    ll_update_and_cancle.setVisibility(order == null ? View.GONE : View.VISIBLE);
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Returns the first position at or after startIndex whose unit or total value (chosen by
     * isTotal) passes Tool.isNumeric, or -1. Example: values "0", "x", "1.05" with startIndex 1
     * give 2.
     */
    public int getVal(ArrayList<HistoryNetValueItem> historyNetValueGroup, int startIndex) {
        for (int i = startIndex; i < historyNetValueGroup.size(); i++) {
            HistoryNetValueItem historyNetItemInfo = historyNetValueGroup.get(i);
            String curVal = historyNetItemInfo.getNetValue();
            if (isTotal) {
                curVal = historyNetItemInfo.getTotalNetValue();
            }
            if (Tool.isNumeric(curVal)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Ratio of the first fund value to the first closing price, so closing prices can be drawn on
     * the fund's scale. Each side keeps the first numeric value found while it still counts as
     * zero. Example: first value 1.0, first closing 4000 gives 0.00025, so a closing of 4200 plots
     * at 1.05. If either side never gets a non-zero value the ratio is 1.0.
     */
    public double getScale(ArrayList<HistoryNetValueItem> historyNetValueItems) {
        double val1 = 0.0, val2 = 0.0;
        for (int index = 0; index < historyNetValueItems.size(); index++) {
            HistoryNetValueItem historyNetItemInfo = historyNetValueItems.get(index);
            String preVal1 = historyNetItemInfo.getNetValue();
            if (isTotal) {
                preVal1 = historyNetItemInfo.getTotalNetValue();
            }
            if (Tool.isNumeric(preVal1) && Tool.isZero(val1)) {
                val1 = Double.parseDouble(preVal1);
            }

            String preVal2 = historyNetItemInfo.getClosingPrice();
            if (Tool.isNumeric(preVal2) && Tool.isZero(val2)) {
                val2 = Double.parseDouble(preVal2);
            }
        }
        if (!Tool.isZero(val1) && !Tool.isZero(val2)) {
            return val1 / val2;
        }
        return 1.0;
    }

    /**
     * Rebuilds both series and titleList from the given items. Each loop pass appends one entry to
     * values1 and values2 and one label, x being the loop position; net values go to values2 and
     * closing prices times getScale go to values1.
     */
    final void loadNetValue(ArrayList<HistoryNetValueItem> historyNetValueItems) {
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        values1.clear();
        values2.clear();
        int list_size = historyNetValueItems.size();
        titleList.clear();
        for (int i = 0; i < list_size; i++) {
            HistoryNetValueItem historyNetValueItem = historyNetValueItems.get(i);
            String val = historyNetValueItem.getNetValue();
            if (isTotal) {
                val = historyNetValueItem.getTotalNetValue();
            }
            Entry value1, value2;
            if (Tool.isNumeric(val)) {
                double val_d = Double.parseDouble(val);
                // Trace for values 1.0, 0, 1.02, 1.03: pass 0 plots x 0; pass 1 sees zero, moves i
                // to 2, plots 1.02 and item 1's closing at x 2 with item 1's date, and the loop
                // then resumes at 3, so item 2 gets no entry of its own.
                if (Tool.isZero(val_d)) {
                    // a zero value takes the next numeric value, or keeps its own zero when none
                    // follows, and skips that item
                    i++;
                    int pos = getVal(historyNetValueItems, i);
                    // When nothing numeric follows, pos is -1 and i - 1 is the zero item itself,
                    // whose value is numeric, so the parse below does not fail.
                    HistoryNetValueItem historyNetValueItem_1 = historyNetValueItems.get(pos < 0 ? i - 1 : pos);
                    String pre_val = historyNetValueItem_1.getNetValue();
                    if (isTotal) {
                        pre_val = historyNetValueItem_1.getTotalNetValue();
                    }
                    double pre_val_d = Double.parseDouble(pre_val);
                    value2 = new Entry(i, (float) (pre_val_d * 1.0));
                    double scale = getScale(historyNetValueItems);
                    String val_1 = historyNetValueItem.getClosingPrice();
                    if (val_1 != null && Tool.isNumeric(val_1)) {
                        double z2val = Double.parseDouble(val_1);
                        // A missing or non-numeric closing price gets y -999999, so the entry
                        // still exists and the x sequence stays unbroken.
                        value1 = new Entry(i, (float) (z2val * scale * 1.0));
                    } else
                        value1 = new Entry(i, -999999);

                } else {
                    double scale = getScale(historyNetValueItems);
                    value2 = new Entry(i, (float) (val_d * 1.0));
                    String val_1 = historyNetValueItem.getClosingPrice();
                    if (val_1 != null && Tool.isNumeric(val_1)) {
                        double z2val = Double.parseDouble(val_1);
                        value1 = new Entry(i, (float) (z2val * scale * 1.0));
                    } else
                        value1 = new Entry(i, -999999);
                }

            } else {
                // A non-numeric fund value is plotted at -999999 for the same reason; the closing
                // price is still scaled and plotted normally.
                value2 = new Entry(i, -999999);
                double scale = getScale(historyNetValueItems);
                String val_1 = historyNetValueItem.getClosingPrice();
                if (val_1 != null && Tool.isNumeric(val_1)) {
                    double z2val = Double.parseDouble(val_1);
                    value1 = new Entry(i, (float) (z2val * scale * 1.0));
                } else
                    value1 = new Entry(i, -999999);
            }

            values1.add(value1);
            values2.add(value2);
            // Every dash in the date becomes a dot; titleList positions line up with the entries
            // appended in this pass.
            String date = historyNetValueItem.getDate().replace("-", ".");
            titleList.add(date);
        }
        // Runs once, only after totalNetValueItems holds at least two items and titleList is at
        // least as long. Because onWellebexCreate sends both history requests, the fill happens on
        // the first load made after the total list has arrived. The date comes from titleList at
        // the total list's last position, the closing and unit value from its last item.
        if (isFirst && totalNetValueItems.size() > 1 && titleList.size() >= totalNetValueItems.size()) {
            String date = titleList.get(totalNetValueItems.size() - 1);
            dateTv.setText(date);
            hushenTv.setText(totalNetValueItems.get(totalNetValueItems.size() - 1).getClosingPrice());
            String val = totalNetValueItems.get(totalNetValueItems.size() - 1).getNetValue();
            fundTv.setText(Tool.formatDecimal(4, val));
            isFirst = false;
        }
        // values1 (closing prices) gets the first colour and values2 (net values) the second; both
        // are smooth cubic curves without dots and without a legend label.
        LineDataSet set = new LineDataSet(values1, null);
        set.setLineWidth(1f);
        set.setCircleRadius(1f);
        set.setDrawCircles(false);
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        int color = mColors[0];
        set.setColor(color);
        set.setCircleColor(color);
        dataSets.add(set);

        LineDataSet set2 = new LineDataSet(values2, null);
        set2.setLineWidth(1f);
        set2.setCircleRadius(1f);
        set2.setDrawCircles(false);
        set2.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        int color2 = mColors[1];
        set2.setColor(color2);
        set2.setCircleColor(color2);
        dataSets.add(set2);
        LineData data = new LineData(dataSets);
        data.setDrawValues(false);
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1);
        // Labels read titleList by x modulo its size, so x 12 with 10 labels shows label 2; the
        // axis ends at the data's largest x and shows exactly five labels.
        IAxisValueFormatter formatter = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return titleList.get((int) value % titleList.size());
            }
        };
        xAxis.setValueFormatter(formatter);
        xAxis.setAxisMaximum(data.getXMax());
        xAxis.setLabelCount(5, true);

        YAxis axisLeft = mChart.getAxisLeft();
        IAxisValueFormatter formatter_1 = new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Left-axis labels use four decimals through Tool.formatNumber.
                return Tool.formatNumber(value + "", 4);
            }
        };
        axisLeft.setValueFormatter(formatter_1);
        axisLeft.setEnabled(true);

        // A new marker is built on every load. Its callback maps the highlighted x to a titleList
        // position, reads the net value from values2 and the closing price from the list chosen by
        // isTotal, and blanks the readouts when that list is too short for the position.
        final MyMarkerView markerView = new MyMarkerView(LicaiProductDetailActivity.this, R.layout.custom_marker_view);
        markerView.setCallBack(new MyMarkerView.CallBack() {

            @Override
            public void onCallBack(float position, String value) {

                int index = (int) position % titleList.size();
                String key = titleList.get(index);
                String val_0 = values2.get(index).getY() + "";
                String val_1 = values2.get(index).getY() + "";

                String val_2;
                if (isTotal) {
                    if (totalNetValueItems != null && totalNetValueItems.size() > index) {
                        val_2 = totalNetValueItems.get(index).getClosingPrice();
                    } else {
                        dateTv.setText("");
                        fundTv.setText("");
                        hushenTv.setText("");
                        return;
                    }
                } else {
                    if (historyNetValueItems != null && historyNetValueItems.size() > index) {
                        val_2 = historyNetValueItems.get(index).getClosingPrice();
                    } else {
                        dateTv.setText("");
                        fundTv.setText("");
                        hushenTv.setText("");
                        return;
                    }
                }

                String val = key + "-" + val_0 + "-" + val_2;
                markerView.getTvContent().setText(key + "-" + val_0 + "-" + val_2);
                dateTv.setText(key);
                nameTv.setText(product_name);
                // The net value is shown to four decimals and the closing price to two.
                fundTv.setText(Tool.formatDecimal(4, val_0));
                hushenTv.setText(Tool.formatDecimal(2, val_2));
            }
        });
        markerView.setChartView(mChart);
        mChart.setMarker(markerView);

        // The new data replaces the old; invalidate makes the chart redraw with it.
        mChart.setData(data);
        mChart.setDoubleTapToZoomEnabled(true);
        // if disabled, scaling can be done on x- and y-axis separately
        mChart.setPinchZoom(true);
        mChart.setExtraBottomOffset(10f);
        mChart.invalidate();
    }

    /**
     * Labels for the x axis, rebuilt by each loadNetValue; the formatter and the marker callback
     * read this list later, so they always see the latest load.
     */
    List<String> titleList = new ArrayList<>();
    /**
     * Series colours: the first two are used for values1 and values2; the third is not referenced
     * here.
     */
    private int[] mColors = new int[]{0xff55a2f5, 0xffff6c54, ColorTemplate.MATERIAL_COLORS[2]};

    /**
     * Appends a 1dp divider and then a 44dp row with the "amount" text on the left and the "rate"
     * text on the right. The rate view's MATCH_PARENT width takes the space after the amount, and
     * its right gravity pushes the text to the edge.
     */
    final void createLayout(org.json.JSONObject obj) {
        View lineView = new View(LicaiProductDetailActivity.this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                Tool.dpToPx(1));

        lineView.setLayoutParams(params);
        lineView.setBackgroundColor(0xffe0e0e0);
        rate_layout.addView(lineView);
        // 创建内容
        params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,

                Tool.dpToPx(44));
        LinearLayout parentLayout = new LinearLayout(LicaiProductDetailActivity.this);
        parentLayout.setLayoutParams(params);
        parentLayout.setPadding(Tool.dpToPx(15), 0, Tool.dpToPx(15), 0);
        parentLayout.setBackgroundColor(0xfffafafa);
        parentLayout.setGravity(Gravity.CENTER_VERTICAL);
        parentLayout.setOrientation(LinearLayout.HORIZONTAL);
        // A missing "amount" throws before either text view is added, leaving an empty row; a
        // missing "rate" leaves the amount alone. Either way the row and divider are still added.
        try {
            TextView amountTv = new TextView(LicaiProductDetailActivity.this);
            amountTv.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,

                    LinearLayout.LayoutParams.MATCH_PARENT

            ));
            amountTv.setText(obj.getString("amount"));
            amountTv.setTextColor(0xff666666);
            amountTv.setTextSize(14);
            amountTv.setGravity(Gravity.CENTER_VERTICAL);
            parentLayout.addView(amountTv);

            TextView rateTv = new TextView(LicaiProductDetailActivity.this);
            params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,

                    LinearLayout.LayoutParams.WRAP_CONTENT

            );
            params.gravity = Gravity.CENTER_VERTICAL;
            rateTv.setLayoutParams(params);
            rateTv.setText(obj.getString("rate"));
            rateTv.setTextColor(0xffff6c54);
            rateTv.setTextSize(14);
            rateTv.setGravity(Gravity.RIGHT);
            parentLayout.addView(rateTv);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        rate_layout.addView(parentLayout);
    }

    /**
     * Edit/cancel row and the four range-tab indicators, looked up in initView and toggled in
     * onClick.
     */
    LinearLayout ll_update_and_cancle;
    private ImageView iv_index_since;
    private TextView tv_index_since, tv_index_one_mon, tv_index_three_mon, tv_index_one_year;
    private ImageView iv_index_one_mon, iv_index_three_mon, iv_index_one_year;


    /**
     * Runs after onWellebexCreate on first launch, so BASE_INFO arrives at least twice then.
     * Reloading here refreshes order state after returning from the order form or a cancel.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        sv_product_detail.setFocusable(true);
        queryOrderMingxiInfo();
        requestBasicElementData();
        requestFundSubscriptionNotice();
        requestFundInvestManager();
        requestRate();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Passes the stored fee values; if the subscription notice has not been handled yet
            // they are "" and f_managerfee is null.
            case R.id.contract_cost:
                Intent intent = new Intent(this, LicaiProductContractCostActivity.class);
                intent.putExtra("f_managerfee", f_managerfee);// 管理费
                intent.putExtra("f_purchasefeeratio", f_purchasefeeratio);// 认购费率
                intent.putExtra("f_rewardrate", f_rewardrate);// 浮动管理费率
                intent.putExtra("f_subscribefee", f_subscribefee);
                intent.putExtra("f_trusteefee", f_trusteefee);// 托管费用
                intent.putExtra("c_feeratiomemo", c_feeratiomemo);
                intent.putExtra("f_redemptionfee", f_redemptionfee);
                startActivity(intent);
                break;
            // Opens the buy form for the Intent's fund code and the static product name.
            case R.id.btn_prepare_order:// 预约购买
                Intent intent_frodward = new Intent(this, LicaiProductOrderBuyActivity.class);
                intent_frodward.putExtra("title", "预约购买");
                intent_frodward.putExtra("product_name", product_name);
                intent_frodward.putExtra("order_code", fund_code);
                startActivity(intent_frodward);
                break;
            case R.id.back:// 返回
                finish();
                break;
            // Opens the same form as an edit, prefilled with the name and amount stored by the
            // ORDER_INFO case.
            case R.id.tv_update_order:// 修改预约
                Intent intent_frodwardUpdate = new Intent(this, LicaiProductOrderBuyActivity.class);
                intent_frodwardUpdate.putExtra("title", "修改预约购买");
                intent_frodwardUpdate.putExtra("custname", custname);
                intent_frodwardUpdate.putExtra("product_name", product_name);
                intent_frodwardUpdate.putExtra("order_money", order_amount);
                intent_frodwardUpdate.putExtra("order_code", fund_code);
                startActivity(intent_frodwardUpdate);
                break;
            case R.id.tv_cancle_order:
                // 取消预约
                showCancleOrderDialog(this, "确认取消预约?");
                break;
            case R.id.attachment_list:
                PrivatePlacementForward.forwardContractList(this, fund_code);
                break;
            // Each range tab highlights itself, greys the other three, sets current and repeats
            // the request for the active tab. Example: with index 1, tapping one month sets
            // current 1 and calls requestTotalNetValue with a begin_date 30 days back.
            case R.id.ll_index_since:
                iv_index_since.setVisibility(View.VISIBLE);
                tv_index_since.setTextColor(getResources().getColor(R.color._FF6C54_));
                iv_index_one_mon.setVisibility(View.INVISIBLE);
                tv_index_one_mon.setTextColor(getResources().getColor(R.color._898989));
                iv_index_three_mon.setVisibility(View.INVISIBLE);
                tv_index_three_mon.setTextColor(getResources().getColor(R.color._898989));
                iv_index_one_year.setVisibility(View.INVISIBLE);
                tv_index_one_year.setTextColor(getResources().getColor(R.color._898989));
                current = 0;
                if (index == 0) {
                    requestSumNetValueData();
                } else if (index == 1) {
                    requestTotalNetValue();
                }
                break;
            case R.id.ll_index_one_mon:
                iv_index_since.setVisibility(View.INVISIBLE);
                tv_index_since.setTextColor(getResources().getColor(R.color._898989));
                iv_index_one_mon.setVisibility(View.VISIBLE);
                tv_index_one_mon.setTextColor(getResources().getColor(R.color._FF6C54_));
                iv_index_three_mon.setVisibility(View.INVISIBLE);
                tv_index_three_mon.setTextColor(getResources().getColor(R.color._898989));
                iv_index_one_year.setVisibility(View.INVISIBLE);
                tv_index_one_year.setTextColor(getResources().getColor(R.color._898989));
                current = 1;
                if (index == 0) {
                    requestSumNetValueData();
                } else if (index == 1) {
                    requestTotalNetValue();
                }
                break;
            case R.id.ll_index_three_mon:
                iv_index_since.setVisibility(View.INVISIBLE);
                tv_index_since.setTextColor(getResources().getColor(R.color._898989));
                iv_index_one_mon.setVisibility(View.INVISIBLE);
                tv_index_one_mon.setTextColor(getResources().getColor(R.color._898989));
                iv_index_three_mon.setVisibility(View.VISIBLE);
                tv_index_three_mon.setTextColor(getResources().getColor(R.color._FF6C54_));
                iv_index_one_year.setVisibility(View.INVISIBLE);
                tv_index_one_year.setTextColor(getResources().getColor(R.color._898989));
                current = 2;
                if (index == 0) {
                    requestSumNetValueData();
                } else if (index == 1) {
                    requestTotalNetValue();
                }
                break;
            case R.id.ll_index_one_year:
                iv_index_since.setVisibility(View.INVISIBLE);
                tv_index_since.setTextColor(getResources().getColor(R.color._898989));
                iv_index_one_mon.setVisibility(View.INVISIBLE);
                tv_index_one_mon.setTextColor(getResources().getColor(R.color._898989));
                iv_index_three_mon.setVisibility(View.INVISIBLE);
                tv_index_three_mon.setTextColor(getResources().getColor(R.color._898989));
                iv_index_one_year.setVisibility(View.VISIBLE);
                tv_index_one_year.setTextColor(getResources().getColor(R.color._FF6C54_));
                current = 3;
                if (index == 0) {
                    requestSumNetValueData();
                } else if (index == 1) {
                    requestTotalNetValue();
                }
                break;
            // Opens the history screen with no extras.
            case R.id.tv_all_value:
                startActivity(new Intent(LicaiProductDetailActivity.this, LicaiHistoryValueActivity.class));
                break;
            // isTotal and index switch before any response can arrive, so the new history is
            // plotted from total values and later range taps repeat the total request.
            case R.id.ll_sum_value:
                tv_sum_value.setTextColor(getResources().getColor(R.color.bottom_press));
                tv_value_flag.setBackgroundColor(getResources().getColor(R.color.bottom_press));
                tv_index_trend.setTextColor(getResources().getColor(R.color.text_self_information));
                tv_value_flag.setVisibility(View.VISIBLE);
                tv_trend_flag.setVisibility(View.INVISIBLE);
                isTotal = true;
                requestTotalNetValue();
                index = 1;
                break;
            // Returns to the unit-value view: clears isTotal, reloads the unit history and makes
            // range taps repeat requestSumNetValueData.
            case R.id.ll_index_trend:
                tv_index_trend.setTextColor(getResources().getColor(R.color.bottom_press));
                tv_trend_flag.setBackgroundColor(getResources().getColor(R.color.bottom_press));
                tv_sum_value.setTextColor(getResources().getColor(R.color.text_self_information));
                tv_trend_flag.setVisibility(View.VISIBLE);
                tv_value_flag.setVisibility(View.INVISIBLE);
                isTotal = false;
                requestSumNetValueData();
                index = 0;
                break;
            case R.id.ll_risk_reback:
                startActivity(new Intent(LicaiProductDetailActivity.this, LicaiRiskDynamicRetreatActivity.class));
                break;
        }
    }

    /**
     * The dialog is a shared instance rebuilt on each call; the confirm button calls cancelOrder
     * and then closes it.
     */
    private void showCancleOrderDialog(Context mContext, String content) {
        FutureTradeDialog.getInstance().create(mContext, 18, content);
        FutureTradeDialog.getInstance().show();
        FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                cancleOrder();
                FutureTradeDialog.getInstance().dismiss();
            }
        });
    }

    /**
     * Posts the mobile number and fund code to cancelOrderFund. Only a return_code of "0" changes
     * the screen, hiding the edit/cancel row and showing a toast; other codes and failures show
     * nothing.
     */
    final void cancleOrder() {
        HashMap<String, String> headers = new HashMap<>();
        HashMap<String, String> params = new HashMap<>();
        String yalc_crm_http_address = WinnerApplication.getInstance().getParamConfig().getConfig("yalc_crm_http_address");
        params.put("mobile_tel", Tool.encodeMobile(WinnerApplication.getInstance().getRuntimeConfig().getMobileTel()));
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("mobile_tel", WinnerApplication.getInstance().getRuntimeConfig().getMobileTel());
        jsonObject.put("c_fundcode", fund_code);
        OkHttpUtils.postJson(yalc_crm_http_address + "/FundOrderController/cancelOrderFund", headers, params, jsonObject, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    JSONObject json = JSONObject.parseObject(result);
                    if ("0".equals(json.getString("return_code"))) {
                        // The callback runs outside the main thread, so the view changes are
                        // posted with runOnUiThread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ll_update_and_cancle.setVisibility(View.GONE);
                                Tool.showToast("取消预约成功");

                            }
                        });
                    }
                }
                response.close();
            }
        });
    }

    /**
     * 点击返回键执行
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity on key down; super is still called, and its result is what
        // this method returns.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            finish();
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Chart selection is not acted on here; the readout row is updated by the marker callback set
     * in loadNetValue.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }

    @Override
    public void onNothingSelected() {
    }

}
