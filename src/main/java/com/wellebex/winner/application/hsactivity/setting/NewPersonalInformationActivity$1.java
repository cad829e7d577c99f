/*
 * Turns an HTTP reply into a binding flag on NewPersonalInformationActivity and a message code for
 * its handler. In a successful reply, a non-empty JSON array sets isBind to false and sends 1111.
 * An empty or null array sets isBind to true and sends 2222. A failed status shows the body's
 * error_info as a toast.
 */
package com.wellebex.winner.application.hsactivity.setting;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class NewPersonalInformationActivity$1 implements Callback {
    final NewPersonalInformationActivity activity;

    NewPersonalInformationActivity$1(NewPersonalInformationActivity newPersonalInformationActivity) {
        this.activity = newPersonalInformationActivity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        HsLog.debug("shi----");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            try {
                JSONArray jarr = JSONArray.parseArray(response.body().string());
                // When parsing throws, the catch only prints the trace, so neither isBind nor the
                // handler is touched.
                if (jarr != null && jarr.size() > 0) {
                    this.activity.isBind = false;
                    this.activity.handler.sendEmptyMessage(1111);
                } else {
                    this.activity.isBind = true;
                    this.activity.handler.sendEmptyMessage(2222);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Tool.showToast(JSONObject.parseObject(response.body().string()).getString("error_info"));
        }

        // Both status paths have read the body by this point; closing releases the response.
        response.close();
    }
}
