/*
 * Handles a user-info response. On success, a usable head_img_url is stored under
 * "user_head_image" and the application's nick name is set from nick_name. An error status shows
 * error_info, or a fixed message when that is empty. A network failure shows a fixed toast after
 * the base FailureCallback handling, and the base onResponse runs after both branches.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.userinfo.FailureCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

class LightUserLoginActivity$4 extends FailureCallback {
    final LightUserLoginActivity activity;

    LightUserLoginActivity$4(LightUserLoginActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        super.onFailure(call, e);
        Tool.showMessage("\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if(!response.isSuccessful()) {
            // An empty or non-JSON error body, or an empty or absent error_info, falls back to the
            // fixed message.
            String errorInfo = LightUserLoginActivity.errorInfo(response.body().string());
            if(Tool.isEmpty(errorInfo)) {
                Tool.showMessage("\u5934\u50cf\u67e5\u8be2\u5931\u8d25!");
            }
            else {
                Tool.showMessage(errorInfo);
            }
        }
        else {
            // The body is read inside each branch, so each path consumes the one-shot OkHttp body
            // exactly once.
            String body = response.body().string();
            if(body != null && !"".equals(body)) {
                try {
                    JSONObject userInfo = JSONObject.parseObject(body);
                    // Requires head_img_url to be non-null, not the text "null" and not blank once
                    // trimmed. A value of "" or "null" leaves the earlier image and nick name in
                    // place.
                    if(userInfo.getString("head_img_url") != null && !"null".equals(userInfo.getString("head_img_url")) && !"".equals(userInfo.getString("head_img_url").toString().trim())) {
                        WinnerApplication.getInstance().getPreferences().putString("user_head_image", userInfo.getString("head_img_url"));
                        WinnerApplication.getInstance().setNickName(userInfo.getString("nick_name"));
                    }
                }
                catch(JSONException e) {
                    // A fastjson parse error is printed and nothing is stored.
                    e.printStackTrace();
                }
            }
        }

        super.onResponse(call, response);
    }
}
