/*
 * Callback for the profile data request that starts after the account list loads. A successful,
 * non-empty body is parsed with org.json. When head_img_url is neither the text "null" nor blank,
 * the image URL goes into the runtime config and nick_name goes to the application. JSON errors
 * are only printed. An error status shows the server's error_info, or a generic
 * avatar-lookup-failed toast.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.google.gson.Gson;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.userinfo.FailureCallback;
import com.wellebex.winner.userinfo.bean.UserInfoBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

class NewYALoginActivity$26$2 extends FailureCallback {
    final NewYALoginActivity$26 this$1;

    NewYALoginActivity$26$2(NewYALoginActivity$26 parent) {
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
            String body = response.body().string();
            if (!(body == null || "".equals(body))) {
                try {
                    JSONObject userData = new JSONObject(body);
                    // In org.json, optString gives "" for a missing key and the text "null" for a
                    // JSON null, so both are skipped. The nickname is saved only when an image URL
                    // is present.
                    if (!("null".equals(userData.optString("head_img_url")) || "".equals(userData.optString("head_img_url").toString().trim()))) {
                        WinnerApplication.getInstance().getRuntimeConfig().setValue("user_head_image", userData.optString("head_img_url"));
                        WinnerApplication.getInstance().setNickName(userData.optString("nick_name"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            UserInfoBean.Error error = new Gson().fromJson(response.body().string(), UserInfoBean.Error.class);
            if (Tool.isBlank(error.error_info)) {
                Tool.showToast("头像查询失败!");
            } else {
                Tool.showToast(error.error_info);
            }
        }
        super.onResponse(call, response);
    }
}
