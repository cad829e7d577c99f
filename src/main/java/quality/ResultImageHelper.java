/*
 * Holds the front and back card bitmaps from a scan in one process-wide instance. The nested
 * holder class creates that instance the first time getInstance is called.
 */
package quality;

import android.graphics.Bitmap;

/**
 * 用于用于临时存储扫描的结果中的大图
 */

public final class ResultImageHelper {

    private Bitmap mFrontImage;
    private Bitmap mBackImage;

    private ResultImageHelper() {

    }

    public static ResultImageHelper getInstance() {
        return InstanceHelper.INSTANCE;
    }

    public Bitmap getBackImage() {
        return mBackImage;
    }

    public void setBackImage(Bitmap backImage) {
        // Passing null recycles the stored back bitmap and clears it; a non-null value replaces
        // the stored one without recycling it.
        if(mBackImage != null && backImage == null) {
            mBackImage.recycle();
            mBackImage = null;
        }
        mBackImage = backImage;
    }

    public Bitmap getFrontImage() {
        return mFrontImage;
    }

    public void setFrontImage(Bitmap frontImage) {
        // Passing null recycles and clears the stored front bitmap; otherwise the new bitmap
        // replaces it.
        if(mFrontImage != null && frontImage == null) {
            mFrontImage.recycle();
            mFrontImage = null;
        } else {
            mFrontImage = frontImage;
        }
    }

    public static class InstanceHelper {
        private static final ResultImageHelper INSTANCE = new ResultImageHelper();
    }
}
