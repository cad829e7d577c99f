/*
 * Stand-in for the SenseID interactive liveness SDK: the callbacks that the SDK makes to the app.
 */
package com.sensetime.senseid.sdk.liveness.interactive;

import com.sensetime.senseid.sdk.liveness.interactive.common.type.ResultCode;

import java.util.List;

public interface OnLivenessListener {
    void onInitialized();

    void onStatusUpdate(int status, FaceOcclusion occlusionStatus, int faceDistanceStatus, boolean faceLightDark);

    void onFailure(ResultCode resultCode, int livenessType, int cloudInternalCode, String hackType, byte[] image,
                   List<byte[]> images);

    void onSuccess(int livenessType, int cloudInternalCode, String hackType, byte[] image, List<byte[]> images);

    void onOnlineCheckBegin();

    void onAligned();

    void onMotionSet(int index, int sequence);
}
