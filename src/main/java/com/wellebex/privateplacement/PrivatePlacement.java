/*
 * Serves as the static entry point the host application calls. It is configured through init and
 * setFundClientId, and its forward methods open the private placement screens. Most entry points
 * first query the unified account binding through PrivatePlacementOkHttpUtils.uicQueryYALC. An
 * empty result shows a "not bound" dialog; a non-empty one caches its first record in
 * sUicQueryYALC and moves on to the requested page. The flows started by forward and
 * forwardToQualifiedInvestorCommitment then run fundOnLineQryAdequacy, whose flags and expiry date
 * choose between the target page and an evaluation prompt. Static fields hold the configuration,
 * the binding record, the registered helper and the last qualification reply, and the getters read
 * these fields.
 */
package com.wellebex.privateplacement;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.wellebex.liveness.MotionLivenessHelper;
import com.wellebex.privateplacement.app.PrivateApplication;
import com.wellebex.privateplacement.appropriateness.PrivatePlacementAlertDialog;
import com.wellebex.privateplacement.base.HandlerHelper;
import com.wellebex.privateplacement.beans.CRMSelectApplyType;
import com.wellebex.privateplacement.beans.FundOnLineIdEntityIdNumberVerificationStateless;
import com.wellebex.privateplacement.beans.FundOnLineQryAdequacy;
import com.wellebex.privateplacement.beans.UicCheckQualifiedInvestor;
import com.wellebex.privateplacement.beans.UicQueryYALC;
import com.wellebex.privateplacement.bankcard.BankCardManagerActivity;
import com.wellebex.privateplacement.bind.PrivatePlacementBindingActivity;
import com.wellebex.privateplacement.filedownload.view.ContractFundListActivity;
import com.wellebex.privateplacement.filedownload.view.ContractListActivity;
import com.wellebex.privateplacement.instruction.InstructionListActivity;
import com.wellebex.privateplacement.investor.QualifiedInvestorActivity;
import com.wellebex.privateplacement.investor.QualifiedInvestorCommitmentActivity;
import com.wellebex.privateplacement.investor.QualifiedInvestorRequestActivity;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpCallback;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpUtils;
import com.wellebex.privateplacement.openaccount.PrivatePlacementOpenAccountActivity;
import com.wellebex.privateplacement.ordercancel.orderCancelActivity;
import com.wellebex.privateplacement.refund.PrivatePlacementRefundActivity;
import com.wellebex.privateplacement.sign.SignHelper;
import com.wellebex.privateplacement.supplementary.SupplementaryAgreementListActivity;
import com.wellebex.privateplacement.tools.Tool;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Every method here is static and the class keeps no instance state, so its static fields act as
 * process-wide state that all entry points share and overwrite.
 */
public class PrivatePlacement {
    /**
     * Hands the host Application to PrivateApplication and SignHelper. Only this overload does any
     * work; the three-argument overload below has an empty body.
     */
    public static void initSDK(Application application) {
        PrivateApplication.init(application);
        SignHelper.init(application);
    }

    /**
     * 不做任何处理
     */
    public static void initSDK(Application application, boolean allRes, String l2_content) {

    }

    /**
     * Mutable holder for the host's configuration: account identifiers, the base URLs of the
     * services the network layer calls, device-fingerprint strings and face-check thresholds. init
     * either keeps the caller's instance or copies its fields into the one already stored.
     */
    public static class Params {
        /**
         * Besides being returned by getPhoneNumber, this is the plain text that
         * getCrmEncryptPhoneNumber encrypts.
         */
        public String phoneNumber;
        public String clientId;//CA编号
        public String merId;
        public String channel;//渠道编号
        public String accessToken;//AccessTocken：绑定或验证意愿客户用 登入成功后存的AccessToken和凭证（UicQueryYALC 返回）
        public String uicBaseUrl;/* 注册统一账户地址 */
        public String fundOnLineBaseUrl;/* 适当性检查合格投资者数据查询地址 */
        public String crmBaseUrl;/* 合格投资者数据检查地址 */
        public String fundBaseUrl;/*签署地址*/
        public String ttdAPPID;//同盾反欺诈APPID
        public String l2_content_str;//同盾 L2设备指纹字段
        public String l4_content_str;//同盾 L4设备指纹字段
        public String face_time;//人脸核査次数
        public String fundClientId;//交易账号 FundOnLineBinding
        public boolean isDebug;
        public String accountRequestEncrypt;// 绑定时获得的验证加密
        /**
         * Read through getTerminalId, which turns null or empty into "".
         */
        public String terminal_id;
        /**
         * Both thresholds default to 0 and are copied from the argument on every init call, so a
         * later init without them resets them to 0.
         */
        public float verificationSingleScore = 0;// 自动审核的人脸单次识别分数，大于该值认为成功，否则失败
        public float verificationScore = 0;// 自动审核的人脸总分数，大于该值认为成功，否则失败
    }

