/*
 * Handles the reply to a registration request sent by the enclosing login activity, using the
 * phone and password it was given when built. On success it saves the returned client id and
 * access token, plus the phone, in the runtime config. It then asks the activity to add the user
 * and open the home screen. A network failure or an error status only shows a toast.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.alibaba.fastjson.JSONObject;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.userinfo.FailureCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

// register
class NewYALoginActivity$23 extends FailureCallback {
    final NewYALoginActivity this$0;
    final String val$password;
    final String val$phone;

    NewYALoginActivity$23(NewYALoginActivity activity, String phone, String password) {
        this.this$0 = activity;
        this.val$phone = phone;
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
            Tool.showToast("注册成功");
            // An OkHttp response body can be read only once, so it is parsed at once with
            // fastjson. A missing key gives null, and that null is stored as is.
            JSONObject result = JSONObject.parseObject(response.body().string());
            String clientId = result.getString("client_id");
            String accessToken = result.getString("access_token");
            WinnerApplication.getInstance().getRuntimeConfig().setValue("access_tokrn", accessToken);
            WinnerApplication.getInstance().getRuntimeConfig().setValue("client_id2", clientId);
            WinnerApplication.getInstance().getRuntimeConfig().setValue("user_telephone", this.val$phone);
            this.this$0.addUser();
            // The login handler fills these same slots with the remember-account flag, the
            // auto-login flag and the account fields. Here a new registration passes "false",
            // "false" and four empty strings instead.
            this.this$0.openHome("false", "false", this.val$phone, this.val$password, "", "", "", "");
        } else {
            Tool.showToast("注册失败");
        }
        super.onResponse(call, response);
    }
}
