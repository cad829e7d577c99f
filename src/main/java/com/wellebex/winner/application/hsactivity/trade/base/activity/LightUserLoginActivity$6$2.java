/*
 * Handles the user-info request sent once the account list is loaded. On success, a usable
 * head_img_url is stored under "user_head_image" and the nick name is set. An error status shows
 * error_info or a fixed message and then calls forward() on the activity. A network failure only
 * shows a toast after the base class handling.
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

class LightUserLoginActivity$6$2 extends FailureCallback {
    final LightUserLoginActivity$6 accountCallback;

    LightUserLoginActivity$6$2(LightUserLoginActivity$6 accountCallback) {
        super();
        this.accountCallback = accountCallback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        super.onFailure(call, e);
        Tool.showMessage("\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if(!response.isSuccessful()) {
            // Gson maps the error body onto UserInfoBean.Error. An empty body gives null, which
            // the next check treats the same as a missing error_info.
            UserInfoBean.Error error = new Gson().fromJson(response.body().string(), UserInfoBean.Error.class);
            if(error == null || Tool.isEmpty(error.error_info)) {
                Tool.showMessage("\u5934\u50cf\u67e5\u8be2\u5931\u8d25!");
            }
            else {
                Tool.showMessage(error.error_info);
            }

            this.accountCallback.activity.forward();
        }
        else {
            String body = response.body().string();
            if(body != null && !"".equals(body)) {
                try {
                    JSONObject userInfo = new JSONObject(body);
                    // optString returns "" for an absent key, so no null check is needed here. The
                    // literal "null" and blank values are skipped as well.
                    if(!"null".equals(userInfo.optString("head_img_url")) && !"".equals(userInfo.optString("head_img_url").toString().trim())) {
                        WinnerApplication.getInstance().getPreferences().putString("user_head_image", userInfo.optString("head_img_url"));
                        WinnerApplication.getInstance().setNickName(userInfo.optString("nick_name"));
                    }
                }
                catch(JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        super.onResponse(call, response);
    }
}
