/*
 * A view group that lays out each child at the top-left corner, sized to keep the camera frame's
 * aspect ratio while covering the whole view. Any overflow spills past the right or bottom edge.
 * The frame size comes from the AnyChat SDK options, with width and height swapped on portrait
 * screens so the ratio matches the upright view.
 */
package com.wellebex.anychat.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.soltetra.anychat.AnyChatCoreSDK;

public class LocalCameraPreview extends ViewGroup {
    private Context mContext;
    private boolean remote = false;
    public LocalCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public LocalCameraPreview(Context context) {
        this(context, null);
    }

    public void isRemote(boolean remote) {
        this.remote = remote;
        this.invalidate();
    }

    @Override
    protected void onLayout(boolean isChanged, int l, int t, int r, int b) {
        // SDK options 38 / 39: local video width / height
        int cameraWidth = AnyChatCoreSDK.GetSDKOptionInt(38);
        int cameraHeight = AnyChatCoreSDK.GetSDKOptionInt(39);
        if (isPortraitMode()) {
            int temp = cameraWidth;
            cameraWidth = cameraHeight;
            cameraHeight = temp;
        }
        int width = r - l;
        int height = b - t;
        float viewScale = width * 1f / height;
        float previewScale = cameraWidth * 1f / cameraHeight;
        // The side that falls short is grown and the other kept. For a 1080x1920 view and a
        // swapped 480x640 frame, viewScale 0.5625 <= previewScale 0.75, so width becomes 1920*0.75
        // = 1440 while height stays 1920.
        if (Float.compare(viewScale, previewScale) <= 0) {
            width = (int) (height * previewScale);
        } else {
            height = (int) (width / previewScale);
        }
        // Every child gets the same rectangle from (0, 0), so children stack over each other.
        for (int i = 0; i < getChildCount(); i++) {
            View mView = getChildAt(i);
            mView.layout(0, 0, width, height);
        }
    }

    private boolean isPortraitMode() {
        int orientation = mContext.getResources().getConfiguration().orientation;
        boolean isPortraitMode;
        // Only ORIENTATION_PORTRAIT counts as portrait; landscape and any other value take the
        // non-swapped path.
        switch (orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                isPortraitMode = true;
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                isPortraitMode = false;
                break;
            default:
                isPortraitMode = false;
                break;
        }
        return isPortraitMode;
    }
}
