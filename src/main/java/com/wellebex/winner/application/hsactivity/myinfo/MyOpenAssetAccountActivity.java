/*
 * Draws a pie chart from three fixed sample entries and shows the client_id2 value kept in runtime
 * config. On every resume it sends a GET to the personcenter server's clienttrans/query with
 * account_type, client_id and app_type parameters and an access_token header. A successful
 * response body is only written to the debug log. An error response is parsed for error_info,
 * which is shown as a toast. getBindDataFromJson separately maps a JSON object to a
 * BindAccountModel.
 */
package com.wellebex.winner.application.hsactivity.myinfo;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.model.BindAccountModel;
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

public class MyOpenAssetAccountActivity extends AbstractActivity {

    private TextView clientIdTv;
    private PieChart mPieChart;

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.myinfo_totalasset_layout);
        clientIdTv = findViewById(R.id.myasset_client_id);
        mPieChart = findViewById(R.id.my_piechart);
        // The same list is given for slice colours and value text colours, so each slice's value
        // text has the slice's own colour.
        List<Integer> colors = new ArrayList<>();
        colors.add(Color.BLACK);
        colors.add(Color.GRAY);
        colors.add(Color.RED);
        colors.add(Color.GREEN);
        List<PieEntry> entries = new ArrayList<>();
        // setUsePercentValues(true) shows each value as a share of the total of 6, so the slices
        // read about 16.7%, 33.3% and 50%.
        entries.add(new PieEntry(1.0F, "11"));
        entries.add(new PieEntry(2.0F, "22"));
        entries.add(new PieEntry(3.0F, "33"));

        PieDataSet dataSet = new PieDataSet(entries, "pie label");
        //设置颜色
        dataSet.setColors(colors);
        //设置文字颜色
        dataSet.setValueTextColors(colors);
        //设置饼形图之间间隙
        dataSet.setSliceSpace(3.0F);

        PieData pieData = new PieData(dataSet);
        mPieChart.setData(pieData);
        //设置内容是否显示名字
        mPieChart.setDrawEntryLabels(true);
        //是否使用百分比
        mPieChart.setUsePercentValues(true);

        mPieChart.setCenterText("asc");

        mPieChart.setCenterTextRadiusPercent(100F);

        // The hole covers 60% of the radius and the transparent circle 70%, so a red ring shows
        // between them. Its alpha of 50 is on the 0–255 scale.
        mPieChart.setHoleRadius(60F);

        mPieChart.setTransparentCircleRadius(70F);

        mPieChart.setTransparentCircleColor(Color.RED);
        //设置透明圆为50%
        mPieChart.setTransparentCircleAlpha(50);

        //设置最大作画角度
        mPieChart.setMaxAngle(360F);

        // The same client_id2 value is sent as the client_id parameter in queryData.
        clientIdTv.setText(WinnerApplication.getInstance().getRuntimeConfig().getValue("client_id2"));

    }

    /**
     * The query runs on every resume, not only at creation.
     */
    @Override
    protected void onResume() {
        super.onResume();
        queryData();
    }

    private void queryData() {
        String url = WinnerApplication.getInstance().getParamConfig().getConfig("personcenter_server_addr") + "/clienttrans/query";
        Map<String, String> params = new HashMap<>();
        params.put("account_type", "1");
        params.put("client_id", WinnerApplication.getInstance().getRuntimeConfig().getValue("client_id2"));
        params.put("app_type", "115");
        Map<String, String> headers = new HashMap<>();
        // The token is read from the runtime key "access_tokrn" exactly as spelled.
        headers.put("access_token", WinnerApplication.getInstance().getRuntimeConfig().getValue("access_tokrn"));
        OkHttpUtils.getWithHeaders(url, params, headers, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                HsLog.debug("shi----");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only the body is logged, and no view is updated from it.
                if (response.isSuccessful()) {
                    try {
                        HsLog.debug("result----" + response.body().string());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // If the error body is not a JSON object, the exception is caught and printed
                    // and no toast appears.
                    try {
                        String msg = JSONObject.parseObject(response.body().string()).getString("error_info");
                        Tool.showToast(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Closes the response after either branch. Reading the body with string() has
                // already consumed it.
                response.close();
            }
        });
    }

    /**
     * Copies eight string fields into a new model. A key absent from json comes through as null.
     */
    public BindAccountModel getBindDataFromJson(JSONObject json) {
        BindAccountModel model = new BindAccountModel();
        model.setAppClientId(json.getString("app_client_id"));
        model.setFundAccount(json.getString("fund_account"));
        model.setAppType(json.getString("app_type"));
        model.setClientName(json.getString("client_name"));
        model.setIdKind(json.getString("id_kind"));
        model.setIdNo(json.getString("id_no"));
        model.setCountType(json.getString("count_type"));
        model.setTradingDesks(json.getString("trading_desks"));
        return model;
    }
}
