/*
 * Builds the personal-centre screen. The constructor inflates one of three layouts, chosen by app
 * type and theme. init() looks up the rows and sends all their taps to onClick, and
 * refreshMenuVisibility() hides rows according to parameter-config flags. Each time the view
 * returns, onResume() switches between the logged-out and logged-in layouts, fills in the masked
 * phone number, name and avatar, and starts queryLastMessage() when the message centre is on.
 * onClick maps row IDs to page IDs through ForwardUtils; for most rows a logged-out user is sent
 * to page 1-50-4 with the target kept in next_activity_id. logout() clears stored user state,
 * including the asset account that getAssetAccount() caches in a static field.
 */
package com.wellebex.winner.application.base.viewImpl.UserInfoView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.wellebex.privateplacement.bankcard.IdentifyingDialog;
import com.wellebex.winner.R;
import com.wellebex.winner.application.activitycontrol.manage.TopManager;
import com.wellebex.winner.application.activitycontrol.manage.UiManager;
import com.wellebex.winner.application.base.BaseView;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.HomeView.VerticalScrollView;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.myinfo.QueryYALCHelper;
import com.wellebex.winner.application.hsactivity.ninecase.PrivatePlacementForward;
import com.wellebex.winner.application.hsactivity.productstore.LicaiMyOrderActivity;
import com.wellebex.winner.application.hsactivity.trade.items.FutureTradeDialog;
import com.wellebex.winner.application.widget.SuperTextView;
import com.wellebex.winner.model.BindAccountModel;
import com.wellebex.winner.network.http.HttpCallBackImpl;
import com.wellebex.winner.network.http.OkHttpUtils;
import com.wellebex.winner.tools.DBUtils;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.ImageViewUtil;
import com.wellebex.winner.tools.Tool;
import com.wellebex.winner.userinfo.ServerAddr;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;

public class MyUserInfoYA extends BaseView {
    public static List<BindAccountModel> bindAccountList;
    public static BindAccountModel tradeBindAccount;
    private SuperTextView accountBindItem;
    private SuperTextView accountItem;
    private SuperTextView aboutItem;
    private SuperTextView bindCardItem;
    private SuperTextView ruibiItem;
    private LinearLayout exitLayout;
    private SuperTextView allMoneyItem;
    private SuperTextView accountAnalysisItem;
    private SuperTextView futureTradeItem;
    private SuperTextView simulationTradeItem;
    private SuperTextView simulationReservationItem;
    private SuperTextView updateIdItem;
    private SuperTextView addBankItem;
    private SuperTextView changeBankItem;
    private SuperTextView activitiesItem;
    private SuperTextView collectionItem;
    private SuperTextView integralItem;
    private SuperTextView serverFeedbackItem;
    private SuperTextView businessHandlingItem;
    private SuperTextView feedbackItem;
    private TextView nameText;
    private SuperTextView qrCodeSpreadItem;
    private SuperTextView systemSetupItem;
    /**
     * A second message icon. It shares one click case with messageView, and onResume shows or
     * hides the two together.
     */
    ImageView messageIconView;
    private SuperTextView changeBoundsItem;
    private SuperTextView cancelOrderItem;
    private SuperTextView appropriatenessItem;
    public static BindAccountModel assetAccount;
    private SuperTextView fileDownloadItem;
    private SuperTextView supplementaryAgreementItem;
    private SuperTextView pwdItem;
    private SuperTextView futureItem;
    private SuperTextView settingItem;
    private SuperTextView infoItem;
    private SuperTextView infoTabItem;
    private SuperTextView friendItem;
    private SuperTextView qualifiedInvestorItem;
    private SuperTextView payItem;
    private SuperTextView blankCardManagerItem;
    /**
     * Created lazily by showLoadingDialog and set back to null by dismissLoadingDialog, so null
     * here means no loading dialog is currently owned by this view.
     */
    private IdentifyingDialog loadingDialog;
    private VerticalScrollView scrollView;
    private RelativeLayout topLayout;
    private LinearLayout topAccountLayout;
    private TextView loginButton;
    private TextView phoneText;
    private LinearLayout personLayout;
    LinearLayout phoneLayout;
    LinearLayout titleLayout;
    LinearLayout functionLayout;
    private LinearLayout futureFunctionLayout;
    private LinearLayout wealthFunctionLayout;
    private LinearLayout infoLayout;
    private LinearLayout settingLayout;
    private LinearLayout pwdLayout;
    private LinearLayout friendLayout;
    private ImageView futureView;
    private ImageView wealthView;
    private ImageView userIconView;
    ImageView messageView;

    /**
     * Returns the cached account, or rebuilds it from the JSON stored under asset_account in the
     * default shared preferences. Because the field is static, every instance of this view sees
     * the same account.
     */
    public static BindAccountModel getAssetAccount() {
        if (assetAccount == null) {
            String data = PreferenceManager.getDefaultSharedPreferences(WinnerApplication.getAppContext()).getString("asset_account", "");
            // An empty stored string makes Gson return null, so with nothing saved the field stays
            // null and each call reads the preferences again. logout() clears both the stored
            // string and this field.
            assetAccount = new Gson().fromJson(data, BindAccountModel.class);
        }
        return assetAccount;
    }

    /**
     * Updates the static cache and persists it as JSON; apply() writes to disk in the background.
     * Passing null stores Gson's "null" text, which getAssetAccount later reads back as null.
     */
    public static void setAssetAccount(BindAccountModel account) {
        assetAccount = account;
        PreferenceManager.getDefaultSharedPreferences(WinnerApplication.getAppContext()).edit().putString("asset_account", new Gson().toJson(assetAccount)).apply();
    }

