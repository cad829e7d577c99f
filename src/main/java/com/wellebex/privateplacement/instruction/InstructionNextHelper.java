/*
 * Drives an order through its online steps: it may run an investor certification, then opens a
 * liveness capture, checks the captured face with the server, and asks the CRM for the order's
 * current node. Each node's operate_type sends the user to signing, file signing or a video
 * witness recording. Submitting a finished node returns the next node, which is routed the same
 * way until a node with priority "100" opens bank card selection. All state sits on one shared
 * instance, namely the host Activity, the order detail, the pending node id and the scan task id,
 * so setmActivity and setCrmOrderDetail must be called before instructionNextStep. Results of the
 * launched screens only come back if the host Activity forwards them to onActivityResult.
 */
package com.wellebex.privateplacement.instruction;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.wellebex.anychat.RecordHelper;
import com.wellebex.liveness.ImageManager;
import com.wellebex.liveness.MotionLivenessHelper;
import com.wellebex.permissions.GoToSettingsPermissionCallback;
import com.wellebex.permissions.PermissionUtils;
import com.wellebex.privateplacement.PrivatePlacement;
import com.wellebex.privateplacement.bankcard.SelectBankCardActivity;
import com.wellebex.privateplacement.base.HandlerHelper;
import com.wellebex.privateplacement.beans.CrmOrderDetail;
import com.wellebex.privateplacement.beans.CrmSearchCurrentNode;
import com.wellebex.privateplacement.beans.CrmSubmitNode;
import com.wellebex.privateplacement.beans.FundOnLineAddVideoWitness;
import com.wellebex.privateplacement.beans.FundOnLineGetAgreeTemplateInfoDetail;
import com.wellebex.privateplacement.beans.FundOnLineIdEntityIdNumberVerificationStateless;
import com.wellebex.privateplacement.beans.FundOnLineModVideoWitness;
import com.wellebex.privateplacement.beans.FundOnLineSaveTask;
import com.wellebex.privateplacement.investor.UploadingDialog;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpCallback;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpUtils;
import com.wellebex.privateplacement.sign.SignHelper;
import com.wellebex.privateplacement.tools.PrivatePlacementTools;
import com.wellebex.privateplacement.tools.Tool;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Lazily created singleton whose fields are overwritten for each order, so every caller shares one
 * flow's state.
 */
public class InstructionNextHelper {

    /**
     * Used by both the liveness screen and the bank card screen, so a RESULT_OK from either one is
     * handled by instructionNextReal.
     */
    static final int REQUEST_CODE_NEXT = 20003;
    /**
     * Request code of the recording screen; its results go to recordSuccess, recordCancel or
     * recordFailure.
     */
    static final int REQUEST_CODE_RECORD = 20004;
    public static final int REFRESH_DETIAL = 20005;
    /**
     * Static flag that is cleared when a sign step succeeds or TransitionUIActivity is started,
     * and set when signing fails; it is exposed through isIsNeedDissMiss.
     */
    private static boolean isNeedDissMiss;
    private static InstructionNextHelper instance;
    /**
     * Host activity behind every toast, dialog and screen launch; it must be set before any step
     * runs.
     */
    Activity mActivity;
    /**
     * Order detail whose data supplies the confirm type, product codes, order number, user number
     * and sign code for the requests below.
     */
    CrmOrderDetail mCrmOrderDetail;
    /**
     * Node id of the recording step in progress; toRecord sets it and recordSuccess submits it
     * once the video is done.
     */
    String mId;
    private UploadingDialog dialog;
    /**
     * Set from outside and only passed to TransitionUIActivity as "OrderNo"; realNext instead uses
     * the order_no inside mCrmOrderDetail.
     */
    private String mOrderNo;

    /**
     * Scan task id taken from the last realNext response; recording steps reached through
     * crmSubmitNode reuse it rather than reading one from the submit response, and it stays empty
     * until realNext has stored one.
     */
    String scantask_id = "";

