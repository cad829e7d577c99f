/*
 * Routes a CenterControlData event to an app page. dispatchEvent parses the event's evt string as
 * a URI, copies its query parameters into an Intent, and picks a path from the URI's host and
 * scheme. Hosts in a fixed login set go to routeByLoginState. Other events first pass
 * handleLoginFlag, which may send the user to a login route and register a LocalBroadcastManager
 * receiver that replays the same event on login success. They then pass checkRiskSupport, and
 * finally go to the web route "1-90" for http and richtext schemes or to routeJump for native and
 * page schemes. Static fields carry state between calls: currentContext is overwritten by each
 * dispatch and read by later helpers, and loginReceiver holds the one receiver this class keeps
 * registered.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.ViewMapping;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.appropriateness.RiskRequset;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.ninecase.PrivatePlacementForward;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SwitchSessionActivity;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.model.AdvertiseModel;
import com.wellebex.winner.model.Session;
import com.wellebex.winner.model.TradeType;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.receiver.AlertDialog;
import com.wellebex.winner.tools.DBUtils;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.Tool;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class CenterControlUtils {
    /**
     * Starts empty and is returned as is by getCachedText.
     */
    static String cachedText = "";
    /**
     * Assigned by every dispatchEvent call before its null check, so it holds the context of the
     * most recent dispatch, even when that event was null. routeByLoginState, the web branch, and
     * switchToMatchingAccount read this field instead of taking a context argument.
     */
    static Context currentContext;
    /**
     * Built lazily by the first showLoginDialog call and reused afterward, so the dialog stays
     * built from the context of that first call while later calls only replace its button
     * listeners.
     */
    static AlertDialog alertDialog;
    static boolean handled = false;

    static String getCachedText() {
        return cachedText;
    }

    //广告跳转
    public static void openAdvertise(AdvertiseModel advertiseModel, Context context) {
        // A null model does nothing. The text is copied only when it is non-null, so otherwise the
        // new CenterControlData keeps its own default text.
        if (advertiseModel != null) {
            CenterControlData advertiseData = new CenterControlData();
            advertiseData.setEvt(String.valueOf(advertiseModel.getEvt()));
            if (advertiseModel.getText() != null) {
                advertiseData.setText(advertiseModel.getText());
            }
            dispatchEvent(advertiseData, context);
        }
    }

    //登陆成功广播
    public static final String userLoginSuccessAction = "user_login_success";
    public static final String tradeLoginSuccessAction = "trade_login_success";

    /**
     * Only one receiver is tracked. Registering again replaces it, and unregisterLoginReceiver
     * clears it back to null.
     */
    private static BroadcastReceiver loginReceiver;


    /**
     * The receiver re-dispatches the CenterControlData carried under icon_home_data, using the
     * broadcast's context. It stays registered until unregisterLoginReceiver is called or a new
     * receiver replaces it. string must be non-null.
     */
    public static void registerLoginReceiver(Context context, String string) {
        // Dropping any previous receiver first means only the most recent pending event is
        // replayed after a login, never two queued ones.
        unregisterLoginReceiver(context);
        loginReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // This context parameter shadows the outer one, so the replayed dispatch also
                // resets currentContext to the broadcast's context. Because dispatchEvent runs the
                // whole routing again, a login flag that no longer requires login lets the event
                // continue to its page.
                dispatchEvent((CenterControlData) intent.getSerializableExtra("icon_home_data"), context);
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(string);
        // For the trade action the filter holds both actions, so a fund-login success broadcast
        // also replays the pending event.
        if (string.equals(tradeLoginSuccessAction)) {
            filter.addAction(userLoginSuccessAction);//交易登陆需要同时监听资金账号登录
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(loginReceiver, filter);
    }

    public static void unregisterLoginReceiver(Context context) {
        if (loginReceiver == null) {
            return;
        }
        LocalBroadcastManager.getInstance(context).unregisterReceiver(loginReceiver);
        loginReceiver = null;
    }

    /** Same as dispatchEvent. */
    public static void forward(CenterControlData cenCtlData, Context context) {
        dispatchEvent(cenCtlData, context);
    }

    /** Same as dispatchEvent. */
    public static void jump(CenterControlData cenCtlData, Context context) {
        dispatchEvent(cenCtlData, context);
    }

    public static void dispatchEvent(CenterControlData cenCtlData, Context context) {
        currentContext = context;
        if (cenCtlData == null) {
            return;
        }
        String evt = cenCtlData.getEvt(); //事件类型
        Intent intent;
        String login_flag;
        if (!TextUtils.isEmpty(evt)) {
            intent = new Intent();
            Uri uri = Uri.parse(evt); //事件根路径
            if (!TextUtils.isEmpty(uri.getScheme())) {
                //拷贝链接参数到下一页面intent，去掉路径中的“/#”后再解析
                if (uri.toString().contains("/#")) {
                    Uri cleanUri = Uri.parse(uri.toString().replace("/#", ""));
                    login_flag = copyQueryParameters(intent, cleanUri, cleanUri.getQueryParameterNames().iterator());
                } else {
                    login_flag = copyQueryParameters(intent, uri, uri.getQueryParameterNames().iterator());
                }

                //登陆判断
                String host = uri.getHost();
                // The seven login route ids return here, before login_flag handling, the risk
                // check, and the scheme branches. For those hosts, any scheme behaves the same
                // way.
                if (isLoginRouteId(host)) {
                    routeByLoginState(cenCtlData, host);
                    return;
                } else {
                    // A true result means the user was sent to a login route and the event is
                    // expected to replay through the login receiver, so routing stops here.
                    if (handleLoginFlag(cenCtlData, context, intent, uri, login_flag)) return;
                }

                //校验当前账户类型是否支持该路由
                if (!checkRiskSupport(cenCtlData)) return;

                if (uri.getScheme().startsWith("http") || uri.getScheme().equals("richtext")) {//web 或者 富文本
                    // applyKeyUrl overwrites this value when the event has an id. The raw evt,
                    // including any login_flag query, survives only for events whose id is null.
                    intent.putExtra("key_url", evt);

                    applyKeyUrl(cenCtlData, evt, intent);

                    // no_title is true only for a richtext event with no text. An http event with
                    // no text gets no_title=false, and an event with text gets a title instead.
                    if (Tool.isTextEmpty(cenCtlData.getText())) {
                        intent.putExtra("no_title", uri.getScheme().equals("richtext"));
                    } else {
                        intent.putExtra("activity_title_key", cenCtlData.getText());
                    }
                    intent.putExtra("icon_home_id", cenCtlData.getId());
                    //处理扩展内容
                    Map<String, String> intends = cenCtlData.getIntents();
                    if (intends != null) {
                        for (String key : intends.keySet()) {
                            intent.putExtra(key, intends.get(key));
                        }
                    }
                    //富文本设置标题
                    if (uri.getScheme().equals("richtext") && intent.hasExtra("richtext_title")) {
                        intent.putExtra("activity_title_key", intent.getStringExtra("richtext_title"));
                    }
                    ForwardUtils.forward(currentContext, "1-90", intent);
                } else if (uri.getScheme().equals("native") || uri.getScheme().equals("page")) { //native
                    // getExtras returns null when the intent has no extras, which happens when the
                    // URI had no query parameters other than login_flag. A fresh bundle is used in
                    // that case so the puts below always have a target.
                    Bundle bundle = intent.getExtras();
                    if (bundle == null) {
                        bundle = new Bundle();
                    }
                    if (!Tool.isTextEmpty(cenCtlData.getTitle())) {
                        bundle.putString("title_name", cenCtlData.getTitle());
                    }

                    // routeJump reads jumpId to choose the page. activity_title_key may be null
                    // when the event has no text.
                    bundle.putString("jumpId", uri.getHost());
                    bundle.putString("activity_title_key", cenCtlData.getText());
                    routeJump(bundle, currentContext);
                } else {
                    // Any scheme other than http*, richtext, native, or page ends with this toast
                    // and no navigation.
                    Tool.showToast("当前版本不支持，请更新到最新版本。");
                }
            }
        }
    }

    //校验当前账户类型是否支持该路由
    private static boolean checkRiskSupport(@NonNull CenterControlData cenCtlData) {
        // Only id "2-100" is checked, and only while trade is logged in. A null id, any other id,
        // or "2-100" without a trade login passes. When trade is logged in, account types "2" and
        // "4" map to "5" and pass, while any other type shows a toast and returns false. For
        // example, account type "1" leaves tradeType empty and is refused.
        if (cenCtlData.getId() == null) return true;
        boolean isSupported = true;
        String routId = cenCtlData.getId();
        final String wealthManageId = "2-100";
        switch (routId) {
            case wealthManageId:
                if (!WinnerApplication.getInstance().getTradeInfoConfig().isTradeLoggedIn()) break;
                String accountType = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getAccountType();
                String tradeType = "";
                switch (accountType) { //根据账户类型判断业务权限
                    case "2":
                    case "4":
                        tradeType = "5";
                        break;
                }
                if (!"5".equals(tradeType)) {
                    Tool.showToast(WinnerApplication.getInstance().getString(R.string.zhfx_not_supported));
                    isSupported = false;
                }
                break;
        }
        return isSupported;
    }

    /**
     * Returns true only when it forwarded to a login route and registered a receiver. Flag "1"
     * requires only the fund login. Flag "2" requires the fund login, and then a current trade
     * session, unless the host is "1-21-1", which goes through forwardWithAccountSwitch. Any other
     * non-empty flag, such as "0" or "3", only attaches the event and returns false.
     */
    private static boolean handleLoginFlag(CenterControlData cenCtlData, Context context, Intent intent, Uri uri, String login_flag) {
        if (!TextUtils.isEmpty(login_flag)) {
            // The event travels under icon_home_data, which is the same key the login receiver
            // reads from its broadcast.
            intent.putExtra("icon_home_data", cenCtlData);
            if (login_flag.equals("1")) {//需要在登录条件下跳转的
                if (WinnerApplication.getInstance().getRuntimeConfig().needsFundLogin()) {
                    String id = "1-50-4";
                    ForwardUtils.forward(context, id, intent);
                    registerLoginReceiver(context, userLoginSuccessAction);
                    return true;
                }
            } else if (login_flag.equals("2")) {//当前需要先判断是否交易登录，如果没有登录交易，先提示交易登录
                if (WinnerApplication.getInstance().getRuntimeConfig().needsFundLogin()) {
                    String id = "1-50-4";
                    ForwardUtils.forward(context, id, intent);
                    // The trade action makes the receiver also listen for the fund-login action,
                    // so the event can replay after either login step.
                    registerLoginReceiver(context, tradeLoginSuccessAction);
                    return true;
                } else if ("1-21-1".equals(uri.getHost())) {
                    // This path returns false afterward, so dispatchEvent still goes on to the
                    // risk check and the scheme branch for this event.
                    forwardWithAccountSwitch(new Bundle(), context, uri.getHost(), intent);
                } else {
                    Session session = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession();
                    if (session == null) {
                        // With no current session, the user is sent to "1-21-1" with trade_type 1,
                        // and the event waits for a login broadcast.
                        intent.putExtra("trade_type", 1);
                        String id = "1-21-1";
                        ForwardUtils.forward(context, id, intent);
                        registerLoginReceiver(context, tradeLoginSuccessAction);
                        return true;
                    }
                    WinnerApplication.getInstance().getTradeInfoConfig().setCurrentSession(session);//当前交易登录,直接进入
                }
            }
        }
        return false;
    }

    /**
     * Hosts in this set get login-dependent routing in routeByLoginState instead of the query-flag
     * handling.
     */
    private static boolean isLoginRouteId(String host) {
        return "2-57".equals(host) || "2-59".equals(host) || "2-16".equals(host) ||
                "1-21-31".equals(host) || "1-18".equals(host) || "1-21".equals(host) ||
                "1-21-1".equals(host);
    }

    /**
     * Each branch checks login state and either opens the host's page or sends the user to a login
     * route first. It passes next_activity_id, and for two-step chains next_next_activity_id, so
     * the login pages can continue to the requested page. For example, "2-59" without a fund login
     * forwards to "1-50-4" with next "1-21-1" and then "2-59". The is_forbidden_login parameter
     * counts as a fund login in these checks, except for "2-57" and "1-21-1".
     */
    private static void routeByLoginState(CenterControlData cenCtlData, String host) {
        String id = host;
        Bundle bundle;
        Intent intent;
        if ("2-16".equals(host)) {
            //处理判断登入情况直接打开开户或者是登入时开户再打开
            if (!WinnerApplication.getInstance().getRuntimeConfig().isFundLoggedIn()
                    && !WinnerApplication.getInstance().getParamConfig().getBoolean("is_forbidden_login")
                    && !"tzyjgtjaqh".equals(Tool.getAppChannel())) {
                intent = new Intent();
                intent.putExtra("next_activity_id", id);
                String loginId = "1-50-4";
                ForwardUtils.forward(currentContext, loginId, intent);
            } else {
                if ("tzyjgtjaqh".equals(Tool.getAppChannel())) {
                    ForwardUtils.forwardTo(currentContext, "gtja_open_account");
                } else if ("yaqhhq".equals(Tool.getAppChannel())) {
                    ForwardUtils.forwardTo(currentContext, "yaqh_open_account");
                } else {
                    ForwardUtils.forwardTo(currentContext, "2-16");
                }
            }
        } else if ("2-59".equals(host)) {
            intent = new Intent();
            if (WinnerApplication.getInstance().getRuntimeConfig().isFundLoggedIn() || WinnerApplication.getInstance().getParamConfig().getBoolean("is_forbidden_login")) {
                // The fund login is done or waived, so only a missing trade session needs the
                // "1-21-1" step before "2-59".
                if (WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession() == null) {//没有登录交易，先登录交易
                    intent.putExtra("next_activity_id", id);
                    ForwardUtils.forward(currentContext, "1-21-1", intent);
                } else {
                    ForwardUtils.forwardTo(currentContext, id);
                }
            } else {//先资金登录，再交易
                intent.putExtra("next_activity_id", "1-21-1");
                intent.putExtra("next_next_activity_id", id);
                ForwardUtils.forward(currentContext, "1-50-4", intent);
            }
        } else if ("2-57".equals(host)) {
            if (!WinnerApplication.getInstance().getRuntimeConfig().isFundLoggedIn()) {
                intent = new Intent();
                intent.putExtra("next_activity_id", id);
                // The event's text travels as title_name on both paths, so the page keeps the same
                // title after a login detour.
                intent.putExtra("title_name", cenCtlData.getText());
                ForwardUtils.forward(currentContext, "1-50-4", intent);
            } else {
                intent = new Intent();
                intent.putExtra("title_name", cenCtlData.getText());
                ForwardUtils.forward(currentContext, "2-57", intent);
            }
        } else if ("1-18".equals(host)) {
            bundle = new Bundle();
            bundle.putString("jumpId", id);
            if (!Tool.isTextEmpty(cenCtlData.getTitle())) {
                bundle.putString("title_name", cenCtlData.getTitle());
            }

            // These pages open through UiManager instead of an intent. When the current activity
            // is "1-4-1", it is finished afterward, so that screen does not remain underneath.
            UiManager.getInstance().openPage(id, bundle);
            if (currentContext instanceof AbstractActivity && "1-4-1".equals(((AbstractActivity) currentContext).getActivityId())) {
                ((AbstractActivity) currentContext).finish();
            }
        } else if ("1-21-31".equals(host)) {
            bundle = new Bundle();
            bundle.putString("jumpId", id);
            // Only the "tzyjghls" channel opens "1-21-31" at index 3 with directJump set.
            if ("tzyjghls".equals(Tool.getAppChannel())) {
                bundle.putInt("index", 3);
                bundle.putBoolean("directJump", true);
            }
            if (!Tool.isTextEmpty(cenCtlData.getTitle())) {
                bundle.putString("title_name", cenCtlData.getTitle());
            }

            UiManager.getInstance().openPage(id, bundle);
            if (currentContext instanceof AbstractActivity && "1-4-1".equals(((AbstractActivity) currentContext).getActivityId())) {
                ((AbstractActivity) currentContext).finish();
            }
        } else if ("1-21".equals(host)) {
            if (WinnerApplication.getInstance().getRuntimeConfig().isFundLoggedIn() || WinnerApplication.getInstance().getParamConfig().getBoolean("is_forbidden_login")) {
                if (!WinnerApplication.getInstance().getTradeInfoConfig().isTradeLoggedIn()) {
                    // This branch and the fund-login detour below forward from the application
                    // context, not from currentContext.
                    ForwardUtils.forwardTo(WinnerApplication.getAppContext(), "1-21-1");
                } else {
                    ForwardUtils.forwardTo(currentContext, "1-4");
                    // With both logins present, "1-4" is brought up first and then its "trade"
                    // page is opened.
                    UiManager.getInstance().openPage("trade",null);
                }
            } else {
                intent = new Intent();
                intent.putExtra("next_activity_id", "1-21-1");
                ForwardUtils.forward(WinnerApplication.getAppContext(), "1-50-4", intent);
            }
        } else if ("1-21-1".equals(host)) {
            intent = new Intent();
            if (WinnerApplication.getInstance().getRuntimeConfig().isFundLoggedIn() || WinnerApplication.getInstance().getParamConfig().getBoolean("is_forbidden_login")) {
                // login=true is sent whether or not the fund-login step is needed first.
                intent.putExtra("login", true);
                ForwardUtils.forward(currentContext, "1-21-1", intent);
            } else {
                intent.putExtra("next_activity_id", "1-21-1");
                intent.putExtra("login", true);
                ForwardUtils.forward(WinnerApplication.getAppContext(), "1-50-4", intent);
            }
        }
    }

    //拷贝链接参数到intent，返回login_flag
    private static String copyQueryParameters(Intent intent, Uri uri, Iterator<String> iterator) {
        // getQueryParameterNames returns each name once, and getQueryParameter returns the first
        // value for a name. For example, "?a=1&a=2&login_flag=2" produces the extra a="1" and
        // returns "2". login_flag itself is never copied into the intent. A URI with no flag
        // returns null, which handleLoginFlag treats as no flag.
        String login_flag = null;
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (key.equals("login_flag")) {
                login_flag = uri.getQueryParameter("login_flag");
                continue;
            }
            intent.putExtra(key, uri.getQueryParameter(key));
        }
        return login_flag;
    }

    private static void applyKeyUrl(CenterControlData cenCtlData, String evt, Intent intent) {
        evt = refactorKeyUrl(evt);
        final String wealthManageId = "2-100";
        if (cenCtlData.getId() == null) {
            return;
        }
        switch (cenCtlData.getId()) {
            case wealthManageId:
                // The account query is added only with a trade login, because it reads the current
                // session's user info.
                if (WinnerApplication.getInstance().getTradeInfoConfig().isTradeLoggedIn()) {//登陆了才进行传参数
                    evt += "?fund_account=" + (String) WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getUserInfo().get("fund_account") +
                            "&client_id=" + WinnerApplication.getInstance().getRuntimeConfig().getValue("client_id2") + "&market_type=" + WinnerApplication.getInstance().getParamConfig().getConfig("zhfx_market_type") +
                            "&trading_desks=5" + "&channel_id=" + WinnerApplication.getInstance().getParamConfig().getConfig("bs_channel_id");
                }
                intent.putExtra("need_quit", true);
        }
        intent.putExtra("key_url", evt);
    }

    private static String refactorKeyUrl(String evt) {
        if (evt.endsWith("?login_flag=1") || evt.endsWith("?login_flag=2") || evt.endsWith("?login_flag=0") || evt.endsWith("?login_flag=3")) {
            if (evt.endsWith("?login_flag=1")) {
                evt = evt.replace("?login_flag=1", "");
            } else if (evt.endsWith("?login_flag=2")) {
                evt = evt.replace("?login_flag=2", "");
            } else if (evt.endsWith("?login_flag=0")) {
                evt = evt.replace("?login_flag=0", "");
            } else if (evt.endsWith("?login_flag=3")) {
                evt = evt.replace("?login_flag=3", "");
            }
        }
        return evt;
    }

    /**
     * ViewMapping.init runs before each lookup, so the map is ready on every call. Ids present in
     * the map open through UiManager or ForwardUtils and then finish a "1-4-1" activity. Unmapped
     * ids get their own login checks or URLs, and any remaining id is forwarded with the bundle as
     * extras.
     */
    private static void routeJump(Bundle bundle, Context context) { //这里定义跳转逻辑
        String id = bundle.getString("jumpId");
        ViewMapping.init();
        if (ViewMapping.getViewMap().containsKey(id)) {
            // This special handling applies only when the asset_view parameter is false. With
            // asset_view true, "1-21" falls through to the generic openPage call below.
            if (!WinnerApplication.getInstance().getParamConfig().getBoolean("asset_view") && id.equals("1-21")) {//登录处理
                if (!WinnerApplication.getInstance().getRuntimeConfig().isFundLoggedIn()) {
                    Intent intent = new Intent();
                    intent.putExtra("next_activity_id", "1-21-1");
                    ForwardUtils.forward(WinnerApplication.getAppContext(), "1-50-4", intent);
                    // The early returns here skip the "1-4-1" finish step at the end of the mapped
                    // branch.
                    return;
                }
                if (!WinnerApplication.getInstance().getTradeInfoConfig().isTradeLoggedIn()) {
                    ForwardUtils.forwardTo(WinnerApplication.getAppContext(), "1-21-1");
                    return;
                }
                UiManager.getInstance().openPage("trade",null);
            } else if ("1-7".equals(id)) {
                // "1-7" is not opened by its own id; it opens "1-21-31" at index 1 with directJump
                // set.
                bundle.putInt("index", 1);
                bundle.putBoolean("directJump", true);
                UiManager.getInstance().openPage("1-21-31", bundle);
            } else if ("2-33".equals(id)) {
                ForwardUtils.forwardTo(context, "2-33");
            } else if ("2-35".equals(id)) {
                ForwardUtils.forwardTo(context, "2-35");
            } else if ("2-32".equals(id)) {
                Intent intent = new Intent();
                intent.putExtra("key_url", "file:///android_asset/www/hyqh/information/xianhuoyewu.html");
                intent.putExtra("activity_title_key", "现货业务");
                ForwardUtils.forward(context,id, intent);
            } else if ("2-31".equals(id)) { //进入境外投资网页
                String overseas_url = WinnerApplication.getInstance().getParamConfig().getConfig("overseas_inverstment_url");
                Intent intent = new Intent();
                intent.putExtra("key_url", overseas_url);
                intent.putExtra("activity_title_key", "境外投资");
                ForwardUtils.forward(context,id, intent);
            } else {
                if (id.equals("1-21-31") && "tzyjghls".equals(Tool.getAppChannel())) {
                    bundle.putInt("index", 3);
                    bundle.putBoolean("directJump", true);
                }
                UiManager.getInstance().openPage(id, bundle);
            }
            // Every mapped route that does not return early finishes a "1-4-1" activity after
            // navigating.
            if (context instanceof AbstractActivity) {
                AbstractActivity abstractActivity = (AbstractActivity) context;
                if ("1-4-1".equals(abstractActivity.getActivityId())) {
                    abstractActivity.finish();
                }
            }
        } else if (id.equals("2-70")) {
            // Without a fund login, the user is sent to "1-50-4" with no follow-up id. With a fund
            // login, private-placement builds use their own question page.
            if (WinnerApplication.getInstance().getRuntimeConfig().isFundLoggedIn()) {
                if (Tool.isPrivatePlacement()) {
                    PrivatePlacementForward.forwardQuestionPage(context);
                } else {
                    ForwardUtils.forward(context, "1-50-1-1-1", new Intent());
                }
            } else {
                final String fundLoginId = "1-50-4";
                Intent intent = new Intent();
                ForwardUtils.forward(WinnerApplication.getAppContext(), fundLoginId, intent);
            }
        } else if (id.equals("2-37")) {
            // Builds the URL by appending "&tel=" and the service telephone to the configured
            // question_url, so question_url is expected to already contain a query.
            String questionUrl = WinnerApplication.getInstance().getParamConfig().getConfig("question_url") + "&tel=" + WinnerApplication.getInstance().getParamConfig().getConfig("sercices_telephone");
            Intent intent = new Intent();
            intent.putExtra("key_url", questionUrl);
            ForwardUtils.forward(WinnerApplication.getAppContext(), id, intent);
        } else if (id.equals("1-21-52")) {
            Intent intent = new Intent();
            intent.putExtra("tradeType",1);
            intent.putExtra("isAccountEnable",true);
            // Three cases here: no fund login goes to "1-50-4" then "1-21-1", a missing trade
            // session goes to "1-21-1" then "1-21-4-14-7", and otherwise the page opens directly.
            // Each case carries tradeType 1 and isAccountEnable.
            if (WinnerApplication.getInstance().getRuntimeConfig().needsFundLogin()) {
                intent.putExtra("next_activity_id","1-21-1");
                ForwardUtils.forward(context, "1-50-4", intent);
            } else {
                if(WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession() == null){
                    intent.putExtra("next_activity_id","1-21-4-14-7");
                    ForwardUtils.forward(context, "1-21-1", intent);
                }else{
                    ForwardUtils.forward(context, "1-21-4-14-7", intent);
                }
            }
        } else if (id.equals("1-21-4-6")) {
            Intent intent = new Intent();
            intent.putExtra("trade_type", 1);
            intent.putExtra("index", 3);
            // Opens "1-21-4" at index 3 with trade_type 1 through forwardWithSession, instead of
            // using its own id.
            ForwardUtils.forwardWithSession(context,"1-21-4", intent);
        } else if (id.equals("1-21-1")) {
            Intent intent = new Intent();
            intent.putExtras(bundle);
            for (String key : bundle.keySet()) {
                // Removes every extra whose value is "1-21-1", such as jumpId, so the forwarded
                // intent does not name its own target.
                if (bundle.get(key) != null && bundle.get(key).equals("1-21-1")) {
                    intent.removeExtra(key);
                }
            }
            if (WinnerApplication.getInstance().getRuntimeConfig().needsFundLogin()) {
                intent.putExtra("next_activity_id", "1-21-1");
                intent.putExtra("trade_type", 1);
                ForwardUtils.forward(context, "1-50-4", intent);
            } else {
                // forwardWithAccountSwitch adds login=true to this bundle and may forward with it,
                // or switch to an existing session instead.
                forwardWithAccountSwitch(bundle, context, id, intent);
            }
        } else {//新增没有传递页面的逻辑
            if (id.equals("2-70")) {
                Intent intent = new Intent();
                if (WinnerApplication.getInstance().getRuntimeConfig().isFundLoggedIn()) {
                    if (WinnerApplication.getInstance().getTradeInfoConfig().isTradeLoggedIn()) {
                        String investorType = (String) WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getUserInfo().get("corp_valid_flag");
                        if (Tool.isFlagTrue(investorType)) {
                            FutureTradeDialog.getInstance().init(
                                    WinnerApplication.getAppContext(),
                                    8,
                                    "信息查询失败，请联系公司客服");
                            FutureTradeDialog.getInstance().show();
                            FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            FutureTradeDialog.getInstance().dismiss();
                                        }
                                    });
                            return;
                        } else {
                            String clientId = WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getClientId();
                            requestRiskTest(clientId);
                        }
                    } else {
                        intent.putExtra("next_activity_id", "2-70");
                        ForwardUtils.forward(WinnerApplication.getAppContext(), "1-21-1", intent);
                    }
                } else {//先资金登录再走交易相关
                    intent.putExtra("next_activity_id", "1-21-1");
                    intent.putExtra("next_next_activity_id", "2-70");
                    ForwardUtils.forward(WinnerApplication.getAppContext(), "1-50-4", intent);
                }
            } else if (id.equals("2-58")) {
                Intent intent = new Intent();
                intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getConfig("winnner_list_url"));
                intent.putExtra("icon_home_id", "2-58");
                ForwardUtils.forward(context, id, intent);
            } else if (id.equals("2-80")) {//不做处理
            } else if (id.equals("2-54")) {
                Intent intent = new Intent();
                intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getConfig("option_message_url"));
                intent.putExtra("activity_title_key", bundle.getString("activity_title_key"));
                ForwardUtils.forward(context,"1-90", intent);

            } else if ("2-90".equals(id)) {
                  // A false result from the private-placement check falls back to forwarding
                  // "2-90" with an empty intent.
                  PrivatePlacementForward.forwardIfLoggedIn(context, new PrivatePlacementForward.OnForwardListener() {
                      @Override
                      public void onSignedInForwarded(boolean result) {
                          if (!result) {
                              Intent intent = new Intent();
                              ForwardUtils.forward(context, "2-90", intent);
                          }
                      }
                  });
            } else if (id.equals("3-2")) {
                Intent intent = new Intent();
                intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getConfig("investor_education_url"));
                intent.putExtra("activity_title_key", bundle.getString("activity_title_key"));
                ForwardUtils.forward(context,"1-90", intent);
            } else {//新增没有传递页面的逻辑
                // For any id not handled above, the whole bundle, including jumpId and the query
                // parameters, becomes the intent's extras.
                Intent intent = new Intent();
                intent.putExtras(bundle);
                ForwardUtils.forward(context, id, intent);
            }
        }
    }

    /**
     * Posts a form with the client id, organ_flag "0", and paper_type "1" to
     * RiskRequset.test_search_server.
     */
    private static void requestRiskTest(final String clientId) {
        Map<String, String> dataModel = new HashMap<>();
        dataModel.put("client_id", clientId);
        dataModel.put("organ_flag", "0");
        dataModel.put("paper_type", "1");
        OkHttpUtils.postForm(RiskRequset.test_search_server, dataModel, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }
            @Override
            public void onResponse(String response, int id) {

            }
        });
    }

    //检测跳转是否需要切换账号
    private static void forwardWithAccountSwitch(Bundle bundle, Context context, String id, Intent intent) {
        // Without a trade login, the bundle, now holding login=true, is forwarded straight to id.
        // With a trade login, stored account history is turned into AccountObject entries, marked
        // as logged in when a session has the same account and type code. If any session has
        // status "0", switchToMatchingAccount is tried. Otherwise, the last session's non-"0"
        // status causes the forward. With a trade login but an empty session list, nothing is
        // opened.
        bundle.putBoolean("login", true);
        if (WinnerApplication.getInstance().getTradeInfoConfig().isTradeLoggedIn()) {
            List<Session> sessionList = WinnerApplication.getInstance().getTradeInfoConfig().getSessions();
            HashMap<String, Boolean> cachedMap = new HashMap<>();
            if (sessionList.size() > 0) {
                for (Session session : sessionList) {
                    // Keys join the account and the type code with a comma, matching the first two
                    // history fields so they can be looked up below.
                    cachedMap.put(session.getAccount() + "," + session.getTradeType().getTypeCode(), true);
                }
            }
            DBUtils dbUtils = DBUtils.getInstance(context);
            HashMap<String, Boolean> historyMap = new HashMap<>();
            ArrayList<SwitchSessionActivity.AccountObject> accountList = new ArrayList<SwitchSessionActivity.AccountObject>();
            if (dbUtils != null) {
                String user_account_his = dbUtils.getString("account_his_list");
                if (!Tool.isTextEmpty(user_account_his)) {
                    // History entries are separated by "|", and each entry needs at least three
                    // comma-separated fields: index 0 and 1 form the key, and index 2 is stored as
                    // the trade type. Repeated first-two-field pairs keep only the first entry.
                    String[] account_arr = user_account_his.split("\\|");
                    for (int i = 0; i < account_arr.length; i++) {
                        String[] account = account_arr[i].split(",");
                        if (historyMap.containsKey(account[0] + "," + account[1])) {
                            continue;
                        }
                        historyMap.put(account[0] + "," + account[1],
                                true);
                        SwitchSessionActivity.AccountObject mAccount = new SwitchSessionActivity.AccountObject(account[0],
                                account[1], getAccountTypeName(account[1]), false);
                        mAccount.setTradeType(account[2]);

                        if (cachedMap.containsKey(account[0] + ","
                                + account[1])) {
                            mAccount.setLoggedIn(true);
                        }
                        accountList.add(mAccount);
                    }
                }
            }
            if (sessionList.size() > 0) {
                Session mSession = null;
                for (int i = 0; i < sessionList.size(); i++) {
                    mSession = sessionList.get(i);
                    if (mSession.getStatus().equals("0")) {
                        switchToMatchingAccount(accountList);
                        break;
                    }
                }
                // After a break, mSession is the status-"0" session, so no forward happens.
                // Without a break it is the last session. For example, statuses ["1","0"] switch
                // accounts and skip the forward, while ["1","1"] forward.
                if (!mSession.getStatus().equals("0")) {//没找到，直接登录
                    intent.putExtras(bundle);
                    ForwardUtils.forward(context, id, intent);
                }
                return;
            }
        } else {//没登陆交易，直接交易登录
            intent.putExtras(bundle);
            ForwardUtils.forward(context, id, intent);
        }
    }

    /**
     * Parses the code as an int and maps 1 to 4 to fixed names. Anything else, including text that
     * is not a number such as "x", returns "未知类型".
     */
    private static String getAccountTypeName(String accountTpe) {
        int type;
        String name = "";
        try {
            type = Integer.parseInt(accountTpe);
        } catch (Exception e) {
            return "未知类型";
        }
        switch (type) {
            case 1:
                name = "普通交易";
                break;
            case 2:
                name = "期货交易";
                break;
            case 3:
                name = "融资融券";
                break;
            case 4:
                name = "股票期权";
                break;
            default:
                name = "未知类型";
                break;
        }
        return name;
    }

    /**
     * For each session with status "0", looks for a logged-in AccountObject with the same account
     * and trade type, makes that session current, saves it, and opens "trade". The break exits
     * only the account loop, so later status-"0" sessions are still checked and can replace the
     * choice.
     */
    public static void switchToMatchingAccount(ArrayList<SwitchSessionActivity.AccountObject> accountList) {
        List<Session> mSessions = WinnerApplication.getInstance().getTradeInfoConfig().getSessions();
        if (mSessions != null && mSessions.size() > 0) {
            int size = mSessions.size();
            for (int i = 0; i < size; i++) {
                Session mSession = mSessions.get(i);
                if (mSession.getStatus().equals("0")) {
                    for (int y = 0; y < accountList.size(); y++) {
                        if (accountList.get(y).getAccount().equals(mSession.getAccount())) {
                            SwitchSessionActivity.AccountObject selectedObject = accountList.get(y);
                            if (!selectedObject.isLoggedIn()) {
                                continue;
                            }
                            if (String.valueOf(mSessions.get(i).getTradeType().getTypeCode()).equals(selectedObject.getTradeType())) {
                                if (mSession.getAccount().equals(selectedObject.getAccount()) || mSession.getLoginAccount().equals(selectedObject.getAccount())) {
                                    WinnerApplication.getInstance().getTradeInfoConfig().setCurrentSession(mSession);
                                    DBUtils dbUtils = DBUtils.getInstance(currentContext);
                                    // The four writes run inside one transaction, synchronized on
                                    // the DBUtils instance, so they are committed together.
                                    synchronized (dbUtils) {
                                        dbUtils.getDatabase().beginTransaction();
                                        String trade_type = selectedObject.getTradeType();
                                        List<TradeType> tradeTypeList = WinnerApplication.getInstance().getTradeInfoConfig().getTradeTypes();
                                        // The stored key uses the trade type's position in
                                        // getTradeTypes, not its code. For example, code "3" at
                                        // position 1 writes "remember1", "account1", "acctype1",
                                        // and tradetype "1". If no position matches, the raw code
                                        // is used.
                                        for (int m = 0; m < tradeTypeList.size(); m++) {//获取交易类型在列表中的下标
                                            if (trade_type.equals(String.valueOf(tradeTypeList.get(m).getTypeCode()))) {
                                                trade_type = String.valueOf(m);
                                                break;
                                            }
                                        }
                                        dbUtils.putString("remember" + trade_type, "true", null);
                                        dbUtils.putString("account" + trade_type, selectedObject.getAccount(), null);
                                        dbUtils.putString("acctype" + trade_type, selectedObject.getAccountType(), null);
                                        dbUtils.putString("tradetype", String.valueOf(trade_type), null);
                                        dbUtils.getDatabase().setTransactionSuccessful();
                                        dbUtils.getDatabase().endTransaction();
                                    }
                                    UiManager.getInstance().openPage("trade", null);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills in a null bundle and delegates to the five-argument overload.
     */
    private static void launchPage(final String evt, String id, Boolean useIntent, Context context) {
        launchPage(evt, id, useIntent, null, context);
    }

    /**
     * Fills in a null keyIcon and delegates to the six-argument overload.
     */
    private static void launchPage(String evt, String id, Boolean useIntent, Bundle bundle, Context context) {
        launchPage(evt, id, useIntent, bundle, context, null);
    }

    private static void launchPage(final String evt, String id, Boolean useIntent, Bundle bundle, final Context context, final String keyIcon) {
    }

    /**
     * Compares type ids, not type codes. It returns early when there are no sessions or the
     * current session already has the requested type id. Otherwise, the first session with that id
     * becomes current.
     */
    private static void switchSessionByTradeType(int tradeType) {
        List<Session> sessions = WinnerApplication.getInstance().getTradeInfoConfig().getSessions();
        if (sessions == null || sessions.size() <= 0 || WinnerApplication.getInstance().getTradeInfoConfig().getCurrentSession().getTradeType().getTypeId() == tradeType) {
            return;
        }
        int size = sessions.size();
        for (int i = 0; i < size; i++) {
            Session session = sessions.get(i);
            if (tradeType == sessions.get(i).getTradeType().getTypeId()) {
                WinnerApplication.getInstance().getTradeInfoConfig().setCurrentSession(session);
                break;
            }
        }
    }

    /**
     * Both buttons get empty labels. The positive button opens "2-84" at the configured
     * trade_login URL, or at the bundled asset page when that value is empty. The negative button
     * picks between that asset page and a "1-21-1" forward carrying the fund account and client
     * id. The choice depends on manager_account, the app channel, and the login state.
     */
    private static void showLoginDialog(final Context context) {
        final Intent intent = new Intent();
        // The intent and bundle are created once per showLoginDialog call and captured by both
        // listeners, so repeated clicks keep adding to the same objects.
        final Bundle bundle = new Bundle();
        if (alertDialog == null) {
            alertDialog = new AlertDialog(context).builder();
        }
        // Listeners are set again on each call, so the reused dialog always acts with the context
        // passed in most recently.
        alertDialog.setPositiveButton("", new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                //key_url,id,useIntent
                if (WinnerApplication.getInstance().getParamConfig().getConfig("trade_login") == null || Tool.isTextEmpty(WinnerApplication.getInstance().getParamConfig().getConfig("trade_login"))) {
                    String id = "2-84";
                    String evt = "file:///android_asset/www/brokerages/nojumpaccountopen.html";
                    boolean useIntent = true;
                    bundle.putBoolean("combox", true);
                    launchPage(evt, id, useIntent, bundle, context);
                } else {
                    String id = "2-84";
                    String evt = WinnerApplication.getInstance().getParamConfig().getConfig("trade_login");
                    boolean useIntent = true;
                    bundle.putBoolean("combox", true);
                    launchPage(evt, id, useIntent, bundle, context);
                }
                alertDialog.dismiss();
            }
        });
        alertDialog.setNegativeButton("", new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                //key_url,id,useIntent
                if (Tool.isTextEmpty(WinnerApplication.getInstance().getRuntimeConfig().getValue("manager_account"))) {
                    String id = "2-84";
                    String evt = "file:///android_asset/www/brokerages/nojumpaccountopen.html";
                    boolean useIntent = true;
                    bundle.putBoolean("combox", true);
                    launchPage(evt, id, useIntent, bundle, context);
                } else {
                    if (Tool.isTextEmpty(Tool.getAppChannel())) {
                        if (WinnerApplication.getInstance().getTradeInfoConfig().isLoggedIn()) {
                            String id = "2-84";
                            String evt = "file:///android_asset/www/brokerages/nojumpaccountopen.html";
                            launchPage(evt, id, true, context);
                        } else {
                            // need_quit and icon_home_id "2-84" go with the trade login forward,
                            // along with the fund account and client id from the runtime config.
                            intent.putExtra("icon_home_id", "2-84");
                            intent.putExtra("need_quit", true);
                            intent.putExtra("app_fund_account", WinnerApplication.getInstance().getRuntimeConfig().getFundAccount());
                            intent.putExtra("client_id", WinnerApplication.getInstance().getRuntimeConfig().getClientId());
                            String id = "1-21-1";
                            ForwardUtils.forward(context, id, intent);
                        }
                    } else {
                        intent.putExtra("icon_home_id", "2-84");
                        intent.putExtra("need_quit", true);
                        intent.putExtra("app_fund_account", WinnerApplication.getInstance().getRuntimeConfig().getFundAccount());
                        intent.putExtra("client_id", WinnerApplication.getInstance().getRuntimeConfig().getClientId());
                        String id = "1-21-1";
                        ForwardUtils.forward(context, id, intent);
                    }
                }
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Uses the front context when there is one, and otherwise the application context. Only what=8
     * is handled; other message codes do nothing.
     */
    static Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Context context;
            String key_url;
            if(WinnerApplication.getInstance().getFrontContext() != null){
                context = WinnerApplication.getInstance().getFrontContext();
            }else{
                context = WinnerApplication.getAppContext();
            }
            switch (msg.what) {
                case 8: //无席位时跳转页面
                    final String productCode = (String) msg.obj;
                    key_url = "file:///android_asset/www/hyqh/nofutureTradeDialog.html";
                    // msg.obj must be the product code string. For example, "AB" opens the asset
                    // page with "?product_code=AB" through route "1-90".
                    key_url += "?product_code="+ productCode;
                    Intent intent = new Intent();
                    intent.putExtra("key_url",key_url);
                    ForwardUtils.forward(context,"1-90", intent);
                    break;
            }
        }
    };

}
