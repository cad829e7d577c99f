/*
 * Reads check_value from the intent, posts it to the CRM's checkWealthCommssioner path with the
 * user's converted phone number in a mobile_tel header, and on an answer without error_info writes
 * the name, staff code and phone into three TextViews on the main thread.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.tools.Tool;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The user's wealth assistant: looks up the assistant whose phone number or staff code the caller passes as
 * "check_value" (the CRM's checkWealthCommssioner) and shows name, staff code and phone.
 */
public class LicaiMoneyAssistantDirectorActivity extends AbstractActivity {

    /**
     * Made during construction, which runs on the main thread, so runnables posted from the
     * network callback update the views there.
     */
    private final Handler handler = new Handler();
    private TextView nameTv;
    private TextView idTv;
    private TextView phoneTv;

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.licai_money_assistant_director);
        nameTv = (TextView) findViewById(R.id.assistant_director_name);
        idTv = (TextView) findViewById(R.id.assistant_director_id);
        phoneTv = (TextView) findViewById(R.id.assistant_director_phone);
        // Runs after the three views are found, since the answer writes into them.
        queryAssistant(getIntent().getStringExtra("check_value"));
    }

    /**
     * The base address comes from yalc_crm_http_address; params stays empty, so only the header
     * and the one-key JSON body carry data.
     */
    final void queryAssistant(String checkValue) {
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, String> headers = new HashMap<>();
        String url = WinnerApplication.getInstance().getConfig().getValue("yalc_crm_http_address");
        headers.put("mobile_tel", Tool.convertMobileTel(WinnerApplication.getInstance().getRuntimeData().getMobileTel()));
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("check_value", checkValue);
        OkHttpUtils.postJson(url + "/WealthCommissionerController/checkWealthCommssioner", params, headers, jsonObject, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Tool.showToast("网络异常");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A failed status yields null without reading the body; a 500, for example, goes
                // straight to the network toast.
                final JSONObject object = response.isSuccessful() ? JSON.parseObject(response.body().string()) : null;
                if (object == null) {
                    response.close();
                    Tool.showToast("网络异常");
                    return;
                }
                // A present error_info key wins over any user data: its text is shown and the
                // views keep what they had.
                if (object.containsKey("error_info")) {
                    Tool.showToast(object.getString("error_info"));
                    return;
                }
                // The parsed object is final so this runnable can read it after onResponse
                // returns; e.g. user_id 1024 shows as 工号:1024.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        nameTv.setText(object.getString("user_name"));
                        idTv.setText("工号:" + object.getString("user_id"));
                        phoneTv.setText("手机号:" + object.getString("user_phone"));
                    }
                });
            }
        });
    }
}
