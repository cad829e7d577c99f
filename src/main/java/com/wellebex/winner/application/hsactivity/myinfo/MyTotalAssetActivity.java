/*
 * Shows a client's combined balance from two sources and splits it in a pie chart. onResume reads
 * the static bound-account fields in MyUserInfoYA and starts a binary packet query for the trade
 * account, an HTTP query for the asset account, or both. The packet reply reaches the handler as
 * an INetworkEvent with function id 28380 and sets futureTotal. The HTTP callback sets assetTotal
 * directly. Both paths then post message 33, and the handler draws the sum and chart only once
 * isFutureBack and isAssetBack are both true. Clicks on the two rows and the bind button forward
 * to other screens, chosen by whether the matching account exists.
 */
package com.wellebex.winner.application.hsactivity.myinfo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.UserInfoView.MyUserInfoYA;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.model.BindAccountModel;
import com.wellebex.winner.network.MacsNetManager;
import com.wellebex.winner.network.RequestAPI;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Implements View.OnClickListener itself, so one onClick serves the futures row, the asset row and
 * the bind button, told apart by view id.
 */
public class MyTotalAssetActivity extends AbstractActivity implements View.OnClickListener {


    private LinearLayout futureLayout;
    private TextView futureTv;
    private LinearLayout assetLayout;
    private TextView assetTv;
    private TextView clientIdTv;
    private LinearLayout bindLayout;
    private Button bindBtn;
    private TextView tv_bind;
    TextView moneyTv;
    /**
     * Receives the list parsed by queryData; each non-empty reply replaces the whole list rather
     * than appending to it.
     */
    List<BindAccountModel> bindData;
    /**
     * Starts at zero, so a missing or non-numeric total_balance leaves 0 in the displayed sum.
     */
    BigDecimal futureTotal = new BigDecimal(0);
    BigDecimal assetTotal = new BigDecimal(0);
    /**
     * These two flags gate drawing in the handler. Each is set when its reply arrives, or up front
     * in onResume when that account does not exist, so the chart waits only for the queries that
     * were actually started.
     */
    boolean isFutureBack = false;
    boolean isAssetBack = false;

    TextView tv_tip;
    PieChart mChart;
    /**
     * Rebuilt on each draw so that slice colors line up with the entries added in the same pass.
     */
    List<Integer> colors = new ArrayList<>();


    @Override
    public void onWellebexCreate(Bundle bundle) {
        setContentView(R.layout.myinfo_totalasset_layout);
        clientIdTv = (TextView) findViewById(R.id.myasset_client_id);
        mChart = (PieChart) findViewById(R.id.my_piechart);
        futureLayout = (LinearLayout) findViewById(R.id.myasset_future_layout);
        futureTv = (TextView) findViewById(R.id.myasset_future_tv);
        assetLayout = (LinearLayout) findViewById(R.id.myasset_asset_layout);
        assetTv = (TextView) findViewById(R.id.myasset_asset_tv);
        moneyTv = (TextView) findViewById(R.id.myasset_money_tv);
        bindBtn = (Button) findViewById(R.id.myasset_bind_btn);
        bindLayout = (LinearLayout) findViewById(R.id.myasset_bind_layout);
        tv_bind = (TextView) findViewById(R.id.tv_bind);
        tv_tip = (TextView) findViewById(R.id.tv_tip);
        // Slices show the raw amounts, not percentages.
        mChart.setUsePercentValues(false);
        mChart.getDescription().setEnabled(false);
        mChart.setDragDecelerationFrictionCoef(0.95f);
        mChart.setExtraOffsets(20f, 15f, 20f, 15f);
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);
        mChart.setHoleRadius(40f);
        mChart.setTransparentCircleRadius(40f);
        mChart.setDrawCenterText(true);
        mChart.setRotationAngle(0f);
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);
        Legend legend = mChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setDrawInside(false);
        // The legend is disabled, so the alignment settings above only show if it is enabled
        // again.
        legend.setEnabled(false);
        // This text appears while the chart has no data set.
        mChart.setNoDataText("暂无数据");
        futureLayout.setOnClickListener(this);
        assetLayout.setOnClickListener(this);
        bindBtn.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