    /**
     * 设置各种参数
     */
    public static void init(Params params) {
        // On the first call the caller's object itself becomes sParams, so later changes the
        // caller makes to that object show through here. On later calls the stored object is kept
        // and its fields are overwritten from the argument.
        if (sParams == null) {
            sParams = params;
        } else {
            // fundClientId is not copied on this branch. A fundClientId set through
            // setFundClientId therefore survives later init calls.
            sParams.channel = params.channel;
            sParams.face_time = params.face_time;
            sParams.uicBaseUrl = params.uicBaseUrl;
            sParams.fundOnLineBaseUrl = params.fundOnLineBaseUrl;
            sParams.crmBaseUrl = params.crmBaseUrl;
            sParams.fundBaseUrl = params.fundBaseUrl;
            sParams.merId = params.merId;
            sParams.phoneNumber = params.phoneNumber;
            sParams.clientId = params.clientId;
            sParams.accessToken = params.accessToken;
            sParams.accountRequestEncrypt = params.accountRequestEncrypt;
            sParams.verificationSingleScore = params.verificationSingleScore;
            sParams.verificationScore = params.verificationScore;
            sParams.isDebug = params.isDebug;
            sParams.ttdAPPID = params.ttdAPPID;
            sParams.l2_content_str = params.l2_content_str;
            sParams.l4_content_str = params.l4_content_str;
            sParams.terminal_id = params.terminal_id;
        }

        // Passes the stored sParams rather than the argument, so on every call the network layer
        // receives the merged instance that the getters below also read.
        PrivatePlacementOkHttpUtils.setParams(sParams);
    }

    /**
     * Returns null if neither init nor setFundClientId has run yet.
     */
    public static Params getParams() {
        return sParams;
    }

    /**
     * Process-wide configuration. It stays null until init or setFundClientId creates it, which is
     * why every getter checks it before reading a field.
     */
    private static Params sParams;

    /**
     * 系统回调
     */
    public interface PrivatePlacementHelper {

        /**
         * 跳转到绑定预留
         */
        void forwardBindAccount();

        /**
         * 关闭加载提示框
         */
        void closeLoadingView();

        /**
         * 跳转到适当性评测
         */
        void forwardToAppropriateness();

    }

    /**
     * 申赎
     *
     * @param context                 上下文
     * @param privatePlacementHelper  回调
     */
    public static void forward(Context context, PrivatePlacementHelper privatePlacementHelper) {
        // The helper goes into the static field before the query starts. The "not bound" dialog in
        // queryBinding and the static forwardToAppropriateness read it from that field, not from
        // this argument.
        sPrivatePlacementHelper = privatePlacementHelper;
        queryBinding(context, privatePlacementHelper);
    }

    /**
     * Holds the last helper passed to forward or forwardOpenAccount. It stays set until one of
     * those is called again, and it is null if neither has run.
     */
    static PrivatePlacementHelper sPrivatePlacementHelper;

    /**
     * Static relay to the registered helper, so code that holds no helper reference can still
     * reach the host's appropriateness page. It does nothing when no helper is registered.
     */
    public static void forwardToAppropriateness() {
        if (sPrivatePlacementHelper != null) {
            sPrivatePlacementHelper.forwardToAppropriateness();
        }
    }

    /**
     * Returns "" only when sParams is unset. A null phoneNumber comes back as null, unlike
     * getClientId, which maps a null field to "".
     */
    public static String getPhoneNumber(){
        if (sParams == null) return "";
        return sParams.phoneNumber;
    }

    public static String getClientId() {
        if (sParams == null || sParams.clientId == null) return "";
        return sParams.clientId;
    }

    /**
     * 获取绑定或验证意愿客户用 登入成功后存的AccessToken和凭证（UicQueryYALC 返回）
     */
    public static String getAccessToken() {
        // TextUtils.isEmpty treats both null and "" as empty, so this getter never returns null.
        if (sParams == null || TextUtils.isEmpty(sParams.accessToken)) return "";
        return sParams.accessToken;
    }

    public static String getTerminalId() {
        if (sParams == null || TextUtils.isEmpty(sParams.terminal_id)) return "";
        return sParams.terminal_id;
    }

    /**
     * Reads the binding record cached by the last non-empty binding query, so it returns "" until
     * one of the queries in this class has succeeded with data.
     */
    public static String getAppClientId() {
        if (sUicQueryYALC == null) return "";
        return sUicQueryYALC.getApp_client_id();
    }

    /**
     * Lets other code install a binding record directly. Each query callback below overwrites it
     * whenever it receives a non-empty list.
     */
    public static void setUicQueryYALC(UicQueryYALC uicQueryYALC) {
        sUicQueryYALC = uicQueryYALC;
    }

    /**
     * Holds the first element of the most recent non-empty binding query. A null or empty result
     * leaves it unchanged, so a record from an earlier query stays in place.
     */
    static UicQueryYALC sUicQueryYALC;

    /**
     * 设置交易账号
     *
     * @param fundClientId 账户
     */
    public static void setFundClientId(String fundClientId) {
        // If this runs before init, it creates a blank Params so the value has somewhere to live.
        // init then finds sParams non-null and merges into this object instead of replacing it.
        if (sParams == null) {
            sParams = new Params();
        }
        sParams.fundClientId = fundClientId;
    }

    /**
     * Returns "" only when sParams is unset. If sParams exists but no fundClientId was ever set,
     * it returns null.
     */
    public static String getFundClientId() {
        if (sParams == null) return "";
        return sParams.fundClientId;
    }

    /**
     * The name and id number both come from the cached binding record, so they reflect whichever
     * non-empty query result arrived last.
     */
    public static String getUserName() {
        if (sUicQueryYALC == null) return "";
        return sUicQueryYALC.getClient_name();
    }

    public static String getIdNO() {
        if (sUicQueryYALC == null) return "";
        return sUicQueryYALC.getId_no();
    }

    public static String getCrmEncryptPhoneNumber() {
        // When sParams is unset, Tool.encrypt is given "" instead of a phone number.
        return Tool.encrypt(sParams == null ? "" : sParams.phoneNumber);
    }

    public static String getChannel() {
        return sParams == null ? "" : sParams.channel;
    }

    public static String getMerId() {
        return sParams == null ? "" : sParams.merId;
    }

