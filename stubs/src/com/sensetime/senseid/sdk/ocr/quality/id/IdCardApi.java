/*
 * Stand-in for the SenseID ID-card OCR quality SDK (a native card recogniser over the camera, not served
 * anywhere we can reach): its static entry points. init checks the licence and model files as the SDK must before anything
 * else: a missing file is reported as such, and a licence that this stand-in cannot verify (it holds no
 * licence key) is refused with STID_E_LICENSE_INVALID, so the licence check stays in force and no scan runs.
 * The answer comes on the main thread, as the SDK's do.
 */
package com.sensetime.senseid.sdk.ocr.quality.id;

import android.content.Context;
import android.graphics.Rect;

import com.sensetime.senseid.sdk.ocr.quality.common.type.ResultCode;

import java.io.File;

public final class IdCardApi {

    private IdCardApi() {
    }

    public static void init(String licensePath, String modelPath, String apiKey, String apiSecret,
                            OnIdCardScanListener listener) {
        OnIdCardScanListener mainThread = new MainThreadScanListener(listener);
        if (apiKey == null || apiKey.isEmpty() || apiSecret == null || apiSecret.isEmpty()) {
            mainThread.onFailure(ResultCode.STID_E_API_KEY_SECRET_NULL, null, null);
        } else if (!new File(licensePath).isFile()) {
            mainThread.onFailure(ResultCode.STID_E_LICENSE_FILE_NOT_FOUND, null, null);
        } else if (!new File(modelPath).isFile()) {
            mainThread.onFailure(ResultCode.STID_E_MODEL_FILE_NOT_FOUND, null, null);
        } else {
            mainThread.onFailure(ResultCode.STID_E_LICENSE_INVALID, null, null);
        }
    }

    /** The calls below act on an initialised recogniser, which a refused licence never gives. */
    public static void setScanOptions(int scanMode, int scanSide) {
    }

    public static void start() {
    }

    public static void inputData(Context context, byte[] data, int width, int height, Rect cardRect, int rotation) {
    }

    public static void stop() {
    }

    public static void release() {
    }
}
