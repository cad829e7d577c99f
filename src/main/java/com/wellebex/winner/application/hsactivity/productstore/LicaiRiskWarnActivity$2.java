/*
 * OkHttp callback for the risk confirmation request sent by LicaiRiskWarnActivity. A successful
 * body is parsed with fastjson. A return_code of "0" shows a success dialog whose confirm action
 * does nothing, and any other code shows a failure toast. Unparseable bodies, unsuccessful
 * statuses and network failures give the user no feedback.
 */
package com.wellebex.winner.application.hsactivity.productstore;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.tools.Tool;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class LicaiRiskWarnActivity$2 implements Callback {
    final LicaiRiskWarnActivity activity;

    LicaiRiskWarnActivity$2(LicaiRiskWarnActivity licaiRiskWarnActivity) {
        this.activity = licaiRiskWarnActivity;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            String resultJson = response.body().string();
            JSONObject result;
            try {
                result = JSONObject.parseObject(resultJson);
            } catch (JSONException e) {
                result = null;
            }
            if (result != null) {
                if ("0".equals(result.getString("return_code"))) {
                    Tool.showDialog(activity, "确认申请成功", new FutureTradeDialog.DialogCallBack() {
                        @Override
                        public void makeTrueRun() {
                        }
                    });
                } else {
                    Tool.showToast("确认申请失败");
                }
            }
        }
        // Runs on both branches, so the response is released whatever its status.
        response.close();
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }
}
