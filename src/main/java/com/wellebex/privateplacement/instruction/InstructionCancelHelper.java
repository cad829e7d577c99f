/*
 * Cancels one order in stages: a confirmation dialog, then a liveness screen started for a result,
 * then a face verification request, and only if that passes, the cancel request itself. The owning
 * activity must forward its onActivityResult here, because the liveness result returns to that
 * activity under REQUEST_CODE_CANCEL. The order number is fixed at construction. The activity is
 * used for dialogs, toasts, starting the liveness screen, and finishing after a successful cancel.
 */
package com.wellebex.privateplacement.instruction;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.wellebex.liveness.MotionLivenessHelper;
import com.wellebex.privateplacement.PrivatePlacement;
import com.wellebex.privateplacement.appropriateness.PrivateChaAlertDialog;
import com.wellebex.privateplacement.base.HandlerHelper;
import com.wellebex.privateplacement.beans.CrmOrderCancel;
import com.wellebex.privateplacement.beans.FundOnLineIdEntityIdNumberVerificationStateless;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpCallback;
import com.wellebex.privateplacement.network.PrivatePlacementOkHttpUtils;

/**
 * 撤销处理辅助类
 */

class InstructionCancelHelper {
    /**
     * InstructionDetailsActivity routes results with this request code back here, so it must stay
     * distinct from the 20003 and 20004 codes that activity sends elsewhere.
     */
    static final int REQUEST_CODE_CANCEL = 20002;
    private final String mOrderNo;
    Activity mActivity;

    InstructionCancelHelper(Activity activity, String orderNo) {
        this.mActivity = activity;
        this.mOrderNo = orderNo;
    }

    /**
     * Nothing is sent until the user confirms: "确定" dismisses the dialog and opens the liveness
     * screen, while "取消" or backing out only dismisses it.
     */
    void instructionCancel() {
        new PrivateChaAlertDialog.Builder(mActivity)
                .setTitle("是否取消指令?")
                .setCancel("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setAllow("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The liveness result is delivered to mActivity's onActivityResult, which
                        // must pass it back into this helper.
                        MotionLivenessHelper.forwardForResult(mActivity, REQUEST_CODE_CANCEL);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }

    void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with other request codes are ignored; RESULT_OK goes on to verification,
        // RESULT_CANCELED reaches an empty handler, and any other result code does nothing.
        if (requestCode == REQUEST_CODE_CANCEL) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    instructionCancelReal(data);
                    break;
                case Activity.RESULT_CANCELED:
                    instructionCancelCancel();
                    break;
                default:
                    break;
            }
        }
    }

    private void instructionCancelReal(Intent data) {
        // Sends the liveness screen's result bytes stored under "extra_result_data1"; data must be
        // non-null here because getByteArrayExtra is called on it directly.
        PrivatePlacementOkHttpUtils.fundOnLineIdEntityIdNumberVerificationStateless(data.getByteArrayExtra("extra_result_data1"), new PrivatePlacementOkHttpCallback<FundOnLineIdEntityIdNumberVerificationStateless>() {
            @Override
            public Class<FundOnLineIdEntityIdNumberVerificationStateless> getClassType() {
                return FundOnLineIdEntityIdNumberVerificationStateless.class;
            }

            @Override
            public void onSuccess(FundOnLineIdEntityIdNumberVerificationStateless bean) {
                // Cancelling needs both code 1000 and a score at or above the configured
                // threshold; with a threshold of 80, a score of 80 passes and 79 fails.
                if (1000 == bean.getCode()) {
                    if (bean.getVerification_score() >= PrivatePlacement.getParams().verificationScore) {
                        realCancel();
                    } else {
                        onFailure("[账户系统]" + "人脸识别未通过，请重试");
                    }
                } else {
                    onFailure("[账户系统]" + "人脸识别未通过，请重试");
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                // The message passed in is dropped, so every verification failure shows the same
                // fixed face-recognition text.
                HandlerHelper.runOnUIThread(() -> Toast.makeText(mActivity, "人脸识别未通过，请重试", Toast.LENGTH_SHORT).show());
            }
        });
    }

    /**
     * A cancelled liveness check ends here and leaves the order untouched.
     */
    private void instructionCancelCancel() {

    }

    /**
     * Sends the cancel for mOrderNo; within this class it is reached only after verification
     * passes.
     */
    final void realCancel() {
        PrivatePlacementOkHttpUtils.crmOrderCancel(mOrderNo, new PrivatePlacementOkHttpCallback<CrmOrderCancel>() {
            @Override
            public Class<CrmOrderCancel> getClassType() {
                return CrmOrderCancel.class;
            }

            @Override
            public void onSuccess(CrmOrderCancel bean) {
                // Code "0" means the cancel succeeded: the server message is shown through
                // onFailure's toast and the screen closes. Any other code shows error_info with
                // the account-system prefix.
                if ("0".equals(bean.getCode())) {
                    onFailure(bean.getMessage());
                    mActivity.finish();
                } else {
                    onFailure("[账户系统]" + bean.getError_info());
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                HandlerHelper.runOnUIThread(() -> Toast.makeText(mActivity, errorMessage, Toast.LENGTH_SHORT).show());
            }
        });
    }
}