    public MyUserInfoYA(Context c, String id, Bundle bundle) {
        super(c, id, bundle);
        // -1 is MATCH_PARENT for both sides. inflate with a non-null parent attaches the layout
        // and returns that parent, so rootView is this container, which is why the cast to
        // LinearLayout holds.
        LinearLayout container = new LinearLayout(c);
        LinearLayout.LayoutParams fill_parent = new LinearLayout.LayoutParams(-1, -1);
        container.setLayoutParams(fill_parent);
        // App type yaqhhq takes priority over the theme. Otherwise theme "1" gets the blue layout,
        // and any other theme value, including none, gets the default layout.
        if ("yaqhhq".equals(Tool.getAppType())) {
            this.rootView = (LinearLayout) this.inflater.inflate(R.layout.new_person_message_layout, container);
        } else if ("1".equals(WinnerApplication.getInstance().getParamConfig().getConfig("app_theme_style"))) {
            this.rootView = (LinearLayout) this.inflater.inflate(R.layout.new_person_message_layout_blue, container);
        } else {
            this.rootView = (LinearLayout) this.inflater.inflate(R.layout.new_person_message_hytlayout, container);
        }
        this.rootView.setBackgroundColor(-1118482);
        // init() must run first, because refreshMenuVisibility dereferences the row fields that
        // init() fills.
        init();
        refreshMenuVisibility();
    }

    /**
     * Visibility values are Android's 0 for VISIBLE and 8 for GONE, each chosen from a boolean in
     * the parameter config.
     */
    private void refreshMenuVisibility() {
        this.qrCodeSpreadItem.setVisibility(!WinnerApplication.getInstance().getParamConfig().getConfigBoolean("isshow_extension") ? 8 : 0);
        this.feedbackItem.setVisibility(WinnerApplication.getInstance().getParamConfig().getConfigBoolean("isshow_feedback") ? 0 : 8);
        // In yaqhhq builds the business-handling row keeps whatever visibility its layout gives
        // it.
        if (!Tool.getAppType().equals("yaqhhq")) {
            this.businessHandlingItem.setVisibility(!WinnerApplication.getInstance().getParamConfig().getConfigBoolean("isshow_ywbl") ? 8 : 0);
        }
        this.serverFeedbackItem.setVisibility(WinnerApplication.getInstance().getParamConfig().getConfigBoolean("isshow_my_custom_service") ? 0 : 8);
        // In yaqhhq builds the customer-service row is forced hidden right after the config set
        // it. In other builds the enclosing ll_server_and_feedback block follows the same
        // isshow_my_custom_service flag as the row.
        if (Tool.getAppType().equals("yaqhhq")) {
            this.serverFeedbackItem.setVisibility(8);
        } else {
            this.rootView.findViewById(R.id.ll_server_and_feedback).setVisibility(WinnerApplication.getInstance().getParamConfig().getConfigBoolean("isshow_my_custom_service") ? 0 : 8);
        }
    }

