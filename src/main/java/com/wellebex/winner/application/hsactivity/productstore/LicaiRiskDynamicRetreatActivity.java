/*
 * Shows risk data for one fund: a table of period returns and a line chart of historical drawdown,
 * with a dashed line marking the deepest point. onCreate lays out and styles the views, then sends
 * two POST requests keyed by the fund code held in runtime config. Their OkHttp callbacks post the
 * JSON bodies to the handler, which fills items for the list adapter and historyRetreatItems for
 * setData. The tips icon fetches an explanation text through the same handler and shows it in a
 * dialog. Both lists are shared between the handler, the adapter and the chart formatters.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.DefaultFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.wellebex.winner.R;
import com.wellebex.winner.adapter.RiskDynamicRetreatAdapter;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.HistoryRetreatItem;
import com.wellebex.winner.model.RiskDynamicRetreatItem;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.tools.Tool;

import java.util.ArrayList;
import java.util.HashMap;

public class LicaiRiskDynamicRetreatActivity extends Activity {

    private LineChart mChart;
    private LinearLayout lv_risk_dynamic_retreat;
    private ScrollView sv_risk_dynamic_retreat;
    RiskDynamicRetreatAdapter riskDynamicRetreatAdapter;
    /**
     * Rows behind riskDynamicRetreatAdapter. The handler clears and refills this same list and
     * then notifies the adapter, so the reference itself must stay the one passed to the adapter
     * in init.
     */
    ArrayList<RiskDynamicRetreatItem> items = new ArrayList<RiskDynamicRetreatItem>();

    /**
     * Drawdown points in chart order. setData uses each item's index as its x-value, and the
     * x-axis formatter uses that index to look up the date.
     */
    ArrayList<HistoryRetreatItem> historyRetreatItems = new ArrayList<HistoryRetreatItem>();

    ListView lv_money_ziguan_product;
    private ImageView tips;
    private TextView dateTv;// 数据日期
    private TextView nameTv;// 基金名称

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.licai_risk_and_dynamic_retreat);
        // init must run first, because the handler later writes into views and the adapter that
        // init sets up.
        init();
        requestData();
        requestHistoryRetreatData();

    }

    private void init() {
        lv_risk_dynamic_retreat = (LinearLayout) findViewById(R.id.lv_risk_dynamic_retreat);
        sv_risk_dynamic_retreat = (ScrollView) findViewById(R.id.sv_risk_dynamic_retreat);
        sv_risk_dynamic_retreat.smoothScrollTo(0, 0);
        // inflate with a root attaches the list layout to lv_risk_dynamic_retreat and returns that
        // root, so the list view is looked up through it.
        View view = getLayoutInflater().inflate(R.layout.money_ziguan_product_list, lv_risk_dynamic_retreat);
        lv_money_ziguan_product = (ListView) view.findViewById(R.id.lv_money_ziguan_product);
        riskDynamicRetreatAdapter = new RiskDynamicRetreatAdapter(this, items);
        lv_money_ziguan_product.setAdapter(riskDynamicRetreatAdapter);

        //-----------btn_back------------
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //----------显示tips------------------
        tips = (ImageView) findViewById(R.id.image_tips2);
        tips.setOnClickListener(new LicaiRiskDynamicRetreatActivity$2(this));

        dateTv = (TextView) findViewById(R.id.data_last_date);
        nameTv = (TextView) findViewById(R.id.data_product_name);
        // Reads the product name from a static field of LicaiProductDetailActivity rather than
        // from an intent extra.
        nameTv.setText(LicaiProductDetailActivity.product_name);
        //--------------------------
        mChart = (LineChart) findViewById(R.id.chart1);
        mChart.setDrawGridBackground(false);
        // Touch, drag, scaling and pinch zoom are enabled here, but setData turns touch and
        // highlighting off once the chart is first built.
        mChart.setBackground(getResources().getDrawable(R.drawable.watermark));

        Description description = mChart.getDescription();
        description.setEnabled(false);//是否显示数据描述的文本,默认是显示的
        mChart.setTouchEnabled(true);
        mChart.setNoDataText(null);
        // enable scaling and dragging
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);
        // if disabled, scaling can be done on x- and y-axis separately
        mChart.setPinchZoom(true);

        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(true);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);


        LimitLine ll1 = new LimitLine(10f, "Index 10");
        ll1.setLineWidth(4f);
        ll1.enableDashedLine(10f, 10f, 0f);
        ll1.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
        ll1.setTextSize(10f);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.enableGridDashedLine(10f, 10f, 0f);
    }


    /**
     * Posts explain_key to the explanation endpoint at the configured CRM address, with the
     * encoded mobile number in the post header map. The reply reaches the screen through
     * LicaiRiskDynamicRetreatActivity$3 and then the handler's message 4.
     */
    final void requestTipsData(String name) {
        HashMap<String, String> getRequestHead = new HashMap<String, String>();
        HashMap<String, String> postRequestHead = new HashMap<String, String>();
        String url = WinnerApplication.getInstance().getParamConfig().getConfig("yalc_crm_http_address");
        postRequestHead.put("mobile_tel", Tool.encodeMobile(WinnerApplication.getInstance().getRuntimeConfig().getMobileTel()));
        com.alibaba.fastjson.JSONObject requestParams = new com.alibaba.fastjson.JSONObject();
        requestParams.put("explain_key", name);
        OkHttpUtils.postJson(url + "/ExplainController/selectExplain", getRequestHead, postRequestHead,
                requestParams, new LicaiRiskDynamicRetreatActivity$3(this));
    }

    /**
     * Builds or refreshes the drawdown chart from historyRetreatItems. Callers must make sure the
     * list is not empty, because the date label reads its last element.
     */
    final void setData() {
        ArrayList<Entry> values1 = new ArrayList<Entry>();
        int size = historyRetreatItems.size();
        // Tracks the smallest value seen, which is the deepest point on a chart whose y-axis tops
        // out at 0. Starting at Float.MAX_VALUE lets the first point replace it; for example,
        // values 0, -0.03 and -0.12 leave -0.12.
        float retreatMax = Float.MAX_VALUE;//最大回撤
        for (int i = 0; i < size; i++) {
            String retreactionStr = historyRetreatItems.get(i).getRetreacement();
            // A missing value or "--" is plotted as 0, so every list index still gets one entry.
            if (Tool.isEmpty(retreactionStr) || "--".equals(retreactionStr)) {
                retreactionStr = "0";
            }
            float value = Float.parseFloat(retreactionStr);
            if (retreatMax > value) {
                retreatMax = value;
            }
            // The x-value is the list index, which the x-axis formatter maps back to a date; the
            // colour is stored as the entry's data object.
            values1.add(new Entry(i, value, Integer.valueOf(getResources().getColor(R.color.red))));
        }

        dateTv.setText("数据截止:" + historyRetreatItems.get(historyRetreatItems.size() - 1).getDate().replace("-", "."));

        // If the chart already holds a data set, only its values are swapped and the chart is
        // notified. The limit line, its label and the axis settings keep what the first call set
        // up.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(values1);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();


        } else {
            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values1, null);

            set1.setDrawIcons(false);

            set1.setColor(0xFFFF6C54);

            // line thickness and point size
            set1.setLineWidth(1f);
            set1.setCircleRadius(-1f);

            set1.setCircleColor(0xFFFF6C54);

            set1.setMode(LineDataSet.Mode.LINEAR);
            set1.setDrawValues(false);
            set1.setDrawCircleHole(false);

            set1.setDrawCircles(false);
            set1.setDrawFilled(true);
            // set color of filled area
            set1.setHighLightColor(0xFF6C54);
            set1.setFillAlpha(14);

            set1.setFillFormatter(new DefaultFillFormatter());

            // create a data object with the data sets
            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set1); // add the datasets

            // create a data object with the datasets
            LineData data = new LineData(dataSets);
            // set data
            mChart.setData(data);
            // Worked label: a retreatMax of -0.1234 gives Math.abs(100 * -0.1234) = 12.34, which
            // is formatted with precision 2 and shown with a percent sign. The line itself is
            // drawn at the raw value -0.1234.
            LimitLine ll1 = new LimitLine(retreatMax, "历史最大回撤率" + Tool.formatDecimal(2, "" + Math.abs(100 * retreatMax)) + "%");
            ll1.setLineWidth(1f);
            ll1.enableDashedLine(10f, 10f, 0f);
            ll1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
            ll1.setTextSize(10f);
            ll1.setLineColor(0xFFFF6C54);
            ll1.setTextColor(0xFFFF6C54);
            YAxis leftAxis = mChart.getAxisLeft();
            // Removes any earlier limit lines so that only the deepest-drawdown line is shown.
            leftAxis.removeAllLimitLines();
            leftAxis.addLimitLine(ll1);
            // Capping the axis at 0 keeps every drawdown value on or below the top edge.
            leftAxis.setAxisMaximum(0f);
            leftAxis.enableGridDashedLine(10f, 10f, 0f);
            leftAxis.setDrawLimitLinesBehindData(false);
            leftAxis.setValueFormatter(new LicaiRiskDynamicRetreatActivity$4(this));
            leftAxis.setDrawZeroLine(true);
            XAxis xAxis = mChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            // Granularity 1 keeps axis steps on whole indices, which the date formatter needs.
            xAxis.setGranularity(1f);
            xAxis.setValueFormatter(new LicaiRiskDynamicRetreatActivity$5(this));
            // The axis ends at the last index. Because the label count is forced to 5, labels are
            // spread evenly and can fall between indices; the formatter truncates those.
            xAxis.setAxisMaximum(data.getXMax());
            xAxis.setLabelCount(5, true);


            YAxis rightAxis = mChart.getAxisRight();
            rightAxis.setEnabled(false);
            // Turns off interaction for the finished chart, overriding the touch and zoom settings
            // made in init.
            mChart.setEnabled(false);

            mChart.setTouchEnabled(false);
            mChart.setHighlightPerDragEnabled(false);
            mChart.setHighlightPerTapEnabled(false);
            mChart.setExtraRightOffset(30);
            // Runs a 2500 ms animation along the x-axis when the chart is first built.
            mChart.animateX(2500);


        }


    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Built during field initialisation, so it binds to the Looper of the thread constructing the
     * activity. The callbacks rely on it to bring response bodies from OkHttp's threads to that
     * thread.
     */
    Handler handler = new LicaiRiskDynamicRetreatActivity$8(this);

    /**
     * Requests drawdown history for the fund code in runtime config; the reply reaches the handler
     * as message 2.
     */
    private void requestHistoryRetreatData() {
        HashMap<String, String> getRequestHead = new HashMap<String, String>();
        HashMap<String, String> postRequestHead = new HashMap<String, String>();
        String url = WinnerApplication.getInstance().getParamConfig().getConfig("yalc_crm_http_address");
        postRequestHead.put("mobile_tel", Tool.encodeMobile(WinnerApplication.getInstance().getRuntimeConfig().getMobileTel()));
        com.alibaba.fastjson.JSONObject requestInfo = new com.alibaba.fastjson.JSONObject();
        requestInfo.put("c_fundcode", WinnerApplication.getInstance().getRuntimeConfig().getValue("product_fund_code"));
        OkHttpUtils.postJson(url + "/FundInfoController/selectFundRetreacement", getRequestHead, postRequestHead, requestInfo,
                new LicaiRiskDynamicRetreatActivity$6(this));
    }

    /**
     * Requests the period return table for the same fund code; the reply reaches the handler as
     * message 1.
     */
    private void requestData() {
        HashMap<String, String> getRequestHead = new HashMap<String, String>();
        HashMap<String, String> postRequestHead = new HashMap<String, String>();
        String url = WinnerApplication.getInstance().getParamConfig().getConfig("yalc_crm_http_address");
        postRequestHead.put("mobile_tel", Tool.encodeMobile(WinnerApplication.getInstance().getRuntimeConfig().getMobileTel()));
        com.alibaba.fastjson.JSONObject requestParams = new com.alibaba.fastjson.JSONObject();
        requestParams.put("c_fundcode", WinnerApplication.getInstance().getRuntimeConfig().getValue("product_fund_code"));
        OkHttpUtils.postJson(url + "/FundInfoController/selectFundSectionProfit", getRequestHead, postRequestHead, requestParams,
                new LicaiRiskDynamicRetreatActivity$7(this));
    }
}
