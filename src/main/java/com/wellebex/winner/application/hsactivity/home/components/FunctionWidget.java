/*
 * Builds the home screen's row of shortcut buttons from the desktop items in the requirement
 * config, and sends each tap to an in-app page, a web page, a login flow or an outside app.
 * getView inflates the container and addButtons fills it. createButton stores each item's jump id
 * and any extras in a Bundle set as the button's tag, and onClick reads that tag back to choose
 * where to go. Many targets are gated in layers: first the user login state from the runtime
 * config, then the trade login state from the trade manager, with the intended target carried
 * along in next_activity_id extras. The static stock-mode flags and the accountList field are
 * state shared between calls, and switchToMatchedSession needs accountList to have been built
 * first by the "1-21-1" branch of onClick.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.HsActivityId;
import com.wellebex.winner.application.activitycontrol.ViewMapping;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.base.TradeOnClickListener;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.newmarket.MainMarketView;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SwitchSessionActivity;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.data.requirmentconfig.RequirmentConfig;
import com.wellebex.winner.model.Session;
import com.wellebex.winner.model.TradeType;
import com.wellebex.winner.receiver.AlertDialog;
import com.wellebex.winner.tools.AES128CBCNoPaddingCrptUtil;
import com.wellebex.winner.tools.DBUtils;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.HsLog;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.utils.MobclickAgentUtils;
import com.umeng.analytics.MobclickAgent;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends DataInterface, which supplies the activity field and the lifecycle hooks overridden
 * below, and serves as the one click listener for every button built by createButton.
 */
public class FunctionWidget extends DataInterface implements View.OnClickListener {
    /**
     * Inner container found in the inflated layout; addButtons puts one button per desktop item
     * into it.
     */
    private LinearLayout buttonLayout;
    private AlertDialog alertDialog;
    /**
     * Accounts read from the saved account history during a "1-21-1" tap, each marked logged in
     * when a live session has the same account and type id; switchToMatchedSession searches it, so
     * it is null until that branch has run.
     */
    ArrayList<SwitchSessionActivity.AccountObject> accountList;
    /**
     * The same object as activity, kept as a Context for intents, analytics events and the
     * database helper.
     */
    Context context;
    /**
     * Public and static, so its value outlives this widget and is shared by every instance; a
     * "1-7" tap sets it and opening another view-mapped item clears it.
     */
    public static boolean stockModeFlag = false;
    /**
     * Static as well; it is set true only when "1-7" opens through the view map, and no code in
     * this class sets it back to false.
     */
    public static boolean stockModeActive = false;
    /**
     * Written into the tag bundle under "login" before forwarding: true on the "1-21-1" path,
     * false on the final fallback path.
     */
    public boolean loggedIn = false;
    /**
     * Optional callback, told with true just before the "2-61" market page or the "2-62" trade
     * page opens; when null, those taps skip the call.
     */
    public OnClickYuanYouListener yuanYouListener;
    /**
     * Buttons keyed by jump id; created lazily with room for 20, then cleared rather than replaced
     * on each later addButtons call.
     */
    private Map<String, Button> buttonMap = null;
    /**
     * When true, createButton draws the icon to the left of the text; when false, above it.
     */
    private boolean iconOnTop = false;
    boolean handled = false;

    /**
     * Lets the host react before this widget opens a market page or the trade page for the "2-61"
     * and "2-62" items.
     */
    public interface OnClickYuanYouListener {
        void onClickYuanYou(boolean b);
    }

    /**
     * Leaves iconOnTop false, so createButton draws icons above the text.
     */
    public FunctionWidget(final Activity activity, Handler handler) {
        super(activity, handler);
        this.context = activity;
    }

    /**
     * Takes the icon placement up front; it must be set before getView runs, since createButton
     * reads it while building each button.
     */
    public FunctionWidget(final Activity activity, Handler handler, boolean default_iconOnTop) {
        super(activity, handler);
        iconOnTop = default_iconOnTop;
        this.context = activity;
    }

    /**
     * Maps a numeric trade-type key to a display label: "1" to "4" each get a fixed label, and any
     * other number falls through to "未知类型". For example "3" returns "融资融券", while "x" makes
     * Integer.parseInt throw NumberFormatException, which is swallowed, so the fallback label is
     * returned.
     */
    public String getTypeName(String key) {
        try {
            int type = Integer.parseInt(key);
            switch (type) {
                case 1:
                    return "普通交易";
                case 2:
                    return "期货交易";
                case 3:
                    return "融资融券";
                case 4:
                    return "股票期权";
            }
        } catch (Exception e) {

        }

        return "未知类型";
    }

    /**
     * Inflates the button layout with parent as root, so inflate attaches it and returns parent
     * itself; the cast therefore needs parent to be a LinearLayout. The buttons then go into the
     * inner function_buttons container, not into parent directly.
     */
    @Override
    public void getView(final ViewGroup parent) {

        LinearLayout view = (LinearLayout) LayoutInflater.from(activity).inflate(
                R.layout.home_functionbuttons_layout, parent);
        buttonLayout = (LinearLayout) view.findViewById(R.id.function_buttons);
        addButtons(buttonLayout);

    }

    /**
     * Creates one button per desktop item in the requirement config, in that map's iteration
     * order, and records each one in buttonMap under its key. An override of createButton can
     * return null to leave an item out; such items get neither a view nor a map entry.
     */
    protected void addButtons(LinearLayout parentLayout) {
        Map<String, RequirmentConfig.DeskTopItem> buttons = WinnerApplication.getInstance().getRequirmentConfig()
                .getDeskTopItems();
        if (buttonMap == null) {
            buttonMap = new HashMap<String, Button>(20);
        } else {
            buttonMap.clear();
        }
        for (Map.Entry<String, RequirmentConfig.DeskTopItem> entryPrerequisite : buttons.entrySet()) {
            String key = entryPrerequisite.getKey();
            RequirmentConfig.DeskTopItem dt = entryPrerequisite.getValue();
            // The item name becomes the button text and, for "1-21-31", also decides which icon is
            // used.
            Button button = createButton(key, dt.getName());
            if (button != null) {
                buttonMap.put(key, button);
                parentLayout.addView(button);
            }
        }
    }

