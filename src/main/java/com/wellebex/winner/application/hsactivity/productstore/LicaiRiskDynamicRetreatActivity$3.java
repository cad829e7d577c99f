/*
 * OkHttp callback for the explanation request sent by requestTipsData. On a successful response it
 * reads the body as a string and posts it to the activity's handler as message 4, which shows it
 * in a dialog. Unsuccessful responses and network failures post nothing, so no dialog appears.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.os.Message;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class LicaiRiskDynamicRetreatActivity$3 implements Callback {
    final LicaiRiskDynamicRetreatActivity activity;

    LicaiRiskDynamicRetreatActivity$3(LicaiRiskDynamicRetreatActivity licaiRiskDynamicRetreatActivity) {
        this.activity = licaiRiskDynamicRetreatActivity;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            String json = response.body().string();
            Message msg = activity.handler.obtainMessage();
            msg.what = 4;
            msg.obj = json;
            activity.handler.sendMessage(msg);
        }
        // Runs on both branches, so the response is released even when the status is not
        // successful.
        response.close();
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }
}
