/*
 * First stage of a two-request chain. On a successful status it starts a GET to
 * ServerAddr.getDataServer, with parameters from NewPersonalInformationActivity$13$1 built with 5,
 * headers from NewPersonalInformationActivity$13$2, and NewPersonalInformationActivity$13$3 as the
 * callback. A failed status or a transport error dismisses progressDialog instead.
 */
package com.wellebex.winner.application.hsactivity.setting;

import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.userinfo.FailureCallback;
import com.wellebex.winner.userinfo.ServerAddr;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

class NewPersonalInformationActivity$13 extends FailureCallback {
    final NewPersonalInformationActivity activity;

    NewPersonalInformationActivity$13(NewPersonalInformationActivity newPersonalInformationActivity) {
        this.activity = newPersonalInformationActivity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        super.onFailure(call, e);
        this.activity.progressDialog.dismiss();
        Tool.showToast("请求失败，请稍后重试");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            NewPersonalInformationActivity$13$1 params = new NewPersonalInformationActivity$13$1(this, 5);
            NewPersonalInformationActivity$13$2 headers = new NewPersonalInformationActivity$13$2(this);
            // The dialog stays open on this path, and NewPersonalInformationActivity$13$3
            // dismisses it when the second reply arrives or fails.
            OkHttpUtils.getWithHeaders(ServerAddr.getDataServer, params, headers, new NewPersonalInformationActivity$13$3(this));

        } else {
            this.activity.progressDialog.dismiss();
        }

        super.onResponse(call, response);
        // This reply's body is never read; closing it releases the first response while the second
        // request runs on its own.
        response.close();
    }
}
