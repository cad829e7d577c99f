package com.wellebex.liveness.camera;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The camera preview of the motion check.
 */
public class SenseCameraPreview extends quality.ui.camera.SenseCameraPreview {

    public SenseCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
