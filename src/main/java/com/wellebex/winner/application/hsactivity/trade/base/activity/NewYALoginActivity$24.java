/*
 * Callback for a first check request. When the JSON body has result "0", it builds the login form
 * from the phone typed into edit_phonex and the password it was given when built, and posts that
 * form to ServerAddr.loginServer. The password is AES-encrypted first when the
 * person_center_need_encryption parameter is "true". The login reply goes to the nested login
 * callback. Any other result, or an encryption error, shows a failure toast. A non-success status
 * adds nothing beyond the superclass handling.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.alibaba.fastjson.JSONObject;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.tools.AES128CBCNoPaddingCrptUtil;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.userinfo.FailureCallback;
import com.wellebex.winner.userinfo.ServerAddr;
import com.wellebex.winner.userinfo.utils.ToastHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

class NewYALoginActivity$24 extends FailureCallback {
    final NewYALoginActivity this$0;
    final String val$password;

    NewYALoginActivity$24(NewYALoginActivity activity, String password) {
        this.this$0 = activity;
        this.val$password = password;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        super.onFailure(call, e);
        Tool.showToast("请求失败，请稍后重试");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            // Only the exact string "0" passes. A missing result key makes getString return null,
            // which leads to the failure toast.
            if ("0".equals(JSONObject.parseObject(response.body().string()).getString("result"))) {
                String loginServer = ServerAddr.loginServer;
                String phone = this.this$0.edit_phonex.getText().toString().trim();
                this.this$0.edit_passwordx.getText().toString().trim();
                String password = this.val$password;
                // passwordReady becomes false only if encrypt throws. So when encryption is turned
                // off, the plain password is sent.
                boolean passwordReady = true;
                if ("true".equals(WinnerApplication.getInstance().getParamConfig().getParam("person_center_need_encryption"))) {
                    try {
                        password = AES128CBCNoPaddingCrptUtil.encrypt(this.val$password);
                    } catch (Exception e) {
                        e.printStackTrace();
                        passwordReady = false;
                    }
                }
                if (passwordReady) {
                    Map<String, String> hashMap = new HashMap<>();
                    hashMap.put("mobile_tel", phone);
                    hashMap.put("password", password);
                    hashMap.put("op_station", phone);
                    hashMap.put("channel", this.this$0.chanl);
                    hashMap.put("op_station", Tool.getOpStation());
                    // The nested callback keeps a reference to this object, and reaches the
                    // activity through it when the login reply arrives.
                    OkHttpUtils.postForm(loginServer, hashMap, new NewYALoginActivity$24$1(this));
                } else {
                    ToastHelper.showFailure();
                }
            } else {
                ToastHelper.showFailure();
            }
        }
        super.onResponse(call, response);
    }
}