    /**
     * 合格投资者认证申请
     */
    public static void forwardToQualifiedInvestorCommitment(Context context, PrivatePlacementHelper privatePlacementHelper) {
        // Qualified-investor entry point. It checks the binding first and, if the user is bound,
        // runs fundOnlineCheckQualifiedInvestor, whose adequacy result decides between
        // QualifiedInvestorActivity and the evaluation prompt. The helper is used directly and is
        // not stored in sPrivatePlacementHelper.
        PrivatePlacementOkHttpCallback<List<UicQueryYALC>> uicQueryYALCCallback = new PrivatePlacementOkHttpCallback<List<UicQueryYALC>>() {

            @Override
            public void onSuccess(List<UicQueryYALC> data) {
                // The loading view is closed before the result is examined, on success and on
                // failure alike. Every branch that follows ends in a dialog, a toast, or a further
                // request that closes it again.
                privatePlacementHelper.closeLoadingView();
                boolean isNull = true;
                // A null or empty list means no unified account is bound. Otherwise only the first
                // record is kept, and the other binding checks in this class use the same rule.
                if (data != null && !data.isEmpty()) {
                    isNull = false;
                    sUicQueryYALC = data.get(0);
                }

                if (isNull == true) {
                    // 未绑定
                    HandlerHelper.runOnUIThread(() -> {
                        // Unbound user: the dialog's single button dismisses it and asks the host,
                        // through the argument helper, to open its binding page.
                        new PrivatePlacementAlertDialog.Builder(context)
                                .setTitleDrawable(R.drawable.private_placement_unified_account_is_not_bound)
                                .setMessage("您尚未绑定统一账户，请先绑定")
                                .setButtonText("完成账户绑定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        if (privatePlacementHelper != null)
                                            privatePlacementHelper.forwardBindAccount();
                                    }
                                }).show();

                    });
                } else {
                    // Bound user: the adequacy request is started from inside the runnable passed
                    // to HandlerHelper.runOnUIThread rather than directly from the callback.
                    HandlerHelper.runOnUIThread(() -> {
                        //此方法里面判断跳转哪个页面
                        fundOnlineCheckQualifiedInvestor(context, privatePlacementHelper);
                    });
                }
            }