    @Override
    @SuppressLint({"NewApi"})
    protected void init() {
        // Every lookup goes through rootView, so each of the three layouts the constructor can
        // inflate must provide these IDs with these view types, or the casts and the listener
        // calls below fail.
        this.scrollView = (VerticalScrollView) this.rootView.findViewById(R.id.myinfo_scollview);
        this.topLayout = (RelativeLayout) this.rootView.findViewById(R.id.myinfo_top_layout);
        this.topAccountLayout = (LinearLayout) this.rootView.findViewById(R.id.myinfo_top_account_layout);
        this.loginButton = (TextView) this.rootView.findViewById(R.id.login_btn);
        this.personLayout = (LinearLayout) this.rootView.findViewById(R.id.my_person);
        this.phoneText = (TextView) this.rootView.findViewById(R.id.myinfo_phone);
        this.phoneLayout = (LinearLayout) this.rootView.findViewById(R.id.myinfo_phone_layout);
        this.titleLayout = (LinearLayout) this.rootView.findViewById(R.id.myinfo_title_layout);
        this.functionLayout = (LinearLayout) this.rootView.findViewById(R.id.myinfo_function_layout);
        this.exitLayout = (LinearLayout) this.rootView.findViewById(R.id.myinfo_exit);
        this.futureFunctionLayout = (LinearLayout) this.rootView.findViewById(R.id.myinfo_future_function_layout);
        this.futureView = (ImageView) this.rootView.findViewById(R.id.myinfo_future_view);
        this.wealthFunctionLayout = (LinearLayout) this.rootView.findViewById(R.id.myinfo_wealth_function_layout);
        this.wealthView = (ImageView) this.rootView.findViewById(R.id.myinfo_wealth_view);
        this.messageView = (ImageView) this.rootView.findViewById(R.id.myinfo_message_view);
        this.userIconView = (ImageView) this.rootView.findViewById(R.id.myinfo_home_top_user_icon);
        this.allMoneyItem = (SuperTextView) this.rootView.findViewById(R.id.all_monney);
        this.accountAnalysisItem = (SuperTextView) this.rootView.findViewById(R.id.account_analysis);
        this.futureTradeItem = (SuperTextView) this.rootView.findViewById(R.id.future_trade);
        this.simulationTradeItem = (SuperTextView) this.rootView.findViewById(R.id.simulation_trade);
        this.simulationReservationItem = (SuperTextView) this.rootView.findViewById(R.id.simulation_reservation);
        this.updateIdItem = (SuperTextView) this.rootView.findViewById(R.id.update_id);
        this.addBankItem = (SuperTextView) this.rootView.findViewById(R.id.add_bank);
        this.changeBankItem = (SuperTextView) this.rootView.findViewById(R.id.change_bank);
        this.businessHandlingItem = (SuperTextView) this.rootView.findViewById(R.id.bussiness_handling);
        this.feedbackItem = (SuperTextView) this.rootView.findViewById(R.id.my_feedback);
        // Only these two rows are null-checked before wiring, so a layout may leave them out
        // without init() failing at this point.
        if (this.businessHandlingItem != null) {
            this.businessHandlingItem.setOnClickListener(this);
        }
        if (this.feedbackItem != null) {
            this.feedbackItem.setOnClickListener(this);
        }
        this.nameText = (TextView) this.rootView.findViewById(R.id.myinfo_name);
        this.activitiesItem = (SuperTextView) this.rootView.findViewById(R.id.my_activities);
        this.collectionItem = (SuperTextView) this.rootView.findViewById(R.id.my_collection);
        this.integralItem = (SuperTextView) this.rootView.findViewById(R.id.my_interal);
        this.serverFeedbackItem = (SuperTextView) this.rootView.findViewById(R.id.server_and_feedback);
        // These two rows are wired straight from rootView without keeping a field; onClick tells
        // them apart by ID.
        this.rootView.findViewById(R.id.private_fund_trade).setOnClickListener(this);
        this.rootView.findViewById(R.id.question_page).setOnClickListener(this);
        this.appropriatenessItem = (SuperTextView) this.rootView.findViewById(R.id.my_icon_appropriateness_assessment);
        this.qualifiedInvestorItem = (SuperTextView) this.rootView.findViewById(R.id.my_icon_qualified_investor_certification);
        this.qrCodeSpreadItem = (SuperTextView) this.rootView.findViewById(R.id.qr_code_spread);
        this.systemSetupItem = (SuperTextView) this.rootView.findViewById(R.id.system_set_up);
        this.messageIconView = (ImageView) this.rootView.findViewById(R.id.iv_myinfo_message_view);
        this.supplementaryAgreementItem = (SuperTextView) this.rootView.findViewById(R.id.supplementary_agreement);
        this.supplementaryAgreementItem.setOnClickListener(this);
        this.fileDownloadItem = (SuperTextView) this.rootView.findViewById(R.id.file_download);
        this.fileDownloadItem.setOnClickListener(this);
        this.changeBoundsItem = (SuperTextView) this.rootView.findViewById(R.id.my_icon_change_bounds);
        this.changeBoundsItem.setOnClickListener(this);
        this.blankCardManagerItem = (SuperTextView) this.rootView.findViewById(R.id.my_icon_blank_card_manager);
        this.blankCardManagerItem.setOnClickListener(this);
        this.cancelOrderItem = (SuperTextView) this.rootView.findViewById(R.id.my_icon_cancel_order);
        // The order section is always hidden, although its cancel-order row still receives a
        // listener below.
        this.rootView.findViewById(R.id.order_layout).setVisibility(8);
        this.cancelOrderItem.setOnClickListener(this);
        TextView logout_tv = (TextView) findView(R.id.tv_login_out);
        // Theme "1" recolours the logout text and swaps two row icons to their blue drawables;
        // every other theme keeps the layout's own colours and icons.
        if ("1".equals(WinnerApplication.getInstance().getParamConfig().getConfig("app_theme_style"))) {
            logout_tv.setTextColor(-13331978);
            this.feedbackItem.setLeftIcon(R.drawable.my_feedback_blue);
            this.systemSetupItem.setLeftIcon(R.drawable.my_setting_blue);
        }
        // Every listener is this view, so all taps land in onClick and are dispatched there by
        // view ID.
        this.futureFunctionLayout.setOnClickListener(this);
        this.futureView.setOnClickListener(this);
        this.wealthFunctionLayout.setOnClickListener(this);
        this.wealthView.setOnClickListener(this);
        this.messageView.setOnClickListener(this);
        this.personLayout.setOnClickListener(this);
        this.loginButton.setOnClickListener(this);
        findView(R.id.myinfo_user_icon).setOnClickListener(this);
        // the account-bind row (1-49-1) that onClick handles
        findView(R.id.accountbindlayout).setOnClickListener(this);
        this.exitLayout.setOnClickListener(this);
        this.allMoneyItem.setOnClickListener(this);
        this.accountAnalysisItem.setOnClickListener(this);
        this.futureTradeItem.setOnClickListener(this);
        this.simulationTradeItem.setOnClickListener(this);
        this.simulationReservationItem.setOnClickListener(this);
        this.updateIdItem.setOnClickListener(this);
        this.addBankItem.setOnClickListener(this);
        this.changeBankItem.setOnClickListener(this);
        this.activitiesItem.setOnClickListener(this);
        this.collectionItem.setOnClickListener(this);
        this.integralItem.setOnClickListener(this);
        this.serverFeedbackItem.setOnClickListener(this);
        this.qrCodeSpreadItem.setOnClickListener(this);
        this.systemSetupItem.setOnClickListener(this);
        this.messageIconView.setOnClickListener(this);
        this.appropriatenessItem.setOnClickListener(this);
        this.qualifiedInvestorItem.setOnClickListener(this);
        this.scrollView.setOnScrollChanged(new VerticalScrollView.OnScrollChanged() {
            @Override
            public void onScroll(int l, int top, int oldl, int oldTop) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // One Intent per tap; each branch adds only the extras its target reads. lightUrl is read
        // up front because several cases build web addresses from it.
        Intent intent = new Intent();
        String lightUrl = WinnerApplication.getInstance().getParamConfig().getConfig("light_user_url");
        switch (v.getId()) {
            case R.id.aboutlayout:
                ForwardUtils.forwardTo(WinnerApplication.appContext, "1-20-4");
                return;
            case R.id.account_analysis:
                Tool.showToast("敬请期待");
                return;
            // Logged in: open 1-49-1 directly. Logged out: forward to 1-50-4 instead, with 1-49-1
            // carried in next_activity_id. Most guarded rows below repeat this shape with their
            // own page ID.
            case R.id.accountbindlayout:
                if (WinnerApplication.getInstance().getRuntimeConfig().isLogin()) {
                    ForwardUtils.forward(this.context, "1-49-1", intent);
                    return;
                }
                intent.putExtra("next_activity_id", "1-49-1");
                ForwardUtils.forward(WinnerApplication.appContext, "1-50-4", intent);
                return;
            case R.id.accountlayout:
                Tool.showToast("敬请期待");
                return;
            case R.id.add_bank:
                Tool.showToast("敬请期待");
                return;
            case R.id.all_monney:
                if (WinnerApplication.getInstance().getRuntimeConfig().isLogin()) {
                    ForwardUtils.forward(this.context, "1-50-1-1", intent);
                    return;
                }
                intent.putExtra("next_activity_id", "1-50-1-1");
                ForwardUtils.forward(WinnerApplication.appContext, "1-50-4", intent);
                return;
            case R.id.bussiness_handling:
                // In yaqhhq builds a tap on this row does nothing, which matches
                // refreshMenuVisibility leaving the row alone there.
                if (Tool.getAppType().equals("yaqhhq")) {
                    return;
                }
                if (WinnerApplication.getInstance().getRuntimeConfig().isLogin()) {
                    ForwardUtils.forwardTo(this.context, "2-57");
                    return;
                }
                intent.putExtra("next_activity_id", "2-57");
                ForwardUtils.forward(this.context, "1-50-4", intent);
                return;
            case R.id.change_bank:
                Tool.showToast("敬请期待");
                return;
            case R.id.file_download:
                openFileDownload();
                return;
            case R.id.friendlayout:
                // next_activity_id is set before the login check, but only the logged-out forward
                // passes the intent on; forwardTo takes no intent.
                intent.putExtra("next_activity_id", "1-28");
                if (WinnerApplication.getInstance().getRuntimeConfig().isLogin()) {
                    ForwardUtils.forwardTo(WinnerApplication.appContext, "1-28");
                    return;
                } else {
                    ForwardUtils.forward(WinnerApplication.appContext, "1-50-4", intent);
                    return;
                }
            case R.id.future_trade:
                // There are two checks, app login and then trade login. Fully logged in opens the
                // trade page through UiManager. App login alone goes to 1-21-1 with
                // next_activity_id "trade". Logged out goes to 1-50-4 with next_activity_id
                // 1-21-1.
                if (WinnerApplication.getInstance().getRuntimeConfig().isLogin()) {
                    if (WinnerApplication.getInstance().getTradeInfoConfig().isTradeLogin()) {
                        UiManager.getInstance().openPage("trade", null);
                        return;
                    }
                    intent.putExtra("next_activity_id", "trade");
                    ForwardUtils.forward(WinnerApplication.appContext, "1-21-1", intent);
                    return;
                }
                intent.putExtra("next_activity_id", "1-21-1");
                ForwardUtils.forward(this.context, "1-50-4", intent);
                return;
            case R.id.infolayout:
            case R.id.nametext:
            case R.id.topimage:
                // Logged in with light_user_url set: the URL extra becomes lightUrl +
                // "/user/index", routed through 1-50-4. Logged in without it: opens 1-50-6-3.
                // Logged out: the URL becomes lightUrl + "/login", so an empty lightUrl yields
                // just "/login".
                intent.putExtra("next_activity_id", "1-50-6-3");
                if (WinnerApplication.getInstance().getRuntimeConfig().isLogin()) {
                    if (!Tool.isEmpty(lightUrl)) {
                        intent.putExtra("URL", lightUrl + "/user/index");
                        ForwardUtils.forward(WinnerApplication.appContext, "1-50-4", intent);
                        return;
                    }
                    ForwardUtils.forwardTo(WinnerApplication.appContext, "1-50-6-3");
                    return;
                }
                intent.putExtra("URL", lightUrl + "/login");
                ForwardUtils.forward(WinnerApplication.appContext, "1-50-4", intent);
                return;
            case R.id.infotablayout:
                // Logged-in users reach 1-21-31-41 with this intent. The logged-out path uses
                // forwardTo, which takes no intent, so it opens 1-50-4 without the
                // next_activity_id set here.
                intent.putExtra("next_activity_id", "1-21-31-41");
                if (WinnerApplication.getInstance().getRuntimeConfig().isLogin()) {
                    ForwardUtils.forward(WinnerApplication.appContext, "1-21-31-41", intent);
                    return;
                } else {
                    ForwardUtils.forwardTo(WinnerApplication.appContext, "1-50-4");
                    return;
                }
            case R.id.iv_myinfo_message_view:
            case R.id.myinfo_message_view:
                // The cast requires this view's context to be an HsMainActivity; showing messages
                // is left to that activity.
                if (WinnerApplication.getInstance().getRuntimeConfig().isLogin()) {
                    ((HsMainActivity) this.context).handlemessageButton();
                    return;
                }
                intent.putExtra("next_activity_id", "1-22");
                ForwardUtils.forward(this.context, "1-50-4", intent);
                return;
            case R.id.login_btn:
            case R.id.myinfo_user_icon:
                // Routing is the same as in the infolayout case above. The next_activity_id of 1-4
                // only travels on the two 1-50-4 forwards, because the fallback to 1-50-6-3 uses
                // forwardTo, which takes no intent.
                intent.putExtra("next_activity_id", "1-4");
                if (WinnerApplication.getInstance().getRuntimeConfig().isLogin()) {
                    if (!Tool.isEmpty(lightUrl)) {
                        intent.putExtra("URL", lightUrl + "/user/index");
                        ForwardUtils.forward(WinnerApplication.appContext, "1-50-4", intent);
                        return;
                    }
                    ForwardUtils.forwardTo(WinnerApplication.appContext, "1-50-6-3");
                    return;
                }
                intent.putExtra("URL", lightUrl + "/login");
                ForwardUtils.forward(WinnerApplication.appContext, "1-50-4", intent);
                return;
            case R.id.messagelayout:
                // The logged-out path passes the bare intent, so no next_activity_id reaches
                // 1-50-4 from this row.
                if (WinnerApplication.getInstance().getRuntimeConfig().isLogin()) {
                    ForwardUtils.forward(this.context, "1-22", intent);
                    return;
                } else {
                    ForwardUtils.forward(WinnerApplication.appContext, "1-50-4", intent);
                    return;
                }
            case R.id.my_activities:
                Tool.showToast("敬请期待");
                return;
            case R.id.my_collection:
                Tool.showToast("敬请期待");
                return;
            case R.id.my_feedback:
                if (WinnerApplication.getInstance().getRuntimeConfig().isLogin()) {
                    ForwardUtils.forwardTo(this.context, "1-21-31-41");
                    return;
                }
                intent.putExtra("next_activity_id", "1-21-31-41");
                ForwardUtils.forward(this.context, "1-50-4", intent);
                return;
            case R.id.my_icon_appropriateness_assessment:
                openAppropriatenessAssessment();
                return;
            case R.id.my_icon_blank_card_manager:
                openBlankCardManager();
                return;
            case R.id.my_icon_cancel_order:
                openCancelOrder();
                return;
            case R.id.my_icon_change_bounds:
                Tool.showToast("敬请期待");
                return;
            case R.id.my_icon_qualified_investor_certification:
                openQualifiedInvestorCertification();
                return;
            case R.id.my_interal:
                if (WinnerApplication.getInstance().getRuntimeConfig().isLogin()) {
                    // Private-placement builds start the order activity from the application
                    // context. Starting an activity from a non-Activity context requires
                    // FLAG_ACTIVITY_NEW_TASK, which is why it is added.
                    if (Tool.isPrivatePlacement()) {
                        intent.putExtra("activity_title_key", "我的预约");
                        intent.setClass(WinnerApplication.appContext, LicaiMyOrderActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        WinnerApplication.appContext.startActivity(intent);
                        return;
                    }
                    ForwardUtils.forwardTo(this.context, "1-50-1-1-1");
                    return;
                }
                // Logged-out users get a fresh intent whose next_activity_id is ya_my_order rather
                // than this row's own page ID.
                Intent orderIntent = new Intent();
                orderIntent.putExtra("next_activity_id", "ya_my_order");
                ForwardUtils.forward(this.context, "1-50-4", orderIntent);
                return;
            case R.id.my_person:
                // This row has no login check; it chooses between lightUrl + "/user/index" and
                // page 1-50-6-3 only by whether light_user_url is set.
                if (!Tool.isEmpty(lightUrl)) {
                    intent.putExtra("URL", lightUrl + "/user/index");
                    ForwardUtils.forward(WinnerApplication.appContext, "1-50-4", intent);
                    return;
                }
                ForwardUtils.forwardTo(WinnerApplication.appContext, "1-50-6-3");
                return;
            case R.id.myinfo_exit:
                // The dialog is a shared singleton. create() rebuilds it with the prompt text, and
                // the confirm listener is attached after show() through getConfirmView(). Confirm
                // runs logout() and then dismisses the dialog.
                FutureTradeDialog.getInstance().create(WinnerApplication.appContext, 18, "是否退出登录");
                FutureTradeDialog.getInstance().show();
                FutureTradeDialog.getInstance().getConfirmView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v2) {
                        MyUserInfoYA.this.logout();
                        FutureTradeDialog.getInstance().dismiss();
                    }
                });
                return;
            case R.id.myinfo_future_function_layout:
            case R.id.myinfo_future_view:
                if (WinnerApplication.getInstance().getRuntimeConfig().isLogin()) {
                    ForwardUtils.forward(this.context, "1-50-1-1-4", intent);
                    return;
                }
                intent.putExtra("next_activity_id", "1-50-1-1-4");
                ForwardUtils.forward(WinnerApplication.appContext, "1-50-4", intent);
                return;
            case R.id.myinfo_wealth_function_layout:
            case R.id.myinfo_wealth_view:
                if (WinnerApplication.getInstance().getRuntimeConfig().isLogin()) {
                    ForwardUtils.forward(this.context, "1-50-1-1-5", intent);
                    return;
                }
                intent.putExtra("next_activity_id", "1-50-1-1-5");
                ForwardUtils.forward(WinnerApplication.appContext, "1-50-4", intent);
                return;
            case R.id.private_fund_trade:
                // The loading dialog stays up until PrivatePlacementForward reports back. Both
                // outcomes dismiss it, and a false result also forwards to 1-50-4 with an empty
                // intent.
                showLoadingDialog();
                PrivatePlacementForward.forwardIfLoggedIn(this.context, new PrivatePlacementForward.LoggedInCallback() {
                    @Override
                    public void onResult(boolean loggedIn) {
                        if (!loggedIn) {
                            MyUserInfoYA.this.dismissLoadingDialog();
                            Intent loginIntent = new Intent();
                            ForwardUtils.forward(WinnerApplication.getAppContext(), "1-50-4", loginIntent);
                            return;
                        }
                        MyUserInfoYA.this.dismissLoadingDialog();
                    }
                });
                return;
            case R.id.pwdlayout:
                intent.putExtra("next_activity_id", "1-50-5");
                if (WinnerApplication.getInstance().getRuntimeConfig().isLogin()) {
                    ForwardUtils.forwardTo(WinnerApplication.appContext, "1-50-5");
                    return;
                } else {
                    ForwardUtils.forward(WinnerApplication.appContext, "1-50-4", intent);
                    return;
                }
            case R.id.qr_code_spread:
                if (WinnerApplication.getInstance().getRuntimeConfig().isLogin()) {
                    ForwardUtils.forwardTo(WinnerApplication.appContext, "1-28");
                    return;
                }
                intent.putExtra("next_activity_id", "1-28");
                ForwardUtils.forward(this.context, "1-50-4", intent);
                return;
            case R.id.question_page:
                // This branch is synchronous, so each path dismisses the dialog right after
                // showing it and before forwarding.
                showLoadingDialog();
                if (WinnerApplication.getInstance().getRuntimeConfig().isLogin()) {
                    if (Tool.isPrivatePlacement()) {
                        dismissLoadingDialog();
                        PrivatePlacementForward.forwardQuestionPage(this.context);
                        return;
                    }
                    dismissLoadingDialog();
                    Intent openIntent = new Intent();
                    ForwardUtils.forward(this.context, "1-50-1-1-1", openIntent);
                    return;
                }
                dismissLoadingDialog();
                Intent loginIntent = new Intent();
                ForwardUtils.forward(WinnerApplication.getAppContext(), "1-50-4", loginIntent);
                return;
            case R.id.ruibilayout:
                Tool.showToast("敬请期待");
                return;
            case R.id.server_and_feedback:
                // No login check here; page 1-38 receives only the title extra.
                intent.putExtra("activity_title_key", "我的客服");
                ForwardUtils.forward(WinnerApplication.appContext, "1-38", intent);
                return;
            case R.id.setlayout:
                ForwardUtils.forwardTo(WinnerApplication.appContext, "1-20");
                return;
            case R.id.simulation_reservation:
                Tool.showToast("敬请期待");
                return;
            case R.id.simulation_trade:
                Tool.showToast("敬请期待");
                return;
            case R.id.supplementary_agreement:
                openSupplementaryAgreement();
                return;
            case R.id.system_set_up:
                ForwardUtils.forwardTo(WinnerApplication.appContext, "2-23-3");
                return;
            case R.id.update_id:
                Tool.showToast("敬请期待");
                return;
            default:
                return;
        }
    }

