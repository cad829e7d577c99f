/*
 * Processes the account list returned for a client. Each entry's fields go into preferences: the
 * fund account of type "1" is kept, and all account types are joined into "asset_prop". It then
 * calls getCRMHold. For a non-empty body it stores the client id under "client_id2", posts a
 * user-info request with the stored token, and copies the first account's fields onto the
 * activity. An empty body or an error status clears clientIdt and calls forward().
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.network.http.OkHttpUtils;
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

class LightUserLoginActivity$6 extends FailureCallback {
    final LightUserLoginActivity activity;
    final String clientId;

    LightUserLoginActivity$6(LightUserLoginActivity activity, String clientId) {
        super();
        this.activity = activity;
        this.clientId = clientId;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        super.onFailure(call, e);
        Tool.showMessage("\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // These defaults are what preferences receive when the array is empty. Because fundAccount
        // starts as "-", a list with no type "1" account stores "-".
        String appClientId = "";
        String idNo = "";
        String clientName = "";
        String fundAccount = "-";
        String body = response.body().string();
        if(response.isSuccessful()) {
            try {
                JSONArray accounts = new JSONArray(body);
                String assetProp = "";
                int i = 0;
                // Each pass overwrites clientName, appClientId and idNo, so the stored values come
                // from the last account in the array.
                while(i < accounts.length()) {
                    JSONObject account = ((JSONObject)accounts.get(i));
                    clientName = account.getString("client_name").toString();
                    String accountFund = account.getString("fund_account").toString();
                    String accountType = account.getString("account_type").toString();
                    appClientId = account.getString("app_client_id").toString();
                    idNo = account.getString("id_no").toString();
                    // the fund account of account type "1" is the one stored
                    if("1".equals(accountType)) {
                        fundAccount = accountFund;
                    }

                    // Types are appended with no separator; for example, accounts of types "1",
                    // "2", "1" give "121".
                    assetProp += accountType;
                    ++i;
                }
                // These writes happen only when every entry parsed. A JSONException on any entry
                // skips all of them and leaves the earlier preference values.
                WinnerApplication.getInstance().getPreferences().putString("fund_account", fundAccount);
                WinnerApplication.getInstance().getPreferences().putString("user_id", idNo);
                WinnerApplication.getInstance().getPreferences().putString("client_name", clientName);
                WinnerApplication.getInstance().getPreferences().putString("client_id", appClientId);
                WinnerApplication.getInstance().getPreferences().putString("asset_prop", assetProp);
            }
            catch(JSONException e) {
                e.printStackTrace();
            }

            this.activity.getCRMHold();
            // This check comes after parsing, so an empty body has already thrown at the JSONArray
            // constructor and written nothing to preferences.
            if(body == null || "".equals(body)) {
                this.activity.clientIdt = "";
                this.activity.forward();
            }
            else {
                WinnerApplication.getInstance().getPreferences().putString("client_id2", this.clientId);
                LightUserLoginActivity$6$1 params = new LightUserLoginActivity$6$1(this);
                Map<String, String> tokenParams = new HashMap<>();
                // The token is read from preferences key "access_tokrn" and passed to
                // OkHttpUtils.post as its own map, apart from the parameter map.
                tokenParams.put("access_token", WinnerApplication.getInstance().getPreferences().getString("access_tokrn"));
                OkHttpUtils.post(ServerAddr.getDataServer, params, tokenParams, new LightUserLoginActivity$6$2(this));
                try {
                    // The body is parsed a second time to take its first account. An empty array
                    // throws here, and the catch leaves clientIdt, fund_account, name and userID
                    // unchanged.
                    JSONObject firstAccount = ((JSONObject)new JSONArray(body).get(0));
                    this.activity.clientIdt = firstAccount.optString("app_client_id");
                    this.activity.fund_account = firstAccount.optString("fund_account");
                    this.activity.name = firstAccount.optString("client_name");
                    this.activity.userID = firstAccount.optString("id_no");
                }
                catch(JSONException e) {
                }
            }
        }
        else {
            this.activity.clientIdt = "";
            this.activity.forward();
        }

        super.onResponse(call, response);
    }
}