            @Override
            public void onFailure(String msg) {
                privatePlacementHelper.closeLoadingView();
                HandlerHelper.runOnUIThread(() -> {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public Class<List<UicQueryYALC>> getClassType() {
                return null;
            }
        };

        PrivatePlacementOkHttpUtils.uicQueryYALC(uicQueryYALCCallback);
    }

    /**
     * 赎回
     *
     * @param context 上下文
     */
    public static void forwardRefund(Context context) {
        // Redeem entry point. It runs the same binding check but takes no helper and touches no
        // loading view. An unbound user is sent straight to PrivatePlacementBindingActivity
        // instead of a host callback, and a bound user goes to PrivatePlacementRefundActivity.
        PrivatePlacementOkHttpCallback<List<UicQueryYALC>> uicQueryYALCCallback = new PrivatePlacementOkHttpCallback<List<UicQueryYALC>>() {
            @Override
            public void onSuccess(List<UicQueryYALC> data) {
                boolean isNull = true;
                if (data != null && !data.isEmpty()) {
                    isNull = false;
                    sUicQueryYALC = data.get(0);
                }
                if (isNull == true) {
                    // 未绑定
                    HandlerHelper.runOnUIThread(() -> {
                        new PrivatePlacementAlertDialog.Builder(context)
                                .setTitleDrawable(R.drawable.private_placement_unified_account_is_not_bound)
                                .setMessage("您尚未绑定统一账户，请先绑定")
                                .setButtonText("完成账户绑定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // The dialog is dismissed first, then the binding page is
                                        // opened with the same context that showed the dialog.
                                        context.startActivity(new Intent(context, PrivatePlacementBindingActivity.class));
                                    }
                                }).show();
                    });
                } else {
                    HandlerHelper.runOnUIThread(() -> {
                        context.startActivity(new Intent(context, PrivatePlacementRefundActivity.class));
                    });
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failed query only shows a toast; nothing is opened.
                HandlerHelper.runOnUIThread(() -> {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public Class<List<UicQueryYALC>> getClassType() {
                return null;
            }
        };

        PrivatePlacementOkHttpUtils.uicQueryYALC(uicQueryYALCCallback);
    }

    /**
     * 验证绑定
     */
    static void queryBinding(Context context, PrivatePlacementHelper privatePlacementHelper) {

        // Binding check for the flow started by forward. The loading view is closed through the
        // argument, but the unbound dialog calls the static sPrivatePlacementHelper; forward sets
        // both to the same object. When the user is bound, checkAppropriateness is called straight
        // from this callback, not through runOnUIThread.
        PrivatePlacementOkHttpCallback<List<UicQueryYALC>> uicQueryYALCCallback = new PrivatePlacementOkHttpCallback<List<UicQueryYALC>>() {

            @Override
            public void onSuccess(List<UicQueryYALC> data) {
                privatePlacementHelper.closeLoadingView();
                boolean isNull = true;
                if (data != null && !data.isEmpty()) {
                    isNull = false;
                    sUicQueryYALC = data.get(0);
                }

                if (isNull == true) {
                    // 未绑定
                    HandlerHelper.runOnUIThread(() -> {
                        new PrivatePlacementAlertDialog.Builder(context)
                                .setTitleDrawable(R.drawable.private_placement_unified_account_is_not_bound)
                                .setMessage("您尚未绑定统一账户，请先绑定")
                                .setButtonText("完成账户绑定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        if (sPrivatePlacementHelper != null) {
                                            sPrivatePlacementHelper.forwardBindAccount();
                                        }
                                    }
                                }).show();
                    });
                } else {
                    // 跳转到适当性检查
                    checkAppropriateness(context, privatePlacementHelper);
                }
            }

            @Override
            public void onFailure(String msg) {
                privatePlacementHelper.closeLoadingView();
                HandlerHelper.runOnUIThread(() -> {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public Class<List<UicQueryYALC>> getClassType() {
                return null;
            }
        };

        PrivatePlacementOkHttpUtils.uicQueryYALC(uicQueryYALCCallback);
    }

    /**
     * Asks the fund-online service for the user's adequacy record and routes on it.
     * InstructionListActivity opens when prof_flag is "1" or the risk assessment has not expired.
     * Otherwise the evaluation dialog appears, and an error reply or a failed request gets an
     * information dialog.
     */
    static void checkAppropriateness(Context context, PrivatePlacementHelper privatePlacementHelper) {
        PrivatePlacementOkHttpUtils.fundOnLineQryAdequacy(new PrivatePlacementOkHttpCallback<FundOnLineQryAdequacy>() {

            @Override
            public void onSuccess(FundOnLineQryAdequacy data) {
                privatePlacementHelper.closeLoadingView();
                String error_no = data.getError_no();
                // Only error_no "0" marks a usable reply. Any other value shows the service's
                // error_info in a dialog and opens nothing.
                if ("0".equals(error_no)) {
                    List<FundOnLineQryAdequacy.ClientListBean> clientList = data.getClientList();
                    // No client record at all is treated the same as an assessment that was never
                    // done.
                    if (clientList == null || clientList.isEmpty()) {
                        showUndoneAppropriateness();
                    } else {
                        FundOnLineQryAdequacy.ClientListBean clientListBean = clientList.get(0);
                        String prof_flag = clientListBean.getProf_flag();
                        // prof_flag "1" skips the risk-level and expiry checks entirely.
                        if ("1".equals(prof_flag)) {
                            //合格投资者
                            toInstructionListActivity(context);
                        } else {
                            String corp_risk_level = clientListBean.getCorp_risk_level();
                            // A corp_risk_level of "-1" is handled like a missing assessment,
                            // whatever its end date.
                            if ("-1".equals(corp_risk_level)) {
                                showUndoneAppropriateness();
                            } else {
                                String corp_end_date = clientListBean.getCorp_end_date(); //机构风险承受能力等级的截止日期
                                // Today's date is written as yyyyMMdd digits. Year, month and day
                                // have fixed widths from most to least significant, so comparing
                                // the parsed integers compares the dates. today <= endDate
                                // therefore keeps the assessment valid through its last day.
                                String format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
                                // A missing or non-numeric corp_end_date leaves endDate at 0, and
                                // the check below treats 0 as no valid assessment.
                                int endDate = 0;
                                try {
                                    endDate = Integer.parseInt(corp_end_date);
                                } catch (Exception e) {

                                }

                                // If parseInt rejects the formatted date, today stays 0 and any
                                // positive endDate counts as unexpired.
                                int today = 0;
                                try {
                                    today = Integer.parseInt(format);
                                } catch (Exception e) {

                                }

                                if (endDate == 0) {
                                    showUndoneAppropriateness();
                                } else {
                                    if (today <= endDate) {
                                        // 在有效期内
                                        toInstructionListActivity(context);
                                    } else {
                                        showUndoneAppropriateness();
                                    }
                                }
                            }
                        }
                    }
                } else {
                    showOther(data.getError_info());
                }
            }

            @Override
            public void onFailure(String msg) {
                // A transport failure shows its message in the same information dialog used for
                // service errors, and the loading view is then closed.
                showOther(msg);
                privatePlacementHelper.closeLoadingView();
            }

            @Override
            public Class<FundOnLineQryAdequacy> getClassType() {
                return FundOnLineQryAdequacy.class;
            }

            /**
             * 弹出待评测
             */
            private void showUndoneAppropriateness() {
                // The button hands control to the host's appropriateness page through the helper
                // passed to checkAppropriateness, not through the static one.
                HandlerHelper.runOnUIThread(() -> {
                    new PrivatePlacementAlertDialog.Builder(context)
                            .setTitleDrawable(R.drawable.private_placement_undone_appropriateness)
                            .setMessage("您尚未进行适当性评测，或适当性评测已过期")
                            .setButtonText("适当性评测", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    privatePlacementHelper.forwardToAppropriateness();
                                }
                            }).show();
                });
            }

            /**
             * 弹出审核提示框
             */
            private void showSuitabilityReview() {
                HandlerHelper.runOnUIThread(() -> {
                    new PrivatePlacementAlertDialog.Builder(context)
                            .setTitleDrawable(R.drawable.private_placement_suitability_review)
                            .setMessage("您的适当性信息正在审核中，请等待...")
                            .show();
                });
            }

            // Shows any message under the review title image with no button. It serves both the
            // service's error_info and transport failure messages.
            private void showOther(CharSequence message) {
                HandlerHelper.runOnUIThread(() -> {
                    new PrivatePlacementAlertDialog.Builder(context)
                            .setTitleDrawable(R.drawable.private_placement_suitability_review)
                            .setMessage(message)
                            .show();
                });
            }

        });
    }

    /*判断是否是合格投资者*/
    private static UicCheckQualifiedInvestor mUicCheckQualifiedInvestor;

    /**
     * 合格投资者验证回调
     */
    public interface AppropriatenessHelper {
        /**
         * 活体检测
         */
        void forwardMotionLivenessMainActivity();
    }

    /**
     * 合格投资者验证接口
     */
    public static void investorCertification(String idno, String idtype, String product, String mediaid, Context context,
                                             AppropriatenessHelper appropriatenessHelper) {
        // Checks qualified-investor status for the given id number and type. It then hands over to
        // the host's liveness step, shows a review-pending dialog, or looks up which application
        // page to open. product must not be null, because equals is called on it, and only "A" or
        // "B" get past the status check.
        PrivatePlacementOkHttpUtils.fundOnLineCheckQualifiedInvestor(idno, idtype, new PrivatePlacementOkHttpCallback<UicCheckQualifiedInvestor>() {
            @Override
            public void onSuccess(UicCheckQualifiedInvestor data) {
                String error_no = data.getError_no();
                if ("0".equals(error_no)) {//返回成功
                    // The reply is cached before branching so later steps can read it through
                    // getmUicCheckQualifiedInvestor. Only a reply with error_no "0" replaces it.
                    mUicCheckQualifiedInvestor = data;
                    // prod_flag "1" goes straight to liveness whatever product is. Only otherwise
                    // does the per-product flag decide.
                    if(!Tool.isEmpty(data.getProd_flag())&&data.getProd_flag().equals("1")){
                        appropriatenessHelper.forwardMotionLivenessMainActivity();
                    }else {
                        // For "A" the asset flag is read, for "B" the fund flag. "1" proceeds to
                        // liveness, "2" shows the review-pending dialog, and any other value, null
                        // included, goes to show1 to choose an application page.
                        if (product.equals("A")){
                            String bs = data.getQualified_investor_asset_flag();//A是什么状态
                            if ("1".equals(bs)) {//合格
                                appropriatenessHelper.forwardMotionLivenessMainActivity();
                            } else if ("2".equals(bs)) {//资料审核
                                show2();
                            } else {//0 未认证
                                show1();
                            }
                        }else if (product.equals("B")){
                            String bs = data.getQualified_investor_fund_flag();//B是什么状态
                            if ("1".equals(bs)) {//合格
                                appropriatenessHelper.forwardMotionLivenessMainActivity();
                            } else if ("2".equals(bs)) {//资料审核
                                show2();
                            } else {//0 未认证
                                show1();
                            }
                        }else {
                            // Unsupported product codes and service errors are routed through
                            // onFailure, so they appear as the same short toast as transport
                            // failures.
                            onFailure("[账户系统]暂未开放其他类合格投资者类型认定申请");
                        }
                    }
                } else {
                    onFailure("[账户系统]" + data.getError_info());
                }
            }

            @Override
            public void onFailure(String msg) {
                showToast(msg);
            }

            @Override
            public Class<UicCheckQualifiedInvestor> getClassType() {
                return UicCheckQualifiedInvestor.class;
            }

            // Queries the CRM for application types. QualifiedInvestorRequestActivity opens only
            // for a matching, enabled entry; every other successful reply opens
            // QualifiedInvestorCommitmentActivity, both with product as the Apply_type extra. A
            // null reply opens nothing.
            private void show1() {
                PrivatePlacementOkHttpUtils.crmSelectApplyType(new PrivatePlacementOkHttpCallback<CRMSelectApplyType>() {
                    @Override
                    public void onSuccess(CRMSelectApplyType data) {
                        if (data != null && data.isSuccess()) {
                            List<CRMSelectApplyType.DataBean> data1 = data.getData();
                            CRMSelectApplyType.DataBean dataBean = data1.isEmpty() ? null : data1.get(0);
                            // Only the first two entries are examined: if the first does not match
                            // product and a second exists, the second is used. For example,
                            // entries [B, A] with product "A" check the second entry, while [B]
                            // alone keeps B, which then fails the match below.
                            if (dataBean != null && !dataBean.getApply_type().equals(product) && data1.size() > 1) {
                                dataBean = data1.get(1);
                            }
                            // All three conditions must hold: an entry exists, is_enable_apply is
                            // true, and apply_type equals product. A matching entry that is
                            // disabled falls through to the commitment page.
                            if (dataBean != null && dataBean.getIs_enable_apply() && dataBean.getApply_type().equals(product)) {
                                //跳转到QualifiedInvestorRequestActivity
                                Intent intent = new Intent(context, QualifiedInvestorRequestActivity.class);
                                intent.putExtra("Apply_type", product);
                                context.startActivity(intent);
                            } else {
                                //跳转到承诺书
                                Intent intent = new Intent(context, QualifiedInvestorCommitmentActivity.class);
                                intent.putExtra("Apply_type", product);
                                context.startActivity(intent);
                            }
                        } else if (data != null && !data.isSuccess()) {
                            //跳转到承诺书
                            Intent intent = new Intent(context, QualifiedInvestorCommitmentActivity.class);
                            intent.putExtra("Apply_type", product);
                            context.startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        showToast(msg);
                    }

                    @Override
                    public Class<CRMSelectApplyType> getClassType() {
                        return CRMSelectApplyType.class;
                    }
                });
            }

            // Review-pending dialog for a qualified-investor application, with no button and no
            // navigation.
            private void show2() {
                HandlerHelper.runOnUIThread(() -> {
                    new PrivatePlacementAlertDialog.Builder(context)
                            .setTitleDrawable(R.drawable.private_placement_suitability_review)
                            .setMessage("您的合格投资者认定正在审核中，请等待...")
                            .show();
                });
            }

            // Every message from this callback, including rewrapped service errors and the
            // unsupported-product text, is shown here as a short toast.
            final void showToast(CharSequence msg) {
                HandlerHelper.runOnUIThread(() -> {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                });
            }
        });
    }

    /**
     * Null until investorCertification has received a successful reply; after that it holds the
     * most recent such reply.
     */
    public static UicCheckQualifiedInvestor getmUicCheckQualifiedInvestor() {
        return mUicCheckQualifiedInvestor;
    }

    /**
     * Opens InstructionListActivity inside a HandlerHelper.runOnUIThread runnable. Both passing
     * outcomes of checkAppropriateness use it.
     */
    static void toInstructionListActivity(Context context) {
        HandlerHelper.runOnUIThread(() -> {
            context.startActivity(new Intent(context, InstructionListActivity.class));
        });
    }

    /**
     * 合格投资者申请
     */
    static void fundOnlineCheckQualifiedInvestor(Context context, PrivatePlacementHelper privatePlacementHelper) {
        // Applies the same adequacy ladder as checkAppropriateness: prof_flag "1", risk level
        // "-1", then end date against today. A passing result opens QualifiedInvestorActivity
        // instead, and a failed request shows a toast instead of the information dialog.
        PrivatePlacementOkHttpUtils.fundOnLineQryAdequacy(new PrivatePlacementOkHttpCallback<FundOnLineQryAdequacy>() {

            @Override
            public void onSuccess(FundOnLineQryAdequacy data) {
                privatePlacementHelper.closeLoadingView();
                String error_no = data.getError_no();
                if ("0".equals(error_no)) {
                    List<FundOnLineQryAdequacy.ClientListBean> clientList = data.getClientList();
                    if (clientList == null || clientList.isEmpty()) {
                        showUndoneAppropriateness();
                    } else {
                        FundOnLineQryAdequacy.ClientListBean clientListBean = clientList.get(0);
                        String prof_flag = clientListBean.getProf_flag();
                        if ("1".equals(prof_flag)) {
                            //合格投资者
                            toQualifiedInvestorCommitmentActivity();
                        } else {
                            String corp_risk_level = clientListBean.getCorp_risk_level();
                            if ("-1".equals(corp_risk_level)) {
                                showUndoneAppropriateness();
                            } else {
                                String corp_end_date = clientListBean.getCorp_end_date(); //机构风险承受能力等级的截止日期
                                String format = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
                                // The parse rules match checkAppropriateness: an unparsable or
                                // missing end date stays 0 and forces the evaluation prompt.
                                int endDate = 0;
                                try {
                                    endDate = Integer.parseInt(corp_end_date);
                                } catch (Exception e) {

                                }

                                int today = 0;
                                try {
                                    today = Integer.parseInt(format);
                                } catch (Exception e) {

                                }

                                if (endDate == 0) {
                                    showUndoneAppropriateness();
                                } else {
                                    if (today <= endDate) {
                                        // 在有效期内
                                        toQualifiedInvestorCommitmentActivity();
                                    } else {
                                        showUndoneAppropriateness();
                                    }
                                }
                            }
                        }
                    }
                } else {
                    showOther(data.getError_info());
                }
            }

            @Override
            public void onFailure(String msg) {
                // Unlike checkAppropriateness, a failure here only shows a toast, and the loading
                // view is closed afterwards.
                showToast(msg);
                privatePlacementHelper.closeLoadingView();
            }

            @Override
            public Class<FundOnLineQryAdequacy> getClassType() {
                return FundOnLineQryAdequacy.class;
            }

            /**
             * 弹出待评测
             */
            private void showUndoneAppropriateness() {
                HandlerHelper.runOnUIThread(() -> {
                    new PrivatePlacementAlertDialog.Builder(context)
                            .setTitleDrawable(R.drawable.private_placement_undone_appropriateness)
                            .setMessage("您尚未进行适当性评测，或适当性评测已过期")
                            .setButtonText("适当性评测", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    privatePlacementHelper.forwardToAppropriateness();
                                }
                            }).show();
                });
            }

            /**
             * 弹出审核提示框
             */
            private void showSuitabilityReview() {
                HandlerHelper.runOnUIThread(() -> {
                    new PrivatePlacementAlertDialog.Builder(context)
                            .setTitleDrawable(R.drawable.private_placement_suitability_review)
                            .setMessage("您的适当性信息正在审核中，请等待...")
                            .show();
                });
            }

            private void showOther(CharSequence message) {
                HandlerHelper.runOnUIThread(() -> {
                    new PrivatePlacementAlertDialog.Builder(context)
                            .setTitleDrawable(R.drawable.private_placement_suitability_review)
                            .setMessage(message)
                            .show();
                });
            }

            private void showToast(CharSequence msg) {
                HandlerHelper.runOnUIThread(() -> {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                });
            }

            // Opens QualifiedInvestorActivity with no extras, from inside a
            // HandlerHelper.runOnUIThread runnable.
            private void toQualifiedInvestorCommitmentActivity() {
                HandlerHelper.runOnUIThread(() -> {
                    Intent intent = new Intent(context, QualifiedInvestorActivity.class);
                    context.startActivity(intent);
                });
            }
        });
    }

