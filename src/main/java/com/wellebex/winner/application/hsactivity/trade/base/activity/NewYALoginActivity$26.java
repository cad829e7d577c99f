/*
 * Callback for the account-list request. It saves the checkbox states, parses the body as a JSON
 * array of accounts and copies their fields into the runtime config. For a non-empty success body
 * it also stores the client id it was given, starts a profile data request using the stored access
 * token, and copies the first account's fields onto the activity. An empty body or an error status
 * clears clientIdt. getCRMHold() is called after this on both the success and the error path.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.userinfo.FailureCallback;
import com.wellebex.winner.userinfo.ServerAddr;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class NewYALoginActivity$26 extends FailureCallback {
    final NewYALoginActivity this$0;
    final String val$clientId;

    NewYALoginActivity$26(NewYALoginActivity activity, String clientId) {
        this.this$0 = activity;
        this.val$clientId = clientId;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        super.onFailure(call, e);
        Tool.showToast("请求失败，请稍后重试");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The checkbox states are stored as "true"/"false" strings before the status check, so
        // they are set even when the request failed.
        this.this$0.issetfile = this.this$0.rememberAccountBox.isChecked() ? "true" : "false";
        this.this$0.issetauto = this.this$0.autoLoginBox.isChecked() ? "true" : "false";
        String clientId = "";
        String userId = "";
        String clientName = "";
        String fundAccount = "-";
        // The one-time body is read before the status check, so the same string serves the log
        // line and both parse passes.
        String body = response.body().string();
        HsLog.debug("======mx======" + body);
        if (response.isSuccessful()) {
            try {
                JSONArray accounts = new JSONArray(body);
                String assetProp = "";
                // Each pass overwrites clientName, clientId and userId, so the last account wins.
                // fundAccount changes only for account_type "1" and stays "-" when there is no
                // such account. assetProp joins every type in order: types "1" then "2" give "12".
                for (int i = 0; i < accounts.length(); i++) {
                    JSONObject account = (JSONObject) accounts.get(i);
                    clientName = account.getString("client_name").toString();
                    String accountFund = account.getString("fund_account").toString();
                    String accountType = account.getString("account_type").toString();
                    clientId = account.getString("app_client_id").toString();
                    userId = account.getString("id_no").toString();
                    if ("1".equals(accountType)) {
                        fundAccount = accountFund;
                    }
                    assetProp = assetProp + accountType;
                }
                // A missing key throws JSONException before these writes, and then none of the
                // five values is saved.
                WinnerApplication.getInstance().getRuntimeConfig().setValue("fund_account", fundAccount);
                WinnerApplication.getInstance().getRuntimeConfig().setValue("user_id", userId);
                WinnerApplication.getInstance().getRuntimeConfig().setValue("client_name", clientName);
                WinnerApplication.getInstance().getRuntimeConfig().setValue("client_id", clientId);
                WinnerApplication.getInstance().getRuntimeConfig().setValue("asset_prop", assetProp);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // An empty body has already failed the array parse above, so the config is unchanged.
            // Here it only clears clientIdt.
            if (body == null || "".equals(body)) {
                this.this$0.clientIdt = "";
            } else {
                WinnerApplication.getInstance().getRuntimeConfig().setValue("client_id2", this.val$clientId);
                NewYALoginActivity$26$1 params = new NewYALoginActivity$26$1(this);
                Map<String, String> headers = new HashMap<>();
                headers.put("access_token", WinnerApplication.getInstance().getRuntimeConfig().getValue("access_tokrn"));
                OkHttpUtils.getWithHeaders(ServerAddr.getDataServer, params, headers, new NewYALoginActivity$26$2(this));
                try {
                    // Unlike the loop, this takes the first account, and optString gives "" for
                    // missing keys. An empty array throws a JSONException that is ignored, so the
                    // activity keeps its earlier values.
                    JSONObject firstAccount = (JSONObject) new JSONArray(body).get(0);
                    this.this$0.clientIdt = firstAccount.optString("app_client_id");
                    this.this$0.fund_account = firstAccount.optString("fund_account");
                    this.this$0.name = firstAccount.optString("client_name");
                    this.this$0.userID = firstAccount.optString("id_no");
                } catch (JSONException e) {
                }
            }
        } else {
            this.this$0.clientIdt = "";
        }
        this.this$0.getCRMHold();
        super.onResponse(call, response);
    }
}
