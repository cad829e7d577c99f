/*
 * Wraps android.hardware.Camera. start finds the first camera of the wanted facing and opens it,
 * chooses the supported preview size nearest the requested size, sets the display orientation, and
 * starts the preview on the given surface with the stored frame callback. Calling start again on
 * an open camera only rebinds the surface and callback and restarts the preview. stop halts the
 * preview but keeps the camera open; release also frees it, after which start opens it anew. The
 * Builder supplies the facing and requested size, defaulting to the back camera at 1280 x 960.
 */
package quality.ui.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.io.IOException;
import java.util.List;

/**
 * The camera that feeds the scan: opens the camera of the requested facing (0 back, 1 front), picks the
 * supported preview size nearest the requested one and hands each preview frame to the callback.
 */
public class SenseCamera {

    protected final Context mContext;
    protected final int mFacing;
    protected final int mRequestedWidth;
    protected final int mRequestedHeight;
    private Camera mCamera;
    /**
     * Stays -1 until a camera of the wanted facing is found. It is kept after release, so
     * getRotationDegrees still uses it.
     */
    private int mCameraId = -1;
    private Size mPreviewSize;
    private Camera.PreviewCallback mPreviewCallback;

    protected SenseCamera(Builder builder) {
        mContext = builder.mContext;
        mFacing = builder.mFacing;
        mRequestedWidth = builder.mWidth;
        mRequestedHeight = builder.mHeight;
    }

    public void start(SurfaceHolder holder) throws IOException {
        // An open camera, for example after stop, is reused. Only the surface, callback and
        // preview are set again; the size and orientation chosen earlier stay.
        if (mCamera != null) {
            mCamera.setPreviewDisplay(holder);
            mCamera.setPreviewCallback(mPreviewCallback);
            mCamera.startPreview();
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == mFacing) {
                mCameraId = i;
                break;
            }
        }
        // A missing camera of that facing is reported as an IOException, the same type as a failed
        // surface binding.
        if (mCameraId < 0) {
            throw new IOException("no camera facing " + mFacing);
        }
        try {
            mCamera = Camera.open(mCameraId);
        } catch (RuntimeException e) {
            throw new IOException(e);
        }
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            Camera.Size best = null;
            List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
            for (Camera.Size size : sizes == null ? java.util.Collections.<Camera.Size>emptyList() : sizes) {
                // Distance is the sum of the width and height differences, and the strict
                // comparison lets the earlier size win ties. For example, a request of 1280 x 960
                // against 1280 x 720 (distance 240) and 1024 x 768 (256 + 192 = 448) picks 1280 x
                // 720.
                if (best == null || Math.abs(size.width - mRequestedWidth) + Math.abs(size.height - mRequestedHeight)
                        < Math.abs(best.width - mRequestedWidth) + Math.abs(best.height - mRequestedHeight)) {
                    best = size;
                }
            }
            if (best != null) {
                parameters.setPreviewSize(best.width, best.height);
                mCamera.setParameters(parameters);
                mPreviewSize = new Size(best.width, best.height);
            } else {
                // With no supported sizes listed, the parameters are left untouched and the
                // requested size is reported as the preview size.
                mPreviewSize = new Size(mRequestedWidth, mRequestedHeight);
            }
            mCamera.setDisplayOrientation(getRotationDegrees());
            mCamera.setPreviewDisplay(holder);
            mCamera.setPreviewCallback(mPreviewCallback);
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            // On any failure after opening, the camera is released and cleared so that a later
            // start opens it afresh; the error is then rethrown.
            mCamera.release();
            mCamera = null;
            throw e;
        }
    }

    public void setOnPreviewFrameCallback(Camera.PreviewCallback callback) {
        mPreviewCallback = callback;
        if (mCamera != null) {
            mCamera.setPreviewCallback(callback);
        }
    }

    public Size getPreviewSize() {
        return mPreviewSize == null ? new Size(mRequestedWidth, mRequestedHeight) : mPreviewSize;
    }

    /** Degrees the frames must turn to stand upright on the screen. */
    public int getRotationDegrees() {
        if (mCameraId < 0) {
            return 0;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(mCameraId, info);
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        int degrees = 0;
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        // For a back camera with sensor orientation 90 on a display turned 90, (90 - 90 + 360) %
        // 360 = 0. A front camera with orientation 270 on an unturned display gives (360 - 270) %
        // 360 = 90.
        return info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? (360 - (info.orientation + degrees) % 360) % 360 : (info.orientation - degrees + 360) % 360;
    }

    public void stop() {
        if (mCamera != null) {
            // The frame callback is detached before the preview stops; start sets it again.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
        }
    }

    public void release() {
        stop();
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
    }

    public static class Builder {
        protected final Context mContext;
        protected int mFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
        protected int mWidth = 1280;
        protected int mHeight = 960;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setFacing(int facing) {
            mFacing = facing;
            return this;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            mWidth = width;
            mHeight = height;
            return this;
        }

        public SenseCamera build() {
            return new SenseCamera(this);
        }
    }
}
