/*
 * OkHttp callback for the customer-info query made after holdings are found. When error_no is "0"
 * and e_mail is empty, it posts 9065 to mHandler2 so the e-mail dialog gets built. Every other
 * result, including failures, calls forward().
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.alibaba.fastjson.JSONObject;
import com.wellebex.winner.tools.Tool;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class LightUserLoginActivity$19 implements Callback {
    final LightUserLoginActivity activity;

    LightUserLoginActivity$19(LightUserLoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Tool.showMessage("\u67e5\u8be2\u90ae\u7bb1\u63a5\u53e3\u5f02\u5e38[getOfCustInfo]");
        this.activity.forward();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String body = response.body().string();
        // A non-success status calls forward() without any message, unlike onFailure, which shows
        // a toast first.
        if(response.isSuccessful()) {
            JSONObject result = JSONObject.parseObject(body);
            if(result.getString("error_no").equals("0")) {
                // no e-mail on file: ask the user for one
                if(Tool.isEmpty(result.getString("e_mail"))) {
                    // Posting to the handler moves the dialog work onto the thread that owns
                    // mHandler2, because OkHttp runs its callbacks off the thread that enqueued
                    // the call.
                    this.activity.mHandler2.sendEmptyMessage(9065);
                }
                else {
                    this.activity.forward();
                }
            }
            else {
                Tool.showMessage(result.getString("error_info"));
                this.activity.forward();
            }
        }
        else {
            this.activity.forward();
        }
    }
}
