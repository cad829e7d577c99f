/*
 * Handles the reply to a bound-account query. On success it clears the three cached binding values
 * in MyUserInfoYA and rebuilds them from the JSON array in the body. It then hands the activity a
 * bind or unbind label. On an HTTP error it shows the server's error_info text as a toast.
 */
package com.wellebex.winner.application.hsactivity.setting;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.winner.application.base.viewImpl.UserInfoView.MyUserInfoYA;
import com.wellebex.winner.model.BindAccountModel;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class NewPersonalInformationActivity$2 implements Callback {
    final NewPersonalInformationActivity activity;

    NewPersonalInformationActivity$2(NewPersonalInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A network failure only logs, so the cached binding state and the label keep their
        // earlier values.
        HsLog.debug("shi----");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (!response.isSuccessful()) {
            try {
                String errorInfo = JSONObject.parseObject(response.body().string()).getString("error_info");
                Tool.showToast(errorInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            try {
                // The caches are cleared before parsing, so if parsing throws they stay empty
                // rather than holding the earlier result.
                MyUserInfoYA.bindAccountList = null;
                MyUserInfoYA.tradeBindAccount = null;
                MyUserInfoYA.setAssetAccount((BindAccountModel) null);
                JSONArray RegisteredUser = JSONArray.parseArray(response.body().string());
                if ((RegisteredUser == null) || (RegisteredUser.size() <= 0)) {
                    this.activity.updateBindUI("绑定");
                } else {
                    List<BindAccountModel> accountModels = new ArrayList<BindAccountModel>();
                    for (int i = 0; i < RegisteredUser.size(); i++) {
                        JSONObject data = RegisteredUser.getJSONObject(i);
                        BindAccountModel bindAccountModel = this.activity.getBindDataFromJson(data);
                        String account = bindAccountModel.getFundAccount();
                        String bindType = bindAccountModel.getAccountType();
                        accountModels.add(bindAccountModel);
                        // Type "1" with a non-blank fund account becomes the trade binding, and
                        // type "7" becomes the asset account. Every entry goes into the list
                        // whatever its type. If several entries match, the last one wins: two
                        // type-1 entries leave the second as tradeBindAccount.
                        if ("1".equals(bindType) && !Tool.isEmpty(account) && account.trim().length() > 0) {
                            MyUserInfoYA.tradeBindAccount = bindAccountModel;
                        } else if ("7".equals(bindType)) {
                            MyUserInfoYA.setAssetAccount(bindAccountModel);
                        }

                    }
                    // The list is published only after the loop. A throw from getBindDataFromJson
                    // therefore leaves bindAccountList null, while tradeBindAccount may already be
                    // set.
                    MyUserInfoYA.bindAccountList = accountModels;
                    if (MyUserInfoYA.bindAccountList == null || MyUserInfoYA.bindAccountList.size() == 0) {
                        this.activity.updateBindUI("绑定");
                    } else {
                        this.activity.updateBindUI("解绑");
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        response.close();
    }
}
