/*
 * OkHttp callback that parses a reply with fastjson. A non-blank error_info is shown as a toast,
 * the current session is removed from the trade sessions and unset, and the progress dialog is
 * dismissed. Otherwise c_institutiontype is copied onto the activity. Network failures change
 * nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.alibaba.fastjson.JSONObject;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.model.Session;
import com.wellebex.winner.tools.Tool;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class LoginActivity$17 implements Callback {
    final LoginActivity activity;

    LoginActivity$17(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            // A null parse result leaves c_institutiontype as it was before this reply.
            JSONObject info = JSONObject.parseObject(response.body().string());
            if (info != null) {
                if (!Tool.isTrimEmpty(info.getString("error_info"))) {
                    Tool.showToast(info.getString("error_info"));
                    Session session = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession();
                    if (session != null) {
                        WinnerApplication.getInstance().getTradeInfoConfig().getSessions().remove(session);
                        WinnerApplication.getInstance().getTradeInfoConfig().setCurrentSession((Session) null);
                    }
                    // The progress dialog is dismissed only on this error path. The early return
                    // skips the close at the end, since string() has already consumed and closed
                    // the body.
                    this.activity.progressDialog.dismiss();
                    return;
                }
                this.activity.c_institutiontype = info.getString("c_institutiontype");
            }
            if ("0".equals(this.activity.c_institutiontype)) {
            } else if ("1".equals(this.activity.c_institutiontype)) {
            } else if ("3".equals(this.activity.c_institutiontype)) {
            }
        }
        // Closes the response both for a successful reply without error_info and for a non-2xx
        // status.
        response.close();
    }
}
