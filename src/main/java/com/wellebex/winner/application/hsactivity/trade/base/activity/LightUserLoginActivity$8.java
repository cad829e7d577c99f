/*
 * Handles the HTTP reply that lists the user's bound accounts. It rebuilds the shared static
 * account state in MyUserInfoYA and WinnerApplication, then chooses the next page from pageId and
 * finishes the login activity. On a success response the JSON array is parsed, the trading account
 * (desk "1") and asset account (desk "7") are picked out, and the asset account is saved as JSON
 * in the default shared preferences. A failed response shows its error_info as a toast. Navigation
 * and finish still run afterwards.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.UserInfoView.MyUserInfoYA;
import com.wellebex.winner.model.BindAccountModel;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.Tool;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class LightUserLoginActivity$8
  implements Callback
{
  /**
   * The activity supplies the parser and the navigation fields (next_next_id, title, stock,
   * position, nextId). pageId selects the navigation branch.
   */
  final LightUserLoginActivity activity;
  final String pageId;

  LightUserLoginActivity$8(LightUserLoginActivity activity, String pageId)
  {
    this.activity = activity;
    this.pageId = pageId;
  }

  /**
   * A network failure changes no account state, navigates nowhere and leaves the activity open.
   */
  @Override
  public void onFailure(Call call, IOException e)
  {
  }

  @Override
  public void onResponse(Call call, Response response)
    throws IOException
  {
    if (response.isSuccessful()) {
      try
      {
        String body = response.body().string();
        // All account state is cleared before parsing. An empty array or a parse error therefore
        // leaves it empty rather than stale.
        MyUserInfoYA.bindAccountList = null;
        MyUserInfoYA.tradeBindAccount = null;
        MyUserInfoYA.setAssetAccount((BindAccountModel) null);
        WinnerApplication.bindAccountList.clear();
        JSONArray jsonArray = JSONArray.parseArray(body);
        // With an empty array MyUserInfoYA.bindAccountList stays null, while
        // WinnerApplication.bindAccountList is an empty list.
        if ((jsonArray != null) && (jsonArray.size() > 0))
        {
          List<BindAccountModel> list = new ArrayList<>();
          for (int i = 0; i < jsonArray.size(); i++)
          {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            BindAccountModel bindAccount = this.activity.getBindDataFromJson(jsonObject);
            String fundAccount = bindAccount.getFundAccount();
            list.add(bindAccount);
            WinnerApplication.bindAccountList.add(bindAccount);
            // A later match overwrites an earlier one, so the last qualifying entry wins. With
            // desk "1" accounts of fund "A" then "B", B is kept. A blank fund account never
            // qualifies.
            if (("1".equals(bindAccount.getTradingDesk())) && (!Tool.isEmpty(fundAccount)) && (fundAccount.trim().length() > 0)) {
              MyUserInfoYA.tradeBindAccount = bindAccount;
            }
            // The last desk "7" entry is the one left in both the static field and the saved
            // preference, because each match overwrites it.
            if ("7".equals(bindAccount.getTradingDesk()))
            {
              MyUserInfoYA.setAssetAccount(bindAccount);
              SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.activity);
              // The static field is checked after the setter runs, and only a non-null value is
              // serialised with Gson.
              if (MyUserInfoYA.assetAccount != null) {
                sharedPreferences.edit().putString("asset_account", new Gson().toJson(MyUserInfoYA.assetAccount)).apply();
              }
            }
          }
          // The list is published only after the loop. If parsing throws midway, this stays null,
          // but WinnerApplication.bindAccountList keeps the entries added so far.
          MyUserInfoYA.bindAccountList = list;
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    } else {
      // The body of a non-success response is read as a JSON object carrying "error_info". A body
      // that is empty or does not parse shows no message.
      try
      {
        Tool.showToast(JSONObject.parseObject(response.body().string()).getString("error_info"));
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    // Closing happens after both branches, so the body is released before navigating.
    response.close();
    // A pageId matching no branch skips navigation, and the activity is still finished below.
    if (this.pageId.equals("1-50-1-1"))
    {
      ForwardUtils.forwardTo(this.activity, "1-50-1-1");
    }
    else if (this.pageId.equals("2-70"))
    {
      if (Tool.isTradeLogin())
      {
        ForwardUtils.forwardTo(this.activity, "2-70");
      }
      else
      {
        // Without a trade login the user is sent to page "1-50-1-1-1", with "2-70" passed as
        // next_activity_id.
        Intent intent = new Intent();
        intent.putExtra("next_activity_id", "2-70");
        ForwardUtils.forward(this.activity, "1-50-1-1-1", intent);
      }
    }
    else if (this.pageId.equals("1-90"))
    {
      Intent intent = new Intent();
      if (Tool.isTradeLogin())
      {
        // The trading account is used when one was found. Otherwise the asset account's client id
        // and desk are sent with an empty fund_account, or left empty when there is no asset account.
        if (MyUserInfoYA.tradeBindAccount != null)
        {
          String clientId = WinnerApplication.getInstance().getRuntimeConfig().getConfig("client_id2");
          String bindClientId = MyUserInfoYA.tradeBindAccount.getClientId();
          String fundAccount = MyUserInfoYA.tradeBindAccount.getFundAccount();
          String tradingDesk = MyUserInfoYA.tradeBindAccount.getTradingDesk();
          String accessToken = WinnerApplication.getInstance().getRuntimeConfig().getConfig("access_tokrn");
          // The query string is appended to the configured account_analysis_url and carries the
          // client id, the bound client id, the desk, the fund account and the access token.
          intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getConfig("account_analysis_url") + "?client_id=" + clientId + "&bind_client_id=" + bindClientId + "&trading_desks=" + tradingDesk + "&fund_account=" + fundAccount + "&access_token=" + accessToken + "&op_station=172.20.10.7#/index");
          intent.putExtra("activity_title_key", "交易分析");
          ForwardUtils.forward(WinnerApplication.context, "1-90", intent);
        }
        else
        {
          String clientId = WinnerApplication.getInstance().getRuntimeConfig().getConfig("client_id2");
          String accessToken = WinnerApplication.getInstance().getRuntimeConfig().getConfig("access_tokrn");
          BindAccountModel asset = MyUserInfoYA.assetAccount;
          // When there is no asset account, bind_client_id and trading_desks are sent as empty
          // values.
          String bindClientId = asset != null ? asset.getClientId() : "";
          String tradingDesk = asset != null ? asset.getTradingDesk() : "";
          intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getConfig("account_analysis_url") + "?client_id=" + clientId + "&bind_client_id=" + bindClientId + "&trading_desks=" + tradingDesk + "&fund_account=&access_token=" + accessToken + "&op_station=172.20.10.7#/index");
          intent.putExtra("activity_title_key", "交易分析");
          ForwardUtils.forward(WinnerApplication.context, "1-90", intent);
        }
      }
      else
      {
        String clientId = WinnerApplication.getInstance().getRuntimeConfig().getConfig("client_id2");
        // Without a trade login, trading_desks is fixed at 1, the bound and fund fields are empty,
        // and no access token is sent.
        intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getConfig("account_analysis_url") + "?client_id=" + clientId + "&bind_client_id=&trading_desks=1&fund_account=&op_station=172.20.10.7#/index");
        intent.putExtra("activity_title_key", "交易分析");
        ForwardUtils.forward(WinnerApplication.context, "1-90", intent);
      }
    }
    else if (this.pageId.equals("1-21-1"))
    {
      Intent intent = new Intent();
      if (!Tool.isEmpty(this.activity.next_next_id)) {
        intent.putExtra("next_activity_id", this.activity.next_next_id);
      }
      // The title and URL extras are added only for the two condition-order titles. For other
      // pages only stock and position travel.
      if ((!Tool.isEmpty(this.activity.title)) && ((this.activity.title.equals("条件单")) || (this.activity.title.equals("条件单查询"))))
      {
        intent.putExtra("title", this.activity.title);
        intent.putExtra("URL", this.activity.condition_url);
      }
      intent.putExtra("stock_key", this.activity.stock);
      // A value of -1 means no position, so the extra is omitted.
      if (this.activity.position != -1) {
        intent.putExtra("curPosition", this.activity.position);
      }
      ForwardUtils.forward(this.activity, this.activity.nextId, intent);
    }
    // Every path that reaches here finishes the login activity, whichever branch ran.
    this.activity.finish();
  }
}
