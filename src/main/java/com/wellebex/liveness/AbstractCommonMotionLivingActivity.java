/*
 * Holds what the motion check screens share and ties the camera preview to the activity lifecycle:
 * onResume starts it, onPause stops it, and onDestroy releases the liveness API, the tone player
 * and the preview. Subclasses set up the views and camera fields and fill the step list. The
 * helpers turn a motion code into its shown name and description, and a ResultCode into an error
 * text; rebegin is where a subclass restarts after a failure it can recover from.
 */
package com.wellebex.liveness;

import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.TextView;
import android.widget.Toast;

import com.sensetime.senseid.sdk.liveness.interactive.InteractiveLivenessApi;
import com.sensetime.senseid.sdk.liveness.interactive.common.type.ResultCode;
import com.wellebex.liveness.base.MotionLivenessBaseActivity;
import com.wellebex.liveness.camera.SenseCamera;
import com.wellebex.liveness.camera.SenseCameraPreview;
import com.wellebex.liveness.type.StepBean;
import com.wellebex.liveness.util.MediaController;
import com.wellebex.liveness.view.AbstractOverlayView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * State and helpers of a motion check screen: the camera and its preview, the tips, the motions to do
 * (0 blink, 1 open mouth, 2 nod, 3 shake head; all four unless the screen picks one) and their names,
 * and the text of each failure.
 */
abstract class AbstractCommonMotionLivingActivity extends MotionLivenessBaseActivity {

    /**
     * False until a subclass sets it.
     */
    protected boolean mStartInputData;
    protected boolean mIsVoiceOn = true;
    /**
     * Starts true, so the check counts as cancelled until a subclass clears it.
     */
    protected boolean mIsCanceled = true;
    protected int mDifficulty = 2;
    /**
     * The default list asks for all four motions in order.
     */
    protected int[] mSequences = {0, 1, 2, 3};
    /**
     * -1 means no motion has started yet.
     */
    protected int mCurrentMotionIndex = -1;
    /**
     * Final list: subclasses change its contents but never replace it.
     */
    protected final List<StepBean> mCurrentStepBeans = new ArrayList<>();
    protected TextView mTipsView;
    protected AbstractOverlayView mOverlayView;
    protected SenseCameraPreview mCameraPreviewView;
    protected SenseCamera mSenseCamera;

    /** Starts the check again after a failure it can recover from. */
    abstract void rebegin(ResultCode resultCode);

    @Override
    protected void onResume() {
        super.onResume();
        // The preview starts only once a subclass has set both the preview view and the camera;
        // until then a resume does nothing.
        if (mCameraPreviewView != null && mSenseCamera != null) {
            try {
                mCameraPreviewView.start(mSenseCamera);
            } catch (IOException e) {
                // A preview that fails to start is shown only as a short toast, and the screen
                // stays open.
                showError(e.getMessage());
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mCameraPreviewView != null) {
            mCameraPreviewView.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The liveness API and the tone player are shared, so they are released together with this
        // screen.
        InteractiveLivenessApi.release();
        MediaController.getInstance().release();
        if (mCameraPreviewView != null) {
            mCameraPreviewView.release();
        }
    }

    protected boolean checkPermission(String... permissions) {
        // Below API 23 the permissions are granted at install time, so there is nothing to check
        // at runtime.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        // Every permission must be granted; with no arguments the loop is skipped and the answer
        // is true.
        for (String permission : permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    protected void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    protected String getMotionName(int motion) {
        // Only 0, 1 and 2 have their own case; 3 and any other value get the head shake name.
        switch (motion) {
            case 0:
                return getString(R.string.common_blink);
            case 1:
                return getString(R.string.common_mouth);
            case 2:
                return getString(R.string.common_nod);
            default:
                return getString(R.string.common_yaw);
        }
    }

    protected String getMotionDescription(int motion) {
        // As in getMotionName, every code other than 0, 1 and 2 gets the head shake description.
        switch (motion) {
            case 0:
                return getString(R.string.common_blink_description);
            case 1:
                return getString(R.string.common_mouth_description);
            case 2:
                return getString(R.string.common_nod_description);
            default:
                return getString(R.string.common_yaw_description);
        }
    }

    protected String getErrorNotice(ResultCode resultCode) {
        // Codes are grouped: all licence faults share one text, as do all model faults, the two
        // server faults and the four face detection faults; codes not listed fall to the generic
        // text.
        switch (resultCode) {
            case STID_E_LICENSE_FILE_NOT_FOUND:
                return getString(R.string.common_error_license_file_not_found);
            case STID_E_LICENSE_INVALID:
            case STID_E_LICENSE_EXPIRE:
            case STID_E_LICENSE_BUNDLE_ID_INVALID:
            case STID_E_LICENSE_VERSION_MISMATCH:
            case STID_E_LICENSE_PLATFORM_NOT_SUPPORTED:
                return getString(R.string.common_error_license_invalid);
            case STID_E_MODEL_INVALID:
            case STID_E_MODEL_EXPIRE:
            case STID_E_MODEL_FILE_NOT_FOUND:
            case STID_E_DETECTION_MODEL_FILE_NOT_FOUND:
            case STID_E_ALIGNMENT_MODEL_FILE_NOT_FOUND:
            case STID_E_FRAME_SELECTOR_MODEL_FILE_NOT_FOUND:
            case STID_E_ANTI_SPOOFING_MODEL_FILE_NOT_FOUND:
            case STID_E_FACE_QUALITY_MODEL_FILE_NOT_FOUND:
                return getString(R.string.common_error_model_invalid);
            case STID_E_TIMEOUT:
                return getString(R.string.common_error_timeout);
            case STID_E_SERVER_ACCESS:
            case STID_E_SERVER_TIMEOUT:
                return getString(R.string.common_error_server);
            case STID_E_HACK:
            case STID_E_DETECT_FAIL:
            case STID_E_NOFACE_DETECTED:
            case STID_E_FACE_COVERED:
                return getString(R.string.common_error_detect_fail);
            default:
                return getString(R.string.common_error_other);
        }
    }
}