    /**
     * Chooses an icon and pre-fills a Bundle of extras from the jump id, then inflates a button
     * from getItemLayoutId. Ids with no branch of their own get the trade icon. The Bundle, with
     * jumpId added last, becomes the view tag that onClick reads, so each extra put here reaches
     * the page that opens.
     */
    protected Button createButton(String jumpId, String deskTopItemName) {
        Bundle bundle = new Bundle();
        Button itemButton;
        // The "1-10" branch sets no icon, so that item keeps this starting value.
        int resourceId = R.drawable.icon_home_kaihu;
        if (jumpId.equals("1-7")) {
            resourceId = R.drawable.icon_home_mystock;
        } else if (jumpId.equals("1-21-31")) {
            // One jump id serves several items, told apart by display name: "沪港通" also gets index
            // 1 in the bundle, and any name other than the first two gets the third icon.
            if ("沪深".equals(deskTopItemName)) {
                resourceId = R.drawable.icon_home_hsquote;
            } else if ("沪港通".equals(deskTopItemName)) {
                resourceId = R.drawable.icon_home_shconnection;
                bundle.putInt("index", 1);
            } else {
                resourceId = R.drawable.icon_home_qihuo;
            }
        } else if (jumpId.equals("trade") || jumpId.equals("1-21")) {
            resourceId = R.drawable.icon_home_trade;
        } else if (jumpId.equals("1-10")) {
            bundle.putString("market_name", "行业板块");
            bundle.putInt("market_type", 42244);
        } else if (jumpId.equals("1-21-31-1")) {
            bundle.putString("market_name", "沪深-涨幅榜");
            bundle.putByte("upDownType", (byte) 1);
            bundle.putInt("sequenceId", 10057);
            bundle.putInt("market_type", 4865);
            resourceId = R.drawable.icon_home_uplist;
        } else if (jumpId.equals("2-36")) {
            resourceId = R.drawable.icon_home_palmhall;
        } else if (jumpId.equals("2-37")) {
            resourceId = R.drawable.icon_home_q_a;
        } else if (jumpId.equals("1-18")) {
            resourceId = R.drawable.icon_home_comprehensive_info;
        } else if (jumpId.equals("1-19")) {
            resourceId = R.drawable.icon_home_help;
        } else if (jumpId.equals("2-16")) {
            resourceId = R.drawable.icon_home_kaihu;
        } else if (jumpId.equals("1-21-31-41")) {
            resourceId = R.drawable.icon_home_feedback;

        } else if (jumpId.equals("3-1")) {
            // The URL is read from the parameter config once, when the button is built, and stored
            // under key_url in the tag bundle.
            bundle.putString("key_url", WinnerApplication.getInstance().getParamConfig().getConfig("investment_manager_url"));
            resourceId = R.drawable.zichanguanli;
        } else if (jumpId.equals("3-2")) {
            bundle.putString("key_url", WinnerApplication.getInstance().getParamConfig().getConfig("investor_education_url"));
            resourceId = R.drawable.touzizhejiaoyu;
        } else if (jumpId.equals("3-3")) {
            bundle.putString("key_url", WinnerApplication.getInstance().getParamConfig().getConfig("web_futures_option_url"));
            resourceId = R.drawable.shipanmatch;
        } else if (jumpId.equals("1-21-1")) {
            resourceId = R.drawable.monijiaoyi;
        } else if (jumpId.equals("1-29")) {
            resourceId = R.drawable.economic_calendar;
        } else {
            resourceId = R.drawable.icon_home_trade;
        }
        // Inflated with a null root, so the layout_ attributes on the item's root element are
        // dropped; the container's default layout params apply once addButtons adds the button.
        itemButton = (Button) activity.getLayoutInflater().inflate(getItemLayoutId(), null);
        itemButton.setText(deskTopItemName);
        if (resourceId != -1) {
            if (iconOnTop) {
                // setCompoundDrawablesWithIntrinsicBounds takes left, top, right, bottom, so this
                // branch puts the icon on the left and the other branch puts it on top.
                itemButton.setCompoundDrawablesWithIntrinsicBounds(resourceId, 0, 0, 0);
            } else {
                itemButton.setCompoundDrawablesWithIntrinsicBounds(0, resourceId, 0, 0);
            }
        }

        // Values are raw pixels; the left and right padding are set to zero.
        itemButton.setPadding(0, 12, 0, 12);

        // onClick needs this key: a tag without it makes the first jumpId.equals call in onClick
        // throw.
        bundle.putString("jumpId", jumpId);
        // The tag is the only link between the button and its target, and onClick casts it to
        // Bundle, so no other code may replace it with a different object.
        itemButton.setTag(bundle);
        itemButton.setOnClickListener(this);
        return itemButton;
    }

