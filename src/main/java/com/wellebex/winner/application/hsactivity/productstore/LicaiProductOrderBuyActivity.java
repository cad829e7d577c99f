/*
 * Fills a reservation form from intent extras (title, product name, and optionally customer name
 * and amount) and on submit posts one order to saveOrderFund at the CRM address. The product code
 * comes from the order_code extra, the customer and amount from the trimmed edit texts. Result
 * toasts run on the UI thread, and a return_code of "0" closes the page.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.tools.Tool;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 预约购买 / 修改预约购买: shows the product, the customer and the ordered amount passed by the
 * product detail page or 我的预约, and sends the reservation of the product (order_code) to the wealth CRM.
 */
public class LicaiProductOrderBuyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.licai_product_order_buy);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_product_name)).setText(getIntent().getStringExtra("product_name"));
        // Only set when the extra is present, so a new reservation starts with empty fields and a
        // change starts from the stored values.
        String custname = getIntent().getStringExtra("custname");
        if (custname != null) {
            ((EditText) findViewById(R.id.et_custname)).setText(custname);
        }
        String money = getIntent().getStringExtra("order_money");
        if (money != null) {
            ((EditText) findViewById(R.id.et_order_money)).setText(money);
        }
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /** The customer's order of the product, new or with its amount changed, as the other CRM posts go. */
    private void submit() {
        // The raw phone number goes into the body, while the header carries it encoded by
        // Tool.encodeMobile.
        String mobile = WinnerApplication.getInstance().getRuntimeConfig().getMobileTel();
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile_tel", Tool.encodeMobile(mobile));
        // Inputs are trimmed but not checked, e.g. " 5000 " is sent as "5000" and an empty field
        // as an empty string.
        JSONObject order = new JSONObject().fluentPut("mobile_tel", mobile).fluentPut("c_fundcode", getIntent().getStringExtra("order_code"))
                .fluentPut("custname", ((EditText) findViewById(R.id.et_custname)).getText().toString().trim())
                .fluentPut("order_amount", ((EditText) findViewById(R.id.et_order_money)).getText().toString().trim());
        String url = WinnerApplication.getInstance().getParamConfig().getConfig("yalc_crm_http_address") + "/FundOrderController/saveOrderFund";
        // The map named params goes in the headers slot, the same order post() in
        // LicaiFundCompanyInfoActivity uses, so mobile_tel travels as a header.
        OkHttpUtils.postJson(url, new HashMap<String, String>(), params, order, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures arrive off the UI thread, so the toast is posted to it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Tool.showToast("预约失败");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only a success status is parsed; any other status shows no message and leaves
                // the page open.
                if (response.isSuccessful()) {
                    final JSONObject json = JSONObject.parseObject(response.body().string());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // "0" means accepted: toast and close; any other code shows the
                            // server's error_info.
                            if ("0".equals(json.getString("return_code"))) {
                                Tool.showToast("预约成功");
                                finish();
                            } else {
                                Tool.showToast(json.getString("error_info"));
                            }
                        }
                    });
                }
                // Closes the response after the body has been read, on both the success and the
                // non-success path.
                response.close();
            }
        });
    }
}
