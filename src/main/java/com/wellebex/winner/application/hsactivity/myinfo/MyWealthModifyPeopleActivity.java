/*
 * Checks a wealth service contact by the phone number or staff code typed by the user. The button
 * checks that the input is non-empty, then queryData posts it as check_value to a CRM endpoint,
 * with the user's encoded mobile number in a header. The presence of error_info in the reply
 * decides between showing that message and a success toast. The handler forwards to another screen
 * on message 22.
 */
package com.wellebex.winner.application.hsactivity.myinfo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.model.BindAccountModel;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 根据手机号或工号校验财富专员
 */
public class MyWealthModifyPeopleActivity extends AbstractActivity {

    /**
     * Its text is read both when the button is checked and when the request body is built.
     */
    EditText serviceIDEdit;
    private Button checkBtn;


    @Override
    public void onWellebexCreate(Bundle bundle) {
        setContentView(R.layout.myinfo_wealth_people_check_layout);
        serviceIDEdit = (EditText) findViewById(R.id.wealth_people_id_edit);
        checkBtn = (Button) findViewById(R.id.wealth_people_check_btn);
        checkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request starts only when the input is non-empty; otherwise a prompt asks for
                // a phone number or staff code.
                if (!Tool.isEmpty(serviceIDEdit.getText().toString())) {
                    queryData();
                } else {
                    Tool.showToast("请输入手机号或工号代码");
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }



    final void queryData() {
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, String> headers = new HashMap<>();
        String url = WinnerApplication.getInstance().getParamConfig().getConfig("yalc_crm_http_address") + "/WealthCommissionerController/checkWealthCommssioner";
        headers.put("mobile_tel", Tool.encodeMobileTel(WinnerApplication.getInstance().getRuntimeConfig().getMobile()));
        JSONObject jsonObject = new JSONObject();
        // check_value carries the raw input text as typed.
        jsonObject.put("check_value", serviceIDEdit.getText().toString());
        OkHttpUtils.postJson(url, params, headers, jsonObject, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                if (response.isSuccessful()) {
                    String result = response.body().string();
                    HsLog.debug("---" + result);
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(result);

                    if(jsonObject!=null){
                        // Failure is decided by whether error_info is present, not by its value,
                        // so even an empty error_info counts as a failure.
                        if(jsonObject.containsKey("error_info")){
                            Tool.showToast(jsonObject.getString("error_info"));
                        }else{
                            Tool.showToast("校验成功");
                            // After the success toast, an empty Runnable is posted to the
                            // main-thread handler.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {

                                }
                            });
                        }
                    }
                } else {
                    response.close();
                }

            }
        });

    }




    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 22 forwards to another screen with an empty intent.
            if (msg.what == 22) {
                Intent intent = new Intent();
                ForwardUtils.forward(MyWealthModifyPeopleActivity.this,"1-50-1-3-2",intent);
            }
        }
    };

    /**
     * Copies eight string fields from the JSON object; a missing key yields null through fastjson
     * getString.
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
        bindAccountModel.setTradingDesks(o.getString("trading_desks"));
        return bindAccountModel;
    }


}