    /**
     * Package-private, so code outside this package gets the instance through getInstance.
     */
    InstructionNextHelper() {
    }

    public String getmOrderNo() {
        return mOrderNo;
    }

    public void setmOrderNo(String mOrderNo) {
        this.mOrderNo = mOrderNo;
    }

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized InstructionNextHelper getInstance() {
        if (instance == null) {
            instance = new InstructionNextHelper();
        }
        return instance;
    }


    public Activity getmActivity() {
        return mActivity;
    }

    public void setmActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    void setCrmOrderDetail(CrmOrderDetail crmOrderDetail) {
        mCrmOrderDetail = crmOrderDetail;
    }

    /**
     * For confirm_type "1" or "2", liveness opens only when the certification callback fires. Any
     * other confirm type, null included, opens liveness directly. Both launches use
     * REQUEST_CODE_NEXT, so their result arrives in onActivityResult.
     */
    void instructionNextStep() {
        if ("1".equals(mCrmOrderDetail.getData().getConfirm_type())
                || "2".equals(mCrmOrderDetail.getData().getConfirm_type())) {
            String participant_type;
            // A c_pdttype of "11" maps to participant type "A"; every other value, null included,
            // maps to "B".
            if ("11".equals(mCrmOrderDetail.getData().getC_pdttype())) {
                participant_type = "A";
            } else {
                participant_type = "B";
            }
            // Stops with a toast before any certification request when sale_product_type is empty.
            if (Tool.isEmpty(mCrmOrderDetail.getData().getSale_product_type())) {
                Toast.makeText(getmActivity(), "[CRM \u8fd4\u56de\u5f02\u5e38]\u8ba2\u5355\u8be6\u60c5 sale_product_type \u5b57\u6bb5\u4e3a\u7a7a", Toast.LENGTH_SHORT).show();
                return;
            }
            PrivatePlacement.investorCertification(mCrmOrderDetail.getData().getC_tafundcode(), mCrmOrderDetail.getData().getC_tacode(),
                    mCrmOrderDetail.getData().getSale_product_type(), participant_type, mActivity, new PrivatePlacement.AppropriatenessHelper() {
                        @Override
                        public void forwardMotionLivenessMainActivity() {
                            MotionLivenessHelper.forwardForResult(mActivity, REQUEST_CODE_NEXT);
                        }
                    });
        } else {
            MotionLivenessHelper.forwardForResult(mActivity, REQUEST_CODE_NEXT);
        }
    }

    /**
     * Handles only the two request codes defined here; other request codes, and result codes
     * without a case, are ignored.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_NEXT) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    // Records the time of this successful capture before the server check runs;
                    // toTransitionUIActivity stamps it again later.
                    PrivatePlacementTools.Setlast_face_recognition(System.currentTimeMillis());
                    instructionNextReal(data);
                    break;
                case Activity.RESULT_CANCELED:
                    instructionNextCancel();
                    break;
                default:
                    break;
            }
        } else if (requestCode == REQUEST_CODE_RECORD) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    recordSuccess(data);
                    break;
                case Activity.RESULT_CANCELED:
                    recordCancel();
                    break;
                // result code reported by the recording screen on failure
                case 19999:
                    recordFailure(data);
                    break;
            }
        }
    }

    private void instructionNextCancel() {

    }


    /**
     * Posts to the UI thread, builds a new UploadingDialog and shows it with a waiting tip; the
     * field keeps the latest dialog so that dissmissDialog can close it.
     */
    private void showDialog() {
        HandlerHelper.runOnUIThread(() -> {
            dialog = new UploadingDialog(mActivity, false);
            if (!dialog.isShowing()) {
                dialog.show();
                dialog.setTips("\u8bf7\u7b49\u5f85");
            }
        });
    }

