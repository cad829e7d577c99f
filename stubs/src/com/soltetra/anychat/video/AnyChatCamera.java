// Stand-in for the AnyChat SDK's camera device: shows its preview surface in a container and turns
// the stand-in core's camera on and off.
package com.soltetra.anychat.video;

import android.view.SurfaceView;
import android.view.ViewGroup;

import com.soltetra.anychat.AnyChatCoreSDK;

public class AnyChatCamera {
    public final String deviceName;
    private final int deviceIndex;
    private SurfaceView preview;

    public AnyChatCamera(String deviceName, int deviceIndex) {
        this.deviceName = deviceName;
        this.deviceIndex = deviceIndex;
    }

    /** Puts the preview surface into root (above other surfaces when overlay is set). */
    public AnyChatCamera prepare(ViewGroup root, boolean overlay) {
        if (preview != null && preview.getParent() instanceof ViewGroup) {
            ((ViewGroup) preview.getParent()).removeView(preview);
        }
        preview = new SurfaceView(root.getContext());
        preview.setZOrderMediaOverlay(overlay);
        root.addView(preview, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        AnyChatCoreSDK sdk = AnyChatCoreSDK.getInstance(null);
        sdk.mVideoHelper.SetVideoUser(sdk.mVideoHelper.bindVideo(preview.getHolder()), -1);
        return this;
    }

    public int open() {
        return open(deviceIndex);
    }

    public int open(int index) {
        return AnyChatCoreSDK.getInstance(null).UserCameraControl(-1, 1);
    }

    public int close() {
        if (preview != null && preview.getParent() instanceof ViewGroup) {
            ((ViewGroup) preview.getParent()).removeView(preview);
        }
        preview = null;
        return AnyChatCoreSDK.getInstance(null).UserCameraControl(-1, 0);
    }
}
