/*
 * Drives contract and file signing through the signing SDK. init must run once first, because it
 * registers the one listener that receives every later SDK event. sign and signFile store the
 * context, ids and caller callback in static fields, then open the SDK's BlankActivity. When the
 * SDK reports back, the listener reads those fields to save result JSON under sId, notify
 * SignCallback, or reopen signing for three listed statuses. This state is static, so only the
 * latest sign or signFile call is served.
 */
package com.wellebex.privateplacement.sign;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.wellebex.anychat.utils.LogUtils;
import com.wellebex.privateplacement.base.HandlerHelper;
import com.wellebex.privateplacement.beans.CrmSubmitNode;
import com.wellebex.privateplacement.instruction.InstructionNextHelper;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpCallback;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpUtils;
import com.mitator.signstandardsdk.Base;
import com.mitator.signstandardsdk.TtdSignEngine;
import com.mitator.signstandardsdk.http.bean.FileInfo;
import com.mitator.signstandardsdk.http.bean.ResultInfo;
import com.mitator.signstandardsdk.http.bean.SignFileParam;
import com.mitator.signstandardsdk.ui.activity.BlankActivity;
import com.mitator.signstandardsdk.ui.listener.CallBackListener;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SignHelper {
    /**
     * When sign is called with this id, signSuccess passes the result JSON straight to the
     * callback and skips both the backend save and the dismiss flag.
     */
    public static final String SUPPLEMENTARY_ID = "-10000";

    private static final String TAG = "===SignHelper==";

    /**
     * 签署 SDK 的应用注册信息。
     */
    private static final String APP_ID_DEBUG = "YOUR_APP_ID_DEBUG";
    private static final String APP_ID_RELEASE = "YOUR_APP_ID_RELEASE";

    private static final String APP_KEY = "";

    private static final String APP_SECRET = "";

    /**
     * Shared by sign, signFile and the listener. signFile sets only the context, user and
     * callback, so sId and sOrderNo keep the values from the last sign call.
     */
    static Context sContext;

    static String sId;
    static String sUserNo;
    static String sOrderNo;
    static SignHelper.SignCallback sSignCallback;

    /**
     * Call once before sign or signFile; the listener registered here stays the single receiver of
     * SDK results and reads the static fields as they are when each event arrives.
     */
    public static void init(Application application) {
        //初始化sdk
        Base.initialize(application);
        //设置签署服务器环境
        TtdSignEngine.setEnvironment(997);
        TtdSignEngine.setPanelOnfiguration(1);
        //初始化签署引擎，传入APP_ID,APP_KEY,APP_SECRET，初始化接口为基础功能使用。
        TtdSignEngine.init(APP_ID_RELEASE, APP_KEY, APP_SECRET, new CallBackListener() {
            @Override
            public void signSuccess(int signStatus, int orderStatus, List<ResultInfo> resultInfos) {
                // With no results nothing is saved, no callback fires and the dismiss flag is left
                // unchanged.
                if (resultInfos == null || resultInfos.size() <= 0) return;
                // Each ResultInfo becomes one object with url, bucketName, objectKey and version,
                // so two results give a JSON array string of two objects.
                JSONArray jsonArray = new JSONArray();

                try {
                    for (int i = 0; i < resultInfos.size(); i++) {
                        ResultInfo info = resultInfos.get(i);
                        JSONObject jb = new JSONObject();
                        jb.put("url", info.getUrl());
                        jb.put("bucketName", info.getBacketName());
                        jb.put("objectKey", info.getObjectKey());
                        jb.put("version", info.getVersion());
                        jsonArray.put(jb);
                    }
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }

                final String urljson = jsonArray.toString();
                LogUtils.i(TAG, "signSuccess: signStatus = " + signStatus + "  orderStatus  = " + orderStatus + "  url = " + urljson);

                // 补签特殊处理
                if (sId.equals(SUPPLEMENTARY_ID)) {
                    sSignCallback.signSuccess(signStatus, orderStatus, urljson);
                    return;
                }

                // The flag is cleared before saving, and every failure path below sets it back to
                // true.
                InstructionNextHelper.setIsNeedDissMiss(false);

                // 保存签署结果后，仍需继续签署的状态重新进入签署，其余状态直接回调成功
                if (10022 != orderStatus
                    && 10003 != orderStatus
                    && 11001 != orderStatus) {
                    PrivatePlacementOkHttpUtils.crmSaveStandardSignUrl(sId, urljson, new PrivatePlacementOkHttpCallback<CrmSubmitNode>() {
                        @Override
                        public void onSuccess(CrmSubmitNode crmSubmitNode) {
                            // The callback is null if release ran while the save was in flight,
                            // and the result is then dropped.
                            if (sSignCallback != null) {
                                sSignCallback.signSuccess(signStatus, orderStatus, urljson);
                            }
                        }

                        @Override
                        public void onFailure(String errorMsg) {
                            InstructionNextHelper.setIsNeedDissMiss(true);
                            if (sSignCallback != null) {
                                // The error is posted through runOnUIThread, whereas the success
                                // call above is made directly from onSuccess.
                                HandlerHelper.runOnUIThread(() ->
                                    sSignCallback.onError(orderStatus, "签署发生错误" + errorMsg));
                            }
                        }

                        @Override
                        public Class<CrmSubmitNode> getClassType() {
                            return CrmSubmitNode.class;
                        }
                    });
                } else {
                    PrivatePlacementOkHttpUtils.crmSaveStandardSignUrl(sId, urljson, new PrivatePlacementOkHttpCallback<CrmSubmitNode>() {
                        @Override
                        public void onSuccess(CrmSubmitNode crmSubmitNode) {
                            // The status is passed to signSelf as the sign source, and signSelf
                            // reuses the stored context, user number and order number.
                            signSelf(sContext, sUserNo, sOrderNo, orderStatus);
                        }

                        @Override
                        public void onFailure(String errorMsg) {
                            InstructionNextHelper.setIsNeedDissMiss(true);
                            if (sSignCallback != null) {
                                HandlerHelper.runOnUIThread(() ->
                                    sSignCallback.onError(orderStatus, "签署发生错误" + errorMsg));
                            }
                        }

                        @Override
                        public Class<CrmSubmitNode> getClassType() {
                            return CrmSubmitNode.class;
                        }
                    });
                }
            }

            @Override
            public void signFileSuccess(FileInfo fileInfo) {
                Log.i(TAG, "signFileSuccess: fileInfo.getBacketName = " + fileInfo.getBacketName());
                Log.i(TAG, "signFileSuccess: fileInfo.getFileId = " + fileInfo.getFileId());
                Log.i(TAG, "signFileSuccess: fileInfo.getInvestorState = " + fileInfo.getInvestorState());
                Log.i(TAG, "signFileSuccess: fileInfo.getManageState = " + fileInfo.getManageState());
                Log.i(TAG, "signFileSuccess: fileInfo.getObjectKey = " + fileInfo.getObjectKey());
                Log.i(TAG, "signFileSuccess: fileInfo.getPdfPage = " + fileInfo.getPdfPage());
                Log.i(TAG, "signFileSuccess: fileInfo.getPlannerState = " + fileInfo.getPlannerState());
                Log.i(TAG, "signFileSuccess: fileInfo.getUrl = " + fileInfo.getUrl());
                // Reports -1 for both statuses and the file URL in place of JSON. The
                // already-signed branch of onError also ends here, with an empty URL.
                if (sSignCallback != null) {
                    sSignCallback.signSuccess(-1, -1, fileInfo.getUrl());
                }
            }

            @Override
            public void orderStatusNoMatch(int orderStatus, List<ResultInfo> resultInfos) {
                Log.i(TAG, "orderStatusNoMatch: orderStatus = " + orderStatus);
                InstructionNextHelper.setIsNeedDissMiss(false);

                // This status is reported as success with signStatus -1 and an empty string, and
                // the dismiss flag stays false.
                if (10007 == orderStatus) {
                    if (sSignCallback != null) {
                        sSignCallback.signSuccess(-1, orderStatus, "");
                    }
                    return;
                }

                // Unlike signSuccess, these three statuses reopen signing without saving anything
                // first; any other mismatch is an error and sets the dismiss flag back to true.
                if (10022 == orderStatus
                    || 10003 == orderStatus
                    || 11001 == orderStatus) {
                    signSelf(sContext, sUserNo, sOrderNo, orderStatus);
                } else {
                    InstructionNextHelper.setIsNeedDissMiss(true);
                    if (sSignCallback != null) {
                        sSignCallback.onError(orderStatus, "[妥妥递]" + "签署的状态和后端状态不一致");
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                Log.i(TAG, "onError: errorCode = " + errorCode + "  errorMsg = " + errorMsg);
                InstructionNextHelper.setIsNeedDissMiss(true);
                // An error whose message contains the checked text is turned into a success
                // through signFileSuccess, so the callback receives -1, -1 and an empty string;
                // the dismiss flag was already set to true above.
                if (sSignCallback != null && !TextUtils.isEmpty(errorMsg) && errorMsg.contains("已签署")) {
                    FileInfo fileInfo = new FileInfo();
                    fileInfo.setUrl("");
                    signFileSuccess(fileInfo);
                } else if (sSignCallback != null) {
                    sSignCallback.onError(errorCode, "[妥妥递]" + errorMsg);
                }
            }

            @Override
            public void onBack() {
                // Leaving the SDK screen only raises the dismiss flag; the callback is not told.
                InstructionNextHelper.setIsNeedDissMiss(true);
            }

            @Override
            public void previewEnd() {

            }
        });
    }

    /**
     * Drops the context and callback while sId, sUserNo and sOrderNo remain; later SDK events then
     * skip the callback calls guarded by a null check.
     */
    public static void release() {
        sContext = null;
        sSignCallback = null;
    }


    /**
     * 合同签署
     */
    public static void sign(Context context, String id, String userNo, String orderNo, int signSource, SignCallback signCallback) {
        // All fields are stored before launching, because the listener needs sId to save results
        // and the context, user and order to reopen signing.
        sContext = context;
        sId = id;
        sUserNo = userNo;
        sOrderNo = orderNo;
        sSignCallback = signCallback;
        signSelf(context, userNo, orderNo, signSource);
    }

    public static void signFile(Context context, String userNo, String fileId, SignCallback signCallback) {
        // Only these three fields change; file results arrive through signFileSuccess, which needs
        // just the callback.
        sContext = context;
        sUserNo = userNo;
        sSignCallback = signCallback;
        signFileSelf(context, userNo, fileId);
    }


    /**
     * Reapplies the engine-wide browsing settings and order data on each call. It then launches
     * BlankActivity with sign type 0 and a param where only the user number is filled, so the
     * context must be able to start an activity.
     */
    static void signSelf(Context context, String userNo, String orderNo, int signSource) {
        //用户浏览合同最短必须时长。
        TtdSignEngine.setMinContractBrowsingTime(15);
        //设置检测文件加载完成后，才可跳过浏览协议
        TtdSignEngine.setCheckContractAllLoad(true);
        //设置需要签署的订单数据
        TtdSignEngine.setSignDatas(orderNo, signSource);
        Intent intent = new Intent(context, BlankActivity.class);
        intent.putExtra("key_sign_type", 0);
        //合同
        SignFileParam fileParam = new SignFileParam();
        fileParam.setFileId("");//合同模板id
        fileParam.setSignType("1");//标准签署
        fileParam.setUserNo(userNo);//传入用户主键。
        fileParam.setMobile("");//手机号码
        fileParam.setIdCard("");//身份证号
        fileParam.setName("");//姓名
        intent.putExtra("key_sign_param", fileParam);
        context.startActivity(intent);
    }

    /**
     * Does the same launch as signSelf, but with sign type 1, the file id filled in and no
     * setSignDatas call.
     */
    private static void signFileSelf(Context context, String userNo, String fileId) {
        //用户浏览单据最短必须时长。
        TtdSignEngine.setMinContractBrowsingTime(15);
        //设置检测文件加载完成后，才可跳过浏览协议
        TtdSignEngine.setCheckContractAllLoad(true);
        Intent intent = new Intent(context, BlankActivity.class);
        intent.putExtra("key_sign_type", 1);
        //单据类型传入
        SignFileParam fileParam = new SignFileParam();
        fileParam.setFileId(fileId);//单据文件id
        fileParam.setSignType("1");//标准签署
        fileParam.setUserNo(userNo);//传入用户主键。
        fileParam.setMobile("");//手机号码
        fileParam.setIdCard("");//身份证号
        fileParam.setName("");//姓名
        intent.putExtra("key_sign_param", fileParam);
        context.startActivity(intent);
    }

    /**
     * signSuccess receives the result JSON array for order signing, a file URL with -1 statuses
     * for file signing, or an empty string on some status and error paths.
     */
    public interface SignCallback {
        void signSuccess(int signStatus, int orderStatus, String jsonStr);

        void onError(int errorCode, String errorMsg);

    }
}
