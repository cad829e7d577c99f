/*
 * OkHttp callback for a CRM holdings query that picks the next login step. A non-empty JSON array
 * sends the activity to queryEmail. Every other outcome ends in forward(), usually after a toast:
 * a network failure, an HTTP error, an error payload or an empty array.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class LightUserLoginActivity$18 implements Callback {
    final LightUserLoginActivity activity;

    LightUserLoginActivity$18(LightUserLoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Tool.showMessage("\u67e5\u8be2CRM\u6301\u4ed3\u63a5\u53e3\u5f02\u5e38[selectCustomShares]");
        HsLog.debug("==========forward=====");
        this.activity.forward();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        JSONArray holdings;
        // The body is read once at the start, because an OkHttp response body can be consumed only
        // once.
        String body = response.body().string();
        if(response.isSuccessful()) {
            // A body containing "errorCode" is treated as an error object whose error_info is
            // shown. An empty body skips that test and goes on to parseArray.
            if((Tool.isEmpty(body)) || !body.contains("errorCode")) {
                // If parsing gives null, or an array with no elements, control falls through to
                // forward() instead of queryEmail.
                holdings = JSONArray.parseArray(body);
                // customers holding shares are asked for their e-mail first
                if(holdings != null && holdings.size() > 0) {
                    this.activity.queryEmail();
                }
                else {
                    this.activity.forward();
                }
            }
            else {
                Tool.showMessage(JSONObject.parseObject(body).getString("error_info"));
                this.activity.forward();
            }
        }
        else {
            Tool.showMessage("\u67e5\u8be2CRM\u6301\u4ed3\u63a5\u53e3\u5f02\u5e38[selectCustomShares]");
            this.activity.forward();
        }

        response.close();
    }
}
