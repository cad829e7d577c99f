/*
 * Shows a bound futures account. On the first resume with an account number, it sends three
 * requests: the account summary (function 28380, posted 500 ms later), the accumulated profit
 * history (911) and the holdings (28004). All replies come back through the one shared handler,
 * which fills the four summary text views, draws a smoothed profit line on the chart and turns
 * each holding row into a list row plus a Stock for a realtime quote request. The quote reply
 * (what 3001) refills priceMap and installs a new HoldAdapter, which computes floating profit per
 * position. The preference key "open_or_close" masks the summary values with "****" on load, when
 * the summary arrives and when the eye icon is tapped, and the no-account stub replaces chart and
 * list when there is no account number.
 */
package com.wellebex.winner.application.hsactivity.myinfo;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.UserInfoView.MyUserInfoYA;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.friends.FriendListView;
import com.wellebex.winner.application.hsactivity.myinfo.view.MyMarkerView;
import com.wellebex.winner.model.BindAccountModel;
import com.wellebex.winner.model.Stock;
import com.wellebex.winner.network.MacsNetManager;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.search.DataCenterMessage;
import com.wellebex.winner.search.H5DataCenter;
import com.wellebex.winner.search.Realtime;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.NumberUtil;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class MyFutureAccountActivity extends AbstractActivity implements View.OnClickListener {
    TextView totalProfitTv;
    TextView enableMoneyTv;
    TextView currentProfitTv;
    TextView riskLevelTv;
    /**
     * Date labels for the chart's x positions, appended by generateLineData2 in the same order as
     * profits, so index i in both lists refers to the same point; the marker callback and the
     * x-axis formatter both index it with a modulo of its size.
     */
    List<String> titleList = new ArrayList<String>();

    HoldAdapter holdAdapter = new HoldAdapter();
    /**
     * Last account summary reply; onClick reads it to refill the four values when the eye is
     * reopened and shows "--" for all of them while it is still null. Being static, it outlives
     * this activity instance.
     */
    public static TablePacket totalTablePacket;
    private TablePacket packet;

    FriendListView mListView;
    private ImageView openCloseEyeView;
    private LinearLayout totalMoneyLayout;
    private ViewStub noBindViewSub;
    private ImageView imageView;
    private Button bindBtn;
    private Button openBtn;
    private TextView textView;
    private View ll_total_profit;
    TextView dateTv;
    TextView dataTv;

    CombinedChart mChart;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restyles the inherited header with a red gradient, a back icon and white title text.
        titleWidget.setBackgroundResource(R.drawable.head_red_gradient);
        mytitlelayout.setBackgroundResource(R.drawable.head_red_gradient);
        homeBtn.setImageResource(R.drawable.licai_product_back);
        titleTv.setTextColor(Color.WHITE);
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        // Views are bound here, before onResume sends any request, because the handler later
        // writes straight into the summary text views, the chart and the list.
        setContentView(R.layout.myinfo_future_account_layout);

        openCloseEyeView = (ImageView) findViewById(R.id.myinfo_future_total_money_image);
        totalProfitTv = (TextView) findViewById(R.id.myinfo_future_total_money_tv);
        totalMoneyLayout = (LinearLayout) findViewById(R.id.myinfo_future_total_money_layout);
        enableMoneyTv = (TextView) findViewById(R.id.myinfo_future_enable_money_tv);
        currentProfitTv = (TextView) findViewById(R.id.myinfo_future_current_profit_tv);
        riskLevelTv = (TextView) findViewById(R.id.myinfo_future_risk_level_tv);
        mListView = (FriendListView) findViewById(R.id.myinf_future_hold_listview);

        noBindViewSub = (ViewStub) findViewById(R.id.viewsub_no_future_account);
        ll_total_profit = findViewById(R.id.ll_total_profit);
        findViewById(R.id.myinfo_future_trade).setOnClickListener(this);
        openCloseEyeView.setOnClickListener(this);
        totalMoneyLayout.setOnClickListener(this);

        // The stub is inflated only when there is no bound trade account, or when the bound
        // account has no account number. In every other case imageView, textView, bindBtn and
        // openBtn stay null until onResume shows the stub.
        if (MyUserInfoYA.tradeBindAccount == null) {
            noBindViewSub.inflate();
            findNoBindViews();
        } else if (MyUserInfoYA.tradeBindAccount != null) {
            // An account object whose account number is null is shown as not yet opened: the stub
            // swaps to the not-opened text and image and hides its bind button, leaving only the
            // open button.
            if (MyUserInfoYA.tradeBindAccount.getAccountNo() == null) {
                noBindViewSub.inflate();
                findNoBindViews();
                bindBtn.setVisibility(View.GONE);
                textView.setText("您尚未开通期货账户");
                imageView.setImageResource(R.drawable.my_future_no_open);
            }
        }

        // Restores the last masking choice: "close" draws the closed eye and masks the four
        // values, "open" draws the open eye, and an empty or other value keeps the layout's
        // default icon. The 28380 reply checks the same key again, so values that arrive later
        // stay masked.
        String type = PreferenceManager.getDefaultSharedPreferences(WinnerApplication.getAppContext()).getString("open_or_close", "");
        if ("open".equals(type)) {
            openCloseEyeView.setImageResource(R.drawable.myinfo_eye_open);
        } else if ("close".equals(type)) {
            openCloseEyeView.setImageResource(R.drawable.myinfo_eye_close);
            setEyeOpenClose(type);
        }

        dateTv = (TextView) findViewById(R.id.profit_date);
        dataTv = (TextView) findViewById(R.id.profit_data);


        mChart = (CombinedChart) findViewById(R.id.myinfo_future_linechart);
        mChart.getDescription().setEnabled(false);
        mChart.setBackgroundColor(Color.WHITE);
        mChart.setDrawGridBackground(false);
        mChart.setDrawBarShadow(false);
        mChart.setHighlightFullBarEnabled(false);

        // Every combined type is listed, but only line data is ever set on this chart, in the 911
        // reply.
        mChart.setDrawOrder(new CombinedChart.DrawOrder[]{CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.BUBBLE, CombinedChart.DrawOrder.CANDLE, CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.SCATTER});

        Legend l = mChart.getLegend();
        l.setWordWrapEnabled(true);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        // The right axis has neither labels nor grid, so the line, which depends on the left axis,
        // is read against the left one only.
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawLabels(false);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);

        XAxis xAxis = mChart.getXAxis();
        // The 911 reply moves the axis to BOTTOM when it installs data, so TOP applies only before
        // the first data arrives.
        xAxis.setPosition(XAxis.XAxisPosition.TOP);
        xAxis.setDrawGridLines(false);


        // create a custom MarkerView (extend MarkerView) and specify the layout
        // to use for it
        MyMarkerView mv = new MyMarkerView(this, R.layout.future_marker_view);
        // The marker reports the highlighted x value. Entries sit at index + 0.5, so truncating
        // gives the list index back: x 3.5 becomes 3 and reads titleList[3] and profits[3]. The
        // two header labels then show that point's date, passed through Tool.formatDate with
        // dashes turned into dots, and its profit formatted to two decimals.
        mv.setCallBack(new MyMarkerView.CallBack() {
            @Override
            public void onCallBack(float index, String str) {
                int pos = ((int) index) % titleList.size();
                String time = titleList.get(pos);
                float profit = profits.get(pos).getProfit();
                String date = Tool.formatDate(time).replace("-", ".");
                dateTv.setText(date);
                dataTv.setText(Tool.formatNumberString(2, profit + ""));
            }
        });
        mv.setVisibility(View.VISIBLE);
        // Set the marker to the chart
        mv.setChartView(mChart);
        mChart.setMarker(mv);
        // Shown until the 911 reply calls setData.
        mChart.setNoDataText("暂无数据");

    }

    /**
     * Rebuilt on each 911 reply and holds only the line data from generateLineData2.
     */
    CombinedData combinedData;

    /**
     * Turns profits into one red line data set. The entry for row i sits at x = i + 0.5 with that
     * row's accumulated profit as y, and the row's date is appended to titleList so labels and
     * points share an index; three rows give x 0.5, 1.5 and 2.5. The set is bound to the left
     * axis, drawn as a cubic curve with a fill at alpha 14, and shows no circles or value labels.
     */
    final LineData generateLineData2() {

        LineData d = new LineData();

        ArrayList<Entry> entries = new ArrayList<Entry>();

        for (int index = 0; index < profits.size(); index++) {
            entries.add(new Entry(index + 0.5f, profits.get(index).getProfit())
            );
            titleList.add(profits.get(index).getDate());
        }

        // A null label leaves the set without legend text.
        LineDataSet set = new LineDataSet(entries, null);
        set.setColor(Color.RED);
        set.setLineWidth(0.5f);
        set.setCircleRadius(0f);
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setDrawValues(false);
        set.setDrawIcons(false);
        set.setDrawCircleHole(false);
        set.setValueTextSize(9f);
        set.setDrawCircles(false);
        set.setHighlightLineWidth(1f);
        set.setFormSize(15f);
        set.setDrawFilled(true);
        set.setHighLightColor(0xff6c54);
        set.setFillAlpha(14);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);

        d.addDataSet(set);
        return d;
    }


    /**
     * One point of the profit history: the accumulated profit for a day and that day's date with
     * dots as separators, both set by praseData.
     */
    class Profit {
        private float profit;
        private String date;

        public float getProfit() {
            return profit;
        }

        public void setProfit(float profit) {
            this.profit = profit;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }

    /** The no-account stub's views, once the stub is shown, with this page handling their buttons. */
    private void findNoBindViews() {
        imageView = (ImageView) findViewById(R.id.viewsub_imageview);
        textView = (TextView) findViewById(R.id.viewsub_text);
        bindBtn = (Button) findViewById(R.id.viewsub_bind_btn);
        openBtn = (Button) findViewById(R.id.viewsub_open_btn);
        // Both stub buttons go to onClick, which forwards to the bind route or the open-account
        // route.
        bindBtn.setOnClickListener(this);
        openBtn.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests go out only when an account number is present, and isFirst limits them to the
        // first such resume. Coming back to this page later keeps the data already loaded instead
        // of asking again.
        if (MyUserInfoYA.tradeBindAccount != null && MyUserInfoYA.tradeBindAccount.getAccountNo() != null) {
            if (isFirst) {
                isFirst = false;
                // The summary query is posted 500 ms later, while profit and holdings are sent at
                // once; each reply reaches handler under its own function id.
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        queryFutureAccount(MyUserInfoYA.tradeBindAccount);
                    }
                }, 500);
                queryProfit(MyUserInfoYA.tradeBindAccount);
                queryChicang(MyUserInfoYA.tradeBindAccount);
                // With an account, the stub is hidden and the chart, holdings section and total
                // profit row are made visible.
                noBindViewSub.setVisibility(View.GONE);
                mChart.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.VISIBLE);
                findViewById(R.id.my_future_hold_layout).setVisibility(View.VISIBLE);
                findViewById(R.id.my_future_hold_layout_view).setVisibility(View.VISIBLE);
                mChart.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.VISIBLE);
                ll_total_profit.setVisibility(View.VISIBLE);
            }
        } else {
            // This branch uses bindBtn and textView. onWellebexCreate assigns them when it inflated
            // the stub, which happens when tradeBindAccount was null at creation or had no account
            // number. Otherwise they are looked up here once the stub has been shown.
            if (Tool.hasBindAccount()) {
                noBindViewSub.setVisibility(View.VISIBLE);
                if (bindBtn == null) {
                    findNoBindViews();
                }
                bindBtn.setVisibility(View.GONE);
                textView.setText("您尚未开通期货账户");
                mChart.setVisibility(View.GONE);
                mListView.setVisibility(View.GONE);
                findViewById(R.id.my_future_hold_layout).setVisibility(View.GONE);
                mChart.setVisibility(View.GONE);
                mListView.setVisibility(View.GONE);
            } else {
                noBindViewSub.setVisibility(View.VISIBLE);
                mChart.setVisibility(View.GONE);
                mListView.setVisibility(View.GONE);
                findViewById(R.id.my_future_hold_layout).setVisibility(View.GONE);
                mChart.setVisibility(View.GONE);
                mListView.setVisibility(View.GONE);
            }

            // The total profit row is hidden in both no-account cases.
            ll_total_profit.setVisibility(View.GONE);
        }
        totalProfitTv.requestFocus();
        totalProfitTv.setFocusableInTouchMode(true);
    }

    /**
     * 查询损益
     */
    private void queryProfit(BindAccountModel tradeBindAccount) {
        // f_futuaddupprofit f_date
        TablePacket packet = new TablePacket(125, 911);
        packet.setFunctionId(911);
        packet.putString("requestStr", "{\"p_currpage\":\"1\",\"p_pagerow\":\"22\",\"p_accotype\":\"1\",\"p_acco\":" + tradeBindAccount.getAccountNo() + "}");
        MacsNetManager.sendTradePacket(packet, handler, false);
    }

    /**
     * Sum of every profit value read by the latest praseData call; it is reset to 0 at the start
     * of each parse.
     */
    private float allProfit = 0;
    /**
     * Chart points in reverse p_result order, appended by praseData and read by generateLineData2
     * and the marker callback.
     */
    ArrayList<Profit> profits = new ArrayList<>();

    /**
     * Reads p_result and appends one Profit per row, walking the array from its end, so rows [a,
     * b, c] are added as c, b, a. Each value goes through Tool.parseFloat with 0f as the fallback
     * and is added to allProfit, and l_date is formatted with dashes turned into dots. A null
     * object or a missing array returns with nothing added. Any exception ends the loop silently,
     * and the rows added before it stay in profits.
     */
    final void praseData(String json) {
        allProfit = 0;
        try {
            JSONObject jsonObject = JSON.parseObject(json);
            if (jsonObject == null) {
                return;
            }
            JSONArray jsonArray = jsonObject.getJSONArray("p_result");
            if (jsonArray == null) {
                return;
            }
            int length = jsonArray.size();
            allProfit = 0;
            for (int i = 0; i < length; i++) {
                Profit profit = new Profit();
                JSONObject object = jsonArray.getJSONObject(length - i - 1);
                Float profitValue = Tool.parseFloat(object.getString("f_futuaddupprofit"), 0f);
                profit.setDate(Tool.formatDate(object.getString("l_date")).replace("-", "."));
                profit.setProfit(profitValue);
                allProfit += profitValue;
                profits.add(profit);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 期货帐户查询
     */
    final void queryFutureAccount(BindAccountModel tradeBindAccount) {
        String str = WinnerApplication.getInstance().getParamConfig().getStringValue("operator_no_password");
        String[] strs = str.split(",");
        String operator = strs[0];
        String password = strs[1];
        TablePacket packet = new TablePacket(111, 28380);
        packet.putString("operator_no", operator);
        packet.putString("user_type", "1");
        packet.putString("op_password", password);
        packet.putString("op_station", WinnerApplication.getInstance().getRuntimeConfig().getOpStation());

        packet.putString("fund_account", tradeBindAccount.getFundAccount());
        RequestAPI.addTradeParams(packet);
        packet.putString("trade_server", Tool.getConfigString("trade_futures_default"));
        packet.putString("op_branch_no", "8888");
        packet.putString("branch_no", "8888");
        // The reply is handled in the handler's 28380 case.
        MacsNetManager.sendPacket(packet, handler);

    }

    /**
     * 持仓查询
     */
    private void queryChicang(BindAccountModel tradeBindAccount) {
        String str = WinnerApplication.getInstance().getParamConfig().getStringValue("operator_no_password");
        String[] strs = str.split(",");
        String operator = strs[0];
        String password = strs[1];
        TablePacket packet = new TablePacket(111, 28004);
        packet.putString("operator_no", operator);
        packet.putString("user_type", "1");
        packet.putString("op_password", password);
        packet.putString("audit_action", "0");
        packet.putString("fund_account", tradeBindAccount.getFundAccount());
        RequestAPI.addTradeParams(packet);
        packet.putString("trade_server", Tool.getConfigString("trade_futures_default"));
        packet.putString("op_branch_no", "8888");
        packet.putString("branch_no", "8888");
        packet.putString("request_num", "999");
        MacsNetManager.sendPacket(packet, handler);
    }

    /**
     * The single dispatch point for replies: network events are routed by function id, and
     * realtime quote messages by what 3001 or 4001. It is created with the activity on the main
     * thread, so its handling runs there and touches views directly.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.obj != null && msg.obj instanceof INetworkEvent) {
                INetworkEvent networkEvent = (INetworkEvent) msg.obj;
                // Only the 301 case adds to this.
                float money = 0;
                switch (networkEvent.getFunctionId()) {
                    case 28380: // 期货账户查询

                        // Kept in the static field so that reopening the eye in onClick can refill
                        // the values without a new request.
                        totalTablePacket = new TablePacket(networkEvent.getMessageBody());
                        String errorInfo = totalTablePacket.getStringValue("error_info");
                        if (!Tool.isEmpty(errorInfo)) {
                            Tool.showToast(errorInfo); // 提示错误
                        }

                        String type = PreferenceManager.getDefaultSharedPreferences(WinnerApplication.getAppContext()).getString("open_or_close", "");

                        // When masked, the four views are set to "****" and the reply's values are
                        // not written; they appear only when the eye is reopened.
                        if ("close".equals(type)) {
                            setEyeOpenClose(type);
                        } else {

                            String totalMoney = totalTablePacket.getStringValue("hold_income_float");
                            if (Tool.isEmpty(totalMoney)) {
                                totalProfitTv.setText("--");
                            } else {
                                // A non-empty value must parse as a double, or Double.valueOf
                                // throws.
                                totalProfitTv.setText(Tool.formatDecimal(Double.valueOf(totalMoney), 2));
                            }

                            String enableMoney = totalTablePacket.getStringValue("enable_balance");
                            if (Tool.isEmpty(enableMoney)) {
                                enableMoneyTv.setText("--");
                            } else {
                                enableMoneyTv.setText(Tool.formatDecimal(Double.valueOf(enableMoney), 2));
                            }

                            String currentMoney = totalTablePacket.getStringValue("total_balance"); //总资产
                            if (Tool.isEmpty(currentMoney)) {
                                currentProfitTv.setText("--");
                            } else {
                                currentProfitTv.setText(Tool.formatDecimal(Double.valueOf(currentMoney), 2));
                            }

                            // The risk rate is formatted to two decimals by NumberUtil and shown
                            // with a percent sign, or as "--" when that result is empty.
                            String riskLevel = NumberUtil.formatDecimalString(totalTablePacket.getStringValue("client_risk_rate"), 2); //风险度
                            if (!Tool.isEmpty(riskLevel))
                                riskLevelTv.setText(riskLevel + "%");
                            else
                                riskLevelTv.setText("--");
                        }
                        break;
                    case 28004: // 持仓查询
                    {
                        // Each row becomes a HoldStock for the list and a Stock for the quote
                        // request. Amount per hand falls back to 0 unless Tool.isInteger accepts
                        // it, and the price and amounts fall back to 0 unless Tool.isNumber
                        // accepts them.
                        TablePacket mFutureHoldPacket = new TablePacket(networkEvent.getMessageBody());

                        while (mFutureHoldPacket.moveNext()) {
                            HoldStock holdStock = new HoldStock();
                            String futuCode = mFutureHoldPacket.getStringValue("futu_code"); // 股票代码
                            holdStock.setCode(futuCode);
                            holdStock.setName(mFutureHoldPacket.getStringValue("futu_name")); //股票名称
                            String exchType = mFutureHoldPacket.getStringValue("futu_exch_type"); //交易市场

                            // The exchange type is stored as remark, which getExchType returns.
                            holdStock.setRemark(exchType);

                            String amountPerHand = mFutureHoldPacket.getStringValue("amount_per_hand"); //每手数量
                            if (Tool.isInteger(amountPerHand)) {
                                holdStock.setAmountPerHand(Integer.parseInt(amountPerHand));
                            } else {
                                holdStock.setAmountPerHand(0);
                            }

                            String averageOpenPrice = mFutureHoldPacket.getStringValue("average_open_price"); //平均开仓价
                            if (Tool.isNumber(averageOpenPrice)) {
                                holdStock.setAvgOpenPrice(Float.parseFloat(averageOpenPrice));
                            } else {
                                holdStock.setAvgOpenPrice(0);
                            }

                            String currentAmount = mFutureHoldPacket.getStringValue("current_amount"); //当前数量
                            if (Tool.isNumber(currentAmount)) {
                                holdStock.setCurrentAmount(Float.parseFloat(currentAmount));
                            } else {
                                holdStock.setCurrentAmount(0);
                            }

                            String enableAmount = mFutureHoldPacket.getStringValue("enable_amount"); //可拆手数

                            if (Tool.isNumber(enableAmount)) {
                                holdStock.setEnableAmount(Float.parseFloat(enableAmount));
                            } else {
                                holdStock.setEnableAmount(0);
                            }

                            holdStock.setEntrustBs(mFutureHoldPacket.getStringValue("entrust_bs")); // 买卖方向

                            holdStockList.add(holdStock);
                            String status = "";
                            // The exchange type picks the market suffix sent with the quote code.
                            // Under F1 and F2, a code longer than six characters takes the -O
                            // variant, so a seven-character code under F1 gets XZCE-O. Types other
                            // than F1 to F5 keep an empty suffix.
                            if ("F1".equals(exchType.toUpperCase())) {
                                status = "XZCE";
                                if (holdStock.getCode().length() > 6) {
                                    status = "XZCE-O";
                                }
                            } else if ("F2".equals(exchType.toUpperCase())) {
                                status = "XDCE";
                                if (holdStock.getCode().length() > 6) {
                                    status = "XDCE-O";
                                }
                            } else if ("F3".equals(exchType.toUpperCase())) {
                                status = "XSGE";
                            } else if ("F4".equals(exchType.toUpperCase())) {
                                status = "CCFX";
                            } else if ("F5".equals(exchType.toUpperCase())) {
                                status = "XINE";
                            }
                            Stock s = new Stock();
                            // The code is upper-cased because priceMap keys and the adapter's
                            // lookups use upper-cased codes.
                            s.setCodeAndType(futuCode.toUpperCase(), status);
                            mStock.add(s);
                        }

                        // Asks for realtime quotes of every held contract, passing this handler;
                        // the DataCenterMessage branch below reads the reply.
                        H5DataCenter.getInstance().loadListRealtime(mStock, handler, "");
                    }
                    break;
                    // Sums f_totalasset over every p_result row, with 0f as the fallback per
                    // value. An empty or missing array returns before anything is summed, and a
                    // JSON error is printed and the case ends.
                    case 301:
                        String repliesStr = new TablePacket(networkEvent.getMessageBody()).getStringValue("responseStr");
                        HsLog.debug("json---" + repliesStr);
                        try {
                            JSONObject jo = JSONObject.parseObject(repliesStr);
                            JSONArray jsonArray = jo.getJSONArray("p_result");
                            if (jsonArray == null || jsonArray.size() == 0)
                                return;
                            for (int i = 0; i < jsonArray.size(); ++i) {
                                JSONObject tempJo = jsonArray.getJSONObject(i);
                                String totalAsset = tempJo.getString("f_totalasset");
                                float fMoney = Tool.parseFloat(totalAsset, 0f);

                                money += fMoney;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        break;
                    case 911:
                        String responseStr = new TablePacket(networkEvent.getMessageBody()).getStringValue("responseStr");
                        // The history is parsed into profits first, so generateLineData2 sees the
                        // new rows.
                        praseData(responseStr);
                        combinedData = new CombinedData();
                        LineData d = generateLineData2();

                        combinedData.setData(d);

                        mChart.getRendererLeftYAxis();
                        final XAxis xAxis = mChart.getXAxis();
                        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                        // A granularity of 1 keeps labels one unit apart, matching the one-unit
                        // spacing of the entries.
                        xAxis.setGranularity(1f);
                        xAxis.setValueFormatter(new IAxisValueFormatter() {
                            @Override
                            public String getFormattedValue(float value, AxisBase axis) {
                                // Values are truncated and wrapped by the label count, so value
                                // 2.0 is labelled with titleList[2].
                                int pos = ((int) value) % titleList.size();
                                return titleList.get(pos);
                            }
                        });

                        // The axis ends at the last entry's x: 22 rows put the maximum at 21.5, so
                        // the final point sits on the right edge.
                        xAxis.setAxisMaximum(combinedData.getXMax());

                        mChart.setData(combinedData);

                        mChart.setPinchZoom(false);
                        mChart.setDoubleTapToZoomEnabled(false);
                        // postInvalidate asks the chart to redraw with the new data.
                        mChart.postInvalidate();

                        break;
                    default:
                        break;
                }
            } else if (msg.what == 3001 || msg.what == 4001) {
                DataCenterMessage dcm = (DataCenterMessage) msg.obj;
                ArrayList<Realtime> r = new ArrayList<Realtime>();
                List<Realtime> newIndexList = dcm.getRealtimeList(r);
                // A 4001 reply reads the realtime list but changes nothing; only 3001 updates
                // prices and the list.
                if (msg.what == 4001) {
                } else if (msg.what == 3001) {
                    // The map is cleared before refilling, so it holds only the codes in this
                    // reply, keyed by upper-cased code to match the adapter's lookups.
                    priceMap.clear();
                    for (int i = 0; i < newIndexList.size(); i++) {
                        Realtime rea = newIndexList.get(i);
                        Stock realStock = rea.getStock();
                        priceMap.put(realStock.getCode().toUpperCase(), realStock.getNewPrice());
                    }
                    // A new adapter redraws every row with the new prices, and
                    // Tool.setListViewHeight is then applied to the list.
                    holdAdapter = new HoldAdapter();
                    mListView.setAdapter(holdAdapter);
                    Tool.setListViewHeight(mListView);
                }
            }
        }
    };
    private boolean isOpen = true;
    /**
     * Set to false on the first resume that sends requests, so later resumes do not send them
     * again.
     */
    private boolean isFirst = true;


    /**
     * Only masks: any argument other than "close" leaves the views as they are, so unmasking means
     * writing the values again, as onClick does.
     */
    final void setEyeOpenClose(String type) {
        if ("close".equals(type)) {
            totalProfitTv.setText("****");
            enableMoneyTv.setText("****");
            currentProfitTv.setText("****");
            riskLevelTv.setText("****");

        }
    }

    // 获取指定范围的随机数
    protected float getRandom(float range, float start) {
        // Math.random is in [0, 1), so range 10 and start 5 give values from 5 up to 15.
        return (float) (Math.random() * range) + start;
    }

    /**
     * Latest price per upper-cased contract code, replaced on each 3001 quote reply and read by
     * HoldAdapter for the profit column.
     */
    ConcurrentHashMap<String, Double> priceMap = new ConcurrentHashMap<String, Double>();

    /**
     * One position from the holdings reply; remark holds the exchange type, which getExchType
     * returns.
     */
    class HoldStock {
        private String code; // 股票代码
        private String description;
        private String name; //股票名称
        private String remark;
        private float avgOpenPrice; //平均开仓价
        private String entrustBs; // 买卖方向
        private float enableAmount; // 可拆手数
        private float currentAmount; // 当前数量
        private float amountPerHand; //每手数量
        private float extraValue;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getExchType() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public float getAvgOpenPrice() {
            return avgOpenPrice;
        }

        public void setAvgOpenPrice(float avgOpenPrice) {
            this.avgOpenPrice = avgOpenPrice;
        }

        public String getEntrustBs() {
            return entrustBs;
        }

        public void setEntrustBs(String entrustBs) {
            this.entrustBs = entrustBs;
        }

        public float getCurrentAmount() {
            return currentAmount;
        }

        public void setCurrentAmount(float currentAmount) {
            this.currentAmount = currentAmount;
        }

        public float getAmountPerHand() {
            return amountPerHand;
        }

        public void setAmountPerHand(float amountPerHand) {
            this.amountPerHand = amountPerHand;
        }

        public float getExtraValue() {
            return extraValue;
        }

        public void setExtraValue(float extraValue) {
            this.extraValue = extraValue;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public float getEnableAmount() {
            return enableAmount;
        }

        public void setEnableAmount(float enableAmount) {
            this.enableAmount = enableAmount;
        }
    }

    /**
     * Rows shown by HoldAdapter in reply order, appended by the 28004 case.
     */
    List<HoldStock> holdStockList = new ArrayList<>();
    /**
     * Quote codes with market suffixes, built next to holdStockList and passed to the data center.
     */
    ArrayList<Stock> mStock = new ArrayList<Stock>();

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.myinfo_future_trade:
                // When already logged in to trading, this forwards to the trade route, opens the
                // trade page and finishes this screen. Otherwise it forwards to another route with
                // next_activity_id set to "trade".
                if (WinnerApplication.getInstance().getTradeInfoConfig().isTradeLogin()) {
                    ForwardUtils.forwardTo(this, "1-4");
                    UiManager.getInstance().openPage("trade", null);
                    finish();
                } else {
                    intent.putExtra("next_activity_id", "trade");
                    ForwardUtils.forward(WinnerApplication.appContext,
                            "1-21-1", intent);
                }
                break;
            case R.id.myinfo_future_total_money_layout:
                // Balance details open only when Tool.hasBindAccount is true; otherwise a toast
                // asks the user to bind an account.
                if (!Tool.hasBindAccount()) {
                    Tool.showToast("绑定账户之后可展示资金信息");
                } else {
                    intent.setClass(this, MyBalanceDetailActivity.class);

                    startActivity(intent);
                }
                break;
            case R.id.viewsub_bind_btn:
                ForwardUtils.forwardTo(this,
                        "1-50-1-1-1");
                break;
            case R.id.viewsub_open_btn:
                ForwardUtils.forwardTo(this, "2-16");
                break;
            case R.id.myinfo_future_total_money_image:
                // Eye toggle: an empty or "open" value switches to "close" and masks the values.
                // "close" switches to "open" and refills the four values from the last summary, or
                // dashes if none has arrived. commit writes synchronously, so the next read of the
                // key in this screen already sees the new state.
                SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(WinnerApplication.getAppContext());
                String openCloseEye = sp.getString("open_or_close", "");
                if (Tool.isEmpty(openCloseEye)) {
                    openCloseEyeView.setImageResource(R.drawable.myinfo_eye_close);
                    sp.edit().putString("open_or_close", "close").commit();
                    setEyeOpenClose("close");
                } else {
                    if ("open".equals(openCloseEye)) {
                        openCloseEyeView.setImageResource(R.drawable.myinfo_eye_close);
                        sp.edit().putString("open_or_close", "close").commit();
                        setEyeOpenClose("close");
                    } else if ("close".equals(openCloseEye)) {
                        openCloseEyeView.setImageResource(R.drawable.myinfo_eye_open);
                        sp.edit().putString("open_or_close", "open").commit();
                        if (totalTablePacket != null) {
                            String totalMoney = totalTablePacket.getStringValue("hold_income_float");
                            if (Tool.isEmpty(totalMoney)) {
                                totalProfitTv.setText("--");
                            } else {
                                totalProfitTv.setText(Tool.formatDecimal(Double.valueOf(totalMoney), 2));
                            }

                            String enableMoney = totalTablePacket.getStringValue("enable_balance");
                            if (Tool.isEmpty(enableMoney)) {
                                enableMoneyTv.setText("--");
                            } else {
                                enableMoneyTv.setText(Tool.formatDecimal(Double.valueOf(enableMoney), 2));
                            }

                            String currentMoney = totalTablePacket.getStringValue("total_balance"); //总资产
                            if (Tool.isEmpty(currentMoney)) {
                                currentProfitTv.setText("--");
                            } else {
                                currentProfitTv.setText(Tool.formatDecimal(Double.valueOf(currentMoney), 2));
                            }


                            String riskLevel = NumberUtil.formatDecimalString(totalTablePacket.getStringValue("client_risk_rate"), 2); //风险度
                            if (!Tool.isEmpty(riskLevel))
                                riskLevelTv.setText(riskLevel + "%");
                            else
                                riskLevelTv.setText("--");
                        } else {
                            totalProfitTv.setText("--");
                            enableMoneyTv.setText("--");
                            currentProfitTv.setText("--");
                            riskLevelTv.setText("--");
                        }

                    }
                }
                break;
            default:
                break;
        }
    }

    private void updateView() {

    }

    @Override
    public boolean needCustomStarBar() {
        // 使用自定义 header
        return true;
    }

    /**
     * Row views cached in the row's tag, so a recycled row skips its findViewById calls.
     */
    static class ListItemView {
        public TextView codeTv;
        public TextView bsTv;
        public TextView enableTv;
        public TextView currentTv;
        public TextView avgPriceTv;
        public TextView profitTv;
    }

    /**
     * Reads holdStockList and priceMap each time a row is drawn; the quote reply installs a fresh
     * instance after refilling priceMap.
     */
    class HoldAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return holdStockList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ListItemView dataView = null;
            if (convertView == null) {
                dataView = new ListItemView();
                convertView = LayoutInflater.from(MyFutureAccountActivity.this).inflate(R.layout.myinfo_future_hold_listview_item, null);
                dataView.codeTv = (TextView) convertView.findViewById(R.id.future_hold_code);
                dataView.bsTv = (TextView) convertView.findViewById(R.id.future_hold_bs);
                dataView.enableTv = (TextView) convertView.findViewById(R.id.future_hold_enable);
                dataView.currentTv = (TextView) convertView.findViewById(R.id.future_hold_current);
                dataView.avgPriceTv = (TextView) convertView.findViewById(R.id.future_hold_av_price);
                dataView.profitTv = (TextView) convertView.findViewById(R.id.future_hold_profit);
                convertView.setTag(dataView);
            } else {
                dataView = (ListItemView) convertView.getTag();
            }

            HoldStock holdStock = holdStockList.get(position);
            dataView.codeTv.setText(holdStock.getCode());
            // Entrust direction "1" shows as 买多 in red and "2" as 卖空 in green; for any other value
            // the text and color are not set.
            if ("1".equals(holdStock.getEntrustBs())) {
                dataView.bsTv.setText("买多");
                dataView.bsTv.setTextColor(0xffeb3349);
            } else if ("2".equals(holdStock.getEntrustBs())) {
                dataView.bsTv.setText("卖空");
                dataView.bsTv.setTextColor(0xff02ae65);
            }
            // The price decimals come from the contract code, while amounts are shown with no
            // decimals.
            int digit = Tool.getDecimalDigits(holdStock.getCode());
            dataView.enableTv.setText(Tool.formatAmount(holdStock.getEnableAmount(), 0));
            dataView.avgPriceTv.setText(Tool.formatDecimal(holdStock.getAvgOpenPrice(), digit));
            dataView.currentTv.setText(Tool.formatAmount(holdStock.getCurrentAmount(), 0));

            //合约乘数*持仓量*[最新价-持仓成本]（多单）
            //合约乘数*持仓量*[持仓成本-最新价]（空单）

            if (priceMap.containsKey(holdStock.getCode().toUpperCase())) {
                double current = priceMap.get(holdStock.getCode().toUpperCase());
                double profit = 0;
                if ("1".equals(holdStock.getEntrustBs())) {
                    profit = (current - holdStock.getAvgOpenPrice()) * holdStock.getAmountPerHand() * holdStock.getCurrentAmount();
                } else if ("2".equals(holdStock.getEntrustBs())) {
                    profit = (holdStock.getAvgOpenPrice() - current) * holdStock.getAmountPerHand() * holdStock.getCurrentAmount();
                }

                // Formatted with no decimals; positive values turn red and negative ones green,
                // and zero keeps the row's current color.
                dataView.profitTv.setText(Tool.formatNumberString(0, profit + ""));

                if (profit > 0) {
                    dataView.profitTv.setTextColor(0xffeb3349);
                } else if (profit < 0) {
                    dataView.profitTv.setTextColor(0xff02ae65);
                }
            }
            return convertView;
        }

    }

}