    /**
     * Builds a button for one trade type whose taps go through TradeOnClickListener instead of
     * onClick, so it gets no tag. The callback's flag picks between starting LoginActivity and
     * forwarding with the current session.
     */
    protected Button createTradeButton(String buttonName, int imageId,
                                       String activityName, int tradeType, int index) {
        Button itemButton = (Button) activity.getLayoutInflater().inflate(getItemLayoutId(), null);
        itemButton.setText(buttonName);
        // An image id of zero means no icon; otherwise the icon sits above the text with 10 pixels
        // between them.
        if (imageId != 0) {
            itemButton.setCompoundDrawablesWithIntrinsicBounds(0, imageId, 0, 0);
            itemButton.setCompoundDrawablePadding(10);
        }
        itemButton.setOnClickListener(new TradeOnClickListener(tradeType,
                new TradeOnClickListener.OnTradeClick() {
                    @Override
                    public void onTradeClick(View v, boolean isLogin) {
                        // Taps do nothing while the runtime flag operation_locked is set.
                        if (WinnerApplication.getInstance().getRuntimeConfig().getBoolean("operation_locked")) {
                            return;
                        }
                        // When the flag is true, LoginActivity starts with the trade type and
                        // index, plus activity_id "1-21-1" and next_activity_id set to the target,
                        // so the target can open after login.
                        if (isLogin) {

                            Intent intent = new Intent(v.getContext(),
                                    LoginActivity.class);
                            intent.putExtra("tradeType", tradeType);
                            intent.putExtra("activity_id", "1-21-1");
                            intent.putExtra("next_activity_id", activityName);
                            intent.putExtra("index", index);
                            v.getContext().startActivity(intent);
                        } else {
                            // Otherwise the target opens through ForwardUtils.forwardWithSession
                            // with the same extras; this intent has no component, because the
                            // activity name is passed to forwardWithSession as a separate
                            // argument.
                            Intent intent = new Intent();
                            intent.putExtra("next_activity_id", activityName);
                            intent.putExtra("tradeType", tradeType);
                            intent.putExtra("index", index);
                            ForwardUtils.forwardWithSession(v.getContext(), activityName, intent);
                        }
                    }
                }));

        return itemButton;
    }

    /**
     * Overridable item layout; createButton and createTradeButton both inflate it and cast the
     * root to Button, so a replacement layout needs a Button root.
     */
    protected int getItemLayoutId() {
        return R.layout.home_function_button_item;
    }

    /**
     * Replaces any earlier listener; passing null turns the callbacks off.
     */
    public void setOnClickYuanYouListener(OnClickYuanYouListener listener) {
        this.yuanYouListener = listener;
    }