//        查询绑定账户数据
        queryData();
        if(Tool.hasBindAccount()){
            tv_bind.setVisibility(View.GONE);
            // Sets an initial client id from the first application-level bound account. The
            // branches below may overwrite it with the id from MyUserInfoYA.
            clientIdTv.setText(WinnerApplication.bindAccountList.get(0).getAppClientId());
        }else{
            tv_bind.setVisibility(View.VISIBLE);
        }



        // With no bound accounts, both rows show the no-account text, the bind layout replaces the
        // chart, and no balance query is started.
        if (MyUserInfoYA.bindAccountList == null || MyUserInfoYA.bindAccountList.size() == 0) {
            futureTv.setText("没有账户，去开户");
            assetTv.setText("没有账户，去开户");
            bindLayout.setVisibility(View.VISIBLE);
            mChart.setVisibility(View.GONE);
        } else {
            // When exactly one account is missing, its flag is set to true at once. The handler's
            // gate then waits only for the reply of the account that exists.
            if (MyUserInfoYA.tradeBindAccount == null || MyUserInfoYA.assetAccount == null) {
                if (MyUserInfoYA.tradeBindAccount == null) {
                    futureTv.setText("没有账户，去开户");
                    isFutureBack = true;
                } else {
                    queryFutureAccount(MyUserInfoYA.tradeBindAccount);
                    futureTv.setText(MyUserInfoYA.tradeBindAccount.getFundAccount());
                    clientIdTv.setText(MyUserInfoYA.tradeBindAccount.getAppClientId());
                }
                if (MyUserInfoYA.assetAccount == null) {
                    assetTv.setText("没有账户，去开户");
                    isAssetBack = true;
                } else {
                    queryAssetAccount();
                    assetTv.setText(MyUserInfoYA.assetAccount.getFundAccount());
                    clientIdTv.setText(MyUserInfoYA.assetAccount.getAppClientId());
                }
            } else {
                clientIdTv.setText(MyUserInfoYA.tradeBindAccount.getAppClientId());
                futureTv.setText(MyUserInfoYA.tradeBindAccount.getFundAccount());
                assetTv.setText(MyUserInfoYA.assetAccount.getFundAccount());
                queryFutureAccount(MyUserInfoYA.tradeBindAccount);
                queryAssetAccount();
            }
            bindLayout.setVisibility(View.GONE);
            mChart.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Holds the last parsed asset total across replies. A non-numeric f_totalvalue therefore
     * reuses the previous value, starting from 0.
     */
    BigDecimal totalValue = new BigDecimal(0);

    /**
     * Handles two kinds of message: a network event in msg.obj, sent by MacsNetManager.sendPacket,
     * and an empty message 33 that asks for a redraw.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // obj is checked first, so message 33 is recognised only when it carries no obj.
            if (msg.obj != null) {
                INetworkEvent event = (INetworkEvent) msg.obj;
                // Events with any other function id are ignored.
                if (event.getFunctionId() == 28380) {
                    TablePacket packet = new TablePacket(event.getMessageBody());
                    String totalBalance = packet.getStringValue("total_balance");
                    String error_info = packet.getStringValue("error_info");
                    // A server error message is shown, but the flag is still set below, so drawing
                    // proceeds with the previous futureTotal.
                    if (!Tool.isEmpty(error_info)) {
                        Tool.showToast(error_info);
                    }
                    if (Tool.isNumeric(totalBalance)) {
                        futureTotal = new BigDecimal(totalBalance);
                    }
                    HsLog.debug("test---futureTotal--"+String.valueOf(futureTotal)+"---"+totalBalance+"--");
                    isFutureBack = true;
                    // Posts 33 instead of drawing here, so this path passes through the same
                    // both-replies gate as the HTTP path.
                    handler.sendEmptyMessage(33);
                }
            } else if (msg.what == 33) {//资产信息返回
                if (!isAssetBack || !isFutureBack) {
                    return;
                }
                // The sum is taken in double rather than BigDecimal, e.g. 1200.5 and 300 give
                // 1500.5 before formatting with 2.
                moneyTv.setText(Tool.formatDecimal(2, "" + (futureTotal.doubleValue()+assetTotal.doubleValue())));
                ArrayList<PieEntry> entries1 = new ArrayList<>();
                colors.clear();
                // Only positive totals get a slice, and each slice's color is added in the same
                // order as its entry. With both totals at 0 the entry list is empty.
                if (futureTotal.floatValue() > 0) {
                    colors.add(0xffff6c54);
                    entries1.add(new PieEntry(futureTotal.floatValue(), "期货", "期货"));
                }
                if (assetTotal.floatValue() > 0) {
                    colors.add(0xffff9c33);
                    // The label differs from the slice above, while the data string is the same.
                    entries1.add(new PieEntry(assetTotal.floatValue(), "财富", "期货"));
                }

                // The data set is rebuilt from scratch on every draw.
                PieDataSet dataSet = new PieDataSet(entries1, "攒");
                dataSet.setSliceSpace(3f);
                dataSet.setSelectionShift(5f);

                //颜色
                colors.add(ColorTemplate.getHoloBlue());
                dataSet.setColors(colors);
                // Value lines lead out to the labels, which are placed outside the slices.
                dataSet.setValueLinePart1OffsetPercentage(65f);
                dataSet.setValueLinePart1Length(0.2f);
                dataSet.setValueLinePart2Length(0.5f);
//                    设置显示值线
                dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
                dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

                PieData pieData = new PieData(dataSet);
                pieData.setValueTextSize(11f);
                pieData.setValueTextColor(0xff898989);
                mChart.setData(pieData);
                tv_tip.setVisibility(View.VISIBLE);
                // undo all highlights
                mChart.highlightValues(null);

                // Animates the Y axis over 2000 ms with ease-in-out, then redraws.
                mChart.animateY(2000, Easing.EasingOption.EaseInOutQuad);
                mChart.invalidate();
            }
        }
    };

    /**
     * Sends a GET to the person-center server's clienttrans/query with the client_id2 runtime
     * value and app_type 115. The token header is read from the runtime key spelled access_tokrn.
     * The callback runs on the OkHttp thread.
     */
    private void queryData() {
        String url = WinnerApplication.getInstance().getParamConfig().getConfig("personcenter_server_addr") + "/clienttrans/query";
        HashMap<String, String> params = new HashMap<>();
        params.put("client_id", WinnerApplication.getInstance().getRuntimeConfig().getString("client_id2"));
        params.put("app_type", "115");

        HashMap<String, String> headers = new HashMap<>();
        headers.put("access_token", WinnerApplication.getInstance().getRuntimeConfig().getString("access_tokrn"));
        OkHttpUtils.getWithHeaders(url, params, headers, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                HsLog.debug("shi----");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    try {
                        String result = response.body().string();
                        HsLog.debug("result----" + result);
                        JSONArray array = JSONArray.parseArray(result);
                        // A non-empty array is parsed entry by entry into bindData and followed by
                        // message 11. A null or empty array sends 22 instead.
                        if (array != null && array.size() > 0) {
                            List<BindAccountModel> models = new ArrayList<>();
                            for (int i = 0; i < array.size(); i++) {
                                JSONObject json = array.getJSONObject(i);
                                BindAccountModel bindAccountModel = getBindDataFromJson(json);
                                models.add(bindAccountModel);
                            }
                            bindData = models;
                            handler.sendEmptyMessage(11);
                        } else {
                            handler.sendEmptyMessage(22);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // On a non-success status, the body is read as JSON for an error_info to show.
                    try {
                        JSONObject jsonObject = JSONObject.parseObject(response.body().string());
                        if (jsonObject != null) {
                            Tool.showToast(jsonObject.getString("error_info"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                response.close();
            }
        });
    }


    /**
     * Copies nine string fields one to one from the JSON object; a missing key yields null through
     * fastjson getString.
     */
    public BindAccountModel getBindDataFromJson(JSONObject o) {
        BindAccountModel bindAccountModel = new BindAccountModel();

        bindAccountModel.setAppClientId(o.getString("app_client_id"));
        bindAccountModel.setFundAccount(o.getString("fund_account"));
        bindAccountModel.setAppType(o.getString("app_type"));
        bindAccountModel.setClientName(o.getString("client_name"));
        bindAccountModel.setIdKind(o.getString("id_kind"));
        bindAccountModel.setIdNo(o.getString("id_no"));
        bindAccountModel.setCountType(o.getString("count_type"));
        bindAccountModel.setAccountType(o.getString("account_type"));
        bindAccountModel.setTradingDesks(o.getString("trading_desks"));
        return bindAccountModel;
    }

    /**
     * Builds packet 125/301 with a request string for page 1 with 50 rows, using the account's app
     * client id as p_acco. It is sent through sendTradePacket to the same handler.
     */
    private void queryAssetAccount(BindAccountModel accountModel) {
        String clientId = accountModel.getAppClientId();
        TablePacket packet = new TablePacket(125, 301);
        packet.setFunctionId(301);
        packet.putString("requestStr", "{\"p_currpage\":\"1\",\"p_pagerow\":\"50\",\"p_accotype\":\"1\",\"p_acco\":" + clientId + "}");
        MacsNetManager.sendTradePacket(packet, handler, false);
    }

    /**
     * Posts an empty JSON body to the CRM asset endpoint. The caller is identified only by the
     * encoded mobile number in the mobile_tel header.
     */
    private void queryAssetAccount() {
        String url = WinnerApplication.getInstance().getParamConfig().getConfig("yalc_crm_http_address") + "/CustomerInfoController/selectCustomerAssetsForApp";
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("mobile_tel", Tool.encodeMobileTel(WinnerApplication.getInstance().getRuntimeConfig().getMobile()));
        JSONObject jsonObject = new JSONObject();
        OkHttpUtils.postJson(url, params, headers, jsonObject, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                Tool.showToast("请求失败，请稍后重试");
                isAssetBack = true;
                handler.sendEmptyMessage(33);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-success status sets no flag and posts nothing.
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    HsLog.debug("===========" + result);
                    JSONObject jsonObject = JSON.parseObject(result);
                    // The flag is set before return_code is checked, so an errorCode reply also
                    // unblocks drawing, with assetTotal left as it was.
                    isAssetBack = true;
                    if (jsonObject != null && !"errorCode".equals(jsonObject.getString("return_code"))) {
                        String totalValuestr = jsonObject.getString("f_totalvalue");
                        if (Tool.isNumeric(totalValuestr)) {
                            totalValue = new BigDecimal(totalValuestr);
                        }
                        HsLog.debug("test---" + String.valueOf(totalValue) + "---");
                        // assetTotal takes totalValue, which keeps the last numeric value when
                        // this reply's f_totalvalue is not numeric.
                        assetTotal = totalValue;
                        handler.sendEmptyMessage(33);
                    } else {
                        handler.sendEmptyMessage(33);
                    }
                }
                response.close();
            }
        });
    }


    private void queryFutureAccount(BindAccountModel bindAccountModel) {
        // Opens the default SSL connection before building the packet that
        // MacsNetManager.sendPacket sends at the end.
        MacsNetManager.connectSslDefault();
        String operatorNo = WinnerApplication.getInstance().getParamConfig().getConfig("operator_no_password");
        // The config entry holds operator and password as "operator,password". An entry without a
        // comma makes oprs[1] throw ArrayIndexOutOfBoundsException.
        String[] oprs = operatorNo.split(",");
        String operator = oprs[0];
        String password = oprs[1];
        // Function 28380; the handler's 28380 branch reads total_balance from the reply.
        TablePacket packet = new TablePacket(111, 28380);
        packet.putString("operator_no", operator);
        packet.putString("user_type", "1");//用户类型
        packet.putString("op_password", password);
        packet.putString("op_station", WinnerApplication.getInstance().getRuntimeConfig().getMobile());
        packet.putString("fund_account", bindAccountModel.getFundAccount());//资金账户
        RequestAPI.prepareTradePacket(packet);
        // trade_server and both branch numbers are put after RequestAPI.prepareTradePacket has run
        // on the packet.
        packet.putString("trade_server", Tool.getConfigValue("trade_futures_default")); //请求平台的key
        packet.putString("op_branch_no", "8888");//操作营业部代码
        packet.putString("branch_no", "8888");//交易营业部代码
        MacsNetManager.sendPacket(packet, handler);
    }



    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            // The target screen depends on whether a trade account is bound.
            case R.id.myasset_future_layout:
                if(MyUserInfoYA.tradeBindAccount==null){
                    ForwardUtils.forward(MyTotalAssetActivity.this, "2-16", intent);
                }else {
                    ForwardUtils.forward(MyTotalAssetActivity.this, "1-50-1-1-4", intent);
                }
                break;
            case R.id.myasset_asset_layout:
                // With no asset account, the user goes to MyOrderWealthAccountActivity through an
                // explicit intent rather than a forward code.
                if (MyUserInfoYA.assetAccount == null) {

                    intent.setClass(MyTotalAssetActivity.this, MyOrderWealthAccountActivity.class);
                    startActivity(intent);
                } else {
                    ForwardUtils.forward(MyTotalAssetActivity.this, "1-50-1-1-5", intent);
                }
                break;
            case R.id.myasset_bind_btn:
                ForwardUtils.forward(MyTotalAssetActivity.this, "1-50-1-1-1", intent);
                break;
        }
    }

}
