/*
 * Runs an ID card scan and returns the recognized fields to the caller. onPostCreate copies a
 * model and a license from assets into files and initializes IdCardApi with mListener. After
 * onInitialized sets the scan options, starts the scan and sets mLibraryInitialized,
 * onPreviewFrame feeds each camera frame to the API along with the overlay's mask region. The
 * listener updates the tip text and spins a loading view during network checks. On success it puts
 * the text fields in a result Intent and the bitmaps in ResultImageHelper, then finishes; on
 * failure it finishes with a converted result code.
 */
package quality;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.wellebex.liveness.R;
import com.sensetime.senseid.sdk.ocr.quality.common.type.ResultCode;
import com.sensetime.senseid.sdk.ocr.quality.common.util.FileUtil;
import com.sensetime.senseid.sdk.ocr.quality.id.IdCardApi;
import com.sensetime.senseid.sdk.ocr.quality.id.IdCardInfo;
import com.sensetime.senseid.sdk.ocr.quality.id.OnIdCardScanListener;

import java.io.File;

public class IdCardActivity extends AbstractIdCardActivity {

    /**
     * Callbacks from IdCardApi; mScanMode, mSide, the views and mLibraryInitialized belong to the
     * base class.
     */
    private OnIdCardScanListener mListener = new OnIdCardScanListener() {
        @Override
        public void onInitialized() {
            // Options are applied before start, and the flag is set last, so frames are only
            // passed on once scanning has started.
            IdCardApi.setScanOptions(mScanMode, mSide);
            IdCardApi.start();

            mLibraryInitialized = true;
        }

        @Override
        public void onQualityInfoUpdate(int level, float blur, float brightness, float glare, float shield, float completeness, float screen) {

        }

        @Override
        public void onOneSideSuccess(final IdCardInfo result) {
            // Shows the success text now, then after 1000 ms asks for the other side: a side of 1
            // prompts for the back, and any other value prompts for the front.
            mTipsView.post(new Runnable() {
                @Override
                public void run() {
                    mTipsView.setText(R.string.scan_success);
                }
            });
            mTipsView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mTipsView.setText(result.getSide() == 1 ? R.string.scan_tip_back : R.string.scan_tip_front);
                }
            }, 1000);
        }

        @Override
        public void onNetworkCheckBegin() {
            mLoadingView.setVisibility(View.VISIBLE);
            // Each 350 ms turn resets rotation to 0 and restarts itself from onAnimationEnd, so
            // the spinner keeps turning with a bounded rotation value until it is cancelled or
            // the activity finishes.
            mLoadingView.animate().rotationBy(-360f)
                    .setDuration(350l).setInterpolator(new LinearInterpolator())
                    .setListener(new Animator.AnimatorListener() {
                        // Set by onAnimationCancel so that onAnimationEnd stops chaining new
                        // turns.
                        private boolean mCanceled;

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            if (mCanceled || IdCardActivity.this.isFinishing()) {
                                return;
                            }
                            mLoadingView.setRotation(0);
                            mLoadingView.animate().rotationBy(-360f)
                                    .setDuration(350l)
                                    .setListener(this).start();
                        }

                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {
                            mCanceled = true;
                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    }).start();
        }

        @Override
        public void onSuccess(@NonNull String message, @NonNull IdCardInfo result) {
            if (result != null) {
                Intent data = new Intent();
                data.putExtra("extra_card_side", result.getSide());
                // Side 2 adds authority, validity and the back image; side 1 adds the personal
                // fields and the front image; side 0 matches both blocks and adds everything.
                if (result.getSide() == 2 || result.getSide() == 0) {
                    data.putExtra("extra_authority", result.getAuthority());
                    data.putExtra("extra_timelimit", result.getTimeLimit());
                    data.putExtra("extra_back_image_source", result.getBackImageClassify().name());

                    // Bitmaps are handed over through the singleton helper rather than as Intent
                    // extras.
                    ResultImageHelper.getInstance().setBackImage(result.getBackImage());
                }
                if (result.getSide() == 1 || result.getSide() == 0) {
                    data.putExtra("extra_name", result.getName());
                    data.putExtra("extra_sex", result.getGender());
                    data.putExtra("extra_nation", result.getNation());
                    // The birthday extra is added only when all three parts are non-empty, and the
                    // parts are joined with hyphens, so "1990", "01", "02" becomes "1990-01-02".
                    if (!TextUtils.isEmpty(result.getYearOfBirth())
                            && !TextUtils.isEmpty(result.getMonthOfBirth())
                            && !TextUtils.isEmpty(result.getDayOfBirth())) {
                        data.putExtra("extra_birthday", result.getYearOfBirth() + "-" + result.getMonthOfBirth() + "-" + result.getDayOfBirth());
                    }
                    data.putExtra("extra_address", result.getAddress());
                    data.putExtra("extra_number", result.getNumber());
                    data.putExtra("extra_front_image_source", result.getFrontImageClassify().name());

                    ResultImageHelper.getInstance().setFrontImage(result.getFrontImage());
                }

                IdCardActivity.this.setResult(Activity.RESULT_OK, data);
            }
            // Finishing happens whether or not a result was set above.
            IdCardActivity.this.finish();
        }

        @Override
        public void onFailure(ResultCode code, @Nullable String message, @Nullable IdCardInfo result) {
            // ActivityUtils maps the API's ResultCode to the activity result, and no data Intent
            // is attached.
            setResult(ActivityUtils.convertResultCode(code));
            IdCardActivity.this.finish();
        }
    };

    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // IdCardApi.init takes file paths, so both assets are first copied into the "license" and
        // "models" external files directories.
        String licensePath = new File(getExternalFilesDir("license"), "SENSEID_OCR.lic").getAbsolutePath();
        String modelPath = new File(getExternalFilesDir("models"), "M_Ocr_Idcard_Detect_Align_Quality_Mobile_2.4.1.model").getAbsolutePath();

        FileUtil.copyAssetsToFile(this, "M_Ocr_Idcard_Detect_Align_Quality_Mobile_2.4.1.model", modelPath);
        FileUtil.copyAssetsToFile(this, "SENSEID_OCR.lic", licensePath);
        IdCardApi.init(licensePath, modelPath, "YOUR_API_KEY", "YOUR_API_SECRET", mListener);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Frames that arrive before onInitialized has run are dropped.
        if(!mLibraryInitialized) {
            return;
        }

        int cameraRotation = mCamera.getRotationDegrees();
        // The mask bounds are converted from view coordinates to preview-picture coordinates, so
        // the API gets the card region in the frame's own pixels together with the camera
        // rotation.
        IdCardApi.inputData(this, data, mCamera.getPreviewSize().getWidth(), mCamera.getPreviewSize().getHeight(), mCameraPreview.convertViewRectToPicture(mOverlayView.getMaskBounds()), cameraRotation);
    }
}
