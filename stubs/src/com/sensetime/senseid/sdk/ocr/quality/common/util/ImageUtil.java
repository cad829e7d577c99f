/*
 * Stand-in for the SenseID ID-card OCR quality SDK (a native card recogniser over the camera, not served
 * anywhere we can reach): turns the recogniser's BGR bytes into a bitmap.
 */
package com.sensetime.senseid.sdk.ocr.quality.common.util;

import android.graphics.Bitmap;

public final class ImageUtil {

    private ImageUtil() {
    }

    public static Bitmap bgrToBitmap(byte[] bgr, int width, int height) {
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length && i * 3 + 2 < bgr.length; i++) {
            pixels[i] = 0xFF000000 | (bgr[i * 3 + 2] & 0xFF) << 16 | (bgr[i * 3 + 1] & 0xFF) << 8 | (bgr[i * 3] & 0xFF);
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
