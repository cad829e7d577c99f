/*
 * Hosts a SurfaceView that fills this view, and starts a SenseCamera only once a start has been
 * asked for and the surface exists, whichever comes last. Two flags carry that handshake: start
 * sets mStartRequested, the surface callback sets mSurfaceAvailable, and each calls startIfReady.
 * A failed start clears the request and calls StartListener.onFail instead of throwing.
 * convertViewRectToPicture scales a rectangle from view coordinates into preview picture
 * coordinates.
 */
package quality.ui.camera;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Size;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.io.IOException;

/**
 * Shows the camera preview; the camera starts once the surface is there. A camera that fails to start is
 * reported to the {@link StartListener}.
 */
public class SenseCameraPreview extends ViewGroup {

    public interface StartListener {
        void onFail();
    }

    private final SurfaceView mSurfaceView;
    private boolean mSurfaceAvailable;
    private boolean mStartRequested;
    private SenseCamera mCamera;
    private StartListener mStartListener;

    public SenseCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSurfaceView = new SurfaceView(context);
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The surface can appear after start was called; a pending request is served here.
                mSurfaceAvailable = true;
                startIfReady();
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Only the flag is cleared; the camera is left as it is.
                mSurfaceAvailable = false;
            }
        });
        addView(mSurfaceView);
    }

    public void setStartListener(StartListener listener) {
        mStartListener = listener;
    }

    public void start(SenseCamera camera) throws IOException {
        mCamera = camera;
        // A null camera clears the stored one and requests nothing.
        if (mCamera != null) {
            mStartRequested = true;
            startIfReady();
        }
    }

    public void stop() {
        if (mCamera != null) {
            mCamera.stop();
        }
        // Clearing the request keeps a later surfaceCreated from starting the camera.
        mStartRequested = false;
    }

    public void release() {
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
    }

    /** Maps a rectangle of this view onto the preview picture, whose sides may be turned. */
    public Rect convertViewRectToPicture(Rect viewRect) {
        if (mCamera == null || getWidth() == 0 || getHeight() == 0) {
            // Before layout, or without a camera, the rectangle comes back unscaled as a copy.
            return new Rect(viewRect);
        }
        Size size = mCamera.getPreviewSize();
        // When frames turn 90 or 270 degrees the picture's sides swap, so a 1280 x 960 preview is
        // treated as 960 wide and 1280 high.
        boolean turned = mCamera.getRotationDegrees() % 180 != 0;
        float pictureWidth = turned ? size.getHeight() : size.getWidth();
        float pictureHeight = turned ? size.getWidth() : size.getHeight();
        float sx = pictureWidth / getWidth();
        float sy = pictureHeight / getHeight();
        // For example, a 1080 x 1440 view with that turned preview gives sx = 960/1080 ≈ 0.889. A
        // left edge of 100 then maps to 88 after truncation.
        return new Rect((int) (viewRect.left * sx), (int) (viewRect.top * sy), (int) (viewRect.right * sx),
                (int) (viewRect.bottom * sy));
    }

    private void startIfReady() {
        if (!mStartRequested || !mSurfaceAvailable) {
            return;
        }
        // The request is cleared whether start succeeds or fails, so a failed start is not retried
        // on the next surface creation.
        try {
            mCamera.start(mSurfaceView.getHolder());
            mStartRequested = false;
        } catch (IOException | RuntimeException e) {
            mStartRequested = false;
            if (mStartListener != null) {
                mStartListener.onFail();
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The surface fills the whole view, measured from this view's own origin.
        mSurfaceView.layout(0, 0, right - left, bottom - top);
    }
}
