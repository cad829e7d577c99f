/*
 * Fetches the current client's bound accounts from the person-center server and rebuilds the
 * static account cache in MyUserInfoYA. The callback first clears the list, the trade account and
 * the asset account, then turns each array element into a model through parseBindAccount. Account
 * type "1" with a non-blank fund account becomes the trade binding. Type "7" goes through
 * saveBindAccount, which also writes it to shared preferences as JSON.
 */
package com.wellebex.winner.application.hsactivity.myinfo;

import android.preference.PreferenceManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.UserInfoView.MyUserInfoYA;
import com.wellebex.winner.model.BindAccountModel;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class QueryYALCHelper {

    public static void queryYALC() {
        String path = WinnerApplication.getInstance().getConfig().getValue("personcenter_server_addr") + "/clienttrans/queryYALC";
        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        // The client id and access token are read from runtime keys "client_id2" and
        // "access_tokrn" exactly as spelled. app_type is fixed at "115".
        params.put("client_id", WinnerApplication.getInstance().getRuntimeData().getValue("client_id2"));
        params.put("app_type", "115");
        params.put("mobile_tel", WinnerApplication.getInstance().getRuntimeData().getMobileTel());
        headers.put("access_token", WinnerApplication.getInstance().getRuntimeData().getValue("access_tokrn"));
        OkHttpUtils.getWithHeaders(path, params, headers, new Callback() {
            @Override public void onFailure(Call call, IOException e) {
                HsLog.log("shi----");
            }

            @Override public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    try {
                        String json = response.body().string();
                        // The cache is cleared before parsing. If the body is not an array, is
                        // empty, or parsing throws, the old bindings do not survive.
                        MyUserInfoYA.bindAccountList = null;
                        MyUserInfoYA.tradeBindAccount = null;
                        MyUserInfoYA.setAssetAccount(null);
                        JSONArray array = JSONArray.parseArray(json);
                        if (array != null && array.size() > 0) {
                            List<BindAccountModel> models = new ArrayList<>();
                            for (int i = 0; i < array.size(); i++) {

                                BindAccountModel models2 = parseBindAccount(array.getJSONObject(i));
                                String fund_account = models2.getFundAccount();

                                models.add(models2);

                                // The trim check skips whitespace-only fund accounts. For example,
                                // type "1" with fund_account "  " is not bound. When several
                                // elements qualify, the last one wins.
                                if ("1".equals(models2.getAccountType()) && !Tool.isEmpty(fund_account) && fund_account.trim().length() > 0) {
                                    /**
                                     * 交易账户绑定
                                     */
                                    MyUserInfoYA.tradeBindAccount = models2;
                                }


                                // Each type "7" element overwrites the previous asset account and
                                // its stored preference, so the last one in the array is kept.
                                if ("7".equals(models2.getAccountType())) {
                                    /**
                                     * 资产账户绑定
                                     */
                                    saveBindAccount(models2);
                                }

                            }
                            // Published only after the whole loop finishes. If the loop throws, or
                            // the array is null or empty, the list stays null rather than empty.
                            MyUserInfoYA.bindAccountList = models;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // On a non-success status, the body is still read for an error_info message to
                    // toast. Parse errors are swallowed.
                    try {
                        JSONObject object = JSONObject.parseObject(response.body().string());
                        String error_info = object != null ? object.getString("error_info") : null;

                        if (!Tool.isEmpty(error_info)) {
                            Tool.showToast(error_info);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Runs after both branches, so the response is closed even when reading the body
                // threw.
                response.close();

            }
        });

    }

    /**
     * Maps nine keys, including account_type, which queryYALC uses to classify the binding. A key
     * the object lacks gives null from fastjson's getString.
     */
    public static BindAccountModel parseBindAccount(JSONObject jobj) {
        BindAccountModel model = new BindAccountModel();

        model.setAppClientId(jobj.getString("app_client_id"));
        model.setFundAccount(jobj.getString("fund_account"));
        model.setAppType(jobj.getString("app_type"));
        model.setClientName(jobj.getString("client_name"));//client_name
        model.setIdKind(jobj.getString("id_kind"));//id_kind
        model.setIdNo(jobj.getString("id_no"));//id_no
        model.setCountType(jobj.getString("count_type"));
        model.setAccountType(jobj.getString("account_type"));//account_type
        model.setTradingDesks(jobj.getString("trading_desks"));//trading_desks

        return model;
    }

    public static void saveBindAccount(BindAccountModel item) {

        // The in-memory copy is set first and then serialized with Gson under "asset_account".
        // apply() commits to memory at once and writes to disk asynchronously.
        MyUserInfoYA.assetAccount = item;
        PreferenceManager.getDefaultSharedPreferences(WinnerApplication.getAppContext()).edit()
            .putString("asset_account", new Gson().toJson(MyUserInfoYA.assetAccount)).apply();
    }
}