    /**
     * Handles a tap in a fixed order: analytics events first, then an if-else chain of pages that
     * each end the tap with return, then a second chain of login-gated pages, then checks for
     * single ids that may return early, and last the view-map dispatch with its fallbacks. Ids not
     * handled earlier reach the final else, which forwards to the id itself with the tag bundle as
     * extras.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle = (Bundle) v.getTag();
        String jumpId = (String) ((Bundle) v.getTag()).getString("jumpId");
        // Whatever the tag holds under title_name becomes the page title in the branches that pass
        // activity_title_key.
        String title_name = (String) ((Bundle) v.getTag()).getString("title_name");
        String url;
        // One shared Intent is filled by whichever branch runs; the view-map and fallback routes
        // build their own intents instead.
        Intent intent = new Intent();
        HsLog.debug("test", "jumpid---" + jumpId);
        // Records an analytics event and goes on, so "2-21" still passes through the routing
        // below.
        if ("2-21".equals(jumpId)) {
            MobclickAgent.onEvent(context, "home_application_center");
        }
        // For "2-39" this only records an event; the branch has no return, so the tap continues to
        // the checks further down.
        if ("2-39".equals(jumpId)) {
            HsLog.debug("test", "home_calendar");
            MobclickAgentUtils.recordEvent(context, " home_calendar");
        } else if (jumpId.equals("2-55")) {//期货全知道
            // Each web branch in this chain puts a URL from the parameter config under key_url and
            // the item title under activity_title_key, then forwards; most forward to the shared
            // "1-90" page, a few to their own id.
            intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getConfig("future_know_stock"));
            intent.putExtra("activity_title_key", title_name);

            ForwardUtils.forward(context, "2-55", intent);
            // The click ends here once the page is forwarded, so no check after this chain runs
            // for it.
            return;
        } else if (jumpId.equals("2-56")) {//期货交易管理办法
            intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getConfig("futures_trading_management"));
            intent.putExtra("activity_title_key", title_name);

            ForwardUtils.forward(context, "2-56", intent);
            return;
        } else if (jumpId.equals("2-57")) {//期货培训
            intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getConfig("training_activities_release"));
            intent.putExtra("activity_title_key", title_name);

            ForwardUtils.forward(context, "2-57", intent);
            return;
        } else if (jumpId.equals("2-52")) {//资产管理
            intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getConfig("asset_management_url"));
            intent.putExtra("activity_title_key", title_name);

            // Unlike "2-55" to "2-57", this id forwards to "1-90", the target used by most later
            // URL branches.
            ForwardUtils.forward(context, "1-90", intent);
            return;
        } else if (jumpId.equals("3-3")) {
            intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getConfig("web_futures_option_url"));
            intent.putExtra("activity_title_key", title_name);
            ForwardUtils.forward(context, "1-90", intent);
            return;
        } else if (jumpId.equals("3-5")) {//境外期货
            intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getConfig("abord_futures"));
            intent.putExtra("activity_title_key", title_name);
            ForwardUtils.forward(context, "1-90", intent);
            return;
        } else if (jumpId.equals("3-6")) {//TIS 管理人
            intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getConfig("tis_managers"));
            intent.putExtra("activity_title_key", title_name);
            ForwardUtils.forward(context, "1-90", intent);
            return;
        } else if (jumpId.equals("3-7")) {//境外优享
            intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getConfig("outside_offers"));
            intent.putExtra("activity_title_key", title_name);
            ForwardUtils.forward(context, "1-90", intent);
            return;
        } else if (jumpId.equals("2-51")) {//产品战略
            intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getConfig("product_strategy_url"));
            intent.putExtra("activity_title_key", title_name);

            ForwardUtils.forward(context, "1-90", intent);
            return;
        } else if (jumpId.equals("3-12")) {//投资者教育
            intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getConfig("investor_education_url"));
            intent.putExtra("activity_title_key", title_name);
            ForwardUtils.forward(context, "1-90", intent);
            return;
        } else if (jumpId.equals("3-1")) {//投资管理人
            intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getConfig("investment_manager_url"));
            intent.putExtra("activity_title_key", title_name);
            ForwardUtils.forward(context, "1-90", intent);
            return;
        } else if (jumpId.equals("3-4")) {//投资顾问
            intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getConfig("invest_consults"));
            intent.putExtra("activity_title_key", title_name);
            ForwardUtils.forward(context, "1-90", intent);
            return;
        } else if (jumpId.equals("2-42")) {//联系我们
            intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getConfig("contact_us_url"));
            intent.putExtra("activity_title_key", title_name);
            ForwardUtils.forward(context, "1-90", intent);
            return;
        } else if (jumpId.equals("2-54")) {//期权资讯
            intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getConfig("option_message_url"));
            intent.putExtra("activity_title_key", title_name);
            ForwardUtils.forward(context, "1-90", intent);
            return;
        } else if (jumpId.equals("2-53")) {//公司公告
            intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getConfig("company_notice_url"));
            intent.putExtra("activity_title_key", title_name);
            ForwardUtils.forward(context, "1-90", intent);
            return;
        } else if (jumpId.equals("2-58")) {//赢家天下
            // With the user logged in the page opens at once; otherwise "1-50-4" opens with the id
            // in both next_activity_id and next_next_activity_id. Both paths forward from the
            // current activity held by WinnerApplication instead of context.
            if (WinnerApplication.getInstance().getRuntimeConfig().isUserLogin()) {
                intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getConfig("winnner_list_url"));
                ForwardUtils.forward(WinnerApplication.getCurrentActivity(), jumpId, intent);
            } else {
                intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getConfig("winnner_list_url"));
                intent.putExtra("next_activity_id", jumpId);
                intent.putExtra("next_next_activity_id", jumpId);
                ForwardUtils.forward(WinnerApplication.getCurrentActivity(), "1-50-4", intent);
            }
            return;
        } else if (jumpId.equals("2-37")) {
            intent.putExtra("activity_title_key", title_name);
            // The service phone number is appended after "&tel=", so a question_url ending in
            // "?a=1" and a number "123" give a URL ending in "?a=1&tel=123".
            intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getConfig("question_url") + "&tel=" + WinnerApplication.getInstance().getParamConfig().getConfig("sercices_telephone"));
            ForwardUtils.forward(context, jumpId, intent);
            return;
        } else if (jumpId.equals("3-2")) {//投资者教育
            intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getConfig("investor_education_url"));
            intent.putExtra("activity_title_key", title_name);
            ForwardUtils.forward(context, "1-90", intent);
            return;
        } else if (jumpId.equals("1-29")) {//经济日历
            // The user id from the runtime config is appended as the u parameter.
            intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getConfig("economic_calendar_url") + "&u=" + WinnerApplication.getInstance().getRuntimeConfig().getUserId());
            ForwardUtils.forward(context, jumpId, intent);
            return;
        } else if (jumpId.equals(HsActivityId.ONLINE_CUSTOMER_SERVICE)) {//在线服务
            intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getConfig("online_customer_service_url"));
            ForwardUtils.forward(context, jumpId, intent);
            return;
        }
        // Second chain: pages gated by user login and trade login, plus market and trade
        // shortcuts; each branch returns.
        if (jumpId.equals("2-59")) {
            // Three tiers: with the user logged in (or the is_forbidden_login parameter set) and a
            // trade login, the page opens; with only the first, "1-21-1" opens with "2-59" as the
            // next id; with neither, "1-50-4" opens with "1-21-1" and then "2-59" queued in the
            // next ids.
            if (WinnerApplication.getInstance().getRuntimeConfig().isUserLogin() || WinnerApplication.getInstance().getParamConfig().getConfigBoolean("is_forbidden_login")) {
                if (WinnerApplication.getInstance().getTradeManager().isTradeLogin()) {
                    ForwardUtils.forwardTo(context, "2-59");
                } else {
                    intent.putExtra("next_activity_id", "2-59");
                    ForwardUtils.forward(context, "1-21-1", intent);
                }
            } else {
                intent.putExtra("next_activity_id", "1-21-1");
                intent.putExtra("next_next_activity_id", "2-59");
                ForwardUtils.forward(context, "1-50-4", intent);
            }
            return;
        } else if (jumpId.equals("2-61-1")) {
            // Forwards to its own id with the title and no URL.
            intent.putExtra("activity_title_key", title_name);
            ForwardUtils.forward(context, jumpId, intent);
            return;
        } else if (jumpId.equals("2-61")) {
            if (yuanYouListener != null) {
                yuanYouListener.onClickYuanYou(true);
            }
            // The tab index is looked up by its label before the market page opens. After openPage
            // the current view is checked, and only a MainMarketView gets that tab selected,
            // through a static call.
            int pageIndex = Tool.getMarketTabIndex("上海能源中心");
            UiManager.getInstance().openPage("1-21-31", null);
            BaseView currentView = UiManager.getInstance().getCurrentView();
            if (currentView instanceof MainMarketView) {
                MainMarketView mainView = (MainMarketView) currentView;
                MainMarketView.selectPage(pageIndex);
            }
            return;
        } else if (jumpId.equals("2-62")) {
            // Same tiers as "2-59", but a trade login opens the trade page in place after
            // notifying the listener, and the last tier queues only "1-21-1".
            if (WinnerApplication.getInstance().getRuntimeConfig().isUserLogin() || WinnerApplication.getInstance().getParamConfig().getConfigBoolean("is_forbidden_login")) {
                if (WinnerApplication.getInstance().getTradeManager().isTradeLogin()) {
                    if (yuanYouListener != null) {
                        yuanYouListener.onClickYuanYou(true);
                    }
                    UiManager.getInstance().openPage("trade", null);
                } else {
                    // The shared intent is still empty here, so "1-21-1" opens with no follow-up
                    // target.
                    ForwardUtils.forward(context, "1-21-1", intent);
                }

            } else {

                intent.putExtra("next_activity_id", "1-21-1");
                ForwardUtils.forward(context, "1-50-4", intent);
                return;
            }
            return;
        } else if (jumpId.equals("2-63")) {
            // The oil pages "2-63" to "2-69" each read their own config key for the URL and all
            // forward to "1-90".
            intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getConfig("oil_information_url"));
            intent.putExtra("activity_title_key", title_name);
            ForwardUtils.forward(context, "1-90", intent);
            return;
        } else if (jumpId.equals("2-64")) {
            intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getConfig("oil_hedging_url"));
            intent.putExtra("activity_title_key", title_name);
            ForwardUtils.forward(context, "1-90", intent);
            return;
        } else if (jumpId.equals("2-65")) {
            intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getConfig("oil_video_url"));
            intent.putExtra("activity_title_key", title_name);
            ForwardUtils.forward(context, "1-90", intent);
            return;
        } else if (jumpId.equals("2-66")) {
            intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getConfig("oil_focusdescription_url"));
            intent.putExtra("activity_title_key", title_name);
            ForwardUtils.forward(context, "1-90", intent);
            return;
        } else if (jumpId.equals("2-67")) {
            intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getConfig("oil_datastatistics_url"));
            intent.putExtra("activity_title_key", title_name);
            ForwardUtils.forward(context, "1-90", intent);
            return;
        } else if (jumpId.equals("2-68")) {
            intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getConfig("oil_action_url"));
            intent.putExtra("activity_title_key", title_name);
            ForwardUtils.forward(context, "1-90", intent);
            return;
        } else if (jumpId.equals("2-69")) {
            intent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getConfig("oil_price_url"));
            intent.putExtra("activity_title_key", title_name);
            ForwardUtils.forward(context, "1-90", intent);
            return;
        } else if (jumpId.equals("2-70")) {// 适当性评测
            // Needs a user login and a trade login and queues "2-70" behind whichever is missing,
            // as "2-59" does; is_forbidden_login plays no part here.
            if (WinnerApplication.getInstance().getRuntimeConfig().isUserLogin()) {
                if (WinnerApplication.getInstance().getTradeManager().isTradeLogin()) {
                    // When the current session's corp_valid_flag is blank, a dialog with a fixed
                    // message is shown and the tap ends; its confirm button only dismisses it.
                    if (Tool.isBlank((String) WinnerApplication.getInstance().getTradeManager().getCurrentSession().getInfoMap().get("corp_valid_flag"))) {
                        FutureTradeDialog.getInstance().create(WinnerApplication.getCurrentActivity(), 0, "信息查询失败，请联系公司客服");
                        FutureTradeDialog.getInstance().show();
                        FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                FutureTradeDialog.getInstance().dismiss();
                            }
                        });
                        return;
                    }

                    url = "";
                    // A flag of "-1" selects the warning page and any other non-blank value the
                    // result page. Both get the same query: client_id and id_no passed through
                    // AES128CBCNoPaddingCrptUtil.encrypt and then URL-encoded, full_name
                    // URL-encoded twice, and resource "qh".
                    if (!"-1".equals(WinnerApplication.getInstance().getTradeManager().getCurrentSession().getInfoMap().get("corp_valid_flag"))) {
                        url = "https://app.broker.example:8082/h5_proper_new/oldmodel/risk_result.html";

                        StringBuffer sb = new StringBuffer();
                        sb.append(url);
                        sb.append("?client_id=");
                        try {
                            sb.append(URLEncoder.encode(AES128CBCNoPaddingCrptUtil.encrypt((String) WinnerApplication.getInstance().getTradeManager().getCurrentSession().getInfoMap().get("client_id")), "UTF-8"));
                            sb.append("&id_no=");
                            sb.append(URLEncoder.encode(AES128CBCNoPaddingCrptUtil.encrypt((String) WinnerApplication.getInstance().getTradeManager().getCurrentSession().getInfoMap().get("id_no")), "UTF-8"));
                            sb.append("&full_name=");
                            // Encoded twice: a space becomes "+" after the first pass and "%2B"
                            // after the second, and each "%" from the first pass becomes "%25".
                            sb.append(URLEncoder.encode(URLEncoder.encode((String) WinnerApplication.getInstance().getTradeManager().getCurrentSession().getInfoMap().get("risk_client_name"), "UTF-8"), "UTF-8"));
                            sb.append("&resource=");
                            sb.append("qh");
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                        url = sb.toString();
                    } else {
                        url = "https://app.broker.example:8082/h5_proper_new/oldmodel/risk_warn.html";

                        StringBuffer sb = new StringBuffer();
                        sb.append(url);
                        sb.append("?client_id=");
                        try {
                            sb.append(URLEncoder.encode(AES128CBCNoPaddingCrptUtil.encrypt((String) WinnerApplication.getInstance().getTradeManager().getCurrentSession().getInfoMap().get("client_id")), "UTF-8"));
                            sb.append("&id_no=");
                            sb.append(URLEncoder.encode(AES128CBCNoPaddingCrptUtil.encrypt((String) WinnerApplication.getInstance().getTradeManager().getCurrentSession().getInfoMap().get("id_no")), "UTF-8"));
                            sb.append("&full_name=");
                            sb.append(URLEncoder.encode(URLEncoder.encode((String) WinnerApplication.getInstance().getTradeManager().getCurrentSession().getInfoMap().get("risk_client_name"), "UTF-8"), "UTF-8"));
                            sb.append("&resource=");
                            sb.append("qh");
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                        url = sb.toString();
                    }

                    // The title is fixed here rather than taken from title_name.
                    intent.putExtra("key_url", url);
                    intent.putExtra("activity_title_key", "适当性评测");
                    ForwardUtils.forward(WinnerApplication.getCurrentActivity(), "2-70", intent);
                } else {
                    intent.putExtra("next_activity_id", "2-70");
                    ForwardUtils.forward(WinnerApplication.getCurrentActivity(), "1-21-1", intent);
                }
            } else {
                intent.putExtra("next_activity_id", "1-21-1");
                intent.putExtra("next_next_activity_id", "2-70");
                ForwardUtils.forward(WinnerApplication.getCurrentActivity(), "1-50-4", intent);
            }
            return;
        }
        // Code sharing needs a user login: without one, "1-50-4" opens with "1-28" as the next id
        // and the tap ends; with one, the id falls through to the view-map dispatch below.
        if ("1-28".equals(jumpId)) {//代码分享
            MobclickAgentUtils.recordEvent(context, " home_code_share");
            boolean logined = WinnerApplication.getInstance().getRuntimeConfig().isUserLogin();//判断是否登录
            if (!logined) {
                Intent newIntent = new Intent();
                newIntent.putExtra("next_activity_id", "1-28");
                ForwardUtils.forward(context, "1-50-4", newIntent);
                return;
            }
        }
        if ("1-18".equals(jumpId)) {
            MobclickAgentUtils.recordEvent(context, " home_information_middle");
        }
        // Same login gate as "1-28", for the feedback item.
        if ("1-21-31-41".equals(jumpId)) {//意见反馈
            MobclickAgentUtils.recordEvent(context, " home_recommend");
            boolean logined = WinnerApplication.getInstance().getRuntimeConfig().isUserLogin();//判断是否登录
            if (!logined) {
                Intent newIntent = new Intent();
                newIntent.putExtra("next_activity_id", "1-21-31-41");
                ForwardUtils.forward(context, "1-50-4", newIntent);
                return;
            }
        }
        if ("2-16".equals(jumpId)) { //开户
            MobclickAgentUtils.recordEvent(context, " home_online_operation");
        }
        // For "1-7" the market page is opened here, unless "1-7" is in the view map, where it is
        // opened below with stockModeActive set.
        if (jumpId.equals("1-7")) {
            // Set before the view-map test, so both "1-7" paths leave it true.
            stockModeFlag = true;
            if (!ViewMapping.getViewMap().containsKey(jumpId)) {
                UiManager.getInstance().openPage("1-21-31", bundle);
                return;
            }
        }
        // A "qq" tap ends here with no action.
        if ("qq".equals(jumpId)) {
            return;
        }
        // Ids known to ViewMapping open in place through UiManager with the tag bundle as
        // arguments; other ids go to the else-if chain below, mostly through ForwardUtils.
        if (ViewMapping.getViewMap().containsKey(jumpId)) {
            // When the asset_view parameter is off, "1-21" is caught here and gated like "2-62":
            // the trade page with a trade login, "1-21-1" with only a user login, and "1-50-4"
            // otherwise.
            if (!WinnerApplication.getInstance().getParamConfig().getConfigBoolean("asset_view")) {
                if (jumpId.equals("1-21")) {
                    if (WinnerApplication.getInstance().getRuntimeConfig().isUserLogin() || WinnerApplication.getInstance().getParamConfig().getConfigBoolean("is_forbidden_login")) {
                        if (WinnerApplication.getInstance().getTradeManager().isTradeLogin()) {
                            UiManager.getInstance().openPage("trade", null);
                        } else {
                            ForwardUtils.forwardTo(WinnerApplication.getCurrentActivity(), "1-21-1");
                        }
                    } else {
                        Intent newIntent = new Intent();
                        newIntent.putExtra("next_activity_id", "1-21-1");
                        ForwardUtils.forward(context, "1-50-4", newIntent);
                    }
                    return;
                }
            }
            // Any other view-mapped id clears stockModeFlag; ids that are not view-mapped leave it
            // as it was.
            if (!jumpId.equals("1-7")) {
                stockModeFlag = false;
            }
            // "1-7" opens the market page "1-21-31" with its own bundle; no page named "1-7" is
            // opened.
            if (jumpId.equals("1-7")) {
                stockModeActive = true;
                UiManager.getInstance().openPage("1-21-31", bundle);
            } else {
                UiManager.getInstance().openPage(jumpId, bundle);
            }
        } else if (jumpId.equals("2-16")) {

            // The account-opening URL depends on the home mode: "trade" reads the third-party URL
            // key, any other mode the normal one.
            if (WinnerApplication.getInstance().getRequirmentConfig().getHomeMode().equals("trade")) {
                url = WinnerApplication.getInstance().getParamConfig().getConfig("trade_open_account_url_third");
            } else {
                url = WinnerApplication.getInstance().getParamConfig().getConfig("trade_open_account_url_normal");
            }
            // Logged in with no URL, a page chosen by channel opens; with a URL,
            // openAccountOpenApp tries the outside app first. Not logged in, "1-50-4" opens with
            // the same choice of next page.
            if (WinnerApplication.getInstance().getRuntimeConfig().isUserLogin()) {
                if (Tool.isEmpty(url)) {
                    if ("tzyjgtjaqh".equals(Tool.getChannel())) {
                        //如果是tzyjgtjaqh直接跳转线上开户
                        ForwardUtils.forwardTo(context, "gtja_open_account");
                    } else {
                        ForwardUtils.forwardTo(context, "2-16");
                    }
                } else {
                    openAccountOpenApp(url);
                }

            } else {
                if (Tool.isBlank(url) && "tzyjgtjaqh".equals(Tool.getChannel())) {
                    intent.putExtra("next_activity_id", "gtja_open_account");
                } else {
                    intent.putExtra("next_activity_id", "2-16");
                }
                ForwardUtils.forward(context, "1-50-4", intent);
            }
        } else if (jumpId.equals("2-38")) {
            ForwardUtils.forwardTo(context, "2-38");
        } else if (jumpId.equals("2-4-1")) {
            // Reuses the market page and tells it which market through market_id in the tag
            // bundle.
            bundle.putString("market_id", "2-4-1");
            UiManager.getInstance().openPage("1-21-31", bundle);
        } else if (jumpId.equals("1-21-1")) {
            // loggedIn is set and put in the bundle before the trade-login check, so the opened
            // page gets login true even when no trade session exists.
            loggedIn = true;
            bundle.putBoolean("login", loggedIn);
            if (WinnerApplication.getInstance().getTradeManager().isTradeLogin()) {
                Session session = null;
                List<Session> sessions = WinnerApplication.getInstance().getTradeManager().getSessions();
                // Keys are "account,typeId" for each live session; below they mark history entries
                // as logged in.
                HashMap<String, Boolean> sessionMap = new HashMap<String, Boolean>(10);
                if (sessions.size() > 0) {
                    int size = sessions.size();
                    for (int i = 0; i < size; i++) {
                        session = sessions.get(i);
                        sessionMap.put(session.getAccount() + "," + session.getTradeType().getTypeId(), true);
                    }
                }
                String accountHisStr = null;
                // History is read only when DBUtils.getInstance returns an instance; otherwise
                // accountList stays empty.
                DBUtils dbUtil = DBUtils.getInstance(context);
                HashMap<String, Boolean> map = new HashMap<String, Boolean>(10);
                // A fresh list replaces the old one on each "1-21-1" tap, so
                // switchToMatchedSession sees only this tap's history.
                accountList = new ArrayList<SwitchSessionActivity.AccountObject>();
                if (dbUtil != null) {
                    // account_his_list holds entries split by "|", each
                    // "account,tradeType,accountType". For "A,2,0|A,2,0|B,1,1" the second A entry
                    // has the same account and type and is skipped, leaving two AccountObjects
                    // labeled by getTypeName("2") and getTypeName("1"). Each entry needs three
                    // comma-separated fields or the indexing throws.
                    accountHisStr = dbUtil.getValue("account_his_list");
                    if (!Tool.isEmpty(accountHisStr)) {
                        String[] accounts = accountHisStr.split("\\|");
                        for (int i = 0; i < accounts.length; i++) {
                            String account = accounts[i];
                            String[] accountTemp = account.split(",");
                            if (map.containsKey(accountTemp[0] + "," + accountTemp[1])) {
                                continue;
                            } else {
                                map.put(accountTemp[0] + "," + accountTemp[1], true);
                                SwitchSessionActivity.AccountObject accountObject = new SwitchSessionActivity.AccountObject(accountTemp[0], accountTemp[1], getTypeName(accountTemp[1]), false);
                                accountObject.setAccountType(accountTemp[2]);
                                // Marked logged in only when a live session has this account and
                                // type id.
                                if (sessionMap.containsKey(accountTemp[0] + "," + accountTemp[1])) {
                                    accountObject.setLoggedIn(true);
                                }
                                accountList.add(accountObject);
                            }
                        }
                    }
                }

                // The first session with login type "0" hands off to switchToMatchedSession and
                // stops the loop. If none has it, session is left at the last one, whose type is
                // not "0", so the check below forwards to "1-21-1"; if one had it, session is that
                // one and no forward happens here.
                if (sessions.size() > 0) {
                    int size = sessions.size();
                    for (int i = 0; i < size; i++) {
                        session = sessions.get(i);
                        if (!"0".equals(session.getLoginType())) {
                            continue;
                        } else {
                            switchToMatchedSession();
                            break;
                        }
                    }

                    if (!"0".equals(session.getLoginType())) {
                        Intent forwardIntent = new Intent();
                        forwardIntent.putExtras(bundle);
                        ForwardUtils.forward(context, jumpId, forwardIntent);
                    }
                }
            } else {
                // Without a trade login the page opens with the bundle, including login true.
                Intent forwardIntent = new Intent();
                forwardIntent.putExtras(bundle);
                ForwardUtils.forward(context, jumpId, forwardIntent);
            }
            return;
        } else if (jumpId.equals("2-55-1")) {
            ForwardUtils.forwardTo(context, "2-55-1");
        } else if (jumpId.equals("1-21-1")) {
            ForwardUtils.forward(context, jumpId, null);
        } else {
            // Fallback for ids not handled above: the bundle gets login false and goes as extras
            // to the id itself; "6-1" to "6-4" also get a URL from the parameter config.
            loggedIn = false;
            bundle.putBoolean("login", loggedIn);
            Intent forwardIntent = new Intent();
            forwardIntent.putExtras(bundle);
            if(jumpId.equals("6-1")){
                forwardIntent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getConfig("invest_consults"));
            }
            if(jumpId.equals("6-2")){
                forwardIntent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getConfig("abord_futures"));
            }
            if(jumpId.equals("6-3")){
                forwardIntent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getConfig("tis_managers"));
            }
            if(jumpId.equals("6-4")){
                forwardIntent.putExtra("key_url", WinnerApplication.getInstance().getParamConfig().getConfig("outside_offers"));
            }

            ForwardUtils.forward(context, jumpId, forwardIntent);
        }

    }

    /**
     * The lifecycle and network callbacks from DataInterface are left empty; this widget does its
     * work in getView and the click handlers.
     */
    @Override
    public void onResume() {
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void receiveData(INetworkEvent data) {

    }

    @Override
    public void onPause() {

    }

    //判断开户app是否已安装
    public Boolean isAccountOpenAppInstalled() {

        // Walks the list of installed packages and returns true at the first one whose name
        // matches the account-opening app, or false if none does.
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        for (int i = 0; i < pinfo.size(); i++) {
            PackageInfo pi = pinfo.get(i);
            String pakName = pi.applicationInfo.packageName;
            if ("com.cfmmc.app.sjkh".equals(pakName)) {
                return true;
            }
        }
        return false;
    }

    //打开开户app，未安装时跳转应用市场或开户网页
    public void openAccountOpenApp(String url) {
        // Tries in order: launch the installed app; else open its app-store details page; if no
        // activity can handle that store intent, the ActivityNotFoundException is caught and url
        // opens in a viewer. FLAG_ACTIVITY_NEW_TASK lets these intents start from a Context that
        // is not an activity.
        if (isAccountOpenAppInstalled()) {
            launchPackage("com.cfmmc.app.sjkh");
        } else {
            try {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.cfmmc.app.sjkh"));
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            } catch (ActivityNotFoundException anf) {

                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
        }
    }

    /**
     * Looks the package up and returns quietly when getPackageInfo throws NameNotFoundException,
     * then asks the package manager for the package's launcher activities and starts the first one
     * found as an explicit component with MAIN and LAUNCHER.
     */
    public void launchPackage(String packageName) {
        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (info == null) {
            return;
        }
        Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
        resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        resolveIntent.setPackage(info.packageName);

        List<ResolveInfo> resolveinfoList = context.getPackageManager().queryIntentActivities(resolveIntent, 0);
        ResolveInfo resolveInfo = resolveinfoList.iterator().next();
        if (resolveInfo != null) {
            String pkgName = resolveInfo.activityInfo.packageName;
            String className = resolveInfo.activityInfo.name;

            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);

            ComponentName cn = new ComponentName(pkgName, className);
            intent.setComponent(cn);
            context.startActivity(intent);
        }
    }

    /**
     * Finds the first live session with login type "0" that matches a logged-in entry in
     * accountList, makes it the current session, saves it as the remembered login and opens the
     * trade page. accountList must already be built, which the "1-21-1" branch of onClick does
     * right before calling this; if nothing matches, nothing is saved or opened.
     */
    public void switchToMatchedSession() {

        List<Session> sessions = WinnerApplication.getInstance().getTradeManager().getSessions();
        int size = 0;
        if (sessions != null) {
            size = sessions.size();
        }
        if (sessions != null && size > 0) {
            int sessionSize = sessions.size();
            for (int i = 0; i < sessionSize; i++) {
                final Session session = sessions.get(i);
                if (!"0".equals(session.getLoginType())) {
                    continue;
                }
                // Entries are first compared by plain account; the full test below then also
                // checks the logged-in mark and the trade type.
                int accountSize = accountList.size();
                for (int j = 0; j < accountSize; j++) {
                    if (accountList.get(j).getAccount().equals(
                            session.getAccount())) {
                        final SwitchSessionActivity.AccountObject accountObj = accountList
                                .get(j);
                        // The logged-in mark comes from the history pass in onClick, so only
                        // accounts that also have a live session of that type can match.
                        if (accountObj.isLoggedIn()
                                && String.valueOf(
                                sessions.get(i).getTradeType().getTypeId()).equals(
                                accountObj.getTradeType())
                                && (session.getAccount().equals(
                                accountObj.getAccount())
                                || session.getFundAccount().equals(
                                accountObj.getAccount()))) {
                            WinnerApplication.getInstance().getTradeManager().setCurrentSession(session);
                            DBUtils dbUtil = DBUtils.getInstance(context);
                            // Locked on the shared DBUtils instance so other code that
                            // synchronizes on it cannot interleave, and run in a transaction so
                            // the four values are committed together.
                            synchronized (dbUtil) {
                                dbUtil.getDatabase().beginTransaction();
                                String tradeType = accountObj
                                        .getTradeType();
                                List<TradeType> tradeTypes = WinnerApplication.getInstance().getTradeManager().getTradeTypes();
                                // The stored suffix is the matching type's position in
                                // getTradeTypes, not its id. With type ids 1, 2, 3 in that order,
                                // an account of type "2" gives index 1, so "remember1", "account1"
                                // and "acctype1" are written and "tradetype" is "1". With no
                                // matching type, the id string itself is used.
                                for (int k = 0; k < tradeTypes.size(); k++) {
                                    if (tradeType.equals(String
                                            .valueOf(tradeTypes.get(k).getTypeId()))) {
                                        tradeType = String.valueOf(k);
                                        break;
                                    }
                                }
                                dbUtil.putValue("remember" + tradeType, "true",
                                        null);
                                dbUtil.putValue("account" + tradeType,
                                        accountObj.getAccount(), null);
                                dbUtil.putValue("acctype" + tradeType,
                                        accountObj.getAccountType(), null);
                                dbUtil.putValue("tradetype",
                                        String.valueOf(tradeType), null);
                                dbUtil.getDatabase().setTransactionSuccessful();
                                dbUtil.getDatabase().endTransaction();
                            }
                            // Opened only after the transaction has been ended and the remembered
                            // values written.
                            UiManager.getInstance().openPage("trade", null);
                            // This return ends the search, so later sessions are not checked.
                            return;
                        }
                    }
                }
            }

        }
    }

    /**
     * Shows a two-button dialog, created on first use and reused after that; the positive button
     * opens "1-21-31-41" and the negative button opens "quote", both with the same empty Bundle.
     */
    public void showConfirmDialog() {
        Intent intent = new Intent();
        final Bundle b = new Bundle();
        if (alertDialog == null) {
            alertDialog = new AlertDialog(activity).builder();
        }
        alertDialog.setPositiveButton("", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UiManager.getInstance().openPage("1-21-31-41", b);
                return;

            }
        });
        alertDialog.setNegativeButton("", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UiManager.getInstance().openPage("quote", b);
                return;
            }
        });
        alertDialog.show();
    }
}
