/*
 * Runs a two-step check-then-save flow for a wealth commissioner entered by phone number or
 * employee code. While state is 0, the button posts the typed value to the CRM check endpoint, and
 * a reply without error_info fills the detail views and relabels the button. Once state is 1, the
 * button posts the current text to the save endpoint, and a reply without error_info closes the
 * activity. Both requests read the same configured CRM address and send the converted mobile
 * number as a header.
 */
package com.wellebex.winner.application.hsactivity.myinfo;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.winner.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.model.BindAccountModel;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class MyWealthPeopleActivity extends AbstractActivity {

    EditText serviceIDEdit;

    Button checkBtn;

    LinearLayout serviceLayout;

    TextView nameTv;

    TextView idTv;

    TextView phoneTv;

    private ImageView iconView;

    /**
     * Selects the button's action: 0 means nothing has passed the check yet, and 1 is set inside
     * the network callbacks after a reply without error_info. It is never reset, so later taps
     * always save.
     */
    int state = 0;

    @Override public void onWellebexCreate(Bundle savedInstanceState) {

        setContentView(R.layout.myinfo_wealth_people_check_layout);

        serviceIDEdit = (EditText) findViewById(R.id.wealth_people_id_edit);
        checkBtn = (Button) findViewById(R.id.wealth_people_check_btn);
        serviceLayout = (LinearLayout) findViewById(R.id.wealth_service_layout);

        nameTv = (TextView) findViewById(R.id.wealth_service_name);
        idTv = (TextView) findViewById(R.id.wealth_service_id);
        phoneTv = (TextView) findViewById(R.id.wealth_service_phone);
        iconView = (ImageView) findViewById(R.id.wealth_service_icon);
        checkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty field is only rejected in the check step. In the save step the request
                // is sent with whatever text the field holds.
                if (state == 0) {
                    if (!Tool.isEmpty(serviceIDEdit.getText().toString())) {
                        queryData();
                    } else {
                        Tool.showToast("请输入手机号或工号代码");
                    }
                } else {

                    saveData();
                }
            }
        });
    }

    /**
     * Sends the field's current text as user_id, not the id returned by the check. If the user
     * edits the field after a successful check, the edited text is what gets saved.
     */
    final void saveData() {
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, String> headers = new HashMap<>();
        String url = WinnerApplication.getInstance().getConfig().getValue("yalc_crm_http_address");
        headers.put("mobile_tel", Tool.convertMobileTel(WinnerApplication.getInstance().getRuntimeData().getMobileTel()));
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", serviceIDEdit.getText().toString());
        OkHttpUtils.postJson(url + "/WealthCommissionerController/saveWealthCommssioner", params, headers, jsonObject, new Callback() {
            // Transport failures are ignored, so the user gets no feedback and can tap again.
            @Override public void onFailure(Call call, IOException e) {

            }

            @Override public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String jsonData = response.body().string();
                    HsLog.log("---" + jsonData);
                    JSONObject object = JSON.parseObject(jsonData);
                    if (object != null) {
                        // Any reply carrying the error_info key counts as a failure, whatever its
                        // value, and that text is shown. A body that parses to null falls through
                        // both branches and does nothing.
                        if (object.containsKey("error_info")) {
                            Tool.showToast(object.getString("error_info"));
                        } else {
                            state = 1;
                            Tool.showToast("保存成功");
                            // Closes the activity only after the server accepted the save. Failed
                            // saves keep the screen open for another attempt.
                            finish();
                        }
                    }
                } else {
                    response.close();
                }
            }
        });
    }

    @Override protected void onResume() {
        super.onResume();
    }

    /**
     * Posts the typed value as check_value. The reply must carry user_name, user_id and user_phone
     * for the detail card. Missing keys give null text.
     */
    final void queryData() {
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, String> headers = new HashMap<>();
        String url = WinnerApplication.getInstance().getConfig().getValue("yalc_crm_http_address");
        headers.put("mobile_tel", Tool.convertMobileTel(WinnerApplication.getInstance().getRuntimeData().getMobileTel()));
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("check_value", serviceIDEdit.getText().toString());
        OkHttpUtils.postJson(url + "/WealthCommissionerController/checkWealthCommssioner", params, headers, jsonObject, new Callback() {
            @Override public void onFailure(Call call, IOException e) {

            }

            @Override public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String jsonData = response.body().string();
                    HsLog.log("---" + jsonData);
                    JSONObject object = JSON.parseObject(jsonData);
                    if (object != null) {
                        if (object.containsKey("error_info")) {
                            Tool.showToast(object.getString("error_info"));
                        } else {
                            // Set before the view update is posted, so a tap that lands before the
                            // card appears already triggers a save.
                            state = 1;
                            Tool.showToast("校验成功");
                            // Pushes the view changes through handler, so they run on the looper
                            // thread the handler was bound to rather than in the HTTP callback.
                            handler.post(new Runnable() {
                                @Override public void run() {
                                    serviceLayout.setVisibility(View.VISIBLE);
                                    nameTv.setText(object.getString("user_name"));
                                    idTv.setText("工号:" + object.getString("user_id"));
                                    phoneTv.setText("手机号:" + object.getString("user_phone"));
                                    checkBtn.setText("保存");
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

    /**
     * Uses the no-argument constructor, so it binds to the looper of the thread that constructs
     * the activity. It only serves post(), because handleMessage does nothing.
     */
    Handler handler = new Handler() {

        @Override public void handleMessage(android.os.Message msg) {

        }
    };

    /**
     * Copies eight string fields from the given object into a new model. Unlike parseBindAccount,
     * it does not read account_type.
     */
    public BindAccountModel getBindDataFromJson(JSONObject jobj) {
        BindAccountModel model = new BindAccountModel();

        model.setAppClientId(jobj.getString("app_client_id"));
        model.setFundAccount(jobj.getString("fund_account"));
        model.setAppType(jobj.getString("app_type"));
        model.setClientName(jobj.getString("client_name"));
        model.setIdKind(jobj.getString("id_kind"));
        model.setIdNo(jobj.getString("id_no"));
        model.setCountType(jobj.getString("count_type"));
        model.setTradingDesks(jobj.getString("trading_desks"));

        return model;

    }
}
