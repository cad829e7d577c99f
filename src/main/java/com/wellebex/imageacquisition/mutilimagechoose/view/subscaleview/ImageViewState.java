package com.wellebex.imageacquisition.mutilimagechoose.view.subscaleview;

import android.graphics.PointF;

/**
 * Where an image opens: its scale, the image point at the view's top left, and its orientation.
 */
public class ImageViewState {
    final float scale;
    final PointF center;
    final int orientation;

    public ImageViewState(float scale, PointF center, int orientation) {
        this.scale = scale;
        this.center = center;
        this.orientation = orientation;
    }
}
