/*
 * Provides the shared base for activities that scan an ID card's front or back through the rear
 * camera and leave feeding preview frames to subclasses, since it takes on Camera.PreviewCallback
 * without implementing onPreviewFrame. onCreate checks permissions, builds the toolbar and views,
 * reads the side and scan mode from the intent, and builds the camera. onResume starts the preview
 * and registers this activity for frames. onPause stops and releases both the IdCardApi and the
 * preview, then finishes the activity, so a paused scan is never resumed. Every early exit reports
 * its reason through setResult with an ActivityUtils code.
 */
package quality;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.wellebex.liveness.R;
import com.sensetime.senseid.sdk.ocr.quality.id.IdCardApi;

import java.io.IOException;

import quality.ui.camera.SenseCamera;
import quality.ui.camera.SenseCameraPreview;

/**
 * IdCard activity for scan the front side or back side of ID card using the rear facing camera.
 * 扫描身份证IdCard头像面或者国徽面.
 */
abstract class AbstractIdCardActivity extends AppCompatActivity
        implements Camera.PreviewCallback, SenseCameraPreview.StartListener {

    /**
     * Requested preview size passed to the SenseCamera builder in onCreate.
     */
    protected static final int DEFAULT_PREVIEW_WIDTH = 1280;
    protected static final int DEFAULT_PREVIEW_HEIGHT = 960;
    protected static final String API_KEY = "YOUR_API_KEY";
    protected static final String API_SECRET = "YOUR_API_SECRET";
    protected static final String MODEL_FILE_NAME = "M_Ocr_Idcard_Detect_Align_Quality_Mobile_2.4.1.model";
    protected static final String LICENSE_FILE_NAME = "SENSEID_OCR.lic";

    protected View mLoadingView = null;
    protected TextView mTipsView = null;

    protected SenseCameraPreview mCameraPreview;
    protected CardOverlayView mOverlayView = null;
    protected SenseCamera mCamera;
    /**
     * Keys for intent extras; of these, only EXTRA_SCAN_SIDE and EXTRA_SCAN_MODE are read in this
     * class.
     */
    public static final String EXTRA_NAME = "extra_name";
    public static final String EXTRA_AUTHROITY = "extra_authority";
    public static final String EXTRA_SEX = "extra_sex";
    public static final String EXTRA_ADDRESS = "extra_address";
    public static final String EXTRA_NATION = "extra_nation";
    public static final String EXTRA_NUMBER = "extra_number";
    public static final String EXTRA_BIRTHDAY = "extra_birthday";
    public static final String EXTRA_CARD_SIDE = "extra_card_side";
    public static final String EXTRA_FRONT_IMAGE_SOURCE = "extra_front_image_source";
    public static final String EXTRA_BACK_IMAGE_SOURCE = "extra_back_image_source";
    public static final String EXTRA_TIMELIMIT = "extra_timelimit";
    public static final String EXTRA_SCAN_MODE = "extra_scan_mode";

    /**
     * Both default to 1 and are overwritten from the intent in onCreate.
     */
    protected int mSide = 1, mScanMode = 1;

    public static final String EXTRA_SCAN_SIDE = "extra_scan_side";

    /**
     * Cleared in onPause at the same time as IdCardApi is stopped and released.
     */
    protected boolean mLibraryInitialized = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both camera and storage must be granted; if either is missing the activity ends with
        // code 2 before any layout is set, and the return skips all view and camera setup.
        if (!checkPermission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            setResult(ActivityUtils.RESULT_CODE_NO_PERMISSIONS);
            finish();
            return;
        }

        setContentView(R.layout.activity_idcard);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mOverlayView = (CardOverlayView) findViewById(R.id.overlay);
        mTipsView = (TextView) findViewById(R.id.tips);

        // Side: 1 = front, 2 = back, otherwise auto
        mSide = getIntent().getIntExtra(EXTRA_SCAN_SIDE, 1);
        // Defaults to 1 when the extra is absent; it is stored here and not read further in this
        // class.
        mScanMode = getIntent().getIntExtra(EXTRA_SCAN_MODE, 1);
        // A side value other than 1 or 2, for example 0 or 3, selects the auto tip.
        mTipsView.setText(mSide == 1
                ? R.string.scan_tip_front
                : mSide == 2
                ? R.string.scan_tip_back
                : R.string.scan_tip_auto
        );

        mLoadingView = findViewById(R.id.img_loading);

        mCameraPreview = (SenseCameraPreview) findViewById(R.id.camera_preview);
        // Registers this activity for onFail, so a failed preview start ends the scan with a
        // camera error.
        mCameraPreview.setStartListener(this);
        mCamera = new SenseCamera.Builder(this)
                .setRequestedPreviewSize(DEFAULT_PREVIEW_WIDTH, DEFAULT_PREVIEW_HEIGHT)
                .build();

    }

    /**
     * Returns true for a null or empty list and below API 23. Otherwise it stops at the first
     * permission that is not granted and returns false.
     */
    protected boolean checkPermission(String... permissions) {
        if (permissions == null || permissions.length < 1) {
            return true;
        }
        if (Build.VERSION.SDK_INT < 23 /*Build.VERSION_CODES.M*/) {
            //SDK版本小于23时，相机，录音和WRITE_EXTERNAL_STORAGE权限已默认授予.
            return true;
        } else {
            for (String permission : permissions) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The preview is started before the frame callback is set. If start throws IOException,
        // the stack trace is printed and the activity stays open without receiving frames.
        try {
            mCameraPreview.start(mCamera);
            mCamera.setOnPreviewFrameCallback(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Teardown order is flag, then SDK stop and release, then preview stop and release. The
        // activity finishes on every pause unless it is already finishing.
        mLibraryInitialized = false;
        IdCardApi.stop();
        IdCardApi.release();
        mCameraPreview.stop();
        mCameraPreview.release();
        mLoadingView.setVisibility(View.GONE);
        // Marks the result as cancelled when the activity is paused.
        setResult(RESULT_CANCELED);
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public void onFail() {
        // Reports code 3 and finishes, with the isFinishing guard avoiding a second finish call.
        setResult(ActivityUtils.RESULT_CODE_CAMERA_ERROR);
        if (!isFinishing()) {
            finish();
        }
    }

}
