/*
 * Static entry points that open the private-placement module's screens. Every entry that reaches
 * the module first calls initParams, which builds a new PrivatePlacement.Params from the
 * application's parameter config and runtime config and hands it to PrivatePlacement.init. Only
 * then does it ask PrivatePlacement to forward to the chosen screen, so the module gets the login
 * values current at the moment of the call. The entries that take a PrivatePlacementHelper leave
 * the helper to the caller, and of these only forwardIfLoggedIn checks login. The LoggedInCallback
 * entries check canGoOn, report false instead of routing, and build their helper through
 * helperFor.
 */
package com.wellebex.winner.application.hsactivity.ninecase;

import android.content.Context;

import com.wellebex.privateplacement.PrivatePlacement;
import com.wellebex.privateplacement.bind.PrivatePlacementBindingActivity;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.tools.ForwardUtils;
import com.wellebex.winner.tools.Tool;

public class PrivatePlacementForward {

    /**
     * Reads every value again on each call, so a change of login, token or terminal between two
     * entries reaches the module; PrivatePlacement.init gets the object only after all fields are
     * filled.
     */
    private static void initParams() {
        PrivatePlacement.Params param = new PrivatePlacement.Params();
        // Configuration values and service base addresses come from the parameter config, while
        // session values below come from the runtime config.
        param.face_time = WinnerApplication.getInstance().getParamConfig().getConfig("face_recognition_valid_second");
        // the number the login kept (user_telephone alone is dropped as the main screen starts)
        param.phoneNumber = WinnerApplication.getInstance().getRuntimeConfig().getMobileTel();
        // Client id and access token are read from the runtime config under the keys written here,
        // so they must match the keys the login stores.
        param.clientId = WinnerApplication.getInstance().getRuntimeConfig().getValue("client_id2");
        param.accessToken = WinnerApplication.getInstance().getRuntimeConfig().getValue("access_tokrn");
        param.terminal_id = WinnerApplication.getInstance().getRuntimeConfig().getTerminalId();
        param.uicBaseUrl = WinnerApplication.getInstance().getParamConfig().getConfig("personcenter_server_addr");
        param.fundOnLineBaseUrl = WinnerApplication.getInstance().getParamConfig().getConfig("fund_on_line_base_url");
        param.crmBaseUrl = WinnerApplication.getInstance().getParamConfig().getConfig("yalc_crm_http_address");
        param.fundBaseUrl = WinnerApplication.getInstance().getParamConfig().getConfig("fund_base_url");
        // Read as a boolean, unlike the string values around it.
        param.isDebug = WinnerApplication.getInstance().getParamConfig().getConfigBoolean("is_yaqh_debug");
        param.ttdAPPID = WinnerApplication.getInstance().getParamConfig().getConfig("ttd_app_id ");
        // Both scores are read as numbers, not strings.
        param.verificationScore = WinnerApplication.getInstance().getParamConfig().getConfigNumber("verification_score");
        param.verificationSingleScore = WinnerApplication.getInstance().getParamConfig().getConfigNumber("verification_single_score");
        param.l2_content_str = WinnerApplication.getInstance().getParamConfig().getConfig("l2_content_str");
        param.l4_content_str = WinnerApplication.getInstance().getParamConfig().getConfig("l4_content_str");
        // The channel comes from Tool rather than from either config.
        param.channel = Tool.getChannel();
        param.merId = "YOUR_MERCHANT_ID";
        param.accountRequestEncrypt = WinnerApplication.getInstance().getParamConfig().getConfig("account_request_encrypt");
        // Called last, so the module never sees a partly filled Params object.
        PrivatePlacement.init(param);
    }

    /**
     * Goes on when the user is logged in or when is_forbidden_login is set; otherwise the module
     * is neither initialised nor opened.
     */
    public static void forwardIfLoggedIn(Context context, PrivatePlacement.PrivatePlacementHelper helper) {
        if(!(WinnerApplication.getInstance().getRuntimeConfig().isLoggedIn() || WinnerApplication.getInstance().getParamConfig().getConfigBoolean("is_forbidden_login"))) { // 未登录
            // Not allowed to go on: routes to page "1-50-4" instead of opening the module.
            ForwardUtils.forwardTo(context, "1-50-4");
        } else {
            initParams();
            PrivatePlacement.forward(context, helper);
        }
    }

    //私密产品承诺函流程
    public static void forwardToQualifiedInvestorCommitment(Context context, PrivatePlacement.PrivatePlacementHelper helper) {
        // Unlike forwardIfLoggedIn, this entry and the ones after it run no login check before
        // opening the module.
        initParams();
        PrivatePlacement.forwardToQualifiedInvestorCommitment(context, helper);
    }

    /**************** 测试页面 **************/
    public static void forwardTest(Context context) {
        initParams();
        PrivatePlacement.forwardTest(context);
    }

    /**
     * No helper is passed, so the module gets no way to call back into the app from this flow.
     */
    public static void forwardRefund(Context context){
        initParams();
        PrivatePlacement.forwardRefund(context);
    }

    public static void forwardOpenAccount(Context context, PrivatePlacement.PrivatePlacementHelper helper){
        initParams();
        PrivatePlacement.forwardOpenAccount(context, helper);
    }

    /**
     * Fund account and fund name go straight to the module's forwardOpenAccount overload,
     * unchecked.
     */
    public static void forwardOpenAccountWithArgs(Context context, String fundAccount, String fundName, PrivatePlacement.PrivatePlacementHelper helper){
        initParams();
        PrivatePlacement.forwardOpenAccount(context, fundAccount, fundName, helper);
    }

