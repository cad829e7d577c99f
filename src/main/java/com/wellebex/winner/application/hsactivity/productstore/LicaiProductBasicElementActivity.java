/*
 * Fills a product-facts screen from one server call. onCreate binds every view in init, showing
 * the name stored in LicaiProductDetailActivity.product_name until data arrives.
 * requestBasicElementData then posts the fund code, prof_flag and risk level read from the runtime
 * config. The OkHttp callback passes the body to the Handler as message 1. The Handler takes the
 * first row and writes each field into its view, hiding a row when its value is empty so the
 * layout closes up. The screen loads once, in onCreate, and is not requested again.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.tools.Tool;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 理财产品要素页
 */
public class LicaiProductBasicElementActivity extends Activity {

    /**
     * Value views, one per field of the response row. The rl_* and ll_* views are the containers
     * that get hidden when a value is absent.
     */
    TextView tv_product_name, tv_beian_num, tv_product_form, tv_product_type,
            tv_founding_date, tv_cunxu_qixian, tv_manager_one, tv_manager_two, tv_tougu_name,
            tv_asset_tuoguan_name, tv_investment_range, tv_investment_type, tv_order_way, tv_trade_style;
    //产品日期，管理方，投顾是否显示
    View rl_date, rl_manager, rl_tougu, rl_zhaiquan_ratio, rl_quanyi_ratio, rl_yansheng_ratio,
            rl_manager_two,ll_investment_ratio;
    private TextView tv_investment_ratio;
    TextView tv_zhaiquan_ratio, tv_quanyi_ratio, tv_yansheng_ratio;
    //交易风格换行
    TextView tv_trade_style_lines;

