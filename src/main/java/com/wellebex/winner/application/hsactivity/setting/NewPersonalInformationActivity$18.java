/*
 * Handles the reply to a request whose success clears all bound-account state. On a successful
 * status it resets that state in the runtime config, static caches and trade sessions, queues two
 * UI updates and calls queryData. On a failed status it reads an error object with Gson. It then
 * either reopens the bind dialog in mode 2, or clears client_id and asset_prop and toasts the
 * message. A transport failure only shows a toast and changes no state.
 */
package com.wellebex.winner.application.hsactivity.setting;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.UserInfoView.MyUserInfoYA;
import com.wellebex.winner.application.hsactivity.myinfo.MyFutureAccountActivity;
import com.wellebex.winner.model.BindAccountModel;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.userinfo.bean.UserInfoBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class NewPersonalInformationActivity$18 implements Callback {
    final NewPersonalInformationActivity activity;

    NewPersonalInformationActivity$18(NewPersonalInformationActivity newPersonalInformationActivity) {
        this.activity = newPersonalInformationActivity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Tool.showToast("解绑失败");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        UserInfoBean.Error error = null;
        if (response.isSuccessful()) {
            String str = response.body().string();
            HsLog.debug("tets---" + str);

            try {
                // The parsed object is discarded, and a body that is not valid JSON only prints a
                // stack trace; the clearing below runs either way.
                JSONObject.parseObject(str);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Keys are reset in three ways: client_id and asset_prop become null, prof_flag and
            // corp_risk_level become an empty string, and selected_assistant becomes the string
            // true.
            WinnerApplication.getInstance().getRuntimeConfig().setValue("client_id", null);
            WinnerApplication.getInstance().getRuntimeConfig().setValue("asset_prop", null);
            if (WinnerApplication.accountCache != null) {
                WinnerApplication.accountCache.clear();
            }
            WinnerApplication.getInstance().getRuntimeConfig().setValue("prof_flag", "");
            WinnerApplication.getInstance().getRuntimeConfig().setValue("corp_risk_level", "");
            WinnerApplication.getInstance().getRuntimeConfig().setValue("selected_assistant", "true");
            MyUserInfoYA.tradeBindAccount = null;
            MyUserInfoYA.setAssetAccount((BindAccountModel)null);
            if (MyUserInfoYA.bindAccountList != null) MyUserInfoYA.bindAccountList.clear();
            MyFutureAccountActivity.totalTablePacket = null;
            WinnerApplication.getInstance().getTradeInfoConfig().clearSessions();
            // runOnUiThread keeps the two runnables in order, so the view reset in
            // NewPersonalInformationActivity$18$1 happens before setRiskLevel and the dialog in
            // NewPersonalInformationActivity$18$2.
            this.activity.runOnUiThread(new NewPersonalInformationActivity$18$1(this));
            this.activity.runOnUiThread(new NewPersonalInformationActivity$18$2(this));
            // queryData is called directly on the callback's thread, not through runOnUiThread, so
            // it may start before the queued UI updates run.
            this.activity.queryData();
        } else {
            try {
                // A body that is not valid JSON leaves error null, which leads to the dialog
                // branch below.
                error = new Gson().fromJson(response.body().string(), UserInfoBean.Error.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            // A null error object and a blank error_info both count as having no message.
            if (error == null || Tool.isEmpty(error.error_info)) {
                this.activity.runOnUiThread(new NewPersonalInformationActivity$18$3(this));
            } else {
                WinnerApplication.getInstance().getRuntimeConfig().setValue("client_id", null);
                WinnerApplication.getInstance().getRuntimeConfig().setValue("asset_prop", null);
                Tool.showToast(error.error_info);
            }
        }

        response.close();
    }
}
