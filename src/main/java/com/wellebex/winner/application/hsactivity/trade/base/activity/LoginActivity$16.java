/*
 * OkHttp callback for a request made during login. A successful reply is parsed as JSON and turned
 * into a Message for the activity's mHandler2: what 0 carries error_info, what 1 carries data when
 * count is "0", and what 2 carries data otherwise. Unparsable JSON or a non-2xx status sets
 * isPingce and posts a forward of the saved event iNetworkEvent111 to mHandler2.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.os.Message;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.tools.Tool;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

class LoginActivity$16 implements Callback {
    final LoginActivity activity;

    LoginActivity$16(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Called by OkHttp on a background thread; the toast is followed by an immediate forward
        // of the saved event.
        Tool.showToast("网络请求失败！");
        this.activity.forward(this.activity.iNetworkEvent111);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            // string() reads the whole body and closes it, so only the unsuccessful branch below
            // closes the response explicitly.
            String str = response.body().string();
            try {
                Message msg = new Message();
                JSONObject jobj = new JSONObject(str);
                // flag and count must equal the string "0" to match. get throws JSONException when
                // flag, count, data or error_info is missing, which sends control to the catch
                // below.
                if (jobj.get("flag").equals("0")) {
                    if (jobj.get("count").equals("0")) {
                        // Count "0" sets the current session's corp_valid_flag and
                        // corp_risk_level, and isPingceflag, to -1 before sending what 1.
                        WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().putValue("corp_valid_flag", "-1");
                        WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().putValue("corp_risk_level", "-1");
                        this.activity.isPingceflag = "-1";
                        msg.obj = jobj.get("data");
                        msg.what = 1;
                        this.activity.mHandler2.sendMessage(msg);
                    } else {
                        msg.obj = jobj.get("data");
                        msg.what = 2;
                        this.activity.mHandler2.sendMessage(msg);
                    }
                } else {
                    msg.obj = jobj.get("error_info");
                    msg.what = 0;
                    this.activity.mHandler2.sendMessage(msg);
                }
            } catch (JSONException e) {
                // A JSON error marks the evaluation done and login continues through the saved event.
                e.printStackTrace();
                this.activity.isPingce = true;
                this.activity.mHandler2.post(new LoginActivity$16$1(this));
            }
        } else {
            response.close();
            this.activity.isPingce = true;
            this.activity.mHandler2.post(new LoginActivity$16$1(this));
        }
    }
}