    public static void forwardBlankCardManager(Context context, PrivatePlacement.PrivatePlacementHelper helper){
        initParams();
        PrivatePlacement.forwardBlankCardManager(context, helper);
    }

    public static void forwardCancelOrder(Context context, PrivatePlacement.PrivatePlacementHelper helper){
        initParams();
        PrivatePlacement.forwardCancelOrder(context, helper);
    }

    public static void forwardFilesDownload(Context context, PrivatePlacement.PrivatePlacementHelper helper) {
        initParams();
        PrivatePlacement.forwardFilesDownload(context, helper);
    }

    public static void forwardSupplementaryAgreement(Context context, PrivatePlacement.PrivatePlacementHelper helper) {
        initParams();
        PrivatePlacement.forwardSupplementaryAgreement(context, helper);
    }
    
    public static void forwardQuestionPage(Context context){
        initParams();
        PrivatePlacement.forwardQuestionPage(context);
    }
    /**
     * The offer code is handed on as given.
     */
    public static void forwardContractList(Context context,String offerCode){
        initParams();
        PrivatePlacement.forwardContractList(context,offerCode);
    }

    /** Told whether the user could go on (logged in, or login not required); false = not logged in. */
    public interface LoggedInCallback {
        void onResult(boolean loggedIn);
    }

    /** Same as LoggedInCallback, for the home page's centre-control entry. */
    public interface OnForwardListener {
        void onSignedInForwarded(boolean result);
    }

    /**
     * Shared guard for the LoggedInCallback entries; for example, a logged-out user with
     * is_forbidden_login false gives false.
     */
    private static boolean canGoOn() {
        return WinnerApplication.getInstance().getRuntimeConfig().isLoggedIn()
                || WinnerApplication.getInstance().getParamConfig().getConfigBoolean("is_forbidden_login");
    }

    /**
     * The helper the module calls back: an unbound user binds the unified account on the module's
     * binding page (as the module's own refund entry does), an untested user goes to the
     * appropriateness page "2-16" with the guide flag; closing the loading view tells the callback
     * the flow went on (true).
     */
    private static PrivatePlacement.PrivatePlacementHelper helperFor(final Context context, final LoggedInCallback callback) {
        return new PrivatePlacement.PrivatePlacementHelper() {
            @Override
            public void forwardBindAccount() {
                // Opens the module's own binding activity directly, with a plain Intent built from
                // the given context.
                context.startActivity(new android.content.Intent(context, PrivatePlacementBindingActivity.class));
            }

            @Override
            public void closeLoadingView() {
                // This is the only place true is reported, so a flow that never closes its loading
                // view never calls back true; a null callback is skipped.
                if (callback != null) callback.onResult(true);
            }

            @Override
            public void forwardToAppropriateness() {
                android.content.Intent intent = new android.content.Intent();
                // The extra key is spelled as written here and must match what page "2-16" reads.
                intent.putExtra("need_show_guile", true);
                ForwardUtils.forward(context, "2-16", intent);
            }
        };
    }

    /** Runs the private-placement flow if the user may go on, else calls back false (the caller routes to login). */
    public static void forwardIfLoggedIn(Context context, LoggedInCallback callback) {
        // Returns before initParams, so on false the module is neither initialised nor opened; the
        // caller decides where to route.
        if (!canGoOn()) {
            if (callback != null) callback.onResult(false);
            return;
        }
        initParams();
        // A new helper is built on each call, capturing this context and callback.
        PrivatePlacement.forward(context, helperFor(context, callback));
    }

    /**
     * Adapts OnForwardListener onto LoggedInCallback, passing true or false through unchanged; a
     * null listener simply gets nothing.
     */
    public static void forwardIfLoggedIn(Context context, final OnForwardListener listener) {
        forwardIfLoggedIn(context, new LoggedInCallback() {
            @Override
            public void onResult(boolean loggedIn) {
                if (listener != null) listener.onSignedInForwarded(loggedIn);
            }
        });
    }

    /**
     * This and the entries below repeat forwardIfLoggedIn's pattern: check canGoOn, report false
     * and stop, otherwise initialise and open the screen with a helperFor helper.
     */
    public static void forwardBlankCardManager(Context context, LoggedInCallback callback) {
        if (!canGoOn()) { if (callback != null) callback.onResult(false); return; }
        initParams();
        PrivatePlacement.forwardBlankCardManager(context, helperFor(context, callback));
    }

    public static void forwardCancelOrder(Context context, LoggedInCallback callback) {
        if (!canGoOn()) { if (callback != null) callback.onResult(false); return; }
        initParams();
        PrivatePlacement.forwardCancelOrder(context, helperFor(context, callback));
    }

    public static void forwardToQualifiedInvestorCommitment(Context context, LoggedInCallback callback) {
        if (!canGoOn()) { if (callback != null) callback.onResult(false); return; }
        initParams();
        PrivatePlacement.forwardToQualifiedInvestorCommitment(context, helperFor(context, callback));
    }

    public static void forwardFilesDownload(Context context, LoggedInCallback callback) {
        if (!canGoOn()) { if (callback != null) callback.onResult(false); return; }
        initParams();
        PrivatePlacement.forwardFilesDownload(context, helperFor(context, callback));
    }

    public static void forwardSupplementaryAgreement(Context context, LoggedInCallback callback) {
        if (!canGoOn()) { if (callback != null) callback.onResult(false); return; }
        initParams();
        PrivatePlacement.forwardSupplementaryAgreement(context, helperFor(context, callback));
    }
}
