/*
 * Holds either a ready bitmap or a file path. load returns the bitmap if one was given, otherwise
 * it decodes the file on each call.
 */
package com.wellebex.imageacquisition.mutilimagechoose.view.subscaleview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * An image for SubsamplingScaleImageView: a bitmap, or a file read when shown.
 */
public final class ImageSource {
    private final Bitmap mBitmap;
    private final String mPath;

    private ImageSource(Bitmap bitmap, String path) {
        mBitmap = bitmap;
        mPath = path;
    }

    public static ImageSource bitmap(Bitmap bitmap) {
        return new ImageSource(bitmap, null);
    }

    public static ImageSource uri(String path) {
        return new ImageSource(null, path);
    }

    Bitmap load() {
        // A file that cannot be decoded gives null.
        return mBitmap != null ? mBitmap : BitmapFactory.decodeFile(mPath);
    }
}
