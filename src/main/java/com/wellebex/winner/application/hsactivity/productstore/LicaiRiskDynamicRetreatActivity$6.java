/*
 * OkHttp callback for the drawdown history request. On success it logs the body and posts it to
 * the activity's handler as message 2, where it is parsed into historyRetreatItems and charted by
 * setData. Unsuccessful responses and failures send nothing, so the chart keeps whatever it
 * already showed.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.os.Message;

import com.wellebex.winner.tools.HsLog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class LicaiRiskDynamicRetreatActivity$6 implements Callback {
    final LicaiRiskDynamicRetreatActivity activity;

    LicaiRiskDynamicRetreatActivity$6(LicaiRiskDynamicRetreatActivity licaiRiskDynamicRetreatActivity) {
        this.activity = licaiRiskDynamicRetreatActivity;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            String newsJson = response.body().string();
            HsLog.debug("0------" + newsJson);
            Message msg = activity.handler.obtainMessage();
            msg.what = 2;
            msg.obj = newsJson;
            activity.handler.sendMessage(msg);
        }
        response.close();
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }
}
