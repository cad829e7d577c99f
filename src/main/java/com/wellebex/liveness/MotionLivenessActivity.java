/*
 * Runs one interactive face-liveness check with the camera and reports the outcome through the
 * activity result. onCreate gives up early, with result 2 or 22, when permissions or the network
 * are missing. Otherwise it copies the model and licence assets into external storage, initialises
 * InteractiveLivenessApi with those paths and starts detection without a motion sequence. The
 * listener drives the flow from there: onAligned restarts detection with the chosen motion,
 * onMotionSet shows the prompt and plays its audio, onSuccess stores the images and returns
 * RESULT_OK, and onFailure opens an alert that sets the result from the error. The mStartInputData
 * flag is set and cleared along this path.
 */
package com.wellebex.liveness;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.liveness.camera.SenseCamera;
import com.wellebex.liveness.camera.SenseCameraPreview;
import com.wellebex.liveness.type.StepBean;
import com.wellebex.liveness.util.MediaController;
import com.wellebex.liveness.util.NetworkUtil;
import com.wellebex.liveness.view.AbstractOverlayView;
import com.sensetime.senseid.sdk.liveness.interactive.FaceOcclusion;
import com.sensetime.senseid.sdk.liveness.interactive.InteractiveLivenessApi;
import com.sensetime.senseid.sdk.liveness.interactive.OnLivenessListener;
import com.sensetime.senseid.sdk.liveness.interactive.common.type.CloudInternalCode;
import com.sensetime.senseid.sdk.liveness.interactive.common.type.ResultCode;
import com.sensetime.senseid.sdk.liveness.interactive.common.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MotionLivenessActivity extends AbstractCommonMotionLivingActivity {

    private static final String API_KEY = "YOUR_API_KEY";
    private static final String API_SECRET = "YOUR_API_SECRET";

    /**
     * The SDK calls back into this activity, and each callback updates the shared fields
     * mStartInputData, mTipsView, mOverlayView and mCurrentMotionIndex.
     */
    private OnLivenessListener mLivenessListener = new OnLivenessListener() {

        // Starts at 0, so the first status update is never throttled.
        private long mLastStatusUpdateTime;

        @Override
        public void onInitialized() {
            // The flag is only raised once the SDK reports that it is ready.
            mStartInputData =true;
        }

        // Updates are skipped when less than 300 ms have passed since the last shown one, unless
        // status is 0. For example, after a tip at t=1000, an update at t=1200 with status 1 is
        // dropped, while the same update with status 0 is shown. The checks run in order:
        // occlusion, then lighting, then distance, then status.
        @Override
        public void onStatusUpdate(int status, FaceOcclusion occlusionStatus, int faceDistanceStatus,
                                   boolean faceLightDark) {
            // 限制提示刷新频率,检测中状态除外
            if (SystemClock.elapsedRealtime() - mLastStatusUpdateTime < 300 && status != 0) {

                return;
            }
            if (occlusionStatus != null && occlusionStatus.isOcclusion()) {

                // Each face part whose occlusion status equals 2 is joined with "、". For example,
                // covered brow and mouth give "brow、mouth" in the chosen language, and that text
                // is placed into the common_face_covered template.
                StringBuffer sb = new StringBuffer();
                boolean sep = false;
                if (occlusionStatus.getBrowOcclusionStatus() == 2) {
                    sb.append(getString(R.string.common_covered_brow));
                    sep = true;
                }
                if (occlusionStatus.getEyeOcclusionStatus() == 2) {
                    sb.append(sep ? "、" : "");
                    sb.append(getString(R.string.common_covered_eye));
                    sep = true;
                }
                if (occlusionStatus.getNoseOcclusionStatus() == 2) {
                    sb.append(sep ? "、" : "");
                    sb.append(getString(R.string.common_covered_nose));
                    sep = true;
                }
                if (occlusionStatus.getMouthOcclusionStatus() == 2) {
                    sb.append(sep ? "、" : "");
                    sb.append(getString(R.string.common_covered_mouth));
                }

                mTipsView.setText(getString(R.string.common_face_covered, sb.toString()));
            } else if (faceLightDark) {
                mTipsView.setText(R.string.common_face_light_dark_align);
            } else if (faceDistanceStatus == -1) {
                mTipsView.setText(R.string.common_face_too_close);
            } else if (faceDistanceStatus == 1) {
                mTipsView.setText(R.string.common_face_too_far);
            } else if (status == 0) {
                mTipsView.setText(R.string.common_detecting);
            } else {
                mTipsView.setText(R.string.common_tracking_missed);
            }

            // The timestamp is taken only after a tip is actually shown, so dropped updates do not
            // extend the 300 ms window.
            mLastStatusUpdateTime = SystemClock.elapsedRealtime();
        }

        @Override
        public void onFailure(ResultCode resultCode, int livenessType, @CloudInternalCode int cloudInternalCode,
                              String hackType, byte[] image, List<byte[]> images) {
            // The flag is cleared before the error dialog opens.
            mStartInputData = false;

            onFailDetect(resultCode, cloudInternalCode);
        }

        @Override
        public void onSuccess(int livenessType, @CloudInternalCode int cloudInternalCode, String hackType,
                              byte[] image, List<byte[]> images) {
            mStartInputData = false;

            // The image list is copied before it is handed to ImageManager. The main activity
            // later reads element 0 from it.
            ImageManager.getInstance().saveImageResult(new ArrayList<>(images));
            final  Intent intent = new Intent();
            // A false value here lets MotionLivenessMainActivity treat this RESULT_OK as a success
            // and attach the stored image.
            intent.putExtra("result_deal_error_inner",false);
            //返回成功码
            setResult(RESULT_OK,intent);

            finish();
        }

        @Override
        public void onOnlineCheckBegin() {
            mStartInputData =false;
            // Both views are hidden while the online check runs. rebegin() makes them visible
            // again.
            mCameraPreviewView.setVisibility(View.INVISIBLE);
            mOverlayView.setVisibility(View.INVISIBLE);

            // The audio is released only when voice prompts are on.
            if (mIsVoiceOn) {
                MediaController.getInstance().release();
            }
        }

        @Override
        public void onAligned() {
            // The mask colour change marks the face as aligned. rebegin() sets it back to light
            // gray.
            mOverlayView.setMaskPathColor(mOverlayView.getResources().
                    getColor(R.color.common_interaction_ginger_yellow));
            mTipsView.setText(null);
            // Detection first starts with a null sequence. Once the face is aligned, it is
            // restarted here with the chosen motion sequence and difficulty.
            InteractiveLivenessApi.start(mSequences, mDifficulty);
        }

        @Override
        public void onMotionSet(int index, int sequence) {
            // The index is stored first because the tip text and the voice prompt both look up the
            // motion through it.
            mCurrentMotionIndex = index;
            mTipsView.setText(getMotionDescription(mSequences[mCurrentMotionIndex]));

            if (mIsVoiceOn) {
                MediaController.getInstance().playNotice(MotionLivenessActivity.this, mSequences[mCurrentMotionIndex]);
            }
        }
    };

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check stops the launch early with result 2 and an extra that marks the error as
        // already handled here.
        if(!checkPermission(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Intent intent = new Intent();
            intent.putExtra("result_deal_error_inner", true);
            showError(getString(R.string.common_error_no_camera_permission));
            setResult(2,intent);
            finish();
            return;
        }
        // With no network the screen closes with result 22, also marked as handled inside.
        if (!NetworkUtil.isNetworkConnected(this)) {
            Intent intent = new Intent();
            intent.putExtra("result_deal_error_inner", true);
            showError(getString(R.string.common_error_no_internet_permission));
            setResult(22,intent);
            finish();
            return;
        }

        setContentView(R.layout.common_activity_liveness_motion);
        setTitle("");

        // The voice defaults to on and the difficulty defaults to 2 when the launching intent
        // leaves them out.
        mIsVoiceOn = getIntent().getBooleanExtra("extra_voice", true);
        mDifficulty = getIntent().getIntExtra("extra_difficulty", 2);
        Random random = new Random();
        // nextInt(5) returns 0 to 4, and the values 0 to 3 each choose a single-motion sequence
        // containing that value.
        switch (random.nextInt(5)){
            case 0:
                mSequences = new int[]{0};
                break;
            case 1:
                mSequences = new int[]{1};
                break;
            case 2:
                mSequences = new int[]{2};
                break;
            case 3:
                mSequences = new int[]{3};
                break;
            default:
                break;
        }

        // Each motion gets one step marked as not yet done.
        for (int motion : mSequences) {
            mCurrentStepBeans.add(new StepBean(getMotionName(motion), StepBean.StepState.STEP_UNDO));
        }

        mOverlayView = (AbstractOverlayView) findViewById(R.id.overlay_interactive);
        mTipsView = (TextView) findViewById(R.id.tips);
        mCameraPreviewView = (SenseCameraPreview) findViewById(R.id.camera_preview);

        // The model files and the licence are copied out of the assets, because init() takes file
        // paths. The same paths are rebuilt for that call.
        File modelFile = getExternalFilesDir("assets");
        FileUtil.copyAssetsToFile(this,
                "M_Detect_Hunter_SmallFace.model", new File(modelFile,
                        "M_Detect_Hunter_SmallFace.model").getAbsolutePath());
        FileUtil.copyAssetsToFile(this,
                "M_Align_occlusion.model", new File(modelFile,
                        "M_Align_occlusion.model").getAbsolutePath());
        FileUtil.copyAssetsToFile(this,
                "M_Face_Quality_Assessment.model", new File(modelFile,
                        "M_Face_Quality_Assessment.model").getAbsolutePath());
        FileUtil.copyAssetsToFile(this,
                "M_Liveness_Cnn_half.model", new File(modelFile,
                        "M_Liveness_Cnn_half.model").getAbsolutePath());
        FileUtil.copyAssetsToFile(this,
                "SenseID_Liveness_Interactive.lic",
                new File(modelFile, "SenseID_Liveness_Interactive.lic").getAbsolutePath());

        InteractiveLivenessApi.init(this, API_KEY, API_SECRET, new File(modelFile,
                "SenseID_Liveness_Interactive.lic").getAbsolutePath(), new File(modelFile,
                "M_Detect_Hunter_SmallFace.model").getAbsolutePath(),
                new File(modelFile, "M_Align_occlusion.model").getAbsolutePath(), new File(modelFile,
                "M_Face_Quality_Assessment.model").getAbsolutePath(), new File(modelFile,
                "M_Liveness_Cnn_half.model").getAbsolutePath(), mLivenessListener);

        InteractiveLivenessApi.start(null, mDifficulty);

        // A front-facing camera is requested at a 640x480 preview.
        mSenseCamera = new SenseCamera.Builder(this)
                .setFacing(1)
                .setRequestedPreviewSize(640, 480).build();

        // Input stays off until onInitialized sets the flag.
        mStartInputData = false;
    }

    /**
     * Resets the screen to its pre-alignment state and starts detection again without a sequence.
     * The toast shows the result code that triggered the restart.
     */
    @Override
    void rebegin(ResultCode resultCode) {
        Toast.makeText(this, getString(R.string.common_interactive_detect_again,
                resultCode), Toast.LENGTH_SHORT).show();
        // Detection is stopped before the state is reset, so no callbacks from the old run change
        // the tips or the index.
        InteractiveLivenessApi.stop();
        mCurrentMotionIndex = -1;
        mTipsView.setText(null);
        mOverlayView.setMaskPathColor(mOverlayView.getResources().
                getColor(R.color.common_interaction_light_gray));

        // The audio is released whether or not the voice is on.
        MediaController.getInstance().release();

        mCameraPreviewView.setVisibility(View.VISIBLE);
        mOverlayView.setVisibility(View.VISIBLE);

        InteractiveLivenessApi.start(null, mDifficulty);
        mStartInputData = true;

    }

    /**
     * Pressing back cancels the check and closes the screen.
     */
    @Override
    public boolean onBackClick() {
        setResult(Activity.RESULT_CANCELED);
        finish();
        return true;
    }

    /**
     * Shows the error alert. The "确定" button dismisses it, sets the converted result code and
     * finishes. Cancelling the dialog sets the same result but leaves the activity open.
     */
    final void onFailDetect(final ResultCode resultCode, @CloudInternalCode final int cloudInternalCode) {
        mIsCanceled = false;
        final Intent intent = new Intent();
        intent.putExtra("result_cloud_internal_error", cloudInternalCode);
        // Any voice prompt that is playing is stopped before the alert appears.
        MediaController.getInstance().stopPlay();
        //弹出 自定义对话框
        new MotionAlertDialog.Builder(this).setTitle(getErrorNotice(resultCode)).
                setCancel("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        setResult(ActivityUtils.convertResultCode(resultCode), intent);
                        finish();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        setResult(ActivityUtils.convertResultCode(resultCode), intent);
                        dialog.dismiss();
                    }
                }).show();

        // Both listeners hold this same Intent, so this extra, added after show(), is present
        // whenever either listener later calls setResult.
        intent.putExtra("result_deal_error_inner",true);
    }
}