    //投资类型投资范围是否显示
    LinearLayout ll_investment_type;
    /**
     * Each list section pairs a LinearLayout with a separate divider View, and both are hidden
     * together.
     */
    private LinearLayout ll_investment_range,ll_order_way;
    View view_investment_type;
    private View view_investment_range,view_order_way;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.licai_product_basic_element);
        init();
        // Runs after init so the Handler can rely on every view field already being bound.
        requestBasicElementData();
    }

    private void init() {
        tv_product_name = (TextView) findViewById(R.id.tv_product_name);
        // Placeholder until the response arrives. The Handler overwrites it with c_fundname.
        tv_product_name.setText(LicaiProductDetailActivity.product_name);
        tv_beian_num = (TextView) findViewById(R.id.tv_beian_num);
        tv_product_form = (TextView) findViewById(R.id.tv_product_form);
        tv_product_type = (TextView) findViewById(R.id.tv_product_type);
        tv_founding_date = (TextView) findViewById(R.id.tv_founding_date);
        tv_cunxu_qixian = (TextView) findViewById(R.id.tv_cunxu_qixian);
        tv_manager_one = (TextView) findViewById(R.id.tv_manager_one);
        tv_manager_two = (TextView) findViewById(R.id.tv_manager_two);
        tv_tougu_name = (TextView) findViewById(R.id.tv_tougu_name);
        tv_asset_tuoguan_name = (TextView) findViewById(R.id.tv_asset_tuoguan_name);
        tv_investment_range = (TextView) findViewById(R.id.tv_investment_range);
        tv_investment_type = (TextView) findViewById(R.id.tv_investment_type);
        tv_order_way = (TextView) findViewById(R.id.tv_order_way);
        tv_trade_style = (TextView) findViewById(R.id.tv_trade_style);
        rl_date = findViewById(R.id.rl_date);
        rl_manager = findViewById(R.id.rl_manager);
        rl_tougu = findViewById(R.id.rl_tougu);
        ll_investment_ratio = findViewById(R.id.ll_investment_ratio);
        tv_investment_ratio = (TextView) findViewById(R.id.tv_investment_ratio);
        tv_zhaiquan_ratio = (TextView) findViewById(R.id.tv_zhaiquan_ratio);
        tv_quanyi_ratio = (TextView) findViewById(R.id.tv_quanyi_ratio);
        tv_yansheng_ratio = (TextView) findViewById(R.id.tv_yansheng_ratio);
        rl_zhaiquan_ratio = findViewById(R.id.rl_zhaiquan_ratio);//债券
        rl_quanyi_ratio = findViewById(R.id.rl_quanyi_ratio);//权益
        rl_yansheng_ratio = findViewById(R.id.rl_yansheng_ratio);//衍生
        rl_manager_two = findViewById(R.id.rl_manager_two);//管理方二
        ll_investment_type = (LinearLayout) findViewById(R.id.ll_investment_type);
        ll_investment_range = (LinearLayout) findViewById(R.id.ll_investment_range);
        ll_order_way = (LinearLayout) findViewById(R.id.ll_order_way);
        view_investment_range = findViewById(R.id.view_investment_range);
        view_investment_type = findViewById(R.id.view_investment_type);
        view_order_way = findViewById(R.id.view_order_way);

        tv_trade_style_lines = (TextView) findViewById(R.id.tv_trade_style_lines);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * The product comes from whatever code was last stored under product_fund_code in the runtime
     * config, not from the Intent. The encoded mobile number goes in params and the three lookup
     * values in the JSON body.
     */
    private void requestBasicElementData() {
        final HashMap<String, String> heads = new HashMap<String, String>();
        HashMap<String, String> params = new HashMap<String, String>();
        //接口地址
        String url = WinnerApplication.getInstance().getParamConfig().getConfig("yalc_crm_http_address");
        params.put("mobile_tel", Tool.encodeParam(WinnerApplication.getInstance().getRuntimeConfig().getMobileTel()));

        JSONObject keyword = new JSONObject();
        //基金代码
        String productFundCode = WinnerApplication.getInstance().getRuntimeConfig().getValue("product_fund_code");
        String proRiskLevel = WinnerApplication.getInstance().getRuntimeConfig().getValue("prof_flag");
        //风险等级
        String riskLevel = WinnerApplication.getInstance().getRuntimeConfig().getValue("corp_risk_level");
        keyword.put("prof_flag",proRiskLevel);
        keyword.put("corp_risk_level",riskLevel);
        keyword.put("c_fundcode", productFundCode);

        OkHttpUtils.postJson(url + "/FundInfoController/selectFundinfoDeatil", heads, params, keyword, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Failures and non-2xx replies send nothing, so the screen keeps only the
                // placeholder name and its layout defaults.
                if (response.isSuccessful()) {
                    String t = response.body().string();
                    Message message = handler.obtainMessage();
                    message.obj = t;
                    message.what = 1;
                    handler.sendMessage(message);
                }
                response.close();
            }
        });
    }

    /**
     * This Handler is a field created during construction, so it binds to the main thread's Looper
     * and may update views directly.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            if (what == 1) {
                String jsonStr = (String) msg.obj;
                JSONObject jsonObject = (JSONObject) JSONObject.parse(jsonStr);
                String rowsStr = jsonObject.getString("rows");
                JSONArray ja = JSONArray.parseArray(rowsStr);
                // With no rows, nothing is updated and every view keeps its layout default.
                if(ja==null||ja.size()==0){
                    return;
                }

                // Only the first row is read. Any further rows are ignored.
                JSONObject rows = ja.getJSONObject(0);
                //1.产品名称
                String productName = rows.getString("c_fundname");
                //2.备案号
                String beiAnNum = rows.getString("c_tafundcode");
                //3.产品形式
                String productForm = rows.getString("c_property_prompt");
                //4.产品类型
                String catchCash = rows.getString("c_businesstype_prompt");
                //5.设立日期
                String setUpDate = rows.getString("d_setupdate");
                //6.存续期限
                String timeLimit = rows.getString("c_timelimitunit_prompt");
                //7.管理方一管理人提示字段
                String manager_one = rows.getString("c_managercode_prompt");
                //8.管理方二管理人提示字段
                String manager_two = rows.getString("c_managercode_two_prompt");
                //9.投顾
                String tougu_name = rows.getString("l_mandatorid_prompt");
                //10.资产托管人名称
                String tuoguan_name = rows.getString("c_trusteename_prompt");
                //11.投资范围
                String investmentRange = rows.getString("c_investscope");
                //12.投资类型
                String investmentType = rows.getString("c_investdirection_prompt");
                //13.申购方式
                String orderWay = rows.getString("c_canentrustway_prompt");
                //14.交易风格
                String tradeStyle = rows.getString("c_tradestyle_prompt");
                //单位净值
                String f_netvalue = rows.getString("f_netvalue");
                //起点金额
                String f_minsubbala = rows.getString("f_minsubbala");
                //总收益率
                String f_totalrose = rows.getString("f_totalrose");
                //投资比例：债券/权益/衍生
                String zhaiquan_start = rows.getString("zq_start");
                String zhaiquan_end = rows.getString("zq_end");
                String quanyi_start = rows.getString("qy_start");
                String quanyi_end = rows.getString("qy_end");
                String yansheng_start = rows.getString("sj_start");
                String yansheng_end = rows.getString("sj_end");

                tv_product_name.setText(productName);
                tv_beian_num.setText(beiAnNum);
                tv_product_form.setText(productForm);
                tv_product_type.setText(catchCash);
                // A missing date, or the server's "--" placeholder, hides the whole date row
                // instead of showing a dash.
                if (Tool.isEmpty(setUpDate)||"--".equals(setUpDate)) {
                    rl_date.setVisibility(View.GONE);
                } else {
                    tv_founding_date.setText(setUpDate);
                }
                tv_cunxu_qixian.setText(timeLimit);
                // When both managers are present, both rows show. When only one is present, that
                // name always goes into the first row and the second row is hidden. For example,
                // only manager_two = "X" puts X in tv_manager_one. When neither is present,
                // rl_manager and rl_manager_two are both hidden.
                if (!Tool.isEmpty(manager_one) && !Tool.isEmpty(manager_two)) {
                    tv_manager_one.setText(manager_one);
                    tv_manager_two.setText(manager_two);
                } else {
                    if (!Tool.isEmpty(manager_one)) {
                        tv_manager_one.setText(manager_one);
                    }
                    if (!Tool.isEmpty(manager_two)) {
                        tv_manager_one.setText(manager_two);
                    }
                    if (Tool.isEmpty(manager_one) && Tool.isEmpty(manager_two)) {
                        rl_manager.setVisibility(View.GONE);
                    }
                    rl_manager_two.setVisibility(View.GONE);
                }
                // No advisor name hides the advisor row.
                if (Tool.isEmpty(tougu_name)) {
                    rl_tougu.setVisibility(View.GONE);
                } else {
                    tv_tougu_name.setText(tougu_name);
                }

                // Type, range and order way follow one pattern: an empty value hides the section
                // and its divider, otherwise the text is set.
                if(Tool.isEmpty(investmentType)){
                    ll_investment_type.setVisibility(View.GONE);
                    view_investment_type.setVisibility(View.GONE);
                }else {
                    tv_investment_type.setText(investmentType);
                }
                // The trustee name is set with no empty check, so its row stays visible even when
                // the value is missing.
                tv_asset_tuoguan_name.setText(tuoguan_name);
                if(Tool.isEmpty(investmentRange)){
                    ll_investment_range.setVisibility(View.GONE);
                    view_investment_range.setVisibility(View.GONE);
                }else {
                    tv_investment_range.setText(investmentRange);
                }
                if(Tool.isEmpty(orderWay)){
                    ll_order_way.setVisibility(View.GONE);
                    view_order_way.setVisibility(View.GONE);
                }else {
                    tv_order_way.setText(orderWay);
                }
                // An empty style shows "--". A style longer than 18 characters goes to the
                // separate lines view, which is made visible here, and tv_trade_style keeps its
                // default. For example, a 20-character style appears in tv_trade_style_lines,
                // while a 10-character one appears inline.
                if (Tool.isEmpty(tradeStyle)) {
                    tv_trade_style.setText("--");
                } else {
                    if (tradeStyle.length() > 18) {
                        tv_trade_style_lines.setText(tradeStyle);
                        tv_trade_style_lines.setVisibility(View.VISIBLE);
                    } else {
                        tv_trade_style.setText(tradeStyle);
                    }
                }

                // Ranges display as start%--end%; for example, zq_start 20 and zq_end 80 give
                // "20%--80%". A missing bond bound also hides ll_investment_ratio, which the
                // equity and derivative checks below never change.
                if (Tool.isEmpty(zhaiquan_start) || Tool.isEmpty(zhaiquan_end)) {
                    rl_zhaiquan_ratio.setVisibility(View.GONE);
                    ll_investment_ratio.setVisibility(View.GONE);
                } else {
                    tv_zhaiquan_ratio.setText(zhaiquan_start + "%--" + zhaiquan_end + "%");
                }

                // Equity and derivative ranges hide only their own row, and each needs both bounds
                // non-empty to show.
                if (Tool.isEmpty(quanyi_start) || Tool.isEmpty(quanyi_end)) {
                    rl_quanyi_ratio.setVisibility(View.GONE);
                } else {
                    tv_quanyi_ratio.setText(quanyi_start + "%--" + quanyi_end + "%");
                }

                if (Tool.isEmpty(yansheng_start) || Tool.isEmpty(yansheng_end)) {
                    rl_yansheng_ratio.setVisibility(View.GONE);
                } else {
                    tv_yansheng_ratio.setText(yansheng_start + "%--" + yansheng_end + "%");
                }

            }
        }
    };
}
