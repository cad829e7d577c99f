/*
 * Bridges light-app JavaScript calls to the app. Each public method takes the call's JSONObject,
 * reads or writes login and binding state kept in the runtime config, the DBUtils "user_password"
 * row, and static fields of other classes. Most methods then return the same params, often with
 * fields added, through the shared static callback. Login and register store the credentials that
 * getUserInfo later reads back, while userLogout and doUnBinding clear them. setPluginCallback
 * must run before any method replies, because the callback is used without a null check.
 */
package com.wellebex.winner.JSAPI;

import android.content.Intent;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.wellebex.JSAPI.IPluginCallback;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.UserInfoView.MyUserInfoYA;
import com.wellebex.winner.application.hsactivity.myinfo.MyFutureAccountActivity;
import com.wellebex.winner.application.hsactivity.myinfo.QueryYALCHelper;
import com.wellebex.winner.application.hsactivity.productstore.LicaiMoneyAssistantDirectorActivity;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.event.EventAction;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.tools.DBUtils;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.PermissionUtils;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.userinfo.FailureCallback;
import com.wellebex.winner.userinfo.ServerAddr;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LightJSAPI {

  /**
   * Shared by every instance; replaced on each setPluginCallback call.
   */
  private static IPluginCallback mpluginCallback;

  public static void setPluginCallback(IPluginCallback pluginCallback) {

    LightJSAPI.mpluginCallback = pluginCallback;
  }


  /**
   * 轻应用登录回调
   */
  public void userLogin(JSONObject params) {
    WinnerApplication.getInstance().getRuntimeConfig().setConfig("is_registed", "true");
    // Defaults stay "" for any field not reached: a missing "mobile" key stops the reads there,
    // leaving mobile and password empty while uid and token are set.
    String uid = "";
    String token = "";
    String mobile = "";
    String password = "";
    try {
      uid = params.getString("uid");
      token = params.getString("token");
      mobile = params.getString("mobile");
      password = params.getString("password");
      // Read only to require the key; the value is discarded.
      params.getString("logoutWhenExit");
    } catch (JSONException e) {
      e.printStackTrace();
    }
    //设置用户信息
    WinnerApplication.getInstance().getRuntimeConfig().setConfig("access_tokrn", token);
    WinnerApplication.getInstance().getRuntimeConfig().setConfig("client_id2", uid);
    WinnerApplication.getInstance().getRuntimeConfig().setConfig("user_telephone", mobile);
    // Login turns both auto-login flags off, whereas userRegister sets user_auto_login_setting to
    // "true".
    WinnerApplication.getInstance().getRuntimeConfig().setConfig("user_auto_login_setting", "false");
    WinnerApplication.getInstance().getRuntimeConfig().setConfig("user_auto_login", "false");

    DBUtils dbUtils = DBUtils.getInstance(WinnerApplication.getAppContext());
    // Insert when no row exists, otherwise update, so the key keeps a single stored value.
    if (dbUtils.getValue("user_password") == null) {
      dbUtils.insert("user_password", password, "");
    } else {
      dbUtils.update("user_password", password, "");
    }
    // Posted after all fields are written, so subscribers see the new user; the call then pauses
    // the calling thread for two seconds and sends no reply to the callback.
    EventBus.getDefault().post(new EventAction("login_success"));
    SystemClock.sleep(2000);
  }

  /**
   * 关闭全部轻应用
   */
  public void backGmu(JSONObject params) {
    try {
      HybridCore.getInstance().getPageManager().clearAllPages();
    } catch (Exception e) {
      HsLog.error(e);
    }
  }

  /**
   * 关闭当前轻应用
   */

  public void close(JSONObject params) {
    try {
      WinnerApplication.getInstance().getTopActivity().finish();
    } catch (Exception e) {
      HsLog.error(e);
    }
  }

  public void toast(JSONObject params) {
    try {
      // A missing "content" key skips both the toast and the success reply; the error is only
      // logged.
      Tool.showToast(params.getString("content"));
      mpluginCallback.sendSuccessInfoJavascript(params);
    } catch (Exception e) {
      HsLog.error(e);
    }
  }

  /**
   * 获取UDID
   */
  public void getUdid(JSONObject params) {
    try {
      // The UDID is added to the caller's own params, which are echoed back as the reply.
      params.put("udid", WinnerApplication.getInstance().getRuntimeConfig().getUdid());
      HsLog.debug(params.toString());
      mpluginCallback.sendSuccessInfoJavascript(params);
    } catch (Exception e) {
      HsLog.error(e);
    }
  }

  /**
   * 设置用户信息到app
   */
  public void setUserInfo(JSONObject params) {
    try {
      WinnerApplication.getInstance().getRuntimeConfig().getConfig("access_tokrn");
      WinnerApplication.getInstance().getRuntimeConfig().getConfig("client_id2");
      WinnerApplication.getInstance().getRuntimeConfig().getConfig("user_telephone");
      DBUtils dbUtils = DBUtils.getInstance(WinnerApplication.getAppContext());
      dbUtils.getValue("user_password");
        /*
        * 调接口获取新的用户头像
        * */
      Map<String, String> map = new HashMap<String, String>();
      map.put("access_token", WinnerApplication.getInstance().getRuntimeConfig().getConfig("access_tokrn"));
      OkHttpUtils.getWithHeaders(ServerAddr.getDataServer, new HashMap<String, String>() {
        {
          put("client_id", WinnerApplication.getInstance().getRuntimeConfig().getConfig("client_id2"));
        }
      }, map, new FailureCallback() {
        @Override
        public void onFailure(Call call, IOException e) {
          super.onFailure(call, e);
          Tool.showToast("请求失败，请稍后重试");
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
          if (response.isSuccessful()) {
            String json = response.body().string();
            if (json != null && !"".equals(json)) {
              try {
                com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(json);
                // Avatar and nickname are stored only when head_img_url is non-null, not the text
                // "null", and not blank after trimming; for example "  " stores nothing.
                if (jsonObject.getString("head_img_url") != null
                        && !"null".equals(jsonObject.getString("head_img_url"))
                        && !"".equals(jsonObject.getString("head_img_url").toString().trim())) {
                  WinnerApplication.getInstance().getRuntimeConfig().setConfig("user_head_image",
                          jsonObject.getString("head_img_url"));
                  WinnerApplication.getInstance().setNickName(jsonObject.getString("nick_name"));
                }
              } catch (com.alibaba.fastjson.JSONException e) {
                e.printStackTrace();
              }
            }
          } else {
            // The toast shows error_info from the body; the fixed message is used when the body is
            // not JSON, parses to null, or lacks error_info.
            String jsonError = response.body().string();
            try {
              com.alibaba.fastjson.JSONObject errorObject = com.alibaba.fastjson.JSONObject.parseObject(jsonError);
              jsonError = errorObject == null ? "" : errorObject.getString("error_info");
            } catch (com.alibaba.fastjson.JSONException e) {
              jsonError = "";
            }
            if (Tool.isEmpty(jsonError)) {
              jsonError = "头像查询失败!";
            }
            Tool.showToast(jsonError);
          }
          // Runs after both the success and error branches.
          super.onResponse(call, response);
        }
      });
      // Sent right after the request is queued, so the reply carries no result of the avatar
      // query.
      mpluginCallback.sendSuccessInfoJavascript(params);
    } catch (Exception e) {
      HsLog.error(e);
    }
  }

  /**
   * 获取app中用户信息
   */
  public void getUserInfo(JSONObject params) {
    try {
      // The reply carries uid, mobile, password and token under the key names userLogin reads.
      params.put("uid", WinnerApplication.getInstance().getRuntimeConfig().getConfig("client_id2"));
      params.put("mobile", WinnerApplication.getInstance().getRuntimeConfig().getConfig("user_telephone"));
      params.put("password", DBUtils.getInstance(WinnerApplication.getAppContext()).getValue("user_password"));
      params.put("mobile", WinnerApplication.getInstance().getRuntimeConfig().getConfig("user_telephone"));
      params.put("token", WinnerApplication.getInstance().getRuntimeConfig().getConfig("access_tokrn"));
      mpluginCallback.sendSuccessInfoJavascript(params);
    } catch (Exception e) {
      HsLog.error(e);
      // Any exception while building the reply turns it into a fail reply.
      mpluginCallback.sendFailInfoJavascript(params, "failed", "获取用户信息失败！");
    }

  }


  /**
   * 退出APP中登录的账号
   */
  public void userLogout(JSONObject params) {

    // Steps run in order inside one try; an exception at any step skips the rest and is only
    // logged. No reply is sent to the callback.
    try {
        /*
        * 退出登录时，需要把绑定的期货的账号信息对象和账号列表信息集合清空
        * */
      MyUserInfoYA.bindAccountList = null;
      MyUserInfoYA.tradeBindAccount = null;
      MyUserInfoYA.assetAccount = null;
      // 退出时清空图片
      WinnerApplication.getInstance().setFocusBitmap(null);
      WinnerApplication.getInstance().setLaunchBitmap(null);
      // 退出时清空昵称
      WinnerApplication.getInstance().setNickName("");
      // 退出登录时把个人头像地址清空
      WinnerApplication.getInstance().getRuntimeConfig().setConfig("user_head_image", "");
      // The password is blanked both in the runtime config and in the DBUtils row; the row is
      // updated, not removed.
      WinnerApplication.getInstance().getRuntimeConfig().setConfig("user_password", "");
      DBUtils.getInstance(WinnerApplication.getAppContext()).update("user_password", "", "");
      WinnerApplication.getInstance().getRuntimeConfig().setConfig("is_registed", "false");
      // 清空登录配置文件
      WinnerApplication.getInstance().getRuntimeConfig().clearLoginConfig();
      PreferenceManager.getDefaultSharedPreferences(WinnerApplication.getAppContext()).edit().putString("asset_account", "").apply();//退出时置空asset
      // The push alias is deleted only when the "home_message_center_show" parameter equals "Y".
      if ("Y".equals(WinnerApplication.getInstance().getParamConfig().getParam("home_message_center_show"))) {
          /*
          * 退出登录后取消极光的别名
          * */
        JPushInterface.deleteAlias(WinnerApplication.getAppContext(), 211);
      }
      // 退出时清空交易账户缓存
      WinnerApplication.getInstance().getTradeInfoConfig().clear();
      SplashActivity.yOrn = false;
      SplashActivity.setLoginNum(0);
      WinnerApplication.getInstance().getRuntimeConfig().setConfig("user_auto_login", "false");
      WinnerApplication.getInstance().setNickName("");
      FutureTradeDialog.getInstance().reset();
      MyFutureAccountActivity.totalTablePacket = null;
      WinnerApplication.bindAccountList.clear();
    } catch (Exception e) {
      HsLog.error(e);
    }

  }

  /**
   * APP成功注册用户后，设置用户的信息
   */
  public void userRegister(JSONObject params) {
    String uid = "";
    String token = "";
    String mobile = "";
    String password = "";
    try {
      // Same field handling as userLogin, but it leaves is_registed and user_auto_login untouched,
      // posts "user_register" and replies with success.
      try {
        uid = params.getString("uid");
        token = params.getString("token");
        mobile = params.getString("mobile");
        password = params.getString("password");
      } catch (JSONException e) {
        e.printStackTrace();
      }
      //设置用户信息
      WinnerApplication.getInstance().getRuntimeConfig().setConfig("access_tokrn", token);
      WinnerApplication.getInstance().getRuntimeConfig().setConfig("client_id2", uid);
      WinnerApplication.getInstance().getRuntimeConfig().setConfig("user_telephone", mobile);
      WinnerApplication.getInstance().getRuntimeConfig().setConfig("user_auto_login_setting", "true");

      DBUtils dbUtils = DBUtils.getInstance(WinnerApplication.getAppContext());
      if (dbUtils.getValue("user_password") == null) {
        dbUtils.insert("user_password", password, "");
      } else {
        dbUtils.update("user_password", password, "");
      }
      EventBus.getDefault().post(new EventAction("user_register"));
      mpluginCallback.sendSuccessInfoJavascript(params);
    } catch (Exception e) {
      HsLog.error(e);
    }
  }

  /**
   * 获取用户的绑定信息，供轻应用使用
   */
  public void getUserBindStatus(JSONObject params) {
    try {
      // A null list and an empty list both report status false.
      if ((MyUserInfoYA.bindAccountList == null) || (MyUserInfoYA.bindAccountList.size() == 0)) {
        params.put("status", false);
      } else {
        params.put("status", true);
      }
    } catch (JSONException e) {
    }
    // Sent even if putting the status failed.
    mpluginCallback.sendSuccessInfoJavascript(params);

  }

  /**
   * 跳转到app原生页面绑定期货账号
   */
  public void goUserBind(JSONObject params) {
    boolean isBind = false;
    Intent intent = new Intent();
    try {
      // Reads params.status.isTrusted; a missing "status" object or flag leads to the fail reply
      // and no navigation.
      isBind = params.getJSONObject("status").getBoolean("isTrusted");
      intent.putExtra("isBind", isBind);
      ForwardUtils.forward(WinnerApplication.getAppContext(), "1-49-2", intent);
      mpluginCallback.sendSuccessInfoJavascript(params);
    } catch (JSONException e) {
      e.printStackTrace();
      mpluginCallback.sendFailInfoJavascript(params, "shibai", "failed");
    }

  }

  /**
   * 获取用户的风险评级
   */
  public void getRiskInfo(JSONObject params) {

    try {
      String profFlag = WinnerApplication.getInstance().getRuntimeConfig().getConfig("prof_flag");
      String corpRiskLevel = WinnerApplication.getInstance().getRuntimeConfig().getConfig("corp_risk_level");
      // prof_flag "1" takes precedence. Otherwise an assessed user gets "C" plus the stored level,
      // so level "3" gives "C3", and an unassessed user gets the prompt text.
      if ("1".equals(profFlag)) {
        params.put("risk", "专业投资者");
      } else {
        if (Tool.isRiskAssessed()) {
          params.put("risk", "C" + corpRiskLevel);
        } else {
          params.put("risk", "您尚未完成适当性评估");
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();

    }
    mpluginCallback.sendSuccessInfoJavascript(params);
  }

  /**
   * 跳转到app的不同页面
   */
  public void forwardPage(JSONObject params) throws JSONException {

    // A missing pageId throws to the caller before any reply is sent.
    String pageId = params.getString("pageId");
    // An id not listed here navigates nowhere but still gets a success reply.
    switch (pageId) {
      case "2-2":
        ForwardUtils.forwardTo(WinnerApplication.appContext, "1-50-6-4");
        break;

      case "2-3":
        Intent intent = new Intent(WinnerApplication.getAppContext(), LicaiMoneyAssistantDirectorActivity.class);
        // The op station is passed to the activity under "check_value".
        intent.putExtra("check_value", WinnerApplication.getInstance().getOpStation());
        WinnerApplication.getAppContext().startActivity(intent);
        break;
      case "2-6":
        ForwardUtils.forwardTo(WinnerApplication.getAppContext(), "1-50-1-1-1");
        break;
    }

    mpluginCallback.sendSuccessInfoJavascript(params);

  }

  /**
   * 轻应用：获取专属理财师
   */
  public void getCFserviceSteward(JSONObject params) {
    try {
      // Reads "vc_certificate" through getValue, not getConfig; an empty value is replaced by the
      // placeholder name.
      if (Tool.isEmpty(WinnerApplication.getInstance().getRuntimeConfig().getValue("vc_certificate"))) {
        params.put("name", "无专员或已失效");
      } else {
        params.put("name", WinnerApplication.getInstance().getRuntimeConfig().getValue("vc_certificate"));
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }

    mpluginCallback.sendSuccessInfoJavascript(params);

  }

  /***
   * 获取已绑定的用户信息
   */

  public void getBindInfoYA(JSONObject params) {
    // The stored values are read after a fixed one-second pause following queryYALC, not after any
    // completion signal, so they are whatever is stored at that moment.
    QueryYALCHelper.queryYALC();
    SystemClock.sleep(1000);
    try {
      params.put("clientId", WinnerApplication.getInstance().getRuntimeConfig().getConfig("client_id2"));
      // A null client_name or user_id is replaced by "" so both keys are always present; idKind is
      // always "0".
      if (WinnerApplication.getInstance().getRuntimeConfig().getConfig("client_name") == null) {
        params.put("clientName", "");
      } else {

        params.put("clientName", WinnerApplication.getInstance().getRuntimeConfig().getConfig("client_name"));
      }

      if (WinnerApplication.getInstance().getRuntimeConfig().getConfig("user_id") == null) {
        params.put("idNo", "");
      } else {

        params.put("idNo", WinnerApplication.getInstance().getRuntimeConfig().getConfig("user_id"));
      }
      params.put("idKind", "0");
    } catch (JSONException e) {
      e.printStackTrace();
    }


    mpluginCallback.sendSuccessInfoJavascript(params);

  }

  /**
   * 解绑ID
   */
  public void doUnBinding(JSONObject params) {
    // Runs outside any try, so an exception here propagates to the caller and no reply is sent.
    WinnerApplication.getInstance().getRuntimeConfig().setConfig("client_id", null);
    WinnerApplication.getInstance().getRuntimeConfig().setConfig("asset_prop", null);
    // Both account lists are null-checked before clearing because either may be unset.
    if (WinnerApplication.bindAccountList != null) {
      WinnerApplication.bindAccountList.clear();
    }
    WinnerApplication.getInstance().getRuntimeConfig().setConfig("prof_flag", "");
    WinnerApplication.getInstance().getRuntimeConfig().setConfig("corp_risk_level", "");
    WinnerApplication.getInstance().getRuntimeConfig().setConfig("selected_assistant", "true");
    MyUserInfoYA.tradeBindAccount = null;
    MyUserInfoYA.setAssetAccount(null);
    if (MyUserInfoYA.bindAccountList != null) {
      MyUserInfoYA.bindAccountList.clear();
    }
    MyFutureAccountActivity.totalTablePacket = null;
    WinnerApplication.getInstance().getTradeInfoConfig().clear();
    mpluginCallback.sendSuccessInfoJavascript(params);

  }

  /**
   * 获取app中的系统权限信息
   */
  public void checkPermissions(JSONObject params) {
   /*
   * permit : 0 未完皆授权，无操作权限
   * permit : 1 允许操作
   * */
    String kinds = null;
    try {
      kinds = params.getString("kinds");
    } catch (JSONException e) {
    }
    // A missing or empty kinds value replies permit "0" without checking any permission.
    if (TextUtils.isEmpty(kinds)) {
      try {
        params.put("permit", "0");
      } catch (JSONException e) {
      }
      mpluginCallback.sendSuccessInfoJavascript(params);
      return;
    }
    // Codes are compared exactly after splitting on commas, so in "21, 22" the second item " 22"
    // matches nothing.
    String[] split = kinds.split(",");
    // The set removes duplicates: "21,22" yields just the three permissions that "21" alone gives.
    Set<String> permistionSet = new HashSet<>();
    for (String kind : split) {
        /*
        * 21,相机与读写权限
        * */
      if ("21".equals(kind)) {
        permistionSet.add("android.permission.READ_EXTERNAL_STORAGE");
        permistionSet.add("android.permission.CAMERA");
        permistionSet.add("android.permission.WRITE_EXTERNAL_STORAGE");
      }
        /*
        * 22,存储权限
        * */
      if ("22".equals(kind)) {
        permistionSet.add("android.permission.READ_EXTERNAL_STORAGE");
        permistionSet.add("android.permission.WRITE_EXTERNAL_STORAGE");
      }
    }
    String permit = "0";
    // permit is "1" only when PermissionUtils reports all collected permissions granted.
    if (PermissionUtils.hasPermissions(WinnerApplication.getAppContext(), permistionSet.toArray(new String[0]))) {
      permit = "1";
    }
    try {
      params.put("permit", permit);
    } catch (JSONException e) {
    }
    mpluginCallback.sendSuccessInfoJavascript(params);
  }


}