    /**
     * 测试页面入口
     */
    public static void forwardTest(Context context) {
        // Opens TestActivity directly, with no binding or configuration check.
        context.startActivity(new Intent(context, TestActivity.class));
    }

    /**
     * 开户
     *
     * @param context                 上下文
     * @param privatePlacementHelper  回调
     */
    public static void forwardOpenAccount(Context context, PrivatePlacementHelper privatePlacementHelper) {
        // Stores the helper for later static use, as in forwardToAppropriateness, and opens the
        // account-opening page without querying the binding first.
        sPrivatePlacementHelper = privatePlacementHelper;
        context.startActivity(new Intent(context, PrivatePlacementOpenAccountActivity.class));
    }

    /**
     * 开户预判断预填写客户姓名和证件号码
     *
     * @param context                 上下文
     * @param userName                客户姓名
     * @param idNO                    证件号码
     * @param privatePlacementHelper  回调
     */
    public static void forwardOpenAccount(Context context, String userName, String idNO, PrivatePlacementHelper privatePlacementHelper) {
        // Does the same as the two-argument overload, and also pre-fills the page through the
        // "name" and "idStr" extras. Null arguments are passed on unchanged.
        sPrivatePlacementHelper = privatePlacementHelper;
        Intent intent = new Intent(context, PrivatePlacementOpenAccountActivity.class);
        intent.putExtra("name", userName);
        intent.putExtra("idStr", idNO);
        context.startActivity(intent);
    }

