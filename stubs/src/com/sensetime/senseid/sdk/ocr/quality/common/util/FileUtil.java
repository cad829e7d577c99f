/*
 * Stand-in for the SenseID ID-card OCR quality SDK (a native card recogniser over the camera, not served
 * anywhere we can reach): copies a model or licence asset to a file, since the SDK takes file paths; the
 * liveness SDK's stand-in does the copying.
 */
package com.sensetime.senseid.sdk.ocr.quality.common.util;

import android.content.Context;

public final class FileUtil {

    private FileUtil() {
    }

    /** Returns false when the asset is missing or the file can't be written. */
    public static boolean copyAssetsToFile(Context context, String assetName, String path) {
        return com.sensetime.senseid.sdk.liveness.interactive.common.util.FileUtil.copyAssetsToFile(context, assetName, path);
    }
}