    /**
     * Posts the dismissal to the UI thread and does nothing if no dialog has been created yet.
     */
    final void dissmissDialog() {
        HandlerHelper.runOnUIThread(() -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Sends the liveness image bytes from the "extra_result_data1" extra for identity verification
     * while the waiting dialog shows. To pass, the result needs code 1000 and a score at or above
     * verificationSingleScore. For example, with a threshold of 80 a score of 85 goes on to
     * realNext and 79 is rejected.
     */
    private void instructionNextReal(Intent data) {
        showDialog();
        PrivatePlacementOkHttpUtils.fundOnLineIdEntityIdNumberVerificationStateless(data.getByteArrayExtra("extra_result_data1"), new PrivatePlacementOkHttpCallback<FundOnLineIdEntityIdNumberVerificationStateless>() {
            @Override
            public void onSuccess(FundOnLineIdEntityIdNumberVerificationStateless result) {
                dissmissDialog();
                // Rejections call this callback's own onFailure, so every outcome that does not
                // pass ends in the same UI-thread toast, with the score or the server message and
                // code appended.
                if (1000 == result.getCode()){
                    if (result.getVerification_score() >= PrivatePlacement.getParams().verificationSingleScore) {
                        realNext();
                    } else {
                        onFailure("[\u8d26\u6237\u7cfb\u7edf]\u4eba\u8138\u8bc6\u522b\u672a\u901a\u8fc7\uff0c\u8bf7\u91cd\u8bd5!\u8bc6\u522b\u7cfb\u6570\uff1a" + result.getVerification_score() + "\u9519\u8bef\u7801\uff1a" + result.getCode());
                    }
                }else {
                    onFailure("[\u8d26\u6237\u7cfb\u7edf]\u4eba\u8138\u8bc6\u522b\u672a\u901a\u8fc7\uff0c\u8bf7\u91cd\u8bd5!" + result.getMessage() + "\u9519\u8bef\u7801\uff1a" + result.getCode());
                    // In debug mode a code other than 1000 still shows the failure toast but then
                    // goes on to realNext; a low score under code 1000 gets no such bypass.
                    if (PrivatePlacement.getParams().isDebug){
                        realNext();
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                dissmissDialog();
                HandlerHelper.runOnUIThread(() -> {
                    Toast.makeText(mActivity, "[\u8d26\u6237\u7cfb\u7edf]\u4eba\u8138\u8bc6\u522b\u672a\u901a\u8fc7\uff0c\u8bf7\u91cd\u8bd5" + error, Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public Class<FundOnLineIdEntityIdNumberVerificationStateless> getClassType() {
                return FundOnLineIdEntityIdNumberVerificationStateless.class;
            }
        });
    }

    /**
     * Queries the current node for the order's order_no, and only a code of "0" counts as success.
     * Priority "100" leads to bank card selection. Otherwise operate_type picks the step: "1"
     * signing, "2" recording, "3" file signing, and any other value gives a toast naming the type.
     */
    final void realNext() {
        PrivatePlacementOkHttpUtils.crmSearchCurrentNode(mCrmOrderDetail.getData().getOrder_no(), new PrivatePlacementOkHttpCallback<CrmSearchCurrentNode>() {
            @Override
            public void onSuccess(CrmSearchCurrentNode searchCurrentNode) {
                if ("0".equals(searchCurrentNode.getCode())) {
                    CrmSearchCurrentNode.DataBean data = searchCurrentNode.getData();
                    if ("100".equals(data.getPriority())) {
                        toBankCardActivity();
                    } else {
                        String id = String.valueOf(data.getNode_id());
                        String ttdUserNo = mCrmOrderDetail.getData().getTtd_user_no();
                        switch (data.getOperate_type()) {
                            case "1":
                                // For a sign node the order status is passed on and fileId is
                                // empty.
                                toTransitionUIActivity(data.getOperate_type(),id, ttdUserNo, data.getOrder_status(),"");
                                break;
                            case "2":
                                String imageNo = data.getTemplate_id();// imageNo
                                String businessScene = data.getBusiness_scene();// businessScene
                                String prodtaNo = mCrmOrderDetail.getData().getC_tacode();// prodtaNo
                                String prodCode = mCrmOrderDetail.getData().getC_tafundcode();// prodCode

                                // Concatenating with "" turns the value into text, and a null
                                // reference becomes "null"; the field keeps it for later recording
                                // steps.
                                scantask_id = searchCurrentNode.getData().getScan_task_id()+"";
                                toRecord(id, imageNo, businessScene, prodtaNo, prodCode, scantask_id);
                                break;

                            case "3":
                                // File-sign nodes pass -1 as order status, because type "3" is
                                // routed to toSignFile, which never reads it.
                                toTransitionUIActivity(data.getOperate_type(),id, ttdUserNo, -1,data.getFile_id());
                                break;
                            default:
                                onFailure("[CRM]\u53d1\u751f\u9519\u8bef\uff01\u5f53\u524d\u8282\u70b9\u7f16\u53f7\uff1a" + data.getOperate_type());
                                break;
                        }
                    }
                } else {
                    onFailure("[CRM]\u53d1\u751f\u9519\u8bef\uff01" + searchCurrentNode.getMessage() + "-\u9519\u8bef\u7801\uff1a" + searchCurrentNode.getCode());
                }
            }

            // Handles transport and parse failures as well as the CRM-error calls above, showing
            // the message as a toast on the UI thread.
            @Override
            public void onFailure(String error) {
                HandlerHelper.runOnUIThread(() -> {
                    Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public Class<CrmSearchCurrentNode> getClassType() {
                return CrmSearchCurrentNode.class;
            }
        });
    }

    /**
     * Stamps the face recognition time. If the host Activity's simple class name contains
     * "TransitionUIActivity", it signs at once. Otherwise it starts TransitionUIActivity with the
     * node data as extras and clears isNeedDissMiss. That launch uses startActivity, so no result
     * returns through onActivityResult.
     */
    final void toTransitionUIActivity(String operate_type,String nodeId, String ttdUserNo, int orderStatus,String fileId) {
        PrivatePlacementTools.Setlast_face_recognition(System.currentTimeMillis());

        if (mActivity.getClass().getSimpleName().contains("TransitionUIActivity")) {
            // Type "1" goes to toSign; any other type, which from the callers here is "3", goes to
            // toSignFile.
            if (operate_type.equals("1")){
                toSign(nodeId, ttdUserNo, orderStatus);
            }else {
                toSignFile(nodeId, ttdUserNo,fileId);
            }
        } else {
            Intent intent = new Intent(mActivity, TransitionUIActivity.class);
            intent.putExtra("id", nodeId);
            intent.putExtra("type", operate_type);
            intent.putExtra("ttdUserNo", ttdUserNo);
            intent.putExtra("order_status", orderStatus);
            intent.putExtra("OrderNo", mOrderNo);
            intent.putExtra("fileId", fileId);
            setIsNeedDissMiss(false);
            mActivity.startActivity(intent);
        }
    }

    /**
     * Signs the node with the order's totodi_code. On success the node is submitted, and a
     * next_order_status of -1 is sent as an empty string, so a value of 5 goes out as "5" and -1
     * goes out as "". On error isNeedDissMiss is set and a toast is shown. The activity is
     * captured in a local so that the callbacks use the one current at call time.
     */
    protected void toSign(String id, String ttdUserNo, int order_status) {
        Activity activity = mActivity;
        SignHelper.sign(activity, id, ttdUserNo, mCrmOrderDetail.getData().getTotodi_code(), order_status, new SignHelper.SignCallback() {
            @Override
            public void signSuccess(int order_status, int next_order_status, String switch_order_no) {
                setIsNeedDissMiss(false);
                if (next_order_status != -1) {
                    crmSubmitNode(id, switch_order_no, String.valueOf(next_order_status), "");
                } else {
                    crmSubmitNode(id, switch_order_no, "", "");
                }

            }

            @Override
            public void onError(int order_status, String errorMsg) {
                setIsNeedDissMiss(true);
                HandlerHelper.runOnUIThread(() -> {
                    Toast.makeText(activity, "\u7b7e\u7ea6\u62a5\u9519\uff1a" + errorMsg, Toast.LENGTH_SHORT).show();
                });
            }
        });
    }

    /**
     * Works like toSign but signs the file identified by fileId, with no order status or
     * totodi_code; success and error are handled the same way.
     */
    protected void toSignFile(String id, String ttdUserNo,String fileId) {
        Activity activity = mActivity;
        SignHelper.signFile(activity,ttdUserNo, fileId, new SignHelper.SignCallback() {
            @Override
            public void signSuccess(int order_status, int next_order_status, String switch_order_no) {
                setIsNeedDissMiss(false);
                if (next_order_status != -1) {
                    crmSubmitNode(id, switch_order_no, String.valueOf(next_order_status), "");
                } else {
                    crmSubmitNode(id, switch_order_no, "", "");
                }

            }

            @Override
            public void onError(int order_status, String errorMsg) {
                setIsNeedDissMiss(true);
                HandlerHelper.runOnUIThread(() -> {
                    Toast.makeText(activity, "\u7b7e\u7ea6\u62a5\u9519\uff1a" + errorMsg, Toast.LENGTH_SHORT).show();
                });
            }
        });
    }

    /**
     * Submits a completed node to the CRM with optional switch order, status and video type. The
     * returned next node is routed as in realNext, except that recording steps reuse the stored
     * scantask_id and every error shows one fixed message.
     */
    final void crmSubmitNode(String id, String switch_order_no, String switch_order_status, String video_type) {
        PrivatePlacementOkHttpUtils.crmSubmitNode(id, switch_order_no, switch_order_status, video_type, new PrivatePlacementOkHttpCallback<CrmSubmitNode>() {
            @Override
            public void onSuccess(CrmSubmitNode submitNode) {
                if ("0".equals(submitNode.getCode())) {
                    CrmSubmitNode.DataBean data = submitNode.getData();
                    if ("100".equals(data.getPriority())) {
                        toBankCardActivity();
                    } else {
                        // This local shadows the id parameter and holds the next node's id from
                        // here on.
                        String id = String.valueOf(data.getNode_id());
                        String ttdUserNo = mCrmOrderDetail.getData().getTtd_user_no();
                        switch (data.getOperate_type()) {
                            case "1":
                                toTransitionUIActivity(data.getOperate_type(), id, ttdUserNo, data.getOrder_status(),"");
                                break;
                            case "2":
                                String imageNo = data.getTemplate_id();// imageNo
                                String businessScene = data.getBusiness_scene();// businessScene
                                String prodtaNo = mCrmOrderDetail.getData().getC_tacode();// prodtaNo
                                String prodCode = mCrmOrderDetail.getData().getC_tafundcode();// prodCode
                                toRecord(id, imageNo, businessScene, prodtaNo, prodCode,scantask_id);
                                break;
                            case "3":
                                toTransitionUIActivity(data.getOperate_type(), id, ttdUserNo, -1, data.getFile_id());
                                break;
                            default:
                                onFailure("[CRM]\u67e5\u8be2\u5f53\u524d\u8282\u70b9\u53d1\u751f\u9519\u8bef\uff01");
                                break;
                        }
                    }
                } else {
                    onFailure("[CRM]\u67e5\u8be2\u5f53\u524d\u8282\u70b9\u53d1\u751f\u9519\u8bef\uff01");
                }
            }

            @Override
            public void onFailure(String error) {
                HandlerHelper.runOnUIThread(() -> {
                    Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public Class<CrmSubmitNode> getClassType() {
                return CrmSubmitNode.class;
            }
        });
    }

    /**
     * Stores the node id for recordSuccess, then loads the agreement template for the image
     * number, scene, TA code and fund code, and the template result feeds toRecordActivity.
     */
    final void toRecord(String id, String imageNo, String businessScene, String prodtaNo, String prodCode,String scantaskId) {
        mId = id;
        PrivatePlacementOkHttpUtils.fundOnLineGetAgreeTemplateInfoDetail(imageNo, businessScene, prodtaNo, prodCode, new PrivatePlacementOkHttpCallback<FundOnLineGetAgreeTemplateInfoDetail>() {

            @Override
            public void onSuccess(FundOnLineGetAgreeTemplateInfoDetail result) {
                // Stores the id captured for this request again, so mId matches the node whose
                // template just arrived even if another toRecord call changed it in the meantime.
                mId = id;
                toRecordActivity(result, imageNo, businessScene, prodtaNo, prodCode,scantaskId);
            }

            @Override
            public void onFailure(String error) {
                HandlerHelper.runOnUIThread(() -> {
                    Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show();
                });
            }


            @Override
            public Class<FundOnLineGetAgreeTemplateInfoDetail> getClassType() {
                return FundOnLineGetAgreeTemplateInfoDetail.class;
            }
        });

    }

    /**
     * Submits the recorded node with the "video_type" extra and no switch order data;
     * crmSubmitNode then routes whatever node comes next.
     */
    private void recordSuccess(Intent data) {
        Toast.makeText(mActivity, "\u89c6\u9891\u5f55\u5236\u6210\u529f", Toast.LENGTH_SHORT).show();
        crmSubmitNode(mId, "", "", data.getStringExtra("video_type"));
    }

    private void recordCancel() {
        Toast.makeText(mActivity, "\u89c6\u9891\u5f55\u5236\u53d6\u6d88", Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the recording screen's own failure text from "extra_result_data" when it is present;
     * when data is null or the text is empty, a generic message is shown instead.
     */
    private void recordFailure(Intent data) {
        if (data == null) {
            Toast.makeText(mActivity, "\u89c6\u9891\u89c1\u8bc1\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5\uff01", Toast.LENGTH_SHORT).show();
        } else {
            String failMsg = data.getStringExtra("extra_result_data");
            if (TextUtils.isEmpty(failMsg)) {
                Toast.makeText(mActivity, "\u89c6\u9891\u89c1\u8bc1\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5\uff01", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mActivity, failMsg, Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Turns template items into extras and an ordered task list for the recording screen. FileKind
     * "0" with agreeType "1-1" or "1-2" adds broadcast text and "doTTS", and with "1-3" adds Q&A
     * text and "askCommpent". FileKind "2" adds a file URL and "playPPT", "1" adds an MP4 URL and
     * "playMedia", and other kinds add nothing. Extras are keyed by name while the list grows once
     * per item, so items 0/1-1, 2, 0/1-2 give tasks doTTS, playPPT, doTTS and keep the third
     * item's text.
     */
    final void toRecordActivity(FundOnLineGetAgreeTemplateInfoDetail detail, String imageNo, String businessScene, String prodtaNo, String prodCode,String scantaskId) {
        List<FundOnLineGetAgreeTemplateInfoDetail.GreeTemplateInfoDetailBean> list = detail.getGreeTemplateInfoDetail();
        List<String> taskList = new ArrayList<>();
        Intent intent = new Intent();
        for (FundOnLineGetAgreeTemplateInfoDetail.GreeTemplateInfoDetailBean bean : list) {
            String fileKind = bean.getFileKind();
            if ("0".equals(fileKind)) {
                if ("1-1".equals(bean.getAgreeType()) || "1-2".equals(bean.getAgreeType())) {
                    intent.putExtra("broadcastContent", bean.getAgreeContent());
                    taskList.add("doTTS");
                } else if ("1-3".equals(bean.getAgreeType())) {
                    intent.putExtra("QAndA", bean.getAgreeContent());
                    taskList.add("askCommpent");
                }
            } else if ("2".equals(fileKind)) {
                intent.putExtra("fileUrl", bean.getFileDir());
                taskList.add("playPPT");
            } else if ("1".equals(fileKind)) {
                intent.putExtra("MP4Url", bean.getFileDir());

                taskList.add("playMedia");
            }
        }
        // The cast picks the Serializable overload of putExtra, since Intent has no overload for a
        // plain List; the ArrayList built above is Serializable.
        intent.putExtra("taskList", (Serializable) taskList);
        // The permission request and the launch are posted to the UI thread, since this method is
        // reached from a network callback.
        HandlerHelper.runOnUIThread(() -> {
            toRecordActivity(mActivity, imageNo, businessScene, prodtaNo, prodCode, intent,scantaskId);
        });
    }

    /**
     * Asks for camera, storage and microphone permissions with a settings fallback; recording
     * starts only from the granted callback.
     */
    private void toRecordActivity(Activity mActivity, String imageNo, String businessScene, String prodtaNo, String prodCode, Intent intent, String scantaskId) {
        PermissionUtils.requestPermissionsWithSettings(mActivity, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, new GoToSettingsPermissionCallback() {
            @Override
            public void granted() {
                realToRecord(mActivity, imageNo, businessScene, prodtaNo, prodCode, intent, scantaskId);

            }

            @Override
            public void denied() {
            }

            @Override
            public void goToSettings() {
            }
        });
    }

    /**
     * Adds the debug flag, image number and client id, and assigns RecordHelper's static L2 and L4
     * strings before forwarding to the recording screen under REQUEST_CODE_RECORD. The
     * HelperCallback runs that screen's server calls from here and relays each success or error to
     * the supplied back callback.
     */
    final void realToRecord(Activity mActivity, String imageNo, String businessScene, String prodtaNo, String prodCode, Intent intent, String scantaskId) {
        intent.putExtra("ISDEBUG", PrivatePlacement.getParams().isDebug);
        intent.putExtra("ImageNo", imageNo);
        intent.putExtra("Client_Id", PrivatePlacement.getAppClientId());// ClientId

        RecordHelper.L2String = PrivatePlacement.getParams().l2_content_str;
        RecordHelper.L4String = PrivatePlacement.getParams().l4_content_str;
        RecordHelper.forward(mActivity, REQUEST_CODE_RECORD, intent, new RecordHelper.HelperCallback() {
            @Override
            public void fundOnLineAddVideoWitness(int sceneId, RecordHelper.FundOnLineAddVideoWitnessCallback back) {
                PrivatePlacementOkHttpUtils.fundOnLineAddVideoWitness(sceneId + "", prodtaNo, prodCode, imageNo, businessScene,scantaskId,  new PrivatePlacementOkHttpCallback<FundOnLineAddVideoWitness>() {
                    @Override
                    public void onSuccess(FundOnLineAddVideoWitness result) {
                        back.onSuccess(result.getPosition_str());
                    }

                    @Override
                    public void onFailure(String error) {
                        back.onFailure(error);
                    }

                    @Override
                    public Class<FundOnLineAddVideoWitness> getClassType() {
                        return FundOnLineAddVideoWitness.class;
                    }
                });
            }

            @Override
            public void fundOnLineIdentityImageVerificationStateless(byte[] imageData,
                                                                     RecordHelper.SingleRecordTakePhotoCallBack back) {
                // The reference image is the first entry of ImageManager's result list, or an
                // empty array when the list is empty.
                byte[] id = new byte[0];
                if (ImageManager.getInstance().getImageResult().size() > 0) {
                    id = (byte[]) ImageManager.getInstance().getImageResult().get(0);
                }
                PrivatePlacementOkHttpUtils.fundOnLineIdentityImageVerificationStateless(imageData, id,
                        new PrivatePlacementOkHttpCallback<FundOnLineIdEntityIdNumberVerificationStateless>() {
                            @Override
                            public void onSuccess(FundOnLineIdEntityIdNumberVerificationStateless result) {
                                // Uses the same pass rule as instructionNextReal, with code 1000
                                // and a score at or above verificationSingleScore; in debug mode
                                // any other code passes, but a low score still fails.
                                if (1000 == result.getCode()) {
                                    if (result.getVerification_score() >= PrivatePlacement.getParams().verificationSingleScore) {
                                        back.onSuccess();
                                    } else {
                                        back.onFailure("[\u8d26\u6237\u7cfb\u7edf]\u89c1\u8bc1\u5931\u8d25\uff0c\u4e0d\u662f\u672c\u4eba\uff01\u8bc6\u522b\u7cfb\u6570\u4f4e\u3002");
                                    }
                                } else {
                                    if (PrivatePlacement.getParams().isDebug){
                                        back.onSuccess();
                                    }else {
                                        back.onFailure("[\u8d26\u6237\u7cfb\u7edf]\u89c1\u8bc1\u5931\u8d25\uff0c\u4e0d\u662f\u672c\u4eba\uff01\u9519\u8bef\u7801\uff1a" + result.getCode());
                                    }
                                }
                            }

                            @Override
                            public void onFailure(String error) {
                                back.onFailure(error);
                            }

                            @Override
                            public Class<FundOnLineIdEntityIdNumberVerificationStateless> getClassType() {
                                return FundOnLineIdEntityIdNumberVerificationStateless.class;
                            }
                        });
            }

            @Override
            public void fundOnLineSaveUrl(String type, String url,
                                          RecordHelper.SingleRecordTakePhotoCallBack back) {
                // Saves the URL against the scan task and image number; an error_no of "0" counts
                // as success, and otherwise error_info is shown with a prefix.
                PrivatePlacementOkHttpUtils.fundOnLineSaveTaskUrl(scantaskId,imageNo, url,
                        new PrivatePlacementOkHttpCallback<FundOnLineSaveTask>() {
                            @Override
                            public void onSuccess(FundOnLineSaveTask result) {
                                if (result.getError_no().equals("0")) {
                                    back.onSuccess();
                                } else {
                                    back.onFailure("[\u8d26\u6237\u7cfb\u7edf]" + result.getError_info());
                                }
                            }

                            @Override
                            public void onFailure(String error) {
                                back.onFailure(error);
                            }

                            @Override
                            public Class<FundOnLineSaveTask> getClassType() {
                                return FundOnLineSaveTask.class;
                            }
                        });
            }

            @Override
            public void fundOnLineModVideoWitness(String witnessId, RecordHelper.FundOnLineAddVideoWitnessCallback back) {
                // Updates the witness with the given id; a successful update reports an empty
                // position string.
                PrivatePlacementOkHttpUtils.fundOnLineModVideoWitness(witnessId, new PrivatePlacementOkHttpCallback<FundOnLineModVideoWitness>() {
                    @Override
                    public void onSuccess(FundOnLineModVideoWitness result) {
                        back.onSuccess("");
                    }

                    @Override
                    public void onFailure(String error) {
                        back.onFailure(error);
                    }

                    @Override
                    public Class getClassType() {
                        return FundOnLineModVideoWitness.class;
                    }
                });
            }
        });
    }

    /**
     * Opens bank card selection with the whole order data turned into JSON under "Data"; it uses
     * REQUEST_CODE_NEXT, so a RESULT_OK goes into instructionNextReal again.
     */
    final void toBankCardActivity() {
        Intent intent = new Intent();
        intent.setClass(mActivity, SelectBankCardActivity.class);
        String Data = PrivatePlacementOkHttpUtils.getGson().toJson(mCrmOrderDetail.getData());
        intent.putExtra("Data", Data);
        mActivity.startActivityForResult(intent, REQUEST_CODE_NEXT);
    }

    public static boolean isIsNeedDissMiss() {
        return isNeedDissMiss;
    }

    public static void setIsNeedDissMiss(boolean isNeedDissMiss) {
        InstructionNextHelper.isNeedDissMiss = isNeedDissMiss;
    }
}