    /**
     * 银行卡管理
     *
     * @param context 上下文
     */
    public static void forwardBlankCardManager(Context context, PrivatePlacementHelper helper) {

        // Wraps the callback-style binding query in an Observable. The work is subscribed on
        // Schedulers.io(), and observeOn(AndroidSchedulers.mainThread()) delivers onNext and
        // onError on the Android main thread, so the dialog and startActivity below need no
        // runOnUIThread. Failures become a java.lang.Error carrying the message, which the
        // observer shows as a toast.
        Observable.create(new Observable.OnSubscribe<List<UicQueryYALC>>() {
            @Override
            public void call(Subscriber<? super List<UicQueryYALC>> subscriber) {
                PrivatePlacementOkHttpUtils.uicQueryYALC(new PrivatePlacementOkHttpCallback<List<UicQueryYALC>>() {
                    @Override
                    public void onSuccess(List<UicQueryYALC> data) {
                        // A successful query emits its list once and then completes, so each
                        // subscription ends in one list or one error.
                        subscriber.onNext(data);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(String msg) {
                        subscriber.onError(new Error(msg));
                    }

                    @Override
                    public Class<List<UicQueryYALC>> getClassType() {
                        return null;
                    }
                });
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<UicQueryYALC>>() {
            // Left empty because the single onNext already handled the result.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The loading view is closed on failure and on the unbound branch. On the bound
                // branch the bank card page opens without this method closing it.
                helper.closeLoadingView();
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNext(List<UicQueryYALC> data) {
                boolean isNull = true;
                if (data != null && !data.isEmpty()) {
                    isNull = false;
                    sUicQueryYALC = data.get(0);
                }

                if (isNull) {
                    // 未绑定
                    helper.closeLoadingView();
                    new PrivatePlacementAlertDialog.Builder(context)
                            .setTitleDrawable(R.drawable.private_placement_unified_account_is_not_bound)
                            .setMessage("您尚未绑定统一账户，请先绑定")
                            .setButtonText("完成账户绑定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    if (helper != null)
                                        helper.forwardBindAccount();
                                }
                            }).show();
                } else {
                    // 跳转到银行卡管理页面
                    Intent intent = new Intent(context, BankCardManagerActivity.class);
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * 撤单委托查询
     *
     * @param context 上下文
     */
    public static void forwardCancelOrder(Context context, PrivatePlacementHelper helper) {
        // Runs the same Rx-wrapped binding check as forwardBlankCardManager; a bound user is sent
        // to orderCancelActivity.
        Observable.create(new Observable.OnSubscribe<List<UicQueryYALC>>() {
            @Override
            public void call(Subscriber<? super List<UicQueryYALC>> subscriber) {
                PrivatePlacementOkHttpUtils.uicQueryYALC(new PrivatePlacementOkHttpCallback<List<UicQueryYALC>>() {
                    @Override
                    public void onSuccess(List<UicQueryYALC> data) {
                        subscriber.onNext(data);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(String msg) {
                        subscriber.onError(new Error(msg));
                    }

                    @Override
                    public Class<List<UicQueryYALC>> getClassType() {
                        return null;
                    }
                });
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<UicQueryYALC>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                helper.closeLoadingView();
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNext(List<UicQueryYALC> data) {
                boolean isNull = true;
                if (data != null && !data.isEmpty()) {
                    isNull = false;
                    sUicQueryYALC = data.get(0);
                }

                if (isNull) {
                    // 未绑定
                    helper.closeLoadingView();
                    new PrivatePlacementAlertDialog.Builder(context)
                            .setTitleDrawable(R.drawable.private_placement_unified_account_is_not_bound)
                            .setMessage("您尚未绑定统一账户，请先绑定")
                            .setButtonText("完成账户绑定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    if (helper != null)
                                        helper.forwardBindAccount();
                                }
                            }).show();
                } else {
                    // 跳转到撤单委托查询页面
                    Intent intent = new Intent(context, orderCancelActivity.class);
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * 文件下载
     *
     * @param context 上下文
     */
    public static void forwardFilesDownload(Context context, PrivatePlacementHelper helper) {
        // Runs the same Rx-wrapped binding check; a bound user is sent to
        // ContractFundListActivity.
        Observable.create(new Observable.OnSubscribe<List<UicQueryYALC>>() {
            @Override
            public void call(Subscriber<? super List<UicQueryYALC>> subscriber) {
                PrivatePlacementOkHttpUtils.uicQueryYALC(new PrivatePlacementOkHttpCallback<List<UicQueryYALC>>() {
                    @Override
                    public void onSuccess(List<UicQueryYALC> data) {
                        subscriber.onNext(data);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(String msg) {
                        subscriber.onError(new Error(msg));
                    }

                    @Override
                    public Class<List<UicQueryYALC>> getClassType() {
                        return null;
                    }
                });
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<UicQueryYALC>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                helper.closeLoadingView();
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNext(List<UicQueryYALC> data) {
                // The loading view is closed before branching, so unlike the bank card,
                // cancel-order and supplementary-agreement flows, the bound path closes it too.
                helper.closeLoadingView();
                boolean isNull = true;
                if (data != null && !data.isEmpty()) {
                    isNull = false;
                    sUicQueryYALC = data.get(0);
                }

                if (isNull) {
                    // 未绑定
                    new PrivatePlacementAlertDialog.Builder(context)
                            .setTitleDrawable(R.drawable.private_placement_unified_account_is_not_bound)
                            .setMessage("您尚未绑定统一账户，请先绑定")
                            .setButtonText("完成账户绑定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    if (helper != null)
                                        helper.forwardBindAccount();
                                }
                            }).show();
                } else {
                    // 跳转到文件下载页面
                    Intent intent = new Intent(context, ContractFundListActivity.class);
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * 补充协议列表
     *
     * @param context 上下文
     */
    public static void forwardSupplementaryAgreement(Context context, PrivatePlacementHelper helper) {
        // Runs the same Rx-wrapped binding check; a bound user reaches
        // SupplementaryAgreementListActivity.
        Observable.create(new Observable.OnSubscribe<List<UicQueryYALC>>() {
            @Override
            public void call(Subscriber<? super List<UicQueryYALC>> subscriber) {
                PrivatePlacementOkHttpUtils.uicQueryYALC(new PrivatePlacementOkHttpCallback<List<UicQueryYALC>>() {
                    @Override
                    public void onSuccess(List<UicQueryYALC> data) {
                        subscriber.onNext(data);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(String msg) {
                        subscriber.onError(new Error(msg));
                    }

                    @Override
                    public Class<List<UicQueryYALC>> getClassType() {
                        return null;
                    }
                });
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<UicQueryYALC>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                helper.closeLoadingView();
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNext(List<UicQueryYALC> data) {
                boolean isNull = true;
                if (data != null && !data.isEmpty()) {
                    isNull = false;
                    sUicQueryYALC = data.get(0);
                }

                if (isNull) {
                    // 未绑定
                    helper.closeLoadingView();
                    new PrivatePlacementAlertDialog.Builder(context)
                            .setTitleDrawable(R.drawable.private_placement_unified_account_is_not_bound)
                            .setMessage("您尚未绑定统一账户，请先绑定")
                            .setButtonText("完成账户绑定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    if (helper != null)
                                        helper.forwardBindAccount();
                                }
                            }).show();
                } else {
                    // 跳转到补充协议列表页面
                    Intent intent = new Intent(context, SupplementaryAgreementListActivity.class);
                    context.startActivity(intent);
                }
            }
        });
    }

    public static void forwardQuestionPage(Context context) {
        // The context is cast to Activity, so callers must pass an Activity; any other Context
        // type makes the cast throw ClassCastException.
        MotionLivenessHelper.forwardForResult((Activity) context, 50001);
    }

    /**
     * Runs the binding query first. Only when a bound record exists are the given bytes sent to
     * the stateless id verification call, whose reply goes straight to the caller's callback. If
     * the user is unbound or the binding query fails, callback is never called; the user sees a
     * dialog or a toast instead.
     */
    public static void questionFundOnLineIdEntityIdNumberVerificationStateless(Context context, byte[] bytes, PrivatePlacementOkHttpCallback<FundOnLineIdEntityIdNumberVerificationStateless> callback) {
        Observable.create(new Observable.OnSubscribe<List<UicQueryYALC>>() {
            @Override
            public void call(Subscriber<? super List<UicQueryYALC>> subscriber) {
                PrivatePlacementOkHttpUtils.uicQueryYALC(new PrivatePlacementOkHttpCallback<List<UicQueryYALC>>() {
                    @Override
                    public void onSuccess(List<UicQueryYALC> data) {
                        subscriber.onNext(data);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(String msg) {
                        subscriber.onError(new Error(msg));
                    }

                    @Override
                    public Class<List<UicQueryYALC>> getClassType() {
                        return null;
                    }
                });
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<UicQueryYALC>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // This flow has no helper, so there is no loading view to close on failure.
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onNext(List<UicQueryYALC> data) {
                boolean isNull = true;
                if (data != null && !data.isEmpty()) {
                    isNull = false;
                    sUicQueryYALC = data.get(0);
                }

                // The dialog's button only dismisses it. No binding page is opened, because this
                // method has no helper to ask.
                if (isNull) {
                    // 未绑定
                    new PrivatePlacementAlertDialog.Builder(context)
                            .setTitleDrawable(R.drawable.private_placement_unified_account_is_not_bound)
                            .setMessage("您尚未绑定统一账户，请先绑定")
                            .setButtonText("完成账户绑定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).show();
                } else {
                    // sUicQueryYALC has already been updated with the bound record when this
                    // request is issued.
                    PrivatePlacementOkHttpUtils.fundOnLineIdEntityIdNumberVerificationStateless(bytes, callback);
                }
            }
        });
    }

    /**
     * Opens ContractListActivity in its attachment-list mode, with fixed activity_type and title
     * extras and project passed as c_fundcode. No binding check is made first.
     */
    public static void forwardContractList(Context context, String project) {
        Intent intent = new Intent(context, ContractListActivity.class);
        intent.putExtra("activity_type", "attachment_list");
        intent.putExtra("title", "附件列表");
        intent.putExtra("c_fundcode", project);
        context.startActivity(intent);
    }
}
