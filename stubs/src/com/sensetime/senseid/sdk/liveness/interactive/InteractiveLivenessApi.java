/*
 * Stand-in for the SenseID interactive liveness SDK, whose native recogniser and licence check can't be had
 * here. init() checks the licence and model files the way the SDK must before anything else: a missing file
 * is reported as such, and a licence that this stand-in cannot verify (it holds no licence key) is refused
 * with STID_E_LICENSE_INVALID, so the licence check stays in force; start() therefore never has a
 * recogniser to run.
 */
package com.sensetime.senseid.sdk.liveness.interactive;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sensetime.senseid.sdk.liveness.interactive.common.type.ResultCode;

import java.io.File;

public final class InteractiveLivenessApi {

    private static OnLivenessListener sListener;

    private InteractiveLivenessApi() {
    }

    public static void init(Context context, String apiKey, String apiSecret, String licensePath, String detectionModelPath,
                            String alignmentModelPath, String qualityModelPath, String livenessModelPath,
                            final OnLivenessListener listener) {
        sListener = listener;
        final ResultCode code;
        if (!new File(licensePath).isFile()) {
            code = ResultCode.STID_E_LICENSE_FILE_NOT_FOUND;
        } else if (!new File(detectionModelPath).isFile()) {
            code = ResultCode.STID_E_DETECTION_MODEL_FILE_NOT_FOUND;
        } else if (!new File(alignmentModelPath).isFile()) {
            code = ResultCode.STID_E_ALIGNMENT_MODEL_FILE_NOT_FOUND;
        } else if (!new File(qualityModelPath).isFile()) {
            code = ResultCode.STID_E_FACE_QUALITY_MODEL_FILE_NOT_FOUND;
        } else if (!new File(livenessModelPath).isFile()) {
            code = ResultCode.STID_E_ANTI_SPOOFING_MODEL_FILE_NOT_FOUND;
        } else {
            code = ResultCode.STID_E_LICENSE_INVALID;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == sListener) {
                    listener.onFailure(code, 0, 0, null, null, null);
                }
            }
        });
    }

    /** Starts a motion sequence once init has succeeded, which needs a licence this stand-in can't verify. */
    public static void start(int[] sequences, int difficulty) {
    }

    public static void stop() {
    }

    public static void release() {
        sListener = null;
    }
}
