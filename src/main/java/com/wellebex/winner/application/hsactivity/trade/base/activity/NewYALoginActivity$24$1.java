/*
 * Callback for the login form post sent by the enclosing check callback. On a success status it
 * does its UI work through a Runnable on the UI thread. On an error status it parses the body as
 * an error bean and shows its error_info, or a generic login-failed toast when that text is blank.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.google.gson.Gson;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.userinfo.FailureCallback;
import com.wellebex.winner.userinfo.bean.UserInfoBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

class NewYALoginActivity$24$1 extends FailureCallback {
    final NewYALoginActivity$24 this$1;

    NewYALoginActivity$24$1(NewYALoginActivity$24 parent) {
        this.this$1 = parent;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        super.onFailure(call, e);
        Tool.showToast("请求失败，请稍后重试");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            com.google.gson.JsonObject clientId = new Gson().fromJson(response.body().string(), com.google.gson.JsonObject.class);
            // This callback may run off the main thread, so title, button and listener changes are
            // posted with runOnUiThread instead of being done here.
            this.this$1.this$0.runOnUiThread(new NewYALoginActivity$24$1$1(this));
        } else {
            UserInfoBean.Error error = new Gson().fromJson(response.body().string(), UserInfoBean.Error.class);
            if (Tool.isBlank(error.error_info)) {
                Tool.showToast("登录失败!");
            } else {
                Tool.showToast(error.error_info);
            }
        }
        super.onResponse(call, response);
    }
}
