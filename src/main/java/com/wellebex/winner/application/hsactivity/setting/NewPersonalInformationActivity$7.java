/*
 * Callback for the user-profile query. A successful reply with a non-empty body is parsed as JSON
 * and copied into the activity's string fields. Message 1 is then sent to swithHandler so the
 * views refresh from those fields. Failures and unsuccessful replies only show a toast.
 */
package com.wellebex.winner.application.hsactivity.setting;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.userinfo.FailureCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

class NewPersonalInformationActivity$7 extends FailureCallback {
    final NewPersonalInformationActivity activity;

    NewPersonalInformationActivity$7(NewPersonalInformationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // The superclass handling runs before the retry toast.
        super.onFailure(call, e);
        Tool.showToast("请求失败，请稍后重试");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            String str = response.body().string();
            if ((str != null) && (!"".equals(str))) {
                try {
                    JSONObject object = JSONObject.parseObject(str);
                    this.activity.ncstr = object.getString("nick_name");
                    // The account value comes from the runtime config's stored telephone, not from
                    // the reply.
                    this.activity.accountstr = WinnerApplication.getInstance().getRuntimeConfig().getValue("user_telephone");
                    this.activity.namestr = object.getString("client_name");
                    this.activity.sexstr = object.getString("client_gender");
                    this.activity.brithstr = object.getString("birthday");
                    this.activity.crdentstr = object.getString("id_no");
                    this.activity.instr = object.getString("nationality");
                    // The message goes out only after all fields are assigned. If parsing throws
                    // JSONException, no message is sent and the views are not refreshed.
                    this.activity.swithHandler.sendEmptyMessage(1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            Tool.showToast("查询失败！");
        }
        // The superclass receives every response here, including empty-body and error replies,
        // after the success branch has read the body.
        super.onResponse(call, response);
    }
}