    /**
     * Clears session state but changes no view itself; the logged-out layout is applied the next
     * time onResume runs.
     */
    protected void logout() {
        // Clears the cached images first. It also empties getServerUrl, which onResume shows as
        // the nickname, so after logout the placeholder appears. Next it clears the head image,
        // and the password in both the runtime config and the database. Finally it resets the
        // registered flag and the rest of the user info.
        WinnerApplication.getInstance().setFocusBitmap((Bitmap) null);
        WinnerApplication.getInstance().setLaunchBitmap((Bitmap) null);
        WinnerApplication.getInstance().setServerUrl("");
        WinnerApplication.getInstance().getRuntimeConfig().setConfig("user_head_image", "");
        WinnerApplication.getInstance().getRuntimeConfig().setConfig("user_password", "");
        DBUtils.getInstance(WinnerApplication.getAppContext()).update("user_password", "", "");
        WinnerApplication.getInstance().getRuntimeConfig().setConfig("is_registed", "false");
        WinnerApplication.getInstance().getRuntimeConfig().clearUserInfo();
        // This empties the stored asset account and the static assetAccount field.
        PreferenceManager.getDefaultSharedPreferences(WinnerApplication.getAppContext()).edit().putString("asset_account", "").apply();
        assetAccount = null;
        // The push alias is removed only under the same home_message_center_show flag that makes
        // onResume show the message icons and query the last message.
        if ("Y".equals(WinnerApplication.getInstance().getParamConfig().getConfig("home_message_center_show"))) {
            JPushInterface.deleteAlias(this.context, 211);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes any loading dialog still showing from an earlier tap before the screen refreshes.
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            dismissLoadingDialog();
        }
        // Refreshes the shared top bar under page ID 2-30-1 on every resume.
        TopManager.getInstance().updateTopBar("2-30-1");
        // The message icons and the last-message request both follow home_message_center_show.
        // With any value other than "Y", both icons are hidden and no request is sent.
        if ("Y".equals(WinnerApplication.getInstance().getParamConfig().getConfig("home_message_center_show"))) {
            queryLastMessage();
            this.messageView.setVisibility(0);
            this.messageIconView.setVisibility(0);
        } else {
            this.messageView.setVisibility(8);
            this.messageIconView.setVisibility(8);
        }
        // Logged out: show the top header, hide the exit, account and phone rows, and push the
        // scroll view down 164 dp, converted by Tool.dip2px. The return skips the name, phone and
        // avatar updates below.
        if (!WinnerApplication.getInstance().getRuntimeConfig().isLogin()) {
            this.topLayout.setVisibility(0);
            this.exitLayout.setVisibility(8);
            this.topAccountLayout.setVisibility(8);
            this.phoneLayout.setVisibility(8);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.scrollView.getLayoutParams();
            params.topMargin = Tool.dip2px(164.0f);
            this.scrollView.setLayoutParams(params);
            return;
        }
        // Logged in: the header is hidden, so the margin goes back to 0. Because every resume sets
        // the margin in one branch or the other, switching login state in either direction leaves
        // it correct.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.scrollView.getLayoutParams();
        params.topMargin = 0;
        this.scrollView.setLayoutParams(params);
        this.topAccountLayout.setVisibility(0);
        this.exitLayout.setVisibility(0);
        this.exitLayout.setBackgroundColor(-1);
        this.topLayout.setVisibility(8);
        this.phoneLayout.setVisibility(0);
        String phone = WinnerApplication.getInstance().getRuntimeConfig().getMobile();
        // mask the middle four digits of the phone number
        this.phoneText.setText(phone.substring(0, 3) + "****" + phone.substring(7));
        if (this.nameText != null) {
            // The displayed name comes from getServerUrl(). When that is empty, as it is after
            // logout(), the placeholder "昵称" is shown instead.
            String name = WinnerApplication.getInstance().getServerUrl();
            if (Tool.isEmpty(name)) {
                this.nameText.setText("昵称");
            } else {
                this.nameText.setText(name);
            }
        }
        // Only yaqhhq builds run this extra query on each logged-in resume.
        if ("yaqhhq".equals(Tool.getAppType())) {
            QueryYALCHelper.queryYALC();
        }
        // With no stored head image the default icon is chosen by theme, "1" picking the blue
        // variant. Either branch returns before the remote load.
        String head = WinnerApplication.getInstance().getRuntimeConfig().getConfig("user_head_image");
        if (Tool.isEmpty(head)) {
            if ("1".equals(WinnerApplication.getInstance().getParamConfig().getConfig("app_theme_style"))) {
                this.userIconView.setImageResource(R.drawable.am_grzx_icon_03_blue);
                return;
            } else {
                this.userIconView.setImageResource(R.drawable.am_grzx_icon_03);
                return;
            }
        }
        // isCircle is a static flag on ImageViewUtil, so it is set just before this load rather
        // than passed in.
        ImageViewUtil.isCircle = true;
        ImageViewUtil.loadImage(this.userIconView, head);
    }

