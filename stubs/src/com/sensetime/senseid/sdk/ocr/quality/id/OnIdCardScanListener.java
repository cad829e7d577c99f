/*
 * Stand-in for the SenseID ID-card OCR quality SDK (a native card recogniser over the camera, not served
 * anywhere we can reach): the callbacks that the SDK makes to the app during a card scan.
 */
package com.sensetime.senseid.sdk.ocr.quality.id;

import com.sensetime.senseid.sdk.ocr.quality.common.type.ResultCode;

public interface OnIdCardScanListener {
    void onInitialized();

    void onQualityInfoUpdate(int side, float incomplete, float highLight, float dimLight, float blurry, float occluded,
                             float normal);

    void onOneSideSuccess(IdCardInfo idCardInfo);

    void onNetworkCheckBegin();

    void onSuccess(String requestId, IdCardInfo idCardInfo);

    void onFailure(ResultCode errorCode, String requestId, IdCardInfo idCardInfo);
}
