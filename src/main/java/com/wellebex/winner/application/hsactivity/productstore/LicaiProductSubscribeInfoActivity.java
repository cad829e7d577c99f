/*
 * Shows the subscription notice for one fund product. On creation it binds the detail views, then
 * posts the current fund code to the CRM address taken from the parameter config. The OkHttp
 * callback runs off the main thread and only passes the raw response body to a Handler. The
 * Handler's handleMessage parses the JSON and fills the views on the thread that created the
 * activity. Many fee rows follow one rule: an empty value hides its row or label and its text
 * falls back to "--"; a few fields only get one of those two treatments.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.tools.Tool;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class LicaiProductSubscribeInfoActivity extends Activity {

    /**
     * init must run before requestData so every view field is bound before a response can reach
     * the handler, which uses those fields without null checks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.licai_product_subscribe_info);
        init();
        requestData();
    }

    /**
     * Sends the notice request asynchronously and returns at once; nothing on screen changes until
     * the handler receives the body. The header map stays empty, params carries the mobile number
     * after Tool.convertMobile, and the JSON body carries only c_fundcode, read from runtime
     * config key product_fund_code.
     */
    private void requestData() {
        HashMap<String, String> headParams = new HashMap<>();
        HashMap<String, String> params = new HashMap<>();
        String serverAddress = WinnerApplication.getInstance().getParamConfig().getConfig("yalc_crm_http_address");
        params.put("mobile_tel", Tool.convertMobile(WinnerApplication.getInstance().getRuntimeConfig().getMobileTel()));
        com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
        object.put("c_fundcode", WinnerApplication.getInstance().getRuntimeConfig().getValue("product_fund_code"));
        // The request URL is the configured base address with a fixed path appended. The callback
        // runs on an OkHttp worker thread, so it touches no views and posts work to handler
        // instead.
        OkHttpUtils.postJson(serverAddress + "/FundInfoController/selectFundSubscriptionNotice", headParams, params, object, new okhttp3.Callback() {
            // A failure posts no message, so the views keep whatever text the layout gives them.
            @Override
            public void onFailure(okhttp3.Call call, final IOException e) {
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                // Only a successful status posts a message; for any other status the body is not
                // read. string() reads the whole body here on the worker thread, so the main
                // thread never waits on the network.
                if (response.isSuccessful()) {
                    String resStr = response.body().string();
                    // obtainMessage takes a pooled Message already targeted at handler. what is
                    // set to 1, but handleMessage does not read it and treats obj as the response
                    // string.
                    final Message message = handler.obtainMessage();
                    message.what = 1;
                    message.obj = resStr;
                    handler.sendMessage(message);
                }
                // Closing here releases the connection for both outcomes, including the
                // non-success path where the body was never consumed.
                response.close();
            }
        });
    }

    /**
     * Binds each detail view to its field by id and wires the back button. For the rl_ containers
     * and the label views typed as View, the handler later changes visibility, not text.
     */
    private void init() {
        tv_product_name = (TextView) findViewById(R.id.tv_product_name);
        tv_open_type = (TextView) findViewById(R.id.tv_open_type);
        tv_zonghe_grade = (TextView) findViewById(R.id.tv_zonghe_grade);
        tv_person_rengou_start = (TextView) findViewById(R.id.tv_person_rengou_start);
        tv_jigou_rengou_start = (TextView) findViewById(R.id.tv_jigou_rengou_start);
        tv_person_zhuijia_start = (TextView) findViewById(R.id.tv_person_zhuijia_start);
        tv_jigou_zhuijia_start = (TextView) findViewById(R.id.tv_jigou_zhuijia_start);
        tv_manager_expenses = (TextView) findViewById(R.id.tv_manager_expenses);
        tv_tuoguan_expenses = (TextView) findViewById(R.id.tv_tuoguan_expenses);
        tv_rengou_expenses = (TextView) findViewById(R.id.tv_rengou_expenses);
        tv_rengou_expenses_description = (TextView) findViewById(R.id.tv_rengou_expenses_description);
        tv_shuhui_expenses = (TextView) findViewById(R.id.tv_shuhui_expenses);
        tv_shuhui_expenses_description = (TextView) findViewById(R.id.tv_shuhui_expenses_description);
        tv_sales_service_expenses = (TextView) findViewById(R.id.tv_sales_service_expenses);
        tv_sales_service_expenses_description = (TextView) findViewById(R.id.tv_sales_service_expenses_description);
        tv_other_expenses = (TextView) findViewById(R.id.tv_other_expenses);
        tv_yujing_line = (TextView) findViewById(R.id.tv_yujing_line);
        tv_zhisun_line = (TextView) findViewById(R.id.tv_zhisun_line);
        tv_shengou_shuhui_description = (TextView) findViewById(R.id.tv_shengou_shuhui_description);
        tv_profit_allocation = (TextView) findViewById(R.id.tv_profit_allocation);
        tv_fenhong_way = (TextView) findViewById(R.id.tv_fenhong_way);
        tv_fenhong_way_lines = (TextView) findViewById(R.id.tv_fenhong_way_lines);
        tv_shengou_expenses = (TextView) findViewById(R.id.tv_shengou_expenses);
        tv_shengou_expenses_description = (TextView) findViewById(R.id.tv_shengou_expenses_description);
        tv_tougu_expenses = (TextView) findViewById(R.id.tv_tougu_expenses);
        tv_yjbc_expenses = (TextView) findViewById(R.id.tv_yjbc_expenses);
        rl_manager = findViewById(R.id.rl_manager);
        rl_tuoguan = (View) findViewById(R.id.rl_tuoguan);
        rl_rengou = (View) findViewById(R.id.rl_rengou);
        tv_sales_service = (TextView) findViewById(R.id.tv_sales_service);
        tv_rengou = (View) findViewById(R.id.tv_rengou);
        rl_shengou = (View) findViewById(R.id.rl_shengou);
        tv_shengou = (View) findViewById(R.id.tv_shengou);
        rl_shuhui = (View) findViewById(R.id.rl_shuhui);
        tv_shuhui = (View) findViewById(R.id.tv_shuhui);
        rl_tougu = (View) findViewById(R.id.rl_tougu);
        rl_yjbc = (View) findViewById(R.id.rl_yjbc);
        rl_other = (View) findViewById(R.id.rl_other);
        rl_sales_service = (View) findViewById(R.id.rl_sales_service);
        tv_other_expenses_lines = (TextView) findViewById(R.id.tv_other_expenses_lines);
        view_shuhui = (View) findViewById(R.id.view_shuhui);

        // Back finishes the activity and returns to whatever started it.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LicaiProductSubscribeInfoActivity.this.finish();
            }
        });

    }

    /**
     * Value views; in handleMessage each receives the text of one response key, sometimes after
     * formatting or a "--" fallback.
     */
    TextView tv_product_name;
    TextView tv_open_type;
    TextView tv_zonghe_grade;
    TextView tv_person_rengou_start;
    TextView tv_jigou_rengou_start;
    TextView tv_person_zhuijia_start;
    TextView tv_jigou_zhuijia_start;
    TextView tv_manager_expenses;
    TextView tv_tuoguan_expenses;
    TextView tv_rengou_expenses;
    TextView tv_rengou_expenses_description;
    TextView tv_shuhui_expenses;
    TextView tv_shuhui_expenses_description;
    TextView tv_sales_service_expenses;
    TextView tv_sales_service_expenses_description;
    TextView tv_other_expenses;
    TextView tv_yujing_line;
    TextView tv_zhisun_line;
    TextView tv_shengou_shuhui_description;
    TextView tv_profit_allocation;
    TextView tv_fenhong_way;

    TextView tv_yjbc_expenses;
    TextView tv_tougu_expenses;


    TextView tv_shengou_expenses;
    TextView tv_shengou_expenses_description;

    /**
     * Row containers; handleMessage sets one to GONE when its value is empty, so the whole row
     * takes no space in the layout.
     */
    View rl_manager;
    View rl_tuoguan;
    View rl_rengou;
    View rl_shengou;
    View rl_shuhui;
    View rl_tougu;
    View rl_yjbc;
    View rl_other;
    View rl_sales_service;

    /**
     * Multi-line alternates, made visible and filled in place of tv_other_expenses or
     * tv_fenhong_way when the text is longer than 19 characters.
     */
    TextView tv_other_expenses_lines;
    TextView tv_fenhong_way_lines;

    /**
     * Label views that sit beside a fee description; each is hidden together with its description
     * text when that description is empty, and none of them is given text.
     */
    TextView tv_sales_service;
    View tv_shengou;
    View tv_shuhui;
    View tv_rengou;
    private View view_shuhui;


    /**
     * The no-argument Handler constructor runs during field initialization, so the Handler binds
     * to the Looper of the thread constructing the activity, the main thread. That is what lets
     * handleMessage update views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String resStr = (String) msg.obj;
            // Logs the full response body at error level under the tag "tag---".
            Log.e("tag---", resStr);
            String fund_name;//产品名称
            String is_open;//开放类型
            String score;//综合评级
            String psrensou;//个人认申购起点
            String irrensou;//机构认申购起点
            String pzhuijia;//个人追加起点
            String izhuijia;//机构追加起点
            String manager;//管理费
            String trustee_fee;//托管费
            String subscribe_fee;//认购费
            String subscribe_fee_desc;//认购费描述
            String redemption_fee;//赎回费
            String sales_service;//销售服务费
            String redemption_desc;//赎回费描述
            String purchase_fee_ratio1;//申购费
            String purchase_fee_ratio_desc;//申购费描述
            String sales_service_desc;//销售服务费描述
            String other_fee;//其他费用
            String warn_netval;//预警线
            String stop_loss_netval;//止损线
            String invest_desc;//申购赎回规则
            String dividend_desc;//分红方式
            String float_ratio;//业绩报酬
            String trade_fee;//投顾费
            String dividend_arith;//收益分配
            // The cast expects the body to be a single top-level JSON object. fastjson getString
            // yields null for a missing key, so the Tool.isEmpty checks below receive null as well
            // as empty text.
            JSONObject jsonObject = (JSONObject) JSONObject.parse(resStr);
            fund_name = jsonObject.getString("c_fundname");
            is_open = jsonObject.getString("c_operateway_prompt");
            score = jsonObject.getString("c_risklevel_prompt");
            psrensou = jsonObject.getString("f_minsubbala");
            irrensou = jsonObject.getString("f_orgminsubbala");
            pzhuijia = jsonObject.getString("f_minsubaddbala");
            izhuijia = jsonObject.getString("f_orgminsubaddbala");
            manager = jsonObject.getString("f_managerfee");
            // For example, an empty f_managerfee hides rl_manager and sets the text to "--"; the
            // dash sits on a hidden row and shows only if that row is made visible again.
            if (Tool.isEmpty(manager)) {
                manager = "--";
                rl_manager.setVisibility(View.GONE);
            }
            trustee_fee = jsonObject.getString("f_trusteefee");
            if (Tool.isEmpty(trustee_fee)) {
                trustee_fee = "--";
                rl_tuoguan.setVisibility(View.GONE);
            }
            subscribe_fee = jsonObject.getString("f_subscribefee");
            if (Tool.isEmpty(subscribe_fee)) {
                subscribe_fee = "--";
                rl_rengou.setVisibility(View.GONE);
            }
            subscribe_fee_desc = jsonObject.getString("c_subscribefeedesc");
            if (Tool.isEmpty(subscribe_fee_desc)) {
                subscribe_fee_desc = "--";
                // An empty description hides its label and description text but leaves the fee row
                // itself, so the fee can still show without a description.
                tv_rengou.setVisibility(View.GONE);
                tv_rengou_expenses_description.setVisibility(View.GONE);
            }

            // These two are read now but checked only at the end, where an empty value hides the
            // view and gets no "--" fallback.
            purchase_fee_ratio1 = jsonObject.getString("f_purchasefeeratio");
            purchase_fee_ratio_desc = jsonObject.getString("c_purchasefeeratiodesc");
            redemption_fee = jsonObject.getString("f_redemptionfee");
            if (Tool.isEmpty(redemption_fee)) {
                rl_shuhui.setVisibility(View.GONE);
                redemption_fee = "--";
            }
            sales_service = jsonObject.getString("f_sales_service");
            if (Tool.isEmpty(sales_service)) {
                rl_sales_service.setVisibility(View.GONE);
                sales_service = "--";
            }
            redemption_desc = jsonObject.getString("c_redemptionfeedesc");
            if (Tool.isEmpty(redemption_desc)) {
                tv_shuhui.setVisibility(View.GONE);
                tv_shuhui_expenses_description.setVisibility(View.GONE);
                redemption_desc = "--";
            }
            sales_service_desc = jsonObject.getString("f_sales_service_desc");
            if (Tool.isEmpty(sales_service_desc)) {
                tv_sales_service.setVisibility(View.GONE);
                tv_sales_service_expenses_description.setVisibility(View.GONE);
                sales_service_desc = "--";
            }
            other_fee = jsonObject.getString("c_feeratiomemo");
            if (Tool.isEmpty(other_fee)) {
                rl_other.setVisibility(View.GONE);
                other_fee = "--";
            }
            warn_netval = jsonObject.getString("f_warnnetval");
            // These five values get a "--" fallback but their rows are never hidden, so the dash
            // itself appears on screen.
            warn_netval = Tool.isEmpty(warn_netval) ? "--" : warn_netval;
            stop_loss_netval = jsonObject.getString("f_stoplossnetval");
            stop_loss_netval = Tool.isEmpty(stop_loss_netval) ? "--" : stop_loss_netval;
            invest_desc = jsonObject.getString("c_investrequire");
            invest_desc = Tool.isEmpty(invest_desc) ? "--" : invest_desc;
            dividend_arith = jsonObject.getString("c_reward");
            dividend_arith = Tool.isEmpty(dividend_arith) ? "--" : dividend_arith;
            dividend_desc = jsonObject.getString("c_dividendday");
            dividend_desc = Tool.isEmpty(dividend_desc) ? "--" : dividend_desc;

            tv_product_name.setText(fund_name);
            tv_open_type.setText(is_open);
            tv_zonghe_grade.setText(score);
            // Each start amount gets the "元" suffix only when non-empty, after Tool.formatNumber
            // with 0 as its second argument; an empty amount is shown as it came.
            if (!Tool.isEmpty(psrensou)) {
                psrensou = Tool.formatNumber(psrensou, 0) + "元";
            }
            if (!Tool.isEmpty(irrensou)) {
                irrensou = Tool.formatNumber(irrensou, 0) + "元";
            }
            if (!Tool.isEmpty(pzhuijia)) {
                pzhuijia = Tool.formatNumber(pzhuijia, 0) + "元";
            }
            if (!Tool.isEmpty(izhuijia)) {
                izhuijia = Tool.formatNumber(izhuijia, 0) + "元";
            }
            float_ratio = jsonObject.getString("f_rewardrate");
            trade_fee = jsonObject.getString("c_investmentfee");
            // The prefixes mark individual and institutional start amounts, matching the field
            // comments above.
            tv_person_rengou_start.setText("个人:" + psrensou);
            tv_jigou_rengou_start.setText("机构:" + irrensou);
            tv_person_zhuijia_start.setText("个人:" + pzhuijia);
            tv_jigou_zhuijia_start.setText("机构:" + izhuijia);

            tv_manager_expenses.setText(manager);
            tv_tuoguan_expenses.setText(trustee_fee);

            tv_rengou_expenses.setText(subscribe_fee);
            tv_rengou_expenses_description.setText(subscribe_fee_desc);

            tv_shuhui_expenses.setText(redemption_fee);
            tv_shuhui_expenses_description.setText(redemption_desc);
            tv_sales_service_expenses.setText(sales_service);
            tv_sales_service_expenses_description.setText(sales_service_desc);
            // long text goes to the multi-line view
            if (!Tool.isEmpty(other_fee) && other_fee.length() > 19) {

                // other_fee is never empty by now because of the "--" fallback, so length decides
                // the view. A 20-character memo goes to tv_other_expenses_lines; a memo of 19
                // characters or fewer, or "--" with 2, goes to tv_other_expenses.
                tv_other_expenses_lines.setText(other_fee);
                tv_other_expenses_lines.setVisibility(View.VISIBLE);
            } else {
                tv_other_expenses.setText(other_fee);
            }

            tv_yujing_line.setText(warn_netval);
            tv_zhisun_line.setText(stop_loss_netval);
            tv_shengou_shuhui_description.setText(invest_desc);

            tv_profit_allocation.setText(dividend_arith);
            // The dividend text uses the same 19-character split; its "--" fallback, being 2
            // characters, always lands in tv_fenhong_way.
            if (!Tool.isEmpty(dividend_desc) && dividend_desc.length() > 19) {
                tv_fenhong_way_lines.setText(dividend_desc);
                tv_fenhong_way_lines.setVisibility(View.VISIBLE);
            } else {
                tv_fenhong_way.setText(dividend_desc);
            }
            // The last four values use hide-only handling. Text is set only when the value is
            // non-empty, so a hidden view keeps its layout text.
            if (Tool.isEmpty(purchase_fee_ratio1)) {
                rl_shengou.setVisibility(View.GONE);
            } else {
                tv_shengou_expenses.setText(purchase_fee_ratio1);
            }
            if (Tool.isEmpty(purchase_fee_ratio_desc)) {
                tv_shengou.setVisibility(View.GONE);
                tv_shengou_expenses_description.setVisibility(View.GONE);
            } else {
                tv_shengou_expenses_description.setText(purchase_fee_ratio_desc);
            }
            if (Tool.isEmpty(trade_fee)) {
                rl_tougu.setVisibility(View.GONE);
            } else {
                tv_tougu_expenses.setText(trade_fee);
            }
            if (Tool.isEmpty(float_ratio)) {
                rl_yjbc.setVisibility(View.GONE);
            } else {
                tv_yjbc_expenses.setText(float_ratio);
            }

        }
    };
}