    @Override
    public void onPause() {
        dismissLoadingDialog();
    }

    public void onStatusChanged(String pkgName) {
    }

    @Override
    protected void initViews() {
    }

    // Crops the bitmap to a centered square and draws it into a rounded, inset rectangle.
    public static Bitmap toRoundBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Portrait or square input keeps width as the side and takes the top-left square; for
        // example, 100x200 gives src (0,0,100,100). Landscape input keeps the middle: 200x100
        // gives left 50, right 150 and src (50,0,150,100), and width becomes 100, so the output is
        // always side by side.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float roundPx;
        float right;
        float bottom;
        float left;
        if (width <= height) {
            // The division is done in integers before the float conversion: a side of 101 gives
            // 101/2 = 50, minus 5, so the corner radius is 45.
            roundPx = width / 2 - 5;
            right = width;
            bottom = right;
            left = 0.0f;
        } else {
            roundPx = height / 2 - 5;
            left = (width - height) / 2.0f;
            bottom = height;
            right = width - left;
            width = height;
        }
        // ARGB_8888 keeps an alpha channel, so everything outside the rounded mask stays fully
        // transparent after drawARGB(0,0,0,0).
        Bitmap output = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect src = new Rect((int) left, (int) 0.0f, (int) right, (int) bottom);
        Rect dst = new Rect((int) 0.0f, (int) 0.0f, (int) bottom, (int) bottom);
        // The mask is inset 15 px at the top and left and 20 px at the bottom and right; for a
        // side of 100 it spans 15 to 80 on both axes.
        RectF rectf = new RectF(15.0f, 15.0f, bottom - 20.0f, bottom - 20.0f);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(-12434878);
        canvas.drawRoundRect(rectf, roundPx, roundPx, paint);
        // With SRC_IN the bitmap is drawn only where the rounded mask already has alpha, and its
        // colours replace the mask's, so the mask colour itself never shows.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, src, dst, paint);
        return output;
    }

    /**
     * Handler's no-argument constructor binds to the Looper of the thread that builds this view.
     * queryLastMessage posts to it with what 1 for a reply body and what 2 otherwise.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };

    /**
     * Extends OkHttp's Callback and adds an onResponse overload that takes a decoded Bitmap. An
     * implementer must still supply Callback's own onResponse(Call, Response) as well.
     */
    public interface BitmapCallBack extends Callback {
        @Override
        void onFailure(Call call, IOException ioexception);

        void onResponse(Call call, Bitmap bitmap) throws IOException;

    }

        /**
         * Sends a GET to ServerAddr.server + "/msg/last/query". onResume calls it only when the
         * message centre is on, so a request goes out on each such resume.
         */
        public void queryLastMessage() {
            String url = ServerAddr.server + "/msg/last/query";
            // There is a single parameter: push_user_id, taken from the client_id2 runtime config.
            Map<String, String> params = new HashMap<>(10);
            params.put("push_user_id", WinnerApplication.getInstance().getRuntimeConfig().getConfig("client_id2"));
            OkHttpUtils.getWithParams(url, params, new HttpCallBackImpl() {
                @Override
                public void onError(int statusCode, String error) {
                    // Errors and empty bodies both become what 2 with no obj. Only a non-empty
                    // body is sent, as what 1 with the text in obj.
                    Message message = Message.obtain();
                    message.what = 2;
                    MyUserInfoYA.this.messageHandler.sendMessage(message);
                }

                @Override
                public void onSuccess(String s) {
                    Message message = Message.obtain();
                    if (Tool.isEmpty(s)) {
                        message.what = 2;
                        MyUserInfoYA.this.messageHandler.sendMessage(message);
                        return;
                    }
                    message.what = 1;
                    message.obj = s;
                    MyUserInfoYA.this.messageHandler.sendMessage(message);
                }
            });
        }
    int loadCount = 0;

    // Each of the following opens a private placement page, or the login page when not logged in.
    private void openAppropriatenessAssessment() {
        showLoadingDialog();
        boolean isLoggedIn = WinnerApplication.getInstance().getRuntimeConfig().isLogin() || WinnerApplication.getInstance().getParamConfig().getConfigBoolean("is_forbidden_login");
        if (!isLoggedIn) {
            dismissLoadingDialog();
            ForwardUtils.forwardTo(this.context, "1-50-4");
            return;
        }
        dismissLoadingDialog();
        Intent intent = new Intent();
        intent.putExtra("need_show_guile", true);
        ForwardUtils.forward(this.context, "2-16", intent);
    }

    /**
     * After the local check, PrivatePlacementForward answers through the callback, and the dialog
     * stays up until then. A false result sends the user to 1-50-4 with an empty intent. The
     * helpers that follow share this shape and differ only in the forward method they call.
     */
    private void openBlankCardManager() {
        showLoadingDialog();
        boolean isLoggedIn = WinnerApplication.getInstance().getRuntimeConfig().isLogin() || WinnerApplication.getInstance().getParamConfig().getConfigBoolean("is_forbidden_login");
        if (!isLoggedIn) {
            dismissLoadingDialog();
            ForwardUtils.forwardTo(this.context, "1-50-4");
        } else {
            PrivatePlacementForward.forwardBlankCardManager(this.context, new PrivatePlacementForward.LoggedInCallback() {
                @Override
                public void onResult(boolean loggedIn) {
                    if (!loggedIn) {
                        MyUserInfoYA.this.dismissLoadingDialog();
                        Intent intent = new Intent();
                        ForwardUtils.forward(MyUserInfoYA.this.context, "1-50-4", intent);
                        return;
                    }
                    MyUserInfoYA.this.dismissLoadingDialog();
                }
            });
        }
    }

    /**
     * Same flow as openBlankCardManager, but through forwardCancelOrder; this row sits in the
     * order section that init() hides.
     */
    private void openCancelOrder() {
        showLoadingDialog();
        boolean isLoggedIn = WinnerApplication.getInstance().getRuntimeConfig().isLogin() || WinnerApplication.getInstance().getParamConfig().getConfigBoolean("is_forbidden_login");
        if (!isLoggedIn) {
            dismissLoadingDialog();
            ForwardUtils.forwardTo(this.context, "1-50-4");
        } else {
            PrivatePlacementForward.forwardCancelOrder(this.context, new PrivatePlacementForward.LoggedInCallback() {
                @Override
                public void onResult(boolean loggedIn) {
                    if (!loggedIn) {
                        MyUserInfoYA.this.dismissLoadingDialog();
                        Intent intent = new Intent();
                        ForwardUtils.forward(MyUserInfoYA.this.context, "1-50-4", intent);
                        return;
                    }
                    MyUserInfoYA.this.dismissLoadingDialog();
                }
            });
        }
    }

    /**
     * Same flow as openBlankCardManager, but through forwardToQualifiedInvestorCommitment.
     */
    private void openQualifiedInvestorCertification() {
        showLoadingDialog();
        boolean isLoggedIn = WinnerApplication.getInstance().getRuntimeConfig().isLogin() || WinnerApplication.getInstance().getParamConfig().getConfigBoolean("is_forbidden_login");
        if (!isLoggedIn) {
            dismissLoadingDialog();
            ForwardUtils.forwardTo(this.context, "1-50-4");
        } else {
            PrivatePlacementForward.forwardToQualifiedInvestorCommitment(this.context, new PrivatePlacementForward.LoggedInCallback() {
                @Override
                public void onResult(boolean loggedIn) {
                    if (!loggedIn) {
                        MyUserInfoYA.this.dismissLoadingDialog();
                        Intent intent = new Intent();
                        ForwardUtils.forward(MyUserInfoYA.this.context, "1-50-4", intent);
                        return;
                    }
                    MyUserInfoYA.this.dismissLoadingDialog();
                }
            });
        }
    }

    /**
     * Same flow as openBlankCardManager, but through forwardFilesDownload.
     */
    private void openFileDownload() {
        showLoadingDialog();
        boolean isLoggedIn = WinnerApplication.getInstance().getRuntimeConfig().isLogin() || WinnerApplication.getInstance().getParamConfig().getConfigBoolean("is_forbidden_login");
        if (!isLoggedIn) {
            dismissLoadingDialog();
            ForwardUtils.forwardTo(this.context, "1-50-4");
        } else {
            PrivatePlacementForward.forwardFilesDownload(this.context, new PrivatePlacementForward.LoggedInCallback() {
                @Override
                public void onResult(boolean loggedIn) {
                    if (!loggedIn) {
                        MyUserInfoYA.this.dismissLoadingDialog();
                        Intent intent = new Intent();
                        ForwardUtils.forward(MyUserInfoYA.this.context, "1-50-4", intent);
                        return;
                    }
                    MyUserInfoYA.this.dismissLoadingDialog();
                }
            });
        }
    }

    /**
     * Same flow as openBlankCardManager, but through forwardSupplementaryAgreement.
     */
    private void openSupplementaryAgreement() {
        showLoadingDialog();
        boolean isLoggedIn = WinnerApplication.getInstance().getRuntimeConfig().isLogin() || WinnerApplication.getInstance().getParamConfig().getConfigBoolean("is_forbidden_login");
        if (!isLoggedIn) {
            dismissLoadingDialog();
            ForwardUtils.forwardTo(this.context, "1-50-4");
        } else {
            PrivatePlacementForward.forwardSupplementaryAgreement(this.context, new PrivatePlacementForward.LoggedInCallback() {
                @Override
                public void onResult(boolean loggedIn) {
                    if (!loggedIn) {
                        MyUserInfoYA.this.dismissLoadingDialog();
                        Intent intent = new Intent();
                        ForwardUtils.forward(MyUserInfoYA.this.context, "1-50-4", intent);
                        return;
                    }
                    MyUserInfoYA.this.dismissLoadingDialog();
                }
            });
        }
    }

    /**
     * Reuses the current dialog if there is one and resets its tip text on every call. It skips
     * show() when the dialog is already up, so repeated taps do not stack dialogs.
     */
    private void showLoadingDialog() {
        if (this.loadingDialog == null) {
            this.loadingDialog = new IdentifyingDialog(this.context, false);
        }
        this.loadingDialog.setTips("请等待");
        if (this.loadingDialog.isShowing()) {
            return;
        }
        this.loadingDialog.show();
    }

    /**
     * Nulling the field after dismissing means the next showLoadingDialog builds a new dialog.
     * With no dialog, the call does nothing, so onPause, onResume and every callback can call it
     * unconditionally.
     */
    final void dismissLoadingDialog() {
        if (this.loadingDialog != null) {
            this.loadingDialog.dismiss();
            this.loadingDialog = null;
        }
    }

        /**
         * Also bound to the Looper of the constructing thread. For what 2 it shows obj as a toast
         * when non-empty; every other code is ignored.
         */
        Handler callbackHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                String result = (String) msg.obj;
                switch (msg.what) {
                    case 2:
                        if (!Tool.isEmpty(result)) {
                            Tool.showToast(result);
                            return;
                        }
                        return;
                    default:
                        return;
                }
            }
        };
}
