// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: the members the
// app calls. A share goes to the platform's app through ACTION_SEND when that app is installed.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** An image to share (from a resource or a bitmap), with an optional thumbnail. */
public class UMImage {
    private final Context mContext;
    private final int mResId;
    private Bitmap mBitmap;
    private UMImage mThumb;

    public UMImage(Context context, int resId) {
        mContext = context;
        mResId = resId;
    }

    public UMImage(Context context, Bitmap bitmap) {
        mContext = context;
        mResId = 0;
        mBitmap = bitmap;
    }

    public void setThumb(UMImage thumb) {
        mThumb = thumb;
    }

    public UMImage getThumb() {
        return mThumb;
    }

    public Bitmap asBitmap() {
        if (mBitmap == null && mResId != 0) {
            mBitmap = BitmapFactory.decodeResource(mContext.getResources(), mResId);
        }
        return mBitmap;
    }
}
