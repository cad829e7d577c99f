/*
 * Callback for one profile field update, carrying the key and value being saved. On a successful
 * status it toasts and posts NewPersonalInformationActivity$10$1 to mHandlersafety, which applies
 * the value to the screen. Otherwise it toasts the body's error_info, or a fixed message when that
 * is empty. FailureCallback's own handling runs first on failure and last on response.
 */
package com.wellebex.winner.application.hsactivity.setting;

import com.alibaba.fastjson.JSONObject;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.userinfo.FailureCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

class NewPersonalInformationActivity$10 extends FailureCallback {
    final NewPersonalInformationActivity activity;
    final String key;
    final String value;

    NewPersonalInformationActivity$10(NewPersonalInformationActivity newPersonalInformationActivity, String s, String s1) {
        this.activity = newPersonalInformationActivity;
        this.key = s;
        this.value = s1;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        super.onFailure(call, e);
        Tool.showToast("请求失败，请稍后重试");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String msg;
        if (response.isSuccessful()) {
            Tool.showToast("信息设置成功！");
            this.activity.mHandlersafety.post(new NewPersonalInformationActivity$10$1(this));
        } else {
            // Only the error path reads the body; a successful reply's body is never read in this
            // class.
            msg = JSONObject.parseObject(response.body().string()).getString("error_info");
            if (Tool.isEmpty(msg)) {
                Tool.showToast("信息设置失败!");
            } else {
                Tool.showToast(msg);
            }
        }

        super.onResponse(call, response);
    }
}
