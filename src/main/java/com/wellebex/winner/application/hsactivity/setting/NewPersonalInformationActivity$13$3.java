/*
 * Second-stage callback that reads a head image address from a JSON reply. When head_img_url is
 * present, it is stored as user_head_image in the runtime config and code 333 goes to handler1.
 * NewPersonalInformationActivity$16 handles that code by loading the stored address into userimg.
 * Every path dismisses progressDialog, including transport failure, error status, empty body,
 * parse error and a missing field.
 */
package com.wellebex.winner.application.hsactivity.setting;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.userinfo.FailureCallback;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

class NewPersonalInformationActivity$13$3 extends FailureCallback {
    final NewPersonalInformationActivity$13 outer;

    NewPersonalInformationActivity$13$3(NewPersonalInformationActivity$13 newPersonalInformationActivity$13) {
        this.outer = newPersonalInformationActivity$13;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        super.onFailure(call, e);
        this.outer.activity.progressDialog.dismiss();
        Tool.showToast("请求失败，请稍后重试");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        HsLog.debug("time上传成功：", new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss:SSS").format(new Date()));
        if (response.isSuccessful()) {
            String url = response.body().string();
            HsLog.debug("url111---" + url);
            if (url != null && !"".equals(url)) {
                JSONObject json;
                try {
                    json = JSONObject.parseObject(url);
                    // A whitespace-only value counts as missing because it is trimmed before the
                    // empty check, but the value stored is the untrimmed string.
                    if (json.getString("head_img_url") != null && !"".equals(json.getString("head_img_url").toString().trim())) {
                        WinnerApplication.getInstance().getRuntimeConfig().setValue("user_head_image", json.getString("head_img_url"));
                        this.outer.activity.handler1.sendEmptyMessage(333);
                        this.outer.activity.progressDialog.dismiss();
                    } else {
                        this.outer.activity.progressDialog.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    this.outer.activity.progressDialog.dismiss();
                }
            } else {
                this.outer.activity.progressDialog.dismiss();
            }

        } else {
            this.outer.activity.progressDialog.dismiss();
            Tool.showToast("头像查询失败！");
        }

        // The body was already consumed by string(); the close runs after FailureCallback's own
        // handling.
        super.onResponse(call, response);
        response.close();
    }
}
