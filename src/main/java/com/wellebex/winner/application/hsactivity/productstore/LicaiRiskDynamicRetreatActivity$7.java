/*
 * OkHttp callback for the period return request. On success it logs the body and posts it to the
 * activity's handler as message 1, where each row becomes a RiskDynamicRetreatItem for the list
 * adapter. Unsuccessful responses and failures send nothing, so the list keeps its previous rows.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import android.os.Message;

import com.wellebex.winner.tools.HsLog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class LicaiRiskDynamicRetreatActivity$7 implements Callback {
    final LicaiRiskDynamicRetreatActivity activity;

    LicaiRiskDynamicRetreatActivity$7(LicaiRiskDynamicRetreatActivity licaiRiskDynamicRetreatActivity) {
        this.activity = licaiRiskDynamicRetreatActivity;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            String newsJson = response.body().string();
            HsLog.debug("test---" + newsJson);
            Message msg = activity.handler.obtainMessage();
            msg.obj = newsJson;
            msg.what = 1;
            activity.handler.sendMessage(msg);
        }
        response.close();
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }
}
